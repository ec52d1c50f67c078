/*
 * JPA entity for table tbl_group that stores a group's name and the pass phrase that lets users
 * join it. The sequence-generated groupId alone drives equals, hashCode and toString.
 */
package Entities;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.Table;

@Entity
@Table(name = "tbl_group")
@NamedQueries({
    
})
public class TblGroup implements Serializable {
    // A fixed value keeps serialized instances readable after a recompile, as long as the fields
    // stay compatible.
    private static final long serialVersionUID = 1L;
    // Null on a new group; the persistence provider fills it from a database sequence when the row
    // is persisted.
    @Id
    @Column(name = "group_id", nullable = false)
    @GeneratedValue(strategy = GenerationType.SEQUENCE)
    private Integer groupId;
    @Column(name = "name")
    private String name;
    // The column receives the text exactly as set, since this class applies no transformation to
    // it.
    @Column(name = "pass_phrase")
    private String passPhrase;

    public TblGroup() {
    }

    // Takes the key as given, bypassing the sequence.
    public TblGroup(Integer groupId) {
        this.groupId = groupId;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPassPhrase() {
        return passPhrase;
    }

    public void setPassPhrase(String passPhrase) {
        this.passPhrase = passPhrase;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Integer's hash is its value, so groupId 7 gives 7 and a null id gives 0.
        hash += (groupId != null ? groupId.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // Answers false for null too, because instanceof is false for null.
        if (!(object instanceof TblGroup)) {
            return false;
        }
        TblGroup other = (TblGroup) object;
        // Equal ids make groups equal even when name or pass phrase differ; two null ids are also
        // equal.
        if ((this.groupId == null && other.groupId != null) || (this.groupId != null && !this.groupId.equals(other.groupId))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Only the id shows, for example "Entities.TblGroup[groupId=7]".
        return "Entities.TblGroup[groupId=" + groupId + "]";
    }
    
}

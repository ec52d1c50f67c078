/*
 * JPA entity for table tbl_folder that stores a folder and the id of the group it belongs to. The
 * sequence-generated folderId alone drives equals, hashCode and toString.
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
@Table(name = "tbl_folder")
@NamedQueries({
    
})
public class TblFolder implements Serializable {
    // A fixed value keeps serialized instances readable after a recompile, as long as the fields
    // stay compatible.
    private static final long serialVersionUID = 1L;
    // Left null until the persistence provider assigns it from a database sequence when the row is
    // persisted.
    @Id
    @Column(name = "folder_id", nullable = false)
    @GeneratedValue(strategy = GenerationType.SEQUENCE)
    private Integer folderId;
    // A plain Integer column, not a JPA relation: nothing here checks that the id exists in
    // tbl_group, and loading a folder doesn't load a group.
    @Column(name = "group_id")
    private Integer groupId;

    public TblFolder() {
    }

    // Takes the key as given, bypassing the sequence.
    public TblFolder(Integer folderId) {
        this.folderId = folderId;
    }

    public Integer getFolderId() {
        return folderId;
    }

    public void setFolderId(Integer folderId) {
        this.folderId = folderId;
    }

    public Integer getGroupId() {
        return groupId;
    }

    public void setGroupId(Integer groupId) {
        this.groupId = groupId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The result is the id's own value, or 0 for a null id.
        hash += (folderId != null ? folderId.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof TblFolder)) {
            return false;
        }
        TblFolder other = (TblFolder) object;
        // Two folders with null ids are equal; once an id is set, only an equal id matches.
        if ((this.folderId == null && other.folderId != null) || (this.folderId != null && !this.folderId.equals(other.folderId))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "Entities.TblFolder[folderId=" + folderId + "]";
    }
    
}

/*
 * JPA entity for table tbl_group_has_folder, with one row per pairing of a group id and a folder
 * id, both stored as primitive ints. The sequence-generated groupHasFolderId is the only field
 * that equals, hashCode and toString use.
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
@Table(name = "tbl_group_has_folder")
@NamedQueries({
    
})
public class TblGroupHasFolder implements Serializable {
    private static final long serialVersionUID = 1L;
    // Left null on new objects until they are inserted; until then, equals treats all new pairings
    // as the same object.
    @Id
    @Column(name = "group_has_folder_id", nullable = false)
    @GeneratedValue(strategy = GenerationType.SEQUENCE)
    private Integer groupHasFolderId;
    // A primitive, so a pairing built with the no-argument or one-argument constructor carries
    // group 0 until it is set.
    @Column(name = "group_id", nullable = false)
    private int groupId;
    @Column(name = "folder_id", nullable = false)
    private int folderId;

    public TblGroupHasFolder() {
    }

    public TblGroupHasFolder(Integer groupHasFolderId) {
        this.groupHasFolderId = groupHasFolderId;
    }

    public TblGroupHasFolder(Integer groupHasFolderId, int groupId, int folderId) {
        this.groupHasFolderId = groupHasFolderId;
        this.groupId = groupId;
        this.folderId = folderId;
    }

    public Integer getGroupHasFolderId() {
        return groupHasFolderId;
    }

    public void setGroupHasFolderId(Integer groupHasFolderId) {
        this.groupHasFolderId = groupHasFolderId;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getFolderId() {
        return folderId;
    }

    public void setFolderId(int folderId) {
        this.folderId = folderId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Starts from 0 and adds the id's hash, so the result is simply the id value, or 0 when
        // the id is unset.
        hash += (groupHasFolderId != null ? groupHasFolderId.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof TblGroupHasFolder)) {
            return false;
        }
        TblGroupHasFolder other = (TblGroupHasFolder) object;
        // Only the key is compared, so two rows that both pair group 5 with folder 9 but have ids
        // 1 and 2 are not equal.
        if ((this.groupHasFolderId == null && other.groupHasFolderId != null) || (this.groupHasFolderId != null && !this.groupHasFolderId.equals(other.groupHasFolderId))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "Entities.TblGroupHasFolder[groupHasFolderId=" + groupHasFolderId + "]";
    }
    
}

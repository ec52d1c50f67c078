/*
 * JPA entity for table tbl_file that stores a file's type, name and description. The sequence-
 * generated fileId alone drives equals, hashCode and toString.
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
@Table(name = "tbl_file")
@NamedQueries({
    
})
public class TblFile implements Serializable {
    // A fixed value keeps serialized instances readable after a recompile, as long as the fields
    // stay compatible.
    private static final long serialVersionUID = 1L;
    // Null on a new object; the persistence provider assigns the key from a database sequence when
    // the row is persisted.
    @Id
    @Column(name = "file_id", nullable = false)
    @GeneratedValue(strategy = GenerationType.SEQUENCE)
    private Integer fileId;
    // These three String columns take JPA's defaults, so each may be null and is stored as SQL
    // NULL when unset.
    @Column(name = "file_type")
    private String fileType;
    @Column(name = "file_name")
    private String fileName;
    @Column(name = "file_description")
    private String fileDescription;

    public TblFile() {
    }

    // Takes the key as given, bypassing the sequence.
    public TblFile(Integer fileId) {
        this.fileId = fileId;
    }

    public Integer getFileId() {
        return fileId;
    }

    public void setFileId(Integer fileId) {
        this.fileId = fileId;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileDescription() {
        return fileDescription;
    }

    public void setFileDescription(String fileDescription) {
        this.fileDescription = fileDescription;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Integer's hash is its value, so fileId 3 gives 3 and an unsaved file with a null id
        // gives 0.
        hash += (fileId != null ? fileId.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // Answers false for null as well, because instanceof is false for null.
        if (!(object instanceof TblFile)) {
            return false;
        }
        TblFile other = (TblFile) object;
        // Two new TblFile objects are equal until they are persisted, since both null ids pass the
        // checks and reach true.
        if ((this.fileId == null && other.fileId != null) || (this.fileId != null && !this.fileId.equals(other.fileId))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Gives, for example, "Entities.TblFile[fileId=3]"; name, type and description never
        // appear.
        return "Entities.TblFile[fileId=" + fileId + "]";
    }
    
}

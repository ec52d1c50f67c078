/*
 * JPA entity for table tbl_file_location that ties a string file id to a location string. Three
 * named queries each look up rows by one of its columns. Equality and hashing use only
 * fileLocationId, which a database sequence assigns on insert.
 */
package Entities;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;

@Entity
@Table(name = "tbl_file_location")
@NamedQueries({
    // Each named query binds one parameter named after the field, not the column, for example
    // setParameter("fileId", "abc") for findByFileId.
    @NamedQuery(name = "TblFileLocation.findByFileLocationId", query = "SELECT t FROM TblFileLocation t WHERE t.fileLocationId = :fileLocationId"),
    @NamedQuery(name = "TblFileLocation.findByFileId", query = "SELECT t FROM TblFileLocation t WHERE t.fileId = :fileId"),
    @NamedQuery(name = "TblFileLocation.findByStringlocation", query = "SELECT t FROM TblFileLocation t WHERE t.stringlocation = :stringlocation")
})
public class TblFileLocation implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "file_location_id", nullable = false)
    @GeneratedValue(strategy = GenerationType.SEQUENCE)
    private Integer fileLocationId;
    // Held as a String, so findByFileId must be given a String parameter.
    @Column(name = "file_id", nullable = false)
    private String fileId;
    // The mapped column name contains a space and is used exactly as written; JPQL queries refer
    // to the field name stringlocation instead.
    @Column(name = "String location", nullable = false)
    private String stringlocation;

    public TblFileLocation() {
    }

    public TblFileLocation(Integer fileLocationId) {
        this.fileLocationId = fileLocationId;
    }

    public TblFileLocation(Integer fileLocationId, String fileId, String stringlocation) {
        this.fileLocationId = fileLocationId;
        this.fileId = fileId;
        this.stringlocation = stringlocation;
    }

    public Integer getFileLocationId() {
        return fileLocationId;
    }

    public void setFileLocationId(Integer fileLocationId) {
        this.fileLocationId = fileLocationId;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getStringlocation() {
        return stringlocation;
    }

    public void setStringlocation(String stringlocation) {
        this.stringlocation = stringlocation;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The hash is the id's Integer hash, or 0 when the id is unset, which matches equals
        // because it also looks only at the id.
        hash += (fileLocationId != null ? fileLocationId.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof TblFileLocation)) {
            return false;
        }
        TblFileLocation other = (TblFileLocation) object;
        // A null id matches only another null id, so two unsaved locations are equal even when
        // their fileId and stringlocation differ.
        if ((this.fileLocationId == null && other.fileLocationId != null) || (this.fileLocationId != null && !this.fileLocationId.equals(other.fileLocationId))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "Entities.TblFileLocation[fileLocationId=" + fileLocationId + "]";
    }
    
}

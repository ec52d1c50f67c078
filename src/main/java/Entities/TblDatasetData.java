/*
 * JPA entity mapped to table tbl_dataset_data. It holds a byte array stored as a large object,
 * together with a dataset id and a repository name. Identity, equality and hashing all rest on the
 * sequence-generated datasetDataId.
 */
package Entities;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.NamedQueries;
import javax.persistence.Table;

@Entity
@Table(name = "tbl_dataset_data")
@NamedQueries({
    
})
public class TblDatasetData implements Serializable {
    private static final long serialVersionUID = 1L;
    // Left null on new objects and filled from a database sequence when the persister inserts the
    // row.
    @Id
    @Column(name = "dataset_data_id", nullable = false)
    @GeneratedValue(strategy = GenerationType.SEQUENCE)
    private Integer datasetDataId;
    @Column(name = "dataset_id")
    private Integer datasetId;
    // @Lob maps the array to a large-object column. The getter and setter hand over the same array
    // reference without copying it.
    @Lob
    @Column(name = "data")
    private byte[] data;
    @Column(name = "dataset_repository_name")
    private String datasetRepositoryName;

    public TblDatasetData() {
    }

    public TblDatasetData(Integer datasetDataId) {
        this.datasetDataId = datasetDataId;
    }

    public Integer getDatasetDataId() {
        return datasetDataId;
    }

    public void setDatasetDataId(Integer datasetDataId) {
        this.datasetDataId = datasetDataId;
    }

    public Integer getDatasetId() {
        return datasetId;
    }

    public void setDatasetId(Integer datasetId) {
        this.datasetId = datasetId;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public String getDatasetRepositoryName() {
        return datasetRepositoryName;
    }

    public void setDatasetRepositoryName(String datasetRepositoryName) {
        this.datasetRepositoryName = datasetRepositoryName;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Unsaved objects, whose id is null, all hash to 0. A saved object hashes to its Integer
        // id, for example 42 for id 42.
        hash += (datasetDataId != null ? datasetDataId.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof TblDatasetData)) {
            return false;
        }
        TblDatasetData other = (TblDatasetData) object;
        // Two objects are equal when both ids are null or both ids are equal; data and the other
        // fields are never compared.
        if ((this.datasetDataId == null && other.datasetDataId != null) || (this.datasetDataId != null && !this.datasetDataId.equals(other.datasetDataId))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "Entities.TblDatasetData[datasetDataId=" + datasetDataId + "]";
    }
    
}

/*
 * JPA entity for table tbl_dataset that stores a dataset and the size in bytes of its saved data.
 * The sequence-generated datasetId alone drives equals, hashCode and toString.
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

/**
 * Declares no named queries, so every query on this entity has to be written where it is run.
 */
@Entity
@Table(name = "tbl_dataset")
@NamedQueries({
    
})
public class TblDataset implements Serializable {
    // A fixed value keeps serialized instances readable after a recompile, as long as the fields
    // stay compatible.
    private static final long serialVersionUID = 1L;
    // The key stays null on a new object until the persistence provider fills it from a database
    // sequence when the entity is persisted.
    @Id
    @Column(name = "dataset_id", nullable = false)
    @GeneratedValue(strategy = GenerationType.SEQUENCE)
    private Integer datasetId;
    // A nullable column; the servlet test expects 5 here after a 5-byte dataset has been saved.
    @Column(name = "dataset_size")
    private Integer datasetSize;

    public TblDataset() {
    }

    // Sets the key as given, without going through the sequence.
    public TblDataset(Integer datasetId) {
        this.datasetId = datasetId;
    }

    public Integer getDatasetId() {
        return datasetId;
    }

    public void setDatasetId(Integer datasetId) {
        this.datasetId = datasetId;
    }

    public Integer getDatasetSize() {
        return datasetSize;
    }

    public void setDatasetSize(Integer datasetSize) {
        this.datasetSize = datasetSize;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Integer's hash is its own value, so id 42 gives 42 and a null id gives 0.
        hash += (datasetId != null ? datasetId.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // Also answers false for null, since instanceof is false for null.
        if (!(object instanceof TblDataset)) {
            return false;
        }
        TblDataset other = (TblDataset) object;
        // Two datasets whose ids are both null count as equal, because both conditions are false
        // and the method falls through to true.
        if ((this.datasetId == null && other.datasetId != null) || (this.datasetId != null && !this.datasetId.equals(other.datasetId))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "Entities.TblDataset[datasetId=" + datasetId + "]";
    }
    
}

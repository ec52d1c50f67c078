/*
 * Maps one row of tbl_project_has_dataset, which links a project id to a dataset id under a
 * generated key. Equality, hashing and the string form depend on that key alone, so the two linked
 * ids play no part in comparisons.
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
 * Entity for table tbl_project_has_dataset.
 * 
 */
@Entity
@Table(name = "tbl_project_has_dataset")
@NamedQueries({})
public class TblProjectHasDataset implements Serializable {

    // Fixed serialization version, so serialized instances stay readable while this value is
    // unchanged.
    private static final long serialVersionUID = 1L;

    /**
     * Id.
     */
    @Id
    @Column(name = "project_has_dataset_id", nullable = false)
    @GeneratedValue(strategy = GenerationType.SEQUENCE)
    private Integer projectHasDatasetId;

    /**
     * ProjectId.
     */
    @Column(name = "project_id", nullable = false)
    private int projectId;

    /**
     * DatasetId.
     */
    @Column(name = "dataset_id", nullable = false)
    private int datasetId;

    /**
     * Constructor.
     */
    public TblProjectHasDataset() {
    }

    /**
     * Constructor, defines project's properties.
     *
     * @param projectHasDatasetId Id
     */
    public TblProjectHasDataset(final Integer projectHasDatasetId) {
        // The project and dataset ids are left at their int default of 0 until their setters are
        // called.
        this.projectHasDatasetId = projectHasDatasetId;
    }

    /**
     * Constructor, defines project's properties.
     *
     * @param projectHasDatasetId Id
     * @param projectId ProjectId
     * @param datasetId DatasetId
     */
    public TblProjectHasDataset(final Integer projectHasDatasetId,
            final int projectId, final int datasetId) {
        // When the id passed here is null, the JPA provider fills it from its sequence when the
        // entity is persisted.
        this.projectHasDatasetId = projectHasDatasetId;
        this.projectId = projectId;
        this.datasetId = datasetId;
    }

    /**
     * Returns project-dataset link id.
     *
     * @return Id
     */
    public Integer getProjectHasDatasetId() {
        return projectHasDatasetId;
    }

    /**
     * Sets project-dataset link id.
     *
     * @param projectHasDatasetId Id
     */
    public void setProjectHasDatasetId(final Integer projectHasDatasetId) {
        this.projectHasDatasetId = projectHasDatasetId;
    }

    /**
     * Returns project's projectId.
     *
     * @return ProjectId.
     */
    public int getProjectId() {
        // This is a primitive column value, so it reads as 0 rather than null when it was never
        // set.
        return projectId;
    }

    /**
     * Sets project's projectId.
     *
     * @param projectId ProjectId
     */
    public void setProjectId(final int projectId) {
        this.projectId = projectId;
    }

    /**
     * Returns project's datasetId.
     *
     * @return DatasetId
     */
    public int getDatasetId() {
        return datasetId;
    }

    /**
     * Sets project's datasetId.
     *
     * @param datasetId DatasetId
     */
    public void setDatasetId(final int datasetId) {
        this.datasetId = datasetId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Only the key is hashed, matching equals. A null key hashes to 0, so an instance's hash
        // changes once a key is assigned, for example after persisting.
        hash += projectHasDatasetId != null ? projectHasDatasetId.hashCode()
                : 0;
        return hash;
    }

    @Override
    public boolean equals(final Object object) {
        // TODO: Warning - this method won't work in the case the id fields
        // are not set
        if (!(object instanceof TblProjectHasDataset)) {
            return false;
        }
        TblProjectHasDataset other = (TblProjectHasDataset) object;
        // Two links are equal when their keys are equal: keys 7 and 7 match even if their project
        // ids differ. Two null keys also compare equal, while a null key against key 7 does not.
        if ((projectHasDatasetId == null && other.projectHasDatasetId != null)
                || (projectHasDatasetId != null && !projectHasDatasetId
                        .equals(other.projectHasDatasetId))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Only the key appears, giving for example
        // Entities.TblProjectHasDataset[projectHasDatasetId=7].
        return "Entities.TblProjectHasDataset[projectHasDatasetId="
        + projectHasDatasetId + "]";
    }

}

/*
 * JPA entity for table tbl_gene_repository that holds a required repository name and an optional
 * href. It is keyed by a sequence-generated geneRepositoryId, which alone decides equality and
 * hashing.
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
@Table(name = "tbl_gene_repository")
@NamedQueries({
    
})
public class TblGeneRepository implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "gene_repository_id", nullable = false)
    @GeneratedValue(strategy = GenerationType.SEQUENCE)
    private Integer geneRepositoryId;
    // Declared non-null, unlike href; the two-argument constructor is the one that sets it along
    // with the id.
    @Column(name = "name", nullable = false)
    private String name;
    @Column(name = "href")
    private String href;

    public TblGeneRepository() {
    }

    public TblGeneRepository(Integer geneRepositoryId) {
        this.geneRepositoryId = geneRepositoryId;
    }

    public TblGeneRepository(Integer geneRepositoryId, String name) {
        this.geneRepositoryId = geneRepositoryId;
        this.name = name;
    }

    public Integer getGeneRepositoryId() {
        return geneRepositoryId;
    }

    public void setGeneRepositoryId(Integer geneRepositoryId) {
        this.geneRepositoryId = geneRepositoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The hash depends only on the id, so changing name or href never moves an object between
        // hash buckets. Assigning the id after the object is placed in a HashSet does move it.
        hash += (geneRepositoryId != null ? geneRepositoryId.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof TblGeneRepository)) {
            return false;
        }
        TblGeneRepository other = (TblGeneRepository) object;
        // With ids 2 and 2 the result is true; with 2 and null, or null and 2, it is false; with
        // null and null it is true.
        if ((this.geneRepositoryId == null && other.geneRepositoryId != null) || (this.geneRepositoryId != null && !this.geneRepositoryId.equals(other.geneRepositoryId))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "Entities.TblGeneRepository[geneRepositoryId=" + geneRepositoryId + "]";
    }
    
}

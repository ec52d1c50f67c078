/*
 * JPA entity for table tbl_gene that stores a gene name under a sequence-generated geneId; that id
 * alone drives equals, hashCode and toString.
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
@Table(name = "tbl_gene")
@NamedQueries({
    
})
public class TblGene implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "gene_id", nullable = false)
    @GeneratedValue(strategy = GenerationType.SEQUENCE)
    private Integer geneId;
    // No nullable constraint is declared, so name may be null.
    @Column(name = "name")
    private String name;

    public TblGene() {
    }

    public TblGene(Integer geneId) {
        this.geneId = geneId;
    }

    public Integer getGeneId() {
        return geneId;
    }

    public void setGeneId(Integer geneId) {
        this.geneId = geneId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // An unsaved gene hashes to 0, and gene 7 hashes to 7, because Integer.hashCode returns
        // the value itself.
        hash += (geneId != null ? geneId.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof TblGene)) {
            return false;
        }
        TblGene other = (TblGene) object;
        // A mismatch is reported when exactly one id is null or when both are set but differ; two
        // null ids count as equal.
        if ((this.geneId == null && other.geneId != null) || (this.geneId != null && !this.geneId.equals(other.geneId))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "Entities.TblGene[geneId=" + geneId + "]";
    }
    
}

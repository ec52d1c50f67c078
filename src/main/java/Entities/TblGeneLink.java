/*
 * JPA entity for table tbl_gene_link that records a link string for a gene in a gene repository.
 * It holds geneId and geneRepositoryId as plain int columns rather than mapped relations. Its own
 * geneLinkId, assigned from a sequence, decides equality and hashing.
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
@Table(name = "tbl_gene_link")
@NamedQueries({
    
})
public class TblGeneLink implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "gene_link_id", nullable = false)
    @GeneratedValue(strategy = GenerationType.SEQUENCE)
    private Integer geneLinkId;
    // A primitive int, so an unset value is 0 rather than null, and 0 is what gets written to the
    // non-null column.
    @Column(name = "gene_id", nullable = false)
    private int geneId;
    // Like geneId, a bare int value; the mapping declares no relation to TblGeneRepository, so
    // loading a link does not load the repository.
    @Column(name = "gene_repository_id", nullable = false)
    private int geneRepositoryId;
    @Column(name = "link", nullable = false)
    private String link;

    public TblGeneLink() {
    }

    public TblGeneLink(Integer geneLinkId) {
        this.geneLinkId = geneLinkId;
    }

    public TblGeneLink(Integer geneLinkId, int geneId, int geneRepositoryId, String link) {
        this.geneLinkId = geneLinkId;
        this.geneId = geneId;
        this.geneRepositoryId = geneRepositoryId;
        this.link = link;
    }

    public Integer getGeneLinkId() {
        return geneLinkId;
    }

    public void setGeneLinkId(Integer geneLinkId) {
        this.geneLinkId = geneLinkId;
    }

    public int getGeneId() {
        return geneId;
    }

    public void setGeneId(int geneId) {
        this.geneId = geneId;
    }

    public int getGeneRepositoryId() {
        return geneRepositoryId;
    }

    public void setGeneRepositoryId(int geneRepositoryId) {
        this.geneRepositoryId = geneRepositoryId;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        hash += (geneLinkId != null ? geneLinkId.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof TblGeneLink)) {
            return false;
        }
        TblGeneLink other = (TblGeneLink) object;
        // A link with id 3 equals any other TblGeneLink with id 3, whatever its link text or gene
        // ids.
        if ((this.geneLinkId == null && other.geneLinkId != null) || (this.geneLinkId != null && !this.geneLinkId.equals(other.geneLinkId))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Shows only the id, so the persister's "Inserted ..." log line reads like
        // Entities.TblGeneLink[geneLinkId=3].
        return "Entities.TblGeneLink[geneLinkId=" + geneLinkId + "]";
    }
    
}

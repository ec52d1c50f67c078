/*
 * JPA entity for table tbl_process_stack that stores a required name under a sequence-generated
 * processStackId, the sole basis of equals, hashCode and toString.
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
@Table(name = "tbl_process_stack")
@NamedQueries({
    
})
public class TblProcessStack implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @Column(name = "process_stack_id", nullable = false)
    @GeneratedValue(strategy = GenerationType.SEQUENCE)
    private Integer processStackId;
    // A required column; the two-argument constructor sets it together with the id, while the
    // one-argument constructor leaves it null.
    @Column(name = "name", nullable = false)
    private String name;

    public TblProcessStack() {
    }

    public TblProcessStack(Integer processStackId) {
        this.processStackId = processStackId;
    }

    public TblProcessStack(Integer processStackId, String name) {
        this.processStackId = processStackId;
        this.name = name;
    }

    public Integer getProcessStackId() {
        return processStackId;
    }

    public void setProcessStackId(Integer processStackId) {
        this.processStackId = processStackId;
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
        // Gives 0 for an unsaved stack and the id value otherwise, consistent with equals, so
        // saved stacks work as map keys.
        hash += (processStackId != null ? processStackId.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        // TODO: Warning - this method won't work in the case the id fields are not set
        if (!(object instanceof TblProcessStack)) {
            return false;
        }
        TblProcessStack other = (TblProcessStack) object;
        // The first clause handles a null id on this side; the second handles a set id that
        // differs from the other's, including when the other's id is null.
        if ((this.processStackId == null && other.processStackId != null) || (this.processStackId != null && !this.processStackId.equals(other.processStackId))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Shows only the id, for example Entities.TblProcessStack[processStackId=4] in the
        // persister's insert log.
        return "Entities.TblProcessStack[processStackId=" + processStackId + "]";
    }
    
}

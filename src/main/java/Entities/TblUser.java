/*
 * JPA entity for table tbl_user that stores a user's login handle, pass phrase, activation status
 * and time of last log-in. The sequence-generated userId alone drives equals, hashCode and
 * toString.
 */
package Entities;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "tbl_user")
@NamedQueries({
    
})
public class TblUser implements Serializable {
    // A fixed value keeps serialized instances readable after a recompile, as long as the fields
    // stay compatible.
    private static final long serialVersionUID = 1L;
    // Null on a new user until the persistence provider assigns it from a database sequence when
    // the row is persisted.
    @Id
    @Column(name = "user_id", nullable = false)
    @GeneratedValue(strategy = GenerationType.SEQUENCE)
    private Integer userId;
    @Column(name = "handle")
    private String handle;
    @Column(name = "pass_phrase")
    private String passPhrase;
    // A nullable Integer column, so an unset status is stored as SQL NULL rather than 0.
    @Column(name = "activation_status")
    private Integer activationStatus;
    // TIMESTAMP keeps both date and time of day, where DATE would drop the time.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "last_logged_in")
    private Date lastLoggedIn;

    public TblUser() {
    }

    // Takes the key as given, bypassing the sequence.
    public TblUser(Integer userId) {
        this.userId = userId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getHandle() {
        return handle;
    }

    public void setHandle(String handle) {
        this.handle = handle;
    }

    public String getPassPhrase() {
        return passPhrase;
    }

    public void setPassPhrase(String passPhrase) {
        this.passPhrase = passPhrase;
    }

    public Integer getActivationStatus() {
        return activationStatus;
    }

    public void setActivationStatus(Integer activationStatus) {
        this.activationStatus = activationStatus;
    }

    public Date getLastLoggedIn() {
        return lastLoggedIn;
    }

    // The Date reference is kept, not copied, so later changes to that Date object show up in this
    // entity.
    public void setLastLoggedIn(Date lastLoggedIn) {
        this.lastLoggedIn = lastLoggedIn;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // Integer's hash is its value, so userId 12 gives 12 and a null id gives 0.
        hash += (userId != null ? userId.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof TblUser)) {
            return false;
        }
        TblUser other = (TblUser) object;
        // Two users with null ids are equal; otherwise equality follows the ids alone, whatever
        // the handles are.
        if ((this.userId == null && other.userId != null) || (this.userId != null && !this.userId.equals(other.userId))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // DBAdminTest looks for a printed line equal to this exact text, so changing the format
        // breaks that test.
        return "Entities.TblUser[userId=" + userId + "]";
    }
    
}

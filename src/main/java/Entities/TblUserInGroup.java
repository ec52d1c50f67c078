/*
 * Maps one row of tbl_user_in_group, which records that a user id belongs to a group id under a
 * generated key. Equality, hashing and the string form use that key only, so the user and group
 * ids never affect comparisons.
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
 * Entity for table tbl_user_in_group.
 * 
 */
@Entity
@Table(name = "tbl_user_in_group")
@NamedQueries({})
public class TblUserInGroup implements Serializable {

    // Fixed serialization version for compatibility of serialized instances.
    private static final long serialVersionUID = 1L;

    /**
     * Id.
     */
    @Id
    @Column(name = "user_in_group_id", nullable = false)
    @GeneratedValue(strategy = GenerationType.SEQUENCE)
    private Integer userInGroupId;

    /**
     * UserId.
     */
    @Column(name = "user_id", nullable = false)
    private int userId;

    /**
     * GroupId.
     */
    @Column(name = "group_id", nullable = false)
    private int groupId;

    /**
     * Constructor.
     */
    public TblUserInGroup() {
    }

    /**
     * Constructor, defines user's properties.
     *
     * @param userInGroupId Id.
     */
    public TblUserInGroup(final Integer userInGroupId) {
        // The user and group ids stay at the int default of 0 until their setters run.
        this.userInGroupId = userInGroupId;
    }

    /**
     * Constructor, defines user's properties.
     *
     * @param userInGroupId Id.
     * @param userId UserId.
     * @param groupId GroupId.
     */
    public TblUserInGroup(final Integer userInGroupId, final int userId,
            final int groupId) {
        // A null key passed here is filled from the sequence when the entity is persisted.
        this.userInGroupId = userInGroupId;
        this.userId = userId;
        this.groupId = groupId;
    }

    /**
     * Returns user-in-group id.
     *
     * @return Id.
     */
    public Integer getUserInGroupId() {
        return userInGroupId;
    }

    /**
     * Sets user-in-group id.
     *
     * @param userInGroupId Id.
     */
    public void setUserInGroupId(final Integer userInGroupId) {
        this.userInGroupId = userInGroupId;
    }

    /**
     * Returns user userId.
     *
     * @return UserId.
     */
    public int getUserId() {
        // This is returned as a primitive int, so it is never null and reads 0 when unset.
        return userId;
    }

    /**
     * Sets user userId.
     *
     * @param userId UserId.
     */
    public void setUserId(final int userId) {
        this.userId = userId;
    }

    /**
     * Returns user groupId.
     *
     * @return GroupId.
     */
    public int getGroupId() {
        return groupId;
    }

    /**
     * Sets user groupId.
     *
     * @param groupId GroupId.
     */
    public void setGroupId(final int groupId) {
        this.groupId = groupId;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // The hash comes from the key alone and is 0 while the key is null, consistent with
        // equals.
        hash += userInGroupId != null ? userInGroupId.hashCode() : 0;
        return hash;
    }

    @Override
    public boolean equals(final Object object) {
        // TODO: Warning - this method won't work in the case the id fields are
        // not set
        if (!(object instanceof TblUserInGroup)) {
            return false;
        }
        final TblUserInGroup other = (TblUserInGroup) object;
        // Keys decide equality: keys 3 and 3 match whatever the user or group ids are, two null
        // keys match, and a null key against key 3 does not.
        if ((userInGroupId == null && other.userInGroupId != null)
                || (userInGroupId != null && !userInGroupId
                        .equals(other.userInGroupId))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Shows only the key, for example Entities.TblUserInGroup[userInGroupId=3].
        return "Entities.TblUserInGroup[userInGroupId=" + userInGroupId + "]";
    }

}

/*
 * Exposes a JAX-WS web service that lets clients manage users, groups, group memberships, files,
 * folders, datasets and dataset data, and log in and out. Most data methods get a Persister for
 * the entity type from PersistenceFactory, run one read, insert, update or delete, and wrap any
 * Throwable in a RemoteException through Exceptions_2. Authorization rests on UserSession: login
 * creates the current session, and isAdministrator answers true only when that session matches the
 * given user and the user has a membership in group 1. getAllowedFolderIds and getGroups combine
 * isAdministrator with getUserInGroupByUserId to narrow folders and groups to the user's
 * memberships. addToGroup lets a logged-in user join a group by name and passphrase.
 */
package Services.impl;

import Base.UserSession;

import DB.PersistenceFactory;
import DB.Persister;

import Entities.TblDataset;
import Entities.TblDatasetData;
import Entities.TblFile;
import Entities.TblFileLocation;
import Entities.TblFolder;
import Entities.TblGroup;
import Entities.TblUser;
import Entities.TblUserInGroup;

import Exceptions.Exceptions_2;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.jws.WebMethod;
import javax.jws.WebService;

/**
 * The class holds no fields, so each call stands alone apart from the UserSession state it reads
 * or writes; serviceName and name set the published service and port type names.
 */
@WebService(serviceName = "MolmineService", name = "MolmineService")
public class MolmineServices {

    @WebMethod
    public boolean isAdministrator(TblUser user)
            throws RemoteException {
        UserSession us = UserSession.getCurrentUserSession();
        // Returns false when there is no session or the session belongs to another user, so the
        // answer never reflects another account's memberships; login depends on the session
        // existing before it calls this method.
        if (us == null || !us.getCurrentUserId().equals(user.getUserId())) {
            return false;
        }
        // Scans the user's membership rows; any row with group 1 gives true, and an empty list
        // gives false.
        List<TblUserInGroup> uig = getUserInGroupByUserId(user.getUserId());
        for (TblUserInGroup ui : uig) {
            if (ui.getGroupId() == 1) {
                return true;
            }
        }
        return false;

    }

    @WebMethod
    public Set<Integer> getAllowedFolderIds(TblUser user)
            throws RemoteException {
        Set<Integer> res = new HashSet<Integer>();
        // All folders are loaded once and then filtered in memory.
        List<TblFolder> fa = getAllFolders();
        // Administrators get every folder ID. Anyone else gets only the folders whose group is
        // among their memberships, and that includes a user who does not match the session, since
        // isAdministrator then returns false. Example: memberships in groups 2 and 5, with folders
        // 10 in group 2, 11 in group 3 and 12 in group 5, yield {10, 12}.
        if (isAdministrator(user)) {
            for (TblFolder f : fa) {
                res.add(f.getFolderId());
            }
        } else {
            List<TblUserInGroup> uig = getUserInGroupByUserId(user.getUserId());
            // A user with no memberships gets an empty set.
            if (uig.size() > 0) {
                Set<Integer> groups = new HashSet<Integer>();
                for (TblUserInGroup ui : uig) {
                    groups.add(ui.getGroupId());
                }
                for (TblFolder f : fa) {
                    if (groups.contains(f.getGroupId())) {
                        res.add(f.getFolderId());
                    }
                }

            }


        }
        return res;
    }

    @WebMethod
    public List<TblUser> getAllUsers() throws RemoteException {
        try {
            TblUser obj = new TblUser();
            // PersistenceFactory picks the persister from the instance's type, so a blank TblUser
            // is enough for a whole-table read.
            Persister<TblUser> p = PersistenceFactory.getPersister(obj);
            List<TblUser> l = p.getAll();
            return l;
        } catch (Throwable t) {
            // The caught Throwable is passed along as the cause, so callers see the message
            // together with the underlying error.
            throw Exceptions_2.createRemoteException("Error retrieving User", t);
        }
    }

    @WebMethod
    public void deleteUsers(TblUser[] users)
            throws RemoteException {
        // Users are deleted one at a time through deleteUser; the first failure throws and the
        // rest of the array is not attempted, and a null array throws NullPointerException outside
        // any wrapping.
        for (TblUser o : users) {
            deleteUser(o);
        }
    }

    @WebMethod
    public List<TblFileLocation> getFileLocations(TblFile f) throws RemoteException {
        try {
            TblFileLocation fl = new TblFileLocation();
            Persister<TblFileLocation> p = PersistenceFactory.getPersister(fl);
            // Looks up location rows by the fileId column rather than by primary key, so one file
            // can have several locations.
            return p.getByKey("fileId", f.getFileId());
        } catch (Throwable t) {
            throw Exceptions_2.createRemoteException("Error deleting User", t);
        }
    }

    @WebMethod
    public void deleteUser(TblUser u) throws RemoteException {
        try {
            // The persister is chosen from the argument's own type; the single-entity insert,
            // update and delete methods below follow the same pattern.
            Persister<TblUser> p = PersistenceFactory.getPersister(u);
            p.delete(u);
        } catch (Throwable t) {
            throw Exceptions_2.createRemoteException("Error deleting User", t);
        }
    }

    @WebMethod
    public void updateUser(TblUser in) throws RemoteException {
        try {
            Persister<TblUser> p = PersistenceFactory.getPersister(in);
            p.update(in);
        } catch (Throwable t) {
            throw Exceptions_2.createRemoteException("Error updating User", t);
        }
    }

    @WebMethod
    public void insertUser(TblUser in) throws RemoteException {
        try {
            Persister<TblUser> p = PersistenceFactory.getPersister(in);
            // The user row is inserted first, and the membership below reads in.getUserId() only
            // afterwards, so it uses whatever ID the user holds once inserted; a failure in either
            // insert surfaces as the same Error inserting User exception.
            p.insert(in);
            // every new user is also added to group 2
            TblUserInGroup obj2 = new TblUserInGroup();
            Persister<TblUserInGroup> p2 = PersistenceFactory.getPersister(obj2);
            obj2.setGroupId(2);
            obj2.setUserId(in.getUserId());
            p2.insert(obj2);
        } catch (Throwable t) {
            throw Exceptions_2.createRemoteException("Error inserting User", t);
        }
    }

    @WebMethod
    public void deleteGroup(TblGroup u) throws RemoteException {
        try {
            Persister<TblGroup> p = PersistenceFactory.getPersister(u);
            p.delete(u);
        } catch (Throwable t) {
            throw Exceptions_2.createRemoteException("Error deleting Group", t);
        }
    }

    @WebMethod
    public void updateGroup(TblGroup in) throws RemoteException {
        try {
            Persister<TblGroup> p = PersistenceFactory.getPersister(in);
            p.update(in);
        } catch (Throwable t) {
            throw Exceptions_2.createRemoteException("Error updating Group", t);
        }
    }

    @WebMethod
    public void insertGroup(TblGroup in) throws RemoteException {
        try {
            Persister<TblGroup> p = PersistenceFactory.getPersister(in);
            p.insert(in);
        } catch (Throwable t) {
            throw Exceptions_2.createRemoteException("Error inserting Group", t);
        }
    }

    @WebMethod
    public void insertFile(TblFile in) throws RemoteException {
        try {

            Persister<TblFile> p = PersistenceFactory.getPersister(in);
            p.insert(in);
        } catch (Throwable t) {
            throw Exceptions_2.createRemoteException("Error inserting Group", t);
        }
    }

    @WebMethod
    public void deleteFile(TblFile u) throws RemoteException {
        try {
            Persister<TblFile> p = PersistenceFactory.getPersister(u);
            p.delete(u);
        } catch (Throwable t) {
            throw Exceptions_2.createRemoteException("Error deleting Group", t);
        }
    }

    @WebMethod
    public TblFile getFile(int ID) throws RemoteException {
        try {
            TblFile f = new TblFile();
            Persister<TblFile> p = PersistenceFactory.getPersister(f);
            // Returns the persister's result for that primary key unchanged.
            return p.getByPrimaryKey(ID);
        } catch (Throwable t) {
            throw Exceptions_2.createRemoteException("Error deleting Group", t);
        }
    }

    @WebMethod
    public List<TblFile> getFilesWithoutData() throws RemoteException {
        try {
            List<TblFile> ret = new ArrayList<TblFile>();
            TblFile f = new TblFile();
            Persister<TblFile> p = PersistenceFactory.getPersister(f);
            // Selects only four columns, so each row comes back as an Object[] and the file's data
            // is never loaded; the indexes below must follow the column order of this query.
            String SQL = "SELECT t.fileId, t.fileType, t.fileName, t.fileDescription from TblFile t";
            List l = p.getBySQL(SQL);
            for (Object o : l) {
                // The casts expect fileId as Integer and the three text columns as String; any
                // mismatch throws ClassCastException, which the catch wraps.
                Object[] ob = (Object[]) o;
                TblFile fl = new TblFile();
                fl.setFileId((Integer) ob[0]);
                fl.setFileType((String) ob[1]);
                fl.setFileName((String) ob[2]);
                fl.setFileDescription((String) ob[3]);
                ret.add(fl);
            }

            return ret;
        } catch (Throwable t) {
            throw Exceptions_2.createRemoteException("Error deleting Group", t);
        }
    }

    @WebMethod
    public List<TblFile> getFilesWithoutDataFilteredByType(String type)
            throws RemoteException {
        try {
            List<TblFile> ret = new ArrayList<TblFile>();
            TblFile f = new TblFile();
            Persister<TblFile> p = PersistenceFactory.getPersister(f);
            // quotes are doubled so the value stays inside the string literal
            String safeType = String.valueOf(type).replace("'", "''");
            // String.valueOf turns a null type into the text null, so a null argument filters for
            // a file type that is literally null instead of failing. Example: O'Brien becomes
            // O''Brien inside the quotes.
            String SQL = "SELECT t.fileId, t.fileType, t.fileName, t.fileDescription from TblFile t WHERE t.fileType = '"
                    + safeType + "'";
            List l = p.getBySQL(SQL);
            // Rows are mapped with the same index order as in getFilesWithoutData.
            for (Object o : l) {
                Object[] ob = (Object[]) o;
                TblFile fl = new TblFile();
                fl.setFileId((Integer) ob[0]);
                fl.setFileType((String) ob[1]);
                fl.setFileName((String) ob[2]);
                fl.setFileDescription((String) ob[3]);
                ret.add(fl);
            }

            return ret;
        } catch (Throwable t) {
            throw Exceptions_2.createRemoteException("Error deleting Group", t);
        }
    }

    @WebMethod
    public TblUserInGroup[] getAllUserInGroup() throws RemoteException {
        try {
            TblUserInGroup obj = new TblUserInGroup();
            Persister<TblUserInGroup> p = PersistenceFactory.getPersister(obj);
            List<TblUserInGroup> l = p.getAll();
            // The zero-length array only fixes the element type; toArray allocates one of the
            // right size.
            return l.toArray(new TblUserInGroup[0]);
        } catch (Throwable t) {
            throw Exceptions_2.createRemoteException("Error retrieving UserInGroup", t);
        }
    }

    @WebMethod
    public TblUserInGroup getUserInGroupById(String id)
            throws RemoteException {
        try {
            TblUserInGroup obj = new TblUserInGroup();
            Persister<TblUserInGroup> p = PersistenceFactory.getPersister(obj);
            // Integer.valueOf throws NumberFormatException for a non-numeric id such as abc, and
            // the catch turns it into a RemoteException naming that id.
            TblUserInGroup t = p.getByPrimaryKey(Integer.valueOf(id));
            return t;
        } catch (Throwable t) {
            throw Exceptions_2.createRemoteException("Error retrieving UserInGroup '" + id + "'", t);
        }
    }

    @WebMethod
    public List<TblUserInGroup> getUserInGroupByUserId(int USER_ID)
            throws RemoteException {
        try {
            TblUserInGroup obj = new TblUserInGroup();
            Persister<TblUserInGroup> p = PersistenceFactory.getPersister(obj);
            // Queries by the userId column; isAdministrator, getAllowedFolderIds, getGroups,
            // addToGroup and removeFromGroup all take memberships from here.
            List<TblUserInGroup> li = p.getByKey("userId", USER_ID);
            return li;
        } catch (Throwable t) {
            throw Exceptions_2.createRemoteException("Error retrieving UserInGroup with user ID'" + USER_ID + "'", t);
        }
    }

    @WebMethod
    public void deleteUsersInGroup(TblUserInGroup[] userInGroups)
            throws RemoteException {
        // Deletes memberships one at a time; the first failure stops the loop, and later entries
        // are not attempted.
        for (TblUserInGroup o : userInGroups) {
            deleteUserInGroup(o);
        }
    }

    @WebMethod
    public void deleteUserInGroup(TblUserInGroup u) throws RemoteException {
        try {
            Persister<TblUserInGroup> p = PersistenceFactory.getPersister(u);
            p.delete(u);
        } catch (Throwable t) {
            throw Exceptions_2.createRemoteException("Error deleting UserInGroup", t);
        }
    }

    @WebMethod
    public void updateUserInGroup(TblUserInGroup in)
            throws RemoteException {
        try {
            Persister<TblUserInGroup> p = PersistenceFactory.getPersister(in);
            p.update(in);
        } catch (Throwable t) {
            throw Exceptions_2.createRemoteException("Error updating UserInGroup", t);
        }
    }

    @WebMethod
    public void insertUserInGroup(TblUserInGroup in) throws RemoteException {
        try {
            Persister<TblUserInGroup> p = PersistenceFactory.getPersister(in);

            p.insert(in);
        } catch (Throwable t) {
            throw Exceptions_2.createRemoteException("Error inserting UserInGroup", t);
        }
    }

    @WebMethod
    public TblDataset getTblDatasetById(int id) throws RemoteException {
        try {
            TblDataset obj = new TblDataset();
            Persister<TblDataset> p = PersistenceFactory.getPersister(obj);
            // Performs the same primary-key read as getDataset; only the error text differs.
            TblDataset t = p.getByPrimaryKey(id);
            return t;
        } catch (Throwable t) {
            throw Exceptions_2.createRemoteException("Error retrieving Dataset '" + id + "'", t);
        }
    }

    @WebMethod
    public void updateTblDataset(TblDataset dat) throws RemoteException {
        try {
            Persister<TblDataset> p = PersistenceFactory.getPersister(dat);
            // Unlike updateDataset, this discards whatever the persister's update returns.
            p.update(dat);
        } catch (Throwable t) {
            throw Exceptions_2.createRemoteException("Error updating dataset with ID: '" + dat.getDatasetId() + "'",
                    t);
        }
    }

    @WebMethod
    public TblDataset getDataset(int ID) throws RemoteException {
        try {
            TblDataset obj = new TblDataset();
            Persister<TblDataset> p = PersistenceFactory.getPersister(obj);
            return p.getByPrimaryKey(ID);
        } catch (Throwable t) {
            throw Exceptions_2.createRemoteException("Error retrieving Dataset", t);
        }
    }

    @WebMethod
    public List<TblDataset> getAllDatasets() throws RemoteException {
        try {
            TblDataset obj = new TblDataset();
            Persister<TblDataset> p = PersistenceFactory.getPersister(obj);
            List<TblDataset> l = p.getAll();
            return l;
        } catch (Throwable t) {
            throw Exceptions_2.createRemoteException("Error retrieving Dataset", t);
        }
    }

    @WebMethod
    public void deleteDataset(TblDataset data) throws RemoteException {
        try {
            Persister<TblDataset> p = PersistenceFactory.getPersister(data);
            p.delete(data);
        } catch (Throwable t) {
            throw Exceptions_2.createRemoteException("Error deleting Dataset", t);
        }
    }

    @WebMethod
    public TblDataset updateDataset(TblDataset in) throws RemoteException {
        try {
            Persister<TblDataset> p = PersistenceFactory.getPersister(in);
            // Returns the object the persister's update hands back instead of the argument.
            TblDataset ret = p.update(in);
            return ret;
        } catch (Throwable t) {
            throw Exceptions_2.createRemoteException("Error updating Dataset", t);
        }
    }

    @WebMethod
    public TblDataset insertDataset(TblDataset in) throws RemoteException {
        try {
            Persister<TblDataset> p = PersistenceFactory.getPersister(in);
            // Returns the object the persister's insert hands back instead of the argument.
            TblDataset ret = p.insert(in);
            return ret;
        } catch (Throwable t) {
            throw Exceptions_2.createRemoteException("Error inserting Dataset", t);
        }
    }

    @WebMethod
    public List<TblFolder> getAllFolders() throws RemoteException {
        try {
            TblFolder obj = new TblFolder();
            Persister<TblFolder> p = PersistenceFactory.getPersister(obj);
            List<TblFolder> l = p.getAll();
            return l;
        } catch (Throwable t) {
            throw Exceptions_2.createRemoteException("Error retrieving Folder", t);
        }
    }

    @WebMethod
    public void deleteFolder(TblFolder folder) throws RemoteException {
        try {
            Persister<TblFolder> p = PersistenceFactory.getPersister(folder);
            p.delete(folder);
        } catch (Throwable t) {
            throw Exceptions_2.createRemoteException("Error deleting Folder", t);
        }
    }

    @WebMethod
    public void updateFolder(TblFolder in) throws RemoteException {
        try {
            Persister<TblFolder> p = PersistenceFactory.getPersister(in);
            p.update(in);
        } catch (Throwable t) {
            throw Exceptions_2.createRemoteException("Error updating Folder", t);
        }
    }

    @WebMethod
    public List<TblGroup> getGroups(TblUser user)
            throws Exception {

        // Administrators see every group; everyone else gets one group per distinct membership.
        if (isAdministrator(user)) {
            return getAllGroup();
        } else {
            // The set drops repeated group IDs so that each group is fetched only once; the result
            // follows HashSet iteration order, not membership order.
            Set<Integer> ids = new HashSet<Integer>();
            List<TblUserInGroup> uig = getUserInGroupByUserId(user.getUserId());
            List<TblGroup> ret = new ArrayList<TblGroup>();
            for (TblUserInGroup ui : uig) {
                ids.add(ui.getGroupId());
            }
            TblGroup obj = new TblGroup();
            Persister<TblGroup> p = PersistenceFactory.getPersister(obj);
            // Each group is read by primary key in a separate call.
            for (Integer in : ids) {
                ret.add(p.getByPrimaryKey(in));
            }
            return ret;
        }
    }

    @WebMethod
    public boolean GroupExists(String name)
            throws Exception {

        // Compares every group name with a case-sensitive equals against the argument; with no
        // groups the result is false.
        List<TblGroup> allgroups = getAllGroup();
        for (TblGroup gr : allgroups) {
            if (gr.getName().equals(name)) {
                return true;
            }
        }

        return false;
    }

    @WebMethod
    public void addToGroup(String gname, String gpassword, TblUser user)
            throws Exception {

        // The checks run in a fixed order: session, non-blank name and passphrase, exactly one
        // group with that name, not group 1, matching passphrase, then no existing membership. The
        // first check that fails throws a RemoteException.
        if (!isLoggedIn()) {
            throw new RemoteException("Not logged in");
        } else if (gname == null || gname.trim().length() == 0
                || gpassword == null || gpassword.trim().length() == 0) {
            throw new RemoteException("Please provide group name and password");
        } else {
            // find out groups ID
            TblGroup obj = new TblGroup();
            Persister<TblGroup> p = PersistenceFactory.getPersister(obj);
            List<TblGroup> ga = p.getByKey("name", gname);
            // The name must match exactly one group. Example: two groups named lab produce the
            // message 2 groups named lab found.
            if (ga.size() != 1) {
                throw new RemoteException(String.format("%d groups named %s found", ga.size(),
                        gname));
            } else if (ga.get(0).getGroupId().intValue() == 1) {
                throw new RemoteException(
                        "Can not gain administrator privilges this way. Nice try though :)");
            } else if (!ga.get(0).getPassPhrase().equals(gpassword)) {
                throw new RemoteException(String.format("Illegal password for %s", gname));
            } else {
                // find out if user is in group
                int key = ga.get(0).getGroupId().intValue();
                // Memberships are read for the user passed in, not for the session user, and every
                // row is scanned.
                boolean isMember = false;
                for (TblUserInGroup ui : getUserInGroupByUserId(user.getUserId())) {
                    if (ui.getGroupId() == key) {
                        isMember = true;
                    }
                }
                if (isMember) {
                    throw new RemoteException(String.format(
                            "User #%s is already a member of %s",
                            user.getHandle(), gname));
                } else {
                    TblUserInGroup uig = new TblUserInGroup();
                    uig.setGroupId(ga.get(0).getGroupId());
                    uig.setUserId(user.getUserId());
                    // Going through insertUserInGroup means persistence failures come back wrapped
                    // as Error inserting UserInGroup.
                    insertUserInGroup(uig);
                }
            }

        }
    }

    @WebMethod
    public void addUserToGroup(TblGroup group, TblUser user)
            throws RemoteException {
        // Unlike addToGroup, this makes no session, passphrase, group 1 or existing-membership
        // check before inserting.
        TblUserInGroup uig = new TblUserInGroup();
        uig.setUserId(user.getUserId());
        uig.setGroupId(group.getGroupId());
        insertUserInGroup(uig);
    }

    @WebMethod
    public void removeFromGroup(TblGroup group, TblUser user)
            throws RemoteException {
        List<TblUserInGroup> uig = getUserInGroupByUserId(user.getUserId());
        for (TblUserInGroup ui : uig) {
            // intValue forces a numeric comparison even if both sides are Integer objects. Every
            // matching row is deleted, so duplicate memberships all go, and with no match nothing
            // happens.
            if (ui.getGroupId() == group.getGroupId().intValue()) {
                deleteUserInGroup(ui);
            }
        }

    }

    @WebMethod
    public TblUser login(String user, String pwordHash) throws Exception {


        // Only the handle is trimmed for the blank check; the hash is only tested for null, so an
        // empty hash still reaches the password comparison.
        if (user == null || user.trim().length() == 0
                || pwordHash == null) {
            throw new RemoteException("Please provide username and password");

        }


        // 1. Check for proper user

        TblUser obj = new TblUser();
        Persister<TblUser> p = PersistenceFactory.getPersister(obj);
        // Users are matched on the handle column.
        List<TblUser> usr = p.getByKey("handle", user);



        if (usr.size() == 0) {
            throw new RemoteException("User " + user + " not found");
        }
        if (usr.size() > 1) {
            // More than one match is treated as inconsistent data and raised as
            // IllegalStateException, not RemoteException.
            throw new IllegalStateException(usr.size() + " matching users found!!!");
        }
        // The stored passPhrase is compared with equals to the value the client sends, so the
        // client must send it in exactly the stored form.
        TblUser U = usr.get(0);

        // 2. check password



        if (!U.getPassPhrase().equals(pwordHash)) {

            throw new RemoteException("Wrong password for " + U.getHandle());
        }

        // Only activation status 1 may log in; any other value, such as 0, is rejected, and this
        // runs after the password check.
        if (U.getActivationStatus().intValue() != 1) {

            throw new RemoteException(String.format("User %s is not activated", U.getHandle()));
        }
        // The login time is saved through updateUser before the session is created.
        U.setLastLoggedIn(new Date());
        this.updateUser(U);
        // Java evaluates createCurrentUserSession before the argument, so the session exists when
        // isAdministrator runs. That method reads the current session and returns false without
        // one, so swapping these steps would store a false flag.
        UserSession.createCurrentUserSession(U).setIsAdministrator(isAdministrator(U));
        return U;
    }

    @WebMethod
    public void logout() throws RemoteException {
        UserSession.removeCurrentUserSession();
    }


    @WebMethod
    public boolean isLoggedIn() throws RemoteException {
        // Any existing session counts; which user it belongs to is not checked.
        return UserSession.getCurrentUserSession() != null;
    }

    @WebMethod
    public void insertFolder(TblFolder in) throws RemoteException {
        try {

            TblFolder obj = new TblFolder();
            // The persister is chosen from a fresh TblFolder but inserts the argument; both share
            // the TblFolder type.
            Persister<TblFolder> p = PersistenceFactory.getPersister(obj);
            p.insert(in);

        } catch (Throwable t) {

            throw Exceptions_2.createRemoteException("Error inserting Folder", t);
        }
    }

    @WebMethod
    public List<TblGroup> getAllGroup() throws RemoteException {
        try {
            TblGroup obj = new TblGroup();
            Persister<TblGroup> p = PersistenceFactory.getPersister(obj);
            List<TblGroup> l = p.getAll();
            return l;
        } catch (Throwable t) {
            throw Exceptions_2.createRemoteException("Error retrieving Group", t);
        }
    }

    @WebMethod
    public TblDatasetData getTblDatasetDataByID(int id) throws RemoteException {
        try {
            TblDatasetData obj = new TblDatasetData();
            Persister<TblDatasetData> p = PersistenceFactory.getPersister(obj);
            TblDatasetData ret = p.getByPrimaryKey(id);

            return ret;
        } catch (Throwable t) {
            throw Exceptions_2.createRemoteException("Error retrieving DatasetData", t);
        }
    }

    @WebMethod
    public List<TblDatasetData> getTblDatasetDataByDataID(int id) throws RemoteException {
        try {
            TblDatasetData obj = new TblDatasetData();
            Persister<TblDatasetData> p = PersistenceFactory.getPersister(obj);
            // Returns every row whose datasetId matches, whereas getTblDatasetDataByID reads a
            // single row by its own primary key.
            List<TblDatasetData> ret = p.getByKey("datasetId", id);

            return ret;
        } catch (Throwable t) {
            throw Exceptions_2.createRemoteException("Error retrieving DatasetData", t);
        }
    }

    @WebMethod
    public TblDatasetData insertDatasetData(TblDatasetData in) throws RemoteException {
        try {


            Persister<TblDatasetData> p = PersistenceFactory.getPersister(in);
            // Acts as an upsert keyed on datasetId. With no row, the argument is inserted.
            // Otherwise only the data of the first matching row is replaced and that row is
            // updated, and the argument's other fields are ignored. Example: rows A and B for
            // dataset 7 mean only A receives the new data.
            List<TblDatasetData> DBdata = p.getByKey("datasetId", in.getDatasetId());

            if (DBdata.size() == 0) {
                // Insert
                return p.insert(in);
            } else {
                // Update
                DBdata.get(0).setData(in.getData());
                return p.update(DBdata.get(0));
            }

        } catch (Throwable t) {
            throw Exceptions_2.createRemoteException("Error inserting DatasetData", t);
        }
    }

    @WebMethod
    public Class[] listClasses() {
        // Prints to standard output on every call and returns the three listed entity classes,
        // without the try and wrapping used elsewhere.
        System.out.println("listing classes");
        return new Class[]{TblUser.class, TblFile.class, TblGroup.class};
    }
}

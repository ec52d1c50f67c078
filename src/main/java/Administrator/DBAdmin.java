/*
 * Loads every TblUser row through the generic persister and prints the toString of each, one per
 * line, to standard output.
 */
package Administrator;

import DB.PersistenceFactory;
import DB.Persister;

import Entities.TblUser;

import java.util.List;

public class DBAdmin {

    public static void main(String...args) throws Exception {
        TblUser obj = new TblUser();
        Persister<TblUser> p = PersistenceFactory.getPersister(obj);
        List<TblUser> l = p.getAll();
        for(TblUser o : l) {
            System.out.println(o.toString());
        }
    }
}

/*
 * Builds a new MolminePersister for the runtime class of obj, which serves only to supply that
 * type.
 */
package DB;

/**
 *
 * Generic database
 */
public class PersistenceFactory {

    /**
     * Get a database persister
     * 
     * @param obj
     * @return
     * @param <T> 
     */
    public static <T> Persister<T>getPersister(T obj) {
        Persister<T> db = new MolminePersister<>(obj.getClass());        
        return db;
    }
}

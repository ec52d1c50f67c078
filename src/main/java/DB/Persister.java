package DB;

import java.util.List;

/**
 * Database persister interface
 * 
 * 
 * @param <T> the object to save to db
 */
public interface Persister<T> {

    /**
     * Get all records
     * @return List<T>
     * @throws Exception 
     */
    List<T> getAll() throws Exception;
    
    /**
     * Update record
     * @param in
     * @return T
     * @throws Exception 
     */
    T update(T in) throws Exception;
    
    /**
     * Delete a record
     * @param pk primary key for object to delete
     * @throws Exception 
     */
    void delete(T pk) throws Exception;
            
    /**
     * Add object to database
     * @param in object to add
     * @return object added
     * @throws Exception 
     */
    T insert(T in) throws Exception;  
    
    /**
     * Insert list of objects into database
     * @param in
     * @throws Exception 
     */
    void insert(List<T> in) throws Exception;
        
    /**
     * Get record based on primary key and value
     * @param key key of corresponding value
     * @return matching object
     * @throws Exception 
     */
    T getByPrimaryKey(Object key) throws Exception;     
    
    /**
     * Get list of items that match sql statement
     * @param SQL sql statement
     * @return list of objects matching query
     * @throws Exception 
     */
    List<T> getBySQL(String SQL) throws Exception;    
    
    /**
     * Get list of records by key and value
     * @param key
     * @param value
     * @return list of objects matching key and value
     * @throws Exception 
     */
    List<T> getByKey(String key, Object value) throws Exception;    
    
}

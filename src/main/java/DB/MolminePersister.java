/*
 * Implements Persister<T> with JPA: every method opens its own EntityManager from the "JExpress"
 * persistence unit and closes it in finally, so returned objects are detached. Reads run without a
 * transaction; update, delete and single insert begin one, commit it, and roll back in finally if
 * it is still active. Queries are JPQL that names the entity by the simple name of the class given
 * to the constructor. A PersistenceException is rethrown as is, and any other exception is wrapped
 * in one.
 */
package DB;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.EntityTransaction;
import javax.persistence.Persistence;
import javax.persistence.PersistenceException;
import javax.persistence.Query;

import tools.MolmineLogging;

/**
 *
 * Generic database class That does all the database work
 */
public class MolminePersister<T> implements Persister<T> {

    private final Class clazz;      
    private EntityManager em;
    private static EntityManagerFactory emf;
    
    public MolminePersister(Class clazz) {
        this.clazz = clazz;
    }    

    /**
     * Entity Manager
     * @return EntityManager 
     */
    private EntityManager entityManager() {
        // One EntityManagerFactory, built on first use, serves every persister; each call still
        // gets a new EntityManager, so no persistence context carries over between calls.
        synchronized (MolminePersister.class) {
            if (emf == null) {
                emf = Persistence.createEntityManagerFactory("JExpress");
            }
        }
        return emf.createEntityManager();        
    }

    private static void log(String msg) {
        MolmineLogging.DATABASE.info(msg);
    }  
    
    /**
     * Get all records
     * @return list of all records
     */    
    @Override
    public List<T> getAll() throws Exception {
        String table = clazz.getSimpleName();
        // JPQL names entities, not tables, so for TblGene this gives "SELECT t FROM TblGene t".
        String sql = "SELECT t FROM " + table + " t";

        EntityManager em = entityManager();
        try {
            Query q = em.createQuery(sql);
            List r = q.getResultList();
            return r;
        } catch (PersistenceException e) {
            throw e;
        } catch (Exception e) {
            throw new PersistenceException(e);
        } finally {
            em.close();
        }
    }

    @Override
    public T update(T in) throws Exception {
        EntityManager em = entityManager();
        EntityTransaction et = null;
        try {
            et = em.getTransaction();
            et.begin();
            // merge copies the state of in onto a managed instance and returns that instance, not
            // in, so callers should use the return value.
            T element = em.merge(in);
            et.commit();
            return element;
        } catch (PersistenceException e) {
            throw e;
        } catch (Exception e) {
            throw new PersistenceException(e);
        } finally {
            // The transaction is still active here only when commit did not complete, so a
            // successful call never rolls back.
            if (et != null && et.isActive()) {
                et.rollback();
            }
            em.close();
        }
    }

    @Override
    public void delete(T pk) throws Exception {
        EntityManager em = entityManager();
        EntityTransaction et = null;
        
        try {
            et = em.getTransaction();
            et.begin();
            // remove accepts only managed entities, so the possibly detached argument is merged
            // first and its managed copy is the one removed.
            T element = em.merge(pk);            
            em.remove(element);
            et.commit();
        } catch (PersistenceException e) {
            throw e;
        } catch (Exception e) {
            throw new PersistenceException(e);
        } finally {
            if (et != null && et.isActive()) {
                et.rollback();
            }
            em.close();
        }
    }
    
  	@Override
    public void insert(List<T> in) throws Exception {        
        // Each element gets its own transaction. A failure stops the loop, leaves earlier elements
        // committed and skips later ones; an empty list does nothing.
        for (T t : in) {
			insert(t);
		}
    }
    
    /**
     * Insert a record
     * 
     * @param in
     * @return
     * @throws Exception 
     */
	@Override
    public T insert(T in) throws Exception {

        EntityManager em = entityManager();
        EntityTransaction tx = null;
        try {

            tx = em.getTransaction();
            tx.begin();

            // persist makes in itself managed, so the sequence-generated id ends up on the very
            // object this method returns.
            em.persist(in);
            log("Inserted " + in.toString());
            em.flush();
            tx.commit();
            return in;
        } catch (PersistenceException e) {
            throw e;
        } catch (Exception e) {
            throw new PersistenceException(e);
        } finally {
            if (tx != null && tx.isActive()) {
                tx.rollback();
            }
            em.close();
        }
    }

    /**
     * Get a record based on its primary key
     * @param keyValue key for object record
     * @return the object with the corresponding key value
     */
    @Override
    public T getByPrimaryKey(Object keyValue) throws Exception {

        EntityManager em = entityManager();
        try {
            // find returns null when no row has that key, so a missing record yields null, not an
            // exception.
            return (T) em.find(clazz, keyValue);
        } catch (PersistenceException e) {
            throw e;
        } catch (Exception e) {
            throw new PersistenceException(e);
        } finally {
            em.close();
        }
    }

    /**
     * Get T records based on the result of a query based on key, keyvalue
     * @param key the key string
     * @param value the corresponding key value to match for
     * @return list of T objects that match key, value pair
     */
    @Override
    public List<T> getByKey(String key, Object value) throws Exception {
        String table = clazz.getSimpleName();
        // Chooses the bound type for any but a String field: 42 or "42" parses and binds Integer
        // 42, "007" binds Integer 7, and "abc" fails to parse, so a String is bound.
        boolean isInt = false; 
        try {
            Integer.parseInt(value.toString());
            isInt = true;
        }
        catch(Exception ex) {            
        } 
        
        // key is placed directly into the JPQL text, so it must be a persistent field name such as
        // geneId; only the value goes in as a named parameter.
        String sql = "SELECT t FROM " + table + " t WHERE t." + key + " = :value";
        
        EntityManager em = entityManager();
        try {
            Query q = em.createQuery(sql);
            // A String field is bound a String even when the value parses, such as file id "42".
            if (isInt == false || q.getParameter("value").getParameterType() == String.class) {
                q.setParameter("value", value.toString());
            }
            else {
                q.setParameter("value", Integer.parseInt(value.toString()));
            }
            List r = q.getResultList();
            return r;
        } catch (PersistenceException e) {
            throw e;
        } catch (Exception e) {
            throw new PersistenceException(e);
        } finally {
            em.close();
        }
    }    
    
    /**
     * Execute SQL statement
     * @param SQL the SQL statement to execute
     * @return list of records matching SQL statement
     */
    @Override
    public List<T> getBySQL(String SQL) throws Exception {
        EntityManager em = entityManager();
        try {
            // The text is passed to createQuery, so it must be JPQL over entity names rather than
            // native SQL.
            Query q = em.createQuery(SQL);
            List r = q.getResultList();
            return r;
        } 
        catch (PersistenceException e) {
            throw e;
        } 
        catch (Exception e) {
            throw new PersistenceException(e);
        } 
        finally {
            em.close();
        }
    }
    
    /**
     * Convert an object array to a list
     * @param oa
     * @return 
     */
    private List<T> convertToList(Object[] oa) {
        List<T> list = new ArrayList<>();
        for(Object o : oa) {
            list.add((T)o);
        }
        return list;
    }
}

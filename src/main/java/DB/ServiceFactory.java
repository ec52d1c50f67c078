package DB;

import Services.impl.MolmineServices;

/**
 * Interface used to create the various services used in the molmine application
 * 
 * 
 */
public interface ServiceFactory {

    /**
     * Return the molmine service for use in an application
     * @return 
     */
    public MolmineServices getMolmineService();

}

/*
 * Supplies a new MolmineServices instance on every call, with nothing cached or shared.
 */
package DB;

import Services.impl.MolmineServices;

/**
 * Create Molmine services used for the local version
 * 
 */
public class LocalServiceFactory implements ServiceFactory {

    @Override
    public MolmineServices getMolmineService() {
        return new MolmineServices();
    }

}

package tools;

import java.util.logging.Logger;

/**
 * Loggers shared by the application
 */
public class MolmineLogging {

    public static final Logger DATABASE = Logger.getLogger("Molmine.Database");
}

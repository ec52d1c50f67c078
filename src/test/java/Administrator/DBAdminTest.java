/*
 * Checks that the admin tool's main prints each user's text on a line of its own: it inserts a
 * user, captures standard output while main runs, then searches for a line equal to that user's
 * toString.
 */
package Administrator;

import static org.junit.Assert.assertTrue;

import Entities.TblUser;
import Services.impl.MolmineServices;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class DBAdminTest {

    @Test
    public void printsEachUserOnALineOfItsOwn() throws Exception {
        TblUser user = new TblUser();
        // The nanoTime suffix keeps the handle unique across runs against the same database.
        user.setHandle("admin-listed" + System.nanoTime());
        new MolmineServices().insertUser(user);

        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Autoflush sends each println straight into the buffer, and the finally block restores
        // the real output even if main throws.
        System.setOut(new PrintStream(out, true));
        try {
            DBAdmin.main();
        } finally {
            System.setOut(stdout);
        }
        assertTrue(out.toString().lines().anyMatch(("Entities.TblUser[userId=" + user.getUserId() + "]")::equals));
    }
}

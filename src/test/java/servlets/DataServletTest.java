/*
 * Drives DataServlet through FakeHttp requests against a data home in a temporary folder. One
 * servlet is built before the tests, and every test shares it and the folder. Dataset commands
 * first need a row from MolmineServices, while file commands work under Resources/<TYPE>. Each
 * answer comes back as raw response bytes, and query answers are Java-serialized objects that read
 * turns back into values.
 */
package servlets;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Entities.TblDataset;
import Services.impl.MolmineServices;
import tools.FakeHttp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DataServletTest {

    @ClassRule
    public static final TemporaryFolder home = new TemporaryFolder();

    private static DataServlet servlet;

    /** The servlet reads its folders from jexpressconfig.props in the working directory. */
    @BeforeClass
    public static void servletWithItsDataInATemporaryFolder() throws Exception {
        // The file exists only while the constructor runs; a file of the same name already in the
        // working directory is overwritten and then deleted.
        File config = new File("jexpressconfig.props");
        Properties properties = new Properties();
        properties.setProperty("DataHome", home.getRoot().getPath() + "/");
        try (OutputStream out = new FileOutputStream(config)) {
            properties.store(out, null);
        }
        try {
            servlet = new DataServlet();
        } finally {
            config.delete();
        }
    }

    /**
     * Parameters come as name/value pairs, so ("Command", "GETSIZE") becomes Command=GETSIZE. A
     * later duplicate name wins, an odd count throws ArrayIndexOutOfBoundsException, and no
     * session is passed.
     */
    private static byte[] call(String method, byte[] body, Map<String, String> headers, String... parameters)
            throws Exception {
        Map<String, String> p = new HashMap<>();
        for (int i = 0; i < parameters.length; i += 2) {
            p.put(parameters[i], parameters[i + 1]);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        servlet.service(FakeHttp.request(method, null, p, headers, body), FakeHttp.response(out));
        return out.toByteArray();
    }

    private static byte[] get(String... parameters) throws Exception {
        return call("GET", null, Map.of(), parameters);
    }

    /**
     * Reads exactly one serialized object from the answer.
     */
    private static Object read(byte[] serialized) throws Exception {
        return new ObjectInputStream(new ByteArrayInputStream(serialized)).readObject();
    }

    private static byte[] serialized(Object o) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Closing the stream flushes its buffer, so the bytes taken afterwards are complete.
        try (ObjectOutputStream oo = new ObjectOutputStream(out)) {
            oo.writeObject(o);
        }
        return out.toByteArray();
    }

    @Test
    public void datasetIsSavedWithItsSizeThenLoaded() throws Exception {
        MolmineServices ms = new MolmineServices();
        // A fresh row supplies a dataset id that exists in the database.
        String id = ms.insertDataset(new TblDataset()).getDatasetId().toString();
        byte[] data = { 1, 2, 3, 4, 5 };
        String saved = new String(call("POST", data, Map.of(), "Command", "SaveDataset", "DatasetId", id),
                StandardCharsets.UTF_8);
        assertTrue(saved, saved.startsWith("OK: Saved dataset " + id + " [5 bytes]"));
        assertEquals(Integer.valueOf(5), ms.getDataset(Integer.parseInt(id)).getDatasetSize());
        // the command may come as a header as well
        assertArrayEquals(data, call("GET", null, Map.of("Command", "LoadDataset"), "DatasetId", id));
        // The boxed 5L is compared with equals, so the answer has to deserialize to a Long; an
        // Integer 5 would fail.
        assertEquals(5L, read(get("Command", "GETSIZE", "DatasetId", id)));
    }

    @Test
    public void datasetZeroAndUnknownCommandsAnswerNothing() throws Exception {
        // Dataset 0 answers with an empty body and leaves no file behind.
        assertEquals(0, call("POST", new byte[] { 1 }, Map.of(), "Command", "SaveDataset", "DatasetId", "0").length);
        assertFalse(new File(home.getRoot(), "DataSets/dataset-0.ser").exists());
        assertEquals(0, get("Command", "Unknown").length);
    }

    @Test
    public void externalFilesAreSavedLoadedListedAndDescribed() throws Exception {
        byte[] genes = "BRCA1\nTP53\n".getBytes(StandardCharsets.UTF_8);
        String saved = new String(call("PUT", genes, Map.of(), "Command", "SaveExternal", "External_Name", "a.txt",
                "TYPE", "genes"), StandardCharsets.UTF_8);
        // genes is 11 bytes: "BRCA1" is 5, "TP53" is 4, plus two newlines.
        assertTrue(saved, saved.startsWith("OK: Saved external a.txt [" + genes.length + " bytes]"));
        assertArrayEquals(genes, get("Command", "LoadExternal", "External_Name", "a.txt", "TYPE", "genes"));

        File dir = new File(home.getRoot(), "Resources/genes");
        // This runs after the save, which creates Resources/genes. The blank line and the line
        // without a tab are expected to be skipped, so only "a.txt\tGene list" yields a
        // description.
        Files.write(new File(dir, "FileDescriptions.txt").toPath(), "\nbad line\na.txt\tGene list\n".getBytes());
        // FileDescriptions.txt sits in the same folder but must not be listed.
        assertEquals(List.of("a.txt"), read(get("Command", "External_List", "TYPE", "genes")));
        assertEquals("Gene list", read(get("Command", "GETDESCRIPTION", "External_Name", "a.txt", "TYPE", "genes")));
        // Names are joined with ';', and b.txt has no entry, so it gets "No description".
        assertEquals(Arrays.asList("Gene list", "No description"),
                read(get("Command", "GETDESCRIPTIONS", "External_Name", "a.txt;b.txt", "TYPE", "genes")));

        long size = genes.length;
        long date = new File(dir, "a.txt").lastModified();
        assertEquals(size, read(get("Command", "GETSIZE", "External_Name", "a.txt", "TYPE", "genes")));
        assertEquals(date, read(get("Command", "GETDATE", "External_Name", "a.txt", "TYPE", "genes")));
        // A missing file answers 0L for its date.
        assertEquals(Arrays.asList(date, 0L),
                read(get("Command", "GETDATES", "External_Name", "a.txt;b.txt", "TYPE", "genes")));
        // GETSIZES also receives the same names as a serialized String in the POST body.
        assertEquals(Arrays.asList(size, 0L), read(call("POST", serialized("a.txt;b.txt"), Map.of(),
                "Command", "GETSIZES", "External_Name", "a.txt;b.txt", "TYPE", "genes")));
    }
}

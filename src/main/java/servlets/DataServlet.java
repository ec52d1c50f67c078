/*
 * Serves a file store over HTTP. A command, read from a request parameter or header, selects a
 * handler that saves or returns numbered dataset files and named resource files grouped into type
 * folders, or reports their sizes, modification times and text descriptions. The constructor fixes
 * the three folder names once, and small directory helpers build every file path from them,
 * creating missing folders as needed. Handlers that return data write Java-serialized objects or
 * raw bytes to the response stream, while the two save commands read the whole request body into
 * memory and answer with a text line. Saving a dataset also updates that dataset's size in its
 * database record.
 */
package servlets;

import DB.LocalServiceFactory;

import Entities.TblDataset;

import Services.impl.MolmineServices;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * The folder fields are set only in the constructor and only read afterwards, so concurrent
 * requests share them without changing them.
 */
public class DataServlet extends HttpServlet {

	/**
	 * Request parameter naming the resource file; the size, date and description commands accept
	 * several names joined by semicolons.
	 */
	public static final String EXTERNAL_NAME = "External_Name";
	
	public static final String EXTERNAL_LIST = "External_List";
	
	/**
	 * Parameter holding the dataset number as decimal text; it is parsed with Integer.parseInt, so
	 * a missing or non-numeric value throws.
	 */
	public static final String DATASET_ID = "DatasetId";
	
	/**
	 * Parameter whose value selects the handler in processRequest; EXTERNAL_LIST and the constants
	 * from SAVE through GETDATES are the accepted values.
	 */
	public static final String COMMAND = "Command";
	
	public static final String SAVE = "SaveDataset";
	
	public static final String LOAD = "LoadDataset";
	
	public static final String SAVEEXTERNAL = "SaveExternal";
	
	public static final String LOADEXTERNAL = "LoadExternal";
	
	public static final String GETSIZE = "GETSIZE";
	
	public static final String GETDATE = "GETDATE";
	
	public static final String GETDESCRIPTION = "GETDESCRIPTION";
	
	public static final String GETDESCRIPTIONS = "GETDESCRIPTIONS";
	
	public static final String GETSIZES = "GETSIZES";
	
	public static final String GETDATES = "GETDATES";
	
	/**
	 * Parameter naming the subfolder under the resource directory that holds one group of resource
	 * files.
	 */
	public static final String TYPE = "TYPE";

	
	public static final String DEBUG = "Debug";

	
	public static final String USEXML = "UseXML";
	
	public static final String USEGZIP = "UseGZip";

	
	/**
	 * Only these request parameters are copied into the request map and any other parameter is
	 * ignored, though every header is copied as well.
	 */
	private static final String PARAMETER_NAMES[] = { 
		DATASET_ID,  COMMAND, DEBUG, USEXML, USEGZIP, EXTERNAL_NAME, TYPE
	};
	
	/**
	 * Root folder for all stored files, resolved against the working directory when relative; the
	 * two names below are subfolders of it.
	 */
	private String DataHome = "jexpress-data/";
	

	private String DataDirectory = "DataSets/";	
	
	private String ResourceDirectory = "Resources/";
	
	
	
	public DataServlet() {
		
		System.out.println("instansiating a data servlet.."); 
		
		// The props file is looked up in the process working directory; a key missing from it
		// keeps the default above, and if loading fails the defaults stay.
		Properties pr = new Properties();
		File f = new File("jexpressconfig.props");
		if(f.exists()) {
			try {
			FileInputStream fi = new FileInputStream(f);
			pr.load(fi);	
			fi.close();
			
			DataHome = pr.getProperty("DataHome",DataHome);
			DataDirectory = pr.getProperty("DataDirectory",DataDirectory);
			ResourceDirectory =  pr.getProperty("ResourceDirectory",ResourceDirectory);
			
			System.out.println("Read config file at " + f.getCanonicalPath() ); 
			
			
			
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		} else 
		try {
			// getCanonicalPath can throw IOException, hence the try around what is only a log
			// line.
			System.out.println("Could not read config file at " + f.getCanonicalPath() ); 

		} catch (Exception ex) {

			ex.printStackTrace();

		}

	}
	
	protected void processRequest(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		long start = System.currentTimeMillis();
		response.setContentType("text/plain");
		// Parameters go in first and headers after, so a header whose name exactly equals a
		// parameter name, such as Command, replaces the parameter's value; absent parameters are
		// stored as null.
		Map params = new HashMap();
		for (String p : PARAMETER_NAMES) {
			params.put(p, request.getParameter(p));
		}
		Enumeration e = request.getHeaderNames();
		while(e.hasMoreElements()) {
			String name = (String) e.nextElement();
			params.put(name, request.getHeader(name));
		}
		params.put("Method",request.getMethod());

		System.out.println("MolmineServlet: Params = " + params);		
		String result = null;
		try {
			// Each branch opens the output stream, lets the handler write to it and closes it; the
			// two save branches instead answer through the writer with the returned status text.
			// An unknown or missing command throws and ends in the catch below.
			if(EXTERNAL_LIST.equals(params.get(COMMAND))){
				OutputStream out = response.getOutputStream();
				result = listExternalFiles(params, request, response, out);
				out.close();	
			} else if(GETSIZE.equals(params.get(COMMAND))) {
				OutputStream out = response.getOutputStream();
				result = GetSize(params, request, response, out);
				out.close();
			} else if(GETSIZES.equals(params.get(COMMAND))){
				OutputStream out = response.getOutputStream();
				result = GetSizes(params, request, response, out);
				out.close();
			} else if(GETDATE.equals(params.get(COMMAND))){
				OutputStream out = response.getOutputStream();
				result = GetDate(params, request, response, out);
				out.close();
			} else if(GETDATES.equals(params.get(COMMAND))){
				OutputStream out = response.getOutputStream();
				result = GetDates(params, request, response, out);
				out.close();
			} else if(GETDESCRIPTIONS.equals(params.get(COMMAND))){
				OutputStream out = response.getOutputStream();
				result = GetDescriptions(params, request, response, out);
				out.close();
			} else if(GETDESCRIPTION.equals(params.get(COMMAND))){
				OutputStream out = response.getOutputStream();
				result = GetDescription(params, request, response, out);
				out.close();
			}else if(LOAD.equals(params.get(COMMAND))){
				OutputStream out = response.getOutputStream();
				result = load(params, request, response, out);
				out.close();	
			} else if(SAVE.equals(params.get(COMMAND))){
				result = save(params, request, response);
				PrintWriter pw = response.getWriter();
				pw.println(result);
				pw.close();	
			} else if(SAVEEXTERNAL.equals(params.get(COMMAND))){
				result = saveExternal(params, request, response);
				PrintWriter pw = response.getWriter();
				pw.println(result);
				pw.close();
			} else if(LOADEXTERNAL.equals(params.get(COMMAND))){
				OutputStream out = response.getOutputStream();
				result = loadExternal(params, request, response, out);
				out.close();
			}else throw new IllegalArgumentException("Unknow command '" + params.get(COMMAND) + "'");
			long duration = System.currentTimeMillis() - start;
			System.out.println("MolmineServlet [" + params +"]: Duration=" + duration + "; Result=" + result );
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}
	
	/**
	 * Copies the source to its end in 1024-byte chunks and flushes, but closes neither stream, so
	 * callers must close them. A read of -1 ends the loop; a read of 0 writes nothing and reads
	 * again.
	 */
	private void transfer(InputStream source, OutputStream destination) throws Exception {
		BufferedInputStream bis = new BufferedInputStream(source);
		BufferedOutputStream bos = new BufferedOutputStream(destination);
		byte buf[] = new byte[1024];
		int read = 1;
		do {
			read = bis.read(buf);
			if(read>0) bos.write(buf,0,read);
		} while(read>-1);
		bos.flush();
	}
	
	/**
	 * Each directory helper creates its folder with mkdirs on first use, so callers can open files
	 * without checking folders first.
	 */
	private File dataDirectory() {
		File f = new File(DataHome);
		if(!f.exists()) f.mkdirs();
		return f;
	}
	
	private File datasetDirectory() {
		File f = new File(dataDirectory(), DataDirectory);
		if(!f.exists()) f.mkdirs();
		return f;
	}
	
	private File externalDirectory() {
		File f = new File(dataDirectory(), ResourceDirectory);
		if(!f.exists()) f.mkdirs();
		return f;
	}
	/**
	 * Resource files for one type live in DataHome/ResourceDirectory/<type>; for example, type
	 * "img" maps to Resources/img under the data home with the default names.
	 */
	private File externalDirectory(String FileType) {
		File f = new File(dataDirectory(), ResourceDirectory +File.separator +FileType);
		if(!f.exists()) f.mkdirs();
		return f;
	}
	/**
	 * Building the path also creates the type folder, but not the file itself.
	 */
	private File externalFile(String name, String FileType) {
		File f = new File(externalDirectory(FileType),name);
		return f;
	}
	/**
	 * Dataset 42 is stored as dataset-42.ser in the dataset folder; the same name is used for
	 * saving, loading and sizing.
	 */
	private File datasetFile(int id) {
		File f = new File(datasetDirectory(), "dataset-" + id + ".ser");
		return f;
	}

	/**
	 * Returns null when no file exists for the id; otherwise it reads the whole file into memory.
	 */
	private byte[] loadDatasetFromFile(int id) throws Exception {
		File f = datasetFile(id);
		if(!f.exists()) return null;
		System.out.println("Loading dataset#" + id + " from " +f );
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		InputStream in = new FileInputStream(f);
		transfer(in, out);
		return out.toByteArray();
	}
	
	/**
	 * Collects the names of the entries in the type folder, minus the description file, and
	 * serializes the ArrayList with Java serialization so the client can read it back with
	 * readObject. Subfolders are listed too, since listFiles returns every entry.
	 */
	private byte[] listExternalFiles(String FileType) throws Exception {
		File[] files = externalDirectory(FileType).listFiles();
		System.out.println("Listing files in folder " + externalDirectory(FileType).getCanonicalPath() );
		List<String> lfiles = new ArrayList<String>();
		// listFiles returns null when the path is not a readable folder, and that becomes an
		// exception here rather than an empty list.
		if(files == null) throw new Exception("No files found under filetype "+FileType);
		for(File f : files) lfiles.add(f.getName());
		if(lfiles.contains("FileDescriptions.txt")){
			lfiles.remove("FileDescriptions.txt");
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ObjectOutputStream oo = new ObjectOutputStream(out);
		oo.writeObject(lfiles);
		oo.close();
		return out.toByteArray();
	}
	
	/**
	 * Works like the dataset loader but for a named resource; null means the file does not exist.
	 */
	private byte[] loadExternalFromFile(String name, String FileType) throws Exception {
		File f = externalFile(name, FileType);
		if(!f.exists()) return null;
		System.out.println("Loading External " + name + " from " +f );
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		InputStream in = new FileInputStream(f);
		transfer(in, out);
		return out.toByteArray();
	}
	
	/**
	 * FileOutputStream truncates any earlier file with the same id, so saving replaces the stored
	 * dataset.
	 */
	private void saveDatasetToFile(int id, byte data[]) throws Exception {
		System.out.println("Saving dataset#" + id + " to " + datasetFile(id));
		OutputStream out = new FileOutputStream(datasetFile(id));
		InputStream in = new ByteArrayInputStream(data);
		transfer(in, out);
		out.close();
	}
	
	private void saveExternalToFile(String name, String FileType, byte data[]) throws Exception {
		System.out.println("Saving external " + name + " to " + externalFile(name, FileType));
		OutputStream out = new FileOutputStream(externalFile(name, FileType));
		InputStream in = new ByteArrayInputStream(data);
		transfer(in, out);
		out.close();
	}
	
	private void writeBytes(File target, byte data[]) throws Exception {
		OutputStream out = new FileOutputStream(target);
		transfer(new ByteArrayInputStream(data), out);
		out.close();
	}
	
	/**
	 * Streams the stored dataset's bytes unchanged to the response and returns a status line for
	 * the log; durations holds the milliseconds elapsed since start, taken after parsing the id
	 * and after the copy.
	 */
	private String load(Map params, HttpServletRequest request, HttpServletResponse response, OutputStream dest) throws Exception {
		long start = System.currentTimeMillis();
		List<Long> durations = new ArrayList<Long>(); 
		Integer id = Integer.parseInt( (String) params.get(DATASET_ID) );
		durations.add(System.currentTimeMillis() - start);
		byte ba[] = loadDatasetFromFile(id);
		ByteArrayInputStream source = new ByteArrayInputStream(ba);
		transfer(source, dest);
		durations.add(System.currentTimeMillis() - start);
		String result = "OK: Loaded dataset " + id + " [" + ba.length +" bytes] Durations: " + durations;
		return result;
	}
	
	/**
	 * Returns a message for the log early, writing nothing, when no name is given.
	 */
	private String loadExternal(Map params, HttpServletRequest request, HttpServletResponse response, OutputStream dest) throws Exception {
		String fileName = (String) params.get(EXTERNAL_NAME);
		if(fileName == null) return "Filename is NULL";
		String FileType = (String) params.get(TYPE);
		// creates the type directory if it is missing
		externalFile(fileName,FileType);
		byte ba[] = loadExternalFromFile(fileName, FileType);
		ByteArrayInputStream source = new ByteArrayInputStream(ba);
		transfer(source, dest);
		String result = "OK: Loaded external " + fileName + " [" + ba.length +" bytes]";
		return result;
	}
	
	/**
	 * Dataset id 0 is rejected. The body is buffered fully in memory before the file is written,
	 * and the record's size is updated only after the file write returns, so a failed write leaves
	 * the record as it was.
	 */
	private String save(Map params, HttpServletRequest request, HttpServletResponse response) throws Exception {
		long start = System.currentTimeMillis();
		List<Long> durations = new ArrayList<Long>(); 
		int id = Integer.parseInt( (String) params.get(DATASET_ID) );
		if(id==0) throw new IllegalArgumentException("No proper dataset id specified");
		durations.add(System.currentTimeMillis() - start);
		System.out.println("   ... Durations 1: " + durations);
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		InputStream in = request.getInputStream();
		transfer(in, bos);
		byte ba[] = bos.toByteArray(); 
		durations.add(System.currentTimeMillis() - start);
		System.out.println("   ... Durations 2: " + durations);
		saveDatasetToFile(id, ba);
		updateDDSize(id, ba.length);
		durations.add(System.currentTimeMillis() - start);
		System.out.println("   ... Durations 5: " + durations);
		String result = "OK: Saved dataset " + id + " [" + ba.length +" bytes]. Durations: " + durations;
		return result;
	}
	
	/**
	 * Writes the serialized name list for the requested type straight to the response; the
	 * returned text is only for the log.
	 */
	private String listExternalFiles(Map params, HttpServletRequest request, HttpServletResponse response, OutputStream out) throws Exception {
		long start = System.currentTimeMillis();
		List<Long> durations = new ArrayList<Long>(); 
		new LocalServiceFactory().getMolmineService();
		durations.add(System.currentTimeMillis() - start);
		System.out.println("   ... Durations 1: " + durations);
		String FileType = (String) params.get(TYPE);
		byte b[] = listExternalFiles(FileType);
		ByteArrayInputStream source = new ByteArrayInputStream(b);
		transfer(source, out);
		return "ok";
	}
	
	/**
	 * Answers with one size as a serialized Long; FileSize uses the resource file when a name is
	 * given and the dataset file otherwise.
	 */
	private String GetSize(Map params, HttpServletRequest request, HttpServletResponse response, OutputStream out) throws Exception {
		
		
		
		long start = System.currentTimeMillis();
		List<Long> durations = new ArrayList<Long>(); 
		durations.add(System.currentTimeMillis() - start);
		System.out.println("   ... Durations 1: " + durations);
		
		String FileType = (String) params.get(TYPE);
		String FileName = (String) params.get(EXTERNAL_NAME);
		String DataSetID = (String) params.get(DATASET_ID);
		
		Long L = FileSize(FileName, FileType, DataSetID);
		
		ObjectOutputStream oo = new ObjectOutputStream(out);
		
		oo.writeObject(L);
		oo.close();
		return "ok";
	}

private String GetSizes(Map params, HttpServletRequest request, HttpServletResponse response, OutputStream out) throws Exception {
		
		// Sets 64 MiB (67108864 bytes) of response buffer; the servlet API requires this before
		// any content is written, which holds here because nothing has been written yet.
		response.setBufferSize(1024*1024*64);
		
		// the serialized object in the request body is read but not used
		InputStream in = request.getInputStream();
		// Only java.lang.String may be resolved from the body and proxy classes are refused, so
		// any other serialized type ends in InvalidClassException during class resolution.
		ObjectInputStream oi = new ObjectInputStream(in) {
			@Override
			protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
				if (!String.class.getName().equals(desc.getName())) {
					throw new InvalidClassException(desc.getName(), "Unexpected class in request body");
				}
				return super.resolveClass(desc);
			}

			@Override
			protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
				throw new InvalidClassException("Proxy", "Unexpected class in request body");
			}
		};
		String fileName = (String) oi.readObject();
		oi.close();
		
		long start = System.currentTimeMillis();
		List<Long> durations = new ArrayList<Long>(); 
		durations.add(System.currentTimeMillis() - start);
		System.out.println("   ... Durations 1: " + durations);
		
		String FileType = (String) params.get(TYPE);
		String FileName = (String) params.get(EXTERNAL_NAME);
		String DataSetID = (String) params.get(DATASET_ID);
		
		// Names are joined by semicolons, so "a.txt;b.txt" yields two sizes in that order; split
		// never yields null elements, so every entry takes the resource branch of FileSize even
		// though the dataset id is passed.
		String[] fileNames = FileName.split(";");
		List<Long> L = new ArrayList<Long>();
		for (String s : fileNames){
			L.add(FileSize(s, FileType, DataSetID));
		}
		
		
		ObjectOutputStream oo = new ObjectOutputStream(out);
		
		oo.writeObject(L);
		oo.close();
		return "ok";
	}

private String GetDates(Map params, HttpServletRequest request, HttpServletResponse response, OutputStream out) throws Exception {
	response.setBufferSize(1024*1024*64);
	long start = System.currentTimeMillis();
	List<Long> durations = new ArrayList<Long>(); 
	durations.add(System.currentTimeMillis() - start);
	System.out.println("   ... Durations 1: " + durations);
	
	String FileType = (String) params.get(TYPE);
	String FileName = (String) params.get(EXTERNAL_NAME);
	
	// Gives one modification time per semicolon-separated name, in request order, with 0 for a
	// name that has no file.
	String[] fileNames = FileName.split(";");
	List<Long> L = new ArrayList<Long>();
	for (String s : fileNames){
		L.add(FileDate(s, FileType));
	}
	
	ObjectOutputStream oo = new ObjectOutputStream(out);
	
	oo.writeObject(L);
	oo.close();
	return "ok";
}

private String GetDate(Map params, HttpServletRequest request, HttpServletResponse response, OutputStream out) throws Exception {
	long start = System.currentTimeMillis();
	List<Long> durations = new ArrayList<Long>(); 
	durations.add(System.currentTimeMillis() - start);
	System.out.println("   ... Durations 1: " + durations);
	
	String FileType = (String) params.get(TYPE);
	String FileName = (String) params.get(EXTERNAL_NAME);

	
	Long L = FileDate(FileName, FileType);
	
	ObjectOutputStream oo = new ObjectOutputStream(out);
	
	oo.writeObject(L);
	oo.close();
	return "ok";
}

private String GetDescription(Map params, HttpServletRequest request, HttpServletResponse response, OutputStream out) throws Exception {
	long start = System.currentTimeMillis();
	List<Long> durations = new ArrayList<Long>(); 
	durations.add(System.currentTimeMillis() - start);
	System.out.println("   ... Durations 1: " + durations);
	
	String FileType = (String) params.get(TYPE);
	String FileName = (String) params.get(EXTERNAL_NAME);

	
	// Answers with one description as a serialized String, never null, because FileDescription
	// falls back to "No description".
	String D = FileDescription(FileName, FileType);
	
	ObjectOutputStream oo = new ObjectOutputStream(out);
	
	oo.writeObject(D);
	oo.close();
	return "ok";
}

private String GetDescriptions(Map params, HttpServletRequest request, HttpServletResponse response, OutputStream out) throws Exception {
	long start = System.currentTimeMillis();
	List<Long> durations = new ArrayList<Long>(); 
	durations.add(System.currentTimeMillis() - start);
	System.out.println("   ... Durations 1: " + durations);
	
	String FileType = (String) params.get(TYPE);
	String FileName = (String) params.get(EXTERNAL_NAME);

	
	// Descriptions come back in the order of the semicolon-separated names, one lookup per name,
	// and each lookup rereads the description file.
	String[] fileNames = FileName.split(";");
	List<String> D = new ArrayList<String>();
	for (String s : fileNames){
		D.add(FileDescription(s, FileType));
	}
	
	ObjectOutputStream oo = new ObjectOutputStream(out);
	
	oo.writeObject(D);
	oo.close();
	return "ok";
}

/**
 * Looks the name up in FileDescriptions.txt beside the resource file; that same file is left out
 * of the type listing.
 */
private String FileDescription(String FileName, String FileType){
	File f = externalFile(FileName,FileType);
	
	File dir = f.getParentFile();
	
	// tab-separated "name<TAB>description" lines in the type directory
	File desc = new File(dir,"FileDescriptions.txt");
	
	if (!desc.exists()) return "No description";
	
	
	FileReader fr = null;
	try {
		fr = new FileReader(desc);
		BufferedReader br = new BufferedReader(fr);
		String line = br.readLine();
		String[] str = null;
		while (line != null){
			
			// Empty lines and lines without exactly two tab-separated fields are skipped. split
			// drops trailing empty fields, so a name followed only by a tab yields one field and
			// is skipped, while "a.txt", a tab, then "Assay data" yields two.
			if (line.length() < 1) {
				line = br.readLine();
				continue;
			}
			str = line.split("\t");
			if (str.length != 2) {
				line = br.readLine();
				continue;
			}
			// Only the name field is trimmed, and the match is exact and case-sensitive; the
			// description from the first matching line is returned untrimmed.
			if (str[0].trim().equals(FileName)){
				return str[1];
			}
			else line = br.readLine();
		}
		fr.close();
		return "No description";
	} catch (Exception ex){
		ex.printStackTrace();
	}
	
	
	
	return "No description";
}

/**
 * File.length returns 0 for a file that does not exist, so a missing file reports size 0 instead
 * of failing. When no name is given, the dataset id must parse as an int.
 */
private Long FileSize(String FileName, String FileType, String DataSetID){
	File f;
	if(FileName != null) {
	f = externalFile(FileName,FileType);
	}
	else f = datasetFile(Integer.parseInt(DataSetID));
	
	return f.length();
}

/**
 * Returns milliseconds since the epoch from lastModified, or 0 when the file is missing.
 */
private Long FileDate(String FileName, String FileType){
	File f = externalFile(FileName,FileType);
	if(!f.exists()) return 0L;
	return f.lastModified();
}

/**
 * Stores the request body as the named file in the type folder, replacing any file with that name;
 * unlike a dataset save, it touches no database record.
 */
private String saveExternal(Map params, HttpServletRequest request, HttpServletResponse response) throws Exception {
	long start = System.currentTimeMillis();
	List<Long> durations = new ArrayList<Long>(); 
	String name = (String) params.get(EXTERNAL_NAME);
	String FileType = (String) params.get(TYPE);
	if(name==null) throw new IllegalArgumentException("No proper external name specified");
	durations.add(System.currentTimeMillis() - start);
	System.out.println("   ... Durations 1: " + durations);
	ByteArrayOutputStream bos = new ByteArrayOutputStream();
	InputStream in = request.getInputStream();
	transfer(in, bos);
	byte ba[] = bos.toByteArray(); 
	durations.add(System.currentTimeMillis() - start);
	System.out.println("   ... Durations 2: " + durations);
	saveExternalToFile(name, FileType, ba);
	durations.add(System.currentTimeMillis() - start);
	System.out.println("   ... Durations 5: " + durations);
	String result = "OK: Saved external " + name + " [" + ba.length +" bytes]. Durations: " + durations;
	return result;
}
	
    /**
     * GET, POST and PUT share one handler; the HTTP method does not choose the action, only the
     * command does.
     */
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
    	processRequest(request, response);
    }

    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
    	processRequest(request, response);
    }
    
    protected void doPut(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
    	processRequest(request, response);
    }

  

 
    public String getServletInfo() {
        return "MolmineServlet";
    }
    
    /**
     * Throwing a null reference raises NullPointerException, so the first catch always runs and
     * prints it.
     */
    public static void main(String ... args) {
    	try {
    	ArrayIndexOutOfBoundsException x = null;
    	throw x;
    	} catch(NullPointerException npe) {
    		System.out.println("npe: " + npe);
    		npe.printStackTrace();
    	}catch(Exception e) {
    		System.out.println("e: " + e);
    	}

    }       
    
    /**
     * Fetches the dataset record by id through the local service factory, sets its size in bytes
     * and writes it back; it runs only after the dataset file has been saved.
     */
    private void updateDDSize(int id, int length) throws Exception {
    	MolmineServices ms = new LocalServiceFactory().getMolmineService();
    	TblDataset dd = ms.getDataset(id);
    	dd.setDatasetSize(length);
    	ms.updateDataset(dd);
    }
}

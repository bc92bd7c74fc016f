/*
 * Recursively collects every regular file under the working directory, keeps those whose names end
 * in .js, and appends their bytes into script.js in that same directory, adding a newline after
 * each. concatenateJSFiles calls getPaths itself, so paths is filled before any copying starts.
 */
package RenvaNex;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class Combiner {

	/**
	 * 256 KiB, used both as the buffer size of each stream and as the size of the read chunk.
	 */
	final int BUFFERSIZE = 1024 * 256;
	public ArrayList<File> files = new ArrayList<File>();
	public ArrayList<File> paths = new ArrayList<File>();
	public String[] fileNames;
	/**
	 * Read once when the object is built; currentDirectory is already set by then, because it is
	 * declared before c.
	 */
	File baseDir = new File(RenvaNex_2.currentDirectory);

	public void getPaths() {
		this.listfolders(this.baseDir.getPath(), this.files);

		for (File f : files) {

			if (f.isFile() && f.getName().endsWith(".js")) {

				paths.add(f);

			}
		}

	}

	/**
	 * Depth-first: files go into the shared list as they are found, and each subdirectory is
	 * walked at once, so the final order follows listFiles, which promises no sorting.
	 */
	public void listfolders(String directoryName, ArrayList<File> files) {
		File directory = new File(directoryName);

		// get all the files from a directory
		File[] fList = directory.listFiles();
		// unreadable directories yield null
		if (fList == null) {
			return;
		}
		for (File file : fList) {
			if (file.isFile()) {
				files.add(file);
			} else if (file.isDirectory()) {
				listfolders(file.getAbsolutePath(), files);
			}
		}

	}

	public void concatenateJSFiles() {
		getPaths();
		File output = new File(baseDir.getAbsolutePath() + File.separatorChar + "script.js");
		try {
			final BufferedOutputStream out = new BufferedOutputStream(new FileOutputStream(output), BUFFERSIZE);
			final byte[] bytes = new byte[BUFFERSIZE];
			final byte[] newLine = "\n".getBytes();
			for (File f : paths) {
				// never read the output file back into itself
				if (f.getAbsoluteFile().equals(output.getAbsoluteFile())) {
					continue;
				}
				final String fullName = f.getAbsolutePath();

				BufferedInputStream in = new BufferedInputStream(new FileInputStream(fullName), BUFFERSIZE);
				int bytesRead;
				// read returns -1 only at end of file, and bytesRead may be smaller than the
				// buffer, so only that many bytes are written.
				while ((bytesRead = in.read(bytes, 0, bytes.length)) != -1) {
					out.write(bytes, 0, bytesRead);
				}

				try {
					in.close();
				} catch (IOException e) {
				}
				// add a new line at the end of file
				out.write(newLine);
			}
			out.close();
		} catch (Exception e) {
			// Any I/O failure, such as a listed file that has since vanished, stops the whole run
			// as an unchecked exception.
			throw new RuntimeException(e);
		}
	}

}

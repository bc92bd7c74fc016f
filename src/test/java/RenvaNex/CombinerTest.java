/*
 * Tests that Combiner bundles the .js files under a temporary folder tree into script.js at its
 * root. The root is handed over through the static RenvaNex_2.currentDirectory field before each
 * run, and a run's result is read back from the file.
 */
package RenvaNex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CombinerTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private String run() throws Exception {
		// The static field must be set before concatenateJSFiles is called, since that is how the
		// folder to scan is passed in.
		RenvaNex_2.currentDirectory = tmp.getRoot().getPath();
		new Combiner().concatenateJSFiles();
		return Files.readString(tmp.getRoot().toPath().resolve("script.js"));
	}

	private void write(String name, String text) throws Exception {
		Path p = tmp.getRoot().toPath().resolve(name);
		Files.createDirectories(p.getParent());
		Files.writeString(p, text);
	}

	@Test
	public void combinesNestedJsFilesOnly() throws Exception {
		write("a.js", "var a;");
		write("sub/b.js", "var b;");
		write("sub/deep/c.js", "var c;");
		write("sub/notes.txt", "not js");
		String out = run();
		// Only the length and contents are checked, not the order, so traversal order may vary;
		// each file is expected to end with a newline.
		assertEquals("var a;\nvar b;\nvar c;\n".length(), out.length());
		assertTrue(out.contains("var a;\n"));
		assertTrue(out.contains("var b;\n"));
		assertTrue(out.contains("var c;\n"));
		assertFalse(out.contains("not js"));
	}

	@Test
	public void secondRunDoesNotReadBundleIntoItself() throws Exception {
		write("a.js", "var a;");
		write("sub/b.js", "var b;");
		String first = run();
		// script.js already exists on the second run, so matching output shows it is not taken as
		// input.
		assertEquals(first, run());
	}
}

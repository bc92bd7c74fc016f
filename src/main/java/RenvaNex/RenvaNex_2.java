/*
 * Entry point that joins every .js file under the launch directory into script.js.
 */
package RenvaNex;

public class RenvaNex_2 {

	public static String currentDirectory = System.getProperty("user.dir");
	public static Combiner c = new Combiner();

	public static void main(String[] args) {

		c.concatenateJSFiles();

	}

}

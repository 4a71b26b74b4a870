// Stand-in for JFLAP's file.ParseException: a file that could not be read.
package file;

public class ParseException extends Exception {
	public ParseException(String message) {
		super(message);
	}
}

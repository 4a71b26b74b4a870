// Stand-in for JFLAP's gui.action.OpenAction: opens a file in a new frame.
package gui.action;

import file.Codec;
import file.ParseException;
import gui.editor.EditorPane;
import gui.environment.EnvironmentFrame;

import java.io.File;

public class OpenAction {
	public static void openFile(File file, Codec[] codecs) throws ParseException {
		ParseException last = new ParseException("no codec for " + file);
		for (Codec codec : codecs) {
			try {
				new EnvironmentFrame(file, new EditorPane(codec.decode(file)));
				return;
			} catch (ParseException e) {
				last = e;
			}
		}
		throw last;
	}
}

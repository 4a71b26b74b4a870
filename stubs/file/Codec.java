// Stand-in for JFLAP's file.Codec: reads an automaton file as XML.
package file;

import java.io.File;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

public class Codec {
	public Document decode(File file) throws ParseException {
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
		} catch (Exception e) {
			throw new ParseException(e.getMessage());
		}
	}
}

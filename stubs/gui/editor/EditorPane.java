// Stand-in for JFLAP's gui.editor.EditorPane: draws the states and transitions of an automaton file.
package gui.editor;

import java.awt.*;
import java.util.HashMap;
import java.util.Map;
import javax.swing.*;
import org.w3c.dom.*;

/**
 * Draws, without editing, the states and transitions read once from the document; this stub has no
 * toolbar or editing tools, unlike JFLAP's EditorPane, where the automaton can be edited.
 */
public class EditorPane extends JPanel {
	private static final int R = 20;
	private final Map<String, Point> at = new HashMap<>();
	private final NodeList states, transitions;
	private final JComponent automatonPane = new JComponent() {
		@Override
		protected void paintComponent(Graphics g) {
			g.setColor(Color.WHITE);
			g.fillRect(0, 0, getWidth(), getHeight());
			g.setColor(Color.BLACK);
			for (int i = 0; i < transitions.getLength(); i++) {
				Element t = (Element) transitions.item(i);
				Point a = at.get(text(t, "from")), b = at.get(text(t, "to"));
				String read = text(t, "read");
				if (read.isEmpty()) read = "\u03bb";
				if (a == b) {
					g.drawOval(a.x - R / 2, a.y - 2 * R, R, 3 * R / 2);
					g.drawString(read, a.x - 3, a.y - 2 * R - 3);
					continue;
				}
				g.drawLine(a.x, a.y, b.x, b.y);
				double d = a.distance(b);
				g.fillOval(b.x + (int) ((a.x - b.x) * R / d) - 4, b.y + (int) ((a.y - b.y) * R / d) - 4, 8, 8);
				g.drawString(read, (a.x + 2 * b.x) / 3, (a.y + 2 * b.y) / 3 - 4);
			}
			for (int i = 0; i < states.getLength(); i++) {
				Element s = (Element) states.item(i);
				Point p = at.get(s.getAttribute("id"));
				g.setColor(Color.WHITE);
				g.fillOval(p.x - R, p.y - R, 2 * R, 2 * R);
				g.setColor(Color.BLACK);
				g.drawOval(p.x - R, p.y - R, 2 * R, 2 * R);
				if (has(s, "final")) g.drawOval(p.x - R + 4, p.y - R + 4, 2 * R - 8, 2 * R - 8);
				if (has(s, "initial"))
					g.drawPolygon(new int[] { p.x - R, p.x - 2 * R, p.x - 2 * R }, new int[] { p.y, p.y - R / 2, p.y + R / 2 }, 3);
				String name = s.getAttribute("name");
				g.drawString(name, p.x - g.getFontMetrics().stringWidth(name) / 2, p.y + 4);
			}
		}
	};

	public EditorPane(Document automaton) {
		super(new BorderLayout());
		states = automaton.getElementsByTagName("state");
		int width = 0, height = 0;
		for (int i = 0; i < states.getLength(); i++) {
			Element s = (Element) states.item(i);
			Point p = new Point((int) Double.parseDouble(text(s, "x")), (int) Double.parseDouble(text(s, "y")));
			at.put(s.getAttribute("id"), p);
			width = Math.max(width, p.x + 3 * R);
			height = Math.max(height, p.y + 2 * R);
		}
		transitions = automaton.getElementsByTagName("transition");
		automatonPane.setPreferredSize(new Dimension(width, height));
		add(automatonPane);
	}

	public JComponent getAutomatonPane() {
		return automatonPane;
	}

	private static String text(Element e, String tag) {
		NodeList found = e.getElementsByTagName(tag);
		return found.getLength() == 0 ? "" : found.item(0).getTextContent();
	}

	private static boolean has(Element e, String tag) {
		return e.getElementsByTagName(tag).getLength() > 0;
	}
}

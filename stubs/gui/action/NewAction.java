// Stand-in for JFLAP's gui.action.NewAction: shows the start window.
package gui.action;

import javax.swing.JFrame;

public class NewAction {
	public static void showNew() {
		JFrame frame = new JFrame("JFLAP");
		frame.setSize(200, 100);
		frame.setVisible(true);
	}
}

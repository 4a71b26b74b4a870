// Stand-in for JFLAP's gui.environment.Environment: the tabs of an open file.
package gui.environment;

import javax.swing.JTabbedPane;

public class Environment {
	public final JTabbedPane tabbed = new JTabbedPane();
}

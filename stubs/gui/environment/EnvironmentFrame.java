// Stand-in for JFLAP's gui.environment.EnvironmentFrame: the window of an open file.
package gui.environment;

import java.awt.Component;
import java.io.File;

import javax.swing.JFrame;

public class EnvironmentFrame extends JFrame {
	final File file;
	private final Environment environment = new Environment();

	public EnvironmentFrame(File file, Component editor) {
		super(file.getName());
		this.file = file.getAbsoluteFile();
		environment.tabbed.addTab("Editor", editor);
		add(environment.tabbed);
		pack();
		setVisible(true);
		Universe.FRAMES.add(this);
	}

	public Environment getEnvironment() {
		return environment;
	}

	/**
	 * This stub closes at once without asking to save changes, unlike JFLAP, which may prompt
	 * first.
	 */
	public boolean close() {
		dispose();
		return Universe.FRAMES.remove(this);
	}
}

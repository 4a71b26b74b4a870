/*
 * Runs the Automatic_JFLAP_images program in a child JVM on a temporary folder and checks the PNG
 * files it writes. Each test makes folders under that root, puts automaton XML into output, passes
 * the root path with a trailing separator, and reads the images back with ImageIO.
 */
import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import javax.imageio.ImageIO;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class Automatic_JFLAP_imagesTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	private int run() throws Exception {
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", "target/classes",
				"Automatic_JFLAP_images", dir.getRoot() + File.separator).inheritIO().start();
		boolean ended = p.waitFor(60, TimeUnit.SECONDS);
		// The forced kill comes before the assertion so that a hung child does not outlive a
		// failed test; it has no effect on a child that has already ended.
		p.destroyForcibly();
		assertTrue("still running", ended);
		return p.exitValue();
	}

	private void write(String name, String text) throws Exception {
		// Files.writeString creates no parent folders, so the output folder must exist first.
		Files.writeString(new File(dir.getRoot(), "output/" + name).toPath(), text);
	}

	private String state(int x, int y) {
		return "<structure><automaton><state id=\"0\" name=\"q\"><x>" + x + "</x><y>" + y + "</y></state></automaton></structure>";
	}

	private void assertDrawn(File images, String name, int x, int y) throws Exception {
		BufferedImage image = ImageIO.read(new File(images, name));
		// In ARGB, -1 is opaque white, so the far corner must stay background, while a point 20
		// pixels left of the state's position must be drawn.
		assertEquals(-1, image.getRGB(image.getWidth() - 1, image.getHeight() - 1));
		assertNotEquals(-1, image.getRGB(x - 20, y));
	}

	@Test
	public void writesOnePngPerXmlFile() throws Exception {
		dir.newFolder("output");
		File images = dir.newFolder("images");
		write("a.xml", state(60, 60));
		write("b.xml", state(150, 90));
		// The non-.xml file and the malformed c.xml must add no image and must leave the exit code
		// at 0.
		write("notes.fxml", "not xml");
		write("c.xml", "<structure>");
		assertEquals(0, run());
		assertDrawn(images, "a.png", 60, 60);
		assertDrawn(images, "b.png", 150, 90);
		assertEquals(2, images.list().length);
	}

	@Test
	public void withoutOutputFolderWritesNothing() throws Exception {
		File images = dir.newFolder("images");
		assertEquals(0, run());
		assertEquals(0, images.list().length);
	}
}

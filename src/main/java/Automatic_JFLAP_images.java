import file.Codec;
import file.ParseException;

import gui.action.NewAction;
import gui.action.OpenAction;
import gui.editor.EditorPane;
import gui.environment.Environment;
import gui.environment.EnvironmentFrame;
import gui.environment.Universe;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;

import javax.imageio.ImageIO;

public class Automatic_JFLAP_images {
	// Folders
	public static final String XML_FOLDER = "output/";
	public static final String IMG_FOLDER = "images/";
	
	// File extensions
	public static final String XML_EXTENSION = "xml";
	public static final String IMG_EXTENSION = "png";
	
	// Directory
	public static String PATH="/Users/someuser/Documents/compiladores/Codigo/scripts/";
	public static String PATH_IMG;

    /**
     * Find files in the repository and generate the images using JFLAPBasic
     * @param args Array with console parameters.
     */
	public static void main(String[] args) {
		if (args.length >=1) PATH = args[0];
		// PATH is joined by plain concatenation, so it must end with a separator, e.g. "/tmp/s/"
		// gives "/tmp/s/images/".
		PATH_IMG  = PATH+IMG_FOLDER;
		Automatic_JFLAP_images app = new Automatic_JFLAP_images();
		app.run();
	}
	
	public void run(){
		File[] xmlFiles = listFiles();
		// listFiles gives null when the folder is missing or cannot be read.
		if (xmlFiles==null || xmlFiles.length==0) return;
		String[] fileNames = listFileNames(xmlFiles);
		// Must run before the loop, because getBufferedImage finds each file's frame by the file
		// it was opened from.
		openJFLAP(fileNames);
		// Index i pairs each file with its path, since listFileNames keeps the array order.
		for(int i=0; i<fileNames.length; i++){
			File xmlFile = xmlFiles[i];
			// A file that could not be opened has no frame, so it gets no image.
			if (Universe.frameForFile(xmlFile)==null) continue;
			BufferedImage image = getBufferedImage(xmlFile);
			File imageFile = getImageFile(xmlFile);
			try {
				ImageIO.write(image, IMG_EXTENSION, imageFile);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		closeJFLAP();
	}

	/**
	 * Open files in JFLAPBasic.
	 * @param fileNames - containing the filenames of the xml files.
	 *   
	 */	
	private void openJFLAP(String[] fileNames) {
		NewAction.showNew();
		for(int i=0; i<fileNames.length; i++){
			Codec[] codecs = (Codec[]) Universe.CODEC_REGISTRY.getDecoders().toArray(new Codec[0]);
			try {
				OpenAction.openFile(new File(fileNames[i]), codecs);
			} catch (ParseException e) {
				System.err.println("Could not open "+fileNames[i]+": "+e.getMessage());
			}
		}
	}
	
	/**
	 * Creates an image of a file in BufferedImage format.
	 * @param xmlFile File from which the sketch is generated
	 * @returns BufferedImage (JFLAP image)
	 */
	private BufferedImage getBufferedImage(File xmlFile) {
		// Relies on openJFLAP having opened this file into a frame.
		Environment environment = Universe.frameForFile(xmlFile).getEnvironment();
		Component tab = environment.tabbed.getSelectedComponent();
		if(tab instanceof EditorPane) tab = ((EditorPane)tab).getAutomatonPane();
		Image image = tab.createImage( tab.getWidth(),
				tab.getHeight());
		Graphics g = image.getGraphics();
		tab.paint(g);
		// Copies the off-screen image into a TYPE_INT_RGB buffer, the form handed to ImageIO for
		// PNG output.
		BufferedImage bufferedImage = new BufferedImage(image.getWidth( null), image.getHeight( null),
				BufferedImage.TYPE_INT_RGB);
		Graphics2D g2 = bufferedImage.createGraphics();
		g2.drawImage( image, null, null);
		return bufferedImage;
	}

	/**
	 * Returns the image file that belongs to an xml file.
	 * @param xmlFile File whose name is used for the image
	 * @returns the png file in the image folder with the same base name as xmlFile
	 */
	private File getImageFile(File xmlFile) {
		String name = xmlFile.getName();
		int n = name.lastIndexOf(".");
		// Drops the text from the last dot on, e.g. "dfa1.xml" gives "dfa1" and then PATH_IMG +
		// "dfa1.png".
		name = name.substring(0,n);
		return new File( PATH_IMG + name + "." + IMG_EXTENSION);
	}

	/**
	 * Creates a list of all xml files inside the output folder.
	 * @returns A vector of Files.
	 */
	private File[] listFiles() {
		File xmlFolder = new File(PATH + XML_FOLDER);
		FilenameFilter filter = new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				return name.endsWith("." + XML_EXTENSION);
			}
		};
		return xmlFolder.listFiles(filter);
	}

	/**
	 * Returns the absolute paths of the given files
	 * @param xmlFiles - Array with the list of files
	 * @returns an array with the absolute path of each file
	 */
	private String[] listFileNames(File[] xmlFiles) {
		if(xmlFiles==null) return new String[]{};
		String[] fileNames = new String[xmlFiles.length];
		for(int i=0; i<fileNames.length; i++){
			fileNames[i] = xmlFiles[i].getAbsolutePath();
		}
		return fileNames;
	}

	/**
	 *  Close JFLAPBasic
	 */	
	private void closeJFLAP() {
		EnvironmentFrame[] all = Universe.frames();
		for( int i = 0; i < all.length; i++) {
			// Stops at the first frame that refuses to close, so the program exits only once every
			// frame has closed.
			if(!all[i].close()) return;
		}
		System.exit(0);
	}
}

// Stand-in for JFLAP's gui.environment.Universe: the codecs and the open frames.
package gui.environment;

import file.Codec;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Universe {
	public static class CodecRegistry {
		/**
		 * This stub always offers a single XML codec, unlike JFLAP, whose registry holds several
		 * decoders.
		 */
		public Collection<Codec> getDecoders() {
			return List.of(new Codec());
		}
	}

	public static final CodecRegistry CODEC_REGISTRY = new CodecRegistry();
	static final List<EnvironmentFrame> FRAMES = new ArrayList<>();

	public static EnvironmentFrame frameForFile(File file) {
		for (EnvironmentFrame frame : FRAMES)
			if (frame.file.equals(file.getAbsoluteFile())) return frame;
		return null;
	}

	public static EnvironmentFrame[] frames() {
		return FRAMES.toArray(new EnvironmentFrame[0]);
	}
}

package fr.pcsoft.wdjava.core.utils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Lecture entière d'un flux, qui est fermé ensuite.
 */
public class StreamUtils
{
	public static byte[] readBytes(final InputStream flux) throws IOException {
		try {
			// The stream is closed even when reading fails.
			return flux.readAllBytes();
		} finally {
			flux.close();
		}
	}

	/**
	 * Le texte du flux en UTF-8 (vide sans flux).
	 */
	public static String readString(final InputStream flux) throws IOException {
		// A null stream gives "" without reading.
		return flux == null ? "" : new String(readBytes(flux), StandardCharsets.UTF_8);
	}
}

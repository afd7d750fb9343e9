package fr.pcsoft.wdjava.core.utils;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * Compresse et Décompresse : les octets au format zlib.
 */
public class CompressionUtils
{
	public static byte[] compress(byte[] pDonnees) {
		Deflater compresseur = new Deflater();
		compresseur.setInput(pDonnees);
		// finish must come before the loop. Without it deflate keeps waiting for input and
		// finished never becomes true.
		compresseur.finish();
		ByteArrayOutputStream sortie = new ByteArrayOutputStream();
		byte[] bloc = new byte[4096];
		while (!compresseur.finished()) {
			sortie.write(bloc, 0, compresseur.deflate(bloc));
		}
		// Frees the native memory of the compressor.
		compresseur.end();
		return sortie.toByteArray();
	}

	/** Les octets d'origine ; un tampon qui n'est pas compressé donne un tampon vide. */
	public static byte[] decompress(byte[] pDonnees) {
		Inflater decompresseur = new Inflater();
		decompresseur.setInput(pDonnees);
		ByteArrayOutputStream sortie = new ByteArrayOutputStream();
		byte[] bloc = new byte[4096];
		try {
			while (!decompresseur.finished()) {
				int n = decompresseur.inflate(bloc);
				// No output while input or a dictionary is needed means the data is cut short. The
				// bytes decoded so far are returned instead of looping forever.
				if (n == 0 && (decompresseur.needsInput() || decompresseur.needsDictionary())) {
					break;
				}
				sortie.write(bloc, 0, n);
			}
		} catch (DataFormatException e) {
			// Data that is not in zlib format gives an empty array.
			return new byte[0];
		} finally {
			// Runs on every path, so the native memory is always freed.
			decompresseur.end();
		}
		return sortie.toByteArray();
	}
}

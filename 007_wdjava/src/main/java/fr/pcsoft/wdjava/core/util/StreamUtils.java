/*
 * Byte-stream helpers that close a stream without propagating IOException, drain a stream into a
 * byte array or a file, and open a stream from a File or from a resource or file path. Opening can
 * also consume a leading BOM and report it. readAllBytes and copyToFile close their input in every
 * case, so a caller must not reuse the stream afterwards.
 */
package fr.pcsoft.wdjava.core.util;

import fr.pcsoft.wdjava.core.OutParameter;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.ressources.ResourceLocator;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.file.Bom;
import fr.pcsoft.wdjava.file.BomInputStream;
import fr.pcsoft.wdjava.file.PathResolver;
import fr.pcsoft.wdjava.file.WDFichierResource;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {

	private static final String[] strings = {
		decodeString(decodeChars("")),  // 0
		decodeString(decodeChars("")),  // 1
		decodeString(decodeChars("")),  // 2
		decodeString(decodeChars("")),  // 3
		decodeString(decodeChars("")),  // 4
	};


	/**
	 * Fermer le stream.
	 */
	static public final void closeQuietly(Closeable iStream) {

		// Null is ignored, so a finally block can pass a stream whose opening failed.
		if (iStream == null) {
			return;
		}
		try {
			iStream.close();
		} catch (IOException e) {
			// A close failure is only logged, never rethrown, so it cannot replace an exception
			// already propagating from a finally block.
			DebugLog.logException(strings[4], e);
		}
	}

    public static final byte[] readAllBytes(InputStream is) throws IOException {
        try {
            //On crée un flux de sortie pour récupérer les données
            ByteArrayOutputStream out = new ByteArrayOutputStream(is.available());
            byte[] bytes = new byte[4092];
            int nb = -1;

            //On boucle tant qu'il reste des données à lire
            while ((nb = is.read(bytes)) >= 0) {
                out.write(bytes, 0, nb);
            }
            //On retourne les octets lus
            return out.toByteArray();
        } finally {
            // Closes the input even when reading throws.
            closeQuietly(is);
        }
    }

    static public final void copyToFile(InputStream iInput, File iFile) throws IOException {

        BufferedOutputStream output = null;
        try {
            // FileOutputStream creates iFile or truncates it.
            output = new BufferedOutputStream(new FileOutputStream(iFile));
            byte[] tmpBuffer = new byte[4092];
            int nb = 0;
            while ((nb = iInput.read(tmpBuffer)) >= 0) {
                output.write(tmpBuffer, 0, nb);
            }
            // Flushing explicitly lets a write error propagate, because closeQuietly below would
            // only log it.
            output.flush();
        } finally {
            StreamUtils.closeQuietly(iInput);
            StreamUtils.closeQuietly(output);
        }
    }

    /**
     * Ouvrir un flux en lecture depuis un chemin de fichier ou une ressource.
     *
     * @param iPathUrl fichier ou chemin à ouvrir
     * @param oBom reçoit le BOM lu en début de flux, ou null
     * @return le flux ouvert
     * @throws WDFichierResource si le fichier n'existe pas ou ne peut pas être lu
     */
    public static final InputStream openInputStream(Object iPathUrl,
            OutParameter<Bom> oBom)
            throws WDFichierResource {
        InputStream s = null;
        File f = null;
        String chemin = null;
        try {
            // A File is used directly. Any other object is converted with toString and tried first
            // as a resource, and it is resolved as a file path only when ResourceLocator returns
            // null.
            if (iPathUrl instanceof File) {
                f = (File) iPathUrl;
                chemin = f.getPath();
            }
            else {
                chemin = iPathUrl.toString();
                if ((s = ResourceLocator.openStream(chemin)) == null) {
                    f = PathResolver.resolveFile(chemin);
                }
            }

            // f stays null when the resource opened, so the existence and size checks apply only
            // to files.
            if (f != null) {
                if (!f.exists()) {
                    throw new WDFichierResource(
                            MessageBundle.getMessage(strings[3],
                                    f.toString()),MessageBundle.getMessage(strings[0]));
                }
                long lFileLength = f.length();
                // Files larger than Integer.MAX_VALUE bytes are refused.
                if (lFileLength > Integer.MAX_VALUE) {
                    throw new WDFichierResource(strings[2]);
                }
                // Buffer size is the file length clamped to 1..8192: a 500-byte file gets a
                // 500-byte buffer, a 20000-byte file 8192, and an empty file 1.
                s = new BufferedInputStream(new FileInputStream(f),
                        (int) (lFileLength <= 0 ? 1L
                                : (lFileLength > 8192 ? 8192
                                        : lFileLength)));
            }

            // With oBom given, the stream is wrapped and its BOM skipped, so reads start after it,
            // and the BOM found is stored in oBom.
            if (oBom != null) {
                s = new BomInputStream(s);
                BomInputStream b = (BomInputStream) s;
                b.skipBom();
                oBom.set(b.getBom());
            }
        } catch (IOException e) {
            throw new WDFichierResource(MessageBundle.getMessage(strings[1], chemin),
                    e.getMessage());
        }
        return s;
    }

	private static char[] decodeChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length < 2)
			chars[0] ^= 0x11;
		return chars;
	}

	private static String decodeString(char[] chars) {
		for (int i = 0; i < chars.length; i++)
			chars[i] = (char) (chars[i] ^ ((i % 5) == 0 ? 0x63
					: ((i % 5) == 1 ? 0x29 : ((i % 5) == 2 ? 0x09 : ((i % 5) == 3 ? 0x6B : 0x11)))));
		return new String(chars).intern();
	}

}

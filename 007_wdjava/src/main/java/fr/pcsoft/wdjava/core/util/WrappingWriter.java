package fr.pcsoft.wdjava.core.util;

import java.io.IOException;
import java.io.Writer;

/**
 * Flux en écriture qui coupe les lignes dépassant la largeur maximale, en insérant un marqueur de saut de ligne.
 */
public class WrappingWriter extends Writer {

	public final String SPACE = " "; //$NON-NLS-1$
	
	private Writer out;

	private int column = 0;

	private int maxWidth = 100;

	private final static String breakMarker = decodeString(decodeChars("")); //$NON-NLS-1$

	/**
	 * Constructs a new <code>WrappingWriter</code>.
	 *
	 * @param out
	 *            A Writer
	 * @param maxWidth
	 *            Largeur maximale de la ligne (au moins 10).
	 */
	public WrappingWriter(Writer out, int maxWidth) {
		this.out = out;
		if (maxWidth < 10) {
			maxWidth = 10;
		}
		this.maxWidth = maxWidth;
	}

	public final Writer getWriter() {
		return out;
	}

	/**
	 * Ferme le flux sous-jacent.
	 *
	 * @throws IOException
	 *             If an I/O error occurs
	 */
	@Override
	public void close() throws IOException {
		out.close();
	}

	@Override
	public void flush() throws IOException {
		out.flush();
	}

	@Override
	public String toString() {
		return out != null ? out.toString() : super.toString();
	}

	public void writeLine(String iLine) throws IOException {
		write(iLine);
		write(breakMarker);
	}

	/**
	 * Écrire une portion d'un tableau de caractères.
	 *
	 * @param cbuf
	 *            Tableau de caractères
	 * @param off
	 *            Offset du démarrage dans le buffer
	 * @param len
	 *            Nombre ed caractères à écrire
	 * @throws IOException
	 *             Si une erreurs d'I/O survient 
	 * @see java.io.Writer#write(char[], int, int)
	 */
	@Override
	public void write(char[] cbuf, int off, int len) throws IOException {
		int from = off;
		int to = off + len;
		for (int idx = from; idx < to; idx++) {
			char c = cbuf[idx];
			if (c == '\n') { // standard newline
				out.write(cbuf, from, idx - from + 1);
				column = 0;
				from = idx + 1;
			} else if (c == '\r') { // classic MacOs newline
				if (idx == to-1 || cbuf[idx+1] != '\n') {
					out.write(cbuf, from, idx - from + 1);
					column = 0;
					from = idx + 1;
				} else {
					// "\r\n": written together with the following '\n'
					column++;
				}
			} else {
				if (column >= maxWidth) {
					if (Character.isWhitespace(c)) {
						// skip the blanks at the break position
						while (Character.isWhitespace(c)) {
							if (idx < to - 1) {
								c = cbuf[++idx];
							} else {
								break;
							}
						}
						if (idx < to - 1) {
							out.write(cbuf, from, idx - from);
						} else {
							break;
						}
						out.write(breakMarker); // marker for the inserted line break
						out.write(SPACE); // add a space after the break
						column = SPACE.length() + 1;
						from = idx;
					} else {
						out.write(cbuf, from, idx - from);
						out.write(breakMarker); // marker for the inserted line break
						out.write(SPACE); // add a space after the break
						column = SPACE.length() + 1;
						from = idx;
					}
					continue;
				}
				column++;
			}
		}
		out.write(cbuf, from, to - from);
	}

	private static char[] decodeChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length < 2 && chars.length > 0)
			chars[0] ^= 0x21;
		return chars;
	}

	private static String decodeString(char[] chars) {
		for (int i = 0; i < chars.length; i++)
			chars[i] = (char) (chars[i] ^ ((i % 5) == 0 ? 0x26
					: ((i % 5) == 1 ? 0xD : 
					((i % 5) == 2 ? 0x41 : ((i % 5) == 3 ? 0x24 : 0x21)))));
		return new String(chars).intern();
	}
}

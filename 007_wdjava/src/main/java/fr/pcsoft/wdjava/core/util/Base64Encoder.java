package fr.pcsoft.wdjava.core.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Cet objet est chargé de générer une chaîne de caractères formatée en base 64.
 */

class Base64Encoder {

	private static byte[]			alphabet;

	private static final char		padChar	= '=';

	static {
		alphabet = new byte[64];
		int i = 0;
		for(char ch = 'A'; ch <= 'Z'; ch++) {
			alphabet[i++] = (byte) ch;
		}
		for(char ch = 'a'; ch <= 'z'; ch++) {
			alphabet[i++] = (byte) ch;
		}
		for(char ch = '0'; ch <= '9'; ch++) {
			alphabet[i++] = (byte) ch;
		}

		alphabet[i++] = '+';
		alphabet[i++] = '/';
	}

	/**
	 * Permet de générer la chaîne en base 64 correspondant à l'information passée en paramètre.
	 * 
	 * @param input
	 *            la chaîne d'information
	 * @return Une chaîne de caractères encodée en base 64
	 * @throws java.io.IOException
	 *             exception en cas de problème lors de la lecture des caractères en entrée.
	 */
	public static byte[] encode(byte[] input) throws java.io.IOException {
		ByteArrayInputStream iin = new ByteArrayInputStream(input);
		ByteArrayOutputStream out = new ByteArrayOutputStream();

		try {
			int blockSize = 512;
			byte[] buf = new byte[blockSize];
			int ret = -1;
			int odd = 0;
			while(true) {
				// On lit la suite des données après les octets restants
				ret = iin.read(buf, odd, blockSize - odd);

				if(ret <= 0) {
					break;
				} else if(ret + odd < 3) {
					odd += ret;
					continue;
				}
				int use = ret + odd;
				int i = 0;
				for(i = 0; i + 3 <= use; i += 3) {
					int b0 = firstSextet(buf, i);
					int b1 = secondSextet(buf, i);
					int b2 = thirdSextet(buf, i);
					int b3 = fourthSextet(buf, i);
					out.write(alphabet[b0]);
					out.write(alphabet[b1]);
					out.write(alphabet[b2]);
					out.write(alphabet[b3]);
				}

				int m = use - i;
				// on recopie les octets restants en début de tampon
				for(int n = 0; n < 3; n++) {
					buf[n] = (byte) ((n < m) ? buf[i + n] : 0x0);
				}
				odd = m;
			}

			switch(odd) {
				case 1:
					out.write(alphabet[firstSextet(buf, 0)]);
					out.write(alphabet[secondSextet(buf, 0)]);
					out.write(padChar);
					out.write(padChar);
					break;
				case 2:
					out.write(alphabet[firstSextet(buf, 0)]);
					out.write(alphabet[secondSextet(buf, 0)]);
					out.write(alphabet[thirdSextet(buf, 0)]);
					out.write(padChar);
					break;
				default:
					break;
			}
			return out.toByteArray();
		} finally {
			try {
				if(iin != null) {
					iin.close();
				}
			} finally {
				if(out != null) {
					out.close();
				}
			}
		}
	}

	private final static int firstSextet(byte[] b, int pos) {
		return (63 & (b[pos] & -4) >> 2);
	}

	private final static int secondSextet(byte[] buf, int pos) {
		return ((buf[pos] & 0x03) << 4 | (buf[pos + 1] & 0xF0) >>> 4);
	}

	private final static int thirdSextet(byte[] buf, int pos) {
		return ((buf[pos + 1] & 0x0F) << 2 | (buf[pos + 2] & 0xC0) >>> 6);
	}

	private final static int fourthSextet(byte[] buf, int pos) {
		return (63 & buf[pos + 2]);
	}
}

/*
 * Decodes Base64 bytes into raw bytes. decode reads the input in 512-byte chunks and maps each
 * character to a six-bit value with toSextet. It gathers four values in base64Quad and turns each
 * full quad into three bytes through the three decodeXByte helpers, returning early at the first
 * quad that holds padding.
 */
package fr.pcsoft.wdjava.core.support;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

class Base64Decoder {
	private final static char PAD_CHAR = '=';

	static public byte[] decode(byte[] base64Bytes) throws IOException {
		ByteArrayInputStream in = new ByteArrayInputStream(base64Bytes);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] bytes = new byte[512];
		byte[] base64Quad = new byte[4];
		int length;
		int quadIndex = 0;
		try {
			while ((length = in.read(bytes)) > 0) {
				for (int i = 0; i < length; i++) {
					int sextet = toSextet(bytes[i]);
					// Characters mapped to -1, such as line breaks, are skipped and do not advance
					// quadIndex.
					if (sextet >= 0) {
						base64Quad[quadIndex++] = (byte) sextet;
					}
					if (quadIndex == 4) {
						// 'A' (65) is the sextet value given to the padding char
						if (base64Quad[2] == 'A') {
							out.write(decodeFirstByte(base64Quad, 0));
							return out.toByteArray();
						} else if (base64Quad[3] == 'A') {
							out.write(decodeFirstByte(base64Quad, 0));
							out.write(decodeSecondByte(base64Quad, 0));
							return out.toByteArray();
						} else {
							out.write(decodeFirstByte(base64Quad, 0));
							out.write(decodeSecondByte(base64Quad, 0));
							out.write(decodeThirdByte(base64Quad, 0));
							quadIndex = 0;
						}
					}
				}
			}
			// A final group of one to three valid characters that does not fill a quad is
			// rejected.
			if (quadIndex != 0) {
				throw new IOException(errorMessage);
			}
			out.flush();
			return out.toByteArray();
		} finally {
			if (in != null) {
				in.close();
			}
			if (out != null) {
				out.close();
			}
		}
	}

	final static int toSextet(int c) {
		final int sextet;
		// Letters map to 0..51 and digits to 52..61; '+' and '/' take 62 and 63 via the codes of
		// '>' and '?'; padding gets 65, outside the data range.
		if (c >= 'A' && c <= 'Z') {
			sextet = c - 'A';
		} else if (c >= 'a' && c <= 'z') {
			sextet = c - 'a' + ('Z' - 'A') + 1;
		} else if (c >= '0' && c <= '9') {
			sextet = c - '0' + ('Z' - 'A') + ('z' - 'a') + 2;
		} else {
			switch (c) {
			case '+':
				sextet = '>';
				break;
			case '/':
				sextet = '?';
				break;
			case PAD_CHAR:
				sextet = 'A';
				break;
			default:
				// any other char is ignored (including CR and LF).
				sextet = -1;
			}
		}
		return sextet;
	}

	private final static int decodeFirstByte(byte[] base64Quad, int offset) {
		// Takes all six bits of sextet 0 and the top two of sextet 1: sextets 16 and 16 give
		// (16<<2)|1 = 65.
		return ((base64Quad[offset] & 63) << 2) | (((base64Quad[offset + 1] & 0x30) >>> 4) & 3);
	}

	private final static int decodeSecondByte(byte[] base64Quad, int offset) {
		return ((base64Quad[offset + 1] & 0xf) << 4) | (((base64Quad[offset + 2] & 0x3c) >>> 2) & 0xf);
	}

	private final static int decodeThirdByte(byte[] base64Quad, int offset) {
		return ((base64Quad[offset + 2] & 3) << 6) | (base64Quad[offset + 3] & 0x3f);
	}

	private static char[] toXorChars(String str) {
		char[] chars = str.toCharArray();
		if (chars.length < 2)
			chars[0] ^= 0x3c;
		return chars;
	}

	/**
	 * Each char is XORed with one of five keys picked by its index mod 5, then interned;
	 * toXorChars first flips a one-character string with 0x3c.
	 */
	private static String decodeString(char[] translation) {
		for (int i = 0, stop = translation.length; i < stop; i++) {
			char c = translation[i];
			int key;
			switch (i % 5) {
			case 0:
				key = 'a';
				break;
			case 1:
				key = ')';
				break;
			case 2:
				key = 3;
				break;
			case 3:
				key = 'q';
				break;
			default:
				key = 60; // '<'
				break;
			}
			translation[i] = (char) (c ^ key);
		}
		return new String(translation).intern();
	}

	private final static String errorMessage = decodeString(toXorChars(""));
}

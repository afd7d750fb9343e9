/*
 * Decodes Base64 bytes into raw bytes. decode reads input in 512-byte chunks and maps each byte
 * through base64Value, skipping bytes that map to -1. Once four valid symbols are gathered, the
 * three decode*Byte helpers rebuild up to three output bytes. A pad symbol in the third or fourth
 * slot ends decoding early with one or two final bytes. Symbols left over at the end of input
 * raise an IOException carrying errorMessage.
 */
package fr.pcsoft.wdjava.core.encoding;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

class Base64Decoder {
	private static final char PAD_CHAR = '=';

	/**
	 * Converts the string to a char array; for strings shorter than two characters it also XORs
	 * the first character.
	 */
	private static char[] toXorChars(String str) {
		char[] result = str.toCharArray();
		if (result.length < 2) {
			result[0] ^= 0x4F;
		}
		return result;
	}

	/**
	 * XORs each character in place with a key chosen by its index modulo 5, so the passed array is
	 * changed, and returns the interned string.
	 */
	private static String xorDecode(char[] xorChars) {
		char[] decodedChars = xorChars;
		for (int i = 0, len = decodedChars.length; i < len; i++) {
			int xorByte;
			switch (i % 5) {
			case 0:
				xorByte = 0x70;
				break;
			case 1:
				xorByte = 0x12;
				break;
			case 2:
				xorByte = 0x03;
				break;
			case 3:
				xorByte = 0x1E;
				break;
			default:
				xorByte = 0x4F;
				break;
			}
			decodedChars[i] ^= xorByte;
		}
		return new String(decodedChars).intern();
	}

	public static byte[] decode(byte[] encoded) throws IOException {
		ByteArrayInputStream encodedInStream = new ByteArrayInputStream(
				encoded);
		ByteArrayOutputStream bos = new ByteArrayOutputStream();

		try {
			byte[] buffer = new byte[512];
			int n = -1;
			byte[] compWord = new byte[4];
			int compCnt = 0;
			// compWord and compCnt persist across reads, so a group of four symbols may span two
			// chunks.
			while ((n = encodedInStream.read(buffer)) > 0) {
				int s = 0;
				while (s < n) {
					while (compCnt < 4 && s < n) {
						int code = base64Value(buffer[s++]);
						if (code >= 0) {
							compWord[compCnt++] = (byte) code;
						}
					}
					// The chunk ran out mid-group; the next read supplies the remaining symbols.
					if (compCnt < 4)
						break;
					// base64Value maps the padding character to 65; padding ends the data
					if (compWord[2] == 65) {
						// Example: "QQ==" maps to 16,16,65,65, so one byte, (16<<2)|(16>>>4) = 65,
						// is written.
						bos.write(decodeFirstByte(compWord, 0));

						return bos.toByteArray();
					} else if (compWord[3] == 65) {
						bos.write(decodeFirstByte(compWord, 0));
						bos.write(decodeSecondByte(compWord, 0));

						return bos.toByteArray();
					} else {
						bos.write(decodeFirstByte(compWord, 0));
						bos.write(decodeSecondByte(compWord, 0));
						bos.write(decodeThirdByte(compWord, 0));
						// Reset only after a full group, so the next group fills from slot 0.
						compCnt = 0;
					}
				}
			}
			// Input ending with one to three unmatched symbols is rejected; input with no valid
			// symbols yields an empty array.
			if (compCnt != 0)
				throw new IOException(errorMessage);
			bos.flush();
			return bos.toByteArray();
		} finally {
			if (encodedInStream != null) {
				encodedInStream.close();
			}
			if (bos != null) {
				bos.close();
			}

		}
	}

	/**
	 * Returns 0-63 for the standard alphabet, 65 for the pad character and -1 for anything else,
	 * such as whitespace, which decode ignores.
	 */
	static final int base64Value(int c) {
		if (c >= 'A' && c <= 'Z')
			return (c - 'A');
		else if (c >= 'a' && c <= 'z')
			return (c - 'a' + 26);
		else if (c >= '0' && c <= '9')
			return (c - '0' + 52);
		else
			switch (c) {
			case '+':
				return 62;
			case '/':
				return 63;
			case PAD_CHAR:
				return 65;
			default:
				return -1;
			}
	}

	/**
	 * All six bits of symbol 0 followed by the top two bits of symbol 1.
	 */
	private static final int decodeFirstByte(byte[] compWord, int cnt) {
		int b1 = ((compWord[cnt] & 0x3f) << 2);
		b1 = b1 | ((compWord[cnt + 1] & 0x30) >>> 4);
		return b1;
	}

	/**
	 * Low four bits of symbol 1 followed by the top four bits of symbol 2.
	 */
	private static final int decodeSecondByte(byte[] compWord, int cnt) {
		int b2 = ((compWord[cnt + 1] & 0xf) << 4);
		b2 = b2 | ((compWord[cnt + 2] & 0x3c) >>> 2);
		return b2;
	}

	/**
	 * Low two bits of symbol 2 followed by all six bits of symbol 3.
	 */
	private static final int decodeThirdByte(byte[] compWord, int cnt) {
		int b3 = ((compWord[cnt + 2] & 0x3) << 6);
		b3 = b3 | (compWord[cnt + 3] & 0x3f);
		return b3;
	}

	private static final String errorMessage = xorDecode(toXorChars(""));
}

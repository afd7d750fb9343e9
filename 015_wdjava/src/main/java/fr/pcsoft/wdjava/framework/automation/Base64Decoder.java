/*
 * Decodes Base64 text held as bytes into raw bytes. Input is read in 512-byte chunks, and
 * decodeChar turns each character into a 6-bit value; characters it does not know are skipped.
 * Values gather four at a time in a small buffer, and firstByte, secondByte and thirdByte rebuild
 * up to three bytes from each group of four. A '=' in the third or fourth place ends decoding at
 * once. A partial group left at the end of input raises IOException.
 */
package fr.pcsoft.wdjava.framework.automation;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

class Base64Decoder {

	/**
	 * <p>
	 * padding character
	 * </p>
	 */
	private static final char padChar = '=';
	private static final String errorMessage = xorToString(xorToChars(""));
	public static byte[] decode(byte[] data)
		throws IOException {
		byte[] result = null;
		// Holds the four 6-bit values of the current group; it and atindex carry over between
		// chunks.
		byte[] chars = new byte[4];
		ByteArrayInputStream encodeInputStream = new java.io.ByteArrayInputStream(
			data);
		ByteArrayOutputStream resultOutputStream = new ByteArrayOutputStream();

		try {
			byte[] charsArray = new byte[512];

			int offset = -1;
			int atindex = 0;
			int read;

			while ((read = encodeInputStream.read(charsArray)) > 0) {
				int i = 0;
				while (i < read) {
					while (atindex < 4 && i < read) {
						offset = decodeChar(charsArray[i++]);
						if (offset >= 0) {
							chars[atindex++] = (byte) offset;
						}
					}
					// The values gathered so far stay in chars, so the group is finished with the
					// next chunk.
					if (atindex < 4) {
						// incomplete block: read the next chunk
						break;
					}
					// 65 is the marker decodeChar gives '='. Padding in the third place leaves
					// only 8 bits, so one byte is written and any later input is ignored.
					if (chars[2] == 65) // paddings
					{
						resultOutputStream.write(firstByte(chars,0));
						result = resultOutputStream.toByteArray();
						return result;
					} else if (chars[3] == 65) {
						resultOutputStream.write(firstByte(chars,0));
						resultOutputStream.write(secondByte(chars,0));
						result = resultOutputStream.toByteArray();
						return result;
					} else {
						// Worked example: "TWFu" gives 19, 22, 5, 46, which firstByte, secondByte
						// and thirdByte turn into 77, 97, 110.
						resultOutputStream.write(firstByte(chars,0));
						resultOutputStream.write(secondByte(chars,0));
						resultOutputStream.write(thirdByte(chars,0));

						atindex = 0;
					}

				}

			}

			if (atindex != 0) {
				// end of stream with an incomplete block
				throw new IOException(errorMessage);
			}

			resultOutputStream.flush();
			result = resultOutputStream.toByteArray();
		} finally {
			if (encodeInputStream != null) {
				encodeInputStream.close();
			}
			if (resultOutputStream != null) {
				resultOutputStream.close();
			}
		}

		return result;

	}

	/**
	 * Maps 'A'-'Z' to 0-25, 'a'-'z' to 26-51, '0'-'9' to 52-61, '+' to 62, '/' to 63 and '=' to
	 * 65. Anything else, such as a line break, gives -1 so the caller skips it.
	 */
	static final int decodeChar(int c) {
		if (c >= 'A' && c <= 'Z') {
			return c - 'A';
		}
		if (c >= 'a' && c <= 'z') {
			return c + 26 - 'a';

		}
		if (c >= '0' && c <= '9') {
			return c + 52 - '0';

		}
		switch (c) {
		case '+':
			return 62;

		case '/':
			return 63;

		case '=':
			return 65;

		}
		return -1;
	}

	private static final int firstByte(byte[] b, int offset) {
		return (b[offset] & 63) << 2 | (b[offset + 1] & 48) >>> 4;
	}

	private static final int secondByte(byte[] b, int offset) {
		return (b[offset + 1] & 15) << 4 | (b[offset + 2] & 60) >>> 2;
	}

	private static final int thirdByte(byte[] b, int offset) {
		return (b[offset + 2] & 3) << 6 | b[offset + 3] & 63;
	}
	
	/**
	 * <p>
	 * First step of the XOR decoding of an obfuscated string
	 * </p>
	 */
	private static char[] xorToChars(String src) {
		char[] x = src.toCharArray();
		if (x.length == 1) {
			x[0] ^= 0x30;
		}
		return x;
	}

	// Second step: XOR with a cycle of five keys
	private static String xorToString(char[] x) {
		// Each char is XORed with one of five keys, picked by its index modulo 5, and the result
		// is interned.
		for (int i = 0, max = x.length; i < max; i++) {
			char c = x[i];
			int k = ((i % 5) == 0) ? 0x52 : (((i % 5) == 1) ? 0x66
				: (((i % 5) == 2) ? 0x5c : (((i % 5) == 3) ? 0x0d : 0x30)));
			c ^= k;
			x[i] = c;
		} // end for i
		return new String(x).intern();
	}

}

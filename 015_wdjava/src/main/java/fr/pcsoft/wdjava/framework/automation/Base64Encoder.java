package fr.pcsoft.wdjava.framework.automation;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

class Base64Encoder {

	/** The Base64 alphabet */

	private static byte[] alphabet = new byte[64];

	/**
	 * The character used to pad the end of the base64 data if necessary.
	 */

	private static final char padChar = '=';

	/**
	 * Initialize the standard Base64 alphabet.
	 */

	static {
		int idx = 0;
		for(char ch = 'A'; ch <= 'Z'; ch++) {
			alphabet[ idx++ ] = (byte) ch;
		}
		for(char ch = 'a'; ch <= 'z'; ch++) {
			alphabet[ idx++ ] = (byte) ch;
		}
		for(char ch = '0'; ch <= '9'; ch++) {
			alphabet[ idx++ ] = (byte) ch;
		}
		alphabet[ idx++ ] = '+';
		alphabet[ idx++ ] = '/';
	}

	public static byte[] encode(byte[] input) throws IOException {

		ByteArrayInputStream bin = new ByteArrayInputStream(input);
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		try {
			int bufSize = 512;
			byte[] buffer = new byte[bufSize];
			int shroud = -1;
			int len = 0;
			int read = 0;

			while((len = bin.read(buffer,read,bufSize - read)) > 0) {
				if(len < 3) {
					read += len;
					continue;
				}
				len += read;

				int first, second, third, fourth;
				int s = 0;
				for(s = 0; s + 3 <= len; s += 3) {
					first = firstSextet(buffer,s);
					second = secondSextet(buffer,s);
					third = thirdSextet(buffer,s);
					fourth = fourthSextet(buffer,s);

					bout.write(alphabet[ first ]);
					bout.write(alphabet[ second ]);
					bout.write(alphabet[ third ]);
					bout.write(alphabet[ fourth ]);
				}
				// move the remaining bytes to the start of the buffer
				for(int l = 0; l < 3; l++) {
					buffer[ l ] = l < len - s ? buffer[ s + l ] : 0;
				}
				read = len - s;
			}

			switch(read) {
				case 1:
				/* Take first sextet */
					bout.write(alphabet[ firstSextet(buffer,0) ]);

					/* Second sextet + 4 bits of zeros */
					bout.write(alphabet[ secondSextet(buffer,0) ]);

					/* Padding */
					bout.write(padChar);

					/* Padding */
					bout.write(padChar);
					break;
				case 2:
				/* Take first sextet */
					bout.write(alphabet[ firstSextet(buffer,0) ]);

					/* Second sextet */
					bout.write(alphabet[ secondSextet(buffer,0) ]);

					/* Third sextet + 2 bits of zeros */
					bout.write(alphabet[ thirdSextet(buffer,0) ]);

					/* Padding */
					bout.write(padChar);
					break;
			}

			return bout.toByteArray();
		} finally {
			try {
				if(bin != null) {
					bin.close();
				}
			} catch(IOException e1) {
				throw e1;
			}

			try {
				if(bout != null) {
					bout.close();
				}
			} catch(IOException e2) {
				throw e2;
			}
		}

	}

	/** Take the first 6 bits */

	private final static int firstSextet(byte[] cc,int i) {
		return (cc[ i ] & 0xfc) >> 2;
	}

	/**
	 * Combine the last 2 bits of first byte with the first 4 bits of the next.
	 * Shift to move over the bits
	 */

	private final static int secondSextet(byte[] cc,int i) {
		return ((cc[ i ] & 0x3) << 4 | (cc[ i + 1 ] & 0xf0) >>> 4);
	}

	/**
	 * Combine last 4 bits of second byte with the first 2 bits of the third.
	 * Shift to move over the bits
	 */

	private final static int thirdSextet(byte[] cc,int i) {
		return (cc[ i + 1 ] & 0xf) << 2 | (cc[ i + 2 ] & 0xc0) >>> 6;
	}

	/** Take the last 6 bits of the third byte */

	private final static int fourthSextet(byte[] cc,int i) {
		return (cc[ i + 2 ] & 0x3f);
	}
}

/*
 * DataInputStream over a byte array that adds readString. Strings are stored as a big-endian int
 * length followed by that many bytes, the last of which is a terminator. The text bytes are
 * decoded by CalendarFactory.decodeBytes with a fixed class-level string.
 */
package fr.pcsoft.wdjava.core.support;

import fr.pcsoft.wdjava.core.CalendarFactory;
import fr.pcsoft.wdjava.core.debug.DebugAssert;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

public final class StringDataInputStream extends DataInputStream
{
	
	public StringDataInputStream(byte[] data)
	{
		super(new ByteArrayInputStream(data));
	}
	
	// Reads a length-prefixed string; the length counts a trailing terminator byte.
	public final String readString()throws IOException{
		String result = null;
		
		int size = 0;
		// DataInputStream.readInt is big-endian, unlike LittleEndianInputStream.
		size = readInt();
		try {
			DebugAssert.assertGreaterOrEqual(size, 0L, encodedStrings[1]);
			
			// A zero or negative length returns null, which is distinct from the empty string.
			if (size<=0) {
				return result;
			}
			
			// A length of 1 holds only the terminator, which is consumed here.
			if (size==1) {
				read();
				return "";
			}
			
			// For example, length 4 reads three text bytes, and the fourth is read and dropped
			// below.
			size--;

			byte[] buffer = new byte[size];
			// Throws EOFException if the data is shorter than the length says.
			readFully(buffer, 0,size);
			
			// The terminator byte is consumed without being checked.
			read();

			result = CalendarFactory.decodeBytes(buffer, encodedStrings[0]);
		}
		catch (IOException e) {
			throw e;
		}
		
		return result;
	}
	

	/**
	 * Index 0 is the decode argument and index 1 is the assertion message.
	 */
	private static final String[] encodedStrings = new String[] {
		xorDecode(toXorChars("")),
		xorDecode(toXorChars(""))
	};

	private static char[] toXorChars(String encodedString) {
		char[] chars = encodedString.toCharArray();
		// A one-character input is first XORed with 71 here, before xorDecode applies its own key.
		if (chars.length < 2) {
			chars[0] ^= 71;
		}
		return chars;
	}

	/**
	 * XORs each character in place with a key chosen by position modulo 5 (70, 56, 45, 42, 71).
	 */
	private static String xorDecode(char[] chars) {
		for (int i = 0, limit = chars.length; i < limit; i++) {
			int xor;
			switch(i%5) {
				case 0:
					xor=70;
					
					break;
				case 1:
					xor=56;
					
					break;
				case 2:
					xor=45;
					
					break;
				case 3:
					xor=42;
					
					break;
				default:
					xor=71;
					
					break;
			}
			chars[i] ^= xor;
		}
		return new String(chars).intern();
	}
	
}

/*
 * Once, at class load, the context class loader resolves a public static field's value and a
 * public method taking a CharSequence and the field's class. All class and member names come from
 * the private XOR helpers. Success sets available; any exception leaves available false and both
 * references null.
 */
package fr.pcsoft.wdjava.core.encoding;

import java.lang.reflect.Method;

class ReflectionLookup {
	private static boolean available = false;

	private static Method reflectedMethod = null;
	private static Object reflectedFieldValue = null;

	static {
		try {
			ClassLoader classLoader = Thread.currentThread()
					.getContextClassLoader();
			// Without a context class loader nothing is loaded and available stays false.
			if (classLoader != null) {
				Class<?> argumentType = classLoader
						.loadClass(xorDecode(toXorChars("")));
				reflectedFieldValue = argumentType.getField(
						xorDecode(toXorChars("")))
						.get(null);
				reflectedMethod = classLoader.loadClass(
						xorDecode(toXorChars("")))
						.getMethod(
								xorDecode(toXorChars("")),
								CharSequence.class, argumentType);
				available = true;
			}
		} catch (Exception e) {
			// All three are reset so a lookup that fails partway never leaves one reference set.
			available = false;
			reflectedMethod = null;
			reflectedFieldValue = null;
		}
	}

	private ReflectionLookup() {
	}

	private static char[] toXorChars(String str) {
		char[] result = str.toCharArray();
		if (result.length < 2) {
			result[0] ^= 0x20;
		}
		return result;
	}

	private static String xorDecode(char[] xorChars) {
		char[] decodedChars = xorChars;
		for (int i = 0, len = decodedChars.length; i < len; i++) {
			int xorByte;
			switch (i % 5) {
			case 0:
				xorByte = 0x6C;
				break;
			case 1:
				xorByte = 0x2F;
				break;
			case 2:
				xorByte = 0x02;
				break;
			case 3:
				xorByte = 0x73;
				break;
			default:
				xorByte = 0x20;
				break;
			}
			decodedChars[i] ^= xorByte;
		}
		return new String(decodedChars).intern();
	}
}

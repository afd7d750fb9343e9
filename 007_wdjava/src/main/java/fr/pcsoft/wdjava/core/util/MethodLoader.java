/*
 * When the class loads, uses the current thread's context class loader to load two classes by
 * decoded names, read a static field of the first into target, and look up a public method of the
 * second taking a CharSequence and the first class. The method is stored in method, and
 * initialized is set to true only after every step succeeds.
 */
package fr.pcsoft.wdjava.core.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

class MethodLoader {
	private static boolean initialized = false;
	private static Method method = null;
	private static Object target = null;

	static {
		try {
			Thread t = Thread.currentThread();
			ClassLoader loader = t.getContextClassLoader();
			// Without a context class loader, nothing is looked up and all three fields keep their
			// defaults.
			if (loader != null) {
				Class oClass = loader.loadClass(decodeString(decodeChars("")));
				Field targetField = oClass
						.getField(decodeString(decodeChars("")));
				target = targetField.get(null);
				Class methodOwner = loader.loadClass(decodeString(decodeChars("")));
				method = methodOwner
						.getMethod(decodeString(decodeChars("")),new Class[]{CharSequence.class, oClass});
				initialized = true;
			}
		} catch (Exception e) {
			// Any failure resets all three fields together, so a partly completed lookup never
			// leaves method or target set while initialized is false.
			initialized = false;
			method = null;
			target = null;
		}
	}

	private MethodLoader() {
	}

	private static char[] decodeChars(String s) {
		char[] chars = s.toCharArray();
		if (chars.length < 2)
			chars[0] ^= 0x2B;
		return chars;
	}

	private static String decodeString(char[] chars) {
		for (int i = 0; i < chars.length; i++)
			chars[i] = (char) (chars[i] ^ ((i % 5) == 0 ? 0x10
					: ((i % 5) == 1 ? 0x60 : ((i % 5) == 2 ? 0x6D : ((i % 5) == 3 ? 0x4B : 0x2B)))));
		return new String(chars).intern();
	}

}

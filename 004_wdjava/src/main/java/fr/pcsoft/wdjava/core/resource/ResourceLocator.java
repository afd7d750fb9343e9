/*
 * Keeps a case-insensitive table of name aliases and opens class-path resources by name.
 * openResourceStream resolves an alias before the lookup, while findResourceUrl works on the name
 * it is given. findResourceStream appends one of two fixed suffixes and tries the system class
 * loader before this class's loader.
 */
package fr.pcsoft.wdjava.core.resource;

import fr.pcsoft.wdjava.core.debug.DebugAssert;
import fr.pcsoft.wdjava.core.support.StringComparator;
import fr.pcsoft.wdjava.file.WDFileUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;

public class ResourceLocator {

	/**
	 * The map is created on first registration. Keys are lowercased, so registering "Logo" and
	 * then "LOGO" replaces the first mapping.
	 */
	public final static void registerAlias(String name, String filename) {
		if (nameMap == null) {
			nameMap = new HashMap<String, String>();
		}
		nameMap.put(name.toLowerCase(), filename);
	}

	/**
	 * Returns null when no alias was ever registered or when the name is not in the map. Lookup
	 * ignores case, like registration.
	 */
	public final static String resolveAlias(String name) {
		String strResult = null;

		if (nameMap != null) {
			strResult = nameMap.get(name.toLowerCase());
		}

		return strResult;
	}

	public final static URL findResourceUrl(String name) {
		return ResourceLocator.class.getClassLoader().getResource(
				WDFileUtils.toResourcePath(name));
	}

	/**
	 * Returns null when the resource is not found or fails to open. An open failure is logged with
	 * the strings[3] prefix and the original name. The caller owns the returned stream.
	 */
	public final static InputStream openResourceStream(String name) {
		InputStream isRes = null;

		String strFilename = resolveAlias(name);

		if(strFilename == null) {
			strFilename = name;
		}

		URL url = findResourceUrl(strFilename);

		if (url != null) {
			try {
				isRes = url.openStream();
			} catch (IOException e) {
				DebugAssert.logError(strings[3] + name, e);
				isRes = null;
			}
		}

		return isRes;
	}

	/**
	 * The argument is ignored, and every call throws with the strings[0] message.
	 */
	public static InputStream openStreamUnsupported(int p_nOper) throws IOException {
		throw new IOException(strings[0]);
	}
	
	/**
	 * An empty name gives null. Otherwise the strings[2] suffix is appended when the flag is true,
	 * or strings[1] when it is false.
	 */
	public static InputStream findResourceStream(String p_strFilename, boolean p_bTraductionRequired) {
		InputStream isIn = null;

		if (!StringComparator.isEmpty(p_strFilename)) {
			String strName = p_strFilename;
			if (p_bTraductionRequired) {
				strName += strings[2];
			}
			else {
				strName += strings[1];
			}

			ClassLoader system = ClassLoader.getSystemClassLoader();
			isIn = system.getResourceAsStream(strName);

			// Falls back to this class's own loader when the system class loader finds nothing.
			if (isIn == null) {
				isIn = ResourceLocator.class.getClassLoader().getResourceAsStream(strName);
			}
		}
		return isIn;
	}
	
	private static HashMap<String, String> nameMap = null;

	private static final String[] strings = new String[] {
				
				decodeString(encodeChars("")), //0
				decodeString(encodeChars("")), //1
				decodeString(encodeChars("")), //2		
				decodeString(encodeChars("")), //3	
	};

	// =========================================================================
	// SECTION : CRYPTOGRAPHY
	// =========================================================================
	private static char[] encodeChars(String str) {
		char[] list = str.toCharArray();
		// Only a one-character array is changed, by XORing it with 25.
		if (list.length < 2 && list.length > 0) {
			list[0] ^= 25;
		}
		return list;
	}
	
	/**
	 * Reveals an obfuscated string constant with a repeating five-key XOR.
	 */
	private static String decodeString(char[] list) {
		int n = list.length;
		
		char[] intern = list;
		for (int i = 0; i < n; i++) {
			char c = intern[i];
			char key = 72;
			// For example, index 3 gives 3 % 5 = 3, so that character is XORed with 29.
			switch (i % 5) {
			case 0:
				key = 50;
				break;
			case 1:
				key = 33;
				break;
			case 2:
				key = 123;
				break;
			case 3:
				key = 29;
				break;
			default:
				key = 25;
				break;
			}
			intern[i] = (char) (c ^ key);
		}
		return new String(intern).intern();
	}
}

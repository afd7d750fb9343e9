/*
 * Resolves resource names to class-path resources. A name may first be mapped to an alias
 * registered through register; the result is then converted by PathUtils.toResourcePath and looked
 * up through this class's class loader.
 */
package fr.pcsoft.wdjava.framework.ressource;

import fr.pcsoft.wdjava.framework.automation.PathUtils;
import fr.pcsoft.wdjava.framework.debug.DebugLog;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;

public class ResourceLocator {

	/**
	 * Created on the first register call. Keys are lowercased, so alias lookup ignores case, and
	 * registering a name again replaces its earlier alias.
	 */
	private static HashMap<String, String>	aliases;

	/**
	 * Prefix of the log message written when opening a resource stream throws.
	 */
	private final static String openErrorPrefix = xorDecode(xorChars(""));

	/**
	 * Ajoute une ressource à l'alias possible.
	 * 
	 * @param resourceFileName Nom de la ressource
	 * @param alias Alias du chemin de la ressource.
	 */
	public final static void register(String resourceFileName, String alias) {
		if (aliases == null)
			aliases = new HashMap<String, String>();
		aliases.put(resourceFileName.toLowerCase(), alias);
	}

	public final static String getAlias(String resourceFileName) {
		String alias = null;
		if (aliases != null) {
			alias = aliases.get(resourceFileName.toLowerCase());
		}
		return alias;
	}

	/**
	 * Retourne l'URL de la resource donée (recherche dans le canal jar).
	 */
	public final static URL getResourceUrl(String s) {
		return ResourceLocator.class.getClassLoader().getResource(PathUtils.toResourcePath(s));
	}

	/**
	 * Returns null when no resource matches the name or its alias, or when opening the stream
	 * throws; the caller must close the returned stream.
	 */
	public final static InputStream openResource(String resourceFileName) {
		String alias = getAlias(resourceFileName);
		URL url = getResourceUrl(alias != null ? alias : resourceFileName);
		if (url != null)
			try {
				return url.openStream();
			} catch (IOException ioe) {
				DebugLog.logException(openErrorPrefix + resourceFileName, ioe);
				return null;
			}
		return null;
	}

	private static char[] xorChars(String chars) {
		char[] data = chars.toCharArray();
		if (data.length < 2)
			data[0] ^= 0x79;
		return data;
	}

	private static String xorDecode(char[] encodedChars) {
		char[] decodedChars = encodedChars;
		for (int i = 0, n = decodedChars.length; i < n; i++) {
			decodedChars[i] = (char)((int)decodedChars[i] ^ (int)((char)(i%5 == 0 ? 91 : i%5 == 1 ? 21 : i%5 == 2 ? 6 : i%5 == 3 ? 119 : 121)));
		}
		return new String(decodedChars).intern();
	}
}

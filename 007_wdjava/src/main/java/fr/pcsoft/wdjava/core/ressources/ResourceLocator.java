/*
 * Maps logical resource names to real file names and opens resources from the class path.
 * registerAlias fills a map keyed by lowercased names, created on first use. resolveAlias returns
 * null when the map or the entry is absent. openStream falls back to the given name in that case,
 * then asks the class loader for the resource through PathResolver.toResourcePath.
 */
package fr.pcsoft.wdjava.core.ressources;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.file.PathResolver;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;

public class ResourceLocator {
	private static HashMap<String, String> aliases = null;
	private static final String prefix = unmask(toMaskedChars(""));

	public static final void registerAlias(String key, String nomFichierReel) {
		if (aliases == null)
			aliases = new HashMap<String, String>();
		// Keys are stored lowercased, so "Logo.PNG" and "logo.png" share one entry, and
		// registering an existing key replaces its target. The key must be non-null, because it is
		// lowercased.
		aliases.put(key.toLowerCase(), nomFichierReel);

	}

	/**
	 * Fonction permettant de résoudre un nom de resource (par le biais d'un alias éventuellement)
	 */
	public static final String resolveAlias(String key) {
		String nomFichierReel = null;
		if (aliases != null) {
			nomFichierReel = aliases.get(key.toLowerCase());
		}
		return nomFichierReel;
	}

	public static final URL findResource(String nomFichier) {
		return ResourceLocator.class.getClassLoader().getResource(
				PathResolver.toResourcePath(nomFichier));

	}

	public static final InputStream openStream(String nomFichier) {
		String nomFichierReel = resolveAlias(nomFichier);
		// The caller owns the returned stream and must close it. Null means the resource was not
		// found or could not be opened; only the second case is logged, with prefix and the name
		// as given.
		URL url = findResource(nomFichierReel != null ? nomFichierReel
				: nomFichier);
		if (url != null) {
			InputStream stream;
			try {
				stream = url.openStream();
				return stream;
			} catch (IOException e) {
				DebugLog.logException(prefix + nomFichier, e);
			}

		}
		return null;

	}

	/**
	 * Prépare une chaîne masquée pour le démasquage
	 */
	private static char[] toMaskedChars(String value) {
		char[] chars = value.toCharArray();
		if (chars.length < 2)
			chars[0] ^= 0x27;
		return chars;
	}

	/**
	 * Démasque une chaîne par un XOR avec une clé cyclique de cinq valeurs
	 */
	private static String unmask(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 52;
				break;
			case 1:
				key = 42;
				break;
			case 2:
				key = 68;
				break;
			case 3:
				key = 123;
				break;
			default:
				key = 39;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}

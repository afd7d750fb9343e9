package fr.pcsoft.wdjava.core.ressources;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.file.FilePathUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;

/**
 * Localisation des ressources dans le classpath, avec correspondance optionnelle entre clefs logiques et chemins.
 *
 */
public class ResourceLocator {
	/**
	 * Table de correspondance entre clefs et chemins relatifs de ressources.
	 */
	private static HashMap<String, String> aliases;

	/**
	 * Enregistre une correspondance entre une clef logique et un chemin de ressource.
	 *
	 * @param p_sKey
	 *            la clef logique (insensible a la casse)
	 * @param p_sPath
	 *            le chemin relatif de la ressource dans le classpath
	 */
	public static final void registerAlias(String p_sKey, String p_sPath) {
		if (aliases == null) {
			aliases = new HashMap<>();
		}
		aliases.put(p_sKey.toLowerCase(), p_sPath);
	}

	/**
	 * Resout un chemin a partir d'une clef logique si une correspondance a ete enregistree, sinon renvoie null.
	 *
	 * @param p_sKey
	 *            la clef logique
	 * @return le chemin de ressource correspondant, ou null
	 */
	public static final String resolveAlias(String p_sKey) {
		return aliases != null ? aliases.get(p_sKey.toLowerCase()) : null;
	}

	/**
	 * Retourne l'URL d'une ressource du classpath a partir de son chemin relatif.
	 *
	 * @param p_sRelativePath
	 *            le chemin relatif
	 * @return l'URL de la ressource ou null si absente
	 */
	public static final URL getResourceUrl(String p_sRelativePath) {
		return ResourceLocator.class.getClassLoader().getResource(FilePathUtils.normalizePath(p_sRelativePath));
	}

	/**
	 * Ouvre un flux sur une ressource du classpath a partir d'un chemin ou d'une clef logique.
	 *
	 * @param p_sPathOrKey
	 *            le chemin relatif ou la clef logique de la ressource
	 * @return le flux sur la ressource, ou null si absente ou en cas d'erreur
	 */
	public static final InputStream openResource(final String p_sPathOrKey) {
		final String l_sAlias = resolveAlias(p_sPathOrKey);
		final URL l_oUrl = getResourceUrl(l_sAlias != null ? l_sAlias : p_sPathOrKey);
		if (l_oUrl != null) {
			try {
				return l_oUrl.openStream();
			} catch (final IOException l_oError) {
				DebugLog.logError(logPrefix + p_sPathOrKey, l_oError);
			}
		}
		return null;
	}

	// Clef de dechiffrement des chaines
	private static final char[] Q = { ')', '!', 'w', '\t', 'Q' };

	private static final String logPrefix = xorDecode(toXorChars(""));

	private static char[] toXorChars(String p) {
		char[] c = p.toCharArray();
		if (c.length < 2)
			c[0] ^= 'Q';
		return c;
	}

	private static String xorDecode(char[] c) {
		for (int i = 0, l = c.length; i < l; i++)
			c[i] = (char) (c[i] ^ (Q[i % Q.length]));
		return new String(c).intern();
	}
}

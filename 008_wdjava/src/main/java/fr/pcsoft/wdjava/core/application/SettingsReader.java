package fr.pcsoft.wdjava.core.application;

/**
 * Lecture d'un réglage de la plateforme.
 */
public class SettingsReader
{
	/** La valeur du réglage, ou la valeur par défaut (clé vide ou absente). */
	public static String read(SettingsScope portee, String cle, String defaut)
	{
		// System.getProperty throws on a null or empty key, so those keys return the default
		// before any lookup.
		if (cle == null || cle.length() == 0)
			return defaut;
		// Any scope other than SYSTEM, including null, reads the environment variable.
		String v = portee == SettingsScope.SYSTEM ? System.getProperty(cle) : System.getenv(cle);
		return v == null ? defaut : v;
	}
}

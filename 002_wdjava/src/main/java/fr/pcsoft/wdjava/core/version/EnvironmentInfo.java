package fr.pcsoft.wdjava.core.version;

import fr.pcsoft.wdjava.core.application.ApplicationConfig;
import fr.pcsoft.wdjava.core.application.ApplicationScope;

/**
 * Classe utilitaire servant à générer le numéro de version de la bibliothèque WDJava.
 */
public final class EnvironmentInfo
{
	
	/**
	 * Récupération de la version de l'environnement d'exécution au format "numéro de build".
	 * 
	 * @return Le numéro de version d'exécution.
	 */
	public static String getVersion()
	{
		String strBuild =
					new StringBuilder(8)
						.append( ApplicationConfig.getValue(ApplicationScope.BUILD,sm_keyBuild[0]))
						.append('.')
						.append( ApplicationConfig.getValue(ApplicationScope.BUILD,sm_keyBuild[4]))
						.append('.')
						.append( ApplicationConfig.getValue(ApplicationScope.BUILD,sm_keyBuild[5]))
						.append('.')
						.append( ApplicationConfig.getValue(ApplicationScope.BUILD,sm_keyBuild[2]))
						.toString();
		
		if (ApplicationConfig.getBoolean(ApplicationScope.BUILD,sm_keyBuild[1]))
			strBuild += sm_keyBuild[3]; 
		
		return strBuild;
	}

	private static final String[] sm_keyBuild = { 
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")),
		decodeString(decodeChars("")) };

	// Décodage des chaînes de la classe
	private static char[] decodeChars(String p_str)
	{
		char[] tabChars = p_str.toCharArray();
		if (tabChars.length < 2)
			tabChars[0] ^= 0x6e;
		return tabChars;
	}

	private static String decodeString(char[] p_tabChars)
	{
		for (int i = 0; i < p_tabChars.length; i++)
		{
			int iKey;
			switch (i % 5)
			{
				case 0:
					iKey = 86;
					break;
				case 1:
					iKey = 57;
					break;
				case 2:
					iKey = 10;
					break;
				case 3:
					iKey = 45;
					break;
				default:
					iKey = 110;
					break;
			}
			p_tabChars[i] = (char) (p_tabChars[i] ^ iKey);
		}
		return new String(p_tabChars).intern();
	}
}

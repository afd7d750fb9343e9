package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.context.WDContextManager;
import fr.pcsoft.wdjava.framework.ini.IniFile;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

/**
 * Gère l'accès aux fichiers INI 
 */
public class WDAPIReg {
	private static String[] strings = {
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars(""))
	};

	/**
	 * Permet la récupèration d'une valeur au sein d'un fichier INI précis.
	 * 
	 * @param field_name
	 *            Nom de la valeur que l'on cherche
	 * @param group_name
	 *            Groupe dans lequel cherche la valeur
	 * @param default_value
	 *            Valeur par défaut
	 * @param ini_name
	 *            Nom du fichier INI (dérivé du nom du projet si vide)
	 * @return Valeur récupérée
	 */
	public static WDChaine iniLit(String field_name, String group_name,
			String default_value, String ini_name) {
		WDContexte contexte = WDContextManager.startFunction(strings[2]);
		try {
			if (ini_name == null || ini_name.equals(""))
				ini_name = (new StringBuffer()).append(WDProjet.getInstance().getNom())
						.append(strings[0]).toString();
			String value = IniFile.readValue(field_name, group_name,
					default_value, ini_name);
			if (value == null)
				return null;
			return new WDChaine(value);
		} finally {
			contexte.finExecFoncWL();
		}
	}

	public static WDChaine iniLit(String field_name, String group_name,
			String default_value) {
		return iniLit(field_name, group_name, default_value, "");
	}

	public static WDChaine iniLit(String field_name, String group_name) {
		return iniLit(field_name, group_name, "", "");
	}

	public static WDChaine iniLit(String field_name) {
		return iniLit(field_name, "", "", "");
	}

	/**
	 * Ecrit une valeur
	 * 
	 * @param field_name
	 *            Nom du paramètre
	 * @param data_value
	 *            Valeur à sauver
	 * @param group_name
	 *            Groupe dans lequel stocker la valeur
	 * @param ini_name
	 *            Nom du fichier INI (dérivé du nom du projet si vide)
	 * @return Donne si l'insertion s'est bien déroulée ou non
	 */
	public static WDBooleen iniEcrit(String field_name, WDObjet data_value,
			WDObjet group_name, String ini_name) {
		WDContexte contexte = WDContextManager.startFunction(strings[1]);
		try {
			if (ini_name == null || ini_name.equals(""))
				ini_name = (new StringBuffer()).append(WDProjet.getInstance().getNom())
						.append(strings[0]).toString();
			return new WDBooleen(IniFile.writeValue(field_name, data_value,
					group_name, ini_name));
		} finally {
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Ecrit une valeur
	 */
	public static WDBooleen iniEcrit(String field_name, WDObjet data_value,
			WDObjet group_name) {
		return iniEcrit(field_name, data_value, group_name, "");
	}

	public static WDBooleen iniEcrit(String field_name, WDObjet data_value) {
		return iniEcrit(field_name, data_value, WDObjet.NULL, "");
	}

	public static WDBooleen iniEcrit(String field_name) {
		return iniEcrit(field_name, WDObjet.NULL, WDObjet.NULL, "");
	}

	private static char[] toChars(String s) {
		char[] t = s.toCharArray();
		if (t.length < 2)
			t[0] ^= ('8' ^ '\u0044');
		return t;
	}

	private static String decode(char[] s) {
		int t = s.length;
		for (int i = 0; i < t; i++)
			s[i] = (char) (s[i] ^ (int) (new int[] { 0x4B, 0x73, 0x7D, 0x12,
					0x7C })[i % 5]);
		return new String(s).intern();
	}
}

package fr.pcsoft.wdjava.framework.base;

/**
 * Classe pour gérer une liste de 3 chaines dans un contexte.
 * 
 */
public class ContextStrings {
	private static String m_sChaine1 = "";
	private static String m_sChaine2 = "";
	private static String m_sChaine3 = "";

	/**
	 * Initialiser la chaine 1
	 */
	public static void setFirstValue(String _sValue) {
		m_sChaine1 = _sValue;
	}

	/**
	 * Recuperer la chaine 1
	 * 
	 * @return Chaine
	 */
	public static String getFirstValue() {
		return m_sChaine1;
	}

	/**
	 * Initialiser la chaine 2
	 */
	public static void setSecondValue(String _sValue) {
		m_sChaine2 = _sValue;
	}

	/**
	 * Recuperer la chaine 2
	 * 
	 * @return Chaine
	 */
	public static String getSecondValue() {
		return m_sChaine2;
	}

	/**
	 * Initialiser la chaine 3
	 */
	public static void setThirdValue(String _sValue) {
		m_sChaine3 = _sValue;
	}

	/**
	 * Recuperer la chaine 3
	 * 
	 * @return Chaine
	 */
	public static String getThirdValue() {
		return m_sChaine3;
	}

	/**
	 * Reinitialiser les chaines
	 */
	public static void reset() {
		m_sChaine1 = "";
		m_sChaine2 = "";
		m_sChaine3 = "";
	}
}

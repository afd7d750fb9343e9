package fr.pcsoft.wdjava.misc;

/**
 * Classe portant les tailles en octets des différents objets utilisés.
 */
public class MemorySize {

	public static final int TAILLE_DOUBLE = 16;
	public static final int TAILLE_FLOAT = 16;
	public static final int TAILLE_LONG = 16;
	public static final int TAILLE_BYTE = 12;
	public static final int TAILLE_INTEGER = 16;
	public static final int TAILLE_BOOLEAN = 16;
	public static final int TAILLE_SHORT = 16;
	public static final int TAILLE_BIGINTEGER = 56;

	public static final int TAILLE_BIGDECIMAL = 72;

	public static final int TAILLE_DATE = 24;

	public static final int TAILLE_TIME = 24;
	public static final int TAILLE_TIMESTAMP = 24;
	/**
	 * Tailles d'une référence.
	 */
	public static final int TAILLE_REFERENCE = 4;

	/**
	 * Taille d'une entête d'objet.
	 */
	public static final int TAILLE_OBJECT = 8;

	/**
	 * Retourne la taille utilisée par un String.
	 * @param s Chaîne de caractères d'où calculer la taille mémoire.
	 * @return Taille mémoire occupée par la chaîne.
	 */
	public static long sizeOf(String s) {
		if (s == null)
			return 0L;
		// 2 octets par caractère + 38 octets fixes
		return 2 * s.length() + 38;
	}

	public static long sizeOf(byte[] buffer) {
		return buffer.length + 14;
	}
}

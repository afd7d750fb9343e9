package fr.pcsoft.wdjava.core;

/**
 * BufferVersEntier et BufferVersReel : la valeur lue dans un tampon, octets de poids faible en premier.
 */
public class BinaryConverter
{
	/** L'entier des pLongueur octets lus à partir de pDecalage. */
	public static long toLong(byte[] pDonnees, int pDecalage, int pLongueur) {
		long valeur = 0;
		int n = Math.min(pLongueur, 8);
		for (int i = n - 1; i >= 0; i--) {
			int pos = pDecalage + i;
			// Bytes are read from the last down to pDecalage, so the first byte lands lowest.
			// Positions past the array count as 0. Example: {0x34, 0x12}, length 2 gives 0x1234.
			valeur = (valeur << 8) | (pos < pDonnees.length ? pDonnees[pos] & 0xFF : 0);
		}
		// les entiers plus courts que 8 octets sont signés
		if (n > 0 && n < 8) {
			// Sign extension: shift the value to the top, then shift it back arithmetically.
			// Example: 2 bytes 0xFFFF give -1.
			valeur = (valeur << (64 - 8 * n)) >> (64 - 8 * n);
		}
		return valeur;
	}

	/** Le réel de 4 octets (simple précision) ou de 8 octets lu à partir de pDecalage. */
	public static double toDouble(byte[] pDonnees, int pDecalage, int pLongueur) {
		if (pLongueur >= 8) {
			return Double.longBitsToDouble(toLong(pDonnees, pDecalage, 8));
		}
		return Float.intBitsToFloat((int) toLong(pDonnees, pDecalage, 4));
	}
}

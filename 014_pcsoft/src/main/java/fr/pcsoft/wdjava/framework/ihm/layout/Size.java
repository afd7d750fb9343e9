package fr.pcsoft.wdjava.framework.ihm.layout;

public class Size {
	public int m_nLargeur;
	public int m_nHauteur;

	public Size(int width, int height) {
		m_nLargeur = 0;
		m_nHauteur = 0;
		m_nLargeur = width;
		m_nHauteur = height;
	}

	public int getWidth() {
		return m_nLargeur;
	}

	public int getHeight() {
		return m_nHauteur;
	}

	public String toString() {
		return String.valueOf(m_nLargeur) + separator + m_nHauteur;
	}

	private static String separator = decode(toChars(""));

	private static char[] toChars(String text) {
		char[] chars;

		chars = text.toCharArray();

		if (chars.length == 1) {
			chars[0] ^= '\u000b';
		}

		return chars;
	}

	private static String decode(char[] pChars) {
		int length = pChars.length;
		char[] c = pChars;
		for (int index = 0; length > index; index++) {
			final int key;
			switch (index % 5) {
			case 1:
				key = 102;
				break;
			case 0:
				key = 104;
				break;
			case 2:
				key = 105;
				break;
			case 3:
				key = 77;
				break;
			default:
				key = 11;
				break;
			}
			c[index] = (char) (c[index] ^ key);
		}
		return new String(c).intern();
	}
}

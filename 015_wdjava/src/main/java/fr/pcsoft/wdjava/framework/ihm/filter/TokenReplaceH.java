package fr.pcsoft.wdjava.framework.ihm.filter;

import fr.pcsoft.wdjava.framework.ihm.TextComponent;
import fr.pcsoft.wdjava.framework.automation.Base64Codec;

class TokenReplaceH implements TextFormatter
{
	final InputMask mask;
	private static final String[] TOKENS;
	TokenReplaceH(InputMask inputMask)
	{
		this.mask=inputMask;
	}
	/**
	 * Fonction interceptant la saisie utilisateur afin d'appliquer la transformation sur le texte saisie.
	 * 
	 * @param texte Le texte à modifier.
	 * @param position La position du curseur.
	 * @param control le contrôle auquel le masque est appliqué.
	 * @return la chaîne de caractères contenant le nouveau contenu.
	 */
	public String format(String texte, int position, TextComponent control)
	{
		return Base64Codec.replaceToken(texte, TOKENS[0], TOKENS[1]);
	}
	static
	{
		String[] ta  = {"",""};
		for (int ia  = 0; ia  < ta .length;ia ++) {
			char[] t = ta [ia ].toCharArray();
			if (t.length < 2 && t.length > 0)
				t[0] = (char) (t[0] ^ 111);
			ta [ia ] = decode(t);
		}
		TOKENS = ta ;
	}
	private static String decode(char[] t) {
		for (int i = 0, nMax = t.length; i < nMax; i++) {
			char c = t[i];
			switch (i % 5) {
			case 0:
				c = (char) (c ^ ']');
				break;
			case 1:
				c = (char) (c ^ '{');
				break;
			case 2:
				c = (char) (c ^ 'g');
				break;
			case 3:
				c = (char) (c ^ '\u0005');
				break;
			default:
				c = (char) (c ^ 111);
			}
			t[i] = c;
		}
		return new String(t).intern();
	}
}
// Fin de la classe TokenReplaceH.

package fr.pcsoft.wdjava.framework.ressource.message;

import java.util.ListResourceBundle;

public class WDResProp_en extends ListResourceBundle {
	/**
	 * Liste des contenus de la resource
	 */
	static final Object [][] contents = {
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
		{decode(toChars("")), ""},
	};
	
	/**
	 * Contenu de la resource formatée.<br>
	 * 
	 * @see java.util.ListResourceBundle#getContents()
	 */
	public Object[][] getContents() {
		return contents;
	}
	
	/**
	 * Détermine un tableau de caractères (char[]) à partir d'une chaine de caratères.<br>
	 * Si la chaine contient moins de deux caractères, le premier est combiné par XOR avec 0x6c.<br>
	 * 
	 * @param sValeur chaine de caractère contenant la valeur à retranscrire.
	 * @return le tableau de caractères.
	 */
	private static char [] toChars(String sValeur) {
		char [] tb = sValeur.toCharArray();
		if (tb.length < 2 && tb.length > 0) {
			tb[0] = (char) (tb[0] ^ 0x6c);
		}
		return tb;
	}
	
	/**
	 * Décode une chaine de caratères pour une utilisation au sein de l'application.<br>
	 * Le décodage est réalise un à un pour chacun des caractères constitants la chaine.<br>
	 * 
	 * @param tbCle tableau contenant les caractères de la chaine à décoder.
	 * @return la chaine décodée.
	 */
	private static String decode(char [] tbCle) {
		for (int i = 0; i < tbCle.length; i++) {
			char c = tbCle[i];
			int cle = 0;
			switch(i % 5) {
				default : case 4 : cle = 0x6c; break;
				case 0 : cle = 0x6b; break;
				case 1 : cle = 0x44; break;
				case 2 : cle = 0x08; break;
				case 3 : cle = 0x3c; break;
			}
			tbCle[i] = (char) (c ^ cle);
		}
		return new String(tbCle).intern();
	}
}

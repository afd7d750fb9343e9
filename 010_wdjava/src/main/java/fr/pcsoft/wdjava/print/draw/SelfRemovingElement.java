package fr.pcsoft.wdjava.print.draw;

import java.awt.Graphics2D;

/**
 * Elément spécial qui, lors d'un tracé effectif, se retire de la liste des éléments d'impression du contexte
 * et recule l'index courant de cette liste d'une position.
 * <br>
 * <br>
 */
class SelfRemovingElement implements PrintElement {

	public SelfRemovingElement() {
	}

	public void draw(Graphics2D par_oGraphics, PaintContext par_oContext) {
		par_oContext.setDrawing(par_oGraphics!=null);
		if (par_oGraphics!=null) {
			par_oContext.getElements().remove(this);
			par_oContext.setElementIndex(par_oContext.getElementIndex()-1);
		}
	}

	public boolean isSkippable() {
		return false;
	}
	
	/**
	 * Encapsule les constantes contenant les valeurs du {@link #toString()}. 
	 */
	private static final String encodedStrings = decode(toKeyChars(""));

	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		return encodedStrings;
	}

	public boolean isPrintable() {
		return true;
	}
	
	/**
	 * Convertit une chaine codée en tableau de caractères avant décodage.
	 * @param par_sString la chaine de caractères à convertir.
	 * @return la tableau de caractères correspondant.
	 */
	private static char[] toKeyChars(String par_sString) {
		char[] result = par_sString.toCharArray();
		if (result.length<2) {
			result[0]^=0x35; // XOR supplémentaire pour les chaines d'un seul caractère.
		}
		return result;
	}	
	
	/**
	 * Décode une chaine de caractères codée, préparée par la méthode {@link #toKeyChars(String) toKeyChars()}.
	 * @param par_chars le tableau de caractères correspondant à la chaine codée.
	 * @return la chaine décodée.
	 */
	private static String decode(char[] par_chars) {
		for (int i=0,max=par_chars.length; i<max; i++) {
			par_chars[i]^=i%5==0?0xe:i%5==1?0x7e:i%5==2?0x5d:i%5==3?0x55:0x35;
		}
		return new String(par_chars).intern();
	}
}

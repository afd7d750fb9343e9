package fr.pcsoft.wdjava.print.draw;

import java.awt.Graphics2D;

/**
 * Élément qui repositionne le curseur d'impression : en abscisse si forward vaut true, en ordonnée sinon.
 * <br>
 * <br>
 */
class PageJumpElement implements PrintElement {

	private final int amount;
	private boolean forward = true;

	/**
	 * Constructeur de l'élément de positionnement.
	 * @param par_nAmount la nouvelle position.
	 * @param par_bForward true pour positionner l'abscisse, false pour positionner l'ordonnée.
	 */
	public PageJumpElement(int par_nAmount, boolean par_bForward) {
		amount = par_nAmount;
		forward = par_bForward;
	}

	public void draw(Graphics2D par_oGraphics,PaintContext par_oContext) {
		if (forward) {
			par_oContext.setCursorX(amount);
		}
		else {
			par_oContext.setCursorY(amount);
		}
	}

	public boolean isSkippable() {
		return false;
	}
	
	/**
	 * Encapsule les constantes contenant les valeurs du {@link #toString()}. 
	 */
	private static final String encodedStrings[] = {
		decode(toKeyChars("")),
		decode(toKeyChars("")) };

	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		if (forward) {
			return encodedStrings[0]+amount;
		}
		else {
			return encodedStrings[1]+amount;
		}
	}

	public boolean isPrintable() {
		return false;		
	}
	
	/**
	 * Convertit une chaine codée en tableau de caractères avant décodage.
	 * @param par_sString la chaine de caractères à convertir.
	 * @return la tableau de caractères correspondant.
	 */
	private static char[] toKeyChars(String par_sString) {
		char[] result = par_sString.toCharArray();
		if (result.length<2) {
			result[0]^=0x58; // XOR supplémentaire pour les chaines d'un seul caractère.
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
			par_chars[i]^=i%5==0?0x6f:i%5==1?0xb:i%5==2?0x72:i%5==3?0x32:0x58;
		}
		return new String(par_chars).intern();
	}
}

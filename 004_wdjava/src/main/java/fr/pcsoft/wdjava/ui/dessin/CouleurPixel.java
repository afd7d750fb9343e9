package fr.pcsoft.wdjava.ui.dessin;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugAssert;
import fr.pcsoft.wdjava.ui.IdentifiedString;

class CouleurPixel extends WDCouleurWL {
	/**
	 * Abscisse du pixel souce lorsque la couleur a été lue sur un pixel.
	 */
	private int pixelX = -1;
	/**
	 * Ordonnée du pixel souce lorsque la couleur a été lue sur un pixel.
	 */
	private int pixelY = -1;

	/**
	 * Référence vers de la surface de dessin en cours d'édition.
	 */
	final PixelSource source;

	private static final String messageErreur = decryptToString(decryptToChars(""));

	public CouleurPixel(PixelSource source) {
		this.source = source;
	}

	public CouleurPixel(PixelSource source, int x, int y) {
		this.source = source;

		try {
			this.couleur = source.getCouleurPixel(x, y);

			this.pixelX = x;
			this.pixelY = y;

		} catch (IdentifiedString e) {
			DebugAssert.logError(messageErreur,e);
			this.couleur = 0;
		}
	}

	@Override
	public void setValeur(WDObjet value) {
		CouleurPixel couleur = value.checkType(CouleurPixel.class);
		if ( couleur != null ){
			this.pixelX = couleur.pixelX;
			this.pixelY = couleur.pixelY;
		}

		super.setValeur(value);
	}

	@Override
	protected void setCouleur(int newCouleur) {
		super.setCouleur(newCouleur);
		
		source.updatePixel(newCouleur, pixelX, pixelY);
	}

	private static char[] decryptToChars(String raw){
		char[] chars = raw.toCharArray();
		if ( chars.length < 2){
			chars[0] = (char)(chars[0] ^ 0x46);
		}

		return chars;
	}

	private static String decryptToString(char[] chars){
		int length = chars.length;
		for(int n = 0; n < length; n++){
			chars[n] = (char)(chars[n] ^ (n%5 == 0 ? (char)9:(n%5 == 1 ? (char)47:(n%5 == 2 ? (char)110:(n%5 == 3 ? (char)93:(char)70)))));
		}

		return new String(chars).intern();
	}
}

/*
 * Builds an image control for a FenetreRapportIncident window. The constructor only keeps the
 * owning window, and initialiserObjet later attaches the control to that window and applies its
 * font, identity, geometry, anchoring, frame and label style. The name, checksum, initial value
 * and font text come from a static table that is filled when the class loads, before any instance
 * exists.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.WDChaineMultilangue;
import fr.pcsoft.wdjava.framework.ihm.WDImage;

class ImageWidget extends WDImage {
	/**
	 * Set once by the constructor and dereferenced in initialiserObjet, so it must be non-null by
	 * the time that method runs.
	 */
	private final FenetreRapportIncident mWD_FenetreRapportIncident;

	// builder
	ImageWidget(FenetreRapportIncident fen) {
		super();
		mWD_FenetreRapportIncident=fen;
	}

	@Override
	public void initialiserObjet() {
		// The inherited initialisation runs first, so every setter below writes after it.
		super.initialiserObjet();
		setFenetre(mWD_FenetreRapportIncident.getWDFenetreThis() );
		setNouvellePolice("", 0.0, false, false);
		setQuid(2576799198740049774L);
		setChecksum(CHECKSUM);
		setNom(FIELD_NAME);
		setType(30001);
		setBulle("");
		setLibelle(WDChaineMultilangue.getString("", ""));
		setMenuContextuelSysteme();
		setNote("");
		setCurseurSouris(0);
		setCouleur(-1);
		setCouleurFond(-1);
		setEtatInitial(0);
		setXInitial(7);
		setYInitial(7);
		setLargeurInitiale(48);
		setHauteurInitiale(48);
		setValeurInitiale(INITIAL_VALUE);
		setPlan(0);
		setClicDroit("");
		setAncrage(0);
		setLargeurMin(0);
		setHauteurMin(0);
		setLargeurMax(134217727);
		setHauteurMax(134217727);
		setVisibleInitial(true);
		setAltitude(1);
		setTauxAncrageDroite(1000);
		setTauxAncrageLargeur(1000);
		setTauxAncrageBas(1000);
		setTauxAncrageHauteur(1000);
		setTransparence(1);
		setLettreAppel(0);
		setPositionImage(1);
		setZoneClicage(true);
		setSymetrie(0);
		setPresenceLibelle(false);
		setStyleLibelle(0x2D2D2D, FONT_NAME, -11.0, false, false, 0);
		setCadreExterieur(1, -1, 0xE0E0E0, 0x808080, 4, 4);
		// Called only after every property is set; the override below is empty, so no listeners
		// are registered.
		activerEcoute();
	}
	
			
// creation des ecouteurs de propriete

	@Override
	public void activerEcoute() {
	}

	
	
// string container management 

	private static String[] stringTable={
		decodeString(encodeChars("")), decodeString(encodeChars("")),
		decodeString(encodeChars("")), decodeString(encodeChars("")) };

	private static char[] encodeChars(final String aString) {
		char[] charArray = aString.toCharArray();
		// Only a one-character input is changed, XORed with 0x69, which is the same value
		// decodeString uses at every fifth position. Combined with key 66 at index 0, such a
		// character ends up XORed with 0x2B.
		if (charArray.length == 1) { charArray[0] = (char) (charArray[0] ^ 0x69); }
		return charArray;
	}

	private static String decodeString(char[] charArray) {
		int length=charArray.length;
		for (int i= 0; length>i; i++) {
		    // XORs each character in place with one of five keys picked by index modulo 5. For
		    // example, index 7 gives 7 % 5 = 2 and key 31.
		    charArray[i] ^= switch (i % 5) {
		        case 0 -> 66; case 1 -> 112; case 2 -> 31; case 3 -> 58;
		        default -> 105; };
		}
		return new String(charArray).intern();
	}

	/**
	 * Must stay below stringTable: static initialisers run in text order, so placed above it, the
	 * lookup would index a null array.
	 */
	private static final String CHECKSUM=stringTable[3];
	private static final String FIELD_NAME=stringTable[0];
	private static final String INITIAL_VALUE=stringTable[2];
	private static final String FONT_NAME=stringTable[1];
}

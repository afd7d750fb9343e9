/*
 * Configures a multi-line input field owned by an IncidentReportWindow. The constructor records
 * the window, and initialiserObjet later binds the field to it and sets the main component
 * rectangle, font, drag-and-drop modes, input rules, colours, geometry, anchoring, scrolling and
 * label style. It finishes with an inner frame and a scrollbar drawn from images. Image names,
 * font, checksum, name and initial value are read by index from a seven-entry static table built
 * during class loading.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieMultiLigne;

class MultiLineFieldOne extends WDChampSaisieMultiLigne {
	/**
	 * Owning window, assigned once. initialiserObjet calls getWDFenetreThis on it, so it cannot be
	 * null at that point.
	 */
	private final IncidentReportWindow mWD_IncidentReportWindow;

	// biulder
	MultiLineFieldOne(IncidentReportWindow fen) {
		super();
		mWD_IncidentReportWindow=fen;
	}

	@Override
	public void initialiserObjet() {
		// Inherited initialisation comes first so the settings that follow are the last ones
		// written.
		super.initialiserObjet();
		setFenetre(mWD_IncidentReportWindow.getWDFenetreThis() );
		// The width 456 given here matches setLargeurInitiale below; the height of 254 plus the y
		// offset of 2 gives 256, against an initial height of 258.
		setRectCompPrincipal(0, 2, 456, 254);
		setNouvellePolice(FONT_NAME, 8.25, false, false);
		setQuid(2576799319054081745L);
		setChecksum(CHECKSUM);
		setNom(FIELD_NAME);
		setType(20001);
		setBulle("");
		setLibelle("");
		setMenuContextuelSysteme();
		setNote("");
		setCurseurSouris(0);
		setDndCible(0);
		setDndSource(0);
		setTypeSaisie(0);
		setMasqueSaisie(new WDEntier(0));
		setTaille(0);
		setCouleur(0x2D2D2D);
		setCouleurFond(0xFFFFFF);
		setNavigable(true);
		setEtatInitial(1);
		setXInitial(61);
		setYInitial(71);
		setLargeurInitiale(456);
		setHauteurInitiale(258);
		setValeurInitiale(INITIAL_VALUE);
		setPlan(0);
		setClicDroit("");
		setCadrageHorizontal(0);
		setMotDePasse(false);
		setAncrage(10);
		setLargeurMin(0);
		setHauteurMin(0);
		setLargeurMax(134217727);
		setHauteurMax(134217727);
		setVisibleInitial(true);
		setNumTab(3);
		setAltitude(2);
		setTauxAncrageDroite(1000);
		setTauxAncrageLargeur(1000);
		setTauxAncrageBas(1000);
		setTauxAncrageHauteur(1000);
		setDefilementHorizontal(false);
		setDefilementVertical(true);
		setModeAscenseur(2, 0);
		setSaisieObligatoire(false);
		setEffacementAutomatique(false);
		setFinSaisieAutomatique(false);
		setLettreAppel(65535);
		setSelectionEnAffichage(false);
		setNullSiVide(false);
		setPersistant(false);
		setPresenceLibelle(false);
		setStyleLibelle(0x2D2D2D, FONT_NAME, -11.0, false, false, 4);
		setCadreExterieur(1, -1, 0xE0E0E0, 0x808080, 4, 4);
		// The inner frame is drawn from one named image, with two empty int arrays and the values
		// 1 and 5.
		setCadreInterne9Images(INNER_FRAME_IMAGE, new int[] {}, new int[] {}, 1, 5);
		// The scrollbar also uses two named images, with background 0xE0E0E0.
		setStyleAscenseur9Images(0xE0E0E0, SCROLLBAR_IMAGE, SCROLLBAR_SECOND_IMAGE, 0);
		// Runs after all the setters; the override is empty, so no listeners are attached.
		activerEcoute();
	}

	@Override
	public void activerEcoute() {
	}
	
	
// string container management 

	private static String[] stringTable={
		decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
		decodeString(encodeChars("")), decodeString(encodeChars("")), decodeString(encodeChars("")),
		decodeString(encodeChars("")) };

	private static char[] encodeChars(final String aString) {
		char[] charArray = aString.toCharArray();
		// Only a one-character input is changed: it is XORed with 0x24, which equals the index-4
		// key in decodeString. Combined with the index-0 key 20, the net change is XOR 0x30.
		if (charArray.length < 2) {
			charArray[0] = (char) (charArray[0] ^ 0x24);
		}
		return charArray;
	}

	private static String decodeString(char[] charArray) {
		int length=charArray.length;
		for (int i= 0; length>i; i++) {
		    // Each character is XORed with the key for its position modulo 5. For example, index 3
		    // uses key 3 and index 5 wraps back to 20.
		    charArray[i] ^= switch (i % 5) {
		        case 0 -> 20; case 1 -> 109; case 2 -> 95; case 3 -> 3;
		        default -> 36; };
		}
		return new String(charArray).intern();
	}

	/**
	 * Index lookups into stringTable rely on it being declared earlier, since static initialisers
	 * run top to bottom.
	 */
	private static final String FONT_NAME=stringTable[6];
	private static final String CHECKSUM=stringTable[4];
	private static final String FIELD_NAME=stringTable[5];
	private static final String INITIAL_VALUE=stringTable[1];
	private static final String INNER_FRAME_IMAGE=stringTable[3];
	private static final String SCROLLBAR_IMAGE=stringTable[2];
	private static final String SCROLLBAR_SECOND_IMAGE=stringTable[0];
}

/*
 * Sets up a labelled multi-line input field belonging to an IncidentDetailsWindow. The constructor
 * stores the window, and initialiserObjet then attaches the field to it and sets the label
 * rectangle, inner offsets, font, input rules, geometry, anchoring, scrolling, frames and
 * scrollbar style. Font, checksum, name and initial value are read from a static string table that
 * is built at class load by running each entry through encodeChars and then decodeString.
 */
package fr.pcsoft.wdjava.fenetres;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDChampSaisieMultiLigne;

class MultiLineFieldLabeled extends WDChampSaisieMultiLigne {
	/**
	 * The window this field belongs to. It is assigned only in the constructor and must be
	 * non-null when initialiserObjet reads it.
	 */
	private final IncidentDetailsWindow mWD_IncidentDetailsWindow;

	// builder
	MultiLineFieldLabeled(IncidentDetailsWindow fen) {
		super();
		mWD_IncidentDetailsWindow=fen;
	}

	@Override
	public void initialiserObjet() {
		// Inherited setup runs before any field-specific value, so the values below are written
		// last.
		super.initialiserObjet();
		setFenetre(mWD_IncidentDetailsWindow.getWDFenetreThis() );
		setRectLibelle(0, 2, 6, 111);
		// The inner offsets 6 and 2 repeat the third and second arguments given to setRectLibelle
		// just above.
		setXInterne(6);
		setYInterne(2);
		setNouvellePolice(FONT_NAME, 8.25, false, false);
		setQuid(2576799722964799165L);
		setChecksum(CHECKSUM);
		setNom(FIELD_NAME);
		setType(20001);
		setBulle("");
		setLibelle("");
		setMenuContextuel(WDAbstractFenetre.mWD_NO_CONTEXT_MENU);
		setCurseurSouris(0);
		setTypeSaisie(0);
		setMasqueSaisie(new WDEntier(0));
		setTaille(0);
		setCouleur(0);
		setCouleurFond(0xFFFFFF);
		setNavigable(true);
		setEtatInitial(1);
		setXInitial(63);
		setYInitial(66);
		setLargeurInitiale(483);
		setHauteurInitiale(115);
		setValeurInitiale(INITIAL_VALUE);
		setPlan(0);
		setClicDroit("");
		setCadrageHorizontal(0);
		setMotDePasse(false);
		setAncrage(8);
		setLargeurMin(0);
		setHauteurMin(0);
		setLargeurMax(134217727);
		setHauteurMax(134217727);
		setVisibleInitial(true);
		setNumTab(2);
		setAltitude(4);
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
		setPresenceLibelle(true);
		setStyleLibelle(0, FONT_NAME, -11.0, false, false, 4);
		setCadreExterieur(1, -1, 0xE0E0E0, 0xC0C0C0, 4, 4);
		setCadreInterne(23, -1, 0xC58B52, 0x450B00, 4, 4);
		setStyleAscenseur(17, 0xD8E9EC, 0xFDD5C3, 0xFFFFFF, 8355711, 4, 4);
		// This is the final step of initialisation. Its override is an empty method, so nothing is
		// listened to.
		activerEcoute();
	}

	@Override
	public void activerEcoute() {
	}
	
	
	
// string container management 

	private static String[] stringTable={
		decodeString(encodeChars("")), decodeString(encodeChars("")),
		decodeString(encodeChars("")), decodeString(encodeChars("")) };

	private static char[] encodeChars(final String aString) {
		char[] charArray = aString.toCharArray();
		// A single-character input is XORed with 0x72, the same value decodeString applies at
		// index 4. At index 0 it also meets key 64, so the net change is XOR 0x32. Longer inputs
		// pass through as they are.
		if (charArray.length < 2) { charArray[0] = (char) (charArray[0] ^ 0x72); }
		return charArray;
	}

	private static String decodeString(char[] charArray) {
		int length=charArray.length;
		for (int i= 0; length>i; i++) {
		    // Cycles through five XOR keys by position: index 9 gives 9 % 5 = 4, which falls to
		    // the default key 114.
		    charArray[i] ^= switch (i % 5) {
		        case 0 -> 64; case 1 -> 66; case 2 -> 120; case 3 -> 53;
		        default -> 114; };
		}
		// Interning makes equal decoded strings share one instance.
		return new String(charArray).intern();
	}

	/**
	 * These lookups depend on stringTable being initialised above them, because static fields
	 * initialise in declaration order.
	 */
	private static final String FONT_NAME=stringTable[2];
	private static final String CHECKSUM=stringTable[0];
	private static final String FIELD_NAME=stringTable[3];
	private static final String INITIAL_VALUE=stringTable[1];
}

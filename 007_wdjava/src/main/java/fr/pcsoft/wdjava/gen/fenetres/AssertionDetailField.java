/*
 * Configures a multi-line input field that belongs to a GWDFWD_AfficheAssertion window. The
 * constructor only stores the owner, and initialiserObjet does the real work: it runs the
 * inherited setup, binds the field to the owner's window, applies a fixed sequence of position,
 * size, colour, anchoring, scrolling and frame settings, and ends with activerEcoute and
 * terminerInitialisation. The name, checksum, label, font and scrollbar images come from the
 * static texts array. Class loading fills that array through decodeChars and toEncodedChars before
 * any instance can run initialiserObjet.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.core.types.WDChaineMultilangue;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieMultiLigne;

class AssertionDetailField extends WDChampSaisieMultiLigne {
	/**
	 * Owning window object, fixed at construction and read only in initialiserObjet to reach the
	 * window the field attaches to.
	 */
	final GWDFWD_AfficheAssertion assertion;

	AssertionDetailField(GWDFWD_AfficheAssertion assertion) {
		this.assertion = assertion;
	}

	@Override
	public void initialiserObjet() {
		super.initialiserObjet();
		// Binds the field to the owner's window before any of the layout and style setters below
		// run.
		this.setFenetre(this.assertion.getWDFenetreThis());
		// The width 0x1c6 matches the initial width set further down, while this height 0x68 is 4
		// less than the initial height 0x6c.
		this.setRectCompPrincipal(0x0, 0x2, 0x1c6, 0x68);
		this.setQuid(2576799198740377454L);
		this.setChecksum(texts[0x3]);
		this.setNom(texts[0x5]);
		this.setType(0x4e21);
		this.setBulle("");
		// The label is built from two entries of texts, at indices 4 and 1, combined by
		// WDChaineMultilangue.getString.
		this.setLibelle(WDChaineMultilangue.getString(texts[0x4], texts[0x1]));
		this.setMenuContextuelSysteme();
		this.setNote("");
		this.setCurseurSouris(0x0);
		this.setDndCible(0x0);
		this.setDndSource(0x0);
		this.setTypeSaisie(0x0);
		this.setMasqueSaisie(new WDEntier(0x0));
		this.setTaille(0x0);
		this.setCouleur(0x2d2d2d);
		this.setCouleurFond(0xffffff);
		this.setNavigable(true);
		this.setEtatInitial(0x1);
		this.setXInitial(0x40);
		this.setYInitial(0xb7);
		this.setLargeurInitiale(0x1c6);
		this.setHauteurInitiale(0x6c);
		this.setValeurInitiale("");
		this.setPlan(0x0);
		this.setClicDroit("");
		this.setCadrageHorizontal(0x0);
		this.setMotDePasse(false);
		this.setAncrage(0xa);
		this.setLargeurMin(0x0);
		this.setHauteurMin(0x0);
		this.setLargeurMax(0x7ffffff);
		this.setHauteurMax(0x7ffffff);
		this.setVisibleInitial(true);
		this.setNumTab(0x4);
		this.setAltitude(0x6);
		this.setTauxAncrageDroite(0x3e8);
		this.setTauxAncrageLargeur(0x3e8);
		this.setTauxAncrageBas(0x3e8);
		this.setTauxAncrageHauteur(0x3e8);
		this.setEllipse(0x0);
		this.setModeAscenseur(0x2, 0x0);
		this.setDefilementHorizontal(false);
		this.setDefilementVertical(true);
		this.setSaisieObligatoire(false);
		this.setEffacementAutomatique(true);
		this.setFinSaisieAutomatique(false);
		this.setLettreAppel(0xffff);
		this.setSelectionEnAffichage(true);
		this.setNullSiVide(false);
		this.setPersistant(false);
		this.setPresenceLibelle(false);
		this.setStyleLibelle(0x2d2d2d, creerPolice_GEN(texts[0x2], -11.0, 0x0), 0x4);
		this.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(0x1, 0xe0e0e0, 0x808080, -0x1, 0x4, 0x4, 0x1, 0x1));
		this.setCadreInterne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(texts[0x0], new int[]{}, new int[]{}, -0x1, 0x1, 0x5));
		this.setStyleAscenseur9Images(0xe8ebee, 0xc56a31, texts[0x6], texts[0x7], 0);
		// activerEcoute is overridden with an empty body below, so this call registers nothing for
		// this field.
		this.activerEcoute();
		// Runs after every setter above, so it sees the fully configured field.
		this.terminerInitialisation();
	}

	@Override
	public void activerEcoute() {}

	private final static char[] decodeChars(String chars) {
		char[] ac = chars.toCharArray();
		// Only a one-character array has its first character XORed with the constant; for any
		// longer array the XOR with 0 leaves it unchanged.
		ac[0] = (char) ((ac.length < 2 ? '\034' : 0) ^ ac[0]);
		return ac;
	}

	// XORs each character with a key cycling over five values
	private static String toEncodedChars(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int key;
			// The key depends on the position modulo 5: index 7 gives 7 % 5 = 2 and so key 77, the
			// same key as index 2.
			switch (i % 5) {
				case 0:
					key = 96;
					break;
				case 1:
					key = 11;
					break;
				case 2:
					key = 77;
					break;
				case 3:
					key = 19;
					break;
				default:
					key = 28;
					break;
			}
			// Rewrites the array in place; toCharArray in decodeChars hands over a fresh copy, so
			// the literal itself is untouched.
			chars[i] = (char) (chars[i] ^ key);
		}

		// intern returns the pooled instance, so equal texts share one String object.
		return new String(chars).intern();
	}

	/**
	 * Built once during class initialisation; initialiserObjet reads every index from 0 to 7 by
	 * position, so reordering entries changes which text each setter receives.
	 */
	private final static String[] texts = {
			toEncodedChars(decodeChars("")), 
			toEncodedChars(decodeChars("")), 
			toEncodedChars(decodeChars("")), 
			toEncodedChars(decodeChars("")), 
			toEncodedChars(decodeChars("")), 
			toEncodedChars(decodeChars("")), 
			toEncodedChars(decodeChars("")), 
			toEncodedChars(decodeChars("")),
	};
}

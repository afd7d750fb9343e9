/*
 * Builds the multi-line field of a GWDFWD_AfficheException window with a visible label. It sets
 * the label rectangle and inner offsets instead of a main component rectangle. initialiserObjet
 * first runs the inherited setup and binds the field to the owner's window, then applies fixed
 * placement, colours, anchoring, scrolling and framing, and ends with the empty activerEcoute and
 * terminerInitialisation. Four texts entries from the static decoder pair give the checksum, name,
 * initial value and label font.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieMultiLigne;

class ExceptionLabelField extends WDChampSaisieMultiLigne {
	/**
	 * Owner reference set by the constructor and read only to obtain the window.
	 */
	final GWDFWD_AfficheException exception;

	ExceptionLabelField(GWDFWD_AfficheException exception) {
		this.exception = exception;
	}

	@Override
	public void initialiserObjet() {
		super.initialiserObjet();
		this.setFenetre(this.exception.getWDFenetreThis());
		// The label rectangle is 0x6 wide, and the inner X offset set next is also 0x6, with the
		// inner Y offset matching the rectangle's Y of 0x2.
		this.setRectLibelle(0x0, 0x2, 0x6, 0x6f);
		this.setXInterne(0x6);
		this.setYInterne(0x2);
		this.setQuid(2576799722964799165L);
		this.setChecksum(texts[0x2]);
		this.setNom(texts[0x3]);
		this.setType(0x4e21);
		this.setBulle("");
		this.setLibelle("");
		// Uses the no-context-menu constant instead of the system context menu set by the other
		// fields.
		this.setMenuContextuel(fr.pcsoft.wdjava.ui.champs.fenetre.ContextMenuConstants.mWD_NO_CONTEXT_MENU);
		this.setCurseurSouris(0x0);
		this.setTypeSaisie(0x0);
		this.setMasqueSaisie(new WDEntier(0x0));
		this.setTaille(0x0);
		this.setCouleur(0x000000);
		this.setCouleurFond(0xffffff);
		this.setNavigable(true);
		this.setEtatInitial(0x1);
		this.setXInitial(0x3f);
		this.setYInitial(0x42);
		this.setLargeurInitiale(0x1e3);
		this.setHauteurInitiale(0x73);
		this.setValeurInitiale(texts[0x1]);
		this.setPlan(0x0);
		this.setClicDroit("");
		this.setCadrageHorizontal(0x0);
		this.setMotDePasse(false);
		this.setAncrage(0x8);
		this.setLargeurMin(0x0);
		this.setHauteurMin(0x0);
		this.setLargeurMax(0x7ffffff);
		this.setHauteurMax(0x7ffffff);
		this.setVisibleInitial(true);
		this.setNumTab(0x2);
		this.setAltitude(0x4);
		this.setTauxAncrageDroite(0x3e8);
		this.setTauxAncrageLargeur(0x3e8);
		this.setTauxAncrageBas(0x3e8);
		this.setTauxAncrageHauteur(0x3e8);
		this.setDefilementHorizontal(false);
		this.setDefilementVertical(true);
		this.setModeAscenseur(0x2, 0x0);
		this.setSaisieObligatoire(false);
		this.setEffacementAutomatique(false);
		this.setFinSaisieAutomatique(false);
		this.setLettreAppel(0xffff);
		this.setSelectionEnAffichage(false);
		this.setNullSiVide(false);
		this.setPersistant(false);
		// The label is shown here, which is why the label rectangle and the inner offsets are set
		// above.
		this.setPresenceLibelle(true);
		this.setStyleLibelle(0x000000, creerPolice_GEN(texts[0x0], -11.0, 0x0), 0x4);
		this.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(0x1, 0xe0e0e0, 0xc0c0c0, -0x1, 0x4, 0x4, 0x1, 0x1));
		// The inner frame comes from numeric colours rather than a texts entry.
		this.setCadreInterne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(0x17, 0xc58b52, 0x450b00, -0x1, 0x4, 0x4, 0x1, 0x1));
		this.setStyleAscenseur(0x11, 0xd8e9ec, 0xfdd5c3, 0xffffff, 0x7f7f7f, 0x4, 0x4);
		this.activerEcoute();
		this.terminerInitialisation();
	}

	@Override
	public void activerEcoute() {}

	private final static char[] decodeChars(String chars) {
		char[] ac = chars.toCharArray();
		// The first character is XORed with the constant only when the array has exactly one
		// character.
		ac[0] = (char) ((ac.length < 2 ? '\006' : 0) ^ ac[0]);
		return ac;
	}

	// XORs each character with a key cycling over five values
	private static String toEncodedChars(char[] chars) {
		for (int i = 0; i < chars.length; i++) {
			int key;
			// With keys cycling every five positions, index 9 uses 9 % 5 = 4 and falls to the
			// default key 6.
			switch (i % 5) {
				case 0:
					key = 121;
					break;
				case 1:
					key = 94;
					break;
				case 2:
					key = 37;
					break;
				case 3:
					key = 69;
					break;
				default:
					key = 6;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}

		// Returns the interned form, so repeated equal texts reuse one String object.
		return new String(chars).intern();
	}

	/**
	 * Four entries, indices 0 to 3, all used by initialiserObjet.
	 */
	private final static String[] texts = {
			toEncodedChars(decodeChars("")), 
			toEncodedChars(decodeChars("")), 
			toEncodedChars(decodeChars("")), 
			toEncodedChars(decodeChars("")),
	};
}

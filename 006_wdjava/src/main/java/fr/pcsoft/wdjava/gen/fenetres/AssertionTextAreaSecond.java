/*
 * Sets up a second multi-line entry field, 454 by 108 at (64, 183), on the same
 * GWDFWD_AfficheAssertion window, below the one built by AssertionTextArea. It follows the same
 * sequence: the constructor stores the window, and initialiserObjet applies the base
 * initialization, window, main component rectangle, fixed style values, frames and scrollbar style
 * before terminerInitialisation. Unlike the first field, it joins no group, starts with an empty
 * value, uses tab number 4 and anchoring 10, and reads its strings from its own eight-entry textes
 * table.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieMultiLigne;

class AssertionTextAreaSecond extends WDChampSaisieMultiLigne {
	/**
	 * Référence sur la fenêtre d'origine contenant la feuille générée.
	 */
  final GWDFWD_AfficheAssertion afficheAssertion;

	AssertionTextAreaSecond(GWDFWD_AfficheAssertion p){
  	super();
  	afficheAssertion = p;
  }

	@Override
	public void initialiserObjet() {
		super.initialiserObjet();
		setFenetre(afficheAssertion.getWDFenetreThis());
		// Width 454 matches the initial width. Height 104 is four less than the initial height of
		// 108.
		setRectCompPrincipal(0,2,454,104);

		setQuid(2576799198740377454L);
		setChecksum(textes[4]);
		setNom(textes[5]);
		setType(20001);
		setBulle("");
		setLibelle(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString(textes[1],
				textes[0]));
		setMenuContextuelSysteme();
		setNote("");
		setCurseurSouris(0);
		setDndCible(0);
		setDndSource(0);
		setTypeSaisie(0);
		setMasqueSaisie(new WDEntier(0));
		setTaille(0);
		setCouleur(2960685);
		setCouleurFond(16777215);
		setNavigable(true);
		setEtatInitial(1);
		setXInitial(64);
		setYInitial(183);
		setLargeurInitiale(454);
		setHauteurInitiale(108);
		// Starts empty instead of taking a textes entry as AssertionTextArea does.
		setValeurInitiale("");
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
		setNumTab(4);
		setAltitude(6);
		setTauxAncrageDroite(1000);
		setTauxAncrageLargeur(1000);
		setTauxAncrageBas(1000);
		setTauxAncrageHauteur(1000);
		setEllipse(0);
		setModeAscenseur(2,0);
		setDefilementHorizontal(false);
		setDefilementVertical(true);
		setSaisieObligatoire(false);
		setEffacementAutomatique(true);
		setFinSaisieAutomatique(false);
		setLettreAppel(65535);
		setSelectionEnAffichage(true);
		setNullSiVide(false);
		setPersistant(false);
		setPresenceLibelle(false);
		setStyleLibelle(2960685,
			creerPolice_GEN(textes[3], 
					-11.0, 0),4, 0,0);

		setCadreExterieur(
			fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,14737632,8421504,-1,4,4,1,1));
		setCadreInterne(
			fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(textes[7],
					new int[]{},
					new int[]{},
					-1,1,5));
		// Same two colors as AssertionTextArea's scrollbar; only the two strings come from this
		// class's own textes.
		setStyleAscenseur9Images(15264750,
				12937777,
				textes[6], textes[2], 0);

		activerEcoute();

		terminerInitialisation();
	}
  
	@Override
  public void activerEcoute() {
  }

	private static final char[] toXorChars(String chaine) {
		char[] chars = chaine.toCharArray();
		// Only a string of exactly one char is changed here. An empty array passes through, and
		// the loop in decodeXorText then does nothing.
		if (chars.length < 2 && chars.length > 0) {
			chars[0] = (char)( chars[0] ^ 0x6b );
		}
		return chars;
	}

	// Déchiffre le tableau sur place par XOR avec une clé cyclique de cinq valeurs.
	private static final String decodeXorText(char[] chars) {
		int i = 0;
		int l = chars.length;
		for(; l>i ; i++ ) {
			// Position i uses key i % 5, so for a three-char string positions 0, 1 and 2 take the
			// first three key values.
			chars[i] = (char)( chars[i] ^ (char)( i % 5 == 0 ? 103 : i % 5 == 1 ? 110 : i % 5 == 2 ? 55 : i % 5 == 3 ? 120 : 107 ) );
		}
		return new String(chars).intern();
	}

	private static final String[] textes = new String[]{
			decodeXorText(toXorChars("")),
			decodeXorText(toXorChars("")),
			decodeXorText(toXorChars("")),
			decodeXorText(toXorChars("")),
			decodeXorText(toXorChars("")),
			decodeXorText(toXorChars("")),
			decodeXorText(toXorChars("")),
			decodeXorText(toXorChars("")) };
}

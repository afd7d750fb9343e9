/*
 * Sets up a multi-line entry field, 455 by 76 at (63, 86), on the GWDFWD_AfficheAssertion window
 * and joins it to that window's primaryGroup. The constructor only stores the owning window.
 * initialiserObjet then sets the window, group and main component rectangle, fixed appearance and
 * behaviour values, the outer frame, an inner frame and a scrollbar style. Names, label parts,
 * initial value, font name and the frame and scrollbar strings are read from the static textes
 * table, which is filled at class initialization. Vertical scrolling is on and horizontal
 * scrolling off.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieMultiLigne;

class AssertionTextArea extends WDChampSaisieMultiLigne {
	/**
	 * Référence sur la fenêtre d'origine contenant la feuille générée.
	 */
  final GWDFWD_AfficheAssertion afficheAssertion;

	AssertionTextArea(GWDFWD_AfficheAssertion p){
  	super();
  	afficheAssertion = p;
  }

	@Override
	public void initialiserObjet() {
		super.initialiserObjet();
		setFenetre(afficheAssertion.getWDFenetreThis());
		// Only this field is put in primaryGroup; AssertionTextAreaSecond joins no group.
		setGroupe(afficheAssertion.primaryGroup);
		// The main component rectangle keeps the field's full width of 455 but a height of 72,
		// against the initial height of 76 set below.
		setRectCompPrincipal(0,2,455,72);

		setQuid(2576799198740508526L);
		setChecksum(textes[2]);
		setNom(textes[6]);
		setType(20001);
		setBulle("");
		// The label is built from two textes entries, index 5 first and then index 4, not in array
		// order.
		setLibelle(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString(textes[5],
				textes[4]));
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
		setXInitial(63);
		setYInitial(86);
		setLargeurInitiale(455);
		setHauteurInitiale(76);
		setValeurInitiale(textes[1]);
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
		// Tab number 3 places it just before AssertionTextAreaSecond, which uses 4.
		setNumTab(3);
		setAltitude(8);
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
		// The inner frame takes a string from textes and two empty int arrays, unlike the outer
		// frame, which is built from numbers only.
		setCadreInterne(
			fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(textes[7],
					new int[]{},
					new int[]{},
					-1,1,5));
		setStyleAscenseur9Images(15264750,
				12937777,
				textes[0], textes[8], 0);

		// activerEcoute is overridden empty below, so no listener is registered here.
		activerEcoute();

		terminerInitialisation();
	}
  
	@Override
  public void activerEcoute() {
  }

	private static final char[] toXorChars(String chaine) {
		char[] chars = chaine.toCharArray();
		// A one-character string gets this extra XOR on its first char before the cyclic pass in
		// decodeXorText.
		if( chars.length < 2 ) {
			chars[0] = (char)( chars[0] ^ 0x51 );
		}
		return chars;
	}

	// Déchiffre le tableau sur place par XOR avec une clé cyclique de cinq valeurs.
	private static final String decodeXorText(char[] chars) {
		int i = 0;
		int l = chars.length;
		for(; l>i ; i++ ) {
			// Index 6 gives 6 % 5 == 1, so it uses the second key value, the same as index 1.
			chars[i] = (char)( chars[i] ^ (char)( i % 5 == 0 ? 113 : i % 5 == 1 ? 25 : i % 5 == 2 ? 5 : i % 5 == 3 ? 82 : 81 ) );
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
			decodeXorText(toXorChars("")),
			decodeXorText(toXorChars("")) };
}

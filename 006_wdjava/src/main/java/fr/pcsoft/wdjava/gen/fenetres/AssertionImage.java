/*
 * Configures a 48 by 48 image field at (7, 7) on the window owned by a GWDFWD_AfficheAssertion.
 * The constructor only keeps that owner. initialiserObjet later reads the owner's WDFenetre and
 * pushes fixed position, size, anchoring, style and frame values into the inherited setters. It
 * takes the name, checksum, initial value and font name from the static textes table, which is
 * filled once when the class is initialized, so it is ready before any instance runs
 * initialiserObjet.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

class AssertionImage extends WDChampImage {
	/**
	 * Référence sur la fenêtre d'origine contenant la feuille générée.
	 */
  final GWDFWD_AfficheAssertion afficheAssertion;

	AssertionImage(GWDFWD_AfficheAssertion p){
  	super();
  	afficheAssertion = p;
  }

	@Override
	public void initialiserObjet() {
		// The base initialization runs first, and terminerInitialisation is called last, after
		// every property has been set.
		super.initialiserObjet();
		setFenetre(afficheAssertion.getWDFenetreThis());

		setQuid(2576799198740049774L);
		setChecksum(textes[1]);
		setNom(textes[2]);
		setType(30001);
		setBulle("");
		setLibelle(fr.pcsoft.wdjava.core.types.WDChaineMultilangue.getString("",""));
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
		setValeurInitiale(textes[3]);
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
		setStyleLibelle(2960685,
			creerPolice_GEN(textes[0], 
					-11.0, 0),0, 0,0);

		setCadreExterieur(
			fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,14737632,8421504,-1,4,4,1,1));

		activerEcoute();

		terminerInitialisation();
	}
  
	/**
	 * Overridden to do nothing, so the call inside initialiserObjet registers no listener for this
	 * field.
	 */
	@Override
  public void activerEcoute() {
  }

	private static final char[] toXorChars(String chaine) {
		char[] chars = chaine.toCharArray();
		// Only a string of exactly one char gets this extra XOR on its first char. That char is
		// then XORed again at index 0 by decodeXorText. An empty array passes through untouched.
		if (chars.length < 2 && chars.length > 0) {
			chars[0] = (char)( chars[0] ^ 0x64 );
		}
		return chars;
	}

	// Déchiffre le tableau sur place par XOR avec une clé cyclique de cinq valeurs.
	private static final String decodeXorText(char[] chars) {
		int i = 0;
		int l = chars.length;
		for(; l>i ; i++ ) {
			// The key follows the index modulo five, so positions 0, 5 and 10 share one key value
			// and position 7 (7 % 5 == 2) uses the third.
			chars[i] = (char)( chars[i] ^ (char)( i % 5 == 0 ? 22 : i % 5 == 1 ? 61 : i % 5 == 2 ? 83 : i % 5 == 3 ? 73 : 100 ) );
		}
		// intern() makes equal results share one String instance.
		return new String(chars).intern();
	}

	private static final String[] textes = new String[]{
			decodeXorText(toXorChars("")),
			decodeXorText(toXorChars("")),
			decodeXorText(toXorChars("")),
			decodeXorText(toXorChars("")) };
}

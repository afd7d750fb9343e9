/*
 * Configures a 48 by 48 image field at (7, 7) on the GWDFWD_AfficheException window. It follows
 * the same constructor and initialiserObjet sequence as the other image fields, with its own quid,
 * colors, transparency value 3, frame colors and textes table. Unlike them, it calls neither
 * setNote nor setZoneClicage.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

class ExceptionImage extends WDChampImage {
	/**
	 * Référence sur la fenêtre d'origine contenant la feuille générée.
	 */
  final GWDFWD_AfficheException afficheException;

	ExceptionImage(GWDFWD_AfficheException p){
  	super();
  	afficheException = p;
  }

	@Override
	public void initialiserObjet() {
		super.initialiserObjet();
		setFenetre(afficheException.getWDFenetreThis());

		// Name, checksum, initial value and font name come from textes entries 0, 1, 3 and 2.
		setQuid(2576799722964471485L);
		setChecksum(textes[1]);
		setNom(textes[0]);
		setType(30001);
		setBulle("");
		setLibelle("");
		setMenuContextuelSysteme();
		setCurseurSouris(0);
		setCouleur(-16777216);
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
		setTransparence(3);
		setLettreAppel(0);
		setPositionImage(1);
		setSymetrie(0);
		setPresenceLibelle(false);
		setStyleLibelle(0,
			creerPolice_GEN(textes[2], 
					-11.0, 0),0, 0,0);

		setCadreExterieur(
			fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1,-251658240,-218103808,-1,4,4,1,1));

		// activerEcoute is overridden empty below, so nothing is registered.
		activerEcoute();

		terminerInitialisation();
	}
  
	@Override
  public void activerEcoute() {
  }

	private static final char[] toXorChars(String chaine) {
		char[] chars = chaine.toCharArray();
		// Strings of length one get an extra XOR on their first char; others are left as
		// toCharArray returns them.
		if (chars.length < 2 && chars.length > 0) {
			chars[0] = (char)( chars[0] ^ 0x49 );
		}
		return chars;
	}

	// Déchiffre le tableau sur place par XOR avec une clé cyclique de cinq valeurs.
	private static final String decodeXorText(char[] chars) {
		int i = 0;
		int l = chars.length;
		for(; l>i ; i++ ) {
			// For a ten-char string the key sequence runs twice, with index 5 reusing the key of
			// index 0.
			chars[i] = (char)( chars[i] ^ (char)( i % 5 == 0 ? 69 : i % 5 == 1 ? 98 : i % 5 == 2 ? 51 : i % 5 == 3 ? 62 : 73 ) );
		}
		return new String(chars).intern();
	}

	private static final String[] textes = new String[]{
			decodeXorText(toXorChars("")),
			decodeXorText(toXorChars("")),
			decodeXorText(toXorChars("")),
			decodeXorText(toXorChars("")) };
}

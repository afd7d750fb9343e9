/*
 * Defines the single option of ExceptionContextMenu. It keeps the owning menu. In initialiserObjet
 * it reaches the window through that menu's afficheException and registers the menu as its
 * container. It uses the one static string libelle as both name and label.
 */
package fr.pcsoft.wdjava.gen.fenetres;

class ExceptionMenuItem extends fr.pcsoft.wdjava.ui.menu.WDOptionMenu {
  final ExceptionContextMenu menuContextuel;

	public ExceptionMenuItem(ExceptionContextMenu m, boolean bTemplate){
  	super(bTemplate);
  	menuContextuel = m;
  }

	@Override
	public void initialiserObjet() {
		super.initialiserObjet();

		// Reading afficheException through the menu works because this method runs from the menu's
		// initialiserSousObjets, after the menu's constructor has assigned it.
		setFenetre(menuContextuel.afficheException.getWDFenetreThis());
		setConteneurMenu(menuContextuel);

		setQuid(2585287891081319810L);
		setNom(libelle);
		setType(40001);
		setLibelle(libelle);
		setEtat(0);
		setImage("");
		setVisible(true);
		setCochee(false);

		menuContextuel.afficheException.setLettreAppel(0);

		setNumero(2);

		activerEcoute();

		terminerInitialisation();
	}

	private static final char[] toXorChars(String chaine) {
		char[] chars = chaine.toCharArray();
		// A one-char string gets an extra XOR on its first char before decodeXorText runs.
		if( chars.length < 2 ) {
			chars[0] = (char)( chars[0] ^ 0x36 );
		}
		return chars;
	}

	// Déchiffre le tableau sur place par XOR avec une clé cyclique de cinq valeurs.
	private static final String decodeXorText(char[] chars) {
		int i = 0;
		int l = chars.length;
		for(; l>i ; i++ ) {
			chars[i] = (char)( chars[i] ^ (char)( i % 5 == 0 ? 113 : i % 5 == 1 ? 101 : i % 5 == 2 ? 89 : i % 5 == 3 ? 105 : 54 ) );
		}
		return new String(chars).intern();
	}

	/**
	 * Built once at class initialization and shared by setNom and setLibelle.
	 */
	private static final String libelle = decodeXorText(toXorChars(""));
}

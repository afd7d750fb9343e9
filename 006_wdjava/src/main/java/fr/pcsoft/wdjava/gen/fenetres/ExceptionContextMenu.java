/*
 * Builds a context menu for the GWDFWD_AfficheException window that holds one ExceptionMenuItem.
 * initialiserObjet sets the window, name, type and the rest and hover option styles. It then calls
 * initialiserSousObjets, which initializes the item and adds it, and terminerInitialisation ends
 * the sequence.
 */
package fr.pcsoft.wdjava.gen.fenetres;

class ExceptionContextMenu extends fr.pcsoft.wdjava.ui.menu.WDMenuContextuel {
  final GWDFWD_AfficheException afficheException;

  ExceptionContextMenu(GWDFWD_AfficheException p){
  	super();
  	afficheException = p;
  }

  /**
   * This initializer runs before the constructor body assigns afficheException, so the item must
   * not read it while being built. ExceptionMenuItem only stores the menu here and reads the
   * window later, in initialiserObjet.
   */
  public ExceptionMenuItem menuItem = new ExceptionMenuItem(this, true);

	@Override
	public void initialiserSousObjets() {
		menuItem.initialiserObjet();
		ajouterMenu(menuItem);
	}

	@Override
	public void initialiserObjet() {
		super.initialiserObjet();
		setFenetre(afficheException.getWDFenetreThis());
		setNom(textes[1]);
		setType(40001);
		// A font is requested from the window once for each style, both times with textes[0].
		setStyleOptionRepos(-150994944,
				-150994943,
				afficheException.creerPolice_GEN(textes[0], -11.0, 0));
		setStyleOptionSurvol(-176160768,
				-184549376,
				afficheException.creerPolice_GEN(textes[0], -11.0, 0));
		// Children are set up before terminerInitialisation, so the menu already holds its item
		// when initialization finishes.
		initialiserSousObjets();
		terminerInitialisation();
	}

	private static final char[] toXorChars(String chaine) {
		char[] chars = chaine.toCharArray();
		if( chars.length < 2 ) {
			chars[0] = (char)( chars[0] ^ 0x41 );
		}
		return chars;
	}

	// Déchiffre le tableau sur place par XOR avec une clé cyclique de cinq valeurs.
	private static final String decodeXorText(char[] chars) {
		int i = 0;
		int l = chars.length;
		for(; l>i ; i++ ) {
			chars[i] = (char)( chars[i] ^ (char)( i % 5 == 0 ? 12 : i % 5 == 1 ? 74 : i % 5 == 2 ? 62 : i % 5 == 3 ? 16 : 65 ) );
		}
		return new String(chars).intern();
	}

	private static final String[] textes = new String[]{
			decodeXorText(toXorChars("")),
			decodeXorText(toXorChars("")) };
}

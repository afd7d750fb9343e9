/*
 * Builds the context menu of the exception window with one submenu option. The option is created
 * with this menu when the field is initialised; initialiserObjet sets the name, type and two
 * option styles, then calls initialiserSousObjets, which initialises the option before adding it
 * with ajouterMenu.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.ui.menu.WDMenuContextuel;

class MenuContextuelException extends WDMenuContextuel {
	/**
	 * This option is created by the field initialiser, which runs before the constructor body, so
	 * parent is still unset when the option receives the menu.
	 */
	public OptionMenuAfficher sousMenu = new OptionMenuAfficher(this, true);

	final GWDFWD_AfficheException parent;

	MenuContextuelException(GWDFWD_AfficheException fenetre) {
		parent = fenetre;
	}

	@Override
	public void initialiserSousObjets() {
		sousMenu.initialiserObjet();
		ajouterMenu(sousMenu);
	}

	@Override
	public void initialiserObjet() {
		super.initialiserObjet();
		setFenetre(parent.getWDFenetreThis());
		setNom(chaines[1]);
		setType(40001);
		// The rest and hover styles each build their own font from the same chaines[0] entry.
		setStyleOptionRepos(-150994944, -150994943, fr.pcsoft.wdjava.ui.font.FontFactory.creerPolice(chaines[0], -11, 0));
		setStyleOptionSurvol(-176160768, -184549376, fr.pcsoft.wdjava.ui.font.FontFactory.creerPolice(chaines[0], -11, 0));
		initialiserSousObjets();
	}

	// Un texte d'un seul caractère reçoit un masque supplémentaire avant le déchiffrement
	private static char[] versCaracteres(String texte) {
		char[] caracteres = texte.toCharArray();
		if (caracteres.length < 2 && caracteres.length > 0) {
			caracteres[0] ^= 0x42;
		}
		return caracteres;
	}

	// XOR avec une clé cyclique de cinq valeurs
	private static String dechiffrer(char[] caracteres) {
		for (int i = 0; i < caracteres.length; i++) {
			int cle;
			switch (i % 5) {
				case 0:
					cle = 53;
					break;
				case 1:
					cle = 11;
					break;
				case 2:
					cle = 35;
					break;
				case 3:
					cle = 102;
					break;
				default:
					cle = 66;
					break;
			}
			caracteres[i] = (char) (caracteres[i] ^ cle);
		}
		return new String(caracteres).intern();
	}

	private static final java.lang.String[] chaines = { dechiffrer(versCaracteres("")), dechiffrer(versCaracteres("")) };
}

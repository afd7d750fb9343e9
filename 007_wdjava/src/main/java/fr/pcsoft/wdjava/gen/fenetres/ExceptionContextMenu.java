/*
 * Builds the context menu of the GWDFWD_AfficheException window, holding a single MenuOptionItem.
 * initialiserObjet binds the menu to the owner's window, sets its name and its rest and hover
 * styles, then initialises and adds the item through initialiserSousObjets before
 * terminerInitialisation.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.ui.menu.WDMenuContextuel;

class ExceptionContextMenu extends WDMenuContextuel {

	/**
	 * Created in a field initializer, before the constructor assigns owner. This works because the
	 * item reads parent.owner only in its own initialiserObjet.
	 */
	public MenuOptionItem item = new MenuOptionItem(this, true);
	final GWDFWD_AfficheException owner;

	ExceptionContextMenu(GWDFWD_AfficheException owner) {
		this.owner = owner;
	}

	@Override
	public void initialiserSousObjets() {
		item.initialiserObjet();
		ajouterMenu(item);
	}

	@Override
	public void initialiserObjet() {
		super.initialiserObjet();

		setFenetre(owner.getWDFenetreThis());

		setNom(labels[1]);
		setType(40001);
		// The fonts are created through the owner window's creerPolice_GEN rather than the menu's
		// own.
		setStyleOptionRepos(-150994944, -150994943, owner.creerPolice_GEN(labels[0],-11.0,0));
		setStyleOptionSurvol(-176160768, -184549376, owner.creerPolice_GEN(labels[0],-11.0,0));

		initialiserSousObjets();
		terminerInitialisation();
	}

	private static char[] prepareBytes(String zs) {
		char[] cs = zs.toCharArray();
		if (cs.length < 2) {
			cs[0] ^= 107;
		}
		return cs;
	}

	private static String xorDecode(char[] cs) {
		int tl = cs.length;
		for (int i = 0; i < tl; i++) {
			cs[i] ^= (i%5)==0 ? 75 : (i%5)==1 ? 83
					: (i%5)==2 ? 69 : (i%5)==3 ? 62 : 107;
		}
		return new String(cs).intern();
	}

	private static final String[] labels = new String[] {
		xorDecode(prepareBytes("")),
		xorDecode(prepareBytes(""))};
}

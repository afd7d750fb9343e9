/*
 * Defines the single option of ExceptionContextMenu. When the menu initialises it, the option
 * binds to the window of the menu's owner, registers the menu as its container, and uses one
 * decoded caption for both its name and its label.
 */
package fr.pcsoft.wdjava.gen.fenetres;

import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;

class MenuOptionItem extends WDOptionMenu {

	final ExceptionContextMenu parent;

	public MenuOptionItem(ExceptionContextMenu parent, boolean impedeStatique) {
		super(impedeStatique);
		this.parent = parent;
	}

	@Override
	public void initialiserObjet() {
		super.initialiserObjet();

		// Reaching the window through parent.owner requires the parent menu's constructor to have
		// run, which it has by the time the menu initialises its sub-objects.
		setFenetre(parent.owner.getWDFenetreThis());
		setConteneurMenu(parent);

		setQuid(2585287891081319810L);
		setNom(caption);
		setType(40001);
		setLibelle(caption);
		setEtat(0);
		setImage("");
		setVisible(true);
		setCochee(false);
		parent.owner.setLettreAppel(0);
		setNumero(2);

		activerEcoute();
		terminerInitialisation();
	}

	private static char[] prepareBytes(String zs) {
		char[] cs = zs.toCharArray();
		if (cs.length < 2) {
			cs[0] ^= 40;
		}
		return cs;
	}

	private static String xorDecode(char[] cs) {
		int tl = cs.length;
		for (int i = 0; i < tl; i++) {
			// The key repeats every five chars: 98, 94, 40, 49, 40. Index 5 gives 5 % 5 = 0, so
			// key 98.
			cs[i] ^= (i%5)==0 ? 98 : (i%5)==1 ? 94
					: (i%5)==2 ? 40 : (i%5)==3 ? 49 : 40;
		}
		return new String(cs).intern();
	}

	private static final String caption = xorDecode(prepareBytes(""));
}

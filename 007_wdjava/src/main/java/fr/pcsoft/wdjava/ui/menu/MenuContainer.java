/*
 * Declares what a menu container offers: adding an option either under a parent option or at an
 * index, both returning an int, plus access to its Swing component, its children by index, its
 * child count and its name.
 */
package fr.pcsoft.wdjava.ui.menu;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.ProgressBase;

import javax.swing.JComponent;

public interface MenuContainer extends ProgressBase {
	public int ajouterOptionMenu( String nomOptionMenu, String nomObjet, int typeIconeMenu, OptionMenu optionMenuParent, String libelleRaccourci, WDObjet imageIcone);

	public int ajouterOptionMenu( String nomOptionMenu, String nomObjet, int typeIconeMenu, int indiceOption, String libelleRaccourcis, WDObjet imageIcone);

	public JComponent getComposant();

	public JComponent getComposantAt( int indice);

	public int getNbSousOptions();

	public String _getNom();
}

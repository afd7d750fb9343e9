package fr.pcsoft.wdjava.ui.menu;

import fr.pcsoft.wdjava.core.ContenuOption;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.UIElement;

import javax.swing.JComponent;

/**
 * Interface représentant un conteneur de menus (menu deroulant ou menu en ligne)
 */
public interface MenuContainer extends UIElement
{
	int getNbSousOptions();

	int ajouterOptionMenu(String _sNomPosition, String _sLibelle, int _nInsertion, OptionMenu _menu,
			ContenuOption _iContenuOptionMenu, WDObjet _oProcedureOptionMenu);

	int ajouterOptionMenu(String _sNomPosition, String _sLibelle, int _nInsertion, int _nNumPosition,
			ContenuOption _iContenuOptionMenu, WDObjet _oProcedureOptionMenu);

	JComponent getComposant();

	JComponent getComposantAt(int _idxOption);

	/**
	 * Retourne le nom du menu.
	 * 
	 * @return Le nom.
	 */
	public String getName();

}

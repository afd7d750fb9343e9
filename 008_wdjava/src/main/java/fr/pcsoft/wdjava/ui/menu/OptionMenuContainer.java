/*
 * Contract for a UI element holding menu options: it exposes its Swing component and its children
 * by index, and adds options either under a parent option or directly by name.
 */
package fr.pcsoft.wdjava.ui.menu;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.ElementUI;

import javax.swing.JComponent;

public interface OptionMenuContainer extends ElementUI
{
   JComponent getComposant();
   JComponent getComposantAt(int nIndex);
   int getNbSousOptions();
   String _getNom();   
   int ajouterOptionMenu(String chontextMenu, String nomMenu, int diTypeAction, OptionMenuItem dh_menuMere, String picLibelleAffiche, WDObjet pdcomboPourOuvertureMenu);   
   int ajouterOptionMenu(String nomMenu, String libelle, int etat, int action, String image, WDObjet combo);

}

/*
 * Contract for a UI element that holds menu options. It adds options in two forms that each return
 * an int, reports how many sub-options it has, and gives access to its Swing component and to
 * child components by index.
 */
package fr.pcsoft.wdjava.ui.menu;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.ElementUI;

import javax.swing.JComponent;

public 
interface WDOptionMenuContainer 
extends ElementUI
{
	public abstract int ajouterOptionMenu(String chIDOption,String chCommentaire,int nID,int nCodeAdditionnel,String chPCodeDansOption,WDObjet handler);
	public abstract int ajouterOptionMenu(String chIDOption,String chCommentaire,int nID,OptionMenu menuOption,String chPCodeDansOption,WDObjet handler);
	public abstract int getNbSousOptions();
	public abstract JComponent getComposant();
	public abstract JComponent getComposantAt(int n);
	String _getNom();
}

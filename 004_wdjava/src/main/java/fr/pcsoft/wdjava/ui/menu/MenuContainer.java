package fr.pcsoft.wdjava.ui.menu;

import fr.pcsoft.wdjava.core.ParcoursCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.ElementUI;

import javax.swing.JComponent;

/**
 * <p>Interface de définition des conteneurs de menu</p>
 */
public interface MenuContainer extends ElementUI {
	/**
	 * <p>Ajoute une option de menu au conteneur de menu</p>
	 * @param nomContenu <p>le nom du conteneur de l'option de menu</p>
	 * @param texte <p>le texte de l'option de menu</p>
	 * @param numero <p>le numero de l'option de menu</p>
	 * @param optionParent <p>l'option de menu parente</p>
	 * @param callback <p>le callback de l'option de menu</p>
	 * @param parametre <p>le parametre de l'option de menu</p>
	 */
	public int ajouterOptionMenu(String nomContenu,String texte,int numero,OptionMenu optionParent,ParcoursCallback callback,WDObjet parametre);
	
	public int ajouterOptionMenu(String nomContenu,String info,int taille,int type,ParcoursCallback callback,WDObjet parametre);
	
	public JComponent getComposant();
	
	public int getNbSousOptions();
	
	public JComponent getComposantAt(int position);
	
	public String getName();
}

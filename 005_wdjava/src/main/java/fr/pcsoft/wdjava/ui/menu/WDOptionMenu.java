package fr.pcsoft.wdjava.ui.menu;

import fr.pcsoft.wdjava.ui.PropertyBase;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreChamp;

import javax.swing.JMenuItem;

/**
 * Option d'un menu : un élément de menu qui lance le code de l'option.
 */
public class WDOptionMenu extends PropertyBase {
	private final JMenuItem item = new JMenuItem();
	protected FenetreChamp fenetre;
	protected WDMenuContextuel conteneur;
	private String nom = "";

	public WDOptionMenu(boolean avecIcones) {
	}

	public void initialiserObjet() {
	}

	public void activerEcoute() {
	}

	public void setFenetre(FenetreChamp pFenetre) {
		fenetre = pFenetre;
	}

	public void setConteneurMenu(WDMenuContextuel pConteneur) {
		conteneur = pConteneur;
	}

	public void setQuid(long pQuid) {
	}

	public void setNom(String pNom) {
		nom = pNom;
	}

	@Override
	public String _getNom() {
		return nom;
	}

	public void setType(int pType) {
	}

	public void setLibelle(String pLibelle) {
		item.setText(pLibelle);
	}

	public void setEtat(int pEtat) {
		item.setEnabled(pEtat != 4);
	}

	public void setImage(String pImage) {
	}

	public void setVisible(boolean pVisible) {
		item.setVisible(pVisible);
	}

	public void setCochee(boolean pCochee) {
	}

	public void setNumero(int pNumero) {
	}

	public JMenuItem getItem() {
		return item;
	}
}

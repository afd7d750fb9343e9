package fr.pcsoft.wdjava.framework.ihm.menu;

import javax.swing.JSeparator;

/**
 * Separateur de menu simple.
 */
public class WDOptionMenuSeparateur extends WDOptionMenu {

	public WDOptionMenuSeparateur(boolean pIsItem) {
		super(pIsItem);
	}

	protected void creerMenu(boolean isItem, boolean isPopup) {
		component = new JSeparator();
	}

	public void activerEcouteurSelectionMenu() {}

	/**
	 * Mémorise le libellé sans l'afficher
	 *
	 * @param pLibelle
	 *           le libellé
	 */
	public void setLibelle(String pLibelle) {
		libelle = pLibelle;
	}

	/**
	 * Renseigner le chemin de l'image
	 *
	 * @param iSImage
	 *           le chemin de l'image
	 */
	public void setImage(String iSImage) {
		imagePath = iSImage;
	}

	/**
	 * Mémorise l'état coché sans modifier l'affichage
	 */
	public void setCochee(boolean pBCochee) {
		cochee = pBCochee;
	}
}

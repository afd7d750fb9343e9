package fr.pcsoft.wdjava.ui.menu;

import fr.pcsoft.wdjava.ui.PropertyBase;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreChamp;

import java.awt.Color;
import java.awt.Font;

/**
 * Menu contextuel d'une fenêtre : ses options dans un menu surgissant (ContextPopupMenu).
 */
public class WDMenuContextuel extends PropertyBase {
	final ContextPopupMenu popup = new ContextPopupMenu(this);
	protected FenetreChamp fenetre;
	private String nom = "";

	public void initialiserObjet() {
	}

	public void initialiserSousObjets() {
	}

	public void setFenetre(FenetreChamp pFenetre) {
		fenetre = pFenetre;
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

	public void setStyleOptionRepos(int couleurTexte, int couleurFond, Font police) {
		popup.setFont(police);
	}

	public void setStyleOptionSurvol(int couleurTexte, int couleurFond, Font police) {
	}

	public void ajouterMenu(WDOptionMenu option) {
		popup.add(option.getItem());
	}

	/** Le menu surgissant. */
	public javax.swing.JPopupMenu getPopupMenu() {
		return popup;
	}
}

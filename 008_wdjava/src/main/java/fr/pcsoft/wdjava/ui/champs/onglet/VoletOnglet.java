/*
 * Declares what a tab pane exposes on top of OngletVoletContainer: its full name, label, image,
 * current and initial state, visibility, and its index.
 */
package fr.pcsoft.wdjava.ui.champs.onglet;

import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;

/**
 * Volet d'un onglet : ce que AbstractVoletOnglet et WDOnglet en appellent.
 */
public interface VoletOnglet extends OngletVoletContainer {
	boolean isVoletOnglet();
	WDChaine getNomComplet();
	WDChaine getLibelle();
	void setLibelle(String pLibelle);
	/**
	 * The initial state and the current state are separate values, each set as an int and read
	 * back as a WDEntier.
	 */
	void setEtatInitial(int pEtat);
	WDEntier getEtatInitial();
	void setEtat(int pEtat);
	WDEntier getEtat();
	WDBooleen getVisible();
	void setVisibleInitial(boolean pVisible);
	WDBooleen getVisibleInitial();
	void setImage(String pImage);
	WDChaine getImage();
	void setIndice(int pIndice);
}

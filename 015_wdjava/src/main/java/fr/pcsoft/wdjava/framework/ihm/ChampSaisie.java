/*
 * Contract for an input field that exposes its displayed text, its selection bounds, select-all,
 * internal value update and an automatic end-of-input flag.
 */
package fr.pcsoft.wdjava.framework.ihm;

public interface ChampSaisie extends EditeurFichier {
	
	boolean isFinSaisieAutomatique();
	
	void modifValeurInterne(String valeur);
		
	int getFinSelection();
	
	int getDebutSelection();
	
	String getTexteAffiche();
	
	void selectionnerTout();
}

/*
 * Contract for fields that expose their displayed text, selection bounds and internal value
 * updates.
 */
package fr.pcsoft.wdjava.framework.ihm;

public interface ChampNavigable extends ImageSource
{
	void modifValeurInterne(String newsValue);

	boolean isFinSaisieAutomatique();

	String getTexteAffiche();

	int getDebutSelection();

	int getFinSelection();

	void selectionnerTout();
}

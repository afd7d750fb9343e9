/*
 * Field interface that adds enroule, deroule and creerItem, which builds an item from a label and
 * a value.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import fr.pcsoft.wdjava.ui.champs.ChampInterface;

public interface ComboChamp extends ChampInterface {
	public abstract void enroule();
	public abstract void deroule();
	public abstract Object creerItem(String libelle, String valeur);
}

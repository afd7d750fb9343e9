/*
 * List field that can be folded and unfolded and that builds items from a value and a label.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import fr.pcsoft.wdjava.ui.champs.ChampListeBase;

public interface ComboContainer extends ChampListeBase
{
	public void enroule();
	public void deroule();
	public Object creerItem(String p_valeur, String p_libelle);
}

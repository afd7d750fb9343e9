/*
 * Callback contract for being told when a FenetreWindow is registered or unregistered.
 */
package fr.pcsoft.wdjava.ui.champs.fenetre;

public interface FenetreListener {
	public void unregister(FenetreWindow comp);

	public void register(FenetreWindow comp);
}

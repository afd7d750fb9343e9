package fr.pcsoft.wdjava.framework.ihm;

/**
 * Interface des conteneurs donnant accès à leur fenêtre interne chargée.
 */
public interface InternalWindowProvider extends ChampContainer
{
	public InternalFrame getFenetreInterneChargee();
}

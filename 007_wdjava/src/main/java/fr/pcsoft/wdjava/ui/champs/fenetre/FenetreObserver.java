package fr.pcsoft.wdjava.ui.champs.fenetre;

/**
 * Interface d'observation des √©v√®nements li√©s √† une fen√™tre.
 */
public interface FenetreObserver 
{
	/**
	 * Notification de fermeture d'une fenetre.
	 * 
	 * @param fenetre La fenetre concernee.
	 */
	public void notifyClosed(final FenetreBase fenetre);
	/**
	 * Notification de modification d'une fenetre.
	 * 
	 * @param fenetre La fenetre concernee.
	 */
	public void notifyChanged(final FenetreBase fenetre);
	/**
	 * Notification d'ouverture d'une fenetre.
	 * 
	 * @param fenetre La fenetre concernee.
	 */
	public void notifyOpened(final FenetreBase fenetre);
}

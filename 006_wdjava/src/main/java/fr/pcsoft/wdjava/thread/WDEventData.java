package fr.pcsoft.wdjava.thread;

import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.database.sql.AttachedData;

public interface WDEventData
{
	public int CLOSED = -1;
	public int EMPTY = 0;
	public int SINGLE = 1;

	/**
	 * Retourne le contexte au thread.
	 *
	 * @return le contexte du traitement.
	 */
	public ContextManager getContext();

	/**
	 * Retourne l'attachement du traitement.
	 * <p>
	 * Cette attachement est disponible tout au long du traitement mais
	 * n'est pas partagée par les autres.
	 *
	 * @return l'attachement du traitement.
	 */
	public <T extends AttachedData> T getAttachedData();

	/**
	 * Définit l'attachement du traitmeent.
	 * <p>
	 * Cette attachement est disponible tout au long du traitement mais
	 * n'est pas partagée par les autres.
	 *
	 * @param p_object attachement du traitement.
	 */
	public void setAttachedData(AttachedData p_object);

	/**
	 * Retourne le parent.
	 *
	 * @return le parent du traitement.
	 */
	public WDEventData getParent();

	/**
	 * Entre dans le contexte spécifié.
	 *
	 * @param id identifiant du contexte.
	 * @return <code>true</code> si l'entrée dans le contexte a réussi, <code>false</code> sinon.
	 */
	public boolean enterContext(int id);

	/**
	 * Démarre le traitement.
	 * <p>
	 * Retour immédiat et exécution asynchrone
	 */
	public void startThread();

	/**
	 * Retourne la registry propriétaire du traitement.
	 *
	 * @return la registry propriétaire, <code>null</code> sinon.
	 */
	public ThreadRegistry getOwner();
}

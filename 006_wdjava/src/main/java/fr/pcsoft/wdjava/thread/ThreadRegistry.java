package fr.pcsoft.wdjava.thread;

/**
 * Registre de gestion des threads actifs dans l'application.
 * <p>
 * Interface de contrôle du cycle de vie des threads permettant de :
 * <ul>
 * <li>Enregistrer un nouveau thread de travail</li>
 * <li>Supprimer un thread de la liste de suivi</li>
 * <li>Stopper un thread spécifique</li>
 * </ul>
 */
public interface ThreadRegistry {
    /**
     * Enregistre un nouveau thread de travail dans le registre.
     * 
     * @param data
     *            Données caractérisant le thread à enregistrer
     */
    void enregistrerThread(WDEventData data);

    /**
     * Supprime un thread du registre de suivi.
     * 
     * @param data
     *            Données identifiant le thread à supprimer
     */
    void supprimerThread(WDEventData data);

    /**
     * Demande l'arrêt d'un thread identifié par son ID.
     * 
     * @param threadId
     *            Identifiant du thread à arrêter
     */
    void stopperThread(int threadId);
}

package fr.pcsoft.wdjava.framework.thread;

/**
 * Interface permettant d'enregistrer un thread lors de son exécution.<br>
 *
 */
public interface ThreadRegistry {
	
	/**
	 * Ajoute le nom du thread passé en argument dans la liste des threads enregistrés.<br>
	 * 
	 * @param p_strThread Le nom du thread à enregistrer
	 */
	void enregistrerThread(String p_strThread);
	
	/**
	 * Supprime le nom du thread passé en argument de la liste des threads enregistrés.<br> 
	 * 
	 * @param p_strThread Le nom du thread à supprimer
	 */
	void supprimerThread(String p_strThread);
	
	/**
	 * Retourne la liste des threads enregistrés.<br>
	 * 
	 * @return Un tableau d'Object contenant les noms de threads enregistrés.
	 */
	Object[] getLstThread();
	
}

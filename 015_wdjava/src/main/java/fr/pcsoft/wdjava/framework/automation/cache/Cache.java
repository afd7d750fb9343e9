package fr.pcsoft.wdjava.framework.automation.cache;

/**
 * Interface générique de gestion d'un cache
 * @param <C> Type de la clé
 * @param <V> Type de la valeur
 */
public interface Cache<C, V> {
	/**
	 * Accède à la valeur associée à une clé
	 * @param key Clé d'accès
	 * @return Valeur associée
	 */
	V get2(C key);

	/**
	 * Associe une nouvelle valeur à une clé
	 * @param key Clé d'accès
	 * @param value Nouvelle valeur associée
	 * @return Ancienne valeur associée
	 */
	V put(C key, V value);

	/**
	 * Supprime une clé du cache
	 * @param key Clé à supprimer
	 * @return Valeur associée à cette clé
	 */
	V remove(C key);
}

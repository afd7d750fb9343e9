package fr.pcsoft.wdjava.core;

/**
 * 
 * Interface d'un écouteur de valeur
 */
public interface ValueListener<T>
{
	/**
	 * Traitement de la valeur 
	 * 
	 * @param p_nIndex Valeur à traiter
	 */
	public void accept(T p_nIndex);
}

package fr.pcsoft.wdjava.core;

/**
 * Un résultat qu'un écouteur pose et que son appelant lit ensuite.
 */
public class ResultHolder
{
	private Object valeur;

	public ResultHolder(Object valeurInitiale) {
		valeur = valeurInitiale;
	}

	/**
	 * Synchronized so that a value set on the listener's thread is seen by a caller reading on
	 * another thread.
	 */
	public synchronized void set(Object nouvelleValeur) {
		valeur = nouvelleValeur;
	}

	public synchronized Object get() {
		return valeur;
	}
}

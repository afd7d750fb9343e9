package fr.pcsoft.wdjava.core;

/**
 * Objet permettant de mémoriser un callback
 *
 * @param <K> Type de clef
 * @param <V> Type de la fonction de callback
 */
public interface WDCallback2<K,V extends WDObjet>
{
	/**
	 * Libère le callback en cours
	 */
	void release();
	/**
	 * Renvoi la clef gérée par le callback
	 *
	 * @return La clef gérée par le callback
	 */
	K getKey();
	/**
	 * Renvoi la fonction d'appel du callback en cours
	 *
	 * @return La fonction d'appel du callback
	 */
	V getValue();

	/**
	 * Indique si le callback est toujours actif ou non
	 *
	 * @return Indicateur d'activité du callback
	 */
	boolean isValid();

	/**
	 * Indicateur de verrouillage du callback
	 *
	 * @return Indicateur de verrouillage
	 */
	boolean isLocked();
}

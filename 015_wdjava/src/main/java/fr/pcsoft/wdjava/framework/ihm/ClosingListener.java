/*
 * Single-method callback interface; implementers supply onFermeture.
 */
package fr.pcsoft.wdjava.framework.ihm;

public interface ClosingListener
{

	void onFermeture();
}

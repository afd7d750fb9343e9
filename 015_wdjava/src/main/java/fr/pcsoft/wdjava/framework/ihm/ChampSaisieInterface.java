/*
 * Extends ChampInterface with a single call that opens a calendar popup.
 */
package fr.pcsoft.wdjava.framework.ihm;

public interface ChampSaisieInterface extends ChampInterface
{

	void afficherPopupCalendrier();
}

/*
 * Contract for an input field that can open a calendar popup.
 */
package fr.pcsoft.wdjava.ui.champs.saisie;

public interface CalendrierSaisiePopup extends SaisieChampContract {
	public void afficherPopupCalendrier();
}

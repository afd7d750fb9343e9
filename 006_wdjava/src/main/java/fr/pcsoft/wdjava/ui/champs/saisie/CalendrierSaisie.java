package fr.pcsoft.wdjava.ui.champs.saisie;

/**
 * Interface d'un composant de saisie de la date via un calendrier (popup).
 *
 */
public interface CalendrierSaisie extends MasqueSaisie{
	
	/**
	 * Permet d'afficher le popup de sélection de la date.
	 */
	void afficherPopupCalendrier();
}

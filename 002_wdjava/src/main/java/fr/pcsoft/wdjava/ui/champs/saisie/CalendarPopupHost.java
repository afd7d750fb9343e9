package fr.pcsoft.wdjava.ui.champs.saisie;

/**
 * Interface décrivant le comportement d'un champ de saisie permettant
 * l'affichage d'un popup de calendrier pour choisir une date.<br>
 *
 */
public interface CalendarPopupHost extends ChampSaisieMasquable {
	/**
	 * Affiche le popup représentant le calendrier 
	 */
	public void afficherPopupCalendrier();	    
	
}

package fr.pcsoft.wdjava.ui.champs.fenetre;

/**
 * Mode d'ouverture d'une fenêtre : modale (Ouvre) ou non modale (OuvreSoeur).
 */
public enum ModeOuverture
{
	/**
	 * checkOuverture opens a window as SOEUR, the non-modal mode.
	 */
	MODALE, SOEUR
}

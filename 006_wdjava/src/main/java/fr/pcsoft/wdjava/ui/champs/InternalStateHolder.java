/*
 * Exposes a field's internal state as one of five numbered constants.
 */
package fr.pcsoft.wdjava.ui.champs;

public interface InternalStateHolder {

	int ETAT_ACTIF = 1;
	int ETAT_ERREUR = 2;
	int ETAT_ATTENTE = 3;
	int ETAT_INACTIF = 4;
	int ETAT_LECTURE = 5;

	public int getEtatInterne();
}

/*
 * Declares the calendar control's properties as setter and getter pairs: setters take plain
 * strings, booleans and ints, with the two bounds as WDObjet, while getters return them as runtime
 * value objects (WDChaine, WDBooleen, WDEntier, or WDObjet for the bounds).
 */
package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;

/**
 * Propriétés propres au champ calendrier (image, bornes, multisélection, période, premier jour
 * de la semaine).
 */
interface ProprietesCalendrier {

	void setImage(String pImage);

	WDChaine getImage();

	void setBorneMin(WDObjet pBorneMin);

	WDObjet getBorneMin();

	void setBorneMax(WDObjet pBorneMax);

	WDObjet getBorneMax();

	void setMultiselection(boolean pMultiselection);

	WDBooleen getMultiselection();

	void setDateDebut(String pDateDebut);

	WDChaine getDateDebut();

	void setDateFin(String pDateFin);

	WDChaine getDateFin();

	void setNum1erJourDeLaSemaine(int pNum1erJourDeLaSemaine);

	WDEntier getNum1erJourDeLaSemaine();
}

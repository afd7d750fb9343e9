/*
 * Contract for a field whose rows are driven by table functions. Rows are added, inserted or
 * modified either as one string or as an array of column values, and are located by int positions.
 */
package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDEntier;

/**
 * Champ à lignes manipulé par les fonctions Table (TableAjouteLigne, TableSupprime...). Les
 * lignes sont numérotées à partir de 1 ; -1 désigne la ligne en cours.
 */
public interface ChampComponent
{
	WDBooleen _tableAjoute(String ligne);

	/**
	 * Array variant of _tableAjoute: column values come as an array, and the result is a WDEntier
	 * instead of a WDBooleen.
	 */
	WDEntier _tableAjouteLigne(Object[] valeurs);

	WDBooleen _tableInsere(String ligne, int position);

	void _tableInsereLigne(int position, Object[] valeurs);

	void _tableModifie(String ligne, int position);

	void _tableModifieLigne(int position, Object[] valeurs);

	/**
	 * Going by the signatures, the overloads pair up: with an argument it sets the row, and
	 * without one it returns an int.
	 */
	void _tablePosition(int ligne);

	int _tablePosition();

	int _tableSelect(int rang);

	int _tableSelect();

	void _tableSelectMoins(int[] lignes);

	void _tableSelectMoins();

	WDEntier _tableSelectOccurrence();

	void _tableSelectPlus(int[] lignes);

	void _tableSelectPlus();

	void _tableSupprime(int ligne);

	void _tableSupprimeTout();

	WDEntier _tableOccurrence(int nature);

	void _tableAffiche(int ligne);

	void _tableAffiche(String mode);

	void _tableEnregistre();

	/**
	 * The only operation here that declares ChampException. The target table is passed as a
	 * WDObjet together with a row in it.
	 */
	WDEntier _tableDeplaceLigne(int ligne, WDObjet tableCible, int ligneCible) throws ChampException;
}

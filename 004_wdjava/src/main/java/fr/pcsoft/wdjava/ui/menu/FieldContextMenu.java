package fr.pcsoft.wdjava.ui.menu;

public interface FieldContextMenu extends MenuContextuel {

	/**
	 * Spécifie le nom du champ d'ouverture
	 * 
	 * @param _nomChampOuverture
	 *        nom du champ
	 */
	void setNomChampOuverture(String _nomChampOuverture);
}

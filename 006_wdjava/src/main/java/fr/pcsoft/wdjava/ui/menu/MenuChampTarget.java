/*
 * Extends MenuHost with one setter, setNomChampOuverture, which takes a target name string.
 */
package fr.pcsoft.wdjava.ui.menu;

public interface MenuChampTarget extends MenuHost
{
	void setNomChampOuverture(String _sChampCible);

}

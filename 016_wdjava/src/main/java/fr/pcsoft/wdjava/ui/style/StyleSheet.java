package fr.pcsoft.wdjava.ui.style;

/**
 * Une feuille de style de la hiérarchie visuelle : ses propriétés (4 : la police), et la feuille dont elle hérite.
 */
public interface StyleSheet
{
	StyleSheet getParent();

	Object getProperty(int propriete, boolean herite);
}

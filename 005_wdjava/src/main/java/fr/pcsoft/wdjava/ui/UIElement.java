package fr.pcsoft.wdjava.ui;

/**
 * Elément d'IHM dont la persistance range l'état : fenêtre, champ ou colonne, placé sous un noeud
 * nommé d'après sa fenêtre, ses conteneurs et son nom.
 */
public interface UIElement
{
	boolean isFenetre();

	boolean isColonne();

	boolean isChamp();

	String _getNom();

	/** Le conteneur (la table d'une colonne). */
	Object getPere();

	UIElement getFenetreMere();

	String getNomFenetre();

	void setNomNoeudPersistance(String nomNoeud, int typeSupport);
}

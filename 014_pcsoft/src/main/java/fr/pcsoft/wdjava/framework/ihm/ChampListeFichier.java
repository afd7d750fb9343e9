package fr.pcsoft.wdjava.framework.ihm;

/**
 * Un champ liste (liste ou combo) que sa liaison fichier fait afficher : ListeAffiche et la position de la liste.
 */
public interface ChampListeFichier extends ChampElementCourant
{
	/** Réaffiche la liste à partir de l'élément d'indice donné (à partir de 1). */
	void listeAffiche(int indice);

	/** Amène l'élément d'indice donné (à partir de 1) en haut de la liste. */
	void getPosition(int indice);
}

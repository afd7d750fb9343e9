package fr.pcsoft.wdjava.framework.ihm;

/**
 * Un champ qui a un élément courant (la ligne sélectionnée d'une liste, d'une combo ou d'une zone répétée).
 */
public interface ChampElementCourant
{
	/** L'indice (à partir de 1) de l'élément courant ; -1 : aucun. */
	int getIndiceElementCourant();

	/** Vrai pendant que le champ ajuste lui-même sa valeur (la sélection suit alors le fichier). */
	boolean isValeurEnAjustement();
}

package fr.pcsoft.wdjava.api.WDSTD;

/**
 * Les fonctions de fichiers communes aux plateformes, base des fonctions de fichiers Android (WDAPIFichier).
 */
public class WDAPIFichier_Commun
{
	/** Compteur d'état que lisent EstNumérique (WDAPINum) et les fonctions diverses. */
	public static int compteurEtat;
}

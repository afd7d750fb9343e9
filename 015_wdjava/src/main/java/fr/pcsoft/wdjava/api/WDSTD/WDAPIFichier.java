package fr.pcsoft.wdjava.api.WDSTD;

/**
 * Fonctions de manipulations de fichier pour le langage WinDev.<br>
 */
public class WDAPIFichier extends WDAPIFichier_Commun
{
}

package fr.pcsoft.wdjava.api.WDSTD;

public class WDAPIFichier extends WDAPIFichier_Commun
{
	// Indicateur partagé testé par les fonctions des API.
	public static int callDepth;

}

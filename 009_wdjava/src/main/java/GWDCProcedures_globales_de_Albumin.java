/*
 * Startup check that makes sure the data folder named by GWDPAlbumin.vWD_ga_sDossierDataAdresse
 * exists, creating it when missing. If it can be neither found nor created, it shows an error and
 * closes the main window.
 */
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;

class GWDCProcedures_globales_de_Albumin
{
	// Les fonctions
	
	public static void fWD_initAppli()
	{
		// Because && short-circuits, creation is attempted only when the folder is absent, and the
		// error branch runs only when that creation also fails.
		if(!WDAPIFichier.fRepertoireExiste(GWDPAlbumin.vWD_ga_sDossierDataAdresse.getString()).getBoolean()
			&& !WDAPIFichier.fRepCree(GWDPAlbumin.vWD_ga_sDossierDataAdresse.getString()).getBoolean())
		{
			// Gestion des erreurs à la création du dossier des données
			WDAPIDivers.erreur("Impossible de créer le dossier des données nécessaire à l'utilisation d'Albumin.",
				new String[]{"Installez Albumin dans un répertoire où vous avez suffisament de droits."});
			WDAPIFenetre.ferme(GWDPAlbumin.ms_Project.mWD_fenPrincipale);
		}
	}
	
}

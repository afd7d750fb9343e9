/*
 * Checks for a newer program version by downloading an INI file over HTTP, but skips the check
 * when the last one was under 15 days ago. The advertised version and Mac download link are cached
 * in the UPDATE section of the configuration file. fWD_update then reads that cache and opens the
 * update window when it names a different version. Web links are opened by passing them to the
 * open command, and a fixed language value is returned on request.
 */
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIExe;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHttp;
import fr.pcsoft.wdjava.api.WDAPIReg;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProc;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier;

import java.net.URI;
import java.net.URISyntaxException;

class GWDCPCOL_divers
	extends WDCollProc
{
	public static  void  fWD_recherche_nouvellesVersion()
	{
		initExecProcGlobale("recherche_nouvellesVersion");
		try
		{
			WDDate __WD_sysDate = new WDDate();
			WDObjet dDernièreRecherche = new WDDate();
			WDObjet nDiffJours = new WDEntier();
			WDObjet sFichier = new WDChaineU();
			WDObjet sVersionDispo = new WDChaineU();
			WDObjet sLienVersionDispo = new WDChaineU();
			
			// The default "20000101" makes a missing entry look years old, so with no stored date
			// the code goes on to download.
			dDernièreRecherche.setValeur(WDAPIReg.iniLit("UPDATE", "DRECHERCHE", "20000101", GWDPPhoto_Reducteur_Mac.vWD_gsFichierConfig.getString()));
			if (WDAPIDate.dateValide(dDernièreRecherche).opEgal(true))
			{
				// The difference runs from the stored date to today. A stored date 10 days back
				// gives 10 and returns early, while a date in the future gives a negative count
				// and forces a new check.
				nDiffJours.setValeur(WDAPIDate.dateDifference(dDernièreRecherche, __WD_sysDate));
				// si différence >= 15 jours ou <0  (pour si erreur dans la date)
				if ( (nDiffJours.opInf(15)) & (nDiffJours.opSupEgal(0)) )
				{
					// STOP
					return ;
				}
			}
			
			// The temporary file only holds the downloaded body long enough for iniLit to read it,
			// and it is deleted right after.
			sFichier.setValeur(WDAPIFichier.fFichierTemp());
			
			// On a failed request the configuration is left untouched, so the old date stays and
			// the next call retries.
			if (WDAPIHttp.HTTPRequete("https://update.acme.example/photoreducteur/version.ini", "Acme update").opEgal(false))
			{
				// STOP
				return ;
			}
			
			WDAPIFichier.fSauveTexte(sFichier.getString(), WDAPIHttp.HTTPDonneResultat(2));
			
			// The empty defaults mean missing keys are cached as empty strings, which fWD_update
			// treats as no update.
			sVersionDispo.setValeur(WDAPIReg.iniLit("VERSION", "exe", "", sFichier.getString()));
			sLienVersionDispo.setValeur(WDAPIReg.iniLit("VERSION", "urlMac", "", sFichier.getString()));
			
			WDAPIFichier.fSupprime(sFichier.getString());
			
			// The date is recorded only after a successful download, which restarts the 15-day
			// window.
			WDAPIReg.iniEcrit("UPDATE", new WDChaineU( "DRECHERCHE" ), __WD_sysDate, GWDPPhoto_Reducteur_Mac.vWD_gsFichierConfig.getString());
			WDAPIReg.iniEcrit("UPDATE", new WDChaineU( "VERSION" ), sVersionDispo, GWDPPhoto_Reducteur_Mac.vWD_gsFichierConfig.getString());
			WDAPIReg.iniEcrit("UPDATE", new WDChaineU( "URL" ), sLienVersionDispo, GWDPPhoto_Reducteur_Mac.vWD_gsFichierConfig.getString());
			
		}finally {
			finExecProcGlobale();
		}
	}
	public static  void  fWD_update()
	{
		initExecProcGlobale("update");
		try
		{
			WDObjet sVersionDispo = new WDChaineU();
			WDObjet sLienVersionDispo = new WDChaineU();
			
			// This call may return early without downloading, in which case the reads below use
			// values cached by an earlier check.
			fWD_recherche_nouvellesVersion();
			
			sVersionDispo.setValeur(WDAPIReg.iniLit("UPDATE", "VERSION", "", GWDPPhoto_Reducteur_Mac.vWD_gsFichierConfig.getString()));
			sLienVersionDispo.setValeur(WDAPIReg.iniLit("UPDATE", "URL", "", GWDPPhoto_Reducteur_Mac.vWD_gsFichierConfig.getString()));
			
			// An empty version means none is known, and one equal to vWD_gsVersionExe means up to
			// date. Any other string, older or newer, opens the window.
			if ( (sVersionDispo.opDiff("")) && (sVersionDispo.opDiff(GWDPPhoto_Reducteur_Mac.vWD_gsVersionExe)) )
			{
				WDAPIFenetre.ouvre(GWDPPhoto_Reducteur_Mac.ms_Project.mWD_FEN_update, new WDObjet[] {sVersionDispo, sLienVersionDispo});
			}
			
		}finally {
			finExecProcGlobale();
		}
	}
	public static  void  fWD_ouvreNavigateurInternet(WDObjet url)
	{
		initExecProcGlobale("OuvreNavigateurInternet");
		try
		{
			WDObjet sURL = WDParametre.traiterParametre(url, 1, false, 16);

			// Only http or https links reach the open command; anything else is ignored silently.
			if (!estLienWeb(sURL.getString()))
			{
				return ;
			}

			WDAPIExe.lanceAppli(new WDChaineU("open " ).opPlus(sURL).getString());
		}finally {
			finExecProcGlobale();
		}
	}
	private static boolean estLienWeb(String lien)
	{
		if (lien == null)
		{
			return false;
		}
		try
		{
			String scheme = new URI(lien).getScheme();
			return scheme != null && (scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https"));
		}
		catch (URISyntaxException e)
		{
			return false;
		}
	}
	public static  WDObjet  fWD_langueDefautSysteme()
	{
		initExecProcGlobale("langueDefautSysteme");
		try
		{
			// The value is a constant and does not query the system.
			return(	new WDEntier(5));
		}finally {
			finExecProcGlobale();
		}
	}
	
	
	
	
}

/**
 * Runs one FTP session held in static globals. fWD_ftpConnecter checks the connection parameters
 * and stores the handle in vWD_ga_iFTPConnexion, which the disconnect, file-existence and publish
 * methods then reuse, so connecting must come first. The existence check lists remote files
 * through a callback that appends each name to vWD_sListeFichiers, then searches that text. Errors
 * come back as returned text rather than as thrown exceptions.
 */
class GWDCFTP
{
	// Les globales
	public static fr.pcsoft.wdjava.framework.WDObjet vWD_ga_iFTPConnexion=new fr.pcsoft.wdjava.framework.WDEntier();
	/**
	 * Buffer of remote names, each followed by \r\n, built by the callback and cleared at the
	 * start of each existence check.
	 */
	public static fr.pcsoft.wdjava.framework.WDObjet vWD_sListeFichiers=new fr.pcsoft.wdjava.framework.WDChaine();

	
	// Les fonctions
	public static fr.pcsoft.wdjava.framework.WDObjet fWD_ftpConnecter(fr.pcsoft.wdjava.framework.WDObjet WD_fparams)
	{
	// Each exceptionDeclenche raises a WDException that the catch below turns into the text from
	// exceptionInfo(1). A missing server therefore stops before the port and user checks are
	// reached.
	try
	{
			//Paramètres de connexion
			if(((GWDCParametresConnexion)WD_fparams).mWD_sServeur.opEgal(""))
			{
				// Serveur inconnu
				fr.pcsoft.wdjava.api.WDVM.WDAPIVM.exceptionDeclenche(1,"Veuillez renseigner l'adresse du serveur pour la connexion.");
			}
			
			// A port of 0 is treated as unset.
			if(((GWDCParametresConnexion)WD_fparams).mWD_iPort.opEgal(0))
			{
				// Port non défini
				fr.pcsoft.wdjava.api.WDVM.WDAPIVM.exceptionDeclenche(2,"Veuillez définir le port pour la connexion.");
			}
			
			if(((GWDCParametresConnexion)WD_fparams).mWD_sUtilisateur.opEgal(""))
			{
				// Utilisateur non renseigné
				fr.pcsoft.wdjava.api.WDVM.WDAPIVM.exceptionDeclenche(3,"Veuillez renseigner le nom d'utilisateur pour la connexion.");
			}
			
			// WD_fparams is cast on every access. An argument of another type raises
			// ClassCastException, which the WDException catch does not handle.
			vWD_ga_iFTPConnexion.setValeur(fr.pcsoft.wdjava.api.WDCOM.WDAPIFtp.ftpConnecte(((GWDCParametresConnexion)WD_fparams).mWD_sServeur.getString(),
				((GWDCParametresConnexion)WD_fparams).mWD_sUtilisateur.getString(),
				((GWDCParametresConnexion)WD_fparams).mWD_sMdp.getString(),
				((GWDCParametresConnexion)WD_fparams).mWD_iPort.getInt()));
			
			// On -1 the message joins a fixed prefix with erreurInfo(1), and the catch returns
			// that text.
			if(vWD_ga_iFTPConnexion.opEgal(-1))
			{
				// Erreur à la connexion
				fr.pcsoft.wdjava.api.WDVM.WDAPIVM.exceptionDeclenche(5, new fr.pcsoft.wdjava.framework.WDChaine("Connexion impossible : \r\n").opPlus(fr.pcsoft.wdjava.api.WDVM.WDAPIVM.erreurInfo(1)).getString());
			}

			// Success returns an empty string, so callers detect failure by a non-empty result.
			// The finally resets the exception state on both paths.
			return new fr.pcsoft.wdjava.framework.WDChaine("");
	}
	catch(fr.pcsoft.wdjava.framework.exception.WDException __wdExcept) {return fr.pcsoft.wdjava.api.WDVM.WDAPIVM.exceptionInfo(1);}
	finally {fr.pcsoft.wdjava.framework.exception.WDException.reset();}
	}
	
	
	/**
	 * Disconnects only when the handle is not -1. It returns an empty string on success, the error
	 * text on failure, and a WDVoid when the handle is -1.
	 */
	public static fr.pcsoft.wdjava.framework.WDObjet fWD_ftpDeconnecter()
	{
			// Déconnexion FTP de l'utilisateur - Si déjà connecté
			if(vWD_ga_iFTPConnexion.opDiff(-1))
			{
				try
				{
					fr.pcsoft.wdjava.api.WDCOM.WDAPIFtp.ftpDeconnecte(vWD_ga_iFTPConnexion.getInt());
					return new fr.pcsoft.wdjava.framework.WDChaine("");
				}
				catch(fr.pcsoft.wdjava.framework.exception.WDException __wdExcept) {return new fr.pcsoft.wdjava.framework.WDChaine("La déconnexion a échouée :\r\n").opPlus(fr.pcsoft.wdjava.api.WDVM.WDAPIVM.erreurInfo(1));}
				finally {fr.pcsoft.wdjava.framework.exception.WDException.reset();}
			}
			return new fr.pcsoft.wdjava.framework.WDVoid("fWD_ftpDeconnecter");
	}
	
	
	public static fr.pcsoft.wdjava.framework.WDObjet fWD_ftpFichierExiste(fr.pcsoft.wdjava.framework.WDObjet WD_fsnom)
	{
			// Cleared so names from an earlier check cannot produce a false match.
			vWD_sListeFichiers.setValeur("");
			
			// The callback is named by the string "ftpFichierExisteCallBack", and the list is
			// searched only when ftpListeFichier returns more than 0; otherwise the result is
			// false. Example: buffer "a.txt\r\nb.txt\r\n" with \r\n prefixed contains
			// "\r\nb.txt\r\n", so b.txt matches, while "b.tx" does not.
			if(fr.pcsoft.wdjava.api.WDCOM.WDAPIFtp.ftpListeFichier(vWD_ga_iFTPConnexion.getInt()
				, "*", new fr.pcsoft.wdjava.framework.WDChaine("ftpFichierExisteCallBack"), 1).opSup(0))
			{
				// position searches the joined list for the name framed by line breaks, so only a
				// whole line matches.
				return new fr.pcsoft.wdjava.framework.WDBooleen(fr.pcsoft.wdjava.api.WDVM.WDAPIChaine.position(new fr.pcsoft.wdjava.framework.WDChaine("\r\n").opPlus(vWD_sListeFichiers), new fr.pcsoft.wdjava.framework.WDChaine("\r\n").opPlus(WD_fsnom).opPlus("\r\n")).opDiff(0));
			}
	
			return new fr.pcsoft.wdjava.framework.WDBooleen(false);
	}
	
	/**
	 * Called once per listed name; it appends the name plus \r\n to the shared buffer and returns
	 * true each time.
	 */
	public static fr.pcsoft.wdjava.framework.WDObjet fWD_ftpFichierExisteCallBack(fr.pcsoft.wdjava.framework.WDObjet WD_fsFichier)
	{
			vWD_sListeFichiers.setValeur(vWD_sListeFichiers.opPlus(WD_fsFichier.opPlus("\r\n")));
			return new fr.pcsoft.wdjava.framework.WDBooleen(true);
	}
	
	public static fr.pcsoft.wdjava.framework.WDObjet fWD_publierConfiguration()
	{
	    // Sends the file at GWDPAlbumin.vWD_ga_sConfAdresseTemp over the current session and
	    // returns ftpEnvoie's result unchanged, so a connection must already exist.
	    return fr.pcsoft.wdjava.api.WDCOM.WDAPIFtp.ftpEnvoie(vWD_ga_iFTPConnexion.getInt(), GWDPAlbumin.vWD_ga_sConfAdresseTemp.getString(), "", new fr.pcsoft.wdjava.framework.WDChaine(""), 0);
	}
	
}

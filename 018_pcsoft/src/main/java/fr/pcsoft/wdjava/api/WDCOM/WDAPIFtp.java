package fr.pcsoft.wdjava.api.WDCOM;

import fr.pcsoft.wdjava.framework.IWDElement;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.context.ContextManager;
import fr.pcsoft.wdjava.framework.exception.ErrorReporter;
import fr.pcsoft.wdjava.framework.ftp.FtpException;
import fr.pcsoft.wdjava.framework.ftp.FtpManager;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

/**
 * Fonctions locales pour la gestion des transferts de fichiers via FTP.<br>
 */
public class WDAPIFtp
{
	private final static String[] _Mb = {
" M{]fa!",";dL|sb\"f\u007f,&y~~ \u007fma\u0017zht&s<\u001f#8st%,h8(e{",
			"28cCf8\u001f!",
			"P\u0010r\u001eOb0`\u001fM1{\u0001\\>v>\\a9Th.svWtx\u001f wd{gh8oe",
			"\"h\u0017I`>\u0019Q{XFwgO^><O|\u007f5}.j4P",
			"'N\b_",
			"\u00064A#",
			"TqJ\u000bC?5|\u0006i\u007fhP\u007fE`Kp/vyzn",
			"M@R",
			"&cFHU ]\u0006^3j~Pypex[a8iu&2se:2\"\u0015&h.y<(y{ges",
			"ub&4#",
			"wowx)T}w",
			"F8e*\u007fUq!T`xk~;Robm\u007f6wA4a\u0017w`y,u`ws7",
			"O",
			"KAl2!,L;\\ e-/$-&!;m?<~kYq[cp2q0\u000f\u0017\u001b3m%0&**mjh\u001f%%s.<<&)u,xh(m!z)*5k}",
			"cbR&&" };

	/**
	 * Permet de connecter à un serveur FTP distant.
	 * @param serveur Nom du serveur FTP.
	 * @param log Nom d'utilisateur.
	 * @param pass Mot de passe.
	 * @param port Numéro de port. Par défaut 21.
	 * @param passive Définit si le mode passif doit être utilisé.
	 * @param delai Combien de temps attendre une connexion au serveur. Par défaut 20.
	 * @return Un entier représentant la connexion au serveur.
	 */
	public static WDEntier ftpConnecte(final String serveur, final String log, final String pass, final int port, final boolean passive, final int delai)
	{
		final WDContexte w=ContextManager.beginFunction(_Mb[6]);

		try
		{
			return new WDEntier(FtpManager.connect(serveur, log, pass, port, passive, delai));
		}
		catch (final FtpException e)
		{
			ErrorReporter.reportError(w,e.getMessage(),e.getDetails());
			return new WDEntier(-1);
		}
		finally
		{
			w.finExecFoncWL();
		}
	}

	/**
	 * Permet de connecter à un serveur FTP distant.
	 * @param serveur Nom du serveur FTP.
	 * @param log Nom d'utilisateur.
	 * @param pass Mot de passe.
	 * @param port Numéro de port. Par défaut 21.
	 * @param passive Définit si le mode passif doit être utilisé.
	 * @return Un entier représentant la connexion au serveur.
	 */
	public static WDEntier ftpConnecte(final String serveur, final String log, final String pass, final int port, final boolean passive)
	{
		return ftpConnecte(serveur, log, pass, port, passive, 20);
	}

	/**
	 * Permet de connecter à un serveur FTP distant.
	 * @param serveur Nom du serveur FTP.
	 * @param log Nom d'utilisateur.
	 * @param pass Mot de passe.
	 * @param port Numéro de port. Par défaut 21.
	 * @return Un entier représentant la connexion au serveur.
	 */
	public static WDEntier ftpConnecte(final String serveur, final String log, final String pass, final int port)
	{
		return ftpConnecte(serveur, log, pass, port, true, 20);
	}

	/**
	 * Permet de connecter à un serveur FTP distant.
	 * @param serveur Nom du serveur FTP.
	 * @param log Nom d'utilisateur.
	 * @param pass Mot de passe.
	 * @return Un entier représentant la connexion au serveur.
	 */
	public static WDEntier ftpConnecte(final String serveur, final String log, final String pass)
	{
		return ftpConnecte(serveur, log, pass, 21, true, 20);
	}

	/**
	 * Permet de connecter à un serveur FTP distant.
	 * @param serveur Nom du serveur FTP.
	 * @param log Nom d'utilisateur.
	 * @return Un entier représentant la connexion au serveur.
	 */
	public static WDEntier ftpConnecte(final String serveur, final String log)
	{
		return ftpConnecte(serveur, log, "", 21, true, 20);
	}

	/**
	 * Permet de connecter à un serveur FTP distant.
	 * @param serveur Nom du serveur FTP.
	 * @return Un entier représentant la connexion au serveur.
	 */
	public static WDEntier ftpConnecte(final String serveur)
	{
		return ftpConnecte(serveur, "", "", 21, true, 20);
	}

	/**
	 * Permet de se déconnecter d'un hôte FTP.
	 * @param connexion Entier représentant la connection au serveur.
	 * @return True si la déconnexion s'est correctement effectuée, False sinon.
	 */
	public static WDBooleen ftpDeconnecte(final int connexion)
	{
		final WDContexte w=ContextManager.beginFunction(_Mb[7]);
		try
		{
			return new WDBooleen(FtpManager.disconnect(connexion));
		}
		catch (final FtpException e)
		{
			ErrorReporter.reportError(w,e.getMessage(),e.getDetails());
			return new WDBooleen(false);
		}
		finally
		{
			w.finExecFoncWL();
		}
	}

	/**
	 * Permet de créer un répertoire dans le répertoire courant sur un hôte FTP.
	 * @param connexion Entier représentant la connection au serveur.
	 * @param chemin Répertoire.
	 * @return True si la création c'est correctement effectuée, False sinon.
	 */
	public static WDBooleen ftpRepCree(final int connexion, final String chemin)
	{
		final WDContexte w=ContextManager.beginFunction(_Mb[9]);
		try
		{
			return new WDBooleen(FtpManager.createDirectory(connexion,chemin));
		}
		catch (final FtpException e)
		{
			ErrorReporter.reportError(w,e.getMessage(),e.getDetails());
			return new WDBooleen(false);
		}
		finally
		{
			w.finExecFoncWL();
		}
	}

	/**
	 * Permet d'obtenir des informations sur le répertoire courant.
	 * @param connexion Entier représentant la connection au serveur.
	 * @return Renvoie le répertoire courant.
	 */
	public static WDObjet ftpRepEnCours(final int connexion)
	{
		final WDContexte w=ContextManager.beginFunction(_Mb[1]);
		try
		{
			return new WDChaine(FtpManager.getCurrentDirectory(connexion));
		}
		catch (final FtpException e)
		{
			ErrorReporter.reportError(w,e.getMessage(),e.getDetails());
			return new WDBooleen(false);
		}
		finally
		{
			w.finExecFoncWL();
		}
	}

	/**
	 * Permet de changer le répertoire courant.
	 * @param connexion Entier représentant la connection au serveur.
	 * @param chemin Le chemin du répertoire où se déplacer.
	 * @return True si le changement de répertoire s'est correctement effectué, False sinon.
	 */
	public static WDObjet ftpRepEnCours(final int connexion,final String chemin)
	{
		final WDContexte w=ContextManager.beginFunction(_Mb[1]);
		try
		{
			return new WDBooleen(FtpManager.changeDirectory(connexion,chemin));
		}
		catch (final FtpException e)
		{
			ErrorReporter.reportError(w,e.getMessage(),e.getDetails());
			return new WDBooleen(false);
		}
		finally
		{
			w.finExecFoncWL();
		}
	}

	/**
	 * Permet de supprimer un répertoire donné.
	 * @param connexion Entier représentant la connection au serveur.
	 * @param chemin Le chemin du répertoire à supprimer.
	 * @return True si la suppression s'est correctement effectuée, False sinon.
	 */
	public static WDBooleen ftpRepSupprime(final int connexion,final String chemin)
	{
		final WDContexte w=ContextManager.beginFunction(_Mb[5]);
		try
		{
			return new WDBooleen(FtpManager.removeDirectory(connexion,chemin));
		}
		catch (final FtpException e)
		{
			ErrorReporter.reportError(w,e.getMessage(),e.getDetails());
			return new WDBooleen(false);
		}
		finally
		{
			w.finExecFoncWL();
		}
	}

	/**
	 * Permet de supprimer un fichier sur un hôte FTP.
	 * @param connexion Entier représentant la connection au serveur.
	 * @param fichier Chemin du fichier à supprimer.
	 * @return True si la suppression s'est correctement effectuée, False sinon.
	 */
	public static WDBooleen ftpSupprimeFichier(final int connexion,final String fichier)
	{
		final WDContexte w=ContextManager.beginFunction(_Mb[0]);
		try
		{
			return new WDBooleen(FtpManager.deleteFile(connexion,fichier));
		}
		catch (final FtpException e)
		{
			ErrorReporter.reportError(w,e.getMessage(),e.getDetails());
			return new WDBooleen(false);
		}
		finally
		{
			w.finExecFoncWL();
		}
	}

	/**
	 * Permet de changer le nom d'un fichier ou d'un répertoire sur un hôte FTP.
	 * @param connexion Entier représentant la connection au serveur.
	 * @param nom Nom du fichier ou du répertoire à renommer.
	 * @param nomNouv Nouveau nom.
	 * @return True si le changement de nom s'est correctement effectué, False sinon.
	 */
	public static WDBooleen ftpRenommeFichier(final int connexion,final String nom,final String nomNouv)
	{
		final WDContexte w=ContextManager.beginFunction(_Mb[12]);
		try
		{
			return new WDBooleen(FtpManager.renameFile(connexion,nom,nomNouv));
		}
		catch (final FtpException e)
		{
			ErrorReporter.reportError(w,e.getMessage(),e.getDetails());
			return new WDBooleen(false);
		}
		finally
		{
			w.finExecFoncWL();
		}
	}

	/**
	 * Permet de connaître la taille du dernier fichier transféré.
	 * @return La taille du dernier fichier transféré en octets.
	 */
	public static WDEntier8 ftpTaille()
	{
		final WDContexte w=ContextManager.beginFunction(_Mb[3]);
		try
		{
			return new WDEntier8(FtpManager.getLastTransferSize());
		}
		finally
		{
			w.finExecFoncWL();
		}
	}

	/**
	 * Permet de connaître la taille d'un fichier donné.
	 * @param connexion Entier représentant la connection au serveur.
	 * @param fichier Nom du fichier sur le serveur FTP.
	 * @return La taille du fichier en octets, -1 en cas d'erreur.
	 */
	public static WDEntier8 ftpTaille(final int connexion,final String fichier)
	{
		final WDContexte w=ContextManager.beginFunction(_Mb[3]);
		try
		{
			return new WDEntier8(FtpManager.getFileSize(connexion,fichier));
		}
		catch (final FtpException e)
		{
			ErrorReporter.reportError(w,e.getMessage(),e.getDetails());
			return new WDEntier8(-1);
		}
		finally
		{
			w.finExecFoncWL();
		}
	}

	/**
	 * Permet d'obtenir la date du dernier fichier téléchargé.
	 * @return La date au moment de la dernière transmission.
	 */
	public static WDChaine ftpDate(final int connexion)
	{
		final WDContexte w=ContextManager.beginFunction(_Mb[14]);
		try
		{
			return new WDChaine(FtpManager.getLastTransferDate(connexion));
		}
		finally
		{
			w.finExecFoncWL();
		}
	}

	/**
	 * Permet d'obtenir la date du dernier fichier téléchargé.
	 * @return La date au moment de la dernière transmission.
	 */
	public static WDChaine ftpDate()
	{
		return ftpDate(0);
	}

	/**
	 * Permet d'obtenir la date d'un fichier donné.
	 * @param connexion Entier représentant la connection au serveur.
	 * @param fichier Nom du fichier.
	 * @return La date du fichier.
	 */
	public static WDChaine ftpDate(final int connexion,final String fichier)
	{
		return ftpDate(connexion,fichier,0);
	}

	/**
	 * Permet d'obtenir la date d'un fichier donné.
	 * @param connexion Entier représentant la connection au serveur.
	 * @param fichier Nom du fichier.
	 * @param format Option de format.
	 * @return La date du fichier, ou une chaîne vide en cas d'erreur.
	 */
	public static WDChaine ftpDate(final int connexion,final String fichier,final int format)
	{
		final WDContexte w=ContextManager.beginFunction(_Mb[14]);
		try
		{
			return new WDChaine(FtpManager.getFileDate(connexion,fichier,format));
		}
		catch (final FtpException e)
		{
			ErrorReporter.reportError(w,e.getMessage(),e.getDetails());
			return new WDChaine("");
		}
		finally
		{
			w.finExecFoncWL();
		}
	}

	/**
	 * Permet d'obtenir l'heure au moment de la dernière transmission.
	 * @return L'heure du dernier téléchargement.
	 */
	public static WDChaine ftpHeure(final int connexion)
	{
		final WDContexte w=ContextManager.beginFunction(_Mb[4]);
		try
		{
			return new WDChaine(FtpManager.getLastTransferTime(connexion));
		}
		finally
		{
			w.finExecFoncWL();
		}
	}

	/**
	 * Permet d'obtenir l'heure au moment de la dernière transmission.
	 * @return L'heure du dernier téléchargement.
	 */
	public static WDChaine ftpHeure()
	{
		return ftpHeure(0);
	}

	/**
	 * Permet d'obtenir l'heure d'un fichier donné.
	 * @param connexion Entier représentant la connection au serveur.
	 * @param fichier Nom du fichier.
	 * @return L'heure du fichier.
	 */
	public static WDChaine ftpHeure(final int connexion,final String fichier)
	{
		return ftpHeure(connexion,fichier,0);
	}

	/**
	 * Permet d'obtenir l'heure d'un fichier donné.
	 * @param connexion Entier représentant la connection au serveur.
	 * @param fichier Nom du fichier.
	 * @param format Option de format.
	 * @return L'heure du fichier, ou une chaîne vide en cas d'erreur.
	 * @see #ftpDate(int, String, int)
	 */
	public static WDChaine ftpHeure(final int connexion,final String fichier,final int format)
	{
		final WDContexte w=ContextManager.beginFunction(_Mb[4]);
		try
		{
			return new WDChaine(FtpManager.getFileTime(connexion,fichier,format));
		}
		catch (final FtpException e)
		{
			ErrorReporter.reportError(w,e.getMessage(),e.getDetails());
			return new WDChaine("");
		}
		finally
		{
			w.finExecFoncWL();
		}
	}

	/**
	 * Permet de fournir sans paramètre les attributs du dernier fichier téléchargé.
	 * @return Les attributs du dernier fichier téléchargé.
	 */
	public static WDChaine ftpAttribut()
	{
		final WDContexte w=ContextManager.beginFunction(_Mb[8]);
		try
		{
			return new WDChaine(FtpManager.getLastTransferAttributes());
		}
		finally
		{
			w.finExecFoncWL();
		}
	}

	/**
	 * Permet d'obtenir les attributs d'un fichier ou d'un répertoire donné.
	 * @param connexion Entier représentant la connection au serveur.
	 * @param fichier Chemin du fichier ou répertoire à analyser.
	 * @return Les attributs du fichier.
	 */
	public static WDChaine ftpAttribut(final int connexion,final String fichier)
	{
		final WDContexte w=ContextManager.beginFunction(_Mb[8]);
		try
		{
			return new WDChaine(FtpManager.getFileAttributes(connexion,fichier));
		}
		catch (final FtpException e)
		{
			ErrorReporter.reportError(w,e.getMessage(),e.getDetails());
			return new WDChaine(_Mb[11]);
		}
		finally
		{
			w.finExecFoncWL();
		}
	}

	/**
	 * Permet d'obtenir le nom du dernier fichier téléchargé.
	 * @return Le nom du dernier fichier téléchargé.
	 */
	public static WDChaine ftpNom()
	{
		return new WDChaine(FtpManager.getLastTransferName());
	}

	/**
	 * Permet d'exécuter des commandes spécifiques sur un hôte FTP.
	 * @param connexion Entier représentant la connection au serveur.
	 * @param commande Commande à exécuter.
	 * @param pointeur Selon la commande.
	 * @param pointeur2 Selon la commande.
	 * @param option Options de la commande.
	 * @param requete Selon la commande.
	 * @return True si la commande s'est correctement exécutée, False sinon.
	 */
	public static WDBooleen ftpCommande(final int connexion,final String commande,final WDObjet pointeur,final WDObjet pointeur2,final int option,final WDObjet requete)
	{
		final WDContexte w=ContextManager.beginFunction(_Mb[15]);
		try
		{
			byte[] bytes=null;
			if (requete!=null)
			{
				if (requete.isMemoBinaire())
				{
					bytes=requete.getDonneeBinaire();
				}
				else
				{
					bytes=requete.getString().getBytes();
				}
			}
			return new WDBooleen(FtpManager.sendCommand(connexion,commande,pointeur,pointeur2,option,bytes));
		}
		catch (final FtpException e)
		{
			ErrorReporter.reportError(w,e.getMessage(),e.getDetails());
			return new WDBooleen(false);
		}
		finally
		{
			w.finExecFoncWL();
		}
	}

	/**
	 * Permet d'exécuter des commandes spécifiques sur un hôte FTP.
	 * @param connexion Entier représentant la connection au serveur.
	 * @param commande Commande à exécuter.
	 * @param pointeur Selon la commande.
	 * @param pointeur2 Selon la commande.
	 * @param option Options de la commande.
	 * @return True si la commande s'est correctement exécutée, False sinon.
	 */
	public static WDBooleen ftpCommande(final int connexion,final String commande,final WDObjet pointeur,final WDObjet pointeur2,final int option)
	{
		return ftpCommande(connexion, commande, pointeur, pointeur2, option, null);
	}

	/**
	 * Permet d'exécuter des commandes spécifiques sur un hôte FTP.
	 * @param connexion Entier représentant la connection au serveur.
	 * @param commande Commande à exécuter.
	 * @param pointeur Selon la commande.
	 * @param pointeur2 Selon la commande.
	 * @return True si la commande s'est correctement exécutée, False sinon.
	 */
	public static WDBooleen ftpCommande(final int connexion,final String commande,final WDObjet pointeur,final WDObjet pointeur2)
	{
		return ftpCommande(connexion, commande, pointeur, pointeur2, 0, null);
	}

	/**
	 * Permet d'exécuter des commandes spécifiques sur un hôte FTP.
	 * @param connexion Entier représentant la connection au serveur.
	 * @param commande Commande à exécuter.
	 * @param pointeur Selon la commande.
	 * @return True si la commande s'est correctement exécutée, False sinon.
	 */
	public static WDBooleen ftpCommande(final int connexion,final String commande,final WDObjet pointeur)
	{
		final WDContexte w=ContextManager.beginFunction(_Mb[15]);
		try
		{
			return new WDBooleen(FtpManager.executeCommand(connexion,commande,pointeur));
		}
		catch (final FtpException e)
		{
			ErrorReporter.reportError(w,e.getMessage(),e.getDetails());
			return new WDBooleen(false);
		}
		finally
		{
			w.finExecFoncWL();
		}
	}

	/**
	 * Permet d'exécuter des commandes spécifiques sur un hôte FTP.
	 * @param connexion Entier représentant la connection au serveur.
	 * @param commande Commande à exécuter.
	 * @return True si la commande s'est correctement exécutée, False sinon.
	 */
	public static WDBooleen ftpCommande(final int connexion,final String commande)
	{
		return ftpCommande(connexion, commande, new WDChaine());
	}

	/**
	 * Permet de récupérer un fichier depuis le serveur.
	 * @param connexion Entier représentant la connection au serveur.
	 * @param fichierDistant Chemin du fichier sur l'hôte FTP distant.
	 * @param fichierLocal Chemin du fichier à enregistrer.
	 * @param progression Une variable optionnelle qui permet d'afficher l'état du téléchargement.
	 * @param option Options de transfert.
	 * @return True si le téléchargement s'est correctement effectué, False sinon.
	 */
	public static WDBooleen ftpRecupere(final int connexion,final String fichierDistant,final String fichierLocal,final IWDElement progression,final int option)
	{
		final WDContexte w=ContextManager.beginFunction(_Mb[10]);
		try
		{
			return new WDBooleen(FtpManager.download(connexion,fichierDistant,fichierLocal,progression,option));
		}
		catch (final FtpException e)
		{
			ErrorReporter.reportError(w,e.getMessage(),e.getDetails());
			return new WDBooleen(false);
		}
		finally
		{
			w.finExecFoncWL();
		}
	}

	/**
	 * Permet de récupérer un fichier depuis le serveur.
	 * @param connexion Entier représentant la connection au serveur.
	 * @param fichierDistant Chemin du fichier sur l'hôte FTP distant.
	 * @param fichierLocal Chemin du fichier à enregistrer.
	 * @param progression Une variable optionnelle qui permet d'afficher l'état du téléchargement.
	 * @return True si le téléchargement s'est correctement effectué, False sinon.
	 */
	public static WDBooleen ftpRecupere(final int connexion,final String fichierDistant,final String fichierLocal,final IWDElement progression)
	{
		return ftpRecupere(connexion, fichierDistant, fichierLocal, progression, 0);
	}

	/**
	 * Permet de récupérer un fichier depuis le serveur.
	 * @param connexion Entier représentant la connection au serveur.
	 * @param fichierDistant Chemin du fichier sur l'hôte FTP distant.
	 * @param fichierLocal Chemin du fichier à enregistrer.
	 * @return True si le téléchargement s'est correctement effectué, False sinon.
	 */
	public static WDBooleen ftpRecupere(final int connexion,final String fichierDistant,final String fichierLocal)
	{
		return ftpRecupere(connexion, fichierDistant, fichierLocal, null, 0);
	}

	/**
	 * Permet d'envoyer un fichier sur l'hôte du serveur.
	 * @param connexion Entier représentant la connection au serveur.
	 * @param nomfichierdistant Nom du fichier à enregistrer sur le serveur.
	 * @param nomfichierlocal Nom du fichier local.
	 * @param progression Variable optionnelle dans laquelle vous pouvez afficher l'état du transfert.
	 * @param option Options de transfert.
	 * @return True si le transfert s'est correctement effectué, False sinon.
	 */
	public static WDBooleen ftpEnvoie(final int connexion,final String nomfichierdistant,final String nomfichierlocal,final IWDElement progression,final int option)
	{
		final WDContexte w=ContextManager.beginFunction(_Mb[2]);
		try
		{
			return new WDBooleen(FtpManager.upload(connexion,nomfichierdistant,nomfichierlocal,progression,option));
		}
		catch (final FtpException e)
		{
			ErrorReporter.reportError(w,e.getMessage(),e.getDetails());
			return new WDBooleen(false);
		}
		finally
		{
			w.finExecFoncWL();
		}
	}

	/**
	 * Permet d'envoyer un fichier sur l'hôte du serveur.
	 * @param connexion Entier représentant la connection au serveur.
	 * @param nomfichierdistant Nom du fichier à enregistrer sur le serveur.
	 * @param nomfichierlocal Nom du fichier local.
	 * @param progression Variable optionnelle dans laquelle vous pouvez afficher l'état du transfert.
	 * @return True si le transfert s'est correctement effectué, False sinon.
	 */
	public static WDBooleen ftpEnvoie(final int connexion,final String nomfichierdistant,final String nomfichierlocal,final IWDElement progression)
	{
		return ftpEnvoie(connexion, nomfichierdistant, nomfichierlocal, progression, 0);
	}

	/**
	 * Permet d'envoyer un fichier sur l'hôte du serveur.
	 * @param connexion Entier représentant la connection au serveur.
	 * @param nomfichierdistant Nom du fichier à enregistrer sur le serveur.
	 * @param nomfichierlocal Nom du fichier local.
	 * @return True si le transfert s'est correctement effectué, False sinon.
	 */
	public static WDBooleen ftpEnvoie(final int connexion,final String nomfichierdistant,final String nomfichierlocal)
	{
		return ftpEnvoie(connexion, nomfichierdistant, nomfichierlocal, null, 0);
	}

	/**
	 * Permet d'obtenir la liste des fichiers dans un répertoire donné de l'hôte du serveur.
	 * @param connexion Entier représentant la connection au serveur.
	 * @param chemin Chemin du répertoire à lister.
	 * @param destination Destinataire de la liste.
	 * @param option Options de listage. Par défaut 3.
	 * @param filtre Masques des entrées à lister.
	 * @return Le nombre d'entrées dans la liste des fichiers, 0 en cas d'erreur.
	 */
	public static WDEntier ftpListeFichier(final int connexion,final String chemin,final IWDElement destination,final int option,final WDObjet filtre)
	{
		final WDContexte w=ContextManager.beginFunction(_Mb[13]);
		try
		{
			return new WDEntier(FtpManager.listFiles(connexion,chemin,destination,option,filtre));
		}
		catch (final FtpException e)
		{
			ErrorReporter.reportError(w,e.getMessage(),e.getDetails());
			return new WDEntier(0);
		}
		finally
		{
			w.finExecFoncWL();
		}
	}

	/**
	 * Permet d'obtenir la liste des fichiers dans un répertoire donné de l'hôte du serveur.
	 * @param connexion Entier représentant la connection au serveur.
	 * @param chemin Chemin du répertoire à lister.
	 * @param destination Destinataire de la liste.
	 * @param option Options de listage. Par défaut 3.
	 * @return Le nombre d'entrées dans la liste des fichiers, 0 en cas d'erreur.
	 */
	public static WDEntier ftpListeFichier(final int connexion,final String chemin,final IWDElement destination,final int option)
	{
		return ftpListeFichier(connexion, chemin, destination, option, null);
	}

	/**
	 * Permet d'obtenir la liste des fichiers dans un répertoire donné de l'hôte du serveur.
	 * @param connexion Entier représentant la connection au serveur.
	 * @param chemin Chemin du répertoire à lister.
	 * @param destination Destinataire de la liste.
	 * @return Le nombre d'entrées dans la liste des fichiers, 0 en cas d'erreur.
	 */
	public static WDEntier ftpListeFichier(final int connexion,final String chemin,final IWDElement destination)
	{
		return ftpListeFichier(connexion, chemin, destination, 3, null);
	}

	/**
	 * Permet d'obtenir la liste des fichiers dans un répertoire donné de l'hôte du serveur.
	 * @param connexion Entier représentant la connection au serveur.
	 * @param chemin Chemin du répertoire à lister.
	 * @return Le nombre d'entrées dans la liste des fichiers, 0 en cas d'erreur.
	 */
	public static WDEntier ftpListeFichier(final int connexion,final String chemin)
	{
		return ftpListeFichier(connexion, chemin, null, 3, null);
	}

	static
	{
		for (int i=0;i<_Mb.length;i++)
		{
			_Mb[i]=decodeString(encodeChars(_Mb[i]));
		}
	}
	private static final char[] encodeChars(String s)
	{
		char[] chars=s.toCharArray();
		if (chars.length<2)
		{
			chars[0]^= 0x6E; 
		}
		return chars;
	}

	private static final String decodeString(char[] chars)
	{
		int len2;
		for(int i=0,len=chars.length;i<(len2=len);i++)
		{
			char[] rgc=chars; 
			int i2=i;
			char ch=rgc[i2];
		switch(i%5)
		{
			case 0:
				ch^=0xC; 
				break;
			case 1:
				ch^=0x9; 
				break;
			case 2:
				ch^=0x49; 
				break;
			case 3:
				ch^=0x67; 
				break;
			default:
				ch^=0x6E; 
		}
			rgc[i2]=ch;
		}
		return (new String(chars)).intern();
	}

}

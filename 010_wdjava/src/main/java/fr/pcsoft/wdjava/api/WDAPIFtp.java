package fr.pcsoft.wdjava.api;

import java.lang.reflect.Method;

import fr.pcsoft.wdjava.core.dateformat.StringArrayUtils;
import fr.pcsoft.wdjava.core.ParcoursCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.GestionnaireContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.ftp.FtpException;
import fr.pcsoft.wdjava.ftp.FtpManager;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreChamp;

public class WDAPIFtp
{
	private static final String CHAINES[] = {decoder(preparer("")),decoder(preparer("")),decoder(preparer("")),decoder(preparer("")),decoder(preparer("")),decoder(preparer("")),decoder(preparer("")),decoder(preparer("")),decoder(preparer("")),decoder(preparer("")),decoder(preparer("")),decoder(preparer("")),decoder(preparer("")),decoder(preparer("")),decoder(preparer("")),decoder(preparer("")) };

	/**
	 * Connexion a un serveur FTP.
	 * 
	 * @return L'identifiant de la connexion, -1 en cas d'erreur.
	 */
	public static WDEntier ftpConnecte(String adresse, String nomUtilisateur, String motDePasse, int port, boolean utiliserModePassif, int delaiTimeOut)
	{
		WDContexte v = GestionnaireContexte.getContexte(CHAINES[11]);
		try
		{
			return new WDEntier(FtpManager.connecter(adresse,nomUtilisateur,motDePasse,port,utiliserModePassif,delaiTimeOut));
		}
		catch(FtpException e)
		{
			WDErreurManager.signalerErreur(v,e.getMessage(),e.getDetail());
		}
		finally
		{
			v.liberer();
		}
		return new WDEntier(-1);
	}
	
	public static WDEntier ftpConnecte(String adresse, String nomUtilisateur, String motDePasse, int port, boolean utiliserModePassif)
	{
		return ftpConnecte(adresse, nomUtilisateur, motDePasse, port, utiliserModePassif, 20);
	}
	
	public static WDEntier ftpConnecte(String adresse, String nomUtilisateur, String motDePasse, int port)
	{
		return ftpConnecte(adresse, nomUtilisateur, motDePasse, port, true, 20);
	}
	
	public static WDEntier ftpConnecte(String adresse, String nomUtilisateur, String motDePasse)
	{
		return ftpConnecte(adresse, nomUtilisateur, motDePasse, 21, true, 20);
	}
	
	public static WDEntier ftpConnecte(String adresse, String nomUtilisateur)
	{
		return ftpConnecte(adresse, nomUtilisateur, "", 21, true, 20);
	}

	public static WDEntier ftpConnecte(String adresse)
	{
		return ftpConnecte(adresse, "", "", 21, true, 20);
	}

	/**
	 * Deconnexion du serveur FTP.
	 */
	public static WDBooleen ftpDeconnecte(int id)
	{
		WDContexte v = GestionnaireContexte.getContexte(CHAINES[15]);
		try
		{
			return new WDBooleen(FtpManager.deconnecter(id));
		}
		catch(FtpException e)
		{
			WDErreurManager.signalerErreur(v,e.getMessage(),e.getDetail());
		}
		finally
		{
			v.liberer();
		}
		return new WDBooleen(false);
	}

	/**
	 * Creation d'un nouveau dossier sur le serveur FTP.
	 */
	public static WDBooleen ftpRepCree(int id, String dossier)
	{
		WDContexte v = GestionnaireContexte.getContexte(CHAINES[5]);
		try
		{
			return new WDBooleen(FtpManager.creerRepertoire(id,dossier));
		}
		catch(FtpException e)
		{
			WDErreurManager.signalerErreur(v,e.getMessage(),e.getDetail());
		}
		finally
		{
			v.liberer();
		}
		return new WDBooleen(false);
	}

	/**
	 * Recuperation du dossier en cours de la connexion FTP.
	 */
	public static WDObjet ftpRepEnCours(int id)
	{
		WDContexte v = GestionnaireContexte.getContexte(CHAINES[3]);
		try
		{
			return new WDChaine(FtpManager.getRepertoireEnCours(id));
		}
		catch(FtpException e)
		{
			WDErreurManager.signalerErreur(v,e.getMessage(),e.getDetail());
		}
		finally
		{
			v.liberer();
		}
		return new WDBooleen(false);
	}

	/**
	 * Modification du dossier en cours de la connexion FTP.
	 */
	public static WDObjet ftpRepEnCours(int id, String repertoire)
	{
		WDContexte v = GestionnaireContexte.getContexte(CHAINES[3]);
		try
		{
			return new WDBooleen(FtpManager.changerRepertoire(id,repertoire));
		}
		catch(FtpException e)
		{
			WDErreurManager.signalerErreur(v,e.getMessage(),e.getDetail());
		}
		finally
		{
			v.liberer();
		}
		return new WDBooleen(false);
	}

	/**
	 * Suppression d'un dossier sur le serveur FTP.
	 */
	public static WDBooleen ftpRepSupprime(int id, String dossier)
	{
		WDContexte v = GestionnaireContexte.getContexte(CHAINES[12]);
		try
		{
			return new WDBooleen(FtpManager.supprimerRepertoire(id,dossier));
		}
		catch(FtpException e)
		{
			WDErreurManager.signalerErreur(v,e.getMessage(),e.getDetail());
		}
		finally
		{
			v.liberer();
		}
		return new WDBooleen(false);
	}

	/**
	 * Suppression d'un fichier present sur le serveur.
	 */
	public static WDBooleen ftpSupprimeFichier(int id, String nomFichier)
	{
		WDContexte v = GestionnaireContexte.getContexte(CHAINES[14]);
		try
		{
			return new WDBooleen(FtpManager.supprimerFichier(id,nomFichier));
		}
		catch(FtpException e)
		{
			WDErreurManager.signalerErreur(v,e.getMessage(),e.getDetail());
		}
		finally
		{
			v.liberer();
		}
		return new WDBooleen(false);
	}

	/**
	 * Renommage d'un fichier present sur le serveur.<br>
	 */
	public static WDBooleen ftpRenommeFichier(int id, String ancienNom, String nouveauNom)
	{
		WDContexte v = GestionnaireContexte.getContexte(CHAINES[1]);
		try
		{
			return new WDBooleen(FtpManager.renommerFichier(id,ancienNom,nouveauNom));
		}
		catch(FtpException e)
		{
			WDErreurManager.signalerErreur(v,e.getMessage(),e.getDetail());
		}
		finally
		{
			v.liberer();
		}
		return new WDBooleen(false);
	}

	public static WDEntier8 ftpTaille()
	{
		WDContexte v = GestionnaireContexte.getContexte(CHAINES[0]);
		try
		{
			return new WDEntier8(FtpManager.getTaille());
		}
		finally
		{
			v.liberer();
		}
	}

	/**
	 * Renvoie la taille d'un fichier du serveur FTP.
	 * 
	 */
	public static WDEntier8 ftpTaille(int id, String nomFichier)
	{
		WDContexte v = GestionnaireContexte.getContexte(CHAINES[0]);
		try
		{
			return new WDEntier8(FtpManager.getTailleFichier(id,nomFichier));
		}
		catch(FtpException e)
		{
			WDErreurManager.signalerErreur(v,e.getMessage(),e.getDetail());
		}
		finally
		{
			v.liberer();
		}
		return new WDEntier8(-1);
	}

	/**
	 * Recuperation de la date du serveur FTP.<br>
	 */
	public static WDChaine ftpDate(int id)
	{
		WDContexte v = GestionnaireContexte.getContexte(CHAINES[2]);
		try
		{
			return new WDChaine(FtpManager.getDate(id));
		}
		finally
		{
			v.liberer();
		}
	}

	/**
	 * Recuperation de la date sur le serveur FTP.
	 */
	public static WDChaine ftpDate()
	{		
		return ftpDate(0);
	}

	/**
	 * Recuperation de la date d'un fichier present sur le serveur FTP.
	 * 
	 */
	public static WDChaine ftpDate(int id, String nomFichier)
	{	
		return ftpDate(id, nomFichier, 0);
	}

	/**
	 * Recuperation de la date d'un fichier present sur le serveur FTP.
	 * 
	 */
	public static WDChaine ftpDate(int id, String nomFichier, int indiceUtilisateur)
	{
		WDContexte v = GestionnaireContexte.getContexte(CHAINES[2]);
		try
		{
			return new WDChaine(FtpManager.getDateFichier(id,nomFichier,indiceUtilisateur));
		}
		catch(FtpException e)
		{
			WDErreurManager.signalerErreur(v,e.getMessage(),e.getDetail());
		}
		finally
		{
			v.liberer();
		}
		return new WDChaine("");
	}

	/**
	 * Recuperation de l'heure du serveur FTP.
	 */
	public static WDChaine ftpHeure(int id)
	{
		WDContexte v = GestionnaireContexte.getContexte(CHAINES[7]);
		try
		{
			return new WDChaine(FtpManager.getHeure(id));
		}
		finally
		{
			v.liberer();
		}
	}

	/**
	 * Recuperation de l'heure sur le serveur FTP.
	 */
	public static WDChaine ftpHeure()
	{
		return ftpHeure(0);
	}

	/**
	 * Recuperation de l'heure d'un fichier present sur le serveur FTP.
	 * 
	 */
	public static WDChaine ftpHeure(int id, String nomFichier)
	{
		return ftpHeure(id, nomFichier, 0);
	}

	/**
	 * Recuperation de l'heure d'un fichier present sur le serveur FTP.
	 * 
	 */
	public static WDChaine ftpHeure(int id, String nomFichier, int indiceUtilisateur)
	{
		WDContexte v = GestionnaireContexte.getContexte(CHAINES[7]);
		try
		{
			return new WDChaine(FtpManager.getHeureFichier(id,nomFichier,indiceUtilisateur));
		}
		catch(FtpException e)
		{
			WDErreurManager.signalerErreur(v,e.getMessage(),e.getDetail());
		}
		finally
		{
			v.liberer();
		}
		return new WDChaine("");
	}

	/**
	 * Indique les attributs du serveur FTP.
	 */
	public static WDChaine ftpAttribut()
	{
		WDContexte v = GestionnaireContexte.getContexte(CHAINES[9]);
		try
		{
			return new WDChaine(FtpManager.getAttribut());
		}
		finally
		{
			v.liberer();
		}
	}

	/**
	 * Recuperation des attributs d'un fichier present sur le serveur FTP.
	 * 
	 */
	public static WDChaine ftpAttribut(int id, String nomFichier)
	{
		WDContexte v = GestionnaireContexte.getContexte(CHAINES[9]);
		try
		{
			return new WDChaine(FtpManager.getAttributFichier(id,nomFichier));
		}
		catch(FtpException e)
		{
			WDErreurManager.signalerErreur(v,e.getMessage(),e.getDetail());
		}
		finally
		{
			v.liberer();
		}
		return new WDChaine(CHAINES[8]);
	}

	/**
	 * Recuperation du nom du serveur FTP.
	 * 
	 * @return nom du serveur FTP.
	 */
	public static WDChaine ftpNom()
	{
		return new WDChaine(FtpManager.getNom());
	}

	/**
	 * Envoi d'une commande FTP au serveur FTP.
	 */
	public static WDBooleen ftpCommande(int id, String vsCommandeFTP, WDObjet pvParametre, WDObjet pvLibelle, int libelle, WDObjet donneesAEnvoyer)
	{
		WDContexte v = GestionnaireContexte.getContexte(CHAINES[6]);
		try
		{
			byte[] donnees = null;

			if (donneesAEnvoyer != null)
			{
				if(donneesAEnvoyer.isMemoBinaire())
					donnees = donneesAEnvoyer.getDonneeBinaire();
				else
					donnees = StringArrayUtils.toBytes(donneesAEnvoyer.getString());
			}
			
			return new WDBooleen(FtpManager.envoyerCommande(id,vsCommandeFTP,pvParametre,pvLibelle,libelle,donnees));
		}
		catch(FtpException e)
		{
			WDErreurManager.signalerErreur(v,e.getMessage(),e.getDetail());
		}
		finally
		{
			v.liberer();
		}
		return new WDBooleen(false);
	}

	/**
	 * Envoi d'une commande FTP au serveur FTP.
	 */
	public static WDBooleen ftpCommande(int id, String vsCommandeFTP, WDObjet pvParametre, WDObjet pvLibelle, int libelle)
	{
		return ftpCommande(id,vsCommandeFTP,pvParametre,pvLibelle,libelle,null);
	}

	/**
	 * Envoi d'une commande FTP au serveur FTP.
	 */
	public static WDBooleen ftpCommande(int id, String vsCommandeFTP, WDObjet pvParametre, WDObjet pvLibelle)
	{
		return ftpCommande(id,vsCommandeFTP,pvParametre,pvLibelle, 0, null);
	}

	/**
	 * Envoi d'une commande FTP au serveur FTP.
	 */
	public static WDBooleen ftpCommande(int id, String vsCommandeFTP, WDObjet pvParametre)
	{
		WDContexte v = GestionnaireContexte.getContexte(CHAINES[6]);
		try
		{
			return new WDBooleen(FtpManager.executerCommande(id,vsCommandeFTP,pvParametre));
		}
		catch(FtpException e)
		{
			WDErreurManager.signalerErreur(v,e.getMessage(),e.getDetail());
		}
		finally
		{
			v.liberer();
		}
		return new WDBooleen(false);
	}

	/**
	 * Envoi d'une commande FTP au serveur FTP.
	 */
	public static WDBooleen ftpCommande(int id, String vsCommandeFTP)
	{
		return ftpCommande(id,vsCommandeFTP,new WDChaine());
	}

	/**
	 * Recuperation d'un fichier present sur le serveur FTP.
	 * <br>Cette fonction permet de transferer un fichier du serveur vers le poste local.
	 * 
	 */
	public static WDBooleen ftpRecupere(int id, final String fichierDistant, String fichierLocal, final ParcoursCallback evenementAsynchrone, int vbResume)
	{
		WDContexte v = GestionnaireContexte.getContexte(CHAINES[13]);
		try
		{
			return new WDBooleen(FtpManager.recupererFichier(id,fichierDistant,fichierLocal,evenementAsynchrone,vbResume));
		}
		catch(FtpException e)
		{
			WDErreurManager.signalerErreur(v,e.getMessage(),e.getDetail());
		}
		finally
		{
			v.liberer();
		}		
		return new WDBooleen(false);
	}

	/**
	 * Recuperation d'un fichier present sur le serveur FTP.
	 * <br>Cette fonction permet de transferer un fichier du serveur vers le poste local.
	 * 
	 */
	public static WDBooleen ftpRecupere(int id, final String fichierDistant, String fichierLocal, final ParcoursCallback evenementAsynchrone)
	{
		return ftpRecupere(id,fichierDistant,fichierLocal,evenementAsynchrone,0);
	}

	/**
	 * Recuperation d'un fichier present sur le serveur FTP.
	 * <br>Cette fonction permet de transferer un fichier du serveur vers le poste local.
	 * 
	 */
	public static WDBooleen ftpRecupere(int id, final String fichierDistant, String fichierLocal)
	{
		return ftpRecupere(id,fichierDistant,fichierLocal,null,0);
	}

	/**
	 * Envoi d'un fichier vers le serveur FTP.
	 * <br>Cette fonction permet de transferer un fichier du poste client vers le serveur.
	 * 
	 */
	public static WDBooleen ftpEnvoie(int id, String fichierLocal, String fichierDistant, final ParcoursCallback evenementAsynchrone, int vbResume)
	{
		WDContexte v = GestionnaireContexte.getContexte(CHAINES[10]);
		try
		{
			return new WDBooleen(FtpManager.envoyerFichier(id,fichierLocal,fichierDistant,evenementAsynchrone,vbResume));
		}
		catch(FtpException e)
		{
			WDErreurManager.signalerErreur(v,e.getMessage(),e.getDetail());
		}
		finally
		{
			v.liberer();
		}	
		
		return new WDBooleen(false);
	}

	/**
	 * Envoi d'un fichier vers le serveur FTP.
	 * <br>Cette fonction permet de transferer un fichier du poste client vers le serveur.
	 * 
	 */
	public static WDBooleen ftpEnvoie(int id, String fichierLocal, String fichierDistant, final ParcoursCallback evenementAsynchrone)
	{
		return ftpEnvoie(id,fichierLocal,fichierDistant,evenementAsynchrone,0);
	}

	/**
	 * Envoi d'un fichier vers le serveur FTP.
	 * <br>Cette fonction permet de transferer un fichier du poste client vers le serveur.
	 * 
	 */
	public static WDBooleen ftpEnvoie(int id, String fichierLocal, String fichierDistant)
	{
		return ftpEnvoie(id,fichierLocal,fichierDistant,(ParcoursCallback)null,0);
	}

	/**
	 * Envoi d'un fichier vers le serveur FTP, la procedure de suivi donnee par son nom (le code
	 * genere la passe ainsi) : la procedure de la fenetre en cours est rappelee (Annuler, octets envoyes).
	 */
	public static WDBooleen ftpEnvoie(int id, String fichierLocal, String fichierDistant, WDObjet procedure, int vbResume)
	{
		FenetreChamp fenetre = FenetreChamp.getFenetreEnCours();
		for (Method m : fenetre == null ? new Method[0] : fenetre.getClass().getMethods())
			if (m.getParameterCount() == 2 && (m.getName().equalsIgnoreCase(procedure.getString()) || m.getName().equalsIgnoreCase("fWD_" + procedure.getString())))
				return ftpEnvoie(id,fichierLocal,fichierDistant,(FtpManager.SuiviTransfert) total -> {
					try
					{
						m.invoke(fenetre, new WDBooleen(false), new WDEntier8(total));
					}
					catch (ReflectiveOperationException e)
					{
						throw new IllegalStateException(e);
					}
				},vbResume);
		return ftpEnvoie(id,fichierLocal,fichierDistant,(ParcoursCallback)null,vbResume);
	}

	/**
	 * Listage des fichiers d'un dossier du serveur FTP.
	 */
	public static WDEntier ftpListeFichier(int id, String filtre, final ParcoursCallback evenementAsynchrone, int proprietes,WDObjet varFiles)
	{
		WDContexte v = GestionnaireContexte.getContexte(CHAINES[4]);
		try
		{
			return new WDEntier(FtpManager.listerFichiers(id,filtre,evenementAsynchrone,proprietes,varFiles));
		}
		catch(FtpException e)
		{
			WDErreurManager.signalerErreur(v,e.getMessage(),e.getDetail());
		}
		finally
		{
			v.liberer();
		}
		return new WDEntier(0);
	}
	
	/**
	 * Listage des fichiers d'un dossier du serveur FTP.
	 */
	public static WDEntier ftpListeFichier(int id, String filtre, final ParcoursCallback evenementAsynchrone, int proprietes)
	{
		return ftpListeFichier(id,filtre,evenementAsynchrone,proprietes,null);
	}

	/**
	 * Listage des fichiers d'un dossier du serveur FTP.
	 */
	public static WDEntier ftpListeFichier(int id, String filtre, final ParcoursCallback evenementAsynchrone)
	{
		return ftpListeFichier(id,filtre,evenementAsynchrone,3);
	}

	/**
	 * Listage des fichiers d'un dossier du serveur FTP.
	 */
	public static WDEntier ftpListeFichier(int id, String filtre)
	{
		return ftpListeFichier(id,filtre,null,3);
	}
	
	private static char[] preparer(String s)
	{
		char[] value = s.toCharArray();
		if(s.length()<2 && s.length()>0)
			value[0] ^= 89;
		return value;
	}
	
	// Dechiffrement XOR des chaines constantes
	private static String decoder(char[] value)
	{
		for(int i = 0, j=value.length; i< j;++i)
		{
			value[i]^=i%5==0?73:i%5==1?82:i%5==2?27:i%5==3?122:89;
		}
		
		return new String(value).intern();
	}
	
}

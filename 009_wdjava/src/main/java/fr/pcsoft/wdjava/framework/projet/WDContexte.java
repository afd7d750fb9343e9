package fr.pcsoft.wdjava.framework.projet;

import fr.pcsoft.wdjava.api.WDCOM.WDAPIEmail;
import fr.pcsoft.wdjava.api.WDCOM.WDAPIFtp;
import fr.pcsoft.wdjava.api.WDCOM.WDAPISocket;
import fr.pcsoft.wdjava.api.WDHF.WDAPISQL;
import fr.pcsoft.wdjava.api.WDHF.WDHF;
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.fichier.FichierOuvert;
import fr.pcsoft.wdjava.framework.hf.ConnexionManager;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.image2.FontUtils;
import fr.pcsoft.wdjava.framework.ihm.ItemBase;
import fr.pcsoft.wdjava.framework.RecordCursor;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.File;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

public class WDContexte
{
	/**
	 * Projet en cours d'exécution.
	 */
	private WDProjet projet;

	/**
	 * Le champ ayant le focus dans le projet.
	 */
	private ItemBase champFocus = null;

	/**
	 * Liste des fichiers ouverts.
	 */
	private ArrayList fichiers = new ArrayList();

	/**
	 * Délai avant la fermeture de l'application.
	 */
	private int delaiAvantFermeture = 0;

	/**
	 * Zones mémoires du projet
	 */
	private HashMap zones;
	
	/**
	 * Version du système d'exploitation
	 */
	private static String versionOS;

	/**
	 * Permet d'indiquer si les DDL HF ont été chargées
	 */
	private boolean ddlHFChargees = false;
	
	/**
	 * Permet de savoir si une session mail a pu être ouverte
	 */
	private boolean sessionMailOuverte = false;
	
	/**
	 * Permet de savoir si une connexion FTP a pu être ouverte
	 */
	private boolean connexionFTPOuverte = false;
	
	/**
	 * Permet de savoir si une socket a pu être ouverte
	 */
	private boolean socketOuverte = false;
	
	/**
	 * Pile des p-codes en cours d'exécution.
	 */
	private LinkedList pcodes = new LinkedList();

	/**
	 * Gestion du timer actif dans le projet.
	 */
	private int idTimerEnCours = -1;

	public static boolean indicateurGlobal = false;

	/** (String[]) Textes constants */
	private static String[] textesChiffres={
		decodeString(prepareChars("")),decodeString(prepareChars("")),decodeString(prepareChars("")),decodeString(prepareChars("")),
		decodeString(prepareChars("")),decodeString(prepareChars("")),decodeString(prepareChars("")),decodeString(prepareChars("")),
		decodeString(prepareChars("")),decodeString(prepareChars("")),decodeString(prepareChars("")),decodeString(prepareChars("")),
		decodeString(prepareChars("")),decodeString(prepareChars("")),decodeString(prepareChars("")),decodeString(prepareChars("")),
		decodeString(prepareChars("")),decodeString(prepareChars("")),decodeString(prepareChars("")),decodeString(prepareChars("")),
		decodeString(prepareChars("")),decodeString(prepareChars("")),decodeString(prepareChars("")),decodeString(prepareChars("")),
		decodeString(prepareChars("")),decodeString(prepareChars("")),decodeString(prepareChars("")),decodeString(prepareChars("")),
		decodeString(prepareChars("")),decodeString(prepareChars("")),decodeString(prepareChars("")),decodeString(prepareChars("")),
		decodeString(prepareChars("")),decodeString(prepareChars("")),decodeString(prepareChars("")),decodeString(prepareChars("")),
		decodeString(prepareChars("")),decodeString(prepareChars("")),decodeString(prepareChars("")),decodeString(prepareChars("")),
		decodeString(prepareChars("")),decodeString(prepareChars("")),decodeString(prepareChars("")),decodeString(prepareChars("")),
		decodeString(prepareChars("")),decodeString(prepareChars("")),decodeString(prepareChars("")),decodeString(prepareChars(""))
	};

	static {
		versionOS = System.getProperty(textesChiffres[2]);
	}

	/**
	 * Renvoie le projet en cours d'exécution
	 * 
	 * @return projet en cours d'exécution.
	 */
	public WDProjet getProjetEnCours()
	{
		return projet;
	}

	/**
	 * Initialise le projet en cours d'exécution.
	 * 
	 * @param aProjet
	 *            projet en execution.
	 */
	public void setProjetEncours(WDProjet aProjet)
	{
		projet = aProjet;
	}

	/**
	 * Renvoie la fenêtre en cours d'exécution.
	 * 
	 * @return références à la fenêtre en cours.
	 */
	public WDFenetre getFenetreEnCours()
	{
		ItemBase objet = getObjetEnCours();
		if (objet == null)
		{
			return null;
		}

		if (objet.isFenetre())
		{
			return (WDFenetre) objet;
		}
		else
		{
			return objet.getFenetreMere();
		}
	}

	/**
	 * Renvoie le parent de l'objet en cours d'exécution dans le contexte actuel
	 * de la logique de programmation du projet.
	 * 
	 * @return Référence au parent de l'objet en cours.
	 */
	public WDObjet getParentEnCours()
	{
		ItemBase objet = getObjetEnCours();
		if (objet == null)
		{
			WDAPIJava.throwError(WDMSG.getFormattedMessage(textesChiffres[9]));
		}
		return objet.getMonParent();
	}

	/**
	 * Renvoie la source dans le contexte actuel de traitement du projet.
	 * 
	 * @return Référence à la source de l'objet en cours.
	 */
	public WDObjet getSourceEnCours()
	{
		ItemBase objet = getObjetEnCours();
		if (objet == null)
		{
			WDAPIJava.throwError(WDMSG.getFormattedMessage(textesChiffres[9]));
		}
		return objet.getMaSource();
	}

	/**
	 * Renvoie la référence à l'objet en cours de traitement dans le projet.
	 * 
	 * @return référence à l'objet en cours du traitement.
	 */
	public ItemBase getObjetEnCours()
	{
		if (!pcodes.isEmpty())
		{
			return ((PCodeFrame) pcodes.getFirst()).item;
		}
		return null;
	}

	/**
	 * Renvoie une référence vers le champ ayant le focus dans le projet.
	 * 
	 * @return champ ayant le focus.
	 */
	public ItemBase getChampFocus()
	{
		return champFocus;
	}

	/**
	 * Renvoie une référence vers la fenêtre contenant le champ ayant le focus.
	 * 
	 * @return fenêtre contenant le champ ayant le focus.
	 */
	public WDFenetre getFenetreFocus()
	{
		ItemBase champFocus = getChampFocus();
		if (champFocus != null)
		{
			if (champFocus.isFenetre())
			{
				return (WDFenetre) champFocus;
			}
			else
			{
				return champFocus.getFenetreMere();
			}
		}
		return null;
	}

	/**
	 * Permet de définir le champ ayant le focus dans le projet.
	 * 
	 * @param aChamp
	 *            champ ayant le focus.
	 */
	public void setChampFocus(ItemBase aChamp)
	{
		champFocus = aChamp;
	}

	public int ajouterFichier(File aFichier, int aModeEcriture) throws Exception
	{
		FichierOuvert aFIC = new FichierOuvert(aFichier, aModeEcriture);

		// Ajout à la liste
		fichiers.add(aFIC);

		return fichiers.indexOf(aFIC);
	}

	public FichierOuvert supprimerFichier(int aIndex) throws Exception
	{
		if (aIndex < 0 || aIndex >= fichiers.size())
		{
			return null;
		}

		// Fichier à retourner
		FichierOuvert retour = (FichierOuvert) fichiers.get(aIndex);
		// Fermeture du fichier
		retour.getFlux().close();
		// Suppression de la liste
		fichiers.set(aIndex, null);

		return retour;
	}

	public FichierOuvert getFichier(int aIndex)
	{
		if (aIndex < 0 || aIndex >= fichiers.size())
		{
			return null;
		}

		// retour
		if (fichiers.get(aIndex) != null)
		{
			return (FichierOuvert) fichiers.get(aIndex);
		}

		return null;
	}

	public void setDelaiAvantFermeture(int aDelai)
	{
		delaiAvantFermeture = aDelai;
	}

	public int getDelaiAvantFermeture()
	{
		return delaiAvantFermeture;
	}

	public void creerZoneMemoire(String aNom)
	{
		// nom de la zone
		String nom = aNom.toLowerCase();
		if (zones == null)
		{
			zones = new HashMap();
		}

		// vérification de non écrasement de zone
		if (zones.get(nom) != null)
		{
			zones.remove(nom);
		}

		// ajout de la zone mémoire
		RecordCursor lZone = new RecordCursor();
		zones.put(nom, lZone);
	}

	public void supprimerZoneMemoire(String aNom)
	{
		// nom de la zone
		String nom = aNom.toLowerCase();

		((RecordCursor) zones.get(nom)).clear();
		zones.remove(nom);
	}

	public void supprimerTouteZoneMemoire()
	{
		Collection lZones = zones.values();
		RecordCursor zone;
		Iterator i = lZones.iterator();
		while (i.hasNext())
		{
			zone = (RecordCursor) i.next();
			zone.clear();
		}

		zones.clear();
	}

	public RecordCursor getZone(String aNom)
	{
		// nom de la zone
		String nom = aNom.toLowerCase();
		RecordCursor zone = null;

		// récupération de la zone
		if (zones != null)
			zone = (RecordCursor) zones.get(nom);

		return zone;
	}

	/**
	 * Fonction permettant de récupérer le chemin du jar dans lequel s'exécute le code
	 * 
	 * @return le chemin extrait de l'URL de la ressource du projet, un chemin
	 *         construit à partir du nom du projet si cette ressource est
	 *         introuvable, ou une chaine vide en cas d'erreur.
	 */
	public String getJar()
	{
		// Nom de la ressource recherchée
		String nomRessource = null;
		
		try
		{
			// Nom du projet
			String leNomJar = projet.getNom();
			nomRessource = (FontUtils.toIdentifier(textesChiffres[7]+leNomJar))+textesChiffres[1];

			// url
			URL url = getClass().getClassLoader().getResource(nomRessource);
			// ressource introuvable : chemin construit à partir du nom du projet
			if (url == null)
				return new File(projet.getNom()+textesChiffres[6]).getAbsolutePath();

			// Décodage de l'URL
			String chemin = URLDecoder.decode(url.toString(), textesChiffres[4]);
			// Le préfixe retiré dépend du système d'exploitation
			if(System.getProperty(textesChiffres[2])!=null && System.getProperty(textesChiffres[2]).toLowerCase().startsWith(textesChiffres[5])) {
				if(chemin.indexOf(textesChiffres[0])==0) 
					chemin = chemin.substring(6, chemin.length());
				else if(chemin.indexOf(textesChiffres[3])==0)
					chemin = chemin.substring(10, chemin.length());
				else if(chemin.indexOf(textesChiffres[8])==0)
					chemin = chemin.substring(4, chemin.length());
			} else {
				if(chemin.indexOf(textesChiffres[0])==0) 
					chemin = chemin.substring(5, chemin.length());
				else if(chemin.indexOf(textesChiffres[3])==0)
					chemin = chemin.substring(9, chemin.length());
				else if(chemin.indexOf(textesChiffres[8])==0)
					chemin = chemin.substring(3, chemin.length());
			}
			
			// Suppression de la fin du chemin
			int fin = chemin.indexOf("");
			if (fin != -1)
				chemin = chemin.substring(0, fin);

			return chemin;
		}
		catch (Exception e)
		{
			return "";
		}

	}

	public static String getVersionOS() {
		return versionOS;
	}

	public void ddlHFChargees(){
		ddlHFChargees = true;
	}
	
	public void sessionMailOuverte() {
		sessionMailOuverte = true;
	}	

	public void connexionFTPOuverte() {
		connexionFTPOuverte = true;
	}
	
	public void socketOuverte() {
		socketOuverte = true;
	}
	
	public void terminerApplication() {

		try 
		{
			// Fermeture des connexions ouvertes
			WDAPISQL.fermerConnexionsOuvertes();
			
			// Fermeture des éventuelles connexion HF ouvertes
			ConnexionManager.getInstance().shutdown();

			// Fermeture des dll HF
			if (ddlHFChargees) {
				WDHF.fermerDLL();
			}

			// Fermeture session mail si besoin
			if (sessionMailOuverte) {
				WDAPIEmail.fermerSessionOuvertes();
			}
			
			// Fermeture connexion FTP si besoin
			if (connexionFTPOuverte) {
				WDAPIFtp.fermerConnexionFTPOuvertes();			
			}

			// Fermeture socket si besoin
			if (socketOuverte) {
				WDAPISocket.fermerSocketOuvertes();			
			}
			
		} catch (Exception e) {}
		finally
		{
			// Fermeture de l'application
			System.exit(0);
		}          
	}
	
	/**
	 * Permet d'initialiser l'identifiant du timer en cours de fonctionnement
	 * dans l'application. La valeur initiale est -1.
	 * 
	 * @param aIdTimer
	 *            idtentifiant du timer actif dans le projet.
	 */
	public void setIdTimerEnCours(int aIdTimer)
	{
		idTimerEnCours = aIdTimer;
	}

	/**
	 * Renvoie l'identifiant du timer actuellement en cours de fonctionnement
	 * dans l'application.
	 * 
	 * @return identifiant du timer en cours.
	 */
	public int getIdTimerEnCours()
	{
		return idTimerEnCours;
	}

	public String getLastPCode()
	{
		if (!pcodes.isEmpty())
		{
			PCodeFrame aPCODE = (PCodeFrame) pcodes.getFirst();
			String nomItem = "";
			// Récupération du nom cet objet.
			if (aPCODE.item != null)
				nomItem = aPCODE.item.getNomComplet().getString();
			else
				nomItem = projet.getNom();

			String libelleErreur = "";

			switch (aPCODE.code)
			{
				case 2 :
					libelleErreur = WDMSG.getFormattedMessageDWithOneArg(textesChiffres[29], nomItem);
					break;
				case 10 :
					libelleErreur = WDMSG.getFormattedMessageDWithOneArg(textesChiffres[37], aPCODE.param);
					break;
				case 11 :
					libelleErreur = WDMSG.getFormattedMessageDWithOneArg(textesChiffres[18], nomItem);
					break;
				case 12 :
					libelleErreur = WDMSG.getFormattedMessageDWithOneArg(textesChiffres[11], nomItem);
					break;
				case 13 :
					libelleErreur = WDMSG.getFormattedMessageDWithOneArg(textesChiffres[26], nomItem);
					break;
				case 14 :
					libelleErreur = WDMSG.getFormattedMessageDWithOneArg(textesChiffres[34], nomItem);
					break;
				case 15 :
					libelleErreur = WDMSG.getFormattedMessageDWithOneArg(textesChiffres[36], nomItem);
					break;
				case 16 :
					libelleErreur = WDMSG.getFormattedMessageDWithOneArg(textesChiffres[33], nomItem);
					break;
				case 17 :
					libelleErreur = WDMSG.getFormattedMessageDWithOneArg(textesChiffres[19], nomItem);
					break;
				case 18 :
					libelleErreur = WDMSG.getFormattedMessageDWithOneArg(textesChiffres[43], nomItem);
					break;
				case 19 :
					libelleErreur = WDMSG.getFormattedMessageDWithOneArg(textesChiffres[16], nomItem);
					break;
				case 20 :
					libelleErreur = WDMSG.getFormattedMessageDWithOneArg(textesChiffres[44], nomItem);
					break;
				case 26 :
					libelleErreur = WDMSG.getFormattedMessageD(textesChiffres[31]);
					break;
				case 27 :
					libelleErreur = WDMSG.getFormattedMessageD(textesChiffres[38]);
					break;
				case 30 :
					libelleErreur = WDMSG.getFormattedMessageDWithOneArg(textesChiffres[46], nomItem);
					break;
				case 31 :
					libelleErreur = WDMSG.getFormattedMessageDWithOneArg(textesChiffres[32], nomItem);
					break;
				case 32 :
					libelleErreur = WDMSG.getFormattedMessageDWithOneArg(textesChiffres[25], nomItem);
					break;
				case 33 :
					libelleErreur = WDMSG.getFormattedMessageDWithOneArg(textesChiffres[17], nomItem);
					break;
				case 35 :
					libelleErreur = WDMSG.getFormattedMessageDWithOneArg(textesChiffres[47], nomItem);
					break;
				case 36 :
					libelleErreur = WDMSG.getFormattedMessageDWithOneArg(textesChiffres[15], nomItem);
					break;
				case 101 :
					libelleErreur = WDMSG.getFormattedMessageDWithOneArg(textesChiffres[14], nomItem);
					break;
				case 102 :
					libelleErreur = WDMSG.getFormattedMessageDWithOneArg(textesChiffres[27], nomItem);
					break;
				case 103 :
					libelleErreur = WDMSG.getFormattedMessageDWithOneArg(textesChiffres[22], nomItem);
					break;
				case 104 :
					libelleErreur = WDMSG.getFormattedMessageDWithOneArg(textesChiffres[13], nomItem);
					break;
				case 105 :
					libelleErreur = WDMSG.getFormattedMessageDWithOneArg(textesChiffres[21], nomItem);
					break;
				case 106 :
					libelleErreur = WDMSG.getFormattedMessageDWithOneArg(textesChiffres[30], nomItem);
					break;
				case 107 :
					libelleErreur = WDMSG.getFormattedMessageDWithOneArg(textesChiffres[45], nomItem);
					break;
				case 108 :
					libelleErreur = WDMSG.getFormattedMessageDWithOneArg(textesChiffres[42], nomItem);
					break;
				case 109 :
					libelleErreur = WDMSG.getFormattedMessageDWithOneArg(textesChiffres[41], nomItem);
					break;
				case 110 :
					libelleErreur = WDMSG.getFormattedMessageDWithOneArg(textesChiffres[28], nomItem);
					break;
				case 111 :
					libelleErreur = WDMSG.getFormattedMessageDWithOneArg(textesChiffres[40], nomItem);
					break;
				case 112 :
					libelleErreur = WDMSG.getFormattedMessageDWithOneArg(textesChiffres[24], nomItem);
					break;
				case 113 :
					libelleErreur = WDMSG.getFormattedMessageDWithOneArg(textesChiffres[10], nomItem);
					break;
				case 114 :
					libelleErreur = WDMSG.getFormattedMessageDWithOneArg(textesChiffres[39], nomItem);
					break;
				case 115 :
					libelleErreur = WDMSG.getFormattedMessageDWithOneArg(textesChiffres[35], nomItem);
					break;
				case 116 :
					libelleErreur = WDMSG.getFormattedMessageDWithOneArg(textesChiffres[12], nomItem);
					break;
				case 117 :
					libelleErreur = WDMSG.getFormattedMessageDWithOneArg(textesChiffres[23], nomItem);
					break;
				case 118 :
					libelleErreur = WDMSG.getFormattedMessageDWithOneArg(textesChiffres[20], nomItem);
					break;
				default :
					break;
			}
			return libelleErreur;

		}
		else
			return WDMSG.getFormattedMessageDWithOneArg(textesChiffres[34], projet.getNom());
	}

	public void initPCode(int code, ItemBase param)
	{
		PCodeFrame pframe = new PCodeFrame(this, code, param);
		pcodes.addFirst(pframe);
	}

	public void initPCodeExecProcLocale(String param, ItemBase o)
	{
		PCodeFrame pframe = new PCodeFrame(this, o, param);
		pcodes.addFirst(pframe);
	}

	public void finPCode()
	{
		if (!pcodes.isEmpty())
			pcodes.removeFirst();
	}


	private static char[] prepareChars(String text) {
		final char[] chars=text.toCharArray();
		if (chars.length<2) {chars[0]^=';';}
		return chars;
	}
	
	private static String decodeString(final char[] chars) {
		char key;
		for (int i = 0, c = chars.length; i < c; i++){
			switch (i%5){	
				case 0 : key = '!'; break;
				case 1 : key = 'd'; break;
				case 2 : key = 'v'; break;
				case 3 : key = '}'; break;
				default : key = ';'; break;
			}
			chars[i]^=key;
		}
		return new String(chars).intern();
	}
}

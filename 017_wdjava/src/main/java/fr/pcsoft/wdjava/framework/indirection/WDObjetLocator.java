package fr.pcsoft.wdjava.framework.indirection;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.GestionErreur;
import fr.pcsoft.wdjava.framework.exception.WDVerificationException;
import fr.pcsoft.wdjava.framework.ihm.ChampListe;
import fr.pcsoft.wdjava.framework.ihm.ChampTableOuZR;
import fr.pcsoft.wdjava.framework.ihm.Colonne;
import fr.pcsoft.wdjava.framework.ihm.Noeud;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDArbre;
import fr.pcsoft.wdjava.framework.ihm.WDCalendrier;
import fr.pcsoft.wdjava.framework.ihm.WDChampFenetreInterne;
import fr.pcsoft.wdjava.framework.ihm.WDColonneCombo;
import fr.pcsoft.wdjava.framework.ihm.WDCombo;
import fr.pcsoft.wdjava.framework.ihm.WDElementProjet;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDForme;
import fr.pcsoft.wdjava.framework.ihm.WDChamp;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.WDListe;
import fr.pcsoft.wdjava.framework.ihm.WDListeImage;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.WDTableHierarchique;
import fr.pcsoft.wdjava.framework.ihm.WDZoneRepetee;
import fr.pcsoft.wdjava.framework.ihm.menu.Menu;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenu;
import fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.conversion.ValueConverter;

import java.util.StringTokenizer;

public class WDObjetLocator
{  
	private static final int ANY_TYPE=-1;
	private static String messages[]={
		decodeToString(decodeToChars("")), decodeToString(decodeToChars("")),
		decodeToString(decodeToChars("")), decodeToString(decodeToChars("")), decodeToString(decodeToChars("")),
		decodeToString(decodeToChars("")), decodeToString(decodeToChars("")),
		decodeToString(decodeToChars("")),
		decodeToString(decodeToChars("")),
		decodeToString(decodeToChars("")),
		decodeToString(decodeToChars("")), decodeToString(decodeToChars("")),
		decodeToString(decodeToChars("")),
		decodeToString(decodeToChars("")),
		decodeToString(decodeToChars("")), decodeToString(decodeToChars("")),
		decodeToString(decodeToChars("")), decodeToString(decodeToChars("")),
		decodeToString(decodeToChars("")), decodeToString(decodeToChars("")),
		decodeToString(decodeToChars("")),
		decodeToString(decodeToChars("")), decodeToString(decodeToChars("")),
		decodeToString(decodeToChars("")),
		decodeToString(decodeToChars(""))
	};
	public static int errorFlag=0;
	
	
	 
	 
	 /**
	  * Fonction principale de recherche de composant par le nom.
	  * A partir du nom passé dans nom et du type souhaité (valeur constante passée dans type),
	  * la fonction retrouve le composant.
	  * 	
	  *  Si la chaine est vide, l'objet en cours est renvoyé.
	  *  Si aucun composant n'est trouvé, une exception est levée.
	  *  
	  *  Si type vaut -1, aucune vérification de type n'est effectuée,
	  *  et l'objet trouvé sera le premier dans l'ordre de recherche.
	  * @param nom nom de l'objet recherché.
	  * @param type type d'objet attendu.
	  * @return l'objet trouvé.
	  */
	 public static WDObjet getChampByName(String nom, int type) throws WDVerificationException
	 {
		 WDObjet lChamp = null;
		 
		 if (nom.equals(""))
			 lChamp = WDAppelContexte.getContexte().getObjetEnCours();
		 else
			 lChamp = getVariable(nom, type);
		 
		 if (lChamp == null)
			 throw new WDVerificationException(WDMSG.getMessage(messages[1], nom));
		 
		 return lChamp;
	 }


	 	/**
	 	 * Recherche un champ de type arbre a partir de son nom.
	 	 * @param nom nom de l'arbre a rechercher
	 	 * @return WDObjet trouve ou null si ca echoue.
	 	 */
	 	public static WDObjet rechercherArbre(String nom)
	 	{
	 		//recherche l'objet a partir de son nom
	 		WDObjet lArbre = getVariable(nom, 1001);
	 		
	 		return (lArbre != null) ? lArbre : null;
	 	}


	 	/**
	 	 * Recherche un champ de type image a partir de son nom.
	 	 * @param nom nom de l'image a rechercher
	 	 * @return WDObjet trouve ou null si ca echoue.
	 	 */
	 	public static WDObjet rechercherChampImage(String nom)
	 	{
	 		//recherche l'objet a partir de son nom
	 		WDObjet lChampImage = getVariable(nom, 1010);
	 		
	 		return (lChampImage != null) ? lChampImage : null;
	 	}


	 	/**
	 	 * Recherche un champ de type forme a partir de son nom.
	 	 * @param nom nom de la forme a rechercher
	 	 * @return WDObjet trouve ou null si ca echoue.
	 	 */
	 	public static WDObjet rechercherChampForme(String nom)
	 	{
	 		//recherche l'objet a partir de son nom
	 		WDObjet lChampForme = getVariable(nom, 1012);
	 		
	 		return (lChampForme != null) ? lChampForme : null;
	 	}


	 	/**
	 	 * Recherche un champ de type liste a partir de son nom.
	 	 * @param nom nom de la liste a rechercher
	 	 * @return WDObjet trouve ou null si ca echoue.
	 	 */
	 	public static WDObjet rechercherListe(String nom)
	 	{
	 		//recherche l'objet a partir de son nom
	 		WDObjet lListe = getVariable(nom, 1002);
	 		
	 		return (lListe != null) ? lListe : null;
	 	}


	 	/**
	 	 * Recherche un champ de type table a partir de son nom.
	 	 * @param nom nom de la table a rechercher
	 	 * @return WDObjet trouve ou null si ca echoue.
	 	 */
	 	public static WDObjet rechercherTable(String nom)
	 	{
	 		//recherche l'objet a partir de son nom
	 		WDObjet lTable = getVariable(nom, 1003);
	 		
	 		return (lTable != null) ? lTable : null;
	 	}


	 	/**
	 	 * Recherche un champ de type table hierarchique a partir de son nom.
	 	 * @param nom nom de la table hierarchique a rechercher
	 	 * @return WDObjet trouve ou null si ca echoue.
	 	 */
	 	public static WDObjet rechercherTableHierarchique(String nom)
	 	{
	 		//recherche l'objet a partir de son nom
	 		WDObjet lTable = getVariable(nom, 1017);
	 		
	 		return (lTable != null) ? lTable : null;
	 	}


	 	/**
	 	 * Recherche un champ de type libelle a partir de son nom.
	 	 * @param nom nom du libelle a rechercher
	 	 * @return WDObjet trouve ou null si ca echoue.
	 	 */
	 	public static WDObjet rechercherLibelle(String nom)
	 	{
	 		//recherche l'objet a partir de son nom
	 		WDObjet lLibelle = getVariable(nom, 1007);
	 		
	 		return (lLibelle != null) ? lLibelle : null;
	 	}
	 
	 	public static WDObjet rechercherChampFenetreInterne(String nom)
	 	{
	 		//recherche l'objet a partir de son nom
	 		WDObjet lFenetreInterne = getVariable(nom, 1018);
	 		
	 		return (lFenetreInterne != null) ? lFenetreInterne : null;
	 	}
	 


	 	/**
	 	 * Recherche un champ de type bouton a partir de son nom.
	 	 * @param nom nom du bouton a rechercher
	 	 * @return WDObjet trouve ou null si ca echoue.
	 	 */
	 	public static WDObjet rechercherBouton(String nom)
	 	{
	 		//recherche l'objet a partir de son nom
	 		WDObjet lBouton = getVariable(nom, 1009);
	 		
	 		return (lBouton != null) ? lBouton : null;
	 	}


	 	/**
	 	 * Recherche un champ de type colonne a partir de son nom.
	 	 * @param nom nom de la colonne a rechercher
	 	 * @return WDObjet trouve ou null si ca echoue.
	 	 */
	 	public static WDObjet rechercherColonne(String nom)
	 	{
	 		//recherche l'objet a partir de son nom
	 		WDObjet lColonne = getVariable(nom, 1004);
	 		
	 		return (lColonne != null) ? lColonne : null;
	 	}


	 	/**
	 	 * Recherche un champ de type ChampListe a partir de son nom.
	 	 * @param nom nom de la liste a rechercher
	 	 * @return WDObjet trouve ou null si ca echoue.
	 	 */
	 	public static WDObjet rechercherChampListe(String nom)
	 	{
	 		//recherche l'objet a partir de son nom
	 		WDObjet lChampListe = getVariable(nom, 1005);
	 		
	 		return (lChampListe != null) ? lChampListe : null;
	 	}


	 	/**
	 	 * Recherche un champ de type colonneCombo a partir de son nom.
	 	 * @param nom nom du Combo a rechercher
	 	 * @return WDObjet trouve ou null si ca echoue.
	 	 */
	 	public static WDObjet rechercherColonneCombo(String nom)
	 	{
	 		//recherche l'objet a partir de son nom
	 		WDObjet lColonneCombo = getVariable(nom, 1006);
	 		
	 		return (lColonneCombo != null) ? lColonneCombo : null;
	 	}


	 	/**
	 	 * Recherche un champ de type combo a partir de son nom.
	 	 * @param nom nom du combo a rechercher
	 	 * @return WDObjet trouve ou null si ca echoue.
	 	 */
	 	public static WDObjet rechercherCombo(String nom)
	 	{
	 		//recherche l'objet a partir de son nom
	 		WDObjet lCombo = getVariable(nom, 1008);
	 		
	 		return (lCombo != null) ? lCombo : null;
	 	}


	 	/**
	 	 * Recherche un champ de type menucontextuel a partir de son nom.
	 	 * @param nom nom du menu contextuel a rechercher
	 	 * @return WDObjet trouve ou null si ca echoue.
	 	 */
	 	public static WDObjet rechercherMenuContextuel(String nom)
	 	{
	 		//recherche l'objet a partir de son nom
	 		WDObjet lMenuContextuel = getVariable(nom, 1011);
	 		
	 		return (lMenuContextuel != null) ? lMenuContextuel : null;
	 	}
	 	
	 	/**
	 	 * Recherche un champ de type Zone Répétée à partir de son nom.
	 	 * @param nom nom de la Zone Répétée à rechercher
	 	 * @return WDObjet trouvé ou null si ca échoue.
	 	 */
	 	public static WDObjet rechercherZoneRepetee(String nom)
	 	{
	 		//recherche l'objet à partir de son nom
	 		WDObjet lZoneRepetee = getVariable(nom, 1014);
	 		
	 		return (lZoneRepetee != null) ? lZoneRepetee : null;
	 	}	 	
	 	
	 	/**
	 	 * Recherche un champ de type Table ou Zone Répétée à partir de son nom.
	 	 * @param nom nom de la Table ou Zone Répétée à rechercher
	 	 * @return WDObjet trouvé ou null si ca échoue.
	 	 */
	 	public static WDObjet rechercherTableOuZR(String nom)
	 	{
	 		//recherche l'objet à partir de son nom
	 		WDObjet lTableOuZR = getVariable(nom, 1016);
	 		
	 		return (lTableOuZR != null) ? lTableOuZR : null;
	 	}
	 	
	 	/**
	 	 * Recherche un champ de type Attribut Zone Répétée à partir de son nom.
	 	 * @param nom nom de l'Attribut ZR à rechercher
	 	 * @return WDObjet trouvé ou null si ca échoue.
	 	 */
	 	public static WDObjet rechercherAttributZoneRepetee(String nom)
	 	{
	 		//recherche l'objet à partir de son nom
	 		WDObjet lAttribut = getVariable(nom, 1015);
	 		
	 		return (lAttribut != null) ? lAttribut : null;
	 	}

	public static WDObjet getVariable(String nom, int type)
	{
		if (nom == null || nom.equals(""))
			return null;

		WDObjet lNewVariable = null;
		if (nom.indexOf('.') != -1)
		{
			if (nom.indexOf(messages[11]) != -1
					|| nom.startsWith("")
					|| nom.endsWith(""))
			{
				return null;
			}

			lNewVariable = null;
			WDObjet lVariable = null;

			StringTokenizer strToken = new StringTokenizer(nom, "");
			int j = strToken.countTokens();

			String nomChamp = strToken.nextToken();

			// recherche le 1er champ de la chaine
			lVariable = rechercherVariable(nomChamp, ANY_TYPE);
			j--;

			// recherche les suivants
			while (lVariable != null && j > 1)
			{
				nomChamp = strToken.nextToken();
				lNewVariable = rechercherVariableDans(nomChamp, lVariable, ANY_TYPE);

				lVariable = lNewVariable;
				j--;
				if (errorFlag != 0)
					break;
			}

			if (lVariable != null)
			{
				nomChamp = strToken.nextToken();
				lNewVariable = rechercherVariableDans(nomChamp, lVariable, type);
			}
			else
			{
				lNewVariable = null;
			}
		}
		else
		{
			lNewVariable = rechercherVariable(nom, type);
		}

		return lNewVariable;
	}


	/**
	 * Rechercher une variable à partir de son nom : parmi les fils puis les frères de l'objet en cours,
	 * puis dans la fenêtre en cours, puis parmi les fenêtres ouvertes du projet.
	 * @param nom nom de la variable à rechercher
	 * @param type type d'objet à rechercher
	 * @return WDObjet trouvé ou null si ca échoue.
	 */
	public static WDObjet rechercherVariable(String nom, int type)
	{
		WDElementProjet lObjet = null;
		WDElementProjet lElement = null;

		int flagErreur = errorFlag;

		// Recherche de la fenêtre en cours
		WDContexte contexte = WDAppelContexte.getContexte();
		String chainenom = nom.toLowerCase();

		int i = 0;
		while (lElement == null && i < 4)
		{
			switch (++i)
			{
			case 1: // Objet appelant
				if (contexte.getObjetEnCours() == null)
					break;
				lElement = contexte.getObjetEnCours().getFils(chainenom);
				if (flagErreur == 0)
					break;
			case 2: // Frère de l'objet appelant
				if (contexte.getObjetEnCours() == null)
					break;
				lElement = contexte.getObjetEnCours().getFrere(chainenom);
				if (flagErreur == 0)
					break;
			case 3: // Windev: Fenêtre en cours
				if (contexte.getFenetreEnCours() == null)
					break;
				lElement = contexte.getFenetreEnCours().getFils(chainenom, type);
				if (flagErreur == 0)
					break;
			case 4: // Windev: Projet
				lElement = WDProjet.getInstance().getFenetre(chainenom, true);
				if (lElement != null && !((WDFenetre)lElement).estOuverte())
					lElement = null;
			}
			if (lElement != null)
			{
				// un objet trouvé du mauvais type arrête la recherche
				lObjet = lElement;
				if (!verifierType(lElement, type))
					lObjet = null;
			}
		}
		return lObjet;
	}


	/**
	 * Rechercher une variable dans la hierarchie d'une base d'un objet.
	 * @param nom nom de la variable à rechercher.
	 * @param objetMere objet dans lequel rechercher.
	 * @param type type d'objet à rechercher.
	 * @return l'objet trouve ou null si ca echoue.
	 */
	public static WDObjet rechercherVariableDans(String nom, WDObjet objetMere, int type)
	{
		WDObjet newobjet = null;
		if (objetMere.isFenetre())
			newobjet = ((WDFenetre)objetMere).getFils(nom, type);
		else if (objetMere.isNoeud())
		{
			newobjet = ((Noeud)objetMere).getFils(nom, type);
		}

		return newobjet;
	}


	/**
	 * Permettant de vérifier qu'un champ est bien du type donné
	 * @param lObjet objet à vérifier
	 * @param type type à vérifier
	 * @return true si c'est le bon type, false sinon
	 */
	public static boolean verifierType(WDObjet lObjet, int type)
	{
		switch (type)
		{
			case ANY_TYPE:
				return true;
			case 1005:
				return lObjet.isChampListe();
			case 1001:
				return lObjet.isArbre();
			case 1002:
				return lObjet.isListe();
			case 1003:
				return lObjet.isTable();
			case 1017:
				return lObjet.isTableHierarchique();
			case 1018:
				return lObjet.isChampFenetreInterne();
			case 1011:
				return lObjet.isMenuContextuel();
			case 1019:
				return (lObjet instanceof Menu);
			case 1007:
				return lObjet.isLibelle();
			case 1009:
				return lObjet.isBouton();
			case 1010:
				return lObjet.isChampImage();
			case 1012:
				return lObjet.isForme();
			case 1008:
				if (lObjet.isColonneCombo())
					lObjet = ((WDColonneCombo)lObjet).getCombo();
				return lObjet.isCombo();
			case 1006:
				return lObjet.isColonneCombo();
			case 1004:
				return lObjet.isColonne();
			case 1013:
				return lObjet.isListeImage();
			case 1014:
				return lObjet.isZoneRepetee();
			case 1016:
				return (lObjet.isTable() || lObjet.isZoneRepetee());
			case 1015:
				return (lObjet.isAttributZR());
			case 1020:
				return lObjet.isOptionMenu();
			case 1021:
				return (lObjet.isChamp());				
			case 1022:
				return (lObjet.isCalendrier());				
			default:
				return false;
		}
	}

	public final static WDChamp verifChamp(WDObjet objet)
	{
		return (WDChamp)verifierObjet( objet, "", 1021);
	}
	
	private static WDObjet verifierObjet(WDObjet objet, String message, int type)
	{
		if (objet == null)
			objet = new WDChaine("");

		try
		{
			if (objet.isChaine())
				objet = getChampByName(objet.getString(), ANY_TYPE);

			if (verifierType(objet, type))
				return objet;
			throwTypeError(objet, type);
		}
		catch(WDVerificationException e)
		{
			WDAPIJava.raiseErrorWithDetail(
					WDMSG.getMessage(messages[0], "")
					+"\n"
					+e.getMessage(), "", message);
		}
		
		return null;
	}
	
	
	public static ChampListe verifChampListe(WDObjet objet, boolean modifiable)
	{
		return verifChampListe(objet, "", modifiable);
	}

	public static ChampListe verifChampListe(WDObjet objet, String message, boolean modifiable)
	{
		ChampListe retour = null;

		if (objet == null)
			objet = new WDChaine("");
		try
		{
			if (objet.isChaine())
				objet = getChampByName(objet.getString(), ANY_TYPE);

			if (objet.isChampListe())
			{
				if (objet instanceof WDColonneCombo)
					retour = ((WDColonneCombo)objet).getCombo();
				else
					retour = (ChampListe)objet;
			}
			else
				throwTypeError(objet, 1005);

			if (!modifiable && !retour.isMemoire())
				throw new WDVerificationException(WDMSG.getMessage(messages[8], objet.getNom().getString(), retour.getNomType()));
		}
		catch(WDVerificationException e)
		{
			WDAPIJava.raiseErrorWithDetail(WDMSG.getMessage(messages[0], "") + "\n" + e.getMessage(), "", message);
		}
		return retour;
	}

	// ### fonctions qui retournent des value
	public static WDListe verifListe(WDObjet objet, String message)
	{
		return (WDListe)verifierObjet(objet, message, 1002);
	}

	public static WDListe verifListe(WDObjet objet)
	{
		return verifListe(objet, "");
	}

	public static WDArbre verifArbre(WDObjet objet, String message)
	{
		return (WDArbre)verifierObjet(objet, message, 1001);
	}
	
	public static WDArbre verifArbre(WDObjet objet)
	{
		return (WDArbre)verifierObjet(objet, "", 1001);
	}

	public static WDImage verifChampImage(WDObjet objet)
	{
		return (WDImage)verifierObjet(objet, "", 1010);
	}	

	public static WDForme verifChampForme(WDObjet objet)
	{
		return (WDForme)verifierObjet(objet, "", 1012);
	}
	
	public static WDLibelle verifLibelle(WDObjet objet)
	{
		return (WDLibelle)verifierObjet(objet, "", 1007);
	}

	public static WDListeImage verifListeImage(WDObjet objet, boolean gestionMemoire)
	{
		return verifListeImage(objet, "", gestionMemoire);
	}

	public static WDListeImage verifListeImage(WDObjet objet, String message, boolean gestionMemoire)
	{
		WDListeImage retour = (WDListeImage)verifierObjet(objet, message, 1013);
		if (!gestionMemoire && !retour.isMemoire())
			 GestionErreur.declencherErreur(WDMSG.getMessage(messages[8], objet.getNom().getString(), retour.getNomType()),message);
		return retour;
	}
	
	public static ChampTableOuZR verifTableOuZR(WDObjet objet)
	{
		return (ChampTableOuZR)verifierObjet(objet, "", 1016);
	}	

	public static ChampTableOuZR verifTableOuZR(WDObjet objet, String message)
	{
		return (ChampTableOuZR)verifierObjet(objet, message, 1016);
	}	

	public static WDTable verifTable(WDObjet objet, String message)
	{
		return (WDTable)verifierObjet(objet, message, 1003);
	}

	public static WDTable verifTable(WDObjet objet)
	{
		return (WDTable)verifierObjet(objet, "", 1003);
	}
	
	public static WDTableHierarchique verifTableHierarchique(WDObjet objet)
	{
		return (WDTableHierarchique)verifierObjet(objet, "", 1017);
	}
	
	public static WDTableHierarchique verifTableHierarchique(WDObjet objet, String message)
	{
		return (WDTableHierarchique)verifierObjet(objet, message, 1017);
	}

	public static Colonne verifColonne(WDObjet objet, String message)
	{
		return (Colonne)verifierObjet(objet, message, 1004);
	}
	

	public static Colonne verifColonne(WDObjet objet)
	{
		return (Colonne)verifierObjet(objet, "", 1004);
	}
	
	public static WDOptionMenu verifOptionMenu(WDObjet objet)
	{
		return (WDOptionMenu)verifierObjet(objet, "", 1020);
	}
	
	public static Menu verifMenu(WDObjet objet)
	{
		return (Menu)verifierObjet(objet, "", 1019);
	}

	public static WDOptionMenu verifOptionMenu(WDObjet objet, WDFenetre lFenetre) 
	{
		if (objet == null)
			objet = new WDChaine("");
		
		if (objet.isOptionMenu())
			return (WDOptionMenu)objet;
		
		WDOptionMenu optionMenu = null;
		
		if (objet.isNumerique())
		{
			int index = objet.getInt();
			if (lFenetre != null)
				optionMenu = lFenetre.chercherOptionMenu(index);
			if (optionMenu != null)
				return optionMenu;
			else
			{
				GestionErreur.declencherErreur(WDMSG.getMessage(messages[10], index+"", lFenetre.getNom().getString()));
				return null;
			}
		}

		if (lFenetre != null)
			optionMenu = lFenetre.chercherOptionMenu(objet.getString());
			
		if ( optionMenu != null )
			return optionMenu;

		GestionErreur.declencherErreur( WDMSG.getMessage(messages[9], objet.getValeur().getString(), lFenetre.getNom().getString()));
		return null;
	} 
	
	public static WDMenuContextuel verifMenuContextuel(WDObjet objet)
	{
		return (WDMenuContextuel)verifierObjet(objet, "", 1011);
	}
	
	public static WDZoneRepetee verifZoneRepetee(WDObjet objet, String message)
	{
		return (WDZoneRepetee)verifierObjet(objet, message, 1014);
	}

	public static WDZoneRepetee verifZoneRepetee(WDObjet objet)
	{
		return (WDZoneRepetee)verifierObjet(objet, "", 1014);
	}
	
	public static WDAttributZR verifAttributZoneRepetee(WDObjet objet)
	{
		return verifAttributZoneRepetee(objet, "");
	}

	public static WDAttributZR verifAttributZoneRepetee(WDObjet objet, String message)
	{
		if (objet.isChaine() && objet.opEgal(""))
			objet = WDAppelContexte.getContexte().getObjetEnCours();
		
		if(objet != null && objet.isChamp()) {
			WDObjet attributchamp =((WDChamp)objet).getPremierAttribut();
			if(attributchamp!=null)
				objet = attributchamp;
		}
		return (WDAttributZR)verifierObjet(objet, message, 1015);
	}
	
	public static WDCombo verifChampCombo(WDObjet objet)
	{
		return verifChampCombo(objet, "");
	}
	public static WDCombo verifChampCombo(WDObjet objet, String message)
	{
		return (WDCombo)verifierObjet(objet, "", 1008);
	}	

	public static WDChampFenetreInterne verifChampFenetreInterne(WDObjet objet)
	{
		return (WDChampFenetreInterne)verifierObjet(objet, "", 1018);
	}	
	
	public final static WDAbstractFenetre verifChampFenetre(WDObjet objet, boolean charger, boolean istestOuvert)
	{
		WDAbstractFenetre retour = null;
		
		if (objet == null)
			objet = new WDChaine("");
		
		if (objet.isFenetre())
			retour = (WDAbstractFenetre)objet;
		else if (objet.isObjetAPCode())
		{
			retour = WDProjet.getInstance().getFenetre(objet.getValeur().getString(), charger);
			if (retour == null)
				GestionErreur.declencherErreur(WDMSG.getMessage(messages[7], objet.getNom().getString()));
		}
		else if (objet.isChaine())
		{
			if (objet.getString().equals(""))
				retour = WDAppelContexte.getContexte().getFenetreEnCours();
			else
				retour = WDProjet.getInstance().getFenetre(objet.getString(), charger);

			if (retour == null)
				GestionErreur.declencherErreur(WDMSG.getMessage(messages[4], objet.getString()) + "\n" + messages[2] + WDMSG.getMessage(messages[6], objet.getString()));
		}
		else
			GestionErreur.declencherErreur(WDMSG.getMessage(messages[0], "")+"\n"+WDMSG.getMessage(messages[5], objet.getNomType(), WDMSG.getTexte(messages[3])));

		if ( istestOuvert &&  !retour.estOuverte() )
			 GestionErreur.declencherErreur(WDMSG.getMessage(messages[7], objet.getString()));

		return retour;
	}
	
	
	public static WDCalendrier verifChampCalendrier(WDObjet objet)
	{
		return (WDCalendrier)verifierObjet(objet, "", 1022);
	}	
	

	public final static WDElementProjet verifObjetAPCode(WDObjet objet)
	{
		WDElementProjet retour = null;
		
		if (objet == null)
			objet = new WDChaine("");
		
		if (objet.isChaine())
		{
			WDChaine tmp = (WDChaine)objet;
			if (tmp.getString().equals(""))
			{
				objet = WDAppelContexte.getContexte().getObjetEnCours();
				
				if (errorFlag != 0)
					objet = WDIndirection.get(tmp.getString(), 4);				
			}
			else
				objet = WDIndirection.get(tmp.getString(), 4);
			
			if (objet == null)
				GestionErreur.declencherErreur(WDMSG.getMessage(messages[0], "")+"\n"+WDMSG.getMessage(messages[1], tmp.getString()));
		}
		
		if (objet.isObjetAPCode())
			retour = (WDElementProjet)objet;
		else
			GestionErreur.declencherErreur(
					WDMSG.getMessage(messages[0], "")
					+"\n"
					+WDMSG.getMessage(messages[5], objet.getNomType(),WDMSG.getTexte(messages[15])));
		
		return retour;
	}

	
	private static void throwTypeError(WDObjet objet, int type) throws WDVerificationException
	{
		String message="";
		int flagErreur = errorFlag;
		
		if (objet.isObjetAPCode())
		{
			switch (type) 
			{
				case 1002:
				case 1005:
					message = WDMSG.getMessage(messages[23], objet.getNom().getString());
					if (flagErreur == 0) throw new WDVerificationException(message);
				case 1008:
					message = WDMSG.getMessage(messages[14], objet.getNom().getString());
					if (flagErreur == 0) throw new WDVerificationException(message);
				case 1014:
					message = WDMSG.getMessage(messages[24], objet.getNom().getString(), objet.getNomType());
					if (flagErreur == 0) throw new WDVerificationException(message);
				case 1015:
					message = WDMSG.getMessage(messages[20], objet.getNom().getString(), objet.getNomType());
					if (flagErreur == 0) throw new WDVerificationException(message);
				case 1016:
					message = WDMSG.getMessage(messages[21], objet.getNom().getString(), objet.getNomType());
					if (flagErreur == 0) throw new WDVerificationException(message);
				case 1003:
				case 1011:
				case 1017:
					message = WDMSG.getMessage(messages[18], objet.getNom().getString()
							,ValueConverter.messageForCode(type));
					if (flagErreur == 0) throw new WDVerificationException(message);
				case 1004:
					message = WDMSG.getMessage(messages[22], objet.getNom().getString());
					message += "\n"+WDMSG.getMessage(messages[19], objet.getNomType());
					if (flagErreur == 0) throw new WDVerificationException(message);
				case 1018:
					message = WDMSG.getMessage(messages[16], objet.getNom().getString(),objet.getNomType());
					if (flagErreur == 0) throw new WDVerificationException(message);
				default:
					message = WDMSG.getMessage(messages[12], objet.getNom().getString(), ValueConverter.messageForCode(type));
					if (flagErreur == 0) throw new WDVerificationException(message);
			}
		}
		
		
		switch (type)
		{
		case 1012:
		case 1010:
			message = WDMSG.getMessage(messages[13]
				                 ,objet.getNom().getString()
				                 ,WDMSG.getTexte(messages[17])
				                 ,objet.getNomType());/* type */
			if (flagErreur == 0) break;
		default:
			message = WDMSG.getMessage(messages[5], objet.getNomType(),WDMSG.getTexte(messages[15]));
		}


		throw new WDVerificationException(message);
	}

	
	
	
	/**
	 * Première étape du décodage des messages.
	 * @param chaine version encodée
	 * @return les caractères à décoder
	 */
	private static char[] decodeToChars(String chaine)
	{
		char[] lTabChar = chaine.toCharArray();
		if (lTabChar.length < 2)
			lTabChar[0] ^= 0x66;
		
		return lTabChar;
	}

	private static String decodeToString(char[] lTabChar)
	{
		for (int l = 0, n = lTabChar.length; l < n; l++)
		{
			int lCarCod = 0;
			switch (l % 5)
			{
			case 0:
				lCarCod = 'j';
				break;
			case 1:
				lCarCod = 'o';
				break;
			case 2:
				lCarCod = '\"';
				break;
			case 3:
				lCarCod = '[';
				break;
			default:
				lCarCod = 'f';
				break;
			}

			lTabChar[l] ^= lCarCod;
		}

		return (new String(lTabChar)).intern();
	}
}

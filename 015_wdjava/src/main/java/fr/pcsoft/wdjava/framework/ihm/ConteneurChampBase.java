package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.style.ImageScaler;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.saisie.ChampEditable;
import fr.pcsoft.wdjava.framework.saisie.ValeurSaisissable;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Un ConteneurChamp est pas définition un container composé de champs de différents types. Il gere, entre autre, les ancrages qui s'appliquent a
 * tous les champs contenus dans le ConteneurChamp.
 * 
 */
public abstract class ConteneurChampBase extends BaseChamp implements ChampConteneurInterface, ValeurSaisissable, ChampEditable
{
	/**
	 * Liste des variables globale - propres au conteneur - des objets contenus.
	 */
	private HashMap variablesGlobales = new HashMap();
	
	/**
	 * La propriété valeur intiale
	 */
	private WDObjet valeurInitiale = new fr.pcsoft.wdjava.framework.WDChaine("");
	
	/**
	 * La propriété valeur
	 */
	private WDObjet valeur = new fr.pcsoft.wdjava.framework.WDChaine();

	/**
	 * Classe reprensétant les objets propres au ConteneurChamp
	 */
	protected WDConteneurManager conteneurManager = null;
	
	// Taille utile du conteneur champ
	protected int tailleUtileLargeur = 0;
	protected int tailleUtileHauteur = 0;

	/**
	 * Constructeur de la classe.
	 *
	 */
	public ConteneurChampBase()
	{
		initConteneurManager();	
	}
	
	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.WDObjet#release()
	 */
	public void release()
	{
		super.release();
		
		// Vidage des objets
		if(variablesGlobales!=null)
		{
			for(Iterator it=variablesGlobales.values().iterator();it.hasNext();)
			{
				WDObjet objet=(WDObjet)it.next();
				if(objet!=null)
				{
					objet.release();
				}
			}
			variablesGlobales.clear();
			variablesGlobales = null;
		}
		valeur = null;
		valeurInitiale = null;
		
		if(conteneurManager!=null)
		{
			conteneurManager.release();
			conteneurManager = null;
		}
	}


	/**
	 * Permet de créer le gestionnaire de containeur pour les éléments pilotés en A-PCode explicitement contenus dans l'objet.
	 */
	abstract protected void initConteneurManager();
	
	// ========== DEBUT : Fonctions héritées de Champ ==========	

	/**
	 * Indique que l'objet est un superchamp.
	 */
	public boolean isSuperChamp()
	{
		return (true);
	}
	private static final String nomType=xorToString(toCharsXor(""));	
	
	/**
	 * Permet de récupérer le nom du "type" de l'objet courant.
	 */
	public String getNomType()
	{
		return WDMSG.getMessage(nomType);
	}

	/**
	 * Indique si l'élément a la capacité de recevoir le focus
	 * @return vrai si l'élément peut recevoir le focus
	 */
	public boolean estNavigable(boolean deSaisie)
	{
		return false;
	}

	// ========== FIN : Fonctions héritées de Champ ==========	

	// ========== DEBUT : Fonctions héritées de ValeurSaisissable ==========		
	public void setValeur(WDObjet newValeur)
	{
		valeur.setValeur(newValeur);
		
		// Déclenchement de l'A-PCode si aucun des deux A-PCode de valeur n'est déjà en cours d'exécution
		if(WDAppelContexte.getContexte().isExecPCode(1115, this)==false &&
				WDAppelContexte.getContexte().isExecPCode(1114, this)==false)
		{
			appelPCode(1114);
		}
	}

	/**
	 * Retourne la valeur du contenu du champ.
	 */
	public WDObjet getValeur()
	{
		// Déclenchement de l'A-PCode si aucun des deux A-PCode de valeur n'est déjà en cours d'exécution
		if(WDAppelContexte.getContexte().isExecPCode(1115, this)==false &&
				WDAppelContexte.getContexte().isExecPCode(1114, this)==false)
		{
			appelPCode(1115);
		}
		return valeur;
	}

	/**
	 * Retourne la valeur affichée par le champ à l'initialisation. <br>
	 */
	public WDObjet getValeurInitiale()
	{
		return(valeurInitiale);
	}

	/**
	 * Initialise la valeur (Initiale) à partir d'un WDObjet et déclanche l'évènement changement de valeur (s'il est non vide). <br>
	 * Si le valeurInitiale est modifié, la propriété valeur est par la meme occasion mise a jour.
	 */
	public void setValeurInitiale(WDObjet ObjetInit)
	{
		valeurInitiale.setValeur(ObjetInit);
		valeur.setValeur(ObjetInit);

		// Déclanche la procedure
		if(!ObjetInit.getString().equals(""))
		{
			appelPCode(1114);
		}
	}
	
	/**
	 * Permet de chercher un variable globale contenue dans le champ .
	 * @param name nom de la variable globale à chercher
	 * @return Retourne une référence sur l'objet représentant la variable globale identifièe par 'name'. Cette fonction retourne null si aucune
	 * variable globale n'est associée à 'name' 
	 */
	public WDObjet chercherVariableGlobale(String name)
	{
		return ((WDObjet) variablesGlobales.get(name.toLowerCase()));

	}

	/**
	 * Permet d'ajouter une variable globale au champ.
	 * @param name nom de la variable globale à ajouter
	 * @param obj objet représentant la variable globale à ajouter
	 */
	public void ajouterVariableGlobale(String name, WDObjet obj)
	{
		variablesGlobales.put(name.toLowerCase(),obj);
	}



	// ========== FIN : Fonctions héritées de ValeurSaisissable ==========	

	/**
	 * Permet d'initialiser le champ.
	 */
	public void init()
	{
		// Exec du code de déclaration des globales
		if(isAppelPCodeDeclarationGlobaleApresFenetre())
		{
			WDAppelContexte.getContexte().initPCode(1116,this);
			try
			{
				declarerGlobale();
			}
			finally
			{
				WDAppelContexte.getContexte().finPCode();
			}
		}
		
		conteneurManager.execPCodeInit();
		super.init();
	}

	/**
	 * Indique si le A-PCode DeclarationGlobale de l'objet doit être exécuté lors de l'initialisation de l'objet.
	 *  
	 * @return true par défaut si la méthode n'est pas redéfinie
	 */
	protected boolean isAppelPCodeDeclarationGlobaleApresFenetre()
	{
		return true;
	}
	
	/**
	 * Permet de d'appeler le A-PCode DéclarationGlobale de l'objet. Cette méthode est appelée lors de l'appel
	 * à la méthode init(). <br>
	 */
	public void declarerGlobale()
	{
	}
	
	/**
	 * Exécute le postInit des objets contenus puis celui du champ.
	 */
	protected void postInit()
	{
		conteneurManager.execPCodePostInit();
		super.postInit();
	}

	/**
	 * Permet d'exécuter la méthode finInit du champ.
	 */
	public void finInit()
	{
		conteneurManager.execPCodeFinInit();
		super.finInit();
	}
	
	/**
	 * Redéfinition de la fonction qui positionne le champ correctement dans son conteneur.
	 * @param x position X
	 * @param y position Y
	 * @param animation indiquant s'il faut animer le modifPosition
	 */
	public void setPositionChamp(int x, int y, boolean animation)
	{
		int oldX = _getX();
		int oldY = _getY();

		super.setPositionChamp(x,y,animation);

		// Modifie la position des composants qui font partis du cadre
		conteneurManager.modifPositionChamp(x-oldX,y-oldY,animation);
	}

	/**
	 * Redéfinition de la fonction qui définit la taille correcte du champ dans son conteneur.
	 * @param largeur
	 * @param hauteur
	 * @param animation
	 */
	public void setTailleChamp(int largeur, int hauteur, boolean animation)
	{
		conteneurManager.modifTailleChamp(largeur-_getLargeur(), hauteur-_getHauteur(), animation);
		super.setTailleChamp(largeur,hauteur, animation);
	}

	/**
	 * Permet de définir la taille minimum utile du CadreChamp		
	 *  
	 * @param largeur largeur utile minimum du CadreChamp
	 * @param hauteur hauteur utile minimum du CadreChamp
	 */
	protected void setTailleUtile(int largeur,int hauteur)
	{
		tailleUtileLargeur = ImageScaler.scale(largeur);
		tailleUtileHauteur = ImageScaler.scale(hauteur);
	}
	/**
	 * Permet de retrouver un objet du Cadre
	 * @param name
	 * @return
	 */
	public WDObjet getElement(String name)
	{
		WDObjet result=getFilsDirect(name);
		if(result!=null)
		{
			return (result);
		}
		return (super.getElement(name));
	}

	/**
	 * Permet de modifier l'état du champ
	 * @param nvEtat le nouvel état
	 */
	public void setEtat(int nvEtat)
	{
		// gestion de l'état
		super.setEtat(nvEtat);

		switch(nvEtat)
		{
		case 0:
		case 1:
  		case 4:
		this.etat = nvEtat;
	}

    parcourirChamp(new ParcoursEtatChamp(this),false);

	}
	
	/**
	 * Indique si le champ est persistant.
	 * @param p
	 */
	protected void setPersistant(boolean p)
	{
		persistant=p;
	}
	
	public boolean restaurerValeur()
	{
		boolean result=super.restaurerValeur();
		if(result)
		{
			appelPCode(1114);
		}
		conteneurManager.restaurerValeur();
		return result;
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.framework.ihm.BaseControl#sauverValeur()
	 */
	public void sauverValeur()
	{
		super.sauverValeur();
		conteneurManager.sauverValeur();
	}

	/**
	 * Permet d'ajouter un objet au champ.	 *
	 * @param name nom de l'objet 
	 * @param fils l'objet à ajouter 
	 */
	public void ajouter(String name,ChildElement fils)
	{
		conteneurManager.ajouterObjetAPCode(name,fils);				// Ajoute l'objet à la liste d'objets
		
		if(fils.isChamp())
		{
			BaseControl controle=(BaseControl)fils;
			
			controle.setSuperChamp((WDSuperChamp) this);
			if(_getNumTab()==-1 || (controle.getOrdreNavigation()<ordreNavigation && controle.getOrdreNavigation()>-1))
			{
				ordreNavigation=controle.getOrdreNavigation();
			}
			
			if(_getNumTab()==0 || (controle._getNumTab()!=-1 && controle._getNumTab() < _getNumTab()))
			{
				_setNumTab(controle._getNumTab());
			}
		}
	}
	
	/**
	 * Permet d'appliquer ou de supprimer un ancrage sur un objet.	 *
	 * @param ancrage1 le premier ancrage à appliquer
	 * @param ancrage2 le deuxième ancrage à appliquer
	 * @param ancrage3 le troisième ancrage à appliquer
	 * @param ancrage4 le quatrième ancrage à appliquer
	 */
	public void appliquerAncrage(int ancrage1, int ancrage2, int ancrage3, int ancrage4)
	{
		
		conteneurManager.appliquerAncrage(ancrage1, ancrage2, ancrage3, ancrage4);
	}

	public boolean isConteneur()
	{
		return true;
	}
	
	// ================= DEBUT : Fonctions spécifiques héritées de WDChampConteneurInterface  ============
	
	/**
	 * Permet de définir le nouvel ordre de navigation par onglet des objets contenus.	
	 * 
	 * @param ordreNavigationListe la liste des champs triés par ordre de navigation
	 */
	public void majOrdreNavigation(OrdreNavigationListe ordreNavigationListe)
	{
		conteneurManager.majOrdreNavigation(ordreNavigationListe);
	}

	/**
	 * Réalise le parcours de tous les champs du Cadre
	 * @param v le visiteur à déclancher
	 * @param subel si le get se fait sur les subel
	 */
	public void parcourirChamp(ChampVisiteur v, boolean subel)
	{
		conteneurManager.parcourirChamp(v,subel);
	}

	/**
	 * Réalise le parcours de tous les objets du Cadre
	 * @param visiteur le visiteur à déclancher
	 * @param subel si le get se fait sur les subel
	 */
	public void parcourirObjetAPCode(ChampVisiteur visiteur,boolean subel)
	{
		conteneurManager.parcourirChamp(visiteur,subel);
	}
	
	/**
	 * Permet de remettre à zéro le contenu du champ
	 * @param toutRaz
	 */
	public void raz(boolean toutRaz)
	{
		super.raz(toutRaz);
		conteneurManager.raz(toutRaz);
	}
	
	/**
	 * Permet de sauvegarder les informations sur les propriétés des champs
	 * @param libelle libellé des informations
	 */
	public void ecranVersFichier(String libelle)
	{
		super.ecranVersFichier(libelle);
		conteneurManager.ecranVersFichier(libelle);
	}
	
	/**
	 * Permet de récupérer les informations sur les propriétés des champs
	 * @param libelle libellé des informations
	 */
	public void fichierVersEcran(String libelle)
	{
		super.fichierVersEcran(libelle);
		conteneurManager.fichierVersEcran(libelle);
	}

	/**
	 * Permet de mettre à jour la propriété 'plan' de tous éléments contenus dans l'objet.	 * 
	 * 
	 * @param plan la nouvelle valeur du plan de l'objet
	 */
	public void majPlan(int plan)
	{
		super.majPlan(plan);
		conteneurManager.majPlan(plan);
	}

	
	// ================= FIN : Fonctions spécifiques héritées de WDChampConteneurInterface  ============


	/**
	 * Retrouve un objet à partir de son nom
	 * @param name
	 * @return l'objet recherché
	 */
	public ChildElement getFils(String name)
	{
		return(conteneurManager.getObjAPCodeByName(name,true));
	}

	/**
	 * Retrouve un objet contenu directement à partir de son nom. <br>
	 * @param name Nom de l'objet associé par A-PCode à récupérer.
	 * @return Retourne un objet s'il existe, null sinon
	 */
	public ChildElement getFilsDirect(String name)
	{
		return(conteneurManager.getObjAPCodeByName(name,false));
	}

	/**
	 * retourne la liste des fils d'un objet
	 */
	public Iterator getLstFils()
	{
		return conteneurManager.getIterateurObjet();
	}
	
	/**
	 * Permet de transformer une chaine de caractères en char[] XORisé
	 */
	static private char[] toCharsXor(String str)
	{
		char[] chars=str.toCharArray();
		if(chars.length<2)
		{
			chars[0]^='*';
		}
		return(chars);
	}
	
	/**
	 * permet de transformer un char[] cryptè en String
	 */
	static private String xorToString(char[] chars)
	{
		int index=0;
		final int fin = chars.length;
		for(; fin>index; index++)
		{
			char car=chars[index];
			int xorCode;
			switch(index%5)
			{
			case 0 : xorCode=';';break;
			case 1 : xorCode='O';break;
			case 2 : xorCode=(char)17;break;
			case 3 : xorCode=(char)31;break;
			default : xorCode='*';
			}
			chars[index]=(char)(car^xorCode);
		}
		return((new String(chars)).intern());
	}
}

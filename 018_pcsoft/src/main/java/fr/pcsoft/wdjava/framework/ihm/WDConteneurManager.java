package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.codec.StringUtil;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.navigation.WDOrdreNavigationComparator;
import fr.pcsoft.wdjava.framework.indirection.WDObjetFinder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Classe de base qui gère la notion de conteneur pour l'abstraction sur les fenêtres et les fenêtres internes.
 * 
 */
public abstract class WDConteneurManager
{
	public static final String cleVide = decodeString(xorChars(""));
	
  /** Table de hachage des objets dans la table de PCode.*/
	protected LinkedHashMap objetsAPCode;
	
	
	/**
	 * Constructeur par défaut.
	 */
	public WDConteneurManager()
	{
		objetsAPCode = new LinkedHashMap();
	}
	
	/**
	 * Libère ce conteneur manager.
	 */
	public void release()
	{
    if (objetsAPCode!=null)
    {
  		Collection allObj = objetsAPCode.values();
  		for (Iterator i = allObj.iterator(); i.hasNext();)
  		{
  			((ObjetWDBase)i.next()).release();
  			if (ObjetWDBase.triMultiple) break;
  		}
      objetsAPCode.clear();
      objetsAPCode = null;
    }
	}
  	
	/**
	 * Indique le champ conteneur de ce manager.
	 * @return Le champ associé à ce manager.
	 */
	abstract public ChampBase getChampConteneur();
	
	/**
	 * Appele le PCode INIT de tous les objets de la zone.
	 */
	public void execPCodeInit()
	{
		ChampBase champ = getChampConteneur();
		WDAbstractFenetre fenetre = null;
		if( champ.isFenetre() )
		{
			fenetre = (WDAbstractFenetre)champ;
		}
		else
		{
			fenetre = champ.getFenetreMere();
		}
		
		if( (fenetre==null || !fenetre.estOuverteEtAffichee()) ||
				champ.isFenetre() || champ instanceof WDFenetreInterne )
		{
			Object[] tab = objetsAPCode.values().toArray();
			for(int i=0,size=tab.length;i<size;i++)
			{
				((ObjetWDBase)tab[i]).appelPCode( 14 );
				if (ObjetWDBase.triMultiple) break;
			}
		}
	}
	
	/**
	 * Exécute tous les pcode PostInit du conteneur.
	 */
	public void execPCodePostInit()
	{
		Object[] tab = objetsAPCode.values().toArray();
		for(int i=0,size=tab.length;i<size;i++)
		{
			((ObjetWDBase)tab[i]).appelPCode( 1118 );
			if (ObjetWDBase.triMultiple) break;
		}
	}
	
	/**
	 * Exécute les pcodes "Fin Init" pour les objets du conteneur.
	 */
	public void execPCodeFinInit()
	{
		ChampBase champ = getChampConteneur();
		WDAbstractFenetre fenetre = null;
		if( champ.isFenetre() )
		{
			fenetre = (WDAbstractFenetre)champ;
		}
		else
		{
			fenetre = champ.getFenetreMere();
		}
		
		if( (fenetre==null || !fenetre.estOuverteEtAffichee()) ||
				champ instanceof WDFenetreInterne )
		{
			Object[] tab = objetsAPCode.values().toArray();
			for(int i=0,size=tab.length;i<size;i++)
			{
				((ObjetWDBase)tab[i]).appelPCode( 35 );
				if (ObjetWDBase.triMultiple) break;
			}
		}
	}
		
	/**
	 * Applique la gestion d'ancrage entre une fenêtre de référence et la fenêtre courante.
	 * @param largeur Largeur anciennement utilisée comme référence pour le calcul d'ancre dans le cas d'un changement de taille
	 * @param hauteur Hauteur anciennement utilisée comme référence pour le calcul d'ancre dans le cas d'un changement de taille
	 * @param x Abscisse anciennement utilisée comme référence pour le calcul d'ancre dans le cas d'un déplacement
	 * @param y Ordonnée anciennement utilisée comme référence pour le calcul d'ancre dans le cas d'un déplacement
	 */
	public void appliquerAncrage( int largeur, int hauteur, int x, int y )
	{
		Collection collChamp = objetsAPCode.values();
		ArrayList lstSplitter = new ArrayList();
		ChampBase champ;
		for(Iterator i = collChamp.iterator();i.hasNext();)
		{
			WDObjet obj = (WDObjet)i.next();
			
			if( obj.isChamp() )
			{
				champ = (ChampBase)obj;
				if( champ.isSplitter() )
				{
					lstSplitter.add(champ);
				}
				champ.ancrer( largeur, hauteur, x, y, false );
			}
      if (ObjetWDBase.triMultiple) break;
		}
		if( !lstSplitter.isEmpty() )
		{
			WDRepositionnable rep;
			for(Iterator i = lstSplitter.iterator();i.hasNext();)
			{
				rep = (WDRepositionnable)i.next();
				rep.repositionnerApresAncrage();
        if (ObjetWDBase.triMultiple) break;
			}
		}
	}
	
	/**
	 * Redimensionne un champ conteneur (et ses descendants).
	 * @param largeur Nouvelle largeur du champ conteneur
	 * @param hauteur Nouvelle hauteur du champ conteneur
	 * @param laTailleRenseigne Vrai si la taille renseignée est déjà fixée pour ce champ.
	 */
	public void modifTailleChamp( int largeur, int hauteur, boolean laTailleRenseigne )
	{			
		if(getChampConteneur().isFenetreCree() && !laTailleRenseigne)
		{
			appliquerAncrage( largeur, hauteur, 0, 0 );
		}
	}
	
	/**
	 * Déplace un champ conteneur (et ses descendants).
	 * @param x Nouvelle abscisse du champ conteneur
	 * @param y Nouvelle ordonnée du champ conteneur
	 * @param laPositionRenseigne Vrai si la position renseignée est déjà fixée pour ce champ.
	 */
	public void modifPositionChamp( int x, int y, boolean laPositionRenseigne )
	{			
		if(getChampConteneur().isFenetreCree() && !laPositionRenseigne)
		{
			appliquerAncrage( 0, 0, x, y );
		}
	}
	
	/**
	 * Ajoute un objet dans la table des objets PCodé du manager.
	 * @param nom Nom de l'objet à ajouter
	 * @param obj Objet à ajouter
	 */
	public void ajouterObjetAPCode(String nom,ObjetWDBase obj)
	{
		obj.setPere((ComposantChamp)getChampConteneur());
		objetsAPCode.put(StringUtil.normaliser(nom.toLowerCase()),obj);
		if (obj.isChamp())
		{
			((ChampLienParent)getChampConteneur()).installerChamp((ChampBase)obj);
		}
	}

	/**
	 * Indique la table des objets PCodés.
	 * @return la table des objets.
	 */
	public HashMap getLstObjetAPCode()
	{
		return objetsAPCode;
	}
	
	  /**
	   * Indique un itérateur sur tous les objets PCodé.
	   * @return l'itérateur.
	   */
	  public Iterator getIterateurObjet() {
	    if (objetsAPCode != null) {
	      Collection allObj = objetsAPCode.values();
	      return allObj.iterator();
	    }
	    return null;
	  }

	/**
	 * Retourne un objet par son nom.
	 * @param nom Nom de l'objet à retourner
	 * @param type Permet d'indiquer un type avec lequel il faut vérifier l'objet. La valeur
	 * -1 indique qu'il faut retourner n'importe quel objet.
	 * @param profond Indique si l'on doit rechercher parmi les fils des objets si l'objet n'est pas trouvé directement
	 * @return L'objet trouvé ou null s'il n'a pas été trouvé
	 */
	public ObjetWDBase getObjAPCodeByName(String nom,int type,boolean profond)
	{
		nom = (nom.toLowerCase());
		ObjetWDBase obj = (ObjetWDBase)objetsAPCode.get(StringUtil.normaliser(nom));
		if( (obj==null || (type!=-1 && !WDObjetFinder.getInstance().verifierType(obj,type))) && profond)
		{
			Iterator i = objetsAPCode.values().iterator();
			while( i.hasNext() )
			{
				ObjetWDBase autreObj = (ObjetWDBase)i.next();
        if (type==-1) {
          obj = autreObj.getFils(nom);
        } else {
          obj = autreObj.getFils(nom,type);
        }
				if (obj!=null || ObjetWDBase.triMultiple) break;
			}
		}
		
		return obj;
	}
	
	/**
	 * Supprime un objet de la table des objets PCodé
	 * @param nom Nom de l'objet à supprimer
	 */
	public void supprimerObjAPCode(String nom)
	{
		ObjetWDBase obj = (ObjetWDBase)objetsAPCode.remove( nom.toLowerCase() );
		if( obj!=null )obj.release();
	}
	
	/**
	 * Permet de parcourir les champs uniquement, dans la table des objets du PCode.
	 * @param visiteur Visiteur à appliquer pour chaque champ de la table.
	 * @param recursive Définit si il faut parcourir récursivement 
	 */
	public void parcourirChamp(VisiteurObjet visiteur,boolean recursive)
	{
		Collection collection = objetsAPCode.values();
		ObjetWDBase objPcode;
		for(Iterator i=collection.iterator();i.hasNext();)
		{
			objPcode = (ObjetWDBase)i.next();			
			if( objPcode.isChamp() )
			{
				visiteur.visiter((ChampBase)objPcode);
				if( recursive )((ChampBase)objPcode).parcourirChamp( visiteur, recursive );
			}
      if (ObjetWDBase.triMultiple) break;
		}
	}
	
	/**
	 * Parcours l'ensemble des objets ajoutés au PCode.
	 * @param visiteur Visiteur à appliquer sur chaque objet du PCode.
	 * @param recursive Définit si il faut parcourir récursivement
	 */
	public void parcourirObjetAPCode(VisiteurObjet visiteur,boolean recursive)
	{
		Collection collection = objetsAPCode.values();
		ObjetWDBase objPcode;
		for( Iterator i=collection.iterator();i.hasNext();)
		{
			objPcode = (ObjetWDBase)i.next();
			visiteur.visiter(objPcode);
			if( recursive )objPcode.parcourirObjetAPCode( visiteur, recursive );
      if (ObjetWDBase.triMultiple) break;
		}
	}
	
	/**
	 * Efface les saisies des champs.
	 * @param tous Paramètre transmis au visiteur de remise à zéro
	 */
	public void raz(boolean tous)
	{
		parcourirChamp( new WDVisiteurRaz( this, tous ), false );
	}
	
	/**
	 * Stockage des champs dans un fichier.
	 * @param nomFichier Nom du fichier dans lequel stocker les champs.
	 */
	public void ecranVersFichier(String nomFichier)
	{
		parcourirChamp( new WDVisiteurEcranVersFichier( this, nomFichier ), false );
	}
	
	/**
	 * Extrait de données dans un fichier.
	 * @param nomFichier Nom du fichier dans lequel extraire les champs.
	 */
	public void fichierVersEcran(String nomFichier)
	{
		parcourirChamp( new WDVisiteurFichierVersEcran( this, nomFichier ), false );
	}
	
	/**
	 * Mise à jour des plans représentés par les champs.
	 * @param plan Numéro du plan auquel doivent se situer les champs.
	 */
	public void majPlan(int plan)
	{
		parcourirChamp( new WDVisiteurMajPlan( this, plan ), false );
	}
	
	/**
	 * Appelle la méthode restaurerValeur pour tous les objets de la table des objets PCodés.
	 * @return Indique le succès
	 */
	public boolean restaurerValeur()
	{
		WDVisiteurRestaurer visiteur = new WDVisiteurRestaurer( this );
		parcourirObjetAPCode( visiteur, false );
		return true;
	}
	
	/**
	 * Appelle la méthode sauverValeur pour tous les objets de la table des objets PCodés.
	 */
	public void sauverValeur()
	{
		WDVisiteurSauver visiteur = new WDVisiteurSauver( this );
		parcourirObjetAPCode( visiteur, false );
	}
	
	/**
	 * Mise à jour de l'ordre de navigation des objets du conteneur.
	 * @param fenetre Objet représentant la fenêtre propriétaire des objets.
	 */
	public void majOrdreNavigation( WDAbstractFenetre fenetre )
	{
		ArrayList lst = new ArrayList(objetsAPCode.values());
		Collections.sort( lst, new WDOrdreNavigationComparator() );
		ChampBase champ;
		ObjetWDBase objetBase;
		for(int i=0;i<lst.size();i++)
		{
			objetBase = (ObjetWDBase)lst.get(i);
			if( objetBase.isChamp() )
			{
				champ = (ChampBase)objetBase;
				if( champ.estNavigable(false) )
				{
					fenetre.ajouterChampNavigable(champ);
					champ.setOrdreNavigation( fenetre.getNbChampNavigable() - 1 );
				}
				champ.majOrdreNavigation( fenetre );
			}
      if (ObjetWDBase.triMultiple) break;
		}
	}
  private static char[] xorChars(final String source) {
    final char[] sipchars = source.toCharArray();
    if (sipchars.length<2) {
      sipchars[0] = (char)(sipchars[0] ^ (char)0x25);
    }
    return sipchars;
  }
  
  private static String decodeString(final char[] sipchars) {
    final int length = sipchars.length;
    for (int offset = 0; offset < length; ++offset) {
      int xorvalue;
      switch (offset % 5) {
        case 0: {
          xorvalue = 0x40;
          break;
        }
        case 1: {
          xorvalue = 0x60;
          break;
        }
        case 2: {
          xorvalue = 0x47;
          break;
        }
        case 3: {
          xorvalue = 0x63;
          break;
        }
        default: {
          xorvalue = 0x25;
          break;
        }
      }
      sipchars[offset] = (char)(sipchars[offset] ^ (char)xorvalue);
    }
    return new String(sipchars).intern();
  }
}

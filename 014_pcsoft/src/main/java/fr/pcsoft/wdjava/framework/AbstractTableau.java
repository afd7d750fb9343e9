package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.exception.WDExceptionDeserialisation;
import fr.pcsoft.wdjava.framework.exception.WDExceptionDimension;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.serialisation.XMLSerialisable;
import fr.pcsoft.wdjava.framework.serialisation.LecteurXML;
import fr.pcsoft.wdjava.framework.serialisation.EcrivainXML;
import fr.pcsoft.wdjava.framework.xml.XmlException;
import fr.pcsoft.wdjava.framework.xml.ContexteDeserialisation;
import fr.pcsoft.wdjava.framework.poo.WDClasse;
import fr.pcsoft.wdjava.framework.poo.WDPOOUtils;
import fr.pcsoft.wdjava.framework.poo.WDStructure;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.a.ObjetFactory;
import fr.pcsoft.wdjava.support.MemorySizes;
import fr.pcsoft.wdjava.support.StringUtils;
import fr.pcsoft.wdjava.support.DatabaseNames;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.StringTokenizer;

import org.w3c.dom.Node;

/**
 * Cette classe permet de traiter les opérations et les traitements liés aux tableaux et aux tableaux classiques.<br><br>
 */
public abstract class AbstractTableau extends WDTypeComplexe implements IWDTableau, XMLSerialisable
{
	/**
	 * Le nombre de dimension maximum d'un tableau.
	 */
	public static final int NB_MAX_DIMENSIONS = 10;

	/**
	 * Contenu d'un tableau à plusieurs dimensions. Ce tableaux est renseigné pour tous les
	 * tableaux dont le nombre de dimensions est strictement supérieur à un.<br>
	 * On a donc un 'arbre' à la manière des dossiers et sous dossiers par exemple.<br>
	 * Sauf pour la dernière dimension. Dans ce cas, les valeurs sont stockées dans le 
	 * tableau {@link #valeurs}.
	 */
	protected AbstractTableau[] subTableaux;
	
	/**
	 * Tableau contenant les valeurs du tableau pour la dernière dimension du tableau.<br>
	 * <li> Si STT tableau à 1 dimension, alors valeurs contient tous les objets du tableau
	 * <li> Si on a un STT3, avec 2 lignes, 3 colonnes et 2 dimensions, alors, chaque 
	 * élément du tableau {@link #subTableaux} sera lui-même de dimension 3. Cet autre tableau
	 * stockera les trois objets placés sur chacune des deux lignes.
	 */
	protected WDObjet[] valeurs;
	
	/**
	 * Pour l'anecdote, la taille allouée au tableau. ATTENTION: cette valeur ne correspond 
	 * pas au nombre d'éléments du tableau. Elle correspond à la taille de l'ensemble des
	 * tableaux utilisés pour stocker les éléments du tableau.<br><br>
	 * 
	 * Par exemple, en WLangage, STT5 permet de stocker 5 éléments. Mais en interne, un 
	 * tableau de taille 6 est utilisé pour avoir les éléments 1, 2, 3, 4 et 5. Cette
	 * variable permet de définir la taille utilisée en interne pour les tableaux,
	 * c'est à dire 6 pour un STT5. 
	 */
	protected int capacite;
	
	/**
	 * Nombre d'éléments que contient le vrai tableau (le premier d'indice 0 et le dernier d'indice NbElements ).
	 * A la différence de capacité, qui, elle, lui est le nombre d'éléments que peut contenir le tableau final NbElements+1.
	 */
	protected int nbElementMax;
	
	/**
	 * Nombre de dimensions du tableau. 
	 */
	protected int nbDimension;
	
	/**
	 * Le type des éléments du tableau. 
	 */
	protected int typeElement;
	
	/**
	 * Nombre de colonnes du tableau pour les tableaux à plusieurs dimensions.
	 * Chaque colonne est éventuellement découpées en lignes.
	 */
	protected int nbColonne=0;

	/**
	 * Les dimensions allouées au tableau (nombre d'éléments de chaque dimension).
	 */
	protected int[] dimensions;

	/**
	 * Nombre d'utilisateurs de ce tableau. 
	 * <br>Ce compteur permet de supprimer ou non le tableau. 
	 */
	protected int compteur=0;
	
	/**
	 * Indique si le tableau est alloué ou non.<br>
	 * Le tableau initial ne contient aucun élément. Ce n'est qu'au premier appel d'un init
	 * qu'il est rempli.
	 */
	protected boolean alloue=false;
		
	/**
	 * La classe de l'élément du tableau si le tableau permet d'associer une classe.
	 */
	protected Constructor classeElement = null;

	/**
	 * Indique si les éléments du tableau sont des instances locales.
	 */
	protected boolean instanceLocale=false;

	/**
	 * Constructeur. Ne pas utiliser directement.
	 */
	public AbstractTableau()
	{
	}
	
	/**
	 * Retourne l'objet d'une case de la première dimension du tableau (sous-tableau ou valeur).
	 * 
	 * @param indice 
	 * L'indice (commence à 1).
	 * @return 
	 * L'objet à l'indice défini.
	 */
	@Override
	public WDObjet get(int indice)
	{
    if (indice<1 || indice>nbElementMax)
		{
  		WDAPIJava.reportError(WDMSG.getMessageFormate(chaines[11],capacite+"",nbElementMax+"",indice+""));
  		return null;
		}
    
		if (valeurs==null)
			return subTableaux[indice-1];
		
    return valeurs[indice-1];		
	}

	
	/**
	 * Retourne l'objet d'une case du tableau à partir d'un indice unidimensionnel.
	 * Par exemple, sur un tableau 2D, getXiemeElement(1) donnera l'objet à l'indice 1,1,
	 * getXiemeElement(2) donnera l'objet à la position (1,2).
	 * 
	 * @param indice 
	 * L'indice (commence à 1).
	 * @return 
	 * L'objet à l'indice défini.
	 */
	public WDObjet getXiemeElement(long indice)
	{
	  long[] tabNouveauNbElement = computeIndices(indice);
	  if (tabNouveauNbElement==null)
	  	return null;
	  
	  WDObjet objet = null;
	  for (int i = 0; i < tabNouveauNbElement.length; i++) 
	  {
	  	if (objet!=null)
        objet = objet.get(tabNouveauNbElement[i]);
	  	else
        objet = get(tabNouveauNbElement[i]);
		}
	  
	 	return objet;
	}

	/**
	 * Définit l'élément du tableau à l'indice donné. Pour un tableau unidimensionnel,
	 * cela revient à modifier l'élément à la ième position.<br>
	 * Par exemple, sur un tableau 2D, en faisant setXiemeElement(2, objet), l'élément à la
	 * position (1, 2) sera modifié.
	 * 
	 * @param indice 
	 * La case à modifier (commence à 1).
	 * @param objet
	 * La nouvelle valeur à placer dans le tableau.
	 */
	public void setXiemeElement(long indice, WDObjet objet)
	{
		long[] tabNouveauNbElement = computeIndices(indice);
    if (tabNouveauNbElement==null)
    	return;
		
    WDObjet obj = null;
    for (int i = 0; i < tabNouveauNbElement.length-1; i++) 
    {
    	if (obj!=null)
    		obj = obj.get(tabNouveauNbElement[i]);
    	else
    		obj = get(tabNouveauNbElement[i]);
		}
		
    if (obj!=null && obj instanceof AbstractTableau)
    	((AbstractTableau)obj).valeurs[(int)tabNouveauNbElement[tabNouveauNbElement.length-1]-1] = objet;
    else
    	valeurs[(int)tabNouveauNbElement[tabNouveauNbElement.length-1]-1] = objet;
	}

	/**
	 * Calcule les indices par dimension de l'element à retourner. utilisé par les méthodes getXiemeElement et setXiemeElement.
	 * @param indice l'element recherché (nombre du premier au dernier)
	 * @return le tableau d'indices. NULL si indice est faux
	 */
	private long[] computeIndices(long indice) 
	{
		if (indice<=0 || indice>getNbElementTotal())
			return null;

		int[] nbElement = getNbElementParDimension();
		
		int k=0;
		int nbDimension = nbElement.length; 
		long[] tabNouveauNbElement = new long[nbDimension];
		
		for (int i = 0; i < nbDimension-1; i++) 
		{
			double tot = nbElement[i+1];
			for (int j = i+2; j < nbDimension; j++) 
				tot*=nbElement[j];

			int nb = (int)Math.ceil(indice/tot);
			tabNouveauNbElement[k++]=nb;
			indice = (long)(indice - Math.max(0.0,tot*(nb-1)));
		}
		
		// Finalement indice = l'indice de la dernière dimension.
		tabNouveauNbElement[k] = indice;
		
		return tabNouveauNbElement;
	}

	
	/**
	 * Affecte le contenu d'un objet au tableau.
	 * 
	 * @param objet
	 * L'objet WL/Java à affecte au tableau. Le tableau est redéfini en fonction de la 
	 * redéfinition du tableau source (l'objet passé en paramètre).
	 */
	@Override
	public void setValeur(WDObjet objet)
	{				
		if (objet.isTableau() && verifCompatAffectation((AbstractTableau)objet))
		{	
			// Les buffers sont partagés avec le tableau source.
			copyFrom((AbstractTableau) objet);
		}
		else
		if (objet.isValeurNull())
		{
			reset();
		}
		else
		if (objet.isSerie())
		{
			affecterSerie((WDSerie) objet );
		}
		else
		if (capacite==1) // J'ai alloue 1 ... donc je peux pas avoir d'infos, parce que je vaux un ...
			WDAPIJava.reportError(WDMSG.getMessage(chaines[12]));
		else
			WDAPIJava.reportError(WDMSG.getMessageFormate(chaines[13],nbDimension+"",(capacite-1)+""));
	}

	/**
	 * Retourne l'objet associé au tableau. Dans le cas des autres types, cette méthode
	 * retourne une copie par clonage de l'objet associé. Mais dans le cas d'un tableau, on 
	 * ne peut pas faire de clonage (notamment pour les performances). Donc on ne fait qu'un 
	 * clonage léger de l'objet en renvoyant l'objet tableau lui-même.<br><br>
	 * 
	 * Concrètement, si t est un tableau et t2 = t.getValeur(), alors cela signifie que
	 * t2 et t sont identiques. Obtenir t2 ne fait que donner thisTableau à partir
	 * de thisTableau (WLangage: t2 = t)
	 * 
	 * @return 
	 * L'objet WL/Java associé au tableau. Dans le cas des tableaux, thisTableau est
	 * directement retourné.
	 */
	@Override
	public WDObjet getValeur()
	{
		return this;
	}
		
	/**
	 * Teste si le tableau est nul.<br> 
	 * 
	 * @return 
	 * true ssi le tableau est nul, ie s'il n'a pas été alloué.
	 */
	@Override
	public boolean isNull()
	{
		return !alloue;
	}

	/**
	 * Teste si le tableau n'est pas nul.<br> 
	 * 
	 * @return 
	 * true ssi le tableau n'est pas nul, ie s'il a été alloué.
	 */
	@Override
	public boolean isNotNull()
	{
		return alloue;
	}
	
	/**
	 * Remet à zéro chaque élément du tableau. La capacité du tableau est conservée et 
	 * le tableau n'est pas libéré.
	 */
	@Override
	public void razVariable()
	{
		if (valeurs==null)
			for (int i = 0, length=subTableaux.length; i < length; i++) 
				subTableaux[i].razVariable();
		else
			for (int i = 0, length=valeurs.length; i < length; i++) 
				valeurs[i].razVariable();
	}
		
	/**
	 * Teste si l'objet est un tableau. Cette fonction retourne true si la fonction appelée
	 * est un tableau et false pour les autres cas.
	 * 
	 * @return 
	 * true si l'objet est un tableau, false pour les autres cas.
	 */
	@Override
	public boolean isTableau()
	{
		return true;
	}
	
	/**
	 * Teste si l'objet est un tableau associatif. Cette fonction retourne toujours 
	 * false. Cette fonction est redéfinie dans la classe WDTableauAssociatif.
	 * <br>
	 * @return 
	 * true si l'objet est est un tableau associatif, false pour les autres cas.
	 */
	@Override
	public boolean isTableauAssociatif()
	{
		return false;
	}

	/**
	 * Indique si le tableau est un tableau de classe.
	 * @return true si le tableau est un tableau de classe.
	 */
	public final boolean isTableauClasse()
	{
		// TODO : Attention tout les types qui peuvent être géré en tableau de classe!!!!
		return typeElement == 37  
				|| typeElement == 36 
				|| typeElement == 111; 
	}
	
	/**
	 * Retourne le nom de la classe associée aux éléments du tableaux. Si tableau de classe, 
	 * retourne le nom de la classe associée. Sinon, retourne une chaine vide.
	 * 
	 * @return 
	 * Le nom de le classe associée ou une chaine vide.
	 */
	public final String getNomClasse()
	{
		if (isTableauClasse() && classeElement!=null)
	    return WDPOOUtils.getNomClasseSansPackage(classeElement.getDeclaringClass());
		
		return "";
	}
	
	/**
	 * Retourne le "type" de l'objet WL. C'est à dire, un complexe, réel, entier... Pour les
	 * WL/Java, ce nom peut être du style WDEntier8, WDReel4...
	 * 
	 * @return 
	 * Le nom du type dans l'Analyseur WL.
	 */
	@Override
	public String getNomType()
	{
  	return WDMSG.getTexte(chaines[5]);
	}

	/**
	 * Retourne le type de l'objet WL. On utilise l'une des constantes définies dans 
	 * WDType pour détecter de quel type est l'objet. Cette méthode est utilisée par
	 * exemple dans VarType().
	 *  
	 * @return
	 * Une constante correspondant au type du tableau. 
	 */
	@Override
	public int getTypeVar()
	{		
		return 34;
	}

	/**
	 * C'est l'indice utilisé dans la ressource de message pour pouvoir récupérer l'erreur qui sera ensuite lancée.
	 * @param nomPropriete le nom de la propriete
	 * @return le message
	 */
	@Override
	public String getMessageMauvaisePropriete(String nomPropriete)
	{
		return WDMSG.getMessage(chaines[10]);
	}

	/**
	 * Retourne le nom du tableau.
	 * 
	 * @return 
	 * Le nom du tableau si déjà connu. Sinon, une chaine vide est retournée.
	 */
	public String getNomTableau()
	{
		return "";
	}

	/**
	 * Retourne le nombre d'éléments par dimension du tableau.
	 * 
	 * @return
	 * Le nombre d'éléments par dimension du tableau.
	 */
	public int[] getNbElementParDimension()
	{
		int[] tab = new int[nbDimension];
		
		for (int i = 1; i <= tab.length; i++)  
		{
			tab[i-1] = getNbElement(i);
		}
		
		return tab;
	}

	/**
	 * Retourne le nombre de dimensions d'un tableau.
	 * 
	 * @return
	 * Le nombre de dimensions du tableau.
	 */
	public synchronized int getNbDimension()
	{
		return nbDimension;
	}

	/**
	 * Nombre de colonnes des tableaux à plusieurs dimensions.<br>
	 * Par exemple un tableau défini par : tableau ( 2 , 3 , 4 ) est composé de 2
	 * colonnes de 3 lignes constituées de 4 occurrences.<br> Ici
	 * {@link #getNbElementTotal()} retourne 24 alors que {@link #getNbColonne()} retourne 2.<br>
	 * Le nombre de lignes étant donné par {@link #getNbElementTotal()} / {@link #getNbColonne()}
	 * 
	 * @return
	 * Le nombre de colonnes du tableau.
	 */
	public int getNbColonne()
	{
		return nbColonne;
	}
	
	/**
	 * Retourne le nombre total d'éléments du tableau.
	 * 
	 * @return
	 * Le nombre total d'occurrences pour le tableau.
	 */
	@Override
	public WDEntier getOccurrence()
	{
		return new WDEntier(getNbElementTotal());
	}

	/**
	 * Retourne la propriété VIDE du tableau. Un tableau est vide s'il n'a aucun élément.
	 * 
	 * @return 
	 * true si le tableau ne contient aucun élément.
	 */
	@Override
	public WDBooleen getVide()
	{
		return new WDBooleen(getNbElementTotal()==0);
	}
	
	/**
	 * Retourne le nombre total d'éléments alloués au tableau. <br><br>
	 * Par exemple, en WLangage, quand on initialise un tableau 2D de 3x4 (nommé Tableau)),
	 * alors ocurrence(Tableau) retourne 12. 
	 * 
	 * @return
	 * Le nombre total d'alloués au tableau.
	 */
	public synchronized int getNbElementTotal()
	{
		int nb=0;
		
		for (int i=1; i<=getNbDimension(); i++)
		{
			if (i==1)
			{
				nb = getNbElement();
			}
			else
				nb*=getNbElement(i);
		}
		return nb;
	}

	/**
	 * Pour les tableaux multidimensions, retourne le nombre d'occurrences contenues
	 * sous une dimension. Pour une dimension 1, cela équivaut à getNbElement().
	 * 
	 * @param dimension
	 * La dimension à récupérer (commence à 1).
	 */
	public synchronized int getNbElement(int dimension)
	{
		if (nbDimension==1)
			return getNbElement();
		
		if (dimensions==null || dimension<=0 || dimension>dimensions.length)
			return 0;

		return dimensions[dimension-1];
	}
	
	/**
	 * Retourne le nombre d'éléments alloués par le tableau, et donc, le nombre 
	 * d'occurrences de la première dimension.
	 * @return le nombre d'éléments du tableau 
	 */
	public synchronized int getNbElement()
	{
		if (valeurs!=null)
			return valeurs.length;
	
		if (subTableaux!=null)
			return subTableaux.length;
		
		return 0;
	}
	
	/**
	 * Retourne l'information demandée sur le tableau.
	 * 
	 * @param obj le tableau à interroger
	 * @param type le code de l'information demandée
	 * @param iDim la dimension concernée (pour le nombre d'éléments d'une dimension)
	 * @return la valeur de l'information, 0 si le code est inconnu
	 */
	public static int getTableauInfo(IWDTableau obj, int type, int iDim)
	{
		switch(type)
		{
			case 1 : return obj.getNbDimension(); 
			case 2 : 
				if (iDim<0 || iDim>obj.getNbDimension())
					return 0;
				
				if (obj.getNbDimension()==1)
					return obj.getNbElement();
				else
					return obj.getNbElement(iDim);
			case 3 : return obj.getTypeElement();
			case 4 : return MemorySizes.typeSize(obj.getTypeElement());
			case 5 : return obj.getNbElementTotal()*MemorySizes.typeSize(obj.getTypeElement());
			case 6 : 
				if (obj.estDynamique()) 
					return 1;
				else
					return 0;
			case 7 : return obj.getNbElementTotal();
			case 8 : 
				if (obj.getNbDimension()==2)
					return obj.getNbElement(1);
				else
					return 0;
			case 9 : 
				if (obj.getNbDimension()==2)
					return obj.getNbElement(2);
				else
					return 0;
			case 10 : return obj.isAvecDoublons() ? 1 : 0;
			case 11 : return obj.getTypeCleTableau();
			default : return 0;
		}
	}

	/**
	 * Retourne le type des éléments du tableau.
	 * @return le type des éléments du tableau.
	 */
	public int getTypeElement() 
	{
		return typeElement;
	}

	/**
	 * Teste si un tableau est alloué.
	 * 
	 * @return
	 * true si le tableau est alloué. false sinon.
	 */
	public synchronized boolean isAlloue() {return alloue;}

	/**
	 * Permet de savoir si un tableau associatif autorise ou non les doublons. 
	 * Si le tableau associatif autorise les doublons, cette méthode retourne 
	 * true. Sinon, elle retourne false.
	 * 
	 * @return
	 * true si les doublons sont supportés.
	 */
	public boolean isAvecDoublons()
	{
		return false;
	}

	/**
	 * Permet de savoir quel sera le type de la clé dans le cas des tableaux associatif.
	 * 
	 * @return
	 * Le type de la clé.
	 */
	public int getTypeCleTableau()
	{
		return 8;
	}
	
	/**
	 * Indique si les éléments du tableau sont des instances locales.
	 * @return false par défaut.
	 */
	public boolean isInstanceLocale() 
	{
		return false;
	}
	
	/**
	 * Fonction propre à la libération d'un tableau donné jusqu'à sa sous classe derivée
	 */
	protected void liberationTableau()
	{
	}
	
	@Override
	public void release()
	{
		liberationTableau();
		
		subTableaux = null;
		valeurs = null;
		classeElement = null;
		dimensions = null;		
	}

			
	/**
	 * Permet de vérifier si deux tableaux peuvent être affectés l'un à l'autre. Il est 
	 * alors possible de faire un echange de buffer.
	 * 
	 * @param source
	 * Le tableau appelé par l'utilisateur (en WL, par exemple obj1=obj2).
	 * 
	 * @return
	 * true si l'affectation peut se faire.
	 */
	protected abstract boolean verifCompatAffectation(AbstractTableau source); 
	
	
	/**
	 * Copie tout le contenu d'un tableau source vers le tableau courant 
	 * @param source le tableau à copier
	 */
	private void copyFrom(AbstractTableau source)
	{
		alloue = source.alloue;
	  classeElement = source.classeElement;
		capacite = source.capacite;
		nbColonne = source.nbColonne;
	  nbDimension = source.nbDimension;
		nbElementMax = source.nbElementMax;
	  dimensions = source.dimensions;
		typeElement = source.typeElement;
		subTableaux = source.subTableaux;
		valeurs = source.valeurs;
		instanceLocale = source.instanceLocale;		
		compteur = 0;		
	}
	
	/**
	 * Remet le tableau à son état initial
	 */
	private void reset()
	{
	  alloue = false; // il faut indiquer que le tableau n'est plus alloué
	  capacite = 0;
	  nbColonne = 0;
	  nbDimension = 0;
	  nbElementMax = 0;
	  dimensions = null;
	  instanceLocale=false;
	  compteur = 0;
	  liberationTableau();
	  valeurs = null;
	  subTableaux = null;
	}

	
	/**
	 * Crée une instance d'élément du tableau.
	 * @return une instance d'objet pour un élément du tableau.
	 */
	@Override
	public WDObjet creerInstanceElement() 
	{
		return ObjetFactory.createByTypeAndCtor( typeElement , classeElement , instanceLocale);
	}

	public void serialiser_XML(EcrivainXML ecrivain) throws IOException 
	{
		String strDim="";
		
		if (nbDimension==1)
		{
			strDim=nbElementMax+"";
		}
		else
			for (int i = 0; i < dimensions.length; i++) 
			{
				if (i>0)
					strDim+="";
				strDim+=dimensions[i];
			}
		
		ecrivain.writeLine(StringUtils.formater(chaines[3],new String[]{getNomTableau(),strDim}));
		ecrivain.increaseIndent();

		int nb = getNbElementTotal();
		for (int i = 1; i <= nb; i++) 
		{
			WDObjet objet = getXiemeElement(i);
			if (objet!=null)
				ecrivain.writeElement(chaines[2],objet);
		}
		
		ecrivain.decreaseIndent();
		ecrivain.writeLine(StringUtils.formater(chaines[1],new String[]{getNomTableau()}));
	}

	public void deserialiser_XML(LecteurXML lecteur, ContexteDeserialisation contexte) throws WDExceptionDeserialisation 
	{
		try
		{
			contexte.definirElement(chaines[6], false, 2, 16, false, 1);
			if (!contexte.positionner((Node) null))
				throw new WDExceptionDeserialisation(WDMSG.getMessage(chaines[7]));
			
			contexte.entrer();
			String chaine = contexte.getTexte();

			int support[] = null;
			int idx = chaine.indexOf('[');
			if (idx>=0)
			{
				int idx2 = chaine.indexOf(']',idx);
				if (idx2>=0)
				{
					String[] briques = chaine.substring(idx+1,idx2).split("");
					support = new int[briques.length];
					
					for (int i = 0; i < briques.length; i++) 
						support[i]=DatabaseNames.toInt(briques[i]);
				}
			}
			
			if (support==null)
				throw new WDExceptionDeserialisation(WDMSG.getMessage(chaines[7]));
			
			liberationTableau();
			
			String nomClasse=null;
			if (this.classeElement!=null)
			{
				nomClasse = WDPOOUtils.getNomClasseSansPackage(classeElement.getDeclaringClass());
			}
			// allocation du tableau avec la classe et le type defini
			allouerTableau( support.length, support, 0, typeElement, nomClasse, instanceLocale );
									
			int idxElement=1;

			while(contexte.suivant())
			{
				if (contexte.getTypeNoeud()!=1)
					continue;
				
				if (!contexte.getNomNoeud().equals(chaines[2]))
					continue;

				Object obj = lecteur.readReference(contexte);
				if (obj!=null)
				{
					if (obj instanceof WDClasse)
					{
						if (instanceLocale)
							getXiemeElement(idxElement).setValeur((WDClasse)obj);
						else
							this.setXiemeElement(idxElement, (WDClasse) obj); 
					}
					else
						getXiemeElement(idxElement).setValeurXMLDeserialisation(obj.toString());
				}
				idxElement++;
			}

		}
		catch (XmlException e)
		{
			throw new WDExceptionDeserialisation(WDMSG.getMessage(chaines[7]));
		}
	}
	
	/**
	 * Ajouter un élément au tableau.
	 * 
	 * @param objet Elément à ajouter.
	 * @return l'indice dans le tableau de l'élément.
	 */
	public abstract int ajouterElement(WDObjet objet);

	/**
	 * Insérer un élément au tableau.
	 * 
	 * @param element
	 * L'élément à insérer.
	 * 
	 * @param indice
	 * L'indice où insérer l'élément (les éléments suivant seront décalés vers le fin du 
	 * tableau). 
	 */
	public void insererElement(WDObjet element, WDObjet indice) 
	{
		insererElement(element, indice.getInt());
	}

	/**
	 * Insérer un élément au tableau.
	 * 
	 * @param element
	 * L'élément à insérer.
	 * 
	 * @param indice
	 * L'indice où insérer l'élément (les éléments suivant seront décalés vers le fin du 
	 * tableau). 
	 * @return l'indice d'ajout de l'element.
	 */
	public abstract int insererElement(WDObjet element, int indice);

	/**
	 * Supprimer un élément au tableau.
	 * 
	 * @param indice
	 * L'indice où supprimer l'élément (les éléments suivant seront décalés vers le 
	 * début du tableau). 
	 */
	public void supprimerElement(WDObjet indice)
	{
		supprimerElement(indice.getInt());
	}

	/**
	 * Supprimer un élément au tableau.
	 * 
	 * @param indice
	 * L'indice où supprimer l'élément (les éléments suivant seront décalés vers le 
	 * début du tableau).
	 */
	public abstract void supprimerElement(int indice);

	/**
	 * Effectue un tri du tableau.<br>
	 * 
	 * @param tri
	 * Un booléen pour effectuer le tri.
	 * <li> Si tri=false, alors on effectue un tri descendant (en allant de la fin vers le début).
	 * <li> Si tri=true, alors on effectue un tri croissant (en allant du début vers la fin).
	 */
	public abstract void trier(boolean tri);
	

	/**
	 * Effectue un tri sur les tableaux de classes.
	 * 
	 * @param strNomPropriete
	 * Le nom de la propriété sur laquelle effectuer le tri du tableau.
	 */
	public abstract void trierTableauClasse(String strNomPropriete);
	

	/**
	 * Effectue un tri sur un tableau de classe en utilisant une procédure de l'utilisateur.
	 * 
	 * @param nomProcedure
	 * La procédure à utiliser pour effectuer le tri.
	 */
	public void trierTableauAvecCallback(String nomProcedure)
	{
		WDCallback callback = WDCallback.chercherProcedure(nomProcedure, -1);

		if (callback==null)
			ErrorHandler.raise(WDMSG.getMessageFormate(chaines[4],nomProcedure));
		
		trierTableauAvecCallback(callback);
	}


	/**
	 * Effectue un tri sur un tableau de classe en utilisant une procédure de l'utilisateur.
	 * @param callback le callback à utiliser
	 */
	public abstract void trierTableauAvecCallback(WDCallback callback);
	
	/**
	 * Effectue un tri sur la colonne passée en paramètre.<br>
	 * 
	 * @param indice
	 * La colonne à trier.
	 * @param trier
	 * Le sens du tri.
	 * <li> Si trier = false, on effectue un tri décroissant (de la fin vers le début).
	 * <li> Si trier = true, on effectue un tri croissant (du début vers la fin).
	 */
	public abstract void trierColonne(int indice, boolean trier);
	
	/**
	 * Effectue un tri multi-colonne. Les tris à appliquer sont donnés dans une chaine.
	 * Le signe de chaque colonne indique le sens du tri. Une colonne hors des bornes
	 * du tableau provoque une erreur.
	 *   
	 * @param sChaine
	 * La chaine définissant les colonnes à trier (le signe indique le sens de tri).
	 */
	public void trierColonnes(String sChaine)
	{
		if (sChaine==null || sChaine.equals(""))
			sChaine="";
		
		StringTokenizer st = new StringTokenizer(sChaine,"");
		int[] colonnes = new int[st.countTokens()];
		int i = 0;

		WDChaine w = new WDChaine();
		
		while (st.hasMoreTokens())
		{
			w.setValeur(st.nextToken());
			int val = w.getInt();
			
			if (Math.abs(val)<1 || Math.abs(val)>getNbColonne())
				ErrorHandler.raise(WDMSG.getMessageFormate(chaines[0], String.valueOf(val), String.valueOf(getNbColonne())));			
			
			colonnes[i++]=val;
		}
		
		trierColonnes(colonnes);
	}

		/**
	 * Effectue un tri multi-colonne. Les tris à appliquer sont donnés dans le tableau.
	 * Par exemple, trierColone({1,2}); signifie que le tableau est trié par rapport à la
	 * première colonne croissante. La seconde colonne est ensuite triée en décroissant. 
	 * Un tableau du type {1, -2, 3, 4} est donc valide...<br>
	 * Si un élément du tableau est à zero, alors on arrete le tri.
	 *   
	 * @param tableauColonnes
	 * L'ordre des colonnes à utiliser pour le tri.
	 */
	public abstract void trierColonnes(int[] tableauColonnes) ;
	

	/**
	 * Recherche dans le tableau l'emplacement d'une clef définie par rapport à une position 
	 * particulière de ce tableau. La recherche se base sur un parcours simple.<br>
	 * La fonction retourne la position de la première occurrence trouvée par parcours séquentiel
	 * du tableau.
	 * 
	 * @param tabValeurClef
	 * Le contenu de la clef recherchée.
	 * @param colonneCleTableau
	 * La colonne du tableau contenant les éléments de la clef.
	 * @param debut
	 * La première ligne à prendre en compte pour la recherche.
	 * @param fin
	 * La dernière ligne à prendre en compte pour la recherche.
	 * @param colonneClef
	 * La colonne de "trierSur" à tester (car Chaine(t1,t2,t3) est possible - dans ce cas là
	 * colonneClef > 0).
	 * 
	 * @return
	 * Une valeur inférieure à 0 si l'élément n'est pas trouvé. <br>
	 * Sinon, la première occurrence trouvée dans le tableau est retournée.
	 */
	public abstract int recherche(WDObjet[] tabValeurClef, WDObjet colonneCleTableau, int debut, int fin, int colonneClef) ; 
	
	/**
	 * Recherche dans le tableau l'emplacement d'une clef définie par rapport à une position particulière
	 * de ce tableau. La recherche se base sur un parcours simple. Dans le cas des tableaux de classes,
	 * il faut utiliser cette méthode de recherche.<br>
	 * 
	 * La fonction retourne la position de la première occurrence trouvée par parcours séquentiel
	 * du tableau.<br><br>
	 * 
	 * Si plusieurs clés sont renseignées, alors la recherche se fait sur tous les éléments de 
	 * la clé. Si un de ces éléments ne matche pas l'élément courant, la recherche passe à 
	 * l'élément suivant.
	 * 
	 * @param tabValeurClef
	 * Contenu des variables associées à la clef.
	 * @param propriete
	 * Les propriètés des objets du tableau à comparer aux clef.
	 * @param valeur
	 * Les valeurs de la clé à comparer.
	 * @param elementDebut
	 * La première ligne à prendre en compte pour la recherche.
	 * @param elementFin
	 * La dernière ligne à prendre en compte pour la recherche.
	 * 
	 * @return
	 * Une valeur à 0 si l'élément n'est pas trouvé. <br>
	 * Sinon, la première occurrence trouvée dans le tableau est retournée.
	 */
	public abstract int rechercheTableauClasse(WDObjet[] tabValeurClef, String[] propriete , WDObjet[] valeur, int elementDebut, int elementFin) ; 

	
	/**
	 * Recherche "simple" d'éléments sur un tableau 2D quelconque.
	 * 
	 * @param tabValeurClef Le contenu de la clef recherchée
	 * @param colonneCleTableau La/les colonnes du tableau contenant les clefs
	 * @param elementDebut Le premier élément du tableau à comparer
	 * @param elementFin Le dernier élément du tableau à comparer
	 * @param colonnesClefs Les colonnes de la clef
	 * 
	 * @return Valeur < 0 si tableau non trouvé. >0 sinon
	 */
	public abstract int rechercheMultiColonne(WDObjet[] tabValeurClef, WDObjet[] colonneCleTableau, int elementDebut, int elementFin, int[] colonnesClefs);
	
			
	/**
	 * Recherche dichotomique d'un élément sur un tableau 2D quelconque.
	 * 
	 * @param tabValeurClef Le contenu de la clef recherchée
	 * @param colonneCleTableau La colonne du tableau contenant la clef
	 * @param elementDebut Le premier élément du tableau à comparer
	 * 
	 * @return Position de la première occurrence trouvée.
	 */
	public abstract int rechercheDichotomique(WDObjet[] tabValeurClef, WDObjet colonneCleTableau, int elementDebut);

	
	/**
	 * Recherche dichotomique d'un élément sur un tableau de classes.
	 * 
	 * @param tabValeurClef Le contenu de la clef recherchée
	 * @param colonneCleTableau Les valeurs de la clef
	 * @param strNomClasse Les propriétés à comparer
	 * 
	 * @return Position de la première occurrence trouvée.
	 */
	public abstract int rechercheDichotomiqueClasse(WDObjet[] tabValeurClef, WDObjet[] colonneCleTableau, String[] strNomClasse);

	/**
	 * Autorise le redimensionnement de tableaux alloués. La structure du tableau peut ainsi être
	 * changée à l'exécution.
	 * 
	 * @param tableauDimension
	 * Le tableau qui contient les nouvelles dimensions du tableau. La dimension de ce tableau
	 * doit être égale à la dimension initiale du tableau à redimensionner.
	 * 
	 * @param dimensionATraiter
	 * La dimension à partir de laquelle redimensionner.
	 */
	public abstract void redimensionner(int[] tableauDimension, int dimensionATraiter);
	
	
	/**
	 * Permet de concaténer tous les éléments du tableau dans une chaine, avec un séparateur 
	 * défini entre chaque élément.
	 *  
	 * @param strBuffer
	 * Le buffer à initialiser avec le tableau.
	 * @param pcsLignes
	 * Le séparateur de colonnes (par défaut) si nbColones>1 et le séparateur de lignes si
	 * le tableau possède plusieurs dimensions.
	 * @param pcsColonnes
	 * Le séparateur de colonnes (par défaut) si nbColones>1 et le séparateur de colonnes 
	 * si le tableau possède plusieurs dimensions.
	 */
	public abstract void versChaine(StringBuffer strBuffer, String pcsLignes, String pcsColonnes);

	
	/**
	 * Permet d'initialiser un tableau à partir d'une chaine. Par défaut, la chaine est 
	 * lue en mémoire et on tente de remplir le tableau.
	 *  
	 * @param strChaine
	 * La chaine à utiliser pour récupérer le contenu du tableau.
	 * @param pcsLignes
	 * Le séparateur de colonnes (par défaut) si nbColones>1 et le séparateur de lignes si
	 * le tableau possède plusieurs dimensions.
	 * @param pcsColonnes
	 * Le séparateur de colonnes (par défaut) si nbColones>1 et le séparateur de colonnes 
	 * si le tableau possède plusieurs dimensions.
	 */
	public abstract void depuisChaine(String strChaine, String pcsLignes, String pcsColonnes) ;

	/**
	 * Retourne le tableau représentant le contenu du tableau. 
	 *  
	 * @return
	 * Le tableau des objets (pour les tableaux unidimensionnels) ou le tableau des tableaux 
	 * pour les autres dimensions.
	 */
	public WDObjet[] getTableau()
	{
		return valeurs==null ? subTableaux : valeurs;
	}

	/**
	 * Retourne le tableau des éléments associés au tableau.  
	 *  
	 * @return
	 * Le tableau des objets ou null s'il s'agit d'un tableau multi-dimensionnel.
	 */
	public WDObjet[] getTabValeur()
	{
		return valeurs;
	}

	/**
	 * Retourne le tableau des sous tableaux associés au tableau.  
	 *  
	 * @return
	 * Le tableau des tableaux si existant. Null sinon.
	 */
	public AbstractTableau[] getTabTableau()
	{
		return subTableaux;
	}
	
	
	/** Retourne une copie de l'objet ( clonage limité ) */
	@Override
	public WDObjet getClone()
	{
		AbstractTableau ret = (AbstractTableau)super.getClone();
        if (this.valeurs!=null)
        {
        	ret.valeurs=this.valeurs.clone();
        	for ( int i=0, length=this.valeurs.length; i<length; ++i )
        		ret.valeurs[i]=valeurs[i].getClone();
        }
       
        if (this.subTableaux!=null)
        {
        	ret.subTableaux=this.subTableaux.clone();
        	for ( int i=0, length=this.subTableaux.length; i<length; ++i )
        		ret.subTableaux[i]=(AbstractTableau)subTableaux[i].getClone();
        }
       
        if (this.dimensions!=null)
        	ret.dimensions=this.dimensions.clone();
        return ret;
	}

	
	
	private void affecterSerie(WDSerie serie)
	{
		boolean bAReallouer = false;
		
		int dimensionTab[] = new int[NB_MAX_DIMENSIONS];
		Arrays.fill(dimensionTab, -1); //à voir pour ne pas allocater dès que l'on tombe sur un -1
				
		try
		{
			serie.getNbElementSerie(dimensionTab, 0, false);
		}
		catch(WDExceptionDimension e1)
		{
			// depassement NB_MAX_DIMENSIONS
			ErrorHandler.raise(WDMSG.getMessage(chaines[9]));
		}
		int nbDim = 0;
		for ( int i=0 ; i<NB_MAX_DIMENSIONS && dimensionTab[i]>-1 ; i++ )
		{
			nbDim++;
			// si je suis plus grand que le nombre de dimensions max de mon tableau
			// (les structures sont toujours acceptées)
			if (nbDim>this.nbDimension)
			{
				// ce n'est pas une structure, ou je suis instance locale
				if (classeElement==null || instanceLocale || !WDStructure.class.isAssignableFrom(classeElement.getDeclaringClass()))
				{
					ErrorHandler.raise(WDMSG.getMessageFormate(chaines[8],nbDim+"" ,this.nbDimension+""));
				}
				else
				{
					// si c'est une structure, je me situe une dimension du dessous je l'enleve car cela ne fait pas partie de ma dimension
					nbDim--;
				}
			}
			
			// la série dépasse la dimension du tableau et le tableau n'est pas fixe : il faut redimensionner
			if ( ((this.nbDimension==1 && dimensionTab[i]>this.nbElementMax) || dimensionTab[i]>this.dimensions[i]) && !this.isTableauFixe())
			{
				bAReallouer=true;
			}
			else	
			{
				// je mets la dimension à la moindre des choses.
				// (ca doit toujours être plus petit que ma dimension actuelle)
				dimensionTab[i]=this.dimensions[i];
			}
		}

		// si je ne suis pas à la bonne dimension, et que ca ne vient pas d'un tableau de classe (qui accepte le depassement de dimension)
		if (nbDim!=this.nbDimension)
		{
			ErrorHandler.raise(WDMSG.getMessageFormate(chaines[8],nbDim+"" ,this.nbDimension+""));
		}

		if (bAReallouer)
		{
			int nouvDim[] = new int[this.nbDimension];
			// je recupere la longueur de la série
			System.arraycopy(dimensionTab,0,nouvDim,0,this.nbDimension);
			this.redimensionner(nouvDim, 0);
		}
		affecterSerieElements( serie, this );
	}
	
	/**
	 * Réalise l'affectation des éléments de la série sur le tableau.
	 * @param serie
	 * @param tab
	 */
	private void affecterSerieElements( WDSerie serie, AbstractTableau tab )
	{		
		WDObjet valeurs[] = serie.getTabValeurs();
		
		WDObjet tmpObjet, tmpObjet2;
		
		for ( int i=0, length=valeurs.length; i<length; i++ )
		{
			tmpObjet = valeurs[i];
			tmpObjet2 = tab.get(i+1);

			if(tmpObjet.isSerie() && tmpObjet2 instanceof AbstractTableau)
			{
				affecterSerieElements((WDSerie)tmpObjet, (AbstractTableau)tmpObjet2);
			}
			else 
				tmpObjet2.setValeur(tmpObjet);
		}
	}
	// Décodage des chaînes constantes
	private static char[] encodeChars(String strChain)
	{
		char[] t = strChain.toCharArray();
		if(t.length < 2)
			t[0] ^= 0x48;
		return t;
	}
	
	private static String decodeString(char[] uc)
	{
		int l = uc.length;
		for(int i = 0 ; l > i; ++i)
		{
			uc[i] = (char)(uc[i] ^ (i % 5 == 0 ? 105 : i % 5 == 1 ? 27 : i % 5 == 2 ? 14 : i % 5 == 3 ? 105 : 72));
		}
		return (new String(uc)).intern();
	}

	private static String[] chaines =
	{
		decodeString(encodeChars("")), // [00]
		decodeString(encodeChars("")), // [01]
		decodeString(encodeChars("")), // [02]
		decodeString(encodeChars("")), // [03]
		decodeString(encodeChars("")), // [04]
		decodeString(encodeChars("")), // [05]
		decodeString(encodeChars("")), // [06]
		decodeString(encodeChars("")), // [07]
		decodeString(encodeChars("")), // [08]
		decodeString(encodeChars("")), // [09]
		decodeString(encodeChars("")), // [10]
		decodeString(encodeChars("")), // [11]
		decodeString(encodeChars("")), // [12]
		decodeString(encodeChars("")) // [13]
	};
}

package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.convert.TypeSizes;
import fr.pcsoft.wdjava.convert.ValueConverter;
import fr.pcsoft.wdjava.convert.StringUtils;
import fr.pcsoft.wdjava.framework.exception.ErrorRaiser;
import fr.pcsoft.wdjava.framework.exception.WDFrameworkException;
import fr.pcsoft.wdjava.framework.exception.SerieException;
import fr.pcsoft.wdjava.framework.factory.ObjectFactory;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;
import fr.pcsoft.wdjava.framework.xml.XmlException;
import fr.pcsoft.wdjava.framework.xml.XmlNavigator;
import fr.pcsoft.wdjava.framework.xml2.XMLSerializable;
import fr.pcsoft.wdjava.framework.xml2.XmlDeserializer;
import fr.pcsoft.wdjava.framework.xml2.XmlSerializer;
import fr.pcsoft.wdjava.framework.poo.WDClasse;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.StringTokenizer;

import org.w3c.dom.Node;

public
		abstract
		class Tableau
		extends WDTypeComplexe
		implements IWDTableau, XMLSerializable
	{
	public static final int NB_MAX_DIMENSIONS = 10;

	/*
	 * Sous-tableaux (tableau à plusieurs dimensions).
	 */
	protected Tableau[] sousTableaux;
	/**
	 * Eléments du tableau (à 1 dimension uniquement).
	 */
	protected WDObjet[] valeurs;

	protected int nbDimensionsTotal;

	protected int nbDimensions;

	protected int typeElement;
	/**
	 * Nombre de colonnes du tableau (tableau multi-colonnes).
	 */
	protected int nbColonnes=0;

	protected int nbElementsDim1;

	protected int[] nbElementsParDimension;

	protected boolean alloue=false;

	protected Constructor constructeur=null;
	/**
	 * Indique si le tableau de type collection est une instance locale.
	 */
	protected boolean instanceLocale=false;
	/**
	 * Chaînes encodées de la classe.
	 */
	private static String[]
			chaines=
			{
					decodeString(toXoredChars("")),
					decodeString(toXoredChars("")),
					decodeString(toXoredChars("")),
					decodeString(toXoredChars("")),
					decodeString(toXoredChars("")),
					decodeString(toXoredChars("")),
					decodeString(toXoredChars("")),
					decodeString(toXoredChars("")),
					decodeString(toXoredChars("")),
					decodeString(toXoredChars("")),
					decodeString(toXoredChars("")),
					decodeString(toXoredChars("")),
					decodeString(toXoredChars("")),
					decodeString(toXoredChars("")),
					decodeString(toXoredChars(""))};

	/**
	 * Accès en lecture à un élément du tableau.
	 *
	 * @param index
	 *           dans la première dimension. Doit être compris entre 1 et le nombre d'éléments de la première dimension.
	 *
	 * @return la valeur à la position indiquée
	 */
	public WDObjet get(final int index) {
		WDObjet result=null;
		if ((index < 1) || (index > nbElementsDim1)) {
			WDAPIJava.signalerErreur(WDMSG.formaterMessage(
					chaines[5],
					""+nbDimensionsTotal,
                    ""+nbElementsDim1,
                    ""+index
                                   ));
			}
		else {
			if (valeurs == null) {
				result=sousTableaux[index - 1];
				}
			else {
				result=valeurs[index - 1];
				}
			}
		return result;
		}

	/**
	 * <code>getXiemeElement</code> calcule les indices du xième élément et renvoie l'élément correspondant.
	 *
	 * @param nIndice
	 *           position de l'élément dans le tableau
	 *
	 * @return élément à la position indiquée
	 */
	public WDObjet getXiemeElement(final long nIndice) {
		WDObjet valeur=null;
		long[] indices=calculerIndices(nIndice);
		if (indices != null) {
			int i=0;
			while (i < indices.length) {
				if (valeur != null) {
					valeur=valeur.get(indices[i]);
					}
				else {
					valeur=this.get(indices[i]);
					}
				++i;
				}
			}
		return valeur;
		}

	/**
	 * Affectation d'une valeur à un élément du tableau.
	 *
	 * @param position
	 *           de l'élément (cela comprend déjà les indices multi dimensions)
	 * @param val
	 *           valeur à affecter
	 */
	public void setXiemeElement(final long position, final WDObjet val) {
		WDObjet valeur=null;
		long[] indices=calculerIndices(position);
		if (indices != null) {
			int i=0;
			while (i < (indices.length - 1)) {
				if (valeur != null) {
					valeur=valeur.get(indices[i]);
					}
				else {
					valeur=this.get(indices[i]);
					}
				++i;
				}
			if ((valeur != null) && (valeur instanceof Tableau)) {
				((Tableau)valeur).valeurs[(int)indices[indices.length - 1] - 1]=val;
				}
			else // on affecte directement à this
			{
				valeurs[(int)indices[indices.length - 1] - 1]=val;
				}
			}
		}

	/**
	 * Calcul de la liste des indices correspondant à la position du tableau (cette position peut être n'importe quelle
	 * position jusqu'à la taille totale du tableau multidimensions).
	 *
	 * @param position
	 *           du tableau (cette position peut être n'importe quelle position jusqu'à la taille totale du tableau
	 *           multidimensions)
	 *
	 * @return liste de l'indice de chaque dimension du tableau
	 */
	private long[] calculerIndices(long position) {
		long[] indices=null;
		if ((position > 0) && (position <= getNbElementTotal())) {
			int[] tabNbElement=getNbElementParDimension();
			int length=tabNbElement.length;
			indices=new long[length];
			int x=0;
			// La position (global, c la position de l'elem ds le tab multidimensions)
			// va etre calculee pour chaque dimension (coors)...
			for (int i=0; i < (length - 1); ++i) {
				double nbElements=tabNbElement[i + 1];
				for (int j=i + 2; j < length; ++j) {
					nbElements=nbElements * tabNbElement[j];
					}
				int position2=(int)Math.ceil((double)position / nbElements);
				indices[x++]=position2;
				// la var position sera utilisee pour les dimensions suivantes
				position=(long)(position - Math.max(0.0, (double)(position2 - 1) * nbElements));
				}
			indices[x]=position;
			}
		return indices;
		}

	@Override
	public void setValeur(final WDObjet p_valeur) {
		if (p_valeur.isTableau()) {
			if (verifCompatAffectation((Tableau)p_valeur)) {
				copierValeurs((Tableau)p_valeur);
				return;
				}
			}
		if (p_valeur.isValeurNull()) {
			viderTableau2();
			return;
			}
		else if (p_valeur.isSerie()) {
			affecterSerie((WDSerie)p_valeur);
			return;
			}
		if (nbDimensionsTotal == 1) {
			WDAPIJava.signalerErreur(WDMSG.getMessage(chaines[2]));
			}
		else {
			WDAPIJava.signalerErreur(WDMSG.formaterMessage(chaines[3],""+nbDimensions,""+(nbDimensionsTotal - 1)));
			}
		}

	@Override
	public WDObjet getValeur() {
		return this;
		}

	/**
	 * @inheritDoc
	 */
	@Override
	public boolean isNull() {
		return !alloue;
		}

	@Override
	public boolean isNotNull() {
		return alloue;
		}

	@Override
	public void razVariable() {
		if (valeurs == null) {
			for (Tableau i : sousTableaux) {
				i.razVariable();
				}
			}
		else {
			for (WDObjet valeur : valeurs) {
				valeur.razVariable();
				}
			}
		}

	@Override
	public boolean isTableau() {
		return true;
		}

	public boolean isTableauAssociatif() {
		return false;
		}

	public final boolean isTableauClasse() {
		return (typeElement == 37)||(typeElement == 36)||(typeElement == 111);
		}

	public final String getNomClasse() {
		String nomClasse="";
		if (isTableauClasse()&&constructeur != null) {
			nomClasse=constructeur.getDeclaringClass().getName();
			}
		return nomClasse;
		}

	@Override
	public String getNomType() {
		return WDMSG.getLibelle(chaines[4]);
		}

	@Override
	public int getTypeVar() {
		return 34;
		}

	@Override
	public String getMessageMauvaisePropriete(final String nomPropriete) {
		return WDMSG.getMessage(chaines[1]);
		}

	@Override
	public String getNomTableau() {
		return "";
		}

	public int[] getNbElementParDimension() {
		int[] result=new int[nbDimensions];
		for (int i=1; i <= result.length; ++i) {
			result[i - 1]=this.getNbElement(i);
			}
		return result;
		}

	public synchronized int getNbDimension() {
		return nbDimensions;
		}

	/**
	 * Retourne le nombre de colonne d'un tableau multi-colonnes.
	 *
	 * @return le nombre de colonne du tableau
	 */
	public int getNbColonne() {
		return nbColonnes;
		}

	/**
	 * <code>getOccurrence</code> retourne le nombre d'éléments total de tous les tableaux (dans tous les champs).
	 *
	 * @return nombre d'élements total des tableaux
	 */
	public WDEntier getOccurrence() {
		return new WDEntier(getNbElementTotal());
		}

	/**
	 * <code>getVide</code> renvoie si le tableau est vide
	 *
	 * @return true si le tableau est vide sinon false
	 */
	public WDBooleen getVide() {
		return new WDBooleen(getNbElementTotal() == 0);
		}

	public synchronized int getNbElementTotal() {
		int nbElement=0;
		for (int i=1; i <= this.getNbDimension(); ++i) {
			if (i == 1) {
				nbElement=this.getNbElement();
				}
			else {
				nbElement=nbElement*this.getNbElement(i);
				}
			}
		return nbElement;
		}

	public synchronized int getNbElement(final int nbIemeDimension) {
		int nbElement=0;
		if (nbDimensions == 1) {
			nbElement=this.getNbElement();
			}
		else if ((nbElementsParDimension != null) && (nbIemeDimension > 0) && (nbIemeDimension <= nbElementsParDimension.length)) {
			nbElement=nbElementsParDimension[nbIemeDimension - 1];
			}
		return nbElement;
		}

	/**
	 * <code>getNbElement</code> renvoie le nombre d'éléments dans la première dimension.
	 *
	 * @return nombre total d'éléments dans la première dimension
	 */
	public synchronized int getNbElement() {
		int nbElement=0;
		if (valeurs != null) {
			nbElement=valeurs.length;
			}
		else if (sousTableaux != null) {
			nbElement=sousTableaux.length;
			}
		return nbElement;
		}

	/**
	 * <code>getTableauInfo</code> retourne une donnée sur un tableau (WLangage).
	 *
	 * @param tableau
	 *           tableau à qui retourner la donnée
	 * @param code
	 *           code la donnée à renvoyer
	 * @param param
	 *           paramètre fonction de la donnée
	 *
	 * @return voir la documentation WLangage de TableauInfo
	 */
	public static int getTableauInfo(final IWDTableau tableau,final int code,int param) {
		int nInfo=0;
		switch (code) {
			// Nombre de dimension du tableau
			case 1:
				nInfo=tableau.getNbDimension();
				break;
			// Nombre d'elements dans une dimension
			case 2:
				if ((param >= 0) && (param <= tableau.getNbDimension())) {
					if (tableau.getNbDimension() == 1) {
						nInfo=tableau.getNbElement();
						}
					else {
						nInfo=tableau.getNbElement(param);
						}
					}
				else {
					nInfo=0;
					}
				break;
			// Information deduite du type du tableau
			case 3:
				nInfo=tableau.getTypeElement();
				break;
			// Taille d'un element en octets
			case 4:
				nInfo=TypeSizes.sizeOf(tableau.getTypeElement());
				break;
			// information taille
			case 5:
				nInfo=tableau.getNbElementTotal()*TypeSizes.sizeOf(tableau.getTypeElement());
				break;
			// tableau dynamique ou non
			case 6:
				nInfo=0;
				if (tableau.estDynamique()) {
					nInfo=1;
					}
				break;
			// Nombre d'elements au total
			case 7:
				nInfo=tableau.getNbElementTotal();
				break;
			// nombre d'elements dans la dimension 1 (tableau à 2 dimensions)
			case 8: {
				nInfo=0;
				if (tableau.getNbDimension() == 2) {
					nInfo=tableau.getNbElement(1);
					}
				}
				break;
			// nombre d'elements dans la dimension 2 (tableau à 2 dimensions)
			case 9: {
				nInfo=0;
				if (tableau.getNbDimension() == 2) {
					nInfo=tableau.getNbElement(2);
					}
				}
				break;
			// existance ou non des doublons dans le tableau
			case 10:
				nInfo=tableau.isAvecDoublons()?1:0;
				break;
			// type de clé du tableau
			case 11:
				nInfo=tableau.getTypeCleTableau();
				break;
			}
		return nInfo;
		}

	public int getTypeElement() {
		return typeElement;
		}

	public synchronized boolean isAlloue() {
		return alloue;
		}

	/**
	 * @return renvoie vrai si le tableau est défini avec l'option k
	 */
	public boolean isAvecDoublons() {
		return false;
		}

	/**
	 * <code>getTypeCleTableau</code> renvoie le type de clé du tableau
	 *
	 * @return Constante du code
	 */
	public int getTypeCleTableau() {
		return 8;
		}

	public boolean isInstanceLocale() {
		return false;
		}

	protected void liberationTableau() {
		}

	@Override
	public void free() {
		super.free();
		liberationTableau();
		sousTableaux=null;
		valeurs=null;
		constructeur=null;
		}

	private void copierValeurs(final Tableau p_tableauSource) {
		alloue=p_tableauSource.alloue;
		constructeur=p_tableauSource.constructeur;
		nbDimensionsTotal=p_tableauSource.nbDimensionsTotal;
		nbColonnes=p_tableauSource.nbColonnes;
		nbDimensions=p_tableauSource.nbDimensions;
		nbElementsDim1=p_tableauSource.nbElementsDim1;
		nbElementsParDimension=p_tableauSource.nbElementsParDimension;
		typeElement=p_tableauSource.typeElement;
		sousTableaux=p_tableauSource.sousTableaux;
		valeurs=p_tableauSource.valeurs;
		instanceLocale=p_tableauSource.instanceLocale;
		indexCourant=0;
		}

	private void viderTableau2() {
		alloue=false;
		nbDimensionsTotal=0;
		nbColonnes=0;
		nbDimensions=0;
		nbElementsDim1=0;
		nbElementsParDimension=null;
		instanceLocale=false;
		indexCourant=0;
		liberationTableau();
		valeurs=null;
		sousTableaux=null;
		}

	protected abstract boolean verifCompatAffectation(final Tableau tableau);

	public WDObjet creerInstanceElement() {
		return ObjectFactory.createObject(typeElement,constructeur,instanceLocale);
		}

	protected int indexCourant=0;


	@Override
	public void serialiser_XML(final XmlSerializer serializer) throws IOException {
		String sDim="";
		if (nbDimensions == 1) {
			sDim=String.valueOf(nbElementsDim1);
			}
		else {
			for (int i=0; i < nbElementsParDimension.length; ++i) {
				if (i > 0) {
					sDim=sDim + "";
					}
				sDim=sDim + nbElementsParDimension[i];
				}
			}
		serializer.writeLine(StringUtils.format(chaines[8],new String[]
                {getNomTableau(),sDim}));
		serializer.increaseIndent();
		for (int i=1,nbElem=this.getNbElementTotal(); i <= nbElem; ++i) {
			WDObjet objet=getXiemeElement(i);
			if (objet != null) {
				serializer.writeElement(chaines[9],objet);
				}
			}
		serializer.decreaseIndent();
		serializer.writeLine(StringUtils.format(chaines[7],new String[]
                {getNomTableau()}));
		}

	@Override
	public void deserialiser_XML(final XmlDeserializer deserializer,final XmlNavigator navigator) throws WDFrameworkException {
		try {
			navigator.initStack(chaines[11],false,2,16,false,1);
			if (navigator.search((Node)null)) {
				navigator.clearStack();
				int[] tailleDimensions=null;
				String sDim=navigator.getValue();
				int i=sDim.indexOf('[');
				if (i >= 0) {
					i=sDim.indexOf(']',i);
					if (i >= 0) {
						sDim=sDim.substring(sDim.indexOf('[') + 1,i);
						String[] list=sDim.split("");
						tailleDimensions=new int[list.length];
						for (i=0; i < list.length; ++i) {
							tailleDimensions[i]=ValueConverter.parseInt(list[i]);
							}
						}
					}
				// Si la dimension n'est pas specifiee alors, c'est une erreur
				if (tailleDimensions == null) {
					throw new WDFrameworkException(WDMSG.getMessage(chaines[10]));
					}
				liberationTableau();
				String nomClasse=null;
				if (constructeur != null) {
					nomClasse=constructeur.getDeclaringClass().getName();
					}
				allouerTableau(tailleDimensions.length,tailleDimensions,0,typeElement,nomClasse,instanceLocale);
				i=1;
				while (navigator.moveToNext()) {
					if (navigator.getNodeKind() == 1) {
						if (navigator.getName().equals(chaines[9])) {
							Object o=deserializer.readReference(navigator);
							if (o != null) {
								if (o instanceof WDClasse) {
									if (instanceLocale) {
										getXiemeElement(i).setValeur((WDClasse)o);
										}
									else {
										this.setXiemeElement(i,(WDClasse)o);
										}
									}
								else {
									getXiemeElement(i).setValeurXMLDeserialisation(o.toString());
									}
								}
							++i;
							}
						}
					}
				}
			else {
				throw new WDFrameworkException(WDMSG.getMessage(chaines[10]));
				}
			}
		catch (@SuppressWarnings("unused") XmlException e) {
			throw new WDFrameworkException(WDMSG.getMessage(chaines[10]));
			}
		}

	public abstract int ajouterElement(final WDObjet p_valeur);

	public void insererElement(final WDObjet valeur,final WDObjet position) {
		insererElement(valeur,position.getInt());
		}

	public abstract int insererElement(final WDObjet valeur,final int position);

	public void supprimerElement(final WDObjet position) {
		supprimerElement(position.getInt());
		}

	public abstract void supprimerElement(final int position);

	public abstract void trier(final boolean ascendant);

	public abstract void trierTableauClasse(final String nomMethode);

	public void trierTableauAvecCallback(final String nomCallback) {
		WDCallback callback=WDCallback.chercherProcedure(nomCallback,-1);
		if (callback == null) {
			ErrorRaiser.throwError(WDMSG.formaterMessage(chaines[6],nomCallback));
			}
		trierTableauAvecCallback(callback);
		}

	public abstract void trierTableauAvecCallback(final WDCallback callback);

	public abstract void trierColonne(final int column,final boolean ascendant);

	public void trierColonnes(String s) {
		// On prend les premiers params
		if ((s == null) || s.equals("")) {
			s="";
			}
		// les colonnes
		final StringTokenizer st=new StringTokenizer(s,"");
		final int[] colonnes=new int[st.countTokens()];
		int i=0;
		final WDChaine temp=new WDChaine();
		while (st.hasMoreTokens()) {
			temp.setValeur(st.nextToken());
			final int col=temp.getInt();
			// On teste si les valeurs sont correctes
			if ((Math.abs(col) < 1) || (Math.abs(col) > getNbColonne())) {
				ErrorRaiser.throwError(WDMSG.formaterMessage(chaines[0],String.valueOf(col),String.valueOf(getNbColonne())));
				}
			colonnes[i++]=col;
			}
		trierColonnes(colonnes);
		}

	public abstract void trierColonnes(final int[] colonnes);

	public abstract int recherche(final WDObjet[] champs,final WDObjet valeur,int start,int dimension,int def);

	public abstract int rechercheTableauClasse(final WDObjet[] champs,final String[] noms,final WDObjet[] valeurs,int start,int dimension);

	public abstract int rechercheMultiColonne(WDObjet[] p1,WDObjet[] p2,int start,int def,int[] colonnes);

	public abstract int rechercheDichotomique(final WDObjet[] champs,final WDObjet valeur,final int index);

	public abstract int rechercheDichotomiqueClasse(final WDObjet[] champs,final WDObjet[] valeur,final String[] noms);

	public abstract void redimensionner(final int[] tailles,final int typeDiviseur);

	public abstract void versChaine(final StringBuffer output,final String p_rc,final String p_cel);

	public abstract void depuisChaine(final String input,final String p_rc,final String p_cel);

	public WDObjet[] getTableau() {
		if (valeurs == null) {
			return sousTableaux;
			}
		else {
			return valeurs;
			}
		}

	public WDObjet[] getTabValeur() {
		return valeurs;
		}

	public Tableau[] getTabTableau() {
		return sousTableaux;
		}

	@Override
	public WDObjet getClone() {
		try {
			final Tableau clone=(Tableau)super.getClone();
			if (valeurs != null) {
				clone.valeurs=(WDObjet[])valeurs.clone();
				for (int i=0,n=valeurs.length; i < n; ++i) {
					clone.valeurs[i]=(WDObjet)valeurs[i].getClone();
					}
				}
			if (sousTableaux != null) {
				clone.sousTableaux=(Tableau[])sousTableaux.clone();
				for (int i=0,n=sousTableaux.length; i < n; ++i) {
					clone.sousTableaux[i]=(Tableau)sousTableaux[i].getClone();
					}
				}
			if (nbElementsParDimension != null) {
				clone.nbElementsParDimension=(int[])nbElementsParDimension.clone();
				}
			return clone;
			}
		catch (final Throwable e) {
			throw rethrow(e);
			}
		}

	private void affecterSerie(final WDSerie p_serie) {
		final int[] dim=new int[NB_MAX_DIMENSIONS];
		Arrays.fill(dim,-1);
		try {
			p_serie.getNbElementSerie(dim,0,false);
			}
		catch (SerieException
				e) {
			ErrorRaiser.throwError(WDMSG.getMessage(chaines[12]));
			}
		// y a t'il redimensionnement ?
		boolean redim=false;
		int nbDim=0;
		int i=0;
		while ((i < NB_MAX_DIMENSIONS) && (dim[i] > -1)) {
			nbDim++;
			if (nbDim > nbDimensions) {
				boolean autorise=false;
				// dimension supplémentaire autorisée selon la classe des éléments
				if ((constructeur != null) && (!instanceLocale)) {
					if (classeCache == null) {
						classeCache=chargerClasse(chaines[14]);
						}
					if (classeCache.isAssignableFrom(constructeur.getDeclaringClass())) {
						autorise=true;
						nbDim--;// la dimension supplémentaire n'est pas comptée
						}
					}
				if (!autorise) {
					ErrorRaiser.throwError(WDMSG.formaterMessage(chaines[13],String.valueOf(nbDim),String.valueOf(nbDimensions)));
					}
				}
			if ((((nbDimensions == 1) && (dim[i] > nbElementsDim1)) || (dim[i] > nbElementsParDimension[i])) && (!isTableauFixe())) {
				redim=true;
				}
			else {
				dim[i]=nbElementsParDimension[i];
				}
			i++;
			}
		if (nbDim != nbDimensions) {
			ErrorRaiser.throwError(WDMSG.formaterMessage(chaines[13],String.valueOf(nbDim),String.valueOf(nbDimensions)));
			}
		// Si redim on redimensionne
		if (redim) {
			final int[] tmp=new int[nbDimensions];
			System.arraycopy(dim,0,tmp,0,nbDimensions);// on se limite aux nb dim de ce tableau
			redimensionner(tmp,0);
			}

		affecterSerieRecursif(p_serie,this);
		}

	private void affecterSerieRecursif(final WDSerie p_serie,final Tableau p_tableau) {
		final WDObjet[] valeurs=p_serie.getTabValeurs();
		for (int i=0,n=valeurs.length; i < n; ++i) {
			final WDObjet valeur=valeurs[i];
			final WDObjet element=p_tableau.get(i + 1);
			if ((valeur.isSerie()) && (element instanceof Tableau)) {
				affecterSerieRecursif((WDSerie)valeur,(Tableau)element);
				}
			else {
				element.setValeur(valeur);
				}
			}
		}

	static Class classeCache;

	static
		Class
			chargerClasse(String nomClasse)
		{
		try {
			return Class.forName(nomClasse);
			}
		catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
			}
		}


	private static String decodeString(char[] s) {
		for (int i=0,n=s.length; i < n; i++) {
			char c=s[i];
			char k;
			switch (i%5) {
				case 0 :
					k=(char)53;
					break;
				case 1 :
					k=(char)32;
					break;
				case 2 :
					k=(char)71;
					break;
				case 3 :
					k=(char)73;
					break;
				default :
					k=(char)33;
					break;
				}
			s[i]=(char)(c^k);
			}
		return new String(s).intern();
		}

	private static char[] toXoredChars(String caracteres) {
		char[] chars=caracteres.toCharArray();
		if (chars.length < 2) {
			chars[0]^=33;
			}
		return chars;
		}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		throw (T)t;
		}
	}

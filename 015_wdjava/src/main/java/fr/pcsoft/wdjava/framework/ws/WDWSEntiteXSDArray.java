package fr.pcsoft.wdjava.framework.ws;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.source.WDElementSource;
import fr.pcsoft.wdjava.framework.ws.description.WsdlDocument;
import fr.pcsoft.wdjava.framework.ws.schema.ElementBase;
import fr.pcsoft.wdjava.framework.ws.schema.ElementDecl;
import fr.pcsoft.wdjava.framework.ws.soap.SoapComplexValue;
import fr.pcsoft.wdjava.framework.ws.soap.SoapValue;

import java.lang.ref.SoftReference;

/**
 * Classe de la variable XSD correspondant à un tableau étendant le comportement de la classe {@link WDWSEntiteXSD}, notamment sur la gestion des sous-éléments.
 */
class WDWSEntiteXSDArray extends WSEntiteListener
{
    /**
     * Valeur composée contenant les éléments du tableau.
     */
    private SoapComplexValue valeurComposee;

    /**
     * Cache des variables associées aux éléments du tableau.
     */
    private SoftReference<WDWSEntiteXSD>[] cacheElements2;

	/**
	 * Variable XSD mère.
	 */
	final WDWSEntiteXSD outer;

	/**
	 * Déclaration des éléments du tableau.
	 */
	final ElementDecl elementType;

    /**
     * Constructeur.
     * @param anOuter Variable XSD mère.
     * @param document Document WSDL ou l'element est décrit.
     * @param node Entité XSD.
     * @param elementDecl Déclaration des éléments du tableau.
     */
	WDWSEntiteXSDArray(WDWSEntiteXSD anOuter, WsdlDocument document, ElementBase node, ElementDecl elementDecl)
	{
		super(document,node);
		outer = anOuter;
		elementType = elementDecl;
        valeurComposee = (SoapComplexValue) anOuter.valeur;
        cacheElements2 = null;
	}

	@Override
	public void release() {
		super.release();
		valeurComposee = null;
		cacheElements2 = null;
	}

    /**
     * {@inheritDoc}
     */
	public int getTypeElement() {
		return 2009;
	}

    /**
     * Retourne vrai, c'est un tableau.
     */
	public boolean isAlloue() {
		return true;
	}

    /**
     * {@inheritDoc}
     */
	@Override
	public void loadSource(WDElementSource source) {
        final int countSource = (int) source.getNbElementTotal();
		cacheElements2 = null;		
		if(countSource>0)
		{
			String nomEntite=elementType.getName();
			int indice=valeurComposee.indexOfChild(nomEntite,0);
			if(indice>=0)
			{
				SoapValue valeur=valeurComposee.getChildAt(indice);
				valeur.setWDValue(source.getElementByIndice(0));
				for(int i=1;i<countSource;i++)
				{
					valeur=elementType.getType().createValue();
					valeur.setWDValue(source.getElementByIndice(i));
					valeur.setName(nomEntite);
					valeurComposee.insertChild(valeur, indice+i);
				}
			}
		}
	}

    /**
     *
     * {@inheritDoc}
     */
	@Override
	public long getNbElementTotal() {
		return valeurComposee.countChildren(elementType.getName());
	}

    /**
     * {@inheritDoc}
     */
	public WDObjet getElementByName(String name) {
		return getElement(name);
	}

    /**
     * {@inheritDoc}
     */
	@Override
	public WDObjet get(int rang)
	{
		if(rang<0) WDErreurManager.signalerErreur(new String[]{WDMSG.getMessage(decodedStrings[2])});
		WDObjet res = getElementAt(rang-1,true);
		if(res==null)
			WDErreurManager.signalerErreur(new String[]{WDMSG.getMessageParams(decodedStrings[1],String.valueOf(rang),String.valueOf(getNbElementTotal()))});
		return res;
	}

    /**
     * {@inheritDoc}
     */
	@Override
	public WDObjet getElementByIndice(long indice) {
		return getElementAt(indice, false);
	}

    /**
     * Retourne la variable associé à l'indice du tableau.
     * Si demandé, l'indice peut permettre de créer une nouvelle cellule et conséquemment ajouter un sous-élément.
     * @param indice Indice du tableau indexé à partir de 0 (le premier).
     * @param creation Vrai s'il est autorisé demander l'ajout de l'élément si l'indice est égal à la dimension.
     * @return Variable associée à l'indice. Peut être null si le sous-élément n'existe pas.
     */
    private WDObjet getElementAt(long indice, boolean creation)
    {
		if(indice==0)
			return this;

        if(cacheElements2!=null && indice>=0 && indice<cacheElements2.length)
        {
            SoftReference<WDWSEntiteXSD> refWD = cacheElements2[(int)indice];
			if(refWD!=null)
			{
				WDWSEntiteXSD wsEntiteXSD=refWD.get();
				if(wsEntiteXSD!=null)
					return wsEntiteXSD;
				cacheElements2[(int)indice]=null;
			}
        }
        WDObjet wsEntiteXSD=null;
		String nomEntite=elementType.getName();
		int dimension=(int)getNbElementTotal();
		if(indice>=0 && indice<dimension)
		{
			int rang=0;
			for(int indiceVariable=valeurComposee.indexOfChild(nomEntite,0); indiceVariable>=0; indiceVariable=valeurComposee.indexOfChild(nomEntite,indiceVariable+1))
			{
				if(rang==indice)
				{
		            wsEntiteXSD=new WDWSEntiteXSD(outer.document, elementType);
					((WDWSEntiteXSD)wsEntiteXSD).valeur=valeurComposee.getChildAt(indiceVariable);
					break;
				}
				rang++;
			}
		}
		else if(creation && indice==dimension)
		{
			wsEntiteXSD=new WDWSEntiteXSD(outer.document, elementType);
			((WDWSEntiteXSD)wsEntiteXSD).initValeur();
			SoapValue node=((WDWSEntiteXSD)wsEntiteXSD).getNoeudValeur();
			node.setName(elementType.getName());
			valeurComposee.addChild(node);
		}
		if(wsEntiteXSD!=null)
		{
			if(cacheElements2==null)
				cacheElements2 = new SoftReference[(int)getNbElementTotal()];
            if((cacheElements2.length-1)<indice)
            {
                // agrandit le tableau cache
                SoftReference<WDWSEntiteXSD>[] newList=new SoftReference[(int)indice+1];
                System.arraycopy(cacheElements2, 0, newList, 0, cacheElements2.length);
                cacheElements2=newList;

            }
            cacheElements2[(int)indice] = new SoftReference<WDWSEntiteXSD>(((WDWSEntiteXSD)wsEntiteXSD));
		}
		return wsEntiteXSD;
	}

    /**
     * {@inheritDoc}
     */
    public WDObjet creerVariableParcours()
    {
        WDWSEntiteXSD res=new WDWSEntiteXSD(outer.document, elementType);
        res.initValeur();
        return res;
    }

    /**
     * {@inheritDoc}
     */
	public IWDParcours creerParcours(WDObjet querySelect, WDObjet queryFrom, WDObjet queryWhere, WDObjet queryOrder, boolean sousParcours, boolean arborescence)
	{
		return new WDWSEntiteXSDCursor(WDWSEntiteXSDArray.this,WDWSEntiteXSDArray.this,querySelect,queryFrom,queryWhere,sousParcours,arborescence);
	}

    /**
     * {@inheritDoc}
     */
	public int ajouterElement(WDObjet value)
	{
		WDErreurManager.signalerErreur(new String[]{decodedStrings[0],getNomType()});
		return 0;
	}

    /**
     * {@inheritDoc}
     */
	public void insererElement(WDObjet nomOCM, WDObjet valeur)
	{
		WDErreurManager.signalerErreur(new String[]{decodedStrings[0],getNomType()});
	}

    /**
     * {@inheritDoc}
     */
	public void supprimerTout()
	{
		cacheElements2 = null;
		valeurComposee.removeChildren(elementType.getName());
		SoapValue node = elementType.getType().createValue();
		node.setName(elementType.getName());
		valeurComposee.addChild(node);
	}

    /**
     * {@inheritDoc}
     */
	public void supprimerElement(WDObjet objet)
	{
		WDErreurManager.signalerErreur(new String[]{decodedStrings[0],getNomType()});
	}

    /**
     * {@inheritDoc}
     */
	public int chercher(int reference, WDObjet[] nomChampCle)
	{
		WDErreurManager.signalerErreur(new String[]{decodedStrings[0],getNomType()});
		return 0;
	}

    /**
     * {@inheritDoc}
     */
	public void trier(int reference, WDObjet ordre)
	{
		WDErreurManager.signalerErreur(new String[]{decodedStrings[0],getNomType()});
	}

    /**
     * Retourne le nombre d'éléments du tableau.
     * @return Le nombre d'éléments.
     */
	@Override
	public WDEntier getOccurrence()
	{ 
		return new WDEntier(getNbElementTotal());
	}

	private static final String[] decodedStrings = 
		{
				decodeToString(decodeToChars("")),
				decodeToString(decodeToChars("")),
				decodeToString(decodeToChars("")),
		};
	private static char[] decodeToChars(String encodedString) {
			final char[] encodedChars = encodedString.toCharArray();
			if(encodedChars.length<2)
				encodedChars[0]^=')';
			return encodedChars;
		}
	private static String decodeToString(final char[] encoded) {
			char[] decoded=encoded;
			final int decodedLength=decoded.length;
			for(int i=0;i<decodedLength;i++)
				decoded[i]^=(i%5==0)?'|':(i%5==1)?'\u0007':(i%5==2)?'M':(i%5==3)?'D':')';
			return new String(decoded).intern();
		}
}

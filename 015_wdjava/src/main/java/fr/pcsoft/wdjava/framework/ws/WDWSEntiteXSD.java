/*
 * Wraps one XSD element of a WSDL document as a script variable. The field node is the element's
 * schema declaration, document is its WSDL, and valeur is a SoapValue tree built from node's type.
 * getElement returns wrappers for named children that point at subtrees of this valeur, so writing
 * through a child changes the parent's tree. These wrappers are cached by name through soft
 * references. setValeur accepts another XSD entity of the same document, whose compatible tree it
 * copies, or a plain value when the type is primitive or simple. Children that may occur several
 * times are wrapped as WDWSEntiteXSDArray.
 */
package fr.pcsoft.wdjava.framework.ws;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.debug.DebugLog;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.poo.WDObjetBase;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.source.WDElementSource;
import fr.pcsoft.wdjava.framework.ws.description.WsdlDocument;
import fr.pcsoft.wdjava.framework.ws.schema.ArrayType;
import fr.pcsoft.wdjava.framework.ws.schema.ElementBase;
import fr.pcsoft.wdjava.framework.ws.schema.ElementDecl;
import fr.pcsoft.wdjava.framework.ws.schema.SimpleType;
import fr.pcsoft.wdjava.framework.ws.schema.TypeRef;
import fr.pcsoft.wdjava.framework.ws.soap.ScalarSoapValue;
import fr.pcsoft.wdjava.framework.ws.soap.SoapComplexValue;
import fr.pcsoft.wdjava.framework.ws.soap.SoapValue;

import java.lang.ref.SoftReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
* Element variable XSD des services web.
*/
public class WDWSEntiteXSD extends WDObjetBase
{
	/**
	 * Stays null when the public constructor gets an empty file name; node then stays null too and
	 * an error is reported.
	 */
	WsdlDocument document=null;
	ElementBase node=null;
	SoapValue valeur=null;
	/**
	 * Read from the source entity in setValeur to decide whether single-child wrappers may be
	 * unwrapped.
	 */
	private boolean modifie=false;
	
	/**
	 * Constructeur.
	 */
	public WDWSEntiteXSD(String nomFichier, String nomEntite)
	{
		if(!nomFichier.equals(""))
		{
			document = WDWSManager.getDocumentWSDL(nomFichier);
			node = document.findOperation(nomEntite);
		}
		// Reports the missing entity by its name when the lookup found nothing or was skipped.
		if(node == null)
			WDErreurManager.signalerErreur(new String[]{WDMSG.getMessageParam(decodedStrings[7], nomEntite)});
		initValeur();
	}

	/**
	 * Constructeur.
	 *
	 * @param _document Document WSDL de référence.
	 * @param _node Noeud de définition.
	 */
	protected WDWSEntiteXSD(WsdlDocument _document, ElementBase _node)
	{
		// Leaves valeur null; callers then set valeur or call initValeur, as getElement and
		// WDWSEntiteXSDArray do.
		document=_document;
		node = _node;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void release()
	{
		document=null;
		node = null;
		if(valeur!=null)
		{
			valeur.clear();
			valeur=null;
		}
		// Dropping the cache releases the child wrappers that point into the cleared tree.
		if(cacheElements!=null)
		{
			cacheElements.clear();
			cacheElements=null;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	protected int getTypeElement2()
	{
		// Same type code as WDWSEntiteXSDArray.getTypeElement.
		return 2009;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getNomType()
	{
		return WDMSG.getLibelle(decodedStrings[6]);
	}

	final void setModifie(boolean _modifie)
	{
		modifie=true;
	}

	final boolean isModifie()
	{
		return modifie;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setValeur(WDObjet _valeur)
	{
		// Cached child wrappers are discarded before any assignment, so later getElement calls
		// rebuild them against the updated tree.
		if(cacheElements!=null)
			cacheElements.clear();

		WDWSEntiteXSD entiteXSD=(WDWSEntiteXSD)_valeur.checkType(WDWSEntiteXSD.class);
		if(entiteXSD!=null)
		{
			// Documents are compared by identity: both entities must come from the same
			// WsdlDocument object.
			if(entiteXSD.document == document) 
			{
				if(entiteXSD.getTypeEntite().isCompatible(getTypeEntite()))
				{
					// Assigns a copy of the source tree, not the source's own nodes.
					valeur.setValue(entiteXSD.cloneValeur());
					return;
				}
				// Example: the source is of type A, whose only child B has an only child C
				// compatible with this type. The loop steps to B, checks it, steps to C and
				// assigns a copy of C's value.
				if(entiteXSD.isModifie())
				{
					ElementBase _entiteXSD=entiteXSD.getEntiteXSD();
					SoapValue v=entiteXSD.getNoeudValeur();
					// Descend les enveloppes à enfant unique jusqu'à un type compatible
					while(_entiteXSD.getChildCount()==1
							&&  v instanceof SoapComplexValue)
					{
						v=((SoapComplexValue)v).getChildAt(0);
						_entiteXSD=_entiteXSD.getChild(0);
						if (_entiteXSD.getType().isCompatible(getTypeEntite()))
						{	
							valeur.setValue(v.copy());
							return;
						}
					}
				}
			}
			// Reached when the documents differ or when no level of the source is compatible.
			WDErreurManager.signalerErreur(new String[]{WDMSG.getMessageParams(decodedStrings[1], entiteXSD.getNomEntite(), getNomEntite())});
		}
		else 
		{
			TypeRef type=getTypeEntite();
			if (type.isPrimitive() || type instanceof SimpleType) 
			{
				// Debug check that a scalar type carries a ScalarSoapValue.
				DebugLog.log(valeur instanceof ScalarSoapValue, decodedStrings[2]);
				WDElementSource elementSource=(WDElementSource) _valeur.checkType(WDElementSource.class);
				// Array wrappers take a whole element source through loadSource; every other
				// target stores the single value.
				if (elementSource!=null && this instanceof WSEntiteListener) 
					((WSEntiteListener)this).loadSource(elementSource);
				else 
					valeur.setWDValue(_valeur);
				return;
			}
		}
		// Reached when the target type is complex and the value is not an XSD entity.
		WDErreurManager.signalerErreur(new String[]{WDMSG.getMessageParam(decodedStrings[0], getNomEntite())});
	}

	/**
	 * {@inheritDoc}
	 */
	public WDObjet getValeur()
	{
		WDObjet res = null;
		if (valeur!=null)
			res = valeur.getWDValue();
		// Returns an empty WDChaine when there is no tree or the tree yields no value.
		return res!=null?res:new WDChaine();
	}

	/**
	 * {@inheritDoc}
	 */
	protected boolean isEvaluable()
	{
		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	public void razVariable()
	{
	}

	/**
	 * Initialise l'arbre des valeurs à partir de la définition de l'entité 
	 * XSD. 
	 */
	final void initValeur()
	{
		DebugLog.log(valeur==null, decodedStrings[8]);
		
		// Builds a fresh tree from the declaration's type; node must already be set.
		valeur=node.getType().createValue();
	}

	/**
	 * Retourne l'arbre des valeurs associé.
	 * @return Noeud de valeur.
	 */
	SoapValue getNoeudValeur()
	{
		return valeur;
	}
	
	void setNoeudValeur(SoapValue _valeur)
	{
		valeur=_valeur;
	}

	@Override
	public WDObjet getClone()
	{
		WDWSEntiteXSD res=(WDWSEntiteXSD) super.getClone();
		// Gives the clone its own copy of the value tree instead of sharing valeur with the
		// original.
		res.valeur=cloneValeur();
		return res;
	}
	
	private SoapValue cloneValeur()
	{
		return valeur.copy();
	}
	
	/**
	 * {@inheritDoc}
	 */
	public WDObjet get(WDObjet _nomElement)
	{
		WDObjet res=null;	
		// Numeric names go to get(int). On a plain entity that always signals an error;
		// WDWSEntiteXSDArray overrides it.
		if(_nomElement.isNumerique())
			res=get(_nomElement.getInt());
		else
			res=get(_nomElement.getString());
		return res;
	}

	/**
	 * {@inheritDoc}
	 */
	public WDObjet get(int _indice)
	{
		WDErreurManager.signalerErreur(new String[]{WDMSG.getMessageParam(decodedStrings[5], getNomEntite())});
		return null;
	}

	/**
	 * Soft references let the collector reclaim child wrappers that are no longer used; getElement
	 * removes cleared entries and rebuilds them.
	 */
	private Map<String, SoftReference<WDWSEntiteXSD>> cacheElements=null;
	
	/**
	 * {@inheritDoc}
	 */
	public WDObjet getElement(String _nom)
	{
		WDObjet res=null;

		if(cacheElements!=null)
		{
			SoftReference<WDWSEntiteXSD> refElement=cacheElements.get(_nom);
			if(refElement!=null)
			{
				res=refElement.get();
				if(res!=null)
					return res;
				else
					cacheElements.remove(_nom);
			}
		}

		TypeRef typeNoeud=getTypeEntite();
		// Only ArrayType is searched for named children; any other type falls through to the error
		// below.
		if(typeNoeud instanceof ArrayType)
		{
			ArrayType complexType=(ArrayType)typeNoeud;
			ElementDecl entiteXSD = complexType.findElement(_nom);
			WDWSEntiteXSD wsobjet=null;
			if(entiteXSD!=null)
			{
				// A maxOccurs of -1 is treated as unbounded. For example, maxOccurs 3 on a complex
				// valeur yields an array wrapper.
				if(entiteXSD.getMaxOccurs()>1 || entiteXSD.getMaxOccurs()==-1)
				{
					if(valeur instanceof SoapComplexValue)
						wsobjet=createArrayElement(entiteXSD);
					else
						wsobjet=new WDWSEntiteXSD(document, entiteXSD);
				}
				else
					wsobjet=new WDWSEntiteXSD(document, entiteXSD);
				
				// Associé une partie de l'arbre des valeurs
				if(valeur!=null && valeur instanceof SoapComplexValue)
					wsobjet.valeur=((SoapComplexValue) valeur).getChild(_nom);
				else
				{
					DebugLog.logMessage(decodedStrings[4]);
					// Without a complex parent value, the child gets its own fresh tree, detached
					// from this entity.
					wsobjet.initValeur();
				}
				
				// Gestion du cache
				if(cacheElements==null)
					cacheElements=new WeakHashMap<String, SoftReference<WDWSEntiteXSD>>();
				cacheElements.put(_nom, new SoftReference<WDWSEntiteXSD>(wsobjet));

				res=wsobjet;
			}
		}
		// An unknown name or a non-array type signals an error and returns null.
		if(res==null)
			WDErreurManager.signalerErreur(new String[]{WDMSG.getMessageParam(decodedStrings[3], _nom)});
		return res;
	}

	public ElementBase getEntiteXSD()
	{
		return node;
	}
	
	/**
	 * Retourne le nom de la variable (l'entité XSD).
	 * @return Nom de la variable.
	 */
	private final String getNomEntite()
	{
		return node.getName();
	}

	/**
	 * Retourne le type de l'entité (l'entité XSD).
	 * @return Le type (la définition).
	 */
	final TypeRef getTypeEntite()
	{
		return node.getType();
	}

	public static final EWDPropriete[] TAB_PROP_XSD_ENTITE=new EWDPropriete[]{
		EWDPropriete.PROP_VALEUR,
		EWDPropriete.PROP_EXISTE,
		EWDPropriete.PROP_OCCURRENCE,
		EWDPropriete.PROP_TYPE
	};

	public EWDPropriete[] getTabProprieteDINO()
	{
		return TAB_PROP_XSD_ENTITE;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setProp(EWDPropriete _nomPropriete, WDObjet _valeur)
	{
		switch(_nomPropriete)
		{
			// These properties are read-only here: an assignment only produces a message and
			// changes nothing.
			case PROP_EXISTE :
			case PROP_OCCURRENCE :
			case PROP_TYPE :
				WDErreurManager.signalerMessage(WDMSG.getMessageParam(decodedStrings[9], _nomPropriete.getNom()));
			break;
			default:super.setProp(_nomPropriete,_valeur);
				break;
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDObjet getProp(EWDPropriete _nomPropriete)
	{
		WDObjet res=null;
		switch(_nomPropriete)
		{
			case PROP_EXISTE:
				// An entity that exists as an object always reports that it exists.
				res=new WDBooleen(true);
				break;
			default:
				res=super.getProp(_nomPropriete);
			break;
		}
		return res;
	}

	public WDEntier getOccurrence()
	{ 
		// A plain entity always counts as one occurrence; the array subclass returns its element
		// count.
		return new WDEntier(1);
	}

	@Override
	public WDChaine getType()
	{
		return new WDChaine(getNomEntite());
	}
	
	/**
	 * Crée la variable XSD associée à un tableau (ou un complexe de la donnée).
	 * @param pDecl Déclaration de l'entité XSD.
	 * @return Variable associée.
	 */
	private WDWSEntiteXSD createArrayElement(final ElementDecl pDecl)
	{
		// Passes this entity as outer, and pDecl as both node and element declaration; the array
		// wrapper reads outer.valeur as its composite value.
		return new WDWSEntiteXSDArray(WDWSEntiteXSD.this, document, pDecl, pDecl);
	}
	
	private static final String[] decodedStrings = 
	{
		decodeToString(decodeToChars("")),
		decodeToString(decodeToChars("")),
		decodeToString(decodeToChars("")),
		decodeToString(decodeToChars("")),
		decodeToString(decodeToChars("")),
		decodeToString(decodeToChars("")),
		decodeToString(decodeToChars("")),
		decodeToString(decodeToChars("")),
		decodeToString(decodeToChars("")),
		decodeToString(decodeToChars("")),
	};
	private static char[] decodeToChars(String encodedString) {
		final char[] encodedChars = encodedString.toCharArray();
		if(encodedChars.length<2)
			encodedChars[0]^='i';
		return encodedChars;
	}
	private static String decodeToString(final char[] encoded) {
		char[] decoded=encoded;
		final int decodedLength=decoded.length;
		for(int i=0;i<decodedLength;i++)
			decoded[i]^=(i%5==0)?'5':(i%5==1)?'l':(i%5==2)?'~':(i%5==3)?'c':'i';
		return new String(decoded).intern();
	}

}

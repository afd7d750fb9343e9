package fr.pcsoft.wdjava.framework.xml.dino;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDValue;
import fr.pcsoft.wdjava.framework.container.WDList;
import fr.pcsoft.wdjava.framework.debug.ErrorLog;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.poo.WDPooObjet;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.xml.XmlException;
import fr.pcsoft.wdjava.framework.xml.XmlSerializer;
import fr.pcsoft.wdjava.framework.xml.XmlUtils;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.UserDataHandler;

/**
 * Classe encapsulant un noeud DOM W3C et compatible DINO.
 */
public class WDXMLNoeud extends WDPooObjet implements XmlDomWrapper, WDList, UserDataHandler {
	public static final EWDPropriete[] TAB_PROP_XML_NOEUD={
		 EWDPropriete.PROP_EXISTE
		,EWDPropriete.PROP_NAMESPACE
		,EWDPropriete.PROP_NOM
		,EWDPropriete.PROP_OCCURRENCE
		,EWDPropriete.PROP_SOURCEXML
		,EWDPropriete.PROP_TEXTE
		,EWDPropriete.PROP_TYPE
		, EWDPropriete.PROP_NOEUDFILS
		, EWDPropriete.PROP_NAMESPACEDECLARE
		, EWDPropriete.PROP_ATTRIBUT
		};

	private static final int TYPE_ELEMENT  =Node.ELEMENT_NODE;
	private static final int TYPE_CDATA    =Node.CDATA_SECTION_NODE;
	private static final int TYPE_TEXTE    =8;

	private static final String CLE_NOEUD=decodeString(xorChars(""));
	private static final String CLE_ENTITE=decodeString(xorChars(""));
	private static final String CLE_OBJET=decodeString(xorChars(""));

	Node    noeudDOM=null;
	private String    nom="";
	private XmlDomWrapper	   parentNoeud;
	private boolean occurrenceUnique	   =false;
	private boolean invalide			   =false;

	public WDXMLNoeud() {
		this(null);
	}

	public WDXMLNoeud(String p_nom) {
		this(p_nom,null,false);
	}

	/**
	 * Constructeur d'un noeud sans noeud DOM associé.
	 * @param p_nomNoeud
	 * @param p_parent
	 * @param p_occurenceUnique
	 */
	WDXMLNoeud(String p_nomNoeud,XmlDomWrapper p_parent,boolean p_occurenceUnique) {
		parentNoeud=p_parent;
		occurrenceUnique = p_occurenceUnique;

		if(p_nomNoeud!=null) {
			int ret=p_nomNoeud.lastIndexOf('.');
			if(ret>=0) {
				p_nomNoeud=p_nomNoeud.substring(ret+1);
			}
			
			if(occurrenceUnique) {
				nom = XmlUtils.toXmlName(p_nomNoeud);
			} else {
				setNom(p_nomNoeud);				
			}
		}
	}

	/**
	 * Constructeur encapsulant un noeud DOM existant.
	 * @param p_nomNoeud
	 * @param p_parent
	 * @param p_noeudDOM
	 */
	WDXMLNoeud(String p_nomNoeud,XmlDomWrapper p_parent,Node p_noeudDOM) {
		super();
		nom           =p_nomNoeud;
		parentNoeud     =p_parent;
		noeudDOM=p_noeudDOM;
		
		ErrorLog.log(noeudDOM.getUserData(CLE_NOEUD)==null,CHAINES[20]);
		
		noeudDOM.setUserData(CLE_NOEUD,this,this);
	}

	public String getNomType() {
		return WDMSG.getLibelle(CHAINES[15]);
	}

	public int getTypeElement() {
		return getTypeVar();
	}

	protected int getTypeCode() {
		return 2003;
	}

	public void release() {
		// Nettoyage objet DOM.
		releaseDOM();
		
		nom        	  =null;
		parentNoeud		  =null;
	}

	private void releaseDOM() {
		if(noeudDOM!=null) {
			if(noeudDOM.getUserData(CLE_NOEUD)!=null) {
				noeudDOM.setUserData(CLE_NOEUD,null,null);
			}

			WDObjet objetAssocie=(WDObjet)noeudDOM.getUserData(CLE_OBJET);

			if(objetAssocie!=null) {
				objetAssocie.release();
				
				noeudDOM.setUserData(CLE_OBJET,null,null);	
			}
			objetAssocie=(WDObjet)noeudDOM.getUserData(CLE_ENTITE);

			if(objetAssocie!=null) {
				objetAssocie.release();
				
				noeudDOM.setUserData(CLE_ENTITE,null,null);	
			}

			
			noeudDOM=null;
		}
	}

	public void setValeur(WDObjet p_param) {
		WDXMLNoeud wdXMLNoeud=(WDXMLNoeud) p_param.checkType(WDXMLNoeud.class);
		if(wdXMLNoeud!=null) {
			nom=wdXMLNoeud.nom;
			replaceNode(wdXMLNoeud.noeudDOM!=null?wdXMLNoeud.noeudDOM.cloneNode(true):null);
		} else {
			if(p_param instanceof WDValue) {
				setTexte(p_param.getString());
			} else {
				super.setValeur(p_param);
			}
		}
	}

	public WDObjet getValeur() {
		return getTexte();
	}

	protected boolean isEvaluable() {
		return true;
	}

	public void razVariable() {
		// Nothing to do...
	}

	public boolean isAlloue() {
		return true;
	}

	public WDObjet getClone() {
		return (cloneInDocument(null));
	}

	/**
	 * Clone le noeud, en important le noeud DOM dans le document indiqué s'il est fourni.
	 * @param p_doc
	 */
	WDObjet cloneInDocument(Document p_doc) {
		WDXMLNoeud wdObjetClone=(WDXMLNoeud) super.getClone();

		wdObjetClone.noeudDOM=noeudDOM!=null?
			  (p_doc!=null?p_doc.importNode(noeudDOM,true):noeudDOM.cloneNode(true))
			  :null;

		return(wdObjetClone);
	}

	final boolean isVide() {
		if(invalide) {
			WDErreurManager.leverErreur(new String[]{WDMSG.getMessage(CHAINES[21])});
		}
		return(noeudDOM==null);
	}

	/**
	 * Permet de remplacer le noeud DOM courant par un autre.
	 * @param p_noeudDOM
	 */
	private final void replaceNode(Node p_noeudDOM) {
		if(noeudDOM!=null) {
			Node noeudOldParent=noeudDOM.getParentNode();

			if(noeudOldParent!=null && p_noeudDOM!=null) {
				if(noeudDOM.getOwnerDocument()!=p_noeudDOM.getOwnerDocument()) {
					p_noeudDOM=noeudDOM.getOwnerDocument().importNode(p_noeudDOM,true);
				}
				noeudOldParent.replaceChild(p_noeudDOM,noeudDOM);
			}
			
			releaseDOM();
		}
		noeudDOM=p_noeudDOM;
		
		invalide=false;
		
		occurrenceUnique=noeudDOM!=null?false:occurrenceUnique;
	}

	final Node getNodeDOM() {
		if(isVide()) {
			creerNode(TYPE_ELEMENT,nom,false);
		}
		return(noeudDOM);
	}

	/**
	 * Permet de créer un noeud W3C.
	 * @param p_typeNoeud
	 * @param p_texte : Contenu textuel du noeud créé;
	 * @param p_creerDocument : permet de spécifier que si aucun noeud parent, le créer comme document.
	 */
	private final void creerNode(int p_typeNoeud,String p_texte,boolean p_creerDocument) {
		ErrorLog.log(noeudDOM==null,CHAINES[14]);
		Node parent=null;

		// Objet parent
		{
			XmlDomWrapper parentNoeud=getParent();
			
			if(parentNoeud==null) {
				if(p_creerDocument) {
					parent=XmlUtils.newEmptyDocument();
				} else {
					WDErreurManager.leverErreur(new String[]{WDMSG.getMessage(CHAINES[4])});
				}
			} else {
				parent=parentNoeud.getElementDOM();
			}
		}
		Document document=null;

		if(!(parent instanceof Document)) {
			document=parent.getOwnerDocument();
		} else {
			document=(Document)parent;
		}
		
		ErrorLog.log(document!=null,CHAINES[11]);
		
		Node noeudDOM=null;
		
		switch(p_typeNoeud) {
			case(TYPE_ELEMENT):
				if(p_texte==null || p_texte.equals("")) {
					WDErreurManager.leverErreur(new String[]{WDMSG.getMessage(CHAINES[13])});
				}
				
				noeudDOM=document.createElement(nom);
				
				noeudDOM=XmlUtils.fixNodeForOldPlatform(noeudDOM);
				
				break;
			case(TYPE_TEXTE):
				noeudDOM=document.createTextNode(p_texte);
				break;
			case(TYPE_CDATA):
				noeudDOM=document.createCDATASection(p_texte);
				break;
			default:
					WDErreurManager.leverErreur(new String[]{WDMSG.getMessage(CHAINES[12])});
					break;
		}

		replaceNode(noeudDOM);
		
		if(!(parent instanceof Document) || !XmlUtils.isTextNode(this.noeudDOM)) {
			parent.appendChild(this.noeudDOM);
		}
	}

	public Node getElementDOM() {
		return getNodeDOM();
	}

	/**
	 * Permet de récupérer la liste des éléments portant le nom de l'élément (globalement).
	 * @return la valeur retournée.
	 */
	private final NodeList getElementsByNom() {
		NodeList retour=null;
		if(!isVide()) {
			Node noeudParent=noeudDOM.getParentNode();
			ErrorLog.log(noeudParent!=null,CHAINES[2]);
			if(noeudParent!=null) {
				short type=noeudParent.getNodeType();
				if(type==Node.ELEMENT_NODE) {
					retour=((Element)noeudParent).getElementsByTagName(nom);
				} else if(type==Node.DOCUMENT_NODE) {
					retour=((Document)noeudParent).getElementsByTagName(nom);
				}
			}
		}
		return retour;
	}

	public long getNbElementTotal() {
		long nbTotal=0;
		if(!isVide() && noeudDOM.getNodeType()==Node.ELEMENT_NODE) {
			nbTotal=XmlUtils.countChildren(noeudDOM, true);
		}				
		return nbTotal;
	}

	/**
	 * Permet d'encapsuler un noeud dans un objet ou de retourner l'objet wrapper associé.
	 * @param p_nodeDOM : Noeud DOM à encapsuler.
	 * @param p_parent : Objet parent dans le framework.
	 * @param p_creerSiNonPresent : booléen indiquant si un objet wrapper doit être créé.
	 * @return La valeur retournée.
	 */
	private final WDXMLNoeud wrapNode(Node p_nodeDOM,XmlDomWrapper p_parent,boolean p_creerSiNonPresent) {
		WDXMLNoeud retour=null;
		Object userData=p_nodeDOM.getUserData(CLE_NOEUD);
		if(userData!=null) {
			retour=(WDXMLNoeud)userData;
		} else if(p_creerSiNonPresent) {
			retour=new WDXMLNoeud(XmlUtils.getNodeLabel(p_nodeDOM,false),p_parent,p_nodeDOM);
		}
		return retour;
	}
	
	/**
	 * Permet d'encapsuler un attribut dans un objet ou de retourner l'objet wrapper associé.
	 * @param p_nodeDOM : Attribut DOM à encapsuler.
	 * @param p_creerSiNonPresent : booléen indiquant si un objet wrapper doit être créé.
	 * @return La valeur retournée.
	 */
	final WDXMLAttribut wrapAttribut(Attr p_nodeDOM,boolean p_creerSiNonPresent) {
		WDXMLAttribut retour=null;
		Object userData=p_nodeDOM.getUserData(CHAINES[1]);
		if(userData!=null) {
			retour=(WDXMLAttribut)userData;
		} else if(p_creerSiNonPresent) {
			retour=new WDXMLAttribut(XmlUtils.getNodeLabel(p_nodeDOM,false),this,p_nodeDOM);
		}
		return retour;
	}
	
	public final XmlDomWrapper getParent() {
		return(parentNoeud);
	}

	/**
	 * Permet de récupérer le premier document parmi les parents.
	 */
	private final WDXMLDocument getDocumentParent() {
		XmlDomWrapper wdParent=getParent();

		while(wdParent!=null && (wdParent instanceof WDXMLDocument==false)) {
			wdParent=wdParent.getParent();
		}
		return((WDXMLDocument)wdParent);
	}

	/**
	 * Permet de supprimer le lien avec le noeud DOM et le document parent. 
	 */
	private void invalider() {
		invalide=true;
		
		nom="";
		parentNoeud=null;		
		
		releaseDOM();
	}

	public final WDObjet getElementByIndice(long p_indice) {
		WDXMLNoeud retour=null;
		if(!isVide()) {
			if(noeudDOM.getNodeType()==Node.ELEMENT_NODE) {
				Node item=XmlUtils.getChildAt(noeudDOM,(int) p_indice,true);
				if(item!=null) {
					retour=wrapNode(item,this,true);
				}
			}
			if(retour==null) {
				WDErreurManager.leverErreur(new String[]{WDMSG.getMessageFormate(CHAINES[7],String.valueOf(p_indice+1))});
			}
		} else {
			WDErreurManager.leverErreur(new String[]{WDMSG.getMessage(CHAINES[4])});
		}
		return(retour);
	}

	public final WDObjet getElementByName(String p_nom) {
		if(!isVide()) {
			if(noeudDOM.getNodeType()==Node.ELEMENT_NODE) {
				NodeList childrens=((Element) noeudDOM).getElementsByTagName(p_nom);
	
				if(childrens!=null && childrens.getLength()>0) {
					return(wrapNode(childrens.item(0),this,true));
				}
			} else {
				WDErreurManager.leverErreur(new String[]{WDMSG.getMessage(CHAINES[4])});
			}
		}
		WDXMLNoeud wdNoeud=new WDXMLNoeud(p_nom,this,true);
		return wdNoeud;
	}

	private WDXMLAttribut getAttributByNom(String p_nom) {
		if(!isVide()) {
			if(noeudDOM.getNodeType()==Node.ELEMENT_NODE) {
				Attr attr=((Element) noeudDOM).getAttributeNode(p_nom);
				
				if(attr!=null) {
					return(wrapAttribut(attr,true));
				}
			} else {
				WDErreurManager.leverErreur(new String[]{WDMSG.getMessageFormate(CHAINES[0],p_nom)});
			}
		}
		return(new WDXMLAttribut(p_nom,this,true));
	}

	public WDXMLNamespace getNamespaceByName(String p_prefix) throws XmlException {
		WDXMLNamespace entite=null;
		if(!isVide()) {
			String uri=noeudDOM.lookupNamespaceURI(p_prefix);
			if(uri!=null) {
				entite=new WDXMLNamespace(p_prefix,uri);
			} else {
				WDErreurManager.leverErreur(new String[]{WDMSG.getMessage(CHAINES[16])});
				entite=new WDXMLNamespace();
			}
		} else {
			entite=new WDXMLNamespace();
		}
		return (entite);
	}
	
	public WDXMLNamespace getNamespaceByURI(String p_uri) throws XmlException {
		WDXMLNamespace entite=null;
		if(!isVide()) {
			String prefix=noeudDOM.lookupPrefix(p_uri);
			if(prefix!=null) {
				entite=new WDXMLNamespace(prefix,p_uri);
			} else {
				WDErreurManager.leverErreur(new String[]{WDMSG.getMessage(CHAINES[16])});
				entite=new WDXMLNamespace();
			}
		} else {
			entite=new WDXMLNamespace();
		}
		return (entite);
	}

	public WDObjet getElement(String p_nom) {
		return(getElementByName(p_nom));
	}

	public WDObjet getMembre(String p_nom) {
		return(getAttributByNom(p_nom));
	}

	public WDObjet get(int p_index) {
		return(getNoeudParIndex(p_index-1));
	}

	public WDObjet get(WDObjet p_index) {
		if(p_index.isNumerique()) {
			return get(p_index.getInt());
		}
		String nom=p_index.getString();
		return(get(nom));
	}

	/**
	 * Permet de récupérer l'élément positionné à l'indice indiqué.
	 * Le noeud peut être créé si besoin (si valeure += nbNoeuds). 
	 * @param p_index : Indice (positif)
	 * @return L'objet wrapper associé.
	 */
	private final WDXMLNoeud getNoeudParIndex(int p_index) {
		if(p_index<0) {
			WDErreurManager.leverErreur(new String[]{WDMSG.getMessage(CHAINES[6])});
		}

		if(!isVide()) {
			NodeList children=getElementsByNom();
			
			if(children!=null) {
				if(p_index>=0 && p_index<children.getLength()) {
					return wrapNode(children.item(p_index),getParent(),true);
				} else if(occurrenceUnique) {
					WDErreurManager.leverErreur(new String[]{WDMSG.getMessageFormate(CHAINES[7],String.valueOf(p_index+1))});
				} else {
					if(p_index==children.getLength()) {
						return new WDXMLNoeud(nom,parentNoeud,true);
					} else {
						WDErreurManager.leverErreur(new String[]{WDMSG.getMessageFormate(CHAINES[5],String.valueOf(p_index+1),String.valueOf(children.getLength()))});
					}
				}
			} else {
				WDErreurManager.leverErreur(new String[]{WDMSG.getMessage(CHAINES[4])});
			}
		} else {
			if(p_index==0) {
				return this;
			}
			WDErreurManager.leverErreur(new String[]{WDMSG.getMessage(CHAINES[4])});
		}
		ErrorLog.logMessage(CHAINES[3]);
		return (null);
	}	

	public EWDPropriete[] getTabProprieteDINO() {
		return TAB_PROP_XML_NOEUD;
	}

	public WDObjet getProp(EWDPropriete p_cle) {
		switch(p_cle) {
			case PROP_EXISTE :
				return(isModifiable());
			case PROP_NAMESPACE :
				return getNamespaceCourant();
			case PROP_NAMESPACEDECLARE:
				return getEntitesObjet();
			case PROP_SOURCEXML :
				return (getTexteXml());
			case PROP_NOEUDFILS:
				return (getAttributsObjet());
			case PROP_ATTRIBUT:
				return getAttributsMap();
			default: 
				return(super.getProp(p_cle));
		}
	}

	/**
	 * Permet de récupérer le nom du noeud.
	 * @return La valeur retournée.
	 */
	public WDChaine getNom() {
		return new WDChaine(!isVide()?XmlUtils.getNodeLabel(noeudDOM,false):nom);
	}

	/**
	 * Permet d'indiquer le nom du noeud.
	 * @param p_nouveauNom
	 */
	public void setNom(String p_nouveauNom) {
		String nouveauNom=null;
		// Nom vide : le nom courant est conservé
		if(p_nouveauNom==null || p_nouveauNom.equals("")) {
			p_nouveauNom=nom;
		}
		nouveauNom=XmlUtils.toXmlName(p_nouveauNom);
		
		nom=nouveauNom;
		
		if(isVide()) {
			creerNode(TYPE_ELEMENT,nom,true);
		} else {
			if(noeudDOM.getParentNode()==null && XmlUtils.isTextNode(noeudDOM)) {
				Node oldNode=noeudDOM;
				this.noeudDOM=null;
				creerNode(TYPE_ELEMENT,nom,true);
				Node newNode=noeudDOM.getOwnerDocument().importNode(oldNode,true);
				noeudDOM.appendChild(newNode);
			} else {
				this.noeudDOM=noeudDOM.getOwnerDocument().renameNode(noeudDOM,"",nom);
			}
		}
	}
	
	/**
	 * Permet de savoir si le noeud est modifiable.
	 */
	private WDBooleen isModifiable() {
		return(new WDBooleen(!occurrenceUnique && !invalide));
	}

	/**
	 * Permet de spécifier la quantité d'éléments differents portant le même nom au même niveau.
	 * @return La valeur retournée.
	 */
	public WDEntier getOccurrence() {
		int nbOccurrence=0;
		if(!isVide() && !occurrenceUnique) {
			// Objet de type Element?
			if(noeudDOM.getNodeType()==Node.ELEMENT_NODE) { 
				NodeList nodes=getElementsByNom();
				if(nodes!=null) {
					nbOccurrence=nodes.getLength();
				} else {
					// Ne doit pas arriver (ou alors, noeud déjà supprimé?)
					ErrorLog.logMessage(CHAINES[17]);
					WDErreurManager.leverErreur(new String[]{WDMSG.getMessage(CHAINES[4])});
				}
			} else {
				nbOccurrence=1;
			}
		}
		return(new WDEntier(nbOccurrence));
	}

	/**
	 * Permet de récupérer la représentation XML du noeud incluant sous éléments et attributs.
	 * @return la valeur retournée.
	 */
	private WDChaine getTexteXml() {
		String texte="";
		try {
			if(!isVide() && !occurrenceUnique) {
				String charset=CHAINES[10];
				WDXMLDocument xmlDoc=getDocumentParent();
				if(xmlDoc!=null) {
					charset=xmlDoc.getEncoding();
				}				
				
				try {
					texte=XmlSerializer.serialize(noeudDOM.getOwnerDocument(),noeudDOM,false,charset);
				} catch (Exception e) {
					ErrorLog.logException(CHAINES[9],e);
				}
			}
		} catch (Exception e) {
			throw e;
		}
		return new WDChaine(texte);
	}

	/**
	 * Permet de remplacer le contenu textuel du noeud.
	 * @param p_texte
	 */
	public void setTexte(String p_texte) {
		if(isVide()) {
			if(nom==null || nom.equals("")) {
				creerNode(TYPE_TEXTE,p_texte,true);
				return;
			} else { 
				setNom(nom);
			}
		}
		
		XmlUtils.removeTextNodes(noeudDOM);

		if(!p_texte.equals("")) {
			noeudDOM.appendChild(noeudDOM.getOwnerDocument().createTextNode(p_texte));
		}
	}

	public WDObjet getTexte() {
		String texte="";
		if(!isVide()) {
			texte=XmlUtils.getTextContent(noeudDOM, true);
		}
		return(new WDChaine(texte));
	}

	/**
	 * Permet de spécifier le type du noeud (élément, texte, cdata, balise...) seulement s'il n'existe pas.
	 * @param p_nouveauType
	 */
	public void setType(int p_nouveauType) {
		if(!isVide()) {
			WDErreurManager.leverErreur(new String[]{WDMSG.getMessage(CHAINES[18])});
		}
		
		creerNode(p_nouveauType,"",true);
	}

	public WDEntier getType() {
		int retour=-1;
		if(!isVide()) {
			switch(noeudDOM.getNodeType()) {
				case(Node.ELEMENT_NODE) :
					retour=TYPE_ELEMENT;
					break;
				case(Node.TEXT_NODE):
					retour=TYPE_TEXTE;
					break;
				case(Node.CDATA_SECTION_NODE):
					retour=TYPE_CDATA;
					break;
			}
		}
		return(new WDEntier(retour));
	}

	/**
	 * Permet d'affecter une propriété sur l'objet ayant la clé indiquée.
	 * @param p_cle : Clé indiquant quelle est la valeur à modifier.
	 * @param p_valeur : Nouvelle valeur.
	 */
	public void setProp(EWDPropriete p_cle, WDObjet p_valeur) {
		switch(p_cle) {
			case PROP_EXISTE:
			case PROP_NOEUDFILS :
			case PROP_ATTRIBUT :
			case PROP_SOURCEXML :
			case PROP_NAMESPACEDECLARE:
				WDErreurManager.leverErreurMessage(WDMSG.getMessageFormate(CHAINES[19],p_cle.getNom()));
				break;
			case PROP_NAMESPACE:
				setNamespace(p_valeur);
				break;
			default :
				super.setProp(p_cle,p_valeur);
				break;
		}
	}
	/**
	 * Permet de positionner l'enttité/URI comme entité courante de ce noeud, la balise (ou la racine si aucune balise) sera forcément créée .
	 * @param p_entite : nouveau namespace.
	 */
	private final void setNamespace(WDObjet p_entite) {
		p_entite=p_entite.getValeur();
		
		if(p_entite instanceof WDXMLNamespace) {
			if(isVide()) {
				creerNode(TYPE_ELEMENT,nom,true);
			}
			WDXMLNamespace entite=(WDXMLNamespace)p_entite;
			
			// je défini le préfixe recherché sur la balise 
			String nomEntite=entite.getNameString();
			
			if(!nomEntite.equals("")) {
				String uri=noeudDOM.lookupNamespaceURI(nomEntite);
				if(uri!=null && uri.equalsIgnoreCase(entite.getUriString())) {
					noeudDOM.setPrefix(nomEntite);
				} else {
					WDErreurManager.leverErreur(new String[]{WDMSG.getMessage(CHAINES[25])});
				}
			}
		} else {
			WDErreurManager.leverErreur(new String[]{WDMSG.getMessageFormate(CHAINES[24],p_entite.getNomType(),getNomType())});
		}
	}

	/**
	 * Permet de récupérer le namespace du noeud.
	 * @return Espace de nom du noeud (vide si le noeud n'existe pas, ou aucun namespace assigné).
	 */
	private WDObjet getNamespaceCourant() {
		String prefix="";
		String uri="";
		
		if(!isVide()) {
			prefix=noeudDOM.getPrefix();
			uri   =noeudDOM.getNamespaceURI();
		}
		
		return(new WDXMLNamespace(prefix,uri));
	}

	/**
	 * Permet d'accéder aux noeuds fils via un objet dynamique.
	 */
	WDObjet getAttributsObjet() {
		if(isVide()) {
			WDErreurManager.leverErreur(new String[]{WDMSG.getMessage(CHAINES[4])});
		}
		return new WDXMLNoeudProxy(this);
	}
	
	
	/**
	 * Permet de récupérer les attributs de ce noeud Dom dans un objet map.
	 * @return La map des attributs du noeud.
	 */
	private WDObjet getAttributsMap() {
		if(isVide()) {
			WDErreurManager.leverErreur(new String[]{WDMSG.getMessage(CHAINES[4])});		
		}

		XmlAttributeCollection wdAttributMap=(XmlAttributeCollection)noeudDOM.getUserData(CLE_OBJET);
		
		if(wdAttributMap==null) {		
			wdAttributMap = new XmlAttributeCollection(this, noeudDOM);
			noeudDOM.setUserData(CLE_OBJET,wdAttributMap,this);				
		}
		
		return (wdAttributMap);
	}
	
	
	/**
	 * Permet de récupérer l'entité d'un noeud DOM dans un objet dynamique.
	 * S'il n'existe pas encore, l'objet est créé et associé au noeud.
	 * @return La valeur retournée.
	 */
	private WDObjet getEntitesObjet() {
		if(isVide()) {
			creerNode(TYPE_ELEMENT,nom,true);
		}

		XmlNamespaceCollection wdMap=(XmlNamespaceCollection)noeudDOM.getUserData(CLE_ENTITE);
		
		if(wdMap==null) {
			wdMap = new XmlNamespaceCollection(this, noeudDOM);
			noeudDOM.setUserData(CLE_ENTITE,wdMap,this);				
		}
		
		return (wdMap);
	}

	public void handle(short operation, String p_cle, Object arg2,Node p_noeudSrc, Node p_noeudDst) {
		switch(operation) {
			case UserDataHandler.NODE_IMPORTED:
				break;
			case UserDataHandler.NODE_RENAMED:
				// Nouveau nom.
				if(p_cle.equals(CLE_NOEUD)) {
					
					if(arg2!=null && arg2 instanceof WDXMLNoeud) {
						((WDXMLNoeud) arg2).nom=XmlUtils.getNodeLabel(p_noeudDst!=null?p_noeudDst:p_noeudSrc,false);
					}
				}
				break;
			case UserDataHandler.NODE_CLONED:
				break;
			case UserDataHandler.NODE_DELETED:
				if(p_cle.equals(CLE_NOEUD)) {
					if(arg2!=null && arg2 instanceof WDXMLNoeud) {
						((WDXMLNoeud) arg2).invalider();
					}
				}
				break;
			default:
		}
	}

	/**
	 * Permet d'ajouter un élément à l'objet.
	 * @param p_element : Elément à encapsuler et à ajouter.
	 * @return 0
	 */
	public int ajouterElement(WDObjet p_element) {
		insererElement(p_element,new WDEntier(getNbElementTotal()+1));
		return (0);
	}

	/**
	 * Permet d'insérer un élément à l'objet.
	 * @param p_element : Elément à encapsuler et à ajouter.
	 * @param p_position : Position d'insertion.
	 */
	public void insererElement(WDObjet p_element, WDObjet p_position) {
		WDXMLNoeud element=(WDXMLNoeud) p_element.checkType(WDXMLNoeud.class);
		
		if(element!=null) {
			Node nodeDOM = getNodeDOM();
		
			if(nodeDOM.getNodeType()!=Node.ELEMENT_NODE) {
				WDErreurManager.leverErreur(new String[]{WDMSG.getMessage(CHAINES[22])});
			}
			
			int position=p_position.getInt()-1;
			long nbTotalElements=getNbElementTotal();
			
			if(position<0 && position>nbTotalElements) {
				WDErreurManager.leverErreur(new String[]{WDMSG.getMessageFormate(CHAINES[7],String.valueOf(position+1))});
			}
			
			WDXMLNoeud clone=(WDXMLNoeud) element.cloneInDocument(nodeDOM.getOwnerDocument());

			if(position==nbTotalElements) {
				// ajout
				 nodeDOM.appendChild(clone.getNodeDOM());
			} else {
				// insertion
				Node childInsertion=XmlUtils.getChildAt(nodeDOM,position,true);
				ErrorLog.log(childInsertion!=null,CHAINES[23]);
				nodeDOM.insertBefore(clone.getNodeDOM(),childInsertion);
			}
			clone.parentNoeud=this;
		} else {
			WDErreurManager.leverErreur(new String[]{WDMSG.getMessageFormate(CHAINES[8],p_element.getNomType())});
		}		
	}

	/**
	 * Permet de supprimer l'élément à la position intiquée.
	 * @param p_position : indice
	 */
	public void supprimerElement(WDObjet p_position) {
		int position=p_position.getInt()-1;
		Node nodeDOM=getNodeDOM();
		Node currentElement=XmlUtils.getChildAt(nodeDOM,position,true);
		
		if(currentElement==null) {
			WDErreurManager.leverErreur(new String[]{WDMSG.getMessageFormate(CHAINES[7],String.valueOf(position+1))});
		}

		removeChildren(currentElement);

		WDXMLNoeud noeud=wrapNode(nodeDOM.removeChild(currentElement),this,false);
		if(noeud!=null) {
			noeud.invalider();
		}
	}

	/**
	 * Permet de supprimer les attributs et fils du noeud passé en paramètre.
	 * @param p_element Noeud à vider de sa substance.
	 */
	private final void removeChildren(Node p_element) {
		removeAttributes(p_element);
		
		Node currentElement=p_element.getFirstChild();
		
		while(currentElement!=null) {
			if(currentElement.getNodeType()==Node.ELEMENT_NODE) {
				removeChildren((Element)currentElement);
			}
			WDXMLNoeud noeud = wrapNode(p_element.removeChild(currentElement),this,false);
			if(noeud!=null) {
				noeud.invalider();
			}
			currentElement=p_element.getFirstChild();
		}		
	}
	
	/**
	 * Permet de supprimer les attributs du noeud demandé.
	 * @param p_element : noeud dont on doit supprimer les attributs.
	 */
	private void removeAttributes(Node p_element) {
		if(p_element.getNodeType()==Node.ELEMENT_NODE) { 
			NamedNodeMap attributs = p_element.getAttributes();
			int nbAttributs = attributs.getLength() ;
			for(int i = nbAttributs - 1; i >= 0; i--) {
				Attr attribute = (Attr)attributs.item(i) ;
				if(attribute != null) {
					WDXMLAttribut attr = wrapAttribut(((Element)p_element).removeAttributeNode(attribute),false);
					if(attr!=null) {
						attr.invalider();
					}
				}
			}
		}				
	}

	/**
	 * Permet de supprimer tous les éléments.
	 */
	public void supprimerTout() {
		if(!isVide()) {
			removeChildren(noeudDOM);
		}
	}

	/**
	 * Permet de trier les éléments.
	 */
	public void trier(int i, WDObjet p_sensTri) {
		{
			WDErreurManager.leverErreur(new String[]{WDMSG.getMessageFormate(CHAINES[8],getNomType())});
		}
	}

	/**
	 * Permet de chercher un élément.
	 * @param modeCompRegExp : mode de comparaison.
	 * @param p_objets : tableau constitué des paramètres.
	 */
	public int chercher(int modeCompRegExp, WDObjet[] p_objets) {
		{
			WDErreurManager.leverErreur(new String[]{WDMSG.getMessageFormate(CHAINES[8],getNomType())});
		}
		return 0;
	}

	/**
	 * Permet de créer un parcours dans l'objet.
	 */
	public IWDParcours creerParcours(WDObjet p_parcours,WDObjet p_typeParcours,WDObjet p_typeObjet,
										WDObjet p_filtre,boolean p_recursif, boolean p_modifiable) {
		if(p_parcours instanceof WDXMLAttribut) {
			return((XmlAttributeCollection)getAttributsMap()).creerParcours(p_parcours,p_typeParcours,p_typeObjet,p_filtre,p_recursif,p_modifiable);
		}
		
		return new XMLNodeIterator(this,p_parcours,p_typeParcours,p_typeObjet,p_filtre,p_recursif,p_modifiable);
	}

	/**
	 * Permet de créer la variables représentant les éléments de ce conteneur.
	 * @return la valeur retournée.
	 */
	public WDObjet creerVariableParcours() {
		return new WDXMLNoeud();
	}

//-----Fonctions de décodage------
	
	private static final String[] CHAINES=new String[]{
		decodeString(xorChars("")),
		decodeString(xorChars("")),
		decodeString(xorChars("")),
		decodeString(xorChars("")),
		decodeString(xorChars("")),
		decodeString(xorChars("")),
		decodeString(xorChars("")),
		decodeString(xorChars("")),
		decodeString(xorChars("")),
		decodeString(xorChars("")),
		decodeString(xorChars("")),
		decodeString(xorChars("")),
		decodeString(xorChars("")),
		decodeString(xorChars("")),
		decodeString(xorChars("")),
		decodeString(xorChars("")),
		decodeString(xorChars("")),
		decodeString(xorChars("")),
		decodeString(xorChars("")),
		decodeString(xorChars("")),
		decodeString(xorChars("")),
		decodeString(xorChars("")),
		decodeString(xorChars("")),
		decodeString(xorChars("")),
		decodeString(xorChars("")),
		decodeString(xorChars(""))
	};

	// Décodage des chaînes : XOR selon la position du caractère
	private static char[] xorChars(String s) {
		char[] c = s.toCharArray();
		if(c.length < 2) {
			c[0] ^= 126;
		}
		return c;
	}
	private static String decodeString(final char[] p_chars) {
		for(int i=0, l=p_chars.length; i < l;i++) {
			final char[] c=p_chars;
			final int idx=i;
			int cle;
			switch(i % 5) {
				case 0:
					cle=3;
					break;
				case 1:
					cle=25;
					break;
				case 2:
					cle=114;
					break;
				default:
					cle=126;
					break;
			}
			c[idx]= (char) (c[idx] ^ cle);
		}
		return new String(p_chars).intern();
	}	
	
}

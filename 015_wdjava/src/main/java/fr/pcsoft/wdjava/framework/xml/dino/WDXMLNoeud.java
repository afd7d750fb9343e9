/*
 * Wraps a W3C DOM node as a scriptable XML node object. The DOM node is created lazily from a
 * stored name the first time it is needed, inside the parent container's DOM node. Wrapper and DOM
 * node point at each other: the wrapper holds noeudDOM, and the DOM node carries the wrapper and
 * its cached child and namespace collections as user data. Through that user data, obtenirNoeud
 * returns the same wrapper for a DOM node that already has one. Lookups that find nothing return
 * placeholder wrappers flagged estUnique, which get a real DOM node when a write such as setTexte
 * or setNom creates it. As its own UserDataHandler, the class resets a wrapper when its DOM node
 * is deleted and refreshes the stored name when it is renamed.
 */
package fr.pcsoft.wdjava.framework.xml.dino;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDValeurAffichable;
import fr.pcsoft.wdjava.framework.collection.WDElementSource;
import fr.pcsoft.wdjava.framework.debug.DebugLog;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.poo.WDObjetDINO;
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

public class WDXMLNoeud extends WDObjetDINO 
                        implements WDXMLContainer, WDElementSource, UserDataHandler
{
	/**
	 * Properties reported by getTabProprieteDINO; getProp and setProp handle some of them here and
	 * pass the rest to the superclass.
	 */
	public final static EWDPropriete[] TAB_PROP_XML_NOEUD = {
  	  			 EWDPropriete.PROP_EXISTE,
				 EWDPropriete.PROP_NAMESPACE,
   			     EWDPropriete.PROP_NOM,
				 EWDPropriete.PROP_OCCURRENCE,
				 EWDPropriete.PROP_SOURCEXML,
				 EWDPropriete.PROP_TEXTE,
				 EWDPropriete.PROP_TYPE,
				 EWDPropriete.PROP_NOEUDFILS,
				 EWDPropriete.PROP_NAMESPACEDECLARE,
				 EWDPropriete.PROP_ATTRIBUT
	};
	
  /**
   * Type codes accepted by creerNoeud and returned by getType, which translates DOM node types
   * into them; they are this class's own codes, not the DOM Node constants.
   */
  private static final int NOEUD_ELEMENT = 1;
  private static final int TYPE_TEXTE   = 8;
  private static final int TYPE_CDATA   = 4;
  
	/**
	 * User-data key under which the DOM node stores its wrapper; obtenirNoeud reads it, handle()
	 * matches it, and detacherDOM clears it.
	 */
	private static final String CLE_NOEUD = dechiffrer(chiffrer(""));
	/**
	 * User-data key caching the list built by getCollectionElements on the DOM node.
	 */
	private static final String CLE_ELEMENTS  = dechiffrer(chiffrer(""));
	/**
	 * User-data key caching the XmlNamespaceList built by getCollectionValeurs on the DOM node.
	 */
	private static final String CLE_VALEUR = dechiffrer(chiffrer(""));

  /**
   * Null until the DOM node is created or attached, and again after detacherDOM; estInvalide
   * treats null as "no node yet".
   */
  Node   	  noeudDOM = null;
  /**
   * Name used when the DOM node is created lazily, and returned by getNom while no DOM node
   * exists.
   */
  private String 			nom = "";
  /**
   * Container whose getElementDOM gives the DOM parent in creerNoeud; when null, a new Document is
   * created only if the caller allows it.
   */
  private WDXMLContainer 	parent;
  /**
   * True for placeholder wrappers returned by failed lookups: getExiste reports false,
   * getOccurrence and getSourceXML treat them as empty, and remplacerNoeudDOM clears the flag once
   * a real node is attached.
   */
  private boolean        	estUnique = false;
  /**
   * Set by reinitialiser after the DOM node was removed from the tree; from then on estInvalide
   * raises an error on each access until remplacerNoeudDOM attaches a new node.
   */
  private boolean			estModifie = false;
	
	/**
	 * With no name, no DOM node is created until a name or text is assigned.
	 */
	public WDXMLNoeud()
	{
		this(null);
	}
	
	/**
	 * The name goes through setNom; with no parent, creerNoeud makes a fresh Document and appends
	 * the element to it, so a standalone node gets its own document at once.
	 */
	public WDXMLNoeud(String _sNom)
	{
	  this(_sNom,null,false);
	}
	
  WDXMLNoeud(String _sNom, WDXMLContainer _parent, boolean isUnique)
  {
  	super();
  	parent = _parent;
  	estUnique = isUnique;
  	if(_sNom!=null)
  	{
	    // Keeps only what follows the last dot, so "a.b.client" becomes "client".
	    int idx = _sNom.lastIndexOf('.');
	    if(idx>=0)
	    	_sNom = _sNom.substring(idx+1);
  		// Placeholders only store a sanitized name so that a lookup miss creates nothing in the
  		// DOM; other nodes go through setNom, which creates the element.
  		if(estUnique)
  			nom = XmlUtils.sanitizeName(_sNom);
  		else
	      setNom(_sNom);
  	}
  }
  
  /**
   * Wraps an existing DOM node and registers itself under CLE_NOEUD, with itself as handler, so
   * later lookups reuse this wrapper and handle() is told of deletions and renames. The debug
   * check expects the node to have no wrapper yet.
   */
  WDXMLNoeud(String _name, WDXMLContainer _parent, Node _nodeDOM)
  {
  	super();
    nom 			       = _name;
  	parent = _parent;
  	noeudDOM           = _nodeDOM;
  	DebugLog.log(noeudDOM.getUserData(CLE_NOEUD)==null,chaines[0]);
  	noeudDOM.setUserData(CLE_NOEUD, 
  						 this, 
  						 this); 
  }

  @Override
  public String getNomType()
  {
    return WDMSG.getLibelle(chaines[14]);
  }
  
  public int getTypeElement()
  {
    return getTypeVar();
  }
  
  protected int getCodeVariable()
  {
    return 2003;
  }

  @Override
  public void release()
  {
    // Detaching first drops the DOM node's references to this wrapper before the name and parent
    // go.
    detacherDOM();
    nom 	= null;
    parent = null;
  }
	
  /**
   * Reads and clears the three user-data entries before dropping noeudDOM, releasing any cached
   * collections, so the DOM node keeps no reference to this wrapper or its lists.
   */
  private void detacherDOM()
  {
	if (noeudDOM != null)
    {
    	if (noeudDOM.getUserData(CLE_NOEUD)!=null)
    		noeudDOM.setUserData(CLE_NOEUD,null,null);
    
    	WDObjet elements = (WDObjet)noeudDOM.getUserData(CLE_ELEMENTS);
    	if (elements!=null)
    	{
    		elements.release();
    		noeudDOM.setUserData(CLE_ELEMENTS,null,null);
    	}
    
    	WDObjet values = (WDObjet)noeudDOM.getUserData(CLE_VALEUR);
    	if (values!=null)
    	{
    		values.release();
    		noeudDOM.setUserData(CLE_VALEUR,null,null);
    	}
    	noeudDOM 	= null;
    }
  }
	
  @Override
  public void setValeur(WDObjet _valeur)
  {
   	// From another node, copies its name and a deep clone of its DOM node, so both wrappers never
   	// share a subtree; remplacerNoeudDOM puts the clone at this node's place in the tree.
   	// Displayable values set the text instead.
   	WDXMLNoeud obj = (WDXMLNoeud) _valeur.checkType(WDXMLNoeud.class);
    if(obj!=null)
    {
      nom = obj.nom;
      // Associe un clone de la source
      remplacerNoeudDOM((obj.noeudDOM!=null) ? obj.noeudDOM.cloneNode(true) : null);
    }
    else
    if(_valeur instanceof WDValeurAffichable)
    {
      setTexte(_valeur.getString());
    }
    else
      super.setValeur(_valeur);
  }
  
  @Override
  public WDObjet getValeur()
  {
    // The value of a node is its text content.
    return getTexte();
  }
  
  protected boolean isEvaluable()
  {
    return true;
  }
  
  public void razVariable()
  {
  }
  
  public boolean isAlloue()
  {
    return true;
  }
  
  @Override
  public WDObjet getClone()
  {
 	  // Without a target document, the copy's DOM node is cloned within the source's document.
 	  return clonerAvecDocument(null);
  }
  
  /**
   * After the superclass copy, gives the copy its own deep DOM copy: importNode into _document
   * when one is given, so insererElement can insert it there; otherwise cloneNode in the source's
   * document.
   */
  WDObjet clonerAvecDocument(Document _document)
  {
  	// Clone le noeud et ses enfants
  	WDXMLNoeud e = (WDXMLNoeud) super.getClone();
  	e.noeudDOM 		 = (noeudDOM!=null)
  							  ? (_document!=null)
  							  	  ? _document.importNode(noeudDOM,true)
  							  	  : noeudDOM.cloneNode(true)
  								: null;
  	return e;
  }
  
  /**
   * Callers require a false result before touching noeudDOM. A node removed from the tree
   * (estModifie) raises an error here before the null test.
   */
  final boolean estInvalide()
  {
  	if (estModifie)
      WDErreurManager.declencherErreur(new String[]{WDMSG.getMessage(chaines[2])});
    return (noeudDOM == null);
  }
  
  /**
   * If the current node sits in a tree and a replacement is given, the replacement is imported
   * when it belongs to another document, then takes the old node's position through replaceChild.
   * The old node is then detached from this wrapper.
   */
  private final void remplacerNoeudDOM(Node _newNode)
  {
    if (noeudDOM != null)
    {
      Node parent = noeudDOM.getParentNode();
      
      // Remplace la nouvelle racine dans le DOM
      if (parent != null && _newNode!=null)
      {
      	if (noeudDOM.getOwnerDocument()!=_newNode.getOwnerDocument())
      		_newNode = noeudDOM.getOwnerDocument().importNode(_newNode,true);
        parent.replaceChild(_newNode,
        					        noeudDOM);
      }
      detacherDOM();
    }
	  noeudDOM           	= _newNode;
    estModifie            = false;
    // A placeholder stops being one once it holds a real node; clearing to null keeps the flag as
    // it was.
    estUnique             = (_newNode!=null) ? false : estUnique;
  }
  
  /**
   * Creates the element from nom on first use; no Document may be created here, so a parentless
   * node with no DOM node raises an error.
   */
  final Node getNoeudDOM()
  {
    /* Verifie la creation du noeud */
    if (estInvalide())
      creerNoeud(NOEUD_ELEMENT,nom,false);
    return noeudDOM;
  }
  
  /**
   * Builds a node of the given type in the parent's document and appends it at the end of the
   * parent. Example: getElementByName("x") on node N misses, and the placeholder's first write
   * creates element x in N's document as N's last child. For elements, the name comes from the nom
   * field; _chaine is only checked to be non-empty.
   */
  private final void creerNoeud(int _type, String _chaine, boolean bAlloue)
  {
    DebugLog.log(noeudDOM==null,WDXMLNoeud.chaines[25]);
  	Object  insererSiAbsent = null;
  	Node 	PN = null;
  	WDXMLContainer p = getParent();
  	if (p == null)
    {
	  if (bAlloue)
        PN = XmlUtils.createDocument();
      else
        WDErreurManager.declencherErreur(new String[]{WDMSG.getMessage(WDXMLNoeud.chaines[11])});   
    }
    else
      PN = p.getElementDOM();
  	
  	// Le noeud est cree dans le document de son parent
  	Document document;
  	// The parent may be a Document itself or a node inside one; either way, the new node must
  	// belong to that document.
  	if (!(PN instanceof Document))
  		document = PN.getOwnerDocument();
  	else
  		document = (Document) PN;
  	DebugLog.log(document!=null,WDXMLNoeud.chaines[22]);
  	Node node = null;
	switch (_type)
    {
      case NOEUD_ELEMENT       :
        if (_chaine == null || _chaine.equals(""))
          WDErreurManager.declencherErreur(new String[]{WDMSG.getMessage(WDXMLNoeud.chaines[24])});	
      
        node = XmlUtils.identity(document.createElement(nom));
        break;
      case TYPE_CDATA       :
        node = document.createCDATASection(_chaine);
        break;
      case TYPE_TEXTE       :
        node = document.createTextNode(_chaine);
        break;
      default               :
        WDErreurManager.declencherErreur(new String[]{WDMSG.getMessage(WDXMLNoeud.chaines[23])});
    }
    remplacerNoeudDOM(node);
  	
    // A Document cannot hold a text child, so a text node with a Document parent stays unattached;
    // any other node is appended to the parent.
    if (!(PN instanceof Document) || !XmlUtils.isTextNode(noeudDOM))
    {
      /* Ajout en fin du parent */
      PN.appendChild(noeudDOM);
    }
  }

  public Node getElementDOM()
  {
  	return getNoeudDOM();
  }
  
  /**
   * Same-named elements under this node's parent, in document order. getElementsByTagName searches
   * the parent's whole subtree, not only direct children. Returns null with no node, no parent, or
   * a parent that is neither element nor document.
   */
  private final NodeList getListeHomonymes()
  {
    if (estInvalide() == false)
    {
      Node parentNode = noeudDOM.getParentNode();
      DebugLog.log(parentNode!=null,chaines[9]);
      if (parentNode!=null)
      {
        switch(parentNode.getNodeType())
        {
          case Node.ELEMENT_NODE :
            return ((Element) parentNode).getElementsByTagName(nom);
            
          case Node.DOCUMENT_NODE :
            return ((Document) parentNode).getElementsByTagName(nom);
        }
      }
    }
    return null;
  }
  
  /**
   * Zero for a missing or non-element node; otherwise the count comes from XmlUtils.countChildren.
   */
  public long getNbElementTotal()
  {
    long nResult = 0;
    if (estInvalide() == false)
    {
      if (noeudDOM.getNodeType() == Node.ELEMENT_NODE)
        nResult = XmlUtils.countChildren(noeudDOM,true);
	}
    return nResult;
  }
  
  /**
   * Returns the wrapper already registered on the DOM node, or a new registered one when bAlloue
   * is set. Removal paths pass false so they only reset wrappers that exist.
   */
  private final WDXMLNoeud obtenirNoeud(Node _node, WDXMLContainer _parent, boolean bAlloue)
  {
  	Object es = _node.getUserData(CLE_NOEUD);
  	if (es!=null)
  		return (WDXMLNoeud) es;
  	return (bAlloue) ? new WDXMLNoeud(XmlUtils.getNodeName(_node,false),
  									  _parent,
  									  _node) : null;
  }
  
  /**
   * Same lookup for attributes, keyed by the attribute wrapper's own user-data key.
   */
  final WDXMLAttribut obtenirAttribut(Attr _attribut, boolean bAlloue)
  {
  	Object es = _attribut.getUserData(chaines[21]);
  	if (es!=null)
  		return (WDXMLAttribut) es;
  	return (bAlloue) ? new WDXMLAttribut(XmlUtils.getNodeName(_attribut,false),
  									  this,
  									  _attribut) : null;
  }
  
  public final WDXMLContainer getParent()
  {
  	return parent;
  }
  
  /**
   * Walks up the container chain to the nearest WDXMLDocument; getSourceXML takes its encoding
   * from there.
   */
  private final WDXMLDocument getDocumentParent()
  {
  	WDXMLContainer p = getParent();
  	while(p!=null)
  	{
  		if (p instanceof WDXMLDocument)
  			return (WDXMLDocument) p;
  		p = p.getParent();
  	}
  	return null;
  }
  
  /**
   * Runs when the DOM node is deleted: marks the wrapper so later use raises an error, then clears
   * the name, the parent and the DOM links.
   */
  private void reinitialiser()
  {
    estModifie = true;
    nom        = "";
    parent     = null;
  	detacherDOM();
  }
  
  /**
   * _indice is zero-based and passed straight to getChildAt; error messages show it one-based.
   */
  public final WDObjet getElementByIndice(long _indice) 
  {
	if (estInvalide() == false)
	{
      if (noeudDOM.getNodeType()==Node.ELEMENT_NODE)
      {
        /* Retourne l'occurrence indiquee */
        Node n = XmlUtils.getChildAt(noeudDOM,(int) _indice,true);
        if(n != null)
          return obtenirNoeud(n,this,true);
      }
      WDErreurManager.declencherErreur(new String[]{WDMSG.getMessage(chaines[7], String.valueOf(_indice+1))});
    }
    else
      WDErreurManager.declencherErreur(new String[]{WDMSG.getMessage(chaines[11])});
    return null;
  }
  
  /**
   * Returns the first matching element anywhere under this node. When none matches, or no node
   * exists yet, it returns a placeholder child of this node, created in the DOM on its first
   * write. A non-element node raises an error.
   */
  public final WDObjet getElementByName(String _sNom) 
  {
	if (estInvalide() == false)
	{
      if(noeudDOM.getNodeType()==Node.ELEMENT_NODE)
      {
        NodeList nodes = ((Element) noeudDOM).getElementsByTagName(_sNom);
        if (nodes!=null && nodes.getLength()>0)
        	return obtenirNoeud(nodes.item(0),this,true);
		}
      else
        WDErreurManager.declencherErreur(new String[]{WDMSG.getMessage(chaines[11])});
	}
  	return new WDXMLNoeud(_sNom,this,true);
  }
  
  /**
   * Same pattern for attributes: an existing attribute is wrapped, and a missing one yields a
   * placeholder attribute on this node.
   */
  private WDXMLAttribut getAttributParNom(String _sNom)
  {
 	  if (estInvalide() == false) 
 	  {
      if(noeudDOM.getNodeType()==Node.ELEMENT_NODE)
      {
        Attr attribut  = ((Element) noeudDOM).getAttributeNode(_sNom);
        if(attribut != null)
          return obtenirAttribut(attribut,true);
      }
      else
        WDErreurManager.declencherErreur(new String[]{WDMSG.getMessage(chaines[1], _sNom)});
    }
 	 return new WDXMLAttribut(_sNom,this,true);
  }
  
  /**
   * Resolves the prefix in this node's scope. An unknown prefix raises an error, then falls
   * through to an empty namespace, which is also the result when no node exists.
   */
  public WDXMLNamespace getNamespaceByName(String _nom) throws XmlException
  {
	  if (estInvalide() == false) 
	  {
      String    uri = noeudDOM.lookupNamespaceURI(_nom);
      try
      {
	      if (uri!=null)
	      	return new WDXMLNamespace(_nom,uri);	  
      }
      catch(XmlException e)
      {
      	throw e;
      }
      WDErreurManager.declencherErreur(new String[]{WDMSG.getMessage(chaines[10])});
	  }
	  return new WDXMLNamespace();
  }
  
  /**
   * Reverse lookup: finds the prefix bound to the URI in this node's scope, with the same error
   * and empty-result behaviour.
   */
  public WDXMLNamespace getNamespaceByURI(String _uri) throws XmlException
  {
  	if (estInvalide() == false) 
  	{
  	  String    nom = noeudDOM.lookupPrefix(_uri);
      try
      {
	  	if (nom!=null)
  	      return new WDXMLNamespace(nom,_uri);	  
      }
      catch(XmlException e)
      {
      	throw e;
      }
	    WDErreurManager.declencherErreur(new String[]{WDMSG.getMessage(chaines[10])});
	  }
  	return new WDXMLNamespace();
  }
  
  public WDObjet getElement(String _nom)
  {
  	return getElementByName(_nom);
  }
  
  /**
   * Member access on a node reads an attribute.
   */
  public WDObjet getMembre(String _nom)
  {
  	return getAttributParNom(_nom);
  }
  
  /**
   * Script indices are one-based, so get(2) asks for homonym index 1, the second same-named
   * element.
   */
  public WDObjet get(int _nIdx)
  {
   	return getHomonymeParIndice( --_nIdx);
  }
  
  public WDObjet get(WDObjet _indice)
  {
    if (_indice.isNumerique())
    	return get(_indice.getInt());
    return get(_indice.getString());
  }
  
  /**
   * Picks the n-th same-named element under the parent. Example with three <item> siblings: index
   * 3 equals the count and returns a placeholder for a fourth occurrence, while index 5 raises an
   * error citing 6 and 3. A placeholder itself never extends the list. A node with no DOM node
   * answers index 0 with itself.
   */
  private final WDXMLNoeud getHomonymeParIndice(int _nIdx)
  {
    if (_nIdx < 0)
      WDErreurManager.declencherErreur(new String[]{WDMSG.getMessage(chaines[18])});
    
    if (estInvalide() == false)
    {
      /* Recupere la liste des noeuds homonymes */
      NodeList list = getListeHomonymes();
      
      if (list != null)
      {
        if (_nIdx >= 0 && _nIdx < list.getLength())
        {
          /* Occurrence trouvee */
          return obtenirNoeud(list.item(_nIdx),getParent(),true);
        }
        else
        {
          /* Erreur : occurrence inexistante */
          if (estUnique)
            WDErreurManager.declencherErreur(new String[]{WDMSG.getMessage(chaines[7], String.valueOf(_nIdx + 1))});
          else
            /* Cree une nouvelle occurrence */
            if (_nIdx == list.getLength())
			  return new WDXMLNoeud(nom,parent,true);
          else
            WDErreurManager.declencherErreur(new String[]{WDMSG.getMessage(chaines[16], 
            		           String.valueOf(_nIdx + 1), 
            		           String.valueOf(list.getLength()))});
        }
      }
      else
        WDErreurManager.declencherErreur(new String[]{WDMSG.getMessage(chaines[11])});
    }
    else
    {
    	if (_nIdx == 0)
    		return this;
    	WDErreurManager.declencherErreur(new String[]{WDMSG.getMessage(chaines[11])});
    }
    
    /* Normalement, impossible */
    DebugLog.log(chaines[17]);
    return null;
  }

  public EWDPropriete[] getTabProprieteDINO()
  {
  	return TAB_PROP_XML_NOEUD;
  }

  @Override
  public WDObjet getProp(EWDPropriete _eProp)
  {
  	// Properties not listed here are handled by the superclass.
  	switch(_eProp)
    {
      case PROP_NOEUDFILS       :
        return getCollectionElements();
      case PROP_EXISTE          :
        return getExiste();
      case PROP_NAMESPACEDECLARE    :
        return getNamespaceDeclare();
      case PROP_NAMESPACE       :
        return getCollectionValeurs();
      case PROP_ATTRIBUT        :
        return getCollectionAttributs();
      case PROP_SOURCEXML:
        return getSourceXML();
	  default :
          return super.getProp(_eProp);
    }
  }

  @Override
  public void setProp(EWDPropriete _eProp, 
                      WDObjet      _value)
  {
    // Only the declared namespace can be assigned; the listed properties are read-only and raise
    // an error.
    switch(_eProp)
    {
      case PROP_NAMESPACEDECLARE    :
        affecterNamespace(_value);
        break;
      case PROP_NOEUDFILS       :
      case PROP_EXISTE          :
      case PROP_NAMESPACE       :
      case PROP_ATTRIBUT        :
      case PROP_SOURCEXML:
      	WDErreurManager.declencherErreur(WDMSG.getMessage(chaines[12], _eProp.getNom()));
		break;
	  default :
        super.setProp(_eProp,_value);
    }
  }
  
  /**
   * Accepts only WDXMLNamespace values and creates the node if needed. A non-empty prefix must
   * already be bound in scope to a URI equal to the given one, ignoring case, before setPrefix
   * runs; an empty prefix changes nothing.
   */
  private void affecterNamespace(WDObjet namespace)
  {
    namespace = namespace.getValeur();
    if(namespace instanceof WDXMLNamespace)
    {
      if(estInvalide() == true)
        creerNoeud(NOEUD_ELEMENT,nom,true);
      
      WDXMLNamespace ns = ((WDXMLNamespace) namespace);
      String prefixe = ns.getPrefixe();
      
      if (prefixe.equals("")==false)
      {
    	// Modification du prefixe ou reaffectation
        String uri = noeudDOM.lookupNamespaceURI(prefixe);
        if (uri != null && uri.equalsIgnoreCase(ns.getUri()))
          noeudDOM.setPrefix(prefixe);
        else
          WDErreurManager.declencherErreur(new String[]{WDMSG.getMessage(chaines[19])});
      }
      // Prefixe vide : l'espace de noms par defaut n'est pas modifie
    }
    else
    {
      WDErreurManager.declencherErreur(new String[]{WDMSG.getMessage(chaines[20], 
      		             namespace.getNomType(), 
      		             getNomType())});
    }
  }
  
  /**
   * Reads the live DOM name when a node exists, so renames are reflected; otherwise the stored
   * name.
   */
  public WDChaine getNom()
  {
  	if (estInvalide() == false)
    	return new WDChaine(XmlUtils.getNodeName(noeudDOM,false));
	return new WDChaine(nom);
  }
  
  /**
   * A null or empty name keeps the current one, re-sanitized. With no node, an element is created.
   * A parentless text node is replaced by a new element holding a copy of its text. Any other node
   * is renamed in place.
   */
  public void setNom(String _nom)
  {
  	if (_nom==null || _nom.equals(""))
  		_nom = nom;
    nom = XmlUtils.sanitizeName(_nom);
    // Cree le noeud
    if (estInvalide())
      creerNoeud(NOEUD_ELEMENT, nom, true);
    else
    {
    	// Cas d'un noeud texte sans parent
    	if (noeudDOM.getParentNode()==null && XmlUtils.isTextNode(noeudDOM))
    	{
    		// On doit le remplacer
    		Node texte = noeudDOM;
    		// Clearing the field first makes remplacerNoeudDOM simply store the new element
    		// instead of trying to replace or detach the text node, which is still needed for its
    		// content.
    		noeudDOM = null;
    		creerNoeud(NOEUD_ELEMENT, nom, true);
    		
			Node clone = noeudDOM.getOwnerDocument().importNode(texte,true);
    		noeudDOM.appendChild(clone);
    	}
    	else
	      noeudDOM = noeudDOM.getOwnerDocument().renameNode(noeudDOM,"",nom);
    }
  }
  
  private WDBooleen getExiste()
  {
    // Checks the flags directly rather than through estInvalide, so asking about a removed node
    // returns false instead of raising an error.
    return new WDBooleen(estUnique == false && estModifie == false);
  }
  
  /**
   * Counts same-named elements under the parent for an element, returns 1 for other node types,
   * and 0 for placeholders or a node not yet created.
   */
  public WDEntier getOccurrence()
  {
    int nResult = 0;
    
    if (estInvalide() == false && estUnique == false)
    {
      if (noeudDOM.getNodeType() == Node.ELEMENT_NODE)
      {
        NodeList list = getListeHomonymes();
        if (list != null)
    	  nResult = list.getLength();
        else
        {
          /* Erreur */
          DebugLog.log(chaines[13]);
          WDErreurManager.declencherErreur(new String[]{WDMSG.getMessage(chaines[11])});
        }
      }
      else
        nResult = 1;
    }
    return new WDEntier(nResult);
  }
  
  /**
   * Serializes this node with the enclosing document's encoding, or the default from chaines[3]
   * when there is none. A serialization failure is logged and yields an empty string.
   */
  private WDChaine getSourceXML()
  {
  	String result = "";
  	try
  	{
      if (estInvalide() == false && estUnique == false)
 	  {
	    String encodage = chaines[3];
	    WDXMLDocument doc = getDocumentParent();
	    if (doc != null)
	      encodage = doc.getEncoding();
	    
	    try 
	    {
	  	  result = XmlSerializer.serialize(noeudDOM.getOwnerDocument(),
	  			  		   noeudDOM,
	  			  		   false,
	  			  		   encodage);
	    }
	    catch(Exception e)
	    {
	      DebugLog.log(chaines[4],e);
	    }
      }
  	}
  	catch(Exception e)
  	{
  		throw e;
  	}
  	return new WDChaine(result);
  }
  
  public void setTexte(String _texte)
  {  	 
    // With no node and no name, a bare text node is created under the parent, and nothing more is
    // needed. With a name, setNom creates the element first.
    if (estInvalide())
    {
      if (nom==null || nom.equals(""))
      {
    	creerNoeud(TYPE_TEXTE, _texte, true);
	    return;
      }
      setNom(nom); // Recree le noeud
    }
  	
    // Existing text children are removed before the new text is added, so repeated calls replace
    // the text instead of appending to it.
    XmlUtils.removeTextNodes(noeudDOM);
    
    if (_texte.equals("")==false)	// Pas de caracteres vides en DOM
	    noeudDOM.appendChild(noeudDOM.getOwnerDocument().createTextNode(_texte));
  }
  
  public WDObjet getTexte()
  {
  	String text = "";
    if (estInvalide() == false)
    	text = XmlUtils.getNodeText(noeudDOM,true);
    return new WDChaine(text);
  }
  
  /**
   * Only allowed before the node exists; the new node is created with empty content.
   */
  public void setType(int _type)
  {
    if (estInvalide() == false)
      WDErreurManager.declencherErreur(new String[]{WDMSG.getMessage(chaines[15])});
    creerNoeud(_type,"", true);
  }
  
  @Override
  public WDEntier getType()
  {
  	// -1 when no node exists or its DOM type is not element, CDATA or text.
  	int type = -1;
  	if (estInvalide()==false)
  	{
    	switch(noeudDOM.getNodeType())
    	{
    		case Node.ELEMENT_NODE :
			  type = NOEUD_ELEMENT;
    		  break;
    		case Node.CDATA_SECTION_NODE :
    		  type = TYPE_CDATA;
    		  break;
    		case Node.TEXT_NODE :
    		  type = TYPE_TEXTE;
    		  break;
    	}
    }
    return new WDEntier(type);
  }
  
  private WDObjet getNamespaceDeclare()
  {
  	// With no node, an empty prefix and URI pair is returned instead of an error.
  	if (estInvalide())
  	{
      String prefixe = "";
      String uri     = "";
      return new WDXMLNamespace(prefixe,uri);
  	}

  	String prefixe = noeudDOM.getPrefix();
  	String uri     = noeudDOM.getNamespaceURI();
    return new WDXMLNamespace(prefixe,uri);
  }
  
  WDObjet getCollectionAttributs()
  {
    if (estInvalide())
      WDErreurManager.declencherErreur(new String[]{WDMSG.getMessage(chaines[11])});
    // A new delegate is built on each call.
    return new WDXMLNoeudDelegate(this);
  }
  
  private WDObjet getCollectionElements()
  {
    if (estInvalide())
      WDErreurManager.declencherErreur(new String[]{WDMSG.getMessage(chaines[11])});    	
    
    // Cached on the DOM node so repeated reads return the same list while that node lives;
    // detacherDOM releases it.
    XmlAttributeList list = (XmlAttributeList) noeudDOM.getUserData(CLE_ELEMENTS);
    if (list==null)
  	{
  	  list = new XmlAttributeList(this,noeudDOM);
      noeudDOM.setUserData(CLE_ELEMENTS,list,this);
  	}
    return list;
  }
  
  private WDObjet getCollectionValeurs()
  {
    // Unlike the other collections, this one creates the node when it is missing.
    if (estInvalide())
      creerNoeud(NOEUD_ELEMENT, nom, true);    	

    XmlNamespaceList list = (XmlNamespaceList) noeudDOM.getUserData(CLE_VALEUR);
    if (list==null)
  	{
  	  list = new XmlNamespaceList(this,noeudDOM);
      noeudDOM.setUserData(CLE_VALEUR,list,this);
  	}
    return list;
  }

  // UserDataHandler
  public void handle(short _operation, String _key, Object _data, Node _src, Node _dst)
  {
    // Only the wrapper stored under CLE_NOEUD reacts. Deletion resets it; a rename refreshes its
    // stored name from the destination node, or from the source when there is none. Other
    // operations are ignored.
    switch(_operation)
    {
      case UserDataHandler.NODE_DELETED :
      	if (_key.equals(CLE_NOEUD))
      		if (_data!=null && _data instanceof WDXMLNoeud)
      			((WDXMLNoeud)_data).reinitialiser();
        break;
      case UserDataHandler.NODE_RENAMED :
      	if (_key.equals(CLE_NOEUD))
      		if (_data!=null && _data instanceof WDXMLNoeud)
      			((WDXMLNoeud)_data).nom = XmlUtils.getNodeName((_dst!=null) ? _dst : _src,false);
        break;
    }
  }

  /**
   * Methode permettant d'ajouter un noeud enfant d'un noeud en XML.<br>
   * <br>
   * Le noeud est ajoute apres le dernier noeud enfant.
   * @param _objet Noeud a ajouter.
   * @return 0.
   */
  public int ajouterElement(WDObjet _objet)
  {
  	// Position total+1 makes insererElement append after the last child.
  	insererElement(_objet, new WDEntier(getNbElementTotal()+1));
    return 0;
  }

  /**
   * Methode permettant d'inserer un noeud dans une liste de noeuds enfants d'un  noeud d'un document XML.<br>
   * Attention, seuls les elements peuvent posseder des enfants.
   * @param _objet         Noeud a inserer.
   * @param _indice        Position d'insertion du noeud.
   */
  public void insererElement(WDObjet _objet, WDObjet _indice)
  {
	WDXMLNoeud obj = (WDXMLNoeud) _objet.checkType(WDXMLNoeud.class);
	if (obj != null)
    { 
      // Recupere le noeud DOM
      Node parent =  getNoeudDOM();
      if(parent.getNodeType() != Node.ELEMENT_NODE)
      { 
        WDErreurManager.declencherErreur(new String[]{WDMSG.getMessage(chaines[8])});
      }
      // Position d'insertion
      int idx = _indice.getInt() -1;
      long lTotal = getNbElementTotal();
      if (idx < 0 && idx > lTotal)
        WDErreurManager.declencherErreur(new String[]{WDMSG.getMessage(chaines[7], 
        		 		 String.valueOf(idx + 1))});

      Node    node   = null;
      
      // Clone le noeud pour eviter une liaison de parent
      WDXMLNoeud  fls    = (WDXMLNoeud) obj.clonerAvecDocument(parent.getOwnerDocument());
    
      if (idx == lTotal)
      {
    	/* Insere en dernier enfant */
        parent.appendChild(fls.getNoeudDOM());
      }
      else
      {
        /* Insere le noeud en tant que fils de l'element */      
        node = XmlUtils.getChildAt(parent,idx,true);
        
        DebugLog.log(node!=null,chaines[6]);
  
  		parent.insertBefore(fls.getNoeudDOM(),node);
      }
      // Set after insertion so the copy resolves its parent through this wrapper.
      fls.parent = this;
    }
    else  
      WDErreurManager.declencherErreur(new String[]{WDMSG.getMessage(chaines[5], _objet.getNomType())});
  }

  public void supprimerElement(WDObjet _objet)
  {
    // One-based position. The subtree is emptied before the node is removed so that wrappers of
    // descendants and attributes are reset, then the node's own wrapper is reset if one exists.
    int idx = _objet.getInt() -1;
    Node parent = getNoeudDOM();
    Node    node   = XmlUtils.getChildAt(parent,idx,true);
	  if (node == null)
        WDErreurManager.declencherErreur(new String[]{WDMSG.getMessage(chaines[7], String.valueOf(idx+1))});

    supprimerEnfants(node);

    // Supprime l'occurrence du noeud
    WDXMLNoeud obj = obtenirNoeud(parent.removeChild(node),this,false);
    if (obj!=null)
	    obj.reinitialiser();
  }
  
  /**
   * Depth-first: attributes go first, then each element child is emptied before it is removed and
   * its wrapper reset.
   */
  private final void supprimerEnfants(Node node)
  {
  	  supprimerAttributs(node);
  	  Node child;
  	  while((child = node.getFirstChild())!=null)
  	  {
  	  	// Supprime les enfants
  	  	if (child.getNodeType() == Node.ELEMENT_NODE)
  	  		supprimerEnfants((Element) child);
	    WDXMLNoeud obj = obtenirNoeud(node.removeChild(child),this,false);
	    if (obj!=null)
	  	    obj.reinitialiser();
  	  }
  }
  
  final void supprimerAttributs(Node node)
  {
  	if (node.getNodeType() == Node.ELEMENT_NODE)
  	{
  	   NamedNodeMap list = node.getAttributes();
  	   // Walks backwards because removing an attribute shrinks the live NamedNodeMap; a forward
  	   // loop would skip entries.
  	   for (int i =list.getLength()-1;i >=0;i--)
  	   {
  	   	  Attr attribut = (Attr) list.item(i);
  	   	  if (attribut!=null)
  	   	  {
    	    WDXMLAttribut obj = obtenirAttribut(((Element)node).removeAttributeNode(attribut),false);
    	   	if (obj!=null)
    	   	  obj.detacher();
  	   	  }
  	   }
  	}
  }
  
  /**
   * Also strips this node's own attributes, since supprimerEnfants starts with them.
   */
  public void supprimerTout()
  {
    if (estInvalide() == false)
    	supprimerEnfants(noeudDOM);
  }

  public void trier(int _nType, 
                    WDObjet _value)
  {
    // Sorting is not supported on a node and raises an error.
    WDErreurManager.declencherErreur(new String[]{WDMSG.getMessage(chaines[5], getNomType())});
  }
  
  public int chercher(int      _nDebut, 
                      WDObjet[] _llElement)
  {
  	// Searching is not supported on a node and raises an error.
  	WDErreurManager.declencherErreur(new String[]{WDMSG.getMessage(chaines[5], getNomType())});
  	return 0;
  }

  public IWDParcours creerParcours(WDObjet    _filtreTypage,
                                      WDObjet    _filtreContenu,
                                      WDObjet    _filtreLongueur,
                                      WDObjet    _tlbParcours,
                                      boolean     _traiterDesc,
                                      boolean     _optimise)
  {
  	// An attribute-typed loop variable hands the traversal to the cached collection; any other
  	// loop variable walks nodes with NodeTraversal.
  	if (_filtreTypage instanceof WDXMLAttribut)
  	{
  	  // Parcours des attributs delegue a la collection
  	  XmlAttributeList list = (XmlAttributeList) getCollectionElements();
      return list.creerParcours(_filtreTypage,
      							_filtreContenu,
          						_filtreLongueur,
          						_tlbParcours,
          						_traiterDesc,
          						_optimise);
  	}
  	else
      return new NodeTraversal(this, 
      						   _filtreTypage,
      						   _filtreContenu,
      						   _filtreLongueur,
      						   _tlbParcours,
      						   _traiterDesc,
      						   _optimise);    
  }
  
  public WDObjet creerVariableParcours()
  {
  	// The loop variable starts as an empty node with no name or DOM node.
  	return new WDXMLNoeud();
  }

/**
 * Strings passed to WDMSG and DebugLog by the methods above; filled once by the static block.
 */
private final static String[] chaines = new String[26];

  // Chiffrement simple des chaines par XOR
  private static char[] chiffrer(String str)
  {
  	char[] t = str.toCharArray();
  	if (t.length<2)
  		t[0]^=30;
  	return t;
  }
  
  private static String dechiffrer(char[] buf)
  {
  	// XORs each character with a constant chosen by its index modulo 5, so the key repeats every
  	// five characters, then interns the result.
  	int l = buf.length;
  	for(int i=0;i<l;i++)
  		buf[i]^=((i%5)>0) ? (((i%5)>1) ? (((i%5)>2) ? (((i%5)>3) ? 30 : 44) : 39) : 10) : 76;
  	return (new String(buf)).intern();
  }
  
  static
  {
    // Runs once at class load, before any method reads the table.
    chaines[0] = dechiffrer(chiffrer(""));
    chaines[1] = dechiffrer(chiffrer(""));
    chaines[2] = dechiffrer(chiffrer(""));
    chaines[3] = dechiffrer(chiffrer(""));
    chaines[4] = dechiffrer(chiffrer(""));
    chaines[5] = dechiffrer(chiffrer(""));
    chaines[6] = dechiffrer(chiffrer(""));
    chaines[7] = dechiffrer(chiffrer(""));
    chaines[8] = dechiffrer(chiffrer(""));
    chaines[9] = dechiffrer(chiffrer(""));
    chaines[10] = dechiffrer(chiffrer(""));
    chaines[11] = dechiffrer(chiffrer(""));
    chaines[12] = dechiffrer(chiffrer(""));
    chaines[13] = dechiffrer(chiffrer(""));    
    chaines[14] = dechiffrer(chiffrer(""));
    chaines[15] = dechiffrer(chiffrer(""));
    chaines[16] = dechiffrer(chiffrer(""));
    chaines[17] = dechiffrer(chiffrer(""));
	chaines[18] = dechiffrer(chiffrer(""));
	chaines[19] = dechiffrer(chiffrer(""));
	chaines[20] = dechiffrer(chiffrer(""));
	chaines[21] = dechiffrer(chiffrer(""));
	chaines[22] = dechiffrer(chiffrer(""));
	chaines[23] = dechiffrer(chiffrer(""));
	chaines[24] = dechiffrer(chiffrer(""));
	chaines[25] = dechiffrer(chiffrer(""));
  }

}

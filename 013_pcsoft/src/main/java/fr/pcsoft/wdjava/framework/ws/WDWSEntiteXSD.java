package fr.pcsoft.wdjava.framework.ws;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.collection.WDList;
import fr.pcsoft.wdjava.framework.debug.ErrorLog;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.poo.WDPooObjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.ws.soap.ComplexValue;
import fr.pcsoft.wdjava.framework.ws.soap.ScalarValue;
import fr.pcsoft.wdjava.framework.ws.soap.SoapProperty;
import fr.pcsoft.wdjava.framework.ws.wsdl.DocumentWSDL;
import fr.pcsoft.wdjava.framework.ws.cache.ComplexElementType;
import fr.pcsoft.wdjava.framework.ws.cache.ElementDecl;
import fr.pcsoft.wdjava.framework.ws.cache.NamedComponent;
import fr.pcsoft.wdjava.framework.ws.cache.SimpleElementType;
import fr.pcsoft.wdjava.framework.ws.cache.TypeInfo;

import java.lang.ref.SoftReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Wraps one named XSD entity from a WSDL document together with the SOAP node holding its value.
 * The public constructor finds the document and entity by name and builds a node from the entity's
 * type. getElement walks into child elements: it creates child wrappers that share this document,
 * takes their nodes from items of this complex node, and caches them by name. setValeur copies a
 * node from another wrapper of a matching type, or stores a scalar into a simple type. release
 * drops the document, entity, node and cache.
 */
public class WDWSEntiteXSD extends WDPooObjet
{
  /**
   * Property list returned by getTabProprieteDINO. Of these, setProp rejects existence, occurrence
   * and type.
   */
  public static final EWDPropriete[] TAB_PROP_XSD_ENTITE = { EWDPropriete.PROP_VALEUR, 
    EWDPropriete.PROP_EXISTE, 
    EWDPropriete.PROP_OCCURRENCE, 
    EWDPropriete.PROP_TYPE };
  /**
   * Shared by reference with every child wrapper created through getElement. setValeur only
   * accepts sources that point at the same instance.
   */
  DocumentWSDL documentWSDL = null;
  

  NamedComponent entiteXSD = null;
  /**
   * For children built by getElement, this is the item returned by the parent's findItem rather
   * than a node built by initValeur.
   */
  SoapProperty  noeudValeur = null;
  
  private boolean modifie = false;
  
  /**
   * Child wrappers keyed by element name and held through soft references, so they can be
   * reclaimed. getElement removes entries whose referent is gone.
   */
  private Map<String, SoftReference<WDWSEntiteXSD>>  cacheElements = null;
  private static final String[] ENCODED_STRINGS = { decodeString(decodeChars("")),      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")),
      decodeString(decodeChars("")) }; 
  
  /**
   * An empty first argument skips the lookup, leaving the entity null, which signals an error
   * naming the second argument. The node is then built by initValeur.
   */
  public WDWSEntiteXSD(String paramString1, String paramString2)
  {
    if (!paramString1.equals(""))
    {
      this.documentWSDL = WDWSManager.getDocumentWSDL(paramString1);
      this.entiteXSD = this.documentWSDL.getEntite((Object) paramString2);
    }
    if (this.entiteXSD == null)
      WDErreurManager.signalerErreur(new String[] { WDMSG.formaterMessage(ENCODED_STRINGS[9], paramString2) });
    initValeur();
  }
  
  /**
   * Leaves the node null. The caller must then either run initValeur or assign the node, as
   * getElement does.
   */
  protected WDWSEntiteXSD(DocumentWSDL paramDocumentWSDL, NamedComponent paramNamedComponent)
  {
    this.documentWSDL = paramDocumentWSDL;
    this.entiteXSD = paramNamedComponent;
  }
  
  @Override
  public void release()
  {
    this.documentWSDL = null;
    this.entiteXSD = null;
    if (this.noeudValeur != null)
    {
      // The node is released before the reference is dropped.
      this.noeudValeur.release();
      this.noeudValeur = null;
    }
    if (this.cacheElements != null)
    {
      this.cacheElements.clear();
      this.cacheElements = null;
    }
  }
  
  protected int getAnnee()
  {
    return 2009;
  }
  

  @Override
  public String getNomType()
  {
    return WDMSG.getMessage(ENCODED_STRINGS[0]);
  }
  
  final void setModifie(boolean paramBoolean)
  {
    this.modifie = true;
  }
  
  final boolean isModifie()
  {
    return this.modifie;
  }
  
  public void setValeur(WDObjet paramWDObjet) {
    if (this.cacheElements != null)
    {
      // Clearing the cache makes later getElement calls rebuild children against the value set
      // here.
      this.cacheElements.clear();
    }
    WDWSEntiteXSD localWDWSEntiteXSD = (WDWSEntiteXSD)paramWDObjet.checkType(WDWSEntiteXSD.class);
    
    if (localWDWSEntiteXSD != null)
    {
      // Reference comparison: wrappers from two different document instances never match and fall
      // through to the error below.
      if (localWDWSEntiteXSD.documentWSDL == this.documentWSDL)
      {
        if (localWDWSEntiteXSD.getDefinitionXSD().matches(getDefinitionXSD())) {
          this.noeudValeur.setObject(localWDWSEntiteXSD.cloneNoeud());
          return;
        }
        // Otherwise, a modified source is searched by descending through entities that have
        // exactly one child. For example, a source whose only child's type matches this type
        // copies that child item on the first pass.
        if (localWDWSEntiteXSD.isModifie()) {
          NamedComponent localNamedComponent = localWDWSEntiteXSD.getEntiteXSD();
          SoapProperty localSoapProperty = localWDWSEntiteXSD.getNoeud();
          
          // Descend through single-child wrappers until a matching type is found
          while ((localNamedComponent.getChildCount() == 1) && ((localSoapProperty instanceof ComplexValue)))
          {
            localSoapProperty = ((ComplexValue)localSoapProperty).getItem(0);
            localNamedComponent = localNamedComponent.getChild(0);
            if (localNamedComponent.getTypeInfo().matches(getDefinitionXSD()))
            {
              this.noeudValeur.setObject(localSoapProperty.copy());
              return;
            }
          }
        }
      }
      
      // Reached when the documents differ or no matching type was found.
      WDErreurManager.signalerErreur(new String[] { WDMSG.formaterMessage(ENCODED_STRINGS[5], 
        
        localWDWSEntiteXSD.getNomEntite(), 
        getNomEntite()) });
    }
    else
    {
      // A value that is not a wrapper is accepted only by simple types. A list goes to
      // appliquerValeur when this is a WDWSEntiteXSDBase; anything else is stored as the node's
      // value.
      TypeInfo localTypeInfo = getDefinitionXSD();
      
      if ((localTypeInfo.isSimple()) || ((localTypeInfo instanceof SimpleElementType)))
      {
        ErrorLog.assertTrue(this.noeudValeur instanceof ScalarValue, ENCODED_STRINGS[6]);
        
        WDList localWDList = (WDList)paramWDObjet.checkType(WDList.class);
        if ((localWDList != null) && ((this instanceof WDWSEntiteXSDBase)))
        {
          ((WDWSEntiteXSDBase)this).appliquerValeur(localWDList);
        }
        else {
          this.noeudValeur.setValue(paramWDObjet);
        }
        return;
      }
    }
    // Reached when a non-wrapper value is given to a complex type.
    WDErreurManager.signalerErreur(new String[] { WDMSG.formaterMessage(ENCODED_STRINGS[4], getNomEntite()) });
  }
  
  /**
   * Returns an empty WDChaine when there is no node or the node has no value, so callers never
   * receive null.
   */
  public WDObjet getValeur()
  {
    WDObjet localWDObjet = null;
    if (this.noeudValeur != null) {
      localWDObjet = this.noeudValeur.getValue();
    }
    if (localWDObjet != null) {
      return localWDObjet;
    }
    return new WDChaine();
  }
  

  protected boolean isEvaluable()
  {
    return true;
  }
  

  public void razVariable() {}
  

  /**
   * Must run only while the node is null (asserted). It builds the node from the entity's type via
   * toWsType.
   */
  final void initValeur()
  {
    ErrorLog.assertTrue(this.noeudValeur == null, ENCODED_STRINGS[1]);
    TypeInfo localTypeInfo = this.entiteXSD.getTypeInfo();
    this.noeudValeur = localTypeInfo.toWsType();
  }
  
  SoapProperty getNoeud()
  {
    return this.noeudValeur;
  }
  
  void setNoeud(SoapProperty paramSoapProperty)
  {
    this.noeudValeur = paramSoapProperty;
  }
  
  /**
   * Replaces the clone's node field with a copy() of this node, so the clone does not hold this
   * wrapper's node reference.
   */
  @Override
  public WDObjet getClone()
  {
    WDWSEntiteXSD localWDWSEntiteXSD = (WDWSEntiteXSD)super.getClone();
    localWDWSEntiteXSD.noeudValeur = cloneNoeud();
    return localWDWSEntiteXSD;
  }
  
  private SoapProperty cloneNoeud()
  {
    SoapProperty localSoapProperty = this.noeudValeur.copy();
    return localSoapProperty;
  }
  
  /**
   * A numeric key goes to the int overload, which in this class signals an error and returns null;
   * other keys are looked up as strings.
   */
  public WDObjet get(WDObjet paramWDObjet)
  {
    if (paramWDObjet.isNumerique()) {
      return get(paramWDObjet.getInt());
    }
    return get(paramWDObjet.getString());
  }
  
  public WDObjet get(int paramInt)
  {
    WDErreurManager.signalerErreur(new String[] { WDMSG.formaterMessage(ENCODED_STRINGS[3], getNomEntite()) });
    return null;
  }
  
  /**
   * The cache is checked first. On a miss, the child is resolved from this complex type's element
   * declarations, bound to a node and cached. An unknown name, or a type that is not complex,
   * signals an error and returns null.
   */
  public WDObjet getElement(String paramString)
  {
    WDWSEntiteXSD localWDObjet2;
    if (this.cacheElements != null)
    {
      SoftReference localSoftReference = (SoftReference)this.cacheElements.get(paramString);
      if (localSoftReference != null)
      {
        localWDObjet2 = (WDWSEntiteXSD)localSoftReference.get();
        if (localWDObjet2 != null)
          return localWDObjet2;
        this.cacheElements.remove(paramString);
      }
    }
    

    TypeInfo localTypeInfo = getDefinitionXSD();
    if ((localTypeInfo instanceof ComplexElementType))
    {
      ElementDecl localElementDecl = ((ComplexElementType)localTypeInfo).getElement(paramString);
      if (localElementDecl != null)
      {
        WDWSEntiteXSD localWDWSEntiteXSD;
        // Repeated elements (maxOccurs > 1 or unbounded) get a dedicated entity
        if (((localElementDecl.getMaxOccurs() > 1) || (localElementDecl.getMaxOccurs() == -1)) && ((this.noeudValeur instanceof ComplexValue)))
        {
          localWDWSEntiteXSD = creerEntiteEnfant(localElementDecl);
        }
        else {
          localWDWSEntiteXSD = new WDWSEntiteXSD(this.documentWSDL, localElementDecl);
        }
        if ((this.noeudValeur != null) && ((this.noeudValeur instanceof ComplexValue)))
        {
          localWDWSEntiteXSD.noeudValeur = ((ComplexValue)this.noeudValeur).findItem(paramString);
        } else {
          // When this node is not complex, a failure is reported and the child gets a fresh node
          // of its own type.
          ErrorLog.reportFailure(ENCODED_STRINGS[7]);
          localWDWSEntiteXSD.initValeur();
        }
        
        if (this.cacheElements == null)
        {
          this.cacheElements = new WeakHashMap();
        }
        this.cacheElements.put(paramString, new SoftReference(localWDWSEntiteXSD));
        return localWDWSEntiteXSD;
      }
    }
    WDErreurManager.signalerErreur(new String[] { WDMSG.formaterMessage(ENCODED_STRINGS[8], paramString) });
    
    return null;
  }
  
  public NamedComponent getEntiteXSD()
  {
    return this.entiteXSD;
  }
  
  private final String getNomEntite()
  {
    return this.entiteXSD.getTypeName();
  }
  
  final TypeInfo getDefinitionXSD()
  {
    return this.entiteXSD.getTypeInfo();
  }
  
  public EWDPropriete[] getTabProprieteDINO() {
    return TAB_PROP_XSD_ENTITE;
  }
  
  @Override
  public void setProp(EWDPropriete paramEWDPropriete, WDObjet paramWDObjet)
  {
    switch (paramEWDPropriete)
    {
    case PROP_EXISTE: case PROP_OCCURRENCE: case PROP_TYPE: 
      WDErreurManager.signalerErreurSimple(WDMSG.formaterMessage(ENCODED_STRINGS[2], paramEWDPropriete.getNom()));
      break;
    default: 
      super.setProp(paramEWDPropriete, paramWDObjet);
    }
    
  }
  
  @Override
  public WDObjet getProp(EWDPropriete paramEWDPropriete)
  {
    switch (paramEWDPropriete)
    {
    // Every instance of this class reports that it exists.
    case PROP_EXISTE: 
      return new WDBooleen(true);
    }
    return super.getProp(paramEWDPropriete);
  }
  

  /**
   * Always reports one occurrence.
   */
  public WDEntier getOccurrence()
  {
    return new WDEntier(1);
  }
  


  @Override
  public WDChaine getType()
  {
    return new WDChaine(getNomEntite());
  }
  
  /**
   * Passes this wrapper as the array's parent, and passes the element declaration twice.
   */
  private WDWSEntiteXSD creerEntiteEnfant(ElementDecl paramElementDecl)
  {
    WDWSEntiteXSDTableau localTableau = new WDWSEntiteXSDTableau(this, this.documentWSDL, paramElementDecl, paramElementDecl);
    return localTableau;
  }
  
  /**
   * A one-char array is XORed with 'B' (66) here and then with 19 at index 0 in decodeString, a
   * net XOR of 81.
   */
  private static char[] decodeChars(String paramString)
  {
    char[] arrayOfChar = paramString.toCharArray();
    if (arrayOfChar.length < 2) {
      arrayOfChar[0] = ((char)(arrayOfChar[0] ^ 'B'));
    }
    return arrayOfChar;
  }
  
  /**
   * Keys cycle 19, 92, 2, 122, 66 by index mod 5, and the result is interned.
   */
  private static String decodeString(char[] paramArrayOfChar) {
    for (int i = 0; i < paramArrayOfChar.length; i++) {
      int key;
      switch (i % 5) {
      case 0:  key = 19;  break;
      case 1:  key = 92;  break;
      case 2:  key = 2;  break;
      case 3:  key = 122;  break;
      default:  key = 66;
      }
      
      paramArrayOfChar[i] = ((char)(paramArrayOfChar[i] ^ key));
    }
    
    return new String(paramArrayOfChar).intern();
  }
}

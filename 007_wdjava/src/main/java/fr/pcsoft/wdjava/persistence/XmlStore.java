package fr.pcsoft.wdjava.persistence;

import fr.pcsoft.wdjava.core.BooleanConverter;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.EcouteurProjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.file.PathResolver;
import fr.pcsoft.wdjava.ui.champs.ChampEditable;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.UIElement;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.StringWriter;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Persistence store intended to be saved in a XML file.<br>
 *
 */
public class XmlStore extends PersistenceBase implements EcouteurProjet {
  private static final String unusedName = xorDecode(xorChars(""));
  
  /**
   * Name of the root node of the XML tree.
   */
  private static final String rootNodeName = xorDecode(xorChars(""));
  
  // Encoded strings used as node names and output settings.
  private static final String[] strings = {
    xorDecode(xorChars("")),
    xorDecode(xorChars("")),
    xorDecode(xorChars("")),
    xorDecode(xorChars("")),
    xorDecode(xorChars("")),
    xorDecode(xorChars("")),
    xorDecode(xorChars("")),
    xorDecode(xorChars("")),
    xorDecode(xorChars("")),
    xorDecode(xorChars("")),
    xorDecode(xorChars("")),
    xorDecode(xorChars("")),
    xorDecode(xorChars("")),
    xorDecode(xorChars("")),
    xorDecode(xorChars("")),
    xorDecode(xorChars("")),
    xorDecode(xorChars("")),
    xorDecode(xorChars("")),
    xorDecode(xorChars("")),
    xorDecode(xorChars("")),
    xorDecode(xorChars("")),
    xorDecode(xorChars(""))
  };
  
  /**
   * Mode to save the strore inside a file.<br>
   */
  static final int MODE_FILE = 0;
  /**
   * Mode to save the store inside a WDObject as a String. 
   */
  static final int MODE_STRING = 1;
  
  /**
   * Path of XML file.<br>
   */
  private String filePath = "";
  
  /**
   * Persistence mode for the store
   * @see #MODE_FILE
   * @see #MODE_STRING
   */
  private int mode = MODE_FILE;
  
  /**
   * DOM Document of XML data.
   */
  private Document document;
  
  /**
   * WDObject containing the persisted value in MODE_STRING.
   * @see #MODE_STRING
   */
  private WDObjet valueObject = null;
  
  /**
   * Constructor of the persistence store based on XML.<br>
   * 
   * @param pvFileName
   *          Path of the XML file in MODE_FILE mode, or WDObjet holding the XML string in
   *          MODE_STRING mode.
   * @param nModeSave MODE_FILE or MODE_STRING.
   * @see #MODE_STRING
   * @see #MODE_FILE
   */
  public XmlStore(Object pvFileName, int nModeSave) {
    super();
    mode = nModeSave;
    if (mode == MODE_FILE) {
      final File fichier = PathResolver.resolveFile(pvFileName.toString());
      filePath = fichier.getPath();
      if (!fichier.exists()) {
        document = createDocument();
      } else {
        try {
          document = createSafeFactory().newDocumentBuilder().parse(fichier);
        } catch (Exception ex) {
          DebugLog.reportException(strings[20], ex);
        }
      }
    } else { // MODE_STRING
      try {
        if (pvFileName == null || !(pvFileName instanceof WDObjet)) {
          pvFileName = new WDChaine("");
        }
      } catch (Exception e) {
        throw e;
      }
      valueObject = (WDObjet) pvFileName;
      if (valueObject.getString().equals("")) {
        try {
          document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        } catch (Exception ex1) {
          // On ignore l'exception. Elle ne doit pas se produire...
        }
      } else {
        final ByteArrayInputStream bis = new ByteArrayInputStream(BooleanConverter.toBytes(valueObject.getString()));
        final DocumentBuilderFactory factory = createSafeFactory();
        try {
          document = factory.newDocumentBuilder().parse(bis);
        } catch (Exception ex1) {
          try {
            document = factory.newDocumentBuilder().newDocument();
          } catch (ParserConfigurationException ex) {
          }
        }
      }
    }
    // -- Ecoute la fermeture du projet
    WDProjet.getInstance().ajouterEcouteurProjet(this);
  }
  
  @Override
  public String getDefaultStorePath() {
    return "";
  }
  
  @Override
  public void saveValue(final ChampEditable pvField, final String pvValue) {
    final String pvPersistKey = pvField.getNomNoeudPersistance();
    String nodeFieldName = pvPersistKey;
    if (nodeFieldName.equals("") || pvField.getTypeSupportPersistance() != getTypePersistance()) {
      nodeFieldName = buildKey(pvField);
      pvField.setNomNoeudPersistance(nodeFieldName, getTypePersistance());
    }
    
    final Element noeudPersistance = findElement(nodeFieldName, true);
    if (noeudPersistance != null) {
      setChildText(noeudPersistance, strings[8], pvValue);
      setChildText(noeudPersistance, strings[7], pvField.getChecksum());
      setChildText(noeudPersistance, strings[9], "" + pvField.getQUID());
    }
  }
  
  @Override
  public String loadValue(final ChampEditable pvField) {
    final Element noeudPersistance = findElement(buildKey(pvField), false);
    if (noeudPersistance != null) {
      final String quid = getChildText(noeudPersistance, strings[9]);
      final String checksum = getChildText(noeudPersistance, strings[7]);
      // On verifie que le champ correspond
      if (("" + pvField.getQUID()).equals(quid) && pvField.getChecksum().equals(checksum)) {
        // Le noeud du champ existe on collecte les informations depuis celui-ci
        return getChildText(noeudPersistance, strings[8]);
      }
    }
    return null;
  }
  
  public void saveWindowGeometry(final String pvWindowName,
                                 final String pvPosition,
                                 final String pvSize,
                                 final String pvState,
                                 final String pvChecksum) {
    final Element noeudPersistance = findElement(pvWindowName, true);
    if (noeudPersistance != null) {
      setChildText(noeudPersistance, strings[5], pvPosition);
      setChildText(noeudPersistance, strings[3], pvSize);
      setChildText(noeudPersistance, strings[2], pvState);
      setChildText(noeudPersistance, strings[7], pvChecksum);
    }
  }
  
  public WDEntier[] loadWindowGeometry(WDFenetre pvWindow) {
    final String nodeName = buildKey(pvWindow);
    final WDEntier[] result = new WDEntier[5];
    final Element noeudPersistance = findElement(nodeName, false);
    if (noeudPersistance != null) {
      // On verifie que le champ correspond
      final String checksum = getChildText(noeudPersistance, strings[7]);
      if (!pvWindow.getChecksum().equals(checksum)) {
        return null;
      }
      
      // Position en X et Y
      String position = getChildText(noeudPersistance, strings[5]);
      if (position != null) {
        String[] positions = position.split("");
        if (positions.length >= 2) {
          result[0] = new WDEntier(positions[0]);
          result[1] = new WDEntier(positions[1]);
        }
      }
      
      // La taille de la fenetre
      position = getChildText(noeudPersistance, strings[3]);
      if (position != null) {
        String[] positions = position.split("");
        if (positions.length >= 2) {
          result[2] = new WDEntier(positions[0]);
          result[3] = new WDEntier(positions[1]);
        }
      }
      
      // L'etat de la fenetre
      position = getChildText(noeudPersistance, strings[2]);
      if (position != null) {
        result[4] = new WDEntier(position);
      }
    }
    return result;
  }
  
  @Override
  public void saveFieldState(final String pvFieldKeyName,
                             String pvValue,
                             String pvX,
                             String pvY,
                             String pvWidth,
                             String pvHeight,
                             String pvState,
                             String pvVisible,
                             boolean pvWithPosition) {
    final Element noeudPersistance = findElement(pvFieldKeyName, true);
    if (noeudPersistance != null) {
      if (!pvWithPosition) {
        setChildText(noeudPersistance, strings[21], pvValue);
        setChildText(noeudPersistance, strings[7], pvVisible);
      } else {
        setChildText(noeudPersistance, strings[17], pvX);
        setChildText(noeudPersistance, strings[18], pvY);
        setChildText(noeudPersistance, strings[15], pvWidth);
        setChildText(noeudPersistance, strings[16], pvHeight);
        setChildText(noeudPersistance, strings[19], pvState);
      }
    }
  }
  
  @Override
  public WDEntier loadIntValue(ChampEditable pvField) {
    final Element noeudPersistance = findElement(buildKey(pvField), false);
    if (noeudPersistance != null) {
      // On verifie que le champ correspond
      final String checksum = getChildText(noeudPersistance, strings[7]);
      if (!pvField.getChecksum().equals(checksum)) {
        return null;
      }
      
      final String position = getChildText(noeudPersistance, strings[21]);
      if (position != null) {
        return new WDEntier(position);
      }
    }
    return null;
  }
  
  @Override
  public WDEntier[] loadFieldState(UIElement pvField) {
    final String fieldKeyName = buildKey(pvField);
    final WDEntier[] result = new WDEntier[5];
    final Element noeudPersistance = findElement(fieldKeyName, false);
    if (noeudPersistance != null) {
      String position = "";
      position = getChildText(noeudPersistance, strings[17]);
      if (position != null) {
        result[0] = new WDEntier(position);
      }
      position = getChildText(noeudPersistance, strings[18]);
      if (position != null) {
        result[1] = new WDEntier(position);
      }
      position = getChildText(noeudPersistance, strings[15]);
      if (position != null) {
        result[2] = new WDEntier(position);
      }
      position = getChildText(noeudPersistance, strings[16]);
      if (position != null) {
        result[3] = new WDEntier(position);
      }
      position = getChildText(noeudPersistance, strings[19]);
      if (position != null) {
        result[4] = new WDEntier(position);
      }
    }
    return result;
  }
  
  @Override
  public void putValue(String pvKey, String pvValue) {
    final String[] splitKey = splitPath(pvKey);
    final Element parentElement = findElement(splitKey[0].toString(), true);
    if (parentElement != null) {
      setChildText(parentElement, splitKey[1], pvValue);
    }
  }
  
  @Override
  public String getValue(String pvKey) {
    final String[] splitKey = splitPath(pvKey);
    final Element parentElement = findElement(splitKey[0].toString(), false);
    if (parentElement != null) {
      return getChildText(parentElement, splitKey[1]);
    }
    return null;
  }
  
  @Override
  public boolean removeValue(String pvKey) {
    final String[] splitKey = splitPath(pvKey);
    final Element parentElement = findElement(splitKey[0].toString(), false);
    if (parentElement != null) {
      removeChildElement(parentElement, splitKey[1]);
    }
    return false;
  }
  
  public boolean clear() {
    boolean res = false;
    if (mode == MODE_FILE) {
      final File file = PathResolver.resolveFile(filePath);
      if (file.exists()) {
        res = file.delete();
      }
    } else {
      if (valueObject != null) {
        valueObject.setValeur("");
        res = true;
      }
    }
    return res;
  }
  
  /**
   * Constructs a node identifier for the specified field.<br>
   * 
   * @param pvField
   *          UI element to be saved.
   * @return The name of the node to be used to persist this element.
   */
  public String buildKey(final UIElement pvField) {
    final StringBuffer buffer = new StringBuffer("");
    if (pvField.isFenetre()) {
      buffer.append(rootNodeName);
      buffer.append("").append(pvField._getNom());
    } else if (pvField.isColonne()) {
      buffer.append(buildKey((UIElement) pvField.getPere()));
      buffer.append("").append(pvField._getNom());
    } else if (pvField.isChamp()) {
      buffer.append(rootNodeName);
      buffer.append("").append(pvField.getFenetreMere().getNomFenetre());
      buffer.append(buildParentPath("", (ChampEditable) pvField, ""));
      buffer.append("").append(pvField._getNom());
    }
    
    final String result = buffer.toString().replace(' ', '_');
    pvField.setNomNoeudPersistance(result, getTypePersistance());
    return result;
  }
  
  /**
   * Splits the specified key into its parent node and name array.
   * 
   * @param pvKey
   *          Key to split.
   * @return The name of the parent node [0] and the name of the node to store [1].
   */
  public String[] splitPath(String pvKey) {
    pvKey = pvKey == null ? "" : pvKey;
    pvKey = pvKey.replaceAll(strings[10], "").replace(' ', '_');
    final StringTokenizer st = new StringTokenizer(pvKey, "");
    final StringBuffer buffer = new StringBuffer("");
    buffer.append("").append(rootNodeName);
    String element = "";
    while (st.hasMoreElements()) {
      element = st.nextToken();
      if (st.countTokens() == 0) {
        break;
      }
      buffer.append("").append(element);
    }
    return new String[] {
        buffer.toString(),
        element };
  }
  
  /**
   * Creates an DOM Document to use as XML data store.<br>
   * @return The new document, or null if it could not be created.
   */
  private Document createDocument() {
    try {
      final Document dom = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
      dom.createElement(rootNodeName);
      return dom;
    } catch (ParserConfigurationException e) {
      return null;
    }
  }
  
  /**
   * Creates a DocumentBuilderFactory that does not load external entities.<br>
   * @return The factory.
   */
  private static DocumentBuilderFactory createSafeFactory() {
    final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    try {
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    } catch (ParserConfigurationException e) {
      // Feature not supported by this parser
    }
    return factory;
  }
  
  /**
   * Sets the text value of a child node.<br>
   * 
   * @param pvParent
   *          Parent element in the XML DOM.
   * @param pvName
   *          Name of the child node.
   * @param psValue
   *          Text value to set for the node.
   * @see #document
   */
  private void setChildText(final Element pvParent, final String pvName, final String psValue) {
    if (pvParent != null) {
      // Recherche la propriete demandee
      final Element noeud = findOrCreateChild(pvParent, pvName, true);
      final Node child = noeud.getFirstChild();
      if (child == null || child.getNodeType() != Node.TEXT_NODE) {
        noeud.appendChild(document.createTextNode(psValue));
      } else {
        child.setNodeValue(psValue);
      }
    }
  }
  
  private boolean removeChildElement(final Element pvParent, final String pvName) {
    if (pvParent != null) {
      // Recherche la propriete demandee
      final Element noeud = findOrCreateChild(pvParent, pvName, false);
      if (noeud != null) {
        pvParent.removeChild(noeud);
        return true;
      }
    }
    return false;
  }
  
  private String getChildText(final Element pvParent, final String pvName) {
    if (pvParent != null) {
      // Recherche la propriete demandee
      final Element noeud = findOrCreateChild(pvParent, pvName, false);
      if (noeud != null) {
        final NodeList enfants = noeud.getChildNodes();
        for (int i = 0; i < enfants.getLength(); i++) {
          final Node child = enfants.item(i);
          if (child.getNodeType() == Node.TEXT_NODE) {
            final String vsValeur = child.getNodeValue();
            if (!vsValeur.equals("\n")) {
              return vsValeur;
            }
          }
        }
      }
    }
    return null;
  }
  
  /**
   * Finds the node designated by the specified path of node names.<br>
   * 
   * @param pvNodeName
   *          Path of the node to find.
   * @param pvCreate
   *          Create the nodes if they do not exist.
   * 
   * @return The found node.
   */
  private Element findElement(final String pvNodeName, boolean pvCreate) {
    if (document != null) {
      final StringTokenizer st = new StringTokenizer(pvNodeName, "");
      Element parent = null;
      Element elem = null;
      while (st.hasMoreElements()) {
        elem = findOrCreateChild(parent, st.nextToken(), pvCreate);
        if (elem == null)
          return null;
        parent = elem;
      }
      return elem;
    }
    return null;
  }
  
  /**
   * Recherche un noeud dans le noeud passe en parametre ou le cree s'il est manquant.<br>
   * 
   * @param pvParent
   *          Le parent en lequel on cherche ou on cree le noeud.
   * @param pvName
   *          Le nom du noeud a recherche ou a creer.
   * @param pvCreate
   *          Cree le noeud s'il est manquant.
   * @return Le noeud trouve ou cree ou null si aucun n'a ete trouve et la creation non demandee.
   */
  private Element findOrCreateChild(final Element pvParent, final String pvName, boolean pvCreate) {
    Element elem = null;
    Element retour = null;
    if (pvParent == null) {
      // -- Le noeud recherche doit etre une racine
      final NodeList noeuds = document.getElementsByTagName(pvName);
      if (noeuds != null && noeuds.getLength() >= 1) {
        retour = (Element) noeuds.item(0);
      } else {
        if (pvCreate) {
          elem = document.createElement(pvName);
          document.appendChild(elem);
          retour = elem;
        }
      }
    } else {
      final NodeList noeuds = pvParent.getElementsByTagName(pvName);
      if (noeuds != null && noeuds.getLength() >= 1) {
        retour = (Element) noeuds.item(0);
      } else {
        if (pvCreate) {
          elem = document.createElement(pvName);
          pvParent.appendChild(elem);
          retour = elem;
        }
      }
    }
    return retour;
  }
  
  public void flush() {
    save();
  }
  
  public void notifyChange(String pvNotificationName) {
  }
  
  public void onClose() {
  }
  
  @Override
  public void save() {
    if (document != null) {
      try {
        // Prepare la source
        final DOMSource source = new DOMSource(document);
        
        // Prepare le fichier de resultat
        final File file = PathResolver.resolveFile(filePath);
        final StringWriter sWriter = new StringWriter();
        StreamResult resultat;
        if (mode == MODE_FILE) {
          resultat = new StreamResult(file);
        } else {
          resultat = new StreamResult(sWriter);
        }
        
        // Applique la transformation
        final Transformer transformer = TransformerFactory.newInstance().newTransformer();
        try {
          transformer.setOutputProperty(strings[11], strings[14]);
          transformer.setOutputProperty(strings[12], strings[13]);
          transformer.transform(source, resultat);
          if (mode == MODE_STRING) {
            valueObject.setValeur(sWriter.toString());
          }
        } catch (Exception e) {
          throw e;
        }
        sWriter.close();
      } catch (Exception ex) {
        DebugLog.reportException("", ex);
      }
    }
  }
  
  public void saveViewState(String pvLeft,
                            String pvTop,
                            boolean pvDevelopedLeft,
                            boolean pvDevelopedRight,
                            boolean pvHideLeft,
                            boolean pvHideRight) {
    final Element noeudPersistance = findElement(strings[1], true);
    if (noeudPersistance != null) {
      if (pvHideRight) {
        setChildText(noeudPersistance, strings[5], pvLeft);
        setChildText(noeudPersistance, strings[3], pvTop);
        setChildText(noeudPersistance, strings[2], pvDevelopedLeft ? "" : "");
      }
      setChildText(noeudPersistance, strings[4], pvDevelopedRight ? "" : "");
      setChildText(noeudPersistance, strings[0], pvHideLeft ? "" : "");
      setChildText(noeudPersistance, strings[6], pvHideRight ? "" : "");
    }
  }
  
  @Override
  public WDEntier[] loadViewState() {
    final WDEntier[] result = new WDEntier[8];
    final Element noeudPersistance = findElement(strings[1], false);
    if (noeudPersistance != null) {
      // Position en X et Y
      String position = getChildText(noeudPersistance, strings[5]);
      if (position != null) {
        String[] positions = position.split("");
        if (positions.length >= 2) {
          result[0] = new WDEntier(positions[0]);
          result[1] = new WDEntier(positions[1]);
        }
      }
      
      // La taille de la fenetre
      position = getChildText(noeudPersistance, strings[3]);
      if (position != null) {
        String[] positions = position.split("");
        if (positions.length >= 2) {
          result[2] = new WDEntier(positions[0]);
          result[3] = new WDEntier(positions[1]);
        }
      }
      
      // L'etat de la fenetre
      position = getChildText(noeudPersistance, strings[2]);
      if (position != null) {
        result[4] = new WDEntier(position);
      }
      
      position = getChildText(noeudPersistance, strings[4]);
      if (position != null) {
        result[5] = new WDEntier(position);
      }
      
      position = getChildText(noeudPersistance, strings[0]);
      if (position != null) {
        result[6] = new WDEntier(position);
      }
      
      position = getChildText(noeudPersistance, strings[6]);
      if (position != null) {
        result[7] = new WDEntier(position);
      }
    }
    return result;
  }
  
  @Override
  public int getTypePersistance() {
    return 1;
  }
  
  /**
   * XOR decoding of an obfuscated string.<br>
   * 
   * @param encoded
   * @return The decoded, interned string.
   */
  private static String xorDecode(final char[] encoded) {
    final int nLength = encoded.length;
    for (int i = 0; i < nLength; i++) {
      switch (i % 5) {
        case 0:
          encoded[i] ^= 5;
          break;
        case 1:
          encoded[i] ^= 123;
          break;
        case 2:
          encoded[i] ^= 32;
          break;
        case 3:
          encoded[i] ^= 123;
          break;
        default:
          encoded[i] ^= 46;
          break;
      }
    }
    return new String(encoded).intern();
  }
  
  /**
   * Converts a string to chars for xorDecode(), applying a first XOR to a single char.<br>
   * 
   * @param encoded
   * @return The chars of the string.
   */
  private static char[] xorChars(String encoded) {
    final char[] result = encoded.toCharArray();
    if (result.length < 2) {
      result[0] ^= 46;
    }
    return result;
  }
}

package fr.pcsoft.wdjava.framework.persistence;

import fr.pcsoft.wdjava.Journal;
import fr.pcsoft.wdjava.convert.FileSystemUtils;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractChamp;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDObjetAPCodeExtended;
import fr.pcsoft.wdjava.framework.ihm.AbstractTableColumn;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.StringWriter;
import java.util.StringTokenizer;

import javax.xml.parsers.DocumentBuilder;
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
 * Persistance des valeurs au format XML.
 * 
 */
public class XmlPersistence extends PersistenceBase
{
  private final static String rootElementName = decodeString(stringToChars(""));
  private final static String documentHeader = decodeString(stringToChars(""));


  static final int MODE_FILE = 0;
  static final int MODE_STRING = 1;

  //------------------//
  //-- ATTRIBUTS    --//
  //------------------//
  private Document document; //-- Document XML

  private String filePath = ""; //-- Chemin du fichier de sauvegarde

  private int mode = MODE_FILE; //-- Mode operatoire

  private WDObjet wdValue = null; //-- Stocke la valeur du paramètre



  /**
   * Constructeur.
   * 
   * @param wdValue chemin du fichier (MODE_FILE) ou valeur contenant le XML (MODE_STRING)
   * @param mode
   */
  public XmlPersistence(Object wdValue,
                        int mode)
  {
    this.mode = mode;
    //-- Cas d'une construction à partir d'un fichier...
    if (this.mode == MODE_FILE)
    {
      String path = wdValue.toString(); // Chemin vers le fichier Xml
      filePath = FileSystemUtils.normalizePath(path);

      File file = new File(path);

      //-- Si le fichier xml n'est pas trouvé, alors on construit un objet "vide"
      if (!file.exists())
      {
        document = createEmptyDocument();
      }
      else
      //-- Sinon le document est lu via un DocumentBuilder
      {
        try
        {
          //-- Obtention du DocumentBuilder
          DocumentBuilderFactory factory = newSafeFactory();
          DocumentBuilder builder = factory.newDocumentBuilder();

          this.document = builder.parse(file); // Parsage du document xml
        }
        catch (Exception e)
        {
          Journal.logError(strings[0], e);
        }
      }
    }
    else
    {
      //-- Construction à partir de la valeur d'un WDObjet
      if (wdValue == null || !(wdValue instanceof WDObjet))
      {
        wdValue = new WDChaine("");
      }
      this.wdValue = (WDObjet) wdValue;

      if (this.wdValue.getString().equals(""))
      {
        //-- Construction d'un nouveau document
        try
        {
          this.document = DocumentBuilderFactory.newInstance()
                                                .newDocumentBuilder()
                                                .newDocument();
        }
        catch (Exception exc)
        {
        }
      }
      else
      {
        //-- Construction à partir d'une chaine
        ByteArrayInputStream bais = new ByteArrayInputStream(this.wdValue.getString()
                                                                         .getBytes());

        //-- Obtention du DocumentBuilder
        DocumentBuilderFactory factory = newSafeFactory();
        try
        {
          this.document = factory.newDocumentBuilder().parse(bais);
        }
        catch (Exception e)
        {
          //-- Retour à une construction simple le cas échéant à partir d'un document vide
          try
          {
            this.document = factory.newDocumentBuilder().newDocument();
          }
          catch (ParserConfigurationException e1)
          {
          }
        }
      }
    }
  }

  /**
   * Fabrique de DocumentBuilder n'interprétant pas les entités externes.
   * 
   * @return DocumentBuilderFactory
   */
  private static DocumentBuilderFactory newSafeFactory()
  {
    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    try
    {
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    }
    catch (ParserConfigurationException e)
    {
    }
    return factory;
  }

  /**
   * Renvoie une chaine vide.
   * 
   * @return String
   */
  public String getDefaultPrefix()
  {
    return "";
  }

  /**
   * Sauver le paramètre d'un champ.
   * 
   * @param field : Le champ concerné
   * @param value : La valeur à inscrire.
   */
  public void saveChampValue(WDAbstractChamp field,
                             String value)
  {
    //-- Récupération et génération du nom du noeud
    String nodeName = field.getNomNoeudPersistance();

    if (nodeName.equals("") //-- Pas de nom mémorisé, c'est que le nom n'a pas été généré encore OU...
        || field.getTypeSupportPersistance() != getPersistenceType()) //-- Le type de persistence utilisé n'est pas le même que précédement
    {
      nodeName = buildNodeName(field);
      field.setNomNoeudPersistance(nodeName, getPersistenceType()); // On transmet le nom du noeud au champ
    }

    //-- Obtention de l'élément
    Element el = findElementByPath(nodeName, true);

    //-- Insertion des valeurs
    if (el != null)
    {
      setElementText(el, strings[4], value);
      setElementText(el, strings[2], field.getChecksum());
      setElementText(el, strings[3], field.getQUID() + "");
    }
  }

  /**
   * Obtenir la valeur sauvée d'un champ.
   * 
   * @param field : Le champ à considérer.
   * @return String : la valeur sauvée ou null le cas échéant
   */
  public String loadChampValue(WDAbstractChamp field)
  {
    //-- Construction du nom du noeud
    String nodeName = buildNodeName(field);

    //-- Obtention de l'élément
    Element el = findElementByPath(nodeName, false);

    if (el != null)
    {
      //-- Récupération du QUID
      String elementQUID = getElementText(el, strings[3]);
      String elementChecksum = getElementText(el, strings[2]);

      //-- Vérification si même QUID et même Checksum
      if (((field.getQUID() + "").equals(elementQUID) && field.getChecksum()
                                                              .equals(elementChecksum))
         )
        return getElementText(el, strings[4]);
      else
        return null;
    }
    else
      return null;
  }

  /**
   * Sauve la géométrie d'une fenêtre.
   * 
   * @param nodeName chemin du noeud
   * @param posX dimensions de la fenêtre
   * @param posY position de la fenêtre
   * @param width état de la fenêtre
   * @param height checksum de la fenêtre
   */
  public void saveWindowGeometry(String nodeName,
                                 String posX,
                                 String posY,
                                 String width,
                                 String height)
  {
    //-- Obtention de l'élément
    Element el = findElementByPath(nodeName, true);

    //-- Insertion des valeurs
    if (el != null)
    {
      setElementText(el, strings[12], posX);
      setElementText(el, strings[10], posY);
      setElementText(el, strings[11], width);
      setElementText(el, strings[2], height);
    }
  }

  /**
   * Lecture des paramètres relatifs à l'objet en arguments relatif à la sauvegarde de sa geometry.
   * 
   * @param window :Objet concerné par la lecture
   * @return WDEntier[] : tableau contenant les infos de state, ou null si le checksum diffère
   */
  public WDEntier[] loadWindowGeometry(WDFenetre window)
  {
    String nodeName = buildNodeName(window);

    //-- Création du tableau de retour
    WDEntier[] wins = new WDEntier[5];

    //-- Obtention de l'élément
    Element el = findElementByPath(nodeName, false);

    if (el != null)
    {
      String str;

      //-- Vérification du checksum;
      String checksum = getElementText(el, strings[2]);
      if (!window.getChecksum()
                 .equals(checksum))
        return null;

      //-- Extraction des tailles
      str = getElementText(el, strings[12]);
      if (str != null)
      {
        String[] t = str.split("");
        if (t.length >= 2)
        {
          wins[0] = new WDEntier(t[0]); //-- Largeur
          wins[1] = new WDEntier(t[1]); //-- Hauteur
        }
      }

      //-- Position
      str = getElementText(el, strings[10]);
      if (str != null)
      {
        String[] t = str.split("");
        if (t.length >= 2)
        {
          wins[2] = new WDEntier(t[0]); //-- Position horizontale
          wins[3] = new WDEntier(t[1]); //-- Position verticale
        }
      }

      //-- State
      str = getElementText(el, strings[11]);
      if (str != null)
        wins[4] = new WDEntier(str);
    }

    return wins;
  }

  /**
   * Sauve l'index ou les paramètres d'état d'un objet.
   * 
   * @param nodeName chemin du noeud
   * @param index index à sauver si visibleOnly est faux
   * @param checked valeur à sauver si visibleOnly est vrai
   * @param enabled valeur à sauver si visibleOnly est vrai
   * @param editable valeur à sauver si visibleOnly est vrai
   * @param visible valeur à sauver si visibleOnly est vrai
   * @param tooltip valeur à sauver si visibleOnly est vrai
   * @param title checksum à sauver avec l'index si visibleOnly est faux
   * @param visibleOnly si faux, seuls l'index et le checksum sont sauvés
   */
  public void saveWindowState(String nodeName,
                              String index,
                              String checked,
                              String enabled,
                              String editable,
                              String visible,
                              String tooltip,
                              String title,
                              boolean visibleOnly)
  {
    //-- Obtention de l'élément
    Element el = findElementByPath(nodeName, true);

    if (el != null)
    {
      if (!visibleOnly)
      {
        setElementText(el, strings[1], index);
        setElementText(el, strings[2], title);
        if (GestionValeurs.controlFlag == 0)
          return;
      }

      setElementText(el, strings[8], checked);
      setElementText(el, strings[7], enabled);
      setElementText(el, strings[6], editable);
      setElementText(el, strings[9], visible);
      setElementText(el, strings[5], tooltip);
    }
  }

  /**
   * Lecture de l'index sauvé d'un champ.
   * 
   * @param field : Le champ concerné
   * @return Valeur de l'index ou null si non sauvé ou si le checksum diffère.
   */
  public WDEntier loadChampIndex(WDAbstractChamp field)
  {
    //-- Construction du nom du noeud
    String nodeName = buildNodeName(field);

    //-- Obtention de l'élément
    Element el = findElementByPath(nodeName, false);

    if (el != null)
    {
      //-- Vérification du checksum;
      String checksum = getElementText(el, strings[2]);
      if (!field.getChecksum()
                .equals(checksum))
        return null;

      String index = getElementText(el, strings[1]);
      if (index != null)
        return new WDEntier(index);
    }

    return null;
  }

  /**
   * Lecture des paramètres de metrics relatif à l'objet en arguments.
   * 
   * @param window objet concerné par la lecture
   * @return WDEntier[] : les valeurs lues
   */
  public WDEntier[] loadChampMetrics(WDObjetAPCodeExtended window)
  {
    //-- Construction du nom du noeud
    String nodeName = buildNodeName(window);

    //-- Création du tableau de retour
    WDEntier[] tab = new WDEntier[5];

    Element el = findElementByPath(nodeName, false);
    if (el != null)
    {
      String str = "";

      str = getElementText(el, strings[8]);
      if (str != null)
        tab[0] = new WDEntier(str);

      str = getElementText(el, strings[7]);
      if (str != null)
        tab[1] = new WDEntier(str);

      str = getElementText(el, strings[6]);
      if (str != null)
        tab[2] = new WDEntier(str);

      //-- Visibilité
      str = getElementText(el, strings[9]);
      if (str != null)
        tab[3] = new WDEntier(str);

      //-- Tooltip
      str = getElementText(el, strings[5]);
      if (str != null)
        tab[4] = new WDEntier(str);

    }
    return tab;
  }

  /**
   * Sauve une valeur.
   * 
   * @param key : Nom de la valeur
   * @param wdValue : Valeur
   */
  public void setValue(String key,
                       String wdValue)
  {
    //-- Découpage de la clef
    String[] keys = splitPath(key);

    //-- Obtention de l'élément
    Element el = findElementByPath(keys[0].toString(), true);

    if (el != null)
    {
      //-- Insertion de la valeur
      setElementText(el, keys[1], wdValue);
    }
  }

  /**
   * Renvoi une valeur à partir d'une clef.
   * 
   * @param key : Clef d'accès
   * @return Valeur correspondante.
   */
  public String getValue(String key)
  {
    String[] keysToUse = splitPath(key);

    //-- Obtention de l'élément
    Element el = findElementByPath(keysToUse[0].toString(), false);
    if (el != null)
    {
      return getElementText(el, keysToUse[1]);
    }
    else
      return null;
  }

  /**
   * Supprimer une information.
   * 
   * @param key : Clef à supprimer
   * @return boolean toujours faux.
   * 
   */
  public boolean removeValue(String key)
  {
    String[] keysToUse = splitPath(key);

    //-- Obtention de l'élément
    Element el = findElementByPath(keysToUse[0].toString(), false);
    if (el != null)
    {
      removeChildElement(el, keysToUse[1]);
    }

    return false;
  }

  /**
   * Suppression.
   * 
   * @return boolean vrai si suppression effectuée.
   * 
   */
  public boolean delete()
  {
    if (mode == MODE_FILE)
    {
      File file = new File(filePath);
      if (file.exists())
        return file.delete();
    }
    else
    {
      if (wdValue != null)
      {
        //-- Mise à jour d'une chaine vide...
        wdValue.setValeur("");
        return true;
      }
    }

    return false;
  }

  /**
   * Construction à partir d'un objet du nom du noeud.
   * 
   * @param field : l'objet à étudier
   * @return la chaine décrivant le chemin vers le noeud.
   */
  @Override
  public String buildNodeName(WDObjetAPCodeExtended field)
  {
    int flag=GestionValeurs.controlFlag;
    StringBuffer nodeName = new StringBuffer("");

    if (field.isFenetre())
    {
      nodeName.append(rootElementName);
      nodeName.append("" + field._getNom());

      if (flag==0) {
        String n=nodeName.toString().replace(' ', '_');
        field.setNomNoeudPersistance(n, getPersistenceType());
        return n;
      }
    }

    if (field.isColonne())
    {
      nodeName.append(buildNodeName((WDObjetAPCodeExtended) ((AbstractTableColumn) field).getTable())); //-- Construction récursive
      nodeName.append("" + field._getNom());

      if (flag==0) {
        String n=nodeName.toString().replace(' ', '_');
        field.setNomNoeudPersistance(n, getPersistenceType());
        return n;
      }
    }

    if (field.isChamp())
    {
      nodeName.append(rootElementName);
      nodeName.append("" + field.getFenetreMere()._getNom());
      nodeName.append(getPrefix("", (WDAbstractChamp) field, ""));
      nodeName.append("" + field._getNom());
    }

    String n=nodeName.toString()
    .replace(' ', '_');
    
    field.setNomNoeudPersistance(n, getPersistenceType());
    
    return n;

  }

  /**
   * Construction du chemin des noeuds et du noeud terminal à partir du chemin original.
   * 
   * @param path String
   * @return String[] : le chemin et la clef terminale
   */
  public String[] splitPath(String path)
  {
    int flag=GestionValeurs.controlFlag;
    if (path == null)
      path = "";

    //-- 0. Suppression des caractères suivants de la chaine
    path = path.replaceAll(strings[13], "")
               .replace(' ','_');

    //-- 1. Découpage du chemin
    StringTokenizer st = new StringTokenizer(path, "");

    String key = "";

    //-- Construction du chemin
    StringBuffer sbPath = new StringBuffer("");
    sbPath.append("" + rootElementName); // Racine

    while (st.hasMoreElements())
    {
      String tok = st.nextToken();

      //-- Le dernier élément est la clef
      if (st.countTokens() == 0)
      {
        key = tok;
        if (flag==0)
          continue;
      }

      sbPath.append("" + tok);
      if (flag!=0)
        break;
    }

    return new String[] { sbPath.toString(), key };

  }

  //---------------------------//
  //-- FONCTIONS INTERNES    --//
  //---------------------------//

  /**
   * Construction d'un document Xml vierge
   * 
   * @return Un document vierge ou null en cas d'erreur
   */
  private Document createEmptyDocument()
  {
    Document doc = null;
    try
    {
      //-- Obtention du DocumentBuilder
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      DocumentBuilder builder = factory.newDocumentBuilder();
      doc = builder.newDocument();

      //-- Création de l'élément racine (non rattaché au document)
      doc.createElement(rootElementName);
    }
    catch (ParserConfigurationException pce)
    {
    }

    //-- On sort
    return doc;
  }

  /**
   * Insérer une valeur à un élément. Cette valeur sera le contenu textuel de l'élément.
   * 
   * @param element : Element parent
   * @param name: nom du S/Element
   * @param txtValue Valeur
   */
  private void setElementText(Element element,
                              String name,
                              String txtValue)
  {
    if (element != null)
    {
      Element el = findOrCreateChild(element, name, true);

      //-- Obtention du noeud texte
      Node lceTxt = el.getFirstChild();
      if (lceTxt != null && lceTxt.getNodeType() == Node.TEXT_NODE)
      {
        //-- Remplacer sa valeur
        lceTxt.setNodeValue(txtValue);
        if (GestionValeurs.controlFlag==0)
          return;
      }

      el.appendChild(document.createTextNode(txtValue));
    }
  }

  /**
   * Supprimer un élément Xml.
   * 
   * @param element : Elément parent
   * @param name : Nom de l'élément à supprimer
   * @return boolean : Vrai si suppression réussie
   */
  private boolean removeChildElement(Element element,
                                     String name)
  {
    if (element != null)
    {
      Element el = findOrCreateChild(element, name, false);
      if (el != null)
      {
        //-- Suppression de l'élément
        element.removeChild(el);
        return true;
      }
    }
    return false;
  }

  /**
   * Obtenir le contenu textuel d'un élément.
   * 
   * @param element : Elément à consulter.
   * @param name : Nom du noeud/élément à extraire
   * @return Le contenu textuel de l'élément ou null si non trouvé.
   */
  private String getElementText(Element element,
                                String name)
  {
    if (element != null)
    {
      //-- Obtention de l'élément correspondant
      Element el = findOrCreateChild(element, name, false);
      if (el != null)
      {
        NodeList n = el.getChildNodes();

        for (int i = 0; i < n.getLength(); i++)
        {
          Node lce = n.item(i);

          //-- Vérification du type de noeud
          if (lce.getNodeType() == Node.TEXT_NODE) //-- Une node donc
          {
            //-- On renvoi la valeur si cette dernière est différente de
            //-- le caractère de saut de ligne
            String elValue = lce.getNodeValue();
            if (!elValue.equals("\n")) //-- If caractère de saut de ligne
              return elValue; // On sort
          }
          
          if (GestionValeurs.controlFlag!=0)
            break;
        }

      }
    }

    return null;
  }

  /**
   * Trouver un noeud via son chemin d'accès.
   * 
   * @param nodeName : Noeud concerné
   * @param build : Si le chemin n'existe pas, le construire ?
   * @return un objet Element concerné.
   */
  private Element findElementByPath(String nodeName,
                                    boolean build)
  {
    if (document != null)
    {
      //-- Construction du tokenizer
      StringTokenizer st = new StringTokenizer(nodeName, "");

      Element element = null;
      Element lastEl = null;

      //-- Boucle sur tous les tokens
      while (st.hasMoreElements())
      {
        String tok = st.nextToken();

        //-- Recherche de l'élément correspondant
        element = findOrCreateChild(lastEl, tok, build);
        if (element == null)
          return null;
        lastEl = element; // Obtention de l'élément précédant pour l'itération suivante
        
        if (GestionValeurs.controlFlag!=0)
          return null;
      }

      return element;
    }

    return null;
  }

  /**
   * Trouver un élément.
   * 
   * @param parentElement Parent ou null si élément racine
   * @param name Nom de l'élément
   * @param create Si l'élément n'existe pas, le créer ?
   * @return Element
   */
  private Element findOrCreateChild(Element parentElement,
                                    String name,
                                    boolean create)
  {
    NodeList nl = null;
    Element el;
    if (parentElement == null)
    {
      //-- Obtention des racines possédant ce nom....
      nl = document.getElementsByTagName(name);
      //--Extraction de la première...
      if (nl != null && nl.getLength() >= 1)
        return (Element) nl.item(0);
      else if (create)
      {
        el = document.createElement(name);
        document.appendChild(el);
        return el;
      }
    }
    else
    {
      //--Obtention des éléments
      nl = parentElement.getElementsByTagName(name);

      //--Extraction de la première...
      if (nl != null && nl.getLength() >= 1)
        return (Element) nl.item(0);
      else
      {
        if (create)
        {
          el = document.createElement(name);
          parentElement.appendChild(el);
          return el;
        }
      }
    }

    //-- Non trouvé cet élément
    return null;
  }

  /**
   * Écrit le document XML dans le fichier ou dans la valeur associée.
   */
  public void save()
  {
    if (this.document != null)
    {
      try
      {
        //-- Obtention de la source
        DOMSource xmlDoc = new DOMSource(this.document);

        //-- Obtention du fichier résult
        File fResult = new File(filePath);

        StreamResult xmlResult = null;

        StringWriter sw = new StringWriter();
        if (mode == MODE_FILE && GestionValeurs.controlFlag == 0)
        {
          xmlResult = new StreamResult(fResult);
        }
        else
        {
          xmlResult = new StreamResult(sw);
        }

        TransformerFactory transformerFactory = TransformerFactory.newInstance();
        Transformer transformer = transformerFactory.newTransformer();
        transformer.setOutputProperty(strings[18], strings[21]);
        transformer.setOutputProperty(strings[20], strings[19]);
        transformer.transform(xmlDoc, xmlResult); // Transformation

        //-- Envoi les infos au paramètre wdValue...
        if (mode == MODE_STRING)
          wdValue.setValeur(sw.toString());

        sw.close();

      }
      catch (Exception e)
      {
        Journal.logError("", e);
      }
    }
  }

  
  /**
   * Sauver les informations obligatoires pour le bon fonctionnement. (Pour la phase de réouverture de la fenêtre considérée)
   * 
   * @param x: dimensions fenêtre 
   * @param y : position fenêtre
   * @param allowResize Paramètre d'état
   * @param allowChangeIcon Autorisation de modification de l'icône
   * @param allowShowHide Autorisation d'hide/show
   * @param saveSize Sauver géometry
   */
  public void saveOptions(String x,
                   String y,
                   boolean allowResize,
                   boolean allowChangeIcon,
                   boolean allowShowHide,
                   boolean saveSize)
  {
    Element el= findElementByPath(strings[16], true);
    
    if (el != null)
    {
      //-- Insertion des paramètres
      if (saveSize)
      {
        //-- Dimensions
        setElementText(el, strings[12], x);
        setElementText(el, strings[10], y);

        //-- Paramètre d'état
        setElementText(el, strings[11], allowResize ? "" : "");
      }

      //-- Autorisations...
      setElementText(el, strings[15], allowChangeIcon ? "" : "");
      setElementText(el, strings[14], allowShowHide ? "" : "");
      setElementText(el, strings[17], saveSize ? "" : "");
    }
  }

  /**
   * Relire les informations obligatoires. (Fenêtre etc...)
   * 
   * @return Le tableau d'entier lu.
   */
  public WDEntier[] loadOptions()
  {
    String str = "";
    WDEntier[] param = new WDEntier[8];

    Element el = findElementByPath(strings[16], false);
    if (el != null)
    {
      //-- Extraction des tailles
      str = getElementText(el, strings[12]);
      if (str != null)
      {
        String[] t = str.split("");
        if (t.length >= 2)
        {
          param[0] = new WDEntier(t[0]); //-- Dimension X
          param[1] = new WDEntier(t[1]); //-- Dimension Y
        }
      }

      //-- Position
      str = getElementText(el, strings[10]);
      if (str != null)
      {
        String[] t = str.split("");
        if (t.length >= 2)
        {
          param[2] = new WDEntier(t[0]); //-- Paramètre position X
          param[3] = new WDEntier(t[1]); //-- Paramètre position Y
        }
      }

      //-- Resize
      str = getElementText(el, strings[11]);
      if (str != null)
        param[4] = new WDEntier(str);

      //-- Autorisations
      //-- Changement icône
      str = getElementText(el, strings[15]);
      if (str != null)
        param[5] = new WDEntier(str);

      //-- Hide/show
      str = getElementText(el, strings[14]);
      if (str != null)
        param[6] = new WDEntier(str);

      //-- Sauve géometry
      str = getElementText(el, strings[17]);
      if (str != null)
        param[7] = new WDEntier(str);

    }
    return param;
  }

  /**
   * Type de support de persistance.
   * 
   * @return int
   */
  public int getPersistenceType()
  {
    return 1;
  }

  /**
   * Préparation d'une chaine interne avant décodage.
   * 
   * @param str chaine codée
   * @return les caractères de la chaine
   */
  private static char[] stringToChars(String str)
  {
    char[] chars = str.toCharArray();
    if (chars.length < 2)
    {
      chars[0] ^= 0x2e;
    }
    return chars;
  }

  /**
   * Décodage d'une chaine interne.
   * 
   * @param chars caractères codés
   * @return la chaine décodée
   */
  private static String decodeString(char[] chars)
  {
    for (int i = 0; i < chars.length; i++)
    {
      int key;
      switch (i % 5)
      {
        case 0:
          key = 90;
          break;
        case 1:
          key = 105;
          break;
        case 2:
          key = 66;
          break;
        case 3:
          key = 74;
          break;
        default:
          key = 46;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }

  //-- Chaines internes
  private static String[] strings= new String[] { 
    decodeString(stringToChars("")),
    decodeString(stringToChars("")),
    decodeString(stringToChars("")),
    decodeString(stringToChars("")),
    decodeString(stringToChars("")),
    decodeString(stringToChars("")),
    decodeString(stringToChars("")),
    decodeString(stringToChars("")),
    decodeString(stringToChars("")),
    decodeString(stringToChars("")),
    decodeString(stringToChars("")),
    decodeString(stringToChars("")),
    decodeString(stringToChars("")),
    decodeString(stringToChars("")),
    decodeString(stringToChars("")),
    decodeString(stringToChars("")),
    decodeString(stringToChars("")),
    decodeString(stringToChars("")),
    decodeString(stringToChars("")),
    decodeString(stringToChars("")),
    decodeString(stringToChars("")),
    decodeString(stringToChars(""))
  };
}

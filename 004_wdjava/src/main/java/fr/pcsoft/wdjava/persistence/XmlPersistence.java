/*
 * Keeps UI persistence data (field values, window geometry, column layout and free-named nodes) in
 * a DOM document held either in a file or in a WDObjet string variable. The constructor loads that
 * document or creates an empty one, then registers a StorageListener with the Application. Every
 * save method writes only into the in-memory DOM, through findOrCreateElement, findOrCreateChild
 * and setElementText. Nothing reaches the file or the variable until save serialises the whole
 * document. Read methods compare the stored checksum (and the QUID, for field values) with the
 * caller's, and return null when either differs.
 */
package fr.pcsoft.wdjava.persistence;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.CalendarFactory;
import fr.pcsoft.wdjava.core.application.Application;
import fr.pcsoft.wdjava.core.debug.DebugAssert;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.file.WDFileUtils;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.PersistableField;
import fr.pcsoft.wdjava.ui.UIElement;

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
 * Implémentation d'un support de persistence en XML (fichier XML ou fichier
 * memo).
 */
public class XmlPersistence extends PersistenceBase
{
   /**
    * First path segment of every window, field and splitPath path.
    */
   private static final String rootTag;

   /**
    * FILE_MODE backs the document with a file at filePath; OBJECT_MODE backs it with the string
    * held in valueObject.
    */
   static final int   FILE_MODE   = 0;
   static final int   OBJECT_MODE = 1;

   private static final String keyName;
   /**
    * Stays null when a file fails to parse; findOrCreateElement then returns null, so reads give
    * null and writes do nothing.
    */
   private Document    document;
   /**
    * Set only in FILE_MODE; save and deleteStorage rebuild the File from it.
    */
   private String    filePath     = "";

   private int    mode   = FILE_MODE;
   /**
    * Set only in OBJECT_MODE; save writes the serialised XML back into it and deleteStorage clears
    * it.
    */
   private WDObjet    valueObject = null;

   /**
    * Tag names and serializer property keys, addressed by index throughout the class.
    */
   private static final String str[];

   /**
    * Filled by index in this block and published to str at the end.
    */
   static
   {
      String[] chaines = new String[22];
      keyName = decode(toChars(""));
      rootTag = decode(toChars(""));
      chaines[0] = decode(toChars(""));
      chaines[1] = decode(toChars(""));
      chaines[2] = decode(toChars(""));
      chaines[3] = decode(toChars(""));
      chaines[4] = decode(toChars(""));
      chaines[5] = decode(toChars(""));
      chaines[6] = decode(toChars(""));
      chaines[7] = decode(toChars(""));
      chaines[8] = decode(toChars(""));
      chaines[9] = decode(toChars(""));
      chaines[10] = decode(toChars(""));
      chaines[11] = decode(toChars(""));
      chaines[12] = decode(toChars(""));
      chaines[13] = decode(toChars(""));
      chaines[14] = decode(toChars(""));
      chaines[15] = decode(toChars(""));
      chaines[16] = decode(toChars(""));
      chaines[17] = decode(toChars(""));
      chaines[18] = decode(toChars(""));
      chaines[19] = decode(toChars(""));
      chaines[20] = decode(toChars(""));
      chaines[21] = decode(toChars(""));
      str = chaines;
   }

   /**
    * {@inheritDoc}
    */
   public String getDescription()
   {
      return "";
   }

   /**
    * Création du support de persistence (en mode fichier ou en mode memo).
    * 
    * @param pFilePath nom du fichier ou variable chaine qui va contenir le fichier xml
    * @param pMode mode de persistence FILE_MODE ou OBJECT_MODE
    */
   public XmlPersistence(Object pFilePath, int pMode)
   {
      // Any value other than FILE_MODE takes the variable branch.
      mode = pMode;


      if( mode == FILE_MODE)
      {
         // Mode fichier
         File fichier = WDFileUtils.getFile(pFilePath.toString());
         // Kept so that save and deleteStorage can reach the same file later.
         filePath = fichier.getPath();
         // A missing file is not created here; it first appears when save runs.
         if( !fichier.exists() )
         {
            // fichier inexistant!
            document = createEmptyDocument();
         }
         else
         {
            try
            {
               // Récupération du document du fichier de persistance
               document = createSecureFactory().newDocumentBuilder().parse(fichier);
            }
            catch (Exception e)
            {
               // On a parse failure the error is logged and document stays null.
               DebugAssert.logError(str[20],e);
            }
         }
      }
      else
      {
         // Mode variable mémo.
         if( pFilePath == null || !(pFilePath instanceof WDObjet) )
         {
            pFilePath = new WDChaine("");
         }

         // Récupération de la variable contenant le document XML
         // contenant la persistance.
         valueObject = (WDObjet)pFilePath;

         // Tentative de récupération de la persistance dans la variable.
         if( valueObject.getString().equals("") )
         {
            // Variable vide, donc on crée un nouveau document vide
            try
            {
               document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            }
            catch (Exception e)
            {
            }
         }
         else
         {
            // on importe la persistance stockée dans la variable mémo.
            ByteArrayInputStream memo = new ByteArrayInputStream(CalendarFactory.getBytes(valueObject.getString()));
            DocumentBuilderFactory documentbuilderfactory = createSecureFactory();
            try
            {
               // Récupération de la persistance dans la variable mémo.
               document = documentbuilderfactory.newDocumentBuilder().parse(memo);
            }
            catch (Exception e)
            {
               // On a pas pu... dommage on crée une nouvelle persistance.
               try
               {
                  document = documentbuilderfactory.newDocumentBuilder().newDocument();
               }
               catch (ParserConfigurationException ee)
               {
               }
            }
         }
      }

      // The listener gets this instance, so it can reach the storage after construction.
      Application.getInstance().addListener(new StorageListener(this));
   }

   /**
    * Fabrique de parseur XML qui ne résout pas les entités externes.
    *
    * @return la fabrique de parseur.
    */
   private static DocumentBuilderFactory createSecureFactory()
   {
      // Turns off external general and parameter entities on a new factory; a parser that rejects
      // either feature gets the factory back unchanged.
      DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
      try
      {
         factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
         factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      }
      catch (ParserConfigurationException e)
      {
         // fonctionnalités non supportées par ce parseur
      }
      return factory;
   }


   /**
    *{@inheritDoc}
    */
   public void saveValue(PersistableField pVal, String pValNom, String pValeur)
   {
      // The node path is cached on the field and rebuilt when it is empty or was cached for
      // another storage type.
      String nomNoeud = pVal.getNomNoeudPersistance();

      if( nomNoeud.equals("") || pVal.getTypeSupportPersistance() != getStorageType() )
      {
         nomNoeud = buildNodePath(pVal);
         pVal.setNomNoeudPersistance(nomNoeud,getStorageType());
      }
      
      Element element = findOrCreateElement(nomNoeud,true);
      if( element != null )
      {
         // The checksum and QUID are written next to the value, so that loadValue can reject data
         // saved for a different field.
         setElementText(element,pValNom,pValeur);
         setElementText(element,str[6],pVal.getChecksum());
         // on mémorise aussi le QUID
         setElementText(element,str[19],pVal.getQUID()+"");
      }
   }

   /**
    *{@inheritDoc}
    */
   public void setProperty(PersistableField pVal, String pFormule)
   {
      // Properties share the field's element and go under their own tag str[21].
      saveValue(pVal, str[21], pFormule);
   }

   /**
    *{@inheritDoc}
    */
   public String loadValue(PersistableField pVal, String pValeurNom)
   {
      // The path is always rebuilt here, which also re-caches it on the field.
      String nomNoeud = buildNodePath(pVal);
      Element element = findOrCreateElement(nomNoeud,false);
      if( element != null )
      {
         // On vérifie si la valeur correspond bien au contrôle en cours!
         String qUIdStr = getElementText(element,str[19]);
         String checksum =   getElementText(element,str[6]);

         // Both must match: a field with QUID 42 against a stored "41" returns null, as does a
         // missing element or tag.
         if( (pVal.getQUID()+"").equals(qUIdStr)
           && pVal.getChecksum().equals(checksum))
         {
            return getElementText(element,pValeurNom);
         }
      }
      return null;
   }


   /**
    *{@inheritDoc}
    */
   public String getProperty(PersistableField pVal)
   {
      return loadValue(pVal,str[21]);
   }

   /**
    *{@inheritDoc}
    */
   public void saveWindowPosition(String pNomElement, String pPosition, String pTaille, String pEtat, String pChecksum)
   {
      // The given name is used as the element path as is, without buildNodePath.
      Element element = findOrCreateElement(pNomElement,true);
      if( element != null )
      {
         setElementText(element,str[15],pPosition);
         setElementText(element,str[16],pTaille);
         setElementText(element,str[13],pEtat);
         setElementText(element,str[6],pChecksum);
      }
   }

   /**
    *{@inheritDoc}
    */
   public WDEntier4 [] loadWindowBounds(WDFenetre pFenetre)
   {
      String nomNoeud = buildNodePath(pFenetre);
      // Slots 0–1 hold the position, 2–3 the size and 4 the state; any tag that is missing leaves
      // its slots null.
      WDEntier4 [] entier = new WDEntier4[5];
      Element element = findOrCreateElement(nomNoeud,false);
      if( element != null )
      {
         // On vérifie si la valeur correspond bien au contrôle en cours!
         String chkVal = getElementText(element,str[6]);

         // A checksum mismatch returns null instead of the partly filled array.
         if( !pFenetre.getChecksum().equals(chkVal))
         {
            return null;
         }

         String chaine = getElementText(element,str[15]);
         if( chaine != null )
         {
            String [] tablo = chaine.split("");
            // Fewer than two parts leaves both slots of that pair null.
            if( tablo.length >= 2 )
            {
               entier[0] = new WDEntier4(tablo[0]);
               entier[1] = new WDEntier4(tablo[1]);
            }
         }

         chaine = getElementText(element,str[16]);
         if( chaine != null )
         {
            String [] tablo = chaine.split("");
            if( tablo.length >= 2 )
            {
               entier[2] = new WDEntier4(tablo[0]);
               entier[3] = new WDEntier4(tablo[1]);
            }
         }
         chaine = getElementText(element,str[13]);
         if( chaine != null )
         {
            entier[4] = new WDEntier4(chaine);
         }
      }
      return entier;
   }

   /**
    *{@inheritDoc}
    */
   public void saveCellLayout(String pNomElement, String pLargeur, String pLargeurMin, String pLargeurMax, String pOrdreElt,String pOrdreTri, String pAlignementTitre, String pAlignementCoherent, boolean pLargeursOnly)
   {
      Element element = findOrCreateElement(pNomElement,true);
      if( element != null )
      {
         // When false, only the width and pAlignementCoherent are written (the latter under
         // str[6]); when true, the min/max width, element order, sort order and title alignment
         // are written.
         if( !pLargeursOnly)
         {
            setElementText(element,str[7],pLargeur);
            setElementText(element,str[6],pAlignementCoherent);
         }
         else
         {
            setElementText(element,str[4],pLargeurMin);
            setElementText(element,str[0],pLargeurMax);
            setElementText(element,str[2],pOrdreElt);
            setElementText(element,str[3],pOrdreTri);
            setElementText(element,str[1],pAlignementTitre);
         }
      }
   }

   /**
    *{@inheritDoc}
    */
   public WDEntier4 loadIntValue(PersistableField pVal)
   {
      // Only the checksum is checked here, not the QUID; the value comes from the same width tag
      // str[7] that saveCellLayout writes.
      String nomNoeud = buildNodePath(pVal);
      Element element = findOrCreateElement(nomNoeud,false);
      if( element != null )
      {
         // On vérifie si la valeur correspond bien au contrôle en cours!
         String chkVal = getElementText(element,str[6]);

         if( !pVal.getChecksum().equals(chkVal))
         {
            return null;
         }

         String chaine = getElementText(element,str[7]);
         if( chaine != null )
         {
            return new WDEntier4(chaine);
         }
      }
      return null;
   }

   /**
    *{@inheritDoc}
    */
   public WDEntier4 [] loadColumnBounds(UIElement pColonne)
   {
      String nomNoeud = buildNodePath(pColonne);
      // Slots 0–4 are min width, max width, element order, sort order and title alignment, read
      // from the tags saveCellLayout writes when pLargeursOnly is true; no checksum is checked.
      WDEntier4 [] cols = new WDEntier4[5];
      Element element = findOrCreateElement(nomNoeud,false);
      if( element != null )
      {
         String chaine = getElementText(element,str[4]);
         if( chaine != null )
         {
            cols[0] = new WDEntier4(chaine);
         }
         chaine = getElementText(element,str[0]);
         if( chaine != null )
         {
            cols[1] = new WDEntier4(chaine);
         }
         chaine = getElementText(element,str[2]);
         if( chaine != null )
         {
            cols[2] = new WDEntier4(chaine);
         }
         chaine = getElementText(element,str[3]);
         if( chaine != null )
         {
            cols[3] = new WDEntier4(chaine);
         }
         chaine = getElementText(element,str[1]);
         if( chaine != null )
         {
            cols[4] = new WDEntier4(chaine);
         }
      }
      return cols;
   }

   /**
    *{@inheritDoc}
    */
   public void saveNode(String pNomNoeud, String pValeur)
   {
      // splitPath gives the element path in [0] and the leaf tag in [1]; the value becomes the
      // leaf's text.
      String[] nomNoeudSplitted = splitPath(pNomNoeud);
      Element element = findOrCreateElement(nomNoeudSplitted[0].toString(),true);
      if( element != null )
      {
         setElementText(element,nomNoeudSplitted[1],pValeur);
      }
   }

   /**
    *{@inheritDoc}
    */
   public String loadNode(String pNomNoeud)
   {
      String[] nomNoeudSplitted = splitPath(pNomNoeud);
      // Returns null when the element or its leaf tag is missing.
      Element element = findOrCreateElement(nomNoeudSplitted[0].toString(),false);
      if( element != null )
      {
         return getElementText(element,nomNoeudSplitted[1]);
      }
      return null;
   }

   /**
    * {@inheritDoc}
    */
   public boolean deleteNode(String pNomNoeud)
   {
    // Removes the leaf child only if the element path already exists; no element is created.
    String[] nomNoeudSplitted = splitPath(pNomNoeud);
    Element element = findOrCreateElement(nomNoeudSplitted[0].toString(),false);
    if( element != null )
    {
     removeChildElement(element,nomNoeudSplitted[1]);
    }
    return false;
   }

   /**
    * {@inheritDoc}
    */
   public boolean deleteStorage()
   {
      // In FILE_MODE only the file is deleted; in OBJECT_MODE only the variable is cleared. The
      // in-memory document is left as it was, so a later save writes it back.
      if( mode == FILE_MODE)
      {
         File fichier = WDFileUtils.getFile(filePath);
         if( fichier.exists())
         {
           return fichier.delete();
         }
      }
      else if( valueObject != null )
      {
         valueObject.setValeur("");
         return true;
      }
      return false;
   }


   /**
    *{@inheritDoc}
    */
   public String buildNodePath(UIElement pVal)
   {
      StringBuffer nomElement = new StringBuffer("");
      // Windows give root plus name, columns give their parent's path plus name, and fields give
      // root, window name, container path, then name. Any other element gives an empty path.
      if( pVal.isFenetre() )
      {
         nomElement.append(rootTag).append("").append(pVal.getName());
      }
      else if( pVal.isColonne() )
      {
         nomElement.append(buildNodePath((UIElement)pVal.getPere())).append("").append(pVal.getName());
      }
      else if( pVal.isChamp() )
      {
         nomElement.append(rootTag);
         nomElement.append("").append(pVal.getFenetreMere().getNomFenetre());
         nomElement.append(getContainerPath("", (PersistableField)pVal, ""));
         nomElement.append("").append(pVal.getName());
      }
      // Spaces become underscores, so "Mon champ" turns into "Mon_champ", keeping the segments
      // usable as tag names.
      String nomNoeud = nomElement.toString().replace(' ','_');
      // The result is cached on the element with this storage type, which is what saveValue checks
      // before reusing it.
      pVal.setNomNoeudPersistance(nomNoeud,getStorageType());
      return nomNoeud;
   }

   /**
    *{@inheritDoc}
    */
   public String [] splitPath(String pNomElement)
   {
      // A null name is treated as empty, so the result always has two entries.
      if( pNomElement == null )
      {
         pNomElement = "";
      }
      // replaceAll treats str[5] as a regular expression and strips every match before tokenising.
      pNomElement = pNomElement.replaceAll(str[5],"");

      String nomFenetreReelle = pNomElement.replace(' ','_');

      StringTokenizer tokenizer = new StringTokenizer(nomFenetreReelle,"");
      StringBuffer nomElement = new StringBuffer("");
      String nomNoeu = "";
      nomElement.append("").append(rootTag);
      while( tokenizer.hasMoreElements() )
      {
         String nomElementAnalyse = tokenizer.nextToken();
         // The last token becomes the leaf tag; every earlier token is appended after rootTag.
         // With tokens X, Y, Z, the element path ends in X then Y, and the leaf is Z.
         if( tokenizer.countTokens() == 0)
         {
            nomNoeu = nomElementAnalyse;
         }
         else
         {
            nomElement.append("").append(nomElementAnalyse);
         }
      }
      return new String[] { nomElement.toString(), nomNoeu };
   }


   /**
    * Création d'un document XML vide.
    * 
    * @return le document XML
    */
   private Document createEmptyDocument()
   {
      // Returns null if no DocumentBuilder can be configured.
      Document doc = null;
      try
      {
         DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
         DocumentBuilder builder = factory.newDocumentBuilder();
         doc = builder.newDocument();

         // Création du nœud racine.
         doc.createElement(rootTag);
      }
      catch (ParserConfigurationException e)
      {
      }
      return doc;
   }


   /**
    * Mise à jour du texte d'un élément.
    *
    * @param pParent le noeud parent.
    * @param pTagName le nom du noeud à modifier.
    * @param pNodeValue la nouvelle valeur du noeud.
    */
   private void setElementText(Element pParent, String pTagName, String pNodeValue)
   {
      if( pParent != null )
      {
         // The child tag is created if it is missing, so writing never fails for want of a tag.
         Element node = findOrCreateChild(pParent,pTagName,true);
         Node cData = node.getFirstChild();
         // An existing first text child is updated in place; otherwise a new text node is
         // appended.
         if( cData != null && cData.getNodeType() == Node.TEXT_NODE )
         {
            cData.setNodeValue(pNodeValue);
         }
         else
         {
            node.appendChild(document.createTextNode(pNodeValue));
         }
      }
   }


   /**
    * Suppression d'un élément fils.
    *
    * @param pParent le noeud parent.
    * @param pTagName le nom du noeud à supprimer.
    * @return true si le noeud a été supprimé.
    */
   private boolean removeChildElement(Element pParent, String pTagName)
   {
      if( pParent != null )
      {
         // Lookup only, with no creation; false when the parent is null or has no such child.
         Element node = findOrCreateChild(pParent,pTagName,false);
         if( node != null )
         {
            pParent.removeChild(node);
            return true;
         }
      }
      return false;
   }


   /**
    * Retourne le texte d'un noeud.
    *
    * @param pParent le noeud parent.
    * @param pTagName le nom du noeud à lire.
    * @return valeur éventuelle du noeud.
    */
   private String getElementText(Element pParent, String pTagName)
   {
      if( pParent != null )
      {
         Element node = findOrCreateChild(pParent,pTagName,false);
         if( node != null )
         {
            Node cData = null;
            NodeList liens = node.getChildNodes();
            // Returns the first text child that is not exactly "\n", skipping the line breaks a
            // pretty-printed file can hold.
            for(int i=0; i<liens.getLength();i++)
            {
               cData = liens.item(i);
               if( cData.getNodeType() == Node.TEXT_NODE)
               {
                  String valeur = cData.getNodeValue();
                  if( !valeur.equals("\n") )
                  {
                     return valeur;
                  }
               }
            }
         }
      }
      return null;
   }


   /**
    * Retourne l'élément correspondant à un chemin, en le créant éventuellement.
    *
    * @param pElementPath le chemin de l'élément
    * @param pCanCreate true pour créer les éléments manquants
    * @return l'élément DOM ou null.
    */
   private Element findOrCreateElement(String pElementPath, boolean pCanCreate)
   {
      // Returns null when no document was loaded.
      if( document != null )
      {
         Element parent = null;
         Element child = null;
         // Walks the path from document level: each segment is looked up under the previous one.
         // Without pCanCreate, the first missing segment ends the walk with null.
         StringTokenizer tokenizer = new StringTokenizer(pElementPath,"");
         while( tokenizer.hasMoreElements() )
         {
            String nomElementAnalyse = tokenizer.nextToken();
            child = findOrCreateChild(parent,nomElementAnalyse,pCanCreate);
            if( child == null )
            {
               return null;
            }
            parent = child;
         }
         return child;
      }
      return null;
   }


   /**
    * Retourne le premier élément d'un nom donné sous un parent (ou dans le document si le parent est null), en le créant éventuellement.
    *
    * @param pParent le parent, ou null pour le document
    * @param pElementName le nom de l'élément
    * @param pCanCreate true pour créer l'élément s'il n'existe pas
    * @return l'élément DOM ou null.
    */
   private Element findOrCreateChild(Element pParent, String pElementName,boolean pCanCreate)
   {
      // With no parent, the whole document is searched by tag name at any depth, and the first
      // match wins.
      if( pParent == null )
      {
         NodeList liens = document.getElementsByTagName(pElementName);
         if( liens != null && liens.getLength() >= 1 )
         {
            return (Element)liens.item(0);
         }
         else if( pCanCreate )
         {
            pParent = document.createElement(pElementName);
            document.appendChild(pParent);
            return pParent;
         }
      }
      else
      {
         // getElementsByTagName searches all descendants, not just direct children, so a deeper
         // element with the same name can be returned.
         NodeList liens = pParent.getElementsByTagName(pElementName);
         if( liens != null && liens.getLength() >= 1 )
         {
            return (Element)liens.item(0);
         }
         else if( pCanCreate )
         {
            // New elements are appended as the last child of the parent.
            Element rootNode = document.createElement(pElementName);
            pParent.appendChild(rootNode);
            return rootNode;
         }
      }
      return null;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public void save()
   {
      // Does nothing when no document was loaded.
      if (document != null)
      {
         try
         {
            DOMSource source = new DOMSource(document);

            File fichierPersistance = WDFileUtils.getFile(filePath);

            StringWriter sw = new StringWriter();
            StreamResult result;

            // FILE_MODE writes straight to the file; OBJECT_MODE collects the XML in a
            // StringWriter first.
            if( mode == FILE_MODE)
            {
               // ECRITURE DANS UN FICHIER
               result = new StreamResult(fichierPersistance);
            }
            else
            {
               // écriture dans un mémo
               result = new StreamResult(sw);
            }

            Transformer xformer = TransformerFactory.newInstance().newTransformer();
            try
            {
               // Two output properties, keys str[11] and str[10], set to str[9] and str[8], shape
               // the serialised text.
               xformer.setOutputProperty(str[11],str[9]);
               xformer.setOutputProperty(str[10],str[8]);
               xformer.transform(source,result);

               // Only after a successful transform is the variable overwritten, so a failure
               // leaves its old content.
               if (mode == OBJECT_MODE)
               {                  
                 valueObject.setValeur(sw.toString());
               }
            }
            catch (Exception ex)
            {
               throw ex;
            }
            sw.close();
         }
         catch (Exception ex)
         {
            // Any failure, whether creating the transformer, transforming or closing, is logged
            // and not rethrown.
            DebugAssert.logError("",ex);
         }
      }
   }


   /**
    *{@inheritDoc}
    */
   public void saveFlags(String pPosition, String pTaille, boolean pMaximise, boolean pMinimise1, boolean pMinimise2, boolean pCalculette)
   {
      // All flags live under one fixed element, str[14], not under a window path.
      Element element = findOrCreateElement(str[14],true);
      if( element != null )
      {
         // The position, size and maximised state are written only when pCalculette is true; the
         // three flags are always written.
         if( pCalculette)
         {
            setElementText(element,str[15],pPosition);
            setElementText(element,str[16],pTaille);
            setElementText(element,str[13],(pMaximise?"":""));
         }
         setElementText(element,str[18],(pMinimise1?"":""));
         setElementText(element,str[12],(pMinimise2?"":""));
         setElementText(element,str[17],(pCalculette?"":""));
      }
   }

   /**
    *{@inheritDoc}
    */
   public WDEntier4 [] loadWindowSettings()
   {
      // Slots 0–1 hold the position, 2–3 the size, 4 the maximised state, then 5–7 the tags
      // str[18], str[12] and str[17], matching what saveFlags writes.
      WDEntier4 [] entier = new WDEntier4[8];
      Element element = findOrCreateElement(str[14],false);
      if( element != null )
      {
         String chaine = getElementText(element,str[15]);
         if( chaine != null )
         {
            String [] tablo = chaine.split("");
            if( tablo.length >= 2 )
            {
               entier[0] = new WDEntier4(tablo[0]);
               entier[1] = new WDEntier4(tablo[1]);
            }
         }

         chaine = getElementText(element,str[16]);
         if( chaine != null )
         {
            String [] tablo = chaine.split("");
            if( tablo.length >= 2 )
            {
               entier[2] = new WDEntier4(tablo[0]);
               entier[3] = new WDEntier4(tablo[1]);
            }
         }

         chaine = getElementText(element,str[13]);
         if( chaine != null )
         {
            entier[4] = new WDEntier4(chaine);
         }
         chaine = getElementText(element,str[18]);
         if( chaine != null )
         {
            entier[5] = new WDEntier4(chaine);
         }

         chaine = getElementText(element,str[12]);
         if( chaine != null )
         {
            entier[6] = new WDEntier4(chaine);
         }

         chaine = getElementText(element,str[17]);
         if( chaine != null )
         {
            entier[7] = new WDEntier4(chaine);
         }
      }
      return entier;
   }

   /**
    *{@inheritDoc}
    */
   public int getStorageType()
   {
      // Compared in saveValue with the type cached on a field, to decide whether its node path
      // must be rebuilt.
      return 1;
   }

   /**
    * Préparation d'une chaîne chiffrée avant décodage.
    */
   private static char[] toChars(String pChaine)
   {
      // A one-character input has its only char XORed with 0x23 before decode.
      char[] caracteres = pChaine.toCharArray();
      if( caracteres.length < 2 )
      {
         caracteres[0] ^= 0x23;
      }
      return caracteres;
   }

   /**
    * Décodage d'une chaîne chiffrée.
    */
   private static String decode(char[] pCaracteres)
   {
      int length = pCaracteres.length;
      for( int i = 0; i < length; i++ )
      {
         char c = pCaracteres[i];
         int cle;
         // The key cycles with the position: index 6 gives 6 % 5 = 1, so key 44. The array is
         // changed in place.
         switch( i % 5 )
         {
            case 0:
               cle = 92;
               break;
            case 1:
               cle = 44;
               break;
            case 2:
               cle = 29;
               break;
            case 3:
               cle = 38;
               break;
            default:
               cle = 35;
               break;
         }
         pCaracteres[i] = (char) (c ^ cle);
      }
      return new String(pCaracteres).intern();
   }

}

package fr.pcsoft.wdjava.persistence;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.TextCodec;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.file.FileUtils;
import fr.pcsoft.wdjava.ui.champs.PersistentField;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.UiElement;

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

import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 * La classe XmlPersistence permet de persister les valeurs des champs au format XML, dans un fichier
 * ou dans une variable.
 */
public class XmlPersistence extends PersistenceBase {
   /** Noeud prinicipale du document */
   private final static String rootNodeName = decode(toChars(""));
   
   /** Mode fichier */
   final static int MODE_FICHIER   = 0;
   /** Mode buffer */
   final static int MODE_BUFFER    = 1;

   private final static String childNodeName = decode(toChars(""));

   private Document document;
   private String fichier    = "";
   private int    sourceType = MODE_FICHIER;
   private WDObjet buffer = null;

   private final static String [] tagNames = new String[]{
      decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
      decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
      decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
      decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
      decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
      decode(toChars("")), decode(toChars(""))};
   
   /** 
    * Constructeur des sauvegardes XML.
    * 
    * @param argumentPersistance Chemin du fichier XML.
    * @param type MODE_FICHIER si le travail se fait sur le nom d'un fichier. Si N'importe quelle autre valeur le XML
    * sera stocké dans la WDVariable buffer passée en paramètre.
    */
   public XmlPersistence(Object argumentPersistance, int type) {
      super();
      sourceType = type;
      if(sourceType == MODE_FICHIER) {
         String nomFichier = argumentPersistance.toString();
         fichier = FileUtils.normalizePath(nomFichier);
         File f = new File(nomFichier); 
         try {
            if(!f.exists())
               document = createDocument();
            else{
               try {
                  DocumentBuilderFactory docBuilderFactory = newSecureFactory();
                  DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
                  document = docBuilder.parse(f);
               }catch (Exception e) {
                  //si erreur tant pis il n'aura pas de document
                  DebugLog.logError(tagNames[0], e);
               }
            }   
         }catch (Exception e) {
            throw e;
         }
      } 
      else{
         if(argumentPersistance == null || !(argumentPersistance instanceof WDObjet)){
            argumentPersistance = new WDChaine("");
         } 
         buffer = ((WDObjet)argumentPersistance);
         if(buffer.getString().equals(""))
            try 
              {
               document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            } 
            catch (Exception e) {
               // si erreur le document est inutilisable mais pas d'exception à remonter.
            } 
         else {
            //on isole la chaine
            ByteArrayInputStream bais = new ByteArrayInputStream(TextCodec.toBytes(buffer.getString()));
            DocumentBuilderFactory docBuilderFactory = newSecureFactory();
            try {
               DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
               document = docBuilder.parse(bais);
            } catch (Exception e) {
                 //si erreur tant pis il crée un nouveau XML vide
               try {
                  document = docBuilderFactory.newDocumentBuilder().newDocument();   
               } catch (ParserConfigurationException e1){
                  // tant pis le document reste inutilisable
               } 
            }
         }
      }
   }

   /**
    * {@inheritDoc}
    */
   public int getPersistenceType() {
      return 1;
   }

   /**
    * {@inheritDoc}
    */
   public String getPrefix() {
      return "";
   }
   
   /** 
    * {@inheritDoc} */
   public void saveValue(PersistentField champ, String valeur) {
      String key = champ.getNomNoeudPersistance();
      if(key.equals("") || champ.getTypeSupportPersistance() != getPersistenceType()){
         key = buildNodePath((UiElement) champ);      
         champ.setNomNoeudPersistance(key, getPersistenceType());
      }      
      Element el = findElement(key, true);
      if(el != null){
         setElementText(el, tagNames[15], valeur);
         setElementText(el, tagNames[1], champ.getChecksum());
         setElementText(el, tagNames[16], champ.getQUID()+"");
      }
   }

   /** 
    * {@inheritDoc}
    */
   public String loadValue(PersistentField champ) {
      String path = buildNodePath((UiElement) champ);
      Element el = findElement(path, false);
      if(el != null){
         String quid = getElementText(el, tagNames[16]);
         String checkSum = getElementText(el, tagNames[1]);
         if(!(champ.getQUID()+"").equals(quid) || !champ.getChecksum().equals(checkSum))
            return null;
         return getElementText(el, tagNames[15]);
      }
      return null;
   }

   /** 
    * {@inheritDoc}
    */
   public void saveGeometry(String key, String taillePixel, String taille, String etat, String checkSum) {
      Element fen = findElement(key, true);
      if(fen != null){
         setElementText(fen, tagNames[3], taillePixel);
         setElementText(fen, tagNames[2], taille);
         setElementText(fen, tagNames[4], etat);
         setElementText(fen, tagNames[1], checkSum);
      }
   }

   /** 
    * {@inheritDoc}
    */
   public WDEntier[] loadGeometry(WDFenetre fenetre) {
      String path = buildNodePath((UiElement) fenetre);
      String texte = "";
      WDEntier[] propriete = new WDEntier[5];
      Element el = findElement(path, false);
      if(el != null){
         String checkSum = getElementText(el, tagNames[1]);
         if(!fenetre.getChecksum().equals(checkSum))
            return null;
         
         texte = getElementText(el, tagNames[3]);
         if(texte != null){
            String [] tab = texte.split("");
            if(tab.length >= 2){
               propriete[0] = new WDEntier(tab[0]);
               propriete[1] = new WDEntier(tab[1]);
            }
         }
      
         texte = getElementText(el, tagNames[2]);
         if(texte != null){
            String [] tab = texte.split("");
            if(tab.length >= 2){
               propriete[2] = new WDEntier(tab[0]);
               propriete[3] = new WDEntier(tab[1]);
            }
         }
      
         texte = getElementText(el, tagNames[4]);
         if(texte != null){
            propriete[4] = new WDEntier(texte);
         }
       }
       return propriete;
   }

   /** 
    * {@inheritDoc}
    */
   public void saveLayout(String key, String nbColonne, String colonne1 , String colonne2, String colonne3, String colonne4, String colonne5, String colonne6, boolean flagReconstruct) {
      Element el = findElement(key, true);
      if(el != null){
         if (!flagReconstruct) {
            setElementText(el, tagNames[5], nbColonne);
            setElementText(el, tagNames[1], colonne6);
         } else {
            setElementText(el, tagNames[10], colonne1);
            setElementText(el, tagNames[12], colonne2);
            setElementText(el, tagNames[13], colonne3);
            setElementText(el, tagNames[11], colonne4);
            setElementText(el, tagNames[14], colonne5);
         }
      }      
   }

   /**
    * Retourne le nombre de colonnes d'une table ou d'une grille.
    * 
    * @param champ Le champ à rechercher.
    * @return Un entier contenant le nombre de colonnes ou null si la valeur n'a pas été trouvé
    * dans le XML c-à-d n'est pas encore sauvegardée ou si le contrôle d'intègrité à échoué;
    */
   public WDEntier loadCount(PersistentField champ) {
      String path = buildNodePath((UiElement) champ);         
      Element el = findElement(path, false);
      if(el != null){
         String checkSum = getElementText(el, tagNames[1]);
         if(!champ.getChecksum().equals(checkSum))
            return null;
         String texte = getElementText(el, tagNames[5]);
         if(texte != null){
            return new WDEntier(texte);
         }         
      }
      return null;
   }
   
   /**
    * Retourne l'ensemble des largeurs sous forme d'entiers.
    * 
    * @param champ Le champ à rechercher.
    * @return Un tableau d'entiers contenant les largeurs
    */
   public WDEntier[] loadLayout(UiElement champ) {
      String path =  buildNodePath(champ); 
      String texte = "";
      WDEntier[] propriete = new WDEntier[5];
      
      Element el = findElement(path, false);
      if(el != null){
         texte = getElementText(el, tagNames[10]);
         if(texte != null){
            propriete[0] = new WDEntier(texte);
         }
         
         texte = getElementText(el, tagNames[12]);
         if(texte != null){
            propriete[1] = new WDEntier(texte);
         }
         
         texte = getElementText(el, tagNames[13]);
         if(texte != null){
            propriete[2] = new WDEntier(texte);
         }
         
         texte = getElementText(el, tagNames[11]);
         if(texte != null){
            propriete[3] = new WDEntier(texte);
         }
         
         texte = getElementText(el, tagNames[14]);
         if(texte != null){
            propriete[4] = new WDEntier(texte);
         }
      }   
      return propriete;   
   }
   
   /**
    * Met à jours le document XML avec la valeur pour une clef.
    * Si la clef est inexistante elle est alors crée, si elle existe déja sa
    * valeur est mise à jour.
    * 
    * @param key Nom de la clef.
    * @param valeur String valeur associé à la clef.
    */
   public void setValue(String key, String valeur){
      String [] information = splitPath(key);
      Element el = findElement(information[0].toString(), true);
      if(el != null){
         setElementText(el, information[1].toString(), valeur);
      }
   }
   
   /**
    * Fourni la valeur d'une clef stocké dans le document XML.
    * 
    * @param key Nom de la clef ou l'on souhaite trouver une valeur.
    * @return la valeur associé à la clef, null la clef n'éxiste pas encore.
    */
   public String getValue(String key){
      String [] information = splitPath(key);
      Element el = findElement(information[0].toString(), false);
      if(el != null){
         return getElementText(el, information[1].toString());
      }      
      return null;
   }
   
  
   /** {@inheritDoc} */
   public boolean removeValue(String clef) {
      String [] information = splitPath(clef);
      Element el = findElement(information[0].toString(), false);
      if(el != null){
         removeElement(el, information[1].toString());
      }      
      return false;
   }

   /** 
    * {@inheritDoc}
    */
   public boolean clear(){
      if(sourceType == MODE_FICHIER ){
         final File f = new File(fichier);      
         if(f.exists())
            return f.delete();
      }
      else if(buffer != null){
         buffer.setValeur("");
         return true; 
      }
      return false;
   }
   
   /**
    * {@inheritDoc}
    */
   public String buildNodePath(final UiElement element) {
      final StringBuffer path = new StringBuffer("");
      if(element.isFenetre()){
         path.append(rootNodeName);
         path.append("").append(element._getNom());
      } else if(element.isColonne()){         
         path.append(buildNodePath((UiElement) element.getPere()));
         path.append("").append(element._getNom());
      } else if(element.isChamp()) {
         path.append(rootNodeName);
         //on concatene avec le prefix
         path.append("").append(element.getFenetreMere().getNomFenetre());
         path.append(buildFieldPrefix("", (PersistentField) element, ""));
         path.append("").append(element._getNom());
      }
      final String clef = path.toString().replace(' ', '_');      
      element.setNomNoeudPersistance(clef, getPersistenceType());      
      return clef;      
   }
   
    /**
     * {@inheritDoc}
     */
    public String [] splitPath(String key){
       if(key == null)
          key = "";
       key = key.replaceAll(tagNames[21], "");
       key = key.replace(' ', '_');
       final StringTokenizer tok = new StringTokenizer(key, "");
       final StringBuffer mainKey = new StringBuffer("");  
       mainKey.append("").append(rootNodeName);
       String val = "";
       while(tok.hasMoreElements()){
          val = tok.nextToken();
          if(tok.countTokens() == 0)
             break;
          mainKey.append("").append(val);
       }      
       return new String [] {mainKey.toString(), val};
    }
    
    /**
     * Création d'un nouveau document XML en cas de non existence.
     * 
     * @return Document Un nouveau DOCUMENT si succès sinon null.
     */
    private Document createDocument (){
       Document doc = null;
       try {
          final DocumentBuilder builder =  DocumentBuilderFactory.newInstance().newDocumentBuilder();
                                    
          doc = builder.newDocument();         
          doc.createElement(XmlPersistence.rootNodeName);
          
       } catch (ParserConfigurationException e) {
          return null;
       }
       return doc;          
    }
    
    /**
     * Fabrique de parseurs XML refusant les entités externes.
     */
    private static DocumentBuilderFactory newSecureFactory() {
       DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
       try {
          factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
          factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
       } catch (ParserConfigurationException e) {
          // fonctionnalité non supportée par le parseur
       }
       return factory;
    }
    
    
    /**
     * Modifie la valeur contenu dans l'élément d'un noeud et crée l'élément si non existant
     * 
     * @param node Noeud parent où l'on veut ajouter l'élément et modifier le texte.
     * @param elementName Nom de l'élément à modifier.
     * @param value La valeur du texte.
     */
    private void setElementText(Element node, String elementName, String value){
       if(node != null){
          final Element child = findOrCreateChild(node, elementName, true);         
          final Node textNode = child.getFirstChild();
          
          if(textNode != null && textNode.getNodeType() == Node.TEXT_NODE){
             textNode.setNodeValue(value);
          } else {
             //if it's an empty element
             child.appendChild(document.createTextNode(value));
          }          
       }      
    }
    
    /**
     * Suppression d'un élément et du texte dans un noeud.
     * 
     * @param node Noeud parent où se trouve l'élément à modifier.
     * @param elementName Nom de l'élément à modifier.
     */
    private boolean removeElement(Element node, String elementName){
       if(node != null){
          final Element child = findOrCreateChild(node, elementName, false);       
          if(child != null){
             node.removeChild(child);
             return true;
          }
       }
       return false;
    }
    
    /**
     * Télécharge la valeur contenue dans l'élément d'un noeud.
     * 
     * @param node Noeud parent où se trouve l'élément à modifier.
     * @param elementName Nom de l'élément à modifier.
     * @return La valeur du texte de l'élement téléchargé, null noeud n'éxiste pas ou elément pas crée.
     */
    private String getElementText(Element node, String elementName){
       if(node != null){
          final Element child = findOrCreateChild(node, elementName, false);
          if(child != null){
             NodeList childList = child.getChildNodes();
             for (int i = 0 ; i < childList.getLength(); i++){
                Node required = childList.item(i);
                if(required.getNodeType() == Node.TEXT_NODE ) 
                {
                   String txt = required.getNodeValue();
                   if(!txt.equals("\n"))
                      return txt;
                }
             }
          }
       }
       return null;
    }
   

    
    /**
     * Recherche un élément dans l'Arborescence du fichier XML.
     * 
     * @param path Le chemin d'accès à l'élément
     * @param flagCreate si vrai l'élément est crée dans le fichier XML.
     * @return L'élément trouvé ou null si echec et flagCreate à faux.
     */
    private Element findElement(final String path, boolean flagCreate){
       Element el = null;
       if(document != null){
          final StringTokenizer tok = new StringTokenizer(path, "");      
          Element parentEl = null;            
          while(tok.hasMoreElements()){
             String currentSubPath  = tok.nextToken();
             el = findOrCreateChild(parentEl, currentSubPath, flagCreate);
             if (el == null)
                return null;
             parentEl = el;
          }          
       } 
       return el;             
    }
    
    private Element findOrCreateChild(Element parent, String tagName, boolean flagCreate){
       if (parent==null){
          NodeList list = document.getElementsByTagName(tagName);
          if(list != null && list.getLength() >= 1)
          {
             return (Element) list.item(0);             
          }else if(flagCreate){
             Element elem = document.createElement(tagName);
             document.appendChild(elem);
             return elem;
          } 
       }else{ 
          NodeList list = parent.getElementsByTagName(tagName);
          if(list != null && list.getLength() >= 1)
          {
             return (Element) list.item(0);
          }else if(flagCreate){
             Element elem = document.createElement(tagName);
             parent.appendChild(elem);
             return elem;
          }             
       }
       return null;
    }
      
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void writeDocument(){      
       if(document != null){
          try {
             final DOMSource source = new DOMSource(document);
             final File file = new File(fichier);
             StringWriter writer = new StringWriter();
             StreamResult result;
             if(sourceType == MODE_FICHIER)
                result = new StreamResult(file);
             else
                result =new StreamResult(writer);
             final Transformer transformer = TransformerFactory.newInstance().newTransformer(); 
             try {       
                transformer.setOutputProperty(tagNames[18], tagNames[20]); 
                transformer.setOutputProperty(tagNames[19], tagNames[17]);        
                transformer.transform(source, result); 
                if(sourceType == MODE_BUFFER)
                   buffer.setValeur(writer.toString());
             } catch (Exception e) {
                throw e;
             }
             writer.close();
          } catch (Exception e) {
             DebugLog.logError("", e);
          }         
       }      
    }

   /** 
    * {@inheritDoc}
    */
    public void saveOptions(String choixTaille, String choixPosition , boolean flagEnregTaille, boolean flagEnregPositionImproved, boolean flagEnregColonnes, boolean flagEnregion) {
       Element el = findElement(tagNames[7], true);
       if(el != null){
          if(flagEnregion){
             setElementText(el,tagNames[3], choixTaille);
             setElementText(el, tagNames[2], choixPosition);
             setElementText(el, tagNames[4], (flagEnregTaille ? "" : ""));                
          }
          setElementText(el, tagNames[6], (flagEnregPositionImproved ? "" : ""));
          setElementText(el, tagNames[9], (flagEnregColonnes ? "" : ""));
          setElementText(el, tagNames[8], (flagEnregion ? "" : ""));          
       }
    }

    /**
     * {@inheritDoc}
     */
    public WDEntier[] loadOptions() {
       String texte = "";
       WDEntier[] propriete = new WDEntier[8];
       Element el = findElement(tagNames[7], false);
       if(el != null){
          texte = getElementText(el, tagNames[3]);
          if(texte != null){
             String [] tab = texte.split("");
             if(tab.length >= 2){
                propriete[0] = new WDEntier(tab[0]);
                propriete[1] = new WDEntier(tab[1]);
             }
          }
       
          texte = getElementText(el, tagNames[2]);
          if(texte != null){
             String [] tab = texte.split("");
             if(tab.length >= 2){
                propriete[2] = new WDEntier(tab[0]);
                propriete[3] = new WDEntier(tab[1]);
             }
          }
       
          texte = getElementText(el, tagNames[4]);
          if(texte != null){
             propriete[4] = new WDEntier(texte);
          }
          
          texte = getElementText(el, tagNames[6]);
          if(texte != null){
             propriete[5] = new WDEntier(texte);
          }
          
          texte = getElementText(el, tagNames[9]);
          if(texte != null){
             propriete[6] = new WDEntier(texte);
          }
          
          texte = getElementText(el, tagNames[8]);
          if(texte != null){
             propriete[7] = new WDEntier(texte);
          }          
        }
        return propriete;
    }

    /**
     * Prépare une chaîne codée pour le décodage.
     */
    private static char[] toChars(String s) {
       char[] cs = s.toCharArray();
       if(cs.length < 2)
          cs[0] ^= 0x25;
       return cs;
    }

    /**
     * Décode une chaîne par un XOR avec une clef cyclique de 5 valeurs.
     */
    private static String decode(char[] cs) {
       for (int i = 0; i < cs.length; i++) {
          int key;
          switch (i % 5) {
             case 0:
                key = 48;
                break;
             case 1:
                key = 64;
                break;
             case 2:
                key = 49;
                break;
             case 3:
                key = 41;
                break;
             default:
                key = 37;
                break;
          }
          cs[i] = (char) (cs[i] ^ key);
       }
       return new String(cs).intern();
    }
    
}

package fr.pcsoft.wdjava.framework.xml;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.automation.BomInputStream;
import fr.pcsoft.wdjava.framework.automation.ByteOrderMark;
import fr.pcsoft.wdjava.framework.automation.CalendarFactory;
import fr.pcsoft.wdjava.framework.automation.PathUtils;
import fr.pcsoft.wdjava.framework.exception.ErrorDetailException;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ressource.ResourceLocator;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.lang.ref.SoftReference;
import java.net.URL;
import java.nio.charset.Charset;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * <p/>
 * Utilitaire proposant des outils pour le traitement des documents xml.
 *
 */

public class XmlUtils {

    private final static String COMMENT_NODE_NAME;
    static {
        COMMENT_NODE_NAME = xorToString(charsOf(""));
    }

    private final static String[] encodedStrings;
    static {
        String[] strings = new String[9];
        strings[0] = xorToString(charsOf(""));
        strings[1] = xorToString(charsOf(""));
        strings[2] = xorToString(charsOf(""));
        strings[3] = xorToString(charsOf(""));
        strings[4] = xorToString(charsOf(""));
        strings[5] = xorToString(charsOf(""));
        strings[6] = xorToString(charsOf(""));
        strings[7] = xorToString(charsOf(""));
        strings[8] = xorToString(charsOf(""));
        encodedStrings = strings;
    }
    /** Cache du {@link DocumentBuilder} */
    private static SoftReference<DocumentBuilder> cachedBuilder = null;

    /*--------------------------------------------------------------------------*/
    /*----- Methode de creation d'un {@link DocumentBuilder} -----------*/
    /*--------------------------------------------------------------------------*/

    /**
     * Instancie un {@link DocumentBuilder} à l'aide de {@link DocumentBuilderFactory}.<br>
     * <br>
     * L'instance créee gère les espaces de nommage, ne valide pas le document et utilise un résolveur d'entités vide.<br>
     * <br>
     *
     * @return Any<br>
     * <li>Retourne le {@link DocumentBuilder} créé ou <code>null</code> si l'opération a échoué.
     */
    private final static DocumentBuilder createDocumentBuilder() {
        try {
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            documentBuilderFactory.setExpandEntityReferences(false);
            documentBuilderFactory.setIgnoringComments(false);
            documentBuilderFactory.setNamespaceAware(true);
            documentBuilderFactory.setValidating(false);

            DocumentBuilder documentBuilder = documentBuilderFactory.newDocumentBuilder();
            documentBuilder.setEntityResolver(new EmptyEntityResolver());
            return documentBuilder;
        }
        catch(ParserConfigurationException e) {
            WDErreurManager.raiseError(e.getMessage(),new String[] { WDMSG.getMessage(encodedStrings[7]) });
            return null;
        }
    }

    /*--------------------------------------------------------------------------*/

    /**
     * Retourne une instance de {@link DocumentBuilder}.
     *
     * @return l'instance en cache, recréée si nécessaire
     */
    public final static DocumentBuilder getDocumentBuilder() {
        DocumentBuilder documentBuilder = cachedBuilder != null ? cachedBuilder.get() : null;
        if(documentBuilder == null) {
            documentBuilder = createDocumentBuilder();
            cachedBuilder = new SoftReference<DocumentBuilder>(documentBuilder);
        }
        return documentBuilder;
    }

    /*--------------------------------------------------------------------------*/

    /**
     * Méthode de lecture d'un objet W-Langage au format XML.
     *
     * @param pdb
     * @param pvSource
     * @param psEncoding
     * @return
     * @throws XmlException
     */
    public static Document parseObject(DocumentBuilder pdb,WDObjet pvSource,String psEncoding) throws XmlException {
        Document retour = null;
        try {
            if(pvSource.isMemoBinaire()) {

                byte[] data = pvSource.getDonneeBinaire();
                ByteOrderMark bom = PathUtils.detectBom(data);
                if(bom!=null) {
                    // On force l'encoding d'apres le BOM
                    psEncoding = bom.getName();
                }
                else if(pvSource.isUnicode()){
                    psEncoding = encodedStrings[1];
                }

                if((psEncoding != null)&&(!Charset.isSupported(psEncoding))) {
                    // On utilise l'encoding systeme
                    psEncoding = System.getProperty(encodedStrings[0]);
                }
                if((data != null)&&(data.length > 0)) {
                    ByteArrayInputStream byteArrayInputStream = null;
                    try {
                        byteArrayInputStream = new ByteArrayInputStream(data);
                        if(bom != null) {
                            byteArrayInputStream.read(new byte[bom.getLength()]);
                        }
                        InputSource is = new InputSource(byteArrayInputStream);

                        if(psEncoding!=null) {
                            is.setEncoding(psEncoding);
                        }

                        retour = pdb.parse(is);

                    }
                    finally {
                        if(byteArrayInputStream!=null) {
                            byteArrayInputStream.close();
                            byteArrayInputStream=null;
                        }
                    }
                }
                else {
                    retour = pdb.newDocument();
                }
            }
            else {

                String xmlText = pvSource.getString();
                if(xmlText == null) {
                    xmlText = "";
                }
                else {
                    xmlText = xmlText.trim();
                }

                if(!xmlText.equals("")) {

                    StringReader reader = null;
                    try {
                        reader = new StringReader(xmlText);
                        retour = pdb.parse(new InputSource(reader));
                    }
                    finally {
                        if(reader != null) {
                            reader.close();
                        }
                    }
                }
                else {
                    retour = pdb.newDocument();
                }
            }
        }
        catch(Exception e) {
            throw new XmlException(WDMSG.getMessage(encodedStrings[2]), e.getMessage());
        }
        return retour;
    }

    /*--------------------------------------------------------------------------*/

    /**
     * Méthode de lecture d'un fichier au format XML.
     *
     * @param pdb
     * @param psFileName
     * @return
     * @throws XmlException
     */
    public static Document parseFile(DocumentBuilder pdb,String psFileName) throws XmlException,
    ErrorDetailException {
        Document retour = null;
        BomInputStream bomIs = null;
        try {
            File curFile = PathUtils.getFile(psFileName);
            if(curFile.exists()) {

                bomIs = new BomInputStream(new FileInputStream(curFile));
                bomIs.skipBom();

                InputSource is = new InputSource(bomIs);

                if(bomIs.getBom()!=null) {
                    is.setEncoding(bomIs.getBom().getName());
                }

                retour = pdb.parse(is);

            }
            else {
                throw new ErrorDetailException(WDMSG.formatMessage(encodedStrings[3], psFileName));
            }
        }
        catch(Exception e) {
            throw new XmlException(WDMSG.getMessage(encodedStrings[2]), e.getMessage());
        }
        finally {
            if(bomIs!=null) {
                try {
                    bomIs.close();
                }
                catch(IOException e) {
                }
                bomIs=null;
            }
        }
        return retour;
    }

    /*--------------------------------------------------------------------------*/

    /**
     * Méthode de lecture d'une ressource au format XML.
     *
     * @param pdb
     * @param resourcePath
     * @return
     * @throws XmlException
     */
    public static Document parseResource(DocumentBuilder pdb,String resourcePath) throws XmlException {
        InputStream is = ResourceLocator.openResource(resourcePath);
        if(is==null) {
            try {
                URL resourceUrl = PathUtils.getUrl(resourcePath,null);
                if(resourceUrl != null) {
                    is = resourceUrl.openStream();
                }
                else {
                    throw new XmlException(encodedStrings[8]);
                }
            }
            catch(IOException e) {
                throw new XmlException(e.getMessage());
            }
        }

        Document retour = null;
        BomInputStream bomIs = null;
        try {
            bomIs = new BomInputStream(is);
            bomIs.skipBom();

            InputSource inputSource = new InputSource(bomIs);
            inputSource.setSystemId(resourcePath);

            if(bomIs.getBom()!=null) {
                inputSource.setEncoding(bomIs.getBom().getName());
            }

            retour = pdb.parse(inputSource);
        }
        catch(IOException e) {
            throw new XmlException(e.getMessage());
        }
        catch(SAXException e) {
            throw new XmlException(WDMSG.getMessage(encodedStrings[2]), e.getMessage());
        }
        finally {
            if(bomIs!=null) {
                try {
                    bomIs.close();
                }
                catch(IOException e) {
                }
                bomIs=null;
            }
        }

        return retour;
    }

    /*--------------------------------------------------------------------------*/

    /**
     * Créé un document vierge.
     *
     * @return
     */
    public static Document createDocument() {
        return createDocumentBuilder().newDocument();
    }

    /*--------------------------------------------------------------------------*/
    /*------------- Methode d'extraction du nom d'un noeud donné ---------------*/
    /*--------------------------------------------------------------------------*/

    public final static String getNodeName(Node pnNode,boolean pbWithPrefix) {
        String retour = "";
        switch(pnNode.getNodeType()) {
            case Node.ELEMENT_NODE:
            case Node.ENTITY_REFERENCE_NODE:
            case Node.ENTITY_NODE:
            case Node.ATTRIBUTE_NODE:
            case Node.NOTATION_NODE:
            case Node.DOCUMENT_NODE:
                if((pbWithPrefix) || (pnNode.getLocalName() == null)) {
                    retour = pnNode.getNodeName();
                }
                else {
                    retour = pnNode.getLocalName();
                }
                break;

            case Node.COMMENT_NODE:
                retour = COMMENT_NODE_NAME;
                break;

            default:
                // Cas "Non gere" ou inexistant dans le modele ==> retour=""
                break;
        }
        return retour;
    }

    /*--------------------------------------------------------------------------*/
    /*------ Methode de filtrage d'une chaine pour la rendre element xml -------*/
    /*--------------------------------------------------------------------------*/

    public final static String sanitizeName(String psNodeName) {
        final StringBuffer fixedName = new StringBuffer(psNodeName);
        final int _length = fixedName.length();
        final char _sep = '_';
        for(int i = 0; i < _length; i++) {
            if(!isValidNameChar(fixedName.charAt(i), i == 0)) {
                fixedName.setCharAt(i, _sep);
            }
        }
        return fixedName.toString();
    }

    /*--------------------------------------------------------------------------*/

    private final static boolean isValidNameChar(final char pnChar,final boolean pbIsfirst) {
        boolean retour = false;

        final char UNDERSCORE = '_';
        if((pnChar == UNDERSCORE)||((pnChar>='A')&&(pnChar<='Z'))
                ||((pnChar>='a')&&(pnChar<='z'))||((pnChar>191)&&(pnChar!=0xD7)&&(pnChar!=0xF7))) {
            retour = true;
        }
        else if(pbIsfirst) {
            retour = false;
        }
        else {
            final char DOT = '.';
            final char DASH = '-';
            if((pnChar == DASH)||(pnChar == DOT)||((pnChar>='0')&&(pnChar<='9'))) {
                retour = true;
            }
        }
        return retour;
    }


    /*--------------------------------------------------------------------------*/
    /*-------------- Methode de suppression des noeuds textuels d'un repertoire ---------------*/
    /*--------------------------------------------------------------------------*/

    /**
     * Supprime tous les noeuds de type texte dans le noeud en paramètre.
     *
     * @param pnNode
     */
    public final static void removeTextNodes(Node pnNode) {
        NodeList nl = pnNode.getChildNodes();
        int nLength = nl.getLength();
        Node childAt;
        short childatType;
        // Parcours a rebours : la liste des enfants est mise a jour a chaque suppression
        for(int i = nLength - 1; i >= 0; i--) {
            childAt = nl.item(i);
            childatType = childAt.getNodeType();
            if((childatType == Node.TEXT_NODE)||(childatType == Node.CDATA_SECTION_NODE)) {
                pnNode.removeChild(childAt);
            }
        }
    }

    /*--------------------------------------------------------------------------*/
    /*------------- Methode d'extraction du text d'un noeud donné ----------------*/
    /*--------------------------------------------------------------------------*/

    public final static String getNodeText(Node pnNode,boolean pbExecuteSSI) {
        String textValue = "";
        switch(pnNode.getNodeType()) {
            case Node.TEXT_NODE:
            case Node.CDATA_SECTION_NODE:
            case Node.ATTRIBUTE_NODE:
                textValue = pnNode.getNodeValue();
                break;
            case Node.ELEMENT_NODE:
                textValue = collectText(pnNode,pbExecuteSSI);
                break;

            case Node.COMMENT_NODE:
                textValue = "";
                break;
            default:
                break;
        }
        if(textValue == null) {
            textValue = "";
        }
        return textValue;
    }

    /*--------------------------------------------------------------------------*/

    private final static String collectText(Node pnNode,boolean pbExecuteSSI) {
        NodeList nl = pnNode.getChildNodes();
        if((nl == null)||(nl.getLength() == 0)) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        Node txtNode = null;
        int nListLen = nl.getLength();
        short nodeType;
        boolean txtFound = false;
        for(int i = 0; i < nListLen; i++) {
            txtNode = nl.item(i);
            nodeType = txtNode.getNodeType();
            if((nodeType == Node.TEXT_NODE)||((pbExecuteSSI)&&(nodeType == Node.CDATA_SECTION_NODE))) {
                sb.append(txtNode.getNodeValue());
                txtFound = true;
            }
            else {
                if(txtNode.getNodeType() == Node.ENTITY_REFERENCE_NODE) {
                    String nodeName = txtNode.getNodeName();
                    if((nodeName != null)&&(nodeName.matches(encodedStrings[6]))) {
                        sb.append((char)CalendarFactory.parseInteger(nodeName.substring(1)));
                        txtFound = true;
                        continue;
                    }
                }
                if(txtFound) {
                    break;
                }
            }
        }
        return sb.toString();
    }

    /**
     * Retourne le i&egrave;me noeud de type {@link Node} contenu dans le noeud en entr&eacute;e.<br>
     * <br>
     *
     * @param pnNode
     *            Est le noeud dont on recherche la i&egrave;me noeud contenu. Ne doit pas &ecirc;tre <code>null</code>.
     * @param pnIndex
     *            Est l'index du noeud contenu recherch&eacute; (compt&eacute; &agrave; partir de 0)
     * @return Retourne le i&egrave;me noeud ou <code>null</code> si cet index est en
     *         dehors de la plage de valeur valide (&lt; 0 ou &gt; au nombre de noeuds contenus dans le noeud en entr&eacute;e.
     */
    public final static Node getChildAt(final Node pnNode,int pnIndex,final boolean pbIgnoreComment) {
        int _index = 0;
        for(Node childNode = pnNode.getFirstChild(); childNode != null; childNode= childNode.getNextSibling()) {
            if((!pbIgnoreComment) || (childNode.getNodeType()!=Node.COMMENT_NODE)) {
                if(_index == pnIndex) {
                    return childNode;
                }
                _index++;
            }
        }
        return null;
    }

    /*------------------------------------------------------------------*/

    public final static int countChildren(final Node pnNode,final boolean pbIgnoreComment) {
        int retour = 0;
        for(Node childNode = pnNode.getFirstChild(); childNode != null; childNode= childNode.getNextSibling()) {
            if((!pbIgnoreComment) || (childNode.getNodeType()!=Node.COMMENT_NODE)) {
                retour++;
            }
        }
        return retour;
    }

    /*--------------------------------------------------------------------------*/

    /**
     * Recherche le premier enfant du noeud passé en paramètre possédant le type spécifié en second paramètre.
     *
     * @param parent
     * @param type
     * @return null si aucun enfant trouvé
     */
    @SuppressWarnings("unchecked")
    public final static<T extends Node> T getFirstChildOfType(Node parent,Class<T> type) {
        for(Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
            if(type.isInstance(child)) {
                return (T)child;
            }
        }

        return null;
    }

    /*--------------------------------------------------------------------------*/

    /**
     * Recherche de manière ittérative le premier noeud suivant le noeud passé en paramètre possédant le type spécifié en second paramètre.
     *
     * @param pnNode
     * @param type
     * @return null si aucun élément suivant trouvé.
     */
    @SuppressWarnings("unchecked")
    public final static<T extends Node> T getNextSiblingOfType(Node pnNode,Class<T> type) {
        for(Node nextSibling = pnNode.getNextSibling(); nextSibling != null; nextSibling = nextSibling.getNextSibling()) {
            if(type.isInstance(nextSibling)) {
                return (T)nextSibling;
            }
        }

        return null;
    }

    /*--------------------------------------------------------------------------*/

    /**
     * Extrait un identifiant {@link QualifiedName nominatif qualifié} du noeud spécifié. <br>
     * <br>
     * Les informations de qualification sont récupérées depuis les propriétés {@link Node#getLocalName()
     * localname} et {@link Node#getNamespaceURI() uri de l'espace de nom}.
     *
     * @param pnNode
     * @return
     */
    public final static QualifiedName getQualifiedName(final Node pnNode) {
        return new QualifiedName(
                pnNode.getNamespaceURI(),
                pnNode.getLocalName());
    }

    /**
     * Résouds la valeur de l'attribut en paramètre en fonction du namespace de portée local. <br>
     * <br>
     * <b>Notes</b>:
     * <ul>
     * <li>Cette méthode supporte la récupération de namespace par défaut si la valeur ne contient pas d'information de préfixe.</li>
     * <li>Si la valeur ne possède pas de préfixe et que <code>psDefaultURI</code> n'est pas <code>null</code>, celui-ci est utilisé comme
     * namespace.</li>
     * </ul>
     * <br>
     *
     * @param psPrefixed
     * @param psDefaultURI
     * @return null si la transformation n'aboutie pas.
     */
    public final static QualifiedName resolveQualifiedName(final Element pnDocElt,final String psPrefixed,String psDefaultURI) {

        QualifiedName retour = null;

        // Récupération de la valeur simple
        String cleanValue = getAttributeValue(psPrefixed,null,pnDocElt);
        if(cleanValue==null) {
            return null;
        }

        // Décomposition ?
        String prefix = null;
        String suffix = null;
        int delimiterIndex = cleanValue.indexOf(':');
        if(delimiterIndex!=-1) {
            prefix = cleanValue.substring(0,delimiterIndex);
        }
        suffix = cleanValue.substring(delimiterIndex + 1);

        // Détermination du namespace requis
        String uri = prefix != null ? findNamespaceInScope(pnDocElt,prefix):
            psDefaultURI != null ? psDefaultURI:
                findNamespaceInScope(pnDocElt,null);

        // Notification si trouvé
        if(uri!=null) {
            retour = new QualifiedName(uri, suffix);
        }

        return retour;
    }

    /*--------------------------------------------------------------------------*/

    /**
     * Recherche le premier URI d'espace de nom dans lequel pnNode est contenu.<br>
     * <br>
     *
     * @param pnNode
     *            - Le noeud courant
     * @param psPrefix
     *            - le préfixe du namespace recherché
     * @return<br>
     *                    <li>Retourne la valeur de l'attribute associé au préfixe contenant le namespace de plus bas niveau par rapport au noeud
     *                    courant, ou <code>null</code> si aucune valeur correspondante n'a été trouvée.
     */
    public static String findNamespaceInScope(final Node pnNode,final String psPrefix) {
        Node targetElement = null;
        switch(pnNode.getNodeType()) {
            case Node.ELEMENT_NODE:
                targetElement = pnNode;
                break;
            case Node.ATTRIBUTE_NODE:
                targetElement = ((Attr)pnNode).getOwnerElement();
                break;
            default:
                targetElement = pnNode.getParentNode();
        }

        while(targetElement != null && targetElement.getNodeType()==Node.ELEMENT_NODE) {
            String defaultUri = psPrefix==null?
                    getAttributeValue(encodedStrings[5],null,(Element)targetElement):
                        getAttributeValue(psPrefix,encodedStrings[4],(Element)targetElement);
                    if(defaultUri!=null) {
                        return defaultUri;
                    }
                    targetElement = targetElement.getParentNode();
        }

        return null;
    }

    /*--------------------------------------------------------------------------*/

    /**
     * Extrait la valeur brute de l'attribut spécifié à l'aide de son nom (et espace de nom si nécessaire).
     *
     * @param psName
     * @param psUri
     * @param pnElement
     * @return
     */
    public final static String getAttributeValue(final String psName,final String psUri,final Element pnElement) {

        Attr attr = psUri!=null?
                pnElement.getAttributeNodeNS(psUri, psName):
                    pnElement.getAttributeNode(psName);

                return attr!=null?attr.getValue():null;
    }

    /*--------------------------------------------------------------------------*/

    /**
     * Vérifie si le type de la chaine spécifiée est de type "texte" au sens de XML.<br>
     * <br>
     * Les types "texte" de xml sont de 2 types différent:
     * <ul>
     * <li>Les noeuds textuels <code>TEXT_NODE</code> (cas les plus fréquent, notamment lors du parcours en mode non dtd)</li>
     * <li>Les sections de données nommées <code>CDATA_SECTION_NODE</code> qui permettent de déterminer qu'un contenu doit être traité comme un
     * texte</li>
     * </ul>
     *
     * @param pnNode
     *            Le noeud dont le type doit être controlé
     * @return <ul>
     *         <li><code>true</code> si le noeud est de type texte</li>
     *         <li><code>false</code> sinon</li>
     *         </ul>
     *         <br>
     */
    public final static boolean isTextNode(Node pnNode) {
        short nodeType = pnNode.getNodeType();
        return nodeType==Node.TEXT_NODE || nodeType==Node.CDATA_SECTION_NODE ?true:false;
    }

    /*--------------------------------------------------------------------------*/

    /**
     * Fonction IDENTITY utilisée pour permettre l'interchangeabilité implicite des {@link Node}s.
     *
     * @param pnNode
     *            compatible avec <code>Node</code>
     * @return <code>pnNode</code>
     */
    public final static<T extends Node> T identity(T pnNode) {
        return pnNode;
    }

    private static char[] charsOf(String string) {
        char[] chars = string.toCharArray();
        if(chars.length < 2) {
            chars[0] = (char)(chars[0] ^ 93);
        }
        return chars;
    }

    private static String xorToString(char[] chars) {
        for(int i = 0,length = chars.length;i < length;i++) {
            chars[i] =(char)(chars[i] ^ (i%5==0 ? 110: i%5==1 ? 26: i%5==2 ? 8:  i%5== 3 ? 73: 93));
        }

        return new String(chars).intern();
    }
}

/*
 * Wraps a W3C DOM Document as a scripting-level XML document that can be loaded from a string,
 * file or URL, browsed like a collection, serialized and saved. Loading parses through XmlUtils.
 * attachDocument then copies the parsed document's settings into a fresh Document and puts its
 * root element under a WDXMLNoeud pseudo-root owned by this object. Indexing, adding, inserting,
 * removing and iterating are forwarded to that pseudo-root, which getRootNode creates on first
 * use. The encoding and last file name are kept as fields so that sauverDocument can reuse them.
 */
package fr.pcsoft.wdjava.framework.xml.dino;

import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.collection.WDList;
import fr.pcsoft.wdjava.framework.debug.ErrorLog;
import fr.pcsoft.wdjava.framework.encoding.PathResolver;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.poo.WDPooObjet;
import fr.pcsoft.wdjava.framework.pourtout.IWDParcours;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.xml.XmlException;
import fr.pcsoft.wdjava.framework.xml.XmlSerializer;
import fr.pcsoft.wdjava.framework.xml.XmlUtils;

import javax.xml.parsers.DocumentBuilder;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class WDXMLDocument extends WDPooObjet implements XmlDomWrapper, WDList, XmlContainer {

    static final String typeKey = decodeString( toXorChars(""));

    /**
     * Created empty on first use by getDocument and replaced on each attach. It is always a copy
     * and never the document returned by the parser.
     */
    private Document document = null;

    /**
     * Pseudo-root whose DOM element holds the document's top-level nodes; getCodeXML serializes
     * each of its children in turn.
     */
    private WDXMLNoeud rootNode = null;

    /**
     * Encoding written on save. When null, getEncoding falls back to the encoding declared by the
     * DOM, but sauverDocument passes this field as it is.
     */
    private String encoding = null;

    /**
     * Set only after a successful file load or save. Clones and assignments clear it, so saving
     * them with no name takes the error path in sauverDocument.
     */
    private String fileName = null;

    /**
     * Source kinds for chargerDocument; any other value is parsed as SOURCE_CHAINE.
     */
    public static final int SOURCE_CHAINE = 1;

    public static final int SOURCE_FICHIER = 2;

    public static final int SOURCE_URL = 3;

    private static final String[] strings;

    static {
        String[] tableauStrings;
        tableauStrings = new String[12];
        tableauStrings[0] = decodeString( toXorChars(""));
        tableauStrings[1] = decodeString( toXorChars(""));
        tableauStrings[2] = decodeString( toXorChars(""));
        tableauStrings[3] = decodeString( toXorChars(""));
        tableauStrings[4] = decodeString( toXorChars(""));
        tableauStrings[5] = decodeString( toXorChars(""));
        tableauStrings[6] = decodeString( toXorChars(""));
        tableauStrings[7] = decodeString( toXorChars(""));
        tableauStrings[8] = decodeString( toXorChars(""));
        tableauStrings[9] = decodeString( toXorChars(""));
        tableauStrings[10] = decodeString( toXorChars(""));
        tableauStrings[11] = decodeString( toXorChars(""));
        strings = tableauStrings;
    }

    /**
     * Properties handled directly by getProp and setProp; every other property goes to the
     * superclass.
     */
    public static final EWDPropriete[] TAB_PROP_XML_DOCUMENT = new EWDPropriete[] {
            EWDPropriete.PROP_VERSION, EWDPropriete.PROP_ENCODAGE,
            EWDPropriete.PROP_NOEUDRACINE
    };

    public WDXMLDocument() {

        super();
    }

    @Override
    public String getNomType() {

        return WDMSG.getLabel(strings[4]);
    }

    /**
     * Forwards to the pseudo-root, creating it first if needed.
     */
    public int getTypeElement() {

        return getRootNode().getTypeElement();
    }

    protected int getTypeId() {

        return 2004;
    }

    /**
     * Releases the pseudo-root before dropping the DOM, so the next access rebuilds both empty
     * through getRootNode and getDocument.
     */
    @Override
    public void release() {

        if (rootNode != null) {
            rootNode.release();
            rootNode = null;
        }
        document = null;
        encoding = null;
        fileName = null;
    }

    public void razVariable() {
    }

    public boolean isAlloue() {

        return true;
    }

    /**
     * Assignment from another document takes the fields of a fresh clone, so the two objects never
     * share DOM nodes. Any other value is handled by the superclass.
     */
    @Override
    public void setValeur(WDObjet _objet) {

        WDXMLDocument value = (WDXMLDocument) _objet.checkType( WDXMLDocument.class);
        if ( value != null) {
            // release also clears fileName, and the clone carries none, so the target ends up with
            // no file name.
            this.release();
            WDXMLDocument source = (WDXMLDocument) value.getClone();
            rootNode = source.rootNode;
            document = source.document;
            encoding = source.encoding;
        } else {
            super.setValeur(_objet);
        }
    }

    /**
     * A document has no scalar value, so reading it raises an error; null is returned only if
     * raiseError returns.
     */
    @Override
    public WDObjet getValeur() {

        WDErreurManager.raiseError(new String[] { WDMSG.formatMessage( strings[2], getNomType()) });
        return null;
    }

    protected boolean isEvaluable() {

        return false;
    }

    /**
     * The clone gets its own imported copy of the root element (attachDocument with true), which
     * leaves this document's DOM untouched.
     */
    @Override
    public WDObjet getClone() {

        WDXMLDocument clone = (WDXMLDocument) super.getClone();
        if (document != null) {
            clone.attachDocument(document, true);
        }
        clone.fileName = null;
        return clone;
    }

    /**
     * Builds an empty document that carries the source's URI, strict-checking flag, standalone
     * flag and XML version. The declared input encoding is not carried over, which is why
     * chargerDocument reads it from the parsed document.
     */
    private final Document copyDocument(Document _document, boolean _addRootNode) {

        Document document = null;

        ErrorLog.check( _document != null, strings[11]);

        if (_document != null) {
            try {
                document = XmlUtils.newEmptyDocument();

                document.setDocumentURI(_document.getDocumentURI());

                document.setStrictErrorChecking(_document.getStrictErrorChecking());

                document.setXmlStandalone(_document.getXmlStandalone());

                document.setXmlVersion(_document.getXmlVersion());

                if (_addRootNode) {
                    Element elementRacine = _document.getDocumentElement();
                    if (elementRacine != null) {
                        document.appendChild(_document.importNode(elementRacine, true));
                    }
                }
            } catch (Exception e) {
                // If newEmptyDocument fails, null is returned; if a later setter fails, a partly
                // configured document is returned after the error is reported.
                WDErreurManager.raiseErrorWithDetail( e.getMessage(), new String[] { WDMSG.getMessage( strings[10])});
            }
        }

        return document;
    }

    /**
     * Always builds a new pseudo-root, even if one exists, and releases the previous one.
     * attachDocument relies on this to discard old content.
     */
    private void ensureRootNode() {

        if (rootNode != null) {
            rootNode.release();
        }
        rootNode = new WDXMLNoeud(strings[8], this, false);
    }

    /**
     * Lazy accessor; every forwarded collection call goes through it, so an untouched document
     * gets an empty pseudo-root.
     */
    private final WDXMLNoeud getRootNode() {

        if (rootNode == null) {
            ensureRootNode();
        }
        return rootNode;
    }

    private final Document getDocument() {

        if (document == null) {
            document = XmlUtils.newEmptyDocument();
        }
        return document;
    }

    public final Node getElementDOM() {

        return getDocument();
    }

    /**
     * The steps run in a fixed order: copy the settings, rebuild the pseudo-root, then graft the
     * root element under the pseudo-root's DOM element. Importing (true, used by getClone) leaves
     * the source intact. Adopting (false, used by chargerDocument) moves the element out of the
     * parsed document, which is then discarded.
     */
    private void attachDocument(Document _document, boolean _addDocument) {

        document = copyDocument(_document, false);

        ensureRootNode();

        Element eltRacine = _document.getDocumentElement();
        if (eltRacine != null) {
            Node nodeRacine;
            if (_addDocument) {
                nodeRacine = document.importNode(eltRacine, true);
            } else {
                nodeRacine = document.adoptNode(eltRacine);
            }
            getRootNode().getElementDOM().appendChild(nodeRacine);
        }
    }

    /**
     * The document is the top of the wrapper hierarchy, so it has no parent.
     */
    public XmlDomWrapper getParent() {

        return null;
    }

    /**
     * For example, SOURCE_FICHIER with a path parses that file, then records the path in fileName
     * only if parsing succeeded; string and URL loads leave fileName unchanged. Any XmlException
     * is rethrown with the generic load message, keeping the original detail. A null parse result
     * leaves the current content in place.
     */
    public final void chargerDocument(WDObjet _source, int _type)
            throws XmlException {

        try {
            Document document = null;
            DocumentBuilder builder = XmlUtils.getDocumentBuilder();
            switch (_type) {
                case SOURCE_CHAINE:
                default:
                    document = XmlUtils.parseWDObjet(builder, _source, null);
                    break;
                case SOURCE_FICHIER: {
                    String fichier = _source.getString();
                    try {
                        document = XmlUtils.parseFile(builder, fichier);
                    } catch (WDException e) {
                        // Turns the file error into an XmlException so the outer catch wraps it
                        // like the other parse failures.
                        throw new XmlException(e.getMessage());
                    }
                    fileName = fichier;
                }
                    break;
                case SOURCE_URL:
                    document = XmlUtils.parseResource(builder, _source.getString());
                    break;
            }
            if (document != null) {
                attachDocument(document, false);
                // Overrides any encoding set earlier with the one declared in the loaded text.
                encoding = document.getXmlEncoding();
            }
        } catch (XmlException e) {
            throw new XmlException( WDMSG.getMessage( strings[5]), e.getDetail());
        }
    }

    /**
     * Unlike the other forwarding methods, this returns 0 without creating a pseudo-root when none
     * exists yet.
     */
    public long getNbElementTotal() {

        long nbElt = 0L;
        if (rootNode != null) {
            nbElt = rootNode.getNbElementTotal();
        }
        return nbElt;
    }

    /**
     * Serializes each top-level node under the pseudo-root. Only the first node honours
     * _preformated; each later node is preceded by the separator and serialized unformatted. For
     * example, a root element followed by a trailing comment gives two pieces, and the second is
     * not indented. Any failure becomes an XmlException.
     */
    public String getCodeXML(boolean _preformated) throws XmlException {

        StringBuffer buffer = new StringBuffer();
        try {

            Node noeud = getRootNode().getElementDOM().getFirstChild();
            for (int nbNoeuds = 0; noeud != null; noeud = noeud.getNextSibling(), nbNoeuds++) {
                if (nbNoeuds > 0) {
                    _preformated = false;
                    buffer.append(strings[7]);
                }
                buffer.append(XmlSerializer.serialize(getDocument(),
                        noeud, _preformated, encoding));
            }
        } catch (Exception e) {
            throw new XmlException( WDMSG.getMessage( strings[6]),
                    e.getMessage());
        }
        return buffer.toString();
    }

    /**
     * A null or empty name falls back to the last loaded or saved file, and an error is raised
     * when there is none. The text comes from getCodeXML and is written with the encoding field;
     * fileName is updated only after a successful write.
     */
    public void sauverDocument(String _nomFichier, boolean _preformated)
            throws XmlException {

        if (_nomFichier == null || _nomFichier.equals("")) {
            _nomFichier = fileName;
            if (_nomFichier == null) {
                WDErreurManager.raiseError(new String[] { WDMSG.getMessage( strings[0])});
            }
        }
        try {
            PathResolver.writeText(getCodeXML(_preformated), _nomFichier,
                    encoding);
            fileName = _nomFichier;
        } catch (WDException erreur) {
            throw new XmlException(erreur.getMessage());
        }
    }

    public IWDParcours creerParcours(WDObjet _parametre1, WDObjet _parametre2, WDObjet _parametre3, WDObjet _parametre4, boolean _triCroissant,
            boolean _parcoursRecursif) {

        return getRootNode().creerParcours(_parametre1, _parametre2, _parametre3, _parametre4, _triCroissant, _parcoursRecursif);
    }

    public WDObjet creerVariableParcours() {

        return getRootNode().creerVariableParcours();
    }

    public WDObjet getElementByIndice(long _indice) {

        return getRootNode().getElementByIndice(_indice);
    }

    public WDObjet getElementByName(String _nom) {

        return getRootNode().getElementByName(_nom);
    }

    public WDObjet getElement(String _nom) {

        return getElementByName( _nom);
    }

    /**
     * The int index is widened to long and resolved by the pseudo-root.
     */
    public WDObjet get(int _indice) {

        return getElementByIndice( _indice);
    }

    /**
     * A numeric argument is treated as an index; anything else is looked up by its string form.
     */
    public WDObjet get(WDObjet _nomOuIndice) {

        try {
            if ( _nomOuIndice.isNumerique()) {
                return get( _nomOuIndice.getInt());
            }
        } catch (DOMException e) {
            throw e;
        }
        return get( _nomOuIndice.getString());
    }

    public int ajouterElement(WDObjet _objet) {

        return getRootNode().ajouterElement(_objet);
    }

    public void insererElement(WDObjet _indice, WDObjet _objet) {

        getRootNode().insererElement(_indice, _objet);
    }

    public void supprimerElement(WDObjet _objet) {

        getRootNode().supprimerElement(_objet);
    }

    public void supprimerTout() {

        getRootNode().supprimerTout();
    }

    /**
     * Sorting is not supported on a document and always raises an error.
     */
    public void trier(int _typeTri, WDObjet _fonctionTri) {

        WDErreurManager.raiseError(new String[] { WDMSG.formatMessage( strings[3],
                getNomType())
        });
    }

    /**
     * Searching is not supported; 0 is returned only if raiseError returns.
     */
    public int chercher(int _typeCherche, WDObjet[] _parametre) {

        WDErreurManager.raiseError(new String[] { WDMSG.formatMessage( strings[3],
                getNomType())
        });
        return 0;
    }

    public EWDPropriete[] getTabProprieteDINO() {

        return TAB_PROP_XML_DOCUMENT;
    }

    /**
     * Reading the root node, version or encoding is handled here; any other property goes to the
     * superclass.
     */
    @Override
    public WDObjet getProp(EWDPropriete _prop) {

        try {
            switch (_prop) {
                case PROP_NOEUDRACINE:
                    return getRootObject();
                case PROP_VERSION:
                    return getVersion();
                case PROP_ENCODAGE:
                    return getEncodingValue();
            }
        } catch (DOMException e) {
            throw e;
        }
        return super.getProp(_prop);
    }

    /**
     * Version and encoding can be written, while writing the root node raises an error; any other
     * property goes to the superclass.
     */
    @Override
    public void setProp(EWDPropriete _prop, WDObjet _valeur) {

        try {
            switch (_prop) {
                case PROP_VERSION:
                    setVersion(_valeur.getString());
                    return;
                case PROP_ENCODAGE:
                    setEncoding(_valeur.getString());
                    return;
                case PROP_NOEUDRACINE:
                    // The root node property is read-only
                    WDErreurManager.raiseErrorMessage(WDMSG.formatMessage(strings[9],
                            _prop.getNom()));
                    return;
            }
        } catch (DOMException e) {
            throw e;
        }
        super.setProp(_prop, _valeur);
    }

    /**
     * The root node is not handled here, so string writes to it reach the superclass.
     */
    @Override
    public void setPropString(EWDPropriete _prop, String _sValeur) {

        try {
            switch (_prop) {

                case PROP_VERSION:
                    setVersion(_sValeur);
                    return;
                case PROP_ENCODAGE:
                    setEncoding(_sValeur);
                    return;
            }
        } catch (DOMException e) {
            throw e;
        }
        super.setPropString(_prop, _sValeur);
    }

    /**
     * A DOMException from the DOM, such as a rejected version string, is reported through the
     * error manager instead of propagating. An empty document is created first if none exists.
     */
    private void setVersion(String _version) {

        Document document = getDocument();

        try {
            document.setXmlVersion(_version);
        } catch (DOMException e) {
            WDErreurManager.raiseError(new String[] { WDMSG.getMessage( strings[1])});
        }
    }

    /**
     * Creates an empty document if none exists, so the version it reports is that document's
     * default.
     */
    private WDChaine getVersion() {

        Document document = getDocument();

        return new WDChaine(document.getXmlVersion());
    }

    /**
     * Changes only the encoding used by getCodeXML and sauverDocument; the DOM declaration is left
     * as it is.
     */
    private void setEncoding(String _encoding) {

        this.encoding = _encoding;
    }

    private WDChaine getEncodingValue() {

        return new WDChaine( getEncoding());
    }

    /**
     * The explicit field wins; otherwise the DOM's declared encoding is used, which may be null
     * for a document that was never parsed.
     */
    final String getEncoding() {

        try {
            if (encoding != null) {
                return encoding;
            }
        } catch (DOMException e) {
            throw e;
        }
        String result = getDocument().getXmlEncoding();
        return result;
    }

    private WDObjet getRootObject() {

        return getRootNode().getRootElement();
    }

    // First step of decoding an obfuscated string constant
    private static char[] toXorChars(String str) {

        char[] chars = str.toCharArray();
        if( chars.length < 2) {
            chars[0] ^= 'Q';
        }
        return chars;
    }

    // Decodes an obfuscated string constant with a rotating XOR key
    private static String decodeString(char[] chars) {

        // Each character is XORed with one of five key characters chosen by its position modulo 5.
        // The result is interned, so equal constants share one String instance.
        for ( int i = 0, count = chars.length; count > i; i++) {
            switch (i % 5) {
                case 0:
                    chars[i] ^= '<';
                    continue;
                case 1:
                    chars[i] ^= 'B';
                    continue;
                case 2:
                    chars[i] ^= '|';
                    continue;
                case 3:
                    chars[i] ^= 'z';
                    continue;
                default:
                    chars[i] ^= 'Q';
                    continue;
            }
        }

        return new String(chars).intern();
    }
}

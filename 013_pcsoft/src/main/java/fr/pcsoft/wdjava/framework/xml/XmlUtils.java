package fr.pcsoft.wdjava.framework.xml;

import fr.pcsoft.meta.AndroidVersion;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.encoding.BomInputStream;
import fr.pcsoft.wdjava.framework.encoding.ByteOrderMark;
import fr.pcsoft.wdjava.framework.encoding.PathResolver;
import fr.pcsoft.wdjava.framework.encoding.StringUtils;
import fr.pcsoft.wdjava.framework.encoding.ValueConverter;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.WDFileException;
import fr.pcsoft.wdjava.framework.log.ErrorLog;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.ResourceLoader;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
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
 * Classe XmlUtils
 */
public class XmlUtils {
	private static final String COMMENT_NODE_NAME;

	/**
	 * Contient l'instance courante de DocumentBuilder afin d'optimiser la
	 * création de nouveaux DocumentBuilder
	 */
	private static SoftReference<DocumentBuilder> documentBuilderCache = null;
	private final static String[] encodedStrings;

	static {
		String[] encodedStrings2 = new String[11];
		COMMENT_NODE_NAME = xorDecode(prepareChars(""));
		encodedStrings2[0] = xorDecode(prepareChars(""));
		encodedStrings2[1] = xorDecode(prepareChars(""));
		encodedStrings2[2] = xorDecode(prepareChars(""));
		encodedStrings2[3] = xorDecode(prepareChars(""));
		encodedStrings2[4] = xorDecode(prepareChars(""));
		encodedStrings2[5] = xorDecode(prepareChars(""));
		encodedStrings2[6] = xorDecode(prepareChars(""));
		encodedStrings2[7] = xorDecode(prepareChars(""));
		encodedStrings2[8] = xorDecode(prepareChars(""));
		encodedStrings2[9] = xorDecode(prepareChars(""));
		encodedStrings2[10] = xorDecode(prepareChars(""));
		encodedStrings = encodedStrings2;
	}

	// --------------------------------------------------------------------------
	// Méthodes
	// --------------------------------------------------------------------------

	/**
	 * Crée et initialise une instance fonctionnelle de DocumentBuilder.<br/>
	 * <br/>
	 */
	private final static DocumentBuilder createDocumentBuilder() {
		DocumentBuilderFactory factory;
		DocumentBuilder builder;
		try {
			factory = DocumentBuilderFactory.newInstance();
			factory.setExpandEntityReferences(false);
			factory.setIgnoringComments(false);
			factory.setNamespaceAware(true);
			factory.setValidating(false);
			builder = factory.newDocumentBuilder();
			builder.setEntityResolver(new EmptyEntityResolver());

		} catch (final ParserConfigurationException e1) {
			WDErreurManager.signalError(e1.getMessage(), new String[] {
					WDMSG.getMessage(encodedStrings[7]) });
			builder = null;
		}
		return builder;
	}

	/**
	 * Retourne une instance s'il existe une instance de DocumentBuilder dans le
	 * heap de l'application.<br/>
	 * Sinon, une initialisation d'un nouveau DocumentBuilder est faite.<br/>
	 * <br/>
	 */
	public final static DocumentBuilder getDocumentBuilder() {
		DocumentBuilder retour = null;
		if (documentBuilderCache != null)
			retour = documentBuilderCache.get();

		if (retour == null) {
			retour = createDocumentBuilder();
			documentBuilderCache = new SoftReference<DocumentBuilder>(retour);
		}

		return retour;
	}

	/**
	 * Parse du contenu d'une instance de WDObjet (string ou binaire) de sorte à
	 * générer un document XML.<br/>
	 * <br/>
	 * 
	 * @param builder
	 * @param objet
	 * @param defaultCharset
	 * @throws XmlException
	 */
	public static Document parseWDObjet(final DocumentBuilder builder,
			final WDObjet objet, final String defaultCharset)
					throws XmlException {
		Document document;
		try {
			if (!objet.isMemoBinaire()) {
				String chaine = objet.getString();
				if (chaine == null) {
					chaine = "";
				} else {
					chaine = chaine.trim();
				}

				if (!chaine.equals("")) {
					StringReader cReader = null;
					try {
						cReader = new StringReader(chaine);
						document = builder.parse(new InputSource(cReader));
					} finally {
						if (cReader != null) {
							cReader.close();
						}
					}
				} else
					document = builder.newDocument();
			} else {
				String encoding = defaultCharset;

				final byte[] binaire = objet.getDonneeBinaire();

				// Récupération du bom
				final ByteOrderMark bom = PathResolver.detectBom(binaire);
				if (bom != null)
					encoding = bom.getCharsetName();
				else if (objet.isUnicode()) {
					encoding = encodedStrings[2];
				}

				// Est-ce que cet encodage est supporté
				if (encoding != null && !Charset.isSupported(encoding)) {
					encoding = System.getProperty(encodedStrings[1]);
				}

				if (binaire != null && binaire.length > 0) {
					ByteArrayInputStream iStream = null;
					try {
						iStream = new ByteArrayInputStream(binaire);
						if (bom != null) {
							iStream.read(new byte[bom.getLength()]);
						}
						final InputSource source = new InputSource(iStream);
						if (encoding != null) {
							source.setEncoding(encoding);
						}
						document = builder.parse(source);
					} finally {
						if (iStream != null) {
							iStream.close();
						}
					}
				} else {
					document = builder.newDocument();
				}
			}
		} catch (final Exception e1) {
			throw new XmlException(WDMSG.getMessage(encodedStrings[3]), e1.getMessage());
		}

		return document;
	}

	/**
	 * Parse d'un fichier de sorte à générer un document XML.<br/>
	 * <br/>
	 * 
	 * @param builder
	 * @param pFilePath
	 * @throws XmlException
	 * @throws WDFileException
	 */
	public static Document parseFile(final DocumentBuilder builder,
			final String pFilePath) throws XmlException, WDFileException {
		Document document = null;
		File file;
		BomInputStream bIn = null;
		try {
			// Est-ce que le fichier existe
			file = PathResolver.getFile(pFilePath);
			if (!file.exists()) {
				throw (new WDFileException(WDMSG.formatMessage(
								encodedStrings[6], pFilePath)));
			}

			bIn = new BomInputStream(new FileInputStream(file));
			bIn.skipBom();
			final InputSource iSource = new InputSource(bIn);
			if (bIn.getEncoding() != null)
				iSource.setEncoding(bIn.getEncoding().getCharsetName());
			document = builder.parse(iSource);
		} catch (final Exception e1) {
			throw new XmlException(WDMSG.getMessage(
					encodedStrings[3]), e1.getMessage());
		} finally {
			if (bIn != null) {
				try {
					bIn.close();
				} catch (final IOException e) {
				}
			}
		}
		return document;
	}

	/**
	 * Parse d'une ressource (ou à défaut d'une URL) de sorte à générer un
	 * document XML.<br/>
	 * <br/>
	 * 
	 * @param builder
	 * @param systemId
	 * @throws XmlException
	 */
	public static Document parseResource(final DocumentBuilder builder,
			final String systemId) throws XmlException {
		InputStream is = ResourceLoader.openResource(systemId);
		if (is == null) {
			try {
				final URL url = PathResolver.getUrl(systemId, null);
				if (url != null)
					is = url.openStream();
				else
					throw new XmlException(encodedStrings[8]);
			} catch (final IOException e1) {
				throw new XmlException(e1.getMessage());
			}
		}

		Document resultDocument;
		try {
			is = new BomInputStream(is);
			((BomInputStream) is).skipBom();
			final InputSource iSource = new InputSource(is);

			iSource.setSystemId(systemId);
			if (((BomInputStream) is).getEncoding() != null)
				iSource.setEncoding(((BomInputStream) is).getEncoding().getCharsetName());

			resultDocument = builder.parse(iSource);
		} catch (final IOException excepIO) {
			throw new XmlException(excepIO.getMessage());
		} catch (final SAXException e2) {
			throw new XmlException(WDMSG.getMessage(
					encodedStrings[3]), e2.getMessage());
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (final IOException excepIO) {
				}
			}
		}

		return resultDocument;
	}

	/**
	 * Crée une instance XML de Document.<br/>
	 * <br/>
	 */
	public static Document newEmptyDocument() {
		return createDocumentBuilder().newDocument();
	}

	/**
	 * Retourne le libellé d'une node DOM.<br/>
	 * <br/>
	 * 
	 * @param node
	 * @param qualifiedName
	 */
	public final static String getNodeLabel(
			final Node node,
			final boolean qualifiedName) {
		String nodeLabel = null;
		switch (node.getNodeType()) {
			case Node.ELEMENT_NODE :
			case Node.DOCUMENT_NODE :
			case Node.ATTRIBUTE_NODE :
			case Node.NOTATION_NODE :
			case Node.ENTITY_REFERENCE_NODE :
			case Node.ENTITY_NODE :
				// Si on ne cherche pas à obtenir un QName et que le localName
				// est défini dans le noeud, on renvoie le localName
				nodeLabel = (qualifiedName || node.getLocalName() == null)
						? node.getNodeName()
						: node.getLocalName();
				break;

			case Node.COMMENT_NODE :
				nodeLabel = COMMENT_NODE_NAME;
				break;

			default :
				nodeLabel = "";
				break;
		}

		return nodeLabel;
	}

	/**
	 * Remplace par '_' les caractères non valides dans un nom XML.<br/>
	 * <br/>
	 * 
	 * @param pNodeName
	 */
	public final static String toXmlName(String pNodeName) {
		pNodeName = StringUtils.normalize(pNodeName);
		final StringBuffer sb = new StringBuffer(pNodeName);
		final int length = sb.length();
		for (int i = 0; i < length; i++) {
			if (!isValidNameChar(sb.charAt(i), (i == 0))) {
				sb.setCharAt(i, '_');
			}
		}

		return sb.toString();
	}

	private static final boolean isValidNameChar(
													final char pCharacter,
													final boolean prefixKind) {
		return pCharacter == '_'
				|| pCharacter >= 'A' && pCharacter <= 'Z'
				|| pCharacter >= 'a' && pCharacter <= 'z'
				|| pCharacter > 0xBF
				&& pCharacter != 0xD7
				&& pCharacter != 0xF7
				|| (!prefixKind && (pCharacter == '-' || pCharacter == '.'
						|| pCharacter >= '0' && pCharacter <= '9'));
	}

	/**
	 * Supprime toutes les informations de type textuelles (Node.TEXT_NODE et
	 * Node.CDATA_SECTION_NODE d'une instance de Node.<br/>
	 * <br/>
	 * 
	 * @param node
	 */
	public final static void removeTextNodes(Node node) {
		final NodeList childList = node.getChildNodes();
		final int nodeCount = childList.getLength();
		Node childNode;
		// Parcours à rebours : la liste des fils est mise à jour à chaque suppression
		for (int i = nodeCount - 1; i >= 0; i--) {
			childNode = childList.item(i);
			final short nodeType = childNode.getNodeType();
			if (nodeType == Node.TEXT_NODE || nodeType == Node.CDATA_SECTION_NODE) {
				node.removeChild(childNode);
			}
		}
	}

	/**
	 * Retourne le contenu texte convertie en string d'une instance de Node.<br/>
	 * <br/>
	 * 
	 * @param node
	 * @param cdataSectionAsRaw
	 */
	public final static String getTextContent(
			final Node node,
			final boolean cdataSectionAsRaw) {
		String textContent = null;
		switch (node.getNodeType()) {
			case Node.ELEMENT_NODE :
				textContent = getElementText(node, cdataSectionAsRaw);
				break;
			case Node.TEXT_NODE :
			case Node.CDATA_SECTION_NODE :
			case Node.ATTRIBUTE_NODE :
				textContent = node.getNodeValue();
				break;
			case Node.COMMENT_NODE :
				textContent = "";
				break;
		}

		if (textContent == null)
			textContent = "";

		return textContent;
	}

	/**
	 * Return the lexical value of an element: the first run of text nodes and
	 * character entity references among its children.
	 */
	private final static String getElementText(
			final Node node,
			final boolean cdataSectionAsRaw) {
		final NodeList childNodes = node.getChildNodes();
		if (childNodes == null || childNodes.getLength() == 0)
			return "";
		final StringBuffer buffer = new StringBuffer();
		boolean colon = false;
		for (int i = 0; i < childNodes.getLength(); i++) {
			final Node childNode = childNodes.item(i);
			final short nodeType = childNode.getNodeType();
			if (nodeType == Node.TEXT_NODE
					|| cdataSectionAsRaw && nodeType == Node.CDATA_SECTION_NODE) {
				buffer.append(childNode.getNodeValue());
				colon = true;
			} else if (childNode.getNodeType() == Node.ENTITY_REFERENCE_NODE) {
				final String name = childNode.getNodeName();
				if (name == null || !name.matches(encodedStrings[0])) {
					if (colon)
						break;
				} else {
					buffer.append((char) ValueConverter
							.toInt(name.substring(1)));
					colon = true;
				}
			} else if (colon)
				break;
		}

		return buffer.toString();
	}

	/**
	 * Sert à retrouver l'instance d'un Node de type type dans les fils d'un
	 * autre Node.<br/>
	 * <br/>
	 * 
	 * @param pParentNode
	 * @param pChildClass
	 */
	@SuppressWarnings("unchecked")
	public final static <T extends Node> T findFirstChildOfType(
			Node pParentNode,
			final Class<T> pChildClass) {
		pParentNode = pParentNode.getFirstChild();
		while (pParentNode != null) {
			if (pChildClass.isInstance(pParentNode))
				return (T) pParentNode;

			pParentNode = pParentNode.getNextSibling();
		}
		return null;
	}

	/**
	 * Sert à retrouver l'instance d'un Node de type type dans les noeuds suivant
	 * une autre Node.<br/>
	 * <br/>
	 * 
	 * @param pNode
	 * @param pChildClass
	 */
	@SuppressWarnings("unchecked")
	public final static <T extends Node> T findNextSiblingOfType(
			Node pNode,
			final Class<T> pChildClass) {
		pNode = pNode.getNextSibling();
		while (pNode != null) {
			if (pChildClass.isInstance(pNode))
				return (T) pNode;

			pNode = pNode.getNextSibling();
		}
		return null;
	}

	/**
	 * Recherche le nième fils d'une Node.<br/>
	 * Il est possible de préciser si on cherche à ignorer ou non les noeuds
	 * commentaire.</br> <br/>
	 * 
	 * @param pParentNode
	 * @param ilIndex
	 * @param ignoreComments
	 */
	public static Node getChildAt(
			final Node pParentNode,
			final int ilIndex,
			boolean ignoreComments) {
		int nodeCount = 0;
		Node childNode = pParentNode.getFirstChild();
		while (childNode != null) {
			if (!ignoreComments || childNode.getNodeType() != Node.COMMENT_NODE) {
				if (nodeCount == ilIndex) {
					return childNode;
				}
				nodeCount++;
			}
			childNode = childNode.getNextSibling();
		}
		return null;
	}

	/**
	 * Compte le nombre de fils d'une Node.<br/>
	 * Il est possible de préciser si on cherche à ignorer ou non les noeuds
	 * commentaire.</br> <br/>
	 * 
	 * @param pParentNode
	 * @param ignoreComments
	 */
	public static int countChildren(
			final Node pParentNode,
			final boolean ignoreComments) {
		int nodeCount = 0;
		Node childNode = pParentNode.getFirstChild();
		while (childNode != null) {
			if (!ignoreComments || childNode.getNodeType() != Node.COMMENT_NODE)
				nodeCount++;

			childNode = childNode.getNextSibling();
		}
		return nodeCount;
	}

	/**
	 * Crée une instance de QName à partir d'une Node DOM.<br/>
	 * <br/>
	 * 
	 * @param node
	 */
	public final static QName qNameOf(final Node node) {
		return new QName(node.getNamespaceURI(), node.getLocalName());
	}

	/**
	 * Crée un QName à partir de la valeur d'un attribut exprimée sous forme
	 * d'un QName (préfixe:nom local).<br/>
	 * <br/>
	 * 
	 * @param node
	 * @param qName
	 * @param defaultNamespaceUri
	 */
	public static final QName resolveQName(
			final Element node,
			final String qName,
			final String defaultNamespaceUri) {
		final String value = getAttributeValue(qName, null, node);
		if (value == null)
			return null;
		final int colonIdx = value.indexOf(':');
		final String prefix = colonIdx != -1 ? value.substring(0, colonIdx) : null;
		final String localName = value.substring(colonIdx + 1);
		final String namespaceUri = (prefix == null && defaultNamespaceUri != null)
				? defaultNamespaceUri
				: lookupNamespaceUri(node, prefix);
		return namespaceUri != null ? new QName(namespaceUri, localName) : null;
	}

	/**
	 * Retourne l'URI de l'espace de nom associé à un préfixe de QName.<br/>
	 * S'il n'est pas trouvé, null est retourné.<br/>
	 * <br/>
	 * 
	 * @param source
	 * @param prefix
	 */
	public static String lookupNamespaceUri(
			final Node source,
			final String prefix) {
		String namespaceUri = null;
		Node node;
		switch (source.getNodeType()) {
			case Node.ELEMENT_NODE : {
				node = source;
				break;
			}
			case Node.ATTRIBUTE_NODE : {
				node = ((Attr) source).getOwnerElement();
				break;
			}
			default : {
				node = source.getParentNode();
				break;
			}
		}
		while (node != null && node.getNodeType() == Node.ELEMENT_NODE) {
			namespaceUri = prefix == null
					? getAttributeValue(encodedStrings[4], null, (Element) node)
					: getAttributeValue(prefix, encodedStrings[5], (Element) node);
			if (namespaceUri != null) {
				break;
			}
			node = node.getParentNode();
		}
		return namespaceUri;
	}

	public final static String getAttributeValue(
			String pName,
			String pNamespaceUri,
			Element pElt) {
		Attr attrNode;
		attrNode = pNamespaceUri != null
				? pElt.getAttributeNodeNS(pNamespaceUri, pName)
				: pElt.getAttributeNode(pName);
		return attrNode != null ? attrNode.getValue() : null;
	}

	/**
	 * Retourne vrai si la Node exprime du texte.<br/>
	 * Il s'agit des Node de type TEXT_NODE et CDATA_SECTION).<br/>
	 * <br/>
	 * 
	 * @param node
	 */
	public final static boolean isTextNode(final Node node) {
		final short nodeType = node.getNodeType();
		return nodeType == Node.TEXT_NODE || nodeType == Node.CDATA_SECTION_NODE;
	}

	/**
	 * Sur les versions antérieures à Honeycomb, force à vrai par réflexion un
	 * champ interne du noeud.<br/>
	 * <br/>
	 * 
	 * @param node
	 */
	public final static <T extends Node> T fixNodeForOldPlatform(final T node) {
		if (!WDProjet.getInstance().isVersionCompatible(
				AndroidVersion.HONEYCOMB.getNumero())) {
			try {
				final Field field = node.getClass().getDeclaredField(encodedStrings[9]);
				field.setAccessible(true);
				field.set(node, Boolean.TRUE);
			} catch (final Exception e) {
				ErrorLog.log(encodedStrings[10], e);
			}
		}

		return node;
	}

	private static char[] prepareChars(final String str) {
		final char[] chars = str.toCharArray();
		if (chars.length < 2)
			chars[0] ^= 0x17;

		return chars;
	}

	private static String xorDecode(final char[] chars) {
		for (int i = 0, length = chars.length; i < length; i++) {
			final int key;
			switch (i % 5) {
				case 0 :
					key = 52;
					break;
				case 1 :
					key = 58;
					break;
				case 2 :
					key = 93;
					break;
				case 3 :
					key = 115;
					break;
				default :
					key = 23;
					break;
			}
			chars[i] ^= key;
		}

		return new String(chars).intern();
	}

}

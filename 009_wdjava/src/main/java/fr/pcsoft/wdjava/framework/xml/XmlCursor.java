package fr.pcsoft.wdjava.framework.xml;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlCursor
{
	private static final String reservedPrefix;
	private static final String ignoredPrefix;
	private static final String commentName;
	
	private String		path				= "";					// Chemin vers le document

	private Document	document			= null;					// Objet document
	private Node		currentNode			= null;					// Noeud en cours

	private boolean		positioned			= false;				// Indique si l’objet est positionné

	private boolean		reset				= true;					// Indique si l’objet est réinitialisé

	private XmlSearchOptions	searchState			= null;			// Etat de la recherche en cours

	private ArrayList	bookmarks			= null;					// Liste des positions en mémoire

	public static boolean strictMode		= false;

	public XmlCursor(String p_sPath, Document p_document)
	{
		super();
		// On conserve le chemin du fichier XML
		path = p_sPath;

		// On conserve le Dom
		document = p_document;

		// On prend comme position de travail la racine
		currentNode = document.getDocumentElement();
	}

	/**
	 * Test si l'objet est réinitialisé.
	 * 
	 * @return true si l'objet est réinitialisé, false sinon.
	 */
	public boolean isReset()
	{
		return reset;
	}

	/**
	 * Test si l'objet est positionné.
	 * 
	 * @return true si l'objet est positionné, false sinon.
	 */
	public boolean isPositioned()
	{
		return positioned;
	}

	/**
	 * Déplace la position de curseur à la racine du document
	 * 
	 * @return true si succès, false sinon.
	 */
	public boolean moveToRoot()
	{
		if (document.getDocumentElement() != null)
		{
			currentNode = document.getDocumentElement();
			return true;
		}

		return false;
	}

	/**
	 * Renvoie le nom de la position courante
	 * 
	 * @return String, nom de la position courante
	 * @throws XmlException si aucune position n'est active
	 */
	public String getName() throws XmlException
	{
		Node node = getCurrentNode(false);
		if (node == null)
			return "";

		return getNodeName2(node, false);
	}

	public String getPrefix() throws XmlException
	{
		getCurrentNode(false); // Renvoie une exception si aucune position activée

		String sPrefix = currentNode.getPrefix();
		if (sPrefix == null)
			sPrefix = "";

		return sPrefix;
	}

	public String getNamespaceUri() throws XmlException
	{
		Node currentCursorNode = getCurrentNode(false);
		if (currentCursorNode.getNodeType() != Node.ELEMENT_NODE)
		{
			return "";
		}
		String namespaceUri = currentNode.getNamespaceURI();
		if (namespaceUri == null)
			namespaceUri = "";

		return namespaceUri;
	}

	/**
	 * Renomme le nœud de la position courante en remplaçant le nom par le nom passé en paramètre
	 * 
	 * @param p_sNewName
	 *            nouveau nom de la position courante
	 * @return true si succès, false sinon.
	 * @throws XmlException si aucune position n'est active ou si le nom est invalide
	 */
	public boolean rename(String p_sNewName) throws XmlException
	{
		Node node = getCurrentNode(false);
		if (node == null)
			return false;

		if (!isValidName(p_sNewName))
		{
			throw new XmlException(
					WDMSG.getMessageWithOneArg(strings[1], p_sNewName));
		}

		Node parent = getParent(currentNode);
		if (parent == null)
			parent = document;
		switch (currentNode.getNodeType())
		{
			case Node.ELEMENT_NODE :
			{
				Node newEl = document.createElement(p_sNewName);
				NamedNodeMap attributes = currentNode.getAttributes();
				if (attributes != null)
				{
					for (int i = 0; i < attributes.getLength(); i++)
					{
						Node attr = attributes.item(i);
						((Element) newEl).setAttribute(attr.getNodeName(), attr.getNodeValue());
					}
				}

				NodeList children = currentNode.getChildNodes();
				for (int i = 0; i < children.getLength(); i++)
				{
					newEl.appendChild(children.item(i).cloneNode(true));
				}

				parent.replaceChild(newEl, currentNode);
				currentNode = newEl;
				break;
			}
			case Node.ATTRIBUTE_NODE :
			{
				Attr newAttr = document.createAttribute(p_sNewName);
				newAttr.setNodeValue(currentNode.getNodeValue());
				((Element) parent).removeAttributeNode((Attr) currentNode);
				((Element) parent).setAttributeNodeNS(newAttr);
				currentNode = newAttr;
				break;
			}

			default :
				// Pas de prise en charge pour les autres types de nœuds
				break;
		}

		return true;
	}

	/**
	 * Renvoie la valeur de la position courante
	 * 
	 * @return valeur de la position courante
	 * @throws XmlException si aucune position n'est active
	 */
	public String getValue() throws XmlException
	{
		Node node = getCurrentNode(false);
		if (node == null)
			return "";

		return getNodeText(node);
	}

	/**
	 * Affecte une nouvelle valeur à la position courante
	 * 
	 * @param p_sNewValue
	 *            nouvelle valeur
	 * @throws XmlException si aucune position n'est active
	 */
	public void setValue(String p_sNewValue) throws XmlException
	{
		Node node = getCurrentNode(false);

		switch (node.getNodeType())
		{
			case Node.ELEMENT_NODE :
				setText(node, p_sNewValue);
				break;

			case Node.ATTRIBUTE_NODE :
			case Node.CDATA_SECTION_NODE :
			case Node.COMMENT_NODE :
				node.setNodeValue(p_sNewValue);
				break;
		}
	}

	/**
	 * Supprime le nœud de la position courante
	 * 
	 * @return true si succès, false sinon.
	 * @throws XmlException si aucune position n'est active
	 */
	public boolean remove() throws XmlException
	{
		Node currNode = getCurrentNode(false);
		Node parent = getParent(currNode);
		if (parent == null)
		{
			document.removeChild(currNode);
			currentNode = null;
		} else
		{
			if (currNode.getNodeType() == Node.ATTRIBUTE_NODE)
				((Element) parent).removeAttributeNode((Attr) currNode);
			else
				parent.removeChild(currNode);
			currentNode = parent;
		}

		return true;
	}

	/**
	 * Ferme le curseur (i.e. son document)
	 */
	public void close()
	{
		document = null;
		currentNode = null;
		searchState = null;
	}

	/**
	 * Effectue la serialisation en XML du document, imprime celle-ci dans un buffer et le renvoie.
	 * 
	 * @param p_iOptions
	 *            options de sérialisation (1 : à partir de la position en cours)
	 * @param p_iNativeType
	 *            type d’encodage
	 * @return serialisation du document
	 */
	public String serialize(int p_iOptions, int p_iNativeType) throws Exception
	{
		Node nodeToSerialize = document;
		if ((p_iOptions & 1) == 1)
			nodeToSerialize = getCurrentNode(false);

		DOMSource domSource = new DOMSource(nodeToSerialize);
		StringWriter stringWriter = new StringWriter();
		StreamResult streamResult = new StreamResult(stringWriter);

		String encoding;
		TransformerFactory tf = TransformerFactory.newInstance();
		Transformer serializer;
		try
		{
			serializer = tf.newTransformer();

			serializer.setOutputProperty(strings[15], strings[3]);
			serializer.setOutputProperty(strings[18], strings[7]);
			serializer.setOutputProperty(strings[11], strings[9]);

			if(document.getDoctype() != null)
			{
				if(document.getDoctype().getPublicId() != null)
					serializer.setOutputProperty(strings[5], document.getDoctype().getPublicId());
				if(document.getDoctype().getSystemId() != null)
					serializer.setOutputProperty(strings[6], document.getDoctype().getSystemId());
			}

			if ((p_iOptions & 2) == 2)
			{
				serializer.setOutputProperty(strings[23], strings[3]);
			} else
			{
				serializer.setOutputProperty(strings[23], strings[17]);
			}

			switch (p_iNativeType)
			{
				case 2 :
					encoding = strings[4];
					break;
				case 3 :
					encoding = strings[19];
					break;
				case 6 :
					encoding = strings[2];
					break;
				case 7 :
					encoding = strings[13];
					break;
				case 8 :
					encoding = strings[16];
					break;
				case 9 :
					encoding = strings[12];
					break;
				case 10 :
					encoding = strings[8];
					break;
				case 11 :
					encoding = strings[20];
					break;
				case 12 :
					encoding = strings[10];
					break;
				case 13 :
					encoding = strings[22];
					break;
				case 14 :
					encoding = strings[21];
					break;
				default :
					encoding = "";
			}

			if (encoding.equals("") || !Charset.isSupported(encoding))
				encoding = strings[2];
			serializer.setOutputProperty(strings[14], encoding);

			serializer.transform(domSource, streamResult);
		} catch (Exception e)
		{
			throw e;
		}

		return stringWriter.toString();
	}

	/**
	 * Renvoie le nom de la position parent
	 * 
	 * @return String, nom de la position parent
	 * @throws XmlException si aucune position n'est active
	 */
	public String getParentName() throws XmlException
	{
		Node currentNod = getCurrentNode(false);
		if (currentNod == null || getParent(currentNod) == null)
			return "";

		return getNodeName2(getParent(currentNode), false);
	}

	/**
	 * Renvoie le type de la position en cours
	 * 
	 * @return int, 1 s’il s’agit d’un nœud, 2 s’il s’agit d’un attribut, -1 sinon
	 * @throws XmlException si aucune position n'est active
	 */
	public int getNodeType2() throws XmlException
	{
		if (getCurrentNode(false) == null)
			return -1;

		if (currentNode.getNodeType() == Node.ATTRIBUTE_NODE)
		{
			return 2;
		} else
		{
			return 1;
		}
	}

	public String getAttribute(String p_sQName, int p_iOptions) throws XmlException
	{
		Node node = getCurrentNode(false);
		if (!node.hasAttributes())
			throw new XmlException(WDMSG.getMessageWithOneArg(strings[0], p_sQName));

		// On parse les options pour extraire la partie des options gérées par l’objet et la partie des options gérées par
		// le matcher
		boolean ignoreCase = false;
		if ((p_iOptions & 0x10) == 16)
		{
			ignoreCase = true;
			p_iOptions -= 16;
		}

		String value = null;
		Node attr;
		NamedNodeMap attributes = node.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++)
		{
			attr = attributes.item(i);
			// On ne teste pas avec l'option d'insensibilité à la casse car on l'a déjà traitée par ailleurs
			if (matches(attr.getNodeName(), p_sQName, p_iOptions, ignoreCase))
			{
				value = attr.getNodeValue();
				break;
			}
		}

		if (value == null)
			throw new XmlException(WDMSG.getMessageWithOneArg(strings[0], p_sQName));

		return value;
	}

	/**
	 * Déplace la position de curseur sur le premier nœud enfant de la position en cours
	 * 
	 * @return true si succès, false sinon.
	 * @throws XmlException
	 */
	public boolean moveToFirstChild() throws XmlException
	{
		Node firstChild = findFirstChild();
		if (firstChild != null)
		{
			moveTo(firstChild);
			return true;
		} else
		{
			clearPosition();
			return false;
		}
	}

	/**
	 * Déplace de la position de curseur vers le nœud parent
	 * 
	 * @return true si succès, false sinon.
	 * @throws XmlException si aucune position n'est active ou si la position n'a pas de parent
	 */
	public boolean moveToParent() throws XmlException
	{
		if (currentNode != null)
		{
			Node parent = getParent(currentNode);
			if (parent != null)
			{
				moveTo(parent);
			} else
			{
				clearPosition();
				throw new XmlException(WDMSG.getFormattedMessage(strings[29]));
			}
			return true;
		} else
		{
			clearPosition();
			throw new XmlException(
					WDMSG.getMessageWithOneArg(strings[28], path));
		}
	}

	/**
	 * Déplace la position de curseur vers le premier enfant du nœud parent de la position en cours
	 * 
	 * @return true si succès, false sinon.
	 * @throws XmlException
	 */
	public boolean moveToNextInDocument() throws XmlException
	{
		if (currentNode != null)
		{
			Node next = currentNode;

			// On remonte au parent et on prend son premier enfant
			Node parent = getParent(currentNode);
			if (parent != null)
			{
				currentNode = parent;
				Node firstChild = findFirstChild();
				if (firstChild != null)
					next = firstChild;
			}

			moveTo(next);
			return true;
		} else
		{
			clearPosition();
			return false;
		}
	}

	/**
	 * Déplace la position de curseur vers le dernier enfant du nœud parent de la position en cours
	 * 
	 * @return true si succès, false sinon.
	 * @throws XmlException
	 */
	public boolean moveToPreviousInDocument() throws XmlException
	{
		if (currentNode != null)
		{
			Node previous = currentNode;

			// On remonte au parent et on prend son dernier enfant
			Node parent = getParent(currentNode);
			if (parent != null)
			{
				currentNode = parent;
				Node lastChild = findLastChild();
				if (lastChild != null)
					previous = lastChild;
			}

			moveTo(previous);
			return true;
		} else
		{
			clearPosition();
			return false;
		}
	}

	/**
	 * Déplace la position de curseur vers le nœud frère suivant de la position globale en cours
	 * 
	 * @return true si succès, false sinon.
	 * @throws XmlException si aucune position n'est active
	 */
	public boolean moveToNextSibling() throws XmlException
	{
		Node nextSibling = getNextSibling(getCurrentNode(true));
		if (nextSibling != null)
		{
			moveTo(nextSibling);
			return true;
		} else
		{
			clearPosition();
			return false;
		}
	}

	/**
	 * Déplace de la position de curseur vers le nœud frère précédent de la position en cours
	 * 
	 * @return true si succès, false sinon.
	 * @throws XmlException si aucune position n'est active
	 */
	public boolean moveToPreviousSibling() throws XmlException
	{
		Node previousSibling = getPreviousSibling(getCurrentNode(true));
		if (previousSibling != null)
		{
			moveTo(previousSibling);
			return true;
		} else
		{
			clearPosition();
			return false;
		}
	}

	/**
	 * Recherche à partir de la position en cours le premier nœud suivant accepté par la recherche en cours.
	 * 
	 * @param p_node
	 *            à tester pour la recherche
	 * @return true si succès, false sinon.
	 * @throws XmlException si aucune position n'est active
	 */
	public boolean findNext(Node p_node) throws XmlException
	{
		// Mode récursif : on parcourt chaque branche pour y trouver la bonne valeur
		if (p_node == null)
			p_node = getCurrentNode(true);

		boolean found = false;
		if (searchState != null)
		{
			if ((searchState.getOptions() & 0x10) == 16)
			{
				Node[] children = getChildrenAndAttributes(p_node);
				for (int i = 0; !found && i < children.length; i++)
				{
					searchState.getIndexStack().push(new Integer(i));
					Node newNode = children[i];
					found = matchesSearch(newNode);

					if (!found)
					{
						found = findNext(newNode);
					}
				}

				if (!found && searchState.getIndexStack().size() > 0)
				{
					Integer childIndex = (Integer) searchState.getIndexStack().pop();
					if (childIndex != null)
					{
						Node node = nextCandidate(childIndex, p_node);
						if (node != null)
						{
							found = matchesSearch(node);
							if (!found)
								found = findNext(node);
						}
					}
				}
			}

			if (!found && (searchState.getOptions() & 0x20) == 32)
			{
				Node nextSibling = getNextSibling(searchState.getSearchNode());
				if (nextSibling != null)
				{
					searchState.setSearchNode(nextSibling);
					found = matchesSearch(nextSibling);
					if (!found)
						found = findNext(nextSibling);
				}
			}

			if (!found && (searchState.getOptions() & 0x40) == 64)
			{
				Node parent = getParent(searchState.getSearchNode());
				if (parent != null)
				{
					if (getParent(parent) != null)
					{
						// Evaluate parent context
						found = matchesSearch(parent);
						if (!found)
							found = findNext(parent);
					} else
					{
						// Evaluate next standard sibling
						Node nextSibling = getNextSibling(searchState.getSearchNode());
						if (nextSibling != null)
						{
							searchState.setSearchNode(nextSibling);
							found = matchesSearch(nextSibling);
							if (!found)
								found = findNext(nextSibling);
						}
					}
				}
			}
		}

		if (!found)
			clearPosition();

		return found;
	}

	/**
	 * Recherche à partir de la position en cours le premier nœud précédent accepté par la recherche en cours
	 * 
	 * @param p_node
	 *            à tester pour la recherche
	 * @return true si succès, false sinon.
	 * @throws XmlException si aucune position n'est active
	 */
	public boolean findPrevious(Node p_node) throws XmlException
	{
		// Looping mode : we walk each branch in order to find the good value

		if (p_node == null)
			p_node = getCurrentNode(true);

		boolean found = false;
		if (searchState != null)
		{
			if ((searchState.getOptions() & 0x10) == 16)
			{
				Node[] children = getChildrenAndAttributes(p_node);
				for (int i = children.length - 1; !found && i >= 0; i--)
				{
					searchState.getIndexStack().push(new Integer(i));
					Node newNode = children[i];
					found = matchesSearch(newNode); // Check the child node against the search criterias

					if (!found)
					{
						found = findPrevious(newNode); // We didn't succeed, look again with this children
					}
				}

				// All nodes are parsed, get children candidate again or search a sibling
				if (!found && searchState.getIndexStack().size() > 0)
				{
					Integer childIndex = (Integer) searchState.getIndexStack().pop();
					if (childIndex != null)
					{
						Node node = previousCandidate(childIndex, p_node);
						if (node != null)
						{
							found = matchesSearch(node);
							if (!found)
								found = findPrevious(node);
						}
					}
				}
			}

			if (!found && (searchState.getOptions() & 0x20) == 32)
			{
				Node prevSibling = getPreviousSibling(searchState.getSearchNode());
				if (prevSibling != null)
				{
					searchState.setSearchNode(prevSibling);
					found = matchesSearch(prevSibling);
					if (!found)
						found = findPrevious(prevSibling);
				}
			}

			if (!found && (searchState.getOptions() & 0x40) == 64)
			{
				Node parent = getParent(searchState.getSearchNode());
				if (parent != null)
				{
					if (getParent(parent) != null)
					{
						// Verifier le contexte sur le noeud parent

						found = matchesSearch(parent);
						if (!found)
							found = findPrevious(parent);
					} else
					{
						// Verifier standard Sibling

						Node nextSibling = getPreviousSibling(searchState.getSearchNode());
						if (nextSibling != null)
						{
							searchState.setSearchNode(nextSibling);
							found = matchesSearch(nextSibling);
							if (!found)
								found = findPrevious(nextSibling);
						}
					}
				}
			}
		}

		if (!found)
			clearPosition();

		return found;
	}

	/**
	 * Ajoute à partir de la position dans le document XML en cours un attribut et lui affecte la valeur indiquée.
	 * 
	 * @param p_sName
	 *            nom de l'attribut
	 * @param p_sValue
	 *            valeur de l'attribut
	 * @param p_bMlNewPosOnCreated
	 *            true pour positionner sur l'attribut créé
	 * @return true si succès, false sinon.
	 * @throws XmlException si aucune position n'est active
	 */
	public boolean addAttribute(String p_sName, String p_sValue, boolean p_bMlNewPosOnCreated) throws XmlException
	{
		Attr newAttr = null;

		Node currNode = getCurrentNode(false);

		switch (currNode.getNodeType())
		{
			case Node.ELEMENT_NODE :
				newAttr = document.createAttribute(p_sName);
				newAttr.setNodeValue(p_sValue);
				((Element) currNode).setAttributeNode(newAttr);
				break;
			case Node.ATTRIBUTE_NODE :
				newAttr = document.createAttribute(p_sName);
				newAttr.setNodeValue(p_sValue);
				((Element) getParent(currNode)).setAttributeNode(newAttr);
				break;
			default :
				// Pas de prise en charge pour les autres types de nœuds
				break;
		}

		if (p_bMlNewPosOnCreated && newAttr != null)
			moveTo(newAttr);

		return (newAttr != null);
	}

	/**
	 * Ajoute un nouvel élément et le rend contenant au nœud en cours
	 * 
	 * @param p_sName
	 *            String, nom de l’élément
	 * @param p_sValue
	 *            String, valeur de l’élement
	 * @param p_bMlNewPosOnCreated
	 *            boolean, true pour positionner sur le nœud créé, false sinon
	 * @return true si succès, false sinon.
	 * @throws XmlException si aucune position n'est active
	 */
	public boolean addElement(String p_sName, String p_sValue, boolean p_bMlNewPosOnCreated) throws XmlException
	{
		Element newEl = null;
		if (document.getDocumentElement() == null)
		{
			newEl = document.createElement(p_sName);
			newEl.appendChild(document.createTextNode(p_sValue));
			document.appendChild(newEl);
			p_bMlNewPosOnCreated = true;
		} else
		{
			Node currNode = getCurrentNode(false);
			switch (currNode.getNodeType())
			{
				case Node.ELEMENT_NODE :
					newEl = document.createElement(p_sName);
					newEl.appendChild(document.createTextNode(p_sValue));
					((Element) currNode).appendChild(newEl);
					break;
				case Node.ATTRIBUTE_NODE :
					newEl = document.createElement(p_sName);
					newEl.appendChild(document.createTextNode(p_sValue));
					((Element) getParent(currNode)).appendChild(newEl);
					break;
				default :
					// Pas de prise en charge pour les autres types de nœuds
					break;
			}
		}

		if (p_bMlNewPosOnCreated && newEl != null)
			moveTo(newEl);

		return (newEl != null);
	}

	/**
	 * Insère un élément à la suite de la position en cours en préservant les frères potentiels éventuellement
	 * existants.
	 * 
	 * @param p_sName
	 *            nom de l’élément
	 * @param p_sValue
	 *            valeur de l’élement
	 * @param p_iPos
	 *            1 pour insérer avant la position en cours, sinon après
	 * @param p_bMlNewPosOnCreated
	 *            true pour positionner sur le nœud créé
	 * @return true si succès, false sinon.
	 * @throws XmlException si aucune position n'est active
	 */
	public boolean insertElement(String p_sName, String p_sValue, int p_iPos, boolean p_bMlNewPosOnCreated) throws XmlException
	{
		Node currNode;
		Node newEl = null;
		if (document.getDocumentElement() == null)
		{
			newEl = document.createElement(p_sName);
			newEl.appendChild(document.createTextNode(p_sValue));
			document.appendChild(newEl);
		} else
		{
			currNode = getCurrentNode(false);

			switch (currNode.getNodeType())
			{
				case Node.ELEMENT_NODE :
					Element parent = (Element) getParent(currNode);
					if (parent == null)
						return true;

					newEl = document.createElement(p_sName);
					newEl.appendChild(document.createTextNode(p_sValue));

					if (p_iPos == 1)
					{
						parent.insertBefore(newEl, currNode);
					} else
					{
						Node nextSibling = currNode.getNextSibling();
						if (nextSibling != null)
							parent.insertBefore(newEl, nextSibling);
						else
							parent.appendChild(newEl);
					}
					break;
				case Node.ATTRIBUTE_NODE :
					Attr newAttr = document.createAttribute(p_sName);
					newAttr.setNodeValue(p_sValue);
					((Element) getParent(currNode)).setAttributeNode(newAttr);
					newEl = newAttr;
					break;
				default :
					// Pas de prise en charge pour les autres types de nœuds
					break;
			}
		}

		if (p_bMlNewPosOnCreated && newEl != null)
			moveTo(newEl);

		return (newEl != null);
	}

	/**
	 * Insère une copie d’un noeud à la suite de la position en cours en préservant les frères potentiels éventuellement
	 * existants.
	 * 
	 * @param p_xcDonorCursor
	 *            Curseur d’origine
	 * @param p_iPos
	 *            Position spécifiant l’endroit ou créer le noeud
	 * @return true si succès, false sinon.
	 * @throws XmlException si aucune position n'est active
	 */
	public boolean insertNodeFrom(XmlCursor p_xcDonorCursor, int p_iPos) throws XmlException
	{
		boolean success = true;

		Node currNode = getCurrentNode(false);

		Node rootEl = p_xcDonorCursor.getRootElement();
		if (rootEl == null)
			return false;

		Node newEl = document.importNode(rootEl, true);

		if (p_iPos == 16)
		{
			currNode.appendChild(newEl);
		} else
		{
			switch (currNode.getNodeType())
			{
				case Node.ELEMENT_NODE :
					Element parent = (Element) getParent(currNode);
					if (parent == null)
						return true;

					if (p_iPos == 1)
					{
						parent.insertBefore(newEl, currNode);
					} else
					{
						Node nextSibling = currNode.getNextSibling();
						if (nextSibling != null)
							parent.insertBefore(newEl, nextSibling);
						else
							parent.appendChild(newEl);
					}
					break;
				case Node.ATTRIBUTE_NODE :
					parent = (Element) getParent(currNode);
					parent.appendChild(newEl);
					break;
				default :
					// Pas de prise en charge pour les autres types de nœuds
					break;
			}
		}

		return success;
	}

	/**
	 * Renvoie True si le nœud actuellement sélectionné contient un ou plusieurs enfants du type demandé
	 * 
	 * @param p_nTypes
	 *            types recherchés (1 : élément, 2 : attribut)
	 * @return true si succès, false sinon.
	 * @throws XmlException si aucune position n'est active
	 */
	public boolean hasChildOfType(int p_nTypes) throws XmlException
	{
		Node node = getCurrentNode(false);
		int actualTypes = 0;
		if (node.getNodeType() != Node.ELEMENT_NODE)
			return false;

		Node[] children = getChildrenAndAttributes(node);
		for (int i = 0; i < children.length; i++)
		{
			Node child = children[i];
			actualTypes = 0;

			if (child.getNodeType() == Node.ATTRIBUTE_NODE)
				actualTypes = 2;

			if (child.getNodeType() == Node.COMMENT_NODE || child.getNodeType() == Node.ELEMENT_NODE)
				actualTypes = 1;

			if ((actualTypes & p_nTypes) != 0)
				return true;
		}

		return false;
	}

	public boolean hasSearchState()
	{
		return searchState != null;
	}

	public void clearSearchState()
	{
		searchState = null;
	}

	public Node getRootElement()
	{
		return document.getDocumentElement();
	}

	/**
	 * Paramètre le curseur pour qu’il recherche un nœud grâce à un système de matcher
	 * 
	 * @param p_sMatcher
	 *            pattern de recherche
	 * @throws XmlException si aucune position n'est active
	 */
	public void startSearch(String p_sMatcher, boolean p_bPartialMatch, int p_iMatchMode, int p_iSearchFieldsContent, boolean p_bContentOnly, int p_iOptions) throws XmlException
	{
		searchState = new XmlSearchOptions(p_sMatcher, p_bPartialMatch, p_iMatchMode, p_iSearchFieldsContent, p_bContentOnly, p_iOptions);
		searchState.setSearchNode(getCurrentNode(true));
	}

	public XmlCursor copyToNewDocument(String p_sNewTmpDoc) throws XmlException, ParserConfigurationException
	{
		Node toCopy = getCurrentNode(false);
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		DocumentBuilder db = dbf.newDocumentBuilder();
		Document newDom = db.newDocument();
		newDom.appendChild(newDom.importNode(toCopy, true));

		return new XmlCursor(p_sNewTmpDoc, newDom);
	}

	/**
	 * Renvoie le chemin au nœud ou l’attribut donné
	 * 
	 * @param p_node
	 *            noeud ou attribut (position en cours si null)
	 * @return chemin absolu vers le noeud demandé
	 */
	public String getPath(Node p_node) throws XmlException
	{
		if (p_node == null)
			p_node = getCurrentNode(false);

		StringBuffer sbNodePath = new StringBuffer();
		if (p_node.getNodeType() == Node.ATTRIBUTE_NODE)
		{
			sbNodePath.append("").append(p_node.getNodeName());
			return getPath(getParent(p_node)) + sbNodePath.toString();
		} else
		{
			Node parent = getParent(p_node);

			if (parent != null)
				sbNodePath = new StringBuffer(getPath(parent));

			sbNodePath.append("").append(getNodeName2(p_node, true));

			int idx = getSiblingIndex(p_node);
			if (idx > 0)
				sbNodePath.append("").append(idx).append("");
		}

		return sbNodePath.toString();
	}

	/**
	 * Renvoie le rang (à partir de 1) du nœud parmi les frères de même nom
	 * 
	 * @param p_node
	 *            noeud dont il faut compter les frères
	 * @return rang du noeud, -1 s'il n'a aucun frère de même nom
	 */
	private int getSiblingIndex(Node p_node)
	{
		int iIndexBeforeSelected = 0;
		int iSiblingTotal = 0;

		Node parent = getParent(p_node);
		if (parent != null)
		{
			Node[] children = getChildrenAndAttributes(parent);
			for (int i = 0; i < children.length; i++)
			{
				Node child = children[i];

				if (child.getNodeType() == Node.ELEMENT_NODE && getNodeName2(p_node, false).equals(getNodeName2(child, false)))
				{
					if (child.equals(p_node))
					{
						iIndexBeforeSelected = iSiblingTotal + 1;
					} else
					{
						// On incrémente à chaque frère rencontré
						iSiblingTotal++;

						// On sort de la boucle si on a dépassé la position et déjà enregistré le nombre de frères
						if (iIndexBeforeSelected > 0)
							break;
					}
				}
			}
		}

		if (iSiblingTotal > 0)
			return iIndexBeforeSelected;

		return -1;
	}

	/**
	 * Conserve la position actuelle du curseur
	 * 
	 * @return entier représentant la position enregistrée
	 */
	public int saveBookmark() throws XmlException
	{
		Node currNode = getCurrentNode(false);
		XmlBookmark xmlBookmark = new XmlBookmark();
		xmlBookmark.searchState = searchState;
		xmlBookmark.positioned = positioned;
		xmlBookmark.reset = reset;
		xmlBookmark.node = currNode;

		if (bookmarks == null)
		{
			bookmarks = new ArrayList();
		}
		bookmarks.add(xmlBookmark);

		return bookmarks.size() - 1;
	}

	public boolean restoreBookmark(int p_nPlace, int p_iMode) throws XmlException
	{
		// On vérifie que la position demandée existe
		if (bookmarks == null || p_nPlace < 0 || p_nPlace >= bookmarks.size() || bookmarks.get(p_nPlace) == null)
			WDAPIJava.throwError(new StringBuffer(WDMSG.getMessageWithOneArg(strings[24], WDMSG.getMessage(strings[25]))).append('\n').append(WDMSG.getMessageWithOneArg(strings[26], String.valueOf(p_nPlace))).toString());

		XmlBookmark bm = (XmlBookmark) bookmarks.get(p_nPlace);
		positioned = bm.positioned;
		reset = bm.reset;

		if ((p_iMode & 8) == 8)
			searchState = bm.searchState;

		Node node = bm.node;
		if (node == null || node.getOwnerDocument() == null)
		{
			currentNode = null;
		} else
		{
			currentNode = node;
		}

		// On enregistre la position de manière définitive ou on l’efface
		if ((p_iMode & 2) != 2)
			bookmarks.set(p_nPlace, null);

		return true;
	}

	private void moveTo(Node p_node)
	{
		positioned = true;
		reset = false;
		currentNode = p_node;
	}

	private void clearPosition()
	{
		positioned = false;
		reset = true;
	}

	private Node getCurrentNode(boolean p_bMlClearPos) throws XmlException
	{
		if (currentNode == null)
		{
			if (p_bMlClearPos)
				clearPosition();

			throw new XmlException(
					WDMSG.getMessageWithOneArg(strings[28], path));
		}

		return currentNode;
	}

	private boolean matchesSearch(Node p_contextNode)
	{
		if (!isContentNode(p_contextNode.getNodeType()))
			return false;

		boolean found = false;
		if (searchState.isValueSearch())
		{
			if (searchState.getSearchText() == null)
			{
				// Sans texte recherché, tout nœud convient
				found = true;
			} else
			{
				found = matches(getNodeText(p_contextNode), searchState.getSearchText(), searchState.getMatchOptions(), searchState.isCaseInsensitive());
			}
		}

		if (!found && searchState.getNameTypes() != 0)
		{
			int actualTypes = 1;

			if (p_contextNode.getNodeType() == Node.ATTRIBUTE_NODE)
				actualTypes = 2;

			if ((actualTypes & searchState.getNameTypes()) == actualTypes)
			{
				if (searchState.getSearchText() == null)
				{
					found = true;
				} else
				{
					// Selon les options, on compare le nodeName ou le nom local
					found = matches(getNodeName2(p_contextNode, (searchState.getMatchOptions() & 0x20) == 32), searchState.getSearchText(), searchState.getMatchOptions(), searchState.isCaseInsensitive());
				}

			}
		}

		if (found)
			moveTo(p_contextNode);

		return found;
	}

	private boolean isValidName(String p_sString)
	{
		if (p_sString == null)
			return false;

		if (p_sString.equals(""))
			return false;
		
		return p_sString.matches(strings[27]);
	}

	private boolean matches(String p_sActual, String p_sSearched, int p_iOptions, boolean p_bMlCaseInsensitive)
	{
		if (p_bMlCaseInsensitive)
		{
			p_sActual = p_sActual.toLowerCase();
			p_sSearched = p_sSearched.toLowerCase();
		}

		// 2 : commence par, 4 : contient, sinon égalité stricte
		switch (p_iOptions)
		{
			case 2 :
				return p_sActual.startsWith(p_sSearched);
			case 4 :
				return p_sActual.indexOf(p_sSearched) >= 0;
		}

		return p_sActual.equals(p_sSearched);
	}

	private Node nextCandidate(Integer p_childNodeIndex, Node p_firstChild)
	{
		Node candidate = null;
		if (getParent(p_firstChild) != null)
		{
			Node[] children = getChildrenAndAttributes(getParent(p_firstChild));
			if (children.length > p_childNodeIndex.intValue() + 1)
				candidate = children[p_childNodeIndex.intValue() + 1];

			if (candidate == null)
			{
				if (searchState.getIndexStack().size() > 0)
				{
					Integer prevChildIndex = (Integer) searchState.getIndexStack().pop();
					if (prevChildIndex != null)
						candidate = nextCandidate(prevChildIndex, getParent(p_firstChild));
				}
			} else
			{
				searchState.getIndexStack().push(new Integer(p_childNodeIndex.intValue() + 1));
			}
		}

		return candidate;
	}

	private Node previousCandidate(Integer p_childNodeIndex, Node p_firstChild)
	{
		Node candidate = null;
		if (getParent(p_firstChild) != null)
		{
			Node[] children = getChildrenAndAttributes(getParent(p_firstChild));
			if (p_childNodeIndex.intValue() - 1 >= 0)
				candidate = children[p_childNodeIndex.intValue() - 1];

			if (candidate == null)
			{
				if (searchState.getIndexStack().size() > 0)
				{
					Integer prevChildIndex = (Integer) searchState.getIndexStack().pop();
					if (prevChildIndex != null)
						candidate = previousCandidate(prevChildIndex, getParent(p_firstChild));
				}
			} else
			{
				searchState.getIndexStack().push(new Integer(p_childNodeIndex.intValue() - 1));
			}
		}

		return candidate;
	}

	private Node[] getChildrenAndAttributes(Node p_parentNode)
	{
		Node node;
		int nUniqueAttr = 0;

		NamedNodeMap attributes = p_parentNode.getAttributes();
		if (attributes != null)
		{
			nUniqueAttr = attributes.getLength();
		}

		NodeList children = p_parentNode.getChildNodes();
		int totalChildren = nUniqueAttr + children.getLength();
		ArrayList childrenAndAttrs = new ArrayList(totalChildren);

		if (attributes != null)
		{
			for (int i = 0; i < attributes.getLength(); i++)
			{
				String attributeName = attributes.item(i).getNodeName().toLowerCase();
				if (attributeName.startsWith(reservedPrefix) || attributeName.startsWith(ignoredPrefix))
					continue;

				childrenAndAttrs.add(attributes.item(i));
			}
		}

		for (int i = 0; i < children.getLength(); i++)
		{
			node = children.item(i);
			if (isContentNode(node.getNodeType()))
			{
				childrenAndAttrs.add(children.item(i));
			}
		}

		childrenAndAttrs.trimToSize();
		return (Node[]) childrenAndAttrs.toArray(new Node[childrenAndAttrs.size()]);
	}

	private Node findFirstChild()
	{
		if (currentNode == null)
			return null;

		if (currentNode.hasAttributes())
		{
			NamedNodeMap attributes = currentNode.getAttributes();
			for (int i = 0; i < attributes.getLength(); i++)
			{
				Node firstChildAttribute = attributes.item(i);

				// On ne renvoie que les attributes observables
				String firstChildAttributeName = firstChildAttribute.getNodeName().toLowerCase();
				if (firstChildAttributeName.startsWith(reservedPrefix) || firstChildAttributeName.startsWith(ignoredPrefix))
					continue;

				return firstChildAttribute;
			}
		}

		NodeList children = currentNode.getChildNodes();
		if (children != null && children.getLength() != 0)
		{
			for (int i = 0; i < children.getLength(); i++)
			{
				Node firstChild = children.item(i);
				if (isContentNode(firstChild.getNodeType()))
				{
					return firstChild;
				}
			}
		} else
		{
			return null;
		}

		return null;
	}

	private Node findLastChild()
	{
		if (currentNode == null)
			return null;

		NodeList children = currentNode.getChildNodes();
		if (children != null && children.getLength() != 0)
		{
			for (int i = children.getLength() - 1; i >= 0; i--)
			{
				Node lastChild = children.item(i);
				if (isContentNode(lastChild.getNodeType()))
				{
					return lastChild;
				}
			}
		} else if (currentNode.hasAttributes())
		{
			NamedNodeMap attributes = currentNode.getAttributes();
			for (int i = attributes.getLength() - 1; i >= 0; i--)
			{
				Node lastChildAttribute = attributes.item(i);

				// On ne renvoie que les attributes observables
				String firstChildAttributeName = lastChildAttribute.getNodeName().toLowerCase();
				if (firstChildAttributeName.startsWith(reservedPrefix) || firstChildAttributeName.startsWith(ignoredPrefix))
					continue;

				return lastChildAttribute;
			}
		}

		return null;
	}

	private Node getParent(Node p_node)
	{
		if (p_node.getNodeType() == Node.ATTRIBUTE_NODE)
		{
			return ((Attr) p_node).getOwnerElement();
		}

		Node parent = p_node.getParentNode();
		if ((parent == null) || (parent.getNodeType() == Node.DOCUMENT_NODE))
			return null;

		return parent;
	}

	private Node getNextSibling(Node p_node)
	{
		if (p_node.getNodeType() == Node.ATTRIBUTE_NODE)
		{
			Element owner = ((Attr) p_node).getOwnerElement();
			if (owner != null)
			{
				NamedNodeMap attributes = owner.getAttributes();
				for (int i = 0; i < attributes.getLength(); i++)
				{
					if (attributes.item(i).getNodeName().equals(p_node.getNodeName()) && i < (attributes.getLength() - 1))
					{
						Node firstChildAttribute = attributes.item(i + 1);

						// On ne renvoie que les attributes observables
						String firstChildAttributeName = firstChildAttribute.getNodeName().toLowerCase();
						if (firstChildAttributeName.startsWith(reservedPrefix) || firstChildAttributeName.startsWith(ignoredPrefix))
							continue;

						return firstChildAttribute;
					}
				}

				NodeList children = owner.getChildNodes();
				if (children == null || children.getLength() == 0)
				{
					return null;
				}

				for (int i = 0; i < children.getLength(); i++)
				{
					Node firstChild = children.item(i);
					if (isContentNode(firstChild.getNodeType()))
					{
						return firstChild;
					}
				}
			}

			return null;
		}

		Node nextSibling = p_node.getNextSibling();
		while (nextSibling != null && !isContentNode(nextSibling.getNodeType()))
		{
			nextSibling = nextSibling.getNextSibling();
		}

		return nextSibling;
	}

	private Node getPreviousSibling(Node p_node)
	{
		if (p_node.getNodeType() == Node.ATTRIBUTE_NODE)
		{
			Element owner = ((Attr) p_node).getOwnerElement();
			if (owner != null)
			{
				NamedNodeMap attributes = owner.getAttributes();
				for (int i = 0; i < attributes.getLength(); i++)
				{
					if (attributes.item(i).getNodeName().equals(p_node.getNodeName()) && (i > 0))
					{
						Node previousSiblingAttribute = attributes.item(i - 1);

						// On ne renvoie que les attributes observables
						String previousSiblingAttributeName = previousSiblingAttribute.getNodeName().toLowerCase();
						if (previousSiblingAttributeName.startsWith(reservedPrefix) || previousSiblingAttributeName.startsWith(ignoredPrefix))
							continue;

						return previousSiblingAttribute;
					}
				}
			}

			return null;
		}

		Node previousSibling = p_node.getPreviousSibling();
		while (previousSibling != null && !isContentNode(previousSibling.getNodeType()))
		{
			previousSibling = previousSibling.getPreviousSibling();
		}

		return previousSibling;
	}

	private boolean isContentNode(int p_nNodeType)
	{
		// On renvoie un noeud d’un des types suivants :
		// - Element
		// - Attribute
		// - CDATASection
		// - Comment

		switch (p_nNodeType)
		{
			case Node.ELEMENT_NODE :
			case Node.ATTRIBUTE_NODE :
			case Node.CDATA_SECTION_NODE :
			case Node.COMMENT_NODE :
				return true;
			default :
				return false;
		}
	}

	private String getNodeText(Node node)
	{
		String nodeValue = "";
		switch (node.getNodeType())
		{
			case Node.ATTRIBUTE_NODE :
			case Node.CDATA_SECTION_NODE :
				nodeValue = node.getNodeValue();
				break;
			case Node.COMMENT_NODE :
				nodeValue = "";
				break;
			case Node.ELEMENT_NODE :
				nodeValue = getTextChild(node);
				break;
			default :
				break;
		}

		if (nodeValue == null)
			nodeValue = "";

		return nodeValue;
	}

	private String getTextChild(Node p_node)
	{
		String value = "";
		NodeList children = p_node.getChildNodes();
		Node child;

		if (children == null || children.getLength() == 0)
		{
			return value;
		}

		for (int i = 0; i < children.getLength(); i++)
		{
			child = children.item(i);
			if (child.getNodeType() == Node.TEXT_NODE)
			{
				value = child.getNodeValue();
				break;
			}
		}

		return value;
	}

	private void setText(Node p_node, String p_sNewValue)
	{
		NodeList children = p_node.getChildNodes();
		Node child;

		if (children == null || children.getLength() == 0)
		{
			p_node.appendChild(document.createTextNode(p_sNewValue));
		}

		for (int i = 0; i < children.getLength(); i++)
		{
			child = children.item(i);
			if (child.getNodeType() == Node.TEXT_NODE)
			{
				child.setNodeValue(p_sNewValue);
			}
		}
	}

	private String getNodeName2(Node p_node, boolean p_bMlUseXPathName)
	{
		if (p_node.getNodeType() == Node.COMMENT_NODE)
			return commentName;

		if (p_bMlUseXPathName || p_node.getLocalName() == null)
			return p_node.getNodeName();
		else
			return p_node.getLocalName();
	}

	private static char[] encodeChars(String str)
	{
		char[] chars = str.toCharArray();
		if (chars.length < 2)
			chars[0] ^= 45;

		return chars;
	}

	private static String decodeString(char[] chars)
	{
		int index = chars.length;
		while (index > 0)
		{
			index--;
			char originalChar = chars[index];
			int drift;
			switch (index % 5)
			{
				case 0:
					drift = 24;
					break;
				case 1:
					drift = 99;
					break;
				case 2:
					drift = 23;
					break;
				case 3:
					drift = 120;
					break;
				default:
					drift = 45;
					break;
			}
			chars[index] = (char) (originalChar ^ drift);
		}

		return new String(chars).intern();
	}

	static
	{
		ignoredPrefix = decodeString(encodeChars(""));
		reservedPrefix = decodeString(encodeChars(""));
		commentName = decodeString(encodeChars(""));
	}

	private static String[] strings = {
			decodeString(encodeChars(""))
			, decodeString(encodeChars(""))
			, decodeString(encodeChars(""))
			, decodeString(encodeChars(""))
			, decodeString(encodeChars(""))
			, decodeString(encodeChars(""))
			, decodeString(encodeChars(""))
			, decodeString(encodeChars(""))
			, decodeString(encodeChars(""))
			, decodeString(encodeChars(""))
			, decodeString(encodeChars(""))
			, decodeString(encodeChars(""))
			, decodeString(encodeChars(""))
			, decodeString(encodeChars(""))
			, decodeString(encodeChars(""))
			, decodeString(encodeChars(""))
			, decodeString(encodeChars(""))
			, decodeString(encodeChars(""))
			, decodeString(encodeChars(""))
			, decodeString(encodeChars(""))
			, decodeString(encodeChars(""))
			, decodeString(encodeChars(""))
			, decodeString(encodeChars(""))
			, decodeString(encodeChars(""))
			, decodeString(encodeChars(""))
			, decodeString(encodeChars(""))
			, decodeString(encodeChars(""))
			, decodeString(encodeChars(""))
			, decodeString(encodeChars(""))
			, decodeString(encodeChars(""))};

}

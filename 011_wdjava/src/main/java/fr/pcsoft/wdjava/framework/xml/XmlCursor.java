/*
 * Wraps a DOM Document with one movable position (currentNode) that can sit on an element,
 * attribute, CDATA section or comment, and offers navigation, editing, search and serialization
 * relative to it. Move and find methods record their outcome in the found/notFound pair through
 * setFound and setNotFound. Most other methods go through getCurrentNode, which throws
 * XmlException while no position is set. startSearch stores criteria in an XmlContext, whose depth
 * bits choose whether findNext/findPrevious descend into children, walk siblings or climb to
 * parents, keeping child ordinals on the context's stack between calls. saveState and restoreState
 * snapshot and reinstate the position, flags and search context by integer id.
 */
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

/**
 * Classe représentant un curseur pointant sur un n\u0153ud quelconque (Element ou Attribut) d'un document XML.<br>
 * Les principales caractéristiques forgant ce curseur sont:
 * <ul>
 * <li>Un curseur pointe sur un n\u0153ud quelconque (Element ou Attribut)</li>
 * <li>Une méthode booléenne, disponible pour la majorité des méthodes d'accès au document, permet de savoir s'il a été possible de placer le curseur conformément
 * à l'opération demandée: un curseur peut soient pointer sur une cible valide (à la suite d'un "moveTo..."), soient ne pas pointer sur une cible valide (à la
 * suite d'une opération de déplacement infructueuse: parent inexistant...).</li>
 * <li>Un curseur peut effectuer des recherches avec des options et critères persistant.</li>
 * </ul>
 *
 * @see XmlException
 */
public class XmlCursor {
	/**
	 * Cursor label, inserted into the error message thrown when an operation needs a position and
	 * none is set.
	 */
	private String name = "";

	private Document document = null;
	private Node currentNode = null;

	/**
	 * Starts as not-found. setFound and setNotFound keep this field and notFound as opposites, and
	 * restoreState copies both back from a snapshot.
	 */
	private boolean found = false;
	private boolean notFound = true;

	/**
	 * Null until startSearch runs. While it is null, findNext and findPrevious report no match
	 * without moving.
	 */
	private XmlContext searchState = null;
	/**
	 * Created lazily by saveState. A snapshot's id is its index in this list, and restoreState may
	 * set an entry to null without removing it.
	 */
	private ArrayList savedStates = null;

	public static boolean traceEnabled = false;

	/**
	 * No position is set here, so call moveToRoot or another move before methods that read the
	 * current node.
	 */
	public XmlCursor(String sName, Document document) {
		this.name = sName;
		this.document = document;

	}

	public boolean isNoMatch() {
		return notFound;

	}

	public boolean isFound() {
		return found;

	}

	/**
	 * Only sets the position. The found/notFound flags keep whatever value they had.
	 */
	public boolean moveToRoot() {
		if (this.document.getDocumentElement() != null) {

			this.currentNode = this.document.getDocumentElement();

			return true;
		}
		return false;
	}

	public String getName() throws XmlException {
		Node node = getCurrentNode(false);
		if (node == null) {
			return "";
		}
		// For an element this is the local name when one exists. For an attribute it is the
		// qualified node name (see nameOf).
		return nameOf(node, false);
	}

	public String getPrefix() throws XmlException {

		// Only elements report a prefix. Attributes, CDATA and comments yield an empty string, and
		// a null DOM prefix is also mapped to an empty string.
		if (getCurrentNode(false).getNodeType() != Node.ELEMENT_NODE) {
			return "";
		}
		String t = this.currentNode.getPrefix();
		if (t == null) {
			t = "";
		}
		return t;
	}

	public String getNamespaceURI() throws XmlException {

		if (getCurrentNode(false).getNodeType() != Node.ELEMENT_NODE) {
			return "";
		}
		String t = this.currentNode.getNamespaceURI();
		if (t == null) {
			t = "";
		}
		return t;
	}

	public boolean rename(String name) throws XmlException {

		if (getCurrentNode(false) == null) {
			return false;
		}
		// The new name must be non-empty and match the pattern held in the string table, otherwise
		// an XmlException carrying the name is thrown.
		if (!isValidName(name)) {
			throw new XmlException(WDMSG.formatMessage(strings[28], name));
		}
		// getParent hides the Document node, so the top element gets null here and the Document
		// itself is used as the parent for replaceChild.
		Node parentNode = getParent(this.currentNode);
		if (parentNode == null) {
			parentNode = this.document;
		}
		switch (this.currentNode.getNodeType()) {
		// Elements are rebuilt: a new element receives each attribute by qualified name and value,
		// plus deep copies of every child node, and then takes the old element's place.
		case Node.ELEMENT_NODE: {

			Node newNode = this.document.createElement(name);

			NamedNodeMap attList = this.currentNode.getAttributes();
			if (attList != null) {
				for (int i = 0; i < attList.getLength(); i++) {
					Node attr = attList.item(i);
					((Element) newNode).setAttribute(attr.getNodeName(), attr.getNodeValue());
				}
			}
			NodeList childs = this.currentNode.getChildNodes();
			for (int i = 0; i < childs.getLength(); i++) {
				// Deep clones leave the live child list untouched during the loop. Appending the
				// originals would detach them from currentNode and shift the indexes being walked.
				newNode.appendChild(childs.item(i).cloneNode(true));
			}
			parentNode.replaceChild(newNode, this.currentNode);
			break;
		}
		// For an attribute, getParent returned its owner element, so the old attribute is removed
		// from that element and a new one with the same value is set on it.
		case Node.ATTRIBUTE_NODE: {

			Attr newAttr = this.document.createAttribute(name);
			newAttr.setNodeValue(this.currentNode.getNodeValue());

			((Element) parentNode).removeAttributeNode((Attr) this.currentNode);
			((Element) parentNode).setAttributeNodeNS(newAttr);
			break;
		}
		}
		return true;
	}

	public String getText() throws XmlException {
		Node node = getCurrentNode(false);
		if (node == null) {
			return "";
		}
		// For elements, getTextValue returns only the first direct Text child. For attributes,
		// CDATA and comments it returns the node value.
		return getTextValue(node);
	}

	public void setText(String text) throws XmlException {

		Node node = getCurrentNode(false);
		// Elements have every direct Text child overwritten through setTextValue. Attributes,
		// CDATA and comments get their own value replaced, and any other node kind is ignored.
		switch (node.getNodeType()) {
		case Node.ELEMENT_NODE:
			setTextValue(node, text);
			break;
		case Node.ATTRIBUTE_NODE:
		case Node.CDATA_SECTION_NODE:
		case Node.COMMENT_NODE:
			node.setNodeValue(text);
			break;
		default:
			break;
		}
	}

	public boolean remove() throws XmlException {
		Node node = getCurrentNode(false);

		// Removing the top element leaves the cursor with no position. In every other case the
		// cursor moves up to the removed node's parent.
		Node parentNode = getParent(node);
		if (parentNode == null) {
			this.document.removeChild(node);
			this.currentNode = null;
		}
		else {
			parentNode.removeChild(node);

			this.currentNode = parentNode;
		}
		return true;
	}

	/**
	 * Drops the document, position and search context. Saved snapshots and the found flags are
	 * kept, and every method that reads the document needs a new one afterwards.
	 */
	public void reset() {
		this.document = null;
		this.currentNode = null;
		this.searchState = null;
	}

	public String serialize(int flags, int encoding) throws Exception {

		Node node = this.document;
		// Bit 1 of flags serializes only the subtree under the current position rather than the
		// whole document. For example, flags 3 sets both bit 1 and bit 2.
		if ((flags & 1) == 1) {
			node = getCurrentNode(false);
		}

		DOMSource xmlSource = new DOMSource(node);

		StringWriter sw = new StringWriter();
		StreamResult out = new StreamResult(sw);

		TransformerFactory trf = TransformerFactory.newInstance();

		try {

			Transformer transformer = trf.newTransformer();

			transformer.setOutputProperty(strings[25], strings[7]);

			transformer.setOutputProperty(strings[14], strings[6]);

			transformer.setOutputProperty(strings[13], strings[24]);

			// The document's DOCTYPE public and system identifiers, when present, are passed to
			// the transformer as output properties.
			if (this.document.getDoctype() != null) {

				if (this.document.getDoctype().getPublicId() != null) {
					transformer.setOutputProperty(strings[8], this.document.getDoctype().getPublicId());
				}

				if (this.document.getDoctype().getSystemId() != null) {
					transformer.setOutputProperty(strings[21], this.document.getDoctype().getSystemId());
				}
			}

			// Bit 2 of flags chooses between two values for the same output property.
			if ((flags & 2) == 2) {
				transformer.setOutputProperty(strings[10], strings[7]);
			}
			else {
				transformer.setOutputProperty(strings[10], strings[22]);
			}
			String sEncod = "";

			// Maps the caller's encoding code to a charset name from the string table. For
			// example, code 5 hits the default branch, gets an empty name and is then replaced by
			// the fallback entry, the same one code 6 uses.
			switch (encoding) {
			case 2:
				sEncod = strings[12];
				break;
			case 3:
				sEncod = strings[26];
				break;
			case 6:
				sEncod = strings[20];
				break;
			case 7:
				sEncod = strings[16];
				break;
			case 8:
				sEncod = strings[19];
				break;
			case 9:
				sEncod = strings[23];
				break;
			case 10:
				sEncod = strings[27];
				break;
			case 11:
				sEncod = strings[15];
				break;
			case 12:
				sEncod = strings[17];
				break;
			case 13:
				sEncod = strings[9];
				break;
			case 14:
				sEncod = strings[11];
				break;
			default:
				sEncod = "";
				break;
			}

			// Unknown or unsupported encodings fall back to the default one
			if ((sEncod.equals("")) || (!Charset.isSupported(sEncod))) {

				sEncod = strings[20];
			}
			transformer.setOutputProperty(strings[18], sEncod);

			transformer.transform(xmlSource, out);
		}
		catch (Exception ex) {

			throw ex;
		}
		// Output goes to a StringWriter, so the chosen encoding only appears in the declared
		// encoding; no bytes are produced.
		return sw.toString();
	}

	public String getParentName() throws XmlException {
		Node node = getCurrentNode(false);
		// Returns an empty string when the cursor is on the top element, because getParent hides
		// the Document node.
		if ((node == null) || (getParent(node) == null)) {
			return "";
		}
		return nameOf(getParent(this.currentNode), false);
	}

	public int getNodeKind() throws XmlException {
		if (getCurrentNode(false) == null) {
			return -1;
		}
		// Kind 2 is attributes and kind 1 covers every other position (elements, CDATA, comments).
		// These are the same type codes that matchesNode and hasChildOfType test.
		if (this.currentNode.getNodeType() == Node.ATTRIBUTE_NODE) {
			return 2;
		}
		return 1;
	}

	public String getAttribute(String name, int indexing) throws XmlException {
		Node node = getCurrentNode(false);
		if (!node.hasAttributes()) {

			throw new XmlException(WDMSG.formatMessage(strings[0], name));
		}
		boolean ignoreCase = false;
		// Bit 0x10 of indexing asks for case-insensitive matching and is removed before the
		// remainder is used as the match mode: 2 prefix, 4 contains, anything else exact. For
		// example, indexing 18 becomes mode 2 ignoring case, so "ID" matches an attribute named
		// "identifier".
		if ((indexing & 0x10) == 16) {
			ignoreCase = true;
			indexing -= 16;
		}
		String value = null;

		NamedNodeMap AttrList = node.getAttributes();
		// The first attribute in NamedNodeMap order that matches wins. Having no attributes, or no
		// match, throws with the requested name.
		for (int i = 0; i < AttrList.getLength(); i++) {
			Node atr = AttrList.item(i);

			if (matches(atr.getNodeName(), name, indexing, ignoreCase)) {
				value = atr.getNodeValue();
				break;
			}
		}
		if (value == null) {

			throw new XmlException(WDMSG.formatMessage(strings[0], name));
		}
		return value;
	}

	public boolean moveToFirstChild() throws XmlException {
		// getFirstChild puts the first attribute not starting with reservedPrefix ahead of any
		// element, CDATA or comment child.
		Node firstChild = getFirstChild();
		if (firstChild != null) {

			setFound(firstChild);
			return true;
		}

		setNotFound();
		return false;
	}

	/**
	 * This method never returns false. A missing position and a position on the top element both
	 * clear the found flag and throw.
	 */
	public boolean moveToParent() throws XmlException {
		if (this.currentNode != null) {
			Node parent = getParent(this.currentNode);
			if (parent == null) {

				setNotFound();
				throw new XmlException(WDMSG.getFormattedMessage(strings[29]));
			}

			setFound(parent);
			return true;
		}

		setNotFound();

		throw new XmlException(WDMSG.formatMessage(strings[1], this.name));
	}

	public boolean moveToNextNode() throws XmlException {
		if (this.currentNode != null) {
			Node candidate = this.currentNode;
			// Only below the top element does the cursor step into its first child. Otherwise, or
			// when there is no such child, it stays where it is and still reports found.
			if (getParent(this.currentNode) != null) {

				Node firstChild = getFirstChild();
				if (firstChild != null) {
					candidate = firstChild;
				}
			}

			setFound(candidate);
			return true;
		}

		setNotFound();
		return false;
	}

	public boolean moveToPreviousNode() throws XmlException {
		if (this.currentNode != null) {
			Node candidate = this.currentNode;
			if (getParent(this.currentNode) != null) {

				// Mirrors moveToNextNode with getLastChild, which prefers the last eligible
				// attribute over the last content child.
				Node lastChild = getLastChild();
				if (lastChild != null) {
					candidate = lastChild;
				}
			}

			setFound(candidate);
			return true;
		}

		setNotFound();
		return false;
	}

	public boolean moveToNextSibling() throws XmlException {
		// Passing true makes getCurrentNode clear the found flags before throwing. Attributes have
		// no DOM siblings, so from an attribute this always reports no match.
		Node next = getCurrentNode(true);
		Node nextSibling = getNextSibling(next);
		if (nextSibling != null) {
			setFound(nextSibling);
			return true;
		}
		setNotFound();
		return false;
	}

	public boolean moveToPreviousSibling() throws XmlException {
		Node next = getCurrentNode(true);
		Node previousSibling = getPreviousSibling(next);
		if (previousSibling != null) {
			setFound(previousSibling);
			return true;
		}
		setNotFound();
		return false;
	}

	/**
	 * Depth-first search from node, or from the current position when node is null. The first node
	 * accepted by matchesNode becomes the position. The search context's stack keeps the child
	 * ordinals pushed on the way down, so after a match the next call resumes from the matched
	 * node.
	 */
	public boolean findNext(Node node) throws XmlException {
		if (node == null) {
			node = getCurrentNode(true);
		}
		boolean matched = false;
		if (this.searchState != null) {
			// Depth bit 0x10 descends into children, attributes first, in getChildren order. Each
			// child's index is pushed before it is tested, so a match leaves that index on the
			// stack.
			if ((this.searchState.getDepth() & 0x10) == 16) {
				Node[] children = getChildren(node);
				for (int i = 0; !matched && (i < children.length); i++) {
					this.searchState.getStack().push(new Integer(i));
					Node child = children[i];
					matched = matchesNode(child);
					if (!matched) {
						matched = findNext(child);
					}
				}
				// With no match below, the search pops the ordinal of the node it came from and
				// continues with the next sibling at that level. Example: the top element has
				// children [a, b], and the first call matches a, leaving stack [0]. The next call
				// from a finds no children, pops 0, and nextSiblingAt pushes 1 and tests b.
				if ((!matched) && (this.searchState.getStack().size() > 0)) {

					Integer ordinal = (Integer) this.searchState.getStack().pop();
					if (ordinal != null) {

						Node nextAt = nextSiblingAt(ordinal, node);
						if (nextAt != null) {
							matched = matchesNode(nextAt);
							if (!matched) {
								matched = findNext(nextAt);
							}
						}
					}
				}
			}
			// Depth bit 0x20 walks forward through the anchor's siblings, moving the context's
			// stored node along so a later call starts after the last sibling visited.
			if ((!matched) && ((this.searchState.getDepth() & 0x20) == 32)) {
				Node nextSibling = getNextSibling(this.searchState.getNode());
				if (nextSibling != null) {
					this.searchState.setNode(nextSibling);
					matched = matchesNode(nextSibling);
					if (!matched) {
						matched = findNext(nextSibling);
					}
				}
			}
			// Depth bit 0x40 climbs: a parent below the top element is tested and searched from.
			// When the parent is the top element, the search moves instead to the anchor's next
			// sibling.
			if ((!matched) && ((this.searchState.getDepth() & 0x40) == 64)) {
				Node parent = getParent(this.searchState.getNode());
				if (parent != null) {
					if (getParent(parent) != null) {
						matched = matchesNode(parent);
						if (!matched) {
							matched = findNext(parent);
						}
					} else {
						Node nextSibling = getNextSibling(this.searchState.getNode());
						if (nextSibling != null) {
							this.searchState.setNode(nextSibling);
							matched = matchesNode(nextSibling);
							if (!matched) {
								matched = findNext(nextSibling);
							}
						}
					}
				}
			}
		}
		// A failed search clears the found flag but leaves the position unchanged.
		if (!matched) {
			setNotFound();
		}
		return matched;
	}

	/**
	 * Mirror of findNext: children are scanned from last to first, ordinals step downward through
	 * previousSiblingAt, and sibling walks go backwards.
	 */
	public boolean findPrevious(Node node) throws XmlException {
		if (node == null) {
			node = getCurrentNode(true);
		}

		boolean matched = false;

		if (this.searchState != null) {

			if ((this.searchState.getDepth() & 0x10) == 16) {

				Node[] children = getChildren(node);
				for (int i = children.length - 1; (!matched) && (i >= 0); i--) {
					this.searchState.getStack().push(new Integer(i));
					Node child = children[i];
					matched = matchesNode(child);
					if (!matched) {
						matched = findPrevious(child);
					}
				}
				if ((!matched) && (this.searchState.getStack().size() > 0)) {

					Integer ordinal = (Integer) this.searchState.getStack().pop();
					if (ordinal != null) {

						Node previousAt = previousSiblingAt(ordinal, node);
						if (previousAt != null) {
							matched = matchesNode(previousAt);
							if (!matched) {
								matched = findPrevious(previousAt);
							}
						}
					}
				}
			}

			if ((!matched) && ((this.searchState.getDepth() & 0x20) == 32)) {
				Node previousSibling = getPreviousSibling(this.searchState.getNode());
				if (previousSibling != null) {
					this.searchState.setNode(previousSibling);
					matched = matchesNode(previousSibling);
					if (!matched) {
						matched = findPrevious(previousSibling);
					}
				}
			}

			if ((!matched) && ((this.searchState.getDepth() & 0x40) == 64)) {

				Node parent = getParent(this.searchState.getNode());
				if (parent != null) {
					if (getParent(parent) != null) {
						matched = matchesNode(parent);
						if (!matched) {
							matched = findPrevious(parent);
						}
					} else {
						Node previousSibling = getPreviousSibling(this.searchState.getNode());
						if (previousSibling != null) {
							this.searchState.setNode(previousSibling);
							matched = matchesNode(previousSibling);
							if (!matched) {
								matched = findPrevious(previousSibling);
							}
						}
					}
				}
			}
		}
		if (!matched) {
			setNotFound();
		}
		return matched;
	}

	public boolean addAttribute(String name, String value, boolean updateCursor) throws XmlException {
		Attr att = null;
		Node node = getCurrentNode(false);

		// On an element the attribute is added to it. On an attribute it goes to the owner
		// element, beside the current one. On any other node kind nothing is created and false is
		// returned. setAttributeNode replaces an existing attribute of the same name.
		switch (node.getNodeType()) {
		case Node.ELEMENT_NODE:
			att = this.document.createAttribute(name);
			att.setNodeValue(value);

			((Element) node).setAttributeNode(att);
			break;
		case Node.ATTRIBUTE_NODE:
			att = this.document.createAttribute(name);
			att.setNodeValue(value);

			((Element) getParent(node)).setAttributeNode(att);
			break;
		}
		if ((updateCursor) && (att != null)) {
			setFound(att);
		}
		return att != null;
	}

	public boolean addElement(String name, String value, boolean updateCursor) throws XmlException {
		Element elt = null;
		// An empty document gets the new element as its top element regardless of where the cursor
		// is.
		if (this.document.getDocumentElement() == null) {
			elt = this.document.createElement(name);
			elt.appendChild(this.document.createTextNode(value));

			this.document.appendChild(elt);
		}
		else {
			Node node = getCurrentNode(false);

			// Otherwise the new element, holding one text child with value, becomes the last child
			// of the current element or of the attribute's owner element. CDATA and comment
			// positions create nothing and return false.
			switch (node.getNodeType()) {
			case Node.ELEMENT_NODE:
				elt = this.document.createElement(name);
				elt.appendChild(this.document.createTextNode(value));

				((Element) node).appendChild(elt);
				break;
			case Node.ATTRIBUTE_NODE:
				elt = this.document.createElement(name);
				elt.appendChild(this.document.createTextNode(value));

				((Element) getParent(node)).appendChild(elt);
				break;
			}
		}
		if ((updateCursor) && (elt != null)) {
			setFound(elt);
		}
		return elt != null;
	}

	public boolean insertElement(String name, String value, int position, boolean updateCursor) throws XmlException {
		Node elt = null;
		if (this.document.getDocumentElement() == null) {
			elt = this.document.createElement(name);
			elt.appendChild(this.document.createTextNode(value));

			this.document.appendChild(elt);
		}
		else {
			Node node = getCurrentNode(false);

			switch (node.getNodeType()) {
			case Node.ELEMENT_NODE:
				Element parent = (Element) getParent(node);
				// When the cursor is on the top element, getParent returns null and the method
				// returns true without inserting anything.
				if (parent == null) {
					return true;
				}
				elt = this.document.createElement(name);
				elt.appendChild(this.document.createTextNode(value));

				// Position 1 inserts before the current element. Any other value inserts right
				// after it, appending when it is the last child.
				if (position == 1) {
					parent.insertBefore(elt, node);
				}
				else {
					Node nnode = node.getNextSibling();
					if (nnode != null) {
						parent.insertBefore(elt, nnode);
					}
					else {
						parent.appendChild(elt);
					}
				}
				break;
			// On an attribute position, an attribute with this name and value is created on the
			// owner element instead of an element.
			case Node.ATTRIBUTE_NODE:
				elt = this.document.createAttribute(name);
				elt.setNodeValue(value);
				((Element) getParent(node)).setAttributeNode((Attr) elt);
				break;
			}
		}
		if ((updateCursor) && (elt != null)) {
			setFound(elt);
		}
		return elt != null;
	}

	public boolean importFrom(XmlCursor source, int kind) throws XmlException {
		Node target = getCurrentNode(false);

		// Only the source's top element is taken, deep-imported so it belongs to this document.
		Node srcNode = source.getRootNode();
		if (srcNode == null) {
			return false;
		}
		Node imported = this.document.importNode(srcNode, true);
		// Kind 16 appends the import as the last child of the current node. For an element
		// position, kind 1 inserts it before the element and other kinds after it. A top-element
		// position inserts nothing and returns true.
		if (kind != 16) {
			switch (target.getNodeType()) {
			case Node.ELEMENT_NODE:
				Element node = (Element) getParent(target);
				if (node == null) {
					return true;
				}
				if (kind == 1) {
					node.insertBefore(imported, target);
				}
				else {
					Node nnode = target.getNextSibling();
					if (nnode != null) {
						node.insertBefore(imported, nnode);
					}
					else {
						node.appendChild(imported);
					}
				}
				break;
			case Node.ATTRIBUTE_NODE:
				((Element) getParent(target)).appendChild(imported);
				break;
			}
		}
		else {
			target.appendChild(imported);
		}
		return true;
	}

	public boolean hasChildOfType(int type) throws XmlException {
		Node node = getCurrentNode(false);
		if (node.getNodeType() != Node.ELEMENT_NODE) {
			return false;
		}
		// getChildren includes non-reserved attributes. Elements and comments count as type 1 and
		// attributes as type 2, while CDATA counts as 0 and never matches. For example, type 3
		// accepts either of the first two.
		Node[] children = getChildren(node);
		for (int i = 0; i < children.length; i++) {
			Node child = children[i];
			int curType = 0;

			if (child.getNodeType() == Node.ATTRIBUTE_NODE) {
				curType = 2;
			}
			if ((child.getNodeType() == Node.COMMENT_NODE) || (child.getNodeType() == Node.ELEMENT_NODE)) {
				curType = 1;
			}
			if ((curType & type) != 0) {
				return true;
			}
		}
		return false;
	}

	public boolean hasSearchState() {
		return this.searchState != null;
	}

	public void clearSearchState() {
		this.searchState = null;
	}

	/**
	 * Used by importFrom on the source cursor. It may be null for an empty document.
	 */
	public Node getRootNode() {
		return this.document.getDocumentElement();
	}

	/**
	 * Replaces any earlier search and anchors the new one at the current position. Without a
	 * position, the found flags are cleared and an exception is thrown.
	 */
	public void startSearch(String name, boolean open, int options, int index, boolean skipOptional, int depth) throws XmlException {
		this.searchState = new XmlContext(name, open, options, index, skipOptional, depth);

		this.searchState.setNode(getCurrentNode(true));
	}

	public XmlCursor copy(String name) throws XmlException, ParserConfigurationException {
		// The new cursor owns a fresh document holding a deep copy of the current subtree as its
		// content, independent of this document. It has no position until moved.
		Node root = getCurrentNode(false);

		DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
		DocumentBuilder docBuilder;

		docBuilder = docBuilderFactory.newDocumentBuilder();

		Document doc = docBuilder.newDocument();
		Node copied = doc.importNode(root, true);
		doc.appendChild(copied);

		return new XmlCursor(name, doc);

	}

	/**
	 * Built recursively: the parent's path, then the qualified node name, then a sibling index
	 * when same-named element siblings exist. An attribute adds its name to its owner element's
	 * path.
	 */
	public String getPath(Node node) throws XmlException {
		if (node == null) {
			node = getCurrentNode(false);
		}
		StringBuffer path = new StringBuffer();

		if (node.getNodeType() == Node.ATTRIBUTE_NODE) {
			path.append("").append(node.getNodeName());

			return getPath(getParent(node)) + path.toString();
		}
		Node parent = getParent(node);
		if (parent != null) {
			path = new StringBuffer(getPath(parent));
		}
		path.append("").append(nameOf(node, true));

		int pos = getSiblingIndex(node);
		if (pos > 0) {

			path.append("").append(pos).append("");
		}
		return path.toString();
	}

	/**
	 * Returns the 1-based rank of node among element siblings with the same local name, or -1 when
	 * it has no such sibling or no parent. Example: for children a, b, a, a and the second a, the
	 * first a makes total 1, the second a sets index 2, and the third a raises total and stops the
	 * loop, so the result is 2.
	 */
	private int getSiblingIndex(Node node) {
		int total = 0;
		int index = 0;

		Node parent = getParent(node);
		if (parent != null) {
			Node[] children = getChildren(parent);
			for (int i = 0; i < children.length; i++) {
				Node child = children[i];
				if ((child.getNodeType() == Node.ELEMENT_NODE) && (nameOf(node, false).equals(nameOf(child, false)))) {
					if (child.equals(node)) {

						index = total + 1;
					}
					else {
						total++;

						if (index > 0) {
							break;

						}
					}
				}
			}
		}

		if (total > 0) {
			return index;
		}

		return -1;

	}

	/**
	 * The search context is stored by reference, so stack pushes and node moves made later by
	 * findNext or findPrevious on the same context show up after a restore.
	 */
	public int saveState() throws XmlException {
		Node node = getCurrentNode(false);

		XmlParseState state = new XmlParseState();

		state.context = this.searchState;

		state.finished = this.found;

		state.accepted = this.notFound;

		state.node = node;

		if (this.savedStates == null) {
			this.savedStates = new ArrayList();
		}
		// Ids are list positions and are never reused, because restoreState nulls entries instead
		// of removing them.
		int id = this.savedStates.size();
		this.savedStates.add(state);

		return id;
	}

	public boolean restoreState(int id, int options) throws XmlException {
		// An id that is out of range or already consumed is reported through
		// WDAPIJava.reportError.
		if ((this.savedStates == null) || (id < 0) || (id >= this.savedStates.size()) || (this.savedStates.get(id) == null)) {

			WDAPIJava.reportError(
					WDMSG.formatMessage(strings[4], WDMSG.getMessage(strings[5]))
							+ "\n"
							+ WDMSG.formatMessage(strings[3], String.valueOf(id)));
		}
		XmlParseState state = (XmlParseState) this.savedStates.get(id);

		this.found = state.finished;
		this.notFound = state.accepted;
		// Options bit 8 also restores the search context. Without it, the current search is kept.
		if ((options & 8) == 8) {
			this.searchState = state.context;
		}

		Node node = state.node;

		// The saved node is reinstated only when it is non-null and still has an owner document.
		// Otherwise the cursor is left with no position.
		if ((node != null) && (node.getOwnerDocument() != null)) {
			this.currentNode = node;
		}
		else {
			this.currentNode = null;
		}

		// Unless options bit 2 is set, the snapshot is cleared, so an id can normally be restored
		// only once.
		if ((options & 2) != 2) {

			this.savedStates.set(id, null);
		}
		return true;

	}

	private void setFound(Node node) {
		this.found = true;
		this.notFound = false;
		this.currentNode = node;
	}

	/**
	 * Only the flags change. The current position is kept.
	 */
	private void setNotFound() {
		this.found = false;
		this.notFound = true;
	}

	/**
	 * With check true, the found flags are cleared before throwing, so isNoMatch reflects the
	 * failed move.
	 */
	private Node getCurrentNode(boolean check) throws XmlException {
		if (this.currentNode == null) {

			if (check) {
				setNotFound();
			}

			throw new XmlException(WDMSG.formatMessage(strings[1], this.name));
		}
		return this.currentNode;
	}

	/**
	 * Only elements, attributes, CDATA and comments can match. An accepted node becomes the
	 * current position immediately.
	 */
	private boolean matchesNode(Node node) {
		if (!isContentNodeType(node.getNodeType())) {
			return false;
		}

		boolean matched = false;

		// In open mode the node's text value is compared. A null search name accepts any node.
		if (this.searchState.isOpen()) {
			if (this.searchState.getName() == null) {
				matched = true;
			} else {
				matched = matches(getTextValue(node), this.searchState.getName(), this.searchState.getCount(), this.searchState.isSkipped());
			}

		}

		// Otherwise the index bits choose which node kinds are compared by name: 1 for
		// non-attributes and 2 for attributes. For example, index 2 skips elements entirely. Count
		// bit 0x20 compares the qualified name instead of the local name.
		if ((!matched) && (this.searchState.getIndex() != 0)) {
			int type = 1;
			if (node.getNodeType() == Node.ATTRIBUTE_NODE) {
				type = 2;
			}
			if ((type & this.searchState.getIndex()) == type) {
				if (this.searchState.getName() == null) {
					matched = true;
				} else {
					matched = matches(nameOf(node, (this.searchState.getCount() & 0x20) == 32), this.searchState.getName(), this.searchState.getCount(), this.searchState.isSkipped());
				}

			}

		}

		if (matched) {
			setFound(node);
		}
		return matched;
	}

	private boolean isValidName(String name) {
		if ((name == null) || (name.equals(""))) {
			return false;
		}
		return name.matches(strings[2]);
	}

	/**
	 * Counter 2 tests a prefix, 4 tests containment, and any other value tests equality. The
	 * switch uses the whole value, so 0x22 falls back to exact matching. With skip set, both
	 * strings are lower-cased first.
	 */
	private boolean matches(String value, String filter, int counter, boolean skip) {
		if (skip) {
			value = value.toLowerCase();
			filter = filter.toLowerCase();
		}
		switch (counter) {
		case 2:
			return value.startsWith(filter);
		case 4:
			return value.indexOf(filter) >= 0;
		}
		return value.equals(filter);
	}

	/**
	 * Returns the sibling after the given ordinal in getChildren of node's parent and pushes its
	 * ordinal. When the ordinal is the last one, it pops the ordinal of the level above and
	 * retries from the parent, climbing until a sibling appears or the top element is reached.
	 */
	private Node nextSiblingAt(Integer ordinal, Node node)
	{
		Node nextSibling = null;
		Node parentNode = getParent(node);
		if (parentNode != null) {

			Node[] children = getChildren(getParent(node));
			if (children.length > ordinal.intValue() + 1) {
				nextSibling = children[(ordinal.intValue() + 1)];
			}

			if (nextSibling == null) {
				if (this.searchState.getStack().size() > 0) {

					Integer previousOrdinal = (Integer) this.searchState.getStack().pop();
					if (previousOrdinal != null) {
						nextSibling = nextSiblingAt(previousOrdinal, getParent(node));
					}
				}
			}
			else {
				this.searchState.getStack().push(new Integer(ordinal.intValue() + 1));
			}
		}

		return nextSibling;
	}

	/**
	 * Mirror of nextSiblingAt that moves to ordinal minus one. It climbs a level when the ordinal
	 * is already 0.
	 */
	private Node previousSiblingAt(Integer ordinal, Node node)
	{
		Node previousSibling = null;
		Node parentNode = getParent(node);
		if (parentNode != null) {

			Node[] children = getChildren(getParent(node));
			if (ordinal.intValue() - 1 >= 0) {
				previousSibling = children[(ordinal.intValue() - 1)];
			}
			if (previousSibling == null) {
				if (this.searchState.getStack().size() > 0) {

					Integer previousOrdinal = (Integer) this.searchState.getStack().pop();
					if (previousOrdinal != null) {
						previousSibling = previousSiblingAt(previousOrdinal, getParent(node));
					}
				}
			}
			else {
				this.searchState.getStack().push(new Integer(ordinal.intValue() - 1));
			}
		}

		return previousSibling;
	}

	/**
	 * Attributes come first, omitting names that start with reservedPrefix when lower-cased, and
	 * then element, CDATA and comment children. Text nodes are excluded, and the resulting indexes
	 * are the ordinals kept on the search stack.
	 */
	private Node[] getChildren(Node node) {
		int size = 0;

		NamedNodeMap attributeMap = node.getAttributes();
		if (attributeMap != null) {
			size = attributeMap.getLength();
		}
		NodeList nodeList = node.getChildNodes();
		size += nodeList.getLength();

		ArrayList tmp = new ArrayList(size);
		if (attributeMap != null) {
			for (int i = 0; i < attributeMap.getLength(); i++) {
				if (!attributeMap.item(i).getNodeName().toLowerCase().startsWith(reservedPrefix)) {
					tmp.add(attributeMap.item(i));
				}
			}
		}
		for (int i = 0; i < nodeList.getLength(); i++) {
			if (isContentNodeType(nodeList.item(i).getNodeType())) {
				tmp.add(nodeList.item(i));
			}
		}
		tmp.trimToSize();

		return (Node[]) tmp.toArray(new Node[tmp.size()]);

	}

	/**
	 * Same order as getChildren: the first eligible attribute, then the first content child.
	 */
	private Node getFirstChild() {
		if (this.currentNode == null) {
			return null;
		}
		if (this.currentNode.hasAttributes()) {
			NamedNodeMap attList = this.currentNode.getAttributes();
			for (int i = 0; i < attList.getLength(); i++) {
				Node att = attList.item(i);
				if (!att.getNodeName().toLowerCase().startsWith(reservedPrefix)) {
					return att;
				}
			}
		}

		NodeList nodeList = this.currentNode.getChildNodes();
		if (nodeList == null) {
			return null;
		}

		for (int i = 0; i < nodeList.getLength(); i++) {
			Node node = nodeList.item(i);
			if (isContentNodeType(node.getNodeType())) {
				return node;
			}
		}
		return null;
	}

	/**
	 * Any eligible attribute is returned before content children are considered, so an element
	 * with attributes yields its last attribute even when it has child elements.
	 */
	private Node getLastChild() {
		if (this.currentNode == null) {
			return null;
		}
		if (this.currentNode.hasAttributes()) {
			NamedNodeMap attList = this.currentNode.getAttributes();
			for (int i = attList.getLength() - 1; i >= 0; i--) {
				Node att = attList.item(i);
				if (!att.getNodeName().toLowerCase().startsWith(reservedPrefix)) {
					return att;
				}
			}
		}

		NodeList nodeList = this.currentNode.getChildNodes();
		if (nodeList == null) {
			return null;
		}

		for (int i = nodeList.getLength() - 1; i >= 0; i--) {
			Node node = nodeList.item(i);
			if (isContentNodeType(node.getNodeType())) {
				return node;
			}
		}
		return null;
	}

	/**
	 * Attributes report their owner element. The Document node is hidden, so the top element has
	 * no parent and navigation stops there.
	 */
	private Node getParent(Node node) {
		if (node.getNodeType() == Node.ATTRIBUTE_NODE) {
			return ((Attr) node).getOwnerElement();
		}

		Node parent = node.getParentNode();

		if ((parent != null) && (parent.getNodeType() != Node.DOCUMENT_NODE)) {
			return parent;
		}
		return null;
	}

	/**
	 * Skips text and any other non-content nodes. DOM attributes have no siblings, so from an
	 * attribute this returns null.
	 */
	private Node getNextSibling(Node node) {
		Node sibling = node.getNextSibling();
		while ((sibling != null) && (!isContentNodeType(sibling.getNodeType()))) {
			sibling = sibling.getNextSibling();
		}
		return sibling;
	}

	private Node getPreviousSibling(Node node) {
		Node sibling = node.getPreviousSibling();
		while ((sibling != null) && (!isContentNodeType(sibling.getNodeType()))) {
			sibling = sibling.getPreviousSibling();
		}
		return sibling;
	}

	/**
	 * Text nodes are left out of navigation and search. They are read and written only through
	 * getText and setText.
	 */
	private boolean isContentNodeType(int type) {
		switch (type) {
		case Node.ELEMENT_NODE:
		case Node.ATTRIBUTE_NODE:
		case Node.CDATA_SECTION_NODE:
		case Node.COMMENT_NODE:
			return true;
		}

		return false;
	}

	private String getTextValue(Node node) {
		String text = "";
		switch (node.getNodeType()) {
		case Node.ATTRIBUTE_NODE:
		case Node.CDATA_SECTION_NODE:
		case Node.COMMENT_NODE:
			text = node.getNodeValue();
			break;
		case Node.ELEMENT_NODE:
			text = getFirstText(node);
			break;
		}

		if (text == null) {
			text = "";
		}
		return text;
	}

	/**
	 * Only the first direct Text child is read. For <a>x<b/>y</a> the result is "x", and text
	 * inside nested elements is ignored.
	 */
	private String getFirstText(Node node) {
		NodeList nodeList = node.getChildNodes();
		if (nodeList == null) {
			return "";
		}

		for (int i = 0; i < nodeList.getLength(); i++) {
			Node current = nodeList.item(i);

			if (current.getNodeType() == Node.TEXT_NODE) {
				return current.getNodeValue();
			}
		}
		return "";
	}

	private void setTextValue(Node node, String text) {
		NodeList nodeList = node.getChildNodes();
		if (nodeList == null) {
			node.appendChild(this.document.createTextNode(text));
		}

		// Every direct Text child receives the full text. For <a>x<b/>y</a>, setting "z" gives "z"
		// in both text positions.
		for (int i = 0; i < nodeList.getLength(); i++) {
			Node current = nodeList.item(i);

			if (current.getNodeType() == Node.TEXT_NODE) {
				current.setNodeValue(text);
			}
		}
	}

	private String nameOf(Node node, boolean full) {
		if (node.getNodeType() == Node.ATTRIBUTE_NODE) {
			return node.getNodeName();
		}
		// Elements built without namespace support have a null local name and fall back to the
		// node name. With full set, the qualified name is returned.
		if ((!full) && (node.getLocalName() != null)) {
			return node.getLocalName();
		}

		return node.getNodeName();
	}

	/**
	 * Attributes whose lower-cased name starts with this value are hidden from child listing and
	 * first/last child lookup.
	 */
	private final static String reservedPrefix;

	/**
	 * Message keys, the name pattern, output property names and charset names, referred to only by
	 * index.
	 */
	private static String[] strings;

	static {
		String[] values = new String[30];

		reservedPrefix = xorDecode(toXorChars(""));

		values[0] = xorDecode(toXorChars(""));

		values[1] = xorDecode(toXorChars(""));

		values[2] = xorDecode(toXorChars(""));

		values[3] = xorDecode(toXorChars(""));

		values[4] = xorDecode(toXorChars(""));

		values[5] = xorDecode(toXorChars(""));

		values[6] = xorDecode(toXorChars(""));

		values[7] = xorDecode(toXorChars(""));

		values[8] = xorDecode(toXorChars(""));

		values[9] = xorDecode(toXorChars(""));

		values[10] = xorDecode(toXorChars(""));

		values[11] = xorDecode(toXorChars(""));

		values[12] = xorDecode(toXorChars(""));

		values[13] = xorDecode(toXorChars(""));

		values[14] = xorDecode(toXorChars(""));

		values[15] = xorDecode(toXorChars(""));

		values[16] = xorDecode(toXorChars(""));

		values[17] = xorDecode(toXorChars(""));

		values[18] = xorDecode(toXorChars(""));

		values[19] = xorDecode(toXorChars(""));

		values[20] = xorDecode(toXorChars(""));

		values[21] = xorDecode(toXorChars(""));

		values[22] = xorDecode(toXorChars(""));

		values[23] = xorDecode(toXorChars(""));

		values[24] = xorDecode(toXorChars(""));

		values[25] = xorDecode(toXorChars(""));

		values[26] = xorDecode(toXorChars(""));

		values[27] = xorDecode(toXorChars(""));

		values[28] = xorDecode(toXorChars(""));

		values[29] = xorDecode(toXorChars(""));

		strings = values;
	}

	/**
	 * Turns the source into a char array. A source shorter than two characters has its first
	 * character XORed once with a constant here, before xorDecode applies its positional key.
	 */
	private static char[] toXorChars(String source)
	{
		char[] xorChars = source.toCharArray();
		if (xorChars.length < 2) {
			xorChars[0] ^= '"';
		}
		return xorChars;
	}

	private static String xorDecode(char[] xorChars)
	{
		 char key = '\000';
		 char c1;
		 // Each character is XORed in place with one of five key characters chosen by its index
		 // modulo 5, so the key pattern repeats every five characters.
		 for (int i = 0; i < xorChars.length; i++) { c1 = xorChars[i]; switch (i % 5) { case 0: key = 'J'; break; case 1: key = '\024'; break; case 2: key = 'i'; break; case 3: key = 'C'; break; default: key = '"'; } xorChars[i] = ((char)(c1 ^ key)); }

		 // Interning makes equal decoded strings share a single instance.
		 return new String(xorChars).intern();
	}
}

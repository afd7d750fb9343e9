/*
 * Keeps persisted UI state and named values in an XML DOM that lives either in a file or inside a
 * WDObjet's string value. The constructor loads or creates the document. The save and load methods
 * turn a field, window or path into an element path with buildNodeName or splitPath, walk or
 * create that path with findElement and findOrCreateElement, and read or write text children with
 * setChildText and getChildText. Changes stay in memory until flush writes the document back to
 * the file or into the WDObjet. Field and window values are returned only while the checksum
 * recorded beside them still matches the element.
 */
package fr.pcsoft.wdjava.persistence;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.dateformat.StringArrayUtils;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.file.WDFileUtils;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.PersistentField;
import fr.pcsoft.wdjava.ui.ElementUI;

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
 * Persistence backend over a single DOM Document. The instance's mode selects where flush writes
 * the document (FILE_MODE to filePath, STRING_MODE to wdObject). When the document is null, every
 * lookup returns null, so save methods do nothing and load methods return null or empty arrays.
 */
public class XmlStore
extends PersistenceBase
{
 	/**
 	 * Name of the top element; buildNodeName and splitPath put it first in their element paths.
 	 */
 	private static final String rootTag;
 	private static final String secondaryTag;

 	/**
 	 * Names of the child elements and output properties, looked up by index; each save method and
 	 * its matching load method must use the same index for a value.
 	 */
 	private static final String[] tagNames;

 	// Parametres du document XML
 	static final int FILE_MODE;
 	/**
 	 * STRING_MODE and FILE_MODE get their values at the end of the static block; clear and flush
 	 * compare mode against the literals 0 and 1 rather than these constants.
 	 */
 	static final int STRING_MODE;

 	// Le document XML
 	private Document document;
 	/**
 	 * Normalised target path used by clear and flush in file mode; it stays empty in string mode.
 	 */
 	private String filePath = "";
 	private int mode = FILE_MODE;
 	/**
 	 * Holder of the serialised XML in string mode; flush overwrites its value and clear empties
 	 * it.
 	 */
 	private WDObjet wdObject = null;
 	
	/**
	 * Builds the document from parameter. In FILE_MODE the parameter's toString() is the file
	 * path. In any other mode the parameter should be a WDObjet holding the XML text.
	 */
	public XmlStore(Object parameter, int mode) {
		super();
		this.mode = mode;
		if (mode == FILE_MODE) {
			String filePath = parameter.toString();
			// The normalised path is kept for flush and clear, but the existence check and the
			// parse below use the raw path.
			this.filePath = WDFileUtils.normalizePath(filePath);
			final File file = new File(filePath);
			try {
				// A missing file is not an error: the store starts from a new document, and flush
				// later creates the file.
				if (!file.exists()) {
					this.document = this.createEmptyDocument();
					return;
				}
			}
			catch (final Exception e)
			{
				throw e;
			}
			try {
				// If parsing fails, the exception is only logged and document stays null, which
				// turns the store into a no-op.
				this.document = newSecureFactory().newDocumentBuilder().parse(file);
			}
			catch (final Exception e1)
			{
				DebugLog.logException(tagNames[0], e1);
			}
		}
		else {
			try {
				// pour ne pas avoir de NullPointerException
				if (parameter == null || !(parameter instanceof WDObjet)) {
					parameter = new WDChaine("");
				}
			}
			catch (final Exception e)
			{
				throw e;
			}
			this.wdObject = (WDObjet)parameter;
			// Empty content means nothing has been stored yet, so a fresh document is built
			// instead of parsing.
			if (this.wdObject.getString().equals("")) {
				final DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
				try {
					this.document = documentBuilderFactory.newDocumentBuilder().newDocument();
				}
				catch (final Exception e2) {
					this.document = null;
				}
			}
			else {
				// The string's bytes are parsed with the restricted factory. On a parse error the
				// code falls back to an empty document, so unreadable stored text is dropped when
				// flush next runs.
				final ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(StringArrayUtils.toBytes(this.wdObject.getString()));
				final DocumentBuilderFactory documentBuilderFactory2 = newSecureFactory();
				try {
					this.document = documentBuilderFactory2.newDocumentBuilder().parse(byteArrayInputStream);
					return;
				}
				catch (final Exception e3) {
					try {
						this.document = documentBuilderFactory2.newDocumentBuilder().newDocument();
					}
					catch (final ParserConfigurationException ex) {}
				}
			}
		}
	}
	
	/**
	 * Storage type code recorded with each field's node name; save compares it to detect a name
	 * that was built for another kind of store.
	 */
	public int getStorageType() {
		return 1;
	}
	
	public String getKeySuffix() {
		return "";
	}
	
	/**
	 * Writes the value s, the field's checksum and its QUID as three children of the field's
	 * element, creating the element path if needed.
	 */
	public void save(final PersistentField field, final String s) {
		String nomNoeudPersistance = field.getNomNoeudPersistance();
		// The cached node name is reused only if it is set and was produced for this storage type;
		// otherwise it is rebuilt, and buildNodeName also records it on the field.
		if (nomNoeudPersistance.equals("") || field.getTypeSupportPersistance() != this.getStorageType()) {
			nomNoeudPersistance = this.buildNodeName((ElementUI) field);
			field.setNomNoeudPersistance(nomNoeudPersistance, this.getStorageType());
		}
		final Element findElement = this.findElement(nomNoeudPersistance, true);
		if (findElement != null) {
			this.setChildText(findElement, tagNames[3], s);
			this.setChildText(findElement, tagNames[1], field.getChecksum());
			this.setChildText(findElement, tagNames[2], "" + field.getQUID());
		}
	}
	
	/**
	 * Returns the stored value only if both the stored QUID and the stored checksum equal the
	 * field's current ones; on any mismatch, or a missing element, it returns null so the caller
	 * keeps its default.
	 */
	public String load(final PersistentField field) {
		final String buildNodePath = this.buildNodeName((ElementUI) field);
		final Element findElement = this.findElement(buildNodePath, false);
		if (findElement != null) {
			final String childText = this.getChildText(findElement, tagNames[2]);
			final String childText2 = this.getChildText(findElement, tagNames[1]);
			if (("" + field.getQUID()).equals(childText) && field.getChecksum().equals(childText2)) {
				return this.getChildText(findElement, tagNames[3]);
			}
		}
		return null;
	}
	
	/**
	 * Writes window geometry under the element at path s: two pair strings, a single value and the
	 * checksum s3. loadWindowState reads the same child indexes.
	 */
	public void saveGeometry(final String s, String childText, String childText2, final String s2, final String s3) {
		final Element findElement = this.findElement(s, true);
		if (findElement != null) {
			this.setChildText(findElement, tagNames[14], childText);
			this.setChildText(findElement, tagNames[12], childText2);
			this.setChildText(findElement, tagNames[10], s2);
			this.setChildText(findElement, tagNames[1], s3);
		}
	}
	
	/**
	 * Returns five integers: indexes 0-1 from the first pair, 2-3 from the second, and 4 from the
	 * single value. It returns null on a checksum mismatch. If the element is absent it returns an
	 * array of nulls, so callers must handle both cases.
	 */
	public WDEntier[] loadWindowState(final WDFenetre wdFenetre) {
		final String buildNodePath = this.buildNodeName((ElementUI) wdFenetre);
		final WDEntier[] array = new WDEntier[5];
		final Element findElement = this.findElement(buildNodePath, false);
		if (findElement != null) {
			final String childText = this.getChildText(findElement, tagNames[1]);
			if (!((PersistentField) wdFenetre).getChecksum().equals(childText)) {
				return null;
			}
			String[] split;
			final String childText2 = this.getChildText(findElement, tagNames[14]);
			if (childText2 != null) {
				// Each pair is split, and only its first two parts are used; with fewer than two
				// parts that pair's slots stay null.
				split = childText2.split("");
				if (split.length >= 2) {
					array[0] = new WDEntier(split[0]);
					array[1] = new WDEntier(split[1]);
				}
			}
			final String childText3 = this.getChildText(findElement, tagNames[12]);
			if (childText3 != null) {
				split = childText3.split("");
				if (split.length >= 2) {
					array[2] = new WDEntier(split[0]);
					array[3] = new WDEntier(split[1]);
				}
			}
			final String childText4 = this.getChildText(findElement, tagNames[10]);
			if (childText4 != null) {
				array[4] = new WDEntier(childText4);
			}
		}
		return array;
	}
	
	/**
	 * With b false it stores the field index (childText) and checksum (childText7). With b true it
	 * stores five state values, which loadFieldState reads back in the same order. The arguments
	 * that the chosen branch does not use are ignored.
	 */
	public void saveLayout(final String s, String childText, String childText2, String childText3, String childText4, String childText5, String childText6, String childText7, final boolean b) {
		final Element findElement = this.findElement(s, true);
		if (findElement != null) {
			if (!b) {
				this.setChildText(findElement, tagNames[6], childText);
				this.setChildText(findElement, tagNames[1], childText7);
			}
			else {
				this.setChildText(findElement, tagNames[5], childText2);
				this.setChildText(findElement, tagNames[4], childText3);
				this.setChildText(findElement, tagNames[9], childText4);
				this.setChildText(findElement, tagNames[8], childText5);
				this.setChildText(findElement, tagNames[7], childText6);
			}
		}
	}
	
	/**
	 * Reads the index written by saveLayout with b false. It returns null if the element or index
	 * is missing or the checksum differs.
	 */
	public WDEntier loadFieldIndex(final PersistentField field) {
		final String buildNodePath = this.buildNodeName((ElementUI) field);
		final Element findElement = this.findElement(buildNodePath, false);
		if (findElement != null) {
			final String childText = this.getChildText(findElement, tagNames[1]);
			if (!field.getChecksum().equals(childText)) {
				return null;
			}
			final String childText2 = this.getChildText(findElement, tagNames[6]);
			if (childText2 != null) {
				return new WDEntier(childText2);
			}
		}
		return null;
	}
	
	/**
	 * Reads the five values written by saveLayout with b true into indexes 0-4. It does no
	 * checksum check, and any missing child leaves its slot null.
	 */
	public WDEntier[] loadFieldState(final ElementUI uiElement) {
		final String buildNodePath = this.buildNodeName(uiElement);
		final WDEntier[] array = new WDEntier[5];
		final Element findElement = this.findElement(buildNodePath, false);
		if (findElement != null) {
			final String childText = this.getChildText(findElement, tagNames[5]);
			if (childText != null) {
				array[0] = new WDEntier(childText);
			}
			final String childText2 = this.getChildText(findElement, tagNames[4]);
			if (childText2 != null) {
				array[1] = new WDEntier(childText2);
			}
			final String childText3 = this.getChildText(findElement, tagNames[9]);
			if (childText3 != null) {
				array[2] = new WDEntier(childText3);
			}
			final String childText4 = this.getChildText(findElement, tagNames[8]);
			if (childText4 != null) {
				array[3] = new WDEntier(childText4);
			}
			final String childText5 = this.getChildText(findElement, tagNames[7]);
			if (childText5 != null) {
				array[4] = new WDEntier(childText5);
			}
		}
		return array;
	}
	
	/**
	 * Window flags live under one fixed element path, tagNames[13], not under a per-window path.
	 * The two pair strings and the tagNames[10] value are written only when b4 is set, while the
	 * b2, b3 and b4 flags are always written.
	 */
	public void saveWindowFlags(String childText, String childText2, final boolean b, final boolean b2, final boolean b3, final boolean b4) {
		final Element findElement = this.findElement(tagNames[13], true);
		if (findElement != null) {
			if (b4) {
				this.setChildText(findElement, tagNames[14], childText);
				this.setChildText(findElement, tagNames[12], childText2);
				final String s = tagNames[10];
				String string;
				if (b) {
					string = "";
				}
				else {
					string = "";
				}
				this.setChildText(findElement, s, string);
			}
			final String s2 = tagNames[16];
			String string2;
			if (b2) {
				string2 = "";
			}
			else {
				string2 = "";
			}
			this.setChildText(findElement, s2, string2);
			final String s3 = tagNames[15];
			String string3;
			if (b3) {
				string3 = "";
			}
			else {
				string3 = "";
			}
			this.setChildText(findElement, s3, string3);
			final String s4 = tagNames[11];
			String string4;
			if (b4) {
				string4 = "";
			}
			else {
				string4 = "";
			}
			this.setChildText(findElement, s4, string4);
		}
	}
	
	/**
	 * Returns eight entries: indexes 0-4 come from the same children as loadWindowState, and
	 * indexes 5-7 come from the three flags written by saveWindowFlags. Entries whose child is
	 * absent stay null.
	 */
	public WDEntier[] loadWindowFlags() {
		final WDEntier[] array = new WDEntier[8];
		final Element findElement = this.findElement(tagNames[13], false);
		if (findElement != null) {
			String[] split;
			final String childText = this.getChildText(findElement, tagNames[14]);
			if (childText != null) {
				split = childText.split("");
				if (split.length >= 2) {
					array[0] = new WDEntier(split[0]);
					array[1] = new WDEntier(split[1]);
				}
			}
			final String childText2 = this.getChildText(findElement, tagNames[12]);
			if (childText2 != null) {
				split = childText2.split("");
				if (split.length >= 2) {
					array[2] = new WDEntier(split[0]);
					array[3] = new WDEntier(split[1]);
				}
			}
			final String childText3 = this.getChildText(findElement, tagNames[10]);
			if (childText3 != null) {
				array[4] = new WDEntier(childText3);
			}
			final String childText4 = this.getChildText(findElement, tagNames[16]);
			if (childText4 != null) {
				array[5] = new WDEntier(childText4);
			}
			final String childText5 = this.getChildText(findElement, tagNames[15]);
			if (childText5 != null) {
				array[6] = new WDEntier(childText5);
			}
			final String childText6 = this.getChildText(findElement, tagNames[11]);
			if (childText6 != null) {
				array[7] = new WDEntier(childText6);
			}
		}
		return array;
	}
	
	/**
	 * Stores s2 under the element path from splitPath(s); the last segment of s names the child
	 * that holds the text.
	 */
	public void setValue(final String s, final String s2) {
		final String[] splitPath = this.splitPath(s);
		final Element findElement = this.findElement(splitPath[0].toString(), true);
		if (findElement != null) {
			this.setChildText(findElement, splitPath[1], s2);
		}
	}
	
	public String getValue(final String s) {
		final String[] splitPath = this.splitPath(s);
		final Element findElement = this.findElement(splitPath[0].toString(), false);
		if (findElement != null) {
			return this.getChildText(findElement, splitPath[1]);
		}
		return null;
	}
	
	/**
	 * The matching child, if any, is detached from the in-memory document. The return value does
	 * not report whether anything was removed.
	 */
	public boolean removeValue(final String s) {
		final String[] splitPath = this.splitPath(s);
		final Element findElement = this.findElement(splitPath[0].toString(), false);
		if (findElement != null) {
			this.removeChildElement(findElement, splitPath[1]);
		}
		return false;
	}
	
	/**
	 * Empties the backing medium at once, without waiting for flush. In file mode it deletes the
	 * file and returns the result of the delete; in string mode it blanks the WDObjet. The
	 * in-memory document is left as it is.
	 */
	public boolean clear() {
		if (this.mode == 0) {
			final File file = new File(this.filePath);
			if (file.exists()) {
				return file.delete();
			}
		}
		else if (this.wdObject != null) {
			this.wdObject.setValeur("");
			return true;
		}
		return false;
	}
	
	/**
	 * Builds the element path for a window (root, then its name), a column (its parent's path,
	 * then its name, recursively) or a field (root, window name, parent path, then its name).
	 * Spaces become underscores, and the result is also cached on the element for this storage
	 * type. Any other element yields an empty path.
	 */
	public String buildNodeName(final ElementUI uiElement) {
		final StringBuffer sb = new StringBuffer("");
		if (uiElement.isFenetre()) {
			sb.append(rootTag);
			sb.append("");
			sb.append(uiElement._getNom());
		}
		else if (uiElement.isColonne()) {
			sb.append(this.buildNodeName((ElementUI) uiElement.getPere()));
			sb.append("");
			sb.append(uiElement._getNom());
		}
		else if (uiElement.isChamp()) {
			sb.append(rootTag);
			sb.append("");
			sb.append(uiElement.getFenetreMere().getNomFenetre());
			sb.append(buildParentPath("", (PersistentField) uiElement, ""));
			sb.append("");
			sb.append(uiElement._getNom());
		}
		final String replace = sb.toString().replace(' ', '_');
		uiElement.setNomNoeudPersistance(replace, this.getStorageType());
		return replace;
	}
	
	/**
	 * Splits a user path into {element path, leaf name}. For tokens A, B, C the element path is
	 * the root followed by A and B, and the leaf is C. A single token gives just the root and that
	 * token. A null or empty path gives an empty leaf name.
	 */
	public String[] splitPath(String s) {
		if (s == null) {
			s = "";
		}
		// replaceAll treats tagNames[21] as a regular expression; the matched text is removed
		// before spaces become underscores, so paths match names built by buildNodeName.
		s = s.replaceAll(tagNames[21], "").replace(' ', '_');
		final StringTokenizer stringTokenizer = new StringTokenizer(s, "");
		final StringBuffer sb = new StringBuffer("");
		sb.append("");
		sb.append(rootTag);
		s = "";
		while (stringTokenizer.hasMoreElements()) {
			final String nextToken = stringTokenizer.nextToken();
			// countTokens() reaching 0 right after nextToken() identifies the final token, which
			// becomes the leaf name.
			if (stringTokenizer.countTokens() == 0) {
				s = nextToken;
			}
			else {
				sb.append("");
				sb.append(nextToken);
			}
		}
		return new String[] { sb.toString(), s };
	}
	
	private Document createEmptyDocument() {
		try {
			final Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			// createElement only creates a node; the root element is added later when
			// findOrCreateElement appends the first path segment to the document.
			document.createElement(rootTag);
			return document;
		}
		catch (final ParserConfigurationException ex) {
			return null;
		}
	}
	
	/**
	 * Creates the child if it is absent. If its first child is a text node (type 3), that node's
	 * value is replaced; otherwise a new text node is appended.
	 */
	private void setChildText(final Element element, final String s, final String s2) {
		if (element != null) {
			final Element child = this.findOrCreateElement(element, s, true);
			final Node firstChild = child.getFirstChild();
			if (firstChild != null && firstChild.getNodeType() == 3) {
				firstChild.setNodeValue(s2);
			}
			else {
				child.appendChild(this.document.createTextNode(s2));
			}
		}
	}
	
	/**
	 * Looks the child up without creating it, and removes it only from element itself.
	 */
	private boolean removeChildElement(final Element element, final String s) {
		if (element != null) {
			final Element elementToRemove;
			if ((elementToRemove = this.findOrCreateElement(element, s, false)) != null) {
				element.removeChild((Node)elementToRemove);
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Returns the first text node of the child that is not a lone newline, which skips
	 * indentation-only nodes. It returns null if the child or any such text is missing.
	 */
	private String getChildText(final Element element, final String s) {
		if (element != null) {
			final Element ELEMENT;
			if ((ELEMENT = this.findOrCreateElement(element, s, false)) != null) {
				final NodeList childNodes = ELEMENT.getChildNodes();
				for (int i = 0; i < childNodes.getLength(); ++i) {
					final Node item = childNodes.item(i);
					if (item.getNodeType() == 3) {
						final String nodeValue;
						if (!(nodeValue = item.getNodeValue()).equals("\n")) {
							return nodeValue;
						}
					}
				}
			}
		}
		return null;
	}
	
	/**
	 * Walks the tokens of path s from the document downwards, creating missing elements when b is
	 * true. It returns null as soon as a segment is missing, when the path has no tokens, or when
	 * there is no document.
	 */
	private Element findElement(final String s, final boolean b) {
		if (this.document != null) {
			final StringTokenizer stringTokenizer = new StringTokenizer(s, "");
			Element findOrCreateElement = null;
			Element child = null;
			while (stringTokenizer.hasMoreElements()) {
				findOrCreateElement = this.findOrCreateElement(findOrCreateElement, stringTokenizer.nextToken(), b);
				if (findOrCreateElement == null) {
					return null;
				}
				child = findOrCreateElement;
			}
			return child;
		}
		return null;
	}
	
	/**
	 * Finds the first element named s anywhere below element, or anywhere in the document when
	 * element is null. The search covers all descendants, not only direct children. When b is true
	 * and nothing is found, a new element is appended to element, or to the document.
	 */
	private Element findOrCreateElement(final Element element, final String s, final boolean b) {
		if (element == null) {
			final NodeList elementsByTagName = this.document.getElementsByTagName(s);
			if (elementsByTagName != null && elementsByTagName.getLength() >= 1) {
				return (Element)elementsByTagName.item(0);
			}
			if (b) {
				final Element element2;
				this.document.appendChild(element2 = this.document.createElement(s));
				return element2;
			}
		}
		else {
			final NodeList elementsByTagName2 = element.getElementsByTagName(s);
			if (elementsByTagName2 != null && elementsByTagName2.getLength() >= 1) {
				return (Element)elementsByTagName2.item(0);
			}
			if (b) {
				final Element element3;
				element.appendChild(element3 = this.document.createElement(s));
				return element3;
			}
		}
		return null;
	}
	
	@Override
	public void flush() {
		if (this.document != null) {
			try {
				// The document is serialised with the tagNames[17] and tagNames[19] and the
				// tagNames[18] and tagNames[20] output properties, either straight to the file
				// (mode 0) or into a buffer that is then copied into wdObject (mode 1).
				final DOMSource domSource = new DOMSource(this.document);
				final File file = new File(this.filePath);
				final StringWriter stringWriter = new StringWriter();
				StreamResult streamResult;
				if (this.mode == 0) {
					streamResult = new StreamResult(file);
				}
				else {
					streamResult = new StreamResult(stringWriter);
				}
				final Transformer transformer = TransformerFactory.newInstance().newTransformer();
				try {
					transformer.setOutputProperty(tagNames[17], tagNames[19]);
					transformer.setOutputProperty(tagNames[18], tagNames[20]);
					transformer.transform(domSource, streamResult);
					if (this.mode == 1) {
						this.wdObject.setValeur(stringWriter.toString());
					}
				}
				catch (final Exception e) {
					throw e;
				}
				stringWriter.close();
			}
			catch (final Exception e2) {
				// Any failure while writing is only logged; the in-memory document keeps the
				// unsaved changes.
				DebugLog.logException("", e2);
			}
		}
	}

	// Fabrique de parseurs qui ne resout pas les entites externes
	private static DocumentBuilderFactory newSecureFactory() {
		final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		disableFeature(factory, "http://xml.org/sax/features/external-general-entities");
		disableFeature(factory, "http://xml.org/sax/features/external-parameter-entities");
		disableFeature(factory, "http://apache.org/xml/features/nonvalidating/load-external-dtd");
		return factory;
	}

	private static void disableFeature(final DocumentBuilderFactory factory, final String feature) {
		try {
			factory.setFeature(feature, false);
		}
		catch (final ParserConfigurationException e) {
			// fonctionnalite non supportee par ce parseur
		}
	}

	/**
	 * For a one-character string, first XORs that character with 0x0014. Longer and empty strings
	 * are returned unchanged.
	 */
	private static char[] toXorChars(String text) {
		final char[] chars = text.toCharArray();
		if ((chars.length < 2) && chars.length > 0) {
			chars[0] ^= 0x0014;
		}
		return chars;
	}

	/**
	 * XORs each character in place with one of five constants chosen by its index modulo 5, then
	 * returns the interned result.
	 */
	private static String xorDecrypt(char[] chars) {
		int length = chars.length;
		for (int i = 0; (length > i); i++) {
			switch (i % 5) {
				case 0:  chars[i] ^= 0x0009;   break;
				case 1:  chars[i] ^= 0x0028;   break;
				case 2:  chars[i] ^= 0x0064;   break;
				case 3:  chars[i] ^= 0x001D;   break;
				default: chars[i] ^= 0x0014; break;
			}
		}
		return new String(chars).intern();
	}

	static {
		// The class's constant names are all derived here when the class loads, before any
		// instance exists.
		rootTag = xorDecrypt(toXorChars(""));
		
		secondaryTag = xorDecrypt(toXorChars(""));
		
		tagNames = new String[]{
				// 0
			xorDecrypt(toXorChars("")), 
				// 1
			xorDecrypt(toXorChars("")), 
				// 2
			xorDecrypt(toXorChars("")), 
				// 3
			xorDecrypt(toXorChars("")), 
				// 4
			xorDecrypt(toXorChars("")), 
				// 5
			xorDecrypt(toXorChars("")), 
				// 6
			xorDecrypt(toXorChars("")), 
				// 7
			xorDecrypt(toXorChars("")), 
				// 8
			xorDecrypt(toXorChars("")), 
				// 9
			xorDecrypt(toXorChars("")), 
				// 10
			xorDecrypt(toXorChars("")), 
				// 11
			xorDecrypt(toXorChars("")), 
				// 12
			xorDecrypt(toXorChars("")), 
				// 13
			xorDecrypt(toXorChars("")), 
				// 14
			xorDecrypt(toXorChars("")), 
				// 15
			xorDecrypt(toXorChars("")), 
				// 16
			xorDecrypt(toXorChars("")), 
				// 17
			xorDecrypt(toXorChars("")), 
				// 18
			xorDecrypt(toXorChars("")), 
				// 19
			xorDecrypt(toXorChars("")), 
				// 20
			xorDecrypt(toXorChars("")), 
				// 21
			xorDecrypt(toXorChars(""))
		};
		FILE_MODE = 0;
		STRING_MODE = 1;
	}
}

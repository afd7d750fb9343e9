/*
 * Stores window geometry, table and column settings and control values as nested elements of an
 * XML DOM, which is either loaded from a file or parsed from the string held by a WDObjet. Each
 * write resolves a tag path, creating the missing elements, and sets the text of a named child,
 * and each read resolves the same path without creating anything and returns null when a step is
 * missing. Node paths come from buildNodeName for windows, columns and controls, or from splitKey
 * for free-form keys. Reads that carry a checksum or session id compare it with the live object
 * before returning data. Changes stay in memory until writeDocument serializes the DOM back to the
 * file or to the WDObjet, depending on the mode.
 */
package fr.pcsoft.wdjava.framework.persistence;

import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.AnchoredComponent;
import fr.pcsoft.wdjava.framework.ihm.ColumnBase;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDObjetAPCodeExtended;
import fr.pcsoft.wdjava.framework.ihm.WDTable;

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
 * Classe associé à l'enregistreur de données XmlPersistence, utilise un fichier texte au format XML pour stocker les données de l'utilisateur.
 * 
 */
public class XmlPersistence extends PersistenceBackend {

	/**
	 * The DOM that every read and write works on; it stays null if no document could be built, and
	 * then resolveElement returns null, so writes are dropped and reads return null.
	 */
	private Document	document	= null;

	private String		filePath	= "";

	static final int	MODE_FILE	= 0;

	static final int	MODE_MEMORY	= 1;

	/**
	 * Either MODE_FILE or MODE_MEMORY; it decides where the constructor loads from and where
	 * writeDocument and deleteAll act.
	 */
	private int			mode		= 0;

	/**
	 * Set only in memory mode: the object whose string is parsed at construction and replaced by
	 * the serialized XML in writeDocument.
	 */
	private WDObjet		wdObject	= null;

	public XmlPersistence(String WD_chemin_fichier, WDObjet objet) {
		this(WD_chemin_fichier, objet, MODE_FILE);
	}

	public XmlPersistence(String WD_chemin_fichier, WDObjet objet, int WD_mode) {
		super();
		this.keyPrefix = "";

		mode = WD_mode;

		File fichier = null;

		// In file mode a missing file gets an empty document first; the parse below then throws on
		// the absent file, the exception is swallowed, and the empty document stays in place.
		if (mode == MODE_FILE) {
			filePath = WDAPIFichier.formaterChemin(WD_chemin_fichier);
			fichier = new File(WD_chemin_fichier);

			if (!fichier.exists()) {
				document = createDocument();
			}

			try {
				document = newSecureFactory().newDocumentBuilder().parse(fichier);
			}
			catch (Exception e) {
				// rien a faire
			}
		}
		else {
			// In memory mode a null object is replaced by an empty WDChaine, so wdObject is
			// non-null from here on and deleteAll and writeDocument can call setValeur on it.
			if (objet == null) {
				objet = new WDChaine("");
			}
			wdObject = objet;

			if (wdObject.getString().equals("")) {
				try {
					document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
				}
				catch (Exception e) {
					// rien a faire
				}
			}
			else {
				ByteArrayInputStream bais = new ByteArrayInputStream(objet.getString().getBytes());
				DocumentBuilderFactory builderFac = newSecureFactory();
				try {
					document = builderFac.newDocumentBuilder().parse(bais);
				}
				catch (Exception e4) {
					// Text that does not parse as XML is dropped, and the store starts from a new
					// empty document instead of keeping a null one.
					try {
						document = builderFac.newDocumentBuilder().newDocument();
					}
					catch (ParserConfigurationException e) {
					}
				}
			}
		}
	}

	// Fabrique de parseur refusant les DOCTYPE (entités externes) quand le parseur le permet
	private static DocumentBuilderFactory newSecureFactory() {
		// Used for parsing the file and the string input; empty documents are created with a plain
		// factory because no input is parsed there.
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		}
		catch (ParserConfigurationException e) {
			// option non supportée par ce parseur
		}
		return factory;
	}

	@Override
	protected String buildNodeName(final WDObjetAPCodeExtended element) {
		// A window path is rootTag plus the window name. A column path extends its table's path. A
		// control path is rootTag, the parent window name, the names of any enclosing controls,
		// then its own name.
		StringBuffer chemin = new StringBuffer("");
		if (element.isFenetre()) {
			chemin.append(rootTag);
			chemin.append("").append(element.getNom().getString());

		}
		else if (element.isColonne()) {
			chemin.append(buildNodeName((WDObjetAPCodeExtended) ((ColumnBase) element).getTable()));
			chemin.append("").append(element.getNom().getString());
		}
		else if (element.isChamp()) {
			chemin.append(rootTag);
			chemin.append("").append(element.getFenetreMere().getNom().getString());
			chemin.append(prefixWithSuperChamp("", (AnchoredComponent) element, ""));
			chemin.append("").append(element.getNom().getString());
		}

		// on remplace les espaces par des underscore
		final String nodeName = chemin.toString().replace(' ', '_');
		// The computed name is cached on the element together with this backend's type, which lets
		// writeValue(AnchoredComponent) reuse it.
		element.setNomNoeudPersistance(nodeName, getTypeSupport());

		return nodeName;
	}

	private Document createDocument() {
		try {

			final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			final DocumentBuilder builder = factory.newDocumentBuilder();
			final Document doc = builder.newDocument();
			doc.createElement(rootTag);

			return doc;
		}
		catch (final ParserConfigurationException e) {
			return null;
		}
	}

	//Retourne l'enfant, il est créé au besoin
	private Element findOrCreateChild(Element parent, String tagName, boolean createIfNotFound) {
		NodeList list;
		Element element;

		if (parent == null) {
			list = document.getElementsByTagName(tagName);
			if (list != null && list.getLength() >= 1) {
				element = (Element) list.item(0);
				return element;
			}
			else if (createIfNotFound) {
				element = document.createElement(tagName);
				document.appendChild(element);
				return element;
			}
		}
		else {
			list = parent.getElementsByTagName(tagName);
			if (list != null && list.getLength() >= 1) {
				element = (Element) list.item(0);
				return element;
			}
			else {
				if (createIfNotFound) {
					element = document.createElement(tagName);
					parent.appendChild(element);
					return element;
				}
			}
		}

		return null;
	}

	//Définit le texte d'un fils, il est créé au besoin
	private void setElementText(Element parent, String tagName, String text) {
		if (parent != null) {
			Element elementSearched = findOrCreateChild(parent, tagName, true);

			//On vérifie si la propriété a déjà une valeur pour la mettre à jour
			Node firstChild = elementSearched.getFirstChild();
			// A first child that is a text node is overwritten in place, so repeated writes keep
			// one text node instead of piling up several.
			if (firstChild != null && firstChild.getNodeType() == Node.TEXT_NODE) {
				firstChild.setNodeValue(text);
			}
			else {
				//Sinon on construit un nouvel élément
				elementSearched.appendChild(document.createTextNode(text));
			}
		}
	}

	//Supprime un fils
	private boolean removeElement(Element parent, String tagName) {
		// Looks only and never creates; it returns true only when a matching element was found and
		// removed.
		if (parent != null) {
			Element elementSearched = findOrCreateChild(parent, tagName, false);
			if (elementSearched != null) {
				parent.removeChild(elementSearched);
				return true;
			}
		}
		return false;
	}

	//Retourne la valeur du texte d'un fils
	private String getElementText(Element parent, String tagName) {
		if (parent != null) {
			Element elementSearched = findOrCreateChild(parent, tagName, false);
			if (elementSearched != null) {
				NodeList nodeList = elementSearched.getChildNodes();
				for (int i = 0; i < nodeList.getLength(); i++) {
					Node child = nodeList.item(i);
					// Text nodes that are exactly a newline are skipped, so the first other text
					// node is returned. It returns null when the parent or the tag is missing or
					// no such text exists.
					if (child.getNodeType() == Node.TEXT_NODE) {
						String nodeValue = child.getNodeValue();
						if (!nodeValue.equals("\n")) {
							return nodeValue;
						}
					}
				}
			}
		}
		return null;
	}

	//Retourne l'élément correspondant au chemin spécifié. Il est créé au besoin.
	private Element resolveElement(String nodeName, boolean createIfNotFound) {
		// The first token is looked up from the document level and each later token under the
		// element found for the previous one. The walk stops with null at the first step that
		// cannot be found or created, and a path with no tokens also gives null.
		if (document != null) {
			StringTokenizer tk = new StringTokenizer(nodeName, "");
			Element parentTagSearched = null;
			Element childTagFounded = null;
			while (tk.hasMoreElements()) {
				String token = tk.nextToken();

				childTagFounded = findOrCreateChild(parentTagSearched, token, createIfNotFound);
				if (childTagFounded == null) {
					return null;
				}
				parentTagSearched = childTagFounded;
			}
			return childTagFounded;
		}
		return null;
	}

	protected String[] splitKey(String key) {
		if (key == null) {
			key = "";
		}
		// replaceAll treats tagNames[6] as a regular expression and removes every match from the
		// key. Spaces then become underscores, the same rule buildNodeName uses.
		key = key.replaceAll(tagNames[6], "");
		key = key.replace(' ', '_');
		StringTokenizer st = new StringTokenizer(key, "");
		StringBuffer newKey = new StringBuffer("");
		newKey.append("").append(rootTag);
		String lastValue = "";
		// After nextToken, countTokens() == 0 means the token just read was the last one. Every
		// token except the last is appended to the path, and the last becomes the leaf tag. For
		// tokens A, B, C the result is {rootTag+A+B, C}, and a single token A gives {rootTag, A}.
		while (st.hasMoreElements()) {
			String value = st.nextToken();
			if (st.countTokens() == 0) {
				lastValue = value;
			}
			else {
				newKey.append("").append(value);
			}
		}

		return new String[] { newKey.toString(), lastValue };
	}

	public WDEntier[] readAll() {

		// Slots 0–1 and 2–3 are the two halves of the values that writeFlags stores under
		// tagNames[3] and tagNames[2]. Slot 4 is the state, and slots 5–7 are the three restore
		// flags. Any slot whose element is missing, or whose text splits into fewer than two
		// parts, stays null.
		final WDEntier[] liste = new WDEntier[8];

		final Element windowElement = resolveElement(tagNames[17], false);
		if (windowElement != null) {
			String strVal = getElementText(windowElement, tagNames[3]);
			if (strVal != null) {
				String[] strings = strVal.split("");
				if (strings.length >= 2) {
					liste[0] = new WDEntier(strings[0]);
					liste[1] = new WDEntier(strings[1]);
				}
			}
			strVal = getElementText(windowElement, tagNames[2]);
			if (strVal != null) {
				String[] strings = strVal.split("");
				if (strings.length >= 2) {
					liste[2] = new WDEntier(strings[0]);
					liste[3] = new WDEntier(strings[1]);
				}
			}
			strVal = getElementText(windowElement, tagNames[0]);
			if (strVal != null) {
				liste[4] = new WDEntier(strVal);
			}
			strVal = getElementText(windowElement, tagNames[20]);
			if (strVal != null) {
				liste[5] = new WDEntier(strVal);
			}
			strVal = getElementText(windowElement, tagNames[19]);
			if (strVal != null) {
				liste[6] = new WDEntier(strVal);
			}
			strVal = getElementText(windowElement, tagNames[18]);
			if (strVal != null) {
				liste[7] = new WDEntier(strVal);
			}
		}
		return liste;
	}

	protected void writeWindow(String windowName, String szGeom, String posGeom, String etat, String checkSum) {
		// The window node is created if needed, and then size, position, state and checksum are
		// written under tagNames[3], [2], [0] and [1], the tags readWindow reads back.
		final Element windowElement = resolveElement(windowName, true);
		if (windowElement != null) {
			setElementText(windowElement, tagNames[3], szGeom);
			setElementText(windowElement, tagNames[2], posGeom);
			setElementText(windowElement, tagNames[0], etat);
			setElementText(windowElement, tagNames[1], checkSum);
		}
	}

	public void writeFlags(String xpos, String ypos, boolean state, boolean enablePosRestore, boolean enableSizeRestore, boolean enableStateRestore) {
		final Element windowElement = resolveElement(tagNames[17], true);
		if (windowElement != null) {
			// Position and state are written only when state restoration is enabled, so earlier
			// values survive otherwise. The three enable flags are written on every call.
			if (enableStateRestore) {
				setElementText(windowElement, tagNames[3], xpos);
				setElementText(windowElement, tagNames[2], ypos);
				setElementText(windowElement, tagNames[0], state ? "" : "");
			}
			setElementText(windowElement, tagNames[20], enablePosRestore ? "" : "");
			setElementText(windowElement, tagNames[19], enableSizeRestore ? "" : "");
			setElementText(windowElement, tagNames[18], enableStateRestore ? "" : "");
		}

	}

	public WDEntier[] readWindow(WDFenetre window) {
		// On recupere la cle composite a la main : type support importe
		final String keyName = buildNodeName(window);

		// The layout matches writeWindow: slots 0–1 from size, 2–3 from position, 4 from state.
		// When the node is missing, an array of five nulls is returned rather than null.
		final WDEntier[] liste = new WDEntier[5];

		final Element windowElement = resolveElement(keyName, false);
		if (windowElement != null) {
			final String checksum = getElementText(windowElement, tagNames[1]);
			// A checksum that is missing or different yields null, so stale geometry is not
			// applied to a window whose checksum has changed.
			if (!window.getChecksum().equals(checksum)) {
				return null;
			}

			String strVal = getElementText(windowElement, tagNames[3]);
			if (strVal != null) {
				String[] strings = strVal.split("");
				if (strings.length >= 2) {
					liste[0] = new WDEntier(strings[0]);
					liste[1] = new WDEntier(strings[1]);
				}
			}
			strVal = getElementText(windowElement, tagNames[2]);
			if (strVal != null) {
				String[] strings = strVal.split("");
				if (strings.length >= 2) {
					liste[2] = new WDEntier(strings[0]);
					liste[3] = new WDEntier(strings[1]);
				}
			}
			strVal = getElementText(windowElement, tagNames[0]);
			if (strVal != null) {
				liste[4] = new WDEntier(strVal);
			}
		}
		return liste;
	}

	public void writeColumn(String columnName, String checkSum, String szGeom, String rang, String selection, String flags, String visible, String infoFixes, boolean advanced) {

		// on recupere le noeud de table propre
		final Element tableElement = resolveElement(columnName, true);
		if (tableElement != null) {

			// A non-advanced call writes the table-level pair under tagNames[12] and [1], which
			// readTable reads. An advanced call writes the five column properties that readColumns
			// reads in the same order.
			if (!advanced) {
				setElementText(tableElement, tagNames[12], checkSum);
				setElementText(tableElement, tagNames[1], infoFixes);
			}
			else {
				setElementText(tableElement, tagNames[14], szGeom);
				setElementText(tableElement, tagNames[11], rang);
				setElementText(tableElement, tagNames[16], selection);
				setElementText(tableElement, tagNames[13], flags);
				setElementText(tableElement, tagNames[15], visible);
			}

		}
	}

	public WDEntier readTable(WDTable table) {
		// On recupere la cle composite a la main : type support importe
		final String keyName = buildNodeName(table);

		WDEntier selection = null;

		final Element tableElement = resolveElement(keyName, false);
		if (tableElement != null) {
			// The text under tagNames[1] must equal the table's checksum; if it is missing or
			// differs, the result is null. Otherwise the result is the tagNames[12] text as an
			// integer, or null if that element is absent.
			final String checksum = getElementText(tableElement, tagNames[1]);
			if (!table.getChecksum().equals(checksum)) {
				return null;
			}

			final String strVal = getElementText(tableElement, tagNames[12]);
			if (strVal != null) {
				selection = new WDEntier(strVal);
			}
		}

		return selection;
	}

	public WDEntier[] readColumns(ColumnBase column) {
		final String keyName = buildNodeName((WDObjetAPCodeExtended) column);

		// The slots follow the advanced writeColumn order: size, rank, selection, flags,
		// visibility. No checksum is compared here.
		WDEntier[] liste = new WDEntier[5];

		final Element tableElement = resolveElement(keyName, false);
		if (tableElement != null) {
			String strVal = getElementText(tableElement, tagNames[14]);
			if (strVal != null) {
				liste[0] = new WDEntier(strVal);
			}
			strVal = getElementText(tableElement, tagNames[11]);
			if (strVal != null) {
				liste[1] = new WDEntier(strVal);
			}
			strVal = getElementText(tableElement, tagNames[16]);
			if (strVal != null) {
				liste[2] = new WDEntier(strVal);
			}
			strVal = getElementText(tableElement, tagNames[13]);
			if (strVal != null) {
				liste[3] = new WDEntier(strVal);
			}
			strVal = getElementText(tableElement, tagNames[15]);
			if (strVal != null) {
				liste[4] = new WDEntier(strVal);
			}
		}
		return liste;
	}

	public void writeValue(String nameValue, String dataChain) {
		// On décompose au besoin la clé composite
		String key[] = splitKey(nameValue);
		// On resous le champs correspondant à la table
		final Element saveElement = resolveElement(key[0].toString(), true);

		if (saveElement != null) {
			// The leaf tag from splitKey becomes a child of the resolved path, and its text holds
			// the value.
			setElementText(saveElement, key[1], dataChain);
		}
	}

	public void writeValue(AnchoredComponent anchoredComponent, String dataChain) {
		// On recupere la cle composite a la main : type persistance importe

		String keyName = anchoredComponent.getNomNoeudPersistance();
		// The cached node name is rebuilt when it is empty or when it was cached by a backend with
		// a different type, so a name built for another backend is never reused here.
		if (keyName.equals("") || anchoredComponent.getTypeSupportPersistance() != getTypeSupport()) {
			keyName = buildNodeName((WDObjetAPCodeExtended) anchoredComponent);
			anchoredComponent.setNomNoeudPersistance(keyName, getTypeSupport());
		}

		// On recherche le node du champ
		final Element saveElement = resolveElement(keyName, true);

		if (saveElement != null) {

			// The value, the component checksum and its QUID are stored side by side;
			// readValue(AnchoredComponent) returns the value only if the other two still match.
			setElementText(saveElement, tagNames[4], dataChain);
			setElementText(saveElement, tagNames[1], anchoredComponent.getChecksum());
			setElementText(saveElement, tagNames[5], "" + anchoredComponent.getQUID());

		}
	}

	public String readValue(String nameValue) {
		// On décompose au besoin la clé composite
		String key[] = splitKey(nameValue);
		// On resous le champs correspondant à la table
		final Element readElement = resolveElement(key[0].toString(), false);

		if (readElement != null) {
			// Returns null when the path or the leaf element is missing, or when the leaf has no
			// text node other than a lone newline.
			return getElementText(readElement, key[1]);
		}

		return null;
	}

	public boolean hasValue(String nameValue) {
		String key[] = splitKey(nameValue);
		// On resous le champs correspondant à la table
		final Element readElement = resolveElement(key[0].toString(), false);

		if (readElement != null) {
			// Resolves the key the same way readValue(String) does and removes the leaf element
			// when it is present.
			removeElement(readElement, key[1]);
		}
		return false;
	}

	public String readValue(AnchoredComponent anchoredComponent) {
		// On recupere la cle composite a la main : type support importe
		final String keyName = buildNodeName((WDObjetAPCodeExtended) anchoredComponent);

		String value = null;

		Element thisElement = resolveElement(keyName, false);
		if (thisElement != null) {

			final String sessionId = getElementText(thisElement, tagNames[5]);
			final String checksum = getElementText(thisElement, tagNames[1]);

			final String QUID = "" + anchoredComponent.getQUID();

			// The stored session id is compared with the current QUID, and the stored checksum
			// with the current checksum. If either differs or is missing, the result is null.
			if (QUID.equals(sessionId) && anchoredComponent.getChecksum().equals(checksum)) {

				value = getElementText(thisElement, tagNames[4]);
			}
		}
		return value;

	}

	// Supprime le fichier ou vide la chaîne selon le mode
	public boolean deleteAll() {
		// In file mode the result is File.delete's result, or false if the file is absent. In
		// memory mode the string is cleared and true is returned. In both cases the in-memory
		// document is left untouched.
		if (mode == MODE_FILE) {
			File fichier = new File(filePath);
			if (fichier.exists()) {
				return fichier.delete();
			}
		}
		else if (wdObject != null) {
			wdObject.setValeur("");
			return true;
		}
		return false;
	}

	/**
	 * Ecrit le Document XML dans un fichier sur le disque ou le renvoie en chaine de caractères, en fonction du mode.
	 */
	public void writeDocument() {
		if (document != null) {
			try {
				DOMSource domSource = new DOMSource(document);
				StreamResult result;
				File file = new File(filePath);
				StringWriter sw = new StringWriter();

				// The file target is used in file mode and the string writer in memory mode, where
				// the serialized text then replaces the WDObjet's value.
				if (mode == MODE_FILE) {
					result = new StreamResult(file);
				}
				else {
					result = new StreamResult(sw);
				}

				TransformerFactory tf = TransformerFactory.newInstance();
				Transformer transformer = tf.newTransformer();

				// Two output properties are set from name/value pairs in tagNames before the
				// transform.
				transformer.setOutputProperty(tagNames[9], tagNames[8]);
				transformer.setOutputProperty(tagNames[7], tagNames[10]);

				// Any failure from building or running the transformer is swallowed, so the caller
				// gets no signal that nothing was written.
				transformer.transform(domSource, result);

				if (mode == MODE_MEMORY) {
					wdObject.setValeur(sw.toString());
				}

				sw.close();
			} catch (Exception e) {
			}
		}
	}

	public int getTypeSupport() {
		// This backend identifies itself as type 1; the cached node names stored on components are
		// compared against this value.
		return 1;
	}

	/**
	 * First tag of every path built by buildNodeName and splitKey.
	 */
	private static final String			rootTag;

	private static final String			altTag;

	/**
	 * Tag and property names indexed by position; each index is used consistently across the
	 * matching read and write methods.
	 */
	private static String[]			tagNames;

	static {
		rootTag = decodeChars(toKeyChars(""));
		altTag = decodeChars(toKeyChars(""));

		tagNames = ((new String[] {
				decodeChars(toKeyChars("")), decodeChars(toKeyChars("")), decodeChars(toKeyChars("")),
				decodeChars(toKeyChars("")), decodeChars(toKeyChars("")), decodeChars(toKeyChars("")),
				decodeChars(toKeyChars("")), decodeChars(toKeyChars("")), decodeChars(toKeyChars("")),
				decodeChars(toKeyChars("")), decodeChars(toKeyChars("")), decodeChars(toKeyChars("")),
				decodeChars(toKeyChars("")), decodeChars(toKeyChars("")), decodeChars(toKeyChars("")),
				decodeChars(toKeyChars("")), decodeChars(toKeyChars("")), decodeChars(toKeyChars("")),
				decodeChars(toKeyChars("")), decodeChars(toKeyChars("")), decodeChars(toKeyChars(""))
		}));
	}

	private static char[] toKeyChars(java.lang.String s) {
		char[] c = s.toCharArray();
		// A string shorter than two characters has its single character XORed with 120 before
		// decodeChars runs.
		if (c.length < 2) {
			c[0] = (char) (c[0] ^ 120);
		}
		return c;
	}

	private static String decodeChars(char[] c) {
		for (int i = 0, len = c.length; i < len; i++) {
			// Each character is XORed in place with one of five fixed keys, picked by its index
			// mod 5. The result is interned, so equal names share one String instance.
			switch (i % 5) {
			case 0:
				c[i] = (char) (c[i] ^ 80);
				break;
			case 1:
				c[i] = (char) (c[i] ^ 93);
				break;
			case 2:
				c[i] = (char) (c[i] ^ 40);
				break;
			case 3:
				c[i] = (char) (c[i] ^ 38);
				break;
			default:
				c[i] = (char) (c[i] ^ 120);
				break;
			}
		}
		return new String(c).intern();
	}

}

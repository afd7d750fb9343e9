/*
 * Keeps persisted values in an in-memory DOM document, read at construction from a file
 * (MODE_FILE) or from the string of a WDObjet buffer (MODE_BUFFER), and written back only by
 * flush(). Each node name or key is a sequence of tag tokens that findElementPath walks from the
 * document root through findOrCreateElement. Save methods create missing elements, while load
 * methods return null as soon as one is missing. Under each reached element, child elements hold
 * the value, QUID, checksum, window geometry, table values or global flags as text. Most loads
 * compare a stored checksum, and for field values the QUID, before returning data.
 */
package fr.pcsoft.wdjava.framework.persistence;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.encoding.PathResolver;
import fr.pcsoft.wdjava.framework.encoding.ValueConverter;
import fr.pcsoft.wdjava.framework.ihm.ElementIhm;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.debug.ErrorLog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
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
import org.w3c.dom.Text;

public class XmlStore extends StorageBase {

	/**
	 * First tag of every path built by buildNodeName and splitKey.
	 */
	private static final String rootTag = xorToString(xorToChars(""));
	private static final String attrName = xorToString(xorToChars(""));
	/**
	 * Roles by use: 0 field value, 1 QUID, 2 checksum (also written by saveWindowRecord and
	 * saveWindowFields), 3 single integer, 4 to 6 position and size, 7 to 9 flags, 10 flags path,
	 * 11 log label, 12 to 16 table values, 17 removed from keys, 18 to 21 transformer output
	 * properties.
	 */
	private static final String[] tagNames = new String[] {
			xorToString(xorToChars("")), xorToString(xorToChars("")),
			xorToString(xorToChars("")), xorToString(xorToChars("")),
			xorToString(xorToChars("")), xorToString(xorToChars("")),

			xorToString(xorToChars("")), xorToString(xorToChars("")),
			xorToString(xorToChars("")), xorToString(xorToChars("")),
			xorToString(xorToChars("")), xorToString(xorToChars("")),

			xorToString(xorToChars("")), xorToString(xorToChars("")),
			xorToString(xorToChars("")), xorToString(xorToChars("")),
			xorToString(xorToChars("")), xorToString(xorToChars("")),

			xorToString(xorToChars("")), xorToString(xorToChars("")),
			xorToString(xorToChars("")), xorToString(xorToChars("")) };

	// Description du mode de stockage
	private String filePath = "";// CHEMIN
									// COMPLET
									// DU
									// FICHIER
									// POUR
									// LE
									// MODE
									// FICHIER
	private Document document;// BDD
								// MEMOIRE
	private int mode = MODE_FILE;// MODE
									// FICHIER/BUFFER

	private WDObjet buffer = null;
	/**
	 * Values compared against the mode passed to the constructor.
	 */
	static final int MODE_FILE = 0;
	static final int MODE_BUFFER = 1;

	/**
	 * Constructeur
	 * 
	 * @param filePath
	 *            Chemin d'accès au fichier de données, ou objet buffer en
	 *            mode buffer
	 * @param mode
	 *            MODE_FILE ou MODE_BUFFER
	 */
	public XmlStore(Object filePath, int mode) {
		// MODE_FILE: a missing file yields a fresh document, and a file that cannot be parsed is
		// logged and leaves document null, after which every lookup returns null and flush writes
		// nothing. MODE_BUFFER: filePath stays empty, and content that cannot be parsed falls back
		// silently to an empty document.
		super();
		this.mode = mode;
		if (this.mode == MODE_FILE) {
			String path = filePath.toString();
			// The resolved path is the one later used by flush and clearAll; the existence check
			// and parsing below use the path as given.
			this.filePath = PathResolver.resolve(path).getPath();
			File fichier = new File(path);
			if (!fichier.exists()) {
				document = createEmptyDocument();
			} else {
				try {
					DocumentBuilderFactory builderFactory = createBuilderFactory();
					DocumentBuilder builder = builderFactory
							.newDocumentBuilder();
					document = builder.parse(fichier);
				} catch (Exception e) {
					ErrorLog.logException(tagNames[11], e);
				}
			}
		} else {
			// A null or non-WDObjet argument is replaced by an empty WDChaine, so buffer is never
			// null in buffer mode.
			if (filePath == null || !(filePath instanceof WDObjet)) {
				filePath = new WDChaine("");
			}
			this.buffer = (WDObjet) filePath;
			if (this.buffer.getString().equals("")) {
				try {
					DocumentBuilderFactory builderFactory = DocumentBuilderFactory
							.newInstance();
					DocumentBuilder builder = builderFactory
							.newDocumentBuilder();
					document = builder.newDocument();
				} catch (Exception ignored) {
				}
			} else {
				InputStream is = new ByteArrayInputStream(
						this.buffer.getString().getBytes());
				DocumentBuilderFactory builderFactory = createBuilderFactory();
				try {
					document = builderFactory.newDocumentBuilder().parse(is);
				} catch (Exception e) {
					try {
						DocumentBuilder builder = builderFactory
								.newDocumentBuilder();
						document = builder.newDocument();
					} catch (ParserConfigurationException pce) {
					}
				}
			}
		}
	}

	/**
	 * Fabrique de parseurs sans résolution des entités externes
	 */
	private static DocumentBuilderFactory createBuilderFactory() {
		// Turns off external general and parameter entities so that parsing does not fetch outside
		// resources; if the parser refuses a feature, the factory is returned with its defaults.
		DocumentBuilderFactory builderFactory = DocumentBuilderFactory
				.newInstance();
		try {
			builderFactory.setFeature(
					"http://xml.org/sax/features/external-general-entities",
					false);
			builderFactory.setFeature(
					"http://xml.org/sax/features/external-parameter-entities",
					false);
		} catch (ParserConfigurationException ignored) {
			// fonctionnalité non supportée par ce parseur
		}
		return builderFactory;
	}

	@Override
	public String getSeparator() {
		return "";
	}

	@Override
	public String buildNodeName(ElementIhm objet) {
		StringBuffer result = new StringBuffer("");
		if (objet.isFenetre()) {
			result.append(rootTag);
			result.append("").append(objet._getNom());
		} else if (objet.isColonne()) {
			result.append(buildNodeName((ElementIhm) (Object) objet.getPere()));
			result.append("").append(objet._getNom());
		} else if (objet.isChamp()) {
			result.append(rootTag);
			result.append("").append(objet.getFenetreMere()._getNom());
			result.append(buildPath("", (ElementIhm) objet, ""));
			result.append("").append(objet._getNom());
		}
		String label = result.toString().replace(' ', '_');
		objet.setNomNoeudPersistance(label, getStorageType());
		return label;
	}

	@Override
	public String loadValue(ElementIhm champ) {
		Element element = findElementPath(buildNodeName(champ), false);
		if (element != null) {
			String uidLu = getChildText(element, tagNames[1]);
			String chkSum = getChildText(element, tagNames[2]);
			// The QUID is compared as a decimal string, the form saveValue writes.
			if ((champ.getQUID() + "").equals(uidLu)
					&& champ.getChecksum().equals(chkSum)) {
				return getChildText(element, tagNames[0]);
			}
		}
		return null;
	}

	public void saveValue(ElementIhm champ, String valeurChamp) {
		// Reuses the cached node name unless it is empty or came from another storage type, then
		// writes value, checksum and QUID under that element.
		String fullLabel = champ.getNomNoeudPersistance();
		if (fullLabel.equals("")
				|| champ.getTypeSupportPersistance() != getStorageType()) {
			fullLabel = buildNodeName(champ);
			champ.setNomNoeudPersistance(fullLabel, getStorageType());
		}

		Element champElement = findElementPath(fullLabel, true);
		if (champElement != null) {
			setChildText(champElement, tagNames[0], valeurChamp);
			setChildText(champElement, tagNames[2], champ.getChecksum());
			setChildText(champElement, tagNames[1], champ.getQUID() + "");
		}
	}

	@Override
	public void saveWindowRecord(String fullLabel, String xVal,
			String yVal, String hVal, String wVal) {
		// The caller supplies the path; loadWindowValues rebuilds it with buildNodeName, so it
		// finds this element only if both names are equal.
		Element element = findElementPath(fullLabel, true);
		if (element != null) {
			setChildText(element, tagNames[4], xVal);
			setChildText(element, tagNames[5], yVal);
			setChildText(element, tagNames[6], hVal);
			setChildText(element, tagNames[2], wVal);
		}
	}

	@Override
	public WDEntier[] loadWindowValues(WDFenetre fen) {
		// Five slots: 0 and 1 from the two parts of tagNames[4], 2 and 3 from tagNames[5], 4 from
		// tagNames[6]. A missing element gives an array of nulls, while a checksum mismatch gives
		// null itself.
		String fullLabel = buildNodeName(fen);
		WDEntier[] valeurs = new WDEntier[5];
		Element element = findElementPath(fullLabel, false);
		if (element != null) {
			String hVal = getChildText(element, tagNames[2]);
			if (fen.getChecksum().equals(hVal)) {
				String xVal = getChildText(element, tagNames[4]);
				if (xVal != null) {
					String[] split = xVal.split("");
					// A value that splits into fewer than two parts leaves both of its slots null.
					if (split.length >= 2) {
						valeurs[0] = new WDEntier(split[0]);
						valeurs[1] = new WDEntier(split[1]);
					}
				}
				String yVal = getChildText(element, tagNames[5]);
				if (yVal != null) {
					String[] split = yVal.split("");
					if (split.length >= 2) {
						valeurs[2] = new WDEntier(split[0]);
						valeurs[3] = new WDEntier(split[1]);
					}
				}
				String wVal = getChildText(element, tagNames[6]);
				if (wVal != null) {
					valeurs[4] = new WDEntier(wVal);
				}
			} else {
				// Pas la bonne version -> rien
				return null;
			}
		}
		return valeurs;
	}

	@Override
	public void saveWindowFields(String fullLabel, String xVal,
			String yVal, String hVal, String wVal, String colonnesVal,
			String selectionVal, String lignesVal, boolean all) {
		// With all false, only the single integer read by loadEntier and the tagNames[2] entry it
		// checks are written; with all true, the five values read back by loadFieldEntiers are
		// written.
		Element element = findElementPath(fullLabel, true);
		if (element != null) {
			if (all == false) {
				setChildText(element, tagNames[3], xVal);
				setChildText(element, tagNames[2], lignesVal);
			} else {
				setChildText(element, tagNames[13], yVal);
				setChildText(element, tagNames[15], hVal);

				setChildText(element, tagNames[14], wVal);
				setChildText(element, tagNames[16], colonnesVal);

				setChildText(element, tagNames[12], selectionVal);
			}
		}
	}

	@Override
	public WDEntier loadEntier(ElementIhm champ) {
		Element element = findElementPath(buildNodeName(champ), false);
		if (element != null) {
			String hVal = getChildText(element, tagNames[2]);
			// The integer is returned only when the stored tagNames[2] text equals the element's
			// checksum.
			if (champ.getChecksum().equals(hVal)) {
				String value = getChildText(element, tagNames[3]);
				if (value != null) {
					return new WDEntier(value);
				}
			} else {
				// Pas la bonne version -> rien
				return null;
			}
		}
		return null;
	}

	@Override
	public WDEntier[] loadFieldEntiers(ElementIhm objet) {
		// Reads the five table values into slots 0 to 4 in the order 13, 15, 14, 16, 12, the same
		// tags saveWindowFields writes; no checksum is compared here.
		String fullLabel = buildNodeName(objet);
		WDEntier[] valeurs = new WDEntier[5];
		Element element = findElementPath(fullLabel, false);
		if (element != null) {
			String xVal = "";
			xVal = getChildText(element, tagNames[13]);
			if (xVal != null) {
				valeurs[0] = new WDEntier(xVal);
			}
			String hVal = getChildText(element, tagNames[15]);
			if (hVal != null) {
				valeurs[1] = new WDEntier(hVal);
			}

			String wVal = getChildText(element, tagNames[14]);
			if (wVal != null) {
				valeurs[2] = new WDEntier(wVal);
			}

			String lVal = getChildText(element, tagNames[16]);
			if (lVal != null) {
				valeurs[3] = new WDEntier(lVal);
			}
			String colVal = getChildText(element, tagNames[12]);
			if (colVal != null) {
				valeurs[4] = new WDEntier(colVal);
			}
		}
		return valeurs;
	}

	@Override
	public void saveString(String clef, String valeur) {
		// The parent part is the element path and the attribute part becomes the tag name of the
		// child holding the text.
		String[] split = splitKey(clef);
		Element element = findElementPath(split[0].toString(), true);
		if (element != null) {
			setChildText(element, split[1], valeur);
		}
	}

	@Override
	public String loadString(String clef) {
		String[] split = splitKey(clef);
		Element element = findElementPath(split[0].toString(), false);
		if (element != null) {
			return getChildText(element, split[1]);
		}
		return null;
	}

	@Override
	public boolean removeKey(String clef) {
		String[] split = splitKey(clef);
		Element element = findElementPath(split[0].toString(), false);
		if (element != null) {
			// Removes the first element with the attribute tag found under the parent element.
			removeChildElement(element, split[1]);
		}
		return false;
	}

	@Override
	public boolean clearAll() {
		// In file mode the file is deleted; in buffer mode the buffer string is emptied and true
		// is returned.
		if (mode == MODE_FILE) {
			File file2Delete = new File(filePath);
			if (file2Delete.exists()) {
				return file2Delete.delete();
			}
		} else {
			if (buffer != null) {
				buffer.setValeur("");
				return true;
			}
		}
		return false;
	}

	@Override
	public String[] splitKey(String key) {
		if (key == null) {
			key = "";
		}
		// Every regex match of tagNames[17] is removed and spaces become underscores; the parent
		// path starts with rootTag like buildNodeName, the last token is the attribute and is
		// neither normalized nor lowercased.
		key = key.replaceAll(tagNames[17], "").replace(' ', '_');
		StringTokenizer st = new StringTokenizer(key, "");
		StringBuffer parent = new StringBuffer("");
		parent.append("").append(rootTag);
		String attr = "";
		while (st.hasMoreElements()) {
			String elem = st.nextToken();
			if (st.countTokens() == 0) {
				attr = elem;
			} else {
				parent.append("").append(elem);
			}
		}
		return new String[] { parent.toString(), attr };
	}

	/**
	 * Returns an empty document, or null if no builder can be made; its root element is appended
	 * later by findOrCreateElement when a first save creates a path.
	 */
	private Document createEmptyDocument() {
		try {
			DocumentBuilderFactory builderFactory = DocumentBuilderFactory
					.newInstance();
			DocumentBuilder builder = builderFactory.newDocumentBuilder();
			Document newDoc = builder.newDocument();
			newDoc.createElement(rootTag);
			return newDoc;
		} catch (ParserConfigurationException pce) {
		}
		return null;
	}

	/**
	 * The element is created if absent; an existing leading text node is overwritten, so repeated
	 * saves replace the text instead of adding to it.
	 */
	private void setChildText(Element parent, String element, String textVal) {
		if (parent != null) {
			Element currentChild = findOrCreateElement(parent, element, true);
			Node child = currentChild.getFirstChild();
			if (child != null && child.getNodeType() == Node.TEXT_NODE) {
				child.setNodeValue(textVal);
			} else {
				Text text = document.createTextNode(textVal);
				currentChild.appendChild(text);
			}
		}
	}

	private boolean removeChildElement(Element root, String element) {
		if (root != null) {
			Element child = findOrCreateElement(root, element, false);
			if (child != null) {
				root.removeChild(child);
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the first text child other than a lone newline, or null when the element or its text
	 * is missing.
	 */
	private String getChildText(Element root, String element) {
		if (root != null) {
			Element currentChild = findOrCreateElement(root, element, false);
			if (currentChild != null) {
				NodeList children = currentChild.getChildNodes();
				for (int i = 0; i < children.getLength(); i++) {
					Node node = children.item(i);
					if (node.getNodeType() == Node.TEXT_NODE) {
						String nodeValue = node.getNodeValue();
						if (!nodeValue.equals("\n")) {
							return nodeValue;
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * The first token is looked up in the whole document and each next one under the element found
	 * before it. The element for the last token is returned; an empty path, a null document or,
	 * without creation, any missing token gives null.
	 */
	private Element findElementPath(String path, boolean creation) {
		Element elem = null;
		if (document != null) {
			StringTokenizer st = new StringTokenizer(path, "");
			Element root = null;
			while (st.hasMoreElements()) {
				String label = st.nextToken();
				root = findOrCreateElement(root, label, creation);
				if (root == null) {
					return null;
				} else {
					elem = root;
				}
			}
		}
		return elem;
	}

	private Element findOrCreateElement(Element parent, String element,
			boolean creation) {
		// getElementsByTagName matches at any depth, so an existing element is found even if it is
		// not a direct child. A Document accepts a single element child, so new root elements can
		// only be created while none exists yet.
		if (parent == null) {
			// racine
			NodeList list = document.getElementsByTagName(element);
			if (list != null && list.getLength() >= 1) {
				return (Element) (list.item(0));
			} else {
				if (creation) {
					Element e = document.createElement(element);
					document.appendChild(e);
					return e;
				}
			}
		} else {
			// pas la racine
			NodeList list = parent.getElementsByTagName(element);
			if (list != null && list.getLength() >= 1) {
				return (Element) (list.item(0));
			} else {
				if (creation) {
					Element e = document.createElement(element);
					parent.appendChild(e);
					return e;
				}
			}
		}
		return null;
	}

	@Override
	public void flush() {
		if (document != null) {
			try {
				DOMSource source = new DOMSource(document);
				File file = new File(filePath);
				StringWriter sw = new StringWriter();
				StreamResult result;
				if (mode == MODE_FILE) {
					result = new StreamResult(file);
				} else {
					result = new StreamResult(sw);
				}
				TransformerFactory transformerFactory = TransformerFactory
						.newInstance();
				Transformer transformer = transformerFactory.newTransformer();
				try {
					transformer.setOutputProperty(tagNames[18], tagNames[21]);
					transformer.setOutputProperty(tagNames[20], tagNames[19]);

					transformer.transform(source, result);
					if (this.mode == MODE_BUFFER) {
						this.buffer.setValeur(sw.toString());
					}
				} catch (Exception e) {
					throw e;
				}
				sw.close();
			} catch (Exception e) {
				ErrorLog.logException("", e);
			}
		}
	}

	@Override
	public void saveFlags(String xVal, String yVal, boolean maximize,
			boolean statusBar, boolean menuBar, boolean isColor) {
		// Flags live under the tagNames[10] path. Position, size and maximize are written only
		// when isColor is true; status bar, menu bar and color are always written.
		Element element = findElementPath(tagNames[10], true);
		if (element != null) {
			if (isColor == true) {
				setChildText(element, tagNames[4], xVal);
				setChildText(element, tagNames[5], yVal);
				setChildText(element, tagNames[6], maximize ? "" : "");

			}
			setChildText(element, tagNames[7], statusBar ? "" : "");
			setChildText(element, tagNames[8], menuBar ? "" : "");
			setChildText(element, tagNames[9], isColor ? "" : "");
		}
	}

	@Override
	public WDEntier[] loadFlags() {
		// Eight slots: 0 to 3 from the two split pairs, 4 to 7 from single values; with no element
		// all stay null, and no checksum is compared.
		WDEntier[] flags = new WDEntier[8];
		Element element = findElementPath(tagNames[10], false);
		if (element != null) {
			String xVal = getChildText(element, tagNames[4]);
			if (xVal != null) {
				String[] split = xVal.split("");
				if (split.length >= 2) {
					flags[0] = new WDEntier(split[0]);
					flags[1] = new WDEntier(split[1]);
				}
			}
			String yVal = getChildText(element, tagNames[5]);
			if (yVal != null) {
				String[] split = yVal.split("");
				if (split.length >= 2) {
					flags[2] = new WDEntier(split[0]);
					flags[3] = new WDEntier(split[1]);
				}
			}
			String isMaximV = getChildText(element, tagNames[6]);
			if (isMaximV != null) {
				flags[4] = new WDEntier(isMaximV);
			}
			String withStatusV = getChildText(element, tagNames[7]);
			if (withStatusV != null) {
				flags[5] = new WDEntier(withStatusV);
			}
			String withmenuV = getChildText(element, tagNames[8]);
			if (withmenuV != null) {
				flags[6] = new WDEntier(withmenuV);
			}
			String colorV = getChildText(element, tagNames[9]);
			if (colorV != null) {
				flags[7] = new WDEntier(colorV);
			}
		}
		return flags;
	}

	@Override
	public int getStorageType() {
		// Type 1 differs from the preferences store's 0, so a cached node name built by the other
		// store is rebuilt before saving.
		return 1;
	}

	/**
	 * Flips the first char with 23 only when the input has exactly one char.
	 */
	private static char[] xorToChars(String value) {
		char[] chars = value.toCharArray();

		if (chars.length > 0 && chars.length < 2)
			chars[0] ^= 23;
		return chars;
	}

	/**
	 * Same position-modulo-5 XOR scheme as the preferences store, with its own key chars; the
	 * result is interned.
	 */
	private static String xorToString(char[] chars) {
		int length = chars.length;
		for (int i = 0; length > i; i++) {
			switch (i % 5) {
			case 0:
				chars[i] ^= '%';
				break;
			case 1:
				chars[i] ^= '\016';
				break;
			case 2:
				chars[i] ^= '?';
				break;
			case 3:
				chars[i] ^= '\t';
				break;
			default:
				chars[i] ^= '\027';
			}
		}
		return new String(chars).intern();
	}
}

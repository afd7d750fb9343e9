/*
 * Keeps field values, window geometry, table column layouts and application state flags in a DOM
 * XML document. The document lives in a file (MODE_FILE) or in the string value of a WDObjet
 * (MODE_STRING). The constructor loads or creates the document and registers a CallbackBridge with
 * AppManager. Every save method changes only the in-memory DOM; nothing persists until
 * writeDocument serialises it back to the file or into the value object. Access paths are
 * tokenized into nested elements by findElementByPath, and each leaf value is the text of a child
 * element, checked against stored checksum and QUID children on load.
 */
package fr.pcsoft.wdjava.persistence;

import fr.pcsoft.wdjava.core.CharsetUtils;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.AppManager;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.file.FileUtils;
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

public class XmlStore extends BaseStorage {
	/** This field contains obfuscated strings. */
	private final static String[] keys = new String[] {unscramble(scramble("")), unscramble(scramble("")), unscramble(scramble("")),
			unscramble(scramble("")), unscramble(scramble("")), unscramble(scramble("")), unscramble(scramble("")), unscramble(scramble("")),
			unscramble(scramble("")), unscramble(scramble("")), unscramble(scramble("")), unscramble(scramble("")), unscramble(scramble("")),
			unscramble(scramble("")), unscramble(scramble("")), unscramble(scramble("")), unscramble(scramble("")),
			unscramble(scramble("")), unscramble(scramble("")), unscramble(scramble("")), unscramble(scramble("")),
			unscramble(scramble(""))};

	final static int MODE_FILE = 0;
	final static int MODE_STRING = 1;

	/**
	 * Stays null when the file cannot be parsed; findElementByPath then returns null everywhere
	 * and writeDocument does nothing.
	 */
	private Document document = null;
	private final static String rootTag = unscramble(scramble(""));
	private final static String defaultTag = unscramble(scramble(""));
	private String filePath = "";
	private int mode = MODE_FILE;
	/**
	 * Set only in MODE_STRING; writeDocument fills it with the serialised XML, and clearAll
	 * empties it.
	 */
	private WDObjet valueObject = null;

	/**
	 * The XmlStore constructor.
	 * @param param Value or name according to the type
	 * @param type The type
	 */
	public XmlStore(Object param, int type) {
		// Stored first because every later branch, as well as clearAll and writeDocument, choose
		// their behaviour from it.
		mode = type;

		if (mode == MODE_FILE) {
			File file = FileUtils.getFile(param.toString());
			filePath = file.getPath();

			// A missing file gives a new in-memory document; the file itself is first written by
			// writeDocument.
			if (!file.exists()) {
				document = createDocument();
			} else {
				try {
					DocumentBuilderFactory f = newSecureFactory();
					DocumentBuilder builder = f.newDocumentBuilder();
					document = builder.parse(file);
				} catch (Exception e) {
					// On a parse error the document stays null and the error is only logged.
					DebugLog.logError(keys[1], e);
				}
			}
		} else {
			// Any non-WDObjet argument, including null, is replaced by an empty WDChaine, so
			// valueObject is never null in string mode.
			if (param == null || !(param instanceof WDObjet))
				param = new WDChaine("");

      valueObject = (WDObjet) param;

			if (valueObject.getString().equals("")) {
				try {
					DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
					DocumentBuilder builder = f.newDocumentBuilder();
					document = builder.newDocument();
				} catch (Exception e) {
				}
			} else {
				ByteArrayInputStream input = new ByteArrayInputStream(CharsetUtils.toBytes(valueObject.getString()));
				DocumentBuilderFactory f = newSecureFactory();

				try {
					// Malformed text falls back to a blank document, which replaces the old
					// content at the next writeDocument.
					document = f.newDocumentBuilder().parse(input);
				} catch (Exception e2) {
					try {
						document = f.newDocumentBuilder().newDocument();
					} catch (ParserConfigurationException e) {
					}
				}
			}
		}

    // Register this store with the application
    AppManager.getInstance().registerListener(new CallbackBridge(this));
	}

	@Override
	public String getSeparator() {
		return "";
	}

	@Override
	public void saveValue(PersistableField pChamp, String pNomColonne, String pValeur) {
		String tagName = pChamp.getNomNoeudPersistance();
		// Rebuilt when no name is cached or when the cached one belongs to another storage type.
		if (tagName.equals("") || pChamp.getTypeSupportPersistance() != getStorageType()) {
			tagName = buildNodeName((UIElement) pChamp);
			pChamp.setNomNoeudPersistance(tagName, getStorageType());
		}
		// With create set to true, every missing element along the path is created, so a null
		// result here means no document is loaded.
		Element element = findElementByPath(tagName, true);
		if (element != null) {
			setElementText(element, pNomColonne, pValeur);

			setElementText(element, keys[9], pChamp.getChecksum());
			// The checksum and the QUID, written as a decimal string, sit as sibling children
			// beside the value.
			setElementText(element, keys[20], pChamp.getQUID() + "");
		}
	}

	@Override
	public void saveDefaultValue(PersistableField pChamp, String pValeur) {
		saveValue(pChamp, keys[0], pValeur);
	}

	@Override
	public String loadValue(PersistableField pChamp, String pColonne) {
		String nom = buildNodeName((UIElement) pChamp);
		Element element = findElementByPath(nom, false);
		if (element != null) {
			String quid = getElementText(element, keys[20]);
			String checksum = getElementText(element, keys[9]);
			// The QUID is compared as text, getQUID() + "" against the stored child; a missing
			// child reads as null and never matches.
			if ((pChamp.getQUID() + "").equals(quid) && pChamp.getChecksum().equals(checksum))
				return getElementText(element, pColonne);
		}
		return null;
	}

	@Override
	public String loadDefaultValue(PersistableField pChamp) {
		return loadValue(pChamp, keys[0]);
	}

	@Override
	public void saveWindowInfo(String pCheminAcces, String pPosition,
			String pDimension, String pEtat, String pChecksum) {
		// The path is used exactly as given, while loadWindowPosition builds its own from the
		// window, so callers must pass the same form that buildNodeName produces.
		Element element = findElementByPath(pCheminAcces, true);
		if (element != null) {
			setElementText(element, keys[2], pPosition);
			setElementText(element, keys[6], pDimension);
			setElementText(element, keys[4], pEtat);

			setElementText(element, keys[9], pChecksum);
		}
	}

	@Override
	public WDEntier4[] loadWindowPosition(WDFenetre pFenetre) {
		String cheminAcces = buildNodeName((UIElement) pFenetre);
		// Slots 0–1 hold the position pair, 2–3 the dimension pair and 4 the state; missing parts
		// stay null. The whole result is null on a checksum mismatch, and all slots are null when
		// no element exists.
		WDEntier4[] mm = new WDEntier4[5];
		Element element = findElementByPath(cheminAcces, false);
		if (element != null) {
			String checksum = getElementText(element, keys[9]);
			if (!pFenetre.getChecksum().equals(checksum))
				return null;
			String valeur = getElementText(element, keys[2]);
			if (valeur != null) {
				String[] aValeur = valeur.split("");
				// A value that splits into fewer than two parts is skipped; any parts past the
				// second are ignored.
				if (aValeur.length >= 2) {
					mm[0] = new WDEntier4(aValeur[0]);
					mm[1] = new WDEntier4(aValeur[1]);
				}
			}
			valeur = getElementText(element, keys[6]);
			if (valeur != null) {
				String[] aValeur = valeur.split("");
				if (aValeur.length >= 2) {
					mm[2] = new WDEntier4(aValeur[0]);
					mm[3] = new WDEntier4(aValeur[1]);
				}
			}
			valeur = getElementText(element, keys[4]);
			if (valeur != null)
				mm[4] = new WDEntier4(valeur);

		}
		return mm;
	}

	@Override
	public void saveWindowLayout(String pCheminAcces, String pColumnLayout,String pLargeurs,
			String pOrdre, String pTriColumn, String pTriAsc, String pFiltre, String pFiltreColumn, boolean pAfficheConteneur) {
		Element element = findElementByPath(pCheminAcces, true);
		if (element != null) {
			// When false, pColumnLayout goes under keys[10] and pFiltreColumn under keys[9]. When
			// true, widths, order, sort column, sort direction and filter go under keys[12], 14,
			// 11, 13 and 15, which loadColumnLayouts reads into slots 0 to 4.
			if (!pAfficheConteneur) {
				setElementText(element, keys[10], pColumnLayout);
				setElementText(element, keys[9], pFiltreColumn);
			} else {
				setElementText(element, keys[12], pLargeurs);
				setElementText(element, keys[14], pOrdre);
				setElementText(element, keys[11], pTriColumn);
				setElementText(element, keys[13], pTriAsc);
				setElementText(element, keys[15], pFiltre);
			}
		}
	}

	@Override
	public WDEntier4 loadValueNumber(PersistableField pChamp) {
		String cheminAcces = buildNodeName((UIElement) pChamp);
		Element element = findElementByPath(cheminAcces, false);
		if (element != null) {
			String checksum = getElementText(element, keys[9]);
			if (!pChamp.getChecksum().equals(checksum))
				return null;
			// Read only after the checksum matches; this is the child saveWindowLayout fills when
			// pAfficheConteneur is false.
			String valeur = getElementText(element, keys[10]);
			if (valeur != null)
				return new WDEntier4(valeur);
		}
		return null;
	}

	@Override
	public WDEntier4[] loadColumnLayouts(UIElement pChamp) {
		String cheminAcces = buildNodeName(pChamp);
		// Slots follow saveWindowLayout's container branch: widths, order, sort column, sort
		// direction, filter; each stays null when its child is missing.
		WDEntier4[] mm = new WDEntier4[5];
		Element element = findElementByPath(cheminAcces, false);
		if (element != null) {
			String valeur;
			valeur = getElementText(element, keys[12]);
			if (valeur != null)
				mm[0] = new WDEntier4(valeur);

			valeur = getElementText(element, keys[14]);
			if (valeur != null)
				mm[1] = new WDEntier4(valeur);

			valeur = getElementText(element, keys[11]);
			if (valeur != null)
				mm[2] = new WDEntier4(valeur);

			valeur = getElementText(element, keys[13]);
			if (valeur != null)
				mm[3] = new WDEntier4(valeur);

			valeur = getElementText(element, keys[15]);
			if (valeur != null)
				mm[4] = new WDEntier4(valeur);
		}
		return mm;
	}

	@Override
	public void saveValueByPath(String pCheminAcces, String pValeur) {
		String[] aPath = splitPath(pCheminAcces);
		// The node part always begins with rootTag, so by-path values sit in the same tree as
		// field values.
		Element element = findElementByPath(aPath[0].toString(), true);
		if (element != null) {
			setElementText(element, aPath[1], pValeur);
		}
	}

	@Override
	public String loadValueByPath(String pCheminAcces) {
		String[] aPath = splitPath(pCheminAcces);
		Element element = findElementByPath(aPath[0].toString(), false);
		if (element != null) {
			return getElementText(element, aPath[1]);
		}
		return null;
	}

	@Override
	public boolean removeValueByPath(String pCheminAcces) {
		String[] aPath = splitPath(pCheminAcces);
		Element element = findElementByPath(aPath[0].toString(), false);
		if (element != null) {
			removeChildElement(element, aPath[1]);
		}
		return false;
	}

	@Override
	public boolean clearAll() {
		// In file mode the result is that of File.delete, and false when the file is absent; in
		// string mode the value object is emptied.
		if (mode == MODE_FILE) {
			File file = FileUtils.getFile(filePath);
			if (file.exists()) {
				return file.delete();
			}
		} else {
			if (valueObject != null) {
				valueObject.setValeur("");
				return true;
			}
		}
		return false;
	}

	@Override
	public String buildNodeName(UIElement pChamp) {
		StringBuffer pNoeud = new StringBuffer("");
		// Windows give rootTag/name; columns give their parent's node name plus their own name,
		// built recursively; fields give rootTag, the window name, buildParentPath and the field
		// name.
		if (pChamp.isFenetre()) {
			pNoeud.append(rootTag);
			pNoeud.append("").append(pChamp.getName());
		} else if (pChamp.isColonne())
			pNoeud.append(buildNodeName((UIElement) pChamp.getPere())).append("").append(pChamp.getName());
		else {
			if (pChamp.isChamp()) {
				pNoeud.append(rootTag);
				pNoeud.append("").append(pChamp.getFenetreMere().getNomFenetre());
				pNoeud.append(buildParentPath("", (PersistableField) pChamp, ""));
				pNoeud.append("").append(pChamp.getName());
			}
		}
		// Spaces become underscores because XML element names cannot contain spaces; splitPath
		// applies the same replacement.
		String result = pNoeud.toString().replace(' ', '_');
		pChamp.setNomNoeudPersistance(result, getStorageType());
		return result;
	}

	@Override
	public String[] splitPath(String pCheminAcces) {
		if (pCheminAcces == null)
			pCheminAcces = "";
		// keys[21] is treated as a regular expression; replacing spaces keeps path names in line
		// with buildNodeName.
		pCheminAcces = pCheminAcces.replaceAll(keys[21], "").replace(' ', '_');

		StringTokenizer st = new StringTokenizer(pCheminAcces, "");
		StringBuffer noeud = new StringBuffer("");
		String element = "";
		// The node always starts with rootTag, so a path of one token yields rootTag alone as the
		// node and that token as the element.
		noeud.append("").append(rootTag);
		while (st.hasMoreElements()) {
			String chainetmp = st.nextToken();
			// The last token becomes the element and all earlier tokens are appended to the node.
			if (st.countTokens() == 0)
				element = chainetmp;
			else
				noeud.append("").append(chainetmp);
		}
		return new String[] {noeud.toString(), element};
	}

	private Document createDocument() {
		Document doc = null;
		try {
			doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			doc.createElement(rootTag);
		} catch (ParserConfigurationException e) {
		}

		return doc;
	}

	// Factory that does not resolve external entities
	private static DocumentBuilderFactory newSecureFactory() {
		// External general and parameter entities are disabled; if the parser rejects a feature,
		// the factory is returned without it.
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		try {
			f.setFeature("http://xml.org/sax/features/external-general-entities", false);
			f.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException e) {
			// Feature not supported by this parser
		}
		return f;
	}

	private void setElementText(Element pElement, String pChamp, String pValeur) {
		if (pElement != null) {
			// With create set to true, elt is never null; an existing first text node is
			// overwritten, otherwise a new one is appended.
			Element elt = getChildElement(pElement, pChamp, true);
			Node child = elt.getFirstChild();
			if (child != null && child.getNodeType() == Node.TEXT_NODE)
				child.setNodeValue(pValeur);
			else
				elt.appendChild(document.createTextNode(pValeur));
		}
	}

	private boolean removeChildElement(Element pElement, String pChamp) {
		if (pElement != null) {
			Element elt = getChildElement(pElement, pChamp, false);
			if (elt != null) {
				pElement.removeChild(elt);
				return true;
			}
		}
		return false;
	}
	private String getElementText(Element pElement, String pChamp) {
		if (pElement != null) {
			Element element = getChildElement(pElement, pChamp, false);
			if (element != null) {
				NodeList children = element.getChildNodes();
				// The first text node that is not a lone newline is returned, so indentation text
				// is skipped; null when the child or its text is missing.
				for (int i = 0; i < children.getLength(); i++) {
					Node child = children.item(i);
					if (child.getNodeType() == Node.TEXT_NODE) {
						String valeur = child.getNodeValue();
						if (!valeur.equals("\n"))
							return valeur;
					}
				}
			}
		}
		return null;
	}

	private Element findElementByPath(String pCheminAcces, boolean pCreate) {
		Element element = null;
		if (document != null) {
			// The first token is looked up from the document and each later one under the previous
			// element; with pCreate false, any missing step returns null.
			StringTokenizer st = new StringTokenizer(pCheminAcces, "");
			while (st.hasMoreElements()) {
				String chainetmp = st.nextToken();
				element = getChildElement(element, chainetmp, pCreate);
				if (element == null)
					return null;
			}
		}
		return element;
	}

	private Element getChildElement(Element pElement, String pNom,
			boolean pCreer) {
		if (pElement == null) {
			// getElementsByTagName searches all descendants, not only direct children, so the
			// first match at any depth is returned.
			NodeList nodeList = document.getElementsByTagName(pNom);
			if (nodeList == null || nodeList.getLength() < 1) {
				if (pCreer) {
					Element newElement = document.createElement(pNom);
					document.appendChild(newElement);
					return newElement;
				}
			} else {
				Node child = nodeList.item(0);
				return (Element) child;
			}
		} else {
			NodeList nodeList = pElement.getElementsByTagName(pNom);
			if (nodeList == null || nodeList.getLength() < 1) {
				if (pCreer) {
					Element newElement = document.createElement(pNom);
					pElement.appendChild(newElement);
					return newElement;
				}
			} else {
				Node child = nodeList.item(0);
				return (Element) child;
			}
		}
		return null;
	}

	@Override
	public void writeDocument() {
		if (document != null) {

			try {
				DOMSource domSource = new DOMSource(document);
				// The file is resolved in both modes, but the StreamResult uses it only in
				// MODE_FILE.
				File f = FileUtils.getFile(filePath);
				StringWriter writer = new StringWriter();
				StreamResult result = mode == MODE_FILE ? new StreamResult(f) : new StreamResult(writer);
				TransformerFactory tf = TransformerFactory.newInstance();
				Transformer transformer = tf.newTransformer();
				try {
					transformer.setOutputProperty(keys[18], keys[16]);
					transformer.setOutputProperty(keys[19], keys[17]);
					transformer.transform(domSource, result);
					if (mode == MODE_STRING)
						valueObject.setValeur(writer.toString());
				} catch (Exception e) {
					throw e;
				}
				writer.close();
			} catch (Exception e) {
				// Any failure while transforming or closing the writer is logged rather than
				// passed to the caller.
				DebugLog.logError("", e);
			}
		}
	}

	@Override
	public void saveStateFlags(String pXPadre, String pYPadre, boolean pbMax,boolean pbSplit, boolean pbTableauxBords, boolean bSauveTout) {
		// State flags live under the fixed path keys[8].
		Element element = findElementByPath(keys[8], true);
		if (element != null) {
			// Position, size and the maximised flag are written only when bSauveTout is set; the
			// split, dashboard and bSauveTout flags are always written.
			if(bSauveTout) {
				setElementText(element, keys[2], pXPadre);
				setElementText(element, keys[6], pYPadre);
				setElementText(element, keys[4], pbMax ? "" : "");
			}
			setElementText(element, keys[7], pbSplit ? "" : "");
			setElementText(element, keys[3], pbTableauxBords ? "" : "");
			setElementText(element, keys[5], bSauveTout ? "" : "");
		}
	}

	@Override
	public WDEntier4[] loadStateFlags() {
		// Slots 0–1 hold the position pair, 2–3 the size pair, then the maximised, split,
		// dashboard and save-all flags; each stays null when absent.
		WDEntier4[] results = new WDEntier4[8];
		Element element = findElementByPath(keys[8], false);
		if (element != null) {
			String valeur = getElementText(element, keys[2]);
			if (valeur != null) {
				String[] aValeur = valeur.split("");
				if (aValeur.length >= 2) {
					results[0] = new WDEntier4(aValeur[0]);
					results[1] = new WDEntier4(aValeur[1]);
				}
			}
			valeur = getElementText(element, keys[6]);
			if (valeur != null) {
				String[] aValeur = valeur.split("");
				if (aValeur.length >= 2) {
					results[2] = new WDEntier4(aValeur[0]);
					results[3] = new WDEntier4(aValeur[1]);
				}
			}
			valeur = getElementText(element, keys[4]);
			if (valeur != null)
				results[4] = new WDEntier4(valeur);

			valeur = getElementText(element, keys[7]);
			if (valeur != null)
				results[5] = new WDEntier4(valeur);

			valeur = getElementText(element, keys[3]);
			if (valeur != null)
				results[6] = new WDEntier4(valeur);

			valeur = getElementText(element, keys[5]);
			if (valeur != null)
				results[7] = new WDEntier4(valeur);
		}

		return results;
	}
	@Override
	public int getStorageType() {
		// Type 1 is cached with node names so other stores rebuild names this store built.
		return 1;
	}
	// Decoding of the obfuscated string constants
	private static char[] scramble(String text) {
		// XORs the first char with 0x20 when the input is shorter than two chars; longer input is
		// returned unchanged.
		char[] data = text.toCharArray();
		if (data.length < 2) {
			data[0] ^= 0X20;
		}
		return data;
	}
	private static String unscramble(char[] data) {
		int length=data.length;
		// Each char is XORed with a value chosen by its position modulo 5, and the result is
		// interned.
		for(int i=0; length > i; ++i) {
			int offset;
			switch(i%5) {
			case 0:
				offset = 0X4c;
				break;
			case 1:
				offset = 0X4d;
				break;
			case 2:
				offset = 0X33;
				break;
			case 3:
				offset = 0X40;
				break;
			default:
				offset = 0X20;
				break;
			}
			data[i]^= offset;
		}
		return new String(data).intern();
	}
}

package fr.pcsoft.wdjava.framework.persistence;

import fr.pcsoft.wdjava.LogUtil;
import fr.pcsoft.wdjava.codec.FileUtil;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.ColonneTable;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractChamp;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDObjetAPCodeExtended;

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

public class XmlPersistenceStore extends PersistenceBase {

	/**
	 * Balise racine du document
	 * @wlanguage
	 */
	private static final String rootTag;

	/**
	 * Constante <code>MODE_FILE</code>
	 * @wlanguage
	 */
	static final int MODE_FILE = 0;

	/**
	 * Constante <code>MODE_STRING</code>
	 * @wlanguage
	 */
	static final int MODE_STRING = 1;

	private static final String nodeName;

	/**
	 * Document XML associé au support de persistance
	 * @wlanguage
	 */
	private Document document;

	/**
	 * Nom du fichier physique utilisé si mode de stockage dans un fichier
	 */
	private String filePath = "";

	/**
	 * Mode de stockage (achivage dans un fichier : MODE_FILE, ou dans une chaine : MODE_STRING)
	 */
	private int storageMode = MODE_FILE;

	/**
	 * Variable PC contenant la valeur de stockage associée à la persistance
	 * utilisée uniquement en mode de stockage MODE_STRING
	 */
	private WDObjet wdValue = null;

	private static String[] tagNames;

	/**
	 * Constructeur du support de persistance
	 * @param pSource source de stockage (chemin d'un fichier ou memVar PC)
	 * @param pMode mode de stockage (MODE_FILE ou MODE_STRING)
	 * @wlanguage
	 */
	public XmlPersistenceStore(Object pSource, int pMode) {
		storageMode = pMode;
		if (storageMode == MODE_FILE) {
			// Persistance dans un document XML de type fichier
			String docPath = pSource.toString();
			filePath = FileUtil.normalizePath(docPath);
			// Chargement du document s'il existe , sinon création d'un nouveau document XML
			File fileXmlDoc = new File(docPath);
			if (!fileXmlDoc.exists()) {
				// création d'un nouveau document XML vierge
				document = createEmptyDocument();
			} else {
				try {
					DocumentBuilderFactory bf = newSecureFactory();
					DocumentBuilder builder = bf.newDocumentBuilder();
					document = builder.parse(fileXmlDoc);
				} catch (Exception e) {
					// erreur lors de la lecture du document XML
					LogUtil.logError(XmlPersistenceStore.tagNames[21], e);
				}
			}
		} else {
			// Persistance dans un document XML lue depuis une memVar PC
			if (pSource == null || !(pSource instanceof WDObjet)) {
				pSource = new WDChaine("");
			}
			wdValue = (WDObjet) pSource;
			if (wdValue.getString().equals("")) {
				try {
					DocumentBuilderFactory bf = DocumentBuilderFactory.newInstance();
					DocumentBuilder builder = bf.newDocumentBuilder();
					document = builder.newDocument();
				} catch (Exception e) {
				}
			} else {
				// Lecture du document XML à partir du flux
				ByteArrayInputStream stream = new ByteArrayInputStream(wdValue.getString().getBytes());
				DocumentBuilderFactory bf = newSecureFactory();
				try {
					DocumentBuilder builder = bf.newDocumentBuilder();
					document = builder.parse(stream);
				} catch (Exception e) {
					// Erreur de lecture. Création d'un nouveau document
					try {
						DocumentBuilder builder = bf.newDocumentBuilder();
						// Création d'un nouveau document XML vierge
						document = builder.newDocument();
					} catch (ParserConfigurationException e1) {
					}
				}
			}
		}
	}

	/**
	 * Créer une fabrique de parseurs qui ne charge pas les entités externes
	 * @return fabrique de parseurs
	 */
	private static DocumentBuilderFactory newSecureFactory() {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException e) {
			// options non gérées par le parseur
		}
		return factory;
	}

	/**
	 * Obtenir le préfixe utilisé pour la clé d'un champ de saisie
	 * @return préfixe de clé de champ de saisie
	 * @wlanguage
	 */
	public String getKeyPrefix() {
		return "";
	}

	/**
	 * Sauvegarder la valeur d'un champ
	 * @param pField le champ dont la valeur est à sauvegarder
	 * @param pValue valeur à sauvegarder
	 * @wlanguage
	 */
	public void saveValue(WDAbstractChamp pField, String pValue) {
		// Obtenir l'adresse du champ dans le DOM
		String nodeSelector = pField.getNomNoeudPersistance();
		if (nodeSelector.equals("") || pField.getTypeSupportPersistance() != getPersistenceType()) {
			// Le nom du noeud XML n'a pas encore été mis à jour où le support de persistance a changé on construit le chemin du noeud
			{
				nodeSelector = buildNodeName((WDObjetAPCodeExtended) pField);
				pField.setNomNoeudPersistance(nodeSelector, getPersistenceType());
			}
		}
		Element fieldNode = findElementByPath(nodeSelector, true);
		// Mise à jour du contenu du noeud dans le DOM
		if (fieldNode != null) {
			setElementText(fieldNode, tagNames[8], pValue);
			setElementText(fieldNode, tagNames[1], pField.getChecksum());
			setElementText(fieldNode, tagNames[9], pField.getQUID() + "");
		}
	}

	/**
	 * Charger la valeur d'un champ
	 * @param pField le champ dont la valeur est à charger
	 * @return valeur du champ
	 * @wlanguage
	 */
	public String loadValue(WDAbstractChamp pField) {
		// Obtenir l'adresse du champ dans le DOM
		String nodeSelector = buildNodeName((WDObjetAPCodeExtended) pField);
		Element fieldNode = findElementByPath(nodeSelector, false);
		if (fieldNode != null) {
			String savedQUID = getElementText(fieldNode, tagNames[9]);
			String savedChecksum = getElementText(fieldNode, tagNames[1]);
			String QUID = pField.getQUID() + "";
			if (!QUID.equals(savedQUID) || !pField.getChecksum().equals(savedChecksum)) {
				return null;
			}
			// Lecture de la valeur du champ stockée dans le DOM
			return getElementText(fieldNode, tagNames[8]);
		} else {
			// Le champ n'est pas dans le fichier de persistance
			return null;
		}
	}

	/**
	 * Sauvegarder les informations de dimensionnement de la fenêtre
	 * @param pWindowNodeName nom du noeud de la fenêtre
	 * @param pContainerSizes dimensions du conteneur
	 * @param dimensionsFenetreClient dimensions de la zone client
	 * @param pMaxPos état maximisé de la fenêtre
	 * @param pChecksum checksum de la fenêtre
	 * @wlanguage
	 */
	public void saveWindowInfo(String pWindowNodeName, String pContainerSizes, String dimensionsFenetreClient, String pMaxPos, String pChecksum) {
		Element windowNode = findElementByPath(pWindowNodeName, true);
		// Ecrire le contenu des infos de la fenêtre
		if (windowNode != null) {
			setElementText(windowNode, tagNames[20], pContainerSizes);
			setElementText(windowNode, tagNames[17], dimensionsFenetreClient);
			setElementText(windowNode, tagNames[18], pMaxPos);
			setElementText(windowNode, tagNames[1], pChecksum);
		}
	}

	/**
	 * Charger les informations de dimensionnement de la fenêtre
	 * @param pWind la fenêtre à laquelle les informations de dimensionnement sont à charger
	 * @return dimensions de la fenêtre
	 * @wlanguage
	 */
	public WDEntier[] loadWindowInfo(WDFenetre pWind) {
		// Obtenir l'adresse du noeud du champ dans le DOM
		String nodeSelector = buildNodeName((WDObjetAPCodeExtended) pWind);
		WDEntier[] sizes = new WDEntier[5];
		// Le champ est-il déjà dans le fichier de persistance ?
		Element windowNode = findElementByPath(nodeSelector, false);
		if (windowNode != null) {
			String checksum = getElementText(windowNode, tagNames[1]);
			if (!pWind.getChecksum().equals(checksum)) {
				// checksum différent
				return null;
			}
			String tempStr = getElementText(windowNode, tagNames[20]);
			if (tempStr != null) {
				String[] parts = tempStr.split("");
				if (parts.length >= 2) {
					sizes[0] = new WDEntier(parts[0]);
					sizes[1] = new WDEntier(parts[1]);
				}
			}
			tempStr = getElementText(windowNode, tagNames[17]);
			if (tempStr != null) {
				String[] parts = tempStr.split("");
				if (parts.length >= 2) {
					sizes[2] = new WDEntier(parts[0]);
					sizes[3] = new WDEntier(parts[1]);
				}
			}
			tempStr = getElementText(windowNode, tagNames[18]);
			if (tempStr != null) {
				sizes[4] = new WDEntier(tempStr);
			}
		}
		return sizes;
	}

	/**
	 * Sauvegarder les informations de dimensionnement d'un champ de saisie
	 * @param pFieldName nom du champ
	 * @param pOrigin origine du champ
	 * @param pMinimumSize dimensions minimales
	 * @param pMaximumSize dimensions maximales
	 * @param pFieldIndex indice du champ
	 * @param pSelectionStart position du début de la sélection
	 * @param pSelectionEnd position de fin de la sélection
	 * @param pChecksum checksum du champ
	 * @param pIsSuperTable si faux, seuls le numéro et le checksum sont enregistrés
	 * @wlanguage
	 */
	public void saveFieldLayout(String pFieldName, String pOrigin, String pMinimumSize, String pMaximumSize, String pFieldIndex, String pSelectionStart, String pSelectionEnd, String pChecksum, boolean pIsSuperTable) {
		Element champNode = findElementByPath(pFieldName, true);
		if (champNode != null) {
			if (!pIsSuperTable) {
				setElementText(champNode, tagNames[2], pOrigin);
				setElementText(champNode, tagNames[1], pChecksum);
				if (PersistenceManager.pauseFlag == 0) {
					return;
				}
			}
			setElementText(champNode, tagNames[5], pMinimumSize);
			setElementText(champNode, tagNames[6], pMaximumSize);
			setElementText(champNode, tagNames[7], pFieldIndex);
			setElementText(champNode, tagNames[3], pSelectionStart);
			setElementText(champNode, tagNames[4], pSelectionEnd);
		}
	}

	/**
	 * Charger le numéro stocké pour un champ
	 * @param pField champ
	 * @return numéro stocké pour le champ (null si absent ou si le checksum diffère)
	 * @wlanguage
	 */
	public WDEntier loadChampNumber(WDAbstractChamp pField) {
		// Obtenir l'adresse du champ dans le DOM
		String nodeSelector = buildNodeName((WDObjetAPCodeExtended) pField);
		Element fieldNode = findElementByPath(nodeSelector, false);
		if (fieldNode != null) {
			String sChecksum = getElementText(fieldNode, tagNames[1]);
			if (!pField.getChecksum().equals(sChecksum)) {
				// checksum différent
				return null;
			}
			String sNumber = getElementText(fieldNode, tagNames[2]);
			if (sNumber != null) {
				return new WDEntier(sNumber);
			}
		}
		return null;
	}

	/**
	 * Charger les informations de dimensionnement d'un champ de saisie
	 * @param pField champ
	 * @return tableau de 5 entiers contenant les informations stockées pour le champ
	 * @wlanguage
	 */
	public WDEntier[] loadChampSizes(WDObjetAPCodeExtended pField) {
		// Obtenir l'adresse du noeud du champ dans le DOM
		String nodeSelector = buildNodeName(pField);
		WDEntier[] sizes = new WDEntier[5];
		// Le champ est-il déjà dans le fichier de persistance ?
		Element fieldNode = findElementByPath(nodeSelector, false);
		if (fieldNode != null) {
			String tempStr = "";
			tempStr = getElementText(fieldNode, tagNames[5]);
			if (tempStr != null) {
				sizes[0] = new WDEntier(tempStr);
			}
			tempStr = getElementText(fieldNode, tagNames[6]);
			if (tempStr != null) {
				sizes[1] = new WDEntier(tempStr);
			}
			tempStr = getElementText(fieldNode, tagNames[7]);
			if (tempStr != null) {
				sizes[2] = new WDEntier(tempStr);
			}
			tempStr = getElementText(fieldNode, tagNames[3]);
			if (tempStr != null) {
				sizes[3] = new WDEntier(tempStr);
			}
			tempStr = getElementText(fieldNode, tagNames[4]);
			if (tempStr != null) {
				sizes[4] = new WDEntier(tempStr);
			}
		}
		return sizes;
	}

	/**
	 * Sauvegarder une chaîne de caractères
	 * @param pPath chemin d'accès dans le document XML
	 * @param pValue valeur à sauvegarder
	 * @wlanguage
	 */
	public void saveString(String pPath, String pValue) {
		String[] keys = splitKey(pPath);
		Element node = findElementByPath(keys[0].toString(), true);
		// Mise à jour du contenu du noeud dans le DOM
		if (node != null) {
			setElementText(node, keys[1], pValue);
		}
	}

	/**
	 * Charger une chaîne de caractères
	 * @param pPath chemin d'accès dans le document XML
	 * @return chaîne de caractères chargée du document XML
	 * @wlanguage
	 */
	public String loadString(String pPath) {
		String[] keys = splitKey(pPath);
		// Obtenir l'adresse du champ dans le DOM
		Element node = findElementByPath(keys[0].toString(), false);
		if (node != null) {
			return getElementText(node, keys[1]);
		} else {
			// Le champ n'est pas dans le fichier de persistance
			return null;
		}
	}

	/**
	 * Supprimer une clé
	 * @param pKey clé à supprimer
	 * @return faux
	 * @wlanguage
	 */
	public boolean removeKey(String pKey) {
		String[] entries = splitKey(pKey);
		Element element = findElementByPath(entries[0].toString(), false);
		if (element != null) {
			removeElement(element, entries[1]);
		}
		return false;
	}

	/**
	 * Vider le document XML
	 * @return vrai si le document a pu être vidé, faux sinon
	 * @wlanguage
	 */
	public boolean clear() {
		if (storageMode == MODE_FILE) {
			// Tentative de suppression du fichier
			File file = new File(filePath);
			if (file.exists()) {
				return file.delete();
			} else
				if (PersistenceManager.pauseFlag == 0) {
					return false;
				}
		}
		if (wdValue != null) {
			wdValue.setValeur("");
			return true;
		}

		return false;
	}

	/**
	 * Construire le nom du noeud parent du champ ainsi que le nom de l'attribut stockant la valeur du champ dans le
	 * fichier de persistance
	 * @param pField le champ dont le nom du noeud est à construire
	 * @return nom du noeud dans le document XML
	 * @wlanguage
	 */
	public String buildNodeName(WDObjetAPCodeExtended pField) {
		int iPause = PersistenceManager.pauseFlag;
		StringBuffer keyBuffer = new StringBuffer("");
		if (pField.isFenetre()) {
			// le champ est une fenêtre
			keyBuffer.append(rootTag);
			{
				keyBuffer.append("").append(pField._getNom());
				if (iPause == 0) {
					String res = keyBuffer.toString().replace(' ', '_');
					pField.setNomNoeudPersistance(res, getPersistenceType());
					return res;
				}
			}
		}

		if (pField.isColonne()) {
			// le champ est une colonne d'une table
			keyBuffer.append(buildNodeName((WDObjetAPCodeExtended) ((ColonneTable) pField).getTable()));
			keyBuffer.append("").append(pField._getNom());
			if (iPause == 0) {
				String res = keyBuffer.toString().replace(' ', '_');
				pField.setNomNoeudPersistance(res, getPersistenceType());
				return res;
			}
		}
		if (pField.isChamp()) {
			// dans tous les autres cas
			keyBuffer.append(rootTag);
			{
				keyBuffer.append("").append(pField.getFenetreMere()._getNom());
				keyBuffer.append(getParentPath("", (WDAbstractChamp) pField, ""));
				keyBuffer.append("").append(pField._getNom());
			}
		}
		String res = keyBuffer.toString().replace(' ', '_');
		pField.setNomNoeudPersistance(res, getPersistenceType());
		return res;
	}

	/**
	 * @param pKey clé
	 * @return [0] nom du noeud [1] nom de l'attribut
	 * @wlanguage
	 */
	public String[] splitKey(String pKey) {
		int iPause = PersistenceManager.pauseFlag;
		if (pKey == null) {
			pKey = "";
		}
		String workKey = pKey.replaceAll(tagNames[0], "").replace(' ', '_');
		StringTokenizer tokenizer = new StringTokenizer(workKey, "");
		StringBuffer nodeNameBuffer = new StringBuffer("");
		nodeNameBuffer.append("").append(rootTag);
		String attribut = "";
		while (tokenizer.hasMoreElements()) {
			String section = tokenizer.nextToken();
			if (tokenizer.countTokens() == 0) {
				// le dernier => c'est le nom de l'attribut
				attribut = section;
				if (iPause != 0) {
					nodeNameBuffer.append("").append(section);
				}
			} else {
				nodeNameBuffer.append("").append(section);
			}
			if (iPause != 0) {
				break;
			}
		}
		return new String[] {nodeNameBuffer.toString(), attribut};
	}

	// Fonctions privées de base pour le stockage des informations dans le document XML

	/**
	 * Créer un nouveau document XML vierge
	 * utilise JAXP
	 * @return document XML créé
	 */
	private Document createEmptyDocument() {
		try {
			// Création d'un nouveau document XML vierge
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document doc = builder.newDocument();
			doc.createElement(rootTag);
			return doc;
		} catch (ParserConfigurationException e) {
			return null;
		}
	}

	/**
	 * Fixer le contenu textuel d'un noeud dans le DOM
	 * @param pNode elément du DOM dont le contenu doit être changé
	 * @param pTag attribut d'élément dont le contenu doit être changé
	 * @param pValue nouvelle valeur du contenu
	 */
	private void setElementText(Element pNode, String pTag, String pValue) {
		if (pNode != null) {
			// Obtenir (ou créer) le noeud enfant portant la balise
			Element valueNode = findOrCreateChild(pNode, pTag, true);
			// Obtenir le contenu textuel du noeud
			Node firstChild = valueNode.getFirstChild();
			// Modifier le contenu textuel du noeud s'il existe déjà
			if (firstChild != null && firstChild.getNodeType() == Node.TEXT_NODE) {
				firstChild.setNodeValue(pValue);
				if (PersistenceManager.pauseFlag == 0) {
					return;
				}
			}
			// Sinon ajouter un noeud enfant textuel
			valueNode.appendChild(document.createTextNode(pValue));
		}
	}

	/**
	 * Supprimer le noeud contenant l'information pour une clé
	 * @param pParent noeud parent de l'élément à supprimer
	 * @param pKeyName nom de la clé à supprimer
	 * @return vrai si une clé a été supprimée
	 */
	private boolean removeElement(Element pParent, String pKeyName) {
		if (pParent != null) {
			Element child = findOrCreateChild(pParent, pKeyName, false);
			if (child != null) {
				pParent.removeChild(child);
				return true;
			}
		}
		return false;
	}

	/**
	 * Obtenir le contenu d'un noeud
	 * @param pNode noeud du DOM
	 * @param pTag attribut d'élément dont le contenu doit être obtenu
	 * @return contenu du noeud (null si pas de noeud ou noeud sans valeur)
	 */
	private String getElementText(Element pNode, String pTag) {
		if (pNode != null) {
			// Obtenir le noeud enfant portant la balise
			Element valueNode = findOrCreateChild(pNode, pTag, false);
			// Obtenir le contenu textuel du noeud
			if (valueNode != null) {
				NodeList list = valueNode.getChildNodes();
				for (int n = 0; n < list.getLength(); n++) {
					Node noeudCourant = list.item(n);
					// Renvoyer le premier contenu textuel autre qu'un saut de ligne
					if (noeudCourant.getNodeType() == Node.TEXT_NODE) {
						String contenu = noeudCourant.getNodeValue();
						if (!contenu.equals("\n")) {
							return contenu;
						}
					}
					if (PersistenceManager.pauseFlag != 0) {
						break;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Obtenir le noeud correspondant à un chemin de noeud dans le DOM
	 * @param pPath le chemin d'accès au noeud dans le DOM
	 * @param pCreate indicateur indiquant s'il faut créer le noeud s'il est absent
	 * @return le noeud correspondant au chemin ou null s'il n'est pas trouvé ou en cas d'erreur
	 */
	private Element findElementByPath(String pPath, boolean pCreate) {
		int iPause = PersistenceManager.pauseFlag;
		if (document != null) {
			StringTokenizer tokenizer = new StringTokenizer(pPath, "");
			Element parentNode = null;
			Element searchedNode = null;
			while (tokenizer.hasMoreElements()) {
				String node = tokenizer.nextToken();
				// Obtenir l'adresse du noeud dans le DOM
				searchedNode = findOrCreateChild(parentNode, node, pCreate);
				parentNode = searchedNode;
				if (searchedNode == null) {
					return null;
				}
				if (iPause != 0) {
					return null;
				}
				if (iPause != 0) {
					return searchedNode;
				}
			}
			return searchedNode;
		}
		return null;
	}

	/**
	 * Obtenir un noeud enfant (en le créant si nécessaire)
	 * @param pParent noeud parent
	 * @param pNodeName nom du noeud enfant
	 * @param pCreate indicateur indiquant s'il faut créer le noeud s'il est absent
	 * @return le noeud enfant, ou null s'il est absent et n'a pas été créé
	 */
	private Element findOrCreateChild(Element pParent, String pNodeName, boolean pCreate) {
		if (pParent == null) {
			// Noeud racine
			NodeList elements = document.getElementsByTagName(pNodeName);
			if (elements != null && elements.getLength() >= 1) {
				return (Element) elements.item(0);
			} else {
				// Noeud inconnu ou pas de noeud parent (noeud racine)
				if (pCreate) {
					// Création du noeud
					Element element = document.createElement(pNodeName);
					document.appendChild(element);
					return element;
				} else
					if (PersistenceManager.pauseFlag == 0) {
						return null;
					}
			}
		}
		// Recherche parmi les descendants du noeud parent
		NodeList elements = pParent.getElementsByTagName(pNodeName);
		if (elements != null && elements.getLength() >= 1) {
			return (Element) elements.item(0);
		} else {
			// Noeud inconnu
			if (pCreate) {
				// Création du noeud
				Element element = document.createElement(pNodeName);
				pParent.appendChild(element);
				return element;
			}
		}
		return null;
	}

	/**
	 * Sauvegarder les informations dans le document XML (suivant le mode de stockage)
	 */
	public void save() {
		if (document != null) {
			try {
				// Configuration de la transformation
				Transformer transformer;
				transformer = TransformerFactory.newInstance().newTransformer();
				transformer.setOutputProperty(XmlPersistenceStore.tagNames[10], XmlPersistenceStore.tagNames[13]);
				transformer.setOutputProperty(XmlPersistenceStore.tagNames[11], XmlPersistenceStore.tagNames[12]);
				// Création d'un flux d'écriture des données selon le mode de stockage
				File file = new File(filePath);
				StringWriter w = new StringWriter();
				StreamResult result;
				if (storageMode == MODE_FILE) {
					// Enregistrement dans le fichier
					result = new StreamResult(file);
					if (PersistenceManager.pauseFlag != 0) {
						result = new StreamResult(w);
					}
				} else {
					result = new StreamResult(w);
				}
				// transformation du document XML vers le flux
				transformer.transform(new DOMSource(document), result);
				if (storageMode == MODE_STRING) {
					wdValue.setValeur(w.toString());
				}
				w.close();
			} catch (Exception e) {
				LogUtil.logError("", e);
			}
		}
	}

	/**
	 * Sauvegarder les options de la fenêtre
	 * @param pContainerSizes dimensions du conteneur
	 * @param pClientSizes dimensions de la zone client
	 * @param pMaximized indique si la fenêtre est maximisée
	 * @param pModal indique si la fenêtre est modale ou non
	 * @param pResizable indique si la fenêtre est redimensionnable
	 * @param pUpdateValues indique si les dimensions et l'état maximisé doivent être mis à jour
	 * @wlanguage
	 */
	public void saveWindowFlags(String pContainerSizes, String pClientSizes, boolean pMaximized, boolean pModal, boolean pResizable, boolean pUpdateValues) {
		Element node = findElementByPath(tagNames[19], true);
		if (node != null) {
			if (pUpdateValues) {
				setElementText(node, tagNames[20], pContainerSizes);
				setElementText(node, tagNames[17], pClientSizes);
				setElementText(node, tagNames[18], pMaximized ? "" : "");
			}
			setElementText(node, tagNames[15], pModal ? "" : "");
			setElementText(node, tagNames[16], pResizable ? "" : "");
			setElementText(node, tagNames[14], pUpdateValues ? "" : "");
		}
	}

	/**
	 * Lire les options de la fenêtre contenues dans le DOM (taille, position, état...)
	 * @return [0] : container size x ; [1] : container size y ; [2] : client size x ; [3] : client size y ; [4] : maximized ; [5] : modal ; [6] : resizable ; [7] : mise à jour des valeurs
	 * @wlanguage
	 */
	public WDEntier[] loadWindowFlags() {
		WDEntier[] report = new WDEntier[8];
		// Obtenir l'adresse du noeud dans le DOM
		Element node = findElementByPath(tagNames[19], false);
		if (node != null) {
			String tempStr = getElementText(node, tagNames[20]);
			if (tempStr != null) {
				String[] parts = tempStr.split("");
				if (parts.length >= 2) {
					report[0] = new WDEntier(parts[0]);
					report[1] = new WDEntier(parts[1]);
				}
			}
			tempStr = getElementText(node, tagNames[17]);
			if (tempStr != null) {
				String[] parts = tempStr.split("");
				if (parts.length >= 2) {
					report[2] = new WDEntier(parts[0]);
					report[3] = new WDEntier(parts[1]);
				}
			}
			tempStr = getElementText(node, tagNames[18]);
			if (tempStr != null) {
				report[4] = new WDEntier(tempStr);
			}
			tempStr = getElementText(node, tagNames[15]);
			if (tempStr != null) {
				report[5] = new WDEntier(tempStr);
			}
			tempStr = getElementText(node, tagNames[16]);
			if (tempStr != null) {
				report[6] = new WDEntier(tempStr);
			}
			tempStr = getElementText(node, tagNames[14]);
			if (tempStr != null) {
				report[7] = new WDEntier(tempStr);
			}
		}
		return report;
	}

	/**
	 * Obtenir le type de support de persistance
	 * @return type de support de persistance
	 * @wlanguage
	 */

	@Override
	public int getPersistenceType() {
		return 1;
	}

	static {
		rootTag = decode(toCharBuffer(""));
		nodeName = decode(toCharBuffer(""));
		XmlPersistenceStore.tagNames = new String[22];
		XmlPersistenceStore.tagNames[0] = decode(toCharBuffer(""));
		XmlPersistenceStore.tagNames[1] = decode(toCharBuffer(""));
		XmlPersistenceStore.tagNames[2] = decode(toCharBuffer(""));
		XmlPersistenceStore.tagNames[3] = decode(toCharBuffer(""));
		XmlPersistenceStore.tagNames[4] = decode(toCharBuffer(""));
		XmlPersistenceStore.tagNames[5] = decode(toCharBuffer(""));
		XmlPersistenceStore.tagNames[6] = decode(toCharBuffer(""));
		XmlPersistenceStore.tagNames[7] = decode(toCharBuffer(""));
		XmlPersistenceStore.tagNames[8] = decode(toCharBuffer(""));
		XmlPersistenceStore.tagNames[9] = decode(toCharBuffer(""));
		XmlPersistenceStore.tagNames[10] = decode(toCharBuffer(""));
		XmlPersistenceStore.tagNames[11] = decode(toCharBuffer(""));
		XmlPersistenceStore.tagNames[12] = decode(toCharBuffer(""));
		XmlPersistenceStore.tagNames[13] = decode(toCharBuffer(""));
		XmlPersistenceStore.tagNames[14] = decode(toCharBuffer(""));
		XmlPersistenceStore.tagNames[15] = decode(toCharBuffer(""));
		XmlPersistenceStore.tagNames[16] = decode(toCharBuffer(""));
		XmlPersistenceStore.tagNames[17] = decode(toCharBuffer(""));
		XmlPersistenceStore.tagNames[18] = decode(toCharBuffer(""));
		XmlPersistenceStore.tagNames[19] = decode(toCharBuffer(""));
		XmlPersistenceStore.tagNames[20] = decode(toCharBuffer(""));
		XmlPersistenceStore.tagNames[21] = decode(toCharBuffer(""));
	}

	private static char[] toCharBuffer(final String s) {
		final char[] chars = s.toCharArray();
		if (chars.length < 2) {
			chars[0] ^= '?';
		}
		return chars;
	}

	private static String decode(final char[] chars) {
		for (int i = 0, j = chars.length; i < j; i++) {
			int tmp;
			switch (i % 5)
			{
				case 0:
					tmp = 111;
					break;
				case 1:
					tmp = 70;
					break;
				case 2:
					tmp = 11;
					break;
				case 3:
					tmp = 96;
					break;
				default:
					tmp = 63;
					break;
			}
			chars[i] = (char) (chars[i] ^ tmp);
		}
		return new String(chars).intern();
	}

}

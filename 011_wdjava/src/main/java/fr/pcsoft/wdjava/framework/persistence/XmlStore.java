package fr.pcsoft.wdjava.framework.persistence;

import fr.pcsoft.wdjava.api.WDSTD.WDAPIFichier;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.TableColumnField;
import fr.pcsoft.wdjava.framework.ihm.ElementIhm;
import fr.pcsoft.wdjava.framework.ihm.ChampAbstrait;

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

public class XmlStore extends PersistenceBackend {

	// Racine des informations de persistance au format XML
	private final static String rootTag = decodeChars(prepareChars(""));

	// Modes de fonctionnement possibles
	final static int MODE_FILE = 0;
	final static int MODE_MEMORY = 1;

	private final static String reservedLabel = decodeChars(prepareChars(""));


	private Document document;
	// Chemin du fichier XML de sauvegarde
	private String filePath = "";
	private int mode = MODE_FILE;
	private WDObjet target = null;


	private static String[] labels = {
		decodeChars(prepareChars("")),decodeChars(prepareChars("")),decodeChars(prepareChars("")),
		decodeChars(prepareChars("")),decodeChars(prepareChars("")),decodeChars(prepareChars("")),
		decodeChars(prepareChars("")),decodeChars(prepareChars("")),decodeChars(prepareChars("")),
		decodeChars(prepareChars("")),decodeChars(prepareChars("")),decodeChars(prepareChars("")),
		decodeChars(prepareChars("")),decodeChars(prepareChars("")),decodeChars(prepareChars("")),
		decodeChars(prepareChars("")),decodeChars(prepareChars("")),decodeChars(prepareChars("")),
		decodeChars(prepareChars("")),decodeChars(prepareChars("")),decodeChars(prepareChars(""))
	};

	public XmlStore(final String cheminFichier, WDObjet source) {
		this(cheminFichier, source, MODE_FILE);
	}

	public XmlStore(final String cheminFichier, WDObjet source, int mode) {

		this.keySuffix = "";
		this.mode = mode;

		if (this.mode == MODE_FILE) {
			this.filePath = WDAPIFichier.formaterChemin(cheminFichier);
			final File file = new File(cheminFichier);

			// si le fichier n'existe pas alors je crée le document XML par défaut
			if (!file.exists()) {
				document = createEmptyDocument();
			}
			try {
				document = createParserFactory()
					.newDocumentBuilder()
					.parse(file);
			} catch (Exception e) {
			}
		} else {

			if (source == null) {
				source = new WDChaine("");
			}
			target = source;

			// si le source de données XML est vide,
			// alors je crée un document vide
			if (target.getString().equals("")) {
				try {
					document = DocumentBuilderFactory.newInstance()
						.newDocumentBuilder()
						.newDocument();
				} catch (Exception e) {
				}
			} else {
				ByteArrayInputStream bais = new ByteArrayInputStream(source.getString().getBytes());
				DocumentBuilderFactory factory = createParserFactory();
				try {
					document = factory.newDocumentBuilder().parse(bais);
				} catch (Exception e) {
					try {
						document = factory.newDocumentBuilder().newDocument();
					} catch (ParserConfigurationException e1) {
					}
				}
			}

		}
	}

	// Fabrique de parseur refusant les déclarations DOCTYPE (entités externes)
	private static DocumentBuilderFactory createParserFactory() {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		} catch (ParserConfigurationException e) {
			// fonctionnalité non supportée par ce parseur
		}
		factory.setExpandEntityReferences(false);
		return factory;
	}

	public void storeKey(final ChampAbstrait champ, final String value) {
		String nodeName = champ.getNomNoeudPersistance();
		if (nodeName.equals("") || champ.getTypeSupportPersistance() != getStorageType()) {
			nodeName = nodeKey((ElementIhm) champ);
			champ.setNomNoeudPersistance(nodeName, getStorageType());
		}

		// je récupère l'élément XML racine dans le document XML correspondant au champ
		final Element elementChamp = resolveElement(nodeName, true);
		// puis je récupère l'élément de persistance
		if (elementChamp != null) {
			setChildText(elementChamp, labels[20], value);
			setChildText(elementChamp, labels[1], champ.getChecksum());
			setChildText(elementChamp, labels[19], (champ.getQUID()) + "");
		}
	}

	public String keyFor(final ChampAbstrait champ) {
		final String path = nodeKey((ElementIhm) champ);

		// je récupère l'élément XML racine dans le document XML correspondant au champ
		final Element elementChamp = resolveElement(path, false);

		// puis je récupère les enfants de l'élément XML
		if (elementChamp != null) {

			final String quid = getChildText(elementChamp, labels[19]);

			final String checksum = getChildText(elementChamp, labels[1]);

			if (((champ.getQUID()) + "").equals(quid) && champ.getChecksum().equals(checksum)) {
				return getChildText(elementChamp, labels[20]);
			}
		}
		return null;
	}

	@Override
	protected void writeWindow(final String clef, final String positionFenetreVariables, final String tailleFenetreVariables, final String positionFenetreApplication, final String checksum) {
		// je récupère l'élément XML racine dans le document XML correspondant au champ
		final Element elementChamp = resolveElement(clef, true);
		// puis je récupère les enfants de l'élément XML
		if (elementChamp != null) {
			setChildText(elementChamp, labels[8], positionFenetreVariables);
			setChildText(elementChamp, labels[9], tailleFenetreVariables);
			setChildText(elementChamp, labels[7], positionFenetreApplication);
			setChildText(elementChamp, labels[1], checksum);
		}
	}

	public WDEntier[] readWindow(final WDFenetre fenetre) {
		final String path = nodeKey((ElementIhm) fenetre);

		final WDEntier[] tableau = new WDEntier[5];

		// je récupère l'élément XML racine dans le document XML correspondant au champ
		final Element elementChamp = resolveElement(path, false);
		// puis je récupère les enfants de l'élément XML
		if (elementChamp != null) {
			final String checksum = getChildText(elementChamp, labels[1]);
			if (!fenetre.getChecksum().equals(checksum)) {
				return null;
			}

			String params = getChildText(elementChamp, labels[8]);
			if (params != null) {
				String[] dims = params.split("");
				if (dims.length >= 2) {
					tableau[0] = new WDEntier(dims[0]);
					tableau[1] = new WDEntier(dims[1]);
				}
			}

			params = getChildText(elementChamp, labels[9]);
			if (params != null) {
				String[] dims = params.split("");
				if (dims.length >= 2) {
					tableau[2] = new WDEntier(dims[0]);
					tableau[3] = new WDEntier(dims[1]);
				}
			}
			params = getChildText(elementChamp, labels[7]);
			if (params != null) {
				tableau[4] = new WDEntier(params);
			}
		}
		return tableau;
	}

	public void writeColumn(final String clef,
			final String iNbColonnes,
			final String iPosColonneVar,
			final String iTaillColoneVar,
			final String iPosColonneApp,
			final String iTailleColonneApp,
			final String iPosColonneRadio,
			final String iTailleColonneRadio, final boolean columnsAreStored) {
		// je récupère l'élément XML racine dans le document XML correspondant au champ
		final Element elementChamp = resolveElement(clef, true);
		// puis je récupère les enfants de l'élément XML
		if (elementChamp != null) {
			if (!columnsAreStored) {
				setChildText(elementChamp, labels[0], iNbColonnes);
				setChildText(elementChamp, labels[1], iTailleColonneRadio);
			} else {
				setChildText(elementChamp, labels[4], iPosColonneVar);
				setChildText(elementChamp, labels[2], iTaillColoneVar);
				setChildText(elementChamp, labels[6], iPosColonneApp);
				setChildText(elementChamp, labels[3], iTailleColonneApp);
				setChildText(elementChamp, labels[5], iPosColonneRadio);
			}
		}
	}

	public WDEntier readTable(final WDTable table) {
		final String path = nodeKey((ElementIhm) table);

		// je récupère l'élément XML racine dans le document XML correspondant au champ
		final Element elementChamp = resolveElement(path, false);

		// puis je récupère les enfants de l'élément XML
		if (elementChamp != null) {
			final String checksum = getChildText(elementChamp, labels[1]);
			if (!table.getChecksum().equals(checksum)) {
				return null;
			}

			final String objetTmp = getChildText(elementChamp, labels[0]);
			if (objetTmp != null) {
				return new WDEntier(objetTmp);
			}
		}
		return null;
	}

	@Override
	public WDEntier[] readColumn(final TableColumnField colonne) {
		final String path = nodeKey((ElementIhm) colonne);

		final WDEntier[] tableau = new WDEntier[5];

		// je récupère l'élément XML racine dans le document XML correspondant au champ
		final Element elementChamp = resolveElement(path, false);
		// puis je récupère les enfants de l'élément XML
		if (elementChamp != null) {
			String params = "";
			params = getChildText(elementChamp, labels[4]);
			if (params != null) {
				tableau[0] = new WDEntier(params);
			}
			params = getChildText(elementChamp, labels[2]);
			if (params != null) {
				tableau[1] = new WDEntier(params);
			}
			params = getChildText(elementChamp, labels[6]);
			if (params != null) {
				tableau[2] = new WDEntier(params);
			}
			params = getChildText(elementChamp, labels[3]);
			if (params != null) {
				tableau[3] = new WDEntier(params);
			}
			params = getChildText(elementChamp, labels[5]);
			if (params != null) {
				tableau[4] = new WDEntier(params);
			}
		}
		return tableau;
	}

	public void writeValue(final String clef, final String val) {
		String[] chemin = splitKey(clef);
		// je récupère l'élément XML racine dans le document XML correspondant au champ
		final Element elementChamp = resolveElement(chemin[0].toString(), true);
		// puis je récupère les enfants de l'élément XML
		if (elementChamp != null) {
			setChildText(elementChamp, chemin[1], val);
		}
	}

	public String readValue(final String clef) {
		String[] chemin = splitKey(clef);
		// je récupère l'élément XML racine dans le document XML correspondant au champ
		final Element elementChamp = resolveElement(chemin[0].toString(), false);
		// puis je récupère les enfants de l'élément XML
		if (elementChamp != null) {
			return getChildText(elementChamp, chemin[1]);
		}
		return null;
	}

	public boolean hasValue(final String clef) {
		String[] chemin = splitKey(clef);
		// je récupère l'élément XML racine dans le document XML correspondant au champ
		final Element elementChamp = resolveElement(chemin[0].toString(), false);
		// puis je supprime l'enfant correspondant à la clef
		if (elementChamp != null) {
			removeChild(elementChamp, chemin[1]);
		}
		return false;
	}

	/**
	 * Supprime les informations de persistance.
	 *
	 * @return vrai si les informations de persistance ont été supprimées.
	 */
	public boolean isAvailable() {
		if (mode == MODE_FILE) {
			final File fichier = new File(filePath);
			if (fichier.exists()) {
				return fichier.delete();
			}
		} else if (target != null) {
			// je détruis les informations de persistance dans la variable cible
			target.setValeur("");
			return true;
		}
		return false;
	}

	protected String nodeKey(final ElementIhm objetWinDev) {
		final StringBuffer buffer = new StringBuffer("");
		// si l'élément demandé est une fenêtre WinDev
		if (objetWinDev.isFenetre()) {
			buffer.append(rootTag);
			buffer.append("")
					.append(objetWinDev.getNom().getString());
		} else if (objetWinDev.isColonne()) {
			buffer.append(nodeKey((ElementIhm) ((TableColumnField) objetWinDev)
					.getTable()));
			buffer.append("")
					.append(objetWinDev.getNom().getString());
		} else if (objetWinDev.isChamp()) {
			buffer.append(rootTag);

			buffer.append("")
					.append(objetWinDev.getFenetreMere()
							.getNom()
							.getString());
			buffer.append(withSuperChampKey("", (ChampAbstrait) objetWinDev, ""));
			buffer.append("")
					.append(objetWinDev.getNom()
							.getString());
		}
		final String chemin = buffer.toString().replace(' ', '_');
		objetWinDev.setNomNoeudPersistance(chemin, getStorageType());
		return chemin;
	}

	protected String[] splitKey(String clef) {
		if (clef == null) {
			clef = "";
		}
		// je nettoie le nom de la clef des caractères qui peuvent être interprété par la lib autrement
		// que par la ponctuation du XML
		clef = clef.replaceAll(labels[10], "")
				.replace(' ', '_');
		StringTokenizer st = new StringTokenizer(clef, "");
		// je crée une chaine pour créer le chemin de la clef
		final StringBuffer chemin2 = new StringBuffer("");
		chemin2.append("")
				.append(rootTag);
		String leaf = "";
		while (st.hasMoreElements()) {
			String tokenContent = st.nextToken();
			if (st.countTokens() == 0) {
				leaf = tokenContent;
			} else {
				chemin2.append("")
						.append(tokenContent);
			}
		}

		return new String[] {
			chemin2.toString(), leaf
		};
	}

	/**
	 * Methode qui permet de créer un document XML vide.
	 *
	 * @return Document
	 */
	private Document createEmptyDocument() {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			Document document = factory.newDocumentBuilder()
					.newDocument();
			document.createElement(rootTag);
			return document;
		} catch (ParserConfigurationException e) {
			return null;
		}
	}

	private void setChildText(final Element elementXML, final String nomNoeud, final String valeur) {
		if (elementXML != null) {
			final Element elementChild = findOrCreateChild(elementXML, nomNoeud, true);
			Node textNode = elementChild.getFirstChild();
			if (textNode != null && textNode.getNodeType() == Node.TEXT_NODE) {
				textNode.setNodeValue(valeur);
			} else {
				// je crée le noeud texte enfant de mon noeud
				elementChild.appendChild(document.createTextNode(valeur));
			}
		}
	}

	private boolean removeChild(final Element elementXML, final String nomNoeud) {
		if (elementXML != null) {
			final Element elementChild = findOrCreateChild(elementXML, nomNoeud, false);
			if (elementChild != null) {
				elementXML.removeChild(elementChild);
				return true;
			}
		}
		return false;
	}

	private String getChildText(final Element elementXML, final String nomNoeud) {
		if (elementXML != null) {
			// je récupère l'élément XML correspondant au nœud recherché dans le noeud XML courant
			final Element elementChild = findOrCreateChild(elementXML, nomNoeud, false);
			// je verifie si le noeud correspondant existe dans le document XML
			if (elementChild != null) {
				// je récupère la liste des enfants du noeud XML courant
				final NodeList listeTokenChild = elementChild.getChildNodes();
				// je parcours la liste de noeuds XML pour rechercher le premier noeud texte
				// qui n'est pas un simple retour à la ligne
				for (int iToken = 0; iToken < listeTokenChild.getLength(); iToken++) {
					final Node tokenChild = listeTokenChild.item(iToken);
					if (tokenChild.getNodeType() == Node.TEXT_NODE) {
						String tmp = tokenChild.getNodeValue();
						if (!tmp.equals("\n")) {
							return tmp;
						}
					}
				}
			}
		}
		return null;
	}

	private Element resolveElement(final String chemin, final boolean create) {
		Document document = this.document;
		Element element = null;
		if (document != null) {
			Element elementParent = null;
			final StringTokenizer st = new StringTokenizer(chemin, "");
			String tokenContent = "";
			while (st.hasMoreElements()) {
				tokenContent = st.nextToken();

				element = findOrCreateChild(elementParent, tokenContent, create);
				if (element == null) {
					return null;
				}
				elementParent = element;
			}
		}
		return element;
	}

	private Element findOrCreateChild(Element elementParent, final String tokenContent, final boolean create) {
		NodeList listeNoeudXML;
		Element elementXML = null;
		if (elementParent == null) {
			listeNoeudXML = document.getElementsByTagName(tokenContent);
			if (listeNoeudXML != null && listeNoeudXML.getLength() >= 1) {
				elementXML = (Element) listeNoeudXML.item(0);
			} else if (create) {
				elementXML = document.createElement(tokenContent);
				document.appendChild(elementXML);
			}
		} else {
			listeNoeudXML = elementParent.getElementsByTagName(tokenContent);
			if (listeNoeudXML != null && listeNoeudXML.getLength() >= 1) {
				elementXML = (Element) listeNoeudXML.item(0);
			} else if (create) {
				elementXML = document.createElement(tokenContent);
				elementParent.appendChild(elementXML);
			}
		}
		return elementXML;
	}

	/**
	 * Méthode permettant de sauvegarder le document XML.
	 *
	 */
	public void save() {
		final Document document = this.document;

		if (document != null) {
			try {
				// Je prepare la source
				final DOMSource source = new DOMSource(document);

				// je prépare le flux en sortie XML
				StreamResult streamOut = null;

				// Je prepare la destination en fonction de la sortie
				final File fichier = new File(filePath);

				StringWriter writer = new StringWriter();
				if (mode == MODE_FILE) {
					streamOut = new StreamResult(fichier);
				} else {
					streamOut = new StreamResult(writer);
				}

				final Transformer transformer = TransformerFactory.newInstance()
						.newTransformer();
				transformer.setOutputProperty(labels[13], labels[12]);
				transformer.setOutputProperty(labels[14], labels[11]);

				// Je lance la transformation de la source XML vers la sortie XML
				transformer.transform(source, streamOut);

				if (mode == MODE_MEMORY) {
					target.setValeur(writer.toString());
				}
				writer.close();
			} catch (Exception e) {
			}
		}
	}

	@Override
	public void writeFlags(final String positionFenetreVariables, final String tailleFenetreVariables, final boolean flagDockPane, final boolean flagWinDevPanes, final boolean flagColumns, final boolean flagWindow) {
		final Element elementFenetres = resolveElement(labels[16], true);
		if (elementFenetres != null) {
			if (flagWindow) {
				setChildText(elementFenetres, labels[8], positionFenetreVariables);
				setChildText(elementFenetres, labels[9], tailleFenetreVariables);
				setChildText(elementFenetres, labels[7], flagDockPane ? "" : "");
			}
			setChildText(elementFenetres, labels[17], flagWinDevPanes ? "" : "");
			setChildText(elementFenetres, labels[15], flagColumns ? "" : "");
			setChildText(elementFenetres, labels[18], flagWindow ? "" : "");
		}
	}

	@Override
	public WDEntier[] readTableLayout() {
		final WDEntier[] tableau = new WDEntier[8];

		final Element elementFenetres = resolveElement(labels[16], false);
		if (elementFenetres != null) {
			String params = getChildText(elementFenetres, labels[8]);
			if (params != null) {
				String[] dims = params.split("");
				if (dims.length >= 2) {
					tableau[0] = new WDEntier(dims[0]);
					tableau[1] = new WDEntier(dims[1]);
				}
			}

			params = getChildText(elementFenetres, labels[9]);
			if (params != null) {
				String[] dims = params.split("");
				if (dims.length >= 2) {
					tableau[2] = new WDEntier(dims[0]);
					tableau[3] = new WDEntier(dims[1]);
				}
			}
			params = getChildText(elementFenetres, labels[7]);
			if (params != null) {
				tableau[4] = new WDEntier(params);
			}
			params = getChildText(elementFenetres, labels[17]);
			if (params != null) {
				tableau[5] = new WDEntier(params);
			}
			params = getChildText(elementFenetres, labels[15]);
			if (params != null) {
				tableau[6] = new WDEntier(params);
			}
			params = getChildText(elementFenetres, labels[18]);
			if (params != null) {
				tableau[7] = new WDEntier(params);
			}

		}
		return tableau;
	}

	@Override
	public int getStorageType() {
		return 1;
	}

	// Préparation d'une chaîne constante avant décodage
	private static char[] prepareChars(String s) {
		char[] ch = s.toCharArray();
		if (ch.length < 2 && ch.length > 0) {
			ch[0] ^= 0x71;
		}
		return ch;
	}

	// Décodage d'une chaîne constante par XOR avec une clef cyclique
	private static String decodeChars(char[] s) {
		int max = s.length;
		for (int i = 0; i < max; i++) {
			int k = 0x00;
			switch (i % 5) {
			case 0:
				k = 0x35;
				break;
			case 1:
				k = 0x0c;
				break;
			case 2:
				k = 0x1a;
				break;
			case 3:
				k = 0x46;
				break;
			default:
				k = 0x71;
				break;
			}
			s[i] ^= k;
		}
		return new String(s).intern();
	}
}

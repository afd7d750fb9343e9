/*
 * Reads an XML description of connections and files through SAX, building WDHF_Connexion,
 * FichierHyperFile and Column objects and registering them with the ConnexionManager singleton.
 * startElement sets flags for the element being entered and creates the current object from its
 * attributes. characters fills that object from text, choosing the setter by the last tag seen.
 * endElement clears the flags and hands finished objects on: a column to its file, files and
 * connections to the manager. Everything before the root tag is ignored, names are matched against
 * a static table, and a WDException is shown with afficher rather than rethrown.
 */
package fr.pcsoft.wdjava.framework.hf.c;

import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.hf.WDHF_Connexion;
import fr.pcsoft.wdjava.framework.hf.Column;
import fr.pcsoft.wdjava.framework.hf.ConnexionManager;
import fr.pcsoft.wdjava.framework.hf.FichierHyperFile;
import fr.pcsoft.wdjava.framework.hf.HyperFileSource;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Gestionnaire de parsing.
 */
public class ConnexionXmlHandler extends DefaultHandler implements
		HyperFileSource {
	/**
	 * boolean qui indique si on est dans la balise racine
	 */
	private boolean inRoot;
	/**
	 * boolean qui indique si on est dans une table <i>(balise)</i>
	 */
	private boolean inTable;
	/**
	 * boolean qui indique si on est dans une rubrique <i>(balise)</i>
	 */
	private boolean inColumn;
	/**
	 * boolean qui indique si on est dans une connexion <i>(balise)</i>
	 */
	private boolean inConnexion;

	/**
	 * Set inside an element named by entry 9. Key text is read only while both this flag and
	 * inKeyItem are set.
	 */
	private boolean inItem;
	private boolean inKeyItem;
	/**
	 * Holds the last element name seen inside a connection or column. characters uses it to decide
	 * which setter gets the text.
	 */
	private String currentTag;
	/**
	 * la connexion en cours de parcours
	 */
	private WDHF_Connexion connexion;
	/**
	 * le fichier en cours de parcours
	 */
	private FichierHyperFile table;
	/**
	 * la colonne en cours de parcours
	 */
	private Column column;
	/**
	 * l'item de clé en cours de parcours.
	 */
	private String keyName;
	/**
	 * Table de références des balises et attributs du fichier d'origine.
	 */
	private static String[] tagNames = {
			// 0
			decodeString(decodeChars("")),
			// 1
			decodeString(decodeChars("")),
			// 2
			decodeString(decodeChars("")),
			// 3
			decodeString(decodeChars("")),
			// 4
			decodeString(decodeChars("")),
			// 5
			decodeString(decodeChars("")),
			// 6
			decodeString(decodeChars("")),
			// 7
			decodeString(decodeChars("")),
			// 8
			decodeString(decodeChars("")),
			// 9
			decodeString(decodeChars("")),
			// 10
			decodeString(decodeChars("")),
			// 11
			decodeString(decodeChars("")),
			// 12
			decodeString(decodeChars("")),
			// 13
			decodeString(decodeChars("")),
			// 14
			decodeString(decodeChars("")),
			// 15
			decodeString(decodeChars("")),
			// 16
			decodeString(decodeChars("")),
			// 17
			decodeString(decodeChars("")),
			// 18
			decodeString(decodeChars("")),
			// 19
			decodeString(decodeChars("")),
			// 20
			decodeString(decodeChars("")),
			// 21
			decodeString(decodeChars("")),
			// 22
			decodeString(decodeChars("")),
			// 23
			decodeString(decodeChars("")) };

	/**
	 * Starts outside every element with no current objects. keyName starts empty, so the first
	 * key-item element can supply it.
	 */
	public ConnexionXmlHandler() {
		inRoot = false;
		inTable = false;
		inColumn = false;
		inConnexion = false;
		inItem = false;
		inKeyItem = false;
		currentTag = "";

		connexion = null;
		table = null;
		column = null;
		keyName = "";

	}

	/**
	 * Etape 1
	 * <p>
	 * on regarde d'abord si on trouve la balise racine.
	 * <p>
	 * Les balises sont traitées selon l'ordre suivant : Connexion, fichier,
	 * rubrique.
	 */
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {
		try {
			// Inside a connection or column, every child element updates currentTag. Only columns
			// read attributes from their children.
			if (inRoot) {

				if (inConnexion || inColumn) {
					currentTag = qName;
					if (inColumn) {
						if (qName.equals(tagNames[19])) {
							// A non-empty attribute 16 marks the column auto-incremented.
							// Otherwise attributes 22 and 21 set the default value and
							// nullability, with nullable true when attribute 21 is empty.
							if (!atts.getValue(tagNames[16]).equals("")) {
								column.setAutoIncrement(true);
							} else {
								column.setDefaultValue(atts
										.getValue(tagNames[22]));
								column.setNullable(atts.getValue(tagNames[21])
										.equals(""));
							}
						} else if (qName.equals(tagNames[9])) {
							inItem = true;
						} else if (qName.equals(tagNames[10])) {
							inKeyItem = true;
							// Only the first key-item element after a reset sets keyName.
							// endElement clears it when that element closes.
							if (keyName.equals("")) {
								keyName = atts.getValue(tagNames[15]);
							}
						}
					}
				} else {
					if (qName.equals(tagNames[13])) {
						// A new connection is made only when none is pending. Attribute 14 goes
						// through Integer.parseInt, whose NumberFormatException is not caught
						// here.
						if (connexion == null) {
							connexion = new WDHF_Connexion(atts
									.getValue(tagNames[15]), Integer
									.parseInt(atts.getValue(tagNames[14])));
						}
						inConnexion = true;
					} else if (qName.equals(tagNames[11])) {
						inTable = true;
						if (table == null) {
							table = new FichierHyperFile(atts
									.getValue(tagNames[15]));
							// A missing attribute 18 initializes the file's connection with an
							// empty name instead of null.
							if (atts.getValue(tagNames[18]) == null) {
								table.initConnexion("");
							} else {
								table.initConnexion(atts
										.getValue(tagNames[18]));
							}
							table.setAbreviation(atts.getValue(tagNames[17]));
							// Optional attributes 20 and 23 change the file only when present.
							// Null support is true when attribute 20 is empty.
							if (atts.getValue(tagNames[20]) != null) {
								table.setNullSupporte(atts.getValue(
										tagNames[20]).equals(""));
							}
							if (atts.getValue(tagNames[23]) != null) {
								table.setNomDecrit(atts.getValue(tagNames[23]));
							}
						}
					} else if (qName.equals(tagNames[8])) {
						inColumn = true;
						// A column is created only when none is pending. endElement sets it back
						// to null after adding it to the file.
						if (column == null) {
							column = new Column(atts.getValue(tagNames[15]));
						}
					}
				}
			} else {
				// Before the root tag is seen, every other element is ignored.
				if (qName.equals(tagNames[12])) {
					inRoot = true;
				}
			}
		} catch (WDException e) {
			e.afficher();
		}
	}

	/**
	 * Etape 2
	 * <p>
	 * si on trouve la balise fermante pour la balise racine, on a tout fini.
	 * <p>
	 * Les connexions et les fichiers lus sont ajoutés au manager.
	 */
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		try {
			// Closing tags are matched by name only, whatever flags are set.
			if (qName.equals(tagNames[12])) {
				inRoot = false;
			} else if (qName.equals(tagNames[13])) {
				inConnexion = false;
				if (connexion != null) {
					// Registering and then clearing the connection makes the next connection
					// element start a new object.
					ConnexionManager.getInstance().addConnexion(connexion);
					connexion = null;
				}
			} else if (qName.equals(tagNames[11])) {
				inTable = false;
				if (table != null) {
					ConnexionManager.getInstance().addFichier(table);
					table = null;
				}
			} else if (qName.equals(tagNames[8])) {
				inColumn = false;
				// A column closed outside any file is dropped, because column is reset either way.
				if (table != null) {
					table.ajouterRubrique(column);
				}
				column = null;
			} else if (qName.equals(tagNames[9])) {
				inItem = false;
			} else if (qName.equals(tagNames[10])) {
				inKeyItem = false;
				// Clearing keyName lets the next key-item element set a fresh name.
				keyName = "";
			}
		} catch (WDException e) {
			e.afficher();
		}
	}

	/**
	 * trim les espaces
	 */
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		try {
			// SAX may split one text node across several calls. Each trimmed chunk is handled on
			// its own, and whitespace-only chunks are skipped.
			String string = new String(ch, start, length).trim();
			if (string.equals("")) {
				return;
			}
			if (inRoot) {
				if (inConnexion) {
					if (connexion != null) {
						if (currentTag.equals(tagNames[6])) {
							connexion._setSourceConnexion(string);
						} else if (currentTag.equals(tagNames[2])) {
							connexion._setNomUtilisateur(string);
						} else if (currentTag.equals(tagNames[7])) {
							connexion._setMotDePasseConnexion(string);
						} else if (currentTag.equals(tagNames[0])) {
							connexion._setBaseDeDonneesConnexion(string);
						}
					}
				} else if (inTable && inColumn) {
					if (inItem && inKeyItem) {
						if (currentTag == tagNames[5]) {
							column.addKeyItem(keyName, !Boolean
									.getBoolean(string));
							// Reset so that a later text chunk under the same element is not added
							// as another key item.
							currentTag = "";
						}
					} else {
						// Outside key items, the last tag picks the column property: precision,
						// length, not-null flag or type. Numbers are parsed with Integer.parseInt.
						if (currentTag.equals(tagNames[4])) {
							column.setPrecision(Integer.parseInt(string));
						} else {
							if (currentTag.equals(tagNames[3])) {
								column.setLength(Integer.parseInt(string));
							} else {
								if (currentTag.equals(tagNames[5])) {
									column
											.setNotNull(!Boolean
													.getBoolean(string));
								} else {
									if (currentTag.equals(tagNames[1])) {
										column.setType(Integer
												.parseInt(string));
									}
								}
							}
						}
					}
				}
			}
		} catch (WDException e) {
			e.afficher();
		}
	}

	private static char[] decodeChars(String string) {
		char[] key = string.toCharArray();

		if (key.length < 2) {
			key[0] = (char) (key[0] ^ 87);
		}

		return key;
	}

	/**
	 * XORs each char in place with a key cycling over five values by index, then interns the
	 * result.
	 */
	private static String decodeString(char[] data) {
		char[] temp = data;
		for (int i = 0, ln = data.length; i < ln; i++) {
			char chz = temp[i];
			int byt;
			switch (i % 5) {
			case 0:
				byt = 70;
				break;
			case 1:
				byt = 28;
				break;
			case 2:
				byt = 48;
				break;
			case 3:
				byt = 33;
				break;
			default:
				byt = 87;
			}
			chz = (char) (chz ^ byt);
			temp[i] = chz;
		}
		return new String(temp).intern();
	}
}

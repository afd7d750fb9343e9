/*
 * Turns a SAX stream of configuration XML into connection, data-source and field-descriptor
 * objects and hands them to the HFManager given at construction. The in* flags record which open
 * elements enclose the parser's position, and startElement, endElement and characters read them to
 * route each tag and its text. A connection or data source is built on its opening tag, filled
 * from attributes and child text, and passed to the manager on its closing tag. A descriptor goes
 * to whichever data source is open when the descriptor closes. When XmlLoader.enabled is false,
 * each handler returns after the first branch that matches; when it is true, the later checks also
 * run.
 */
package fr.pcsoft.wdjava.framework.hf.xml;

import fr.pcsoft.wdjava.codec.StringUtil;
import fr.pcsoft.wdjava.codec.ValueConverter;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.hf.ConfigListener;
import fr.pcsoft.wdjava.framework.hf.DataSourceDef;
import fr.pcsoft.wdjava.framework.hf.FieldDescriptor;
import fr.pcsoft.wdjava.framework.hf.HFManager;
import fr.pcsoft.wdjava.framework.hf.WDHF_Connexion;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ConfigHandler extends DefaultHandler implements ConfigListener {
	/**
	 * Nesting flags: each is set by the matching start tag and cleared by its end tag, so sibling
	 * blocks see a fresh state.
	 */
	private boolean inRoot;

	private boolean inDescriptor;

	private boolean inConnection;

	private boolean inSource;

	private boolean inItemList = false;

	private boolean inItem;

	/**
	 * Last element opened inside a connection or descriptor; characters uses it to decide which
	 * property the text belongs to.
	 */
	private String currentElement = "";

	private WDHF_Connexion connection = null;

	private DataSourceDef dataSource = null;

	private FieldDescriptor descriptor = null;

	/**
	 * Stays at 1 unless the root element carries a format attribute; characters decodes passwords
	 * only from format 2 up.
	 */
	private int passwordFormat = 1;

	/**
	 * Empty means no item is pending, so the first item tag can record its name attribute.
	 */
	private String itemName = "";

	private HFManager manager = null;

	/**
	 * Noms des éléments et attributs XML reconnus.
	 * 
	 *
	 */
	private static String[] names = { decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars(""))
	};

	/**
	 * Constructeur du gestionnaire SAX alimentant le gestionnaire HF fourni.
	 * 
	 */
	public ConfigHandler(final HFManager gestionnaireHF) {
		super();
		this.manager = gestionnaireHF;
		// The object counter moves only while XmlLoader.enabled is set.
		if (XmlLoader.enabled) {
			WDObjet.objectCount++;
		}
	}

	/**
	 * Permet de relâcher la mémoire.
	 * 
	 */
	public void release() {
		// Drops every reference so the handler stops holding the manager and partly built objects
		// once parsing is over.
		final boolean debug = XmlLoader.enabled;
		this.currentElement = null;
		this.connection = null;
		this.dataSource = null;
		this.descriptor = null;
		this.itemName = null;
		this.manager = null;

		// Inverts XmlLoader.enabled whenever WDObjet.objectCount is non-zero.
		if (WDObjet.objectCount != 0) {
			XmlLoader.enabled = !debug;
		}
	}

	/**
	 * Evènement SAX de l'ouverture d'un noeud.
	 * 
	 * 
	 * @param namespaceURI URI de l'espace de nom.
	 * @param localName Nom local de l'objet.
	 * @param nameQualified Nom qualifié de l'objet
	 * @param atts Liste des attributs de l'emplacement XML.
	 * @exception SAXException Erreur sur l'analyse.
	 */
	@Override
	public void startElement(final String namespaceURI, final String localName, final String nameQualified, final Attributes atts)
			throws SAXException {

		final boolean debug = XmlLoader.enabled;
		final String nom = nameQualified;

		try {
			// Until the root element has been seen, only the root branch below can act; every
			// other tag is ignored.
			if (this.inRoot) {

				// Inside a connection, child tags only set currentElement; the attribute checks
				// that follow run only inside a descriptor.
				if (this.inConnection || this.inDescriptor) {
					this.currentElement = nom;
					if (!this.inDescriptor) {
						return;
					}

					if (nom.equals(names[16])) {
						if (!atts.getValue(names[23]).equals("")) {
							this.descriptor.setActive(true);
							if (!debug) {
								return;
							}
						}
						this.descriptor.setLabel(atts.getValue(names[20]));
						this.descriptor.setOptional(atts.getValue(names[22]).equals(""));
						if (!debug) {
							return;
						}
					}
					if (nom.equals(names[8])) {

						this.inItemList = true;
						if (!debug) {
							return;
						}
					}
					if (!nom.equals(names[13])) {
						return;
					}
					this.inItem = true;
					// A later item start cannot overwrite a name until endElement resets itemName
					// to empty.
					if (!this.itemName.equals("")) {
						return;
					}
					this.itemName = atts.getValue(names[15]);
					if (!debug) {
						return;
					}
				}
				if (nom.equals(names[12])) {
					// Si la connexion n'a pas déjà été initialisée Alors
					if (this.connection == null) {
						this.connection = new WDHF_Connexion(atts.getValue(names[15]), Integer.parseInt(atts
								.getValue(names[25])));
					}
					this.inConnection = true;
					if (!debug) {
						return;
					}
				}
				if (nom.equals(names[10])) {
					this.inSource = true;
					if (this.dataSource != null) {
						return;
					}
					this.dataSource = new DataSourceDef(atts.getValue(names[15]));
					// With no code attribute the code is set to empty; only when XmlLoader.enabled
					// is true is it then overwritten with the null attribute value.
					if (atts.getValue(names[19]) == null) {
						this.dataSource.setCode("");
						if (debug) {
							this.dataSource.setCode(atts.getValue(names[19]));
						}
					} else {
						this.dataSource.setCode(atts.getValue(names[19]));
					}
					this.dataSource.setConnectionName(atts.getValue(names[21]));
					if (atts.getValue(names[24]) != null) {
						this.dataSource.setDefault(atts.getValue(names[24]).equals(""));
					}

					// The alias is optional; without it the branch ends here.
					if (atts.getValue(names[17]) == null) {
						return;
					}
					this.dataSource.setAlias(atts.getValue(names[17]));
					if (!debug) {
						return;
					}
				}

				if (!nom.equals(names[9])) {
					return;
				}
				this.inDescriptor = true;
				// An unclosed descriptor is kept rather than replaced by a new one.
				if (this.descriptor != null) {
					return;
				}
				this.descriptor = new FieldDescriptor(atts.getValue(names[15]));
				if (!debug) {
					return;
				}
			}

			if (nom.equals(names[11])) {
				this.inRoot = true;

				String formatMotdePasse = atts.getValue(names[18]);
				if (formatMotdePasse != null) {
					// Sets the password format that characters later compares against 2.
					this.passwordFormat = ValueConverter.parseInt(formatMotdePasse);
				}
				String nomBddDefaut = atts.getValue(names[14]);
				if (nomBddDefaut != null) {
					this.manager.setDefaultDatabase(nomBddDefaut);
				}
			}

		} catch (final WDException exception) {
			exception.afficher();
		}

	}

	/**
	 * Evenement SAX de la fermeture d'un noeud.
	 * 
	 * @param namespaceURI URI de l'espace de nom.
	 * @param localName Nom local de l'objet.
	 * @param name Nom de l'objet
	 * @exception SAXException Erreur sur l'analyse.
	 */
	@Override
	public void endElement(final String namespaceURI, final String localName, final String name)
			throws SAXException {

		final boolean debug = XmlLoader.enabled;
		final String nom = name;

		try {
			if (nom.equals(names[11])) {
				this.inRoot = false;
				if (!debug) {
					return;
				}
			}
			if (nom.equals(names[12])) {
				this.inConnection = false;
				if (this.connection == null) {
					return;
				}
				// Ownership of the finished connection passes to the manager; nulling the field
				// lets the next connection block build a new object.
				this.manager.addConnection(this.connection);
				this.connection = null;

				if (!debug) {
					return;
				}
			}
			if (nom.equals(names[10])) {
				this.inSource = false;
				if (this.dataSource == null) {
					return;
				}
				this.manager.addDataSource(this.dataSource);
				this.dataSource = null;

				if (!debug) {
					return;
				}
			}
			if (nom.equals(names[9])) {
				this.inDescriptor = false;
				// A descriptor closed outside any data source is discarded, and it must close
				// before its data source does, since that end tag nulls dataSource.
				if (this.dataSource != null) {
					this.dataSource.addDescriptor(this.descriptor);
				}
				this.descriptor = null;
				if (!debug) {
					return;

				}
			}
			if (nom.equals(names[8])) {

				this.inItemList = false;
				if (!debug) {
					return;
				}
			}
			if (nom.equals(names[13])) {

				this.inItem = false;
				// Resetting the name lets the next item tag record its own name.
				this.itemName = "";
			}
		} catch (final WDException exception) {
			exception.afficher();
		}

	}

	/**
	 * Evenement SAX de chaque donnees encadree dans la balise.
	 * 
	 * @param ch Buffer de caracteres.
	 * @param start Position de debut dans le buffer de caracteres.
	 * @param length Longueur utile du buffer de caracteres.
	 * @exception SAXException Erreur sur l'analyse.
	 */
	@Override
	public void characters(final char[] ch, final int start, final int length) throws SAXException {

		final boolean debug = XmlLoader.enabled;
		String valeur;

		try {
			// SAX may deliver one text node in several calls; after trim, whitespace between tags
			// becomes empty and is skipped.
			valeur = new String(ch, start, length).trim();

			if (valeur.equals("")) {
				return;
			}

			if (this.inRoot) {
				if (this.inConnection) {

					// Text inside a connection block is ignored if no connection object exists.
					if (this.connection == null) {
						return;
					}
					if (this.currentElement.equals(names[3])) {
						this.connection._setSourceConnexion(valeur);
						if (!debug) {
							return;
						}
					}
					if (this.currentElement.equals(names[4])) {
						this.connection._setNomUtilisateur(valeur);

						if (!debug) {
							return;
						}
					}
					if (this.currentElement.equals(names[0])) {
						String motDePasse = valeur;
						// A partir du format 2, le mot de passe est stocké encodé
						if (this.passwordFormat >= 2) {
							motDePasse = new String(StringUtil.decode(motDePasse));
						}
						this.connection._setMotDePasseConnexion(motDePasse);

						if (!debug) {
							return;
						}
					}
					if (!this.currentElement.equals(names[6])) {
						return;
					}
					this.connection._setBaseDeDonneesConnexion(valeur);
					if (!debug) {
						return;
					}
				}

				if (this.inSource && this.inDescriptor) {

					// Inside an item list and item, only text under the names[1] element counts,
					// and it becomes an entry for the pending item name.
					if (this.inItemList && this.inItem) {
						if (this.currentElement != names[1]) {
							return;
						}
						// Boolean.parseBoolean is true only for "true" in any case, so "true"
						// stores false and any other text, such as "no" or "1", stores true.
						this.descriptor.addItem(itemName, !Boolean.parseBoolean(valeur));
						// Clearing currentElement stops a second text chunk of the same element
						// from adding the item twice.
						this.currentElement = "";

						if (!debug) {
							return;
						}
					}

					if (this.currentElement.equals(names[5])) {
						// Integer.parseInt throws NumberFormatException on non-numeric text; that
						// is not a WDException, so it leaves this handler, ends the parse, and
						// XmlLoader then returns false.
						this.descriptor.setSize(Integer.parseInt(valeur));
						if (!debug) {
							return;
						}
					}

					if (this.currentElement.equals(names[2])) {
						this.descriptor.setIndex(Integer.parseInt(valeur));
						if (!debug) {
							return;
						}
					}

					if (this.currentElement.equals(names[1])) {
						// The same inversion as for items: only "true" yields not required.
						this.descriptor.setRequired(!Boolean.parseBoolean(valeur));
						if (!debug) {
							return;
						}
					}

					if (this.currentElement.equals(names[7])) {
						this.descriptor.setLength(Integer.parseInt(valeur));
					}
				}
			}
		} catch (final WDException exception) {
			// A WDException is shown and parsing continues with the next SAX event.
			exception.afficher();
		}
	}

	// Prépare le tableau de caractères d'une chaîne chiffrée
	private static char[] decodeChars(final String valeur) {
		final char[] tab = valeur.toCharArray();
		if (tab.length < 2) {
			tab[0] ^= 32;
		}
		return tab;
	}

	// Déchiffre les caractères par un XOR avec une clé cyclique de 5 valeurs
	private static String decodeString(final char[] tab) {
		final int lm = tab.length;
		for (int i = 0; i < lm; i++) {
			tab[i] = (char) (tab[i] ^ (i % 5 == 0 ? 34
					: (i % 5 == 1 ? 8 : (i % 5 == 2 ? 60 : (i % 5 == 3 ? 116 : 32)))));
		}
		return new String(tab).intern();
	}
}

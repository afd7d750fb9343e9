/*
 * Builds HyperFile metadata from the XML description: connections, files and their columns, each
 * registered with GestionnaireHF when its element closes. startElement creates the object for an
 * opening tag and sets nesting flags. characters fills properties chosen by currentTag, and
 * endElement hands objects over and clears them. Element and attribute names come from tagNames by
 * index. A WDException in any callback is shown with afficherMessage, and parsing goes on.
 */
package fr.pcsoft.wdjava.framework.hf.schema;

import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.hf.Colonne;
import fr.pcsoft.wdjava.framework.hf.ConnexionHF;
import fr.pcsoft.wdjava.framework.hf.FichierHyperFile;
import fr.pcsoft.wdjava.framework.hf.GestionnaireHF;
import fr.pcsoft.wdjava.framework.hf.HyperFileSource;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Handler pour l'analyse du contenu du fichier de description XML.
 * 
 *
 */
public class SchemaHandler extends DefaultHandler implements HyperFileSource {
	private boolean inRoot = false;
	private boolean inTable = false;
	private boolean inColumn = false;
	private boolean inProperty = false;
	private boolean inSubValue = false;
	private boolean inKeyValue = false;
	/**
	 * Updated only inside a property or column block, and read by characters to decide which
	 * setter receives the text.
	 */
	private String currentTag = ""; // element courant que l'on parse
	private ConnexionHF currentLink = null;
	private FichierHyperFile currentTable = null;
	private Colonne currentColumn = null;
	/**
	 * Key name taken from the first key-value element that carries one. It is kept until that
	 * element closes.
	 */
	private String currentName = "";
	private static String[] tagNames = {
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
			decodeString(decodeChars("")) };

	public SchemaHandler() {
		super();

	}

	public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {
		try {
			if (inRoot) {
				// Inside a property or column block, every element only updates currentTag. Table,
				// column and property tags are recognized only outside these blocks.
				if (inProperty || inColumn) {
					currentTag = name;
					if (inColumn) {
						if (name.equals(tagNames[18])) {

							// A non-empty tagNames[14] attribute marks the column as automatic.
							// Otherwise the default value and the default-empty flag are read from
							// tagNames[10] and tagNames[21].
							if (!attributes.getValue(tagNames[14]).equals(""))
								currentColumn.setAutomatique(true);
							else {
								currentColumn.setValeurParDefaut(attributes.getValue(tagNames[10]));
								currentColumn.setDefautVide(attributes.getValue(tagNames[21]).equals(""));
							}
						} else if (name.equals(tagNames[11])) {
							inSubValue = true;
						} else if (name.equals(tagNames[13])) {
							inKeyValue = true;
							if (currentName.equals(""))
								currentName = attributes.getValue(tagNames[9]);
						}
					}
				} else if (name.equals(tagNames[17]))
				{
					// A connection is created only if none is pending, with its name and the
					// integer parsed from the tagNames[15] attribute.
					if (currentLink == null)
						currentLink = new ConnexionHF(attributes.getValue(tagNames[9]), Integer.parseInt(attributes.getValue(tagNames[15])));
					inProperty = true;
				} else if (name.equals(tagNames[8]))
				{
					inTable = true;
					if (currentTable == null) {
						currentTable = new FichierHyperFile(attributes.getValue(tagNames[9]));
						// A missing physical-name attribute becomes "".
						if (attributes.getValue(tagNames[20]) == null)
							currentTable.setNomPhysique("");
						else
							currentTable.setNomPhysique(attributes.getValue(tagNames[20]));
						currentTable.setRepertoire(attributes.getValue(tagNames[19]));
					}
				} else if (name.equals(tagNames[12]))
				{
					inColumn = true;
					if (currentColumn == null)
						currentColumn = new Colonne(attributes.getValue(tagNames[9]));
				}
			} else if (name.equals(tagNames[16]))
			{
				// Until the root element opens, every other start tag is ignored.
				inRoot = true;
			}
		} catch (WDException ex) {
			ex.afficherMessage(ex.getMessage());
		}
	}

	public void endElement(String uri, String localName, String name) throws SAXException {
		try {
			if (name.equals(tagNames[16]))
			{
				inRoot = false;
			} else if (name.equals(tagNames[17]))
			{
				inProperty = false;
				// Clearing the pending connection after registering it lets the next property
				// block create a new one.
				if (currentLink != null) {
					GestionnaireHF.getInstance().ajouterConnexion(currentLink);
					currentLink = null;
				}
			} else if (name.equals(tagNames[8]))
			{
				inTable = false;
				if (currentTable != null) {
					GestionnaireHF.getInstance().ajouterFichier(currentTable);
					currentTable = null;
				}
			} else if (name.equals(tagNames[12]))
			{
				inColumn = false;
				// A column is attached only while a table is pending, but currentColumn is cleared
				// in both cases.
				if (currentTable != null)
					currentTable.ajouterRubrique(currentColumn);
				currentColumn = null;
			} else if (name.equals(tagNames[11]))
			{
				inSubValue = false;
			} else if (name.equals(tagNames[13]))
			{
				inKeyValue = false;
				currentName = "";
			}
		} catch (WDException ex) {
			ex.afficherMessage(ex.getMessage());
		}
	}

	public void characters(char ch[], int start, int length) throws SAXException {
		try {
			// Text is trimmed, and chunks that contain only whitespace are ignored.
			String value = new String(ch, start, length).trim();

			if (value.equals(""))
				return;
			if (inRoot) {
				if (inProperty) {
					if (currentLink != null) {
						if (currentTag.equals(tagNames[2]))
							currentLink.setServer(value);
						else if (currentTag.equals(tagNames[5]))
							currentLink.setUtilisateur(value);
						else if (currentTag.equals(tagNames[4]))
							currentLink.setPassword(value);
						else if (currentTag.equals(tagNames[0]))
							currentLink.setBaseDeDonnees(value);
					}
				} else if (inTable) {
					if (inColumn) {
						if (inSubValue && inKeyValue) {
							// Inside a key value, the text is negated and recorded as a key named
							// currentName. currentTag is then cleared so the same tag text is not
							// applied twice.
							if (currentTag == tagNames[1])
							{
								currentColumn.ajouterCle(currentName, !Boolean.parseBoolean(value));
								currentTag = "";
							}
						} else if (currentTag.equals(tagNames[7]))
						{
							// The type, size and precision texts are parsed as int.
							currentColumn.setType(Integer.parseInt(value));
						} else if (currentTag.equals(tagNames[6]))
						{
							currentColumn.setTaille(Integer.parseInt(value));
						} else if (currentTag.equals(tagNames[1]))
							currentColumn.setObligatoire(!Boolean.parseBoolean(value));
						else if (currentTag.equals(tagNames[3]))
						{
							currentColumn.setPrecision(Integer.parseInt(value));
						}
					}
				}
			}
		} catch (WDException ex) {
			ex.afficherMessage(ex.getMessage());
		}
	}
	
	private static char[] decodeChars(String chaine)
	{
		char[] chars = chaine.toCharArray();
		// Unlike the other decoders, this one also checks for a non-empty string before the
		// single-character XOR with 0x04.
		if(chars.length < 2 && chars.length > 0)
		{
			chars[0] = (char)(chars[0] ^ 0x04);
		}
		return chars;
	}

	/**
	 * Same five-key cycling XOR as the other decoders, with its own keys, and the result is
	 * interned.
	 */
	private static String decodeString(char[] chars)
	{

		for(int i=0,max=chars.length;i<max;i++)
		{
			chars[i] = (char)(chars[i] ^ (i%5==0?0x5D:(i%5==1?0x2D:(i%5==2?0x7B:(i%5==3?0x6A:0x04)))));
		}
		return new String(chars).intern();

	}


}

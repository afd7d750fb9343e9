/*
 * Reads an XML description of connections and tables with SAX and builds WDHF_Connexion,
 * DataSource and ColumnInfo objects from it. startElement sets the section flags and creates the
 * current object, characters fills that object's fields according to the last element seen, and
 * endElement hands finished connections and tables to the SessionContext and clears them. All
 * three callbacks share the section flags, so they rely on SAX delivering them in document order.
 * When Flags.active is set, a matched branch does not return early and the later checks also run.
 */
package fr.pcsoft.wdjava.framework.hf.xml;

import fr.pcsoft.wdjava.convert.StringUtils;
import fr.pcsoft.wdjava.convert.ValueConverter;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.hyperfile.ColumnInfo;
import fr.pcsoft.wdjava.framework.hyperfile.DataSource;
import fr.pcsoft.wdjava.framework.hyperfile.DatabaseHandler;
import fr.pcsoft.wdjava.framework.hyperfile.SessionContext;
import fr.pcsoft.wdjava.framework.hyperfile.WDHF_Connexion;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ConnectionXmlHandler extends DefaultHandler implements DatabaseHandler
{
	/**
	 * Set by startElement and cleared by endElement; characters reads them to decide which object
	 * gets the text.
	 */
	private boolean inConnectionsSection = false;
	private boolean inSourceSection = false;
	private boolean inTableSection = false;
	private boolean inConnection = false;
	private boolean inFlagSection = false;
	private boolean inNameElement = false;

	/**
	 * The name of the last element opened inside a connection or column; characters compares it
	 * with the name table to pick a setter.
	 */
	private String currentElement = "";

	/**
	 * At most one object of each kind is pending; startElement does not replace a pending one, and
	 * endElement clears it after use.
	 */
	private WDHF_Connexion currentConnection = null;
	private DataSource currentTable = null;
	private ColumnInfo currentColumn = null;

	/**
	 * Replaced from the root element's attribute; at 2 or more, password text is passed through
	 * StringUtils.decrypt.
	 */
	private int encryptionLevel = 1;

	/**
	 * Holds the attribute of the first name element seen and is reset when that element closes; it
	 * keys the setOption call in characters.
	 */
	private String currentName = "";

	/**
	 * Receives the context name, each finished connection through addConnection, and each finished
	 * table through addQuery.
	 */
	private SessionContext listener = null;

	/**
	 * Element and attribute names compared against nodeName and read from the attributes; 26
	 * entries.
	 */
	private static String[] xmlNames = {
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")),
			decodeString(toCharArray("")) };

	public ConnectionXmlHandler(SessionContext connHandler)
	{
		super();
		boolean active = Flags.active;
		listener = connHandler;
		// The counter raised here is the one JdbcSqlDialect.buildCreateTable tests before it
		// rewrites the stop flag.
		if( active )
		{
			WDObjet.counter++;
		}
	}

	// When the active flag is set, a matched element does not end the
	// processing and the following checks are also run.
	@Override
	public void startElement(String uri, String localName, String nodeName, Attributes attributes)
			throws SAXException
	{
		boolean active = Flags.active;
		String sTemp = "";
		try
		{

			// The qualified nodeName is matched; uri and localName are ignored.
			String localNamespaceURI = nodeName;

			if( inConnectionsSection )
			{

				if( inConnection || inSourceSection )
				{
					currentElement = localNamespaceURI;

					// Inside a connection but not a column, only the element name is recorded, and
					// characters uses it later.
					if( !inSourceSection )
					{
						return;
					}

					if( localNamespaceURI.equals(xmlNames[17]) )
					{
						if( !attributes.getValue(xmlNames[9]).equals("") )
						{
							currentColumn.setFlagged(true);
							if( !active )
							{
								return;
							}
						}
						// Definition and optional state both come from attributes of the same
						// element.
						currentColumn.setDefinition(attributes.getValue(xmlNames[6]));

						sTemp = attributes.getValue(xmlNames[4]);
						currentColumn.setOptional(sTemp.equals(""));
						if( !active )
						{
							return;
						}
					}

					if( localNamespaceURI.equals(xmlNames[8]) )
					{
						// Opens the flag section that characters needs, together with a name
						// element, before it sets column options.
						inFlagSection = true;
						if( !active )
						{
							return;
						}
					}

					if( !localNamespaceURI.equals(xmlNames[1]) )
					{
						return;
					}
					inNameElement = true;
					// The attribute is taken only once, because currentName is cleared only when
					// the name element closes.
					if( !currentName.equals("") )
					{
						return;
					}
					currentName = attributes.getValue(xmlNames[14]);
					if( !active )
					{
						return;
					}
				}

				if( localNamespaceURI.equals(xmlNames[16]) )
				{
					if( currentConnection == null )
					{
						// The second attribute is parsed as an int for the constructor; a pending
						// connection is kept as it is.
						currentConnection = new WDHF_Connexion(attributes.getValue(xmlNames[14]), Integer
								.parseInt(attributes.getValue(xmlNames[7])));
					}
					inConnection = true;
					if( !active )
					{
						return;
					}
				}

				if( localNamespaceURI.equals(xmlNames[15]) )
				{
					inTableSection = true;

					if( currentTable != null )
					{
						return;
					}
					// A new table is made only when none is pending, so nested table elements add
					// to the outer one.
					currentTable = new DataSource(attributes.getValue(xmlNames[14]));
					if( attributes.getValue(xmlNames[11]) == null )
					{
						currentTable.setPhysicalName("");
						if( active )
						{
							currentTable.setPhysicalName(attributes.getValue(xmlNames[11]));
						}
					}
					else
					{
						currentTable.setPhysicalName(attributes.getValue(xmlNames[11]));
					}

					currentTable.setConnectionName(attributes.getValue(xmlNames[10]));
					if( attributes.getValue(xmlNames[5]) != null )
					{
						currentTable.setOptionFlag(attributes.getValue(xmlNames[5]).equals(""));
					}

					// The key name attribute is optional; without it the method returns here.
					if( attributes.getValue(xmlNames[0]) == null )
					{
						return;
					}
					currentTable.setKeyName(attributes.getValue(xmlNames[0]));
					if( !active )
					{
						return;
					}
				}

				if( !localNamespaceURI.equals(xmlNames[3]) )
				{
					return;
				}
				// A column element opens the source section and starts a new ColumnInfo unless one
				// is pending.
				inSourceSection = true;
				if( currentColumn != null )
				{
					return;
				}
				currentColumn = new ColumnInfo(attributes.getValue(xmlNames[14]));
				if( !active )
				{
					return;
				}
			}

			// The root element opens the connections section and reads two optional attributes:
			// the encryption level and the context name.
			if( localNamespaceURI.equals(xmlNames[2]) )
			{
				inConnectionsSection = true;

				sTemp = attributes.getValue(xmlNames[13]);
				if( sTemp != null )
				{
					encryptionLevel = ValueConverter.parseInt(sTemp);
				}
				sTemp = attributes.getValue(xmlNames[12]);
				if( sTemp != null )
				{
					listener.setContextName(sTemp);
				}
			}
		}
		catch( WDException e )
		{
			// A WDException is shown with afficher() rather than rethrown, so parsing goes on.
			e.afficher();
		}
	}

	@Override
	public void endElement(String uri, String localName, String nodeName) throws SAXException
	{
		boolean active = Flags.active;
		String sTemp = "";
		try
		{
			String localNamespaceURI = nodeName;

			if( localNamespaceURI.equals(xmlNames[2]) )
			{
				inConnectionsSection = false;
				if( !active )
				{
					return;
				}
			}

			if( localNamespaceURI.equals(xmlNames[16]) )
			{
				inConnection = false;

				if( currentConnection == null )
				{
					return;
				}

				// The finished connection goes to the listener and is cleared, so the next
				// connection element can create a new one.
				listener.addConnection(currentConnection);

				currentConnection = null;
				if( !active )
				{
					return;
				}
			}

			if( localNamespaceURI.equals(xmlNames[15]) )
			{
				inTableSection = false;

				if( currentTable == null )
				{
					return;
				}
				listener.addQuery(currentTable);

				currentTable = null;
				if( !active )
				{
					return;
				}
			}

			if( localNamespaceURI.equals(xmlNames[3]) )
			{
				inSourceSection = false;

				// A column closed outside any table is dropped, because currentColumn is cleared
				// either way.
				if( currentTable != null )
				{
					currentTable.addColumn(currentColumn);

				}
				currentColumn = null;
				if( !active )
				{
					return;
				}
			}

			if( localNamespaceURI.equals(xmlNames[8]) )
			{
				inFlagSection = false;
				if( !active )
				{
					return;
				}
			}

			if( localNamespaceURI.equals(xmlNames[1]) )
			{
				inNameElement = false;
				// Clearing the name lets the next name element read its own attribute.
				currentName = "";
			}
		}
		catch( WDException e )
		{
			e.afficher();
		}

	}

	@Override
	public void characters(char[] chars, int start, int length) throws SAXException
	{
		boolean active = Flags.active;
		try
		{
			// Each SAX text chunk is trimmed and handled alone; chunks that are only whitespace
			// are ignored.
			String value = new String(chars, start, length).trim();
			if( value.equals("") )
			{
				return;
			}

			if( !inConnectionsSection )
			{
				return;
			}
			if( inConnection )
			{
				if( currentConnection == null )
				{
					return;
				}

				if( currentElement.equals(xmlNames[22]) )
				{
					currentConnection._setSourceConnexion(value);
					if( !active )
					{
						return;
					}
				}
				if( currentElement.equals(xmlNames[25]) )
				{
					currentConnection._setNomUtilisateur(value);
					if( !active )
					{
						return;
					}
				}
				if( currentElement.equals(xmlNames[21]) )
				{
					String sNewValue = value;
					// With level 1 the password is stored as read; at 2 or more it is decrypted
					// first.
					if( encryptionLevel >= 2 )
					{
						sNewValue = new String(StringUtils.decrypt(sNewValue));
					}
					currentConnection._setMotDePasseConnexion(sNewValue);
					if( !active )
					{
						return;
					}
				}
				// Any other element inside a connection returns here, so the column checks below
				// never run while a connection is open.
				if( !currentElement.equals(xmlNames[18]) )
				{
					return;
				}
				currentConnection._setBaseDeDonneesConnexion(value);
				if( !active )
				{
					return;
				}
			}

			if( inTableSection && inSourceSection )
			{

				if( inFlagSection && inNameElement )
				{
					if( !currentElement.equals(xmlNames[19]) )
					{
						return;
					}
					// The parsed boolean is inverted, so "true" stores false; clearing
					// currentElement keeps the enabled check below from applying the same text.
					currentColumn.setOption(currentName, !Boolean.parseBoolean(value));
					currentElement = "";
					if( !active )
					{
						return;
					}
				}
				if( currentElement.equals(xmlNames[24]) )
				{
					// Integer.parseInt is applied directly to the element text for scale, size and
					// kind.
					currentColumn.setScale(Integer.parseInt(value));
					if( !active )
					{
						return;
					}
				}
				if( currentElement.equals(xmlNames[23]) )
				{
					currentColumn.setSize(Integer.parseInt(value));
					if( !active )
					{
						return;
					}
				}
				if( currentElement.equals(xmlNames[19]) )
				{
					currentColumn.setEnabled(!Boolean.parseBoolean(value));
					if( !active )
					{
						return;
					}
				}
				if( currentElement.equals(xmlNames[20]) )
				{
					// Kind is the last field checked, so it needs no early return.
					currentColumn.setKind(Integer.parseInt(value));
				}
			}

		}
		catch( WDException e )
		{
			e.afficher();
		}

	}

	private static char[] toCharArray(String param)
	{
		char[] cha = param.toCharArray();
		// Only inputs shorter than two characters have their first character XORed with 0x45.
		if( cha.length < 2 )
		{
			cha[0] ^= 0x45;
		}
		return cha;
	}

	// Decodes an entry of the string table.
	private static String decodeString(char[] param)
	{
		int len = param.length;
		int maxindex = len;
		for( int i = 0; i < maxindex; i += 1 )
		{
			// Five XOR keys cycle by position, so position 3 uses 0x29; the array is changed in
			// place.
			param[i] = (char) (param[i] ^ ((i % 5 == 0) ? 0x40 : (i % 5 == 1) ? 0x51 : (i % 5 == 2) ? 0x14
					: (i % 5 == 3) ? 0x29 : 0x45));
		}
		return new String(param).intern();
	}

}

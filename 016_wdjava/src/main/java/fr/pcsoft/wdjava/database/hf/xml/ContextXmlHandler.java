package fr.pcsoft.wdjava.database.hf.xml;

import fr.pcsoft.wdjava.core.application.PlatformType;
import fr.pcsoft.wdjava.core.utils.StringUtils;
import fr.pcsoft.wdjava.core.utils.DeviceUtils;
import fr.pcsoft.wdjava.core.Converter;
import fr.pcsoft.wdjava.database.sql.WDHF_Connexion;
import fr.pcsoft.wdjava.database.sql.WDHF_Contexte;
import fr.pcsoft.wdjava.database.sql.ContextParseListener;
import fr.pcsoft.wdjava.database.sql.Table;
import fr.pcsoft.wdjava.database.sql.Column;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ContextXmlHandler extends DefaultHandler implements ContextParseListener {

	/**
	 * D√©finition des constantes symboliques utilis√©es dans la d√©finition du contexte.
	 */
	// Tag
	static private final String tableTag = decodeChars(encodeChars(""));
	static private final String columnTag = decodeChars(encodeChars(""));
	static private final String reservedTag = decodeChars(encodeChars(""));
	static private final String sizeTag = decodeChars(encodeChars(""));
	static private final String typeIntTag = decodeChars(encodeChars(""));
	static private final String typeStrTag = decodeChars(encodeChars(""));
	static private final String lengthTag = decodeChars(encodeChars(""));
	static private final String precisionTag = decodeChars(encodeChars(""));
	static private final String flagTag = decodeChars(encodeChars(""));
	static private final String boolValueTag = decodeChars(encodeChars(""));
	static private final String itemTag = decodeChars(encodeChars(""));
	static private final String keyTag = decodeChars(encodeChars(""));
	static private final String connectionTag = decodeChars(encodeChars(""));
	static private final String connectionTextTag = decodeChars(encodeChars(""));
	static private final String hostTag = decodeChars(encodeChars(""));
	static private final String databaseTag = decodeChars(encodeChars(""));
	static private final String passwordTag = decodeChars(encodeChars(""));
	static private final String rootTag = decodeChars(encodeChars(""));

	// Attribut
	static private final String nameAttr = decodeChars(encodeChars(""));
	static private final String keyValueAttr = decodeChars(encodeChars(""));
	static private final String portAttr = decodeChars(encodeChars(""));
	static private final String keyFlagAttr = decodeChars(encodeChars(""));
	static private final String requiredAttr = decodeChars(encodeChars(""));
	static private final String descriptionAttr = decodeChars(encodeChars(""));
	static private final String labelAttr = decodeChars(encodeChars(""));
	static private final String visibleAttr = decodeChars(encodeChars(""));
	static private final String formatAttr = decodeChars(encodeChars(""));
	static private final String versionAttr = decodeChars(encodeChars(""));
	static private final String titleAttr = decodeChars(encodeChars(""));

	/**
	 * Indique si on est dans la racine du fichier XML d√©finissant le contexte.
	 */
	private boolean	inRoot			= false;
	/**
	 * Indique si on est dans une d√©finition de table.
	 */
	private boolean	inTable			= false;
	/**
	 * Indique si on est dans une d√©finition de colonne.
	 */
	private boolean	inColumn		= false;
	/**
	 * Indique si on est dans une d√©finition de connection.
	 */
	private boolean	inConnection	= false;
	/**
	 * Indique si on est dans une d√©finition de flag.
	 */
	private boolean	inFlag			= false;
	/**
	 * Indique si on est dans une d√©finition d'un item dans un flag.
	 */
	private boolean	inItem			= false;
	/**
	 * Nom du tag courant.
	 */
	private String	currentTag		= "";
	/**
	 * Connection en cours de traitement.
	 */
	private WDHF_Connexion	connection	= null;
	/**
	 * Table de donn√©e en cours de traitement.
	 */
	private Table	table	= null;
	/**
	 * Colonne de donn√©e en cours de traitement.
	 */
	private Column	column	= null;
	/**
	 * Version du fichier XML.
	 */
	private int version = 1;
	/**
	 * Caract√©ristique du flag en cours de traitement.
	 */
	private String itemName = "";
	/**
	 * Contexte dont la d√©finition est en cours d'analyse.
	 */
	private WDHF_Contexte context = null;

	/**
	 * Constructeur.
	 * @param contextInfo WDHF_Contexte
	 */
	public ContextXmlHandler( WDHF_Contexte contextInfo ) {
		super();
		context = contextInfo;
	}

	/**
	 * Remise √† z√©ro des valeurs du parser
	 * @return void
	 */
	public void reset()
	{
		currentTag = null;
		connection = null;
		table = null;
		column = null;
		itemName = null;
		context = null;
	}


	/*
	 * (non-Javadoc)
	 * @see org.xml.sax.ContentHandler#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
	 * @param uri String
	 * @param localName String
	 * @param qName String
	 * @param attributes Attributes
	 * @return void
	 * @exception SAXException
	 */
	@Override
	public void startElement( String uri, String localName, String qName, Attributes attributes ) throws SAXException {
		String name = "";
		if (DeviceUtils.getPlatform() == PlatformType.ANDROID) // Hors Android, on utilise le nom qualifi√©
			name = localName;
		else 
			name = qName;
		
		if ( inRoot ) {
			if ( (!inConnection) && ( !inColumn) ) {
				if ( name.equals(connectionTag) ) {
					if ( connection == null )
						connection = new WDHF_Connexion(attributes.getValue(nameAttr), Integer.parseInt(attributes.getValue(portAttr)));
					inConnection = true;
					return;
				}
				// Table
				if ( name.equals(tableTag) ) {
					inTable = true;
					if (table == null) {
						table = new Table(attributes.getValue(nameAttr));
						if (attributes.getValue(descriptionAttr) == null) {
							table.setDescription("");
						} else
							table.setDescription(attributes.getValue(descriptionAttr));
						table.setLabel(attributes.getValue(labelAttr));
						if (attributes.getValue(visibleAttr) != null)
							table.setVisible(attributes.getValue(visibleAttr).equals(""));
						if (attributes.getValue(formatAttr) != null)
							table.setFormat(attributes.getValue(formatAttr));
					}
					return;
				}
				if ( name.equals(columnTag) ) {
					inColumn = true;
					if ( column == null )
						column = new Column(attributes.getValue(nameAttr));
					return;
				}
				return;
			}
			currentTag = name;
			if ( inColumn ) {
				if ( name.equals(keyTag) ) {
					if  ( !attributes.getValue(keyFlagAttr).equals("") )
						column.setKeyFlag(true);
					else {
						column.setKeyValue(attributes.getValue(keyValueAttr));
						column.setRequired(attributes.getValue(requiredAttr).equals(""));
					}
					return;
				} else
				if (name.equals(flagTag)) {
					inFlag = true;
					return;
				}
				if (name.equals(itemTag)) {
					inItem = true;
					if (itemName.equals("")) {
						itemName = attributes.getValue(nameAttr);
					}
					return;
				} else
				if ( currentTag.equals(typeIntTag) )
					column.setType(1); // Type entier
				else
				if ( currentTag.equals(typeStrTag) )
					column.setType(2); // Type texte
				return;
			}
			return;
		}
		if ( name.equals(rootTag) ) {
			inRoot = true;
			String v = attributes.getValue(versionAttr);
			if (v != null) {
				version = Converter.toInt(v);
			}
			v = attributes.getValue(titleAttr);
			if (v != null) {
				context.setTitle(v );
			}
		}

	}

	/*
	 * (non-Javadoc)
	 * @see org.xml.sax.ContentHandler#endElement(java.lang.String, java.lang.String,
	 * java.lang.String)
	 * @param uri String
	 * @param localName String
	 * @param qName String
	 * @exception SAXException
	 */
	@Override
	public void endElement( String uri, String localName, String qName ) throws SAXException
	{
		String name = "";
		if (DeviceUtils.getPlatform() == PlatformType.ANDROID) // Hors Android, on utilise le nom qualifi√©
			name = localName;
		else
			name = qName;

		if ( name.equals(rootTag) ) {
			inRoot = false;
			return;
		}
		if ( name.equals(connectionTag) ) {
			inConnection = false;
			if ( connection != null ) {
				context.addConnection(connection);
				connection = null;
			}
			return;
		}
		if ( name.equals(tableTag) ) {
			inTable = false;
			if ( table != null ) {
				context.addTable(table);
				table = null;
			}
			return;
		}
		if ( name.equals(columnTag) ) {
			inColumn = false;
			if ( table != null )
				table.addColumn(column);
			column = null;
			return;
		}
		if (name.equals(flagTag)) {
			inFlag = false;
			return;
		}
		if ( name.equals(itemTag)) {
			inItem = false;
			itemName = "";
		}
	}

	private static final String decryptKey = decodeChars(encodeChars(""));

	/*
	 * (non-Javadoc)
	 * @see org.xml.sax.ContentHandler#characters(char[], int, int)
	 * @param ch char[]
	 * @param start int
	 * @param length int
	 * @exception SAXException
	 */
	@Override
	public void characters( char[] ch, int start, int length ) throws SAXException
	{
		String s = new String(ch, start, length).trim();

		if (s.equals("")) {
			return;
		}

		if ( inRoot ) {
			if ( inConnection ) {
				if ( connection != null ) {
					if ( currentTag.equals(connectionTextTag) ) {
						connection.setConnectionText(s);
						return;
					}
					if (currentTag.equals(hostTag))
						connection.setHost(s);
					else if (currentTag.equals(databaseTag)) {
						if (version >= 2)
							s = Converter.toText(StringUtils.decode(Converter.decrypt(s, decryptKey)));
						connection.setDatabase(s);
					} else if (currentTag.equals(passwordTag)) {
						connection.setPassword(s);
					}
					return;
				}
				return;
			} else if ( inTable ) {
				if (inColumn ) {
					if (inFlag) {
						if (inItem) {
							if ( boolValueTag.equals(currentTag) ) {
								column.addFlagItem(itemName,!Boolean.parseBoolean(s));
								currentTag = "";
							}
							return;
						}
					}
					if ( currentTag.equals(lengthTag) ) {
						column.setLength(Integer.parseInt(s));
						return;
					}
					if ( currentTag.equals(precisionTag) ) {
						column.setPrecision(Integer.parseInt(s));
						return;
					}
					if ( currentTag.equals(boolValueTag)) {
						column.setBoolValue(!Boolean.parseBoolean(s));
						return;
					}
					if ( currentTag.equals(sizeTag) ) {
						column.setSize(Integer.parseInt(s));
						return;
					}
					return;
				}
				return;
			}
		}
	}


	/**
	 * Pr√©pare la cha√Æne pour le d√©codage : seul le premier caract√®re d'une cha√Æne de moins de deux caract√®res est modifi√©.
	 * @return char[]
	 * @param str String
	 */
	private static char[] encodeChars(String str)
	{
		char[]	cs = str.toCharArray();
		if (cs.length<2) {
			cs[0] ^= 0x55;
			return cs;
		}
		return cs;
	}

	/**
	 * Effectue un d√©codage de la chaine.
	 * @return char[]
	 * @param str char[]
	 */
	private static String decodeChars(char[] str)
	{
		int count = str.length;
		for (int i=0; i<count; i++) {
			switch (i%5) {
			case 0 :
				str[i] ^= 9;
				break;
			case 1 :
				str[i] ^= 84;
				break;
			case 2 :
				str[i] ^= 63;
				break;
			case 3 :
				str[i] ^= 91;
				break;
			default :
				str[i] ^= 85;
				break;
			}
		}
		return new String(str).intern();
	}

}

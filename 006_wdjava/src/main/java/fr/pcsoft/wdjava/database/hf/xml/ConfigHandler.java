/*
 * Builds a WDHF_Contexte from a configuration XML document as a SAX handler: elements are ignored
 * until the root element is seen, and its attributes set the encoding level and a context
 * attribute. Inside the root, connection, query and group elements each open one builder object
 * and raise a flag. Nested elements inside a connection or group only record their name in
 * currentTag, and characters() routes the trimmed text to the matching setter. endElement hands a
 * finished connection or data source to the context and attaches a finished group to the open
 * query. reset drops all references once a parse ends.
 */
package fr.pcsoft.wdjava.database.hf.xml;

import fr.pcsoft.wdjava.core.NumberUtils;
import fr.pcsoft.wdjava.core.datetime.StringUtils;
import fr.pcsoft.wdjava.database.sql.WDHF_Connexion;
import fr.pcsoft.wdjava.database.sql.WDHF_Contexte;
import fr.pcsoft.wdjava.database.sql.DataSourceDef;
import fr.pcsoft.wdjava.database.sql.ParameterSet;
import fr.pcsoft.wdjava.database.sql.SaxTarget;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ConfigHandler extends DefaultHandler implements SaxTarget {

	private static final String connectionTag;
	private static final String textAttr;
	private static final String boolTag;
	private static final String intTagC;
	private static final String optionAttr;
	private static final String enabledAttr;
	private static final String connectionBTag;
	private static final String nameAttr;
	private static final String pathAttr;
	private static final String boolTagA;
	private static final String contextAttr;
	private static final String dataTag;
	private static final String groupTag;
	private static final String sizeTag;
	private static final String nameTag;
	private static final String queryTag;
	private static final String intTagB;
	private static final String emptyAttr;
	private static final String portAttr;
	private static final String rootTag;
	private static final String connectionATag;
	private static final String typeTagA;
	private static final String connectionValueTag;
	private static final String connectionTextTag;
	private static final String flagTag;
	private static final String flagAttr;
	private static final String versionAttr;
	private static final String valueAttr;
	private static final String typeTagB;

	/**
	 * Key passed to NumberUtils.applyKey when a protected connection value is read at encoding
	 * level 2 or higher.
	 */
	private static final String decodeKey;

	static{
		// Every tag and attribute name is computed once at class load by running a literal through
		// xorChars and then xorString.
		decodeKey = xorString(xorChars(""));
		dataTag = xorString(xorChars(""));
		nameAttr = xorString(xorChars(""));
		boolTag = xorString(xorChars(""));
		valueAttr = xorString(xorChars(""));
		enabledAttr = xorString(xorChars(""));
		typeTagA = xorString(xorChars(""));
		connectionTextTag = xorString(xorChars(""));
		versionAttr = xorString(xorChars(""));
		typeTagB = xorString(xorChars(""));
		pathAttr = xorString(xorChars(""));
		groupTag = xorString(xorChars(""));
		rootTag = xorString(xorChars(""));
		contextAttr = xorString(xorChars(""));
		boolTagA = xorString(xorChars(""));
		connectionTag = xorString(xorChars(""));
		intTagB = xorString(xorChars(""));
		intTagC = xorString(xorChars(""));
		emptyAttr = xorString(xorChars(""));
		nameTag = xorString(xorChars(""));
		flagTag = xorString(xorChars(""));
		connectionATag = xorString(xorChars(""));
		flagAttr = xorString(xorChars(""));
		sizeTag = xorString(xorChars(""));
		connectionBTag = xorString(xorChars(""));
		portAttr = xorString(xorChars(""));
		queryTag = xorString(xorChars(""));
		connectionValueTag = xorString(xorChars(""));
		optionAttr = xorString(xorChars(""));
		textAttr = xorString(xorChars(""));
	}

	/**
	 * Stays 1 unless the root element carries a version attribute; only levels of 2 or more
	 * trigger decoding of protected connection values.
	 */
	private int encodingLevel = 1;
	private boolean rootSeen = false;
	private boolean inConnection = false;
	private boolean inQuery = false;
	private boolean inGroup = false;
	private boolean inFlag = false;
	private boolean inName = false;
	private WDHF_Contexte context = null;
	private WDHF_Connexion connection=null;
	private DataSourceDef query = null;
	private ParameterSet group = null;

	/**
	 * Name of the last nested element opened inside a connection or group, which characters() uses
	 * to decide where text goes.
	 */
	private String currentTag = "";
	/**
	 * Holds the first name attribute seen in the current name element and is cleared to "" when
	 * that element closes, so each name element captures its own value.
	 */
	private String nameValue = "";

	/**
	 * Constructeur.
	 * @param globalContext Contexte global qui va recevoir la définition du contexte.
	 */
	public ConfigHandler(WDHF_Contexte globalContext){
		this.context = globalContext;
	}

	/**
	 * XmlLoader calls this in a finally block after each parse, whether or not it succeeded, to
	 * release the context and any half-built objects.
	 */
	public void reset(){
		this.currentTag = null;
		this.connection = null;
		this.query = null;
		this.group = null;
		this.nameValue = null;
		this.context = null;
	}

	@Override
	public void startElement(String uri, String localName,String qName, Attributes attributes) throws SAXException {
		if (this.rootSeen){
			// Only inConnection and inGroup are tested here, so a group element nested inside an
			// open query still takes this branch and creates its ParameterSet.
			if (!this.inConnection && !this.inGroup){
				if (qName.equals(connectionTag)){
					if (this.connection==null){
						// A missing or non-numeric port attribute makes Integer.parseInt throw,
						// which aborts the parse; XmlLoader then reports false.
						this.connection = new WDHF_Connexion(attributes.getValue(nameAttr), Integer.parseInt(attributes.getValue(portAttr)));
					}
					this.inConnection = true;
				}else if (qName.equals(queryTag)){
					this.inQuery = true;
					if (this.query==null){
						this.query = new DataSourceDef(attributes.getValue(nameAttr));
						// A missing text attribute is stored as empty text rather than null.
						if (attributes.getValue(textAttr)==null) {
							this.query.setText("");
						}else {
							this.query.setText(attributes.getValue(textAttr));
						}
						this.query.setPath(attributes.getValue(pathAttr));
						if (attributes.getValue(emptyAttr)!=null) {
							// The empty flag becomes true only when the attribute is present with
							// an empty value; an absent attribute leaves the default untouched.
							this.query.setEmpty(attributes.getValue(emptyAttr).equals(""));
						}
						if (attributes.getValue(optionAttr)!=null) {
							this.query.setOption(attributes.getValue(optionAttr));
						}
					}
				}else if (qName.equals(groupTag)){
					this.inGroup = true;
					if (this.group==null){
						this.group = new ParameterSet(attributes.getValue(nameAttr));
					}
				}
			}else {
				this.currentTag = qName;
				if (this.inGroup){
					if (qName.equals(boolTagA)){
						// A non-empty flag attribute marks the group as flagged and returns early,
						// so value and enabled are not read for that element.
						if(!attributes.getValue(flagAttr).equals("")) {
							this.group.setFlagged(true);
							return;
						}

						this.group.setValue(attributes.getValue(valueAttr));
						this.group.setEnabled(attributes.getValue(enabledAttr).equals(""));
					}else if (qName.equals(flagTag)){
						this.inFlag = true;
					}else if (qName.equals(nameTag)){
						this.inName = true;
						if (this.nameValue.equals("")){
							this.nameValue = attributes.getValue(nameAttr);
						}
					}else if (this.currentTag.equals(typeTagA)) {
						this.group.setType(1);
					}else if (this.currentTag.equals(typeTagB)) {
						this.group.setType(2);
					}
				}
			}
		} else
		if (qName.equals(rootTag)){
			this.rootSeen = true;
			String version = attributes.getValue(versionAttr);
			if (version!=null) {
				// For example, version="2" sets encodingLevel to 2, so later protected values are
				// decoded.
				this.encodingLevel = NumberUtils.parseInt(version);
			}
			// The same local variable is reused for the context attribute.
			version = attributes.getValue(contextAttr);
			if (version!=null) {
				this.context.setContextAttribute(version);
			}
		}
	}

	@Override
	public void endElement(String uri, String localName,String qName) throws SAXException {
		if (qName.equals(rootTag)){
			this.rootSeen = false;
		}else if (qName.equals(connectionTag)){
			this.inConnection = false;
			if (this.connection!=null){
				// The connection is cleared after being handed over so the next connection element
				// builds a fresh object instead of reusing this one.
				this.context.addConnection(this.connection);
				this.connection = null;
			}
		}else if (qName.equals(queryTag)){
			this.inQuery = false;
			if (this.query!=null){
				this.context.addDataSource(this.query);
				this.query = null;
			}
		}else if (qName.equals(groupTag)){
			this.inGroup = false;
			// A group is attached only if its query is still open; otherwise it is dropped, and
			// group is nulled in both cases.
			if (this.query!=null) {
				this.query.addParameterSet(this.group);
			}
			this.group = null;
		}else if (qName.equals(flagTag)){
			this.inFlag = false;
		}else if (qName.equals(nameTag)){
			this.inName = false;
			this.nameValue = "";
		}
	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		// La valeur de l'élément est constituée que d'espaces, on ne tient pas compte.
		String strBuffer = new String(ch,start,length).trim();
		if (strBuffer.equals("")) {
			return;
		}

		// Text is routed only while inside the root element, and only to whichever builder is
		// open.
		if (this.rootSeen){
			if (this.inConnection){
				if (this.connection!=null){
					// On cherche à savoir quel élément de configuration est connu à ce stade.
					if (this.currentTag.equals(connectionValueTag)){
						this.connection.setValue(strBuffer);
					}else if (this.currentTag.equals(connectionTextTag)){
						this.connection.setText(strBuffer);
					}else if (this.currentTag.equals(connectionBTag)){
						// Valeur encodée à partir du niveau 2
						if (this.encodingLevel>=2) {
							// At level 2 or more the text goes through applyKey with decodeKey,
							// then StringUtils.decode, then NumberUtils.toText; at level 1 it is
							// stored exactly as read.
							strBuffer = NumberUtils.toText(StringUtils.decode(NumberUtils.applyKey(strBuffer,decodeKey)));
						}
						this.connection.setProtectedValue(strBuffer);
					}else if (this.currentTag.equals(connectionATag)){
						this.connection.setExtraValue(strBuffer);
					}
				}
			}
			else if(this.inQuery){
				if (this.inGroup){
					if (this.inFlag && this.inName){
						// The stored state is the inverse of the parsed text, keyed by the
						// captured name: "true" stores false, while any other text, such as "yes",
						// stores true. Clearing currentTag stops later text from setting it again.
						if (this.currentTag==boolTag) {
							this.group.setNamedState(this.nameValue,!Boolean.parseBoolean(strBuffer));
							this.currentTag = "";
						}
					}else if (this.currentTag.equals(sizeTag)) {
						// Size, number and order text must be decimal integers; other text throws
						// and ends the parse.
						this.group.setSize(Integer.parseInt(strBuffer));
					}else if (this.currentTag.equals(intTagB)) {
						this.group.setNumber(Integer.parseInt(strBuffer));
					}else if (this.currentTag.equals(boolTag)) {
						this.group.setState(!Boolean.parseBoolean(strBuffer));
					}else if (this.currentTag.equals(intTagC)) {
						this.group.setOrder(Integer.parseInt(strBuffer));
					}
				}
			}
		}
	}

	/**
	 * Inputs shorter than two characters have their first character XORed with 0x7b before the
	 * cyclic mask is applied.
	 */
	private static char[] xorChars(String key){
		char[] keyBytes = key.toCharArray();

		if(keyBytes.length < 2){
			keyBytes[0] ^= (char)0x7b;
		}

		return keyBytes;
	}

	private static String xorString(char[] key){
		for(int i=0,keyLength = key.length;i<keyLength;++i){
			int mask;

			// Masks cycle by position modulo 5: index 0 uses 45, index 3 uses 76, and index 7 (7 %
			// 5 = 2) uses 82.
			switch (i%5) {
			case 0:
				mask = 45;
				break;
			case 1:
				mask = 60;
				break;
			case 2:
				mask = 82;
				break;
			case 3:
				mask = 76;
				break;
			default:
				mask = 123;
			}

			key[i] = (char)(key[i] ^ mask);
		}

		// Interning makes every constant with the same content the same String instance.
		return new String(key).intern();
	}

}

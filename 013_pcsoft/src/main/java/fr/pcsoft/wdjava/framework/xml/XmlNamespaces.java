package fr.pcsoft.wdjava.framework.xml;

/**
 * Les espaces de noms pour XML 1.0<br>
 */
public interface XmlNamespaces {
	String W3C_ROOT_URL = "http://www.w3.org";

	String XMLNS_ATTRIBUTE_URI = "";
	
	// Espace de noms des schémas XML (1999).
	String XML_SCHEMA_1999_URI = W3C_ROOT_URL + "/1999/XMLSchema";

	// Espace de noms des schémas XML (2000).
	String XML_SCHEMA_2000_URI = W3C_ROOT_URL + "/2000/10/XMLSchema";
	
	// Espace de noms des schémas XML (2001).
	String XML_SCHEMA_2001_URI = W3C_ROOT_URL + "/2001/XMLSchema";

	String SCHEMA_RESERVED_URI = "";

	String EMPTY_NAMESPACE_URI = "";
}

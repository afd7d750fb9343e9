package fr.pcsoft.wdjava.framework.ws.description;

import fr.pcsoft.wdjava.framework.xml.QualifiedName;

/**
 * Les noms qualifiés des tableaux encodés SOAP (soapenc:Array, son attribut soapenc:arrayType et
 * l'attribut wsdl:arrayType qui en donne le type des éléments).
 */
public class SoapConstants {
	/**
	 * Namespace names compare as exact strings, so the trailing slash is part of each.
	 */
	public static final String SOAP_ENCODING_NS = "http://schemas.xmlsoap.org/soap/encoding/";
	public static final String WSDL_NS = "http://schemas.xmlsoap.org/wsdl/";

	public static final QualifiedName SOAP_QNAME_ENCODING_ARRAY = new QualifiedName(SOAP_ENCODING_NS, "Array");
	public static final QualifiedName SOAP_QNAME_ENCODING_ARRAY_TYPE = new QualifiedName(SOAP_ENCODING_NS, "arrayType");
	/**
	 * Sits in the WSDL namespace, distinct from soapenc:arrayType although the local names match.
	 */
	public static final QualifiedName WSDL_QNAME_ARRAY_TYPE = new QualifiedName(WSDL_NS, "arrayType");
}

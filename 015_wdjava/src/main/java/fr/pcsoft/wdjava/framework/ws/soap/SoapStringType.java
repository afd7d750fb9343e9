package fr.pcsoft.wdjava.framework.ws.soap;

/**
 * Valeur SOAP du type chaîne du schéma (xsd:string), que StringMarshal lit et écrit ; les autres
 * types simples sans valeur propre restent des StringValue.
 */
public class SoapStringType extends StringValue
{
}

package fr.pcsoft.wdjava.ws.soap;

/**
 * Valeur d'un nom qualifié (xsd:QName), portée comme son texte.
 */
class QualifiedNameValue extends StringValue
{
}

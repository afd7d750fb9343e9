package fr.pcsoft.wdjava.ws.soap;

/**
 * Valeur texte (xsd:string), lue et écrite telle quelle par TextMarshal.
 */
public class TextValue extends StringValue
{
}

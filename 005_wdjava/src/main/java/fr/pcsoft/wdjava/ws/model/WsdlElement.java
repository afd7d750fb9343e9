package fr.pcsoft.wdjava.ws.model;

/**
 * Element d'une description WSDL (Element2 sous le nom que ses implémentations donnent).
 */
public interface WsdlElement extends Element2
{
}

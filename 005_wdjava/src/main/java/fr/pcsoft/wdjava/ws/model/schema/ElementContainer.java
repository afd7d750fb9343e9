package fr.pcsoft.wdjava.ws.model.schema;

/**
 * Ce qui contient des déclarations d'éléments.
 */
public interface ElementContainer
{
	void addElement(ElementDecl element);
}

/*
 * Lookup of a container's child elements by name, optionally with an occurrence index, plus an
 * iterator over the children.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.util.Iterator;

//------------------------------------------------------------------------------
// Interface d'acces aux elements fils d'un conteneur
public interface WDContainer
{
	WDElement getFilsDirect(String nomElement);
	
	WDElement getFils(String nomElement);

	WDElement getFils(String nomElement, int _indiceOccurrence);
	
	Iterator getLstFils();
}

/*
 * Supplies XML source text from one boolean argument, possibly throwing XmlException.
 */
package fr.pcsoft.wdjava.framework.xml.dino;

import fr.pcsoft.wdjava.framework.xml.XmlException;

public interface XMLCodeSource
{
	public String getCodeXML(boolean iBoolDeclaration) 
	throws XmlException;	
}

/*
 * Declares one operation that returns XML text and may throw XmlException.
 */
package fr.pcsoft.wdjava.framework.xml.dino;

import fr.pcsoft.wdjava.framework.xml.XmlException;

public interface XmlCodeProvider {
    public String getCodeXML(boolean flag) throws XmlException;
}

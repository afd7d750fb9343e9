/*
 * Declares one text-producing method that takes a boolean flag and may throw XmlException.
 */
package fr.pcsoft.wdjava.xml.dino;

import fr.pcsoft.wdjava.xml.XmlException;

public interface DinoTextProvider {
    String toText( boolean p_bUpToDate ) throws XmlException;
}

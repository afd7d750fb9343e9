/*
 * Declares a contract for an object that is configured with a label, an enabled flag, a position,
 * a size, a not-null flag and a forced maximum, then queried for its state and tested against DOM
 * nodes.
 */
package fr.pcsoft.wdjava.xml.classic;

import fr.pcsoft.wdjava.xml.XmlException;

import org.w3c.dom.Node;

public interface ClassicXmlHandler {
    boolean isReady() throws XmlException;

    boolean isEnabled() throws XmlException;

    boolean isEmpty() throws XmlException;

    int getCount() throws XmlException;

    boolean isInRange( int p_iPos, int p_iSize ) throws XmlException;

    int getPosition() throws XmlException;

    String getLabel() throws XmlException;

    String getValue() throws XmlException;

    void configure( String p_szLabel, boolean p_bEnabled, int p_Pos, int p_iSize, boolean p_bNotNULL, int p_iForcedMax ) throws XmlException;

    /**
     * Every method except reset declares XmlException, so callers of the others must handle it.
     */
    void reset();

    boolean accepts( Node p_eNode ) throws XmlException;

    boolean matches( Node p_eNode ) throws XmlException;
}

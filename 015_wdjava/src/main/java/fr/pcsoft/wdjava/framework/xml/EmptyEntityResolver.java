/*
 * Answers every external entity lookup by a SAX parser with an empty input source, so no outside
 * DTD or entity content is read.
 */
package fr.pcsoft.wdjava.framework.xml;

import java.io.IOException;
import java.io.StringReader;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * <p/>
 * Resolveur vide.<br>
 * <br>
 * Références externes bloquées.
 */

final class EmptyEntityResolver implements EntityResolver {

    @Override
    public InputSource resolveEntity(String publicId, String systemId)
            throws SAXException, IOException {
        // A new reader is built on each call because a reader is used up once parsed.
        return new InputSource (new StringReader(""));
    }
}

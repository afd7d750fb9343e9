/*
 * Resolves every external entity to an empty input source, so references that go through this
 * resolver read nothing from outside the document.
 */
package fr.pcsoft.wdjava.framework.xml.parser;

import java.io.IOException;
import java.io.StringReader;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

final class NullEntityResolver implements EntityResolver {

    public InputSource resolveEntity(String publicId, String systemId) throws SAXException,
            IOException {

        return new InputSource(new StringReader(""));
    }

}

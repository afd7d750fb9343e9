package fr.pcsoft.wdjava.framework.xml;

import java.io.IOException;
import java.io.StringReader;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * <p>
 * Description : Entity resolver qui ignore les entités. Les entités
 * seront remplacées par une chaîne vide.
 */

final class  EmptyEntityResolver implements EntityResolver
{
    public InputSource resolveEntity 
        ( final String publicId
        , final String systemId
        ) throws SAXException, IOException
        {
            return new InputSource(new StringReader(""));
        }
}

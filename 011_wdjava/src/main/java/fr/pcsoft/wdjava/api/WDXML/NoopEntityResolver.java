/*
 * Gives a SAX parser empty content for each external entity, regardless of publicId or systemId.
 */
package fr.pcsoft.wdjava.api.WDXML;

import java.io.IOException;
import java.io.StringReader;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

class NoopEntityResolver implements EntityResolver
{
   @Override
   public InputSource resolveEntity(String publicId, String systemId) throws SAXException, IOException
   {
      // Because this source is non-null, the parser reads it instead of fetching systemId.
      return new InputSource(new StringReader(""));
   }

}

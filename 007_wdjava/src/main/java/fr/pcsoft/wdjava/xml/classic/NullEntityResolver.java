package fr.pcsoft.wdjava.xml.classic;

import java.io.IOException;
import java.io.StringReader;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Resolver d'entité permettant de supprimer les entités inconnues
 */
final class NullEntityResolver implements EntityResolver {
	
	/**
	 * on supprime le code y correspondant
	 * @param pPublicId public id
	 * @param systemId system id
	 * @return L'input source
	 * @throws SAXException Exception SAX
	 * @throws IOException Erreur en entrées sortie
	 */
	public InputSource resolveEntity(String pPublicId, String systemId) throws SAXException, IOException {
		// Every external entity, whatever its public or system id, resolves to empty text, so the
		// parser neither fetches it nor fails on it, and its content is dropped.
		return new InputSource(new StringReader(""));
	}
}

package fr.pcsoft.wdjava.framework.xml;

import java.io.IOException;
import java.io.StringReader;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Classe qui permet de ne pas charger une DTD par le réseau.<br/>
 * <br/>
 * Il ne faut pas oublier d'indiquer à l'analyseur XML de ne pas vérifier la validité de la structure du
 * fichier XML par rapport au document de définition de type courant.
 *
 */
final class EmptyEntityResolver implements EntityResolver {

	public InputSource resolveEntity(String publicId,
			String systemId) throws SAXException, IOException {
		return new InputSource(new StringReader(""));
	}
}

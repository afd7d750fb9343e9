package fr.pcsoft.wdjava.framework.serialisation;

import fr.pcsoft.wdjava.framework.exception.WDExceptionXML;
import fr.pcsoft.wdjava.framework.xml.ContexteDeserialisation;

import java.io.IOException;

public interface XMLSerialisable {
	/**
	 * <p>
	 * Interface rendant possible la sérialisation/désérialisation des propriétés
	 * d'un objet au format XML.<br/>
	 * Toutes les classes héritant de WDClasse et les classes autres (non
	 * WDClasse) qui peuvent faire l'objet d'une sérialisation/désérialisation
	 * doivent implémenter cette interface.
	 * </p>
	 * 
	 * @param writer
	 *            écrivain XML
	 * @throws IOException
	 *             l'exception java.io.IOException en cas d'erreur
	 */
	public void serialiser_XML(EcrivainXML writer) throws IOException;

	/**
	 * <p>
	 * Interface rendant possible la sérialisation/désérialisation des propriétés
	 * d'un objet au format XML.<br/>
	 * Toutes les classes héritant de <code>WDClasse</code> et les classes autres
	 * (non <code>WDClasse</code>) qui peuvent faire l'objet d'une
	 * sérialisation/désérialisation doivent implémenter cette interface.
	 * </p>
	 * 
	 * @param reader
	 *            lecteur XML
	 * @param aContexte
	 *            contexte de désérialisation
	 * @throws WDExceptionXML
	 *             l'exception WDExceptionXML en cas d'erreur
	 */
	public void deserialiser_XML(LecteurXML reader, ContexteDeserialisation aContexte)
			throws WDExceptionXML;
}

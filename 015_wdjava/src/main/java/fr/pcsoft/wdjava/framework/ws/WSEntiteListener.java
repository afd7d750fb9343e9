package fr.pcsoft.wdjava.framework.ws;

import fr.pcsoft.wdjava.framework.source.WDElementSource;
import fr.pcsoft.wdjava.framework.ws.description.WsdlDocument;
import fr.pcsoft.wdjava.framework.ws.schema.ElementBase;

/**
 * Classe de base des variables XSD auxquelles on peut affecter une source d'éléments.
 */
abstract class WSEntiteListener extends WDWSEntiteXSD implements WDElementSource 
{
	/**
	 * Constructeur.
	 * @param document Document WSDL ou l'element est décrit.
	 * @param node Entité XSD de l'élément.
	 */
	WSEntiteListener(WsdlDocument document, ElementBase node)
	{
		super(document,node);
	}

    /**
     * Affecter la source des valeurs de l'élément.
     * @param elementSource Elément source.
     */
	public abstract void loadSource(WDElementSource elementSource);
}

package fr.pcsoft.wdjava.framework.ihm;

/**
 * Le gestionnaire de conteneur d'une fenêtre interne (créé par WDFenetreInterne.initConteneurManager).
 */
public class WDConteneurManagerInterne
{
	/**
	 * Built through initConteneurManager, from the fenêtre interne's constructor.
	 */
	public WDConteneurManagerInterne(WDAbstractFenetreInterne fenetreInterne)
	{
	}
}

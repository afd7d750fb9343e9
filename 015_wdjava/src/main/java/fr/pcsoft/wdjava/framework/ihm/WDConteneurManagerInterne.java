package fr.pcsoft.wdjava.framework.ihm;

/**
 * Le gestionnaire de conteneur d'une fenêtre interne (créé par WDFenetreInterne.initConteneurManager).
 */
public class WDConteneurManagerInterne
{
	private final WDAbstractFenetreInterne fenetreInterne;

	public WDConteneurManagerInterne(WDAbstractFenetreInterne fenetreInterne)
	{
		this.fenetreInterne = fenetreInterne;
	}
}

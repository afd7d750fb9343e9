package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Base d'une fenêtre interne : une fenêtre dont les champs sont posés dans le champ fenêtre
 * interne (WDChampFenetreInterne) d'une fenêtre hôte, qui la charge par le nom de sa classe.
 */
public abstract class WDAbstractFenetreInterne extends ConteneurBase implements ObjetFenetre
{
	protected WDConteneurManagerInterne conteneurManager;
	private WDChampFenetreInterne champFenetreInterne;

	/**
	 * initConteneurManager runs from the base constructor, before any subclass field initialisers,
	 * so an override must not rely on them.
	 */
	public WDAbstractFenetreInterne()
	{
		initConteneurManager();
	}

	protected abstract void initConteneurManager();

	/**
	 * Pose le panneau d'un champ de la fenêtre interne dans le sien.
	 */
	public abstract void installerChamp(ChampAbstrait champ);

	/**
	 * Crée les champs de la fenêtre (la fenêtre générée les crée).
	 */
	protected void creerChamps()
	{
	}

	/**
	 * Déclare les variables globales de la fenêtre, avec les paramètres de ChangeFenêtreSource.
	 */
	public void declarerGlobale(WDObjet[] parametres)
	{
	}

	public WDChampFenetreInterne getChampFenetreInterne()
	{
		return champFenetreInterne;
	}

	/**
	 * Package-private: only WDChampFenetreInterne sets this link when it loads the window and
	 * clears it when it replaces it.
	 */
	void setChampFenetreInterne(WDChampFenetreInterne champ)
	{
		champFenetreInterne = champ;
	}

	public void ajouterFils(String nom, ElementIhm element)
	{
		// Names are stored lower-cased. Only champs get their panel installed; other elements are
		// just registered.
		element.setPere(this);
		childrenByName.put(nom.toLowerCase(), element);
		if (element.isChamp())
			installerChamp((ChampAbstrait) element);
	}
}

/*
 * Visitor that applies one state, fixed at construction, to each visited element by casting it to
 * Champ, and leaves windows untouched.
 */
package fr.pcsoft.wdjava.framework.ihm;

class EtatVisiteur implements ChampVisiteur
{

	/**
	 * Constructeur.
	 *
	 */
	EtatVisiteur(WDOnglet onglet, int nEtat)
	{
		super();
		this.onglet = onglet;
		this.nEtat = nEtat;
	}

	public void onFenetre(ComposantBase view)
	{
		// Rien à faire dans le cas d'une fenêtre
	}

	public void onElement(ImageSource view)
	{
		((Champ) view).setEtat(nEtat);
	}

	@SuppressWarnings({"UnusedDeclaration"})
	private final WDOnglet onglet;
	private final int nEtat;
}

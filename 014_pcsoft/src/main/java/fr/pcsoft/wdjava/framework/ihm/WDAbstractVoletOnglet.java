package fr.pcsoft.wdjava.framework.ihm;

/**
 * Le volet d'un champ onglet : son libellé, sa visibilité, le chemin de son image et les champs qu'il montre, que
 * son champ onglet tient (ils ont l'onglet pour père ; le volet les reconnaît à sa vue).
 */
public abstract class WDAbstractVoletOnglet extends ElementIhm
{
	/** Le champ onglet du volet (donné quand le volet lui est ajouté). */
	protected WDOnglet champOnglet = null;
	protected String libelle = "";
	protected boolean visible = true;
	/** Le chemin de l'image du volet ; null : sans image. */
	protected String cheminImageVolet = null;

	public WDOnglet getOnglet()
	{
		return champOnglet;
	}

	@Override
	public boolean isVoletOnglet()
	{
		return true;
	}

	public void setLibelle(String libelle)
	{
		this.libelle = libelle;
	}

	/** Ajoute un champ au volet : le champ onglet le tient. */
	public void ajouterFils(String nom, ChampConteneur fils)
	{
		// The field goes to the tab field, not to the pane, so champOnglet must already be set or
		// this throws NullPointerException.
		champOnglet.ajouterFils(fils);
	}

	@Override
	public void release()
	{
		super.release();
		// Cleared after the parent release, so that release can still reach the tab field;
		// afterwards getOnglet returns null.
		champOnglet = null;
	}
}

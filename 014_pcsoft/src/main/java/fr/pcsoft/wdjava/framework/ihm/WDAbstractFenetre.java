package fr.pcsoft.wdjava.framework.ihm;

/**
 * La racine des fenêtres : l'élément d'IHM que le contexte rend comme fenêtre en cours
 * (getFenetreEnCours), qui contient ses champs (ObjetContainer) et que ses champs rendent comme fenêtre mère, avec les membres que ses appelants utilisent.
 */
public abstract class WDAbstractFenetre extends ElementIhm implements ObjetContainer
{
	@Override
	public boolean isFenetre()
	{
		return true;
	}

	/** Vrai quand la fenêtre est ouverte et affichée (ses champs peuvent se redessiner). */
	public boolean estOuverteEtAffichee()
	{
		return isFenetreCree();
	}

	public abstract void afficherJauge(String _sMessage, int _nTotal, int _nPosition);

	public abstract void masquerJauge();
}

package fr.pcsoft.wdjava.ui.focus;

import fr.pcsoft.wdjava.ui.ElementIHM;
import fr.pcsoft.wdjava.ui.champs.fenetre.Fenetre;

/**
 * Base for focus helpers attached to a UI element; navigation is enabled by default.
 */
public abstract class ChampBase
{
	/**
	 * Le champ parent de ce composant de focus.
	 */
	private ElementIHM			parent	= null;

	/**
	 * Indicateur d'activation du composant de focus de navigation.
	 */
	protected boolean	actif	= true;

	public ChampBase() {
		super();
	}

	/**
	 * Permet d'indiquer si la classe de navigation est active ou non.
	 * 
	 * @param vb_actif
	 *            <code>true</code> si la classe de navigation sera active.
	 */
	public void setActif(boolean vb_actif) {
		this.actif = vb_actif;
	}

	/**
	 * Permet de récupérer la fenêtre mère d'un champ
	 * 
	 * @return La fenêtre du parent, ou <code>null</code> s'il n'y a pas de
	 *         parent.
	 */
	public Fenetre getFenetre() {
		Fenetre wc_resultat = null;
		// On demande à récupérer la fenêtre contenant le champ parent
		ElementIHM lc_parent = getParent();
		if (lc_parent != null)
			if (lc_parent.isFenetre())
				wc_resultat = (Fenetre) lc_parent;
			else
				wc_resultat = (Fenetre) lc_parent.getFenetreMere();

		return wc_resultat;
	}

	/**
	 * @param parent
	 *            the parent to set
	 */
	public final void setParent(ElementIHM parent) {
		this.parent = parent;
	}

	/**
	 * @return the parent
	 */
	public final ElementIHM getParent() {
		return parent;
	}

}

package fr.pcsoft.wdjava.ui.champs.saisie;

/**
 * Zone de texte multiligne des champs de saisie : cadrage et retour à la ligne automatique.
 */
public class BaseTextArea extends SaisieTextPane
{
	private boolean retourLigne = true;

	public void centrer()
	{
		alignCenter();
	}

	public void alignerDroite()
	{
		alignRight();
	}

	public void alignerGauche()
	{
		alignLeft();
	}

	/** Retour à la ligne automatique (sinon défilement horizontal). */
	public void setRetourLigne(boolean b)
	{
		retourLigne = b;
		// revalidate makes the scroll pane lay out again under the new width rule.
		revalidate();
	}

	@Override
	public boolean getScrollableTracksViewportWidth()
	{
		// With wrapping on, the text follows the viewport width so lines wrap. With it off, the
		// text may grow wider and scroll horizontally.
		return retourLigne || super.getScrollableTracksViewportWidth();
	}
}

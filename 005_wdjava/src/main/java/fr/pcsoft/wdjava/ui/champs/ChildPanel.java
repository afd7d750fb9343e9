package fr.pcsoft.wdjava.ui.champs;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Partie dessinée d'un champ (grille, barre, bouton), placée dans son composant principal et transparente.
 */
public class ChildPanel extends JPanel
{
	/** Composant principal du champ qui contient la partie. */
	protected JComponent compPere;

	public ChildPanel(JComponent compPere)
	{
		// No layout manager: the parts are placed with explicit bounds.
		super(null);
		this.compPere = compPere;
		// Not opaque, so the main component's background shows through.
		setOpaque(false);
	}

	/** Libère les ressources de la partie ; les parties l'étendent. */
	public void release()
	{
		compPere = null;
	}

	public final void liberer()
	{
		// Final, so liberer always goes through release, which subclasses extend.
		release();
	}
}

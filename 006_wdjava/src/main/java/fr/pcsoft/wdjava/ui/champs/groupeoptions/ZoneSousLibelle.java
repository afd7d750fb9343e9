/*
 * Text pane for an option's text that handles no mouse input itself. Every mouse and motion event
 * is converted to the coordinates of the option's principal component and sent there. Before each
 * paint, its text colour is reset.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.Graphics;
import java.awt.event.MouseEvent;

import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

/**
 * Zone de texte d'une option, qui relaie les événements souris au composant principal
 */
class ZoneSousLibelle extends JTextPane
{
	final ChampOptionGroupe champ;

	ZoneSousLibelle(ChampOptionGroupe _champ)
	{
		super();
		champ = _champ;
	}

	@Override
	protected void processMouseEvent(MouseEvent e)
	{
		champ.composantPrincipal.dispatchEvent(SwingUtilities.convertMouseEvent(this, e, champ.composantPrincipal));
	}

	@Override
	protected void processMouseMotionEvent(MouseEvent e)
	{
		champ.composantPrincipal.dispatchEvent(SwingUtilities.convertMouseEvent(this, e, champ.composantPrincipal));
	}

	@Override
	protected void paintComponent(Graphics g)
	{
		// The colour is set again at every paint. A change of selection or mode therefore shows at
		// the next repaint without other code updating this pane.
		if (champ != null && champ.groupe != null && champ.groupe.isModeVista() && champ.isSelectionnee())
			setForeground(champ.groupe.getCouleurSelectionOptionVista());
		else
			setForeground(champ.composantPrincipal.getForeground());

		super.paintComponent(g);
	}
}

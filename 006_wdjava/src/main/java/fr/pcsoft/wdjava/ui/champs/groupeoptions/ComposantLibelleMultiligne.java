package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicGraphicsUtils;

/**
 * Champ texte multiligne et multistyle contenant le libellé des options.
 */
class ComposantLibelleMultiligne extends JTextPane
{
	final ChampOptionGroupe champ;

	ComposantLibelleMultiligne(ChampOptionGroupe _champ)
	{
		super();
		champ = _champ;
	}

	@Override
	protected void paintComponent(Graphics g)
	{
		// Si le champ est en mode vista et si l'option est sélectionnée alors
		// on utilise la couleur de sélection du mode vista
		if (champ != null && champ.groupe != null && champ.groupe.isModeVista() && champ.isSelectionnee())
			setForeground(champ.groupe.getCouleurSelectionOptionVista());
		else
			setForeground(champ.composantPrincipal.getForeground());

		super.paintComponent(g);

		// On dessine manuellement le rectangle pointillé autour du texte
		// si le bouton d'option a le focus			
		if (champ.boutonOption.isFocusOwner() && champ.boutonOption.isFocusPainted())
		{
			g.setColor(Color.black);
			BasicGraphicsUtils.drawDashedRect(g, 0, 0, (int)getPreferredSize().getWidth(), getHeight());
		}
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
}

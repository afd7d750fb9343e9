/*
 * Text field that shows an option's label and makes the text behave like part of the button. Every
 * mouse and mouse-motion event is converted to the coordinates of the option's principal component
 * and sent there. Painting adds a dashed focus rectangle while the option button owns the focus
 * and paints it. In Vista mode, a selected option's text uses the group's selection colour.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicGraphicsUtils;

/**
 * Champ texte contenant le libellé des options
 */
class ComposantLibelle extends JTextField
{
	final ChampOptionGroupe champ;

	ComposantLibelle(ChampOptionGroupe _champ)
	{
		super();
		champ = _champ;
	}

	@Override
	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		// On dessine manuellement le rectangle pointillé autour du texte
		// si le bouton d'option a le focus
		if (champ.boutonOption.isFocusOwner() && champ.boutonOption.isFocusPainted())
		{
			g.setColor(Color.black);
			// The rectangle spans the text's preferred width, not the field's full width, so it
			// surrounds the text only.
			BasicGraphicsUtils.drawDashedRect(g, 0, 0, (int)getPreferredSize().getWidth(), getHeight());
		}
	}

	@Override
	protected void processMouseEvent(MouseEvent e)
	{
		// The superclass is never called, so the field's own mouse listeners and text selection
		// never receive the event.
		champ.composantPrincipal.dispatchEvent(SwingUtilities.convertMouseEvent(this, e, champ.composantPrincipal));
	}

	@Override
	protected void processMouseMotionEvent(MouseEvent e)
	{
		champ.composantPrincipal.dispatchEvent(SwingUtilities.convertMouseEvent(this, e, champ.composantPrincipal));
	}

	@Override
	public Color getForeground()
	{
		// The null checks let this run before champ is assigned, for example if it is called from
		// the superclass constructor.
		if (champ != null && champ.groupe != null && champ.groupe.isModeVista() && champ.isSelectionnee())
			return champ.groupe.getCouleurSelectionOptionVista();

		return super.getForeground();
	}
}

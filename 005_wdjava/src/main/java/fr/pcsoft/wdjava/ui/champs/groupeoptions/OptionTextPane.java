/*
 * A text pane showing an option's label. It recolours itself for Vista selection and draws a
 * dashed focus rectangle when the option's button paints focus. It forwards all mouse input to the
 * option's owner, so clicks on the text act on the option.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicGraphicsUtils;

class OptionTextPane extends JTextPane
{
	final OptionGroup group;

	OptionTextPane(OptionGroup group)
	{
		this.group = group;
	}

	@Override
	protected void paintComponent(Graphics g)
	{
		// The foreground is set before every paint, so it follows the current selection and the
		// owner's colour.
		if(group != null && group.champ != null && group.champ.isModeVista() && group.isSelectionnee())
		{
			setForeground(group.champ.getCouleurSelectionOptionVista());
		}
		else
		{
			setForeground(group.owner.getForeground());
		}
		super.paintComponent(g);
		if(group.compOption.isFocusOwner() && group.compOption.isFocusPainted())
		{
			g.setColor(Color.black);
			// The rectangle spans the preferred width rather than the pane width, so it fits
			// around the text.
			BasicGraphicsUtils.drawDashedRect(g,
					0,
					0,
					(int)getPreferredSize().getWidth(),
					getHeight());
		}
	}

	protected void processMouseEvent(MouseEvent e)
	{
		// Converting coordinates into the owner's space lets the owner handle the event as its
		// own; the pane itself never processes mouse input.
		group.owner.dispatchEvent(SwingUtilities.convertMouseEvent(this,e,group.owner));
	}

	protected void processMouseMotionEvent(MouseEvent e)
	{
		group.owner.dispatchEvent(SwingUtilities.convertMouseEvent(this,e,group.owner));
	}
}

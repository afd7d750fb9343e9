/*
 * A panel behind one option that, in Vista mode, paints a selection banner when the option is
 * selected or hovered. It relays its mouse input to both the option's button and its parent. Its
 * height is the group's fixed height unless the field sizes options automatically. Painting the
 * banner also pushes the group's Vista selection state into the field.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.SystemColor;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.border.Border;

import fr.pcsoft.wdjava.ui.champs.ChampPanel;
import fr.pcsoft.wdjava.ui.dessin.paint.PaintFactory;
import fr.pcsoft.wdjava.ui.utils.ColorUtil;

class SelectionBannerPanel extends ChampPanel
{
	final OptionGroup group;

	SelectionBannerPanel(OptionGroup group)
	{
		this.group = group;
	}

	/* (non-Javadoc)
	 * @see java.awt.Component#processMouseEvent(java.awt.event.MouseEvent)
	 */
	@Override
	protected void processMouseEvent(MouseEvent e)
	{
		// The button gets a copy at (0,0) with the same id, time, modifiers, click count, popup
		// flag and button, so a press or hover anywhere on the banner reaches the option. The
		// parent then receives the event in its own coordinates.
		group.compOption.dispatchEvent(new MouseEvent(group.compOption,e.getID(),e.getWhen(),e.getModifiers(),0,0,e.getClickCount(),e.isPopupTrigger(),e.getButton()));
		Container parent = getParent();
		if(parent != null)
		{
			// Passing the event on to the parent keeps the container's own mouse handling working
			// over the banner.
			parent.dispatchEvent(SwingUtilities.convertMouseEvent(this,e,parent));	
		}
	}

	@Override
	protected void processMouseMotionEvent(MouseEvent e)
	{
		group.compOption.dispatchEvent(new MouseEvent(group.compOption,e.getID(),e.getWhen(),e.getModifiers(),0,0,e.getClickCount(),e.isPopupTrigger(),e.getButton()));
		Container parent = getParent();
		if(parent != null)
		{
			parent.dispatchEvent(SwingUtilities.convertMouseEvent(this,e,parent));	
		}
	}

	@Override
	public Dimension getMaximumSize()
	{
		Dimension d = super.getMaximumSize();
		// The maximum height is pinned to the preferred height, so stretching layouts widen the
		// banner but never make it taller.
		d.height = (int)getPreferredSize().getHeight();
		return d;
	}

	/*
	 * (non-Javadoc)
	 * @see javax.swing.JComponent#getPreferredSize()
	 */
	@Override
	public Dimension getPreferredSize()
	{
		Dimension size = super.getPreferredSize();
		// Automatic option height, or a fixedHeight of 0 or less, keeps the height computed by the
		// superclass.
		if(!group.champ.isHauteurOptionAuto() && group.fixedHeight > 0)
		{
			size.height = group.fixedHeight;
		}
		return size;
	}

	/*
	 * (non-Javadoc)
	 * @see javax.swing.JComponent#paintComponent(java.awt.Graphics)
	 */
	@Override
	public void paintComponent(Graphics g) 
	{
		super.paintComponent(g);
		if(group.champ.isModeVista() && (group.compOption.isSelected() || (group.compOption.getModel().isRollover() && group.champ.isDessinerBandeauSelectionVistaEnSurvol())))
		{
			// Painting has a side effect here: the field's internal state becomes the group's
			// etatSelectionVista.
			group.champ.setEtatInterne(group.etatSelectionVista);

			// The banner is inset 2 pixels on each side; a 100-pixel-wide panel gives x=2 and
			// width 96.
			int x = 2;
			int y = 0;
			int height = getHeight();
			int width = getWidth()-4;

			// Outside full-height mode, the height is the larger of the image height and the
			// label's bottom edge (or the text's preferred height). The image gets 2 extra pixels
			// when they still fit: a 16-pixel image in a 40-pixel panel with a label ending at 20
			// gives max(18, 20) = 20.
			if(!group.champ.isBandeauSelectionVistaSurHauteurTotale()) 
			{
				int imageHeight = 0;
				if(group.imageVista != null)
				{
					imageHeight = group.imageVista.getHeight();
					if(imageHeight + 2 <= height)
					{
						imageHeight += 2;
					}
				}
				if(group.libelleVista != null)
				{
					height = (int)Math.max(imageHeight, group.libelleVista.getY() + group.libelleVista.getPreferredSize().getHeight());
				}
				else
				{
					height = (int)Math.max(imageHeight, group.texteVista.getPreferredSize().getHeight());
				}
			}

			Color couleurFond = group.champ.getCouleurFondBandeauSelectionVista();
			if(group.champ.isBandeauSelectionVistaDegrade()) 
			{
				// Gradient mode falls back to the system control colour when none is set. It
				// shades from a blend of white and that colour down to the colour itself over the
				// banner height.
				if(couleurFond == null)
				{
					couleurFond = SystemColor.control;
				}
				((Graphics2D)g).setPaint((Paint)PaintFactory.getGradient(6,ColorUtil.blend(Color.WHITE.getRGB(), couleurFond.getRGB(), 90).getRGB(), couleurFond.getRGB(), height));
				g.fillRect(x, y, width, height);
			}
			else if(couleurFond != null)
			{
				// Without gradient mode, a fill is drawn only when a colour is set.
				g.setColor(couleurFond);
				g.fillRect(x, y, width, height);
			}
			Border cadre = group.champ.getCadreBandeauSelectionVista();
			if(cadre != null)
			{
				// The border is drawn over the same rectangle as the fill.
				cadre.paintBorder(this, g, x, y, width, height);
			}
		}
	}
}

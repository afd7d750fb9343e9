/*
 * Panel behind an option that paints a selection band in Vista mode. The band appears when the
 * option's button is selected, or when it is hovered if the group asks for hover banding, and uses
 * the group's colour, gradient and border settings. Mouse events on the panel are sent again to
 * the option button at position (0,0) and then to the parent, so the whole band acts as the
 * button. The height is fixed to the option's height when the group does not size options
 * automatically.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import fr.pcsoft.wdjava.ui.champs.ChampBasePanel;
import fr.pcsoft.wdjava.ui.dessin.degrade.GradientPaintFactory;
import fr.pcsoft.wdjava.ui.color.ColorUtils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.SystemColor;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.border.Border;

/**
 * Composant Swing correspondant au panneau qui dessine le bandeau de sélection dans le mode Vista des groupes d'options
 */
class VistaBandeauPanel extends ChampBasePanel
{
	/**
	 * Champ option associé au panneau
	 */
	final ChampOptionBase option;

	/**
	 * Constructeur
	 * 
	 * @param base la vue d'option
	 */
	VistaBandeauPanel(ChampOptionBase base)
	{
		option = base;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void processMouseEvent(MouseEvent mouseevent)
	{
		// The copy is placed at (0,0) in button coordinates, so the position on the band is lost,
		// while the id, button and click count are kept. Super is not called, so the panel's own
		// mouse listeners receive nothing.
		option.boutonOption.dispatchEvent(new MouseEvent(option.boutonOption, mouseevent.getID(),
				mouseevent.getWhen(), mouseevent.getModifiers(), 0, 0, mouseevent.getClickCount(),
				mouseevent.isPopupTrigger(), mouseevent.getButton()));
		java.awt.Container container = getParent();
		if(container != null)
		{
			container.dispatchEvent(SwingUtilities.convertMouseEvent(this, mouseevent,
					container));
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void processMouseMotionEvent(MouseEvent mouseevent)
	{
		option.boutonOption.dispatchEvent(new MouseEvent(option.boutonOption, mouseevent.getID(),
				mouseevent.getWhen(), mouseevent.getModifiers(), 0, 0, mouseevent.getClickCount(),
				mouseevent.isPopupTrigger(), mouseevent.getButton()));
		java.awt.Container container = getParent();
		if(container != null)
		{
			container.dispatchEvent(SwingUtilities.convertMouseEvent(this, mouseevent,
					container));
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Dimension getMaximumSize()
	{
		// The maximum height is capped at the preferred height, so layouts can stretch the panel's
		// width but not its height.
		Dimension dimension = super.getMaximumSize();
		dimension.height = (int) getPreferredSize().getHeight();
		return dimension;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Dimension getPreferredSize()
	{
		Dimension dimension = super.getPreferredSize();
		// Example: with auto height off and hauteurOption at 24, the preferred height becomes 24.
		// A value of 0 or less keeps the height from super.
		if(!option.groupe.isHauteurOptionAuto() && option.hauteurOption > 0)
			dimension.height = option.hauteurOption;
		return dimension;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		// && binds tighter than ||, so selection alone is enough, while rollover counts only when
		// hover banding is enabled.
		if(option.groupe.isModeVista()
				&& (option.boutonOption.isSelected() || option.boutonOption.getModel()
						.isRollover()
						&& option.groupe.isDessinerBandeauSelectionVistaEnSurvol()))
		{
			// The group's internal state is set to this option's value before the colour, gradient
			// and border are read from the group.
			option.groupe.setEtatInterne(option.etatInterne);
			// Dessin du bandeau de sélection Vista
			int ix = 2;
			int iy = 0;
			int ih = getHeight();
			int iw = getWidth();

			// The band shrinks to the larger of the check image height and the bottom of the
			// sub-label, or the label's preferred height. Example: an image 16 high in a panel 40
			// high gives 18, a label 15 high gives 15, so the band is 18 high.
			if(!option.groupe.isBandeauSelectionVistaSurHauteurTotale())
			{
				int largeurImg = 0;
				if(option.imageCoche != null)
				{
					largeurImg = option.imageCoche.getHeight();
					// The 2 pixels of padding are added only if the padded height still fits
					// within the panel.
					if(largeurImg + 2 <= ih)
						largeurImg += 2;
				}
				if(option.compSousLibelle != null)
				{
					ih = (int) Math
							.max(largeurImg, option.compSousLibelle.getY()
									+ option.compSousLibelle.getPreferredSize().getHeight());
				} else
				{
					ih = (int) Math.max(largeurImg, option.compLibelle.getPreferredSize().getHeight());
				}
			}

			iw -= 4;
			Color couleur = option.groupe
					.getCouleurFondBandeauSelectionVista();
			// The gradient runs over ih pixels, from a blend of white and the band colour (weight
			// 90) to the band colour. A null colour falls back to SystemColor.control here, but
			// without a gradient a null colour means no fill at all.
			if(option.groupe.isBandeauSelectionVistaDegrade())
			{
				if(couleur == null)
					couleur = SystemColor.control;
				Paint gp = (Paint) GradientPaintFactory
						.creerDegrade(6,
								ColorUtils.blend(
										Color.white.getRGB(),
										couleur.getRGB(), 90)
										.getRGB(), couleur.getRGB(), ih);
				((Graphics2D) g).setPaint(gp);
				g.fillRect(ix, iy, iw, ih);
			} else
			{
				if(couleur != null)
				{
					g.setColor(couleur);
					g.fillRect(ix, iy, iw, ih);
				}
			}
			Border bord = option.groupe
					.getCadreBandeauSelectionVista();
			if(bord != null)
			{
				// The border is drawn on the same rectangle as the fill, even when no fill was
				// painted.
				bord.paintBorder(this, g, ix, iy, iw, ih);
			}
		}
	}

	
}

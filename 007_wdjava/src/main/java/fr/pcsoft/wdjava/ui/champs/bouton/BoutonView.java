/*
 * Swing button view whose look and mouse handling follow the state held by its owning WDBouton.
 * The overrides for font, foreground, background and border each pick the pressed value when the
 * model is selected or armed, else the rollover value, and fall back to the normal value and then
 * to Swing's default. In one owner state, mouse presses are sent to the owner's code calls instead
 * of to Swing. Painting sets the icon-text gap before the normal paint runs.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

class BoutonView extends JButton
{
	/**
	 * Owner whose fields drive every override; it is assigned only after the JButton constructor
	 * returns, so any override called during that constructor sees null.
	 */
	final WDBouton button;

	BoutonView( WDBouton bouton )
	{
		button = bouton;
	}

	@Override
	protected void processMouseEvent( MouseEvent e )
	{
		// Swing handles the event unless etat is 1 and the event is a press or a single left
		// click; in that case single clicks are swallowed and presses go to the branch below.
		if( (button.etat != 1) || ((e.getID() != MouseEvent.MOUSE_PRESSED) && ((e.getID() != MouseEvent.MOUSE_CLICKED) || (e.getClickCount() != 1) || (e.getButton() != MouseEvent.BUTTON1))) )
		{
			super.processMouseEvent(e);
		}
		else
			if( e.getID() == MouseEvent.MOUSE_PRESSED )
			{
				// The press position is stored on the owner before the code call runs; left,
				// middle and right buttons map to codes 1102, 1103 and 1104, and other buttons do
				// nothing.
				button.xSouris = e.getX();
				button.ySouris = e.getY();
				switch( e.getButton() )
				{
					case MouseEvent.BUTTON1:
						button.appelPCode(1102);
						break;
					case MouseEvent.BUTTON2:
						button.appelPCode(1103);
						break;
					case MouseEvent.BUTTON3:
						button.appelPCode(1104);
						break;
				}
			}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void paintComponent( Graphics g )
	{
		if( getIcon() != null )
		{
			Insets margin = null;
			// With text beside the icon, the gap is set so margins, text, gap and icon fill the
			// whole width, pushing icon and text to opposite edges; e.g. width 100, margins 5 and
			// 5, text 40 and icon 16 give a gap of 34.
			if( ((getHorizontalTextPosition() == SwingConstants.RIGHT) || (getHorizontalTextPosition() == SwingConstants.LEFT)) )
			{
				// Without a painted border, the border insets serve as margins; with one, only the
				// left and right button margins count.
				if( !isBorderPainted() )
				{
					margin = getBorder().getBorderInsets(this);
				}
				else
				{
					margin = new Insets(0,getMargin().left,0,getMargin().right);
				}
				FontMetrics fm = g.getFontMetrics(this.getFont());
				double width = margin.left + fm.stringWidth(button.libelle.getString());
				width += margin.right + getIcon().getIconWidth();
				setIconTextGap((int)(getWidth() - width));
			}
			else
				if( ((getVerticalTextPosition() == SwingConstants.BOTTOM) || (getVerticalTextPosition() == SwingConstants.TOP)) )
				{
					FontMetrics fm = g.getFontMetrics(this.getFont());
					double height = getMargin().top + getMargin().bottom + fm.getStringBounds(button.libelle.getString(),g).getHeight();
					height += getIcon().getIconHeight();
					setIconTextGap((int)Math.floor((getHeight() - height) / 2.0) - 2);
				}
		}
		// The gap is set before super paints so this paint pass already uses it.
		super.paintComponent(g);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Font getFont()
	{
		if( (button == null) || (button.boutonSwing == null) )
		{
			return super.getFont();
		}
		Font fontNormale = button.policeNormale;
		// Selected or armed wins over rollover, so a pressed button under the mouse gets the
		// pressed font; a null state font falls back to policeNormale, then to Swing's font.
		if( button.boutonSwing.getModel().isSelected() || button.boutonSwing.getModel().isArmed() )
		{
			fontNormale = button.policeEnfoncee;
		}
		else
			if( button.boutonSwing.getModel().isRollover() )
			{
				fontNormale = button.policeSurvol;
			}
		if( fontNormale == null )
		{
			if( button.policeNormale != null )
			{
				fontNormale = button.policeNormale;
			}
			else
			{
				fontNormale = super.getFont();
			}
		}
		return fontNormale;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isOpaque()
	{
		Color couleurFond = getBackground();
		if( couleurFond != null )
		{
			// Opaque only with no background image and a background whose alpha is not 0, so a
			// transparent colour or an image lets the parent show through.
			return (button.imageFond == null) && (couleurFond.getAlpha() != 0);
		}
		else
		{
			return super.isOpaque();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Color getForeground()
	{
		if( (button == null) || (button.boutonSwing == null) )
		{
			return super.getForeground();
		}
		Color couleurNormale = button.couleurNormale;
		if( button.boutonSwing.getModel().isSelected() || button.boutonSwing.getModel().isArmed() )
		{
			couleurNormale = button.couleurEnfoncee;
		}
		else
			if( button.boutonSwing.getModel().isRollover() )
			{
				couleurNormale = button.couleurSurvol;
			}
		if( couleurNormale == null )
		{
			if( button.couleurNormale != null )
			{
				couleurNormale = button.couleurNormale;
			}
			else
			{
				couleurNormale = super.getForeground();
			}
		}
		return couleurNormale;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Color getBackground()
	{
		if( (button == null) || (button.boutonSwing == null) )
		{
			return super.getBackground();
		}
		Color couleurNormale = button.couleurFondNormale;
		if( button.boutonSwing.getModel().isSelected() || button.boutonSwing.getModel().isArmed() )
		{
			couleurNormale = button.couleurFondEnfoncee;
		}
		else
			if( button.boutonSwing.getModel().isRollover() )
			{
				couleurNormale = button.couleurFondSurvol;
			}
		if( couleurNormale == null )
		{
			if( button.couleurFondNormale != null )
			{
				couleurNormale = button.couleurFondNormale;
			}
			else
			{
				couleurNormale = super.getBackground();
			}
		}
		return couleurNormale;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Border getBorder()
	{
		if( (button == null) || (button.boutonSwing == null) )
		{
			return super.getBorder();
		}
		// When border painting is off, the per-state borders are ignored.
		if( !isBorderPainted() )
		{
			return super.getBorder();
		}
		Border borderNormale = button.bordureNormale;
		if( button.boutonSwing.getModel().isSelected() || button.boutonSwing.getModel().isArmed() )
		{
			borderNormale = button.bordureEnfoncee;
		}
		else
			if( button.boutonSwing.getModel().isRollover() )
			{
				borderNormale = button.bordureSurvol;
			}
		if( borderNormale == null )
		{
			if( button.bordureNormale != null )
			{
				borderNormale = button.bordureNormale;
			}
			else
			{
				borderNormale = super.getBorder();
			}
		}
		return borderNormale;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isFocusPainted()
	{
		// No focus ring is painted while the owner reports a parent repaint in progress, nor when
		// a background image is set.
		if( (button != null) && (button.isRepaintParentEnCours() == true))
		{
			return false;
		}
		return (button.imageFond == null) && super.isFocusPainted();
	}

}

/*
 * Swing button that drives a WDBouton: it reroutes mouse presses to the button's event codes, lays
 * out icon and text, and takes its font, colours and border from the WDBouton's state.
 * processMouseEvent keeps presses and single left clicks away from the normal Swing handling while
 * bouton.etat is 1. paintComponent recomputes the icon-text gap before every Swing paint. The four
 * look getters all follow one rule: pressed look when the model of bouton.button is selected or
 * armed, else rollover look, else rest look, and Swing's own value when the chosen one is null.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

/**
 * composant swing utilise par WDBouton
 * 
 */
class ButtonComponent extends JButton
{
	private final WDBouton bouton;

	/**
	 * Only stores the link; bouton stays null while the JButton super constructor runs, which is
	 * why every look getter below checks it.
	 */
	ButtonComponent(WDBouton id)
	{
		bouton = id;
	}

	/**
	 * When estActionSimple is true, clicking the button does not move keyboard focus onto it.
	 */
	public boolean isRequestFocusEnabled()
	{
		return !bouton.estActionSimple;
	}
	
	protected void processMouseEvent(MouseEvent mouseevent)
	{
		// Swing handles the event normally unless etat is 1 and the event is a press or a single
		// left click. In that case the event is consumed here and never reaches the mouse
		// listeners.
		if (bouton.etat != 1
				|| (mouseevent.getID() != MouseEvent.MOUSE_PRESSED && (mouseevent.getID() != MouseEvent.MOUSE_CLICKED
						|| mouseevent.getClickCount() != 1 || mouseevent.getButton() != MouseEvent.BUTTON1)))
			super.processMouseEvent(mouseevent);
		else
		{
			// A single left MOUSE_CLICKED reaches this point and is dropped without any action;
			// only presses record the position and fire a code.
			if (mouseevent.getID() == MouseEvent.MOUSE_PRESSED)
			{
				// The press position is stored on the button before the event code is sent, so the
				// handler can read sourisX and sourisY.
				bouton.sourisX = mouseevent.getX();
				bouton.sourisY = mouseevent.getY();
				switch (mouseevent.getButton())
				{
					case MouseEvent.BUTTON1:
						bouton.appelPCode(102);
						break;
					case MouseEvent.BUTTON2:
						bouton.appelPCode(103);
						break;
					case MouseEvent.BUTTON3:
						bouton.appelPCode(104);
						break;
				}
			}
		}
	}

	/**
	 * The gap is set before super.paintComponent so Swing lays out this paint with it. With text
	 * left or right, icon and text are pushed to opposite edges. Example: width 100, insets 4 and
	 * 4, text 40, icon 16 give a gap of 100-(4+40+4+16)=36.
	 */
	protected void paintComponent(Graphics g)
	{		
		if (getIcon()!=null)
		{
			if (getHorizontalTextPosition()==SwingConstants.RIGHT||getHorizontalTextPosition()==SwingConstants.LEFT)
			{
				Insets margin;
				// With no painted border, the border's insets are used as the side spaces;
				// otherwise only the left and right margins are used.
				if (isBorderPainted()==false)
				{
					margin = getBorder().getBorderInsets(ButtonComponent.this);
				}
				else
				{
					margin = new Insets(0,getMargin().left,0,getMargin().right);
				}
				FontMetrics fm = g.getFontMetrics(getFont());
	
				double textWidth = margin.left+fm.stringWidth(bouton.libelle.getString());
				int iconWidth = margin.right+getIcon().getIconWidth();
			
				int iconTextGap = (int) (getWidth()-(iconWidth+textWidth));
				setIconTextGap(iconTextGap);
			}
			else if (getVerticalTextPosition()==SwingConstants.TOP||getVerticalTextPosition()==SwingConstants.BOTTOM)
			{
				FontMetrics fm = g.getFontMetrics(getFont());
			
				double textWidth = getMargin().top+getMargin().bottom+
						fm.getStringBounds(bouton.libelle.getString(), g).getHeight();
				int iconWidth = getIcon().getIconHeight();
			
				// Vertical case: half the free height minus 2. Example: height 60, icon 16,
				// margins 2+2 and text height 14 give floor((60-34)/2)-2=11.
				int iconTextGap = (int) Math.floor((getHeight()-(iconWidth+textWidth)) /2)-2;
				setIconTextGap(iconTextGap);
			}
		}
		super.paintComponent(g);
	}
	
	public Font getFont()
	{
		if (bouton==null)
		{
			return super.getFont();
		}
		Font font = WDBouton.getPoliceRepos(bouton);
		if (bouton.button.getModel().isSelected() || bouton.button.getModel().isArmed()) 
		{
			font = WDBouton.getPoliceEnfonce(bouton);
		}
		else if (bouton.button.getModel().isRollover()) 
		{
			font = WDBouton.getPoliceSurvol(bouton);
		}
		if (font==null)
		{
			font = super.getFont();
		}
		return font;
	}
	
	public Color getForeground()
	{
		if (bouton==null)
		{
			return super.getForeground();
		}
		Color couleur = WDBouton.getCouleurRepos(bouton);
		if (bouton.button.getModel().isSelected() || bouton.button.getModel().isArmed()) 
		{
			couleur = WDBouton.getCouleurEnfonce(bouton);
		}
		else if (bouton.button.getModel().isRollover()) 
		{
			couleur = WDBouton.getCouleurSurvol(bouton);
		}
		if (couleur==null)
		{
			couleur = super.getForeground();
		}
		return couleur;
	}

	public Color getBackground()
	{
		if (bouton==null)
		{
			return super.getBackground();
		}
		Color couleur = WDBouton.getCouleurFondRepos(bouton);
		if (bouton.button.getModel().isSelected() || bouton.button.getModel().isArmed()) 
		{
			couleur = WDBouton.getCouleurFondEnfonce(bouton);
		}
		else if (bouton.button.getModel().isRollover()) 
		{
			couleur = WDBouton.getCouleurFondSurvol(bouton);
		}
		if (couleur==null)
		{
			couleur = super.getBackground();
		}
		return couleur;
	}

	/**
	 * The state-dependent border applies only while the border is painted; otherwise Swing's
	 * border is returned unchanged.
	 */
	public Border getBorder()
	{
		if (bouton==null)
		{
			return super.getBorder();
		}
		if (isBorderPainted()==true)
		{
			Border bordure = WDBouton.getCadreRepos(bouton);
			if (bouton.button.getModel().isSelected() || bouton.button.getModel().isArmed()) 
			{
				bordure = WDBouton.getCadreEnfonce(bouton);
			}
			else if (bouton.button.getModel().isRollover()) 
			{
				bordure = WDBouton.getCadreSurvol(bouton);
			}
			if (bordure==null)
			{
				bordure = super.getBorder();
			}
			return bordure;
		}
		else
		{
			return super.getBorder();
		}
	}
	
	
}

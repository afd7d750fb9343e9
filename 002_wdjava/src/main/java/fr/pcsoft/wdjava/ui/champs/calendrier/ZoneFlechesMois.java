/*
 * Draws the month navigation bar: a text label painted across the whole bar, with previous and
 * next arrows placed by BorderLayout. A left press on an arrow starts the calendar's timed month
 * change in that direction, and a left release stops it. When the calendar has focus and the
 * selection model's focus zone is 0, a dashed rectangle marks the label area between the arrows.
 */
package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.dessin.AffichageEllipse;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicGraphicsUtils;

class ZoneFlechesMois extends ChampBase implements MouseListener
{
	final WDCalendrier calendrier;
	/**
	 * Changed only through setLabel; reinitialiser sets it to null.
	 */
	private String label = "";
	private FlecheCalendrier precedent = null;
	private FlecheCalendrier suivant = null;

	public ZoneFlechesMois(final WDCalendrier prmCalendrier, final JComponent prmComposant)
	{
		super(prmComposant);
		calendrier = prmCalendrier;
		precedent = new FlecheMoisPrecedent(this, calendrier.getCompPrincipal(), 4, calendrier);
		suivant = new FlecheMoisSuivant(this, calendrier.getCompPrincipal(), 8, calendrier);
		// The bar listens on both arrows, so mousePressed tells them apart by getSource.
		precedent.addMouseListener(this);
		suivant.addMouseListener(this);
		setLayout(new BorderLayout());
		// Entries 0 and 1 of ZONES_BOUTONS act as the BorderLayout constraints for the previous
		// and next arrows.
		add(precedent, ZONES_BOUTONS[0]);
		add(suivant, ZONES_BOUTONS[1]);
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		// Empty insets of 2 top, 1 left, 2 bottom and 3 right keep the arrows off the edges.
		setBorder(BorderFactory.createEmptyBorder(2, 1, 2, 3));
	}

	public void reinitialiser()
	{
		super.reinitialiser();
		// After this, paintComponent must not run with focus in zone 0, because that path reads
		// the widths of both arrows.
		label = null;

		if (precedent != null)
		{
			precedent.reinitialiser();
			precedent = null;
		}
		if (suivant != null)
		{
			suivant.reinitialiser();
			suivant = null;
		}
	}

	public void setLabel(final String prmValeur)
	{
		label = prmValeur;
	}

	private int computeRowHeight()
	{
		// A ninth of the parent's height, but at least the font height plus 6; e.g. a 180-pixel
		// parent with a 14-pixel font gives max(20, 20) = 20.
		return Math.max(getParent().getHeight() / 9, getFontMetrics(getFont()).getHeight() + 6);
	}

	public Dimension getPreferredSize()
	{
		Dimension d = super.getPreferredSize();
		d.height = computeRowHeight();
		return d;
	}

	protected void paintComponent(final Graphics prmGraphics)
	{		
		// Without labelStyle, the Graphics keeps the font and colour it arrived with.
		if (calendrier.labelStyle != null)
		{
			prmGraphics.setFont((Font)calendrier.labelStyle.getValeur(4, true));
			final Color couleur = (Color)calendrier.labelStyle.getValeur(2, true);
			if (couleur != null)
				prmGraphics.setColor(couleur);
		}
		AffichageEllipse.dessinerTexte(prmGraphics, label, 0, 0, getWidth(), getHeight(), this);
		if (calendrier.hasFocus() && calendrier.selectionModel.getZoneFocus()==0)
		{
			prmGraphics.setColor(Color.black);
			// The rectangle starts 2 pixels right of the next arrow's width and removes both
			// widths plus 4; e.g. a 200-pixel bar with 20-pixel arrows gives x 22 and width 156.
			BasicGraphicsUtils.drawDashedRect(prmGraphics, suivant.getWidth()+2, 0, getWidth()-suivant.getWidth()-precedent.getWidth()-4, 
					                                                                                                            getHeight()-2);
		}
	}

	public void mousePressed(MouseEvent prmEvent)
	{
		if (SwingUtilities.isLeftMouseButton(prmEvent))
		{
			// The previous arrow passes true and the next arrow passes false to
			// changerMoisParTimer.
			if (prmEvent.getSource() == precedent)
				calendrier.changerMoisParTimer(true);
			else if (prmEvent.getSource() == suivant)
				calendrier.changerMoisParTimer(false);
		}
	}

	public void mouseReleased(MouseEvent prmEvent)
	{
		// A left release reported by either arrow stops the timer that mousePressed started.
		if (SwingUtilities.isLeftMouseButton(prmEvent))
			calendrier.stoppperTimerChangementMois();
	}

	public void mouseClicked(MouseEvent prmEvent)
	{
	}

	public void mouseEntered(MouseEvent prmEvent)
	{
	}

	public void mouseExited(MouseEvent prmEvent)
	{
	}

	private static char[] scrambleChars(final String prmValeur)
	{
		// Returns the characters of prmValeur, with the first one xored with 0x11 when the string
		// has fewer than two characters.
		final char[] caracteres = prmValeur.toCharArray();
		if (caracteres.length < 2)
			caracteres[0] ^= 0x11;
		return caracteres;
	}

	// Decodes an entry of the string table with a rotating xor key
	private static String unscrambleString(final char[] prmCaracteres)
	{
		// Each character is xored in place with one of five key values chosen by its index modulo
		// 5, so the caller's array is changed, and the result is interned.
		for (int i = 0; i < prmCaracteres.length; i++)
		{
			int cle;
			switch (i % 5)
			{
				case 0:
					cle = 57;
					break;
				case 1:
					cle = 113;
					break;
				case 2:
					cle = 3;
					break;
				case 3:
					cle = 127;
					break;
				default:
					cle = 17;
					break;
			}
			prmCaracteres[i] = (char)(prmCaracteres[i] ^ cle);
		}
		return new String(prmCaracteres).intern();
	}

	/**
	 * Filled once when the class loads, and read at indices 0 and 1 by the constructor to place
	 * the arrows.
	 */
	private final static String[] ZONES_BOUTONS = {unscrambleString(scrambleChars("")), unscrambleString(scrambleChars(""))  };

}

/*
 * Builds a horizontal strip that centres a clickable label between two glues and, in selection
 * mode 2, adds a navigation arrow and a period popup menu. A left click on the label or the arrow
 * opens that menu when it exists, and otherwise calls the calendar's onClicBtnAjourdhui. The
 * strip's preferred height follows its parent's height, and reinitialiser releases the children
 * and the menu.
 */
package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.ui.champs.ChampBase;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

class ZoneFlechesAnnee extends ChampBase implements MouseListener
{
	final WDCalendrier calendrier;
	private CelluleBaseCalendrier ajourdhImg;
	private FlecheCalendrier flecheImg;
	private MenuContextuelPeriode menuMois = null;

	public ZoneFlechesAnnee(final WDCalendrier prmCalendrier, final JComponent prmPrincipal, final String prmAujourdhui)
	{
		super(prmPrincipal);
		calendrier = prmCalendrier;
		
		// Starts disabled only when the calendar state is 4.
		setEnabled(calendrier._getEtat() != 4);
		
		ajourdhImg = new LibelleMois(this, calendrier.getCompPrincipal(), calendrier);
		ajourdhImg.setTexte(prmAujourdhui);
		ajourdhImg.addMouseListener(this);
		
		flecheImg = new FlecheNavigation(this, calendrier.getCompPrincipal(), 2, calendrier);
		// Under BoxLayout the arrow keeps a width of 10 pixels while its height may stretch.
		flecheImg.setMaximumSize(new Dimension(10, Integer.MAX_VALUE));
		flecheImg.setMinimumSize(new Dimension(10, 0));
		flecheImg.addMouseListener(this);
		
		setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));
		add(Box.createHorizontalGlue());
		add(ajourdhImg);
		// The arrow is created in every mode but added, with the menu, only in mode 2, so
		// elsewhere menuMois stays null and clicks go to onClicBtnAjourdhui.
		if (calendrier.selectionModel.getModeSelection() == 2)
		{
			add(Box.createHorizontalStrut(2));
			add(flecheImg);
			menuMois = new MenuContextuelPeriode(prmCalendrier);
		}
		add(Box.createHorizontalGlue());
	}

	public void reinitialiser()
	{
		super.reinitialiser();
		if (ajourdhImg != null)
		{
			ajourdhImg.reinitialiser();
			// Each field is nulled after release so that a repeated reinitialiser call skips it.
			ajourdhImg = null;
		}
		if (flecheImg != null)
		{
			flecheImg.reinitialiser();
			flecheImg = null;
		}

		if (menuMois != null)
		{
				menuMois.release();
				menuMois = null;
		}

	}

	public Cursor getCursor()
	{
		return calendrier.getCompPrincipal().getCursor();
	}

	private int computeRowHeight()
	{
		// A ninth of the parent's height, but never less than the font height plus 6; e.g. a
		// 270-pixel parent with a 16-pixel font gives max(30, 22) = 30.
		return Math.max(getParent().getHeight() / 9, getFontMetrics(getFont()).getHeight() + 6);
	}

	public Dimension getPreferredSize()
	{
		Dimension d = super.getPreferredSize();
		d.height = computeRowHeight();
		return d;
	}

	public void mouseClicked(MouseEvent prmEvent)
	{
		if (SwingUtilities.isLeftMouseButton(prmEvent))
		{
			if (menuMois != null)
				menuMois.show(ZoneFlechesAnnee.this, ajourdhImg.getX(), ajourdhImg.getY() + ajourdhImg.getHeight());
			else
				calendrier.onClicBtnAjourdhui();
		}
	}

	public void mousePressed(MouseEvent e)
	{
	}

	public void mouseEntered(MouseEvent e)
	{
	}

	public void mouseExited(MouseEvent e)
	{
	}

	public void mouseReleased(MouseEvent e)
	{
	}
}

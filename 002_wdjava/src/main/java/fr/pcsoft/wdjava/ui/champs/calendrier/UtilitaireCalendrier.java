/*
 * Paints the calendar's month grid and turns mouse presses and drags into day selection. Painting
 * draws one header row of seven weekday labels, then six rows of seven day cells, each sized as a
 * seventh of the component's width and height. Before resolving a day's style it writes
 * currentCell and currentRow into the shared calendar so the dynamic style objects pick the right
 * entry. Mouse events reach the listener methods only while the component is enabled and the
 * calendar state is 0.
 */
package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.core.encoding.DateTimeUtil;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.dessin.AffichageEllipse;
import fr.pcsoft.wdjava.ui.dessin.FabriqueStyle;
import fr.pcsoft.wdjava.ui.style.StyleEntry;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicGraphicsUtils;

class UtilitaireCalendrier extends ChampBase implements MouseListener, MouseMotionListener
{
	final WDCalendrier calendrier;

	public UtilitaireCalendrier(WDCalendrier prmCalendrier, JComponent prmComposant)
	{
		super(prmComposant);
		calendrier = prmCalendrier;
		addMouseListener(this);
		addMouseMotionListener(this);
	}

	int getCellWidth()
	{
		// Integer division leaves spare pixels at the right; e.g. width 300 gives 42-pixel cells
		// and 6 unpainted pixels.
		return getWidth() / 7;
	}

	int getCellHeight()
	{
		// Seven rows share the height: one for weekday names and six for weeks; e.g. height 210
		// gives 30 per row.
		return getHeight() / 7;
	}

	protected void paintComponent(final Graphics prmGraphics)
	{
		for (int i = 0; i < 7; i++)
		{
			// firstDayOffset picks the weekday shown in the first column; values above 7 wrap,
			// e.g. offset 3 with i 5 gives 8, which becomes 1, while 7 stays 7.
			int jourIdx = calendrier.firstDayOffset + i;
			if (jourIdx > 7)
				jourIdx %= 7;
			paintWeekdayHeader(prmGraphics, jourIdx, i);
		}

		// Moves the origin down one row so the week rows can use index 0 for the first week
		// beneath the header.
		prmGraphics.translate(0, getCellHeight());

		final ModeleDonneesCalendrier leModele = calendrier.getModeleDonnees();
		// Six rows by seven columns match the model grid whose last cell is [5][6].
		for (int i = 0; i < 6; i++)
			for (int j = 0; j < 7; j++)
			{
				final Cellule leJour = leModele.getCellule(i, j);
				paintDayCell((Graphics2D)prmGraphics, leJour, i, j);
			}
	}

	private void paintWeekdayHeader(final Graphics prmGraphics, final int prmJour, final int prmDecalageX)
	{
		final int dx = getCellWidth();
		final int dy = getCellHeight();
		final int x = prmDecalageX * dx;
		final int y = 0;

		// The value read with key 3 is used as the fill colour, key 1 as the border, key 4 as the
		// font and key 2 as the text colour; fill, font and text colour come from weekdayStyle but
		// the border from headerStyle, so both must be non-null.
		Color couleur = (Color)calendrier.weekdayStyle.getValeur(3, true);
		if (couleur != null)
		{
			prmGraphics.setColor(couleur);
			prmGraphics.fillRect(x, y, dx, dy);
		}

		final Border bordure = (Border)calendrier.headerStyle.getValeur(1, true);
		if (bordure != null)
			bordure.paintBorder(this, prmGraphics, x, y, dx, dy);

		prmGraphics.setFont((Font)calendrier.weekdayStyle.getValeur(4, true));
		couleur = (Color)calendrier.weekdayStyle.getValeur(2, true);
		if (couleur != null)
		{
			prmGraphics.setColor(couleur);
			String label = "";
			// The label shrinks with the cell, keeping 10 pixels of margin; e.g. with
			// fullNameMinWidth 60 a 70-pixel cell shows the full name, and below shortNameMinWidth
			// plus 10 only the upper-cased initial appears.
			if (dx >= (calendrier.fullNameMinWidth + 10))
				label = DateTimeUtil.getDayName(prmJour);
			else if (dx >= (calendrier.shortNameMinWidth + 10))
				label = DateTimeUtil.getShortDayName(prmJour);
			else
				label = DateTimeUtil.getDayInitial(prmJour).toUpperCase();
			AffichageEllipse.dessinerTexte(prmGraphics, label, x, y, dx, dy, this);
		}
	}

	private void paintDayCell(final Graphics2D prmGraphics, final Cellule prmCellule, final int prmIndexLigne,
																										final int prmIndexCol)
	{
		// A null cell draws nothing and leaves currentCell and currentRow as they were.
		if (prmCellule == null)
			return;

		// Set before getStyle so that dynamic entries reading calendrier.currentCell and
		// currentRow resolve for this day.
		calendrier.currentCell = prmCellule;
		calendrier.currentRow = prmIndexLigne;
		final int dx = getCellWidth();
		final int dy = getCellHeight();
		final int x = prmIndexCol * dx;
		final int y = prmIndexLigne * dy;

		// The background fill happens before the out-of-month test, so hidden days still show
		// their style's background.
		final StyleEntry leStyle = calendrier.getStyle(prmCellule, prmIndexLigne, true);
		Color couleur = (Color)leStyle.getValeur(3, true);
		if (couleur != null)
		{
			prmGraphics.setColor(couleur);
			prmGraphics.fillRect(x, y, dx, dy);
		}

		// Out-of-month days stop here when showOutsideMonth is false, which also skips resetting
		// currentCell at the end.
		if (prmCellule.isOutsideMonth() && !calendrier.showOutsideMonth)
			return;

		final ModeleDonneesCalendrier leModele = calendrier.getModeleDonnees();

		Border bordure = (Border)leStyle.getValeur(1, true);
		if (bordure != null)
		{
			// Cells sharing a style with their left or upper neighbour overlap its border
			int x0 = x;
			int y0 = y;
			int dx0 = dx;
			int dy0 = dy;
			Cellule uneCellule;
			Border unneBordure;
			StyleEntry unStyle;
			// Styles match only when they are the same object (==); e.g. a matching left border
			// with a 2-pixel inset at x 40 is painted from x 38 with width dx plus 2.
			if (prmIndexCol > 0)
			{
				// getStyle receives the neighbour's own cell and row, so the test reflects how
				// that neighbour is styled.
				uneCellule = leModele.getCellule(prmIndexLigne, prmIndexCol - 1);
				unStyle = calendrier.getStyle(uneCellule, prmIndexLigne, true);
				if (unStyle == leStyle)
				{
					unneBordure = (Border)unStyle.getValeur(1, true);
					if (unneBordure != null)
					{
						int gauche = unneBordure.getBorderInsets(this).left;
						x0 -= gauche;
						dx0 += gauche;
					}
				}
			}
			if (prmIndexLigne > 0)
			{
				// Same widening upward, using the top inset of the cell above and that cell's own
				// row index.
				uneCellule = leModele.getCellule(prmIndexLigne - 1, prmIndexCol);
				unStyle = calendrier.getStyle(uneCellule, prmIndexLigne - 1, true);
				if (unStyle == leStyle)
				{
					unneBordure = (Border)unStyle.getValeur(1, true);
					if (unneBordure != null)
					{
						int haut = unneBordure.getBorderInsets(this).top;
						y0 -= haut;
						dy0 += haut;
					}
				}
			}
			bordure.paintBorder(this, prmGraphics, x0, y0, dx0, dy0);
		}

		// The dashed focus rectangle is drawn only when the calendar has focus and the day is
		// selected, inside the current month, and the selection model's current day.
		if (calendrier.hasFocus() && calendrier.selectionModel.estSelectionnee(prmCellule) && !prmCellule.isOutsideMonth())
			if (prmCellule.estMemeJour(calendrier.selectionModel.getJourCourant()))
			{
				// Here couleur is still the fill colour; when the component is not opaque or there
				// is no fill, it comes from FabriqueStyle.getCouleurFond, falling back to black,
				// and brighter() then lightens it.
				if (!isOpaque() || couleur == null)
				{
					couleur = FabriqueStyle.getCouleurFond(this);
					if (couleur == null)
						couleur = Color.black;
				}

				prmGraphics.setColor(couleur.brighter());
				// One-pixel inset on each side; e.g. a 42 by 30 cell at (84, 60) gets a rectangle
				// at (85, 61) sized 40 by 28.
				BasicGraphicsUtils.drawDashedRect(prmGraphics, x + 1, y + 1, dx - 2, dy - 2);
			}

		prmGraphics.setFont((Font)leStyle.getValeur(4, true));
		couleur = (Color)leStyle.getValeur(2, true);
		if (couleur != null)
		{
			prmGraphics.setColor(couleur);
			AffichageEllipse.dessinerTexte(prmGraphics, String.valueOf(prmCellule.getJour()), x, y, dx, dy, this);
		}
		// Cleared so that styles resolved outside cell painting take the row-parity fallback of
		// the dynamic style classes.
		calendrier.currentCell = null;
	}

	private Cellule getDayAt(final Point prmPoint)
	{
		// The first row holds the weekday names
		final int ligne = (prmPoint.y / getCellHeight()) - 1;
		// Integer division maps the point; e.g. with 30-pixel rows, y 75 gives 75/30 - 1 = 1, the
		// second week, and a point in the header row gives -1.
		final int colonne = (prmPoint.x / getCellWidth());
		return calendrier.getModeleDonnees().getCellule(ligne, colonne);
	}
	
	private void selectDayAt(final MouseEvent prmEvent)
	{
		// Only the left button selects; the drag flag comes from the event id, and the Shift and
		// Ctrl states are passed to onSelectJour.
		if (SwingUtilities.isLeftMouseButton(prmEvent))
		{
			final Cellule uneCellule = getDayAt(prmEvent.getPoint());
			calendrier.onSelectJour(uneCellule, prmEvent.getID() == MouseEvent.MOUSE_DRAGGED, prmEvent.isShiftDown(),
															prmEvent.isControlDown());
		}
	}

	protected void processMouseEvent(MouseEvent prmEvent)
	{
		// While disabled or when the calendar state is not 0, events are not passed to super, so
		// the registered listener methods never receive them.
		if (isEnabled() && calendrier._getEtat() == 0)
		{
			// A left press on an unfocused calendar first moves keyboard focus to focusComponent,
			// before the listeners run and the day is selected.
			if (prmEvent.getID() == MouseEvent.MOUSE_PRESSED && SwingUtilities.isLeftMouseButton(prmEvent)
					&& !calendrier.hasFocus())
				calendrier.focusComponent.requestFocusInWindow();
			super.processMouseEvent(prmEvent);
		}
	}

	protected void processMouseMotionEvent(MouseEvent prmEvent)
	{
		if (isEnabled() && calendrier._getEtat() == 0)
			super.processMouseMotionEvent(prmEvent);
	}

	public void mousePressed(MouseEvent prmEvent)
	{
		selectDayAt(prmEvent);
	}

	public void mouseClicked(MouseEvent e)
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

	public void mouseDragged(MouseEvent prmEvent)
	{
		// Dragging updates the selection only in selection mode 2; other modes react to the press
		// alone.
		if (calendrier.selectionModel.getModeSelection() == 2)
			selectDayAt(prmEvent);
	}

	public void mouseMoved(MouseEvent e)
	{
	}

}

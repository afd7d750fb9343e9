/*
 * Paints the month grid as seven equal columns and seven equal rows: a header row of weekday
 * names, then six weeks of day cells read from the calendar's CalendarModel. Left-button presses,
 * and drags in selection mode 2, become day selections. Each cell is styled by setting the
 * calendar's currentDay and currentRow and then calling getStyle, so painting depends on that
 * shared state. Cells that share one style object merge their borders with the left and upper
 * neighbours, and the focused selected day gets a dashed rectangle.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.core.datetime.CalendarDay;
import fr.pcsoft.wdjava.core.datetime.DateTimeUtils;
import fr.pcsoft.wdjava.ui.champs.EventForwardingComponent;
import fr.pcsoft.wdjava.ui.input.ImageTransforms;
import fr.pcsoft.wdjava.ui.input.SwingUtils;
import fr.pcsoft.wdjava.ui.property.Attributes2;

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

class DayGridPanel extends EventForwardingComponent
	implements MouseListener, MouseMotionListener
{
	final WDCalendrier calendar;

	public DayGridPanel(final WDCalendrier calendar,final JComponent emetteur)
	{
		super(emetteur);
		this.calendar=calendar;

		addMouseListener(this);
		addMouseMotionListener(this);
	}
	/**
	 * Integer division: on a 300-pixel-wide panel each column is 42 pixels, and the 6 leftover
	 * pixels are not covered by any cell.
	 */
	int getCellWidth()
	{
		return getWidth()/7;
	}
	/**
	 * Height is divided by seven: one weekday-name row plus six week rows.
	 */
	int getCellHeight()
	{
		return getHeight()/7;
	}

	@Override
	protected void paintComponent(final Graphics g)
	{
		//dessin des noms de jour
		for(int i=0;i<7;i++)
		{
			// Wraps the day index back into 1..7: with firstDayOfWeek 3, i=5 gives 8, which
			// becomes 1.
			int index=calendar.firstDayOfWeek+i;
			if(index>7)
				index%=7;
			drawWeekdayLabel(g,index,i);
		}

		//on décale les origines du dessin des lignes
		g.translate(0,getCellHeight());

		final CalendarModel modeleDonnees=calendar.getModeleDonnees();
		//6 lignes/semaines
		for(int i=0;i<6;i++)
		{
			//7 jours/semaine
			for(int j=0;j<7;j++)
			{
				// Row i, column j of the model; drawDayCell returns at once for a null cell.
				CalendarDay jour=modeleDonnees.getCell(i,j);
				drawDayCell((Graphics2D) g,jour,i,j);
			}
		}
	}
	private void drawWeekdayLabel(final Graphics g,final int jour,final int x)
	{
		int l=getCellWidth();
		int h=getCellHeight();
		// Attribute 3 is read as the header background; when it is null, the header cell is left
		// unfilled.
		final Color bg=(Color)calendar.dayNameStyle.getValue(3,true);
		final int px=x*l;
		if(bg!=null)
		{
			g.setColor(bg);
			g.fillRect(px,0,l,h);
		}
		final Border bord=(Border)calendar.baseStyle.getValue(1,true);
		if(bord!=null)
		{
			bord.paintBorder(this,g,px,0,l,h);
		}
		g.setFont((Font)calendar.dayNameStyle.getValue(4,true));

		final Color col=(Color)calendar.dayNameStyle.getValue(2,true);
		// The name is drawn only when the style supplies a text colour.
		if(col!=null)
		{
			g.setColor(col);
			String jourSem="";
			// Picks the longest form that fits with 10 pixels to spare: with l=50,
			// longDayNameWidth=60 and shortDayNameWidth=30, 50 is below 70 but at least 40, so the
			// short name is drawn.
			if(l>=calendar.longDayNameWidth+10)
				jourSem=DateTimeUtils.getDayName(jour);
			else if(l>=calendar.shortDayNameWidth+10)

				jourSem=DateTimeUtils.getDayShortName(jour);
			else
				jourSem=DateTimeUtils.getDayInitial(jour).toUpperCase();

			ImageTransforms.drawText(g,jourSem,px,0,l,h,this);
		}
	}

	private void drawDayCell(final Graphics2D g,final CalendarDay jour,final int y,final int x)
	{
		if(jour==null)
			return;

		// The style resolvers in this package choose a style from currentDay and currentRow, so
		// both fields are set before getStyle is called.
		calendar.currentDay=jour;
		calendar.currentRow=y;
		int l=getCellWidth();
		int h=getCellHeight();
		final int px=x*l;
		final int py=y*h;

		final Attributes2 styleCell=calendar.getStyle(jour,y);

		// The background is filled before the other-month test, so hidden days of other months
		// still show their cell colour.
		Color backCol=(Color)styleCell.getValue(3,true);
		if(backCol!=null)
		{
			g.setColor(backCol);
			g.fillRect(px,py,l,h);
		}

		//jour d'un autre mois : seul le fond est dessiné
		if(jour.getMonth()!=calendar.displayedDate.getMonth()&&!calendar.showOtherMonthDays)
			return;

		final CalendarModel m=calendar.getModeleDonnees();
		final Border bord=(Border)styleCell.getValue(1,true);
		if(bord!=null)
		{
			// Starts from the cell's own rectangle; the neighbour checks below may stretch it left
			// and up.
			int bx=px;
			int by=py;
			int bl=l;
			int bh=h;

			//case précédente, on ajuste au début
			if(x>0)
			{
				final CalendarDay jourPrev=m.getCell(y,x-1);
				final Attributes2 bdPrev=calendar.getStyle(jourPrev,y);
				// Identity comparison: only a neighbour that resolved to the very same Attributes2
				// object counts. The rectangle is then stretched by that border's left inset, e.g.
				// px=40, l=40 and inset 1 give bx=39, bl=41, so the two borders overlap instead of
				// doubling.
				if(bdPrev==styleCell)
				{
					final Border bord2=(Border)bdPrev.getValue(1,true);
					if(bord2!=null)
					{
						int dec=bord2.getBorderInsets(this).left;
						bx-=dec;
						bl+=dec;
					}
				}
			}

			//case supérieure, on ajuste en haut
			if(y>0)
			{
				final CalendarDay jourSup=m.getCell(y-1,x);
				// The upper neighbour is styled with row y-1 so that its row parity matches that
				// cell.
				final Attributes2 bdSup=calendar.getStyle(jourSup,y-1);
				if(bdSup==styleCell)
				{
					final Border bord2=(Border)bdSup.getValue(1,true);
					if(bord2!=null)
					{
						int dec=bord2.getBorderInsets(this).top;
						by-=dec;
						bh+=dec;
					}
				}
			}
			bord.paintBorder(this,g,bx,by,bl,bh);
		}
		//dessin du focus sur la date selectionnée
		if(calendar.hasFocus()&&calendar.selection.isSelected(jour)&&jour.getMonth()==calendar.displayedDate.getMonth()
				&&jour.isSameDay(calendar.selection.getFocusedDay()))
		{
			// The dash colour is a brighter shade of the cell background. When the panel is not
			// opaque or the cell has no background, the nearest opaque background found by
			// SwingUtils is used, or black if there is none.
			Color c=backCol;
			if(!isOpaque()||c==null)
			{
				c=SwingUtils.findOpaqueBackground(this);
				if(c==null)
					c=Color.black;
			}

			g.setColor(c.brighter());
			BasicGraphicsUtils.drawDashedRect(g,px+1,py+1,l-2,h-2);
		}

		g.setFont((Font)styleCell.getValue(4,true));
		final Color col=(Color)styleCell.getValue(2,true);
		if(col!=null)
		{
			g.setColor(col);
			final String jrMois=String.valueOf(jour.getDayOfMonth());
			ImageTransforms.drawText(g,jrMois,px,py,l,h,this);
		}
		// Clears the shared day, so later style lookups fall back to the row styles.
		calendar.currentDay=null;
	}

	CalendarDay getDayAt(final Point pos)
	{
		// Subtracts one row for the weekday header: with cells 30 pixels high, y=95 gives 95/30-1
		// = week row 2.
		final int y=(pos.y/getCellHeight())-1;
		final int x=pos.x/getCellWidth();

		return calendar.getModeleDonnees().getCell(y,x);
	}

	private void selectDayAt(final MouseEvent ev)
	{
		if(SwingUtilities.isLeftMouseButton(ev))
		{
			final CalendarDay j=getDayAt(ev.getPoint());
			// The second argument is true only for drag events; the Shift and Ctrl states are
			// passed on as they are.
			calendar.onSelectJour(j,ev.getID()==MouseEvent.MOUSE_DRAGGED,ev.isShiftDown(),
					ev.isControlDown());
		}
	}

	@Override
	protected void processMouseEvent(MouseEvent ev)
	{
		// Mouse events reach the listeners only while the panel is enabled and the calendar's
		// state is 0; otherwise they are dropped.
		if(isEnabled()&&calendar._getEtat()==0)
		{
			// A left press on an unfocused calendar first asks for focus on its focusComponent,
			// then the event is dispatched and selects a day.
			if(ev.getID()==MouseEvent.MOUSE_PRESSED&&SwingUtilities.isLeftMouseButton(ev)
					&&!calendar.hasFocus())
				calendar.focusComponent.requestFocusInWindow();
			super.processMouseEvent(ev);
		}

	}

	@Override
	protected void processMouseMotionEvent(MouseEvent ev)
	{
		if(isEnabled()&&calendar._getEtat()==0)
			super.processMouseMotionEvent(ev);

	}

	@Override
	public void mousePressed(MouseEvent e)
	{
		selectDayAt(e);
	}

	@Override
	public void mouseClicked(MouseEvent e) {}

	@Override
	public void mouseEntered(MouseEvent e) {}

	@Override
	public void mouseExited(MouseEvent e) {}

	@Override
	public void mouseReleased(MouseEvent e) {}

	@Override
	public void mouseDragged(MouseEvent e)
	{
		// Dragging selects days only in selection mode 2; in other modes only the press selects.
		if(calendar.selection.getSelectionMode()==2)
			selectDayAt(e);
	}

	@Override
	public void mouseMoved(MouseEvent e) {}
}

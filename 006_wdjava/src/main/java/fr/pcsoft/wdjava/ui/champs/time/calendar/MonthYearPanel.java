/*
 * Centred month-and-year title. In selection mode 2 it also carries a narrow dropdown arrow and a
 * CalendarContextMenu. A left click on the title or the arrow opens that menu just below the
 * title; when no menu was built, the click calls the calendar's onClicBtnAjourdhui instead. The
 * panel is disabled when the calendar's state is 4, and its cursor follows the calendar's main
 * component.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.ui.champs.EventForwardingComponent;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

class MonthYearPanel extends EventForwardingComponent
	implements MouseListener
{
	private CellComponent titleField;

	private ArrowCell dropdownButton;

	private CalendarContextMenu calendarPopup=null;

	final WDCalendrier calendar;

	public MonthYearPanel(final WDCalendrier calendar,final JComponent compNavigation,
			final String title)
	{
		super(compNavigation);
		this.calendar=calendar;

		// The enabled flag is set here once, from the calendar's state at construction.
		final boolean enableChangeMois=calendar._getEtat()!=4;
		setEnabled(enableChangeMois);

		titleField=new TextCell(this,calendar.getCompPrincipal(),calendar);
		titleField.setText(title);
		titleField.addMouseListener(this);

		//ajout du bouton dropdown
		dropdownButton=new SpacerArrow(this,calendar.getCompPrincipal(),2,calendar);
		// Pins the arrow to 10 pixels wide while letting it stretch vertically.
		dropdownButton.setMaximumSize(new Dimension(10,Integer.MAX_VALUE));
		dropdownButton.setMinimumSize(new Dimension(10,0));
		dropdownButton.addMouseListener(this);

		final BoxLayout bl=new BoxLayout(this,BoxLayout.LINE_AXIS);
		setLayout(bl);

		//On centre le titre horizontalement
		add(Box.createHorizontalGlue());
		add(titleField);
		// The arrow and the menu exist only in selection mode 2; otherwise calendarPopup stays
		// null and clicks take the other branch in mouseClicked.
		if(calendar.selection.getSelectionMode()==2)
		{
			add(Box.createHorizontalStrut(2));
			add(dropdownButton);
			calendarPopup=new CalendarContextMenu(calendar);
		}
		add(Box.createHorizontalGlue());
	}

	@Override
	public void detach()
	{
		super.detach();
		if(titleField!=null)
		{
			titleField.detach();
			titleField=null;
		}
		if(dropdownButton!=null)
		{
			dropdownButton.detach();
			dropdownButton=null;
		}

		if(calendarPopup!=null)
		{
			calendarPopup.release();
			calendarPopup=null;
		}
	}

	@Override
	public Cursor getCursor()
	{
		return calendar.getCompPrincipal().getCursor();
	}

	private int computeHeight()
	{
		// Same height rule as the navigation bar: a ninth of the parent's height, and at least the
		// font height plus 6.
		return Math.max(getParent().getHeight()/9,getFontMetrics(getFont()).getHeight()+6);
	}

	@Override
	public Dimension getPreferredSize()
	{
		final Dimension d=super.getPreferredSize();
		d.height=computeHeight();
		return d;
	}

	@Override
	public void mouseClicked(final MouseEvent e)
	{
		if(SwingUtilities.isLeftMouseButton(e))
		{
			if(calendarPopup!=null)
			{
				// The menu is placed at the title's left edge, directly under it, in this panel's
				// coordinates.
				calendarPopup.show(this,titleField.getX(),titleField.getY()+titleField.getHeight());
			}
			else
			{
				calendar.onClicBtnAjourdhui();
			}
		}
	}

	@Override
	public void mousePressed(final MouseEvent e) {}

	@Override
	public void mouseReleased(final MouseEvent e) {}

	@Override
	public void mouseEntered(final MouseEvent e) {}

	@Override
	public void mouseExited(final MouseEvent e) {}
}

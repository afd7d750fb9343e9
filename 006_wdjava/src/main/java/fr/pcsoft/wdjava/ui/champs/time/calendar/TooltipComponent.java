/*
 * Calendar panel that repaints the whole field on every focus change and serves per-day tooltips
 * from the calendar's dayTooltips map.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.core.datetime.CalendarDay;
import fr.pcsoft.wdjava.ui.champs.FieldPanel;

import java.awt.Point;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

class TooltipComponent extends FieldPanel
{
	final WDCalendrier calendar;

	TooltipComponent(final WDCalendrier calendar)
	{
		super();
		this.calendar=calendar;
	}

	@Override
	protected void processFocusEvent(FocusEvent e)
	{
		super.processFocusEvent(e);
		calendar.repeindreChamp();
	}

	@Override
	public String getToolTipText(MouseEvent ev)
	{
		final Point p=ev.getPoint();
		// The day lookup runs only when a tooltip map exists and the deepest component under the
		// mouse is the day grid. The point is converted to grid coordinates because getDayAt works
		// in those.
		if(calendar.dayTooltips!=null&&SwingUtilities.getDeepestComponentAt(this,p.x,p.y)==calendar.dayGrid)
		{
			final Point p2=SwingUtilities.convertPoint(this,p,calendar.dayGrid);
			final CalendarDay jour=calendar.dayGrid.getDayAt(p2);
			if(jour!=null)
			{
				final String tip=(String)calendar.dayTooltips.get(jour);
				if(tip!=null)
					return tip;
			}
		}
		// Other areas, days without an entry and points that map to no day fall back to the
		// panel's own tooltip.
		return super.getToolTipText(ev);
	}
}

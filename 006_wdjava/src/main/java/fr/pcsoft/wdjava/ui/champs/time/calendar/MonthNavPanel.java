/*
 * Header bar that shows the month title between a previous-month arrow cell and a next-month arrow
 * cell. A left press on an arrow starts the calendar's timed month change, backwards for the
 * previous arrow, and a left release stops it. The title is drawn in the font and colour of
 * monthTitleStyle. When the calendar has focus and its focus zone is 0, a dashed rectangle is
 * drawn between the arrows.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.ui.champs.EventForwardingComponent;
import fr.pcsoft.wdjava.ui.input.ImageTransforms;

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

class MonthNavPanel extends EventForwardingComponent
	implements MouseListener
{
	private String text="";

	private ArrowCell previousButton=null;
	private ArrowCell nextButton=null;

	final WDCalendrier calendar;
	private final static String[] layoutConstraints={decode(toChars("")),decode(toChars(""))};

	public MonthNavPanel(final WDCalendrier calendar,final JComponent compNavigation)
	{
		super(compNavigation);
		this.calendar=calendar;

		previousButton=new PreviousMonthArrow(this,calendar.getCompPrincipal(),4,calendar);
		nextButton=new NextMonthArrow(this,calendar.getCompPrincipal(),8,calendar);
		// Only the two arrows get this panel as a mouse listener, so mousePressed and
		// mouseReleased see events from them alone.
		previousButton.addMouseListener(this);
		nextButton.addMouseListener(this);
		final BorderLayout bl=new BorderLayout();
		setLayout(bl);
		add(previousButton,layoutConstraints[0]);
		add(nextButton,layoutConstraints[1]);
		setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		//On ajoute des marges autour
		setBorder(BorderFactory.createEmptyBorder(2,1,2,3));
	}

	@Override
	public void detach()
	{
		// Releases both arrow cells and drops the references; the null checks make a second detach
		// harmless.
		super.detach();
		text=null;

		if(previousButton!=null)
		{
			previousButton.detach();
			previousButton=null;
		}
		if(nextButton!=null)
		{
			nextButton.detach();
			nextButton=null;
		}
	}

	public void setText(final String s)
	{
		text=s;
	}

	private int computeHeight()
	{
		// Height is a ninth of the parent's height, but never less than one line of the current
		// font plus 6 pixels: a parent of 180 and a font height of 15 give max(20, 21) = 21.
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
	protected void paintComponent(final Graphics g)
	{
		// Without a title style, the text is drawn with the current font and colour of the
		// Graphics object.
		if(calendar.monthTitleStyle!=null)
		{
			g.setFont((Font)calendar.monthTitleStyle.getValue(4,true));
			final Color col=(Color)calendar.monthTitleStyle.getValue(2,true);
			if(col!=null)
				g.setColor(col);
		}
		ImageTransforms.drawText(g,text,0,0,getWidth(),getHeight(),this);

		if(calendar.hasFocus()&&calendar.selection.getFocusZone()==0)
		{
			g.setColor(Color.black);
			// The rectangle starts 2 pixels past the next arrow's width and spans the width that
			// remains once both arrow widths and 4 pixels are taken off.
			BasicGraphicsUtils.drawDashedRect(g,nextButton.getWidth()+2,0,getWidth()
					-nextButton.getWidth()-previousButton.getWidth()-4,getHeight()-2);
		}
	}

	@Override
	public void mousePressed(final MouseEvent e)
	{
		if(SwingUtilities.isLeftMouseButton(e))
		{
			if(e.getSource()==previousButton)
			{
				// true asks for the previous month, false for the next one.
				calendar.changerMoisParTimer(true);
			}
			else if(e.getSource()==nextButton)
			{
				calendar.changerMoisParTimer(false);
			}
		}
	}

	@Override
	public void mouseClicked(final MouseEvent e) {}

	@Override
	public void mouseReleased(final MouseEvent e)
	{
		if(SwingUtilities.isLeftMouseButton(e))
		{
			// Any left release stops the month timer, whichever arrow started it.
			calendar.stoppperTimerChangementMois();
		}
	}

	@Override
	public void mouseEntered(final MouseEvent e) {}

	@Override
	public void mouseExited(final MouseEvent e) {}

	private static char[] toChars(final String s)
	{
		final char[] cs=s.toCharArray();
		if(cs.length<2)
			cs[0]^=0x34;
		return cs;
	}

	private static String decode(final char[] cs)
	{
		// Each char is XORed with a key that repeats every five positions, and the result is
		// interned.
		for(int i=0;i<cs.length;i++)
		{
			int key;
			switch(i%5)
			{
				case 0:
					key=41;
					break;
				case 1:
					key=47;
					break;
				case 2:
					key=117;
					break;
				case 3:
					key=16;
					break;
				default:
					key=52;
					break;
			}
			cs[i]=(char)(cs[i]^key);
		}
		return new String(cs).intern();
	}
}

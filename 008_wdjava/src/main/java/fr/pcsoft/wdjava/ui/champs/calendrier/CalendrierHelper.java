/*
 * Paints and handles the calendar's day grid: seven equal columns and seven equal rows, where row
 * 0 holds the weekday headers and rows 1 to 6 hold the CalendarCell values from the model. For
 * each day the panel sets dateActuelle and rangActuel on the calendar, asks getStyle for its
 * StyleChain and paints the background, a border that merges with neighbours sharing the same
 * style, a dashed focus box and the day number. Mouse presses, and drags in selection mode 2, are
 * mapped back to a cell and passed to onSelectJour. Mouse events are dropped entirely while the
 * panel is disabled or the calendar state is not 0.
 */
package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.core.charset.DateUtils;
import fr.pcsoft.wdjava.ui.champs.PanneauChamp;
import fr.pcsoft.wdjava.ui.state.StyleChain;
import fr.pcsoft.wdjava.ui.utils.ColorUtil;
import fr.pcsoft.wdjava.ui.utils.ImageUtil;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicGraphicsUtils;

class CalendrierHelper
    extends PanneauChamp
    implements MouseListener, MouseMotionListener
{
    final WDCalendrier calendrier;

    public CalendrierHelper(WDCalendrier cal, JComponent p)
    {
        super(p);
        calendrier = cal;
        addMouseListener(this);
        addMouseMotionListener(this);
    }


    /**
     * Integer division, so leftover pixels stay unpainted on the right: a 150 px width gives 21 px
     * cells and 3 px spare.
     */
    int cellWidth()
    {
        return getWidth() / 7;
    }

    int cellHeight()
    {
        return getHeight() / 7;
    }


    @Override
    protected void paintComponent(Graphics g)
    {
        // Column 0 shows numeroPremierJour and later columns wrap past 7: starting at 3, column 5
        // gives 8, which becomes 1.
        for (int col = 0; col < 7; col++)
        {
            int day = calendrier.numeroPremierJour + col;
            if (day > 7)
                day %= 7;

            paintWeekdayHeader(g, day, col);
        }

        // Moves the origin down one row so the day cells can use row * ch from 0; getDayAt undoes
        // this offset by subtracting 1 from the row.
        g.translate(0, cellHeight());

        CalendarModel model = calendrier.getModeleDonnees();
        for (int row = 0; row < 6; row++)
        {
            for (int col = 0; col < 7; col++)
            {
                CalendarCell cell = model.getCell(row, col);
                paintDayCell((Graphics2D) g, cell, row, col);
            }
        }
    }

    private void paintWeekdayHeader(Graphics g, int day, int col)
    {
        int cw = cellWidth();
        int ch = cellHeight();
        int x = col * cw;
        int y = 0;

        // Style values: 1 = border, 2 = text colour, 3 = background colour, 4 = font
        Color bg = (Color) calendrier.zoneGabaritsJours.getValue(3, true);
        if (bg != null)
        {
            g.setColor(bg);
            g.fillRect(x, y, cw, ch);
        }

        Border border = (Border) calendrier.zoneCadreJours.getValue(1, true);
        if (border != null)
        {
            border.paintBorder(this, g, x, y, cw, ch);
        }

        // The font is set before the colour check, while the text is drawn only when a text colour
        // is defined.
        g.setFont((Font) calendrier.zoneGabaritsJours.getValue(4, true));
        Color fg = (Color) calendrier.zoneGabaritsJours.getValue(2, true);
        if (fg != null)
        {
            g.setColor(fg);
            String text = "";

            // Chooses the longest name that fits with 10 px to spare: with a 60 px long label, a
            // 65 px column gets the full name; otherwise a short name if its width plus 10 fits,
            // otherwise the upper-case initial.
            if (cw >= calendrier.largeurLibelleLongSemaine + 10)
                text = DateUtils.dayName(day);
            else if (cw >= calendrier.largeurLibelleCourtSemaine + 10)
                text = DateUtils.shortDayName(day);
            else
                text = DateUtils.initialDayName(day).toUpperCase();

            ImageUtil.drawText(g, text, x, y, cw, ch, this);
        }
    }

    private void paintDayCell( Graphics2D g, CalendarCell date, int row, int col )
    {
        if (date == null)
            return;

        // The style selectors in this package pick their parent style from fields named
        // dateActuelle and rangActuel, so these are set before getStyle is called.
        calendrier.dateActuelle = date;
        calendrier.rangActuel   = row;

        int cw = cellWidth();
        int ch = cellHeight();
        int x  = col * cw;
        int y  = row * ch;

        StyleChain styles = calendrier.getStyle(date, row, true);

        Color bg = (Color) styles.getValue(3, true);
        if (bg != null)
        {
            g.setColor(bg);
            g.fillRect(x, y, cw, ch);
        }

        // Days of other months still get their background when hidden, but no border, focus box or
        // number.
        if (date.isOtherMonth() && !calendrier.afficherJoursAutreMois)
        {
            return;
        }

        CalendarModel model = calendrier.getModeleDonnees();
        Border border = (Border) styles.getValue(1, true);
        if (border != null)
        {
            int bX = x;
            int bY = y;
            int bW = cw;
            int bH = ch;

            // Neighbouring cells sharing the same style overlap their borders
            if (col > 0)
            {
                CalendarCell gDate  = model.getCell(row, col - 1);
                StyleChain   gStyle = calendrier.getStyle(gDate, row, true);
                // Identity check: the borders merge only when the neighbour resolves to the very
                // same StyleChain instance. With a left inset of 1, the box starts at x - 1 and is
                // cw + 1 wide.
                if (gStyle == styles)
                {
                    Border gBorder = (Border) gStyle.getValue(1, true);
                    if (gBorder != null)
                    {
                        Insets insets = gBorder.getBorderInsets(this);
                        bX -= insets.left;
                        bW += insets.left;
                    }
                }
            }

            if (row > 0)
            {
                CalendarCell hDate  = model.getCell(row - 1, col);
                StyleChain   hStyle = calendrier.getStyle(hDate, row - 1, true);
                if (hStyle == styles)
                {
                    Border hBorder = (Border) hStyle.getValue(1, true);
                    if (hBorder != null)
                    {
                        Insets insets = hBorder.getBorderInsets(this);
                        bY -= insets.top;
                        bH += insets.top;
                    }
                }
            }

            border.paintBorder(this, g, bX, bY, bW, bH);
        }

        // The focus box is drawn only on the focused date, only while the calendar has focus and
        // only for a day of the displayed month inside the period.
        if (calendrier.hasFocus() && calendrier.period.contains(date) && !date.isOtherMonth()
                && date.isSameDate(calendrier.period.getFocusDate()))
        {
            // Without its own opaque background the cell takes the panel's background colour, and
            // black if there is none; the box uses a brighter shade of that colour.
            if (!isOpaque() || bg == null)
            {
                bg = ColorUtil.getBackgroundColor(this);
                if (bg == null)
                    bg = Color.black;
            }
            g.setColor(bg.brighter());
            BasicGraphicsUtils.drawDashedRect(g, x + 1, y + 1, cw - 2, ch - 2);
        }

        g.setFont( (Font) styles.getValue(4, true));
        Color fg = (Color) styles.getValue(2, true);
        if (fg != null)
        {
            g.setColor(fg);
            ImageUtil.drawText(g, String.valueOf(date.getDay()), x, y, cw, ch, this);
        }
        calendrier.dateActuelle = null;
    }

    private CalendarCell getDayAt(Point p)
    {
        // The first subtraction removes the header row: with 20 px rows, y = 45 gives row 2 - 1 =
        // 1.
        return calendrier.getModeleDonnees().getCell( (p.y / cellHeight()) - 1, (p.x / cellWidth()) );
    }

    private void selectDayFromMouse( MouseEvent e )
    {
        if (SwingUtilities.isLeftMouseButton(e))
        {
            CalendarCell cell = getDayAt(e.getPoint());
            // Tells onSelectJour whether the event is a drag, so a drag can extend the selection,
            // and passes the Shift and Ctrl states for range and toggle selection.
            calendrier.onSelectJour(cell, e.getID() == MouseEvent.MOUSE_DRAGGED, e.isShiftDown(), e.isControlDown());
        }
    }

    @Override
    protected void processMouseEvent(MouseEvent e)
    {
        // Filtering here, before the superclass dispatches the event, keeps the mouse listeners
        // from seeing any event while the calendar is disabled or not in state 0.
        if (!isEnabled() || calendrier._getEtat() != 0)
            return;

        // Focus is requested before dispatch, so the press that selects a day also gives the
        // calendar keyboard focus.
        if (e.getID() == MouseEvent.MOUSE_PRESSED && SwingUtilities.isLeftMouseButton(e) && !calendrier.hasFocus())
        {
            calendrier.focusComponent.requestFocusInWindow();
        }
        super.processMouseEvent(e);
    }

    @Override
    protected void processMouseMotionEvent(MouseEvent e)
    {
        if (!isEnabled() || calendrier._getEtat() != 0)
            return;

        super.processMouseMotionEvent(e);
    }


    public void mouseClicked(MouseEvent e) {}

    public void mouseEntered(MouseEvent e) {}

    public void mouseExited(MouseEvent e) {}

    public void mousePressed(MouseEvent e)
    {
        selectDayFromMouse(e);
    }

    public void mouseReleased(MouseEvent e) {}

    public void mouseDragged(MouseEvent e)
    {
        // Dragging selects only in selection mode 2; in other modes only the press selects.
        if (calendrier.period.getSelectionMode() == 2)
        {
            selectDayFromMouse(e);
        }
    }

    public void mouseMoved(MouseEvent e) {}
}

/*
 * Header bar of the calendar that centres a month label between horizontal glue and, in selection
 * mode 2, adds a 10 px wide year arrow button and a popup month menu. Left clicks on the label or
 * the arrow open that menu just below the label or, when there is no menu, call the calendar's
 * today action. release frees the child components and clears their references.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.ui.champs.ChampBase;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

class HeaderPanel extends ChampBase implements MouseListener
 {
   private ButtonComponent monthLabel;
   private ArrowButton  yearArrowButton;
   private CalendarPopupMenu       monthMenu  = null;

   final WDCalendrier      calendrier;

   public HeaderPanel(WDCalendrier cal, JComponent parent, String text)
   {
      super(parent);
      calendrier = cal;
      // The header starts disabled when the calendar's state is 4.
      setEnabled(cal._getEtat() != 4);
      monthLabel = new HeaderLabelButton(this,cal.getCompPrincipal(),cal);
      monthLabel.setText(text);
      monthLabel.addMouseListener(this);
      yearArrowButton = new YearNavButton(this, cal.getCompPrincipal(), 2, calendrier);
      yearArrowButton.setMaximumSize(new Dimension(10, Integer.MAX_VALUE));
      yearArrowButton.setMinimumSize(new Dimension(10, 0));
      yearArrowButton.addMouseListener(this);
      setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));
      add(Box.createHorizontalGlue());
      add(monthLabel);
      if (cal.selection.getSelectionMode() == 2)
      {
         add(Box.createHorizontalStrut(2));
         add(yearArrowButton);
         monthMenu = new CalendarPopupMenu(cal);
      }
      add(Box.createHorizontalGlue());
   }

   @Override
   public void release()
   {
      super.release();
      if (monthLabel != null)
      {
         monthLabel.release();
         monthLabel = null;
      }
      if (yearArrowButton != null)
      {
         yearArrowButton.release();
         yearArrowButton = null;
      }
      if (monthMenu != null)
      {
         monthMenu.release();
         monthMenu = null;
      }
   }

   @Override
   public Cursor getCursor()
   {
      return calendrier.getCompPrincipal().getCursor();
   }

   private int computeButtonHeight()
   {
      // Takes the larger of a ninth of the parent's height and the font's line height plus 6 px;
      // e.g. a 180 px parent and a 14 px line give max(20, 20) = 20.
      return Math.max(getParent().getHeight() / 9, getFontMetrics(getFont()).getHeight() + 6);
   }

   @Override
   public Dimension getPreferredSize()
   {
      Dimension size = super.getPreferredSize();
      size.height = computeButtonHeight();
      return size;
   }

   @Override
   public void mousePressed(MouseEvent e)
   {
   } // RAS

   @Override
   public void mouseClicked(MouseEvent e)
   {
      if (!SwingUtilities.isLeftMouseButton(e))
         return;
      if (monthMenu != null)
      {
         // On affiche le menu sous le libellé
         monthMenu.show(this, monthLabel.getX(), monthLabel.getY() + monthLabel.getHeight());
      }
      else
      {
         calendrier.onClicBtnAjourdhui();
      }
   }

   @Override
   public void mouseReleased(MouseEvent e)
   {
   } // RAS

   @Override
   public void mouseEntered(MouseEvent e)
   {
   } // RAS

   @Override
   public void mouseExited(MouseEvent e)
   {
   } // RAS

 }

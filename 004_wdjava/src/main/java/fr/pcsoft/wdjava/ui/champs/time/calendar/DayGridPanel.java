/*
 * Draws a calendar's month as a 7 by 7 grid of equal cells: one header row of weekday names, then
 * six week rows whose dates come from the calendar's data model. Left mouse presses, and drags in
 * selection mode 2, become day selection on the owning WDCalendrier. While each day cell is
 * painted, its date and row are stored in the calendar's paintedDate and paintedRow fields before
 * its style is fetched. Mouse events are dropped entirely while the panel is disabled or the
 * calendar's state is non-zero.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.core.support.CompactDate;
import fr.pcsoft.wdjava.core.support.DateTimeUtils;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.style.StyleAttributes;
import fr.pcsoft.wdjava.ui.utils.GraphicsUtil;
import fr.pcsoft.wdjava.ui.utils.SwingUtil;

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

class DayGridPanel extends ChampBase implements MouseListener, MouseMotionListener
 {
   final WDCalendrier calendrier;

   public DayGridPanel(WDCalendrier cal, JComponent parent)
   {
      super(parent);
      calendrier = cal;
      addMouseListener(this);
      addMouseMotionListener(this);
   }

   /**
    * Integer division leaves any remainder, up to 6 px, blank on the right; e.g. a 200 px wide
    * panel gives 28 px cells covering 196 px.
    */
   int getCellWidth()
   {
      return getWidth() / 7;
   }

   /**
    * Height is split into seven rows, one for day names and six for weeks; a 140 px panel gives 20
    * px rows.
    */
   int getCellHeight()
   {
      return getHeight() / 7;
   }

   @Override
   protected void paintComponent(Graphics g)
   {
      for (int i = 0; i < 7; i++)
      {
         // Rotates weekday numbers so the columns start at firstDayOfWeek; e.g. with
         // firstDayOfWeek 2, column 6 gets 8, which wraps to 1.
         int num = calendrier.firstDayOfWeek + i;
         if (num > 7)
            num %= 7;
         drawDayName(g, num, i);
      }
      // Moves the origin down one row so drawDay can place week rows from y = 0 below the names;
      // getDayAt subtracts the same row when mapping clicks.
      g.translate(0, getCellHeight());
      CalendarModel m = calendrier.getModeleDonnees();
      CompactDate date;
      // Six week rows by seven columns; a null date from the model leaves its cell blank.
      for (int j = 0; j < 6; j++)
         for (int k = 0; k < 7; k++)
         {
            date = m.getDateAt(j, k);
            drawDay((Graphics2D) g, date, j, k);
         }
   }

   private void drawDayName(Graphics g, int day, int index)
   {
      int totalWidth = getCellWidth();
      int totalHeight = getCellHeight();
      int x = index * totalWidth;
      int y = 0;
      // On dessine le background des jours
      Color bc = (Color) calendrier.dayNameStyle.getValue(3, true);
      if (bc != null)
      {
         g.setColor(bc);
         g.fillRect(x, y, totalWidth, totalHeight);
      }
      // On dessine la bordure des jours
      Border b = (Border) calendrier.dayNameBorderStyle.getValue(1, true);
      if (b != null)
         b.paintBorder(this, g, x, y, totalWidth, totalHeight);
      // Et on dessine le nom des jours
      g.setFont((Font) calendrier.dayNameStyle.getValue(4, true));
      Color fc = (Color) calendrier.dayNameStyle.getValue(2, true);
      if (fc != null)
      {
         g.setColor(fc);
         // On fait 3 tailles graphiques
         // des texte des jours (complet,
         // abbrégé, abbrégé de l'abbrégé !)
         String dayText = "";
         // Picks the longest name that fits with 10 px of margin; e.g. a 40 px cell with
         // fullDayNameWidth 60 and shortDayNameWidth 25 shows the short name, since 40 >= 35 but
         // 40 < 70.
         if (totalWidth >= calendrier.fullDayNameWidth + 10)
            dayText = DateTimeUtils.getDayName(day);
         else if (totalWidth >= calendrier.shortDayNameWidth + 10)
            dayText = DateTimeUtils.getShortDayName(day, false);
         else
            dayText = DateTimeUtils.getDayInitial(day).toUpperCase();
         GraphicsUtil.drawText(g, dayText, x, y, totalWidth, totalHeight, this);
      }
   }

   private void drawDay(Graphics2D g2d, CompactDate date, int row, int col)
   {
      // Pas de date pour cette case
      if (date == null)
         return;
      // Date traitée dans ce cycle
      calendrier.paintedDate = date;
      calendrier.paintedRow = row;
      // On récupère la taille d'une case jour
      int totalWidth = getCellWidth();
      int totalHeight = getCellHeight();
      // Position sur la grille du jour
      int x = col * totalWidth;
      int y = row * totalHeight;
      // On récupère le style du jour
      StyleAttributes styleValues = calendrier.getStyle(date, row);
      // On dessine le bacgkround du jour
      Color backgroundColor = (Color) styleValues.getValue(3, true);
      if (backgroundColor != null)
      {
         g2d.setColor(backgroundColor);
         g2d.fillRect(x, y, totalWidth, totalHeight);
      }
      // Désactiver l'affichage des jours hors du mois ?
      if ((date.getMonth() != calendrier.getCurrentDate().getMonthIndex()) && !calendrier.showOutOfMonthDays)
         return;
      // On dessine la bordure du jour
      CalendarModel m = calendrier.getModeleDonnees();
      CompactDate cd;
      Border b = (Border) styleValues.getValue(1, true);
      if (b != null)
      {
         int bx = x;
         int by = y;
         int bw = totalWidth;
         int bh = totalHeight;
         // On invalide la bordure gauche si la même bordure
         // est définie sur la gauche
         if (col > 0)
         {
            cd = m.getDateAt(row, col - 1);
            StyleAttributes styleValuesG = calendrier.getStyle(cd, row);
            if (styleValuesG == styleValues)
            {
               Border bg = (Border) styleValuesG.getValue(1, true);
               if (bg != null)
               {
                  int w = bg.getBorderInsets(this).left;
                  bx -= w;
                  bw += w;
               }
            }
         }
         // On invalide la bordure supérieure si elle
         // est identique à la bordure définie
         // au jour du dessus
         if (row > 0)
         {
            cd = m.getDateAt(row - 1, col);
            StyleAttributes styleValuesT = calendrier.getStyle(cd, row - 1);
            if (styleValuesT == styleValues)
            {
               Border bt = (Border) styleValuesT.getValue(1, true);
               if (bt != null)
               {
                  // On invalide la bordure supérieure
                  int w = bt.getBorderInsets(this).top;
                  by -= w;
                  bh += w;
               }
            }
         }
         b.paintBorder(this, g2d, bx, by, bw, bh);
      }
      // On dessine le petit cadre du focus
      if (calendrier.hasFocus() && calendrier.selection.contains(date) && (date.getMonth() == calendrier.getCurrentDate().getMonthIndex())
         && date.isSameDay(calendrier.selection.getFirstDate()))
      {
         Color fc;
         // Couleur du fond opaque le plus proche
         if (!isOpaque() || backgroundColor == null)
         {
            fc = SwingUtil.findOpaqueBackground(this);
            if (fc == null)
               fc = Color.black;
         }
         else
         {
            fc = backgroundColor;
         }
         g2d.setColor(fc.brighter());
         BasicGraphicsUtils.drawDashedRect(g2d, x + 1, y + 1, totalWidth - 2, totalHeight - 2);
      }
      // Style texte des jours
      g2d.setFont((Font) styleValues.getValue(4, true));
      Color fc = (Color) styleValues.getValue(2, true);
      if (fc != null)
      {
         g2d.setColor(fc);
         // Texte du jour
         String txt = String.valueOf(date.getDay());
         GraphicsUtil.drawText(g2d, txt, x, y, totalWidth, totalHeight, this);
      }
      // Date tratée dans cette passe
      calendrier.paintedDate = null;
   }

   CompactDate getDayAt(Point p)
   {
      // Subtracting 1 skips the day-name row, so a click in the header maps to row -1; with 20 px
      // rows, y = 65 gives row 2.
      int row = p.y / getCellHeight() - 1;
      int col = p.x / getCellWidth();
      return calendrier.getModeleDonnees().getDateAt(row, col);
   }

   private void selectDayAt(MouseEvent e)
   {
      if (SwingUtilities.isLeftMouseButton(e))
      {
         CompactDate date = getDayAt(e.getPoint());
         // The second argument tells the calendar whether the event is a drag; Shift and Ctrl
         // states are passed through.
         calendrier.onSelectJour(date, (e.getID() == MouseEvent.MOUSE_DRAGGED), e.isShiftDown(), e.isControlDown());
      }
   }

   @Override
   protected void processMouseEvent(MouseEvent e)
   {
      // A non-zero calendar state blocks all mouse input before listeners run; a left press also
      // moves focus to the calendar's focus component when the calendar lacks it.
      if (!isEnabled() || (calendrier._getEtat() != 0))
         return;
      if (e.getID() == MouseEvent.MOUSE_PRESSED)
         if (SwingUtilities.isLeftMouseButton(e))
            if (!calendrier.hasFocus())
            {
               calendrier.focusComponent.requestFocusInWindow();
            }
      super.processMouseEvent(e);
   }

   @Override
   protected void processMouseMotionEvent(MouseEvent e)
   {
      if (!isEnabled() || (calendrier._getEtat() != 0))
         return;
      super.processMouseMotionEvent(e);
   }

   @Override
   public void mousePressed(MouseEvent e)
   {
      selectDayAt(e);
   }

   @Override
   public void mouseClicked(MouseEvent e)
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

   @Override
   public void mouseReleased(MouseEvent e)
   {
   } // RAS

   @Override
   public void mouseDragged(MouseEvent e)
   {
      // Drag selection only runs in selection mode 2.
      if (calendrier.selection.getSelectionMode() == 2)
         selectDayAt(e);
   }

   @Override
   public void mouseMoved(MouseEvent e)
   {
   } // RAS

 }

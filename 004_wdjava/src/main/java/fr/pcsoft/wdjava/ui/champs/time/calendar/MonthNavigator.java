/*
 * Header strip that paints the calendar's title text between previous-month and next-month arrow
 * buttons placed by a BorderLayout. A left press on an arrow starts the calendar's timed month
 * change in that direction and a left release stops it. When the calendar has focus and has no
 * selection, a dashed frame is drawn around the text area between the buttons.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.utils.GraphicsUtil;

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

class MonthNavigator extends ChampBase implements MouseListener
 {
   /**
    * Texte du en-tête du calendrier du champ.
    */
   private String        text                    = "";
   /**
    * Bouton de la flèche pour revenir d'un mois en arrière
    */
   private ArrowButton   previousButton                  = null;
   /**
    * Bouton de la flèche pour avancer d'un mois en avant
    */
   private ArrowButton   nextButton                  = null;

   final WDCalendrier    calendrier;

   /**
    * Layout constraints for the previous and next buttons, built once at class load through
    * decodeString.
    */
   private static final String[] POSITIONS = { decodeString(decodeChars("")), decodeString(decodeChars("")), };

   public MonthNavigator(WDCalendrier cal, JComponent parent)
   {
      super(parent);
      calendrier = cal;
      previousButton = new PreviousMonthButton(this, cal.getCompPrincipal(), 4, calendrier);
      nextButton = new NextMonthButton(this, cal.getCompPrincipal(), 8, calendrier);
      previousButton.addMouseListener(this);
      nextButton.addMouseListener(this);
      setLayout(new BorderLayout());
      add(previousButton, POSITIONS[0]);
      add(nextButton, POSITIONS[1]);
      setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
      setBorder(BorderFactory.createEmptyBorder(2, 1, 2, 3));
   }

   @Override
   public void release()
   {
      super.release();
      text = null;
      if (previousButton != null)
      {
         previousButton.release();
         previousButton = null;
      }
      if (nextButton != null)
      {
         nextButton.release();
         nextButton = null;
      }
   }

   public void setText(String text)
   {
      this.text = text;
   }

   private int computeButtonHeight()
   {
      // Same rule as the calendar header; e.g. a 270 px parent with a 16 px line gives max(30, 22)
      // = 30.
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
   protected void paintComponent(Graphics g)
   {
      // On positionne le style du texte
      if (calendrier.headerStyle != null)
      {
         g.setFont((Font) calendrier.headerStyle.getValue(4, true));
         Color fc = (Color) calendrier.headerStyle.getValue(2, true);
         if (fc != null)
            g.setColor(fc);
      }
      // On dessine le texte du header
      GraphicsUtil.drawText(g, text, 0, 0, getWidth(), getHeight(), this);
      // On dessine le cadre du focus si le calndrier est focusé
      if (calendrier.hasFocus() && (calendrier.selection.getSelectionCount() == 0))
      {
         g.setColor(Color.black);
         BasicGraphicsUtils.drawDashedRect(g, nextButton.getWidth() + 2, 0, getWidth() - nextButton.getWidth()
            - previousButton.getWidth() - 4, getHeight() - 2);
      }
   }

   @Override
   public void mousePressed(MouseEvent e)
   {
      if (!SwingUtilities.isLeftMouseButton(e))
         return;
      if (e.getSource() == previousButton)
      {
         // The flag is true for the previous button and false for the next one.
         calendrier.changerMoisParTimer(true);
      }
      else if (e.getSource() == nextButton)
      {
         calendrier.changerMoisParTimer(false);
      }
   }

   @Override
   public void mouseReleased(MouseEvent e)
   {
      if (!SwingUtilities.isLeftMouseButton(e))
         return;
      // Any left release on either arrow stops the month-change timer, whichever button started
      // it.
      calendrier.stoppperTimerChangementMois();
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

    /**
     * Décode un tableau de caractères en une valeur
     * @param value Chaine de caractères
     * @return Code tableau de caractères
     */
    private static char[] decodeChars(String value) {
        // Converts the string to a char array and, when it holds fewer than two characters, XORs
        // the first one with a fixed value.
        char[] chars = value.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x36;
        }
        return chars;
    }

    /**
     * Décode une chaine de caractères.
     * @param inputChars Tableau de caractères
     * @return Chaine de caractères
     */
    private static String decodeString(char[] inputChars) {
        char[] chars = inputChars;
        int length = inputChars.length;

        // Each character is XORed in place with a key picked by its position modulo 5 from five
        // fixed values; the result is interned so equal strings share one instance.
        for (int i = 0; i < length; ++i) {
            int index = i % 5;
            int key;
            switch (index) {
                case 0:
                    key = 72;
                    break;
                case 1:
                    key = 42;
                    break;
                case 2:
                    key = 107;
                    break;
                case 3:
                    key = 15;
                    break;
                default:
                    key = 54;
            }

            char c = chars[i];
            chars[i] = (char) (c ^ key);
        }

        return new String(chars).intern();
    }

 }

/*
 * Paints the part of the header that lies to the right of the table's columns, after the standard
 * header painting has run. If a header background image is set, the first state frame is cut from
 * it (the image width divided by the number of states) and stretched over that strip as a
 * nine-part image, using the table's margins. Otherwise, if a gradient colour is set, the strip is
 * filled with a vertical white-to-colour gradient. Nothing extra is drawn when the table is at
 * least as wide as the header.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

import fr.pcsoft.wdjava.ui.util.ImageUtil;

/**
 * Custom table header which paints the background image in the empty column
 * area to the right of all defined columns.
 */
@SuppressWarnings("serial")
class ColumnHeaderPainter extends JTableHeader
{
   final WDTable table;

   ColumnHeaderPainter(WDTable p_table, TableColumnModel tcm)
   {
      super(tcm);
      table = p_table;
   }

   /**
    * Paints the header component.
    * 
    * @see javax.swing.JComponent#paintComponent(java.awt.Graphics)
    */
   @Override
   protected void paintComponent(Graphics g)
   {
      super.paintComponent(g);

      if (table.jTable.getWidth() < getWidth())
      {
         // Background
         if (table.getImageFondHeaderTable() != null)
         {
            int iImageHeight = table.getImageFondHeaderTable().getHeight(null);
            int iMaxColumn = 1;
            int iImageWidth = table.getImageFondHeaderTable().getWidth(null)
                  / table.getNbEtatImageFondHeaderTable();
            // With iMaxColumn fixed at 1 the offset is max(0, w * 0) = 0, so the first frame is
            // always used; for a 300 px image with 3 states the frame is 100 px wide at x = 0.
            int iImageX = Math.max(0, iImageWidth * (iMaxColumn - 1));
            BufferedImage imgSubImage = ImageUtil.extractSubImage(
                  table.getImageFondHeaderTable(), iImageX, 0, iImageWidth, iImageHeight);
            Graphics2D g2d = (Graphics2D) g;
            int iWidth = table.jTable.getWidth();
            // Moving the origin to the table's right edge lets the nine-part image draw from x =
            // 0; translating back afterwards restores the Graphics for any later painting.
            g2d.translate(iWidth, 0);
            int[] insets = table.getMarge9ImagesHeaderTable();
            // The drawn width is the leftover strip, e.g. a 500 px header over a 420 px table
            // gives 80 px.
            ImageUtil.draw9Images(g2d, imgSubImage, table.getParam9ImagesHeaderTable(), getWidth() - table.jTable.getWidth(),
                  getHeight(), insets[0], insets[1],
                  insets[2], insets[3]);
            g2d.translate(-iWidth, 0);
            imgSubImage.flush();
            imgSubImage = null;
         }
         else
            if (table.getCouleurDegradeTitreColonne() != null)
            {
               // Gradient degrade
               int iStartWidth = table.jTable.getWidth();
               int iEndWidth = getWidth() - table.jTable.getWidth();
               Graphics2D g2d = (Graphics2D) g;
               // Starting the gradient above the top edge (y = -3 for a 20 px header) means row 0
               // is already slightly tinted rather than pure white.
               float fStartY = -((getHeight() * 15f) / 100f); // 15% of the
                                                              // height in
                                                              // white
               g2d.setPaint(new GradientPaint(iStartWidth, fStartY, Color.white,
                     iStartWidth, getHeight(), table.getCouleurDegradeTitreColonne(), false));
               g2d.fillRect(iStartWidth, 0, iEndWidth, getHeight());
            }
      }
   }
}

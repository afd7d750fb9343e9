/*
 * Paints a table header and also fills the strip to the right of the last column whenever the
 * header is wider than the table view. After the normal header painting, that strip gets a slice
 * of the table's header background image, or, when there is no image, a vertical gradient from
 * white to the header gradient colour. With neither set, nothing extra is drawn. Every appearance
 * setting is read from the owning WDTable at paint time.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

import fr.pcsoft.wdjava.ui.utils.GraphicsUtil;

class TableHeaderPainter
    extends JTableHeader
{

   TableHeaderPainter(WDTable wdtable, TableColumnModel tablecolumnmodel)
   {
      super(tablecolumnmodel);
      table = wdtable;
   }

   protected void paintComponent(Graphics painter)
   {
      super.paintComponent(painter);
      // Paint the header area that extends beyond the table's columns
      if(table.tableView.getWidth() < getWidth())
         if(table.headerBackgroundImage != null)
         {
            // The first state frame is always used. The image holds headerImageStateCount frames
            // side by side, and column 1 gives an x offset of 0: a 300-pixel-wide image with 3
            // states is cropped to 100 pixels at x 0.
            int nColNumber = 1;
            int nHauteurImage = table.headerBackgroundImage.getHeight(null);
            int nLargeurImage = table.headerBackgroundImage.getWidth(null) / table.headerImageStateCount;
            int nXImage = Math.max(0, nLargeurImage * (nColNumber - 1));
            BufferedImage imageCourante = GraphicsUtil.cropImage((Image)table.headerBackgroundImage, nXImage, 0, nLargeurImage, nHauteurImage);
            Graphics2D g2d = (Graphics2D)painter;
            int nXImg = table.tableView.getWidth();
            // The translation makes the sliced image start at the table view's right edge; it is
            // undone afterwards so later painting is not offset.
            g2d.translate(nXImg, 0);
            GraphicsUtil.drawSlicedImage(g2d, imageCourante, table.headerImageMode, getWidth() - table.tableView.getWidth(), getHeight(), table.headerImageMargins[0], table.headerImageMargins[1], table.headerImageMargins[2], table.headerImageMargins[3]);
            g2d.translate(-nXImg, 0);
            // The cropped copy is used only for this paint, so its resources are released right
            // away.
            imageCourante.flush();
            imageCourante = null;
         } else
         if(table.headerGradientColor != null)
         {
            int nXDebut = table.tableView.getWidth();
            int nLarg = getWidth() - table.tableView.getWidth();
            Graphics2D painter2D = (Graphics2D)painter;
            // The gradient starts 15% of the header height above the top edge, so the visible top
            // is already slightly tinted: a height of 20 starts at y -3.
            painter2D.setPaint(new GradientPaint(nXDebut, -(getHeight() * 15F / 100F), Color.white, nXDebut, getHeight(), table.headerGradientColor, false));
            painter2D.fillRect(nXDebut, 0, nLarg, getHeight());
         }
   }

   final WDTable table;
}

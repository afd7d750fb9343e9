/*
 * Paints the table's column header and fills the strip to the right of the last column when the
 * columns are narrower than the header. The strip gets the first cell of the table's band image,
 * or a white-to-colour gradient when there is no image. Both the header and the menu button read
 * their paint settings from the table.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.ui.utils.ImageConverter;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;

/*
                        TABLE HEADER
 * En-tête de table
                        +-----------------------------+
 */
class WDTableHeader
  extends JTableHeader
{

  final WDTable table;

  WDTableHeader(final WDTable _table, final TableColumnModel _tcm)
  {
    super(_tcm);
    table = _table;
  }

  /**
   * Peindre le header de la table
   *
   * @see javax.swing.JComponent#paintComponent(Graphics)
   */
  @Override
  protected void paintComponent(final Graphics _g)
  {
    super.paintComponent(_g);

    // Extra painting happens only when there is uncovered header space. With a 300px header over a
    // 250px view, a 50px strip at x = 250 is filled.
    if (table.view.getWidth() < getWidth())
    {
      if (null != table.bgImage)
      {
        final int iWidth = table.bgImage.getHeight(null);
        // The band image holds `stateCount` cells side by side, so each cell's width is the band
        // width divided by that count. For example, a 90px band with 3 states gives 30px cells.
        final int iZWidth = table.bgImage.getWidth(null) / table.stateCount;
        final int iHeight = Math.max(0, iZWidth * 0);

        final BufferedImage img =
            ImageConverter.cropImage((Image) table.bgImage, iHeight, 0, iZWidth, iWidth);

        final Graphics2D g2d = ((Graphics2D) _g);

        final int iWidthTable = table.view.getWidth();
        g2d.translate(iWidthTable, 0);

        ImageConverter.drawScaled(g2d,
                                  img,
                                  table.bandImageStyle,
                                  getWidth() - table.view.getWidth() /*
                                                                      * on ne peint pas sous la
                                                                      * table
                                                                      */,
                                  getHeight(),
                                  table.borderInsets[0],
                                  table.borderInsets[1],
                                  table.borderInsets[2],
                                  table.borderInsets[3]);
        g2d.translate(-iWidthTable, 0);

        // The cropped copy is only used for this paint, so its resources are released at once.
        img.flush();
      }
      else if (null != table.gradientColor)
      {
        // Affichage d'un dégradé de fond....

        final int xTable = table.view.getWidth();
        final int wFreeZone = getWidth() - table.view.getWidth();

        final Graphics2D g2d = (Graphics2D) _g;

        // The white end starts 15% of the height above the top edge, so the visible part begins
        // slightly tinted. For a 20px header the gradient runs from y = -3 to y = 20.
        g2d.setPaint(new GradientPaint(xTable,
                                       -((getHeight() * 15.0F) / 100.f),
                                       Color.white,
                                       xTable,
                                       getHeight(),
                                       table.gradientColor,
                                       false));
        g2d.fillRect(xTable, 0, wFreeZone, getHeight());
      }
    }
  }
}

/*
 * Paints the table's context-menu button, which sits at the top right. With a band image, the
 * button shows the cell matching its state and centres the menu icon on it. With only a gradient
 * colour, it paints a gradient, a pressed-state box and the icon. Otherwise it uses the standard
 * look.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.ui.utils.ImageConverter;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;

/*
                        TABLE MENU BUTTON
 * Bouton situé en haut à droite réservé pour le menu contextuel
 * de la table
                        +-----------------------------+
 */
class WDTableMenuButton
  extends JButton
{
  final WDTable table;

  WDTableMenuButton(final WDTable _table, final Icon _icon)
  {
    super(_icon);
    table = _table;
  }

  @Override
  public boolean isRequestFocusEnabled()
  {
    // The button refuses focus on click, so the focus stays where it was.
    return false;
  }

  /**
   * Permet de peindre le bouton en fonction de l'état de la bande d'image (si elle existe)
   *
   * @see javax.swing.JComponent#paintComponent(Graphics)
   */
  @Override
  protected void paintComponent(final Graphics _g)
  {
    if (null != table.bgImage)
    {
      int indImg = 1;

      if (getModel().isArmed() || getModel().isPressed())
      {
        // Le bouton est pressé
        indImg = 2;
      }

      // Cell 1 is the normal state and cell 2 the pressed one. A band with fewer cells falls back
      // to cell 1; for example, a pressed button with `stateCount` 1 gets index 2, which exceeds 1
      // and resets to 1.
      if (indImg < 1 || indImg > table.stateCount)
      {
        // Si l'indice est supérieur au nombre d'images dans la bande => normal
        indImg = 1;
      }

      final int iWidth = table.bgImage.getHeight(null);
      final int iZWidth = table.bgImage.getWidth(null) / table.stateCount;
      // This is the x offset of the chosen cell. For a 60px band with 3 states, cells are 20px
      // wide and the pressed state starts at x = 20.
      final int iHeight = Math.max(0, iZWidth * (indImg - 1));
      final BufferedImage img =
          ImageConverter.cropImage((Image) table.bgImage, iHeight, 0, iZWidth, iWidth);

      ImageConverter.drawScaled((Graphics2D) _g,
                                img,
                                table.bandImageStyle,
                                getWidth(),
                                getHeight(),
                                table.borderInsets[0],
                                table.borderInsets[1],
                                table.borderInsets[2],
                                table.borderInsets[3]);
      img.flush();

      final Image imgKey = table.getIconeBtnMenuCtx().getImage();
      // Centring uses the icon's own size, so an icon larger than the button is drawn with
      // negative offsets.
      _g.drawImage(imgKey,
                   (this.getWidth() - imgKey.getWidth(null)) / 2,
                   (this.getHeight() - imgKey.getHeight(null)) / 2,
                   null);
    }
    else if (null != table.gradientColor)
    {
      // Ajout d'un effet de dégradé de fond
      final Graphics2D g2d = (Graphics2D) _g;
      final Paint p = g2d.getPaint();
      g2d.setPaint(new GradientPaint(0,
                                     -((getHeight() * 15.0F) / 100.f),
                                     Color.white,
                                     0,
                                     getHeight(),
                                     table.gradientColor,
                                     false));
      g2d.fillRect(0, 0, getWidth(), getHeight());
      g2d.setPaint(p);

      if (getModel().isPressed())
      {
        // Le bouton est cliqué alors on griffe le bouton
        _g.setColor(new Color(161, 171, 198));
        // The fill and the outline share a rectangle inset by one pixel, which leaves the
        // outermost row and column unpainted.
        _g.fillRect(1, 1, getWidth() - 3, getHeight() - 3);

        _g.setColor(new Color(10, 36, 106));
        _g.drawRect(1, 1, getWidth() - 3, getHeight() - 3);
      }

      final ImageIcon ico = table.getIconeBtnMenuCtx();
      if (null != ico)
      {
        final Image imgKey = ico.getImage();
        g2d.drawImage(imgKey,
                      (this.getWidth() - imgKey.getWidth(null)) / 2,
                      (this.getHeight() - imgKey.getHeight(null)) / 2,
                      null);
      }
    }
    else
    {
      // Without a band image or gradient colour, the default JButton painting applies.
      super.paintComponent(_g);
    }
  }
}

/*
 * Paints the button that opens the table's context menu, choosing one of three styles from the
 * table's settings. If the table has a header background image, the frame for the current state is
 * cut from that image strip and drawn as a nine-slice, with the table's icon centred on it.
 * Otherwise, if a column-title background colour is set, it paints a gradient and a pressed
 * highlight under the icon. Otherwise it falls back to normal Swing painting. The button never
 * asks for focus.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.image2.ImageTools;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.JButton;

class BoutonMenuContextuel extends JButton {

  private final WDTable table;
  
  BoutonMenuContextuel(WDTable table, Icon icone) {
    super(icone);
    this.table = table;
  }
  
  @Override
  protected void paintComponent(Graphics g) {
    if(WDTable.getImageFondHeader(table)!=null) {
      // State 1 is the normal look and state 2 is the look while the mouse holds the button down,
      // so states are counted from 1.
      int idEtatFond = 1;
      if (getModel().isArmed() || getModel().isPressed()){
        idEtatFond=2;
      }
      // Falls back to state 1 when the image has fewer frames than the chosen state; for example,
      // a one-frame image also draws frame 1 while pressed.
      if (idEtatFond<1 || idEtatFond>WDTable.getNbEtatImageFond(table)){
        idEtatFond=1;
      }
      int height = WDTable.getImageFondHeader(table).getHeight(null);
      // The strip is split into equal-width frames side by side; for example, a 60-pixel-wide
      // image with 3 states gives 20-pixel frames, and state 2 starts at x = 20.
      int imageWidthPerState = WDTable.getImageFondHeader(table).getWidth(null) / WDTable.getNbEtatImageFond(table);
      int x = imageWidthPerState * (idEtatFond-1);
      if (x<0){
        x = 0;
      }
      
      BufferedImage subimageBkg = ImageTools.copySubimage(WDTable.getImageFondHeader(table), x, 0, imageWidthPerState, height);
      // The four header margins keep the frame's borders unstretched while the rest is scaled to
      // the button's current size.
      ImageTools.drawNineSlice((Graphics2D) g, subimageBkg,
          WDTable.getParametresImagesHeader(table),
          getWidth(),
          getHeight(),
          WDTable.getMargesImagesHeader(table)[0], WDTable.getMargesImagesHeader(table)[1], WDTable.getMargesImagesHeader(table)[2], WDTable.getMargesImagesHeader(table)[3]);
      // Frees the resources of the temporary frame copy once it has been drawn.
      subimageBkg.flush();
      Image icone = table.getIconeBtnMenuCtx().getImage();
      // The icon is centred by halving the leftover space; a 16-pixel icon in a 20-pixel button
      // lands at 2.
      g.drawImage(
          icone,
          (getWidth() - icone.getWidth(null)) / 2,
          (getHeight() - icone.getHeight(null)) / 2,
          null);
    } else if (table.couleurFondTitreColonne != null) {
      // Selon le nouvel aspect graphique.
      Graphics2D g2D = (Graphics2D) g;
      Paint oldPaint = g2D.getPaint();
      // The gradient starts above the top edge, at minus 15% of the height, so the visible top is
      // already slightly tinted; with a height of 20 it runs from y = -3 to 20.
      g2D.setPaint(new GradientPaint(0, -(15f * this.getHeight() / 100), Color.white, 0, this.getHeight(), table.couleurFondTitreColonne, false));
      g2D.fillRect(0, 0, this.getWidth(), this.getHeight());
      // Restores the previous paint so later drawing with this Graphics is not affected by the
      // gradient.
      g2D.setPaint(oldPaint);

      if (getModel().isPressed()) {
        // on simule le fond sélectionné si le bouton est enfoncé
        g.setColor(new Color(161, 171, 198));
        // The rectangle is inset by 1 and shrunk by 3 so that the outline, which drawRect makes
        // one pixel wider and taller than its size, stays inside the button.
        g.fillRect(1, 1, this.getWidth() - 3, this.getHeight() - 3);
        g.setColor(new Color(10, 36, 106));
        g.drawRect(1, 1, this.getWidth() - 3, this.getHeight() - 3);
      }
      Image icone = table.getIconeBtnMenuCtx().getImage();
      g2D.drawImage(
          icone,
          (getWidth() - icone.getWidth(null)) / 2,
          (getHeight() - icone.getHeight(null)) / 2,
          null);
    } else {
      super.paintComponent(g);
    }
  }
  @Override
  public boolean isRequestFocusEnabled() {
    // Returning false keeps a mouse click on this button from taking keyboard focus away from the
    // table.
    return false;
  }
}

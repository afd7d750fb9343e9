package fr.pcsoft.wdjava.ui.scrollbar;

import fr.pcsoft.wdjava.ui.input.ImageTransforms;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.SwingConstants;

/**
 * Gestionnaire de dessin d'un bouton de scroll horizontal
 */
class HorizontalArrowButton extends ImageArrowButton
{

  /**
   * Référence de la barre de scroll principale
   */
  final HorizontalScrollBarUI owner;

  /**
   * Constructeur de la classe
   *
   * @param owner
   *          La scrollbar principale
   * @param direction
   *          La direction du bouton
   */
  public HorizontalArrowButton(HorizontalScrollBarUI owner, int direction)
  {
    super(owner, direction);
    this.owner=owner;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void paint(Graphics g)
  {
    Color color = g.getColor();
    g.setColor(owner.backgroundColor);
    g.fillRect(0, 0, getWidth(), getHeight());
    g.setColor(color);

    // détermination de l'état du bouton
    int state=ImageScrollBarUI.STATE_NORMAL;
    if (!isEnabled())
    {
      state=ImageScrollBarUI.STATE_DISABLED;
    }
    else if (getModel().isSelected() || getModel().isArmed())
    {
      state=ImageScrollBarUI.STATE_ACTIVE;
    }
    else if (getModel().isRollover())
    {
      state=ImageScrollBarUI.STATE_ROLLOVER;
    }

    int startX=owner.getFrameLength()*state;
    // Pour le bouton vers la droite
    if (direction==SwingConstants.EAST)
    {
      startX+=owner.getPressedOffset();
    }

    // Dessin du sprite de fond de bouton
    BufferedImage buffer=ImageTransforms.extractImage((Image) owner.sprite,
                                                        startX,
                                                        0,
                                                        owner.getThumbHeight(),
                                                        owner.getThumbWidth());
    ImageTransforms.drawStretched((Graphics2D) g,
                                buffer,
                                ImageScrollBarUI.EMPTY_INTS,
                                getWidth(),
                                ((int) owner.getTrackRectangle().getHeight() ),
                                ImageScrollBarUI.MARGIN, ImageScrollBarUI.MARGIN,ImageScrollBarUI.MARGIN/2, ImageScrollBarUI.MARGIN/2);
    buffer.flush();

    // Dessin de l'icone
    startX=owner.getIconWidth()*state;
    int startY=owner.getIconStartX();
    if (direction==SwingConstants.EAST)
    {
      // Pour le bouton vers la droite
      startY=owner.getIconEndX();
    }
    buffer=ImageTransforms.extractImage((Image) owner.sprite,startX, startY,owner.getIconWidth(),owner.getIconHeight());
    g.drawImage(buffer, (getWidth() - owner.getIconWidth()) / 2, (getHeight() - owner.getIconHeight()) / 2, null);
    buffer.flush();
  }

}

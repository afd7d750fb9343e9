package fr.pcsoft.wdjava.ui.scrollbar;

import fr.pcsoft.wdjava.ui.input.ImageTransforms;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.image.BufferedImage;

import javax.swing.SwingConstants;

/**
 * Gestionnaire de dessin d'un bouton de scroll vertical
 */
class VerticalArrowButton extends ImageArrowButton
{
  /**
   * Permet de récupérer la barre de scroll principale
   */
  final VerticalScrollBarUI owner;

  /**
   * Constructeur
   *
   * @param owner La scrollbar parent
   * @param direction La direction du bouton
   */
  public VerticalArrowButton(VerticalScrollBarUI owner, int direction)
  {
    super(owner,direction);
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

    // Détermination du décalage à appliquer et de l'état du bouton
    int startY=owner.getBaseOffset();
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

    // Pour le bouton vers le bas
    if (direction==SwingConstants.SOUTH)
    {
      startY=owner.getPressedOffset();
    }

    // dessin du sprite de fond
    int startX=owner.getThumbWidth()*state;
    BufferedImage buffer=ImageTransforms.extractImage((Image) owner.sprite,startX,startY,owner.getThumbWidth(),owner.getThumbHeight());
    ImageTransforms.drawStretched((Graphics2D) g,
                                buffer,
                                ImageScrollBarUI.EMPTY_INTS,
                                ((int) owner.getTrackRectangle().getWidth() ),
                                getHeight(),
                                ImageScrollBarUI.MARGIN/2,
                                ImageScrollBarUI.MARGIN/2,
                                ImageScrollBarUI.MARGIN,
                                ImageScrollBarUI.MARGIN);
    buffer.flush();

    // Dessin de l'icone
    startX=owner.getIconWidth()*state;
    startY=owner.getIconStartX();
    // Pour le bouton vers le bas
    if (direction==SwingConstants.SOUTH)
    {
      startY=owner.getIconEndX();
    }
    buffer=ImageTransforms.extractImage((Image) owner.sprite,startX, startY,owner.getIconWidth(),owner.getIconHeight());
    g.drawImage(buffer, (getWidth() - owner.getIconWidth()) / 2, (getHeight() - owner.getIconHeight()) / 2, null);
    buffer.flush();
  }
}

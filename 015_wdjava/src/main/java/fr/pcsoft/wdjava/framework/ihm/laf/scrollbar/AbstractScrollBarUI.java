package fr.pcsoft.wdjava.framework.ihm.laf.scrollbar;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicScrollBarUI;

public abstract class AbstractScrollBarUI extends BasicScrollBarUI implements Disposable {
  /*
   * Valeurs utilisées pour l'état de rendu du curseur : 0 normal, 1 enfoncé, 2 survolé, 3 désactivé.
   */
  protected static final int PART_NONE = 0;
  protected static final int PART_DECREASE_BUTTON = PART_NONE + 1;
  protected static final int PART_INCREASE_BUTTON = PART_DECREASE_BUTTON + 1;
  protected static final int PART_THUMB = PART_INCREASE_BUTTON + 1;
  protected static final int[] EMPTY_ARRAY = new int[]{};
  protected static final int PART_TRACK = PART_NONE + 4;
  protected static final int PART_END = PART_NONE + 8;
  /**
   * Epaisseur de la barre de défilement.
   */
  private int thickness = 0;
  /**
   * Image complète contenant l'ensemble des ressources des classes filles pour un rendu.
   */
  protected BufferedImage image = null;
  /**
   * Gestion de l'état lié à la souris sur les contrôles.
   */
  boolean hovered = false;
  boolean pressed = false;
  protected int state = PART_NONE;
  /*
  * Elément contenant la taille de référence d'une partie de l'image de ressources.
  */
  protected Dimension size = new Dimension();
  protected Color thumbColor = Color.white;
  protected Color trackColor = Color.white;

  /**
   * Clés obfusquées utilisées pour interroger le {@link UIManager}.
   */
  private static final String[] logKeys = {
      decode(decodeChars("")),
      decode(decodeChars(""))
  };
  /**
   * Création d'un objet contenant l'ensemble des éléments éventuels utilisables dans la classe parente.
   * @param thickness l'information de l'épaisseur de la barre de défilement.
   */
  public AbstractScrollBarUI(int thickness,BufferedImage ressources, Color c, Color track) {
    this.image = ressources;
    if(thickness == 0) {
      this.thickness = UIManager.getInt(logKeys[0]);
      if(this.thickness<=0) {
        this.thickness = 16;
      }
    } else {
      this.thickness = thickness;
    }

    this.thumbColor = c;
    this.trackColor = track;
  }

  public void dispose() {
    image = null;
    size = null;
    thumbColor = null;
    trackColor = null;
  }

  /**
   * @return six fois la hauteur de référence.
   */
  public int getFullSize(){
    return size.height * 6;
  }

  /**
   * @return deux fois la hauteur de référence.
   */
  protected final int getHalfSize(){
    return size.height * 2;
  }

  /**
   * Permet d'obtenir la largeur de référence d'une partie.
   * @return la taille.
   */
  protected final int getPartWidth(){
    return size.width;
  }

  protected final int getThirdSize(){
    return size.height * 3;
  }

  /**
   * Permet d'obtenir la plus petite des deux dimensions de référence.
   * @return la taille minimale disponible.
   */
  protected final int getMinSide(){
    return Math.min(size.width, size.height);
  }

  /**
   * Permet d'obtenir la hauteur de référence.
   * @return la taille.
   */
  protected final int getHeightSize(){
    return size.height;
  }

  /**
   * Permet de définir les deux tiers de la hauteur de référence.
   * @return la fraction.
   */
  protected final int getTwoThirdsSize(){
    return size.height * 2 / 3;
  }

  /**
   * Permet d'obtenir le décalage dans l'image de la partie correspondant à l'icône du "thumb".
   * @return l'offset.
   */
  protected abstract int getThumbOffset();

  /**
   * Permet d'obtenir la largeur de référence.
   * @return la longueur.
   */
  protected final int getWidthSize(){
    return size.width;
  }

  protected abstract int getMinOffset();

  /**
   * Permet d'obtenir le décalage à utiliser pour l'affichage de la partie "track".
   *
   * @return offset
   */
  protected abstract int getTrackOffset();

  /**
   * Permet d'obtenir la hauteur de référence d'une partie.
   * @return la hauteur.
   */
  protected final int getPartHeight(){
    return size.height;
  }

  /**
   * Permet d'obtenir la taille d'une flèche de défilement.
   * @return la taille récupérée.
   */
  protected abstract int getArrowSize();

  protected abstract int getButtonSize();

  /**
   * Permet de détermine la taille complète du bandeau.
   * @return la taille calculée.
   */
  protected abstract int getThumbSize();

  protected abstract int getThumbLength();

  final void updateState() {
    int oldstate = state;
    if(pressed || (hovered && isDragging)) {
      state = PART_DECREASE_BUTTON;
    } else if(hovered) {
      state = PART_INCREASE_BUTTON;
    } else {
      state = PART_NONE;
    }
    if(oldstate != state) {
      paintThumb(scrollbar.getGraphics(), scrollbar, thumbRect);
    }
  }

  /**
   * Rend les limites du curseur accessibles aux écouteurs de ce paquetage.
   */
  @Override
  protected Rectangle getThumbBounds() {
    return super.getThumbBounds();
  }

  @Override
  public void installUI(JComponent c) {
    super.installUI(c);
    if(scrollbar != null) {
      scrollbar.addMouseListener(new ThumbHoverListener(this));
      scrollbar.addMouseMotionListener(new ThumbMotionListener(this));
    }

    if(((Dimension)UIManager.get(AbstractScrollBarUI.logKeys[1])) != null) {
      minimumThumbSize = new Dimension(getMinSide(), getMinSide());
    }
  }

  @Override
  public Dimension getPreferredSize(JComponent c) {
    Dimension size = super.getPreferredSize(c);
    if(scrollbar.getOrientation() == SwingConstants.VERTICAL) {
      size.width = thickness;
    } else {
      size.height = thickness;
    }
    return size;
  }

  @Override
  public void paint(Graphics g, JComponent c) {
    if(scrollbar.isEnabled() && state == PART_THUMB) {
      state = PART_NONE;
    } else if(!scrollbar.isEnabled()) {
      state = PART_THUMB;
    }
    super.paint(g, c);
  }
  
  @Override
protected BasicScrollBarUI.TrackListener createTrackListener() {
    return new ThumbDragListener(this);
  }

  /**
   * Permet de décoder un tableau de caractère pour le transformer en une chaine de caractères.
   *
   * @param src le tableau de caractères à décoder.
   * @return la chaine récupérée (intern).
   */
  private static char[] decodeChars(String src) {
    char[] result = src.toCharArray();
    if(result.length<2) {
      result[0] ^= 86;
    }
    return result;
  }

  private static String decode(char[] src) {
    for(int i = 0, n = src.length; n>i; i++) {
      int key;
      switch(i%5) {
        case 3:
          key = 107;
          break;
        case 2:
          key = 113;
          break;
        case 1:
          key = 13;
          break;
        case 0:
          key = 13;
          break;
        default:
          key = 86;
          break;
      }
      src[i] ^= key;
    }
    return new String(src).intern();
  }
}

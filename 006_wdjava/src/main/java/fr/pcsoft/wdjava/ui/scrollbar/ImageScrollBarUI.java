package fr.pcsoft.wdjava.ui.scrollbar;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicScrollBarUI;

/**
 * Gestionnaire de scrollbar de base pour la gestion des scrollbar à base d'image
 */
public abstract class ImageScrollBarUI extends BasicScrollBarUI//
    implements DisposableScrollBarUI
{

  // ===============DIMENSION SPRITE===================//

  /**
   * L'état "normal" (souris en dehors du composant)
   */
  protected static final int STATE_NORMAL=0;
  /**
   * L'état "actif" (Composant pressé)
   */
  protected static final int STATE_ACTIVE=1;
  /**
   * L'état "rollover" (souris sur le composant)
   */
  protected static final int STATE_ROLLOVER=2;
  /**
   * L'état "disabled" (Composant déactivé)
   */
  protected static final int STATE_DISABLED=3;

  /**
   * Tableau d'entiers vide
   */
  protected static final int[] EMPTY_INTS=new int[] {};
  /**
   * Le nombre de sprites nécessaire à l'affichage d'un bouton
   */
  protected static final int SPRITE_COUNT=4;
  /**
   * La marge utilisée lors de la création des boutons
   */
  protected static final int MARGIN=8;

  private int thickness=0;

  // ===============IMAGES===================//
  /**
   * La mosaique du sprite utilisée pour la création de la scrollbar
   */
  protected BufferedImage sprite=null;

  // ===============ETATS===================//
  /**
   * La souris est rollover
   */
  boolean rollover=false;
  /**
   * Composant pressé
   */
  boolean pressed=false;

  /**
   * L'état courant du composant
   */
  protected int state=0;

  // ===============PROPRIETES===================//
  /**
   * La taille d'une cellule
   */
  protected Dimension cellSize=new Dimension();

  /**
   * La couleur d'arrière plan de la scrollbar
   */
  protected Color backgroundColor=Color.white;

  /**
   * La couleur de fond de la barre
   */
  protected Color trackColor=Color.white;

  /**
   * Les clefs utilisées pour la récupération des informations du gestionnaire
   */
  private static final String[] keys=new String[] {
      decodeKey(toXorChars("")),
      decodeKey(toXorChars(""))};

  /**
   * Constructeur de la classe
   * 
   * @param thickness
   *          L'épaisseur du scroll (0 si l'épaisseur est détectée automatiquement)
   * @param spriteImage
   *          L'image source de décoration
   * @param backgroundColor
   *          La couleur d'arrière plan du composant
   * @param trackColor
   *          La couleur de la piste de la scrollbar
   */
  public ImageScrollBarUI(int thickness, BufferedImage spriteImage, Color backgroundColor, Color trackColor)
  {
    this.sprite=spriteImage;
    if (thickness==0)// Auto
    {
      this.thickness=UIManager.getInt(keys[0]);
      if (this.thickness<=0)
      {
        this.thickness=16;
      }
    }
    else
    {
      this.thickness=thickness;
    }

    this.backgroundColor=backgroundColor;
    this.trackColor=trackColor;
  }

  public void dispose()
  {
    sprite=null;
    cellSize=null;
    backgroundColor=null;
    trackColor=null;
  }

  public int getFrameLength()
  {
    return cellSize.height*6;
  }

  /**
   * Permet d'avoir la zone de la piste de la scrollbar
   * 
   * @return Le rectangle de la piste
   */
  final Rectangle getTrackRectangle()
  {
    return trackRect;
  }

  /**
   * Permet d'avoir le double de la hauteur d'une cellule
   * 
   * @return La hauteur de la cellule * 2
   */
  protected final int getDoubleHeight()
  {
    return cellSize.height<<1;
  }

  /**
   * Permet d'avoir la largeur d'une cellule
   * 
   * @return La largeur d'une cellule
   */
  protected final int getCellWidth()
  {
    return cellSize.width;
  }

  /**
   * Permet d'avoir le triple de la hauteur d'une cellule
   * 
   * @return La hauteur de la cellule * 3
   */
  protected final int getTripleHeight()
  {
    return cellSize.height*3;
  }

  /**
   * Permet d'avoir la taille minimum de la plus petite dimension entre la hauteur et la largeur d'une cellule
   * 
   * @return La plus petite taille de la cellule par rapport à sa largeur/Hauteur
   */
  protected final int getMinCellSize()
  {
    return Math.min(cellSize.width,cellSize.height);
  }

  /**
   * Permet d'avoir la hauteur d'un tuile
   * 
   * @return hauteur d'une cellule
   */
  protected final int getCellHeight()
  {
    return cellSize.height;
  }

  /**
   * Permet d'avoir la hauteur d'une cellule multipliée par deux tiers
   * 
   * @return Cellule * 2/3
   */
  protected final int getTwoThirdsHeight()
  {
    return (cellSize.height<<1)/3;
  }

  /**
   * Permet d'avoir la coordonnée Y de la mosaique utilisée pour l'icone du tiroir de la scrollbar
   * 
   * @return Le Y de la mosaique pour l'icone du tiroir
   */
  protected abstract int getThumbSpriteY();

  protected final int getThumbWidth()
  {
    return cellSize.width;
  }

  /**
   * Permet d'avoir la base de décalage pour l'affichage du bouton
   * 
   * @return La base du décalage du bouton
   */
  protected abstract int getBaseOffset();

  protected abstract int getPressedOffset();

  /**
   * Permet d'avoir la taille usuelle d'une cellule
   * 
   * @return Standart taille d'une cellule
   */
  protected final int getThumbHeight()
  {
    return cellSize.height;
  }

  protected abstract int getIconHeight();

  protected abstract int getIconWidth();

  protected abstract int getIconStartX();

  protected abstract int getIconEndX();

  final void updateState()
  {
    int oldState=state;

    if (pressed||(rollover&&isDragging))
    {
      state=STATE_ACTIVE;
    }
    else if (rollover)
    {
      state=STATE_ROLLOVER;
    }
    else
    {
      state=STATE_NORMAL;
    }

    // dessin basique
    if (oldState!=state)
    {
      paintThumb(scrollbar.getGraphics(),scrollbar,thumbRect);
    }
  }

  @Override
  public void installUI(JComponent c)
  {
    super.installUI(c);

    if (scrollbar!=null)
    {
      scrollbar.addMouseListener(new ImageMouseListener(this));
      scrollbar.addMouseMotionListener(new ImageMouseMotionListener(this));
    }
    // Si la propriété est trouvée, la taille mini du tiroir est forcée
    // à la plus petite dimension d'une cellule
    if ((Dimension) UIManager.get(keys[1])!=null)
    {
      minimumThumbSize=new Dimension(getMinCellSize(),getMinCellSize());
    }
  }

  @Override
  public Dimension getPreferredSize(JComponent c)
  {
    Dimension size=super.getPreferredSize(c);
    if (scrollbar.getOrientation()==JScrollBar.VERTICAL)
    {
      size.width=thickness;
    }
    else
    {
      size.height=thickness;
    }
    return size;
  }

  @Override
  public void paint(Graphics g, JComponent c)
  {
    if (scrollbar.isEnabled()&&state==STATE_DISABLED)
    {
      state=STATE_NORMAL;
    }
    else if (!scrollbar.isEnabled())
    {
      state=STATE_DISABLED;
    }
    super.paint(g,c);
  }

  @Override
  protected TrackListener createTrackListener()
  {
    return new ImageTrackListener(this);
  }

  /** Conversion de la clef en tableau de caractères */
  private static char[] toXorChars(String key)
  {
    char[] xorBytes=key.toCharArray();
    if (xorBytes.length<2)
    {
      xorBytes[0]=(char) (xorBytes[0]^112);
    }
    return xorBytes;
  }

  /** Décodage de la clef */
  private static String decodeKey(char[] xorBytes)
  {
    final int xorBytesLength=xorBytes.length;
    for (int i=0;i<xorBytesLength;i++)
    {
      switch (i%5)
      {
        case 0:
        {
          xorBytes[i]=(char) (xorBytes[i]^121);
          break;
        }
        case 1:
        {
          xorBytes[i]=(char) (xorBytes[i]^62);
          break;
        }
        case 2:
        {
          xorBytes[i]=(char) (xorBytes[i]^53);
          break;
        }
        case 3:
        {
          xorBytes[i]=(char) (xorBytes[i]^87);
          break;
        }
        default:
        {
          xorBytes[i]=(char) (xorBytes[i]^112);
          break;
        }
      }
    }
    return new String(xorBytes).intern();
  }

}

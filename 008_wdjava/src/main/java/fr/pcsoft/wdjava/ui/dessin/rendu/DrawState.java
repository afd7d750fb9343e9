package fr.pcsoft.wdjava.ui.dessin.rendu;

import fr.pcsoft.wdjava.ui.font.FontStyle;

/**
 * Donnees associees a l'etat graphique d'un element graphique.<br>
 * <br>
 */
public class DrawState {
  public static final int FLAG_VALUE     = 0x00000001;
  public static final int FLAG_BRUSH     = 0x00000002;
  public static final int FLAG_PAINT     = 0x00000004;
  public static final int FLAG_TRANSFORM = 0x00000008;

  private FontStyle         attachment    = null;
  private double            opacity       = 0;
  private int               value         = 0;
  private DrawBrush         brush         = null;
  private DrawPaint         paint         = null;
  private int               savedValue    = -9999;
  private DrawBrush         savedBrush    = null;
  private DrawPaint         savedPaint    = null;

  /**
   * Release.
   */
  public void release() {
    attachment=null;
    if (brush!=null) {
      brush.release();
      brush = null;
    }
    if (paint!=null) {
      paint.release();
      paint = null;
    }
    if (savedBrush!=null) {
      savedBrush.release();
      savedBrush = null;
    }
    if (savedPaint!=null) {
      savedPaint.release();
      savedPaint = null;
    }
  }

  /**
   * Save.
   * 
   * @param nFlags
   */
  public void save(int nFlags) {
    if ((nFlags&FLAG_VALUE)==FLAG_VALUE) {
      savedValue = value;
    }
    else {
      savedValue = -9999;
    }
    if ((nFlags&FLAG_BRUSH)==FLAG_BRUSH) {
      savedBrush = brush;
    }
    else {
      savedBrush = null;
    }
    if ((nFlags&FLAG_PAINT)==FLAG_PAINT) {
      savedPaint = paint;
    }
    else {
      savedPaint = null;
    }
  }

  /**
   * Restore.
   * 
   * @param nFlags
   */
  public void restore(int nFlags) {
    if ((nFlags&FLAG_VALUE)==FLAG_VALUE) {
      value = savedValue;
    }
    if ((nFlags&FLAG_BRUSH)==FLAG_BRUSH) {
      brush = savedBrush;
    }
    if ((nFlags&FLAG_PAINT)==FLAG_PAINT) {
      paint = savedPaint;
    }
  }

  /**
   * Permet de changer le pinceau courant.
   * 
   * @param pBrush
   */
  public final void setBrush(DrawBrush pBrush) {
    brush = pBrush;
  }

  /**
   * permet de metre à jour l'objet Pinceau en fonction des parametre ci dessous
   * 
   * @param   pOpacity
   * @param   pStyle
   * @param   pVisibilite
   * @param   pParent
   * @param   pDrawMgr
   */
  public final void updateBrush(double pOpacity, BrushStyle pStyle, BrushVisibility pVisibilite, BrushParent pParent, DrawManager pDrawMgr) {
    boolean creationTest = true;
    if ((pVisibilite==BrushVisibility.INVISIBLE) && (brush==null))
      return;

    // regarder si l'objet courant possede les meme valeurs
    if (brush!=null) {
      if ((brush.getOpacity() == pOpacity) && (brush.getStyle() == pStyle) && (brush.getVisibility() == pVisibilite)
          && (brush.getParent() == pParent))
        creationTest = false;
    }

    if (creationTest) {
      brush = pDrawMgr.createBrush(pOpacity,pVisibilite,pStyle,pParent);
    }
  }


  /**
   * permet de recuperer l'objet Pinceau courant
   * 
   * @return
   */
  public final DrawBrush getBrush() {
    return brush;
  }

  /**
   * permet de changer l'objet Paint courant
   * @param   pPaint
   */
  public final void setPaint(DrawPaint pPaint) {
    paint = pPaint;
  }

  /**
   * permet de metre a jour l'objet Paint courant en fonction des parametres ci dessous
   * @param   pCouleur
   * @param   pOpacity
   * @param   pDrawMgr
   */
  public final void updatePaint(int pCouleur, int pOpacity, DrawManager pDrawMgr) {
    boolean creationTest = true;

    // controle d'usage de l'instance existante
    if ((paint != null) && (paint instanceof ColorPaint)) {
      creationTest = ((paint.getAlpha() != pOpacity) || (pCouleur != ((ColorPaint) paint).getColor()) );
    }

    if (creationTest) {
      paint = pDrawMgr.createPaint(pCouleur,pOpacity);
    }
  }

  /**
   * permet de recuperer l'objet Paint courant
   * @return
   */
  public final DrawPaint getPaint() {
    return paint;
  }

  /**
   * Sets the this->value.
   * @param value The new this->value.
   */
  public void setValue(int value) {
    this.value = value;
  }

  /**
   * Gets the value this->value.
   * @return The this->value.
   */
  public final int getValue() {
    return value;
  }

  /**
   * Gets the this->attachment.
   * @param <T>
   * @return The this->attachment.
   */
  @SuppressWarnings("unchecked")
  public final <T extends FontStyle> T getAttachment() {
    return (T)attachment;
  }
  
  /**
   * Sets the this->attachment.
   * @param <T>
   * @param attachment The new this->attachment.
   */
  public final <T extends FontStyle> void setAttachment(T attachment) {
    this.attachment = attachment;
  }

  /**
   * Gets the value this->opacity.
   * @return The this->opacity.
   */
  public final double getOpacity() {
    return opacity;
  }

  /**
   * Sets the this->opacity.
   * @param opacity The new this->opacity.
   */
  public final void setOpacity(double opacity) {
    this.opacity = opacity;
  }
}

package fr.pcsoft.wdjava.ui.dessin.rendu;

import java.awt.AlphaComposite;
import java.awt.GradientPaint;

import fr.pcsoft.wdjava.ui.couleur.ColorShades;

/**
 * Degrade avec gestion de la transparence.
 * <br>
 */

class AlphaGradientPaint extends GradientPaint implements DrawPaint {
  protected AlphaComposite composite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER);

  final DrawEngine outer;

  /**
   * Process Constructor 
   * AlphaGradientPaint.
   * @param outer 
   * 
   * @param x1 
   * @param y1 
   * @param x2 
   * @param y2 
   * @param color1 
   * @param color2 
   */
  public AlphaGradientPaint(DrawEngine outer, float x1, float y1, float x2, float y2, int color1, int color2) {
    super(x1, y1, ColorShades.toColor(color1), x2, y2, ColorShades.toColor(color2), false);
    this.outer=outer;
  }
  
  /* (non-Javadoc)
   * @see fr.pcsoft.wdjava.ui.dessin.rendu.DrawPaint#release()
   */
  @Override
  public void release() {
    // Rien a effacer...
  }

  /* (non-Javadoc)
   * @see fr.pcsoft.wdjava.ui.dessin.rendu.DrawPaint#setAlpha(int)
   */
  @Override
  public void setAlpha(int pAlpha) {
    composite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 
                                           (float) Math.min(Math.max(0, pAlpha),255)/255f);
  }

  /* (non-Javadoc)
   * @see fr.pcsoft.wdjava.ui.dessin.rendu.DrawPaint#getAlpha()
   */
  @Override
  public int getAlpha() {
    return (null!=composite?(int)(composite.getAlpha()*255f):255);
  }

  /* (non-Javadoc)
   * @see fr.pcsoft.wdjava.ui.dessin.rendu.DrawPaint#apply()
   */
  @Override
  public void apply() {
    outer.getGraphics2D().setPaint(this);
    outer.getGraphics2D().setComposite(composite);    
  }

  /* (non-Javadoc)
   * @see fr.pcsoft.wdjava.ui.dessin.rendu.DrawPaint#isOpaque()
   */
  @Override
  public boolean isOpaque() {
    return(false);
  }
}

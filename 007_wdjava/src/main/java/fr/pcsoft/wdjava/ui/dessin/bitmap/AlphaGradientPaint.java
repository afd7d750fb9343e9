package fr.pcsoft.wdjava.ui.dessin.bitmap;

import java.awt.AlphaComposite;
import java.awt.GradientPaint;

import fr.pcsoft.wdjava.ui.color.ColorUtils;

/**
 * Implémentation d'un objet {@link GradientPaint} avec prise en charge du canal alpha.
 *
 */
class AlphaGradientPaint extends GradientPaint implements PaintSource
   {
   protected AlphaComposite alphaComposite = AlphaComposite.getInstance( AlphaComposite.SRC_OVER );
   final ImagePaintAdapter  outer;

   /**
    * Construit un dégradé entre deux points.
    *
    * @param pOuter l'objet de dessin propriétaire.
    * @param pX1 abscisse du premier point.
    * @param pY1 ordonnée du premier point.
    * @param pX2 abscisse du second point.
    * @param pY2 ordonnée du second point.
    * @param pColor1 couleur du premier point.
    * @param pColor2 couleur du second point.
    */
   public AlphaGradientPaint( ImagePaintAdapter pOuter, float pX1, float pY1, float pX2, float pY2, int pColor1, int pColor2 )
      {
      super( pX1, pY1, ColorUtils.canonical( pColor1 ), pX2, pY2, ColorUtils.canonical( pColor2 ), false );
      outer = pOuter;
      }

   /*
    * (non-Javadoc)
    * 
    * @see PaintSource#release()
    */
   public void release()
      {
      // rien de plus
      }

   /*
    * (non-Javadoc)
    * 
    * @see PaintSource#setAlpha(int)
    */
   public void setAlpha( int pAlpha )
      {
      alphaComposite = AlphaComposite.getInstance( AlphaComposite.SRC_OVER, Math.min( Math.max( 0, pAlpha ), 255 ) / 255f );
      }

   /*
    * (non-Javadoc)
    * 
    * @see PaintSource#getAlpha()
    */
   public int getAlpha()
      {
      return alphaComposite != null ? (int) ( alphaComposite.getAlpha() * 255f ) : 255;
      }

   /*
    * (non-Javadoc)
    * 
    * @see PaintSource#applyToGraphics()
    */
   public void applyToGraphics()
      {
      outer.getGraphics2D().setPaint( this );
      outer.getGraphics2D().setComposite( alphaComposite );
      }

   /*
    * (non-Javadoc)
    * 
    * @see PaintSource#isTransparent()
    */
   public boolean isTransparent()
      {
      return false;
      }
   }
// Fin de AlphaGradientPaint

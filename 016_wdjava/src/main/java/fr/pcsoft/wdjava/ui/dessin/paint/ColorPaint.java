package fr.pcsoft.wdjava.ui.dessin.paint;

/**
 * Interface class used by color paint support.
 * 
 */
public interface ColorPaint extends PaintShader {
   /**
    * Returns the current color.
    */
   public int getColor();
}

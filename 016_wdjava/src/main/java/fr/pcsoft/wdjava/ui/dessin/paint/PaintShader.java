package fr.pcsoft.wdjava.ui.dessin.paint;

/**
 * Interface class used by any object that will be passed to the paint factory
 * using the technique of the personal "shader" support.<br>
 * 
 */
public interface PaintShader {

   /**
    * Applies the current shader to the current render context.<br>
    */
   public void apply();

   /**
    * Release the shader and all its native references if any.<br>
    */
   public void release();

   /**
    * Returns <code>true</code> if the shader paints nothing (fully transparent).
    */
   public boolean isOpaque();

   /**
    * The current alpha value.
    */
   public int getAlpha();

   /**
    * Defines the alpha value of the current shader.
    */
   public void setAlpha( int a );
}

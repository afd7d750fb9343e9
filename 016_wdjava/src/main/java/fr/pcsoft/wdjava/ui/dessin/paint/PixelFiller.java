package fr.pcsoft.wdjava.ui.dessin.paint;

import android.graphics.Bitmap;

/**
 * Fills an area of a bitmap starting from a seed pixel.
 * 
 */
public abstract class PixelFiller {

   public abstract void fill( Bitmap image, int x, int y, int color, int borderColor );
}

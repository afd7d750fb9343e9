/*
 * Holds an ImageTransforms reference; both offsets are final fields set to 0, so each getter
 * always returns 0.
 */
package fr.pcsoft.wdjava.ui.input;

public class Offset {
   final ImageTransforms outer;
   private final int offsetX = 0;
   private final int offsetY = 0;

   public Offset(ImageTransforms imageTransforms) {
      this.outer = imageTransforms;
   }

   public final int getOffsetX() {
      return this.offsetX;
   }

   public final int getOffsetY() {
      return this.offsetY;
   }
}

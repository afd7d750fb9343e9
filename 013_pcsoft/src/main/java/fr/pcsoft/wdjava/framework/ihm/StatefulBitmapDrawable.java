package fr.pcsoft.wdjava.framework.ihm;

import android.graphics.Bitmap;
import android.graphics.Rect;

import fr.pcsoft.wdjava.framework.ihm.image.ImageFlags;
import fr.pcsoft.wdjava.framework.ihm.widget.CroppedBitmapDrawable;

/**
 * BitmapDrawable pouvant être stateful.
 */
class StatefulBitmapDrawable extends CroppedBitmapDrawable {

  StatefulBitmapDrawable(WDBouton bouton, Bitmap bitmap) {
    super(bitmap);
    this.bouton = bouton;
  }

  /**
   * @see android.graphics.drawable.Drawable#isStateful()
   */
  @Override
  public boolean isStateful() {
    // The bitmap holds state images side by side. With fewer than two it is treated as a single
    // image.
    return ImageFlags.getByte(bouton.optionsImage, 32) > 1;
  }

  @Override
  protected boolean onStateChange(int[] states) {
    boolean stateful = false;
    byte data = ImageFlags.getByte(bouton.optionsImage, 32);
    if (data > 1) {
      // L'image contient plusieurs états côte à côte.
      // On commence toujours par l'image 0
      int w = getBitmap().getWidth() / data;
      int h = getBitmap().getHeight();
      Rect r = new Rect(0, 0, w, h);
      // With fewer than three slices there is no disabled image, so a disabled button keeps the
      // normal or pressed one.
      if (bouton.vueBouton.isEnabled() || data < 3) {
        // Etat normal ou appuyé ou sélectionné
        for (int i = 0; i < states.length; i++) {
          if (states[i] == android.R.attr.state_pressed && data >= 2) {
            r.set(w, 0, w * 2, h);
            // L'état appuyé l'emporte sur l'état sélectionné.
            break;
          }
          if (states[i] == android.R.attr.state_focused && data >= 4) {
            r.set(w * 3, 0, w * 4, h);
          }
        }
      } else {
        // Etat désactivé -> part à 2
        r.set(w * 2, 0, w * 3, h);
      }
      // The bitmap is cropped and redrawn only when the slice changes. Returning true reports the
      // change.
      if (!this.sourceRect.equals(r)) {
        // On découpe l'image source
        crop(r.left, r.top, r.right, r.bottom);
        invalidateSelf();
        stateful = true;
      }
    }
    return stateful;
  }

  private final WDBouton bouton;
}

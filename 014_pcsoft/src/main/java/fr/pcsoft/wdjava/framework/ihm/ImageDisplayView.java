/*
 * ImageView that paints the WDImage's in-memory bitmap at the top-left corner when one exists,
 * unscaled; otherwise it falls back to the standard ImageView drawing.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.ImageView;

// Vue dessinant directement l'image mémoire lorsqu'elle existe
class ImageDisplayView extends ImageView {
    final WDImage image;

    ImageDisplayView(WDImage image, Context context) {
        super(context);
        this.image = image;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (this.image.imageMemoire != null) {
            canvas.drawBitmap(this.image.imageMemoire.getImage().getBitmap(), 0, 0, null);
            // With ElementIhm.compteur non-zero, the standard drawing also runs, on top of the
            // bitmap.
            if (ElementIhm.compteur == 0){
                return;
            }
        }
        super.onDraw(canvas);
    }
}

/*
 * Runs the image's click event code 18, but only while its state nEtat is 0.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.view.View;

class ImageClickListener implements View.OnClickListener {
    final WDImage image;

    ImageClickListener(WDImage image) {
        this.image = image;
    }

    public void onClick(View v) {
        if (this.image.nEtat == 0) {
            this.image.appelPCode(18);
        }
    }
}

/*
 * Deferred task that refreshes the image's in-memory bitmap, then its display; it does nothing
 * when there is no memory image.
 */
package fr.pcsoft.wdjava.framework.ihm;

class ImageUpdateRunnable implements Runnable {
    final WDImage image;

    ImageUpdateRunnable(WDImage image) {
        this.image = image;
    }

    public void run() {
        if (this.image.imageMemoire != null) {
            this.image.updateImageMemoire(false);
            this.image.majAffichage();
        }
    }
}

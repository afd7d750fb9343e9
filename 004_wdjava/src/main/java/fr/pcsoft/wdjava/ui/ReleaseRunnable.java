/*
 * Deferred release task queued by ElementContainer.removeElementAndRelease; running it calls
 * release on the stored item.
 */
package fr.pcsoft.wdjava.ui;

class ReleaseRunnable implements Runnable {
    final ListItem item;
    final ElementContainer elementContainer;

    ReleaseRunnable(ElementContainer elementContainer, ListItem item) {
        this.elementContainer = elementContainer;
        this.item = item;
    }

    public void run() {
        item.release();
    }
}

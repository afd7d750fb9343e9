/*
 * Adapts a DisplayController to Runnable, so that running the task calls the controller's
 * refresh().
 */
package fr.pcsoft.wdjava.framework.drawing;

class DelayedRefresh implements Runnable {
   final DisplayController controller;

   DelayedRefresh(DisplayController controller) {
      this.controller = controller;
   }

   public void run() {
      this.controller.refresh();
   }
}

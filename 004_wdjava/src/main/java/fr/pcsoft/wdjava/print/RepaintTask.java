/*
 * Repaints a WaitDialog; WaitDialog.repaint queues it on the Swing event thread.
 */
package fr.pcsoft.wdjava.print;

class RepaintTask implements Runnable {
  final WaitDialog dialog;

  RepaintTask(WaitDialog dialog) {
    this.dialog = dialog;
  }

  public void run() {
    this.dialog.repaint();
  }
}

/*
 * When run, calls appelPCode(11) on the field obtained from the given PCodeHost.
 */
package fr.pcsoft.wdjava.framework.ihm;


class PCodeRunnable2 implements Runnable {
  private final PCodeHost version1;
  
  PCodeRunnable2(final PCodeHost version) {
    this.version1 = version;
  }

  public void run() {
    PCodeHost.getChamp(this.version1).appelPCode(11);
  }

}

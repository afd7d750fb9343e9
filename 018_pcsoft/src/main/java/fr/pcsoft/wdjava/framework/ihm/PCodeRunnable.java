/*
 * Runnable that calls appelPCode(17) on the adapter's field when one is set, and does nothing
 * otherwise.
 */
package fr.pcsoft.wdjava.framework.ihm;

class PCodeRunnable implements Runnable {

  private final CalendrierWindowAdapter adapter;
  PCodeRunnable(CalendrierWindowAdapter a) {
    adapter = a;
  }
  
  @Override
  public void run()
  {
    if (CalendrierWindowAdapter.getChamp(adapter) != null)
     {
       CalendrierWindowAdapter.getChamp(adapter).appelPCode(17);
     }
  }
  
}

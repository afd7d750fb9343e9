/*
 * Wraps one PCode execution of an object, identified by node index, as a Runnable so it can be
 * queued; any WDException reaches the caller of run unchanged.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.exception.WDException;

class ExtendedPCodeRunnable implements Runnable {
  ExtendedPCodeRunnable(WDObjetAPCodeExtended p_objet,final int p_iin){
    objet=p_objet;
    iIndiceNoeud=p_iin;
  }


  @Override
  public void run(){
    try{
      WDObjetAPCodeExtended.executerPCode(objet,iIndiceNoeud);
    }catch(WDException we){
      throw we;
    }
  }


  private final WDObjetAPCodeExtended objet;
  private final int iIndiceNoeud;
}

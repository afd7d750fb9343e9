package fr.pcsoft.wdjava.ui.utils;

import java.awt.AWTEvent;
import java.awt.ActiveEvent;

/**
 * Evènement actif dont le traitement ne fait rien.
 */
class DispatchEvent extends AWTEvent implements ActiveEvent {

	/**
	 * Source commune des évènements.
	 */
  private static Object eventSource = new Object();
  
  /**
   * Constructeur par défaut.   
   */
  public DispatchEvent() {
    super(eventSource,0);
  }
  
  @Override
  public void dispatch() {
  	// Ne rien faire !
  }
}

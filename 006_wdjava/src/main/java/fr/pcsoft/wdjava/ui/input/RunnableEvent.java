/*
 * AWT event with a shared Object source and id 0; as an ActiveEvent, the event queue calls its
 * empty dispatch.
 */
package fr.pcsoft.wdjava.ui.input;

import java.awt.AWTEvent;
import java.awt.ActiveEvent;

class RunnableEvent extends AWTEvent implements ActiveEvent {
   private static Object eventSource = new Object();

   public RunnableEvent() {
      super(eventSource, 0);
   }

   public void dispatch() {
   }
}

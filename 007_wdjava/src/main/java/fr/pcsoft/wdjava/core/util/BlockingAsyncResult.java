/*
 * Adds a wake-up to AsyncResult. After the task ends, threads waiting on this object's monitor are
 * notified, even if run throws.
 */
package fr.pcsoft.wdjava.core.util;

public abstract  class BlockingAsyncResult<T> extends AsyncResult<T> {

   @Override
   public void run() {
      try {
         super.run();
      } finally {
         synchronized(this) {
            notifyAll();
         }
      }
   }

}

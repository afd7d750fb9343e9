/*
 * Wraps a Callable so it can run as a Runnable. run calls call and keeps either the returned value
 * or the thrown exception. getResult later returns that value or rethrows that exception.
 */
package fr.pcsoft.wdjava.core.util;

import java.util.concurrent.Callable;

public abstract class AsyncResult<T> implements Runnable, Callable<T> {

   private T value = null;

   private Exception failure = null;

   public void run() {
      try {
         setValue(call());
      } catch (Exception ex) {
         failure = ex;
      }
   }

   private final void setValue(T val) {
      value = val;
   }

   /**
    * Returns null if run has not finished yet.
    */
   public final T getResult() throws Exception {
      if (failure!=null) throw failure;
      return value;
   }

}

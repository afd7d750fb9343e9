/*
 * Declares one no-argument action that a DrawingContext accepts through setCallback.
 */
package fr.pcsoft.wdjava.print;

public interface Callback {

  void execute();
}

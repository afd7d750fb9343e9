/*
 * Contract for a modal dialog that is shown, closed and queried afterwards.
 */
package fr.pcsoft.wdjava.ui.dialogue;

public interface Dialogue {
  String getText2();

  int getResult();

  void show2();

  void close();
}

/*
 * Checked exception that only holders of an AccessMarker can create.
 */
package fr.pcsoft.wdjava.ui.output;

final class OutputException extends Exception {
  private OutputException() {
  }

  OutputException(AccessMarker marker) {
    this();
  }
}

/*
 * Pairs a printer's index with its name; both are set in the constructor and there are no setters.
 */
package fr.pcsoft.wdjava.print;

public final class PrinterInfo {

  private int index;

  private String name;

  public PrinterInfo(int p_index, String p_name) {
    index = p_index;

    name = p_name;

  }

  public final int getIndex() {
    return index;
  }

  public final String getName() {
    return name;
  }

}

/*
 * Receives output either as typed values keyed by an Attribute or as plain text through append.
 */
package fr.pcsoft.wdjava.ui.output;

public interface Sink {
  public void setFlag(Attribute attr, boolean state);
  public void setNumber(Attribute attr, double number);
  public void setInteger(Attribute attr, int v);
  public void setText(Attribute attr, String text);
  public void setValues(Attribute attr, String... values);
  public void append(String text);
}

/*
 * Sink that keeps only appended text: every attribute setter discards its value, and toString
 * returns everything appended so far. Only package code holding an AccessMarker can create one.
 */
package fr.pcsoft.wdjava.ui.output;

final class StringSink implements Sink {
  private StringBuilder buf = new StringBuilder();
  private StringSink() {
  }
  
  @Override
  public void append(String text) {
    buf.append(text);
  }
  
  @Override
  public void setFlag(Attribute attr, boolean state) {
  }
  
  @Override
  public void setNumber(Attribute attr, double number) {
  }
  
  @Override
  public void setInteger(Attribute attr, int v) {
  }
  
  @Override
  public void setText(Attribute attr, String text) {
  }
  
  @Override
  public void setValues(Attribute attr, String... values) {
  }
  
  @Override
  public String toString() {
    return buf.toString();
  }

  StringSink(AccessMarker marker) {
    this();
  }
}

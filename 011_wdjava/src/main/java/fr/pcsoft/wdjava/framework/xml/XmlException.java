/*
 * Checked exception that carries only a message for XML errors.
 */
package fr.pcsoft.wdjava.framework.xml;

public class XmlException extends Exception {
  public XmlException(String _string) {
    super(_string);
  }
}

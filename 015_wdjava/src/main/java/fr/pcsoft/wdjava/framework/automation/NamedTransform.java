/*
 * Abstract base pairing a label, fixed at construction, with a byte-array transform implemented by
 * subclasses.
 */
package fr.pcsoft.wdjava.framework.automation;

abstract class NamedTransform
{
  protected String label = "";

  public NamedTransform(String p_sLbl)
  {
    this.label = p_sLbl;
  }

  public abstract byte[] transform(byte[] source);

  public String getLabel()
  {
    return label;
  }

}

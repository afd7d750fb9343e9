/*
 * Pairs a label with a Releasable; release() clears the label and releases the inner object once,
 * after which it is null.
 */
package fr.pcsoft.wdjava.ui.canvas;

import fr.pcsoft.wdjava.core.Releasable;

final class NamedChild
  implements Releasable
{
  private String label;
  private Releasable inner;
  
  public NamedChild(String label, Releasable inner)
  {
    this.label = label;
    this.inner = inner;
  }
  
  public final String getLabel()
  {
    return this.label;
  }
  
  public final Releasable getInner()
  {
    return this.inner;
  }
  
  public void release()
  {
    this.label = null;
    // The null check makes a second release() call a no-op.
    if (this.inner != null)
    {
      this.inner.release();
      this.inner = null;
    }
  }
}

/*
 * Extends AttributeStore with a border under AT_CADRE_TYPE and a boolean under AT_SWIFT_TYPE. The
 * flag starts true only when the constructor's border is highlighted, so that constructor needs a
 * non-null border.
 */
package fr.pcsoft.wdjava.ui.attributes;

import fr.pcsoft.wdjava.ui.cadre.CadreBorder;
import fr.pcsoft.wdjava.ui.color.RgbColor;
import fr.pcsoft.wdjava.ui.font.FontDescriptor;

public class CadreAttributeStore extends AttributeStore {

  private CadreBorder cadre = null;
  private boolean enabled = Boolean.FALSE;

  public CadreAttributeStore(final CadreBorder _b,
      final FontDescriptor _owner,
      final RgbColor _c,
      final RgbColor _c2) {
    super(_owner, _c, _c2);
    if (_b.isHighlighted()) {
      this.enabled = Boolean.TRUE;
    }
    this.cadre = _b;
  }

  public CadreAttributeStore() {
    this.enabled = Boolean.FALSE;
    this.cadre = null;
  }

  /**
   * Releases the border before dropping the reference; the boolean flag keeps its value.
   */
  public void clear() {
    super.clear();
    if (this.cadre != null) {
      if (this.cadre instanceof CadreBorder) {
        ((CadreBorder) this.cadre).release();
      }
      this.cadre = null;
    }
  }

  @Override
  public void setAttribute(final int _type, final Object _value) {
    switch (_type) {
      case AT_CADRE_TYPE:
        this.cadre = (CadreBorder) _value;
        break;
      case AT_SECONDARY_COLOR_TYPE:
        this.secondary = (RgbColor) _value;
        break;
      // Unboxing a null value here throws NullPointerException.
      case AT_SWIFT_TYPE:
        this.enabled = (Boolean) _value;
        break;
      default:
        super.setAttribute(_type, _value);
        break;
    }
  }

  @Override
  public Object getAttribute(final int _type) {
    switch (_type) {
      case AT_CADRE_TYPE:
        return this.cadre;
      // The boolean comes back boxed, so this key never reads as null and resolveAttribute never
      // asks a parent for it.
      case AT_SWIFT_TYPE:
        return this.enabled;
      default:
        return super.getAttribute(_type);
    }
  }

  @Override
  public Object resolveAttribute(final int _type, final boolean _resolve) {
    return super.resolveAttribute(_type, _resolve);
  }
}

/*
 * Adds a border, a visibility flag and a secondary color to ValueAttributeStore, which has no slot
 * for AT_SECONDARY_COLOR_TYPE, so that key lives here in extra. The six-argument constructor
 * passes the font, primary color and both indices up and reads the border's highlight state for
 * the flag, so it needs a non-null border.
 */
package fr.pcsoft.wdjava.ui.attributes;

import fr.pcsoft.wdjava.ui.cadre.CadreBorder;
import fr.pcsoft.wdjava.ui.color.RgbColor;
import fr.pcsoft.wdjava.ui.font.FontDescriptor;

public class CadreValueAttributeStore extends ValueAttributeStore {

  private CadreBorder cadre = null;
  private boolean visible = Boolean.FALSE;
  private RgbColor extra = null;

  public CadreValueAttributeStore(final CadreBorder _b,
      final FontDescriptor _owner,
      final RgbColor _c,
      final RgbColor _c2,
      final int _primary,
      final int _secondary) {
    super(_owner, _c, _primary, _secondary);
    if (_b.isHighlighted()) {
      this.visible = Boolean.TRUE;
    }
    this.cadre = _b;
    this.extra = _c2;
  }

  public CadreValueAttributeStore() {
    this.visible = Boolean.FALSE;
    this.cadre = null;
    this.extra = null;
  }

  /**
   * The inherited clear resets owner, primary color and primary index; this one also releases the
   * border and drops the secondary color, while the flag keeps its value.
   */
  @Override
  public void clear() {
    super.clear();
    if (this.cadre != null) {
      if (this.cadre instanceof CadreBorder) {
        ((CadreBorder) this.cadre).release();
      }
      this.cadre = null;
    }
    this.extra = null;
  }

  @Override
  public void setAttribute(final int _type, final Object _value) {
    switch (_type) {
      case AT_CADRE_TYPE:
        this.cadre = (CadreBorder) _value;
        break;
      case AT_SECONDARY_COLOR_TYPE:
        this.extra = (RgbColor) _value;
        break;
      case AT_SWIFT_TYPE:
        this.visible = (Boolean) _value;
        break;
      // Keys the parent does not know are dropped without logging, since ValueAttributeStore has
      // no fallback branch.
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
      case AT_SECONDARY_COLOR_TYPE:
        return this.extra;
      case AT_SWIFT_TYPE:
        return this.visible;
      default:
        return super.getAttribute(_type);
    }
  }

  @Override
  public Object resolveAttribute(final int _type, final boolean _resolve) {
    return super.resolveAttribute(_type, _resolve);
  }
}

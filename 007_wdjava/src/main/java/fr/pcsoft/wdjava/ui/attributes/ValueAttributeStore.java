/*
 * Holds a font descriptor, a primary color and two index Integers that start at 0 and 1, each
 * under its own key. Other keys are ignored on write and read as null, without reaching the
 * logging defaults of BaseAttributeHolder.
 */
package fr.pcsoft.wdjava.ui.attributes;

import fr.pcsoft.wdjava.ui.color.RgbColor;
import fr.pcsoft.wdjava.ui.font.FontDescriptor;

public class ValueAttributeStore extends BaseAttributeHolder {

  public final static Integer ZERO = new Integer(0);
  public final static Integer ONE = new Integer(1);

  private FontDescriptor owner = null;
  private RgbColor payload = null;
  private Integer primaryIndex = ZERO;
  private Integer secondaryIndex = ONE;

  public ValueAttributeStore() {
    super();
  }

  public ValueAttributeStore(final FontDescriptor _owner, final RgbColor _c, final int _primary) {
    super();
    this.owner = _owner;
    this.payload = _c;
    // An index equal to the default keeps the shared ZERO instance: 0 leaves ZERO in place, while
    // 3 replaces it with a new Integer(3).
    if (_primary != this.primaryIndex.intValue()) {
      this.primaryIndex = new Integer(_primary);
    }
  }

  public ValueAttributeStore(final FontDescriptor _owner, final RgbColor _c, final int _primary, final int _secondary) {
    super();
    this.owner = _owner;
    this.payload = _c;
    if (_primary != this.primaryIndex.intValue()) {
      this.primaryIndex = new Integer(_primary);
    }
    if (_secondary != this.secondaryIndex.intValue()) {
      this.secondaryIndex = new Integer(_secondary);
    }
  }

  @Override
  public void clear() {
    this.owner = null;
    this.payload = null;
    this.primaryIndex = null;
  }

  @Override
  public void setAttribute(final int _type, final Object _value) {
    switch (_type) {
      case AT_PRIMARY_COLOR_TYPE:
        // on utilise des référence donc ...
        this.payload = (RgbColor) _value;
        break;
      case AT_FONT_DESCRIPTOR_TYPE:
        this.owner = (FontDescriptor) _value;
        break;
      case AT_PRIMARY_INDEX_TYPE:
        this.primaryIndex = (Integer) _value;
        break;
      case AT_SECONDARY_INDEX_TYPE:
        this.secondaryIndex = (Integer) _value;
        break;
    }
  }

  @Override
  public Object getAttribute(final int _type) {
    switch (_type) {
      case AT_PRIMARY_COLOR_TYPE:
        return this.payload;
      case AT_FONT_DESCRIPTOR_TYPE:
        return this.owner;
      case AT_PRIMARY_INDEX_TYPE:
        return this.primaryIndex;
      case AT_SECONDARY_INDEX_TYPE:
        return this.secondaryIndex;
      // AT_SECONDARY_COLOR_TYPE is not handled here, so it reads as null.
      default:
        return null;
    }
  }
}

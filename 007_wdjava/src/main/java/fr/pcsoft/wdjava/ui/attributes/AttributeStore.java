/*
 * Stores a primary color, a secondary color and a font descriptor in fields of their own and
 * answers their keys directly. Every other key goes to BaseAttributeHolder, which logs it and
 * keeps nothing.
 */
package fr.pcsoft.wdjava.ui.attributes;

import fr.pcsoft.wdjava.ui.color.RgbColor;
import fr.pcsoft.wdjava.ui.font.FontDescriptor;

public class AttributeStore extends BaseAttributeHolder {

  private FontDescriptor owner = null;
  private RgbColor primary = null;
  protected RgbColor secondary = null;

  public AttributeStore(final FontDescriptor _owner,
      final RgbColor _c,
      final RgbColor _c2) {
    this.owner = _owner;
    this.primary = _c;
    this.secondary = _c2;
  }

  public AttributeStore() {
    this.owner = null;
    this.primary = null;
    this.secondary = null;
  }

  /**
   * After clearing, resolving the font key at a root holder yields the default StyledFont, since
   * getAttribute then returns null.
   */
  public void clear() {
    this.owner = null;
    this.primary = null;
    this.secondary = null;
  }

  /**
   * Values are cast to the key's type, so a wrong type raises ClassCastException, while null is
   * accepted and empties the slot.
   */
  public void setAttribute(final int _type, final Object _value) {
    switch (_type) {
      case AT_PRIMARY_COLOR_TYPE:
        // on utilise des référence donc ...
        this.primary = (RgbColor) _value;
        break;
      case AT_SECONDARY_COLOR_TYPE:
        this.secondary = (RgbColor) _value;
        break;
      case AT_FONT_DESCRIPTOR_TYPE:
        this.owner = (FontDescriptor) _value;
        break;
      default:
        super.setAttribute(_type, _value);
        break;
    }
  }

  @Override
  public Object getAttribute(final int _type) {
    switch (_type) {
      case AT_PRIMARY_COLOR_TYPE:
        return this.primary;
      case AT_SECONDARY_COLOR_TYPE:
        return this.secondary;
      case AT_FONT_DESCRIPTOR_TYPE:
        return this.owner;
      default:
        return super.getAttribute(_type);
    }
  }
}

/*
 * Adds one Integer, stored under AT_COLOR_TYPE, to the colors and font of AttributeStore; every
 * slot starts null and clear empties them all again.
 */
package fr.pcsoft.wdjava.ui.attributes;

public class IntegerAttributeStore extends AttributeStore {

  private Integer value = null;

  @Override
  public void clear() {
    super.clear();
    this.value = null;
  }

  @Override
  public void setAttribute(final int _type, final Object _value) {
    switch (_type) {
      case AT_COLOR_TYPE:
        this.value = (Integer) _value;
        break;
      default:
        super.setAttribute(_type, _value);
        break;
    }
  }

  @Override
  public Object getAttribute(final int _type) {
    switch (_type) {
      case AT_COLOR_TYPE:
        return this.value;
      default:
        return super.getAttribute(_type);
    }
  }
}

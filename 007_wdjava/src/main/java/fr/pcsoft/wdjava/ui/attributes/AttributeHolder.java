/*
 * Declares a keyed attribute container. Each AT_ key names one value, which is read locally with
 * getAttribute or getAttributeOrDefault and written with setAttribute. resolveAttribute looks
 * values up through getParent, and EMPTY_VALUE marks a value to be taken from the parent.
 */
package fr.pcsoft.wdjava.ui.attributes;

import fr.pcsoft.wdjava.ui.color.RgbColor;

public interface AttributeHolder {
  public final static int ATTR_NONE = 0;

  public final static int ATTR_FLAG_1 = 0x01;
  public final static int ATTR_FLAG_2 = 0x02;
  public final static int ATTR_FLAG_4 = 0x04;
  public final static int ATTR_FLAG_8 = 0x08;
  public final static int ATTR_FLAG_16 = 0x10;
  public final static int ATTR_FLAG_32 = 0x20;

  /**
   * Sums to 0x3F, the six low flags; the 0x80, 0x100 and 0x200 flags lie outside this mask.
   */
  public final static int ATTR_FLAG_MASK_ALL = (ATTR_FLAG_1 + ATTR_FLAG_2 + ATTR_FLAG_4 + ATTR_FLAG_8 + ATTR_FLAG_16 + ATTR_FLAG_32);

  public final static int ATTR_FLAG_128 = 0x80;
  public final static int ATTR_FLAG_256 = 0x100;
  public final static int ATTR_FLAG_512 = 0x200;

  // Attribute keys
  public final static int AT_CADRE_TYPE = 1;
  public final static int AT_PRIMARY_COLOR_TYPE = 2;
  public final static int AT_SECONDARY_COLOR_TYPE = 3;
  public final static int AT_FONT_DESCRIPTOR_TYPE = 4;
  public final static int AT_SWIFT_TYPE = 5;
  public final static int AT_PRIMARY_INDEX_TYPE = 6;
  public final static int AT_SECONDARY_INDEX_TYPE = 7;
  public final static int AT_COLOR_TYPE = 10;

  // Marker value: the attribute is taken from the parent when resolving
  public final static RgbColor EMPTY_VALUE = new RgbColor(0);

  public void clear();

  /**
   * EMPTY_VALUE is tested by reference, so only that exact instance defers to the parent; any
   * other zero color is kept as it is.
   */
  public abstract Object resolveAttribute(int _type, boolean _resolve);

  public abstract Object getAttribute(int _type);

  public abstract Object getAttributeOrDefault(int _type, Object _defaultValue);

  public abstract void setAttribute(int _type, Object _value);

  public abstract AttributeHolder getParent();

}

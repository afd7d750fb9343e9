/*
 * Supplies the shared lookup logic: subclasses answer their own keys in getAttribute and
 * setAttribute and fall back to the logging defaults here. resolveAttribute builds on getAttribute
 * and getParent to climb toward a root, merging mergeable fonts and supplying defaults there.
 */
package fr.pcsoft.wdjava.ui.attributes;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.ui.color.RgbColor;
import fr.pcsoft.wdjava.ui.font.FontDescriptor;
import fr.pcsoft.wdjava.ui.font.MutableFontDescriptor;
import fr.pcsoft.wdjava.ui.font.StyledFont;

public abstract class BaseAttributeHolder implements AttributeHolder {
  public Object resolveAttribute(final int _type, boolean _resolve) {
    Object out = getAttribute(_type);
    // A null local value is handed to the parent when resolving; without a parent only the font
    // key gets a default, and every other key yields null.
    if (out == null) {
      // on résoud ;
      if (_resolve) {
        final AttributeHolder p = getParent();
        if (p != null) {
          return p.resolveAttribute(_type, _resolve);
        } else {
          if(_type == AT_FONT_DESCRIPTOR_TYPE) {
            out = StyledFont.getDefault();
          } else {
            out = null;
          }
        }
      } else {
        out = null;
      }
    } else {
      // A mergeable font descriptor must also be a MutableFontDescriptor, since merge is reached
      // through that cast with this holder as argument.
      if (_resolve && _type == AT_FONT_DESCRIPTOR_TYPE
          && ((FontDescriptor) out).isMergeable()) {
        return ((MutableFontDescriptor) out).merge(this);
      } else if (_resolve && out == EMPTY_VALUE) {
        final AttributeHolder p = getParent();
        if (p != null) {
          return p.resolveAttribute(_type, true);
        } else {
          out = RgbColor.transparentMagenta();
        }
      }
    }
    return out;
  }

  /**
   * Subclasses fall through to this for keys they do not store, so an unknown key is logged and
   * reads as null.
   */
  public Object getAttribute(final int _type) {
    DebugLog.logLine(___STRS[1] + _type + ___STRS[0]);
    return null;
  }

  /**
   * Reads only the local value, never the parent; EMPTY_VALUE comes back as it is, not replaced by
   * the default.
   */
  public Object getAttributeOrDefault(final int _type, final Object _defaultValue) {
    final Object out = getAttribute(_type);
    return (out != null ? out : _defaultValue);
  }

  public void setAttribute(final int _type, final Object _value) {
    DebugLog.logLine(___STRS[1] + _type + ___STRS[0]);
  }

  /**
   * Returning null makes each holder its own root unless a subclass overrides this.
   */
  public AttributeHolder getParent() {
    return null;
  }

  protected FontDescriptor getOwner() {
    return null;
  }

  protected void setOwner(final FontDescriptor _owner) {
    ;
  }

  /**
   * Returns the owner of this node, otherwise the one found through the parent,
   * otherwise a default one.
   */
  private FontDescriptor findOwner(final boolean _resolve) {
    final FontDescriptor out = getOwner();
    if (_resolve) {
      if (out == null) {
        // on regarde le parent, et s'il existe déjà on l'utilise ...
        final AttributeHolder p = getParent();
        // A parent that is not a BaseAttributeHolder ends the climb with the default StyledFont.
        if (p != null && p instanceof BaseAttributeHolder) {
          return ((BaseAttributeHolder) p).findOwner(_resolve);
        } else {
          return StyledFont.getDefault();
        }
      } else if (out.isMergeable()) {
        return ((MutableFontDescriptor) out).merge(this);
      } else {
        // done, what we get is what we have ...
        return out;
      }
    } else {
      return out;
    }
  }

  // Strings decoded when the class is loaded
  private final static String[] ___STRS = new String[] {
    (decodeStrings(xorChars(""))),
    decodeStrings(xorChars(""))
  };

  private static char[] xorChars(final String _s) {
    final char[] __chars = _s.toCharArray();
    if (__chars.length < 2) {
      __chars[0] ^= 'a';
    }
    return __chars;
  }

  /**
   * XORs each character in place with one of five keys picked by index modulo 5 (index 7 takes the
   * third key), then returns the interned string.
   */
  private static String decodeStrings(final char[] _builder) {
    int i = 0;
    final int len = _builder.length;
    while (len > i) {
      char ch = _builder[i];
      switch (i % 5) {
        case 0:
          ch ^= '6';
          break;
        case 1:
          ch ^= 'T';
          break;
        case 2:
          ch ^= 0x18;
          break;
        case 3:
          ch ^= 0x11;
          break;
        default:
          ch ^= 'a';
          break;
      }
      _builder[i] = ch;
      ++i;
    }
    return new String(_builder).intern();
  }
}

/*
 * Static helpers for packing values into integers: reading and writing single bytes of a long at
 * the BYTEn_SHIFT offsets, and a type code in the low bits of an int beside a mode in bits 16 to
 * 19. combineFlags builds such an int; toBaseType and extractType read its two parts back.
 */
package fr.pcsoft.wdjava.ui.flags;

public class BitFlags {
  public final static int BYTE0_SHIFT = 0;
  public final static int BYTE1_SHIFT = 8;
  public final static int BYTE2_SHIFT = 16;
  public final static int BYTE3_SHIFT = 24;
  public final static int BYTE4_SHIFT = 32;
  public final static int BYTE5_SHIFT = 40;

  public static byte getByte(final long _value, final int _shiftBits) {
    // The byte cast keeps the sign, so a stored 0xFF reads back as -1.
    return (byte) ((_value >> _shiftBits) & 0xFF);
  }

  public static final long setByte(final long _source, final int _shiftBits, final byte _value) {
    // Masking with 0xFF stops a negative byte from sign-extending: setByte(0, 8, (byte) 0x80)
    // gives 0x8000 instead of setting every bit from bit 15 upward.
    return
        _source & ~(0xFFL << _shiftBits)
            | ((long) ((_value & 0xFF)) << _shiftBits);
  }

  public static final long getVersion() {
    return 1100820250625L;
  }

  // Maps the type bits held in the low 16 bits to a type code
  public static int toBaseType(final int _flags) {
    // Tests run from 0x0A downward and only check that their bits are present, so the first
    // pattern contained wins: 0x0F gives 10, 0x03 gives 69, and 0x01 or 0 fall through to 78.
    if (((_flags & 0xFFFF) & 0x0A) == 0x0A) {
      return 10;
    } else if (((_flags & 0xFFFF) & 0x09) == 0x09) {
      return 9;
    } else if (((_flags & 0xFFFF) & 0x08) == 0x08) {
      return 8;
    } else if (((_flags & 0xFFFF) & 0x07) == 0x07) {
      return 7;
    } else if (((_flags & 0xFFFF) & 0x06) == 0x06) {
      return 72;
    } else if (((_flags & 0xFFFF) & 0x05) == 0x05) {
      return 5;
    } else if (((_flags & 0xFFFF) & 0x04) == 0x04) {
      return 77;
    } else if (((_flags & 0xFFFF) & 0x03) == 0x03) {
      return 69;
    } else if (((_flags & 0xFFFF) & 0x02) == 0x02) {
      return 67;
    }
    return 78;
  }

  // Builds the flags from a type code and a mode, the mode going into bits 16 to 19
  public static int combineFlags(final int _typeConstant, final int _modeConstant) {
    int type = 0;
    switch (_typeConstant) {
      case 67:
        type = 0x02;
        break;
      case 69:
        type = 0x03;
        break;
      case 77:
        type = 0x04;
        break;
      case 5:
        type = 0x05;
        break;
      case 72:
        type = 0x06;
        break;
      case 7:
        type = 0x07;
        break;
      case 8:
        type = 0x08;
        break;
      case 9:
        type = 0x09;
        break;
      case 10:
        type = 0x0A;
        break;
      default:
        // Unknown type codes become 1, which toBaseType reads back as 78; each listed code
        // survives the round trip.
        type = 1;
        break;
    }
    switch (_modeConstant) {
      // Mode 0 or any unlisted mode adds no bits, so extractType returns 0 for it.
      default:
        break;
      case 3:
        type = (type | 0x10000);
        break;
      case 6:
        type = (type | 0x20000);
        break;
      case 1:
        type = (type | 0x40000);
        break;
      case 2:
        type = (type | 0x80000);
        break;
      case 4:
        type = (type | 0x10000 | 0x40000);
        break;
      case 5:
        type = (type | 0x10000 | 0x80000);
        break;
      case 7:
        type = (type | 0x20000 | 0x40000);
        break;
      case 8:
        type = (type | 0x20000 | 0x80000);
        break;
    }
    return type;
  }

  // Reads back the mode stored in bits 16 to 19
  public static int extractType(final int _flags) {
    int type = 0;
    // Bit 0x10000 wins over 0x20000 when both are set; the 0x40000 and 0x80000 bits then pick the
    // mode, inverting combineFlags, so 0x20000 with 0x80000 gives 8.
    if (((_flags & 0xF0000) & 0x10000) == 0x10000) {
      type = 1;
    } else if (((_flags & 0xF0000) & 0x20000) == 0x20000) {
      type = 2;
    }
    if (((_flags & 0xF0000) & 0x40000) == 0x40000) {
      switch (type) {
        case 0:
          return 1;
        case 0x02:
          return 7;
        default:
          return 4;
      }
    } else if (((_flags & 0xF0000) & 0x80000) == 0x80000) {
      switch (type) {
        case 0:
          return 2;
        case 0x02:
          return 8;
        default:
          return 5;
      }
    } else {
      switch (type) {
        case 0:
          return 0;
        case 0x02:
          return 6;
      }
    }
    return 3;
  }

  public static String passThrough(final String _str) {
    return _str;
  }

}

/*
 * Fixed byte estimates of object footprints, plus helpers that size strings, byte arrays and
 * values by numeric type code.
 */
package fr.pcsoft.wdjava.core.support;

public class SizeConstants
{
  public static final int LONG_BOX_SIZE = 0x10;
  public static final int DOUBLE_BOX_SIZE = 0x10;
  public static final int DATE_SIZE = 0xC;
  public static final int CHARACTER_BOX_SIZE = 0x10;
  public static final int SHORT_BOX_SIZE = 0x10;
  public static final int MAP_ENTRY_SIZE = 0x10;
  public static final int HASH_MAP_SIZE = 0x38;
  /**
   * The linked map adds 0x10 to the 0x38 hash map base, giving 72 bytes.
   */
  public static final int LINKED_HASH_MAP_SIZE = HASH_MAP_SIZE + 0x10;
  public static final int ARRAY_LIST_SIZE = 0x18;
  public static final int OBJECT_ARRAY_SIZE = 0x18;
  
  public static final int TIME_SIZE = 0x18;
  
  public static final int REFERENCE_SIZE = 0x4;
  public static final int POINTER_SIZE = REFERENCE_SIZE * 2;
  public static final int INTEGER_BOX_SIZE = 0x10;
  
  public static long sizeOfString(String pStr)
  {
    if(pStr == null)
      return 0;

    // A fixed 0x26 (38) bytes plus 2 per char: "abc" gives 38 + 6 = 44, and null gives 0.
    return 0x26 + 2*pStr.length();
  }
  
  public static long sizeOfBytes(byte[] b)
  {
    // Unlike sizeOfString there is no null check, so a null array throws NullPointerException.
    return 14 + b.length;
  }
  

  public static int sizeOfType(int pType)
  {
    int size = 0;
    // Short.SIZE / Byte.SIZE is 2 and Long.SIZE / Byte.SIZE is 8; any code not listed yields 0.
    switch (pType)
    {
      case 1: // boolean
        size = 4;
        break;
      case 3:
      case 7:
        size = Short.SIZE / Byte.SIZE;
        break;
      case 9:
      case 12: //DOUBLE
      case 14:
      case 5:
      case 150:
      case 26: // DATE
      case 27: // DUREE 
        size = Long.SIZE / Byte.SIZE;
        break;
      case 16:
      case 19:
      case 28:
      case 30:
      case 36:
      case 37:
      case 111:
      case 8:
      case 4:
        size = 4;
        break;
      case 81:
      case 17:
      case 2:
      case 6:
        size = 1;
        break;
      case 13 :
      case 25: //WDHEURE
      case 10:
        size = 10;
        break;
      case 155: //WDUUID256
        size = 16+16;
        break;
      case 154: //WDUUID
      case 151:
          size = 16;
          break;
      case 24: // DATE
        size = 9;
        break;
      default:
        size = 0;
    }
    return size;
  }


}

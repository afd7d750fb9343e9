/*
 * Builds an English ListResourceBundle whose key/value table is filled once, during class
 * initialization, by passing every string through encode and then decode. encode copies the string
 * into a char array and changes a one-character input. decode then XORs each character in place
 * with a repeating five-step key and returns an interned String. getContents gives
 * ListResourceBundle that finished table to look up values by key.
 */
package fr.pcsoft.wdjava.framework.ressource.message;

import java.util.ListResourceBundle;

/**
 * The _en suffix is the standard ResourceBundle naming for the English locale. ListResourceBundle
 * reads the rows from getContents and builds its key lookup from them.
 */
public class WDResType_en extends ListResourceBundle
{
  /**
   * Each row is a {key, value} pair, and each half is computed as decode(encode(...)). The
   * trailing numbers count the rows from 0 to 89, giving 90 pairs in all.
   */
  static final Object[][] contents=
     {
        { decode(encode("")), decode(encode(""))},//0
        { decode(encode("")), decode(encode(""))},//1
        { decode(encode("")), decode(encode(""))},//2
        { decode(encode("")), decode(encode(""))},//3
        { decode(encode("")), decode(encode(""))},//4
        { decode(encode("")), decode(encode(""))},//5
        { decode(encode("")), decode(encode(""))},//6
        { decode(encode("")), decode(encode(""))},//7
        { decode(encode("")), decode(encode(""))},//8
        { decode(encode("")), decode(encode(""))},//9
        { decode(encode("")), decode(encode(""))},//10
        { decode(encode("")), decode(encode(""))},//11
        { decode(encode("")), decode(encode(""))},//12
        { decode(encode("")), decode(encode(""))},//13
        { decode(encode("")), decode(encode(""))},//14
        { decode(encode("")), decode(encode(""))},//15
        { decode(encode("")), decode(encode(""))},//16
        { decode(encode("")), decode(encode(""))},//17
        { decode(encode("")), decode(encode(""))},//18
        { decode(encode("")), decode(encode(""))},//19
        { decode(encode("")), decode(encode(""))},//20
        { decode(encode("")), decode(encode(""))},//21
        { decode(encode("")), decode(encode(""))},//22
        { decode(encode("")), decode(encode(""))},//23
        { decode(encode("")), decode(encode(""))},//24
        { decode(encode("")), decode(encode(""))},//25
        { decode(encode("")), decode(encode(""))},//26
        { decode(encode("")), decode(encode(""))},//27
        { decode(encode("")), decode(encode(""))},//28
        { decode(encode("")), decode(encode(""))},//29
        { decode(encode("")), decode(encode(""))},//30
        { decode(encode("")), decode(encode(""))},//31
        { decode(encode("")), decode(encode(""))},//32
        { decode(encode("")), decode(encode(""))},//33
        { decode(encode("")), decode(encode(""))},//34
        { decode(encode("")), decode(encode(""))},//35
        { decode(encode("")), decode(encode(""))},//36
        { decode(encode("")), decode(encode(""))},//37
        { decode(encode("")), decode(encode(""))},//38
        { decode(encode("")), decode(encode(""))},//39
        { decode(encode("")), decode(encode(""))},//40
        { decode(encode("")), decode(encode(""))},//41
        { decode(encode("")), decode(encode(""))},//42
        { decode(encode("")), decode(encode(""))},//43
        { decode(encode("")), decode(encode(""))},//44
        { decode(encode("")), decode(encode(""))},//45
        { decode(encode("")), decode(encode(""))},//46
        { decode(encode("")), decode(encode(""))},//47
        { decode(encode("")), decode(encode(""))},//48
        { decode(encode("")), decode(encode(""))},//49
        { decode(encode("")), decode(encode(""))},//50
        { decode(encode("")), decode(encode(""))},//51
        { decode(encode("")), decode(encode(""))},//52
        { decode(encode("")), decode(encode(""))},//53
        { decode(encode("")), decode(encode(""))},//54
        { decode(encode("")), decode(encode(""))},//55
        { decode(encode("")), decode(encode(""))},//56
        { decode(encode("")), decode(encode(""))},//57
        { decode(encode("")), decode(encode(""))},//58
        { decode(encode("")), decode(encode(""))},//59
        { decode(encode("")), decode(encode(""))},//60
        { decode(encode("")), decode(encode(""))},//61
        { decode(encode("")), decode(encode(""))},//62
        { decode(encode("")), decode(encode(""))},//63
        { decode(encode("")), decode(encode(""))},//64
        { decode(encode("")), decode(encode(""))},//65
        { decode(encode("")), decode(encode(""))},//66
        { decode(encode("")), decode(encode(""))},//67
        { decode(encode("")), decode(encode(""))},//68
        { decode(encode("")), decode(encode(""))},//69
        { decode(encode("")), decode(encode(""))},//70
        { decode(encode("")), decode(encode(""))},//71
        { decode(encode("")), decode(encode(""))},//72
        { decode(encode("")), decode(encode(""))},//73
        { decode(encode("")), decode(encode(""))},//74
        { decode(encode("")), decode(encode(""))},//75
        { decode(encode("")), decode(encode(""))},//76
        { decode(encode("")), decode(encode(""))},//77
        { decode(encode("")), decode(encode(""))},//78
        { decode(encode("")), decode(encode(""))},//79
        { decode(encode("")), decode(encode(""))},//80
        { decode(encode("")), decode(encode(""))},//81
        { decode(encode("")), decode(encode(""))},//82
        { decode(encode("")), decode(encode(""))},//83
        { decode(encode("")), decode(encode(""))},//84
        { decode(encode("")), decode(encode(""))},//85
        { decode(encode("")), decode(encode(""))},//86
        { decode(encode("")), decode(encode(""))},//87
        { decode(encode("")), decode(encode(""))},//88
        { decode(encode("")), decode(encode(""))},//89
    };

  /*
   * (non-Javadoc)
   * @see java.util.ListResourceBundle#getContents()
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the same static array on every call instead of building a new one.
    return contents;
  }

// Single-character strings get their character flipped with 0x36 before decoding
private static char[] encode(String _s)
  {
  // toCharArray returns a new array, so decode can overwrite it in place without changing the
  // source string.
  char[] t = _s.toCharArray();
  // Arrays of two or more characters skip this step and are changed by decode alone. For example,
  // a one-character 'A' (0x41) becomes 0x77 here, and decode then XORs position 0 with 0x20, which
  // gives 0x57 ('W').
  if (t.length<2)
    t[0] ^= 0x36;
  // The caller gets back the same array that was changed here, which is then passed straight to
  // decode.
  return t;    
  }

// XORs each character with a key that repeats every five positions
private static String decode(char[] t)
  {
  // m holds the length so the loop bound is read only once. Each index is processed exactly once,
  // from left to right.
  for (int k = 0, m=t.length; k < m; k++)
    {
    int n;
    // k is never negative, so k%5 is always 0 to 4. Cases 0 to 3 pick the keys for the first four
    // positions of each group, and default covers position 4. For example, k=7 gives 7%5=2, so the
    // key is 0x4a.
    switch(k%5)
      {
      case 3 : n=0x1b; break;
      case 2 : n=0x4a; break;
      case 1 : n=0x19; break;
      case 0 : n=0x20; break;
      default: n=0x36; 
      }
    // XOR is its own inverse, so applying the same key at the same position again restores the
    // character. Every key fits in seven bits, so the cast back to char leaves the high byte
    // unchanged.
    t[k] = (char)(t[k] ^ n);
    }
  // intern returns the pooled canonical instance, so equal keys or values across the table share
  // one String object.
  return new String(t).intern();
  }


}

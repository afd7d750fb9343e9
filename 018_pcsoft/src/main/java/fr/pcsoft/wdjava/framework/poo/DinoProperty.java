/*
 * Exposes one named property of a WDDino as a value holder: reads and writes become method calls
 * on the dino, named by joining a fixed prefix to the property name. Reset and release do nothing.
 */
package fr.pcsoft.wdjava.framework.poo;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.variable.ValueHolder;

class DinoProperty extends ValueHolder
{
  private final WDDino dino;

  private final String propertyName;
  
  /**
   * Built once at class load; index 0 is the read prefix and index 1 the write prefix.
   */
  private static String[] encodedStrings = {
      decodeString(stringToChars("")),
      decodeString(stringToChars("")),
  };

  DinoProperty(WDDino dino,String propertyName)
  {
    super();
    this.dino=dino;
    this.propertyName=propertyName;
  }// ---

  @Override
  public void setValeur(WDObjet value_p)
  {
    // The new value is the only argument, and the call's result is dropped.
    dino.wdInvoquerMethode(encodedStrings[1] + propertyName,new WDObjet[] {value_p});
  }// ---

  @Override
  public WDObjet readValue()
  {
    // Passes null as the argument array and returns the call's result unchanged.
    return dino.wdInvoquerMethode(encodedStrings[0] + propertyName,null);
  }// ---
  
  @Override
  public void razVariable()
  {
  }// ---
  
  @Override
  public void release()
  {
  }//---

  /**
   * Converts the string to chars, flipping the char of a one-char string
   */
  private static char[] stringToChars(String strString_p)
  {
    char[] tabChar_l=strString_p.toCharArray();
    // Only a single-char array gets this extra XOR with 30.
    if(tabChar_l.length<2)
    {
      tabChar_l[0] = (char)(tabChar_l[0]^30);
    }
    return tabChar_l;
  }

  /**
   * Decodes the chars with a rotating XOR key
   */
  private static String decodeString(char[] tabChar_p)
  {
    for(int i=0, l=tabChar_p.length ; i < l ; i++)
    {
      // The key repeats every five chars, so char i takes the key picked by i%5; since XOR undoes
      // itself, applying the same pass twice gives back the input.
      switch(i%5)
      {
        case 0 :
          tabChar_p[i] ^= 97;
          break;
        case 1 :
          tabChar_p[i] ^= 28;
          break;
        case 2 :
          tabChar_p[i] ^= 125;
          break;
        case 3 :
          tabChar_p[i] ^= 53;
          break;
        default :
          tabChar_p[i] ^= 30;
          break;
      }
    }
    return new String(tabChar_p).intern();
  }

}

/*
 * Holds one name and value entry of a property list. The constructor replaces a blank name, or one
 * containing '=', with an empty string, and setValue trims the value and strips every separator
 * character from it, so toString can print the pair as "name = value".
 */
package fr.pcsoft.wdjava.property;

import java.util.StringTokenizer;

class NameValuePair
{
  private static final char equalsSign = '=';

  /**
   * Used as the StringTokenizer delimiter set: each of its characters is removed from values.
   */
  private static final String separator = decodeXor(xorChars(""));

  private String name;
  private String value;

  public NameValuePair(String name, String value)
  {
    if(!isValidName(name))
      name="";
    this.name = name;
    this.value = value;
    // Re-applies the filter, so the raw value set on the line above is replaced by the trimmed
    // value without separator characters.
    setValue(value);
  }  
  
  public void clear()
  {
    name = null;
    value = null;
  }
  
  public String getName()
  {
    return name;
  }
  
  public String getValue()
  {
    return value;
  }
  
  public boolean setValue(String newValue)
  {
    boolean ret=true;
    if(newValue == null)
    {
      this.value=newValue;
    }
    else
    {
      // on filtre la valeur !!
      StringTokenizer pars = new StringTokenizer(newValue.trim(), separator);
      StringBuffer sb=new StringBuffer();
      while(pars.hasMoreTokens())
      {
        sb.append(pars.nextToken());
      }
      
      this.value = sb.toString();
    }
    return ret;
  }
  
  @Override
  public String toString()
  {
    // Throws NullPointerException after clear() or when the value is null, since both parts are
    // trimmed.
    return new StringBuilder().append(name.trim()).append(' ')
        .append(equalsSign).append(' ')
        .append(value.trim()).toString();
  }
  
  private static boolean isValidName(String name)
  {
    boolean isValid=true;
    // A null name throws NullPointerException here, so the constructor needs a non-null name.
    if(name.trim().equals(""))
    {
      isValid=false;
    }
    else
    {
      if(name.indexOf(equalsSign)>=0)
      {
        isValid=false;
      }
    }
    return isValid;
  }
  private static char[] xorChars(String s) 
  {
    char[] chars = s.toCharArray();
    if (chars.length < 2 && chars.length > 0)
    {
      chars[0]^=33;
    }
    return chars;
  }
  
  private static String decodeXor(char[] c)
  {
    char[] passwd="HG<H!".toCharArray();
    for(int i=0,nChar=c.length;i<nChar;i++)
    {
      c[i]=(char)((int)c[i] ^ passwd[i%passwd.length]);
    }
    return new String(c).intern();
  }  
}

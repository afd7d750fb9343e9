/*
 * Exception for JNI failures that always reports itself as silent. The constructor for
 * UnsatisfiedLinkError builds its text by formatting the library name with two stored messages,
 * then appends the error's message and its cause, each on a new line, only when present.
 */
package fr.pcsoft.wdjava.jni;

import fr.pcsoft.wdjava.core.exceptions.BaseException;
import fr.pcsoft.wdjava.core.io.MessageBuilder;

import java.io.Serializable;

public class WDJNIException
  extends BaseException
  implements Serializable
{
  private static final String[] messages= {
        decodeXor(xorChars("")),
        decodeXor(xorChars(""))
      };
  
  public WDJNIException(String description)
  {
    super(description);
  }
  
  public WDJNIException(String description,String degug)
  {
    super(description,degug);
  }
  
  public WDJNIException(String nomLib, UnsatisfiedLinkError error)
  {
      // Example: an error whose message is "m" and which has no cause gives the formatted text
      // followed by "\nm".
      super(MessageBuilder.format(messages[0], nomLib, messages[1])+
          (error.getMessage()!=null?"\n"+error.getMessage():"")+
          (error.getCause()!=null?"\n"+error.getCause():""));
  }
    
  @Override
  public boolean isSilent()
  {
  	return true;
  }  

  private static char[] xorChars(String s) 
  {
    char[] chars = s.toCharArray();
    if(chars.length<2)
    {
      chars[0]^=101-36;
    }
    return chars;
  }
  
  private static String decodeXor(char[] c)
  {
    char[] passwd="A|\017<A".toCharArray();
    for(int i=0,nChar=c.length;i<nChar;i++)
    {
      c[i]=(char)((int)c[i] ^ passwd[i%passwd.length]);
    }
    return new String(c).intern();
  }
}

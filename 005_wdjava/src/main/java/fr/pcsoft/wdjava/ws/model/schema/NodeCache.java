/*
 * Holds a map of qualified-name pairs for one attribute node and answers lookups against it, as
 * ComplexType.resolveBaseType does. The map is supplied whole through setEntries and kept as the
 * same object, so reset clears the caller's map before dropping the reference.
 */
package fr.pcsoft.wdjava.ws.model.schema;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.xml.QualifiedName;

import java.util.Map;

public class NodeCache implements Resettable 
{
   private Map<QualifiedName,QualifiedName> entries = null;
   
   public void reset()
   {
      if(entries!=null)
      {
         entries.clear();
         entries=null;
      }
   }
   
   public final void setEntries(Map<QualifiedName,QualifiedName> entries)
   {
      // Expected to be called once; the log receives whether entries were still unset.
      DebugLog.logMessage(this.entries==null, assertMessage);
      this.entries = entries;
   }
   
   public final QualifiedName find(QualifiedName name)
   {
      QualifiedName entry = null;
      // Returns null before setEntries has been called or when the key is absent.
      if (entries != null)
         entry = entries.get(name);
      return entry;
   }
   
   public final QualifiedName find(String name)
   {
      return find(new QualifiedName(name));
   }
   
   private static final String assertMessage = fromXorChars(toXorChars(""));
   
   /**
    * Changes the character only when the string has exactly one character.
    */
   private static char[] toXorChars(String str)
   {
      char[] result = str.toCharArray();
      if(result.length == 1)
         result[0]^=(char) 0x006d;
      return result;
   }
   
  /**
   * Applies a five-value key to each character in place, cycling by index modulo 5.
   */
  private static String fromXorChars(char[] value)
   {
      final int XOR_KEYS[] = {0x0033,0x0036,0x0077,0x002d,0x006d};
      for (int i = 0, len = value.length; i<len; i++)
      {
         value[i]^=(char) XOR_KEYS[i%5];
      }
      return new String(value).intern();
   }
}

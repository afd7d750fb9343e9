/*
 * Singleton placeholder for a missing type: it builds no element, reports itself as complex and
 * not simple, and matches only its own instance.
 */
package fr.pcsoft.wdjava.ws.model.schema;

import fr.pcsoft.wdjava.ws.soap.Entity;
import fr.pcsoft.wdjava.xml.QualifiedName;

public class NoType implements SchemaType
{
   /**
    * The private constructor leaves this as the only instance, which is why isSameType can compare
    * by identity.
    */
   public static final NoType INSTANCE = new NoType();

   private final static String defaultName = fromXorChars(toXorChars(""));

   private NoType()
   {
   }

   @Override
   public Entity toElement()
   {
      // Returns null rather than an entity, so callers must check the result.
      return null;
   }

   public void reset()
   {
   }

   @Override
   public QualifiedName getName()
   {
      return new QualifiedName("",getNameString());
   }

   @Override
   public String getNameString()
   {
      return defaultName;
   }


   @Override
   public boolean isSimple()
   {
      return false;
   }

   @Override
   public boolean isComplex()
   {
      return true;
   }

   @Override
   public boolean isSameType(SchemaType type)
   {
      return type==INSTANCE;
   }

   /**
    * Changes the character only when the string has exactly one character.
    */
   private static char[] toXorChars(String str)
   {
      char[] result = str.toCharArray();
      if(result.length == 1)
         result[0]^=(char) 0x000d;
      return result;
   }
   
   /**
    * Applies a five-value key to each character in place, cycling by index modulo 5.
    */
   private static String fromXorChars(char[] value)
   {
      final int XOR_KEYS[] = {0x0045,0x0066,0x0069,0x0042,0x000d};
      for (int i = 0, len = value.length; i<len; i++)
      {
         value[i]^=(char) XOR_KEYS[i%5];
      }
      return new String(value).intern();
   }
}

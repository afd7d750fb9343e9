/*
 * Maps XSD primitive type names to built-in scalar schema types. forName parses the name into an
 * XsdPrimitiveType and returns one of the cached static instances, except for base-64 and duration
 * kinds, which get a new instance on each call. Each instance names itself in the namespace held
 * in names[0], compares with other instances by primitive kind, and builds a ScalarValue of that
 * kind in toElement. isSpecialName tells whether a qualified name's namespace matches any entry of
 * names, ignoring case.
 */
package fr.pcsoft.wdjava.ws.model.schema;

import fr.pcsoft.wdjava.ws.soap.Entity;
import fr.pcsoft.wdjava.ws.soap.ScalarValue;
import fr.pcsoft.wdjava.xml.QualifiedName;

public class BuiltinType implements SchemaType
{
   /**
    * Shared instances handed out by forName; callers receive the same object for the same kind.
    */
   private static final BuiltinType STRING = new BuiltinType(XsdPrimitiveType.STRING);
   private static final BuiltinType INTEGER = new BuiltinType(XsdPrimitiveType.INTEGER);
   private static final BuiltinType DATE_TIME = new BuiltinType(XsdPrimitiveType.DATE_TIME);
   private static final BuiltinType DATE = new BuiltinType(XsdPrimitiveType.DATE);
   private static final BuiltinType TIME = new BuiltinType(XsdPrimitiveType.TIME);
   private static final BuiltinType LONG = new BuiltinType(XsdPrimitiveType.LONG);
   private static final BuiltinType BOOLEAN = new BuiltinType(XsdPrimitiveType.BOOLEAN);
   private static final BuiltinType DOUBLE = new BuiltinType(XsdPrimitiveType.DOUBLE);

   /**
    * The only constructor always overwrites this STRING default.
    */
   private XsdPrimitiveType type = XsdPrimitiveType.STRING;

   private static final String[] names = {
      fromXorChars(toXorChars("")),
      fromXorChars(toXorChars("")),
      fromXorChars(toXorChars(""))
   };

   private BuiltinType(XsdPrimitiveType type)
   {
      this.type = type;
   }

   public static final BuiltinType forName(String type)
   {
      // Any kind not listed in the switch, STRING included, falls through to the shared STRING
      // instance.
      XsdPrimitiveType t = XsdPrimitiveType.getTypeFromString(type);
      switch (t)
      {
         case INTEGER:
            return INTEGER;
         case DOUBLE:
         // DECIMAL shares the DOUBLE instance, so the two compare as the same type.
         case DECIMAL:
            return DOUBLE;
         case DATE_TIME:
            return DATE_TIME;
         case DATE:
            return DATE;
         case TIME:
            return TIME;
         case LONG:
            return LONG;
         case BOOLEAN:
            return BOOLEAN;
         case BASE_64:
         case BASE_64_2:
         case DURATION:
            // A fresh instance per call; isSameType still matches these by kind, not by identity.
            return new BuiltinType(t);
         case STRING:
         default:
            break;
      }
      return STRING;
   }

   public void clearType()
   {
      // Once cleared, isSameType matches only another instance whose kind is also null.
      type = null;
   }

   @Override
   public QualifiedName getName()
   {
      // The local name is the kind's toString; the namespace is the first entry of names.
      return new QualifiedName(names[0], type.toString());
   }

   @Override
   public String getNameString()
   {
      return getName().getLocalName();
   }

   @Override
   public boolean isSameType(SchemaType type)
   {
      if(type instanceof BuiltinType)
      {
         // Enum kinds compare by identity, so forName("double") and forName("decimal") yield types
         // that match here.
         return this.type==((BuiltinType)type).type;
      }
      return false;
   }

   @Override
   public Entity toElement()
   {
      return ScalarValue.forType(type);
   }

   @Override
   public boolean isSimple()
   {
      return true;
   }

   @Override
   public boolean isComplex()
   {
      return false;
   }
   
   /**
    * Only the namespace is compared, case-insensitively, against all three entries of names; the
    * local name is ignored.
    */
   public final static boolean isSpecialName(QualifiedName typeName)
   {
      String name = typeName.getNamespace();
      return name.equalsIgnoreCase(names[0]) || name.equalsIgnoreCase(names[2]) || name.equalsIgnoreCase(names[1]);
   }

   /**
    * Changes the character only when the string has exactly one character; longer strings are
    * returned unchanged.
    */
   private static char[] toXorChars(String str)
   {
      char[] result = str.toCharArray();
      if(result.length == 1)
         result[0]^=(char) 0x0015;
      return result;
   }
   
   /**
    * Applies a five-value key to each character in place, cycling by index modulo 5, then returns
    * the interned string.
    */
   private static String fromXorChars(char[] value)
   {
      final int XOR_KEYS[] = {0x0055,0x001d,0x0008,0x006b,0x0015};
      for (int i = 0, len = value.length; i<len; i++)
      {
         value[i]^=(char) XOR_KEYS[i%5];
      }
      return new String(value).intern();
   }   
  
}

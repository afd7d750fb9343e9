/*
 * Represents one element declaration: its type name, occurrence bounds, nillable flag and an
 * optional map of name pairs. getType resolves typeName lazily through the owner's type registry
 * and caches the result. The child accessors delegate to that type when it is a TypeDefinition, so
 * an element exposes its type's children as its own. setResolvedType works the other way, storing
 * a type and deriving typeName from it.
 */
package fr.pcsoft.wdjava.ws.model.schema;

import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.xml.QualifiedName;

import java.util.Map;

public class ElementDecl extends SchemaNode
{
   public final static int NONE = -1;

   private QualifiedName typeName = null;
   private SchemaType resolvedType = null;
   private boolean nillable = false;
   private Map<QualifiedName,QualifiedName> mapping = null;
   /**
    * Both bounds default to 1.
    */
   private int minOccurs = 1;
   private int maxOccurs = 1;

   ElementDecl(String name, Schema owner)
   {
      super(name,owner);
   }

   @Override
   public void reset()
   {
      // Only typeName and mapping are cleared here; resolvedType, nillable and the bounds keep
      // their values.
      super.reset();
      typeName = null;
      if(mapping!=null)
      {
         mapping.clear();
         mapping = null;
      }
   }

   public final void setTypeName(QualifiedName typeName)
   {
      this.typeName = typeName;
   }

   public final QualifiedName getTypeName()
   {
      return typeName;
   }

   public final void setNillable(boolean nillable)
   {
      this.nillable = nillable;
   }

   public final boolean isNillable()
   {
      return nillable;
   }

   public final void setMinOccurs(int minOccurs)
   {
      this.minOccurs = minOccurs;
   }

   public final int getMinOccurs()
   {
      return minOccurs;
   }

   public final void setMaxOccurs(int maxOccurs)
   {
      this.maxOccurs = maxOccurs;
   }

   public final int getMaxOccurs()
   {
      return maxOccurs;
   }

   @Override
   public final SchemaType getType()
   {
      // The registry is queried only while no type is cached, so a miss is retried on the next
      // call and a hit is kept.
      if(resolvedType==null && typeName!=null)
      {
         resolvedType = owner.getDefinitions().getTypeRegistry().find(typeName);
      }
      // Passes to DebugLog whether a type was found, together with messages[1].
      DebugLog.logMessage(resolvedType!=null, messages[1]);
      return resolvedType;
   }
   
   public final void setResolvedType(SchemaType resolvedType)
   {
      this.resolvedType = resolvedType;
      // resolvedType must be non-null because its name replaces typeName.
      typeName = resolvedType.getName();
   }

   public final void setMapping(Map<QualifiedName,QualifiedName> mapping)
   {
      // Setting a mapping is expected once; the log receives whether none was set before.
      DebugLog.logMessage(this.mapping==null, messages[0]);
      this.mapping = mapping;
   }

   public final QualifiedName findMapping(QualifiedName name)
   {
      QualifiedName mapped = null;
      // Returns null when no mapping was set or the key is absent.
      if(mapping!=null)
         mapped = mapping.get(name);
      return mapped;
   }

   public final QualifiedName findMapping(String name)
   {
      // Looks up using a QualifiedName built from the name alone.
      return findMapping(new QualifiedName(name));
   }

   @Override
   public int getChildCount()
   {
      int count = 0;
      // May trigger the registry lookup in getType; types that are not TypeDefinitions, such as
      // BuiltinType, give zero children.
      SchemaType type = getType();
      if(type instanceof TypeDefinition)
      {
         count = ((TypeDefinition)type).getChildCount();
      }
      return count;
   }

   @Override
   public ElementDecl getChild(int iIndex)
   {
      ElementDecl child = null;
      SchemaType type = getType();
      if(type instanceof TypeDefinition)
      {
         child = ((TypeDefinition) type).getChild(iIndex);
      }
      return child;
   }
   
   private final static String[] messages = {
      fromXorChars(toXorChars("")),
      fromXorChars(toXorChars(""))
   };
   
   /**
    * Changes the character only when the string has exactly one character.
    */
   private static char[] toXorChars(String str)
   {
      char[] result = str.toCharArray();
      if(result.length == 1)
         result[0]^=(char) 0x0021;
      return result;
   }
   
   /**
    * Applies a five-value key to each character in place, cycling by index modulo 5, and returns
    * the interned string.
    */
   private static String fromXorChars(char[] value)
   {
      final int XOR_KEYS[] = {0x0051,0x0055,0x003b,0x0074,0x0021};
      for (int i = 0, len = value.length; i<len; i++)
      {
         value[i]^=(char) XOR_KEYS[i%5];
      }
      return new String(value).intern();
   }
}

/*
 * A named schema type that is its own type: getType returns this, and isSameType compares
 * qualified names, so definitions with the same name match.
 */
package fr.pcsoft.wdjava.ws.model.schema;

public abstract class TypeDefinition extends SchemaNode implements SchemaType
{
   TypeDefinition(String name, Schema owner)
   {
      super(name,owner);
   }

   @Override
   public SchemaType getType()
   {
      return this;
   }
   
   @Override
   public boolean isSimple()
   {
      return false;
   }
   
   @Override
   public boolean isSameType(SchemaType type)
   {
      return name.equals(type.getName());
   }
}

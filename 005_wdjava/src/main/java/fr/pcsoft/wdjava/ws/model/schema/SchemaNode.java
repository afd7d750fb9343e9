/*
 * Base class for named schema nodes: the name is qualified with the owner schema's target
 * namespace at construction, and a null name becomes an empty local name. matches compares names;
 * when they differ and this node has exactly one child, it retries with that child, so a
 * single-child wrapper matches what it wraps.
 */
package fr.pcsoft.wdjava.ws.model.schema;

import fr.pcsoft.wdjava.xml.QualifiedName;

public abstract class SchemaNode implements Resettable
{
   protected QualifiedName name = null;
   protected Schema owner = null;
   
   SchemaNode(String name,Schema owner)
   {
      if(name==null)
         name = "";
      this.name = new QualifiedName(owner.getTargetNamespace(),name);
      this.owner = owner;
   }
   
   @Override
   public void reset()
   {
      name = null;
      owner = null;
   }
   
   public boolean matches(Object n)
   {
      if(null==n || !(n instanceof SchemaNode))
         return false;
      
      if(!name.equals(((SchemaNode)n).getName()))
      {
         if(getChildCount()==1)
         {
            return getChild(0).matches(n);
         }
         return false;
      }
      return true;
   }
   
   public abstract SchemaType getType();
   
   public final QualifiedName getName()
   {
      return name;
   }
   
   public final String getNameString()
   {
      return name.getLocalName();
   }   
   
   public final Schema getOwner()
   {
      return owner;
   }
   
   public abstract int getChildCount();

   public abstract ElementDecl getChild(int iIndex);   
}

/*
 * A declared simple type that records the qualified name of its value type but has no children.
 * toElement always produces a string scalar, whatever valueName holds.
 */
package fr.pcsoft.wdjava.ws.model.schema;

import fr.pcsoft.wdjava.ws.soap.Entity;
import fr.pcsoft.wdjava.ws.soap.ScalarValue;
import fr.pcsoft.wdjava.xml.QualifiedName;

public class SimpleType extends TypeDefinition
{
   /**
    * Set through setValueName; toElement never reads it.
    */
   private QualifiedName valueName = null;
   
   SimpleType(String name,Schema owner)
   {
      super(name,owner);
   }
   
   @Override
   public void reset()
   {
      // Clears the inherited name and owner first, then this type's own value name.
      super.reset();
      valueName = null;
   }
   
   public final void setValueName(QualifiedName valueName)
   {
      this.valueName = valueName;
   }

   public final QualifiedName getValueName()
   {
      return valueName;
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

   @Override
   public int getChildCount()
   {
      // Les types simples n'ont pas d'enfants.
      return 0;
   }

   @Override
   public ElementDecl getChild(int iIndex)
   {
      return null;
   }
   
   @Override
   public Entity toElement()
   {
      // toujours une valeur chaîne
      return ScalarValue.forType(XsdPrimitiveType.STRING);
   }
}

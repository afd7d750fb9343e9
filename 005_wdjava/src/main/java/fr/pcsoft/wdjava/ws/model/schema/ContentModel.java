/*
 * Holds one particle group of a complex type: an optional qualified name plus element declarations
 * and attribute caches, with each list created on its first add. The iterator getters return null,
 * not an empty iterator, while a list has never been filled, so callers such as ComplexType must
 * null-check them. reset cascades to every element and attribute before dropping both lists and
 * the name.
 */
package fr.pcsoft.wdjava.ws.model.schema;

import fr.pcsoft.wdjava.xml.QualifiedName;

import java.util.Iterator;
import java.util.LinkedList;

public abstract class ContentModel implements Resettable,ElementContainer
{
   private QualifiedName name = null;
   private LinkedList<ElementDecl> elements = null;
   private LinkedList<NodeCache> attributes = null;

   public void reset()
   {
      name = null;
      if(elements!=null)
      {
         for (ElementDecl element : elements)
         {
            element.reset();
         }
         elements.clear();
         elements = null;
      }
      if(attributes!=null)
      {
         for (NodeCache attribute : attributes)
         {
            attribute.reset();
         }
         attributes.clear();
         attributes = null;
      }
   }

   public final void setName(QualifiedName name)
   {
      this.name = name;
   }

   public final QualifiedName getName()
   {
      return name;
   }
   
   public void addAttribute(NodeCache attribute)
   {
      if(attributes==null)
         attributes = new LinkedList<NodeCache>();
      attributes.add(attribute);
   }
   
   public final Iterator<NodeCache> getAttributes()
   {
      Iterator<NodeCache> it = null;
      if(attributes!=null)
         it = attributes.iterator();
      return it;
   }
   
   /**
    * Creates an empty NodeCache that is already registered on this model; the caller then fills it
    * through setEntries.
    */
   public final NodeCache createAttribute()
   {
      NodeCache attribute = new NodeCache();
      addAttribute(attribute);
      return attribute;
   }
      
   public void addElement(ElementDecl element)
   {
      if(elements==null)
         elements = new LinkedList<ElementDecl>();
      elements.add(element);
   }

   public final Iterator<ElementDecl> getElements()
   {
      Iterator<ElementDecl> it = null;
      if(elements!=null)
         it = elements.iterator();
      return it;
   }
}

/*
 * Models a complex schema type built in two phases: a parser fills a ParticleList of content
 * models, then dispose flattens them into one element list and tries to resolve an array base
 * type. resolveBaseType looks for a content model named WsdlReader.ARRAY_TYPE and finds the item
 * type either from an attribute entry or from an element mapping, counting stripped suffixes into
 * depth. toElement then builds either a CompositeValue holding one scalar child per non-complex
 * element or, once a base type is resolved, a LazyType list whose children come from that base
 * type.
 */
package fr.pcsoft.wdjava.ws.model.schema;

import fr.pcsoft.wdjava.ws.model.Disposable;
import fr.pcsoft.wdjava.ws.model.WsdlReader;
import fr.pcsoft.wdjava.ws.soap.CompositeValue;
import fr.pcsoft.wdjava.ws.soap.Entity;
import fr.pcsoft.wdjava.ws.soap.ObjectListValue;
import fr.pcsoft.wdjava.xml.QualifiedName;

import java.util.Iterator;
import java.util.LinkedList;

public class ComplexType extends TypeDefinition implements ElementContainer,Disposable
{
   /**
    * Set by createContentModel; null means the type was declared but never given content, which
    * dispose checks.
    */
   private ParticleList contentModel = null;
   /**
    * Flattened element list, created by the first addElement; getChildCount treats null as zero.
    */
   private LinkedList<ElementDecl> elements = null;

   /**
    * True only after resolveBaseType finds a base type; it selects the LazyType branch in
    * toElement.
    */
   private boolean resolved = false;

   /**
    * Package-visible so LazyType can build its list children from it.
    */
   SchemaType baseType = null;
   /**
    * Counts how many occurrences of messages[0] were stripped from the array item type's local
    * name; it is only ever incremented here.
    */
   private int depth = 0;

   /**
    * Holds the composite while toElement builds it; the finally block clears it after each build.
    */
   private CompositeValue builder = null;

   ComplexType(String name,Schema owner)
   {
      super(name,owner);
   }

   @Override
   public void reset()
   {
      super.reset();
      if(contentModel!=null)
      {
         // Each content model is reset before being dropped, so its nested elements and attributes
         // are released as well.
         contentModel.reset();
         contentModel=null;
      }
      if(elements!=null)
      {
         elements.clear();
         elements=null;
      }
   }

   /**
    * Scans content models in order and stops at the first one that yields a non-null baseType;
    * only models named WsdlReader.ARRAY_TYPE are examined further.
    */
   private final void resolveBaseType()
   {
      if(contentModel!=null)
      {
         Iterator<ContentModel> it = contentModel.iterator();
         if(it!=null)
         {
            QualifiedName baseName = null;
            String localName = null;
            String namespace = null;
            while(it.hasNext())
            {
               ContentModel model = it.next();
               baseName = model.getName();
               if(WsdlReader.ARRAY_TYPE.equals(baseName))
               {
                  // With attributes present, the item type comes from the first attribute whose
                  // messages[2] entry equals ARRAY_TYPE_REF; the break ends the attribute scan
                  // even when that attribute carries no item type.
                  Iterator<NodeCache> itAttrs = model.getAttributes();
                  if(itAttrs!=null)
                  {
                     baseName = null;
                     QualifiedName value = null;
                     NodeCache attr = null;
                     while(itAttrs.hasNext())
                     {
                        attr = itAttrs.next();
                        value = attr.find(messages[2]);
                        if(WsdlReader.ARRAY_TYPE_REF.equals(value))
                        {
                           baseName = attr.find(WsdlReader.ARRAY_ITEM_TYPE);
                           if(baseName!=null)
                           {
                              namespace = baseName.getNamespace();
                              localName = baseName.getLocalName();
                              // lastIndexOf followed by substring(0,i) cuts off that occurrence
                              // and everything after it, so a name containing the marker twice
                              // needs two passes and raises depth by 2.
                              int i = localName.lastIndexOf(messages[0]);
                              // chaque occurrence retirée augmente la profondeur
                              while(i!=-1)
                              {
                                 localName = localName.substring(0,i);
                                 depth++;
                                 i = localName.lastIndexOf(messages[0]);
                              }
                              // The lookup uses the stripped local name with the original
                              // namespace; a miss leaves baseType null.
                              baseType = getOwner().getDefinitions().getTypeRegistry().find(new QualifiedName(namespace,localName));
                           }
                           break;
                        }
                     }
                  }
                  else
                  {
                     // Without attributes, only the first element is examined: its messages[1]
                     // mapping, if present, names the base type, and the break ends the scan
                     // either way.
                     Iterator<ElementDecl> itElem = model.getElements();
                     if(itElem!=null)
                     {
                        QualifiedName value = null;
                        while(itElem.hasNext())
                        {
                           value = itElem.next().findMapping(messages[1]);
                           if(value!=null)
                           {
                              baseType = getOwner().getDefinitions().getTypeRegistry().find(new QualifiedName(value.getNamespace(),value.getLocalName()));
                           }
                           break;
                        }
                     }
                  }
               }
               if(baseType!=null)
                  break;
            }
         }
         // Reached only when a content model exists; otherwise resolved keeps its previous value.
         resolved = baseType!=null;
      }
   }

   public final boolean isResolved()
   {
      return resolved;
   }

   public final SchemaType getBaseType()
   {
      return baseType;
   }

   @Override
   public boolean isComplex()
   {
      // True exactly when no elements have been flattened into this type, for example before
      // dispose has run.
      return getChildCount()==0;
   }
   
   public final ParticleList createContentModel()
   {
      contentModel = new ParticleList();
      return contentModel;
   }

   public final ParticleList getContentModel()
   {
      return contentModel;
   }

   public void addElement(ElementDecl element)
   {
      if(elements==null)
      {
         elements = new LinkedList<ElementDecl>();
      }
      elements.add(element);
   }

   @Override
   public int getChildCount()
   {
      return elements!=null?elements.size():0;
   }

   @Override
   public ElementDecl getChild(int iIndex)
   {
      ElementDecl elem = null;
      if(elements!=null)
      {
         // A negative or out-of-range index returns null instead of throwing.
         if(iIndex>=0 && iIndex<elements.size())
            elem = elements.get(iIndex);
      }
      return elem;
   }

   /**
    * Linear scan by local name that returns the first match, so of two elements with the same name
    * only the earlier is found; -1 when none match or the list is absent.
    */
   public final int indexOfElement(String name)
   {
      int index = -1;
      if(elements!=null && elements.size()>0)
      {
         int i = 0;
         for (ElementDecl decl : elements)
         {
            if(decl.getNameString().equals(name))
            {
               index = i;
               break;
            }
            i++;
         }
      }
      return index;
   }

   public final ElementDecl findElement(String elemName)
   {
      ElementDecl element = null;
      int index = indexOfElement(elemName);
      if (index >= 0)
      {
         element = elements.get(index);
      }
      return element;
   }

   public Entity toElement()
   {
      // When a composite is held, a copy is returned so callers never share the held instance.
      if(builder!=null)
         return builder.copy();

      Entity elem = null;
      Schema owner = getOwner();
      // Unresolved types become a composite with one scalar child per element whose type resolves
      // and is not complex; elements with a missing or complex type are skipped.
      if(!resolved)
      {
         builder = new CompositeValue(getChildCount());
         try
         {
            // Qualified schemas stamp their target namespace on the produced value.
            if(owner.isQualified())
               builder.setNamespace(owner.getTargetNamespace());
            // ON passe tous les éléments connus
            if(elements!=null && elements.size()>0)
            {
               for (ElementDecl elem1 : elements)
               {
                  SchemaType type = elem1.getType();
                  if(type!=null && !type.isComplex())
                  {
                     elem = type.toElement();
                     // Each child's value is set to the element's local name.
                     elem.setValue(elem1.getNameString());
                     builder.addChild(elem);
                  }
               }
            }
            elem = builder;
         }
         finally
         {
            // Cleared in finally, so a failure partway through leaves no half-built composite in
            // the field.
            builder = null;
         }
      }
      else
      {
         // Resolved array types defer child creation to LazyType, which builds each child from
         // baseType.
         ObjectListValue list = new LazyType(this);
         if(owner.isQualified())
            list.setNamespace(owner.getTargetNamespace());
         elem = list;
      }
      return elem;
   }

   /**
    * Must run after parsing has filled the content model. The base type is resolved first because
    * the ARRAY_TYPE fallback below reads resolved and baseType. Each model's own elements are then
    * appended, followed by the elements of the ComplexType the model names, if any; a second call
    * appends them all again.
    */
   public void dispose()
   {
      resolveBaseType();
      if(contentModel==null) // cas d'un type déclaré mais non défini
         return;
      Iterator<ContentModel> it = contentModel.iterator();
      if(it!=null)
      {
         ContentModel model = null;
         Iterator<ElementDecl> itElem = null;
         QualifiedName typeName = null;
         SchemaType type = null;
         while(it.hasNext())
         {
            model = it.next();
            itElem = model.getElements();
            if(itElem!=null)
            {
               while(itElem.hasNext())
               {
                  addElement(itElem.next());
               }
            }
            // On 'importe' les éléments du type référencé par le modèle de contenu.
            typeName = model.getName();
            if(typeName!=null)
            {
               // A registry miss for a model named ARRAY_TYPE falls back to the resolved base
               // type.
               type = getOwner().getDefinitions().getTypeRegistry().find(typeName);
               // à défaut, on prend le type de base résolu
               if(type==null && resolved && WsdlReader.ARRAY_TYPE.equals(typeName))
                  type = baseType;
               if(type instanceof ComplexType)
               {
                  // Only elements already flattened into the referenced type are copied, so that
                  // type's dispose must run first for its elements to appear here.
                  if(((ComplexType) type).elements!=null)
                  {
                     itElem = ((ComplexType) type).elements.iterator();
                     if(itElem!=null)
                     {
                        while(itElem.hasNext())
                        {
                           addElement(itElem.next());
                        }
                     }
                  }
               }
            }
         }
      }
   }
   
   /**
    * Lookup keys used by resolveBaseType: index 0 is the marker stripped from item names, index 1
    * the element mapping key and index 2 the attribute key.
    */
   private final static String[] messages = {
      fromXorChars(toXorChars("")),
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
         result[0]^=(char) 0x002a;
      return result;
   }
   
   /**
    * Applies a five-value key to each character in place, cycling by index modulo 5, and returns
    * the interned string.
    */
   private static String fromXorChars(char[] value)
   {
      final int XOR_KEYS[] = {0x000d,0x0027,0x0042,0x002b,0x002a};
      for (int i = 0, len = value.length; i<len; i++)
      {
         value[i]^=(char) XOR_KEYS[i%5];
      }
      return new String(value).intern();
   }
}

/*
 * Holds an optional key and a value as an instance object with four properties: the value, whether
 * it exists, its type code and its occurrence count. Values are cloned on assignment unless they
 * are internal variables, and getClone copies the value too, so these paths never leave two
 * holders sharing a cloned value. A non-null key marks the holder as locked. Writing any of the
 * three derived properties raises an error that names the property.
 */
package fr.pcsoft.wdjava.core.oop;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDCallback2;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.collection.IWDCollection;

public abstract class ValueHolder<K>
      extends AbstractInstanceObject
      implements WDCallback2<K,WDObjet>
{
   /**
    * computeSupportedProperties returns this array itself; since it is public, a change to it
    * alters what this holder reports.
    */
   public final EWDPropriete[] supportedProperties = new EWDPropriete[]  {
                                                                           EWDPropriete.PROP_VALEUR,
                                                                           EWDPropriete.PROP_EXISTE,
                                                                           EWDPropriete.PROP_TYPE,
                                                                           EWDPropriete.PROP_OCCURRENCE
                                                                         };
   
   /**
    * A non-null key is what isLocked tests; razVariable leaves it in place.
    */
   protected K key;
   /**
    * Null means empty: getValeur then returns WDObjet.NULL, PROP_EXISTE reads false and PROP_TYPE
    * reads 0.
    */
   protected WDObjet value;
   
   public ValueHolder()
   {
      key = null;
      value = null;
   }
   
   public ValueHolder(K key, WDObjet value)
   {
      this.key = key;
      this.value = value;
   }
   
   /**
    * Drops both references without calling release on the value.
    */
   public void release()
   {
      this.key = null;
      this.value = null;
   }
   
   @Override
   public void setValeur(WDObjet v)
   {
      // Null and internal variables are kept by reference; any other value is cloned, so later
      // changes to the caller's object do not reach this holder.
      value = (v==null || v.isVariableInterne()) ? v : v.getClone();
   }
   
   @Override
   public WDObjet getValeur()
   {
      if (value==null)
      {
         return WDObjet.NULL;
      }
      return value;
   }
   
   @Override
   public boolean isEvaluable()
   {
      return true;
   }
   
   public WDObjet getClone()
   {
      // The clone's value is replaced by a copy of this holder's value when one exists, so the two
      // holders do not share it.
      ValueHolder clone = (ValueHolder) super.getClone();
      if (value!=null)
      {
         clone.value = value.getClone();
      }
      return clone;
   }
   
   @Override
   public void razVariable()
   {
      // Empties the value but keeps the key, so a locked holder stays locked.
      value = null;
   }
   
   public K getKey()
   {
      return key;
   }

   /**
    * Unlike getValeur, this returns a raw null when the holder is empty.
    */
   public WDObjet getValue()
   {
      return value;
   }
   
   public boolean isValid()
   {
      return value != null;
   }
   
   public boolean isLocked()
   {
      return key != null;
   }
   
   @Override
   public EWDPropriete[] computeSupportedProperties()
   {
      return supportedProperties;
   }

   private static final String errorMessage;
   /**
    * Built once at class load through the local XOR helpers.
    */
   static
   {
      errorMessage = xorDecode(toXoredChars(""));
   }
   
   @Override
   public void setProp(EWDPropriete property, WDObjet v)
   {
      switch(property)
      {
         case PROP_VALEUR:
         {
            setValeur(v);
         }
         break;
         // The three derived properties are read-only: a write raises errorMessage formatted with
         // the property's name.
         case PROP_EXISTE:
         case PROP_TYPE:
         case PROP_OCCURRENCE:
         {
            WDErreurManager.declencherErreur(MessageBuilder.format(errorMessage,property.toString()));
         }
         break;
         // Properties outside the four handled here go to the superclass.
         default:
         {
            super.setProp(property, v);
         }
      }
   }
   
   @Override
   public WDObjet getProp(EWDPropriete property)
   {
      switch(property)
      {
         case PROP_VALEUR:
         {
            return getValeur();
         }
         case PROP_TYPE:
         {
            // A new WDEntier4 on each read, holding the value's type code or 0 when empty.
            return new WDEntier4(value!=null?value.getTypeVar():0);
         }
         case PROP_EXISTE:
         {
            return new WDBooleen(isValid());
         }
         // Delegated to the value when it is a collection; an empty holder or a non-collection
         // value reports 0.
         case PROP_OCCURRENCE:
         {
            if (value!=null)
            {
               IWDCollection collection = value.checkType(IWDCollection.class);
               if (collection!=null)
               {
                  return ((WDObjet) collection).getProp(property);
               }
            }
            return new WDEntier4(0);
         }
         default:
         {
            return super.getProp(property);
         }
      }
   }

   /**
    * Same scheme as in CollectionBase, but input shorter than two characters gets an extra XOR
    * with 7 on its first char.
    */
   private static char[] toXoredChars(String chaine)
   {
      char[] utilisant = chaine.toCharArray();
      if (utilisant.length<2)
      {
         utilisant[0] ^= 7;
      }
      return utilisant;
   }
   
   /**
    * Each character is XORed in place with a key picked by position mod 5: position 4 uses 7, and
    * position 5 starts the cycle again at 50. The result is interned.
    */
   private static String xorDecode(char[] utilisant)
   {
      int nOffset = 0;
      for (int longueur = utilisant.length; longueur>nOffset; ++nOffset)
      {
         int nCle;
         switch (nOffset % 5)
         {
            case 0:
               nCle = 50;
               break;
            case 1:
               nCle = 51;
               break;
            case 2:
               nCle = 42;
               break;
            case 3:
               nCle = 85;
               break;
            default:
               nCle = 7;
               break;
         }
         utilisant[nOffset] = (char)(utilisant[nOffset] ^ nCle);
      }
      return new String(utilisant).intern();
   }
}

/*
 * Provides default behaviour for collection values. The collection reports a fixed type code,
 * returns itself as its value and refuses whole-value assignment. Every add, insert, remove,
 * reorder and clear request raises an error that names the concrete type. Subclasses implement
 * getCount and override only the operations they support. createParcours builds the iteration by
 * wrapping this object in a CollectionParcours, which gets the filter narrowed to WDJniType and
 * the options as an integer. The error texts come from a static table that is decoded once, when
 * the class loads.
 */
package fr.pcsoft.wdjava.core.oop;

import fr.pcsoft.wdjava.core.ParcoursCallback;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.core.types.WDAbstractValue;
import fr.pcsoft.wdjava.core.types.collection.IWDCollection;

/**
 * Abstract only through getCount; every other member has a working default here that subclasses
 * may override.
 */
public abstract class CollectionBase
     extends WDAbstractValue
  implements IWDCollection
{
   protected CollectionBase()
   {
      super();
   }
   
   /**
    * Empty because this base holds no per-instance state to free.
    */
   @Override
   public void release()
   {
   }
   /**
    * Left to each subclass; nothing in this base calls it.
    */
   protected abstract int getCount();
   
   @Override
   public int getTypeVar()
   {
      // 109 c'est le Type pour une collection
      return 109;
   }

   /**
    * Assigning a whole value to a collection raises the error in messages[2] and leaves this
    * object unchanged.
    */
   @Override
   public void setValeur(WDObjet v)
   {
      WDErreurManager.declencherErreur(MessageBuilder.format(messages[2]));
   }

   /**
    * The collection is its own value, so reads return this same object rather than a copy.
    */
   @Override
   public WDObjet getValeur()
   {
      return this;
   }
   
   /**
    * Returns false for every collection built on this base unless a subclass overrides it.
    */
   @Override
   public boolean isEvaluable()
   {
      return false;
   }
   
   /**
    * Reset is a no-op here, so resetting leaves the collection's contents as they are.
    */
   @Override
   public void razVariable()
   {
   }
   
   /**
    * Index access is not provided by default: it raises messages[0] and then returns null.
    */
   public WDObjet getElementByIndice(long indice)
   {
      WDErreurManager.declencherErreur(MessageBuilder.format(messages[0]));
      return null;
   }

   /**
    * Key access raises messages[0] only for a read; a write access returns null with no error,
    * e.g. getElementByKey("a", false) just gives null.
    */
   public WDObjet getElementByKey(String sCle, boolean bEnLecture)
   {
      if (bEnLecture)
      {
         WDErreurManager.declencherErreur(MessageBuilder.format(messages[0]));
      }
      return null;
   }

   /**
    * The default total is 0, as for a collection with no reachable elements.
    */
   public long getNbElementTotal()
   {
      return 0;
   }
   
   /**
    * Returns true at this level, whatever addElement does.
    */
   public boolean canAppend()
   {
      return true;
   }
   
   /**
    * Narrows filter with checkType to WDJniType and passes options as an int, using 0 when options
    * is null. The single, cle and bCreateAutomatique arguments are not used here.
    */
   public IWDParcours createParcours(WDObjet filter, WDObjet single, WDObjet cle, WDObjet options, boolean bEnLecture, boolean bCreateAutomatique)
   {
      return new CollectionParcours(this,
                                    filter.checkType(WDJniType.class),
                                    options!=null?options.getInt():0,
                                    bEnLecture);
   }
   
   /**
    * Error texts used by the methods above: index 0 for element access, 1 for modifications
    * (formatted with the type name), 2 for assignment.
    */
   private static final String messages[];
   
   /**
    * Runs once at class load, so the table is filled before any instance method can format a
    * message from it.
    */
   static 
   {
      messages = new String[]
                            {
                               xorDecode(toXoredChars("")),//0
                               xorDecode(toXoredChars("")),//1
                               xorDecode(toXoredChars("")), //2
                            };
   }
   
   /**
    * Like each modification method down to unsupportedInsert, it raises messages[1] formatted with
    * getNomType() and then returns a neutral result (null, 0 or nothing).
    */
   public WDObjet addElement(WDObjet value, int nCount)
   {
      WDErreurManager.declencherErreur(MessageBuilder.format(messages[1],getNomType()));
      return null;
   }
   
   public void insertElement(WDObjet position, WDObjet value, int nCount)
   {
      WDErreurManager.declencherErreur(MessageBuilder.format(messages[1],getNomType()));
   }

   public int addElements(WDObjet... values)
   {
      WDErreurManager.declencherErreur(MessageBuilder.format(messages[1],getNomType()));
      return 0;
   }
   
   public void insertElements(WDObjet position, WDObjet... values)
   {
      WDErreurManager.declencherErreur(MessageBuilder.format(messages[1],getNomType()));
   }
   
   public void removeRange(int indexFirst, int indexLast)
   {
      WDErreurManager.declencherErreur(MessageBuilder.format(messages[1],getNomType()));
   }

   public void swapElements(int idx1, int idx2)
   {
      WDErreurManager.declencherErreur(MessageBuilder.format(messages[1],getNomType()));
   }
   
   public int removeElement(WDObjet key)
   {
      WDErreurManager.declencherErreur(MessageBuilder.format(messages[1],getNomType()));
      return 0;
   }

   public void storeElement(WDObjet key)
   {
      WDErreurManager.declencherErreur(MessageBuilder.format(messages[1],getNomType()));
   }

   public void clear()
   {
      WDErreurManager.declencherErreur(MessageBuilder.format(messages[1],getNomType()));
   }

   public void reverse()
   {
      WDErreurManager.declencherErreur(MessageBuilder.format(messages[1],getNomType()));
   }

   public void shuffle()
   {
      WDErreurManager.declencherErreur(MessageBuilder.format(messages[1],getNomType()));
   }

   public void unsupportedOperation(int nOptions, ParcoursCallback callback)
   {
      WDErreurManager.declencherErreur(MessageBuilder.format(messages[1],getNomType()));
   }

   public int unsupportedAdd(int nPosition, WDObjet[] values)
   {
      WDErreurManager.declencherErreur(MessageBuilder.format(messages[1],getNomType()));
      return 0;
   }

   public int unsupportedInsert(ParcoursCallback parcoursCallback, int index, int nPosition, WDObjet[] values)
   {
      WDErreurManager.declencherErreur(MessageBuilder.format(messages[1],getNomType()));
      return 0;
   }
   
   /**
    * Prepares characters for xorDecode: input shorter than two characters has its first char XORed
    * with 77 beforehand, and longer input passes through unchanged.
    */
   private static char[] toXoredChars(String chaine)
   {
      char[] utilisant = chaine.toCharArray();
      if (utilisant.length<2)
      {
         utilisant[0] ^= 77;
      }
      return utilisant;
   }
   
   /**
    * XORs each character in place with a key picked by its position.
    */
   private static String xorDecode(char[] utilisant)
   {
      int nOffset = 0;
      for (int longueur = utilisant.length; longueur>nOffset; ++nOffset)
      {
         int nCle;
         // The key repeats every five characters: position 7 uses 91 because 7 % 5 = 2, and the
         // default branch covers remainder 4.
         switch (nOffset % 5)
         {
            case 0:
               nCle = 119;
               break;
            case 1:
               nCle = 68;
               break;
            case 2:
               nCle = 91;
               break;
            case 3:
               nCle = 26;
               break;
            default:
               nCle = 77;
               break;
         }
         // Writes back into the array it was given, so the caller's char[] holds the result
         // afterwards.
         utilisant[nOffset] = (char)(utilisant[nOffset] ^ nCle);
      }
      // Interned, so equal decoded texts share one String instance.
      return new String(utilisant).intern();
   }
}

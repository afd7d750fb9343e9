/*
 * Groups several WD values into one variable held in an array, whose length is set at
 * construction. Assignment through setValeur spreads a source tuple, a collection or a single
 * value across the existing slots. It assigns into non-null slots and stores the source object
 * directly into null ones. Reads go through getElementAt, which checks bounds and raises an error;
 * get converts an external index first. inferCopie and inferRef build a new tuple of the same
 * size, slot by slot.
 */
package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.io.MessageBuilder;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.core.types.collection.IWDCollection;

/**
 * 
 * Cette classe permet de définir un tuple. Elle permet de regrouper plusieurs variables de types différents.
 */
public class WDTuple extends WDVariable
{
  private WDObjet [] elements;
  private static final String messageKey=xorDecode(toXorChars(""));

  /**
   * Creates p_nNb null slots; setValeur later fills them by storing the source values themselves.
   */
  public WDTuple(int p_nNb)
  {
    elements = new WDObjet[p_nNb];
  }

  public WDTuple(WDObjet ... p_oRef)
  {
    // A single argument is unpacked. A tuple shares the other tuple's array, not a copy of it. A
    // collection is copied element by element into a new array. Any other value becomes a one-slot
    // tuple around the varargs array itself.
    if (p_oRef.length==1)
    {
      if (p_oRef[0] instanceof WDTuple)
      {
        WDTuple tuple=(WDTuple) p_oRef[0];
        elements=tuple.elements;
      }
      else
      {
        IWDCollection collec=p_oRef[0].checkType(IWDCollection.class);
        if (collec!=null)
        {
          // The total count is narrowed to int, and indices 0 to nNb-1 are read with
          // getElementByIndice.
          int nNb=(int)collec.getNbElementTotal();
          elements = new WDObjet[nNb];
          for(int i=0;i<nNb;++i)
          {
            elements[i]=collec.getElementByIndice(i);
          }
        }
        else
        {
          elements=p_oRef;
        }
      }
    }
    else
    {
      elements=p_oRef;
    }
  }

  @Override
  public void release()
  {
    // After release, getElementCount reports 0, so setValeur, inferCopie and inferRef loop zero
    // times.
    elements=null;
  }

  @Override
  public WDObjet getRefProxy()
  {
    // Dereferencing a tuple gives its first slot.
    return elements[0];
  }

  @Override
  public WDObjet getClone()
  {
    // Deep clone through each slot's getClone. A one-slot array goes through the single-argument
    // unpacking in the constructor, so a cloned slot holding a tuple or collection is unpacked.
    int i=0;
    WDObjet[] arr=new WDObjet[elements.length];
    for(WDObjet inst : elements)
    {
      arr[i++]=inst.getClone();
    }
    return new WDTuple(arr);
  }

  @Override
  public void setValeur(boolean p_bValue)
  {
    setValeur(new WDBooleen(p_bValue));
  }

  @Override
  public void setValeur(int p_nValue)
  {
    setValeur(new WDEntier4(p_nValue));
  }

  @Override
  public void setValeur(long p_lValue)
  {
    setValeur(new WDEntier8(p_lValue));
  }

  @Override
  public void setValeur(double p_dValue)
  {
    setValeur(new WDReel(p_dValue));
  }

  @Override
  public void setValeur(String p_sValue)
  {
    setValeur(new WDChaine(p_sValue));
  }

  @Override
  public void setValeur(WDObjet p_varValue)
  {
    WDTuple tuple;
    IWDCollection collec;
    WDObjet elem;
    int nMax;

    // Sources are checked in this order: a tuple, then a collection, then any other value, which
    // is broadcast to every slot.
    tuple=p_varValue.checkType(WDTuple.class);
    if (tuple!=null)
    {
      // The bound is this tuple's count, so extra source elements are ignored. A one-element
      // source tuple feeds every slot through getElementAt: assigning (5) into three slots gives
      // 5, 5, 5.
      nMax=getElementCount();
      for(int i=0;i<nMax;++i)
      {
        elem=elements[i];
        if (elem!=null)
        {
          elem.setValeur(tuple.getElementAt(i));
        }
        else
        {
          // An empty slot takes the source's element object itself; no copy is made here.
          elements[i]=tuple.getElementAt(i);
        }
      }
    }
    else
    {
      collec=p_varValue.checkType(IWDCollection.class);
      if (collec!=null)
      {
        nMax=getElementCount();
        for(int i=0;i<nMax;++i)
        {
          elem=elements[i];
          if (elem!=null)
          {
            elem.setValeur(collec.getElementByIndice(i));
          }
          else
          {
            elements[i]=collec.getElementByIndice(i);
          }
        }
      }
      else
      {
        nMax=getElementCount();
        for(int i=0;i<nMax;++i)
        {
          elem=elements[i];
          if (elem!=null)
          {
            // For example, assigning 7 to a three-slot tuple sets every slot to 7.
            elem.setValeur(p_varValue);
          }
          else
          {
            elements[i]=p_varValue;
          }
        }
      }
    }
  }

  @Override
  public WDObjet inferCopie()
  {
    int nNbinst=getElementCount();
    // The result has the same count, and each slot is the element's inferCopie, read through
    // getElementAt's bounds check.
    WDTuple res=new WDTuple(nNbinst);
    for(int i=0;i<nNbinst;++i)
    {
      res.elements[i]=getElementAt(i).inferCopie();
    }
    return res;
  }

  @Override
  public WDObjet inferRef()
  {
    int nNbinst=getElementCount();
    WDTuple res=new WDTuple(nNbinst);
    for(int i=0;i<nNbinst;++i)
    {
      // Same walk as inferCopie, but each slot holds the element's inferRef.
      res.elements[i]=getElementAt(i).inferRef();
    }
    return res;
  }

  @Override
  public WDObjet get(int p_nIndice)
  {
    // The external index is converted with CalendarFactory.toInternalIndex before the bounds
    // check.
    return getElementAt(CalendarFactory.toInternalIndex(p_nIndice));
  }

  public final WDObjet getElementAt(int p_nIndice)
  {
    int nNbInstances=getElementCount();
    // un tuple d'un seul élément renvoie cet élément pour tout indice au-delà
    if (p_nIndice>=nNbInstances && nNbInstances==1)
    {
      p_nIndice=0;
    }
    // Negative indices are never remapped, so -1 on a one-slot tuple still raises the error. The
    // message reports the external index and the count.
    if ((p_nIndice<0)||(p_nIndice>=nNbInstances))
    {
      WDErreurManager.raiseError(MessageBuilder.format(messageKey,String.valueOf(CalendarFactory.toExternalIndex(p_nIndice)),String.valueOf(nNbInstances)));
    }
    return elements[p_nIndice];
  }

  /**
   * Renvoi le nombre d'éléments contenus dans le tuple
   */
  public int getElementCount()
  {
    return elements!=null?elements.length:0;
  }
  
  private static char [] toXorChars(String p_sString)
  {
    char [] chars=p_sString.toCharArray();
    if (chars.length<2)
    {
      chars[0]^=0x35;
    }
    return chars;
  }

  private static String xorDecode(char [] chars)
  {
    for(int i=0,max=chars.length;i<max;++i)
    {
      int key;
      switch (i % 5)
      {
        case 0:
          key=54;
          break;
        case 1:
          key=94;
          break;
        case 2:
          key=62;
          break;
        case 3:
          key=24;
          break;
        default:
          key=53;
          break;
      }
      chars[i]=(char)(chars[i]^key);
    }
    return new String(chars).intern();
  }
}

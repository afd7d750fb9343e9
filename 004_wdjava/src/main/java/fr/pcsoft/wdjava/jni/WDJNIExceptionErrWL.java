/*
 * Carries an error reported by native code: a code, a kind, description and debug text, a detailed
 * label, an optional cause and an optional return value. The setReturnValue overloads wrap each
 * supported Java value in a WDObjet, and getIndex, isRecoverable, getHint, getValue and getAmount
 * read that object in the matching form, falling back to the base class while no value is set.
 * Each setter replaces the previous value, so the last call wins.
 */
package fr.pcsoft.wdjava.jni;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDTuple;
import fr.pcsoft.wdjava.core.allocation.ValueAllocator;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;

import java.util.ArrayList;
import java.util.List;

public class WDJNIExceptionErrWL
  extends WDJNIException
{
  private int errorCode = 0;
  private int kind = 0;
  private WDObjet objet = null;
  private String detail2;

  public WDJNIExceptionErrWL(int code, int kind, String description,
      String debug, String detailed, Throwable cause)
  {
    super(description,debug);
    this.errorCode = code;
    this.kind = kind;
    this.detail2 = detailed;
    if(cause != null)
    {
      // The cause is attached only when one is given, so a null cause leaves the exception without
      // one.
      initCause(cause);
    }
  }

  @Override
  public boolean isSilent()
  {
    // Unlike the parent, which is always silent, this exception is silent only for kind 3.
    return kind==3;
  }
  
  @Override
  public int getCode()
  {
    return errorCode;
  }

  @Override
  public String getLabel()
  {
    return detail2;
  }
  
  public final void setReturnValue(int value)
  {
    objet = ValueAllocator.allocate(value);
  }

  public final void setReturnValue(long value)
  {
    objet = ValueAllocator.allocate(value);    
  }


  public final void setReturnValue(String value)
  {
    objet = ValueAllocator.allocate(value);    
  }

  public final void setReturnValue(String[] value)
  {
    // Each string becomes a WDChaine in an array typed with the string descriptor; a null array
    // throws NullPointerException at value.length.
    List<WDChaine> tabS=new ArrayList<WDChaine>(value.length);
    for(String s : value)
    {
      tabS.add(new WDChaine(s));
    }
    objet=new WDTableauSimple(tabS, WDChaine.getTypeDescriptor());
  }

  public final void setReturnValue(byte[] value)
  {
    objet = new WDBuffer(value);    
  }

  /**
   * Forwards to the long overload, so the stored value is the same as setReturnValue(long).
   */
  public final void setReturnValueDino(long value)
  {
    setReturnValue(value);
  }

  public final void setReturnValueDino(long[] value)
  {
    // non géré
  }

  
  public final void setReturnValue(boolean value)
  {
    objet = ValueAllocator.allocate(value);    
  }

  public final void setReturnValue(double value)
  {
    objet = ValueAllocator.allocate(value);    
  }

  public final void setReturnValue(WDObjet value)
  {
    objet = value;    
  }

  public final void setReturnValue(WDObjet[] value)
  {
    objet = new WDTuple(value);        
  }
  
  @Override
  public WDObjet getObjet()
  {
    return objet;
  }
  @Override
  public int getIndex()
  {
    // Example: after setReturnValue(5), getIndex returns 5 through getInt; before any setter call
    // it defers to the base class.
    return objet!=null?objet.getInt():super.getIndex();
  }
  
  @Override
  public boolean isRecoverable()
  {
    return objet!=null?objet.getBoolean():super.isRecoverable();
  }
  
  
  @Override
  public String getHint()
  {
    return objet!=null?objet.getString():super.getHint();
  }
  
  @Override
  public double getValue()
  {
    return objet!=null?objet.getDouble():super.getValue();
  }
  
  @Override
  public long getAmount()
  {
    return objet!=null?objet.getLong():super.getAmount();
  }
}

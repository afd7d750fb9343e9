package fr.pcsoft.wdjava.framework.ihm.swing.value;

import fr.pcsoft.wdjava.Journal;
import fr.pcsoft.wdjava.framework.ihm.swing.font.FontCatalog;
import fr.pcsoft.wdjava.framework.ihm.swing.font.LazyFont;
import fr.pcsoft.wdjava.framework.ihm.swing.font.Resolvable;

/**
 * Classe de base pour tous les modèles un peu évolués
 */
public abstract class AbstractValueHolder
  implements ValueSource
{
  /**
   * Constructeur
   */
  public AbstractValueHolder()
  {
    super();
  }

  /* (non-Javadoc)
   * @see fr.pcsoft.wdjava.framework.ihm.swing.value.ValueSource#getValue(int, boolean)
   */
  public Object getValue(int valueId,boolean bResolved)
  {
    Object val=getRawValue(valueId);
    
    // Si la valeur est nulle, on remonte au parent ou on la personnalise en fonction de la demande
    if(val==null && bResolved)
    {
       // On remonte la valeur vers le parent, sinon on renvoi la valeur par défaut
    	ValueSource parent=getParent();
       if(parent!=null)
       {
          return parent.getValue(valueId,bResolved);
       }
       else
       {
         // On utilise la valeur par défaut
         if(valueId==VALUE_FONT)
         {
           val=FontCatalog.getDefault();
         }//if
       }
    } else
    {
        if (bResolved) {
            if ((valueId == VALUE_FONT) && ((Resolvable) val).isNull()) {
                val = ((LazyFont) val).resolve(this);
            }
        }
    }
    return val;
  }

  /**
   * Cette méthode permet de récupérer la valeur brut demandée
   * @param valueId
   */
 protected Object getRawValue(int valueId)
  {
    Journal.error(new StringBuffer().append(keys[0]).append(valueId).append(keys[1]).toString());
    return null;
  }

  /**
   * Cette méthode définit la valeur spécifiée
   * @param valueId
   * @param val
   */
  public void setValue(int valueId,Object val)
  {
   Journal.error( new StringBuffer().append(keys[0]).append(valueId).append(keys[1]).toString());
  }

  /**
   * Cette méthode permet de récupérer le parent
   * @return
   */
  public ValueSource getParent()
  {
    return null;
  }

  protected Resolvable getFallback()
  {
   return null;
  }

  protected void setFallback( Resolvable fallback )
  {
  	// Par défaut on ne fait rien
  	
  }

  private Resolvable resolveFallback(boolean bResolved) 
  {
	  Resolvable fallbackFont=getFallback();
      if (bResolved) {
          if (fallbackFont == null) {
              ValueSource parent=getParent();
              if(parent!=null)
              {
            	  if(parent instanceof AbstractValueHolder)
            		  return ((AbstractValueHolder)parent).resolveFallback(bResolved);
              }
              return FontCatalog.getDefault();
          } else {
              if (fallbackFont.isNull())
                  fallbackFont = ((LazyFont) fallbackFont).resolve(this);
              else
            	  fallbackFont=(FontCatalog)fallbackFont;
          }
      }
      return fallbackFont;
  }  
  
  // ==========================================================================
  private static char[] encodeChars(String sKey)
  {
	  char[] cKey=sKey.toCharArray();
	  // Les chaînes de moins de deux caractères reçoivent un masque supplémentaire
	  if(cKey.length<2)
		  cKey[0]^=27;
	  return cKey;
  }

  private static String decodeString(char[] array)
  {
      for( int index=0,taille=array.length; taille>index ; index++)
      {
        switch(index%5)
        {
          case 0: array[index]^='o'; break;
          case 1: array[index]^='e'; break;
          case 2: array[index]^='2'; break;
          case 3: array[index]^='d'; break;
          case 4:
          default:array[index]^=0x1B; break;
        }
      }
      
      return (new String(array)).intern();
  }
 
 // **************************************************************************

  static private String[] keys=new String[]{decodeString(encodeChars("")),decodeString(encodeChars(""))};

public final static int VALUE_FONT=4;

public static int counter=0;
}

package fr.pcsoft.wdjava.pdf;

import fr.pcsoft.wdjava.ui.dessin.bitmap.LineCap;
import fr.pcsoft.wdjava.ui.dessin.bitmap.LineJoin;
import fr.pcsoft.wdjava.ui.dessin.bitmap.LineStyle;

/**
 * Contient les tableaux de mapping entre les énumérations des styles de lignes et leur valeur numérique associée.
 *
 */

class LineStyleMaps
{
  /**
   * Table de correspondance entre les valeurs de l'énumération LineJoin et leur valeur numérique.
   */
  static final int[] joinOrdinals=new int[LineJoin.values().length];    
  static {
    try{
       joinOrdinals[LineJoin.MITER.ordinal()]=1;
     }
     catch(NoSuchFieldError e) {}
     try{      
         joinOrdinals[LineJoin.ROUND.ordinal()]=2; 
     }
     catch(NoSuchFieldError e) {}
     try {
       joinOrdinals[LineJoin.BEVEL.ordinal()]=3;
     }
     catch(NoSuchFieldError e) {}
  }

  /**
   * Table de correspondance entre les valeurs de l'énumération LineStyle et leur valeur numérique.
   */
  static final int[] dashOrdinals=new int[LineStyle.values().length];
  static {
    try
    {
      dashOrdinals[LineStyle.CONTINUOUS.ordinal()]=1;
    }
    catch(NoSuchFieldError e) {}
    try
    {
      dashOrdinals[LineStyle.DASH.ordinal()]=2;
    }
    catch(NoSuchFieldError e) {}
    try
    {
      dashOrdinals[LineStyle.DOTTED.ordinal()]=3;
    }
    catch(NoSuchFieldError e) {}
    try
    {
      dashOrdinals[LineStyle.DOT_AND_DASH.ordinal()]=4;
    }
    catch(NoSuchFieldError e) {}    
  }

  /**
   * Table de correspondance entre les valeurs de l'énumération LineCap et leur valeur numérique.
   */
  static final int[] capOrdinals=new int[LineCap.values().length];
  static {
    try
    {
      capOrdinals[LineCap.BUTT.ordinal()]=1;
    }
    catch(NoSuchFieldError e) {}
    try
    {
      capOrdinals[LineCap.ROUNDED.ordinal()]=2;
    }
    catch(NoSuchFieldError e) {}
    try
    {
      capOrdinals[LineCap.SQUARE.ordinal()]=3;
    }
    catch(NoSuchFieldError e) {}
  }
}

/*
 * Builds, once at class load, a table indexed by FontStyle2 ordinal that gives each listed style a
 * number from 1 to 14.
 */
package fr.pcsoft.wdjava.pdf;

/**
 * Classe de correspondance entre l'énumération FontStyle2 et des valeurs numériques.
 *
 */
class StandardFontMap
{
  /**
   * Correspondance entre les valeurs de l'énumération {@link FontStyle2} et leur valeur numérique. 
   */
  static final int[] fontOrdinals=new int[FontStyle2.values().length];
  static {
    // Each assignment sits in its own try block, so a constant missing from FontStyle2 at run time
    // leaves its slot at 0 while the rest still fill. Any style not listed here also reads 0.
    try{
       fontOrdinals[FontStyle2.SYMBOL.ordinal()]=1;
     }
     catch(NoSuchFieldError e) {}
     try {
        fontOrdinals[FontStyle2.ZAPFDINGBATS.ordinal()]=2;
      }
    catch(NoSuchFieldError e) {}
    
    // Values 3 to 6 cover the four COURIER variants.
    try{      
        fontOrdinals[FontStyle2.COURIER.ordinal()]=3; 
    }
    catch(NoSuchFieldError e) {}
    try{      
         fontOrdinals[FontStyle2.COURIER_BOLD.ordinal()]=4; 
       }catch(NoSuchFieldError e) {}
    try{      
         fontOrdinals[FontStyle2.COURIER_OBLIQUE.ordinal()]=5; 
       }catch(NoSuchFieldError e) {}
    try{      
         fontOrdinals[FontStyle2.COURIER_BOLD_OBLIQUE.ordinal()]=6; 
       }catch(NoSuchFieldError e) {}
    
    // Values 7 to 10 are the HELVETICA variants, in the same plain, bold, oblique, bold-oblique
    // order.
    try{      
        fontOrdinals[FontStyle2.HELVETICA.ordinal()]=7; 
      }catch(NoSuchFieldError e) {}
     try{      
          fontOrdinals[FontStyle2.HELVETICA_BOLD.ordinal()]=8; 
        }catch(NoSuchFieldError e) {}
     try{      
          fontOrdinals[FontStyle2.HELVETICA_OBLIQUE.ordinal()]=9; 
        }catch(NoSuchFieldError e) {}
     try{      
          fontOrdinals[FontStyle2.HELVETICA_BOLD_OBLIQUE.ordinal()]=10; 
        }catch(NoSuchFieldError e) {}
  
     // Values 11 to 14 are the TIMES variants, with italic in place of oblique.
     try{      
         fontOrdinals[FontStyle2.TIMES.ordinal()]=11; 
       }catch(NoSuchFieldError e) {}
    try{      
         fontOrdinals[FontStyle2.TIMES_BOLD.ordinal()]=12; 
       }catch(NoSuchFieldError e) {}
    try{      
         fontOrdinals[FontStyle2.TIMES_ITALIC.ordinal()]=13; 
       }catch(NoSuchFieldError e) {}
    try{      
         fontOrdinals[FontStyle2.TIMES_BOLD_ITALIC.ordinal()]=14; 
       }catch(NoSuchFieldError e) {}
  }
  
  
}

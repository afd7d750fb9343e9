/*
 * Builds the message text for an error tied to a WL object held by the exception. The constructor
 * stores the object with an empty message, and buildMessage turns a numeric code into text. It
 * picks a template from a static table by code range, by AP code status, and then by exact code,
 * and fills it through MessageFormatter.
 */
package fr.pcsoft.wdjava.core.exception;

import fr.pcsoft.wdjava.core.NumberUtils;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;
import fr.pcsoft.wdjava.ui.WDWindow;

/**
 * <br>
 * Classe WDObjetException
 * Erreurs liées à un objet WL
 */
public class WDObjetException extends WDAbstractException {
  
  /**
   * Object the message describes; it may be null, and buildMessage then returns an empty string.
   */
  private WDObjet objet = null;
  
  /**
   * 
   * @param o
   */
  public WDObjetException( WDObjet o ) {
    super("");     //$NON-NLS-1$
    this.objet = o;
  }
  
  /**
   * 
   * @param code
   * @return
   */
  public String buildMessage( int code ) {
    // A null object is signalled through DebugLog and then still handled by returning an empty
    // string.
    DebugLog.check( objet != null, STRINGS_WDOBJET_EXCEPTION[12]);
    if( objet == null ) {
      return ""; //$NON-NLS-1$
    }
    // Codes outside 1000 to 1999 use the generic template with the type name and the code as text;
    // for example, 2500 fills it with getNomType() and "2500".
    if( code < 1000 || code >= 2000 ) {
      return MessageFormatter.format(STRINGS_WDOBJET_EXCEPTION[13], objet.getNomType(), NumberUtils.toString(code));
    }
    
    // Cas des objets qui ne sont pas des objets AP code
    if( !objet.isObjetAPCode() ) {
      // Objects that are not AP code objects get the same generic template, but with a fixed
      // looked-up string in place of the code.
      return MessageFormatter.format(STRINGS_WDOBJET_EXCEPTION[13], objet.getNomType(), MessageFormatter.getString(STRINGS_WDOBJET_EXCEPTION[0]));
    }
    
    // Every branch except 1000, and the fallback, casts objet to WDWindow to read its name, so for
    // these codes the object must be a WDWindow.
    switch( code ) {
      case 1005:
        return MessageFormatter.format(STRINGS_WDOBJET_EXCEPTION[6], ((WDWindow)objet).getName());
        
      case 1008:
        return MessageFormatter.format(STRINGS_WDOBJET_EXCEPTION[15], ((WDWindow)objet).getName());
        
      case 1011:
      case 1019:
      case 1020:
        return MessageFormatter.format(STRINGS_WDOBJET_EXCEPTION[4], ((WDWindow)objet).getName(), objet.getNomType());
        
      // Template 14 serves codes 1012, 1001, 1007, 1010 and the fallback; only its second argument
      // differs.
      case 1012:
        return MessageFormatter.format(STRINGS_WDOBJET_EXCEPTION[14], ((WDWindow)objet).getName(), MessageFormatter.getString(STRINGS_WDOBJET_EXCEPTION[5]));
        
      case 1014:
        return MessageFormatter.format(STRINGS_WDOBJET_EXCEPTION[11], ((WDWindow)objet).getName(), objet.getNomType());
        
      case 1015:
        return MessageFormatter.format(STRINGS_WDOBJET_EXCEPTION[10], ((WDWindow)objet).getName(), objet.getNomType());
        
      case 1016:
        return MessageFormatter.format(STRINGS_WDOBJET_EXCEPTION[3], ((WDWindow)objet).getName(), objet.getNomType());
        
      case 1017:
        return MessageFormatter.format(STRINGS_WDOBJET_EXCEPTION[19], ((WDWindow)objet).getName(), MessageFormatter.getString(STRINGS_WDOBJET_EXCEPTION[8]));
        
      case 1018:
        return MessageFormatter.format(STRINGS_WDOBJET_EXCEPTION[16], ((WDWindow)objet).getName(), objet.getNomType());
        
      // Code 1000 reads the object's string value rather than a window name.
      case 1000:
        return MessageFormatter.format(STRINGS_WDOBJET_EXCEPTION[17], objet.getString() );
        
      case 1001:
        return MessageFormatter.format( STRINGS_WDOBJET_EXCEPTION[14], ((WDWindow)objet).getName(), MessageFormatter.getString( STRINGS_WDOBJET_EXCEPTION[1] ));
        
      case 1004:
        return MessageFormatter.format(STRINGS_WDOBJET_EXCEPTION[7], ((WDWindow)objet).getName())
               +"\n"  //$NON-NLS-1$
               +MessageFormatter.format(STRINGS_WDOBJET_EXCEPTION[2], objet.getNomType());

      case 1007:
        return MessageFormatter.format(STRINGS_WDOBJET_EXCEPTION[14], ((WDWindow)objet).getName(), MessageFormatter.getString( STRINGS_WDOBJET_EXCEPTION[9]));
        
      case 1010:
        return MessageFormatter.format(STRINGS_WDOBJET_EXCEPTION[14], ((WDWindow)objet).getName(), MessageFormatter.getString( STRINGS_WDOBJET_EXCEPTION[18]));
      }
    
    // Any in-range code without a case, such as 1003, ends here with the window name and the code
    // number.
    return MessageFormatter.format( STRINGS_WDOBJET_EXCEPTION[14], ((WDWindow)objet).getName(), NumberUtils.toString( code ));
  }
  
  /**
   * Convertit la chaîne en tableau de caractères ; une chaîne de moins de deux
   * caractères voit son premier caractère masqué par la clé finale
   */
   private static char[] encodeChars(String text) {
     char[] chars = text.toCharArray();
     
     if ( chars.length < 2 ) {
       chars[0] ^= 106;
     }
     return chars;
   }

   /**
    * décodage de la chaîne avec la clé de codage associée 
    */
   @SuppressWarnings("nls")
   private static String decodeChars(char[] chars) {
     // Each character is XORed with a key chosen by its index modulo 5; positions 0 to 3 use the
     // switch keys, and position 4 keeps the starting value.
     for (int i = 0, max = chars.length; i < max;i++) {
       int key = 106;
       switch (i%5) {
         case 0:
           key = 121;
           break;
         case 1:
           key = 15;
           break;
         case 2:
           key = 40;
           break;
         case 3:
           key = 58;
           break;
       }
       chars[i] ^= key;
     }
     return new String(chars).intern();
   }   
   
  /**
   * Filled once at class initialization; buildMessage reads entries by fixed index, so reordering
   * them changes the text each code produces.
   */
  private static final String[] STRINGS_WDOBJET_EXCEPTION = {
      decodeChars(encodeChars("" )) ,//$NON-NLS-1$
      decodeChars(encodeChars("" )) ,//$NON-NLS-1$
      decodeChars(encodeChars("" )),//$NON-NLS-1$
      decodeChars(encodeChars("" )), //$NON-NLS-1$
      decodeChars(encodeChars("" )), //$NON-NLS-1$
      decodeChars(encodeChars("" )), //$NON-NLS-1$
      decodeChars(encodeChars("" )), //$NON-NLS-1$
      decodeChars(encodeChars("" )), //$NON-NLS-1$
      decodeChars(encodeChars("" )), //$NON-NLS-1$
      decodeChars(encodeChars("" )), //$NON-NLS-1$
      decodeChars(encodeChars("" )), //$NON-NLS-1$
      decodeChars(encodeChars("" )), //$NON-NLS-1$
      decodeChars(encodeChars("" )), //$NON-NLS-1$
      decodeChars(encodeChars("" )), //$NON-NLS-1$
      decodeChars(encodeChars("" )), //$NON-NLS-1$
      decodeChars(encodeChars("" )), //$NON-NLS-1$
      decodeChars(encodeChars("" )) ,//$NON-NLS-1$
      decodeChars(encodeChars("" )) ,//$NON-NLS-1$
      decodeChars(encodeChars("" )), //$NON-NLS-1$
      decodeChars(encodeChars("" ))
      
  };

}

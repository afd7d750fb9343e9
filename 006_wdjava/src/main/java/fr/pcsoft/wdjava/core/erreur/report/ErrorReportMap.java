package fr.pcsoft.wdjava.core.erreur.report;

import fr.pcsoft.wdjava.core.NumberUtils;
import fr.pcsoft.wdjava.core.datetime.StringUtils;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;

import java.util.EnumMap;

/**
 * Permet de formater l'affichage des informations sur un objet {@link WDException}
 */
public abstract class ErrorReportMap extends EnumMap<ErrorField, String> {

  protected ErrorReportMap( Class<ErrorField> keyType ) {
    super(keyType);
  } 
  
  /**
   * METHODE getField permet de lire une information dans cet object
   */
  public final String getField( ErrorField field ) {
    return super.get(field);
  }  

  /**
   * METHODE buildErrorText permet de reconsituer une chaîne d'erreur à partir
   * de cette classe
   */
  public final String buildErrorText( ) {
    StringBuilder sb = new StringBuilder();

    // 1 On affiche le traitement qui a généré l'erreur 
    String wlProcess = getField(ErrorField.ERROR_WL_PROCESS);
    if( !StringUtils.isEmpty( wlProcess )) {
      sb.append(MessageFormatter.getString(STRINGS_ERROR_REPORT_MAP[ 6 ], wlProcess)).append(STRINGS_ERROR_REPORT_MAP[ 4 ]);
    }
    
    // 2 On affiche la fonction qui a générée l'erreur
    String wlFunction = getField(ErrorField.ERROR_WL_FUNCTION);
    if( !StringUtils.isEmpty( wlFunction )) {
      sb.append(MessageFormatter.format(STRINGS_ERROR_REPORT_MAP[ 5 ], wlFunction)).append("\n"); //$NON-NLS-1$
    }
    
    String errorCode = getField(ErrorField.ERROR_CODE);
    int code = 0;
    if( !StringUtils.isEmpty( errorCode )) {
      code = NumberUtils.toInt( errorCode );
    }
    
    if( code == 73001 ) {
      sb.append(MessageFormatter.getMessage(STRINGS_ERROR_REPORT_MAP[ 3 ])).append("\n"); //$NON-NLS-1$
    }
    
    // 4 message de l'erreur
    sb.append(getField(ErrorField.ERROR_MESSAGE));
      
    return sb.toString();
  }
  
  /**
   * Cette méthode permet d'afficher sous une forme lisible les informations
   * de ce rapport, regroupées par catégorie
   */
  @Override
  public String toString( ) {
    ErrorCategory category  = null;
    StringBuilder sb = new StringBuilder();
    // 1 On parcourt toute l'enum en filtrant sur les valeurs vides
    for( ErrorField field : ErrorField.values() ) {
      String value = get( field );
      if( !StringUtils.isEmpty( value )) {
        if( category != field.getCategory()) {
          if( category != null ) {
            sb.append( STRINGS_ERROR_REPORT_MAP[ 1 ] );
          }
          category = field.getCategory();
          sb.append( STRINGS_ERROR_REPORT_MAP[ 2 ] ).append( category.getName() ).append( STRINGS_ERROR_REPORT_MAP[ 0 ] ).append( STRINGS_ERROR_REPORT_MAP[ 1 ] );
        } 
        
        // 2 Ajout de la ligne libelle/valeur
        sb.append( field.getName() ).append( "" ).append( value ).append( STRINGS_ERROR_REPORT_MAP[ 1 ] ); //$NON-NLS-1$
      }
    }
    // 3 Fin
    return sb.toString();
  }

	/**
	 * Convertit la chaîne en tableau de caractères ; une chaîne de moins de deux
	 * caractères voit son premier caractère masqué par la clé finale
	 */
	private static char[] encodeChars(String text) {
	  char[] chars = text.toCharArray();
	  
	  if (chars.length < 2) {
      chars[0] ^= 25;
	  }
	  return chars;
	}

	/**
	 * décodage de la chaîne avec la clé de codage associée 
	 */
	@SuppressWarnings("nls")
	private static String decodeChars(char[] chars) {
	  for (int i = 0, max = chars.length; i < max;i++) {
	    int key = 25;
	    switch (i%5) {
	      case 0:
	        key = 106;
	        break;
	      case 1:
	        key = 49;
	        break;
	      case 2:
	        key = 21;
	        break;
	      case 3:
	        key = 69;
	        break;
	    }
	    chars[i] ^= key;
	  }
	  return new String(chars).intern();
	}		
	
  private static final String[] STRINGS_ERROR_REPORT_MAP = {
      decodeChars(encodeChars("" )), //$NON-NLS-1$
      decodeChars(encodeChars("" )), //$NON-NLS-1$
      decodeChars(encodeChars("" )), //$NON-NLS-1$
      decodeChars(encodeChars("" )), //$NON-NLS-1$
      decodeChars(encodeChars("" )),  //$NON-NLS-1$
      decodeChars(encodeChars("" )), //$NON-NLS-1$
      decodeChars(encodeChars("" )), //$NON-NLS-1$
  };
}

package fr.pcsoft.wdjava.core.erreur.report;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;

import java.text.SimpleDateFormat;

/**
 * Cette classe permet de fabriquer un rapport d'erreur. Elle permet de formater
 * l'erreur dans une liste prédéfinie
 */
public final class ErrorReport {

	private boolean withAppInfo = false;
	private Thread thread = null;
	private Throwable throwable = null;
	private long dateMillis = 0;

	public ErrorReport( ) {
	}

	/**
	 * Permet de joindre des informations générales sur l'application
	 * Par défaut critère désactivé
	 */
	public final ErrorReport enableAppInfo() {
	  this.withAppInfo = true;
	  return this;
	}

	public final ErrorReport withSystemInfo() {
    return this;
  }

  public final ErrorReport withDeviceInfo() {
    return this;
  }

	public final ErrorReport withScreenshot() {
    return this;
  }

  /**
   * Permet de joindre des informations sur le Thread en erreur
   * @param thread
   */
  public final ErrorReport setThread(Thread thread) {
    this.thread = thread;
    return this;
  }
	
  /**
   * Permet de joindre des informations sur l'objet java en erreur
   * @param throwable
   */
	public final ErrorReport setThrowable(Throwable throwable) {
	  this.throwable = throwable;
	  return this;
	}
	
	/**
	 * Définit la date de l'erreur
	 */
  public final ErrorReport setDateMillis(long dateMillis) {
    this.dateMillis = dateMillis;
    return this;
  }
	
  /**
   * Permet d'obtenir l'objet contenant les informations formatés
   * sur l'erreur
   */
	public final ErrorDetails toDetails() { 
	  ErrorDetails details = new ErrorDetails();
	  
	  if (withAppInfo) {
      WDProjet projet = WDProjet.getInstance();
      
      details.put(ErrorField.APP_NAME, projet.getNomApplication());
      details.put(ErrorField.APP_VERSION, projet.getVersionApplication());
	  }
	  
	  if (thread != null) {
     
	    StringBuilder sb = new StringBuilder();
	    if (thread != null) {
	      sb.append(STRINGS_ERROR_REPORT[ 0 ]).append(thread.getId()).append("\n"); //$NON-NLS-1$
	      sb.append(STRINGS_ERROR_REPORT[ 4 ]).append(thread.getName()).append("\n"); //$NON-NLS-1$
	      sb.append(STRINGS_ERROR_REPORT[ 2 ]).append(thread.getPriority()).append("\n");//$NON-NLS-1$
	      if (thread.getThreadGroup() != null) {
	        sb.append(STRINGS_ERROR_REPORT[ 1 ]).append(thread.getThreadGroup().getName()); //$NON-NLS-1$
	      }
	    }
	      
	    details.put(ErrorField.ERROR_THREAD, sb.toString());
	  }
	      
	  if (dateMillis > 0) {
	    SimpleDateFormat formatter = new SimpleDateFormat(MessageFormatter.getPattern( STRINGS_ERROR_REPORT[ 3 ] ));
	    details.put(ErrorField.ERROR_DATETIME, formatter.format(dateMillis));
	  }

	  if (null != throwable) {
	    boolean isWLExcpetion = throwable instanceof WDException;
	    
	    details.put(ErrorField.ERROR_MESSAGE, throwable.getMessage());
	    details.put(ErrorField.ERROR_STACK_TRACE, WDErreurManager.formatStackTrace(throwable.getStackTrace()));
	    
	    if (isWLExcpetion) {
	      WDException exception = ((WDException)throwable);
      	details.put(ErrorField.ERROR_WL_STACK_TRACE, exception.getWLStackTrace());
      	details.put(ErrorField.ERROR_SYSTEM_MESSAGE, exception.getSystemMessage()); 
	      
      	int code = exception.getCode();
      	
      	if (0 != code) {
      	  details.put(ErrorField.ERROR_CODE, String.valueOf(code));
      	}
      	
      	details.put(ErrorField.ERROR_WL_FUNCTION, exception.getWLFunction());
      	details.put(ErrorField.ERROR_WL_PROCESS, exception.getWLProcessName());
	    }
	  }
	  
    return details;
	}

	/**
	 * Convertit la chaîne en tableau de caractères ; une chaîne de moins de deux
	 * caractères voit son premier caractère masqué par la clé finale
	 */
	private static char[] encodeChars(String text) {
	  char[] chars = text.toCharArray();
	  
	  if (chars.length < 2) {
      chars[0] ^= 45;
	  }
	  return chars;
	}

	/**
	 * décodage de la chaîne avec la clé de codage associée 
	 */
	@SuppressWarnings("nls")
	private static String decodeChars(char[] chars) {
	  for (int i = 0, max = chars.length; i < max;i++) {
	    int key = 45;
	    switch (i%5) {
	      case 0:
	        key = 2;
	        break;
	      case 1:
	        key = 1;
	        break;
	      case 2:
	        key = 75;
	        break;
	      case 3:
	        key = 90;
	        break;
	    }
	    chars[i] ^= key;
	  }
	  return new String(chars).intern();
	}	 
  private static final String[] STRINGS_ERROR_REPORT = {
      decodeChars(encodeChars("" )),           //$NON-NLS-1$
      decodeChars(encodeChars("" )),  //$NON-NLS-1$
      decodeChars(encodeChars("" )),     //$NON-NLS-1$
      decodeChars(encodeChars("" )), //$NON-NLS-1$
      decodeChars(encodeChars("" )),             //$NON-NLS-1$
  };
	
}

package fr.pcsoft.wdjava.framework.pourtout;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.collection.WDElementSource;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class WDParcoursFactory {
		public static WDObjet creerVariableParcours(WDObjet source) {
			WDElementSource elementSource = (WDElementSource)source.checkType(WDElementSource.class);
		  if(elementSource == null) {
				WDErreurManager.raiseError(WDMSG.getMessage(messageKey));
			}
			return elementSource.creerVariableParcours();
		}
		/**
		 * Effectue une boucle POUR TOUT sur un élément du framework.
		 */
	  public static IWDParcours pourTout(WDObjet source, WDObjet element, WDObjet index, WDObjet matCPT, WDObjet fichier,
				int flags) {
			WDElementSource elementSource = (WDElementSource)source.checkType(WDElementSource.class);
		  if(elementSource == null) {
			  WDErreurManager.raiseError(WDMSG.getMessage(messageKey));
		  }
		  return elementSource.creerParcours(element, index, matCPT,
		    fichier, (flags & IWDParcours.FLAG_REVERSE) ==  IWDParcours.FLAG_REVERSE,(flags & IWDParcours.FLAG_CLONE) ==  IWDParcours.FLAG_CLONE);
	  }
	  /**
	   * Equivalent à l'appel de la méthode suivante :
	   * <br/>WDParcoursFactory.pourTout(source, limite, pas, matCPT, fichier, 0);
	   * @see WDParcoursFactory#pourTout(WDObjet, WDObjet, WDObjet, WDObjet, WDObjet, int)
	   */
	  public static IWDParcours pourTout(WDObjet source, WDObjet limite, WDObjet pas, WDObjet matCPT,
				WDObjet fichier) {   
			return WDParcoursFactory.pourTout(source, limite, pas, matCPT, fichier, 0);
	  }
	  /**
	   * Equivalent à l'appel de la méthode suivante :
	   * <br/>WDParcoursFactory.pourTout(source, element, index,null,null, flags);
	   * @see WDParcoursFactory#pourTout(WDObjet, WDObjet, WDObjet, WDObjet, WDObjet, int)
	   */
	  public static IWDParcours pourTout(WDObjet source, WDObjet element, WDObjet index,
				int flags) {   
			return WDParcoursFactory.pourTout(source, element, index, null, null, flags);
	  }
	  /**
	   * Equivalent à l'appel de la méthode suivante :
	   * <br/>WDParcoursFactory.pourTout(source, element, index,null,null, 0);
	   * @see WDParcoursFactory#pourTout(WDObjet, WDObjet, WDObjet, WDObjet, WDObjet, int)
	   */
	  public static IWDParcours pourTout(WDObjet source, WDObjet element, WDObjet index) {   
			return WDParcoursFactory.pourTout(source, element, index, null, null, 0);
	  }
	  /**
	   * Equivalent à l'appel de la méthode suivante :
	   * <br/>WDParcoursFactory.pourTout(source, element,null,null,null, 0);
	   * @see WDParcoursFactory#pourTout(WDObjet, WDObjet, WDObjet, WDObjet, WDObjet, int)
	   */
	  public static IWDParcours pourTout(WDObjet source, WDObjet element) {
			return WDParcoursFactory.pourTout(source, element, null, null, null, 0);
	  }
	  /**
	   * Equivalent à l'appel de la méthode suivante :
	   * <br/>WDParcoursFactory.pourTout(source, element,null,null,null, flags);
	   * @see WDParcoursFactory#pourTout(WDObjet, WDObjet, WDObjet, WDObjet, WDObjet, int)
	   */
	  public static IWDParcours pourTout(WDObjet source, WDObjet element, int flags) {
			return WDParcoursFactory.pourTout(source, element, null, null, null, flags);
	  }
	private static char[] toScrambledChars(String s) {
		char [] chars = s.toCharArray();
		if(chars.length<2) {
			chars[0]^=0x32;
		}
		return chars;
	}
	private static String decodeChars(char[] charArray) {
		for(int i=0,n=charArray.length; i<n; i++) {
			char currentChar = charArray[i];
			int d = 0x32;
			switch(i%5) {
				case 0: d=0x13; break;
				case 1: d=0x1d; break;
				case 2: d=0x45; break;
				case 3: d=0x73; break;
				default: break;
			}
			charArray[i]=(char)(currentChar^d);
		}
		return new String(charArray).intern();
	}				
	private static final String messageKey = decodeChars(toScrambledChars(""));
}

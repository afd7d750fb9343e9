package fr.pcsoft.wdjava.framework.ressource.message;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class WDMSG {
	private static ResourceBundle mainBundle;
	private static ResourceBundle formatBundle;
	private static ResourceBundle detailBundle;
	private static ResourceBundle errorBundle;
	private static ResourceBundle titleBundle;
	private static ResourceBundle labelBundle;
	private static Locale         locale;
	public static boolean enabled=false;
   private static String[] decodedStrings=new String[] {
               xorDecode(xorToChars("")),
               xorDecode(xorToChars("")),
               xorDecode(xorToChars("")),
               xorDecode(xorToChars("")),
               xorDecode(xorToChars("")),
               xorDecode(xorToChars("")),
               xorDecode(xorToChars(""))
         };
   
  	static {
	  	locale=new Locale(xorDecode(xorToChars("")));
	}
   
   public static void setLocale(Locale l)
   {
   	locale=l;
   }

	/** 
	 *  Chargement des ressources   
	 */
	public static void loadBundles() {
		try {
		  mainBundle =ResourceBundle.getBundle(decodedStrings[6],locale);
		  formatBundle =ResourceBundle.getBundle(decodedStrings[2],locale);
		  detailBundle =ResourceBundle.getBundle(decodedStrings[4],locale);
		  errorBundle  =ResourceBundle.getBundle(decodedStrings[3],locale);
		  titleBundle  =ResourceBundle.getBundle(decodedStrings[5],locale);
		  labelBundle  =ResourceBundle.getBundle(decodedStrings[0],locale);
		}
		catch(Exception ex) {
		  WDAPIJava.reportError(decodedStrings[1]);
		}
	}

	/** 
	 *  Traitement de la clé de messages    
	 *  @param sNamePrpts Clé   
	 *  @return Message correspondant   
	 */
	public static String getMessage(String sNamePrpts) {
	  try {
	     return mainBundle.getString(sNamePrpts);
	  } catch(MissingResourceException mre) {
		return ""; //$NON-NLS-1$
	  }
	}

	/** 
	 *  Traitement de la clé de libellés   
	 *  @param sNamePrpts Clé   
	 *  @return Message correspondant   
	 */
	public static String getLabel(String sNamePrpts) {
	  try {
	     return labelBundle.getString(sNamePrpts);
	  } catch(MissingResourceException mre) {
		return ""; //$NON-NLS-1$
	  }
	}

	/** 
	 *  Traitement de la clé de messages pour une chaîne formatée   
	 *  @param sNamePrpts Clé   
	 *  @return Chaîne formatée   
	 */
	public static String getFormattedMessage(String sNamePrpts) {
	  Object[] empty = null;
	  try {
	    return MessageFormat.format(formatBundle.getString(sNamePrpts),empty);
	  } catch(MissingResourceException mre) {
		return ""; //$NON-NLS-1$
	  }
	}

	/** 
	 *  Traitement de la clé de messages pour une chaîne formatée   
	 *  @param sNamePrpts Clé   
	 *  @param s1         Paramètre   
	 *  @return Chaîne formatée   
	 */
	public static String formatMessage(String sNamePrpts, String s1) {
	  Object[] tmp = {s1};
	  try {
	    return MessageFormat.format(formatBundle.getString(sNamePrpts),tmp);
	  } catch(MissingResourceException mre) {
		return ""; //$NON-NLS-1$
	  }
	}

	/** 
	 *  Traitement de la clé de messages pour une chaîne formatée   
	 *  @param sNamePrpts Clé   
	 *  @param s1 Paramètre 1   
	 *  @param s2 Paramètre 2   
	 *  @return   Chaîne formatée   
	 */
	public static String formatMessage(String sNamePrpts, String s1,String s2) {
	  Object[] tmp = {s1,s2};
	  try {
	    return MessageFormat.format(formatBundle.getString(sNamePrpts),tmp);
	  } catch(MissingResourceException mre) {
		return ""; //$NON-NLS-1$
	  }
	}

	/** 
	 *  Traitement de la clé de messages pour une chaîne formatée   
	 *  @param sNamePrpts   Clé   
	 *  @param s1           Paramètre 1   
	 *  @param s2           Paramètre 2 
	 *  @param s3           Paramètre 3   
	 *  @return   Chaîne formatée   
	 */
	public static String formatMessage(String sNamePrpts, String s1,String s2,String s3) {
	  Object[] tmp = {s1,s2,s3};
	  try {
	    return MessageFormat.format(formatBundle.getString(sNamePrpts),tmp);
	  } catch(MissingResourceException mre) {
		return ""; //$NON-NLS-1$
	  }
	}

	/** 
	 *  Traitement de la clé de messages pour une chaîne formatée   
	 *  @param sNamePrpts Clé   
	 *  @param s1         Paramètre 1   
	 *  @param s2         Paramètre 2 
	 *  @param s3         Paramètre 3   
	 *  @param s4         Paramètre 4   
	 *  @return           Chaîne formatée   
	 */
	public static String formatMessage(String sNamePrpts, String s1,String s2,String s3, String s4) {
	  Object[] tmp = {s1,s2,s3,s4};
	  try {
	    return MessageFormat.format(formatBundle.getString(sNamePrpts),tmp);
	  } catch(MissingResourceException mre) {
		return ""; //$NON-NLS-1$
	  }
	}

	/** 
	 *  Traitement de la clé de détail d'un message   
	 *  @param sNamePrpts Clé   
	 *  @return Message correspondant   
	 */
	public static String getDetailMessage(String sNamePrpts) {
	  Object[] empty = null;
	  try {
	    return MessageFormat.format(detailBundle.getString(sNamePrpts),empty);
	  } catch(MissingResourceException mre) {
		return ""; //$NON-NLS-1$
	  }
	}

	/** 
	 *  Traitement de la clé de messages d'erreur   
	 *  @param sNamePrpts Clé   
	 *  @return Message d'erreur   
	 */
	public static String getErrorMessage(String sNamePrpts) {
	  Object[] empty = null;
	  try {
	    return MessageFormat.format(errorBundle.getString(sNamePrpts),empty);
	  } catch(MissingResourceException mre) {
		return ""; //$NON-NLS-1$
	  }
	}

	/** 
	 *  Traitement de la clé de messages d'erreur pour une chaîne formatée   
	 *  @param sNamePrpts Clé   
	 *  @param sErreur    Paramètre 1   
	 *  @return Chaîne formatée   
	 */
	public static String formatErrorMessage(String sNamePrpts, String sErreur) {
	  Object[] tmp = {sErreur}; 
	  try {
	    return MessageFormat.format(errorBundle.getString(sNamePrpts),tmp);
	  } catch(MissingResourceException mre) {
		return ""; //$NON-NLS-1$
	  }
	}

	/** 
	 *  Traitement de la clé de messages d'erreur pour une chaîne formatée   
	 *  @param sNamePrpts Clé   
	 *  @param s1         Paramètre 1   
	 *  @param s2         Paramètre 2   
	 *  @return Chaîne formatée   
	 */
	public static String formatErrorMessage(String sNamePrpts, String s1,String s2) {
	  Object[] tmp = {s1,s2}; 
	  try {
	    return MessageFormat.format(errorBundle.getString(sNamePrpts),tmp);
	  } catch(MissingResourceException mre) {
		return ""; //$NON-NLS-1$
	  }
	}

	/** 
	 *  Traitement de la clé de titre   
	 *  @param sNamePrpts Clé   
	 *  @return Titre   
	 */
	public static String getTitle(String sNamePrpts) {
	  try {
	     return titleBundle.getString(sNamePrpts);
	  } catch(MissingResourceException mre) {
		return ""; //$NON-NLS-1$
	  }
	}

	/** 
	 *  Conversion de la chaîne en tableau de caractères ; une chaîne d'un seul caractère est aussi masquée   
	 *  @param strCrypt Chaîne de caractères codée   
	 *  @return Tableau de caractères   
	 */
	private static char[] xorToChars(String strCrypt) {
		char cWords[] = strCrypt.toCharArray();
		if( cWords.length <2 ) {
			cWords[0] = (char)(cWords[0] ^ 0x0e );
		}
		return cWords;
	}

	/** 
	 *  Restitution des chaînes de caractères codées par XOR avec une clé cyclique   
	 *  @param cWords Table de caractères codés   
	 *  @return Chaîne de caractères décodée   
	 */
	private static String xorDecode( char cWords[] ) {
		int i=0;
		for (int pos=0,len=cWords.length;pos<len;pos++) {
			 int j = 0;
			 switch(pos%5) {
			 	case 0:j=0x29;break;
			 	case 1:j=0x45;break;
			 	case 2:j=0x17;break;
			 	case 3:j=0x15;break;
			 	default:j=0x0e;break;
			 }
			 i = cWords[pos]^j;
			 cWords[pos] = (char)i;
		}
		return (new String(cWords)).intern();
	}
}

/*
 * Shared base for the miscellaneous functions: parity tests, clipboard text and format, writing to
 * the clipboard, random numbers, URL encoding and decoding, and conversion between integers and
 * hexadecimal text. The methods that open a WDContexte use a function-name constant and close it
 * with finExecFoncWL in finally. The parity tests, initHasard and entierVersHexa open no context
 * at all. Results are wrapped in the language types WDBooleen, WDChaine, WDEntier, WDEntier8 or
 * WDReel.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.automation.CalendarFactory;
import fr.pcsoft.wdjava.framework.automation.ClipboardUtils;
import fr.pcsoft.wdjava.framework.automation.PathUtils;
import fr.pcsoft.wdjava.framework.automation.RandomUtil;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.util.ContextFactory;

/**
 * Fonctions diverses communes : parité, presse-papier, hasard, URL, hexadécimal.
 * <br>
 */
public class WDAPIDiversSTD_Commun
{
  public static WDBooleen estImpair(WDObjet p_wdnombre)
  {
    // Java's remainder keeps the sign of the dividend, so -3 % 2 is -1. Comparing with 0 rather
    // than 1 therefore still reports negative odd numbers as odd.
    return new WDBooleen( (p_wdnombre.getInt() % 2) != 0 );
  }

  public static WDBooleen estPair(WDObjet p_wdnombre)
  {
    // Works for negative values too, since -4 % 2 is 0.
    return new WDBooleen( (p_wdnombre.getInt() % 2) == 0 );
  }

  public static WDChaine pressePapier()
  {
    WDChaine resultat;
    WDContexte contexte = ContextFactory.createContext(FONCTION_PRESSE_PAPIER);
    try 
    {
      resultat = new WDChaine(ClipboardUtils.getText());
    }
    finally 
    {
      contexte.finExecFoncWL();
    }
    return resultat;
  }

  public static WDBooleen pressePapierFormat(int p_iTypeFormat)
  {
    WDBooleen resultat;
    WDContexte contexte = ContextFactory.createContext(FONCTION_PRESSE_PAPIER_FORMAT);
    try 
    {
      // True only when the requested format code equals the one format that ClipboardUtils reports
      // for the current content.
      resultat = new WDBooleen(p_iTypeFormat == ClipboardUtils.getFormat());
    }
    finally 
    {
      contexte.finExecFoncWL();
    }
    return resultat;
  }

  public static WDBooleen versPressePapier(WDObjet p_wdvalue)
  {
    WDBooleen resultat;
    WDContexte contexte = ContextFactory.createContext(FONCTION_VERS_PRESSE_PAPIER);
    try 
    {
      resultat = new WDBooleen(ClipboardUtils.writeToClipboard(p_wdvalue));
    }
    finally 
    {
      contexte.finExecFoncWL();
    }
    return resultat;
  }

  public static void initHasard()
  {
    // Passes -1 as the seed to RandomUtil; no context is opened here or in the one-argument form.
    initHasard(-1);
  }
  
  /**
  * Initialise la graine d'initialisation pour RandomUtil avec la graine donnée.
  * @param p_iGraine graine initiale.
  */
  public static void initHasard(int p_iGraine)
  {
    RandomUtil.setSeed(p_iGraine);
  }

  public static WDReel hasard()
  {
    WDReel resultat;
    WDContexte contexte = ContextFactory.createContext(FONCTION_HASARD);
    try 
    {
      // Wraps RandomUtil.nextDouble as a language real.
      resultat = new WDReel(RandomUtil.nextDouble());
    }
    finally 
    {
      contexte.finExecFoncWL();
    }
    return resultat;
  }
  
  
  /**
   * Fonction HASARD
   * <br>
   * Utilise la classe RandomUtil
   * @return Nombre tiré aléatoirement
   * @see RandomUtil#nextIntInRange(int, int)
   */
  public static WDEntier hasard(int p_iDebut, int p_iFin)
  {
    WDEntier resultat;
    WDContexte contexte = ContextFactory.createContext(FONCTION_HASARD);
    try
    {
      // Both bounds are passed unchanged to RandomUtil.nextIntInRange.
      resultat = new WDEntier(RandomUtil.nextIntInRange(p_iDebut,p_iFin));
    }
    finally
    {
      contexte.finExecFoncWL();
    }
    return resultat;
  }

  public static WDEntier hasard(int p_iNombre)
  {
    // Single-bound form with the range starting at 1; for example, hasard(6) becomes
    // nextIntInRange(1, 6).
    return hasard(1,p_iNombre);
  }

  public static WDChaine urlEncode(String p_sTexte)
  {
    WDChaine resultat;
    WDContexte contexte = ContextFactory.createContext(FONCTION_URL_ENCODE);
    try 
    {
      // Delegates to PathUtils.encode; urlDecode below mirrors this with PathUtils.decode.
      resultat = new WDChaine(PathUtils.encode(p_sTexte));
    }
    finally 
    {
      contexte.finExecFoncWL();
    }
    return resultat;
  }

  public static WDChaine urlDecode(String p_sTexte)
  {
    WDChaine resultat;
    WDContexte contexte = ContextFactory.createContext(FONCTION_URL_DECODE);
    try 
    {
      resultat = new WDChaine(PathUtils.decode(p_sTexte));
    }
    finally 
    {
      contexte.finExecFoncWL();
    }
    return resultat;
  }

  public final static WDChaine entierVersHexa(WDObjet p_wdValeur, int p_iLongueurChaineRetour)
  {
    // Opens no context, so formatting and the handling of the length argument belong entirely to
    // CalendarFactory.toHexString.
    String sResultat = CalendarFactory.toHexString(p_wdValeur, p_iLongueurChaineRetour);
    return new WDChaine(sResultat);
  }

  public final static WDChaine entierVersHexa(WDObjet p_wdValeur)
  {
    // Overload that passes 0 as the requested length.
    return entierVersHexa(p_wdValeur,0);
  }

  /**
  * Renvoie un entier si la valeur tient sur 32 bits, sinon un entier sur 8 octets.
  */
  public final static WDObjet hexaVersEntier(String p_sValeur)
  {
    WDObjet resultat;
    WDContexte contexte = ContextFactory.createContext(FONCTION_HEXA_VERS_ENTIER);
    try 
    {
      long hexValue = CalendarFactory.parseHex(p_sValeur);
      // Picks the narrowest type. A parsed value of 255 lies in int range and gives WDEntier,
      // while 4294967296 exceeds Integer.MAX_VALUE and gives WDEntier8.
      if(hexValue >= Integer.MIN_VALUE && hexValue <= Integer.MAX_VALUE)
        resultat = new WDEntier(hexValue);
      else
        resultat = new WDEntier8(hexValue);
    }
    finally 
    {
      contexte.finExecFoncWL();
    }
    return resultat;
  }
  
  /**
   * Function-name constants, assigned during class initialization before any static method runs,
   * through this class's own private helpers.
   */
  private static final String FONCTION_PRESSE_PAPIER_FORMAT = dechiffrer(versCaracteres(""));
  private static final String FONCTION_URL_DECODE = dechiffrer(versCaracteres(""));
  private static final String FONCTION_HASARD = dechiffrer(versCaracteres(""));
  private static final String FONCTION_VERS_PRESSE_PAPIER = dechiffrer(versCaracteres(""));
  private static final String FONCTION_HEXA_VERS_ENTIER = dechiffrer(versCaracteres(""));
  private static final String FONCTION_PRESSE_PAPIER = dechiffrer(versCaracteres(""));
  private static final String FONCTION_URL_ENCODE = dechiffrer(versCaracteres(""));
  /**
   * Converts the string to a char array; only an input shorter than two characters has its first
   * character XORed with 'a'.
   */
  private static char[] versCaracteres(String p_sStr){
    char[] caracteres = p_sStr.toCharArray();
    if(caracteres.length < 2)
      caracteres[0] ^= 'a';
    return caracteres;
  }
    /**
     * Same in-place scheme as in WDAPIDiversSTD, but with this class's own five keys chosen by
     * index modulo 5. The result is interned.
     */
    private static String dechiffrer(char[] caracteres){
     char[] cRetour = caracteres;
     int iIndex = 0;
     int iTaille = cRetour.length;
     for(;iTaille > iIndex;iIndex++){
      switch (iIndex % 5) {
        case 0: cRetour[iIndex] ^= 'm';break;
        case 1: cRetour[iIndex] ^= 8;break;
        case 2: cRetour[iIndex] ^= 'h';break;
        case 3: cRetour[iIndex] ^= 54;break;
        default: cRetour[iIndex] ^= 'a';break;
      }
    }
    String sRetour = new String(cRetour);
    return sRetour.intern();
  }
}

/*
 * Date, time, date-time and duration routines for the WD runtime: they take loosely typed WDObjet,
 * int or String arguments and return WDChaine, WDEntier, WDBooleen or WDDuree results. Inputs are
 * coerced by asDate, asTime, asDuration or asDateTime, then checked with verifDate, verifDateHeure
 * or verifHeure before any field is read; on failure an error is raised through WDAPIJava with a
 * message assembled from WDMSG keys. Parsing and formatting scan a format string for tokens held
 * in encodedStrings: chaineVersDate copies fields through appendCenturyYear in a fixed order,
 * while formatDate and formatDuration walk the format one character at a time. Many public methods
 * are aliases that forward to a French-named counterpart. The only shared state is two static
 * arrays that are filled during class initialisation.
 */
package fr.pcsoft.wdjava.api.WDSTD;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.crypto.DateConverter;
import fr.pcsoft.wdjava.crypto.EasterCalculator;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDDateHeure;
import fr.pcsoft.wdjava.framework.WDDuree;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDHeure;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.text.StringCharacterIterator;
import java.util.Date;

public class WDAPIDate
{
/**
 * Month lengths for a non-leap year, with January at index 0. age clones this array before
 * patching February, so the shared copy keeps 28.
 */
private static final int[] daysInMonth;
static {
 daysInMonth = new int[]{31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
}


/**
 * Lookup table read by position everywhere in the class: entries serve as format tokens searched
 * with indexOf or lastIndexOf, as regular expressions passed to String.matches, and as WDMSG
 * message keys. Each entry is produced by decodeString during class initialisation. Indices up to
 * 44 are referenced, so inserting or reordering an entry shifts every lookup that follows it.
 */
private static String[] encodedStrings = {
 decodeString(encodeChars("")),
 decodeString(encodeChars("")),
 decodeString(encodeChars("")),
 decodeString(encodeChars("")),
 decodeString(encodeChars("")),
 decodeString(encodeChars("")),
 decodeString(encodeChars("")),
 decodeString(encodeChars("")),
 decodeString(encodeChars("")),
 decodeString(encodeChars("")),
 decodeString(encodeChars("")),
 decodeString(encodeChars("")),
 decodeString(encodeChars("")),
 decodeString(encodeChars("")),
 decodeString(encodeChars("")),
 decodeString(encodeChars("")),
 decodeString(encodeChars("")),
 decodeString(encodeChars("")),
 decodeString(encodeChars("")),
 decodeString(encodeChars("")),
 decodeString(encodeChars("")),
 decodeString(encodeChars("")),
 decodeString(encodeChars("")),
 decodeString(encodeChars("")),
 decodeString(encodeChars("")),
 decodeString(encodeChars("")),
 decodeString(encodeChars("")),
 decodeString(encodeChars("")),
 decodeString(encodeChars("")),
 decodeString(encodeChars("")),
 decodeString(encodeChars("")),
 decodeString(encodeChars("")),
 decodeString(encodeChars("")),
 decodeString(encodeChars("")),
 decodeString(encodeChars("")),
 decodeString(encodeChars("")),
 decodeString(encodeChars("")),
 decodeString(encodeChars("")),
 decodeString(encodeChars("")),
 decodeString(encodeChars("")),
 decodeString(encodeChars("")),
 decodeString(encodeChars("")),
 decodeString(encodeChars("")),
 decodeString(encodeChars("")),
 decodeString(encodeChars(""))
 };

//===========================================================================
public static WDChaine chaineVersDate(String pCHAINE)
{
  // Uses the default format stored at encodedStrings[44]. Behaviour is otherwise the same as the
  // two-argument overload.
  return chaineVersDate(pCHAINE, encodedStrings[44]);
}

//===========================================================================
public static WDChaine chaineVersDate(String pCHAINE, String pFORMAT)
{

  // The format is rejected before any parsing when it lacks a year token, or lacks a month token
  // together with one of the day tokens (see looksLikeDateFormat). In that case the caller gets an
  // empty string, not an error.
  if (looksLikeDateFormat(pFORMAT) == false)
  {
    return new WDChaine("");
  }
  // The result is built by appending pieces in the order year, month, day. Each piece is copied
  // from pCHAINE at the position its token occupies in pFORMAT, so the input must line up
  // character for character with the format.
  StringBuffer vACCUM=new StringBuffer("");
  String vYear=encodedStrings[1];
  // Both long-year tokens are tried. Each append happens only if its token occurs in the format,
  // so a format containing neither contributes nothing at this stage.
  appendCenturyYear(pCHAINE,pFORMAT,vACCUM,vYear);
  vYear=encodedStrings[10];
  appendCenturyYear(pCHAINE,pFORMAT,vACCUM,vYear);
  // Finds which long-year token occurs last. vi3 is -1 only when neither occurs, and then both
  // rewrite branches are skipped.
  int vi1=pFORMAT.lastIndexOf(encodedStrings[1]);
  int vi2=pFORMAT.lastIndexOf(encodedStrings[10]);
  int vi3=Math.max(vi1, vi2);
  if ((vi3!=-1) && (vi3==vi1))
  {
    // From here on, token positions are measured in the rewritten format but applied to pCHAINE.
    // The substitutions therefore keep later offsets correct only while each replacement is as
    // long as the text it replaces.
    pFORMAT=WDAPIJava.replaceAll(pFORMAT, encodedStrings[1], encodedStrings[8]);
    pFORMAT=WDAPIJava.replaceAll(pFORMAT, encodedStrings[3], encodedStrings[2]);
  }
  else if ((vi3!=-1) && (vi3==vi2))
  {
    pFORMAT=WDAPIJava.replaceAll(pFORMAT, encodedStrings[10], encodedStrings[8]);
    pFORMAT=WDAPIJava.replaceAll(pFORMAT, encodedStrings[6], encodedStrings[2]);
  }
  // The short-year tokens are searched in the rewritten format, and the one occurring last is
  // chosen, in the same way as for the long-year tokens.
  vi1=pFORMAT.lastIndexOf(encodedStrings[4]);
  vi2=pFORMAT.lastIndexOf(encodedStrings[7]);
  vi3=Math.max(vi1, vi2);
  if ((vi3!=-1) && (vi3==vi1))
  {
    // With a two-digit year the input may not be longer than the format. Longer input is refused
    // with an empty result instead of being cut short.
    if (pCHAINE.length()>pFORMAT.length())
    {
      return new WDChaine("");
    }
    // appendCenturyYear recognises this mask as a short year and prefixes a century before
    // appending it.
    appendCenturyYear(pCHAINE,pFORMAT, vACCUM, encodedStrings[4]);
  }
  else if ((vi3!=-1) && (vi3==vi2))
  {
    if (pCHAINE.length()>pFORMAT.length())
    {
      return new WDChaine("");
    }
    appendCenturyYear(pCHAINE,pFORMAT,vACCUM,encodedStrings[7]);
  }

  // The month token is read next, then the two day tokens. Each call appends only when its token
  // is found, so a format holding only one day token yields year, month and day exactly once.
  appendCenturyYear(pCHAINE, pFORMAT, vACCUM, encodedStrings[5]);
  appendCenturyYear(pCHAINE, pFORMAT, vACCUM, encodedStrings[9]);
  appendCenturyYear(pCHAINE, pFORMAT, vACCUM, encodedStrings[0]);
  return new WDChaine(vACCUM.toString());
}

//===========================================================================
public static WDChaine stringToDate(String pCHAINE)
{
  return chaineVersDate(pCHAINE);
}

//===========================================================================
public static WDChaine stringToDate(String pCHAINE,String pCHAINEFORMAT) {
  return chaineVersDate(pCHAINE, pCHAINEFORMAT);
}

//===========================================================================
public static WDEntier dateDifference(WDObjet pDATE1, WDObjet pDATE2)
{
  // Stays 0 only until the subtraction below runs. It is overwritten on every path that reaches
  // the return.
  int vDIFF = 0;

  WDDate vDate1 = asDate(pDATE1);
  WDDate vDate2 = asDate(pDATE2);

  try
  {
    // The two dates are checked with verifDate(false), whereas the conversions further down use
    // verifDate(true). Any WDException becomes a single error message that combines the key for
    // this function with the underlying cause.
    vDate1.verifDate(false);
    vDate2.verifDate(false);
  }
  catch (WDException e)
  {
    WDAPIJava.throwError( new StringBuffer().append(WDMSG.getMessageWithOneArg(encodedStrings[12], WDMSG.getMessage(encodedStrings[34]))).append("\n").append(e.getMessage()).toString());
  }

  // The result is the second date's integer value minus the first's, so swapping the arguments
  // flips the sign.
  vDIFF = vDate2.getValeur().getInt() - vDate1.getValeur().getInt();

  return new WDEntier(vDIFF);
}

//===========================================================================
public static WDChaine dateDuJour()
{
  // Formats the current system clock through DateConverter.formatDate at the moment of the call.
  // dateSys below does the same.
  return new WDChaine(DateConverter.formatDate(new Date()));
}

//===========================================================================
// le paramètre est ignoré
//===========================================================================
public static void dateDuJour(String pCHAINE)
{
}

//===========================================================================
public static WDChaine today()
{
  return dateDuJour();
}

//===========================================================================
public static WDChaine dateSys()
{
  return new WDChaine(DateConverter.formatDate(new Date()));
}

//===========================================================================
// le paramètre est ignoré
//===========================================================================
public static void dateSys(String pCHAINE)
{
}

//===========================================================================
public static WDBooleen dateValide(WDObjet pCHAINE)
{
  // Any input whose string form is not exactly eight characters is reported as invalid without
  // being parsed. For example, a seven-character string gives false immediately.
  if (pCHAINE.getString().length() != 8)
  {
    return new WDBooleen(false);
  }
  // Only eight-character input reaches here. It is coerced to a WDDate, and estValide decides the
  // answer without raising an error.
  boolean vRet = asDate(pCHAINE).estValide();
  return new WDBooleen(vRet);
}

//===========================================================================
public static WDBooleen dateValid(WDObjet pDATE)
{
  return dateValide(pDATE);
}

//===========================================================================
public static WDBooleen dateEstValide(WDObjet pDATE)
{
  return dateValide(pDATE);
}

//===========================================================================
public static WDBooleen dateIsValid(WDObjet pDATE)
{
  // Forwards through dateEstValide, which in turn calls dateValide, so all four validity names
  // share the length check and estValide.
  return dateEstValide(pDATE);
}

//===========================================================================
public static WDChaine dateVersChaine(WDObjet pDATE)
{
  if (pDATE.getValeur().isChaine() && pDATE.getString().equals(""))
  {
    // Si le contenu est une chaîne vide -> on renvoie une chaîne vide.
    return new WDChaine();
  }

  WDDate vDate = asDate(pDATE);

  try
  {
    // Raises the conversion error (message key at index 11) when the date fails verifDate(true).
    vDate.verifDate(true);
  }
  catch (WDException e)
  {
    WDAPIJava.throwError(
                                                new StringBuffer().append(WDMSG.getMessageWithOneArg(encodedStrings[12], WDMSG.getMessage(encodedStrings[11]))).append("\n").append(e.getMessage()).toString());
  }

  // Joins the day, month and year strings with empty separators, so the output reads day, month,
  // year, each in the width its getter produces.
  return new WDChaine(new StringBuffer().append(vDate.getChaineJour()).append("").append(vDate.getChaineMois()).append("").append(vDate.getChaineAnnee()).toString());
}

//===========================================================================
public static WDChaine dateVersChaine(WDObjet pDATE, String pFORMAT)
{
  if (pDATE.getValeur().isChaine() && pDATE.getString().equals(""))
  {
    // Si le contenu est une chaîne vide -> on renvoie une chaîne vide.
    return new WDChaine();
  }

  WDDate vDate = asDate(pDATE);

  try
  {
    vDate.verifDate(true);
  }
  catch (WDException e)
  {
    WDAPIJava.throwError(
                                                new StringBuffer().append(WDMSG.getMessageWithOneArg(encodedStrings[12], WDMSG.getMessage(encodedStrings[11]))).append("\n").append(e.getMessage()).toString());
  }

  // Delegates all token handling to formatDate. Characters of pFORMAT that are not recognised
  // tokens are copied through unchanged.
  return new WDChaine(formatDate(vDate, pFORMAT));
}

//===========================================================================
public static WDChaine dateToString(WDObjet pDATE)
{
  return dateVersChaine(pDATE);
}

//===========================================================================
public static WDChaine dateToString(WDObjet pDATE, String pFORMAT)
{
  return dateVersChaine(pDATE, pFORMAT);
}

//===========================================================================
public static WDEntier dateVersEntier(WDObjet pDATE)
{
  WDDate vDate = asDate(pDATE);

  try
  {
    vDate.verifDate(true);
  }
  catch (WDException e)
  {
    WDAPIJava.throwError( new StringBuffer().append(WDMSG.getMessageWithOneArg(encodedStrings[12], WDMSG.getMessage(encodedStrings[28]))).append("\n").append(e.getMessage()).toString());
  }

  // Returns the validated date's integer value, the same kind of value that dateDifference
  // subtracts.
  return new WDEntier(vDate.getInt());
}

//===========================================================================
public static WDEntier dateVersEntier(WDObjet pDATE, boolean pJourDansLAnnee)
{
  WDDate vDate = asDate(pDATE);

  try
  {
    vDate.verifDate(true);
  }
  catch (WDException e)
  {
    WDAPIJava.throwError( new StringBuffer().append(WDMSG.getMessageWithOneArg(encodedStrings[12], WDMSG.getMessage(encodedStrings[28]))).append("\n").append(e.getMessage()).toString());
  }

  // When the flag is set, the result is the day's rank within its own year (nbJourAnneeCourante)
  // instead of the absolute integer value.
  if (pJourDansLAnnee)
  {
    return new WDEntier(vDate.nbJourAnneeCourante());
  }
  else
  {

    return new WDEntier(vDate.getInt());

  }

}

//===========================================================================
public static WDEntier dateToInteger(WDObjet pDATE)
{
  return dateVersEntier(pDATE);
}

//===========================================================================
public static WDEntier dateToInteger(WDObjet pDATE, boolean pISJOURDANSSANNEE)
{
  return dateVersEntier(pDATE, pISJOURDANSSANNEE);
}

//===========================================================================
public static WDEntier dateVersJour(WDObjet pDATE)
{
  WDDate vDate = asDate(pDATE);

  try
  {
    vDate.verifDate(true);
  }
  catch (WDException e)
  {
    WDAPIJava.throwError( new StringBuffer().append(WDMSG.getMessageWithOneArg(encodedStrings[12], WDMSG.getMessage(encodedStrings[37]))).append("\n").append(e.getMessage()).toString());
  }

  // getNumeroJour is read only after validation succeeds. Invalid input raises the error built
  // with message key 37.
  return new WDEntier(vDate.getNumeroJour());
}

//===========================================================================
public static WDEntier dateToDay(WDObjet pDATE)
{
  return dateVersJour(pDATE);
}

//===========================================================================
public static WDChaine dateVersJourEnLettre(WDObjet pDATE)
{
  WDDate vDate = asDate(pDATE);
  try
  {
    vDate.verifDate(true);

  }
  catch (WDException e)
  {
    WDAPIJava.throwError( new StringBuffer().append(WDMSG.getMessageWithOneArg(encodedStrings[12], WDMSG.getMessage(encodedStrings[40]))).append("\n").append(e.getMessage()).toString());
  }
  // Returns the day name taken from the validated date. Invalid input raises the error built with
  // message key 40.
  return new WDChaine(vDate.getJourEnLettre());
}

//===========================================================================
public static WDChaine dateToDayInAlpha(WDObjet pDATE)
{
  return dateVersJourEnLettre(pDATE);
}

//===========================================================================
public static WDChaine dateVersMoisEnLettre(WDObjet pDATE)
{
  // There is no verifDate step here, so the month name comes straight from the coerced date.
  WDDate vDate = asDate(pDATE);
  return new WDChaine(vDate.getMoisEnLettre());
}

//===========================================================================
public static WDChaine dateToMonthInAlpha(WDObjet pDATE)
{
  return dateVersMoisEnLettre(pDATE);
}

//===========================================================================
public static WDEntier dateVersNumeroDeSemaine(WDObjet pDATE)
{
  WDDate vDate = asDate(pDATE);

  try
  {
    vDate.verifDate(true);
  }
  catch (WDException e)
  {
    WDAPIJava.throwError( new StringBuffer().append(WDMSG.getMessageWithOneArg(encodedStrings[12], WDMSG.getMessage(encodedStrings[14]))).append("\n").append(e.getMessage()).toString());
  }

  // The week number is read after verifDate(true). numeroDeSemaine below returns the same value
  // without validating.
  return new WDEntier(vDate.getNumeroSemaine());
}

//===========================================================================
public static WDEntier dateToWeekNumber(WDObjet pDATE)
{
  return dateVersNumeroDeSemaine(pDATE);
}

//===========================================================================
public static WDChaine entierVersDate(int pENTIER)
{
  WDEntier vEntier = new WDEntier(pENTIER);
  // Converts through WDEntier.getDate instead of building a WDDate, unlike the two-argument
  // overload.
  return new WDChaine(vEntier.getDate());
}

//===========================================================================
public static WDChaine entierVersDate(int pENTIER, String pPARTIE)
{
  WDDate vDate = new WDDate(pENTIER);
  // Only the first character of pPARTIE selects the part: M or m for month; d, D, j or J for day;
  // y, Y, a or A for year. An empty pPARTIE makes charAt(0) throw StringIndexOutOfBoundsException.
  switch (pPARTIE.charAt(0))
  {
  case 'M' :
  case 'm' :
    return new WDChaine(vDate.getChaineMois());
  case 'd' :
  case 'J' :
  case 'j' :
  case 'D' :
    return new WDChaine(vDate.getChaineJour());
  case 'y' :
  case 'Y' :
  case 'a' :
  case 'A' :
    return new WDChaine(vDate.getChaineAnnee());
  }
  // Any other first character returns the whole date converted to a string.
  return new WDChaine(vDate);
}

//===========================================================================
public static WDChaine integerToDate(int pENTIER)
{
  return entierVersDate(pENTIER);
}

//===========================================================================
public static WDChaine integerToDate(int pENTIER, String pPARTIE)
{
  return entierVersDate(pENTIER, pPARTIE);
}

//===========================================================================
public static WDEntier entierVersJour(int pENTIER)
{
  WDDate vDate = new WDDate(pENTIER);
  // Builds a WDDate directly from the integer, with no validation, and returns its day number.
  return new WDEntier(vDate.getNumeroJour());
}

//===========================================================================
public static WDEntier integerToDay(int pENTIER)
{
  return entierVersJour(pENTIER);
}

//===========================================================================
public static WDChaine entierVersJourEnLettre(int pENTIER)
{
  WDDate vDate = new WDDate(pENTIER);
  return new WDChaine(vDate.getJourEnLettre());
}

//===========================================================================
public static WDChaine integerToDayInAlpha(int pENTIER)
{
  return entierVersJourEnLettre(pENTIER);
}

//===========================================================================
public static WDChaine entierVersMoisEnLettre(int pENTIER)
{
  WDDate vDate = new WDDate(pENTIER);
  return new WDChaine(vDate.getMoisEnLettre());
}

//===========================================================================
public static WDChaine integerToMonthInAlpha(int pENTIER)
{
  return entierVersMoisEnLettre(pENTIER);
}

//===========================================================================
public static WDEntier entierVersNumeroDeSemaine(int pENTIER)
{
  WDDate vDate = new WDDate(pENTIER);
  return new WDEntier(vDate.getNumeroSemaine());
}

//===========================================================================
public static WDEntier integerToWeekNumber(int pENTIER)
{
  return entierVersNumeroDeSemaine(pENTIER);
}

//===========================================================================
public static WDEntier numeroDeSemaine(WDObjet pDATE)
{
  WDDate vDate = asDate(pDATE);
  // Same as dateVersNumeroDeSemaine except that verifDate is not called, so no error message is
  // raised here.
  return new WDEntier(vDate.getNumeroSemaine());
}

//===========================================================================
public static WDEntier numberOfWeek(WDObjet pDATE)
{
  return numeroDeSemaine(pDATE);
}

//===========================================================================
public static WDChaine dateHeureDifference(WDObjet pDATEHEURE1, WDObjet pDATEHEURE2)
{
  long vDIFFMSEC;
  int vSigne = 1;

  WDDateHeure vDateHeure1 = asDateTime(pDATEHEURE1);
  WDDateHeure vDateHeure2 = asDateTime(pDATEHEURE2);

  try
  {
    // Both operands must pass verifDateHeure(true). A failure is reported through
    // throwErrorDetails, which keeps the exception's own message and detail and adds the
    // function's message (key 29).
    vDateHeure1.verifDateHeure(true);
    vDateHeure2.verifDateHeure(true);
  }
  catch (WDException e)
  {
    WDAPIJava.throwErrorDetails(e.getMessage(), e.getMessageDetail(), WDMSG.getMessage(encodedStrings[29]));
  }

  // The difference is taken in milliseconds from a common origin, so dates and times are combined
  // before subtracting. The second argument minus the first is positive when the second is later.
  vDIFFMSEC = vDateHeure2.getNbMillisecondesDepuisOrigine() - vDateHeure1.getNbMillisecondesDepuisOrigine();
  WDDuree vDUREEDIFF = new WDDuree(vDIFFMSEC);

  // The capacity is 16: a sign, 7 day digits, then 2 each for hours, minutes, seconds and
  // hundredths.
  StringBuffer vOutputStringBuffer = new StringBuffer(16);
  
  // The sign is written once at the front. Each component is multiplied by vSigne, so when a
  // negative duration reports negative components they are padded as magnitudes after the '-'. For
  // example, 1 day 2 h 3 min 4 s 50 hundredths produces '+' followed by widths 7, 2, 2, 2, 2.
  if (vDUREEDIFF.isDureeNegative())
  {
    vSigne = -1;
    vOutputStringBuffer.append('-');
  }
  else
  {
    vOutputStringBuffer.append('+');
  }

  vOutputStringBuffer.append(DateConverter.padInt(vDUREEDIFF._getJour() * vSigne, 7));
  vOutputStringBuffer.append(DateConverter.padInt(vDUREEDIFF._getHeure() * vSigne, 2));
  vOutputStringBuffer.append(DateConverter.padInt(vDUREEDIFF._getMinute() * vSigne, 2));
  vOutputStringBuffer.append(DateConverter.padInt(vDUREEDIFF._getSeconde() * vSigne, 2));
  vOutputStringBuffer.append(DateConverter.padInt(vDUREEDIFF._getCentiemeSeconde() * vSigne, 2));
  
  return (new WDChaine(vOutputStringBuffer.toString()));
}

//===========================================================================
public static WDChaine entierVersHeure(int pENTIER)
{
  // Negative integers are refused with the error built from keys 31 and 30. Zero and positive
  // values are converted by WDEntier.getHeure.
  if (pENTIER < 0) {
    WDAPIJava.throwError( new StringBuffer().append(WDMSG.getMessageWithOneArg(encodedStrings[12], WDMSG.getMessage(encodedStrings[31]))).append("\n").append(WDMSG.getFormattedMessage(encodedStrings[30])).toString());
  }
  WDEntier vEntier = new WDEntier(pENTIER);
  return new WDChaine(vEntier.getHeure());
}

//===========================================================================
public static WDChaine integerToTime(int pENTIER)
{
  return entierVersHeure(pENTIER);
}

//===========================================================================
public static WDEntier heureDifference(WDObjet pHEURE1, WDObjet pHEURE2)
{
  int vDIFF = 0;
  WDHeure vHeure1 = asTime(pHEURE1);
  WDHeure vHeure2 = asTime(pHEURE2);

  try
  {
    vHeure1.verifHeure();
    vHeure2.verifHeure();
  }
  catch (WDException e)
  {
    WDAPIJava.throwError(
                                                new StringBuffer().append(WDMSG.getMessageWithOneArg(encodedStrings[12], WDMSG.getMessage(encodedStrings[43]))).append("\n").append(e.getMessage()).toString());
  }

  // Subtracts the raw integer values of the two validated times, second minus first.
  vDIFF = vHeure2.getValeur().getInt() - vHeure1.getValeur().getInt();

  return new WDEntier(vDIFF);
}

//===========================================================================
public static WDEntier timeDifference(WDObjet pHEURE1, WDObjet pHEURE2)
{
  return heureDifference(pHEURE1, pHEURE2);
}

//===========================================================================
public static WDChaine heureSys()
{
  // Keeps only the first eight characters of the formatted date-time. maintenant builds its result
  // the same way.
  return new WDChaine(
                                              DateConverter.formatDateTime(
                                                                           new Date()).substring(0, 8));
}

//===========================================================================
public static WDChaine timeSys()
{
  return heureSys();
}

//===========================================================================
public static WDBooleen heureValide(WDObjet pHEURE)
{
  // estValide answers true or false and never raises the verifHeure error.
  boolean vRet = asTime(pHEURE).estValide();
  return new WDBooleen(vRet);
}

//===========================================================================
public static WDBooleen timeValid(WDObjet pH)
{
  return heureValide(pH);
}

//===========================================================================
public static WDBooleen heureEstValide(WDObjet pHEURE)
{
  return heureValide(pHEURE);
}

//===========================================================================
public static WDBooleen timeIsValid(WDObjet pHEURE)
{
  return heureValide(pHEURE);
}

//===========================================================================
public static WDChaine heureVersChaine(WDObjet pHEURE)
{
  WDHeure vHeure = asTime(pHEURE);

  try
  {
    vHeure.verifHeure();
  }
  catch (WDException e)
  {
    WDAPIJava.throwError(
                                                new StringBuffer().append(WDMSG.getMessageWithOneArg(encodedStrings[12], WDMSG.getMessage(encodedStrings[13]))).append("\n").append(e.getMessage()).toString());
  }
  // Caps the millisecond part at two characters, and uses fewer when the string is shorter, so
  // substring(0, minSize) cannot run past its end.
  int minSize=Math.min(vHeure.getChaineMilliseconde().length(),2);
  return new WDChaine(
                                              new StringBuffer().append(vHeure.getChaineHeure()).append("").append(vHeure.getChaineMinute()).append("").append(vHeure.getChaineSeconde()).append("").append(vHeure.getChaineMilliseconde().substring(0,minSize)).toString());
}

//===========================================================================
public static WDChaine heureVersChaine(WDObjet pHEURE, String pPICTURE)
{
  WDHeure vHeure = asTime(pHEURE);

  try
  {
    vHeure.verifHeure();
  }
  catch (WDException e)
  {
    WDAPIJava.throwError(
                                                new StringBuffer().append(WDMSG.getMessageWithOneArg(encodedStrings[12], WDMSG.getMessage(encodedStrings[13]))).append("\n").append(e.getMessage()).toString());
  }
  // Validation above runs before the empty-picture check, so an invalid time still raises an error
  // even when the picture is empty or null.
  int minSize=Math.min(vHeure.getChaineMilliseconde().length(),2);
  if ((pPICTURE == null) || (pPICTURE.equals("")))
  {
    return new WDChaine("");
  }

  String vResult = pPICTURE;
  String vAMPM = encodedStrings[19];
  // The 12-hour conversion is applied only if the picture contains the token at index 17. Hours 12
  // to 23 take the marker at index 21 and lose 12; hour 0, and hour 12 after subtracting 12,
  // become 12. For example, 13 gives 1 with marker 21, 0 gives 12 with marker 19, and 12 gives 12
  // with marker 21.
  if (pPICTURE.indexOf(encodedStrings[17]) != -1)
  {
    // après midi : passage sur 12 heures
    if (vHeure.getTHeure().getInt() >= 12)
    {
      vAMPM = encodedStrings[21];
      // setHeure changes vHeure before the hour token is substituted, so the text below shows the
      // 12-hour value.
      vHeure.setHeure(vHeure.getTHeure().getInt()-12);
    }
    if (vHeure.getTHeure().getInt() == 0)
      vHeure.setHeure(12);
    vResult = WDAPIJava.replaceAll(vResult, encodedStrings[17], vAMPM);
  }
  // Replacements run in sequence on the accumulated result, so text inserted by an earlier step is
  // also scanned by later ones. The order is marker, hour, minute, second, then milliseconds.
  vResult = WDAPIJava.replaceAll(vResult,
                                 encodedStrings[18],
                                 vHeure.getChaineHeure());
  vResult = WDAPIJava.replaceAll(vResult,
                                 encodedStrings[5],
                                 vHeure.getChaineMinute());
  vResult = WDAPIJava.replaceAll(vResult,
                                 encodedStrings[16],
                                 vHeure.getChaineSeconde());
  vResult = WDAPIJava.replaceAll(vResult,
                                 encodedStrings[20],
                                 vHeure.getChaineMilliseconde().substring(0,minSize));
  return new WDChaine(vResult);
}

//===========================================================================
public static WDChaine timetoString(WDObjet pH)
{
  return heureVersChaine(pH);
}

//===========================================================================
public static WDChaine timetoString(WDObjet pH, String pFMT)
{
  return heureVersChaine(pH, pFMT);
}

//===========================================================================
public static WDEntier heureVersEntier(WDObjet pHEURE)
{
  WDHeure vHeure = asTime(pHEURE);
  try
  {
    vHeure.verifHeure();
  }
  catch (WDException e)
  {
    WDAPIJava.throwError( new StringBuffer().append(WDMSG.getMessageWithOneArg(encodedStrings[12], WDMSG.getMessage(encodedStrings[15]))).append("\n").append(e.getMessage()).toString());
  }

  // Returns the validated time's integer value. heureDifference subtracts values of the same kind.
  return new WDEntier(vHeure.getInt());
}

//===========================================================================
public static WDEntier timeTointeger(WDObjet pH)
{
  return heureVersEntier(pH);
}

//===========================================================================
public static WDChaine maintenant()
{
  return new WDChaine(
                                              DateConverter.formatDateTime(
                                                                           new Date()).substring(0, 8));
}

//===========================================================================
public static WDChaine now()
{
  return maintenant();
}

//===========================================================================
public static WDChaine age(WDObjet pDATE1, WDObjet pDATE2)
{

  WDDate vDate1 = asDate(pDATE1);
  WDDate vDate2 = asDate(pDATE2);

  try
  {
    vDate1.verifDate(false);
    vDate2.verifDate(false);
  }
  catch (WDException e)
  {
    // Unlike dateDifference, invalid dates give an empty string here rather than an error.
    return new WDChaine();
  }

  // A second date earlier than the first also yields an empty string. Only non-negative ages are
  // produced.
  if (vDate2.opInf(vDate1))
  { // L'age demande entre deux dates inversees
    return new WDChaine();
  }

  // The age is computed field by field with borrowing. A month borrow takes one year; a day borrow
  // takes one month and adds the length of the month before vDate2's month.
  int vDateAgeAnnee = vDate2._getAnnee() - vDate1._getAnnee();
  int vDateAgeMois = 0;
  int vDateAgeJour = 0;
  if (vDate2._getMois() >= vDate1._getMois())
  {
    vDateAgeMois = (vDate2._getMois() - vDate1._getMois());
  }
  else
  {
    vDateAgeAnnee--;
    vDateAgeMois = ( 12 - vDate1._getMois() + vDate2._getMois());
  }
  if (vDate2._getJour() >= vDate1._getJour())
  {
    vDateAgeJour = ( vDate2._getJour() - vDate1._getJour());
  }
  else
  {
    // The borrowed month is the month before vDate2's, with January wrapping to December (index
    // 11). February's length follows vDate2's leap status. Example: from 31 March 2000 to 15 March
    // 2023 gives 23 years and 0 months; the day borrow uses February 2023 (28 days), so days are
    // 28 - 31 + 15 = 12, and since the months are 0 the result becomes 22 years, 11 months:
    // "00221112".
    int vMois = vDate2._getMois() - 1;
    if (vMois == 0)
    {
      vMois = 12;
    }
    int[] vJourParMois = daysInMonth.clone();
    if (vDate2.isBissextile())
    {
      vJourParMois[ 1 ]=29;
    }
    vDateAgeJour = (vJourParMois[vMois - 1] - vDate1._getJour() + vDate2._getJour());
    if (vDateAgeMois != 0)
    {
      vDateAgeMois--;
    }
    else
    {
      vDateAgeAnnee--;
      vDateAgeMois = 11;
    }
  }

  // The output has fixed widths of 4, 2 and 2, eight characters in all, matching the buffer size.
  // Values that would not fit those fields give an empty string.
  if (vDateAgeAnnee > 9999 || vDateAgeMois >= 12 || vDateAgeJour >= 31) {
    return (new WDChaine());
  }

  StringBuffer vBUFFERSTRING = new StringBuffer(8);

  vBUFFERSTRING.append(DateConverter.padInt(vDateAgeAnnee,4));
  vBUFFERSTRING.append(DateConverter.padInt(vDateAgeMois,2));
  vBUFFERSTRING.append(DateConverter.padInt(vDateAgeJour,2));

  return (new WDChaine(vBUFFERSTRING.toString()));
}

//===========================================================================
public static WDChaine age(WDObjet pDATE)
{
  // The end date is a WDDate built with its no-argument constructor.
  return age(pDATE, new WDDate());
}

//===========================================================================
public static WDChaine dureeVersChaine(WDObjet pDUREE, WDObjet pFORMAT)
{
  String vStringFormat;
  WDDuree vDUREE = asDuration(pDUREE);

  // A numeric format of 0 returns the duration argument's own string form unformatted. Any other
  // number selects the format stored at index 35, and a string argument is used as the format
  // itself.
  if (pFORMAT.isNumerique())
  {
    if (pFORMAT.getInt() == 0)
    {
      return (new WDChaine(pDUREE.getString()));
    }
    vStringFormat = encodedStrings[35];
  }
  else
  {
    vStringFormat = pFORMAT.getString();
  }

  // formatDuration reads the coerced WDDuree, while the zero case above uses pDUREE's string
  // directly.
  return (new WDChaine(formatDuration(vDUREE, vStringFormat)));
}

//===========================================================================
public static WDDuree chaineVersDuree(String pCHAINE, WDObjet pFORMAT)
{
  String vStringFormat = "";

  // The numeric choice mirrors dureeVersChaine for non-zero values (format at index 35). Zero
  // selects the format at index 36 instead of returning the input.
  if (pFORMAT.isNumerique())
  {
    if (pFORMAT.getInt() == 0)
    {
      vStringFormat = encodedStrings[36];
    }
    else
    {
      vStringFormat = encodedStrings[35];
    }
  }
  else
  {
    vStringFormat = pFORMAT.getString();
  }

  // Parsing is done entirely by DateConverter.parseDuration, using the chosen format.
  return DateConverter.parseDuration(pCHAINE, vStringFormat);
}

//===========================================================================
public static WDChaine paques(WDObjet pANNEE)
{
  int vAnnee = 0;
  // A numeric argument is taken as the year itself. Anything else is coerced to a date and only
  // its year is used.
  if (pANNEE.isNumerique())
  {
    vAnnee = pANNEE.getInt();
  }
  else
  {
    WDDate vDate = asDate(pANNEE);
    vAnnee = vDate._getAnnee();
  }
  return new WDChaine(EasterCalculator.easterDate(vAnnee));
}

//* Méthodes privées *********************************************************//
//===========================================================================
private static void appendCenturyYear(String pCHAINE, String pFORMAT, StringBuffer pACCUM, String pMASK)
{
  // The last occurrence of the mask in the format gives the offset into pCHAINE, and mask.length()
  // characters are copied from that offset. If the offset is at or beyond the input's end the
  // piece is empty; if fewer characters remain, the copy stops at the end of the input.
  int vYearIndex = pFORMAT.lastIndexOf(pMASK);
  if (vYearIndex != -1)
  {
    String vYearString = "";
    if (vYearIndex < pCHAINE.length())
    {
      if (vYearIndex + pMASK.length() < pCHAINE.length())
      {
        vYearString = pCHAINE.substring(vYearIndex, vYearIndex + pMASK.length());
      }
      else
      {
        vYearString = pCHAINE.substring(vYearIndex, pCHAINE.length());
      }
    }
    // Only the two short-year masks get a century. Values up to 50 take the prefix at index 32 and
    // larger values the prefix at index 33, so "49" and "51" fall on opposite sides.
    if (pMASK.compareTo(encodedStrings[4]) == 0
        || pMASK.compareTo(encodedStrings[7])== 0)
    {
      // année sur deux chiffres : on ajoute le siècle
      if (new WDChaine(vYearString).getInt() <= 50)
      {
        vYearString = new StringBuffer(encodedStrings[32]).append(vYearString).toString();
      }
      else
      {
        vYearString = new StringBuffer(encodedStrings[33]).append(vYearString).toString();
      }
    }

    // Nothing is appended when the mask is absent, which lets callers try several masks in turn.
    pACCUM.append(vYearString);
  }
}

//===========================================================================

private static String formatDate(WDDate pDATE, String pFORMAT) {

  StringBuffer   vACCUM = new StringBuffer("");

  // An empty format gives an iterator whose first() is DONE at index 0, which equals the end
  // index. The loop then never runs and an empty string is returned.
  StringCharacterIterator vIterator = new StringCharacterIterator(pFORMAT);
  char vCHARACTER = vIterator.first();
  int  vIndex = vIterator.getIndex();

  while(vIndex < vIterator.getEndIndex()) {

    switch (vCHARACTER) {
    case 'M':
      // A token is recognised only when indexOf(token, vIndex) equals vIndex, that is, when the
      // token starts exactly here. Checks that consume four characters run before three and then
      // two, so a longer token beginning at this position takes precedence.
      if (pFORMAT.indexOf(encodedStrings[22],vIndex) == vIndex) {
        vACCUM.append(pDATE.getMoisEnLettre());
        // setIndex jumps past the consumed characters and returns the character there. Each skip
        // width must equal its token's length, or the scan would land inside the token or pass the
        // end, where setIndex throws IllegalArgumentException.
        vCHARACTER = vIterator.setIndex(vIndex+4);
      }
      else if (pFORMAT.indexOf(encodedStrings[26],vIndex) == vIndex) {
        vACCUM.append(pDATE.getMoisEnLettreSur3());
        vCHARACTER = vIterator.setIndex(vIndex+3);
      }
      else if (pFORMAT.indexOf(encodedStrings[5],vIndex) == vIndex) {
        vACCUM.append(pDATE.getChaineMois());
        vCHARACTER = vIterator.setIndex(vIndex+2);
      }
      else {
        // An M that starts no token is copied literally, and the scan advances by one character.
        vACCUM.append(vCHARACTER);
        vCHARACTER = vIterator.next();
      }
      break;

    case 'D':
      if (pFORMAT.indexOf(encodedStrings[23],vIndex) == vIndex) {
        vACCUM.append(pDATE.getJourEnLettre());
        vCHARACTER = vIterator.setIndex(vIndex+4);
      }
      else if (pFORMAT.indexOf(encodedStrings[24],vIndex) == vIndex) {
        vACCUM.append(pDATE.getJourEnLettreSur3());
        vCHARACTER = vIterator.setIndex(vIndex+3);
      }
      else if (pFORMAT.indexOf(encodedStrings[0],vIndex) == vIndex) {
        vACCUM.append(pDATE.getChaineJour());
        vCHARACTER = vIterator.setIndex(vIndex+2);
      }
      else {
        vACCUM.append(vCHARACTER);
        vCHARACTER = vIterator.next();
      }
      break;

    case 'A':
      if (pFORMAT.indexOf(encodedStrings[1],vIndex) == vIndex) {
        vACCUM.append(pDATE.getChaineAnnee());
        vCHARACTER = vIterator.setIndex(vIndex+4);
      }
      else if (pFORMAT.indexOf(encodedStrings[4],vIndex) == vIndex) {
        // The two-digit year is characters 2 and 3 of the year string, which assumes a year string
        // of at least four characters.
        vACCUM.append(pDATE.getChaineAnnee().substring(2,4));
        vCHARACTER = vIterator.setIndex(vIndex+2);
      }
      else {
        vACCUM.append(vCHARACTER);
        vCHARACTER = vIterator.next();
      }
      break;

    case 'Y':
      if (pFORMAT.indexOf(encodedStrings[10],vIndex) == vIndex) {
        vACCUM.append(pDATE.getChaineAnnee());
        vCHARACTER = vIterator.setIndex(vIndex+4);
      }
      else if (pFORMAT.indexOf(encodedStrings[7],vIndex) == vIndex) {
        vACCUM.append(pDATE.getChaineAnnee().substring(2,4));
        vCHARACTER = vIterator.setIndex(vIndex+2);
      }
      else {
        vACCUM.append(vCHARACTER);
        vCHARACTER = vIterator.next();
      }
      break;

    case 'J':
      if (pFORMAT.indexOf(encodedStrings[25],vIndex) == vIndex) {
        vACCUM.append(pDATE.getJourEnLettre());
        vCHARACTER = vIterator.setIndex(vIndex+4);
      }
      else if (pFORMAT.indexOf(encodedStrings[27],vIndex) == vIndex) {
        vACCUM.append(pDATE.getJourEnLettreSur3());
        vCHARACTER = vIterator.setIndex(vIndex+3);
      }
      else if (pFORMAT.indexOf(encodedStrings[9],vIndex) == vIndex) {
        vACCUM.append(pDATE.getChaineJour());
        vCHARACTER = vIterator.setIndex(vIndex+2);
      }
      else {
        vACCUM.append(vCHARACTER);
        vCHARACTER = vIterator.next();
      }
      break;

    // Characters with no token meaning, separators included, are copied unchanged.
    default:
      vACCUM.append(vCHARACTER);
      vCHARACTER = vIterator.next();
      break;
    }
    // The loop condition reads the iterator's position again after each step. Reaching the end
    // makes getIndex equal getEndIndex, which ends the loop.
    vIndex = vIterator.getIndex();
  }
  return vACCUM.toString();
}

//===========================================================================
private static String formatDuration(WDDuree pDUREE, String pFORMAT) {
  StringBuffer vACCUM = new StringBuffer("");

  int vSigne = 1;
  // The sign is fixed once. Each numeric component is multiplied by it so that negative values
  // print as magnitudes, and the '+' case below decides whether a minus appears.
  if (pDUREE.isDureeNegative()) {
    vSigne = -1;
  }

  StringCharacterIterator vIterator = new StringCharacterIterator(pFORMAT);
  char vCHARACTER = vIterator.first();
  int  vIndex = vIterator.getIndex();

  while(vIndex < vIterator.getEndIndex()) {

    switch (vCHARACTER) {

    case 'H':
      if (pFORMAT.indexOf(encodedStrings[18],vIndex) == vIndex) {
        vACCUM.append(DateConverter.padInt(pDUREE._getHeure() * vSigne,2));
        vCHARACTER = vIterator.setIndex(vIndex+2);
      } else {
        vACCUM.append(vCHARACTER);
        vCHARACTER = vIterator.next();
      }
      break;

    case 'M':
      if (pFORMAT.indexOf(encodedStrings[5],vIndex) == vIndex) {
        vACCUM.append(DateConverter.padInt(pDUREE._getMinute() * vSigne,2));
        vCHARACTER = vIterator.setIndex(vIndex+2);
      } else {
        vACCUM.append(vCHARACTER);
        vCHARACTER = vIterator.next();
      }
      break;

    case 'S':
      if (pFORMAT.indexOf(encodedStrings[16],vIndex) == vIndex) {
        vACCUM.append(DateConverter.padInt(pDUREE._getSeconde() * vSigne,2));
        vCHARACTER = vIterator.setIndex(vIndex+2);
      } else {
        vACCUM.append(vCHARACTER);
        vCHARACTER = vIterator.next();
      }
      break;

    case 'L':
      if (pFORMAT.indexOf(encodedStrings[38],vIndex) == vIndex) {
        // Milliseconds are padded to width 3 and hundredths to width 2. The three-character token
        // is tested first so it wins over the two-character one.
        vACCUM.append(DateConverter.padInt(pDUREE._getMilliSeconde() * vSigne,3));
        vCHARACTER = vIterator.setIndex(vIndex+3);
      } else if (pFORMAT.indexOf(encodedStrings[39],vIndex) == vIndex) {
        vACCUM.append(DateConverter.padInt(pDUREE._getCentiemeSeconde() * vSigne,2));
        vCHARACTER = vIterator.setIndex(vIndex+2);
      } else { // dixièmes
        vACCUM.append(String.valueOf(pDUREE._getDixiemeSeconde() * vSigne));
        vCHARACTER = vIterator.next();
      }
      break;

    case 'J':
      // J prints the whole day count without padding and consumes only one character. A format
      // with two consecutive J characters therefore prints the count twice.
      vACCUM.append(pDUREE._getJour() * vSigne);
      vCHARACTER = vIterator.next();
      break;

    case '+':
      // A '+' in the format prints '-' only for negative durations and prints nothing otherwise.
      if (vSigne<0) {
        vACCUM.append('-');
      }
      vCHARACTER = vIterator.next();
      break;

    default:
      vACCUM.append(vCHARACTER);
      vCHARACTER = vIterator.next();
      break;
    }
    vIndex = vIterator.getIndex();
  }

  return vACCUM.toString();
}


//===========================================================================
private static boolean looksLikeDateFormat(String pFORMAT)
{
  // A year is present when either long-year token occurs anywhere, or when the whole format
  // matches one of the patterns at indices 41 and 42 (String.matches must match the entire
  // string). The format is accepted only if the month token and at least one of the two day tokens
  // also occur.
  if (
      (pFORMAT.lastIndexOf(encodedStrings[1]) != -1)
      || (pFORMAT.matches(encodedStrings[42]))
      || (pFORMAT.lastIndexOf(encodedStrings[10]) != -1)
      || (pFORMAT.matches(encodedStrings[41]))
      ) {
    if (
        (pFORMAT.indexOf(encodedStrings[5]) != -1)
        && (pFORMAT.indexOf(encodedStrings[9]) != -1
            || pFORMAT.indexOf(encodedStrings[0]) != -1)
        ) {
      return true;
    }
    return false;
  }
  return false;
}


//===========================================================================
private static WDDate asDate( WDObjet pWDOBJET ) {
  // Returns the argument's value directly when it already is a WDDate, and otherwise builds a new
  // WDDate from the argument. The three helpers below follow the same pattern for time, duration
  // and date-time.
  return pWDOBJET.getValeur().isDate() ? (WDDate)pWDOBJET.getValeur() : new WDDate( pWDOBJET );
}

//===========================================================================
private static WDHeure asTime( WDObjet pWDOBJET ) {
  return pWDOBJET.getValeur().isHeure() ? (WDHeure)pWDOBJET.getValeur() : new WDHeure( pWDOBJET );
}

//===========================================================================
private static WDDuree asDuration( WDObjet pWDOBJET ) {
  return pWDOBJET.getValeur().isDuree() ? (WDDuree)pWDOBJET.getValeur() : new WDDuree( pWDOBJET );
}

//===========================================================================
private static WDDateHeure asDateTime( WDObjet pWDOBJET ) {
  return pWDOBJET.getValeur().isDateHeure() ? (WDDateHeure)pWDOBJET.getValeur() : new WDDateHeure( pWDOBJET );
}

/**
 * Converts the string to a char array. When the array is shorter than two characters, its first
 * character is XORed with 17.
 */
private static char[] encodeChars(String str) {
  char[] ret = str.toCharArray();
      if (ret.length<2) {
              ret[0]=(char)(ret[0]^17);
      }
      return ret;
  }

  /**
   * XORs each character in place with one of five key values chosen by its position modulo 5, then
   * builds a String from the array and interns it. Equal results therefore share one instance.
   */
  private static String decodeString(char[] strc) {
      int len = strc.length;
      for (int i=0;i<len;i++) {
          int k;
          switch(i % 5) {
              case 0:
                  k=52;
                  break;
              case 1:
                  k=31;
                  break;
              case 2:
                  k=117;
                  break;
              case 3:
                  k=85;
                  break;
              default:
                  k=17;
                  break;
          }
          strc[i] = (char)((int)strc[i] ^ k);
      }
      return new String(strc).intern();
  }

}

/*
 * Implements the calendar API functions: reading and changing a calendar control's selection,
 * prompting for a date, and opening the calendar popup of an input field. Each public function
 * with a body enters a WDContexte named by one lookupKeys entry in mode 4, and releases it in a
 * finally block, so release happens even when an error is raised. The parameter is turned into a
 * control by ObjectResolver. Resolution failures become detailed errors whose first line is
 * lookupKeys[4], formatted with the parameter position. Overloads only fill in defaults and
 * delegate.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.exception.TypeMismatchException;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.context.ContextManager;
import fr.pcsoft.wdjava.core.util.DateTimeUtils;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.BooleanConverter;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.saisie.ChampSaisie;
import fr.pcsoft.wdjava.ui.champs.time.calendar.WDCalendrier;
import fr.pcsoft.wdjava.ui.dialogue.DialogueHandler;
import fr.pcsoft.wdjava.ui.utils.ObjectResolver;
import fr.pcsoft.wdjava.ui.ChampContainer;

public class WDAPICalendrier
{
  /**
   * Equals the literal 4 passed to every ContextManager.enter call below.
   */
  protected static final int CONTEXT_MODE = 4;
  /**
   * Indices used: 8 Position, 0 SelectPlus, 7 Select, 9 SelectMoins, 1 SelectOccurrence, 6
   * Selecteur and 2 Ouvre. Entries 3, 4 and 5 build error messages.
   */
  private static final String[] lookupKeys = {
    unmask(prepareChars("")), 
    unmask(prepareChars("")), 
    unmask(prepareChars("")), 
    unmask(prepareChars("")), 
    unmask(prepareChars("")), 
    unmask(prepareChars("")), 
    unmask(prepareChars("")), 
    unmask(prepareChars("")), 
    unmask(prepareChars("")), 
    unmask(prepareChars("")) };
  
  public static WDChaine calendrierPosition(WDObjet paramWDObjet)
  {
    WDContexte localWDContexte = ContextManager.enter(lookupKeys[8], 4);
    try
    {
      WDCalendrier localWDCalendrier = getCalendar(paramWDObjet, 1);
      
      return new WDChaine(localWDCalendrier.getPosition());
    }
    finally
    {
      localWDContexte.release();
    }
  }
  
  public static void calendrierSelectPlus(WDObjet paramWDObjet1, WDObjet paramWDObjet2)
  {
    WDContexte localWDContexte = ContextManager.enter(lookupKeys[0], 4);
    try
    {
      WDCalendrier localWDCalendrier = getCalendar(paramWDObjet1, 1);
      
      // The second argument is converted to a boolean. The two false flags are passed to
      // BooleanConverter.convert as they stand.
      localWDCalendrier.ajouterSelection(
        BooleanConverter.convert(paramWDObjet2, false, false));
    }
    finally
    {
      localWDContexte.release();
    }
  }
  
  public static WDChaine calendrierSelect(WDObjet paramWDObjet, int paramInt)
  {
    WDContexte localWDContexte = ContextManager.enter(lookupKeys[7], 4);
    try
    {
      // paramInt picks which selected day to return. The single-argument overload asks for index
      // 1.
      WDCalendrier localWDCalendrier = getCalendar(paramWDObjet, 1);
      return new WDChaine(
        
        localWDCalendrier.getJourSelectionne(paramInt));
    }
    finally
    {
      localWDContexte.release();
    }
  }
  
  public static WDChaine calendrierSelect(WDObjet paramWDObjet)
  {
    return calendrierSelect(paramWDObjet, 1);
  }
  
  public static void calendrierSelectMoins(WDObjet paramWDObjet1, WDObjet paramWDObjet2)
  {
    WDContexte localWDContexte = ContextManager.enter(lookupKeys[9], 4);
    try
    {
      WDCalendrier localWDCalendrier = getCalendar(paramWDObjet1, 1);
      
      localWDCalendrier.supprimerSelection(
        BooleanConverter.convert(paramWDObjet2, false, false));
    }
    finally
    {
      localWDContexte.release();
    }
  }
  
  public static WDEntier calendrierSelectOccurrence(WDObjet paramWDObjet)
  {
    WDContexte localWDContexte = ContextManager.enter(lookupKeys[1], 4);
    try
    {
      WDCalendrier localWDCalendrier = getCalendar(paramWDObjet, 1);
      return new WDEntier(
        
        localWDCalendrier.getNbJourSelectionne());
    }
    finally
    {
      localWDContexte.release();
    }
  }
  
  public static WDObjet calendrierSelecteur(WDObjet paramWDObjet, String paramString)
  {
    WDContexte localWDContexte = ContextManager.enter(lookupKeys[6], 4);
    try
    {
      // Only the dialog prompt happens here. The parameter is the initial value and the string is
      // passed as the prompt text, which is null in both overloads.
      return DialogueHandler.getInstance().promptObject(paramString, paramWDObjet);
    }
    finally
    {
      localWDContexte.release();
    }
  }
  
  public static WDObjet calendrierSelecteur(WDObjet paramWDObjet)
  {
    return calendrierSelecteur(paramWDObjet, null);
  }
  
  public static WDObjet calendrierSelecteur()
  {
    // With no argument, the current date is wrapped as a WDChaine and used as the initial value.
    return calendrierSelecteur(new WDChaine(DateTimeUtils.getCurrentDate()), null);
  }
  
  public static void calendrierOuvre(WDObjet paramWDObjet)
  {
    WDContexte localWDContexte = ContextManager.enter(lookupKeys[2], 4);
    try
    {
      ChampSaisie localObject1 = null;
      try
      {
        // Errors here report an empty position, unlike getCalendar, which passes the parameter's
        // number.
        localObject1 = ObjectResolver.resolve(paramWDObjet, ChampSaisie.class);
      }
      catch (TypeMismatchException localTypeMismatchException1)
      {
        WDErreurManager.raiseErrorDetails(
          
          new String[] {
          Messages.format(lookupKeys[4], ""), 
          localTypeMismatchException1.getMessage() });
      }
      catch (fr.pcsoft.wdjava.core.exception.ValueConversionException localValueConversionException1)
      {
        WDErreurManager.raiseErrorDetails(
          
          new String[] {
          Messages.format(lookupKeys[4], ""), 
          localValueConversionException1.formatMessage(1024) });
      }
      // The calendar popup is only available on date input fields
      if (((WDObjet)localObject1).getTypeSaisie().opEgal(2))
      {
        localObject1.afficherPopupCalendrier();
      }
      else
      {
        // The error names the field and appends the message found under lookupKeys[5].
        WDErreurManager.raiseError(
          
          Messages.format(
          lookupKeys[3], ((ChampContainer)localObject1)._getNom(), 
          Messages.get(lookupKeys[5])));
      }
    }
    finally
    {
      localWDContexte.release();
    }
  }
  
  /**
   * paramInt is the caller's parameter position, used only in error text. The result stays null
   * only when resolution failed.
   */
  private static final WDCalendrier getCalendar(WDObjet paramWDObjet, int paramInt)
  {
    WDCalendrier localWDCalendrier = null;
    try
    {
      localWDCalendrier = 
        ObjectResolver.resolve(paramWDObjet, WDCalendrier.class);
    }
    catch (TypeMismatchException localTypeMismatchException)
    {
      WDErreurManager.raiseErrorDetails(new String[] {
        Messages.format(lookupKeys[4], String.valueOf(paramInt)), localTypeMismatchException
        .getMessage() });
    }
    catch (fr.pcsoft.wdjava.core.exception.ValueConversionException localValueConversionException)
    {
      WDErreurManager.raiseErrorDetails(new String[] {
        Messages.format(lookupKeys[4], String.valueOf(paramInt)), localValueConversionException
        .formatMessage(1021) });
    }
    return localWDCalendrier;
  }
  
  private static char[] prepareChars(String paramString)
  {
    char[] arrayOfChar = paramString.toCharArray();
    // Only a one-character input gets an extra XOR with 0x33.
    if (arrayOfChar.length < 2) {
      arrayOfChar[0] = ((char)(arrayOfChar[0] ^ 0x33));
    }
    return arrayOfChar;
  }
  
  // Removes the XOR mask applied to the string constants
  private static String unmask(char[] paramArrayOfChar)
  {
    int i = paramArrayOfChar.length;
    for (int k = 0; i > k; k++)
    {
      int j = k;
      // Index 9 gives 9 % 5 = 4, so the default key 51 applies.
      switch (j % 5)
      {
      case 0: 
        j = 59;
        break;
      case 1: 
        j = 92;
        break;
      case 2: 
        j = 63;
        break;
      case 3: 
        j = 42;
        break;
      case 4: 
      default: 
        j = 51;
      }
      paramArrayOfChar[k] = ((char)(paramArrayOfChar[k] ^ j));
    }
    return new String(paramArrayOfChar).intern();
  }
}

/*
 * Runs a predefined action chosen by its numeric code against the current window, its fields, the
 * database context, dialogs or the operating system. executeActionPredefinie is the single entry
 * point. Window, clipboard-edit and database codes go to private helpers, which each fetch the
 * current window from WDAppelContexte and return false when there is none. Several cases first
 * call checkArgCount, which raises an error through WDErreurManager when too few parameters are
 * given. Error text comes from errorMessages: entry 0 for an unknown code, entry 1 for a short
 * argument list.
 */
package fr.pcsoft.wdjava.action;

import fr.pcsoft.wdjava.core.WDIndirection;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.ProcedureInvoker;
import fr.pcsoft.wdjava.core.ressources.messages.Messages;
import fr.pcsoft.wdjava.database.hf.HFFileAccess;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.bouton.Bouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreBase;
import fr.pcsoft.wdjava.ui.champs.fenetre.WindowMode;
import fr.pcsoft.wdjava.ui.dialogue.DialogueHandler;

public class WDActionPredefinie
  implements ActionCodes
{
  private static final String[] errorMessages = {
    unmask(prepareChars("")),
    unmask(prepareChars("")) };
  
  /**
   * Returns whether the action was carried out. Codes 0 and 34 do nothing and still report
   * success. Any code not listed raises an error and returns false.
   */
  public static boolean executeActionPredefinie(int nCode, WDObjet[] params)
  {
    boolean executed = false;
    FenetreBase fenetreBase = null;
    switch (nCode)
    {
    case 0: 
      executed = true;
      break;
    case 1: 
    case 6: 
    case 7: 
    case 8: 
    case 27: 
    case 35: 
    case 36: 
      executed = windowAction(nCode, params);
      break;
    case 2: 
      executed = quitApplication(params);
      break;
    case 3: 
      checkArgCount(1, params);
      FenetreBase.ouvrirFenetre(params[0], WindowMode.MODALE, null);
      executed = true;
      break;
    case 9: 
    case 10: 
    case 11: 
      executed = editAction(nCode, params);
      break;
    case 15: 
      checkArgCount(1, params);
      // A parameter that is not a Bouton is ignored silently, and the action still reports
      // success.
      if ((params[0] instanceof Bouton)) {
        ((ChampBase)params[0]).appelPCode(18);
      }
      executed = true;
      break;
    case 16: 
    case 17: 
    case 18: 
    case 19: 
      executed = databaseAction(nCode, params);
      break;
    case 20: 
    case 21: 
    case 29: 
      executed = ExternalActionPredefinie.dispatch(nCode, params);
      break;
    case 28: 
      executed = runProgram(params);
      break;
    case 31: 
      // Code 31 needs no parameters. With no current window it does nothing but still returns
      // true.
      fenetreBase = (FenetreBase)WDAppelContexte.getContexte().getCurrentWindow();
      if (fenetreBase != null) {
        fenetreBase.raz(true);
      }
      executed = true;
      break;
    case 33: 
      checkArgCount(1, params);
      DialogueHandler.getInstance().showMessage(0, params[0].getString(), new String[0], 0);
      
      executed = true;
      break;
    case 34: 
      executed = true;
      break;
    case 1000: 
    case 1001: 
      checkArgCount(1, params);
      // The first parameter names the procedure, the rest are its arguments
      WDObjet[] procedureArgs = new WDObjet[params.length - 1];
      
      // With three parameters, the two after the procedure name are copied. Index 1 goes to 0 and
      // index 2 goes to 1.
      System.arraycopy(params, 1, procedureArgs, 0, procedureArgs.length);
      ProcedureInvoker.invoke(params[0].getString(), procedureArgs);
      executed = true;
      break;
    default: 
      WDErreurManager.raiseError(Messages.format(errorMessages[0], String.valueOf(nCode)));
      
      executed = false;
    }
    return executed;
  }
  
  /**
   * Acts on the field named by the window's getChampPrecedent rather than on a parameter. It
   * returns false when there is no window, no name, no resolved object, or the object is not a
   * field.
   */
  private static boolean editAction(int nCode, WDObjet[] params)
  {
    FenetreBase fenetreBase = (FenetreBase)WDAppelContexte.getContexte().getCurrentWindow();
    if (fenetreBase != null)
    {
      String previousFieldName = fenetreBase.getChampPrecedent();
      if (previousFieldName != null)
      {
        WDObjet field = WDIndirection.get2(previousFieldName, 4);
        if ((field != null) && (field.isChamp()))
        {
          switch (nCode)
          {
          case 9: 
            ((ChampBase)field).copier();
            break;
          case 10: 
            ((ChampBase)field).couper();
            break;
          case 11: 
            ((ChampBase)field).coller();
            break;
          default: 
            return false;
          }
          return true;
        }
      }
    }
    return false;
  }
  
  private static boolean databaseAction(int nCode, WDObjet[] params)
  {
    FenetreBase fenetreBase = (FenetreBase)WDAppelContexte.getContexte().getCurrentWindow();
    if (fenetreBase != null) {
      // The window's browsed file and item are passed with the raw code (16 to 19). validateField
      // then does the first, previous, next or last move.
      return 
      
        WDAppelContexte.findContext(HFFileAccess.class).validateField(nCode, fenetreBase.getFichierParcouru(), fenetreBase
        
        .getRubriqueParcourue());
    }
    return false;
  }
  
  /**
   * Parameter 0 says whether to ask for confirmation and parameter 1 gives the question. A dialog
   * answer of 0 cancels the quit and returns false.
   */
  private static boolean quitApplication(WDObjet[] params)
  {
    checkArgCount(2, params);
    if ((params[0].getBoolean()) && 
      (DialogueHandler.getInstance().showMessage(2, params[1].getString(), new String[0], 1) == 0)) {
      return false;
    }
    WDProjet.getInstance().terminerApplication();
    
    return true;
  }
  
  private static boolean runProgram(WDObjet[] params)
  {
    checkArgCount(3, params);
    try
    {
      // The command line is parameter 0 and parameter 1 joined by one space, so "a" and "b" run "a
      // b".
      Process process = Runtime.getRuntime().exec(
        params[0].getString() + 
        " " + 
        params[1].getString(), null, null);
      try
      {
        // Parameter 2 chooses whether to block until the process ends. The inner catch rethrows,
        // so every failure reaches the outer handler and returns false.
        if (params[2].getBoolean()) {
          process.waitFor();
        }
        return true;
      }
      catch (Exception exception)
      {
        throw exception;
      }
    }
    catch (Exception exception)
    {
      return false;
    }
  }
  
  /**
   * Returns true whenever a window exists, even for a code with no case below.
   */
  private static boolean windowAction(int nCode, WDObjet[] params)
  {
    FenetreBase fenetreBase = (FenetreBase)WDAppelContexte.getContexte().getCurrentWindow();
    if (fenetreBase != null)
    {
      switch (nCode)
      {
      case 1: 
        fenetreBase.ferme(true, true, null);
        break;
      case 6: 
        fenetreBase.maximise();
        break;
      case 7: 
        fenetreBase.iconise();
        break;
      case 8: 
        fenetreBase.restaure();
        break;
      case 27: 
        fenetreBase.captureEcran();
        break;
      case 36: 
        if ((params != null) && (params.length > 0)) {
          // The return value is set before closing, and only when at least one parameter is given.
          fenetreBase.setValeurRenvoyee(params[0]);
        }
        fenetreBase.ferme(true, true, null);
        break;
      case 35: 
        if (fenetreBase.isMaximisee()) {
          fenetreBase.restaure();
        } else {
          fenetreBase.maximise();
        }
        break;
      default: 
        break;
      }
      return true;
    }
    return false;
  }
  
  protected static void checkArgCount(int nCount, WDObjet[] params)
  {
    int nParam = 0;
    // A null array counts as 0 parameters. If 2 are required and 1 is given, the error is
    // formatted with "2" and "1".
    if (params != null) {
      nParam = params.length;
    }
    if (nParam < nCount) {
      WDErreurManager.raiseError(Messages.format(errorMessages[1], String.valueOf(nCount), String.valueOf(nParam)));
    }
  }
  
  private static char[] prepareChars(String paramString)
  {
    char[] arrayOfChar = paramString.toCharArray();
    // Only a one-character input gets an extra XOR with 0x78.
    if (arrayOfChar.length < 2) {
      arrayOfChar[0] = ((char)(arrayOfChar[0] ^ 0x78));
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
      // The key cycles every five characters. Index 7 gives 7 % 5 = 2, which uses 96.
      switch (j % 5)
      {
      case 0: 
        j = 14;
        break;
      case 1: 
        j = 67;
        break;
      case 2: 
        j = 96;
        break;
      case 3: 
        j = 29;
        break;
      case 4: 
      default: 
        j = 120;
      }
      paramArrayOfChar[k] = ((char)(paramArrayOfChar[k] ^ j));
    }
    return new String(paramArrayOfChar).intern();
  }
}

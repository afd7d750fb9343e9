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
  
  public static boolean executeActionPredefinie(int nCode, WDObjet[] param1ArrayOfWDObjet)
  {
    boolean bool = false;
    FenetreBase fenetreBase = null;
    switch (nCode)
    {
    case 0: 
      bool = true;
      break;
    case 1: 
    case 6: 
    case 7: 
    case 8: 
    case 27: 
    case 35: 
    case 36: 
      bool = windowAction(nCode, param1ArrayOfWDObjet);
      break;
    case 2: 
      bool = quitApplication(param1ArrayOfWDObjet);
      break;
    case 3: 
      checkArgCount(1, param1ArrayOfWDObjet);
      FenetreBase.ouvrirFenetre(param1ArrayOfWDObjet[0], WindowMode.MODALE, null);
      bool = true;
      break;
    case 9: 
    case 10: 
    case 11: 
      bool = editAction(nCode, param1ArrayOfWDObjet);
      break;
    case 15: 
      checkArgCount(1, param1ArrayOfWDObjet);
      if ((param1ArrayOfWDObjet[0] instanceof Bouton)) {
        ((ChampBase)param1ArrayOfWDObjet[0]).appelPCode(18);
      }
      bool = true;
      break;
    case 16: 
    case 17: 
    case 18: 
    case 19: 
      bool = databaseAction(nCode, param1ArrayOfWDObjet);
      break;
    case 20: 
    case 21: 
    case 29: 
      bool = ExternalActionPredefinie.dispatch(nCode, param1ArrayOfWDObjet);
      break;
    case 28: 
      bool = runProgram(param1ArrayOfWDObjet);
      break;
    case 31: 
      fenetreBase = (FenetreBase)WDAppelContexte.getContexte().getCurrentWindow();
      if (fenetreBase != null) {
        fenetreBase.raz(true);
      }
      bool = true;
      break;
    case 33: 
      checkArgCount(1, param1ArrayOfWDObjet);
      DialogueHandler.getInstance().showMessage(0, param1ArrayOfWDObjet[0].getString(), new String[0], 0);
      
      bool = true;
      break;
    case 34: 
      bool = true;
      break;
    case 1000: 
    case 1001: 
      checkArgCount(1, param1ArrayOfWDObjet);
      // The first parameter names the procedure, the rest are its arguments
      WDObjet[] arrayOfWDObjet = new WDObjet[param1ArrayOfWDObjet.length - 1];
      
      System.arraycopy(param1ArrayOfWDObjet, 1, arrayOfWDObjet, 0, arrayOfWDObjet.length);
      ProcedureInvoker.invoke(param1ArrayOfWDObjet[0].getString(), arrayOfWDObjet);
      bool = true;
      break;
    default: 
      WDErreurManager.raiseError(Messages.format(errorMessages[0], String.valueOf(nCode)));
      
      bool = false;
    }
    return bool;
  }
  
  private static boolean editAction(int nCode, WDObjet[] param1ArrayOfWDObjet)
  {
    FenetreBase fenetreBase = (FenetreBase)WDAppelContexte.getContexte().getCurrentWindow();
    if (fenetreBase != null)
    {
      String str = fenetreBase.getChampPrecedent();
      if (str != null)
      {
        WDObjet wDObjet = WDIndirection.get2(str, 4);
        if ((wDObjet != null) && (wDObjet.isChamp()))
        {
          switch (nCode)
          {
          case 9: 
            ((ChampBase)wDObjet).copier();
            break;
          case 10: 
            ((ChampBase)wDObjet).couper();
            break;
          case 11: 
            ((ChampBase)wDObjet).coller();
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
  
  private static boolean databaseAction(int nCode, WDObjet[] param1ArrayOfWDObjet)
  {
    FenetreBase fenetreBase = (FenetreBase)WDAppelContexte.getContexte().getCurrentWindow();
    if (fenetreBase != null) {
      return 
      
        WDAppelContexte.findContext(HFFileAccess.class).validateField(nCode, fenetreBase.getFichierParcouru(), fenetreBase
        
        .getRubriqueParcourue());
    }
    return false;
  }
  
  private static boolean quitApplication(WDObjet[] param1ArrayOfWDObjet)
  {
    checkArgCount(2, param1ArrayOfWDObjet);
    if ((param1ArrayOfWDObjet[0].getBoolean()) && 
      (DialogueHandler.getInstance().showMessage(2, param1ArrayOfWDObjet[1].getString(), new String[0], 1) == 0)) {
      return false;
    }
    WDProjet.getInstance().terminerApplication();
    
    return true;
  }
  
  private static boolean runProgram(WDObjet[] param1ArrayOfWDObjet)
  {
    checkArgCount(3, param1ArrayOfWDObjet);
    try
    {
      Process process = Runtime.getRuntime().exec(
        param1ArrayOfWDObjet[0].getString() + 
        " " + 
        param1ArrayOfWDObjet[1].getString(), null, null);
      try
      {
        if (param1ArrayOfWDObjet[2].getBoolean()) {
          process.waitFor();
        }
        return true;
      }
      catch (Exception localException2)
      {
        throw localException2;
      }
    }
    catch (Exception localException1)
    {
      return false;
    }
  }
  
  private static boolean windowAction(int nCode, WDObjet[] param1ArrayOfWDObjet)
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
        if ((param1ArrayOfWDObjet != null) && (param1ArrayOfWDObjet.length > 0)) {
          fenetreBase.setValeurRenvoyee(param1ArrayOfWDObjet[0]);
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
  
  protected static void checkArgCount(int nCount, WDObjet[] param1ArrayOfWDObjet)
  {
    int nParam = 0;
    if (param1ArrayOfWDObjet != null) {
      nParam = param1ArrayOfWDObjet.length;
    }
    if (nParam < nCount) {
      WDErreurManager.raiseError(Messages.format(errorMessages[1], String.valueOf(nCount), String.valueOf(nParam)));
    }
  }
  
  private static char[] prepareChars(String paramString)
  {
    char[] arrayOfChar = paramString.toCharArray();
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

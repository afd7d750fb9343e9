/*
 * Handles the system actions handed over by WDActionPredefinie: code 21 opens the text of
 * params[0] in a browser, and code 29 toggles the screen orientation of the current activity.
 * Every other code returns false; true means the action ran.
 */
package fr.pcsoft.wdjava.framework.ihm.action;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;
import fr.pcsoft.wdjava.framework.ihm.display.ScreenUtils;
import fr.pcsoft.wdjava.framework.wifi.BrowserLauncher;

public class WDActionPredefinieSysteme extends WDActionPredefinie {
   public static boolean executeExtra(int actionCode, WDObjet[] url) {
      switch(actionCode) {
      case 21:
         checkParameters(1, url);
         BrowserLauncher.openInBrowser(url[0].toString());
         break;
      case 29:
         ScreenUtils.toggleOrientation(ActiviteContext.getCurrent());
         break;
      default:
         return false;
      }

      return true;
   }
}

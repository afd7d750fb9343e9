/*
 * Static entry points for mobile network state and connection info, delegating to MobileNetwork.
 * Each call opens a context with ContextHelper.enterFunction(name, false) and closes it in
 * finally; none catches exceptions. The overload taking an EmptyMarker first writes the marker's
 * text as the new state and then reads the state back, so its result is what MobileNetwork reports
 * after the change.
 */
package fr.pcsoft.wdjava.api.WDCOM;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.network.MobileNetwork;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.EmptyMarker;
import fr.pcsoft.wdjava.framework.utils.ContextHelper;

public class WDAPIReseau {

  /**
   * Index 1 names both reseauMobileEtat overloads, index 0 names reseauMobileInfoConnexion.
   */
  static private final String[] STRINGS = { 
      decode(prepareChars("")),
      decode(prepareChars("")) };

  static public final WDEntier reseauMobileEtat() {
    WDContexte wdcontexte = ContextHelper.enterFunction(STRINGS[1], false);
    try {
      return new WDEntier(MobileNetwork.getState());
    } finally {
      wdcontexte.finExecFoncWL();
    }
  }

  static public final WDEntier reseauMobileEtat(EmptyMarker _marqueurVide) {
    WDContexte wdcontexte = ContextHelper.enterFunction(STRINGS[1], false);
    try {
      // The marker is passed as its toString text, and the following getState reads back the value
      // after this write.
      MobileNetwork.setState(_marqueurVide.toString());
      return new WDEntier(MobileNetwork.getState());
    } finally {
      wdcontexte.finExecFoncWL();
    }
  }

  static public final WDChaine reseauMobileInfoConnexion(int _iTypeInfo) {
    WDContexte wdcontexte = ContextHelper.enterFunction(STRINGS[0], false);
    try {
      // The info type is forwarded unchecked; any range check is left to MobileNetwork.
      return new WDChaine(MobileNetwork.getConnectionInfo(_iTypeInfo));
    } finally {
      wdcontexte.finExecFoncWL();
    }
  }

  private static char[] prepareChars(String s) {
    char ac[] = s.toCharArray();
    // Mask 5 matches the mask decode uses when j % 5 is 4.
    if (ac.length < 2)
      ac[0] = (char) (ac[0] ^ 5);
    return ac;
  }

  // Undoes the rotating XOR mask applied to the stored strings.
  private static String decode(char ac[]) {
    int i = ac.length;
    for (int j = 0; i > j; j++) {
      char c = ac[j];
      // Masks cycle 0x43, 0x33, 0x3d, 0x75, 5 by index; index 3 gets 0x75 and index 8 gets it
      // again.
      switch (j % 5) {
      case 0:
        ac[j] = (char) (c ^ 0x43);
        break;
      case 1:
        ac[j] = (char) (c ^ 0x33);
        break;

      case 2:
        ac[j] = (char) (c ^ 0x3d);
        break;

      case 3:
        ac[j] = (char) (c ^ 0x75);
        break;

      default:
        ac[j] = (char) (c ^ 5);
        break;
      }
    }

    // Interning makes equal names the same pooled String.
    return new String(ac).intern();
  }

}

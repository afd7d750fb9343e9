/*
 * Static entry points for the HTTP functions, each forwarding to static methods of HttpManager.
 * Every public method either fills in default arguments and delegates to a fuller overload, or
 * opens a WDContexte through ContextHelper.enterFunction with a name taken from STRINGS and closes
 * it with finExecFoncWL in a finally block. HTTPRequete sends the request. HTTPDonneResultat reads
 * header or body through argument-less HttpManager getters, so it sees whatever HttpManager kept
 * from earlier calls. The proxy, destination, gauge and timeout methods only hand their values to
 * HttpManager setters.
 */
package fr.pcsoft.wdjava.api.WDCOM;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDBuffer;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.network.HttpManager;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.HttpRequestException;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.framework.utils.ContextHelper;

public class WDAPIHttp {

  /**
   * Names built once at class initialisation. Index 0 is shared by HTTPRequete and
   * HTTPDestination, 1 is a message key for WDMSG, 2 is HTTPDonneResultat, 3 is both HTTPTimeout
   * overloads, 4 is proxy and 5 is HTTPJauge.
   */
  static private final String[] STRINGS = {decode(prepareChars("")),
      decode(prepareChars("")), decode(prepareChars("")),
      decode(prepareChars("")), decode(prepareChars("")),
      decode(prepareChars(""))};

  static public WDBooleen HTTPRequete(String _sUrl, String _sVerbe,
      WDObjet _wdBuffer, WDObjet _wdBuffer2, String _sUtilisateur,
      String _sMotDePasse, String _sProxy) {
    // The context is opened before the try, so the finally only ever closes a context that was
    // actually entered.
    WDContexte wdcontexte = ContextHelper.enterFunction(STRINGS[0]);
    try {
      return new WDBooleen(
          HttpManager.request(_sUrl, _sVerbe, _wdBuffer, _wdBuffer2,
              _sUtilisateur, _sMotDePasse, _sProxy));
    } catch (HttpRequestException e) {
      // An HttpRequestException is reported with its message and detail and turned into a false
      // result instead of propagating; any other exception still escapes after the finally runs.
      WDErreurManager.handleException(wdcontexte, e.getMessage(),
          e.getDetail());
      return new WDBooleen(false);
    } finally {
      wdcontexte.finExecFoncWL();
    }
  }

  static public WDBooleen HTTPRequete(String _sUrl, String _sVerbe,
      WDObjet _wdBuffer, WDObjet _wdBuffer2, String _sUtilisateur,
      String _sMotDepasse) {
    // Each shorter overload passes "" for a missing user, password or proxy and null for a missing
    // buffer, ending in the seven-argument form.
    return HTTPRequete(_sUrl, _sVerbe, _wdBuffer, _wdBuffer2, _sUtilisateur,
        _sMotDepasse, "");
  }

  static public WDBooleen HTTPRequete(String _sUrl, String _sVerbe,
      WDObjet _wdBuffer, WDObjet _wdBuffer2, String _sUtilisateur) {
    return HTTPRequete(_sUrl, _sVerbe, _wdBuffer, _wdBuffer2, _sUtilisateur,
        "", "");
  }

  static public WDBooleen HTTPRequete(String _sUrl, String _sVerbe,
      WDObjet _wdBuffer, WDObjet _wdBuffer2) {
    return HTTPRequete(_sUrl, _sVerbe, _wdBuffer, _wdBuffer2, "", "", "");
  }

  static public WDBooleen HTTPRequete(String _sUrl, String _sVerbe,
      WDObjet _wdBuffer) {
    return HTTPRequete(_sUrl, _sVerbe, _wdBuffer, null, "", "", "");
  }

  static public WDBooleen HTTPRequete(String _sUrl, String _sVerbe) {
    return HTTPRequete(_sUrl, _sVerbe, null, null, "", "", "");
  }

  static public WDBooleen HTTPRequete(String _sUrl) {
    // With only a URL, an empty verb is forwarded as is.
    return HTTPRequete(_sUrl, "", null, null, "", "", "");
  }

  static public WDChaine HTTPDonneResultat(int _iTypeInfo) {
    WDContexte wdcontexte = ContextHelper.enterFunction(STRINGS[2]);
    try {
      WDBuffer wdbuffer = new WDBuffer();
      // 1 selects the header, 2 the body; any other value such as 0 or 3 raises an error, and if
      // raiseError returns, the still empty buffer is returned.
      if (_iTypeInfo == 1)
        wdbuffer.setValeur(HttpManager.getResultHeader());
      else if (_iTypeInfo == 2)
        wdbuffer.setValeur(HttpManager.getResultBody());
      else
        WDErreurManager.raiseError(WDMSG.getMessage(STRINGS[1]));
      // A WDBuffer goes back through the WDChaine return type.
      return wdbuffer;
    } finally {
      wdcontexte.finExecFoncWL();
    }
  }

  static public WDChaine HTTPDonneResultat() {
    // Without an argument the body (type 2) is returned.
    return HTTPDonneResultat(2);
  }

  static public void proxy(String _sNomServeur, int _iPort,
      String _sUtilisateur, String _sMotDePAsse) {
    // There is no catch here, so a failure in setProxy propagates once the context is closed.
    WDContexte wdcontexte = ContextHelper.enterFunction(STRINGS[4]);
    try {
      HttpManager.setProxy(_sNomServeur, _iPort, _sUtilisateur, _sMotDePAsse);
      return;
    } finally {
      wdcontexte.finExecFoncWL();
    }
  }

  static public void proxy(String _sNomServeur, int _iPort,
      String _sUtilisateur) {
    proxy(_sNomServeur, _iPort, _sUtilisateur, "");
  }

  static public void proxy(String _sNomServeur, int _iPort) {
    proxy(_sNomServeur, _iPort, "", "");
  }

  static public void proxy(String _sNomServeur) {
    // Port 80 is used when only a server name is given.
    proxy(_sNomServeur, 80, "", "");
  }

  static public WDBooleen HTTPDestination(String _sCheminFichier) {
    WDContexte wdcontexte = ContextHelper.enterFunction(STRINGS[0]);
    try {
      // The result is true whenever setDestination returns normally; an exception propagates
      // instead of yielding false.
      HttpManager.setDestination(_sCheminFichier);
      return new WDBooleen(true);
    } finally {
      wdcontexte.finExecFoncWL();
    }
  }

  static public void HTTPJauge(WDObjet _wdJauge, int _iTaille) {
    WDContexte wdcontexte = ContextHelper.enterFunction(STRINGS[5]);
    try {
      HttpManager.setGauge(_wdJauge, _iTaille);
      return;
    } finally {
      wdcontexte.finExecFoncWL();
    }
  }

  static public void HTTPJauge(WDObjet _wdJauge) {
    // A size of 10000 is passed when none is given.
    HTTPJauge(_wdJauge, 10000);
  }

  static public void HTTPTimeout(int _iSecondes) {
    WDContexte wdcontexte = ContextHelper.enterFunction(STRINGS[3]);
    try {
      HttpManager.setTimeout(_iSecondes);
      return;
    } finally {
      wdcontexte.finExecFoncWL();
    }
  }

  /**
   * The getter shares the function name of the setter and wraps HttpManager's int in a WDEntier.
   */
  static public WDEntier HTTPTimeout() {
    WDContexte contexte = ContextHelper.enterFunction(STRINGS[3]);

    try {
      int val = HttpManager.getTimeout();
      return new WDEntier(val);
    } finally {
      contexte.finExecFoncWL();
    }

  }

  /**
   * For an array shorter than two chars the first char is XORed with 0x6b, the same mask decode
   * applies at positions where j % 5 is 4. A one-char input therefore gets 0x6b here and then 0x19
   * in decode.
   */
  private static char[] prepareChars(String s) {
    char ac[] = s.toCharArray();
    if (ac.length < 2)
      ac[0] = (char) (ac[0] ^ 0x6b);
    return ac;
  }

  // Undoes the rotating XOR mask applied to the stored strings.
  private static String decode(char ac[]) {
    int i = ac.length;
    for (int j = 0; i > j; j++) {
      char c = ac[j];
      // The mask cycles 0x19, 0x40, 0x29, 0x1d, 0x6b by index, e.g. index 7 gives 7 % 5 = 2 and
      // mask 0x29; XOR with the same mask twice restores a char, and the array is changed in
      // place.
      switch (j % 5) {
      case 0:
        ac[j] = (char) (c ^ 0x19);
        break;
      case 1:
        ac[j] = (char) (c ^ 0x40);
        break;

      case 2:
        ac[j] = (char) (c ^ 0x29);
        break;

      case 3:
        ac[j] = (char) (c ^ 0x1d);
        break;

      default:
        ac[j] = (char) (c ^ 0x6b);
        break;
      }
    }

    // Interning hands back the pooled instance, so equal names share one String object.
    return new String(ac).intern();
  }

}

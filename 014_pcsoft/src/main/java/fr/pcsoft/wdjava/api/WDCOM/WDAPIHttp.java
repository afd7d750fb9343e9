/*
 * Wraps HttpRequest calls as script-facing functions that return framework values. Each of
 * HTTPRequete, HTTPDonneResultat, proxy and HTTPDestination gets a WDContexte from ContextRegistry
 * using an entry of tableauDeMots. It then closes that context with finExecFoncWL in a finally
 * block, so the context is ended on normal return and on exception alike. Shorter overloads only
 * fill in missing arguments and delegate to the fullest form. Apart from tableauDeMots the class
 * holds no state of its own: the request, result, proxy and output-file settings all live behind
 * static HttpRequest methods.
 */
package fr.pcsoft.wdjava.api.WDCOM;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.contexte.ContextRegistry;
import fr.pcsoft.wdjava.framework.exception.WDExceptionSix;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.wifi.HttpRequest;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class WDAPIHttp {
   /**
    * Built once at class load by passing each literal through convertToChars and then
    * convertToString; the functions below look up indices 0 to 3.
    */
   static private String[] tableauDeMots = {
     WDAPIHttp.convertToString(convertToChars("")),
     WDAPIHttp.convertToString(convertToChars("")),
     WDAPIHttp.convertToString(convertToChars("")),
     WDAPIHttp.convertToString(convertToChars("")),
   };
   
	/**
	 * The sendRequest result is wrapped as a WDBooleen. A WDExceptionSix is reported through
	 * ErrorHandler.notifyNonFatal with its message and detail and becomes false. Any other
	 * exception propagates after the finally block has run.
	 */
	public static WDBooleen HTTPRequete(String adresseDuServeur, String urlRequete,
			WDObjet parametres, WDObjet valeurEntetes, String login, String motDePasse,
			String logicielAgent) {
		// This is fetched before the try, so if the call throws, finExecFoncWL is not reached.
		WDContexte contexte =ContextRegistry.callFunction(tableauDeMots[0]);
		try {
			return new WDBooleen(HttpRequest.sendRequest(adresseDuServeur, urlRequete,
					parametres, valeurEntetes, login, motDePasse, logicielAgent));
		} catch (WDExceptionSix e) {
			ErrorHandler.notifyNonFatal(contexte, e.getMessage(), e.getDetail());
			return new WDBooleen(false);
		} finally {
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Each shorter overload passes "" for omitted string arguments and null for omitted WDObjet
	 * arguments.
	 */
	public static WDBooleen HTTPRequete(String adresseDuServeur, String urlRequete,
			WDObjet parametres, WDObjet valeurEntetes, String login, String motDePasse) {
		return HTTPRequete(adresseDuServeur, urlRequete, parametres, valeurEntetes, login,
				motDePasse, "");
	}

	public static WDBooleen HTTPRequete(String adresseDuServeur, String urlRequete,
			WDObjet parametres, WDObjet valeurEntetes, String login) {
		return HTTPRequete(adresseDuServeur, urlRequete, parametres, valeurEntetes, login,
				"", "");
	}

	public static WDBooleen HTTPRequete(String adresseDuServeur, String urlRequete,
			WDObjet parametres, WDObjet valeurEntetes) {
		return HTTPRequete(adresseDuServeur, urlRequete, parametres, valeurEntetes, "", "",
				"");
	}

	public static WDBooleen HTTPRequete(String adresseDuServeur, String urlRequete,
			WDObjet parametres) {
		return HTTPRequete(adresseDuServeur, urlRequete, parametres, null, "", "", "");
	}

	public static WDBooleen HTTPRequete(String adresseDuServeur, String urlRequete) {
		return HTTPRequete(adresseDuServeur, urlRequete, null, null, "", "", "");
	}

	/**
	 * The request URL defaults to "" as well.
	 */
	public static WDBooleen HTTPRequete(String adresseDuServeur) {
		return HTTPRequete(adresseDuServeur, "", null, null, "", "", "");
	}

	// 1 : type of the content, 2 : content of the page
	public static WDChaine HTTPDonneResultat(int typeRequete) {
		WDContexte contexte =ContextRegistry.callFunction(tableauDeMots[1]);
		try {
			// Type 1 returns the content type and type 2 the response bytes. Any other value, such
			// as 0, calls ErrorHandler.raise with the message formatted from tableauDeMots[2],
			// then yields an empty string if raise returns.
			if (typeRequete == 1) {
				return new WDChaine(HttpRequest.getContentType());
			}
			if (typeRequete == 2) {
				return new WDChaine(HttpRequest.getResponseBytes());
			}
			ErrorHandler.raise(WDMSG.getFormattedMessage(tableauDeMots[2]));
			return new WDChaine("");
		} finally {
			contexte.finExecFoncWL();
		}
	}

	/**
	 * Defaults to type 2, the page content.
	 */
	public static WDChaine HTTPDonneResultat() {
		return HTTPDonneResultat(2);
	}
	
	public static void proxy(String adresseDuProxy, int portProxy, String nomUtilisateur, String motDePasse) {
		WDContexte contexte =ContextRegistry.callFunction(tableauDeMots[3]);
		try {
			HttpRequest.setProxy(adresseDuProxy, portProxy, nomUtilisateur, motDePasse);
		} finally {
			contexte.finExecFoncWL();
		}
	}

	public static void proxy(String adresseDuProxy, int portProxy, String nomUtilisateur) {
		proxy(adresseDuProxy, portProxy, nomUtilisateur, "");
	}

	public static void proxy(String adresseDuProxy, int portProxy) {
		proxy(adresseDuProxy, portProxy, "", "");
	}

	public static void proxy(String adresseDuProxy) {
		// The port defaults to 80 when only the address is given.
		proxy(adresseDuProxy, 80, "", "");
	}

	/**
	 * Returns true whenever setOutputFile returns normally; an exception from it propagates after
	 * finExecFoncWL.
	 */
	public static WDBooleen HTTPDestination(String nomFichier) {
		WDContexte contexte =ContextRegistry.callFunction(tableauDeMots[0]);
		try {
			HttpRequest.setOutputFile(nomFichier);
			return new WDBooleen(true);
		} finally {
			contexte.finExecFoncWL();
		}
	}

   /**
    * Only an input of exactly one character is altered here, its character XORed with 0x73; empty
    * and longer inputs come back as a plain char array.
    */
   private static char[] convertToChars(String texte) {
       char[] byteTab = texte.toCharArray();
       if (byteTab.length<2 && byteTab.length>0) {
           byteTab[0]^=0x73;
       }
       return byteTab;
   }

   // Decodes an XOR-encoded string with a rotating 5-character key
   private static String convertToString(char[] chars) {
       char     cle;
       // The array is modified in place, then copied into a String that is interned.
       for (int i=0,n=chars.length; i<n; i++) {
           switch (i%5) {
           case 0:
               cle=(char)0x36;
               break;
           case 1:
               cle=(char)0x35;
               break;
           case 2:
               cle=(char)0x45;
               break;
           case 3:
               cle=(char)0x7f;
               break;
           default:
               cle=(char)0x73;
               break;
           }
           chars[i]^=cle;
       }
       return new String(chars).intern();
   }
}

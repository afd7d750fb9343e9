/*
 * Exposes the SMS functions as static methods over SmsHelper. Each opens a call context under its
 * function name through ContextRegistry.callFunction and closes it in finally with finExecFoncWL,
 * so the context ends whether the helper returns or throws. SMSSuivant, SMSSupprime and SMSEnvoie
 * turn a WDExceptionNine into a non-fatal notification and a false result; SMSNbMessage and
 * SMSPremier catch nothing.
 */
package fr.pcsoft.wdjava.api.WDCOM;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.contexte.ContextRegistry;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.exception.WDExceptionNine;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.sms.SmsHelper;

/**
 * Les fonctions SMS et la structure SMS qu'elles lisent et remplissent (numéro, message, type du numéro,
 * préfixe national, date de réception, indice du message lu), sur SmsHelper.
 */
public class WDAPISMS {
   /**
    * Static, so one structure is shared by every caller in the process.
    */
   public static WDChaine Numero = new WDChaine();
   public static WDChaine Message = new WDChaine();
   public static WDEntier TypeNumero = new WDEntier(2);
   public static WDChaine PrefixeNational = new WDChaine();
   public static WDChaine DateReception = new WDChaine();
   public static WDEntier Indice = new WDEntier();

   public static WDEntier smsNbMessage() {
      WDContexte contexte = ContextRegistry.callFunction("SMSNbMessage");
      try {
         // Nothing is caught here; anything thrown reaches the caller after the context is closed.
         return new WDEntier(SmsHelper.getMessageCount());
      } finally {
         contexte.finExecFoncWL();
      }
   }

   public static WDBooleen smsPremier() {
      WDContexte contexte = ContextRegistry.callFunction("SMSPremier");
      try {
         return new WDBooleen(SmsHelper.moveToFirstMessage());
      } finally {
         contexte.finExecFoncWL();
      }
   }

   public static WDBooleen smsSuivant() {
      WDContexte contexte = ContextRegistry.callFunction("SMSSuivant");
      try {
         return new WDBooleen(SmsHelper.moveToNextMessage());
      } catch (WDExceptionNine e) {
         ErrorHandler.notifyNonFatal(contexte, e.getMessage(), e.getDetail());
         return new WDBooleen(false);
      } finally {
         contexte.finExecFoncWL();
      }
   }

   public static WDBooleen smsSupprime(int nIndice) {
      WDContexte contexte = ContextRegistry.callFunction("SMSSupprime");
      try {
         // nIndice is passed through as given; the helper's own result is returned, or false when
         // it throws WDExceptionNine.
         return new WDBooleen(SmsHelper.deleteMessage(nIndice));
      } catch (WDExceptionNine e) {
         ErrorHandler.notifyNonFatal(contexte, e.getMessage(), e.getDetail());
         return new WDBooleen(false);
      } finally {
         contexte.finExecFoncWL();
      }
   }

   public static WDBooleen smsEnvoie() {
      WDContexte contexte = ContextRegistry.callFunction("SMSEnvoie");
      try {
         // sendSms returns nothing, so success is reported as true whenever it completes without
         // throwing.
         SmsHelper.sendSms();
         return new WDBooleen(true);
      } catch (WDExceptionNine e) {
         ErrorHandler.notifyNonFatal(contexte, e.getMessage(), e.getDetail());
         return new WDBooleen(false);
      } finally {
         contexte.finExecFoncWL();
      }
   }
}

/*
 * Wraps an exception in an instance object. Any property read or write, method call, indexed or
 * keyed access, or member lookup raises an error carrying that exception's message. Each getter
 * then returns null and each setter changes nothing. The failure is therefore reported at the
 * point where the object is used, not where it was built.
 */
package fr.pcsoft.wdjava.core.oop;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;

public class ErrorInstance
   extends WDInstance
{
   /**
    * The failure reported by every accessor below; it is set once, in the constructor.
    */
   private Exception exception;
   
   public ErrorInstance(IWDInstanceHost hote, Exception e)
   {
      super(hote);
      exception = e;
   }

   /**
    * The single path all overrides take: it passes the stored exception's message to the error
    * manager.
    */
   private void reportError()
   {
      WDErreurManager.declencherErreur(exception.getMessage());
   }

   /**
    * Every override from here on follows the same pattern: report the stored error, then return
    * null or do nothing.
    */
   public WDObjet getProp(EWDPropriete prop)
   {
      reportError();
      return null;
   }

   public void setProp(EWDPropriete prop, WDObjet objet)
   {
      reportError();
   }

   public void setProp(EWDPropriete prop, boolean bValeur)
   {
      reportError();
   }

   public void setProp(EWDPropriete prop, int nValeur)
   {
      reportError();
   }

   public void setProp(EWDPropriete prop, double dValeur)
   {
      reportError();
   }

   public void setProp(EWDPropriete prop, long lValeur)
   {
      reportError();
   }

   public void setProp(EWDPropriete prop, String sValeur)
   {
      reportError();
   }

   /**
    * Both invocation forms fail the same way whatever the method name or arguments; no call
    * reaches the host.
    */
   public WDObjet invoquerMethode(String methodName, String[] paramNames, WDObjet... parametres)
   {
      reportError();
      return null;
   }

   public WDObjet invoquerMethode(String methodName, WDObjet... parametres)
   {
      reportError();
      return null;
   }

   /**
    * The index and key arguments are ignored; each get and getElement variant reports the error.
    */
   public WDObjet get(WDObjet index)
   {
      reportError();
      return null;
   }

   public WDObjet get(WDObjet index, int nAllocIfNull)
   {
      reportError();
      return null;
   }

   public WDObjet get(int index)
   {
      reportError();
      return null;
   }

   public WDObjet get(int index, int nSousIndex)
   {
      reportError();
      return null;
   }

   public WDObjet getElement(String sCle)
   {
      reportError();
      return null;
   }

   public WDObjet getElement(String sCle, boolean bEnLecture)
   {
      reportError();
      return null;
   }

   public WDObjet getMembre(String sNomMembre)
   {
      reportError();
      return null;
   }
}

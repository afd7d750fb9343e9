/*
 * Stands for one numbered variable kept by the server that WDHF_Contexte reaches through RMI.
 * Nothing is kept locally: each read calls getVariableHF, and each write calls setVariableHF.
 * Every typed setter wraps its argument in the matching WD type and goes through the WDObjet
 * setter. Database errors are reported to WDErreurManager and JNI errors to GestionErreurJNI.
 * After either error a read returns null.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDObjetProxy;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.database.sqlformat.GestionErreurJNI;
import fr.pcsoft.wdjava.database.sqlformat.WDHF_Contexte;
import fr.pcsoft.wdjava.database.hf.jni.WDExceptionJNI;
import fr.pcsoft.wdjava.database.hf.rmi.ExceptionBaseDonnees;
import fr.pcsoft.wdjava.database.hf.rmi.IWDHF_RMI;

final class HFVariable extends WDObjetProxy {
   /**
    * Index that identifies this variable on the server.
    */
   final int nVariable;
   HFVariable(int n) {
      super();
      nVariable = n;
   }

   @Override
   public void release() {
      
   }
   @Override
   public WDObjet getValeur() {
      // Declared before the try so the JNI handler receives it. It is still null if getServeurRMI
      // itself fails.
      IWDHF_RMI rmi = null;
      try {
         rmi = WDHF_Contexte.getInstance().getServeurRMI();
         return rmi.getVariableHF(nVariable);
      } catch (ExceptionBaseDonnees e) {
         WDErreurManager.signalerException(e);
      } catch (WDExceptionJNI e) {
         GestionErreurJNI.traiter(e, rmi);
      }
      // Reached only after an exception was caught and reported.
      return null;
   }

   @Override
   public void setValeur(boolean prmb) {
      setValeur(new WDBooleen(prmb));
   }

   @Override
   public void setValeur(double prmd) {
      setValeur(new WDReel(prmd));
   }

   @Override
   public void setValeur(int prmi) {
      setValeur(new WDEntier(prmi));
   }

   @Override
   public void setValeur(long prml) {
      setValeur(new WDEntier8(prml));
   }

   @Override
   public void setValeur(String prms) {
      setValeur(new WDChaine(prms));
   }

   @Override
   public void setValeur(WDObjet prmObj) {
      IWDHF_RMI rmi = null;
      try {
         rmi = WDHF_Contexte.getInstance().getServeurRMI();
         rmi.setVariableHF(nVariable,prmObj);
      } catch (ExceptionBaseDonnees e) {
         WDErreurManager.signalerException(e);
      } catch (WDExceptionJNI e) {
         GestionErreurJNI.traiter(e, rmi);
      }
   }

   @Override
   public WDObjet getValeurReelle() {
      // The real value is the same server read, so the proxy adds no layer of its own.
      return getValeur();
   }

}

package fr.pcsoft.wdjava.ftp;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.jni.JniObject;
import fr.pcsoft.wdjava.net.http.HttpPlatform;

public class WDVariableFTP
{
   private static WDObjet ignoreErreur=null;

   /**
    * Retourne la variable IgnoreErreur, créée au premier appel.
    *
    * @return La variable IgnoreErreur.
    */
   public static final WDObjet getIgnoreErreur()
   {
      if (ignoreErreur==null)
         ignoreErreur=HttpPlatform.isNativeAvailable()? new JniObject(10,177,8) : new WDEntier4();
      return ignoreErreur;
   }

}

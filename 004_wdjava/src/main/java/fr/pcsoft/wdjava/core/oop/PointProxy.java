/*
 * Makes a WDPoint write back to a native property. After a supported integer property changes
 * through setProp, the whole point is sent to the JNI property that the owning JNIPropertyProxy
 * represents, using that owner's context and index.
 */
package fr.pcsoft.wdjava.core.oop;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.support.ArrayUtils;
import fr.pcsoft.wdjava.core.types.WDPoint;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.jni.WDJNIHelper;

/**
 * Proxy pour gérer en temps réel les propriétés de type Point.
 */
class PointProxy
   extends WDPoint
{
   /**
    * Back-link giving the JNI class, the object and member handles, and the property index.
    */
   final JNIPropertyProxy owner;
   
   PointProxy(final JNIPropertyProxy proxy)
   {
      super();
      owner = proxy;
   }

   @Override
   public void setProp(EWDPropriete prop, int valeur)
   {
      // Updates the local point first, so the object passed to setPointProperty already holds the
      // new value.
      super.setProp(prop, valeur);
      // Only properties listed by getSupportedProperties trigger the native write.
      if (ArrayUtils.indexOf(getSupportedProperties(), prop)>=0)
      {
         try
         {
            WDJNIHelper.setPointProperty(owner.context.jniType.jniClass,
                                         owner.context.getObjectHandle(),
                                         owner.context.getMemberHandle(),owner.nIndex,
                                         this);
         }
         catch(WDJNIException e)
         {
            WDErreurManager.traiterException(e);
         }
      }
   }
}

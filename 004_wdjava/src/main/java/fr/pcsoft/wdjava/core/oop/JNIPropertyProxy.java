/*
 * Exposes one property of an object reached through JNI as a WD variable. Each write goes straight
 * to WDJNIHelper with the class, object handle and member handle taken from the shared
 * JniClassContext, plus this proxy's property index. setValeur(WDObjet) picks the typed setter
 * from the context's JNI type code. getRefProxy fetches the native value on every read and stores
 * it in one cached wrapper that later reads reuse, so an earlier result can change under its
 * holder. JNI failures are caught and handed to the error manager.
 */
package fr.pcsoft.wdjava.core.oop;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVariable;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDPoint;
import fr.pcsoft.wdjava.core.types.WDReel;
import fr.pcsoft.wdjava.jni.WDJNIException;
import fr.pcsoft.wdjava.jni.WDJNIHelper;

/**
 * Package-private; one proxy stands for one property index of one context, and its only state of
 * its own is the read cache.
 */
class JNIPropertyProxy
   extends WDVariable
{
   // L'index de la propriété
   final int nIndex;
   
   // La classe cible JNI cible
   final JniClassContext context;
   
   // Valeur en cache
   private WDObjet cachedValue;
   
   /**
    * Stores the context and index only; no JNI call is made until a value is read or written.
    */
   JNIPropertyProxy(JniClassContext pContext,int nPropertyIndex)
   {
      super();
      context = pContext;
      nIndex = nPropertyIndex;
   }
   
   /**
    * Releases the cached wrapper and clears it, so the next getRefProxy allocates a fresh one; the
    * native property is not touched.
    */
   @Override
   public void release()
   {
      if (cachedValue!=null)
      {
         cachedValue.release();
         cachedValue = null;
      }
   }
   
   /**
    * Each typed setter sends its value to the matching WDJNIHelper setter and does not touch
    * cachedValue; the next getRefProxy refetches the value instead.
    */
   @Override
   public void setValeur(boolean bValeur)
   {
      try
      {
         WDJNIHelper.setBooleanProperty(context.jniType.jniClass,
                                        context.getObjectHandle(),
                                        context.getMemberHandle(),
                                        nIndex,
                                        bValeur);
      }
      catch(WDJNIException e)
      {
         // The JNIException is caught here and routed to traiterException, as in every setter
         // below.
         WDErreurManager.traiterException(e);
      }
   }

   /**
    * Binary data goes through setBinaryProperty; the other typed setters differ only in the helper
    * they call.
    */
   @Override
   public void setValeur(byte[] pValeur)
   {
      try
      {
         WDJNIHelper.setBinaryProperty(context.jniType.jniClass,
                                       context.getObjectHandle(),
                                       context.getMemberHandle(),
                                       nIndex,
                                       pValeur);
      }
      catch(WDJNIException e)
      {
         WDErreurManager.traiterException(e);
      }
   }

   @Override
   public void setValeur(double dValeur)
   {
      try
      {
         WDJNIHelper.setDoubleProperty(context.jniType.jniClass,
                                       context.getObjectHandle(),
                                       context.getMemberHandle(),
                                       nIndex,
                                       dValeur);
      }
      catch(WDJNIException e)
      {
         WDErreurManager.traiterException(e);
      }
   }

   @Override
   public void setValeur(long lValeur)
   {
      try
      {
         WDJNIHelper.setLongProperty(context.jniType.jniClass,
                                     context.getObjectHandle(),
                                     context.getMemberHandle(),
                                     nIndex,
                                     lValeur);
      }
      catch(WDJNIException e)
      {
         WDErreurManager.traiterException(e);
      }
   }

   @Override
   public void setValeur(int nValeur)
   {
      try
      {
         WDJNIHelper.setIntProperty(context.jniType.jniClass,
                                    context.getObjectHandle(),
                                    context.getMemberHandle(),
                                    nIndex,
                                    nValeur);
      }
      catch(WDJNIException e)
      {
         WDErreurManager.traiterException(e);
      }
   }

   @Override
   public void setValeur(String pValeur)
   {
      try
      {
         WDJNIHelper.setStringProperty(context.jniType.jniClass,
                                       context.getObjectHandle(),
                                       context.getMemberHandle(),
                                       nIndex,
                                       pValeur);
      }
      catch(WDJNIException e)
      {
         WDErreurManager.traiterException(e);
      }
   }

   @Override
   public void setValeur(WDObjet v)
   {
      // Dispatches on the property's JNI type code, converting v with the matching getter; for
      // example, code 3 sends v.getLong() to setLongProperty.
      switch(JniClassContext.getTypeJNI(context))
      {
         // Codes 2 to 6 reuse the typed setters above, so they share those setters' error
         // handling.
         case 2:
         {
            setValeur(v.getInt());
         }
         break;
         case 3:
         {
            setValeur(v.getLong());
         }
         break;
         case 4:
         {
            setValeur(v.getBoolean());
         }
         break;
         case 5:
         {
            setValeur(v.getDouble());
         }
         break;
         case 6:
         {
            setValeur(v.getDonneeBinaire());
         }
         break;
         // Point properties: a WDPoint is sent as is, and any other value is first loaded into a
         // temporary WDPoint through its setValeur.
         case 8:
         {
            try
            {
               WDPoint position = v.checkType(WDPoint.class);
               if (position==null)
               {
                  // Si la valeur n'est pas un point, alors on essaye de la convertir
                  position = new WDPoint();
                  position.setValeur(v);
               }
               // The point is passed whole to setPointProperty.
               WDJNIHelper.setPointProperty(context.jniType.jniClass,
                                            context.getObjectHandle(),
                                            context.getMemberHandle(),
                                            nIndex,
                                            position);
            }
            catch(WDJNIException e)
            {
               WDErreurManager.traiterException(e);
            }
         }
         break;
         // Reference properties: a value that is a JNI object is written by its identifier alone.
         // Any other value is handed to setValeur of the object the property currently references,
         // as read through getRefProxy.
         case 7:
         {
            WDJniType objetJNI = v.checkType(WDJniType.class);
            if (objetJNI!=null)
            {
               try
               {
                  // On ne transmet que l'identifiant JNI de l'objet
                  WDJNIHelper.setReferenceProperty(context.jniType.jniClass,
                                                   context.getObjectHandle(),
                                                   context.getMemberHandle(),
                                                   nIndex,
                                                   objetJNI.getIdentifiantJNI());
               }
               catch(WDJNIException e)
               {
                  WDErreurManager.traiterException(e);
               }
            }
            else
            {
               // Sinon on affecte la valeur via le proxy
               getRefProxy().setValeur(v);
            }
         }
         break;
         // default <=> le reste des types est géré en tant que string
         default:
         {
            setValeur(v.getString());
         }
      }
   }

   /**
    * Reads the property from native code on every call. The first successful read allocates a
    * wrapper suited to the type code; later reads write the fresh value into that same wrapper.
    * Returns null when the JNI read fails.
    */
   @Override
   public WDObjet getRefProxy()
   {
      WDObjet value = null;
      
      try
      {
         // The type code here selects both the helper getter and the wrapper class held in
         // cachedValue.
         switch(JniClassContext.getTypeJNI(context))
         {
            case 2:
            {
               int nValeur = WDJNIHelper.getIntProperty(context.jniType.jniClass,
                                                        context.getObjectHandle(),
                                                        context.getMemberHandle(),
                                                        nIndex);
               // Created lazily once; later reads reuse this WDEntier4, so a caller holding an
               // earlier result sees it change. The other scalar, binary and string branches use
               // the same pattern.
               if (cachedValue == null)
               {
                  cachedValue = new WDEntier4();
               }
               // Overwrites the cached wrapper with the value just fetched, so the returned object
               // matches the native side at this moment.
               cachedValue.setValeur(nValeur);
               value = cachedValue;
            }
            break;
            case 3:
            {
               long lValeur = WDJNIHelper.getLongProperty(context.jniType.jniClass,
                                                          context.getObjectHandle(),
                                                          context.getMemberHandle(),
                                                          nIndex);
               if (cachedValue == null)
               {
                  cachedValue = new WDEntier8();
               }
               cachedValue.setValeur(lValeur);
               value = cachedValue;
            }
            break;
            case 4:
            {
               boolean bValeur = WDJNIHelper.getBooleanProperty(context.jniType.jniClass,
                                                                context.getObjectHandle(),
                                                                context.getMemberHandle(),
                                                                nIndex);
               if (cachedValue == null)
               {
                  cachedValue = new WDBooleen();
               }
               cachedValue.setValeur(bValeur);
               value = cachedValue;
            }
            break;
            case 5:
            {
               double dValeur = WDJNIHelper.getDoubleProperty(context.jniType.jniClass,
                                                              context.getObjectHandle(),
                                                              context.getMemberHandle(),
                                                              nIndex);
               if (cachedValue == null)
               {
                  cachedValue = new WDReel();
               }
               cachedValue.setValeur(dValeur);
               value = cachedValue;
            }
            break;
            case 6:
            {
               byte[] donnee = WDJNIHelper.getBinaryProperty(context.jniType.jniClass,
                                                             context.getObjectHandle(),
                                                             context.getMemberHandle(),
                                                             nIndex);
               if (cachedValue == null)
               {
                  cachedValue = new WDBuffer();
               }
               cachedValue.setValeur(donnee);
               value = cachedValue;
            }
            break;
            case 7:
            {
               // Fetches only the native identifier of the referenced object.
               long jniIdentifier = WDJNIHelper.getReferenceProperty(context.jniType.jniClass,
                                                                     context.getObjectHandle(),
                                                                     context.getMemberHandle(),
                                                                     nIndex);
               // A new wrapper is built only when none is cached or the identifier differs. For
               // example, reading id 42 twice returns the same wrapper, and a later read of id 43
               // replaces it.
               if (cachedValue == null || 
                   ((WDJniType)cachedValue).getIdentifiantJNI()!=jniIdentifier)
               {
                  // creerObjetJNI turns the identifier into a WD object in this context's setting.
                  cachedValue = JniClassContext.creerObjetJNI(context,jniIdentifier);
               }
               value = cachedValue;
            }
            break;
            case 8:
            {
               WDObjet pointData = WDJNIHelper.getPointProperty(context.jniType.jniClass,
                                                                context.getObjectHandle(),
                                                                context.getMemberHandle(),
                                                                nIndex);
               if (cachedValue==null)
               {
                  // A PointProxy rather than a plain WDPoint, tied back to this proxy so that
                  // coordinate changes made through it are written to the native property.
                  cachedValue = new PointProxy(this);
               }
               // Loads the fetched point data into the cached proxy.
               cachedValue.setValeur(pointData);
               value = cachedValue;
            }
            break;
            // default <=> le reste des types est géré en tant que string
            default:
            {
               // Any code not handled above is read as a string, matching the default branch of
               // setValeur.
               String sValeur = WDJNIHelper.getStringProperty(context.jniType.jniClass,
                                                              context.getObjectHandle(),
                                                              context.getMemberHandle(),
                                                              nIndex);
               if (cachedValue == null)
               {
                  cachedValue = new WDChaine();
               }
               cachedValue.setValeur(sValeur);
               value = cachedValue;
            }
         }
      }
      catch(WDJNIException e)
      {
         // On failure value stays null and cachedValue keeps whatever it held before.
         WDErreurManager.traiterException(e);
      }
      return value;
   }
   
}

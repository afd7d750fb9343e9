package fr.pcsoft.wdjava.framework.device;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;

/**
 * Listener interne pour le capteur de détection des secousses.
 */
final class MotionSensorListener implements SensorEventListener
{
   /**
    * Etat d'enregistrement du listener de capture.
    */
   private boolean registered = false;
   /**
    * Procédure callback qui sera sollicitée lorsqu'une secousse est détectée.
    */
   private WDCallback shakeCallback = null;
   /**
    * Procédure callback qui sera sollicitée lorsque le téléphone cesse de bouger.
    */
   private WDCallback stillCallback = null;
   /**
    * Seuil de vitesse à atteindre pour considérer le téléphone en mouvement.
    */
   private int        threshold     = 500;
   /**
    * Les timestamps de début de secousse et de début d'immobilité.
    */
   private final long timestamps[]  = new long[]{0,0};
   /**
    * l'intervalle en ms pour autoriser à nouveau une détection de secousse.
    */
   private int shakeIntervalMs = 100;
   /**
    * L'intervalle en ms pour considérer que le téléphone est immobile.
    */
   private int stillIntervalMs = 100;
   /**
    * État pour savoir si on est dans une secousse.
    */
   private boolean shaking = false;
   /**
    * Les dernières valeurs enregistrées.
    */
   private float [] lastValues = new float []{-1,-1,-1};
   /**
    * Le dernier timestamp enregistré.
    */
   private long lastTimestamp = 0;

   /**
    * Gestion/activation du listener pour l'événement du capteur de détection des secousses.
    * @param _oSensorManager la référence vers le gestionnaire des capteurs.
    */
   public void updateRegistration(SensorManager _oSensorManager)
   {
      if(registered)
      {
         if(shakeCallback == null && stillCallback == null)
         {
            _oSensorManager.unregisterListener(this,_oSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER));
            registered = false;
         }
         else
         {
            resetState();
         }
      }
      else
      {
         if(shakeCallback != null || stillCallback != null)
         {
            _oSensorManager.registerListener(this,_oSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),SensorManager.SENSOR_DELAY_UI);
            registered = true;
         }
      }
   }

   /**
    * Désenregistrement du listener de détection des secousses et libération des callbacks.
    */
   public void release() throws DeviceException
   {
      SensorManager sm = SensorHelper.getShakeSensorManager();
      if(sm != null)
      {
         sm.unregisterListener(this,sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER));
         if(shakeCallback != null)
         {
            shakeCallback.release();
            shakeCallback = null;
         }
         if(stillCallback != null)
         {
            stillCallback.release();
            stillCallback = null;
         }
      }
   }
   /**
    * Réinitialise l'état du détecteur.
    */
   private void resetState()
   {
      shaking = false;
      lastTimestamp = 0;
      lastValues = new float[]{-1,-1,-1};
   }
   /**
    * Indicateur de l'état d'enregistrement des événements par le gestionnaire de capteurs.
    * @return <code>true</code> si l'écouteur est enregistré, <code>false</code> si ce n'est pas le cas.
    */
   public final boolean isRegistered()
   {
      return registered;
   }
   /**
    * Permet de fixer la sensibilité du capteur de détection des secousses.
    * @param _nSeuil le seuil de vitesse entre [0 et 2000] déclenchant une détection de secousse.
    */
   public void setThreshold(int _nSeuil)
   {
      threshold = Math.max(0,Math.min(2000,_nSeuil));
   }
   /**
    * Permet de définir la procédure callback qui sera appelée dès qu'une secousse aura été détectée.
    * @param _oCallBack la procédure callback.
    */
   public void setShakeCallback(WDCallback _oCallBack)
   {
      shakeCallback = _oCallBack;
   }
   /**
    * Permet de définir la procédure callback qui sera appelée dès que l'appareil sera immobile et après un déplacement préalable.
    * @param _oCallBack la procédure callback.
    */
   public void setStillCallback(WDCallback _oCallBack)
   {
      stillCallback = _oCallBack;
   }
   /**
    * Permet de fixer l'intervalle minimal devant exister entre deux secousses.
    * @param _nIntervalleMs l'intervalle minimal entre deux secousses en ms.
    */
   public void setShakeIntervalMs(int _nIntervalleMs)
   {
      this.shakeIntervalMs = _nIntervalleMs;
   }
   /**
    * Permet de paramétrer l'intervalle après lequel on pourra considérer que l'appareil est immobile.
    * @param _nIntervalleMs l'intervalle en ms.
    */
   public void setStillIntervalMs(int _nIntervalleMs)
   {
      this.stillIntervalMs = _nIntervalleMs;
   }
   /**
    * Evénement déclenché lorsque l'un des accéléromètre détecte un mouvement.<br>
    * @param event l'événement du capteur.
    */
   @Override
   public void onSensorChanged(SensorEvent event)
   {
      if(event.sensor.getType() == Sensor.TYPE_ACCELEROMETER)
      {
         final long currentTimestamp = event.timestamp/1000000L;
         final long delta = currentTimestamp-lastTimestamp;
         float speed = Math.abs(event.values[0]+event.values[1]+event.values[2]-lastValues[0]-lastValues[1]-lastValues[2])/delta*10000;
         if(speed > threshold)
         {
            if(timestamps[0]==0)
            {
               timestamps[0] = currentTimestamp;
            }
            if(!shaking)
            {
               if(currentTimestamp-timestamps[0] >= shakeIntervalMs)
               {
                  timestamps[0] = currentTimestamp;
                  if(shakeCallback != null)
                  {
                     try
                     {
                        shakeCallback.executerProcedureCallback(new WDObjet[0],0);
                     }
                     catch(Exception ex)
                     {
                        WDErreurManager.reportError(ex.getMessage());
                     }
                  }
                  shaking = true;
               }
            }
            timestamps[1] = 0;
         }
         else if(shaking)
         {
            if(timestamps[1]==0)
            {
               timestamps[1] = currentTimestamp;
            }
            if(currentTimestamp-timestamps[1] >= stillIntervalMs)
            {
               if(stillCallback != null)
               {
                  try
                  {
                     WDObjet []oParametres = new WDObjet[stillCallback.getNbParametre()];
                     if(oParametres.length >= 1)
                     {
                        oParametres[0] = WDCallback.creerParamCallback(currentTimestamp-timestamps[0]);
                     }
                     stillCallback.executerProcedureCallback(oParametres,0);
                  }
                  catch(Exception ex)
                  {
                     WDErreurManager.reportError(ex.getMessage());
                  }
               }
               shaking = false;
               timestamps[0] = 0;
               timestamps[1] = 0;
            }
         }
         else
         {
            timestamps[0] = 0;
         }
         lastValues[0] = event.values[0];
         lastValues[1] = event.values[1];
         lastValues[2] = event.values[2];
         lastTimestamp = currentTimestamp;
      }
   }

   /**
    * Evénement déclenché en cas de changement de l'état de précision des accéléromètres.
    * @param _oSensor la référence vers l'accéléromètre.
    * @param _nPrecision l'état de précision de l'accéléromètre.
    */
   @Override
   public void onAccuracyChanged(Sensor _oSensor,int _nPrecision) {}
}

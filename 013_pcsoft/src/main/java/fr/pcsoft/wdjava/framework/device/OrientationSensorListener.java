/*
 * Forwards orientation sensor readings to a single callback, filtered by an axis mask and a change
 * threshold. updateRegistration registers or unregisters the listener depending on whether a
 * callback is set, using the rate chosen at that moment. onSensorChanged builds integer parameters
 * for the axes and sends 0 for masked-out axes. It calls the callback only when an enabled axis
 * has moved more than the threshold since the last call. Callback errors are reported through
 * WDErreurManager, not thrown.
 */
package fr.pcsoft.wdjava.framework.device;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.indirection.WDCallback;

final class OrientationSensorListener implements SensorEventListener
{
   private boolean registered = false;
   private WDCallback callback = null;
   private int sensorDelay = SensorManager.SENSOR_DELAY_GAME;
   /**
    * Bits 1, 2 and 4 enable values[0], values[1] and values[2]; all three are on by default.
    */
   private int axisMask = 1|2|4;
   /**
    * Float.MAX_VALUE makes the first reading exceed any int threshold, so the first event is
    * passed on whenever at least one axis is enabled.
    */
   private final float[] lastValues = {Float.MAX_VALUE,Float.MAX_VALUE,Float.MAX_VALUE};
   private int threshold = 0;
   /**
    * Acts only when the callback presence differs from the registration state, so a new
    * sensorDelay is not applied while the listener stays registered.
    */
   public void updateRegistration(SensorManager _oSensorManager)
   {
      if(registered)
      {
         if(callback == null)
         {
            _oSensorManager.unregisterListener(this,_oSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION));
            registered = false;
         }
      }
      else
      {
         if(callback != null)
         {
            _oSensorManager.registerListener(this,_oSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),sensorDelay);
            registered = true;
         }
      }
   }

   public void release() throws DeviceException
   {
      SensorManager sm = SensorHelper.getOrientationSensorManager();
      if(sm != null)
      {
         sm.unregisterListener(this,sm.getDefaultSensor(Sensor.TYPE_ORIENTATION));
         if(callback != null)
         {
            callback.release();
            callback = null;
         }
      }
   }

   public final boolean isRegistered()
   {
      return registered;
   }
   public void setSensorDelay(int _degre)
   {
      // A value of 2 selects the fastest rate, 3 the game rate, and any other value the normal
      // rate.
      switch(_degre)
      {
         case 2: sensorDelay=SensorManager.SENSOR_DELAY_FASTEST;
         break;
         case 3: sensorDelay=SensorManager.SENSOR_DELAY_GAME;
         break;
         default: sensorDelay=SensorManager.SENSOR_DELAY_NORMAL;
         break;
      }
   }

   public void setCallback(WDCallback _oCallBack)
   {
      callback = _oCallBack;
   }

   public void setAxisMask(int _axisMask)
   {
      axisMask = _axisMask;
   }

   public void setThreshold(int _nSeuil)
   {
      threshold = _nSeuil;
   }

   @Override
   public void onSensorChanged(SensorEvent _oEvent)
   {
      if(_oEvent.sensor.getType() != Sensor.TYPE_ORIENTATION || callback == null)
         return;
      try
      {
         // The array is sized to the callback's declared parameter count, so a callback with fewer
         // than three parameters receives only the first axes.
         final WDObjet[] oParam = new WDEntier[callback.getNbParametre()];
         boolean execute = false;
         if((axisMask&1)==1)
         {
            if(oParam.length >= 1)
               oParam[0] = WDCallback.creerParamCallback((int)_oEvent.values[0]);
            if(Math.abs(lastValues[0]-_oEvent.values[0]) > threshold)
               execute = true;
         }
         else if(oParam.length >= 1)
            oParam[0] = WDCallback.creerParamCallback(0);

         if((axisMask&2)==2)
         {
            if(oParam.length >= 2)
               oParam[1] = WDCallback.creerParamCallback((int)_oEvent.values[1]);
            if(Math.abs(lastValues[1]-_oEvent.values[1]) > threshold)
               execute = true;
         }
         else if(oParam.length >= 2)
            oParam[1] = WDCallback.creerParamCallback(0);
         
         if((axisMask&4)==4)
         {
            if(oParam.length >= 3)
               oParam[2] = WDCallback.creerParamCallback((int)_oEvent.values[2]);
            if(Math.abs(lastValues[2]-_oEvent.values[2]) > threshold)
               execute = true;
         }
         else if(oParam.length >= 3)
            oParam[2] = WDCallback.creerParamCallback(0);
         
         // lastValues moves only when the callback fires, so slow drift below the threshold adds
         // up until it crosses it. With threshold 5, readings 0, 3 and 6 fire at 0 and at 6.
         if(execute)
         {
            callback.executerProcedureCallback(oParam,0);
            lastValues[0] = _oEvent.values[0];
            lastValues[1] = _oEvent.values[1];
            lastValues[2] = _oEvent.values[2];
         }
      }
      catch(Exception e)
      {
         WDErreurManager.reportError(e.getMessage());
      }
   }
   @Override
   public void onAccuracyChanged(Sensor _oSensor,int _nPrecision){}
}

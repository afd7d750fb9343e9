/*
 * Holds an axis number and a sensor manager. When run as a ResultTask, it stores a new
 * OrientationReadListener built on this task in SensorHelper and registers it for orientation
 * events at the fastest rate.
 */
package fr.pcsoft.wdjava.framework.device;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import fr.pcsoft.wdjava.framework.encoding.ResultTask;

final class OrientationStartTask extends ResultTask
{
   final int nAxe;
   final SensorManager orientationSensorManager;
   OrientationStartTask(int _axis,SensorManager _manager)
   {
      nAxe = _axis;
      orientationSensorManager = _manager;
   }
   @Override
   protected void execute()
   {
      SensorHelper.orientationListener=new OrientationReadListener(this);
      orientationSensorManager.registerListener(SensorHelper.orientationListener,orientationSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION),SensorManager.SENSOR_DELAY_FASTEST);
   }
}

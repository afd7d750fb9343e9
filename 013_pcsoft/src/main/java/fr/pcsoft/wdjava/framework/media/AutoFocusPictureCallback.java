/*
 * Chains autofocus to the shot: once focusing ends, the photo is taken with the saved picture
 * callback.
 */
package fr.pcsoft.wdjava.framework.media;

import android.hardware.Camera;

class AutoFocusPictureCallback implements Camera.AutoFocusCallback {
   final Camera.PictureCallback callback;
   final PhotoCaptureTask owner;

   AutoFocusPictureCallback(PhotoCaptureTask owner,Camera.PictureCallback callback) {
      this.owner = owner;
      this.callback = callback;
   }

   public void onAutoFocus(boolean success,Camera camera) {
      // Takes the picture whether or not focusing succeeded.
      this.owner.camera.hardwareCamera.takePicture(null,null,this.callback);
   }
}

/*
 * Once autofocus completes, whether or not it succeeded, this callback starts a still capture on
 * the camera from CameraController.getCamera() and hands the JPEG data to the stored picture
 * callback.
 */
package fr.pcsoft.wdjava.framework.media;

import android.hardware.Camera;

class AutoFocusPhotoCallback implements Camera.AutoFocusCallback {
	final Camera.PictureCallback pictureCallback;
	final FocusedPictureTask owner;

	AutoFocusPhotoCallback(FocusedPictureTask owner,Camera.PictureCallback pictureCallback) {
		this.owner = owner;
		this.pictureCallback = pictureCallback;
	}

	@Override
	public void onAutoFocus(boolean success, Camera camera) {
		CameraController.getCamera().takePicture(null, null, pictureCallback);
	}
}

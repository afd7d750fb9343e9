package fr.pcsoft.wdjava.framework.media;

import android.hardware.Camera.Parameters;

import fr.pcsoft.wdjava.support.BlockingOperation;

/**
 * Permet de rendre bloquante une capture photo d'une caméra utilisée directement via
 * le framework.<br>
 */
final class FocusedPictureTask extends BlockingOperation {
	/**
	 * Les parametres de la caméra.
	 */
	final Parameters parameters;

	final String name;
	
	/**
	 * Connexion a une caméra pour une photo.<br>
	 * @param s 
	 * @param parameters Les parametres de connexion a la caméra.
	 */
	FocusedPictureTask(String s,Parameters parameters) {
		name=s;
		this.parameters=parameters;
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.support.BlockingOperation#onExecute()
	 */
	@Override
	public void onExecute() {
		CameraPictureSaver pictureSaver=new CameraPictureSaver(this);
		if(CameraController.checkFlag(parameters)) {
			CameraController.getCamera().autoFocus(new AutoFocusPhotoCallback(this,pictureSaver));
			if(CameraController.debugFlag==0) {
				return;
			}
		}
		
		CameraController.getCamera().takePicture(null,null,pictureSaver);
	}

	static void fail(FocusedPictureTask focusedpicturetask,Exception exception) {
		focusedpicturetask.setException(exception);
	}

	static void finish(FocusedPictureTask focusedpicturetask) {
		focusedpicturetask.notifyFinished();
	}
}

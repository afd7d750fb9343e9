package fr.pcsoft.wdjava.framework.media;

import fr.pcsoft.wdjava.support.BlockingOperation;

/**
 * The blocking operation used to take a picture using a <code>Camera</code>.<br>
 */
class CameraPictureTask extends BlockingOperation {
	final CameraController2 controller;

	final String name;

	/**
	 * Connexion a une caméra pour une photo.<br>
	 * @param cameracontroller2 Le contrôleur de caméra associé à la session photo.
	 * @param s 
	 */
	CameraPictureTask(CameraController2 cameracontroller2,String s) {
		controller=cameracontroller2;
		name=s;
	}

	/* (non-Javadoc)
	 * @see fr.pcsoft.wdjava.support.BlockingOperation#onExecute()
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void onExecute() {
		CameraController2.getCamera(controller).takePicture(null,null,new SimplePictureSaver(this));
	}

	static void fail(CameraPictureTask camerapicturetask,Exception exception) {
		camerapicturetask.setException(exception);
	}
	
	static void finish(CameraPictureTask camerapicturetask) {
		camerapicturetask.notifyFinished();
	}
}

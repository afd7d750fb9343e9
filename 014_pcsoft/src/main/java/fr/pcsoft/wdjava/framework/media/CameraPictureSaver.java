/*
 * Writes the captured image bytes to the file named by the owning FocusedPictureTask and, once
 * that file exists, shows the file name through MessageDisplay. It then reports back to the task.
 * An exception is passed to fail, and finish always runs in finally, so completion is signalled
 * after a failure too, and always after fail. Errors while closing the stream are ignored.
 */
package fr.pcsoft.wdjava.framework.media;

import android.hardware.Camera;

import fr.pcsoft.wdjava.framework.ihm.display.MessageDisplay;
import fr.pcsoft.wdjava.support.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class CameraPictureSaver implements Camera.PictureCallback {
	final FocusedPictureTask owner;

	CameraPictureSaver(FocusedPictureTask owner) {
		this.owner = owner;
	}

	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
		BufferedOutputStream bos = null;
		try {
			File fichier = FileUtils.getFile(owner.fileName, true);

			bos = new BufferedOutputStream(new FileOutputStream(fichier));
			bos.write(data);
			bos.flush();

			if (fichier.exists()) {
				MessageDisplay.show(owner.fileName, 1, 0);
			}
		} catch (Exception e) {
			FocusedPictureTask.fail(owner, e);
		} finally {
			if (bos != null) {
				try {
					bos.close();
				} catch (IOException e) {
				}
			}
			FocusedPictureTask.finish(owner);
		}
	}
}

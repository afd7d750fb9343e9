/*
 * Writes the captured image bytes to the file named by the owning CameraPictureTask and reports
 * any exception through CameraPictureTask.fail. CameraPictureTask.finish always runs in finally,
 * so completion is signalled after success and failure alike. Errors while closing the stream are
 * ignored.
 */
package fr.pcsoft.wdjava.framework.media;

import android.hardware.Camera;

import fr.pcsoft.wdjava.support.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class SimplePictureSaver implements Camera.PictureCallback {
	final CameraPictureTask owner;
	SimplePictureSaver(CameraPictureTask owner) {
		this.owner = owner;
	}

	@Override
	public void onPictureTaken(byte[] data, Camera camera) {
		BufferedOutputStream bos = null;
		try
		{
			File fichier = FileUtils.getFile(owner.fileName, true);

			bos = new BufferedOutputStream(new FileOutputStream(fichier));
			bos.write(data);
			bos.flush();
		}
		catch (Exception e)
		{
			CameraPictureTask.fail(owner, e);
		} finally {
			if(bos!=null) {
				try {
					bos.close();
				} catch (IOException e) {
				}
			}
			CameraPictureTask.finish(owner);
		}
	}
}

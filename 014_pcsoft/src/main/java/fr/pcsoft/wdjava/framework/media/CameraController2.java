/*
 * Wraps a single android.hardware.Camera together with the SurfaceHolder that shows its preview,
 * and handles opening the camera, the preview, photo capture and video recording. The preview
 * methods open the camera themselves when needed. stopPreview also clears the holder, so a caller
 * that wants the preview back must pass a holder again. takePhoto runs a CameraPictureTask and
 * then restarts the preview if one was attached. startRecording releases the camera and drives a
 * MediaRecorder whose two listeners call stopRecording, which restarts the preview when a holder
 * is recorded.
 */
package fr.pcsoft.wdjava.framework.media;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.view.SurfaceHolder;

import fr.pcsoft.wdjava.DebugLog;
import fr.pcsoft.wdjava.framework.ihm.layout.Size;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.support.BlockingOperation;
import fr.pcsoft.wdjava.support.FileUtils;
import fr.pcsoft.wdjava.support.StringUtils;
import fr.pcsoft.wdandroid.mail.MessageLoop;

import java.io.File;
import java.io.IOException;

public class CameraController2
{
	/**
	 * Created on the first getInstance call and cleared by releaseInstance; the static field is
	 * shared by all callers.
	 */
	private static CameraController instance = null;

    //////////////////////////////////////////////////
    // Membres privés
    private Camera camera = null;
    /**
     * Non-null only while a preview surface is attached. stopPreview resets it, and takePhoto and
     * stopRecording check it to decide whether to restart the preview.
     */
    private SurfaceHolder previewHolder = null;

	/**
	 * Texts by index: 0 is logged when stopping a recording fails, 2 and then 1 are parameter keys
	 * tried in chooseBestSize, 3 reports a recording setup failure, 4 reports that the camera is
	 * not open, and 5 reports a photo failure.
	 */
	private static String[] messages = new String[] {
        decodeXor(toXorChars("")),
        decodeXor(toXorChars("")),
        decodeXor(toXorChars("")),
        decodeXor(toXorChars("")),
        decodeXor(toXorChars("")),
        decodeXor(toXorChars(""))
    };

	private CameraController2()
	{
        super();
	}

    /**
     * The method is static and synchronized, so it locks on the class and concurrent first calls
     * create only one instance.
     */
    public static final synchronized CameraController getInstance() {
        if(instance==null) {
            instance = new CameraController();
        }
        return instance;
    }

    public static final boolean hasInstance() {
        return instance != null;
    }

    /**
     * Closes this object's camera, then drops the shared reference so the next getInstance call
     * builds a new instance.
     */
    public final synchronized void releaseInstance() {
        closeCamera();
        instance = null;
    }

	/**
	 * Opens the default camera only when none is held, so repeated calls reuse the same one.
	 * Returns whether a camera is now held.
	 */
	public final synchronized boolean openCamera() {
		if(!isCameraOpen()) this.camera = Camera.open();
		return this.camera != null;
	}

	public boolean isCameraOpen() {
		return this.camera != null;
	}

	public final synchronized void closeCamera() {
		// Stops the preview first, which clears the holder, and only then releases the camera. On
		// a closed camera the call does nothing.
		if(isCameraOpen()) {
            stopPreview();
            this.camera.release();
            this.camera = null;
        }
	}

	public void prepare() {
    }

	public boolean hasPreviewHolder() {
		return this.previewHolder != null;
	}

	public final synchronized void startPreview(SurfaceHolder holder) {
        // If no camera can be held, nothing happens. Otherwise the holder is attached before the
        // preview is started.
        if(openCamera()) {
            setPreviewDisplay(holder);
            this.camera.startPreview();
        }
	}

	public final synchronized void setPreviewDisplay(SurfaceHolder holder) {
        // Any current preview is stopped before the surface is switched, which also clears the old
        // holder.
        if(hasPreviewHolder()) stopPreview();
        if(openCamera()) {
            this.previewHolder = holder;
            // A failure to attach the surface is only logged, and the holder stays recorded.
            try {
	            this.camera.setPreviewDisplay(this.previewHolder);
            } catch (IOException e) {
	            DebugLog.logError(e.getMessage(),e);
            }
        }
    }

	public final synchronized void stopPreview() {
        // The camera is told to stop its preview only when a holder exists, but the holder is
        // cleared in every case.
        if(isCameraOpen() && hasPreviewHolder())
	        this.camera.stopPreview();
        this.previewHolder = null;
    }

	public final synchronized void setPreviewSize(final int preferredWidth,final int preferredHeight) {
		// Does nothing while the camera is closed. Otherwise it applies the nearest supported size
		// and also sets JPEG as the picture format.
		if(isCameraOpen()) {
			Camera.Parameters camparams = this.camera.getParameters();
			Size bestSize = chooseBestSize(preferredWidth,preferredHeight,camparams);
			camparams.setPreviewSize(bestSize.getWidth(),bestSize.getHeight());
			camparams.setPictureFormat(ImageFormat.JPEG);
			this.camera.setParameters(camparams);
		}
	}

	// Picks the supported preview size closest to the preferred one
	private Size chooseBestSize(final int preferredWidth,final int preferredHeight,final Camera.Parameters camparams)
	{
		// Starts as the preferred size. That value is returned unchanged when no size list is
		// found or none of its entries parse.
		Size bestSize = new Size(preferredWidth, preferredHeight);
		String sizes = camparams.get(messages[2]);
		// The list under messages[2] is tried first, with messages[1] as the fallback.
		if (sizes == null) sizes = camparams.get(messages[1]);
		if (sizes != null) {
			String[] sizeStrings = StringUtils.splitList(sizes);
			int bestDiff = Integer.MAX_VALUE;
			for (String each : sizeStrings) {
				// Each entry is expected as WIDTHxHEIGHT. Entries without an 'x', or with a part
				// that is not a number, are skipped.
				each = each.trim();
				int x = each.indexOf('x');
				if (x < 0) continue;
				int width;
                int height;
				try {
					width = Integer.parseInt(each.substring(0, x));
					height = Integer.parseInt(each.substring(x + 1));
				} catch (NumberFormatException nfe) {
					continue;
				}
				// The distance is the sum of the absolute width and height differences. For a
				// preferred 640x480, 800x600 gives 160+120=280 and 720x480 gives 80, so 720x480
				// wins. An exact match ends the search, and on a tie the earlier entry stays
				// because the test is strict.
				int diff = Math.abs(width - preferredWidth) + Math.abs(height - preferredHeight);
				if (diff == 0) {
					bestSize.m_nLargeur = preferredWidth;
					bestSize.m_nHauteur = preferredHeight;
					break;
				}
				if (diff < bestDiff) {
					bestSize.m_nLargeur = width;
					bestSize.m_nHauteur = height;
					bestDiff = diff;
				}
			}
		}
		return bestSize;
	}

	public void takePhoto(String fileName) throws CameraException {
		// Requires an open camera. Whether a preview was attached is noted before the capture. The
		// finally block then restarts the preview even when the capture fails, provided a holder
		// is still set.
		if(!isCameraOpen())
			throw new CameraException(WDMSG.getFormattedMessage(messages[4]));

		MessageLoop.ensureLooper();
		boolean hadHolder = hasPreviewHolder();
		BlockingOperation photoTask = new CameraPictureTask(this,fileName);
		try {
			// Any failure of the task becomes a CameraException with messages[5] and the original
			// message.
			photoTask.executeWithWait(0, "", 0);
        } catch(Exception e) {
			throw new CameraException(WDMSG.getFormattedMessage(messages[5]),e.getMessage());
        } finally {
			if(hadHolder && this.previewHolder != null)
				startPreview(this.previewHolder);
		}
    }

	public void startRecording(SurfaceHolder holder, String cheminVideo, int dureeEnregistrement, int compression,boolean hasAudio) throws CameraException {
        // Requires an open camera, then closes it, which also clears the preview holder, before
        // MediaRecorder takes the camera as its video source. dureeEnregistrement is given in
        // seconds and multiplied by 1000, so 30 becomes 30000.
        if(!isCameraOpen())
            throw new CameraException(WDMSG.getFormattedMessage(messages[4]));
		MessageLoop.ensureLooper();
        closeCamera();

        MediaRecorder recorder = null;
        try {
            File fichierVideo = FileUtils.getFile(cheminVideo, true);

            // The setters run in the order MediaRecorder's state rules require: sources, then
            // output format, then encoders, then limits, output file and preview surface, then
            // prepare.
            recorder = new MediaRecorder();
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.DEFAULT);
            recorder.setVideoEncoder(MediaRecorder.VideoEncoder.DEFAULT);
            recorder.setMaxDuration(dureeEnregistrement * 1000);// La durée d'enregistrement est en millisecondes
            recorder.setOutputFile(fichierVideo.getPath());

            recorder.setPreviewDisplay(holder.getSurface());
            recorder.prepare();
        } catch(Exception e) {
            // On any setup failure, a recorder that was partly configured is reset and released
            // before the CameraException is thrown, and the camera stays closed.
            if(recorder!=null) {
                recorder.reset();
                recorder.release();
            }
            throw new CameraException(WDMSG.getFormattedMessage(messages[3]),e.getMessage());
        }
        // Listeners are attached only after prepare has succeeded. Both listeners route to
        // stopRecording, which releases the recorder.
        recorder.setOnInfoListener(new CameraRecorderInfoListener(this));
        recorder.setOnErrorListener(new CameraRecorderErrorListener(this));
        recorder.start();
        // The holder is stored after start so that stopRecording can restart the preview on it
        // when recording ends.
        this.previewHolder = holder;
    }

    private void stopRecording(MediaRecorder mr) {
        // An IllegalStateException from stop is only logged. The recorder is then reset and
        // released in every case, and the preview is restarted if a holder is set, which reopens
        // the camera.
        if(mr!=null) {
            try {
                 mr.stop();
            } catch(IllegalStateException e) {
                DebugLog.logError(messages[0],e);
            } finally {
                mr.reset();
                mr.release();
                if (this.previewHolder!=null)
                    startPreview(this.previewHolder);
            }
        }
    }
    // Access methods for the helper classes
    static Camera getCamera(CameraController2 controller) { return controller.camera; }
    /**
     * Lets the recorder listeners end a recording through the private stopRecording.
     */
    static void stopRecordingFor(CameraController2 controller,MediaRecorder mr) { controller.stopRecording(mr); }

    // XOR strings deciphering

    private static char[] toXorChars(String src) {
        char[] res = src.toCharArray();
        // A one-character input has its single character XORed with a fixed value; longer input
        // passes through unchanged.
        if(res.length<2) res[0] = (char) ((int) res[0] ^ 35);
        return res;
    }

    /**
     * XORs each character in place with one of five key values, chosen by its index modulo 5, and
     * interns the result.
     */
    private static String decodeXor(char[] src) {
        for(int i = 0, len = src.length; i<len; i++) {
            switch (i%5) {
                case 0:
                    src[i] ^= 0x19;
                    break;
                case 1:
                    src[i] ^= 0x19;
                    break;
                case 2:
                    src[i] ^= 0x3c;
                    break;
                case 3:
                    src[i] ^= '!';
                    break;
                default:
                    src[i] ^= '#';
                    break;
            }
        }
        return new String(src).intern();
    }

}

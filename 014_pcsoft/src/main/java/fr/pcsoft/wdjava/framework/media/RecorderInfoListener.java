/*
 * Calls CameraController.stopRecorder with the recorder and the stored preview holder when the
 * recorder reports that its maximum duration or maximum file size has been reached; all other info
 * events are ignored.
 */
package fr.pcsoft.wdjava.framework.media;

import android.media.MediaRecorder;
import android.view.SurfaceHolder;

final class RecorderInfoListener implements MediaRecorder.OnInfoListener {
    final SurfaceHolder holder;

    RecorderInfoListener(SurfaceHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onInfo(MediaRecorder mr, int what, int extra) {
        if (what==MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED ||
                what==MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED) {
            CameraController.stopRecorder(mr,holder);
        }
    }
}

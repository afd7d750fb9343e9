/*
 * Ends a CameraController2 recording when the recorder reports that its maximum duration or
 * maximum file size has been reached; all other info events are ignored. Stopping releases the
 * recorder and may restart the preview.
 */
package fr.pcsoft.wdjava.framework.media;

import android.media.MediaRecorder;

class CameraRecorderInfoListener implements MediaRecorder.OnInfoListener {
    final CameraController2 owner;

    CameraRecorderInfoListener(CameraController2 owner) {
        this.owner = owner;
    }

    @Override
    public void onInfo(MediaRecorder mr, int what, int extra) {
        if (what==MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED ||
                what==MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED) {
            CameraController2.stopRecordingFor(owner,mr);
        }
    }
}

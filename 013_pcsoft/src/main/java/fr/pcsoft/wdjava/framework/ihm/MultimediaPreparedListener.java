/*
 * When the media player is prepared, hides the field's progress bar and hands the player and the
 * stored auto-play flag to the multimedia field.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.media.MediaPlayer;

/**
 * Un OnPreparedListener pour le MediaPlayer du champ multimédia.
 */
class MultimediaPreparedListener implements MediaPlayer.OnPreparedListener {

    final WDChampMultimedia champMultimedia;
    /**
     * Set once at construction and passed unchanged to onPlayerPrepared.
     */
    final boolean bLectureAuto;
    
    MultimediaPreparedListener(WDChampMultimedia champMultimedia,boolean bLectureAuto) {
        this.champMultimedia=champMultimedia;
        this.bLectureAuto=bLectureAuto;
    }
    
    @Override
    public void onPrepared(MediaPlayer mediaplayer) {
        
        champMultimedia.vueMedia.hideProgressBar();

        champMultimedia.onPlayerPrepared(mediaplayer,bLectureAuto);
        
    }

}

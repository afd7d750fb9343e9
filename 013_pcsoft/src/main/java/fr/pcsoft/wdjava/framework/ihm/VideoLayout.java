package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;

class VideoLayout extends RelativeLayout {
	/**
	 * La vue affichant la vidéo.
	 */
	private VideoView videoView = null;

	private MediaController mediaController = null;

	/**
	 * La barre de progression affichée au dessus de la surface vidéo.
	 */
	private ProgressBar progressBar = null;

	/**
	 * Constructeur de base de la fenêtre de visionnage.
	 *
	 * @param context
	 *            : Contexte associé à la fenêtre de visionnage
	 */
	public VideoLayout( Context context ) {
		super( context );
		videoView = new VideoView( context );
		this.addView( videoView );
		videoView.setBackgroundColor( 0x00000000 );
	}

	void createMediaController() {
		mediaController = new MediaController( ActiviteContext.getActiviteCourante() );
		videoView.setMediaController( mediaController );
	}

	/**
	 * Retourne le {@link android.widget.VideoView} associé au layout.
	 *
	 * @return Le {@link android.widget.VideoView}.
	 */
	public final VideoView getVideoView() {
		return videoView;
	}

	/**
	 * Retourne le {@link MediaController} associé au layout.
	 *
	 * @return le {@link MediaController}.
	 */
	public final MediaController getMediaController() {
		return mediaController;
	}

	/**
	 * Applique l'alignement souhaité à la {@link android.widget.VideoView}.
	 *
	 * @param alignment
	 *            : Le mode d'alignement souhaité pour la {@link android.widget.VideoView}.
	 */
	public void applyAlignment( AlignmentMode alignment ) {
		// Zone dans laquelle se situe la vidéo
		LayoutParams windowLayoutParams = new LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT ,
		                                                    ViewGroup.LayoutParams.MATCH_PARENT );

		switch( alignment ) {
			case CENTRE :
				windowLayoutParams.addRule( RelativeLayout.CENTER_IN_PARENT );
				break;
			case ETIRER :
				windowLayoutParams.addRule( RelativeLayout.ALIGN_PARENT_TOP , RelativeLayout.TRUE );
				windowLayoutParams
						.addRule( RelativeLayout.ALIGN_PARENT_BOTTOM , RelativeLayout.TRUE );
				windowLayoutParams.addRule( RelativeLayout.ALIGN_PARENT_LEFT , RelativeLayout.TRUE );
				windowLayoutParams.addRule( RelativeLayout.ALIGN_PARENT_RIGHT , RelativeLayout.TRUE );
				break;
			default :
				break;
		}

		videoView.setLayoutParams( windowLayoutParams );

		requestLayout();
	}

	private final void showProgressBar() {
		if( progressBar == null ) {
			progressBar = new ProgressBar( ActiviteContext.getActiviteCourante() ,
			                               null ,
			                               android.R.attr.progressBarStyle );
			progressBar.setIndeterminate( true );
			LayoutParams lp = new LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT ,
			                                    ViewGroup.LayoutParams.WRAP_CONTENT );
			lp.addRule( RelativeLayout.CENTER_IN_PARENT );
			Drawable indeterminateDrawable = progressBar.getIndeterminateDrawable();
			if( indeterminateDrawable != null ) {
				indeterminateDrawable.setAlpha( 150 );
			}
			addView( progressBar , lp );
		}
	}

	private final void hideProgressBar() {
		if( progressBar != null ) {
			removeView( progressBar );
			progressBar = null;
		}
	}
}

/*
 * Registered on a window as an activity listener, it plays a closing animation when the activity
 * finishes and then removes itself from that window, so it fires only once.
 */
package fr.pcsoft.wdjava.ui.animation2;

import android.app.Activity;
import android.content.res.Resources;

import fr.pcsoft.wdjava.ui.activite.ActivityContext;
import fr.pcsoft.wdjava.ui.activite.WDActivityListener;

/**
 * Fermeture d'une activité (sur événement issu de la classe WDActivityListener).
 */
final class ActivityCloseListener
  	extends WDActivityListener
{
	final int animationOnClose;
	final ActivityContext activityContext;
	
	ActivityCloseListener(final int animationOnClose, final ActivityContext activityContext) {
		this.animationOnClose = animationOnClose;
		this.activityContext = activityContext;
	}
	
	@Override
  	public void onFinish( final Activity activity) {
		try {
		    // On applique une animation de sortie si nécessaire :
			int enterCode = 0, exitCode = 0;
			Resources res = activity.getResources();
					    
			// With MODE_DEFAULT both ids stay 0, and Android treats a 0 transition id as no custom
			// animation.
			if (animationOnClose != ActivityTransitions.MODE_DEFAULT) {
				enterCode = ActivityTransitions.getAnimationResId(res, animationOnClose, true);
				exitCode = ActivityTransitions.getAnimationResId(res, animationOnClose, false);
			}
			if (enterCode>=0 && exitCode>=0)
				activity.overridePendingTransition(enterCode, exitCode);
					    
		} finally {
			// Removal runs in finally so the listener is detached even if resolving or applying
			// the transition throws.
			if (activityContext != null && activityContext.getFenetre()!=null)
				activityContext.getFenetre().supprimerEcouteurActivite(this);
		}
  	}
}

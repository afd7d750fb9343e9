package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;
import fr.pcsoft.wdjava.framework.projet.WDProjet;

/**
 * Champ d'IHM de gestion d'une bannière publicitaire AdMob.
 */
class AdMobView extends RelativeLayout implements AdListener
{
	/**
	 * Constructeur.
	 * 
	 * @param context
	 *            le context
	 * @param size
	 *            la taille de la bannière
	 */
	public AdMobView(WDChampPub champPub, Context context, AdSize size)
	{
		super(context);
		this.champPub = champPub;
		// The ad view is built on the current activity, not on the given context, with the
		// project's AdMob id.
		adView = new AdView(ActiviteContext.getActivite(), size, WDProjet.getInstance().getIdentifiantAdMob());
		super.addView(adView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		adView.setAdListener(this);
	}

	/**
	 * Pour dessiner le style d'image.
	 * 
	 * @param canvas
	 *            le canvas permettant de dessiner
	 */
	@Override
	protected void dispatchDraw(Canvas canvas)
	{
		if (champPub.imageFond != null)
		{
			champPub.imageFond.dessiner(canvas, this, null);
		}
		super.dispatchDraw(canvas);
	}

	/**
	 * Permet de détruire la vue avec l'adView.
	 */
	void destroyAdView()
	{
		// adView is nulled after destroy, so a second call leaves it alone, but loadAd and
		// stopLoading need a live adView.
		if (adView != null)
		{
			adView.destroy();
			adView = null;
		}
		progressBar = null;
	}

	final AdView getAdView()
	{
		return adView;
	}

	final void loadAd()
	{
		// The emulator is declared a test device, and testDevice records whether this device
		// counts as one.
		AdRequest adRequest = new AdRequest();
		// L'émulateur est déclaré comme appareil de test.
		adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
		testDevice = adRequest.isTestDevice(ActiviteContext.getActivite());
		adView.loadAd(adRequest);
		// The spinner is added only once and is removed when an ad arrives or fails.
		showProgress();
	}

	final void stopLoading()
	{
		adView.stopLoading();
	}

	final boolean isTestDevice()
	{
		return testDevice;
	}

	final boolean isAdReceived()
	{
		return adReceived;
	}

	private final void showProgress()
	{
		if (progressBar == null)
		{
			progressBar = new ProgressBar(ActiviteContext.getActivite(), null, 16842873);
			progressBar.setIndeterminate(true);
			LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lp.addRule(RelativeLayout.CENTER_IN_PARENT);
			Drawable d = progressBar.getIndeterminateDrawable();
			if (d != null)
			{
				// Alpha 100 of 255 makes the spinner semi-transparent.
				d.setAlpha(100);
			}
			this.addView(progressBar, lp);
		}
	}

	private final void hideProgress()
	{
		if (progressBar != null)
		{
			this.removeView(progressBar);
			progressBar = null;
		}
	}

	/** Gère l'event de réception d'une publicité. */
	public void onReceiveAd(Ad ad)
	{
		adReceived = true;
		hideProgress();
		champPub.appelPCode(1133);
	}

	/** Gère l'event d'échec de réception d'une publicité. */
	public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode)
	{
		hideProgress();
		// The failure event always runs. The error procedure runs only when one is set.
		champPub.appelPCode(1134);
		if (champPub.procedureErreur != null)
		{
			// Codes passed to the error procedure are 2 for no fill, 3 for network and 4 for
			// internal errors, with 1 for any other code.
			int error = 1;
			switch (errorCode)
			{
			case NO_FILL:
				error = 2;
				break;
			case NETWORK_ERROR:
				error = 3;
				break;
			case INTERNAL_ERROR:
				error = 4;
				break;
			}
			champPub.appelPCodeAvecParametres(1124, champPub.procedureErreur,
			        new WDObjet[]{new WDEntier(error)});
		}
	}

	/** Suite à un clic sur le champ, AdMob quitte l'application. */
	public void onLeaveApplication(Ad ad)
	{
		// The click event runs only while the field's state is 0.
		if (champPub._getEtat() == 0)
			champPub.appelPCode(18);
	}

	public void onPresentScreen(Ad ad)
	{
		// actuellement on a rien à gérer dans le cadre d'une publicitée.
	}

	public void onDismissScreen(Ad ad)
	{
		// actuellement on a rien à gérer dans le cadre d'une publicitée.
	}

	private AdView adView = null;
	@SuppressWarnings({"UnusedDeclaration"})
	final WDChampPub champPub;
	private boolean testDevice = false;
	private boolean adReceived = false;
	private ProgressBar progressBar = null;
}

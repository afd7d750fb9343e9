package fr.pcsoft.wdjava.ui.champs.repetition;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import fr.pcsoft.wdjava.core.resources.FontLoader;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.ui.activite.ActivityEventListener;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.ChampPrincipal;
import fr.pcsoft.wdjava.ui.image.ImageSize;
import fr.pcsoft.wdjava.ui.utils.ScreenUtils;

import java.lang.reflect.Field;

/**
 *	Overlay de visualisation des images en vue plein écran.
 */
public final class PageNavigationOverlay extends RelativeLayout
implements View.OnClickListener, ViewPager.PageTransformer, ViewPager.OnPageChangeListener {

	/**
	 *	Répétition propriétaire.
	 */
	/*package*/ WDZoneRepeteeEx	zone;
	/**
	 *	Listener spécifique au lifecycle de l'activité parente.
	 */
	private ActivityEventListener activityListener = null;

	/**
	 *	Bouton de fermeture.
	 */
	private ImageButton	btnClose = null;
	/**
	 *	Bouton "image précédente".
	 */
	private ImageButton btnPrevious = null;
	/**
	 *	Bouton "image suivante".
	 */
	private ImageButton btnNext = null;

	/**
	 *	Viewer des images.
	 */
	private ViewPager viewPager = null;

	public PageNavigationOverlay(Context context, WDZoneRepeteeEx repetition) {
		super(context);
		zone = repetition;

		setBackgroundColor(Color.argb(200, 0, 0, 0));
		setClickable(true);
		viewPager = new ViewPager(context);
		viewPager.setPageTransformer(true, this);
		viewPager.setOffscreenPageLimit(1);
		viewPager.addOnPageChangeListener(this);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		viewPager.setAdapter(new PageAdapter(this));
		addView(viewPager,layoutParams);

		btnClose = new ImageButton(context);
		btnClose.setImageDrawable(FontLoader.getIcon(ICON_CLOSE));
		btnClose.setBackgroundDrawable(null);
		btnClose.setOnClickListener(this);
		layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		addView(btnClose,layoutParams);

		btnPrevious = new ImageButton(context);
		btnPrevious.setImageDrawable(FontLoader.getIcon(ICON_NAV_PREVIOUS));
		btnPrevious.setBackgroundDrawable(null);
		btnPrevious.setOnClickListener(this);
		layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		addView(btnPrevious,layoutParams);

		btnNext = new ImageButton(context);
		btnNext.setImageDrawable(FontLoader.getIcon(ICON_NAV_NEXT));
		btnNext.setBackgroundDrawable(null);
		btnNext.setOnClickListener(this);
		layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		addView(btnNext,layoutParams);

		try {
			// Remplacement par réflexion d'un champ privé du ViewPager.
			Field pagerField = ViewPager.class.getDeclaredField(PAGER_FIELD_NAME);
			pagerField.setAccessible(true);
			pagerField.set(viewPager, new ViewPagerScroller(this,viewPager.getContext()));
		} catch (Exception e) {
			DebugLog.logError(DEBUG_MESSAGE, e);
		}
		WDFenetre fenetre = (WDFenetre) repetition.getFenetreMere();
		if (fenetre != null) {
			activityListener = new ActivityListener(this);
			fenetre.ajouterEcouteurActivite(activityListener);
		}
	}

	/**
	 *	Permet d'indiquer que cet overlay ne sera plus utilisée ultérieurement.
	 */
	public final void release() {
		WDFenetre fenetre;
		if (activityListener != null && zone != null) {
			fenetre = (WDFenetre) zone.getFenetreMere();
			if (fenetre != null) {
				fenetre.supprimerEcouteurActivite(activityListener);
			}
			activityListener = null;
		}
		zone = null;
		btnClose = null;
		btnPrevious = null;
		btnNext = null;
		viewPager = null;
	}

	@Override
	protected final void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (changed) {
			((PageAdapter)viewPager.getAdapter()).refreshPages();
		}
	}

	/**
	 *	Calcul de la taille disponible pour l'affichage de la cellule globale d'affichage de l'image.
	 *
	 *	<p/>La taille de la cellule est bornée par l'espace disponible ; si l'image ne tient pas
	 *	entièrement dans cet espace, une nouvelle dimension réduite sera calculée.
	 */
	public final void computeLayout(CellBoundsSetter setter, RecordContext rc) {
		int repWidth = zone.getCellWidth(), repHeight = zone.getCellHeight();
		int availWidth = repWidth, availHeight = repHeight;
		double sizeThreshold = ScreenUtils.getScreenDiagonalInches();
		if (sizeThreshold <= 7.0) {
			availWidth = Math.max(repWidth,viewPager.getWidth());
			availHeight = Math.max(repHeight,viewPager.getHeight());
		} else {
			// On réserve la place des boutons de navigation et de fermeture.
			availWidth = Math.max(repWidth,viewPager.getWidth() - (btnPrevious.getWidth() + btnNext.getWidth()));
			availHeight = Math.max(repHeight,viewPager.getHeight() - btnClose.getHeight()*2);
		}
		int cellWidth = repWidth, cellHeight = repHeight;
		ImageSize size = (ImageSize) rc.getProperty(IMAGE_SIZE_KEY); // On demande la taille de l'image.
		if (size != null) {
			// On à la taille de l'image. On vérifie maintenant que cela tiens dans la cellule d'affichage.
			int nImageWidth = size.getWidth(),nImageHeight = size.getHeight();
			if (nImageWidth > 0 && nImageHeight > 0) {
				int totalWidth = zone.computeCellWidth(nImageWidth), totalHeight = zone.computeCellHeight(nImageHeight);
				cellWidth = Math.max(repWidth,Math.min(availWidth,totalWidth));
				cellHeight = Math.max(repHeight,Math.min(availHeight,totalHeight));
				// Prise en compte du zoom pour le calcul
				if ((cellWidth != totalWidth || cellHeight != totalHeight)) {
					ChampPrincipal field = zone.getChampPrincipal();
					if (field != null) {
						// Application d'un zoom à la cellule
						double xzoom = (cellWidth - (zone.getCellWidth()-field._getLargeurInitiale()))/(double)nImageWidth,yzoom = (cellHeight - (zone.getCellHeight()-field._getHauteurInitiale()))/(double)nImageHeight;
						double d = Math.min(xzoom,yzoom);
						if (d < 1) {
							// on applique le facteur à la taille de la
							// cellule
							cellWidth = zone.computeCellWidth((int) (nImageWidth * d));
							cellHeight = zone.computeCellHeight((int) (nImageHeight * d));
						}
					}
				}
			}
		}
		setter.setCellSize(cellWidth, cellHeight,repWidth,repHeight,availWidth,availHeight);
	}

	/**
	 *	Affiche sans animation la page indiquée dans le {@link #viewPager pager global}.
	 */
	public final void goToPage(int nPage) {
		viewPager.setCurrentItem(nPage,false);
	}

	/*package*/ boolean animating = false;
	@Override
	public void onClick(View v) {
		if (v == btnClose) {
			zone.exitFullScreenMode();
		} else if (v == btnPrevious) {
			int nCurrent = viewPager.getCurrentItem();
			if (nCurrent > 0) {
				animating = true;
				viewPager.setCurrentItem(nCurrent-1,true);
			}
		}
		if (v == btnNext) {
			int nCurrent = viewPager.getCurrentItem();
			if (nCurrent < viewPager.getAdapter().getCount()-1) {
				animating = true;
				viewPager.setCurrentItem(nCurrent+1,true);
			}
		}
	}

	@Override
	public void transformPage(@NonNull View view, float position) {
		if (!animating) {
			view.setTranslationX(0);
			view.setAlpha(1);
			return;
		}
		if (position <= -1 || position >= 1) {
			view.setTranslationX(view.getWidth() * position);
			view.setAlpha(0);
		} else if (position == 0) {
			view.setTranslationX(view.getWidth() * position);
			view.setAlpha(1);
		} else {
			view.setTranslationX(view.getWidth() * -position);
			view.setAlpha(1 - Math.abs(position));
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		btnPrevious.setVisibility((position == 0) ? View.INVISIBLE : View.VISIBLE);
		btnNext.setVisibility((position >= viewPager.getAdapter().getCount()-1) ? View.INVISIBLE : View.VISIBLE);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (state == ViewPager.SCROLL_STATE_IDLE) {
			animating = false;
		}
	}

	private static final String PAGER_FIELD_NAME = toXorString(toXorChars(""));
	private static final String ICON_CLOSE = toXorString(toXorChars(""));
	private static final String ICON_NAV_PREVIOUS = toXorString(toXorChars(""));
	private static final String DEBUG_MESSAGE	= toXorString(toXorChars(""));
	private static final String ICON_NAV_NEXT	= toXorString(toXorChars(""));
	private static final String IMAGE_SIZE_KEY = toXorString(toXorChars(""));

	// Fonctions de décodage des chaînes
	private static final char[] toXorChars(String str) {
		char[] cChars = str.toCharArray();
		if (cChars.length < 2)
			cChars[0] ^= 'D';
		return cChars;
	}

	private static final String toXorString(char[] cChars) {
		// Chaque caractère est combiné par XOR avec une clé dépendant de sa position modulo 5
		int nLength = cChars.length;
		int i = 0;
		while (i < nLength) {
			switch (i%5) {
				case 0: cChars[i] ^= 21; break;
				case 1: cChars[i] ^= '>'; break;
				case 2: cChars[i] ^= 'K'; break;
				case 3: cChars[i] ^= 'J'; break;
				case 4: cChars[i] ^= 'D'; break;
			}
			i++;
		}
		return new String(cChars).intern();
	}
}

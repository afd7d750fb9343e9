package fr.pcsoft.wdjava.framework.ihm.view;

import android.app.Activity;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import fr.pcsoft.wdjava.framework.ihm.Champ;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDLayout;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

public class ViewHelper extends BaseViewHelper {

	private static final String serviceName;
    static {
    	serviceName = xorDecode(toXorChars(""));
    }

	/**
	 * @return un {@link Handler} associé à la vue si possible ou éventuellement un nouveau sinon.
	 */
	public static Handler getOrCreateHandler(final View view) {
		Handler handler = view!=null ? view.getHandler() : null;
		 if(handler==null) {
			 handler = new Handler();
		 }
		 return handler;
	}

	/**
	 * Position l'alignement horizontale du texte d'un label.
	 * @param label Le label.
	 * @param iAlignH L'alignement horizontale du texte (0 = gauche, 1 = centre, 2 = droite).
	 */
	public static final void setHorizontalAlign(final TextView label, int iAlignH) {
		int align = Gravity.LEFT;
		switch(iAlignH) {
			case 1:
				align = Gravity.CENTER_HORIZONTAL;
				break;
			case 2:
				align = Gravity.RIGHT;
				break;
		}
		label.setGravity((label.getGravity()&Gravity.VERTICAL_GRAVITY_MASK)|(align&Gravity.HORIZONTAL_GRAVITY_MASK));

	}

	/**
	 * @return Retourne l'alignement en WL du label spécifié, par défaut la fonction retourne l'alignement à gauche.
	 */
	public static final int getHorizontalAlign(final TextView label) {
		int align = 0;
		switch(label.getGravity()&Gravity.HORIZONTAL_GRAVITY_MASK) {
			case Gravity.RIGHT:
				align = 2;
				break;
			case Gravity.CENTER_HORIZONTAL:
			case Gravity.CENTER:
				align = 1;
				break;
		}
		return align;
	}

	/**
	 * Positionne l'alignement verticale du texte d'un label.
	 * @param label Le label.
	 * @param iAlignV L'alignement verticale (0 = haut, 1 = centre, 2 = bas).
	 */
	public static final void setVerticalAlign(final TextView label, int iAlignV) {
		int align = Gravity.TOP;
		switch(iAlignV) {
			case 1:
				align = Gravity.CENTER_VERTICAL;
				break;
			case 2:
				align = Gravity.BOTTOM;
				break;
		}
		label.setGravity((label.getGravity()&Gravity.HORIZONTAL_GRAVITY_MASK)|(align&Gravity.VERTICAL_GRAVITY_MASK));
	}

	/**
	 * @return Retourne l'alignement verticale du label sous la forme d'un entier WL.
	 */
	public static final int getVerticalAlign(final TextView label) {
		int align = 0;
		switch(label.getGravity()&Gravity.VERTICAL_GRAVITY_MASK) {
			case Gravity.BOTTOM:
				align = 2;
				break;
			case Gravity.CENTER_VERTICAL:
			case Gravity.CENTER:
				align = 1;
				break;
		}
		return align;
	}

	/**
	 * Modifie la taille de la vue.
	 * @param view La vue dont il faut définir la taille.
	 * @param nLargeur La nouvelle largeur de la vue.
	 * @param nHauteur La nouvelle hauteur de la vue.
	 */
	public static void setSize(final View view, final int nLargeur, final int nHauteur) {
		ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

		if(layoutParams==null) {
			layoutParams = new WDLayout.LayoutParams(0, 0, 0, 0);
		}
		if(layoutParams.width!=nLargeur || layoutParams.height!=nHauteur) {
			layoutParams.width = nLargeur;
			layoutParams.height = nHauteur;

			view.setLayoutParams(layoutParams);
		}
	}

	/**
	 * Modifie la position de la vue.
	 * @param view La vue dont il faut définir la position.
	 * @param nLeft La nouvelle position abscisse de la vue.
	 * @param nTop La nouvelle position ordonnée de la vue.
	 */
	public static void setPosition(final View view, final int nLeft, final int nTop) {
		WDLayout.LayoutParams layoutParams = (WDLayout.LayoutParams)view.getLayoutParams();

		if(layoutParams==null) {
			layoutParams = new WDLayout.LayoutParams(0, 0, 0, 0);
		}
		if(layoutParams.x!=nLeft || layoutParams.y!=nTop) {
			layoutParams.x = nLeft;
			layoutParams.y = nTop;

			view.setLayoutParams(layoutParams);
		}
	}

	/**
	 * Modifie la position et la taille de la vue.
	 * @param view La vue dont il faut définir la position et la taille.
	 * @param nLeft La nouvelle position abscisse de la vue.
	 * @param nTop La nouvelle position ordonnée de la vue.
	 * @param nWidth La nouvelle largeur de la vue.
	 * @param nHeight La nouvelle hauteur de la vue.
	 */
	public static void setBounds(final View view, final int nLeft, final int nTop, final int nWidth, final int nHeight) {
		WDLayout.LayoutParams layoutParams = (WDLayout.LayoutParams)view.getLayoutParams();

		if(layoutParams==null) {
			layoutParams = new WDLayout.LayoutParams(0, 0, 0, 0);
		}
		if( layoutParams.width!=nWidth ||
			layoutParams.height!=nHeight ||
			layoutParams.x!=nLeft ||
			layoutParams.y!=nTop) {

			layoutParams.x = nLeft;
			layoutParams.y = nTop;
			layoutParams.width = nWidth;
			layoutParams.height = nHeight;

			view.setLayoutParams(layoutParams);
		}
	}

	/**
	 * Indique si la vue est complètement à l'intérieur de la vue spécifié en paramètre.
	 * @param view La vue à tester.
	 * @param container La vue contenante à tester.
	 * @return Retourne vrai si la vue est entièrement contenue dans les limites du conteneur.
	 */
	public static final boolean isFullyInside(final View view, final View container) {
		int[] l = {0, 0};
		accumulateOffset(view, l, container);
		return l[0]>=0 && (l[0] + view.getWidth()) <= container.getWidth() && l[1]>=0 && (l[1] + view.getHeight()) <= container.getHeight();
	}

	/**
	 * Ajoute au déplacement la position de la vue relativement à la vue spécifiée (positions dans la fenêtre).
	 * @param view Vue d'origine.
	 * @param offset Le déplacement accumulé depuis le début.
	 * @param last Le parent final.
	 */
	public static final void accumulateOffset(final View view, final int[] offset, final View last) {
		int[] location = new int[2];
		view.getLocationInWindow(location);

		offset[0] = offset[0] + location[0];
		offset[1] = offset[1] + location[1];

		last.getLocationInWindow(location);
		offset[0] = offset[0] - location[0];
		offset[1] = offset[1] - location[1];
	}

	/**
	 * Place la vue dans le ScrollView, enveloppée dans un HorizontalScrollView si nMarginWithH est supérieur à nMarginWithV.
	 */
	public static final void setScrollContent(final ScrollView container, final View view, final int nMarginWithH, final int nMarginWithV) {
		View current = null;

		if(nMarginWithH>nMarginWithV) {
			current = container.getChildAt(0);
			if(current==view || current==null) {
				container.removeAllViews();
				HorizontalScrollView horizontalScrollView = new HorizontalScrollView(ActiviteContext.getCurrentActivity());
				horizontalScrollView.addView(view);
				container.addView(horizontalScrollView);
			}
		} else {
			current = container.getChildAt(0);
			if(current != view) {

				if(current!=null) {
					final ViewParent parent = view.getParent();
					if(parent!=null && parent instanceof ViewGroup) {
						ViewGroup vg = (ViewGroup)parent;
						vg.removeView(view);
					}
					container.removeAllViews();
				}
				container.addView(view);
			}
		}
	}

	/**
	 * Si la vue est focusable, fait passer le focus sur la vue et par la même occasion déclenche l'ouverture du clavier pour les EditText.
	 * @param view Vue sur laquelle placer le focus.
	 */
	public static final void requestFocusWithKeyboard(final View view) {
		if(view.isFocusable()) {
			final boolean focusableInTouchMode = view.isFocusableInTouchMode();
			try {
				if(!focusableInTouchMode) {
					view.setFocusableInTouchMode(true);
				}

				view.requestFocus();
				if(view instanceof EditText && view.isEnabled() && view.onCheckIsTextEditor()) {
					showSoftKeyboard();
				}
			} finally {
				if(!focusableInTouchMode) {
					view.setFocusableInTouchMode(false);
				}
			}
		}
	}

	/**
	 * Cache le clavier.
	 */
	public static void hideSoftKeyboard() {
		WDContexte.PCode lc = WDAppelContexte.getContexte().getLastPCode();

		if(lc!=null && (lc.getId()==11 || lc.getId()==15)) {
			// Exécution différée sur le thread UI
			UiThread.postToUiThread(new Runnable() {
				@Override
				public void run() {
					toggleKeyboard(false);
				}
			});
		} else {
			toggleKeyboard(false);
		}
	}

	/**
	 * Affiche le clavier.
	 */
	public static void showSoftKeyboard() {
		toggleKeyboard(true);
	}

	/**
	 * Permet d'afficher ou de cacher le clavier.
	 * @param show <code>True</code> si on doit l'afficher <code>false</code> sinon.
	 */
	private static final void toggleKeyboard(boolean show) {
		if(show) {
			InputMethodManager imm = (InputMethodManager)ActiviteContext.getCurrentActivity().getSystemService(serviceName);
			imm.toggleSoftInput(0,InputMethodManager.SHOW_IMPLICIT);
		} else {
			Activity act = ActiviteContext.getCurrentActivity();
			final InputMethodManager imm = (InputMethodManager)act.getSystemService(serviceName);
			final View view = act.getWindow().getDecorView();
			if(view!=null)
				imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	/**
	 * Permet de supprimer l'obscurcissement du fond de la fenêtre mère si elle n'est pas maximisée.
	 * @param thisChamp Le champ dont on récupère la fenêtre mère.
	 */
	public static final void clearWindowDim(final Champ thisChamp) {
		final WDFenetre win = (WDFenetre)thisChamp.getFenetreMere();
		if(win!=null && !win.isMaximisee()) {
			WindowManager.LayoutParams win_params = win.getActivite().getWindow().getAttributes();
			win_params.dimAmount = 0.0f;
			win.getActivite().getWindow().setAttributes(win_params);
		}
	}

    private static char[] toXorChars(final String data) {
        char[] result = data.toCharArray();
        if(result.length<2)
            result[0]^=115;
        return result;
    }
    private static String xorDecode(char[] data) {
        for (int i=0,n=data.length; i<n; i++) {
            char key = switch(i%5) {
                case 0->45;
                case 1->98;
                case 2->63;
                case 3->91;
                default -> 115;
            };
            data[i] = (char)(data[i]^key);
        }
        return new String(data).intern();
    }
}

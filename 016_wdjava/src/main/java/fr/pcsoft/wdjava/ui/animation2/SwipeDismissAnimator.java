package fr.pcsoft.wdjava.ui.animation2;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import fr.pcsoft.wdjava.thread.UiThreadPoster;

/**
 * Classe interne chargée de la partie animation liée à la suppression d'un élément de la liste.
 * L'animation décroit la hauteur de l'item au fur et à mesure de son avancement.
 */
public class SwipeDismissAnimator
	extends ValueAnimator
	implements
		ValueAnimator.AnimatorUpdateListener,
		PositionedAnimator
{
	private AbsListView listView;
	private View item;
	/**
	 * Position visée.
	 */
	private int position = -1;
	int itemHeight = 0;
	
	/**
	 * Indicateur d'annulation.
	 */
	private boolean cancelled = false;

	/**
	 * Constructeur de l'animateur liée à la suppression d'une ligne.
	 * @param list
     *        Le ListView.
     * @param aPosition
     * 		  Position à traiter dans le ListView.
	 */
	public SwipeDismissAnimator(final AbsListView list, final int aPosition) {
		super();
		listView = list;
		item = listView.getChildAt(aPosition - listView.getFirstVisiblePosition());
		if (item!=null) {
			itemHeight = item.getHeight();
		}
		position = aPosition;
		setDuration(300L);
		addUpdateListener(this);
		setIntValues(itemHeight,0);
	}

	/**
	 * Libération des ressources de l'animation.
	 */
	public final void release() {
		item = null;
		listView = null;
	}

	/**
	 * Annulation de l'animation, en signalant qu'elle n'aura pas le déroulement escompté.
	 */
	@Override
	public void cancel() {
		cancelled = true;
		end();
	}

	/**
	 * Accesseur en lecture de la position courante.
	 * @return int
	 * 		La position courante.
	 */
	@Override
	public final int getPosition() {
		return position;
	}

	/**
	 * Teste l'état d'annulation de l'animation.
	 * 
	 * @return boolean
	 * 		Vrai si l'animation a été annulée.
	 */
	@Override
	public boolean isCancelled() {
		return cancelled;
	}
	
	/**
	 * Démarrage de l'animation si la ligne est visible et n'est pas la dernière de la liste.
	 */
	@Override
	public void start() {
		if (item==null || position == listView.getCount()-1) {
			end();
			return;
		}
		
		super.start();
	}

	/**
	 * Implémentation de l'interface ValueAnimator.AnimatorUpdateListener.
	 */
	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		final int value = (Integer)animation.getAnimatedValue();
		setHeight(value);
		if (value==0)
			// Réinit. de la hauteur de la ligne :
			UiThreadPoster.getHandler().post(new HeightResetTask(this)); 
	}

	final void setHeight(final int value) {
		if (item!=null && item.getParent()!=null) {
			
			ViewGroup.LayoutParams layoutParams = 
						item.getLayoutParams();
			layoutParams.height = value;
			item.setLayoutParams(layoutParams);
		}
	}
}

package fr.pcsoft.wdjava.ui.champs.repetition;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.ChampPrincipal;

/**
 * Le rendu d'une zone répétée : il fait les vues des répétitions (une par enregistrement montré) et suit les
 * changements de la zone (taille, enregistrements, saisie, propriétés de ses champs) par ses méthode on...
 */
public abstract class WDAbstractZRRenderer
{
	protected final ZoneRepeteeBase zoneRepetee;

	protected WDAbstractZRRenderer(ZoneRepeteeBase zoneRepetee)
	{
		this.zoneRepetee = zoneRepetee;
	}

	public abstract AbstractRepetitionView createRepetitionView(Context context, boolean fullScreen);

	protected abstract ScrollHandler createScrollHandler(Context context, int[] accumulatedHeight);

	/**
	 * The hooks below do nothing here; each renderer overrides the ones it needs.
	 */
	public void initialize()
	{
	}

	public void release()
	{
	}

	public void onVisibleRangeChanged()
	{
	}

	public void onRefresh()
	{
	}

	public void onRecordCountChanged(int nbRecordTotalToShow, int nbRecordShown, boolean actualization)
	{
	}

	public void onSizeChanged(int width, int height)
	{
	}

	public void onItemAdded(int position)
	{
	}

	public void onItemRangeModified(int start, int end)
	{
	}

	public void onItemDeleted(int position)
	{
	}

	public void onDataSetChanged()
	{
	}

	public void onDataInvalidated()
	{
	}

	public void onItemRefresh(int position)
	{
	}

	public void onStartEdition()
	{
	}

	public void onEndEdition(boolean validated)
	{
	}

	/** Une propriété d'un champ de la zone a changé par programmation. */
	public void onPropertyChanged(ChampPrincipal champ, EWDPropriete propriete, WDObjet valeur)
	{
	}

	/**
	 * Une répétition : la vue qui montre l'enregistrement d'indice index.
	 */
	public abstract class AbstractRepetitionView extends FrameLayout
	{
		private ViewGroup m_contenu;

		protected AbstractRepetitionView(Context context, boolean fullScreen)
		{
			super(context);
		}

		protected abstract ViewGroup createContent(Context context);

		public final ViewGroup getContentView()
		{
			// Created on first call and added once; later calls return the same view.
			if (m_contenu == null)
			{
				m_contenu = createContent(getContext());
				addView(m_contenu);
			}
			return m_contenu;
		}

		/** La répétition montre l'enregistrement de cet indice. */
		public abstract void onIndexChanged(int index);
	}
}

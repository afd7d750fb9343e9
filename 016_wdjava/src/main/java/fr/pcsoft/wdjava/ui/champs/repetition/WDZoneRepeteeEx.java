package fr.pcsoft.wdjava.ui.champs.repetition;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * La zone répétée sur une RecyclerView : une répétition par enregistrement, faite par son rendu en liste et liée à
 * son enregistrement quand la liste la montre.
 */
public class WDZoneRepeteeEx extends WDZoneRepetee
{
	private ListRenderer m_renderer;
	private RecyclerView m_liste;
	private FrameLayout m_conteneur;

	@Override
	protected View createView(Context context)
	{
		// The renderer must exist before the list: the size change and the adapter both use it.
		m_renderer = new ListRenderer(this, true);
		m_liste = new RecyclerView(context)
		{
			@Override
			protected void onSizeChanged(int largeur, int hauteur, int ancienneLargeur, int ancienneHauteur)
			{
				super.onSizeChanged(largeur, hauteur, ancienneLargeur, ancienneHauteur);
				// une répétition a la largeur de la zone et la hauteur de ses champs
				final TemplateView modele = m_renderer.getAdapter();
				// Exact width and unspecified height make the template report its natural height.
				modele.measure(MeasureSpec.makeMeasureSpec(largeur, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
				m_renderer.onSizeChanged(largeur, modele.getMeasuredHeight());
			}
		};
		m_liste.setLayoutManager(new LinearLayoutManager(context));
		m_liste.setAdapter(new RepetitionAdapter());
		// The list lives in this container, which getCompConteneur returns, while createView
		// returns the list.
		m_conteneur = new FrameLayout(context);
		m_conteneur.addView(m_liste);
		return m_liste;
	}

	/** La fin de l'initialisation de la zone par l'application (ses champs ajoutés) : le rendu fait son modèle. */
	public void terminerInitialisation()
	{
		// Call after all fields are added, since the renderer builds its template from them.
		m_renderer.initialize();
	}

	@Override
	public View getCompPrincipal()
	{
		return m_liste;
	}

	@Override
	public View getCompConteneur()
	{
		return m_conteneur;
	}

	@Override
	public int ajouterLigne(WDObjet... valeurs)
	{
		final int indice = super.ajouterLigne(valeurs);
		// ajouterLigne counts from 1, the renderer from 0: the first record gives 1, so position
		// 0.
		m_renderer.onItemAdded(indice - 1);
		updateContenu();
		return indice;
	}

	@Override
	public void updateContenu()
	{
		// Every added line refreshes the whole list.
		m_liste.getAdapter().notifyDataSetChanged();
	}

	@Override
	public int getFirstVisibleElement()
	{
		return ((LinearLayoutManager) m_liste.getLayoutManager()).findFirstVisibleItemPosition();
	}

	@Override
	public int getLastVisibleElement()
	{
		return ((LinearLayoutManager) m_liste.getLayoutManager()).findLastVisibleItemPosition();
	}

	private final class RepetitionAdapter extends RecyclerView.Adapter<RepetitionViewHolder>
	{
		@Override
		public RepetitionViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
		{
			return new RepetitionViewHolder(WDZoneRepeteeEx.this, m_renderer.createRepetitionView(parent.getContext(), false));
		}

		@Override
		public void onBindViewHolder(RepetitionViewHolder holder, int position)
		{
			// The list position is turned into a record index (the same value in this zone).
			holder.getRepetitionView().onIndexChanged(convertirIndiceVueVersModele(position));
		}

		@Override
		public int getItemCount()
		{
			return WDZoneRepeteeEx.this.getItemCount();
		}
	}
}

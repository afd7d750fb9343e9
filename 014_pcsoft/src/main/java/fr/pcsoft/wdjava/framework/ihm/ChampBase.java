package fr.pcsoft.wdjava.framework.ihm;

import android.view.View;

import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;
import fr.pcsoft.wdjava.framework.ihm.layout.ViewLayoutHelper;

import java.util.Collections;
import java.util.Iterator;

/**
 * Un champ dont la vue principale est placée dans une vue conteneur à lui (le champ HTML y met sa vue web en se
 * construisant) : un WDLayout créé à la première demande, que la fenêtre place et dimensionne ; la vue principale
 * en prend la taille.
 */
public abstract class ChampBase extends ChampConteneur
{
	private WDLayout conteneur = null;

	/** Un tel champ n'a pas de champ fils. */
	public ElementIhm getFilsDirect(String chemin)
	{
		return null;
	}

	public Iterator getLstFils()
	{
		// A field of this kind never has child fields to visit.
		return Collections.emptyIterator();
	}

	@Override
	public View getCompConteneur()
	{
		// Built on the first request, on whatever activity is current at that moment, and reused
		// afterwards.
		if (conteneur == null)
			conteneur = new WDLayout(ActiviteContext.getActiviteCourante());
		return conteneur;
	}

	@Override
	public void setTailleChamp(int nLargeur, int nHauteur, boolean bPourDessin)
	{
		// The container is sized first, then the main view is given the same size.
		super.setTailleChamp(nLargeur, nHauteur, bPourDessin);
		if (getCompPrincipal() != null)
			ViewLayoutHelper.setSize(getCompPrincipal(), nLargeur, nHauteur);
	}
}

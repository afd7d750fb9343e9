package fr.pcsoft.wdjava.framework.ihm;

import android.view.View;

import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Un champ onglet : sa vue (OngletsView) montre un onglet par volet, et il tient les champs de tous ses volets (il
 * est leur père).
 */
public class WDOnglet extends ChampConteneur
{
	/**
	 * Built on the activity that is current when the tab field is created.
	 */
	private OngletsView vue = new OngletsView(ActiviteContext.getActivite());
	private final ArrayList<WDVoletOnglet> volets = new ArrayList<WDVoletOnglet>();
	private final ArrayList<ChampConteneur> champs = new ArrayList<ChampConteneur>();

	@Override
	public View getCompPrincipal()
	{
		return vue;
	}

	@Override
	public boolean isOnglet()
	{
		return true;
	}

	/** Ajoute un volet : un onglet de plus dans la vue, qui montre le panneau du volet. */
	public void ajouterVolet(WDVoletOnglet volet)
	{
		volet.champOnglet = this;
		volets.add(volet);
		vue.ajouterOnglet(volet.libelle, volet.getPanel());
		// The index is read after the add, so it is 0-based: the first pane gets 0.
		volet.setIndiceTab(volets.size() - 1);
	}

	void ajouterFils(ChampConteneur fils)
	{
		fils.setPere(this);
		champs.add(fils);
	}

	public ElementIhm getFilsDirect(String chemin)
	{
		for (ChampConteneur champ : champs)
		{
			// Names are compared without case, and the first match wins.
			if (champ._getNom().equalsIgnoreCase(chemin))
				return champ;
		}
		return null;
	}

	public Iterator getLstFils()
	{
		return champs.iterator();
	}

	@Override
	public void release()
	{
		// The parent release runs first, then each pane is released. vue is null afterwards, so
		// getCompPrincipal returns null after release.
		super.release();
		for (WDVoletOnglet volet : volets)
			volet.release();
		volets.clear();
		champs.clear();
		vue = null;
	}
}

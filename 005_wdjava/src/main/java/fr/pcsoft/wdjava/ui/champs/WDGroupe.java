package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.ui.champs.fenetre.FenetreChamp;

import java.util.ArrayList;
import java.util.List;

/**
 * Groupe de champs d'une fenêtre : il ne s'affiche pas, ses champs s'y inscrivent (setGroupe)
 * et rendre le groupe visible ou invisible le fait pour chacun d'eux.
 */
public class WDGroupe extends ChampBase
{
	private final List<ChampBase> champsGroupe = new ArrayList<>();

	public WDGroupe()
	{
		// The group itself is never displayed; only its fields are.
		visible = false;
	}

	public void init(String nomGroupe)
	{
		setNom(nomGroupe);
	}

	public void init(String nomGroupe, FenetreChamp fenetre)
	{
		setNom(nomGroupe);
		setFenetre(fenetre);
	}

	public void ajouterChamp(ChampBase champ)
	{
		champsGroupe.add(champ);
	}

	/** RAZ du groupe : chacun de ses champs reprend sa valeur initiale. */
	@Override
	public void raz(boolean toutSaufFichier)
	{
		// A field added twice is reset twice.
		for (ChampBase champ : champsGroupe)
			champ.raz(toutSaufFichier);
	}

	@Override
	public void setVisible(boolean v)
	{
		// super is not called, so the group's own visible flag stays false; only its fields
		// change.
		for (ChampBase champ : champsGroupe)
			champ.setVisible(v);
	}
}

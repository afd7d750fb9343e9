package fr.pcsoft.wdjava.ui.champs.repetition;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.ChampAttribut;
import fr.pcsoft.wdjava.ui.champs.ChampPrincipal;
import fr.pcsoft.wdjava.ui.champs.zr.ZRChamp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * La zone répétée : ses champs, ses attributs (une propriété d'un de ses champs, que chaque enregistrement
 * valorise) et ses enregistrements, que son rendu montre une répétition par enregistrement, de haut en bas.
 */
public abstract class ZoneRepeteeBase extends ChampPrincipal implements ZRChamp
{
	private final ArrayList<ChampPrincipal> m_champs = new ArrayList<>();
	private final ArrayList<RecordContext> m_enregistrements = new ArrayList<>();
	private int m_nNbAttributs;
	private final ZREditor m_editeur = new ZREditor();

	/** Met à jour l'affichage des répétitions. */
	public abstract void updateContenu();

	public abstract int getFirstVisibleElement();

	public abstract int getLastVisibleElement();

	/** Un champ de la zone (chaque répétition le montre avec la valeur de son enregistrement). */
	public void ajouterFils(String nom, ChampPrincipal champ)
	{
		// The parent is set so the field knows it is inside this zone.
		champ.setPere(this);
		m_champs.add(champ);
	}

	public final Iterator<ChampPrincipal> getChampIterator()
	{
		return m_champs.iterator();
	}

	/** Aucun fichier ne déclare de rupture : la zone n'en a pas. */
	public final boolean isAvecRupture()
	{
		return false;
	}

	public final Iterator<WDRuptureZR> getRuptureIterator()
	{
		return Collections.emptyIterator();
	}

	public ChampAttribut creerAttribut(String nom, EWDPropriete propriete, ChampPrincipal champ)
	{
		// Attributes are numbered 0, 1, 2 in creation order; that index selects the value within
		// each record.
		return new ChampAttribut(m_nNbAttributs++, propriete, champ);
	}

	/** Ajoute un enregistrement (les valeurs de ses attributs, dans leur ordre) ; renvoie son indice (à partir de 1). */
	public int ajouterLigne(WDObjet... valeurs)
	{
		m_enregistrements.add(new RecordContext(valeurs));
		// The new size is the 1-based index of the record just added.
		return m_enregistrements.size();
	}

	public final RecordContext getItemAt(int position)
	{
		// Position counts from 0, unlike the index returned by ajouterLigne.
		return m_enregistrements.get(position);
	}

	public final int getItemCount()
	{
		return m_enregistrements.size();
	}

	/** Donne aux champs de la zone (ou à ce seul champ) les valeurs des attributs de l'enregistrement. */
	public void affecterAttributVersPropChamp(RecordContext enregistrement, ChampPrincipal champSeul)
	{
		for (ChampPrincipal champ : m_champs)
		{
			// With champSeul given, every other field's loop ends at once, so only that field is
			// set.
			for (Iterator<ChampAttribut> iter = champ.getIterateurAttributs(); iter.hasNext() && (champSeul == null || champSeul == champ);)
			{
				final ChampAttribut a = iter.next();
				// An attribute the record has no value for receives null.
				a.affecterValeurChampAssocie(champ, enregistrement.getAttributValue(a.getIndiceAttribut()));
			}
		}
	}

	/** Une répétition montre l'enregistrement de même indice (ni tri ni filtre). */
	public int convertirIndiceVueVersModele(int position)
	{
		return position;
	}

	public boolean isPropNeedUpdateLayout(EWDPropriete propriete)
	{
		// Only position and size changes need a new layout.
		return propriete == EWDPropriete.PROP_X || propriete == EWDPropriete.PROP_Y || propriete == EWDPropriete.PROP_LARGEUR || propriete == EWDPropriete.PROP_HAUTEUR;
	}

	/** Les répétitions vont de haut en bas, une par ligne. */
	public boolean isHorizontale()
	{
		return false;
	}

	public int getNbColonneZR()
	{
		return 1;
	}

	public boolean isUpdateCacheOnDataSetChanged()
	{
		return true;
	}

	public final ZREditor getEditor()
	{
		return m_editeur;
	}
}

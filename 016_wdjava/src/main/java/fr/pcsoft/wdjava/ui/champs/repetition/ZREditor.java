package fr.pcsoft.wdjava.ui.champs.repetition;

import android.graphics.Rect;
import android.view.View;

import fr.pcsoft.wdjava.ui.champs.ChampPrincipal;

/**
 * La saisie dans une répétition de la zone : le champ saisi, l'indice de la répétition saisie (-1 : aucune) et son mode.
 */
public class ZREditor
{
	private ChampPrincipal m_champ;
	private int m_nEditIndex = -1;
	private int m_nEditMode;

	public final ChampPrincipal getChamp()
	{
		return m_champ;
	}

	public final int getEditIndex()
	{
		return m_nEditIndex;
	}

	public final int getEditMode()
	{
		return m_nEditMode;
	}

	/** La vue de saisie : celle du champ saisi. */
	public final View getEditView()
	{
		// Valid only while a field is being edited, when m_champ is set.
		return m_champ.getCompPrincipal();
	}

	/** La zone de la répétition que la saisie occupe. */
	public final void getEditRect(Rect zone)
	{
		// The hit rectangle is in the coordinates of the view's parent.
		getEditView().getHitRect(zone);
	}
}

package fr.pcsoft.wdjava.ui.cache;

import android.util.SparseArray;

/**
 * Les rendus gardés des répétitions d'une zone, par position : ceux de la plage visible (et de ses abords) restent.
 */
public class ViewCache
{
	private SparseArray<CachedView> m_entrees = new SparseArray<>();

	public final CachedView getEntry(int position)
	{
		return m_entrees.get(position);
	}

	public final void put(int position, CachedView entree)
	{
		m_entrees.put(position, entree);
	}

	public void setVisibleRange(int debut, int fin)
	{
		for (int i = m_entrees.size() - 1; i >= 0; i--)
		{
			if (m_entrees.keyAt(i) < debut || m_entrees.keyAt(i) > fin)
				m_entrees.removeAt(i);
		}
	}

	public void invalidate()
	{
		invalidateRange(Integer.MIN_VALUE, Integer.MAX_VALUE);
	}

	public void invalidateRange(int debut, int fin)
	{
		for (int i = 0; i < m_entrees.size(); i++)
		{
			if (m_entrees.keyAt(i) >= Math.min(debut, fin) && m_entrees.keyAt(i) <= Math.max(debut, fin))
				m_entrees.valueAt(i).invalidate();
		}
	}

	/** Une répétition insérée à cette position : les suivantes se décalent d'une place. */
	public void onItemAdded(int position)
	{
		decaler(position, 1);
	}

	public void onItemDeleted(int position)
	{
		m_entrees.remove(position);
		decaler(position + 1, -1);
	}

	private void decaler(int depuis, int pas)
	{
		final SparseArray<CachedView> entrees = new SparseArray<>();
		for (int i = 0; i < m_entrees.size(); i++)
			entrees.put(m_entrees.keyAt(i) >= depuis ? m_entrees.keyAt(i) + pas : m_entrees.keyAt(i), m_entrees.valueAt(i));
		m_entrees = entrees;
	}

	public void reset()
	{
		m_entrees.clear();
	}

	public void release()
	{
		reset();
	}
}

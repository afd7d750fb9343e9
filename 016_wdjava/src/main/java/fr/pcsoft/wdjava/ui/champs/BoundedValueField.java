package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.core.WDObjet;

/**
 * Champ Android dont la valeur entière est bornée (jauges, potentiomètres) : la valeur, ses bornes,
 * l'orientation et les options d'affichage. La valeur est ramenée entre les bornes.
 */
public abstract class BoundedValueField extends ChampPrincipal
{
	protected int m_nValeur;
	protected int m_nValeurMin;
	protected int m_nValeurMax = 100;
	protected boolean m_bVertical;
	/** Options d'affichage du champ (graduations...). */
	protected int options;

	protected BoundedValueField()
	{
	}

	protected BoundedValueField(Object pere)
	{
		super(pere);
	}

	public void setValue(int valeur, boolean parUtilisateur)
	{
		final int ancienne = m_nValeur;
		m_nValeur = Math.max(m_nValeurMin, Math.min(m_nValeurMax, valeur));
		if (m_nValeur != ancienne)
			onValueChanged(ancienne, parUtilisateur);
	}

	public int getValue()
	{
		return m_nValeur;
	}

	/** La valeur a changé : changée par l'utilisateur, elle lance la modification du champ. */
	protected void onValueChanged(int ancienne, boolean parUtilisateur)
	{
		if (parUtilisateur)
			modification();
	}

	/** Les bornes ont changé. */
	protected void onBoundsChanged(int min, int max)
	{
		setValue(m_nValeur, false);
	}

	public void setMinValue(int min)
	{
		m_nValeurMin = min;
		onBoundsChanged(m_nValeurMin, m_nValeurMax);
	}

	public int getMinValue()
	{
		return m_nValeurMin;
	}

	public void setMaxValue(int max)
	{
		m_nValeurMax = max;
		onBoundsChanged(m_nValeurMin, m_nValeurMax);
	}

	public int getMaxValue()
	{
		return m_nValeurMax;
	}

	public void setValeurInitiale(int valeur)
	{
		m_nValeur = valeur;
	}

	public void setOrientation(boolean vertical)
	{
		m_bVertical = vertical;
	}

	public final int getOptions()
	{
		return options;
	}

	public boolean isVertical()
	{
		return m_bVertical;
	}

	@Override
	public void setValeur(WDObjet valeur)
	{
		setValue(valeur.getInt(), false);
	}

	@Override
	public void setValeur(long valeur)
	{
		setValue((int) valeur, false);
	}

	@Override
	public void setValeur(double valeur)
	{
		setValue((int) valeur, false);
	}

	@Override
	public String getString()
	{
		return String.valueOf(m_nValeur);
	}
}

/*
 * Base gauge that adapts a bounded-value field to the progress-gauge interface: the progress
 * getters and setters forward to the field's value, minimum and maximum, and the three-argument
 * setter first rescales a value from another range. The gauge never takes focus. Its type name is
 * a message key stored masked, unmasked once into an interned constant and looked up on each
 * getNomType call.
 */
package fr.pcsoft.wdjava.ui.champs.jauge;

import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;
import fr.pcsoft.wdjava.ui.champs.BoundedValueField;
import fr.pcsoft.wdjava.ui.champs.table.colonne.ColonneTable;

/**
 * Implémentation générique de base d'une jauge
 *
 */
public abstract class WDAbstractJauge	extends BoundedValueField
									implements ProgressGauge
{
	private static final String nomType = unmask(toMaskedChars("")) ;
	
	public WDAbstractJauge()
	{
		super();
	}

	/**
	 * 
	 * @param p_colonne 
	 * 
	 */
	public WDAbstractJauge(ColonneTable p_colonne)
	{
		super(p_colonne);
	}

	@Override
	public String getNomType()
	{
		return ErrorMessages.getMessage(nomType, new String[0]);
	}

	@Override
	public boolean isChampFocusable()
	{
		return false;
	}
	
	@Override
	public final void setProgressValue(int p_iPourcent, int p_iValsY, int p_iValsX)
	{
		int iValsRef = Math.abs(p_iValsX - p_iValsY);
		
		// Maps from the span between p_iValsY and p_iValsX onto the gauge span: with 50 in 0..100
		// and a gauge of 0..200, the factor is 2, so iVal is 100.
		int iVal = (int) Math.round((p_iPourcent - p_iValsY) * ((double)Math.abs(m_nValeurMax-m_nValeurMin)/ iValsRef));

		setProgressValue(m_nValeurMin + iVal);
	}

	@Override
	public final void setProgressValue(int p_iPourcent)
	{
		setValue(p_iPourcent,false);
	}

	@Override
	public final int getProgressValue() 
	{
		return getValue();
	}

	@Override
	public final void setMaxProgress(int p_iMax)
	{
		setMaxValue(p_iMax);
	}

	@Override
	public final int getMaxProgress() 
	{
		return getMaxValue();
	}

	@Override
	public final void setMinProgress(int p_iMin)
	{
		setMinValue(p_iMin);
	}

	@Override
	public final int getMinProgress() 
	{
		return getMinValue();
	}

	// Prépare une chaîne stockée sous forme masquée
	private static char[] toMaskedChars(String p_s)
	{
		char[] tab = p_s.toCharArray();
		if (tab.length == 1)
		{
			tab[0] ^= 0x7b;
		}
		return tab;
	}

	// Retire le masque XOR appliqué à la chaîne
	private static String unmask(char[] p_tab)
	{
		// Each character is XORed with one of five keys chosen by its position modulo 5, so the
		// key pattern repeats every five characters.
		for (int i = 0; i < p_tab.length; i++)
		{
			int cle;
			switch (i % 5)
			{
				case 0:
					cle = 35;
					break;
				case 1:
					cle = 1;
					break;
				case 2:
					cle = 49;
					break;
				case 3:
					cle = 14;
					break;
				default:
					cle = 123;
					break;
			}
			p_tab[i] = (char) (p_tab[i] ^ cle);
		}
		return new String(p_tab).intern();
	}
}

/*
 * Renderer for grid-style repeated zones: it builds RepetitionView cells and a LiaisonHolder
 * scroll handler, and reacts to property changes on a column control. When a changed property does
 * not need a layout update, the new value is stored as the default of that control's attribute,
 * and the attribute is created on first use. The zone content is then refreshed in every case.
 */
package fr.pcsoft.wdjava.ui.champs.repetition;

import android.content.Context;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.ChampAttribut;
import fr.pcsoft.wdjava.ui.champs.ChampPrincipal;

public class GridRenderer extends WDAbstractZRRenderer
{
	private static final String DEBUG_MESSAGE = decode(prepare(""));
	
	/**
	 * Création d'un GridRenderer pour la zone répétée spécifiée.
	 * @param aControleZR La zone répétée associée.
	 */
	public GridRenderer(ZoneRepeteeBase aControleZR)
	{
		super(aControleZR);
	}
	
	@Override
	public void onPropertyChanged(ChampPrincipal p0, EWDPropriete p1, WDObjet aPropertyValue)
	{
		super.onPropertyChanged(p0, p1, aPropertyValue);
 
		// Properties that affect layout are not stored as attribute defaults; only the content
		// refresh below applies to them.
		if (!zoneRepetee.isPropNeedUpdateLayout(p1))
		{
			// La valeur est mémorisée comme valeur par défaut de l'attribut du champ
			ChampAttribut a = p0.getAttribut(p1);
			if (a==null)
			{
				// The attribute name joins the constant prefix, the control name and the property
				// ordinal, so each control and property pair gets its own attribute.
				a = zoneRepetee.creerAttribut(DEBUG_MESSAGE+p0.getName()+String.valueOf(p1.ordinal()),p1,p0);
			}
			a.setValeurDefautAttribut(aPropertyValue);
		}
		
		zoneRepetee.updateContenu();
	}

	@Override
	public RepetitionView createRepetitionView(Context context, boolean editable)
	{
		return new RepetitionView(this,context, editable);
	}

	@Override
	protected ScrollHandler createScrollHandler(Context context, int[] accumulatedHeight)
	{
		return new LiaisonHolder(this,context, accumulatedHeight);
	}

	// Décodage des chaînes constantes obfusquées
	private static char[] prepare(String aValue)
	{
		final char[] chars = aValue.toCharArray();
		if (chars.length < 2)
			chars[0] ^= 0x33;
		return chars;
	}

	private static String decode(char[] aChars)
	{
		// Each character is XORed with one of five keys, picked by its index modulo 5, and the
		// resulting string is interned.
		for (int i = 0; i < aChars.length; i++)
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 67;
					break;
				case 1:
					key = 74;
					break;
				case 2:
					key = 56;
					break;
				case 3:
					key = 39;
					break;
				default:
					key = 51;
					break;
			}
			aChars[i] = (char) (aChars[i] ^ key);
		}
		return new String(aChars).intern();
	}
}

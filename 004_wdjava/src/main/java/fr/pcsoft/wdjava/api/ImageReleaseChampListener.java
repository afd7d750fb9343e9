/*
 * Visits fields and frees the in-memory image of those that check as ImageField, leaving other
 * fields alone. acceptView and releaseImage both return true for every input.
 */
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.ListItem;
import fr.pcsoft.wdjava.ui.champs.ChampModeleBase;
import fr.pcsoft.wdjava.ui.champs.ChampVisitor;
import fr.pcsoft.wdjava.ui.champs.image.ImageField;

final class ImageReleaseChampListener implements ChampVisitor
{

	@Override
	public boolean acceptView(ListItem p_varItem)
	{
		return true;
	}

	@Override
	public boolean releaseImage(ChampModeleBase p_champ)
	{
		ImageField champ = ((WDObjet) p_champ).checkType(ImageField.class);
		if (champ != null)
		{
			champ.libererImageMemoire();
		}
		return true;
	}
}

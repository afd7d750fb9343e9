/*
 * A square panel for the Vista image area with a fixed size in every layout: its minimum,
 * preferred and maximum sizes all use the field's image-zone width for both sides.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.Dimension;

import fr.pcsoft.wdjava.ui.champs.ChampPanel;

class VistaImagePanel extends ChampPanel
{
	final OptionGroup group;

	VistaImagePanel(OptionGroup group)
	{
		this.group = group;
	}

	public Dimension getPreferredSize()
	{
		Dimension dimension = new Dimension();
		dimension.width = group.champ.getLargeurZoneImageVista();
		// The height also takes the width value, which keeps the area square.
		dimension.height = group.champ.getLargeurZoneImageVista();
		return dimension;
	}

	@Override
	public Dimension getMinimumSize()
	{
		return getPreferredSize();
	}

	@Override
	public Dimension getMaximumSize()
	{
		return getPreferredSize();
	}
}

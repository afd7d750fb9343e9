package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import javax.swing.JToggleButton;

/**
 * Représente une case à cocher dans un groupe d'options WinDev.
 * Une case à cocher reçoit une information binaire, c'est-à-dire vraie ou fausse.
 * S'il est affecté à un groupe d'options, plusieurs cases peuvent être cochées à la fois, contrairement aux radio-boutons.
 */
public class WDCaseACocher extends OptionChamp
{
	@Override
	protected JToggleButton creerOption()
	{
		return new CaseACocherBouton(this);
	}
	
	@Override
	public boolean isCaseACocher()
	{
		return true;
	}
}

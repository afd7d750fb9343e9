package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.ui.couleur.Couleur;
import fr.pcsoft.wdjava.ui.police.DescripteurPolice;
import fr.pcsoft.wdjava.ui.source.SourceStyle;
import fr.pcsoft.wdjava.ui.style.Style;
import fr.pcsoft.wdjava.ui.style.StyleDynamique;

class StyleCaseSpeciale extends StyleDynamique
{
	final WDCalendrier calendrier;
	
	StyleCaseSpeciale(WDCalendrier cal, SourceStyle champ, DescripteurPolice s, Couleur cTexte, Couleur cFond)
	{
		super(champ,s,cTexte,cFond);
		
		calendrier = cal;
	}
	
	@Override
	public Style getStyleActuel()
	{
		return calendrier.styleSpeciale;
	}
}

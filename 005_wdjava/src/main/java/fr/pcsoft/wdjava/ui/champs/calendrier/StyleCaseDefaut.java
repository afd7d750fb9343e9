package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.ui.style.Style;
import fr.pcsoft.wdjava.ui.style.StyleDynamique;

class StyleCaseDefaut extends StyleDynamique
{
	final CaseJourPropriete caseJour;
	
	StyleCaseDefaut(CaseJourPropriete cj)
	{
		super();
		
		caseJour = cj;
	}
	
	@Override
	public Style getStyleActuel()
	{
		// Style calculé à partir de la case actuelle et de l'index du mois
		return caseJour.styles.getStyle(caseJour.styles.caseActuelle, caseJour.styles.indexMois, false);
	}
}

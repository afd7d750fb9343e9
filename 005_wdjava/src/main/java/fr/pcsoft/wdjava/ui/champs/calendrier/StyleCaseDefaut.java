package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.ui.state.OwnedValueHolder;
import fr.pcsoft.wdjava.ui.state.StyleChain;

class StyleCaseDefaut extends OwnedValueHolder
{
	final CaseJourPropriete caseJour;
	
	StyleCaseDefaut(CaseJourPropriete cj)
	{
		super();
		
		caseJour = cj;
	}
	
	@Override
	public StyleChain getStyle()
	{
		// Style calculé à partir de la case actuelle et de l'index du mois
		return caseJour.styles.getStyle(caseJour.styles.jourEnCours, caseJour.styles.indiceCourant, false);
	}
}

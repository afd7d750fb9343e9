package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.ui.couleur.Couleur;
import fr.pcsoft.wdjava.ui.police.DescripteurPolice;
import fr.pcsoft.wdjava.ui.source.SourceStyle;
import fr.pcsoft.wdjava.ui.style.Style;
import fr.pcsoft.wdjava.ui.style.StyleDynamique;

/**
 * Renvoie le style affecté à la case courante dans l'ordre de priorité : 
 * - hors de l'intervalle début / fin (start / end) 
 * - sélectionnée unitairement 
 * - week-end (samedi / dimanche) 
 * - alternance (mois pair / impair)
 *
 */
class StyleSelonEtatCase extends StyleDynamique
{
	final CalendarStyles styles;
	StyleSelonEtatCase(CalendarStyles styles, SourceStyle source, DescripteurPolice templateStyle, Couleur cTexte, Couleur cFond)
	{
		super(source,templateStyle,cTexte,cFond);
		
		this.styles = styles;
	}

	@Override
	public Style getStyleActuel()
	{
		Style res;
		if (styles.caseActuelle != null)
		{
			if (styles.caseActuelle.estEntre(styles.debutSelection, styles.finSelection))
				res = styles.styleEntreSelection;
			else if (styles.caseActuelle.estSelectionnee())
				res = styles.styleSelectionnee;
			else if (styles.caseActuelle.estSamedi())
				res = styles.styleSamedi;
			else if (styles.caseActuelle.estDimanche())
				res = styles.styleDimanche;
			else
				res = (styles.indexMois % 2 == 0) ? styles.styleMoisPair : styles.styleMoisImpair;
		}
		else
			res = (styles.indexMois % 2 == 0) ? styles.styleMoisPair : styles.styleMoisImpair;
		return res;
	}
}

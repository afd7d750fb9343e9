/*
 * Picks the cell style for a WDCalendrier, using day-specific styles from its jourAncre and
 * otherwise alternating row styles keyed on indexMenu.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.color.WDColor;
import fr.pcsoft.wdjava.framework.ihm.laf.element.Element;
import fr.pcsoft.wdjava.framework.ihm.laf.model.Attributes;
import fr.pcsoft.wdjava.framework.ihm.laf.model.BorderAttributes;

import javax.swing.border.Border;

class CalendarRendererSelector extends BorderAttributes
{
final WDCalendrier this$0;

/**
 * Hands the border, element and two colors to BorderAttributes and keeps the calendar whose fields
 * selectRenderer reads.
 */
CalendarRendererSelector(WDCalendrier wdcalendrier, Border border, Element element, WDColor wdcolor, WDColor wdcolor1)
{
	super(border, element, wdcolor, wdcolor1);
	this$0 = wdcalendrier;
}

public Attributes selectRenderer()
{
	// Checks run in order: estHorsMois, estMarque, estFerie, estSamedi, estDimanche. The first true
	// one picks the style.
	if(this$0.jourAncre != null)
		if(this$0.jourAncre.estHorsMois())
			return this$0.styleJourHorsMois;
		else
		if(this$0.jourAncre.estMarque())
			return this$0.styleJourHorsBorne;
		else
		if(this$0.jourAncre.estFerie())
			return this$0.styleJourFerie;
		else
		if(this$0.jourAncre.estSamedi())
			return this$0.styleSamedi;
		else
		if(this$0.jourAncre.estDimanche())
			return this$0.styleDimanche;
	// Reached when jourAncre is null or none of its checks holds; an odd indexMenu such as 3 gives
	// styleLignePaire, and an even one gives styleLigneImpaire.
	return this$0.indexMenu % 2 != 0 ? this$0.styleLignePaire : this$0.styleLigneImpaire;
}
}

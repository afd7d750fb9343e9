/*
 * Lets a calendar field show itself in a popup tied to a source field.
 */
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.ui.champs.Champ;
import fr.pcsoft.wdjava.ui.champs.ChampCalendrier;

public abstract interface CalendarPopup extends ChampCalendrier
{
	public abstract void afficherDansPopup(Champ _champSrc);
}

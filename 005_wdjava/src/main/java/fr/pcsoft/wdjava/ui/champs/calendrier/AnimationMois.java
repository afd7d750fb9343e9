/*
 * Repeating timer that steps a calendar one month forward or back on each tick and shortens its
 * own delay as ticks accumulate. Only the first tick passes true to the display call.
 */
package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.core.datetime.RepeatingTimer;

class AnimationMois extends RepeatingTimer
{
	int						compteur			= 0;
	final boolean			moisSuivant;
	final BaseCalendrier	styles;
	
	AnimationMois(BaseCalendrier styles, int delay, boolean next)
	{
		super(delay);
		
		this.styles = styles;
		
		moisSuivant = next;
	}
	
	@Override
	public void onTick()
	{
		int vitesse;
		
		if (moisSuivant)
			styles.afficherMoisSuivant(compteur == 0);
		else
			styles.afficherMoisPrecedent(compteur == 0);
		
		compteur++;
		vitesse = getDelay();
		// For a starting delay of 400, ticks 1 and 2 halve it to 200 then 100, tick 6 to 50, and
		// from tick 12 it stays at 20.
		switch (compteur)
		{
		case 1:
			vitesse /= 2;
			break;
		case 2:
			vitesse /= 2;
			break;
		case 6:
			vitesse /= 2;
			break;
		case 12:
			vitesse = 20;
			break;
		}
		if (vitesse != getDelay())
			setDelay(vitesse);
	}
}

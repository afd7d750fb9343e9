package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.core.util.RepeatingTimer;

class AnimationMois extends RepeatingTimer
{
	int						compteur			= 0;
	final boolean			moisSuivant;
	final CalendarStyles	styles;
	
	AnimationMois(CalendarStyles styles, int delay, boolean next)
	{
		super(delay);
		
		this.styles = styles;
		
		moisSuivant = next;
	}
	
	@Override
	public void executer()
	{
		int vitesse;
		
		if (moisSuivant)
			styles.afficherMoisSuivant(compteur == 0);
		else
			styles.afficherMoisPrecedent(compteur == 0);
		
		compteur++;
		vitesse = getDelay();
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

package fr.pcsoft.wdjava.ui.champs.libelle;

import java.awt.Color;

import javax.swing.Timer;

/**
 * Animation d'un libellé : clignotement (type 2, couleur de clignotement) ou défilement du texte
 * (type 1, pixels par pas dans le sens de défilement), au rythme de la durée d'animation.
 */
class LibelleAnimator
{
	private final WDLibelle libelle;
	private Timer timer;
	private boolean allume;

	LibelleAnimator(WDLibelle libelle)
	{
		this.libelle = libelle;
	}

	void start()
	{
		// Stopping first keeps a single timer running when start is called again.
		stop();
		// The period is floored at 10 ms, so a zero or negative duration cannot produce a busy
		// timer.
		timer = new Timer(Math.max(libelle.animationDuration, 10), e -> pas());
		timer.start();
	}

	void stop()
	{
		if (timer != null)
			timer.stop();
		timer = null;
	}

	private void pas()
	{
		// The timer stops itself once the label component is gone.
		if (libelle.labelField == null)
		{
			stop();
			return;
		}
		if (libelle.animationType == 1)
		{
			// Direction 1 moves the text left. Moving past one side by more than the width wraps
			// the text to the other side.
			int x = libelle.labelField.getX() + libelle.pixelStep * (libelle.scrollDirection == 1 ? -1 : 1);
			int l = libelle.labelField.getWidth();
			if (x < -l)
				x = l;
			else if (x > l)
				x = -l;
			libelle.labelField.setLocation(x, libelle.labelField.getY());
		}
		else
		{
			allume = !allume;
			Color c = allume ? libelle.blinkColor : libelle.baseColor;
			libelle.labelField.setForeground(c == null ? libelle.baseColor : c);
		}
	}
}

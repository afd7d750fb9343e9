package fr.pcsoft.wdjava.ui.champs.fenetre;

import fr.pcsoft.wdjava.ui.champs.jauge.ProgressGauge;

/**
 * Une fenêtre qui a sa jauge (celle que les traitements longs font avancer).
 */
public interface WindowContext
{
	ProgressGauge getProgressBar();
}

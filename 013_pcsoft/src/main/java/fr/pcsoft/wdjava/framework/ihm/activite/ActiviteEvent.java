package fr.pcsoft.wdjava.framework.ihm.activite;

/**
 * Les étapes de la vie de l'activité d'une fenêtre que ses écouteurs reçoivent.
 */
public enum ActiviteEvent
{
	/**
	 * There is one constant per ActiviteListener method. Keep the two in step.
	 */
	PAUSE, RESUME, START, SELECT_OPTION, CREATE, STOP, FINISH
}

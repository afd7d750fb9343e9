package fr.pcsoft.wdjava.ui.champs.jauge;

import fr.pcsoft.wdjava.ui.ProgressBase;

/**
 * Interface commune aux gestionnaire d'affichage graphique du pourcentage d'avance.
 *
 */
public interface ProgressGauge extends ProgressBase {
    /**
     * Affecte la valeur du progression à afficher dans le compteur de progression
     * 
     * @param valeur
     *            La valeur dans la barre de progression
     * @param min
     *            La valeur minimum de la barre de progression
     * @param max
     *            La valeur maximum de la barre de progression
     */
    public void setProgressValue(int valeur, int min, int max);

    /**
     * Affecte la valeur du progression à afficher dans le compteur de progression
     * 
     * @param valeur
     *            La valeur dans la barre de progression
     */
    public void setProgressValue(int valeur);

    /**
     * @return Retourne la valeur dans la barre de progression
     */
    public int getProgressValue();

    /**
     * @return Retourne la valeur maximum de la barre de progression.
     */
    public int getMaxProgress();

    /**
     * Affecte la valeur maximum de la barre de progression.
     * 
     * @param valeur
     *            valeur maximum
     */
    public void setMaxProgress(int valeur);

    /**
     * Lower bound of the progress range, counterpart of getMaxProgress.
     */
    public int getMinProgress();

    /**
     * Sets the lower bound; setProgressValue(int, int, int) sets value, minimum and maximum
     * together.
     */
    public void setMinProgress(int valeur);

}

/*
 * Contract for a progress gauge element: reading and writing its value and bounds, and setting a
 * value given on a caller-supplied range.
 */
package fr.pcsoft.wdjava.ui.champs.jauge;

import fr.pcsoft.wdjava.ui.ElementUI;

public interface ProgressGauge extends ElementUI
{
   public void setProgressValue(int value, int min, int max);

   public void setProgressValue(int value);

   public int getProgressValue();

   public int getMaxProgress();

   public void setMaxProgress(int max);

   public int getMinProgress();

   public void setMinProgress(int min);
}

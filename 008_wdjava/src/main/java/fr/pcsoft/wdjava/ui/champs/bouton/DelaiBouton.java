/*
 * Contract for fields whose delay can be set through setDelai.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import fr.pcsoft.wdjava.ui.champs.IChampBase;

/**
 * Champ acceptant un délai.
 */
public interface DelaiBouton
      extends
        IChampBase {
   public abstract void setDelai(int pDelai);
}

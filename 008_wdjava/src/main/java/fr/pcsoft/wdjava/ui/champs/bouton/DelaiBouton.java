package fr.pcsoft.wdjava.ui.champs.bouton;

import fr.pcsoft.wdjava.ui.champs.ChampBase2;

/**
 * Champ acceptant un délai.
 */
public interface DelaiBouton
      extends
        ChampBase2 {
   public abstract void setDelai(int pDelai);
}

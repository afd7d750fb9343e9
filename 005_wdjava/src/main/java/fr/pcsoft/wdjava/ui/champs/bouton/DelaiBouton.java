/*
 * Field contract for buttons that accept a delay value through setDelai.
 */
package fr.pcsoft.wdjava.ui.champs.bouton;

import fr.pcsoft.wdjava.ui.champs.Champ;

public interface DelaiBouton extends Champ
{
   public void setDelai(int p_iValeur);
}

/*
 * Interface extending ChampInterface with deroule, enroule and an item factory taking a label and
 * a value.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import fr.pcsoft.wdjava.ui.champs.ChampInterface;

public interface ComboDeroulant
  extends ChampInterface
{
  void deroule();
  void enroule();
  Object creerItem(String sLibelle, String sValeur);
}//java ComboDeroulant

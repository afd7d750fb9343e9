/*
 * Reacts to a selector item becoming selected. Unless the change is marked silent, it records the
 * field modification and calls the selector's code 17. When there is a parent, it then calls the
 * parent column's code 17 as well.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import fr.pcsoft.wdjava.ui.ColumnControl;

class SelecteurItemListener implements ItemListener
{
  final WDSelecteur selecteur;

  SelecteurItemListener(WDSelecteur selecteur)
  {
    this.selecteur = selecteur;
  }
  public void itemStateChanged(ItemEvent event)
  {
    // 1 is ItemEvent.SELECTED, so the deselection half of a change is dropped and the calls run
    // once per change.
    if (event.getStateChange() != 1)
    {
      // Seules les événements "sélectionné" sont intéressants.
      return;
    }
    if (selecteur.modifSilencieuse)
    {
      // Modification silencieuse : pas d'appel
      return;
    }
    selecteur.onModifChamp();
    selecteur.appelPCode(17);

    if (selecteur.parent != null)
    {
      ((ColumnControl)selecteur.parent).appelPCode(17);
    }
  }
}

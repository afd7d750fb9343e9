/*
 * Item listener for switch options. Each selection change that is not made while the value is
 * being set by code marks the field modified and runs PCode 17, both on the field and on its
 * parent column when there is one.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import fr.pcsoft.wdjava.ui.ColumnControl;

class ModificationListener implements ItemListener {

  final WDInterrupteur owner;
  
  ModificationListener(WDInterrupteur p_owner) {
    super();
    owner=p_owner;    
  }

  @Override
  public void itemStateChanged(ItemEvent e) {
    if (!owner.settingValue) {
      owner.onModifChamp();
      owner.appelPCode(17);
      if (owner.parentColumn != null)
        ((ColumnControl)owner.parentColumn)
            .appelPCode(17);
    }
  }
}

/*
 * Holds its owning group but overrides no handler, so motion events are ignored.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.event.MouseMotionAdapter;

class MouseMotionRelay extends MouseMotionAdapter {

  final OptionsGroup owner;
  
  MouseMotionRelay(OptionsGroup p_owner) {
    super();
    owner=p_owner;    
  }
}

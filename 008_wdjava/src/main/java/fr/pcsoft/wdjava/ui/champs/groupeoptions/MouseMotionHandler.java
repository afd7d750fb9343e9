/*
 * Mouse motion listener that only stores its owning option and overrides no callback.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.event.MouseMotionAdapter;

class MouseMotionHandler extends MouseMotionAdapter {
   final OptionChamp owner;

   MouseMotionHandler(OptionChamp option) {
      this.owner = option;
   }
}

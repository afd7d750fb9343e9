/*
 * Mouse listener that only keeps a reference to its option and overrides nothing.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.event.MouseAdapter;

class MouseHandler extends MouseAdapter {
   final OptionChamp owner;

   MouseHandler(OptionChamp option) {
      this.owner = option;
   }
}

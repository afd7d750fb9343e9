/*
 * Holds a FileScroller but overrides no MouseAdapter method, so every mouse event does nothing.
 */
package fr.pcsoft.wdjava.ui.composants.liste.fichier;

import java.awt.event.MouseAdapter;

class MouseHandler extends MouseAdapter {
   final FileScroller scroller;

   MouseHandler(FileScroller scroller) {
      this.scroller = scroller;
   }
}

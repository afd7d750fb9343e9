/*
 * Holds a FileScroller but overrides no MouseMotionAdapter method, so every mouse move or drag
 * does nothing.
 */
package fr.pcsoft.wdjava.ui.composants.liste.fichier;

import java.awt.event.MouseMotionAdapter;

class MouseMotionHandler extends MouseMotionAdapter {
   final FileScroller scroller;

   MouseMotionHandler(FileScroller scroller) {
      this.scroller = scroller;
   }

}

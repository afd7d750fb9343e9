/*
 * Mouse motion adapter bound to a ScrollerFichier; it overrides no methods, so motion and drag
 * events do nothing.
 */
package fr.pcsoft.wdjava.ui.liste.scroll;

import java.awt.event.MouseMotionAdapter;

class MouseMotionAdapterListe extends MouseMotionAdapter {
  
  final ScrollerFichier scrollerFichier;
  
  MouseMotionAdapterListe(final ScrollerFichier _scrollerFichier) {
    super();
    scrollerFichier = _scrollerFichier;
  }
  
}

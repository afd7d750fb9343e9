/*
 * Mouse adapter bound to a ScrollerFichier; it overrides no methods, so mouse events do nothing.
 */
package fr.pcsoft.wdjava.ui.liste.scroll;

import java.awt.event.MouseAdapter;

class MouseAdapterListe extends MouseAdapter {
  
  final ScrollerFichier scrollerFichier;
  
  MouseAdapterListe(final ScrollerFichier _scrollerFichier) {
    super();
    scrollerFichier = _scrollerFichier;
  }
  
}

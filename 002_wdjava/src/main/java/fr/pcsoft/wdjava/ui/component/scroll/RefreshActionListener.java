/*
 * On every action event, asks the scroller's component to update its display through majAffichage.
 */
package fr.pcsoft.wdjava.ui.component.scroll;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshActionListener implements ActionListener {
  final ZoneScrollController scroller;

  RefreshActionListener(ZoneScrollController scroller) {

    this.scroller=scroller;
  }

public void actionPerformed(ActionEvent e) {
    scroller.component.majAffichage();
  }
}

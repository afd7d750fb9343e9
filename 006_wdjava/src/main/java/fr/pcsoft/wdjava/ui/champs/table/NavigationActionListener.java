/*
 * Routes action events from a navigation bar's buttons to the matching move: first, previous or
 * next.
 */
package fr.pcsoft.wdjava.ui.champs.table;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NavigationActionListener implements ActionListener {

    final NavigationBar navigationBar;

    NavigationActionListener( NavigationBar navigationBar ) {
        this.navigationBar = navigationBar;
    }

    /**
     * Sources are matched by identity against the bar's button getters; an event from any other
     * source is ignored.
     */
    public void actionPerformed( ActionEvent e ) {
        if( e.getSource() == this.navigationBar.getFirstButton() ) {
            this.navigationBar.goFirst();
        } else if( e.getSource() == this.navigationBar.getPreviousButton() ) {
            this.navigationBar.goPrevious();
        } else if( e.getSource() == this.navigationBar.getNextButton() ) {
            this.navigationBar.goNext();
        }
    }

}

/*
 * Handles key presses in the file combo, moving the selection with the Down, Up, Page Down and
 * Page Up keys and scrolling its scroll pane once the selection is at the first or last item. When
 * the popup is visible, the keys act on the popup list returned by WDComboFichier.getListe;
 * otherwise they act on the combo box itself. Around the key handling, the combo's update and
 * display flags are set through WDComboFichier's static setters and then cleared. Any key it
 * handles is consumed so that the default Swing handling does not move the selection a second
 * time.
 */
package fr.pcsoft.wdjava.framework.ihm;

import java.awt.event.KeyEvent;

import javax.swing.JScrollBar;

/**
 * Classe permettant de gérer l'appui sur une touche pour la liste du combo.
 * 
 */
class WDComboFichierKeyAdapter extends java.awt.event.KeyAdapter {

    /**
     * Le combofichier.
     */
    private final WDComboFichier combo;

    /**
     * Constructeur par défaut.
     * 
     * @param p_combo
     *            Le combo lié.
     */
    WDComboFichierKeyAdapter(final WDComboFichier p_combo) {
        combo = p_combo;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * java.awt.event.KeyAdapter#keyPressed(java.awt.event.KeyEvent)
     */
    @Override
    /*
     * Appelé lorsqu'une touche a été préssée.
     * 
     * {@inheritDoc}
     */
    public void keyPressed(final KeyEvent e) {

        // An invalid combo is left alone: no flag is changed and no key is handled.
        if (!WDComboFichier.estValide(this.combo)) {
            return;
        }
        // Updating is switched on only while the popup is hidden, that is, when the key acts on
        // the combo box itself.
        WDComboFichier.setMiseAJourActive(this.combo, !combo.comboBox.isPopupVisible());
        WDComboFichier.setEnCoursAffichage(this.combo, true);

        // Without a scroll pane there is nothing to scroll, so the key is not handled.
        if (combo.scrollPane == null) {
            return;
        }
        final JScrollBar scrollBar = combo.scrollPane.getVerticalScrollBar();
        switch (e.getKeyCode()) {
        // At the last item, the pane scrolls by one increment and the last item is selected again.
        // With 10 items and index 9 selected, the selection stays at 9. With index 4 selected it
        // moves to 5. With no selection (-1), the event is not consumed.
        case KeyEvent.VK_DOWN:
            if (combo.comboBox.isPopupVisible()) {
                if (WDComboFichier.getListe(combo).getSelectedIndex() == WDComboFichier.getListe(combo).getModel().getSize() - 1) {
                    scrollBar.setValue(scrollBar.getValue() + combo.scrollIncrement);
                    e.consume();
                    WDComboFichier.getListe(combo).setSelectedIndex(WDComboFichier.getListe(combo).getModel().getSize() - 1);
                } else if (WDComboFichier.getListe(combo).getSelectedIndex() != -1) {
                    WDComboFichier.getListe(combo).setSelectedIndex(WDComboFichier.getListe(combo).getSelectedIndex() + 1);
                    e.consume();
                }
            } else {
                if (combo.comboBox.getSelectedIndex() == combo.comboBox.getItemCount() - 1) {
                    scrollBar.setValue(scrollBar.getValue() + combo.scrollIncrement);
                    e.consume();
                    combo.comboBox.setSelectedIndex(combo.comboBox.getItemCount() - 1);
                } else if (combo.comboBox.getSelectedIndex() != -1) {
                    combo.comboBox.setSelectedIndex(combo.comboBox.getSelectedIndex() + 1);
                    e.consume();
                }
            }
            break;
        // The selection always jumps to the last item. If it is already there, the pane also
        // scrolls by the increment times the item count: an increment of 16 with 10 items scrolls
        // by 160.
        case KeyEvent.VK_PAGE_DOWN:
            if (combo.comboBox.isPopupVisible()) {
                if (WDComboFichier.getListe(combo).getSelectedIndex() == WDComboFichier.getListe(combo).getModel().getSize() - 1) {
                    scrollBar.setValue(scrollBar.getValue() + combo.scrollIncrement * WDComboFichier.getListe(combo).getModel().getSize());
                    e.consume();
                    WDComboFichier.getListe(combo).setSelectedIndex(WDComboFichier.getListe(combo).getModel().getSize() - 1);
                } else {
                    e.consume();
                    WDComboFichier.getListe(combo).setSelectedIndex(WDComboFichier.getListe(combo).getModel().getSize() - 1);
                }
            } else {
                if (combo.comboBox.getSelectedIndex() == combo.comboBox.getItemCount() - 1) {
                    scrollBar.setValue(scrollBar.getValue() + combo.scrollIncrement * combo.comboBox.getItemCount());
                    e.consume();
                    combo.comboBox.setSelectedIndex(combo.comboBox.getItemCount() - 1);
                } else {
                    e.consume();
                    combo.comboBox.setSelectedIndex(combo.comboBox.getItemCount() - 1);
                }
            }
            break;
        // Mirror of Page Down: the selection always jumps to index 0, and when already at 0 the
        // pane scrolls back by the increment times the item count.
        case KeyEvent.VK_PAGE_UP:
            if (combo.comboBox.isPopupVisible()) {
                if (WDComboFichier.getListe(combo).getSelectedIndex() == 0) {
                    scrollBar.setValue(scrollBar.getValue() - combo.scrollIncrement * WDComboFichier.getListe(combo).getModel().getSize());
                    e.consume();
                    WDComboFichier.getListe(combo).setSelectedIndex(0);
                } else {
                    e.consume();
                    WDComboFichier.getListe(combo).setSelectedIndex(0);
                }
            } else {
                if (combo.comboBox.getSelectedIndex() == 0) {
                    scrollBar.setValue(scrollBar.getValue() - combo.scrollIncrement * combo.comboBox.getItemCount());
                    e.consume();
                    combo.comboBox.setSelectedIndex(0);
                } else {
                    e.consume();
                    combo.comboBox.setSelectedIndex(0);
                }
            }
            break;
        // Mirror of Down: at index 0 the pane scrolls back one increment; otherwise the selection
        // moves up one. With no selection (-1), the event is not consumed.
        case KeyEvent.VK_UP:
            if (combo.comboBox.isPopupVisible()) {
                if (WDComboFichier.getListe(combo).getSelectedIndex() == 0) {
                    scrollBar.setValue(scrollBar.getValue() - combo.scrollIncrement);
                    e.consume();
                    WDComboFichier.getListe(combo).setSelectedIndex(0);
                } else if (WDComboFichier.getListe(combo).getSelectedIndex() != -1) {
                    WDComboFichier.getListe(combo).setSelectedIndex(WDComboFichier.getListe(combo).getSelectedIndex() - 1);
                    e.consume();
                }
            } else {
                if (combo.comboBox.getSelectedIndex() == 0) {
                    scrollBar.setValue(scrollBar.getValue() - combo.scrollIncrement);
                    e.consume();
                    combo.comboBox.setSelectedIndex(0);
                } else if (combo.comboBox.getSelectedIndex() != -1) {
                    combo.comboBox.setSelectedIndex(combo.comboBox.getSelectedIndex() - 1);
                    e.consume();
                }
            }
            break;
        }
        // Both flags are cleared once the key is handled, whether or not it was one of the four
        // keys above.
        WDComboFichier.setMiseAJourActive(this.combo, false);
        WDComboFichier.setEnCoursAffichage(this.combo, false);
    }
}

/*
 * Gives the component that receives keyboard focus through requestEditorFocus during editing.
 */
package fr.pcsoft.wdjava.ui.champs.table.b;

import javax.swing.JComponent;

public interface ComponentProvider {
    JComponent getComponent();
}

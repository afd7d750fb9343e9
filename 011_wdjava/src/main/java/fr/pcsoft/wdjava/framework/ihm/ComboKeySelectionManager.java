/*
 * Type-ahead selection for the combo. Keys typed less than a second apart build a lowercase
 * prefix. The result is the next item whose text starts with that prefix, searching first after
 * the current selection and then wrapping to the top.
 */
package fr.pcsoft.wdjava.framework.ihm;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

/**
 * Ajout et gestion de la selection par lettre.
 */
class ComboKeySelectionManager implements JComboBox.KeySelectionManager {

	private final WDCombo combo;
	/**
	 * Time of the previous key in milliseconds; starting at 0 makes the first key always begin a
	 * new prefix.
	 */
	long lastKeyTime = 0;
	String prefix = "";

	ComboKeySelectionManager(WDCombo c) {
		combo = c;
	}
	
    public int selectionForKey(char key, ComboBoxModel amodel)
    {
        // Stays -1 when nothing is selected or the selection is not in the model, so the forward
        // search then starts at index 0.
        int startIndex = -1;
        Object selectedElement = amodel.getSelectedItem();

        if (selectedElement != null)
        {
            for (int i = 0; i < amodel.getSize(); i++)
            {
                if (selectedElement.equals(amodel.getElementAt(i)))
                {
                    startIndex = i;
                    break;
                }
            }
        }

        // find the next element beginning with key
        long time = System.currentTimeMillis();

        // Example: typing 'a' then 'B' 500 ms apart gives prefix "ab"; after a pause of 1000 ms or
        // more, the prefix is only the new key.
        if (time - lastKeyTime < 1000)
        {
            prefix += ("" + key).toLowerCase();
        }
        else
        {
            prefix = ("" + key).toLowerCase();
        }

        lastKeyTime = time;

        // Search forward from current selection
        for (int i = startIndex + 1; i < amodel.getSize(); i++)
        {
            if (amodel.getElementAt(i).toString().toLowerCase().startsWith(prefix))
            {
                return i;
            }
        }

        // Search from top to current selection
        for (int i = 0; i < startIndex; i++)
        {
            // The wrap-around search stops before startIndex, so the current item is not matched
            // again; null items are skipped here.
            if ((amodel.getElementAt(i) != null)
                    && amodel.getElementAt(i).toString().toLowerCase().startsWith(prefix))
            {
                return i;
            }
        }

        // -1 reports that no item starts with the prefix.
        return -1;
    }

}

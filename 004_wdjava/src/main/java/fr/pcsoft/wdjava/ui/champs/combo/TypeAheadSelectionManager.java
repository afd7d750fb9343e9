/*
 * Picks the combo item to select for a typed character. Characters typed less than a second apart
 * build a lowercase prefix. The search for an item whose lowercased text starts with that prefix
 * begins after the current selection and wraps to the top. It returns -1 when nothing matches.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

class TypeAheadSelectionManager implements JComboBox.KeySelectionManager
{
	long			lastTypeTime;

	String			typedPrefix;
	final WDCombo	combo;

	TypeAheadSelectionManager(WDCombo combo)
	{
		this.combo = combo;
		lastTypeTime = 0;
		typedPrefix = "";
	}

	@Override
	public int selectionForKey(char k, ComboBoxModel model)
	{
		// Finds the current item's index by equals; it stays -1 when nothing is selected or the
		// item is not in the model, so the search starts at 0.
		int preSel = -1;
		Object defsel = model.getSelectedItem();
		if (defsel != null)
		{
			for (int j = 0; j < model.getSize(); j++)
			{
				if (defsel.equals(model.getElementAt(j)))
				{
					preSel = j;
					break;
				}
			}
		}

		// Keys typed within one second extend the current prefix
		long curTime = System.currentTimeMillis();
		// Example: 'a' then 'B' 400 ms later searches "ab"; a key 1.2 s after that restarts the
		// prefix with that key alone, since the gap is measured from the previous key.
		if ((curTime - lastTypeTime) < 1000)
		{
			typedPrefix += ("" + k).toLowerCase();
		}
		else
		{
			typedPrefix = ("" + k).toLowerCase();
		}
		lastTypeTime = curTime;

		// The wrap pass stops before the current index, so the selected item itself is never
		// returned, even when it is the only match.
		for (int i = preSel + 1; i < model.getSize(); i++)
		{
			if (model.getElementAt(i).toString().toLowerCase().startsWith(typedPrefix))
			{
				return i;
			}
		}

		for (int i = 0; i < preSel; i++)
		{
			if ((model.getElementAt(i) != null) && model.getElementAt(i).toString().toLowerCase().startsWith(typedPrefix))
			{
				return i;
			}
		}
		return -1;
	}
}

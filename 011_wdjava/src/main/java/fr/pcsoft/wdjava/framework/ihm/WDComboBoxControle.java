/*
 * JComboBox subclass owned by a WDCombo. Selections made through code set
 * combo.modifParProgrammation for the duration of the call, so change listeners can tell them
 * apart from user choices. In state 1, mouse presses are turned into the combo's own click events
 * instead of opening the list. With a themed UI, the combo's own editor replaces any editor that
 * is supplied.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.plaf.ThemedComboBoxUI;

import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;

import javax.swing.ComboBoxEditor;
import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

class WDComboBoxControle extends JComboBox
{
	private final WDCombo combo;
	
	WDComboBoxControle(WDCombo wdcombo, ComboBoxModel combomodel)
	{
		super(combomodel);
		this.combo = wdcombo;
	}

	public void setSelectedIndex(int i)
	{
		// The flag is cleared only after the superclass has fired its selection events, which
		// therefore see it set.
		combo.modifParProgrammation = true;
		super.setSelectedIndex(i);
		combo.modifParProgrammation = false;
	}

	protected void fireItemStateChanged(ItemEvent itemevent)
	{
		super.fireItemStateChanged(itemevent);
	}

	public void setSelectedItem(Object obj)
	{
		combo.modifParProgrammation = true;
		super.setSelectedItem(obj);
		combo.modifParProgrammation = false;
	}

	protected void processMouseEvent(MouseEvent mouseevent)
	{
		// The event passes through normally unless the combo is in state 1 and it is either a
		// press (501, MOUSE_PRESSED) or a single left click (500, MOUSE_CLICKED). In state 1 that
		// single left click is swallowed, and a press is handled below.
		if ((combo.etat != 1)
			|| ((mouseevent.getID() != 501)
			&& ((mouseevent.getID() != 500 || mouseevent.getClickCount() != 1)
			|| mouseevent.getButton() != 1)))
		{
			super.processMouseEvent(mouseevent);
		} else if (mouseevent.getID() == 501)
		{
			// The press position is saved on the combo before the event runs; left, middle and
			// right buttons map to events 102, 103 and 104.
			combo.derniereX = mouseevent.getX();
			combo.derniereY = mouseevent.getY();
			switch (mouseevent.getButton())
			{
			default: break;
			case MouseEvent.BUTTON1:
				combo.appelPCode(102);
				break;
			case MouseEvent.BUTTON2:
				combo.appelPCode(103);
				break;
			case MouseEvent.BUTTON3:
				combo.appelPCode(104);
				break;
			}
		}
	}

	public void setEditor(ComboBoxEditor comboboxeditor)
	{
		// A null editor is ignored, so the current editor stays in place.
		if (comboboxeditor == null)
		{
			return;
		}
		if ((getUI() instanceof ThemedComboBoxUI))
		{
			super.setEditor(combo.editeurCombo.getEditor());
		} else
		{
			super.setEditor(comboboxeditor);
		}
	}
}

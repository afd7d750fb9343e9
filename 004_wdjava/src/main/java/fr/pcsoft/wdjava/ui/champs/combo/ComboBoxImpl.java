/*
 * Swing combo box bound to a WDCombo. It raises the combo's programmaticSelection flag around
 * selections made in code, so listeners can tell them from user choices. In mode 1 it turns mouse
 * presses into calls of the combo's code instead of Swing's handling. A non-editable box with a
 * CadreInterne border gets that border painted beneath its content. Enter closes the popup before
 * normal key handling.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import fr.pcsoft.wdjava.ui.cadre.CadreInterne;

import java.awt.Graphics;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.ComboBoxEditor;
import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.border.Border;

class ComboBoxImpl extends JComboBox
{
	final WDCombo combo;
	
	ComboBoxImpl(WDCombo combo, ComboBoxModel aModel)
	{
		super(aModel);
		this.combo = combo;
	}

	@Override
	protected void paintBorder(Graphics g)
	{
		// In that case paintComponent has already drawn the border, so it is not painted again on
		// top.
		if (!isEditable() && getBorder() instanceof CadreInterne)
		{
			return;
		}
		super.paintBorder(g);
	}

	@Override
	protected void paintComponent(Graphics g)
	{
		if (!isEditable() && getBorder() instanceof CadreInterne)
		{
			Border border = getBorder();
			if (border != null)
			{
				// Drawn before super.paintComponent, so the content is painted over the border.
				border.paintBorder(this, g, 0, 0, getWidth(), getHeight());
			}
		}
		super.paintComponent(g);
	}

	@Override
	public void setSelectedIndex(int anIndex)
	{
		// The flag is true only during the super call, which is where Swing fires its item and
		// action events.
		combo.programmaticSelection = true;
		super.setSelectedIndex(anIndex);
		combo.programmaticSelection = false;
	}
	@Override
	protected void fireItemStateChanged(ItemEvent e)
	{
		super.fireItemStateChanged(e);
	}
	
	@Override
	public void setSelectedItem(Object anObject)
	{
		combo.programmaticSelection = true;
		super.setSelectedItem(anObject);
		combo.programmaticSelection = false;
	}

	@Override
	protected void processMouseEvent(MouseEvent e)
	{
		// Outside mode 1, and in mode 1 for anything but a press or a single left click, Swing
		// handles the event as usual. A single left click in mode 1 reaches neither Swing nor the
		// combo's code.
		if(combo.mode != 1 || !(e.getID() == MouseEvent.MOUSE_PRESSED || (e.getID() == MouseEvent.MOUSE_CLICKED && e.getClickCount() == 1 && e.getButton() == 1)))
		{
			super.processMouseEvent(e);
			return;
		}

		if (e.getID() == MouseEvent.MOUSE_PRESSED)
		{
			// The press position is stored on the combo before its code runs, for that code to
			// read.
			combo.mouseX = e.getX ();
			combo.mouseY = e.getY ();
			switch (e.getButton())
			{
				// Each mouse button maps to its own event number; presses from other buttons cause
				// no call.
				case MouseEvent.BUTTON1:
				{
					combo.appelPCode (66049);
					break;
				}
				case MouseEvent.BUTTON2:
				{
					combo.appelPCode (66055);
					break;
				}
				case MouseEvent.BUTTON3:
				{
					combo.appelPCode (66052);
					break;
				}	
			}
		}
	}

	public void processKeyEvent(KeyEvent e) 
	{
		if (e.getKeyCode() == KeyEvent.VK_ENTER) 
		{
			// The popup is hidden before Swing processes the Enter key.
			hidePopup();
		}
		super.processKeyEvent(e);
	}
	
    public void setEditor(ComboBoxEditor p_editor) 
    {
    	// A null editor is ignored and the current editor stays.
    	if (p_editor == null)
    	{
    		return;
    	}
    	if(getUI() instanceof ComboUI) 
    	{
    		// Under ComboUI the editor passed in is not used; the one held by combo.comboBox is
    		// set again.
    		super.setEditor(combo.comboBox.getEditor());
    	}
    	else
    	{
    		super.setEditor(p_editor);
    	}
    }
}

/*
 * JComboBox subclass tied to its WDCombo. It raises the combo's selectionEnCours flag around
 * programmatic selection. When not editable with a BordureChamp, it draws that border itself.
 * While combo.etat is 1 it turns mouse presses into p-code calls. It closes the popup on Enter,
 * and under WDComboUI it takes its editor from combo.comboSaisie.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import fr.pcsoft.wdjava.ui.bordure.BordureChamp;

import java.awt.Graphics;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.ComboBoxEditor;
import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.border.Border;

class WDComboBox extends JComboBox
{
	final WDCombo combo;

	WDComboBox(WDCombo wdCombo, ComboBoxModel comboBoxModel)
	{
		super(comboBoxModel);
		this.combo = wdCombo;
	}
	
	protected void paintBorder(Graphics g)
	{
		// In this case the border is painted first in paintComponent, under the content;
		// JComponent paints the border after the content, so letting it run here would draw it
		// over the value.
		if (isEditable() == false && getBorder() instanceof BordureChamp)
		{
			return;
		}
		super.paintBorder(g);
	}
	
	protected void paintComponent(Graphics wdgraphics)
	{
		if (isEditable() == false && getBorder() instanceof BordureChamp)
		{
			Border bb = getBorder();
			if (bb != null)
			{
				bb.paintBorder(this, wdgraphics, 0, 0, getWidth(), getHeight());
			}
		}
		super.paintComponent(wdgraphics);
	}
	   
	public void setSelectedIndex(int nNewIndex)
	{
		// The flag is true only for the duration of the super call, so code reached during the
		// selection change can tell a selection is in progress.
		combo.selectionEnCours = true;
		super.setSelectedIndex(nNewIndex);
		combo.selectionEnCours = false;
	}
	
	 protected void fireItemStateChanged(ItemEvent e) 
	 {
		 super.fireItemStateChanged(e);
	 }
	  
	 public void setSelectedItem(Object anItem) 
	 {
		 combo.selectionEnCours = true;
	   super.setSelectedItem(anItem);
	   combo.selectionEnCours = false;
	 }
	 
	 protected void processMouseEvent(MouseEvent e)
	 {
		 // IDs 501 and 500 are AWT's MOUSE_PRESSED and MOUSE_CLICKED. When etat is 1, presses and
		 // single left clicks never reach Swing's handler; only the press triggers a p-code call.
		 if(combo.etat == 1 &&
		 ( e.getID() == 501 ||
				 (e.getID() == 500 && e.getClickCount()==1 && e.getButton() == 1) ) 
		 )
		 {
	 		if(e.getID() == 501)
	 		{
	 			// The press position is stored before the p-code call so the called code can read
	 			// it from the combo.
	 			combo.xSouris = e.getX();
	 			combo.ySouris = e.getY();
	 					
		 		// Left, middle and right buttons map to 1102, 1103 and 1104; any other button is
		 		// swallowed with no call.
		 		switch(e.getButton())
		 		{
		 		case MouseEvent.BUTTON1 :
		 			combo.appelPCode(1102);
		 			break;
		 			
		 		case MouseEvent.BUTTON2 :
		 			combo.appelPCode(1103);
		 			break;
	 			
		 		case MouseEvent.BUTTON3 :
		 			combo.appelPCode(1104);
		 			break;
		 		}
	 		}	 						
		 }
		 else 
			 super.processMouseEvent(e);
	 }
	
	
	 public void processKeyEvent(KeyEvent e)
	 {
		 // Enter hides the popup first, then normal key handling still runs.
		 if(e.getKeyCode() == KeyEvent.VK_ENTER)
				 hidePopup();
		 
		 super.processKeyEvent(e);		 
	 }
	  
	 public void setEditor(ComboBoxEditor anEditor) 
	 {
		 	// A null editor is ignored, keeping the current one.
		 	if(anEditor==null)
		 	{
		 		return;
		 	}
	 		// Under WDComboUI the passed editor is discarded in favour of comboSaisie's editor.
	 		if(getUI() instanceof WDComboUI)
	 		{  
	 			super.setEditor(combo.comboSaisie.getEditor());
	 		}
	 		else
	 		{
	 			super.setEditor(anEditor);
	 		}
	 }


}

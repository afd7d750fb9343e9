/*
 * Inner Swing combo box of a WDCombo. It raises the owner's changementEnCours flag around
 * programmatic selection changes. While the owner's etat is 1, it turns presses and single left
 * clicks into owner event codes. When it is not editable and has a BordureChamp, it paints that
 * border underneath the content instead of over it.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.border.BordureChamp;
import fr.pcsoft.wdjava.framework.ihm.laf.UiComboBox;

import java.awt.Graphics;
import java.awt.event.ItemEvent;
import java.awt.event.MouseEvent;

import javax.swing.ComboBoxEditor;
import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.border.Border;

class ComboBoxInterne extends JComboBox {
	final WDCombo combo;
	
	ComboBoxInterne(WDCombo aCombo, ComboBoxModel aModele) {
		super(aModele);
		combo = aCombo;
	}
	
	protected void paintBorder(Graphics g) {
		// In this case the border was already painted first in paintComponent, so it is skipped
		// here to avoid drawing it again over the content.
		if(!isEditable() && getBorder() instanceof BordureChamp) return;
		super.paintBorder(g);
	}
	
	protected void paintComponent(Graphics g) {
		if(!isEditable() && getBorder() instanceof BordureChamp) {
			Border bord = getBorder();
			// Painting the border before the super call lets the UI's content be drawn over it.
			if(bord!=null) bord.paintBorder(this,g,0,0,getWidth(),getHeight());
		}
		super.paintComponent(g);
	}
	
	public void setSelectedIndex(int anIndex) {
		// The flag stays true for the whole super call, so listeners fired during it can tell the
		// change came from code.
		combo.changementEnCours=true;
		super.setSelectedIndex(anIndex);
		combo.changementEnCours=false;
	}

	protected void fireItemStateChanged(ItemEvent e) {
		super.fireItemStateChanged(e);
	}
	
	public void setSelectedItem(Object anObject) {
		combo.changementEnCours=true;
		super.setSelectedItem(anObject);
		combo.changementEnCours=false;
	}
	
	protected void processMouseEvent(MouseEvent anEvent) {
		// Les clics ne sont interceptés que lorsque l'état du champ vaut 1
		if(!(combo.etat==1 &&(anEvent.getID()==MouseEvent.MOUSE_PRESSED
				||(anEvent.getID()==MouseEvent.MOUSE_CLICKED&&anEvent.getClickCount()==1&&anEvent.getButton()==MouseEvent.BUTTON1)))) {
			// Events go to Swing unchanged unless etat is 1 and the event is either a press of any
			// button or a single left click. Those matched events are not passed to super, so the
			// box's own mouse listeners never see them.
			super.processMouseEvent(anEvent);
			return;
		}
		// Only presses run code: the position is stored on the owner, then buttons 1, 2 and 3
		// select codes 1102, 1103 and 1104. The matched single click is swallowed without any
		// call.
		if(anEvent.getID()==MouseEvent.MOUSE_PRESSED) {
			combo.sourisX=anEvent.getX();
			combo.sourisY=anEvent.getY();
			switch(anEvent.getButton()) {
				case MouseEvent.BUTTON1: combo.appelPCode(1102);break;
				case MouseEvent.BUTTON2: combo.appelPCode(1103);break;
				case MouseEvent.BUTTON3: combo.appelPCode(1104);break;
			}
		}
	}
	
	public void setEditor(ComboBoxEditor anEditor) {
		// A null editor is ignored, leaving the current one. With the UiComboBox UI, the owner's
		// comboBox editor is used instead of the one passed in.
		if(anEditor==null) return;
		if(getUI() instanceof UiComboBox) super.setEditor(combo.comboBox.getEditor());
		else super.setEditor(anEditor);
	}
	
}

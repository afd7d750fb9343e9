package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JRadioButton;

class OptionRadioButton extends JRadioButton {
	
	/**
	 * Temoin correspondant a l'option encapsulant l'objet.
	 */
	final WDBoutonRadio owner;
	
	OptionRadioButton (WDBoutonRadio owner) {
		super();
		this.owner = owner;
	}
	
    protected void processMouseEvent(MouseEvent mouseevent) {
		if(owner.etatOption!=1&&owner.groupe.getEtat().getInt()!=1 ||mouseevent.getID()!=MouseEvent.MOUSE_PRESSED &&(mouseevent.getID()!=MouseEvent.MOUSE_CLICKED || mouseevent.getClickCount()!=1 || mouseevent.getButton()!=MouseEvent.BUTTON1)){
			//on passe la main au systeme
			super.processMouseEvent(mouseevent);
		}else{
			if(mouseevent.getID()==MouseEvent.MOUSE_PRESSED){
				//position de la souris
				owner.sourisX=mouseevent.getX();
				//position de la souris
				owner.sourisY=mouseevent.getY();
				
					switch (mouseevent.getButton()){
						//clic gauche
						case MouseEvent.BUTTON1:
							//on declenche le pcode
							owner.appelPCode(1102);
							break;
						
						//clic du milieu
						case MouseEvent.BUTTON2:
							//on declenche le pcode
							owner.appelPCode(1103);
							break;
						
						//clic droit
						case MouseEvent.BUTTON3:
							//on declenche le pcode
							owner.appelPCode(1104);
							break;
					}
					
			}
		}
	}
    
	protected void processKeyEvent(KeyEvent keyevent){
		super.processKeyEvent(keyevent);
		if(keyevent.getKeyCode()==KeyEvent.VK_SPACE&&(keyevent.getID()==KeyEvent.KEY_PRESSED||keyevent.getID()==KeyEvent.KEY_RELEASED)&&owner.groupe.isModeVista()){
			owner.majEtatInterneChamp(owner.etatOption);
		}
	}
    
    
	public void requestFocus(){
		super.requestFocus();
		owner.boutonOption.setSelected(true);
	}
	
	protected void paintComponent(Graphics g) {
		if (owner != null) {
			if (!owner.groupe.isModeVista()) {				
				super.paintComponent(g);
				owner.dessinerCocheOption(g);
			}
		}
	}
	
	public Icon getIcon() {
		// icone standard uniquement si le groupe n'a pas d'image de coche
		if (owner != null && owner.groupe != null && owner.groupe.getImageCoche() == null) {
			return 	super.getIcon();
		} else {			
			return OptionGroup.iconeSubstitution;
		}
	}
	
	public Icon getSelectedIcon() {
		if (owner != null && owner.groupe != null && owner.groupe.getImageCoche() == null) {
			return 	super.getSelectedIcon();
		} else {			
			return OptionGroup.iconeSubstitution;
		}
	}

	public Icon getRolloverIcon() {
		if (owner != null && owner.groupe != null && owner.groupe.getImageCoche() == null) {
			return 	super.getRolloverIcon();
		} else {			
			return OptionGroup.iconeSubstitution;
		}
	}
	
	public Icon getDisabledIcon() {
		if (owner != null && owner.groupe != null && owner.groupe.getImageCoche() == null) {
			return 	super.getDisabledIcon();
		} else {			
			return OptionGroup.iconeSubstitution;
		}
	}
	
	public Icon getDisabledSelectedIcon() {
		if (owner != null && owner.groupe != null && owner.groupe.getImageCoche() == null) {
			return 	super.getDisabledSelectedIcon();
		} else {			
			return OptionGroup.iconeSubstitution;
		}
	}
	
	public void updateUI(){
		// Utiliser OptionRadioButtonUI pour avoir un rectangle de Focus en pointillé.
		setUI(OptionRadioButtonUI.createUI(this));
	}

	public boolean isFocusPainted(){
		//on ne peint pas le focus si l'on a demander la peinture du composant parent
		if(owner!=null&&owner.groupe!=null&&owner.groupe.isRepaintParentEnCours()){return false;}
		return super.isFocusPainted();
	}
}

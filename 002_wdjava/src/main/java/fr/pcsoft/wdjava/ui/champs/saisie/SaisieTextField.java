package fr.pcsoft.wdjava.ui.champs.saisie;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.text.Caret;

import fr.pcsoft.wdjava.core.ressources.IconRepository;
import fr.pcsoft.wdjava.ui.affichage.AffichageEllipse;
import fr.pcsoft.wdjava.ui.style.StyleEntry;

/**
 * Zone de texte associée au champ de saisie.<br>
 */
class SaisieTextField extends javax.swing.JTextField  { 
    final WDChampSaisieSimple owner;
    SaisieTextField(WDChampSaisieSimple champ) { 
        this.owner = champ;
    }
	public boolean isRequestFocusEnabled() {
		return isFocusable();
	}

	/**
	 * Le texte suit toujours la largeur de la zone visible.
	 * @see javax.swing.JTextField#getScrollableTracksViewportWidth()
	 */
	public boolean getScrollableTracksViewportWidth() {
		return true;
	}
	
	
	public void paste() {
		owner.pasteInProgress = true;
		super.paste();
		owner.pasteInProgress = false;	
	}
	
	
	public void setText(String t) {
    	boolean b = owner.setTextInProgress;
    	owner.setTextInProgress = true;
    	try {
			if (t.equals("") && ((owner.inputType.getInt() == 1) || (owner.inputType.getInt() == 4))) {
				t = " ";
			}
			super.setText(t);
    	}
    	finally {
    		owner.setTextInProgress = b;
    	}
	}		
	
	public Caret getCaret() {
		if (owner != null && owner.isRepaintParentEnCours()) {
			return ChampSaisie.repaintCaret;
		}
		return super.getCaret();
	}
	
	// => Prise en charge du clic sur l'icone
	protected void processMouseEvent(MouseEvent e) {
		// Clic gauche pressé dans le champ affichant l'icône du calendrier
		if (owner.calendarIconVisible
    		&& owner._getEtat() == 0
			&& e.getID() == MouseEvent.MOUSE_PRESSED
			&& SwingUtilities.isLeftMouseButton(e)
			){
			Point pt = e.getPoint();
			// clic sur l'icône (16x16, à droite, centrée verticalement) => affichage du calendrier
			if (pt.x >= getWidth() - 16
					&& pt.y > (getHeight() / 2) - 8 
					&& pt.y < (getHeight() / 2) + 8) {
				owner.afficherPopupCalendrier();
				e.consume();
				return ;
			}
		}
		// Sinon, on invoque le traitement normal
		super.processMouseEvent(e);
	}
		
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		// gestion de la chaine d'indication
		if (owner.hintText != null && !owner.hintText.equals("") && getText().equals("") && !isFocusOwner() ) {
			// récupère son style
			StyleEntry styleInd = owner.getStyleTexteIndication();
			// affiche le texte d'indication
			AffichageEllipse.dessinerTexte(g, this,
									owner.hintText,
									((Integer) styleInd.getAttribut(6, false)).intValue(),
									1,
									(Font) styleInd.getAttribut(4, false),
									(Color) styleInd.getAttribut(2, false),
									true);
		}
		// Dessin de l'icône du calendrier
		if (owner.calendarIconVisible) { 
			g.drawImage(IconRepository.getWindowIcon(),
						this.getWidth() - 16, 
						(this.getHeight() / 2) - 8, null);
		}
	}

	
    public void setBounds(int xa, int y, int width, int h){
        super.setBounds(xa,y,width,h);
		if (owner.getPere() == null) {
			owner._appliquerEllipse(owner.fullText);
		}
    }
}

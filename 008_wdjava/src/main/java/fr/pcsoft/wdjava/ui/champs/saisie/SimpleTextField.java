package fr.pcsoft.wdjava.ui.champs.saisie;

import fr.pcsoft.wdjava.core.ressources.IconCache;
import fr.pcsoft.wdjava.ui.state.StyleChain;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.Caret;

/**
 * Input simple single line field
 */
class SimpleTextField extends JTextField {

	final WDChampSaisieSimple owner;
	
	SimpleTextField(final WDChampSaisieSimple owner) {
		this.owner = owner;
	}
	/**
	 * La demande de focus n'est acceptée que si le composant peut recevoir le focus.
	 */
	@Override
	public boolean isRequestFocusEnabled() {
		return isFocusable();
	}
	/**
	 * Desactivation du scroll horizontal
	 */
	@Override
	public boolean getScrollableTracksViewportWidth() {
		return true;
	}
	/**
	 * Signale au champ qu'un coller est en cours pendant l'appel de la méthode de base.
	 */
	@Override
	public void paste() {
    	owner.collageEnCours = true;
		super.paste();
    	owner.collageEnCours = false;
	}
	/**
	 * Modifie le texte du champ de saisie en signalant une affectation par programme.
	 * 
	 * @param s - Le nouveau texte
	 */
	@Override
	public void setText(String s) {
		final boolean bReadOnly = owner.affectationEnCours;
		owner.affectationEnCours=true;
		try {	
			if (s.equals("") && (owner.typeSaisie.getInt()==1 || owner.typeSaisie.getInt()==4)) {
				s = " ";
			}
			super.setText(s);
		} finally {
			owner.affectationEnCours=bReadOnly;
		}
	}
    
    /**
     * Pendant un repaint du parent, renvoie un caret qui ne dessine rien.
     */
    public Caret getCaret() {
        if (owner == null || !owner.isRepaintParentEnCours()) {
            return super.getCaret();
        }
        return ChampSaisieBase.caretVide;
    }    
    	
	/**
	 * Surcharge de la gestion du processMouseEvent afin de traiter le clic dans
	 * le bouton permettant d'afficher le calendrier
	 */
	@Override
	protected void processMouseEvent(MouseEvent e) {
		if( owner.calendarButtonShown
			&& owner._getEtat()==0
			&& e.getID() == MouseEvent.MOUSE_PRESSED
			&& SwingUtilities.isLeftMouseButton(e) ) {
			// Si le clic se fait dans le rectangle du bouton du calendrier
			// alors il faut afficher le calendrier et ne pas propager le clic
			// vers les gestionnaires de la classe mère.
			final Point pt = e.getPoint();
			if( pt.x>=this.getWidth()-16
				&& pt.y > getHeight()/2-8
				&& pt.y < getHeight()/2+8 ) {	
				owner.afficherPopupCalendrier();
				e.consume();
				return;
			}
		}
		super.processMouseEvent(e);
	} 	
    protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		if (owner.texteIndication!=null && !owner.texteIndication.equals("") && getText().equals("") && !isFocusOwner()) {
			final StyleChain st= owner.getStyleTexteIndication();
			fr.pcsoft.wdjava.ui.util.ImageUtil.dessinerTexte(g, // Graphics
					this, // Component
					owner.texteIndication, // String
					(Integer)st.getValue(6,false), // int
					1, // int
					(Font) st.getValue(4,false), // Font
					(Color)st.getValue(2,false), // Color
					true // boolean
					);
		}
		if( owner.calendarButtonShown ) {
			final int x = this.getWidth()-16;
			g.drawImage(IconCache.getImage18(), x, (getHeight()/2-8), null);			
		}
    }
    /**
     * Applique l'ellipse lorsque le champ n'a pas de parent.
     */
    public void setBounds( int x, int y, int w, int h ) {
		super.setBounds( x, y, w, h );
		if( owner.getPere()==null ) {
			owner._appliquerEllipse( owner.texteComplet );
		}
    }
}

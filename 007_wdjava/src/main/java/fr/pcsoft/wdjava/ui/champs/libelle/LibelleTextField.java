/*
 * Shows a label's text in a styled pane that never takes focus and passes its mouse events on to
 * the parent of the owning label's panel. setFont keeps the document's underline and strikethrough
 * attributes in step with the font, so those flags show in the text. Painting turns on
 * antialiasing for large fonts. The pane never asks to be scrolled into view, so it stays where it
 * was placed.
 */
package fr.pcsoft.wdjava.ui.champs.libelle;

import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;

import javax.swing.JLayeredPane;
import javax.swing.SwingUtilities;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

import fr.pcsoft.wdjava.ui.champs.saisie.AlignedTextPane;
import fr.pcsoft.wdjava.ui.font.StyledFont;

class LibelleTextField extends AlignedTextPane {
	 
	/**
	 * The null check in setFont covers calls made before the constructor body assigns this field,
	 * for example from the superclass constructor.
	 */
	final WDLibelle owner;
	
	LibelleTextField(WDLibelle libelle){
		owner = libelle;
	}
	
	/**
	 * Returning false here and below keeps the label out of focus traversal, so it can't take
	 * focus.
	 */
	@Override
	public boolean isFocusable() {
		 return false; 
	}
	
	@Override
	public boolean isRequestFocusEnabled() {
	    return false;
	}
	
	@Override
	protected void paintComponent(Graphics pG) {
		// Only fonts above 13 get antialiasing: size 12 paints plain, size 14 smoothed. The hint
		// is set on the Graphics before super paints.
		if (getFont().getSize()  > 13) {
			Graphics2D graphics2D = (Graphics2D)pG;
			graphics2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING
					, RenderingHints.VALUE_ANTIALIAS_ON);
		}
		
		super.paintComponent(pG);
	}
	
	@Override
	public void setFont(Font pFont) {
		// Super runs first so the component font changes even when the style sync below returns
		// early.
		super.setFont(pFont);
		
		if(owner == null || pFont == null){
			return;
		}
		
		// on corrige les attributs de style sur le document si besoin
		MutableAttributeSet attributeSet = getInputAttributes();
		if(attributeSet == null){
			return;
		}
		
		// Records whether either flag differed, so the document is restyled only when needed.
		boolean changement = false;
		boolean value = StyledFont.hasUnderline(pFont);
		if(StyleConstants.isUnderline(attributeSet) != value){
			changement = true;
			StyleConstants.setUnderline(attributeSet, value);
		}
		
		value = StyledFont.hasStrikethrough(pFont);
		if(StyleConstants.isStrikeThrough(attributeSet) != value){
			changement = true;
			StyleConstants.setStrikeThrough(attributeSet, value);
		}
		
		if(changement){
			StyledDocument document = getStyledDocument();
			if(document != null){
				// The length plus one also covers the document's implicit final newline. Passing
				// false merges the attributes, so only underline and strikethrough change and
				// other character attributes stay.
				document.setCharacterAttributes(0, document.getLength()+1, attributeSet, false);
			}
		}
		
	}
	
	// Transmet l'evenement souris au composant situe sous le libelle
	private void forwardMouseEvent(MouseEvent e) {
		JLayeredPane pane = JLayeredPane.getLayeredPaneAbove(owner.panel);
		
		MouseEvent event = SwingUtilities.convertMouseEvent(owner.textField, e, pane);
		
		Component target = null;
		if(pane != null){
			int sourceLayer = JLayeredPane.getLayer(owner.panel);
			int layer = -1;
			Component[] components = pane.getComponents();
			int len = components.length;
			
			for(int i=0; i<len; i++){
				int compLayer = pane.getLayer(components[i]);
				if(compLayer == sourceLayer - 1){
					target = components[i];
					if(target.contains(event.getX() - target.getX(), event.getY() - target.getY())){
						break;
					}
				}
							
				if(compLayer > layer && compLayer < sourceLayer){
					if(components[i].contains(event.getX() - components[i].getX(), event.getY() - components[i].getY())){
						layer = compLayer;
						target = components[i];
					}
				}
			}
			
			if(target != null){
				event = SwingUtilities.convertMouseEvent(owner.textField, e, target);

				Component dest = SwingUtilities.getDeepestComponentAt(target, event.getX(), event.getY());
				if(dest != null){
					dest.dispatchEvent(SwingUtilities.convertMouseEvent(target, event, dest));
				}
			}
		}
	}
	
	/**
	 * The pane does not process clicks itself: each one is converted to the coordinates of the
	 * panel's parent and dispatched there. If the text pane has no parent, the event is dropped.
	 */
	@Override
	protected void processMouseEvent(MouseEvent e) {
		if(owner.textField.getParent() != null) {
			owner.panel.getParent().dispatchEvent(SwingUtilities.convertMouseEvent(owner.textField,e,owner.panel.getParent()));
		}
	}
	
	/**
	 * Motion and drag events take the same route as clicks above.
	 */
	@Override
	protected void processMouseMotionEvent(MouseEvent e) {
		if(owner.textField.getParent() != null) {
			owner.panel.getParent().dispatchEvent(SwingUtilities.convertMouseEvent(owner.textField,e,owner.panel.getParent()));
		}
	}
	
	/**
	 * Left empty, so caret or text updates can't make an enclosing viewport scroll to this pane.
	 */
	@Override
    public void scrollRectToVisible(Rectangle aRect) {
    	/*
    	 * Ne prend aucune action.
    	 */
    }
	
}

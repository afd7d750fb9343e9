/*
 * Text pane that shows a label's text without acting as an input: it never takes focus and does no
 * automatic scrolling. It hands every mouse and mouse-motion event to the parent of the label's
 * main component instead of handling it. Painting turns on antialiasing for larger fonts, and
 * setting a font copies its underline and strike-through flags into the styled text.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.laf.element.ElementFactory;
import fr.pcsoft.wdjava.framework.ihm.text.AlignedTextPane;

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

class LabelTextPane extends AlignedTextPane {
	final WDLibelle libelle;
	LabelTextPane(WDLibelle libelle) {
		this.libelle = libelle;
	}
	@Override
	public boolean isFocusable() {
		return false;
	}
	@Override
	public boolean isRequestFocusEnabled() {
		return false;
	}
	@Override
	protected void paintComponent(Graphics g) {
		// A font size of 14 or more turns antialiasing on; at 13 or less the Graphics hints are
		// left as they are.
		if (getFont().getSize()>13){
			((Graphics2D)g).setRenderingHint (RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		}
		super.paintComponent(g);	
	}
	/* (non-Javadoc)
	 * @see javax.swing.JComponent#setFont(java.awt.Font)
	 */
	@Override
	public void setFont(Font font) {
		super.setFont(font);
		// --> Gestion du soulignement et du barré dans un label multiligne
		if (libelle!=null && font!=null){
			MutableAttributeSet as = getInputAttributes();
			if (as!=null){
				boolean b = false,a;
				if (StyleConstants.isUnderline(as)!=(a=ElementFactory.isSouligne(font))){
					StyleConstants.setUnderline(as, a);
					b=true;
				}
				if (StyleConstants.isStrikeThrough(as)!=(a=ElementFactory.isBarre(font))){
					StyleConstants.setStrikeThrough(as, a);
					b=true;
				}
				// The document is restyled only when a flag actually changed, so setting a font
				// does not rework the whole text each time.
				if (b){
					StyledDocument doc = getStyledDocument();
					if (doc!=null){
						// The range runs one position past the text length so the end of the
						// document is covered; false merges these attributes with the existing
						// ones instead of replacing them.
						doc.setCharacterAttributes(0, doc.getLength()+1, as, false);
					}
				}
			}
		}
	}

	private void redispatchMouseEvent(MouseEvent e) {
		JLayeredPane rp = JLayeredPane.getLayeredPaneAbove(libelle.compPrincipal);
		MouseEvent me = SwingUtilities.convertMouseEvent(libelle.zoneTexte, e,rp);
		Component chercherPlusLoin = null;
		if (rp != null){
			int pos = JLayeredPane.getLayer(libelle.compPrincipal)-1;
			int posDansQueue = -1;
			Component components[]=rp.getComponents();
			for (int i=0;i<components.length;i++){
				int p = rp.getLayer(components[i]);
				if (p==pos){
					chercherPlusLoin = components[i];
					if (chercherPlusLoin.contains(me.getX()-chercherPlusLoin.getX(), me.getY()-chercherPlusLoin.getY())){
						break;
					}
				}
				if (p>posDansQueue && p<=pos && components[i].contains(me.getX()-components[i].getX(), me.getY()-components[i].getY())){
					posDansQueue = p;
					chercherPlusLoin = components[i];
				}
			}
			if (chercherPlusLoin!=null){
				MouseEvent me2 = SwingUtilities.convertMouseEvent(libelle.zoneTexte, e,chercherPlusLoin);
				Component component = SwingUtilities.getDeepestComponentAt(chercherPlusLoin, me2.getX(), me2.getY());
				if (component!=null){
					component.dispatchEvent(SwingUtilities.convertMouseEvent(chercherPlusLoin,me2, component));
				}
			}
		}
	}

	@Override
	protected void processMouseEvent(MouseEvent e) {
		// Nothing is passed to super, so listeners on this pane never receive the event. It is
		// converted from zoneTexte coordinates to the parent of compPrincipal, and it is dropped
		// while zoneTexte has no parent.
		if (libelle.zoneTexte.getParent()!=null){
			libelle.compPrincipal.getParent().dispatchEvent(SwingUtilities.convertMouseEvent(libelle.zoneTexte, e, libelle.compPrincipal.getParent()));
		}
	}

	@Override
	protected void processMouseMotionEvent(MouseEvent e) {
		if (libelle.zoneTexte.getParent()!=null){
			libelle.compPrincipal.getParent().dispatchEvent(SwingUtilities.convertMouseEvent(libelle.zoneTexte, e, libelle.compPrincipal.getParent()));
		}
	}
	@Override
	public void scrollRectToVisible(Rectangle aRect) {
		// Pas de défilement automatique
	}

}

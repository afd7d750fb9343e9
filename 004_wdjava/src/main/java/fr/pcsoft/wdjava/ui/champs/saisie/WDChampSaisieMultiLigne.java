/*
 * Multi-line field built on a MultiLineTextPane. The constructor gives it a DefaultStyledDocument
 * with a SaisieDocumentFilter and adds the focus handler and Tab traversal. It then wraps the pane
 * in a scroll pane added to the container and attaches the undo manager and the verifier.
 * Horizontal alignment is applied to the whole document through AlignedTextPane, and cadrage keeps
 * the chosen value for getCadrageHorizontal.
 */
package fr.pcsoft.wdjava.ui.champs.saisie;

import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDType;

import java.awt.AWTKeyStroke;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.HashSet;

import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;
import javax.swing.text.DefaultStyledDocument;

/**
 * Objet s'occupant de gèrer la saisie multilignes.
 */
public class WDChampSaisieMultiLigne extends ChampSaisieTexte {
	/**
	 * Constructeur par défaut
	 */
	public WDChampSaisieMultiLigne() {
		super();
		
		composantTexte = new MultiLineTextPane(this);
		SaisieDocumentFilter filter = new SaisieDocumentFilter(this);
		DefaultStyledDocument doc = new DefaultStyledDocument();
		// The filter is set before the document is installed, so every later insertion passes
		// through it.
		doc.setDocumentFilter(filter);
		composantTexte.setDocument(doc);
		composantTexte.setMargin(new Insets(1,2,1,2));
		composantTexte.addFocusListener(new FocusHandler(this));
		// Tab and Shift+Tab become the forward and backward traversal keys, so they move focus
		// instead of typing a tab character into the pane.
		HashSet<AWTKeyStroke> keystrokes = new HashSet<AWTKeyStroke>(1);
		keystrokes.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB, 0));
		composantTexte.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,keystrokes);
		keystrokes = new HashSet<AWTKeyStroke>(1);
		keystrokes.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_DOWN_MASK));
		composantTexte.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS,keystrokes);
		ascenseur = createScrollPane();
		conteneur.add(ascenseur);
		// Undo and verification are attached last, after the document and scroll pane are in
		// place.
		ajouterUndoManager();
		ajouterInputVerifier();
	}

    /**
     * {@inheritDoc}
     */
	@Override
	public boolean isChampSaisieMultiLigne(){
		return true;
	}
	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDType getValeurAffichee() {	
		return new WDChaine(composantTexte.getText());
	}
	private JScrollPane createScrollPane(){
		JScrollPane ascenseur = new JScrollPane(composantTexte);
		// Both scroll bars are disabled; MultiLineTextPane instead tracks the viewport height when
		// vertical scrolling is off.
		ascenseur.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
		ascenseur.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		ascenseur.setPreferredSize(new Dimension(250,155));
		ascenseur.setMinimumSize(new Dimension(10,10));
		return ascenseur;
	}
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setCadrageHorizontal(int typeAlignement){
		// 1 centers and 2 right-aligns; any other value, negatives included, left-aligns and
		// stores 0.
		switch(typeAlignement){
			case 1:((AlignedTextPane)composantTexte).centrer();this.cadrage=1;break;
			case 2:((AlignedTextPane)composantTexte).alignerDroite();this.cadrage=2;break;
			default:((AlignedTextPane)composantTexte).alignerGauche();this.cadrage=0;break;
		}
	}
	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDEntier4 getCadrageHorizontal(){
		return new WDEntier4(this.cadrage);
	}
	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDBooleen getMultiligne(){
		return new WDBooleen(true);
	}
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setDefilementHorizontal(boolean his){
		// The pane keeps the inverse: turning horizontal scrolling off sets changementProgramme to
		// true.
		super.setDefilementHorizontal(his);
		((AlignedTextPane)composantTexte).setChangementProgramme(!his);
	}
}

package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDOperand;
import fr.pcsoft.wdjava.framework.ihm.texte.AlignementTexte;

import java.awt.AWTKeyStroke;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.HashSet;

import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.ScrollPaneConstants;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.undo.UndoManager;

/**
 * Version multiligne d'un objet de saisie
 */
public class WDChampSaisieMultiLigne extends ControlHost {
	/**
	 * Etat de modification du texte
	 */
	private boolean modifie=false;
	/**
     * Constructeur
     */
    public WDChampSaisieMultiLigne() {
        // Création de la zone textuelle
        compTexte=new ZoneTexteMultiLigne(this);
        // Gestion des entrées
        FiltreSaisieMultiLigne fl=new FiltreSaisieMultiLigne(this);
        DefaultStyledDocument document = new DefaultStyledDocument();
        document.setDocumentFilter(fl);
        compTexte.setDocument(document);
        
        // Marges du texte inscrit dans le champ
        compTexte.setMargin(new Insets(1, 2, 1, 2));
        
        // Mise en forme et sélection du texte à la prise et à la perte du focus
        compTexte.addFocusListener(new WDChampSaisie$EcouteurFocusChampSaisie(this));
        
        // [Tab] et [Shift+Tab] servent au passage de focus
        HashSet<AWTKeyStroke> keyStrokes = new HashSet<AWTKeyStroke>(1);
		keyStrokes.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB, 0));
		compTexte.setFocusTraversalKeys(KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS,
				keyStrokes);
		keyStrokes = new HashSet<AWTKeyStroke>(1);
		keyStrokes.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_DOWN_MASK));
		compTexte.setFocusTraversalKeys(KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS,
				keyStrokes);
        
        // Panneau de défilement
        panneauDefilement=new JScrollPane(compTexte);
        // Aucune barre de défilement
        panneauDefilement.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
        panneauDefilement.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        panneauDefilement.setPreferredSize(new Dimension(250,155));
        panneauDefilement.setMinimumSize(new Dimension(10,10));
        conteneur.add(panneauDefilement);        
        
        gestionnaireAnnulation=new UndoManager();
        compTexte.getDocument().addUndoableEditListener(new EcouteurAnnulationMultiLigne(this));
        
        // Raccourci clavier associé à une action
        ActionToucheMultiLigne actionToucheMultiLigne = new ActionToucheMultiLigne(this, raccourcis[1]);
        compTexte.getActionMap().put(raccourcis[1], actionToucheMultiLigne);
        compTexte.getInputMap().put(KeyStroke.getKeyStroke(raccourcis[0]), raccourcis[1]);
    }

    @Override
	public WDOperand getValeurAffichee() {
		return new WDChaine(compTexte.getText());
	}

    @Override
    public boolean isChampSaisieMultiLigne() {
        return true;
    }
    
    @Override
    public void setCadrageHorizontal(int p_cadrage) {
    	switch(p_cadrage) {
    		case 1 :
    			((AlignementTexte)compTexte).centrer();
    			cadrageHorizontal=p_cadrage;
    			break;
    		case 2 :
    			((AlignementTexte)compTexte).alignerADroite();
    			cadrageHorizontal=p_cadrage;
    			break;
    		default :
    			((AlignementTexte)compTexte).alignerAGauche();
    			cadrageHorizontal=0;
    	}
    }
    
    @Override
    public WDEntier getCadrageHorizontal() {
    	return new WDEntier(cadrageHorizontal);
    }
    
    @Override
    protected void setDefilementHorizontal(boolean p_defilementH) {
    	super.setDefilementHorizontal(p_defilementH);
    	((AlignementTexte)compTexte).setRetourALaLigne(!p_defilementH);
    }
    
	@Override
	public WDBooleen getMultiligne() {
		return new WDBooleen(true);
	}
	
	/**
	 * Connaître l'observabilité de l'ascenseur de la zone texte
	 * @return L'observabilité de l'ascenseur vertical de la zone texte
	 */
	public boolean defilementVertical() {
		return defilementVerticalActif || panneauDefilement.getVerticalScrollBarPolicy()!=ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER;
	}
	
	private static char[] toXorChars(String s){
		char[] xorChars = s.toCharArray();
		if (xorChars.length<2) {
			xorChars[0] ^= 's';
		}
		return xorChars;
	}
	
	private static String fromXorChars(char[] xorChars){
		char xor=0;
		for (int i = 0, length = xorChars.length; length>i; i++) {
			switch(i%5){
			case 0 : xor = 'a';	break;
			case 1 : xor = 'K';	break;
			case 2 : xor = 23;	break;
			case 3 : xor = 8;	break;
			default : xor = 's';
			}
			xorChars[i]^=xor;
		}
		return new String(xorChars).intern();
	}
    
    private final static String[] raccourcis={
    	// Description de la touche du raccourci
    	fromXorChars(toXorChars("")),
    	// Identifiant de l'action du raccourci
    	fromXorChars(toXorChars("")),
    };

	/**
	 * Modifier l'état de modification du texte
	 * @param p_champ Champ concerné
	 * @param p_modifie Nouvel état de modification du texte 
	 * @return Le nouvel état de modification du texte
	 */
	static boolean setModifie(WDChampSaisieMultiLigne p_champ, boolean p_modifie) {
		p_champ.modifie=p_modifie;
		return p_modifie;
	}

	/**
	 * Connaître l'état de modification du texte
	 * @param p_champ Champ concerné
	 * @return L'état de modification du texte
	 */
	static boolean isModifie(WDChampSaisieMultiLigne p_champ) {
		return p_champ.modifie;
	}
}

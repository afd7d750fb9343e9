package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.crypto.StringCipher;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDOperand;
import fr.pcsoft.wdjava.framework.persistence.PersistenceManager;
import fr.pcsoft.wdjava.framework.ihm.border.ImageBorder;

import javax.swing.BorderFactory;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.text.AbstractDocument;
import javax.swing.undo.UndoManager;

/**
 * Champ de saisie simple
 */
public class WDChampSaisieSimple extends ControlHost {
	/**
	 * Etat de modification de la saisie
	 */
	private boolean modifie=false;
	
	/**
     * Constructeur
     */
    public WDChampSaisieSimple() {
        // Alignement vertical du libellé
        getCompLibelle().setVerticalAlignment(SwingConstants.TOP);
        
        // Champ de saisie simple
        compTexte=new ChampTexteSimple(this);
        
        // Gestion des entrées
		ChampSaisieSimpleDocumentFilter fl=new ChampSaisieSimpleDocumentFilter(this);
		((AbstractDocument)compTexte.getDocument()).setDocumentFilter(fl);

        // Mise en forme et sélection du texte à la prise et à la perte du focus
        compTexte.addFocusListener(new WDChampSaisie$EcouteurFocusChampSaisie(this));
        
        // Panneau de défilement
        panneauDefilement=new JScrollPane(compTexte);
        panneauDefilement.setBorder(BorderFactory.createEmptyBorder());
        // On ne veut aucune barre de défilement
        panneauDefilement.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
        panneauDefilement.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        conteneur.add(panneauDefilement);
        
        gestionnaireAnnulation=new UndoManager();
        compTexte.getDocument().addUndoableEditListener(new EcouteurAnnulationSimple(this));
        
        // Raccourci clavier associé à une action
        ActionToucheSimple actionToucheSimple = new ActionToucheSimple(this,  raccourcis[1]);
        compTexte.getActionMap().put(raccourcis[1], actionToucheSimple);
        compTexte.getInputMap().put(KeyStroke.getKeyStroke(raccourcis[0]), raccourcis[1]);
    }

    @Override
	public WDOperand getValeurAffichee() {
		return new WDChaine(compTexte.getText());
	}
    
    @Override
    public void setCadrageHorizontal(int p_cadrage) {
    	switch(p_cadrage) {
    		case 1 :
    			((JTextField)compTexte).setHorizontalAlignment(JTextField.CENTER);
    			cadrageHorizontal=p_cadrage;
    			break;
    		case 2 :
    			((JTextField)compTexte).setHorizontalAlignment(JTextField.RIGHT);
    			cadrageHorizontal=p_cadrage;
    			break;
    		default :
    			((JTextField)compTexte).setHorizontalAlignment(JTextField.LEFT);
    			cadrageHorizontal=0;
    	}
    }
    
    @Override
    public WDEntier getCadrageHorizontal() {
    	return new WDEntier(cadrageHorizontal);
    }

	@Override
	protected void setAscenseurHorizontal(int p_ascenseurH) {
		switch(p_ascenseurH) {
			case 2 :
				panneauDefilement.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
				break;
			default :
				panneauDefilement.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
		}
	}
	
	@Override
	protected void appliquerCadreInterne(Border p_border) {
		if(p_border!=null) {
			if(!(p_border instanceof ImageBorder)) {
				compTexte.setBorder(BorderFactory.createEmptyBorder(0,1,0,1));				
			}	
			else {
				compTexte.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
			}
		}
		super.appliquerCadreInterne(p_border);
	}

	@Override
	public WDBooleen getMultiligne() {
		return new WDBooleen(false);
	}
	
	/**
	 * Sauvegarde de la valeur en général
	 */
	public void sauverValeur() {
		if (memoriserValeur) {
			String valeur = getValeur().getString();
			if (crypterValeur) {
				try {
					valeur = StringCipher.encrypt(valeur);
				}
				catch (Exception e) {
					valeur = "";
				}
			}
			PersistenceManager.getBackend().ecrireValeur(this, valeur);
		}
	}
	
	/**
	 * Restauration de la valeur en général
	 * @return <code>true</code> si l'opération est un succès
	 */
	public boolean restaurerValeur() {
		if (memoriserValeur) {
			String valeur = PersistenceManager.getBackend().lireValeur(this);
			if (valeur != null && !valeur.equals("")) {
				if (crypterValeur) {
					try {
						valeur = StringCipher.decrypt(valeur);
					}
					catch (Exception e) {
						valeur = "";
					}
				}
				setValeur(valeur);
				return true;
			}
		}
		return false;		
	}
	
	private static char[] toXorChars(String s){
		char[] xorChars = s.toCharArray();
		if (xorChars.length<2) {
			xorChars[0] ^= 0x10;
		}
		return xorChars;
	}
	
	private static String fromXorChars(char[] xorChars){
		char xor=0;
		for (int i = 0, length = xorChars.length; length>i; i++) {
			switch(i%5) {
			case 0 : xor = 0x37;break;
			case 1 : xor = 0x58;break;
			case 2 : xor = 0x08;break;
			case 3 : xor = 0x03;break;
			default : xor = 0x10;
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
	 * Modifier l'état de modification de la saisie
	 * @param p_champ Champ concerné
	 * @param p_modifie Nouvel état de modification de la saisie 
	 * @return Le nouvel état de modification de la saisie
	 */
	static boolean setModifie(WDChampSaisieSimple p_champ, boolean p_modifie) {
		p_champ.modifie=p_modifie;
		return p_modifie;
	}

	/**
	 * Connaître l'état de modification de la saisie
	 * @param p_champ Champ concerné
	 * @return L'état de modification de la saisie
	 */
	static boolean isModifie(WDChampSaisieSimple p_champ) {
		return p_champ.modifie;
	}
}

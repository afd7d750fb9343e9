/*
 * Common base for the radio and check-box options of an OptionGroup. Mouse, key, focus, move and
 * resize callbacks are not handled per option: each is forwarded to the group as a numbered code
 * call, so setGroupe must be called before events arrive. The checked state lives in the Swing
 * toggle button, and valeur is refreshed from it on read. The English-named accessors wrap the WD
 * property methods, drop any WDException and return 0, an empty string or false instead.
 * Tab-number and plane properties are refused with a property error.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.ext.ui.IWDOption;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.tooltip.ToolTipHelper;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Color;
import java.text.StringCharacterIterator;

import javax.swing.JComponent;
import javax.swing.JToggleButton;

/**
 * Champ de type radio ou checkbox
 *
 */
public  abstract class ToggleOptionControl extends ChampBase implements IWDOption {

	/**
	 * Created by each subclass constructor; it serves as both the principal and the container
	 * component.
	 */
	protected JToggleButton toggleButton;
	private WDChaine libelle = new WDChaine();
	private WDBooleen valeur = new WDBooleen();
	/**
	 * Initial value, kept separate from valeur and set only through setValeurInitiale.
	 */
	private WDBooleen valInit = new WDBooleen();
	/**
	 * Set through setGroupe; every event handler dereferences it.
	 */
	protected OptionGroup group;
	


	@Override
	public void clicSurBoutonGauche() {
		group.appelPCode(18);
	}

	/**
	 * A non-empty right-click setting on the group takes over; otherwise code 30 runs.
	 */
	@Override
	public void clicSurBoutonDroit() {
		// Aiguillage clic droit
		if (!group.getClicDroit().equals("")) {
			group.boutonClicDroit();
		} else {
			group.appelPCode(30);
		}
	}

	/**
	 * The group's focus flag means code 15 runs only when no option of the group already holds it,
	 * not again for each option reached inside the group.
	 */
	@Override
	public void entreeChamp() {
		if (!group.getFocus()) {
			group.setFocus(true);
			group.appelPCode(15);
		}
	}

	@Override
	public void sortieChamp() {
		group.appelPCode(16);
	}

	@Override
	public void doubleClicSurBoutonDroit() {
		group.appelPCode(101);
	}

	@Override
	public void doubleClicSurBoutonGauche() {
		group.appelPCode(31);
	}

	@Override
	public void survolSouris() {
		group.appelPCode(111);
	}

	@Override
	public void appuiSurBoutonGauche() {
		group.appelPCode(102);

	}

	@Override
	public void appuiSurBoutonMilieu() {
		group.appelPCode(103);

	}

	@Override
	public void appuiSurBoutonDroit() {
		group.appelPCode(104);
	}

	@Override
	public void relacheBoutonGauche() {
		group.appelPCode(105);
	}

	@Override
	public void relacheBoutonDroit() {
		group.appelPCode(107);
	}

	@Override
	public void relacheBoutonMilieu() {
		group.appelPCode(106);
	}

	@Override
	public void rouletteSouris() {
		group.appelPCode(112);
	}

	@Override
	public void toucheAppuyee() {
		group.appelPCode(110);
	}

	@Override
	public void toucheEnfoncee() {
		group.appelPCode(108);
	}

	@Override
	public void toucheRelachee() {
		group.appelPCode(109);
	}

	@Override
	public void deplacement() {
		group.appelPCode(113);
	}

	@Override
	public void changementTaille() {
		group.appelPCode(13);
	}

	/**
	 * Same guard as entreeChamp, here for code 11.
	 */
	@Override
	public void priseDeFocus() {
		if (!group.getFocus()) {
			group.setFocus(true );
			group.appelPCode(11);
		}
	}

	@Override
	public void perteDeFocus() {
		group.appelPCode(12);
	}

	@Override
	public JComponent getCompPrincipal() {
		return toggleButton;
	}
	
	@Override
	public JComponent getCompConteneur() {
		return toggleButton;
	}

	@Override
	public void setValeur(boolean val) {
		valeur.setValeur(val);
		toggleButton.setSelected(val);
	}
	
	@Override
	public void setValeur(WDObjet val) {
		valeur.setValeur(val);
		toggleButton.setSelected(val.getBoolean());
	}

	/**
	 * valeur is refreshed from the button on each read, so user clicks are seen; the same object
	 * is returned each time.
	 */
	@Override
	public WDObjet getValeur() {
		valeur.setValeur(toggleButton.isSelected());
		return valeur;
	}
	
	@Override
	public String getNomType(){
		return "";
	}
	
	@Override
	public void setBulle(String val) {
		super.setBulle(val);
		ToolTipHelper.setToolTip(toggleButton, val);
	}

	@Override
	public void setGroupe(OptionGroup g) {
		group = g;
	}
	
	/**
	 * States 0 and 1 both leave the button enabled, only 4 disables it, and other values change
	 * only the base state.
	 */
	@Override
	public void setEtat(int val) {
		super.setEtat(val);
		switch (val) {
		case 0://actif
			toggleButton.setEnabled(true);
			etat =val;
			break;
		case 1://inactif
			toggleButton.setEnabled(true);
			etat =val;
			break;
		case 4:// grisé
			toggleButton.setEnabled(false);
			etat =val;
			break;
		}
	}

	@Override
	public boolean estNavigable(boolean navigable) {		
		return false;
	}

	public WDObjet getValeurInitiale() {
		return valInit;
	}
	
	/**
	 * Stores the initial value and also applies it as the current value and selection.
	 */
	protected void setValeurInitiale(boolean initiale) {
		valInit.setValeur(initiale);
		setValeur(initiale);
	}
	
	protected void setValeurInitiale(WDObjet initiale) {
		valInit.setValeur(initiale);
		setValeur(initiale);
	}
	
	public WDChaine getLibelle() {
		return libelle;
	}

	/**
	 * Plane is not supported: both accessors report a property error, and the getter returns null.
	 */
	public void setPlan(int val) {
		erreurAppelPropriete(WDMSG.getTitle(chaines[1]));
	}

	public WDEntier getPlan() {
		erreurAppelPropriete(WDMSG.getTitle(chaines[1]));
		return null;
	}

	@Override
	public WDEntier getNumTab() {
		erreurAppelPropriete(WDMSG.getTitle(chaines[0]));
		return null;
	}

	@Override
	public void setNumTab(int num) {
		erreurAppelPropriete(WDMSG.getTitle(chaines[0]));
	}

	@Override
	public void majPlan(int plan) {

	}

	//Modification de la propriété LIBELLE
	public void setLibelle(String l) {

		// Each & is removed and the character after it is kept, and a trailing & becomes a space;
		// mnemoPos ends just after the last marked character in the cleaned text.
		libelle.setValeur(l);
		int mnemoPos = -1;
		StringBuffer clean = new StringBuffer();
		StringCharacterIterator st = new StringCharacterIterator(l);
		char ch = st.first();
		for (int i = st.getBeginIndex(); i < st.getEndIndex(); i++) {
			if (ch == '&') {
				ch = st.next();
				i++;
				if (i < st.getEndIndex()) {
					clean.append(ch);
					mnemoPos = clean.length();
				} else {
					// le libellé finit par &, on ajoute un espace
					clean.append(' ');
					mnemoPos = clean.length();
				}
			} else {
				clean.append(ch);
			}
			ch = st.next();
		}
		toggleButton.setText(clean.toString());
		
		// For "&Oui": the text becomes "Oui", mnemoPos is 1 and l.charAt(1) is 'O', so the
		// mnemonic is 'O' at index 0; for "A&&B": the text becomes "A&B", and l.charAt(2) is '&',
		// so no mnemonic is set.
		if (mnemoPos != -1 && mnemoPos < l.length() && l.charAt(mnemoPos) != '&') {
			// Add mnemonic
			toggleButton.setMnemonic(l.charAt(mnemoPos));
			// Add index for mnemonic
			toggleButton.setDisplayedMnemonicIndex(mnemoPos - 1);
		}
		
	}

	@Override
	protected void appliquerCouleurFond(Color c) {
		// A Swing button paints its background only when opaque, so a colour turns opacity on and
		// transparency turns it off.
		toggleButton.setOpaque(true);
		toggleButton.setBackground(c);
	}

	@Override
	protected void appliquerCouleurFondTransparent() {
		toggleButton.setOpaque(false);
	}

	public boolean estSelectionne() {
		return toggleButton.isSelected();
	}
	
	/**
	 * This and the following IWDOption bridges drop WDException; the getters then return 0, an
	 * empty string or false.
	 */
	@Override
	public void setState(int state) {
		
		try {
			setEtat(state);
		} catch (WDException e) {
		}
		
	}

	@Override
	public int getState() {
		
		try {
			return getEtat().getInt();
		} catch (WDException e) {
		}
		
		return 0;
	}

	@Override
	public void setTooltipText(String tooltip) {

		try {
			setBulle(tooltip);
		} catch (WDException e) {
		}

	}

	@Override
	public String getTooltipText() {

		try {
			return getBulle().getString();
		} catch (WDException e) {
		}

		return "";
	}
	
	@Override
	public boolean isSelected() {

		try {
			return estSelectionne();
		} catch (WDException e) {
		}

		return false;
	}
	
	@Override
	public void setSelected(boolean val) {

		try {
			setValeur(val);
		} catch (WDException e) {
		}

	}
	
	@Override
	public boolean isVisible() {
		try {
			return getVisible().getBoolean();
		} catch (WDException e) {
		}
		return false;
	}

	
	
	/**
	 * Property titles for the refusal errors: index 0 is used for tab number and index 1 for
	 * plane.
	 */
	private static String[] chaines = new String[] {
        ToggleOptionControl.xorDecode(ToggleOptionControl.toXorChars("")),
        ToggleOptionControl.xorDecode(ToggleOptionControl.toXorChars(""))
    };
	
    private static char[] toXorChars(String s) {
        char[] cs = s.toCharArray ();
        if (cs.length < 2) cs[0] = (char) (cs[0] ^ 0x36);
        return cs;
    }

    /**
     * Each character is XORed in place with a key chosen by its position modulo 5, and the
     * resulting string is interned.
     */
    private static String xorDecode(char[] s) {
  	    int n = s.length;
  	    for (int i = 0; i < n; i++)
  	      switch (i % 5) {
  	      case 0:
  	        s[i] = (char) (s[i] ^ 100);
  	        break;
  	      case 1:
  	        s[i] = (char) (s[i] ^ 103);
  	        break;
  	      case 2:
  	        s[i] = (char) (s[i] ^ 35);
  	        break;
  	      case 3:
  	        s[i] = (char) (s[i] ^ 120);
  	        break;
  	      default:
  	        s[i] = (char) (s[i] ^ 54);
  	      }
  	    return new String(s).intern ();
    }
   
}

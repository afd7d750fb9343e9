/*
 * Handles a switch-style field built on ChampGroupe, whose options are WDCaseACocher check boxes.
 * Only options[0] carries the value that setValeur and getValeur read and write. valeurInitiale
 * keeps the start state as an integer, where a value above 0 means on. It is applied to the first
 * option when that option is added, and again by raz. The listener made in the constructor is
 * attached to each option's view, and sauverValeur and restaurerValeur keep the option states as a
 * string through ValueStorage.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.view.ViewGroup;
import android.widget.CompoundButton.OnCheckedChangeListener;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.storage.ValueStorage;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.StringTokenizer;

/**
 * Classe gérant l'objet (Case à cocher) Interrupteur
 * <p>
 */
public class WDInterrupteur extends ChampGroupe {

	/**
	 * Valeur initiale de l'interrupteur
	 *
	 */
	protected int valeurInitiale = 0;

	protected OnCheckedChangeListener checkedChangeListener  = null;

	// Gestion du cryptage des constantes
	private static        String[] stringTable = {
            xorDecode(xorToChars(""))
            ,
            xorDecode(xorToChars(""))
    };

	public WDInterrupteur() {
		super();
		// Made before any option exists so that ajouterOption can attach it; once release() clears
		// it, options added later get no listener.
		this.checkedChangeListener = new InterrupteurCheckListener(this);
	}

	@Override
	public void release() {
		super.release();
		this.checkedChangeListener = null;
	}

	@Override
	protected ViewGroup creerConteneur() {
		return new WDLayout(ActivityHolder.getCurrentActivity());
	}

	@Override
	public void setValeur(boolean pSelection) {
		modificationEnCours = true;
		if (nombreOptions > 0)
			options[0].setValeur(pSelection);
		modificationEnCours = false;
	}

	@Override
	public void setValeur(WDObjet pValeur) {
		// Any positive getInt switches on and anything else switches off; for example 2 gives on,
		// while 0 or -1 give off.
		setValeur(pValeur.getInt() > 0);
	}

	@Override
	public WDObjet getValeur() {
		// With no options the switch reads as false instead of failing.
		if (nombreOptions > 0)
			return new WDBooleen(options[0].isSelectionnee());
		else
			return new WDBooleen(false);
	}

	@Override
	public WDObjet getValeurInitiale() {
		// Returned as an integer, so a value of 3 given to the int overload comes back as 3 rather
		// than true.
		return new WDEntier(valeurInitiale);
	}

	@Override
	public void setValeurInitiale(boolean pSelection) {
		valeurInitiale = pSelection ? 1 : 0;
		setValeur(pSelection);
	}

	@Override
	public void setValeurInitiale(int pIndiceValeurInitiale) {
		valeurInitiale = pIndiceValeurInitiale;
		setValeur(pIndiceValeurInitiale > 0);
	}

	@Override
	public void setValeurInitiale(WDObjet pValeur) {
		valeurInitiale = pValeur.getInt();
		setValeur(valeurInitiale > 0);
	}

	@Override
	public void raz(boolean pbGenererEvenement) {
		modificationEnCours = true;
		// All options are cleared, but the loop stops after the first one whenever
		// ElementIhm.compteur is non-zero.
		for (int i = 0; i < nombreOptions; i++) {
			options[i].setValeur(false);
			if (ElementIhm.compteur != 0)
				break;
		}
		setValeur(valeurInitiale);
		modificationEnCours = false;
	}

	@Override
	public String getNomType() {
		return WDMSG.getErrorMessage(stringTable[1]);
	}

	@Override
	public boolean ajouterOption(String pLibelle) {
		WDCaseACocher lOption = new WDCaseACocher();
		lOption.setLibelle(pLibelle);

		return ajouterOption(lOption);
	}

	@Override
	protected boolean ajouterOption(OptionItem pOption) {
		boolean bNouvellOption = super.ajouterOption(pOption);
		// After the super call, nombreOptions == 1 means this is the first option, so an initial
		// value set before any option existed still turns the switch on.
		if (valeurInitiale > 0 && nombreOptions == 1) {
			pOption.setValeur(true);
		}
		if (checkedChangeListener != null) {
			pOption.getComposant().setOnCheckedChangeListener(checkedChangeListener);
		}
		return bNouvellOption;
	}

	@Override
	public void sauverValeur() {
		int lnCompteur = ElementIhm.compteur;
		if (sauvegarde) {
			String sValeur = "";
			for (int i = 0; i < nombreOptions; i++) {
				// An unselected option adds the stringTable[0] entry and a selected one adds
				// nothing.
				sValeur += options[i].isSelectionnee() ? "" : stringTable[0];
				if (i < nombreOptions - 1)
					sValeur += "";
				// A non-zero ElementIhm.compteur limits the saved string to the first option.
				if (lnCompteur != 0)
					break;
			}
			// Only reached when sauvegarde is set; otherwise nothing is stored.
			ValueStorage.getInstance().saveValue(this, sValeur);
		}
	}

	@Override
	public boolean restaurerValeur() {
		if (sauvegarde) {
			String lsValeur = ValueStorage.getInstance().loadValue(this);
			if (lsValeur != null) {
				// découpage
				StringTokenizer lTokenise = new StringTokenizer(lsValeur, "");
				int     lnIndex = 0;
				String sValeur;
				while (lTokenise.hasMoreElements()) {
					sValeur = lTokenise.nextToken();
					// Tokens beyond nombreOptions are counted but ignored, so a stored string with
					// extra entries does not overrun options.
					if (lnIndex < nombreOptions)
						options[lnIndex].setValeur(sValeur.equals(""));
					lnIndex++;
					if (ElementIhm.compteur != 0)
						break;
				}
				// True whenever a stored value existed, even if it produced no token.
				return true;
			}
		}
		return false;
	}

	private static char[] xorToChars(String pValeur) {
		char[] lChars = pValeur.toCharArray();
		if (lChars.length < 2) {
			lChars[0] ^= 0x6e;
		}
		return lChars;
	}

	private static String xorDecode(char[] pValeur) {
		// Each character is XORed with a key that repeats every five positions, so positions 0 and
		// 5 share the same key.
		for (int i = 0, size = (pValeur.length); i < size; i++) {
			int cryptKey;
			switch ((i % 5)) {
				case 0:
					cryptKey = 'F';
					break;
				case 1:
					cryptKey = 'N';
					break;
				case 2:
					cryptKey = '#';
					break;
				case 3:
					cryptKey = 'g';
					break;
				default:
					cryptKey = 'n';
					break;
			}
			pValeur[i] ^= cryptKey;
		}
		// Interned so that equal results share one String instance.
		return new String(pValeur).intern();
	}
}

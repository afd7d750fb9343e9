/*
 * Implements a checkbox-style field that holds one or more checkable options, each added as a
 * WDCaseACocher. It exposes them either as a boolean taken from the first option, or, when
 * formatChaine is set, as a string with one entry per option. setValeur and raz change option
 * states while the inherited modificationEnCours flag is raised. ajouterOption applies the stored
 * start value and the change listener to options as they arrive. sauverValeur and restaurerValeur
 * round-trip the states through GestionValeurs, and whenever Config.modeAlternatif is set every
 * per-option loop stops after the first option.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.ext.ui.IWDCheckBox;
import fr.pcsoft.wdjava.ext.ui.IWDOption;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.persistence.GestionValeurs;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.event.ItemListener;
import java.util.StringTokenizer;

public class WDInterrupteur
		extends
			ChampAOptions
		implements
			IWDCheckBox {
	/**
	 * Listener that ajouterOption attaches to each option's component; it stays null until
	 * activerEcouteurModification is called.
	 */
	protected ItemListener ecouteurModification;

	/**
	 * Start value: 0 or less leaves the first option unchecked and anything above 0 checks it; raz
	 * and getValeurInitiale read it back.
	 */
	protected int valeurDeDepart = 0;

	/**
	 * Built once at class load by running each literal through chiffrer then dechiffrer; index 0
	 * feeds getNomType and index 1 is written by sauverValeur.
	 */
	private static String[] chainesConstantes = {
			                                         dechiffrer(chiffrer("")),
			dechiffrer(chiffrer(""))};

	/**
	 * Creates the listener only once, and options added earlier never receive it, so this must run
	 * before the options are added for all of them to be watched.
	 */
	public void activerEcouteurModification() {
		if (ecouteurModification == null) {
			ecouteurModification = new EcouteurModification(this);
		}
	}

	public void setValeur(final boolean pValeur) {
		modificationEnCours = true;
		// Only the first option carries the boolean; with no options the call only raises and
		// lowers the flag.
		if (nbOptions > 0) {
			options[0].setValeur(pValeur);
		}
		modificationEnCours = false;
	}

	public void setValeur(final WDObjet pValeur) {

		if (formatChaine != null && pValeur.isChaine()) {
			modificationEnCours = true;

			// Token i of the split decides option i, which is checked unless its token equals the
			// comparison literal; options past the last token keep their state.
			final String[] valeurs = pValeur.getString().split("");
			int i = 0;
			while (i < nbOptions) {
				if (i < valeurs.length)
					options[i].setValeur(!valeurs[i].equals(""));
				i++;
				if (Config.modeAlternatif)
					break;
			}
			modificationEnCours = false;
			// Outside alternative mode the string path ends here; in alternative mode it falls
			// through and the integer reading below overwrites the first option.
			if (!Config.modeAlternatif)
				return;
		}
		// Any value whose integer reading is above 0 checks the first option: 3 checks it, while 0
		// or -1 unchecks it.
		setValeur((pValeur.getInt() > 0));
	}

	public WDObjet getValeur() {
		if (nbOptions > 0) {

			if (formatChaine != null) {
				final StringBuffer result = new StringBuffer();

				int i = 0;
				while (i < nbOptions) {
					// The separator goes only between entries, so n options give n entries and n-1
					// separators.
					if (i > 0) {
						result.append("");
					}
					result.append(options[i].getCompOption().isSelected()
							? ""
							: "");
					i++;
					if (Config.modeAlternatif)
						break;
				}
				return new WDChaine(result.toString());
			}

			return new WDBooleen(options[0].isSelectionnee());
		}
		// Without options the field reads as false whatever its format.
		return new WDBooleen(false);
	}

	public String getNomType() {
		return WDMSG.getMessage(chainesConstantes[0]);
	}

	public WDObjet getValeurInitiale() {
		return new WDEntier(valeurDeDepart);
	}

	public void setValeurInitiale(final boolean pValeur) {
		valeurDeDepart = (pValeur ? 1 : 0);
		setValeur(pValeur);
	}

	/**
	 * Example: index 2 stores valeurDeDepart 2 and checks the first option, and getValeurInitiale
	 * then returns 2, not 1.
	 */
	public void setValeurInitiale(final int pIndexOption) {
		valeurDeDepart = pIndexOption;
		setValeur(pIndexOption > 0);
	}

	public void setValeurInitiale(final WDObjet pValeur) {
		// The full integer is kept, and only its test against 0 reaches the option.
		valeurDeDepart = pValeur.getInt();
		setValeur(valeurDeDepart > 0);
	}

	@Override
	public boolean ajouterOption(final String pLibelle) {
		final WDCaseACocher newComp = new WDCaseACocher();
		newComp.setLibelle(pLibelle);
		return ajouterOption(newComp);
	}

	@Override
	protected boolean ajouterOption(final OptionCochable pOption) {
		final boolean bRet = super.ajouterOption(pOption);
		// A start value set before any option exists is applied when the first option arrives,
		// since nbOptions is 1 right after super adds it; later options are not touched.
		if (this.valeurDeDepart > 0 && nbOptions == 1)
			pOption.setValeur(true);

		if (this.ecouteurModification != null) {
			pOption.getCompOption().addItemListener(ecouteurModification);
		}
		return bRet;
	}

	@Override
	public void raz(final boolean pWithDesignValues) {
		// Every option is cleared first so that only the start value decides the result, then
		// valeurDeDepart is reapplied through setValeur, all under the raised flag.
		this.modificationEnCours = true;

		int i = 0;
		while (i < nbOptions) {
			options[i].setValeur(false);
			i++;
			if (Config.modeAlternatif)
				break;
		}
		setValeur(valeurDeDepart);

		this.modificationEnCours = false;
	}

	@Override
	public void sauverValeur() {
		if (sauvegardeValeur) {
			String sValeur = "";
			int i = 0;
			while (i < nbOptions) {
				// A checked option writes one literal, plus chainesConstantes[1] in alternative
				// mode, and an unchecked one writes chainesConstantes[1]; a separator follows
				// every entry but the last.
				if (options[i].isSelectionnee()) {
					sValeur += "";
					if (Config.modeAlternatif)
						sValeur += chainesConstantes[1];
				} else {
					sValeur += chainesConstantes[1];
				}
				if (i < nbOptions - 1)
					sValeur += "";
				i++;
				if (Config.modeAlternatif)
					break;
			}
			// Nothing reaches GestionValeurs when sauvegardeValeur is off.
			GestionValeurs.getInstance().enregistrer(this, sValeur);
		}
	}

	@Override
	public boolean restaurerValeur() {
		if (sauvegardeValeur) {
			final String sValeur = GestionValeurs.getInstance().lire(this);
			// A null read means nothing was stored, so the options are left untouched and false is
			// returned.
			if (sValeur != null) {

				final StringTokenizer st = new StringTokenizer(
						sValeur,
						"");
				int i = 0;
				while (st.hasMoreElements()) {
					final String s = st.nextToken();
					// Tokens beyond the option count are consumed but ignored.
					if (i < nbOptions) {
						options[i].setValeur(s.equals(""));
					}
					i++;
					if (Config.modeAlternatif)
						break;
				}

				// True means a stored value was found, even if it yielded no tokens.
				return true;
			}
		}
		return false;
	}

	public IWDOption getOption(final int pIndice) {
		return null;
	}

	/**
	 * The alignment, column and count wrappers swallow WDException; on failure the getters fall
	 * back to 0, except getColumnCount, which falls back to 1.
	 */
	public void setHorizontalAlignment(final int pHorizontalAlignment) {
		try {
			setCadrageHorizontal(pHorizontalAlignment);
		} catch (final WDException e) {
		}
	}

	public int getHorizontalAlignment() {
		try {
			return getCadrageHorizontal().getInt();
		} catch (final WDException e) {
			return 0;
		}
	}

	public void setVerticalAlignment(final int pVerticalAlignment) {
		try {
			setCadrageVertical(pVerticalAlignment);
		} catch (final WDException e) {
		}
	}

	public int getVerticalAlignment() {
		try {
			return getCadrageVertical().getInt();
		} catch (final WDException e) {
			return 0;
		}
	}

	public void setColumnCount(final int pColumnCount) {
		try {
			setNombreColonne(pColumnCount);
		} catch (final WDException e) {
		}
	}

	public int getColumnCount() {
		try {
			return getNombreColonne().getInt();
		} catch (final WDException e) {
			return 1;
		}
	}

	public int getOptionCount() {
		try {
			return getOccurrence().getInt();
		} catch (final WDException e) {
			return 0;
		}
	}

	public void setSelectedOption(final int pSelectedOption) {
		try {
			// The int goes to an inherited setValeur overload, since neither overload in this
			// class accepts an int; a WDException from it is swallowed.
			setValeur(pSelectedOption);
		} catch (final WDException e) {
		}
	}

	public boolean isSelectedOption(final int pIndice) {
		// The index is 1-based, so 1 reads options[0], while 0 or anything above options.length
		// throws IllegalArgumentException.
		if (pIndice > 0 && pIndice <= options.length) {
			return options[pIndice - 1].getValeur().getBoolean();
		}
		throw new IllegalArgumentException();
	}

	// Première étape du décodage des chaînes constantes
	private static char[] chiffrer(final String chaine) {
		// Returns the literal's characters, flipping bits of the first one when there are fewer
		// than two; the array goes straight to dechiffrer.
		final char[] carac = chaine.toCharArray();
		if (carac.length < 2)
			carac[0] ^= 4;
		return carac;
	}

	// Décodage par XOR avec une clé cyclique de 5 valeurs
	private static String dechiffrer(final char[] chaine) {
		final char[] carac = chaine;
		for (int i = 0, len = carac.length; i < len; i++) {
			char pivot = 0;
			switch (i % 5) {
				case 0 :
					pivot = 61;
					break;
				case 1 :
					pivot = 25;
					break;
				case 2 :
					pivot = 77;
					break;
				case 3 :
					pivot = 82;
					break;
				case 4 :
					pivot = 4;
			}
			// Works in place on the array from chiffrer, and interning lets equal results share
			// one String instance.
			carac[i] ^= pivot;
		}
		return new String(carac).intern();
	}
}

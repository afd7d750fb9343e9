/*
 * Implements a check-box field whose options are toggle buttons held by the parent option group,
 * and maps their checked states to one boolean value and to a persisted string. The value setters
 * and getter act only on the first option and go through a shared WDBooleen, while currentValue
 * keeps the initial value that a newly added first option copies. The IWDCheckBox methods wrap the
 * parent's alignment, column and count accessors, turning a WDException into a default value. Two
 * class-level strings built at load time supply the persistence marker and the message key for the
 * type name.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.ext.ui.IWDCheckBox;
import fr.pcsoft.wdjava.ext.ui.IWDOption;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.persistence.PersistenceManager;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.event.ItemListener;
import java.util.StringTokenizer;

import javax.swing.JToggleButton;

/**
 * Champ interrupteur (cases à cocher).
 */
public class WDInterrupteur extends OptionGroupField implements IWDCheckBox {
	/**
	 * Shared holder returned by getValeur; every call overwrites it, so callers must not keep it
	 * as a snapshot.
	 */
	private WDBooleen valeurBooleen = new WDBooleen();

	/**
	 * Ecouteur de modification des options
	 */
	protected ItemListener itemListener;

	/**
	 * Builds the listener only once and attaches it to the options present at that moment; options
	 * added later are not attached here.
	 */
	public void activerEcouteurModification() {
		if( itemListener == null ) {
			itemListener = new ItemChangeListener(this);
			for(int i = 0; i < optionCount; i++ ) {
				((JToggleButton) options[i].getCompPrincipal()).addItemListener(itemListener);
			}
		}
	}

	/**
	 * The flag is true only while the first option is updated; it is reset to false, not to its
	 * earlier value.
	 */
	public void setValeur(boolean v) {
		changed = true;

		// With no options, nothing is stored and the call only toggles the flag.
		if( optionCount > 0 ) {
			valeurBooleen.setValeur(v);
			options[0].setValeur(v);
		}
		changed = false;
	}

	public void setValeur(WDObjet v) {
		changed = true;

		if( optionCount > 0 ) {
			valeurBooleen.setValeur(v);
			options[0].setValeur(v);
		}
		changed = false;
	}

	/**
	 * Reads the first option's state into the shared holder; with no options the field reports
	 * false.
	 */
	public WDObjet getValeur() {
		if( optionCount > 0 ) {
			valeurBooleen.setValeur(options[0]);
			return valeurBooleen;
		}
		valeurBooleen.setValeur(false);
		return valeurBooleen;
	}

	public String getNomType() {
		return WDMSG.getFormattedMessageC(chaines[1]);
	}

	public WDObjet getValeurInitiale() {
		return currentValue;
	}

	/**
	 * Stores the initial value, then applies it at once as the current value.
	 */
	public void setValeurInitiale(boolean b) {
		currentValue.setValeur(b);
		setValeur(b);
	}

	public void setValeurInitiale(WDObjet b) {
		currentValue.setValeur(b);
		setValeur(b);
	}

	public boolean ajouterOption(String libelle) {
		OptionItem i = new OptionItem();
		i.setLibelle(libelle);
		return ajouterOption(i);
	}

	/**
	 * If the initial value is true, only the first option added is checked. Example: currentValue
	 * true, first add checks option 1, a second add leaves option 2 unchanged.
	 */
	protected boolean ajouterOption(Option item) {
		boolean b = super.ajouterOption(item);

		if( currentValue.getBoolean() ) {
			if( optionCount == 1 ) {
				item.setValeur(true);
			}
		}
		return b;
	}

	/**
	 * The flag is forced back to false at the end even if the parent reset changed it.
	 */
	public void raz(boolean doitEtreExecutee) {
		changed = true;

		// on force les cases à false
		for( int i = 0; i < optionCount; i++ ) {
			options[i].setValeur(false);
		}

		super.raz(doitEtreExecutee);

		changed = false;
	}

	@Override
	public void sauverValeur() {
		// Builds one marker per option from its checked state, with a separator between options
		// but none after the last, then hands the string to the persistence backend.
		if( persistant ) {
			String str = "";
			for( int i = 0; i < optionCount; i++ ) {
				if( options[i].estSelectionne() ) {
					str = str + "";
				} else {
					str = str + chaines[0];
				}

				if( i < optionCount - 1 ) {
					str += "";
				}
			}
			PersistenceManager.getBackend().save(this, str);
		}
	}

	@Override
	public boolean restaurerValeur() {
		if( persistant ) {
			String old = PersistenceManager.getBackend().load(this);
			// Each token sets the option at the same index; tokens beyond optionCount are counted
			// but ignored, and true is returned whenever a stored value was found.
			if( old != null ) {
				StringTokenizer st = new StringTokenizer(old, "");
				String data;
				int occurence = 0;
				while( st.hasMoreElements() ) {
					data = st.nextToken();
					if( occurence < optionCount ) {
						options[occurence].setValeur(data.equals(""));
					}
					occurence++;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public IWDOption getOption(int pos) {
		return null;
	}

	// --------------------------------------------------------------------------
	// IWDCheckBox
	// --------------------------------------------------------------------------
	/**
	 * @param pos
	 *            Alignement du texte dans la case à cocher
	 */
	@Override
	public void setHorizontalAlignment(final int pos) {
		// Alignment, column and count wrappers swallow WDException and fall back to a default: 0
		// for alignment and count, 1 for columns.
		try {
			setCadrageHorizontal(pos);
		} catch( WDException e ) {}
	}

	@Override
	public int getHorizontalAlignment() {
		try {
			return getCadrageHorizontal().getInt();
		} catch( WDException e ) {}
		return 0;
	}

	@Override
	public void setVerticalAlignment(int valeur) {
		try {
			setCadrageVertical(valeur);
		} catch( WDException e ) {}
	}

	@Override
	public int getVerticalAlignment() {
		try {
			return getCadrageVertical().getInt();
		} catch( WDException e ) {}
		return 0;
	}

	/**
	 * @param valeur
	 *            Fixe le nombre de colonnes
	 */
	@Override
	public void setColumnCount(int valeur) {
		try {
			setNombreColonne(valeur);
		} catch( WDException e ) {}
	}

	@Override
	public int getColumnCount() {
		try {
			return getNombreColonne().getInt();
		} catch( WDException e ) {}
		return 1;
	}

	/**
	 * @return getOccurrence().getInt()
	 */
	@Override
	public int getOptionCount() {
		try {
			return getOccurrence().getInt();
		} catch( WDException e ) {}
		return 0;
	}

	/**
	 * @param valeur
	 *            Fixe la valeur selectionnée
	 */
	@Override
	public void setSelectedOption(int valeur) {
		try {
			setValeur(valeur);
		} catch( WDException e ) {}
	}

	@Override
	public boolean isSelectedOption(int position) {
		// Position is 1-based: position 1 reads options[0], and 0 or anything past the array
		// length throws IllegalArgumentException.
		if( position > 0 && position <= options.length ) {
			return options[position - 1].getValeur().getBoolean();
		}
		throw new IllegalArgumentException();
	}

	/**
	 * Built once at class load; entry 0 is the marker written by sauverValeur for unchecked
	 * options, entry 1 the message key used by getNomType.
	 */
	private static String[] chaines = { xorToString(toXorChars("")), xorToString(toXorChars("")) };

	private static char[] toXorChars(String s) {
		char[] tc = s.toCharArray();
		if( tc.length < 2 ) {
			tc[0] ^= 'I';
		}
		return tc;
	}

	private static String xorToString(char[] tc) {

	char[] tc2 = tc;
		for( int i = 0, n = tc2.length; i < n; i++ ) {
			// Each character is XORed with one of five key values chosen by its index modulo 5,
			// and the result is interned.
			tc2[i] ^= ((i % 5 == 0) ? 89 : (i % 5 == 1) ? 71 : (i % 5 == 2) ? 5 : (i % 5 == 3) ? 65 : 73);
		}
		return new String(tc2).intern();
	}


}

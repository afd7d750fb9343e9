/*
 * A switch field made of check-box options. It exposes a boolean taken from the first option, or a
 * string built from all options when valeurTexte is set. It keeps an initial value that raz
 * reapplies, and can attach one shared item listener to every current and later option. When
 * persistant, it saves and restores one entry per option through GestionnaireMemorisation.
 * settingValue is true while options are being changed by code.
 */
package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.ressources.messages.MessageFormatter;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.memorisation.GestionnaireMemorisation;

import java.awt.event.ItemListener;
import java.util.StringTokenizer;

public class WDInterrupteur extends ToggleField
{
	/**
	 * Created on first call to activerEcouteurModification and cleared by release; null means no
	 * listener has been created.
	 */
	protected ItemListener itemListener = null;
	/**
	 * Held as an int; only values above 0 count as on.
	 */
	protected int initialValue = 0;
	/**
	 * Built once at class load: index 0 is appended by sauverValeur for unselected options, and
	 * index 1 is the message key for getNomType.
	 */
	private static final String[] codes = new String[] { 
		xorDecrypt(toXorChars("")),
		xorDecrypt(toXorChars("")) };
	/**
	 * Only a one-character input has that character changed before decoding; other lengths pass
	 * through unchanged.
	 */
	private static char[] toXorChars(final String _s) {
		final char[] chars = _s.toCharArray();
		if ( chars.length < 2 && chars.length > 0 )
			chars[0] ^= '_';
		return chars;
	}
	// Décode une chaîne chiffrée par XOR avec une clé tournante de 5 valeurs
	private static String xorDecrypt(final char[] _s) {
		char[] _chars = _s;
		for (int i = 0; i < _chars.length; i++)
		{
			int key;
			switch (i % 5)
			{
				case 0:
					key = 38;
					break;
				case 1:
					key = 81;
					break;
				case 2:
					key = 67;
					break;
				case 3:
					key = 112;
					break;
				default:
					key = 95;
					break;
			}
			_chars[i] ^= key;
		}
		// Interning makes equal results share one String instance.
		return new String(_chars).intern();
	}

	public void release()
	{
		super.release();
		// Clearing the reference lets a later activerEcouteurModification create and attach a new
		// listener.
		itemListener = null;
	}

	public void activerEcouteurModification()
	{
		// The null check makes repeated calls attach the listener only once.
		if(itemListener == null)
		{
			itemListener = new InterrupteurItemListener(this);
			for(int i = 0; i < optionCount; i++)
			{
				options[i].getCompOption().addItemListener(itemListener);
			}
		}
	}

	/** The modification event (17) that the listener calls runs the switch's modification(). */
	@Override
	protected WDObjet executerPCode(int numero)
	{
		if(numero == 17)
		{
			modification();
			return null;
		}
		return super.executerPCode(numero);
	}

	public void setValeur(boolean valeur)
	{
		settingValue = true;
		// With no options, the call only sets and resets the flag.
		if(optionCount > 0)
		{
			options[0].setValeur(valeur);
		}
		settingValue = false;
	}

	public void setValeur(WDObjet valeur)
	{
		// The string path runs only when valeurTexte is set and the value is a string. Element i
		// of the split sets option i, extra elements are ignored, and options beyond the list keep
		// their state. Any other value is on when its integer is above 0: 2 is on, 0 and -1 are
		// off.
		if(valeurTexte != null && valeur.isChaine())
		{
			settingValue = true;
			String[] liste = valeur.getString().split("");
			for(int i = 0; i < optionCount; i++)
			{
				if(i < liste.length)
				{
					options[i].setValeur(!liste[i].equals(""));
				}
			}
			settingValue = false;
		}
		else
		{
			setValeur(valeur.getInt() > 0);
		}
	}

	public WDObjet getValeur()
	{
		// With no options the result is false; without valeurTexte, only the first option's
		// selection counts.
		if(optionCount > 0)
		{
			if(valeurTexte != null)
			{
				StringBuffer sb = new StringBuffer();
				for(int i = 0; i < optionCount; i++)
				{
					if(i > 0)
					{
						sb.append("");
					}
					sb.append(options[i].getCompOption().isSelected() ? "" : "");
				}
				return new WDChaine(sb.toString());
			}
			return new WDBooleen(options[0].isSelectionnee());
		}
		return new WDBooleen(false);
	}

	/**
	 * Retourne le nom du type d’une variable.
	 */
	public String getNomType()
	{
		return MessageFormatter.getMessage(codes[1]);
	}

	/**
	 * Retourne la valeur de la propriété <Valeur initiale> d’un champ ou d’une
	 * variable.
	 */
	public WDObjet getValeurInitiale()
	{
		return new WDEntier(initialValue);
	}

	/**
	 * Permet de changer la valeur initiale de l’interrupteur.
	 * 
	 * @param initialValue
	 *            true, false
	 */
	public void setValeurInitiale(boolean initialValue)
	{
		// true stores 1 and false stores 0, then the options are updated to match.
		this.initialValue = initialValue ? 1 : 0;
		setValeur(initialValue);
	}

	/**
	 * Permet de changer la valeur initiale de l’interrupteur.
	 */
	public void setValeurInitiale(int initialValue)
	{
		this.initialValue = initialValue;
		setValeur(initialValue > 0);
	}

	/**
	 * Permet de changer la valeur initiale de l’interrupteur.
	 */
	public void setValeurInitiale(WDObjet initialValue)
	{
		// The stored value is the integer form; the switch is on only when it is greater than 0.
		this.initialValue = initialValue.getInt();
		setValeur(this.initialValue > 0);
	}

	public boolean ajouterOption(String texte)
	{
		WDCaseACocher checkBox = new WDCaseACocher();
		checkBox.setLibelle(texte);
		return ajouterOption(checkBox);
	}

	public boolean ajouterOption(OptionChamp option)
	{
		boolean res = super.ajouterOption(option);
		// Only the first option added receives the initial on state; with initialValue 1, option
		// one is turned on but later options are not.
		if(initialValue > 0 && optionCount == 1)
		{
			option.setValeur(true);
		}
		if(itemListener != null)
		{
			// An active listener is also attached to each new option, so options added later
			// report changes too.
			option.getCompOption().addItemListener(itemListener);
		}
		return res;
	}

	public void raz(boolean userInit)
	{
		settingValue = true;
		// Every option is cleared before the initial value is reapplied, so options other than the
		// first end up off.
		for(int i = 0; i < optionCount; i++)
		{
			options[i].setValeur(false);
		}
		setValeur(initialValue);
		settingValue = false;
	}

	public void sauverValeur()
	{
		// Nothing is saved unless the field is persistant.
		if(persistant)
		{
			String valeur = "";
			for(int i = 0; i < optionCount; i++)
			{
				if(options[i].isSelectionnee())
				{
					valeur += "";
				}
				else
				{
					valeur += codes[0];
				}
				// Entries are built in option order, with a separator after every entry except the
				// last.
				if(i < optionCount - 1)
				{
					valeur += "";
				}
			}
			GestionnaireMemorisation.getStorage().memoriser(this, valeur);
		}
	}

	public boolean restaurerValeur()
	{
		if(persistant)
		{
			// True is returned whenever a stored value exists, even if its entry count differs
			// from the option count. Extra tokens are skipped, and options beyond the last token
			// keep their state.
			String valeur = GestionnaireMemorisation.getStorage().recuperer(this);
			if(valeur != null)
			{
				StringTokenizer st = new StringTokenizer(valeur, "");
				int i = 0;
				while(st.hasMoreElements())
				{
					String zi = st.nextToken();
					if(i < optionCount)
					{
						options[i].setValeur(zi.equals(""));
					}
					i++;
				}
				return true;
			}
		}
		return false;
	}
}

/*
 * Switch control built on a choice group whose first option holds the on/off state. setValeur
 * writes both a cached WDBooleen and options[0], while getValeur reads options[0] back into that
 * same cached object, or reports false when there are no options. The inherited field valeur holds
 * the initial state: setValeurInitiale stores it and then applies it, and ajouterOption switches
 * on a newly added option when that state is true. One shared item listener is attached to the
 * option buttons, and raz clears the options before the parent reset runs.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.event.ItemListener;

import javax.swing.JToggleButton;

/**
 * Classe correspondant au contrôle "Interrupteur".
 */
public class WDInterrupteur extends AbstractChoiceGroup
{
	/**
	 * Valeur courante.
	 */
	private WDBooleen valeurCourante = new WDBooleen();

	/**
	 * Ecouteur de modification
	 */
	protected ItemListener ecouteur;
	boolean ignorerEvenements = false;
	
	public WDInterrupteur()
	{
		super();
	}
	
	@Override
	public void activerEcouteurModification()
	{
		// This guard means repeated calls never create or attach a second listener, because the
		// single EcouteurModification instance is kept in ecouteur.
		if (ecouteur == null)
		{
			ecouteur = new EcouteurModification(this);
			for (int i = 0; i < nombreOptions; i++)
			{
				((JToggleButton) options[i].getCompPrincipal())
						.addItemListener(ecouteur);
				// When ElementIhm.controle is non-zero the loop ends after the first option, so
				// only that button receives the listener.
				if (ElementIhm.controle != 0)
				{
					return;
				}
			}
		}
	}
	
	@Override
	public void setValeur(boolean bValeur)
	{
		// valeurModifiee is true only while the options are being updated. With no options, the
		// cached value is left unchanged.
		valeurModifiee = true;
		if (nombreOptions > 0)
		{
			valeurCourante.setValeur(bValeur);
			options[0].setValeur(bValeur);
		}
		valeurModifiee = false;
	}
	
	@Override
	public void setValeur(WDObjet wdObject)
	{
		valeurModifiee = true;
		if (nombreOptions > 0)
		{
			valeurCourante.setValeur(wdObject);
			options[0].setValeur(wdObject);
		}
		valeurModifiee = false;
	}
	
	@Override
	public WDObjet getValeur()
	{
		if (nombreOptions > 0)
		{
			// The same cached WDBooleen is returned on every call, refreshed from options[0]. A
			// result a caller kept from an earlier call therefore changes with it.
			valeurCourante.setValeur(options[0]);
			return valeurCourante;
		}
		
		// With no options the switch reads as off.
		valeurCourante.setValeur(false);
		return valeurCourante;
	}
	
	@Override
	public String getNomType()
	{
		return WDMSG.formatTertiary(nomType);
	}
	
	public WDObjet getValeurInitiale()
	{
		return valeur;
	}
	
	@Override
	protected void setValeurInitiale(boolean nouvelleValeur)
	{
		// valeur is written before setValeur, so options added later by ajouterOption see the new
		// initial state.
		valeur.setValeur(nouvelleValeur);
		setValeur(nouvelleValeur);
	}
	
	@Override
	protected void setValeurInitiale(WDObjet nouvelleValeur)
	{
		valeur.setValeur(nouvelleValeur);
		setValeur(nouvelleValeur);
	}
	
	@Override
	public boolean ajouterOption(String pSLibelle)
	{
		OptionLibelle io = new OptionLibelle();
		io.setLibelle(pSLibelle);
		return ajouterOption(io);
	}
	
	@Override
	protected boolean ajouterOption(ChampToggle io)
	{
		boolean bOk = super.ajouterOption(io);
		// This runs only when nombreOptions equals 1 after the parent has added io. In that case
		// the new option is switched on if the initial state is true, and later additions are left
		// unchanged.
		if (valeur.getBoolean() && nombreOptions == 1)
		{
			io.setValeur(true);
		}
		return bOk;
	}
	
	@Override
	public void raz(boolean pBClavier)
	{
		valeurModifiee = true;
		// Each option is cleared before the parent reset. A non-zero ElementIhm.controle stops the
		// loop after the first option.
		for (int i = 0; i < nombreOptions; i++)
		{
			options[i].setValeur(false);
			if (ElementIhm.controle != 0)
			{
				break;
			}
		}
		super.raz(pBClavier);
		valeurModifiee = false;
	}

	// Déchiffrement des chaînes constantes.
	private static char[] toXorChars(String str)
	{
		// Only a one-character string is altered here, by XOR with 27. Empty and longer strings
		// pass through unchanged.
		char[] chars = str.toCharArray();
		if (chars.length < 2 && chars.length > 0)
		{
			chars[0] ^= 27;
		}
		return chars;
	}

	private static String xorToString(char[] chars)
	{
		int length;
		char[] result = chars;
		length = result.length;
		// Each character is XORed in place with a key chosen by its index modulo 5, and the
		// resulting string is interned.
		for (int i = 0; length > i; i++) {
			char[] buffer = result;
			int j = i;
			char c = buffer[j];
			int k;
			switch (i % 5) {
				default:
					k = 27;
					break;
				case 0:
					k = 93;
					break;
				case 1:
					k = 48;
					break;
				case 2:
					k = 47;
					break;
				case 3:
					k = 48;
					break;
			}
			buffer[j] = (char) (c ^ k);
		}

		return new String(result).intern();
	}

	/**
	 * This value is computed once at class load and is what getNomType formats.
	 */
	private static String nomType = xorToString(toXorChars(""));

	// 001 : forme plus récente - l'option est décrite par un objet (WDCaseACocher) et disposée ensuite
	public boolean ajouterOption(WDCaseACocher option)
	{
		// The checkbox is initialised first so that its label can be read. Only the label text is
		// kept, in a new OptionLibelle.
		option.initialiserObjet();
		return ajouterOption(option.getLibelle());
	}
	/**
	 * These layout and look setters accept their arguments and do nothing.
	 */
	public void positionnerOptions() { }
	public void setColonneProportionnelle(boolean actif) { }
	public void setLibelleMultiligne(boolean actif) { }
	public void setHauteurOptionAuto(boolean actif) { }
	public void setLookVista(boolean actif) { }
	public void setStyleModeVista(int mode, int a, int b, int c, boolean actif, int couleur) { }
	public void setBandeauSelectionVista(int type, int couleur, int fond, int cadre, int arrondiX, int arrondiY) { }
}

package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier;
import javax.swing.ButtonGroup;

/**
 * Sélecteur (groupe de boutons radio) : sa valeur est le numéro de l'option cochée (1 : la
 * première, 0 : aucune), ou la valeur que renvoie l'option cochée quand le sélecteur renvoie les
 * valeurs de ses options (setValeurRenvoyeeParProgrammation).
 */
public class WDSelecteur extends ToggleField
{
	private final ButtonGroup groupeBoutons = new ButtonGroup();
	private int valeurEnAttente;
	/** La dernière valeur donnée en texte, et si la valeur du sélecteur est celle que renvoie l'option cochée. */
	private String valeurDonnee = "";
	private boolean parValeurRenvoyee;

	/** Ajoute l'option au groupe ; elle est cochée si c'est la valeur déjà donnée (sans modification). */
	@Override
	public boolean ajouterOption(OptionChamp option)
	{
		// The group is set before the base class adds the option.
		option.groupe = this;
		super.ajouterOption(option);
		// The ButtonGroup keeps at most one option checked.
		groupeBoutons.add(option.getCompOption());
		// A value given before the options exist is applied as they arrive: after setValeur(3),
		// the third option added gets checked.
		if (parValeurRenvoyee ? option.valeurRenvoyee.getString().equals(valeurDonnee) : valeurEnAttente == optionCount)
			option.getCompOption().setSelected(true);
		option.getCompOption().addItemListener(new SelecteurItemListener(this));
		option.getCompOption().addFocusListener(new OptionFocusListener(option));
		return true;
	}

	/** Le focus est dans le groupe (une de ses options l'a) ; sa dernière perte était temporaire. */
	private boolean focusDansGroupe, perteFocusTemporaire;

	public boolean hasFocus()
	{
		return focusDansGroupe;
	}

	void notifPriseFocusOption()
	{
		focusDansGroupe = true;
	}

	void notifPerteFocus()
	{
		focusDansGroupe = false;
	}

	boolean isPerteFocusTemporaire()
	{
		return perteFocusTemporaire;
	}

	void setPerteFocusTemporaire(boolean b)
	{
		perteFocusTemporaire = b;
	}

	/** Le nombre d'options et l'option de rang donné (à partir de 1). */
	int _getOccurrence()
	{
		return optionCount;
	}

	public OptionChamp get(int rang)
	{
		return options[rang - 1];
	}

	@Override
	public WDObjet getValeur()
	{
		int i = rangCoche();
		// In returned-value mode with nothing checked, the value is still the integer 0.
		return parValeurRenvoyee && i > 0 ? options[i - 1].valeurRenvoyee : new WDEntier(i);
	}

	/** Le rang de l'option cochée (0 : aucune). */
	private int rangCoche()
	{
		for (int i = 0; i < optionCount; i++)
			if (options[i].getCompOption().isSelected())
				return i + 1;
		return 0;
	}

	@Override
	public String getString()
	{
		return getValeur().getString();
	}

	@Override
	public void setValeur(String v)
	{
		valeurDonnee = v;
		int rang = 0;
		// Takes the first option whose returned value equals v; when none does, the rank is 0 and
		// the selection is cleared.
		while (parValeurRenvoyee && rang < optionCount && !options[rang].valeurRenvoyee.getString().equals(v))
			rang++;
		cocher(parValeurRenvoyee ? (rang < optionCount ? rang + 1 : 0) : new WDEntier(v).getInt());
	}

	@Override
	public void setValeur(long v)
	{
		// In returned-value mode a number is matched as text: 5 looks for "5".
		if (parValeurRenvoyee)
			setValeur(String.valueOf(v));
		else
			cocher((int) v);
	}

	private void cocher(int v)
	{
		// Kept so options added later can still be checked.
		valeurEnAttente = v;
		// settingValue marks the change as made by the program, so the options change without
		// reporting a modification.
		settingValue = true;
		if (v >= 1 && v <= optionCount)
			options[v - 1].getCompOption().setSelected(true);
		else
			groupeBoutons.clearSelection();
		settingValue = false;
	}

	@Override
	public void setValeur(WDObjet v)
	{
		if (parValeurRenvoyee)
			setValeur(v.getString());
		else
			setValeur(v.getValeur().getLong());
	}

	/** Coche l'option qui suit la cochée, si elle est active (l'option cochée devient cachée ou grisée). */
	void selectionnerOptionSuivante()
	{
		int i = rangCoche();
		for (int j = 1; j < optionCount; j++)
		{
			// Starts after the checked option and wraps around, never reaching the checked one
			// itself: with 3 options and the 2nd checked, it tries the 3rd, then the 1st.
			OptionChamp o = options[(i - 1 + j) % optionCount];
			if (o.getCompOption().isEnabled() && o.isVisible())
			{
				o.getCompOption().setSelected(true);
				return;
			}
		}
	}

	public void setColonneProportionnelle(boolean b)
	{
	}

	public void setLibelleMultiligne(boolean b)
	{
	}

	public void setHauteurOptionAuto(boolean b)
	{
	}

	public void setValeurRenvoyeeParProgrammation(boolean b)
	{
		parValeurRenvoyee = b;
	}

	public void setCadreInterne(int type, int epaisseur, int couleur, int couleurFond, int rx, int ry)
	{
	}

	public void setStyleModeVista(int hauteur, int a, int b, int c, boolean d, int couleur)
	{
	}

	public void setBandeauSelectionVista(int type, int couleur1, int couleur2, int couleur3, int rx, int ry)
	{
	}
}

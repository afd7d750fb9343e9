package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier;
import javax.swing.ButtonGroup;

/**
 * Sélecteur (groupe de boutons radio) : sa valeur est le numéro de l'option cochée (1 : la
 * première, 0 : aucune).
 */
public class WDSelecteur extends ToggleField
{
	private final ButtonGroup groupeBoutons = new ButtonGroup();
	private int valeurEnAttente;

	/** Ajoute l'option au groupe ; elle est cochée si c'est la valeur déjà donnée. */
	@Override
	public boolean ajouterOption(OptionChamp option)
	{
		option.groupe = this;
		super.ajouterOption(option);
		groupeBoutons.add(option.getCompOption());
		option.getCompOption().addItemListener(new SelecteurItemListener(this));
		option.getCompOption().addFocusListener(new OptionFocusListener(option));
		if (valeurEnAttente == optionCount)
			option.getCompOption().setSelected(true);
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
		for (int i = 0; i < optionCount; i++)
			if (options[i].getCompOption().isSelected())
				return new WDEntier(i + 1);
		return new WDEntier(0);
	}

	@Override
	public String getString()
	{
		return getValeur().getString();
	}

	@Override
	public void setValeur(String v)
	{
		setValeur(new WDEntier(v));
	}

	@Override
	public void setValeur(long v)
	{
		valeurEnAttente = (int) v;
		settingValue = true;
		if (v >= 1 && v <= optionCount)
			options[(int) v - 1].getCompOption().setSelected(true);
		else
			groupeBoutons.clearSelection();
		settingValue = false;
	}

	@Override
	public void setValeur(WDObjet v)
	{
		setValeur(v.getValeur().getLong());
	}

	/** Coche l'option qui suit la cochée, si elle est active (l'option cochée devient cachée ou grisée). */
	void selectionnerOptionSuivante()
	{
		int i = getValeur().getInt();
		for (int j = 1; j < optionCount; j++)
		{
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

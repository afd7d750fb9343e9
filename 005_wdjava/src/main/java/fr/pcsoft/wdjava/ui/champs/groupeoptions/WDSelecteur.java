package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.champs.ChampBase;

import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Sélecteur (groupe de boutons radio) : sa valeur est le numéro de l'option cochée (1 : la
 * première, 0 : aucune).
 */
public class WDSelecteur extends ChampBase
{
	private final List<OptionChamp> options = new ArrayList<OptionChamp>();
	private final ButtonGroup groupeBoutons = new ButtonGroup();
	private final JPanel zoneOptions = new JPanel();
	private int nombreColonnes = 1;
	private int valeurEnAttente;
	private boolean lookVista;
	private String imageCoche = "";

	public WDSelecteur()
	{
		zoneOptions.setOpaque(false);
		mainPanel.add(zoneOptions);
	}

	@Override
	public JComponent getCompPrincipal()
	{
		return zoneOptions;
	}

	/** Ajoute l'option (initialisée ici) au groupe ; elle est cochée si c'est la valeur déjà donnée. */
	public void ajouterOption(OptionChamp option)
	{
		option.groupe = this;
		option.initialiserObjet();
		options.add(option);
		groupeBoutons.add(option.getCompOption());
		zoneOptions.add(option.getCompOption());
		if (valeurEnAttente == options.size())
			option.getCompOption().setSelected(true);
	}

	/** Range les options sur les colonnes du sélecteur. */
	public void positionnerOptions()
	{
		zoneOptions.setLayout(new GridLayout(0, Math.max(nombreColonnes, 1)));
		zoneOptions.revalidate();
	}

	@Override
	protected void appliquer()
	{
		super.appliquer();
		zoneOptions.setBounds(0, 0, largeur, hauteur);
		for (OptionChamp o : options)
			o.getCompOption().setEnabled(etat == 0);
	}

	@Override
	public WDObjet getValeur()
	{
		for (int i = 0; i < options.size(); i++)
			if (options.get(i).getCompOption().isSelected())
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
		if (v >= 1 && v <= options.size())
			options.get((int) v - 1).getCompOption().setSelected(true);
		else
			groupeBoutons.clearSelection();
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
		for (int j = 1; j < options.size(); j++)
		{
			OptionChamp o = options.get((i - 1 + j) % options.size());
			if (o.getCompOption().isEnabled() && o.isVisible())
			{
				o.getCompOption().setSelected(true);
				return;
			}
		}
	}

	boolean isModeVista()
	{
		return lookVista;
	}

	/** L'image des coches ; null : la coche standard. */
	String getImageOption()
	{
		return imageCoche.length() > 0 ? imageCoche : null;
	}

	boolean isRepaintParentEnCours()
	{
		return false;
	}

	public void setNombreColonne(int n)
	{
		nombreColonnes = n;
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

	public void setLookVista(boolean b)
	{
		lookVista = b;
	}

	public void setValeurRenvoyeeParProgrammation(boolean b)
	{
	}

	public void setCadreInterne(int type, int epaisseur, int couleur, int couleurFond, int rx, int ry)
	{
	}

	public void setImageCoche(String image, int nbEtats)
	{
		imageCoche = image;
	}

	public void setStyleModeVista(int hauteur, int a, int b, int c, boolean d, int couleur)
	{
	}

	public void setBandeauSelectionVista(int type, int couleur1, int couleur2, int couleur3, int rx, int ry)
	{
	}
}

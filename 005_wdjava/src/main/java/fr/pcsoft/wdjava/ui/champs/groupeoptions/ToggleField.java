package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import fr.pcsoft.wdjava.ui.champs.ChampBase;

import java.awt.Component;
import java.awt.GridLayout;
import java.util.Arrays;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * Base des groupes d'options (sélecteur, interrupteur) : les options, dans l'ordre de leur ajout,
 * le passage du focus d'une option à l'autre et le look des coches.
 */
public abstract class ToggleField extends ChampBase
{
	/**
	 * Grows by one per option, so its length always equals optionCount.
	 */
	protected OptionChamp[] options = new OptionChamp[0];
	protected int optionCount;
	/** Vrai pendant une affectation par programme : les options changent sans notifier de modification. */
	protected boolean settingValue;
	/** Valeur renvoyée sous forme de chaîne (une marque par option) ; null : valeur booléenne. */
	protected String valeurTexte;
	/** Vrai dès que l'utilisateur a changé une option. */
	protected boolean modifie;
	/** La zone où les options sont rangées ; le focus qu'elle reçoit passe à l'option cochée. */
	protected final JPanel zoneOptions = new JPanel();
	private int nombreColonnes = 1;
	private boolean lookVista;
	private String imageCoche = "";

	protected ToggleField()
	{
		zoneOptions.setOpaque(false);
		// Must be focusable to receive the focus it passes on to an option.
		zoneOptions.setFocusable(true);
		zoneOptions.addFocusListener(new FocusTransferListener(this));
		mainPanel.add(zoneOptions);
	}

	@Override
	public JComponent getCompPrincipal()
	{
		return zoneOptions;
	}

	/** Ajoute l'option au groupe (initialisée ici). */
	/** Les paramètres des options et le style Vista du groupe (sans effet ici, comme le sélecteur). */
	public void setParamOptions(boolean b1, int n, boolean b2, boolean b3, boolean b4)
	{
	}

	public void setStyleModeVista(int hauteur, int a, int b, int c, boolean d, int couleur)
	{
	}

	public void setBandeauSelectionVista(fr.pcsoft.wdjava.ui.border.ReleasableBorder bandeau)
	{
	}

	/** The options' layout: proportional columns, multi-line captions, automatic height (no effect here, as the Vista style). */
	public void setColonneProportionnelle(boolean b)
	{
	}

	public void setLibelleMultiligne(boolean b)
	{
	}

	public void setHauteurOptionAuto(boolean b)
	{
	}

	public void setBandeauSelectionVista(int style, int couleur1, int couleur2, int couleurCadre, int rayonX, int rayonY)
	{
	}

	/** L'option de ce rang (à partir de 1). */
	public OptionChamp get(int indice)
	{
		// Ranks start at 1; a rank out of range throws ArrayIndexOutOfBoundsException.
		return options[indice - 1];
	}

	public boolean ajouterOption(OptionChamp option)
	{
		// The link to the group is set before initialisation and before the listener, so both can
		// reach it.
		option.champ = this;
		option.initialiserObjet();
		options = Arrays.copyOf(options, optionCount + 1);
		options[optionCount++] = option;
		zoneOptions.add(option.getCompOption());
		option.getCompOption().addItemListener(new OptionItemListener(option));
		return true;
	}

	/** Range les options sur les colonnes du groupe. */
	public void positionnerOptions()
	{
		// Zero rows means as many rows as needed: 5 options in 2 columns give 3 rows. A column
		// count below 1 counts as 1.
		zoneOptions.setLayout(new GridLayout(0, Math.max(nombreColonnes, 1)));
		zoneOptions.revalidate();
	}

	@Override
	protected void appliquer()
	{
		super.appliquer();
		// The zone fills the whole field.
		zoneOptions.setBounds(0, 0, largeur, hauteur);
		// The same rule as setEtat: options are active only in state 0.
		for (int i = 0; i < optionCount; i++)
			options[i].getCompOption().setEnabled(etat == 0);
	}

	/** L'état du groupe s'applique à ses options. */
	@Override
	public void setEtat(int e)
	{
		super.setEtat(e);
		for (int i = 0; i < optionCount; i++)
			options[i].getCompOption().setEnabled(e == 0);
	}

	public void setNombreColonne(int n)
	{
		nombreColonnes = n;
	}

	@Override
	public void release()
	{
		super.release();
		for (int i = 0; i < optionCount; i++)
			options[i].release();
	}

	/** L'utilisateur a changé une option : la variable liée au groupe le suit (comme un champ de saisie). */
	void onModifChamp()
	{
		modifie = true;
		// Copies the screen value back to the bound variable.
		ecranVersSource();
	}

	/** Le focus passe à l'option active qui suit celle qui l'a ; faux s'il n'y en a pas. */
	boolean donnerFocusOptionSuivante()
	{
		return donnerFocusOption(1);
	}

	/** Le focus passe à l'option active qui précède celle qui l'a ; faux s'il n'y en a pas. */
	boolean donnerFocusOptionPrecedente()
	{
		return donnerFocusOption(-1);
	}

	private boolean donnerFocusOption(int sens)
	{
		int i = 0;
		// When no option has the focus, i ends at optionCount, and the loop below then returns
		// false straight away.
		while (i < optionCount && !options[i].getCompOption().isFocusOwner())
			i++;
		// Disabled or hidden options are skipped, and the search stops at either end without
		// wrapping.
		for (int j = i + sens; i < optionCount && j >= 0 && j < optionCount; j += sens)
		{
			Component c = options[j].getCompOption();
			if (c.isEnabled() && c.isShowing())
			{
				c.requestFocus();
				return true;
			}
		}
		return false;
	}

	/** Le look Vista (un bandeau de sélection) n'est pas dessiné : les options gardent le look standard. */
	boolean isModeVista()
	{
		return false;
	}

	/** L'image des coches ; null : la coche standard (aussi quand l'image manque : rien ne dessinerait la coche). */
	String getImageOption()
	{
		// The image is reloaded on each call, so one that can no longer be loaded falls back to
		// the standard check.
		return imageCoche.length() > 0 && fr.pcsoft.wdjava.ui.util.ImageUtil.chargerImage(imageCoche) != null ? imageCoche : null;
	}

	boolean isRepaintParentEnCours()
	{
		return false;
	}

	public void setLookVista(boolean b)
	{
		lookVista = b;
	}

	/** L'image du bandeau de sélection des options (en 9 zones) : les options se dessinent sans elle. */
	public void setBandeauSelectionVista9Images(String image, int[] zones, int[] marges, int mode, int nbEtats)
	{
	}

	/** L'image des coches ; introuvable, la coche standard se dessine. */
	public void setImageCoche(String image, int nbEtats)
	{
		// A null or unloadable image is stored as "", which means the standard check.
		imageCoche = image == null || fr.pcsoft.wdjava.ui.util.ImageUtil.chargerImage(image) == null ? "" : image;
	}
}

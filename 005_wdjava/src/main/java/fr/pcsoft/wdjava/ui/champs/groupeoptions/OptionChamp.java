package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ui.champs.ChampBase;

import java.awt.Font;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JToggleButton;

/**
 * Une option d'un groupe d'options (sélecteur) : un bouton à cocher placé dans le groupe.
 */
public abstract class OptionChamp extends ChampBase
{
	/** Icône vide des options dessinées par le groupe (mode à image). */
	static final Icon iconeVide = new ImageIcon(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB));

	protected JToggleButton boutonOption;
	/** Le même bouton, sous le nom que ses écouteurs lui donnent. */
	JToggleButton bouton;
	WDSelecteur groupe;
	/** Le groupe (sélecteur ou interrupteur) de l'option. */
	ToggleField champ;
	int xSouris, ySouris, etatInterne;
	/** Focus de l'option (OptionFocusListener) : ignoré pendant un changement par programme ; l'état de l'option ; la zone repeinte. */
	boolean ignorerFocus;
	int etatOption;
	JComponent zoneOption;
	/**
	 * Empty text until the option is given a returned value.
	 */
	protected WDObjet valeurRenvoyee = new WDChaine();
	protected String sousLibelle = "", image = "";
	protected int hauteurOption;

	protected OptionChamp()
	{
		// Called from this constructor, before the subclass's field initializers have run, so
		// creerOption must not rely on them.
		boutonOption = creerOption();
		bouton = boutonOption;
		// bouton and zoneOption are the same button as boutonOption.
		zoneOption = boutonOption;
		// Not opaque, so the group's background shows through.
		boutonOption.setOpaque(false);
	}

	public boolean isSelectionnee()
	{
		return boutonOption.isSelected();
	}

	/** Coche ou décoche l'option. */
	public void setValeur(boolean b)
	{
		boutonOption.setSelected(b);
	}

	/** Une option se lit comme sa coche (Interrupteur[i] dans une condition). */
	@Override
	public boolean getBoolean()
	{
		return isSelectionnee();
	}

	public boolean isCaseACocher()
	{
		return false;
	}

	/** Le bouton de l'option. */
	protected abstract JToggleButton creerOption();

	public JToggleButton getCompOption()
	{
		return boutonOption;
	}

	@Override
	public JComponent getCompPrincipal()
	{
		return boutonOption;
	}

	@Override
	public void setLibelle(String l)
	{
		super.setLibelle(l);
		// The label is both stored on the field and shown on the button.
		boutonOption.setText(l);
	}

	public void setImage(String i)
	{
		image = i;
	}

	public void setSousLibelle(String s)
	{
		sousLibelle = s;
	}

	public void setHauteurOption(int h)
	{
		hauteurOption = h;
	}

	public void setValeurRenvoyee(WDObjet v)
	{
		valeurRenvoyee = v;
	}

	public void setStyleCoche(int type, int couleur, int couleurFond, int couleurCadre, int couleurCoche)
	{
	}

	public void setStyleLibelleOption(int couleur, Font police)
	{
		boutonOption.setFont(police);
	}

	public void setStyleLibelleSousOption(int couleur, Font police)
	{
	}

	@Override
	public void setEtat(int e)
	{
		super.setEtat(e);
		// Only state 0 leaves the button active; every other state grays it out.
		boutonOption.setEnabled(e == 0);
	}

	/** L'état interne (dessin du mode Vista) suit celui du champ. */
	void majEtatInterneChamp(int e)
	{
		etatInterne = e;
	}

	/** La coche est dessinée par le bouton lui-même. */
	void dessinerCocheOption(Graphics g)
	{
	}
}

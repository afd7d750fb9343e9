package fr.pcsoft.wdjava.ui.champs.image;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.util.ImageUtil;

import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * Champ image : sa valeur est le nom du fichier image affiché.
 */
public class WDChampImage extends ChampBase
{
	private final WDChaine valeur = new WDChaine();
	private final JLabel composant = new JLabel();

	public WDChampImage()
	{
		mainPanel.add(composant);
	}

	@Override
	public JComponent getCompPrincipal()
	{
		return composant;
	}

	@Override
	protected void appliquer()
	{
		super.appliquer();
		Image img = valeur.getString().length() == 0 ? null : ImageUtil.chargerImage(valeur.getString());
		composant.setIcon(img == null ? null : new ImageIcon(img));
	}

	@Override
	public WDObjet getValeur()
	{
		return valeur;
	}

	@Override
	public void setValeur(String v)
	{
		valeur.setValeur(v);
		if (initialise)
			appliquer();
	}

	@Override
	public void setValeur(WDObjet v)
	{
		setValeur(v.getString());
	}

	/** Affiche cette image (sans fichier) ; la valeur devient vide. */
	public void setBufferedImage(java.awt.image.BufferedImage image)
	{
		valeur.setValeur("");
		composant.setIcon(image == null ? null : new ImageIcon(image));
	}

	/** Mode d'affichage de l'image (taille, étirée, centrée...). */
	public void setImageMode(int mode)
	{
		modeImage = mode;
		if (initialise)
			appliquer();
	}

	protected int modeImage;

	public void setTransparence(int t)
	{
	}

	public void setPositionImage(int p)
	{
	}

	public void setSymetrie(int s)
	{
	}

	public void setZoneClicage(boolean b)
	{
	}

	public void setOrientationExif(boolean b)
	{
	}
}

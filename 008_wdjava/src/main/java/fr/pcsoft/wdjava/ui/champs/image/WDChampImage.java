package fr.pcsoft.wdjava.ui.champs.image;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBuffer;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.util.ImageUtil;

import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * Champ image : sa valeur est le nom du fichier image affiché, ou une image en mémoire (un buffer,
 * par exemple un mémo binaire), montrée réduite à la taille du champ.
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
		// An empty name with an image held means a buffer or a BufferedImage is shown; it is
		// scaled to the field and never reloaded from a file.
		if (valeur.getString().length() == 0 && image != null)
		{
			composant.setIcon(new ImageIcon(reduire(image, largeur, hauteur)));
			return;
		}
		// Otherwise the image is reloaded from the name on each apply and shown at its own size;
		// an empty name clears image and icon.
		Image img = valeur.getString().length() == 0 ? null : ImageUtil.chargerImage(valeur.getString());
		image = img;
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
		// A file name replaces any memory image. Image and memo are cleared first, so
		// getDonneeBinaire reads the file and not old bytes.
		image = null;
		memo = new byte[0];
		valeur.setValeur(v);
		if (initialise)
			appliquer();
	}

	@Override
	public void setValeur(WDObjet v)
	{
		if (v.getValeur() instanceof WDBuffer)
		{
			byte[] octets = v.getDonneeBinaire();
			try
			{
				// ImageIO.read gives null for bytes no reader knows, and an IOException also
				// leaves image null; memo still keeps the bytes.
				image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(octets));
			}
			catch (java.io.IOException e)
			{
				image = null;
			}
			// The name is emptied so that appliquer takes the memory branch.
			valeur.setValeur("");
			memo = octets;
			if (initialise)
				appliquer();
			return;
		}
		setValeur(v.getString());
	}

	/** L'image affichée (celle de son fichier ou de la mémoire), à sa taille. */
	private Image image;
	/** Les octets de l'image montrée d'un mémo. */
	private byte[] memo = new byte[0];

	/** L'image montrée est un mémo binaire : la rubrique à laquelle le champ est lié ou affecté reçoit ses
	 *  octets (ceux de son fichier, ou ceux du mémo qu'il montre), non le nom du fichier. */
	@Override
	public boolean isMemoBinaire()
	{
		return getDonneeBinaire().length > 0;
	}

	@Override
	public byte[] getDonneeBinaire()
	{
		try
		{
			// An existing file wins over memo. A failed read falls back to memo, which is empty
			// after setValeur(String).
			if (valeur.getString().length() > 0 && new java.io.File(valeur.getString()).isFile())
				return java.nio.file.Files.readAllBytes(new java.io.File(valeur.getString()).toPath());
		}
		catch (java.io.IOException e)
		{
		}
		return memo;
	}

	public Image getImage()
	{
		return image;
	}

	/** L'image réduite (proportions gardées) pour tenir dans la largeur et la hauteur ; plus petite, elle garde sa taille. */
	private static Image reduire(Image image, int l, int h)
	{
		int li = image.getWidth(null), hi = image.getHeight(null);
		// A size not known yet (negative) or an empty field leaves the image as it is.
		if (l <= 0 || h <= 0 || li <= 0 || hi <= 0 || (li <= l && hi <= h))
			return image;
		// A 400×200 image in a 100×100 field gives min(0.25, 0.5) = 0.25, so 100×50; Math.max
		// keeps at least one pixel.
		double echelle = Math.min((double) l / li, (double) h / hi);
		return image.getScaledInstance(Math.max(1, (int) (li * echelle)), Math.max(1, (int) (hi * echelle)), Image.SCALE_SMOOTH);
	}

	/** Affiche cette image (sans fichier) ; la valeur devient vide. */
	public void setBufferedImage(java.awt.image.BufferedImage image)
	{
		valeur.setValeur("");
		this.image = image;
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

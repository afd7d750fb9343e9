package fr.pcsoft.wdjava.ui.champs;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * Panneau d'un champ : c'est lui que la fenêtre place ; il contient le composant du champ.
 */
public class ChampPanel extends JPanel
{
	private boolean cadreParticulier;

	public ChampPanel()
	{
		super(new BorderLayout());
		setOpaque(false);
	}

	/** Cadre dessiné par le champ lui-même (cadres particuliers, images). */
	public void setCadreParticulier(boolean b)
	{
		cadreParticulier = b;
	}

	public void setCustomBorder(boolean b)
	{
		setCadreParticulier(b);
	}

	private java.awt.image.BufferedImage imageFond;
	private boolean cadreOpaque;

	/** Image de fond, dessinée sur toute la surface du panneau (null : aucune). */
	public void setImageFond(java.awt.image.BufferedImage image, boolean repeindre)
	{
		imageFond = image;
		if (repeindre)
			repaint();
	}

	/** Mode d'affichage de l'image de fond (l'image occupe tout le panneau). */
	public void setModeImage(int mode)
	{
		repaint();
	}

	/** Le fond est peint sous le cadre aussi (sinon seulement à l'intérieur). */
	public void setCadreOpaque(boolean b)
	{
		cadreOpaque = b;
	}

	@Override
	protected void paintComponent(java.awt.Graphics g)
	{
		// Opaque with a border and cadreOpaque off: only the area inside the border insets is
		// filled, so the parent shows through under the border.
		if (isOpaque() && !cadreOpaque && getBorder() != null)
		{
			java.awt.Insets i = getBorder().getBorderInsets(this);
			g.setColor(getBackground());
			g.fillRect(i.left, i.top, getWidth() - i.left - i.right, getHeight() - i.top - i.bottom);
		}
		else
			super.paintComponent(g);
		// Drawn last, over the fill, and stretched to the whole panel including the border area.
		if (imageFond != null)
			g.drawImage(imageFond, 0, 0, getWidth(), getHeight(), this);
	}

	/** Libère le contenu du panneau. */
	public void liberer()
	{
		imageFond = null;
		removeAll();
	}
}

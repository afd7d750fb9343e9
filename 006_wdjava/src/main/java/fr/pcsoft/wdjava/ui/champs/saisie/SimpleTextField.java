package fr.pcsoft.wdjava.ui.champs.saisie;

import fr.pcsoft.wdjava.core.ressources.ImageResources;
import fr.pcsoft.wdjava.ui.property.Attributes2;
import fr.pcsoft.wdjava.ui.input.ImageTransforms;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.Caret;

//
// Composant swing : champ de saisie
//
class SimpleTextField extends JTextField
{
	/**
	 * Champ saisie parent
	 */
	private final WDChampSaisieSimple champ;

	SimpleTextField(final WDChampSaisieSimple charChamp)
	{
		super();
		champ = charChamp;
	}

	/* (non-Javadoc)
	 * @see javax.swing.JComponent#isRequestFocusEnabled()
	 */
	@Override
	public boolean isRequestFocusEnabled()
	{
		return isFocusable();
	}

	/*
	 * (non-Javadoc)
	 * @see javax.swing.text.JTextComponent#getScrollableTracksViewportWidth()
	 */
	@Override
	public boolean getScrollableTracksViewportWidth()
	{
		// Toujours suivre la largeur du viewport : pas de défilement horizontal
		return true;
	}

	/* (non-Javadoc)
	 * @see javax.swing.text.JTextComponent#paste()
	 */
	@Override
	public void paste()
	{
		champ.pasting = true;
		super.paste();
		champ.pasting = false;
	}

	/* (non-Javadoc)
	 * @see javax.swing.text.JTextComponent#setText(java.lang.String)
	 */
	@Override
	public void setText(final String t)
	{
		boolean oldSetText = champ.settingText;
		champ.settingText = true;
		try
		{
			String text = t;
			if (text.equals("") && (champ.typeSaisie.getInt() == 1 || champ.typeSaisie //$NON-NLS-1$
					.getInt() == 4))
			{
				text = " ";//$NON-NLS-1$
			}
			super.setText(text);
		}
		finally
		{
			champ.settingText = oldSetText;
		}
	}

	/*
	 * (non-Javadoc)
	 * @see javax.swing.text.JTextComponent#getCaret()
	 */
	@Override
	public Caret getCaret()
	{
		if (champ != null && champ.isRepaintParentEnCours())
		{
			return ChampSaisie.noPaintCaret;
		}

		return super.getCaret();
	}

	/*
	 * (non-Javadoc)
	 * @see java.awt.Component#processMouseEvent(java.awt.event.MouseEvent)
	 */
	@Override
	protected void processMouseEvent(final MouseEvent me)
	{
		if (champ.boutonCalendrier)
		{
			if (champ._getEtat() == 0
					&& me.getID() == MouseEvent.MOUSE_PRESSED
					&& SwingUtilities.isLeftMouseButton(me))
			{
				// Si on clique à droite du champ sur l'image du calendier alors on affiche
				// le calendrier !
				final Point point = me.getPoint();
				if (point.x >= getWidth() - 16 && point.y > getHeight() / 2 - 8
						&& point.y < getHeight() / 2 + 8)
				{
					champ.afficherPopupCalendrier();
					me.consume();
					return;
				}
			}
		}

		super.processMouseEvent(me);
	}

	@Override
	protected void paintComponent(final Graphics g)
	{
		super.paintComponent(g);

		// Indication : On affiche que si on a aucun texte et que le focus n'est pas dessus !
		if (champ.textIndication != null && !champ.textIndication.equals("") //$NON-NLS-1$
				&& getText().equals("") && !isFocusOwner())//$NON-NLS-1$
		{
			final Attributes2 style = champ.getStyleTexteIndication();

			ImageTransforms.drawTextIndication(
					g,
					this,
					champ.textIndication,
					((Integer) style.getValue(6, false)).intValue(),
					1,
					(Font) style.getValue(4, false),
					(Color) style.getValue(2, false),
					true);
		}

		if (champ.boutonCalendrier)
		{
			g.drawImage(
					ImageResources.getImageBoutonCalendrier(),
					getWidth() - 16,
					getHeight() / 2 - 8,
					null);
		}

	}

	@Override
	public void setBounds(final int x, final int y, final int width, final int height)
	{
		super.setBounds(x, y, width, height);

		// Réappliquer l'ellipse après le redimensionnement
		if (champ.getPere() == null)
		{
			champ._appliquerEllipse(champ.ellipse);
		}
	}
}

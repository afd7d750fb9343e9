package fr.pcsoft.wdjava.ui.champs.saisie;

import fr.pcsoft.wdjava.ui.property.Attributes2;
import fr.pcsoft.wdjava.ui.input.ImageTransforms;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

import javax.swing.text.Caret;

//
// Composant swing : champ de saisie multi-ligne
//
class MultiLineTextPane extends AlignableTextPane
{
	/**
	 * Champ saisie parent
	 */
	private final WDChampSaisieMultiLigne champ;

	MultiLineTextPane(final WDChampSaisieMultiLigne charChamp)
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

	/* (non-Javadoc)
	 * @see javax.swing.text.JTextComponent#setText(java.lang.String)
	 */
	@Override
	public void setText(final String str)
	{
		boolean oldSetText = champ.settingText;
		champ.settingText = true;
		try
		{
			super.setText(str);
		}
		finally
		{
			champ.settingText = oldSetText;
		}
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

	/*
	 * (non-Javadoc)
	 * @see javax.swing.text.JTextComponent#getScrollableTracksViewportHeight()
	 */
	@Override
	public boolean getScrollableTracksViewportHeight()
	{
		if (!champ.isDefilementVerticalAutorise())
		{
			// Si on a pas le scroller activé alors pas de scroll vertical possible
			return true;
		}
		return super.getScrollableTracksViewportHeight();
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
					0,
					(Font) style.getValue(4, false),
					(Color) style.getValue(2, false),
					true);
		}

	}
}

/*
 * Renders each row of a WDListe by reconfiguring one shared FocusLabel and returning it to Swing.
 * The label takes its text, colours, font, alignment and size from the list, the item and the
 * selection flag. FocusLabel reads back the list and label through the static accessors at the end
 * of the class. The static etatGlobal is read once per call, and the branches below assume it is
 * 0.
 */
package fr.pcsoft.wdjava.framework.ihm.renderer;

import fr.pcsoft.wdjava.framework.ihm.WDAbstractChampListe;
import fr.pcsoft.wdjava.framework.ihm.WDListe;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JList;
import javax.swing.JViewport;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;

public class CellRendererBase
		implements ListCellRenderer
{
	private WDListe liste;
	private FocusLabel label;
	/**
	 * Static, so one value is shared by every renderer instance and also read by the other
	 * renderers in this package.
	 */
	public static int etatGlobal;

	/**
	 * Swing paints the returned component before asking for the next cell, so a single label is
	 * enough. The empty border adds one pixel on the left and right.
	 */
	public CellRendererBase(WDListe liste)
	{
		this.liste = liste;
		label = new FocusLabel(this);
		label.setBorder(BorderFactory.createEmptyBorder(0, 1, 0, 1));
	}

	/**
	 * Drops both references, so getListCellRendererComponent must not be called afterwards, or it
	 * fails on the null list.
	 */
	public void release()
	{
		liste = null;
		label = null;
	}

	public Component getListCellRendererComponent(JList list,
			Object value,
			int index,
			boolean isSelected,
			boolean cellHasFocus)
	{
		final int etat = etatGlobal;
		// Stored on the label so that FocusLabel.paintComponent can decide whether to draw the
		// focus rectangle.
		label.focusActif = isSelected;

		// A list state of 4 disables the label so it paints in the look and feel's disabled style.
		if (liste.getEtat().getInt() == 4)
		{
			// La liste est désactivée.
			label.setEnabled(false);
			if (etat != 0)
			{
				label.setEnabled(true);
			}
		}
		else
		{
			label.setEnabled(true);
		}

		// Met Á jour le cadrage
		switch (liste.getCadrageHorizontal().getInt())
		{
		// With etat at 0, each case breaks after its own call: 1 gives CENTER, 2 gives RIGHT, and
		// any other value gives LEFT.
		default:
			label.setHorizontalAlignment(SwingConstants.LEFT);
			if (etat == 0) break;
		case 1:
			label.setHorizontalAlignment(SwingConstants.CENTER);
			if (etat == 0) break;
		case 2:
			label.setHorizontalAlignment(SwingConstants.RIGHT);
		}

		if (value != null)
		{
			WDAbstractChampListe.WDItem item = (WDAbstractChampListe.WDItem) value;

			// Un item vide est affiché avec un blanc.
			String strTmp = item._getValeurAffichee();
			// A single blank keeps the label at text height, because an empty JLabel would
			// collapse the row.
			if (strTmp.compareTo("") == 0)
			{
				label.setText(" ");
				if (etat != 0)
				{
					label.setText(strTmp);
				}
			}
			else
			{
				label.setText(strTmp);
			}

			// Opaque by default so the chosen background is painted; it is cleared below only for
			// a transparent JList.
			label.setOpaque(true);

			// On applique d'abord la sélection de la liste, sinon les
			// propriétés de l'item et, à défaut, celles de la liste.
			if (isSelected)
			{
				label.setBackground(liste.getCouleurFondSelection());
				label.setForeground(liste.getCouleurSelection());
				// Les propri‚t‚s de police (si elles existent) de l'item doivent prendre le
				// pas
				// sur la font de la s‚lection.
				if (item.getPoliceItem() != null)
				{
					label.setFont(item.getPoliceItem());
					if (etat != 0)
					{
						label.setFont(liste.getPoliceSelection());
					}
				}
				else
				{
					label.setFont(liste.getPoliceSelection());
				}
			}
			// For an unselected row, the item's own colour and font take precedence, and the JList
			// or main component supplies each one that is null.
			if (!isSelected || etat != 0)
			{
				// On d‚termine la couleur de texte.
				if (item.getCouleurItem() != null)
				{
					label.setForeground(item.getCouleurItem());
					if (etat != 0)
					{
						label.setForeground(list.getForeground());
					}
				}
				else
				{
					label.setForeground(list.getForeground());
				}

				// On d‚termine la couleur de fond.
				if (item.getCouleurFondItem() != null)
				{
					label.setBackground(item.getCouleurFondItem());
					if (etat != 0)
					{
						if (list.isOpaque() == false)
						{
							label.setOpaque(false);
						}
						label.setBackground(list.getBackground());
					}
				}
				else
				{
					// If the item has no background and the JList is transparent, the label turns
					// transparent too, so the list shows through.
					if (list.isOpaque() == false)
					{
						label.setOpaque(false);
						if (etat != 0)
						{
							label.setBackground(list.getBackground());
						}
					}
					else
					{
						label.setBackground(list.getBackground());
					}
				}
				// On d‚termine la police.
				if (item.getPoliceItem() != null)
				{
					label.setFont(item.getPoliceItem());
					if (etat != 0)
					{
						label.setFont(liste.getCompPrincipal().getFont());
					}
				}
				else
				{
					label.setFont(liste.getCompPrincipal().getFont());
				}
			}

			// A per-item height other than -1 wins and returns early, which skips the column-based
			// size below.
			if (item.getHauteurItem() != -1)
			{
				label.setPreferredSize(new Dimension((int) label.getMaximumSize().getWidth(), item.getHauteurItem()));
				if (etat == 0)
				{
					return label;
				}
			}
			// Cell width is the viewport width minus one, divided by the column count. For
			// example, 301 px and 3 columns give 100 px. A column count of 0 throws
			// ArithmeticException.
			JViewport vp = liste.getScroller().getViewport();
			int largeurY = vp.getWidth() - 1;
			int nbColonne = liste.getNbColonne();
			int largeurCellule = largeurY / nbColonne;
			int hauteurCellule = liste.getHauteurLigne().getInt();
			label.setPreferredSize(new Dimension(largeurCellule, hauteurCellule));
		}
		return label;
	}

	/**
	 * Package-level access to the private fields for FocusLabel, which holds only its owner.
	 */
	static WDListe getListe(CellRendererBase renderer)
	{
		return renderer.liste;
	}

	static FocusLabel getLabel(CellRendererBase renderer)
	{
		return renderer.label;
	}
}

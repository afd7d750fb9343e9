/*
 * Builds a new JLabel for each combo cell, aligned by the combo's horizontal alignment setting. A
 * selected item uses the combo's selection colours, and its own font or else the selection font.
 * An unselected item uses its own foreground, background and font, each falling back to the
 * combo's main component. Height comes from the item, or from the combo's line height when the
 * item gives -1. A null value yields a blank, non-opaque label.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import fr.pcsoft.wdjava.ui.champs.ChampValue;
import fr.pcsoft.wdjava.ui.colour.ColorValue;
import fr.pcsoft.wdjava.ui.font.WDFont;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

public class ComboItemRenderer extends BasicComboBoxRenderer
{
	private WDCombo combo;

	public ComboItemRenderer(WDCombo p_Liste)
	{
		combo = p_Liste;
	}

	@Override
	public Component getListCellRendererComponent(JList liste, Object valeur, int index, boolean isSelected,
			boolean leFocus)
	{
		JLabel st = new JLabel();
		st.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 1, 0, 1));
		// 1 centres, 2 right-aligns, and any other value left-aligns.
		switch (combo.getCadrageHorizontal().getInt())
		{
			case 1:
			{
				st.setHorizontalAlignment(JLabel.CENTER);
				break;
			}
			case 2:
			{
				st.setHorizontalAlignment(JLabel.RIGHT);
				break;
			}
			default:
			{
				st.setHorizontalAlignment(JLabel.LEFT);
				break;
			}
		}

		if (valeur != null)
		{
			ChampValue item = (ChampValue) valeur;
			String chaine = item.getValeurAffichee().getString();
			// Empty text is shown as one space, so the label keeps a line's height instead of
			// collapsing.
			if (chaine.compareTo("") == 0)
			{
				st.setText(" ");
			}
			else
			{
				st.setText(chaine);
			}
			st.setOpaque(true);

			if (isSelected)
			{
				st.setBackground(combo.getCouleurFondSelection());
				st.setForeground(combo.getCouleurSelection());

				WDFont font = item.getItemFont();
				if (font != null)
				{
					st.setFont(font);
				}
				else
				{
					st.setFont(combo.getPoliceSelection());
				}
			}
			else
			{
				ColorValue couleurAvantPlan = item.getItemForeground();
				if (couleurAvantPlan != null)
				{
					st.setForeground(couleurAvantPlan);
				}
				else
				{
					st.setForeground(combo.getCompPrincipal().getForeground());
				}
				ColorValue couleurArrierePlan = item.getItemBackground();
				if (couleurArrierePlan != null)
				{
					st.setBackground(couleurArrierePlan);
				}
				else
				{
					st.setBackground(combo.getCompPrincipal().getBackground());
				}
				WDFont font = item.getItemFont();
				if (font != null)
				{
					st.setFont(font);
				}
				else
				{
					st.setFont(combo.getCompPrincipal().getFont());
				}
			}

			// While the parent is repainting, the list's selection colours are set to the main
			// component's ordinary colours, so no row looks highlighted in that pass; otherwise
			// the combo's selection colours apply.
			if (combo.isRepaintParentEnCours())
			{
				liste.setSelectionBackground(combo.getCompPrincipal().getBackground());
				liste.setSelectionForeground(combo.getCompPrincipal().getForeground());
			}
			else
			{
				liste.setSelectionBackground(combo.getCouleurFondSelection());
				liste.setSelectionForeground(combo.getCouleurSelection());
			}

			if (item.getItemHeight() != -1)
			{
				// A new label has never been laid out, so getWidth() is 0 and only the height
				// carries a value.
				st.setPreferredSize(new Dimension(st.getWidth(), item.getItemHeight()));
			}
			else
			{
				st.setPreferredSize(new Dimension(st.getWidth(), combo.getHauteurLigne().getInt()));
			}
		}
		return st;
	}

	/**
	 * After release every render call reads a null combo, so the renderer must not be used again.
	 */
	public void release()
	{
		combo = null;
	}
}

package fr.pcsoft.wdjava.framework.ihm.renderer;

import fr.pcsoft.wdjava.framework.ihm.WDAbstractChampListe;
import fr.pcsoft.wdjava.framework.ihm.WDCombo;
import fr.pcsoft.wdjava.framework.ihm.widget.police.FontProvider;
import fr.pcsoft.wdjava.framework.ihm.widget.couleur.CouleurWD;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

/**
 * Gère l'affichage des items de la liste déroulante.<br>
 * <br>
 * On redéfinit cette classe de façon à pouvoir supporter le rendu multiple
 * (avec changement de polices).<br>
 * La politique est la suivante :<br>
 * <ul>
 * <li>Au niveau de la liste, gestion de la sélection.</li>
 * <li>Au niveau de l'item, les couleurs ou la police peuvent être redéfinis
 * pour un item unique. En absence de telles informations, l'objet reprend les
 * propriétés de l'objet parent.</li>
 * </ul>
 */
public class WDComboCellRenderer
		extends BasicComboBoxRenderer
{
	private WDCombo combo;

	public WDComboCellRenderer(WDCombo combo)
	{
		this.combo = combo;
	}

	public void release()
	{
		combo = null;
	}

	public Component getListCellRendererComponent(JList list,
			Object value,
			int index,
			boolean isSelected,
			boolean cellHasFocus)
	{
		final int etat = CellRendererBase.etatGlobal;

		// A new JLabel is made on each call, so nothing carries over between cells. Its getWidth()
		// is therefore 0 when the preferred size is set below.
		JLabel label = new JLabel();
		label.setBorder(BorderFactory.createEmptyBorder(0, 1, 0, 1));

		// Met à jour le cadrage
		switch (combo.getCadrageHorizontal().getInt())
		{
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
			String strTmp = item.getValeurAffichee().getString();
			// An empty text becomes a space so the row keeps the height of one text line.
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

			label.setOpaque(true);

			// On met (d'abord les particularités de la combo (sélection et les
			// propriétés couleur et police par défaut),
			// puis après les propriétés surchargeant la combo.
			if (isSelected)
			{
				// Selection colours come from the combo, while the item's own font wins over the
				// selection font.
				label.setBackground(combo.getCouleurFondSelection());
				label.setForeground(combo.getCouleurSelection());

				// Si l'item doit utiliser sa propre police...
				FontProvider police = item.getPoliceItem();
				if (police != null)
				{
					label.setFont(police);
					if (etat != 0)
					{
						label.setFont(combo.getPoliceSelection());
					}
				}
				else
				{
					label.setFont(combo.getPoliceSelection());
				}
			}
			if (!isSelected || etat != 0)
			{
				// On détermine la couleur de texte.
				CouleurWD couleurTxt = item.getCouleurItem();
				if (couleurTxt != null)
				{
					label.setForeground(couleurTxt);
					if (etat != 0)
					{
						label.setForeground(combo.getCompPrincipal().getForeground());
					}
				}
				else
				{
					label.setForeground(combo.getCompPrincipal().getForeground());
				}

				// On détermine la couleur de fond.
				CouleurWD couleurFond = item.getCouleurFondItem();
				if (couleurFond != null)
				{
					label.setBackground(couleurFond);
					if (etat != 0)
					{
						label.setBackground(combo.getCompPrincipal().getBackground());
					}
				}
				else
				{
					label.setBackground(combo.getCompPrincipal().getBackground());
				}

				// On détermine la police.
				FontProvider police = item.getPoliceItem();
				if (police != null)
				{
					label.setFont(police);
					if (etat != 0)
					{
						label.setFont(combo.getCompPrincipal().getFont());
					}
				}
				else
				{
					label.setFont(combo.getCompPrincipal().getFont());
				}
			}

			// Pendant le repaint du parent, la sélection de la liste prend les
			// couleurs du champ.
			if (combo.isRepaintParentEnCours())
			{
				list.setSelectionBackground(combo.getCompPrincipal().getBackground());
				list.setSelectionForeground(combo.getCompPrincipal().getForeground());

				if (etat != 0)
				{
					list.setSelectionBackground(combo.getCouleurFondSelection());
					list.setSelectionForeground(combo.getCouleurSelection());
				}
			}
			else
			{
				list.setSelectionBackground(combo.getCouleurFondSelection());
				list.setSelectionForeground(combo.getCouleurSelection());
			}

			// A per-item height (-1 means unset) overrides the combo's row height. Only the height
			// matters, since the width is the fresh label's 0.
			if (item.getHauteurItem() != -1)
			{
				label.setPreferredSize(new Dimension(label.getWidth(), item.getHauteurItem()));
				if (etat == 0)
				{
					return label;
				}
			}
			label.setPreferredSize(new Dimension(label.getWidth(),
					combo.getHauteurLigne().getInt()));
		}
		return label;
	}
}

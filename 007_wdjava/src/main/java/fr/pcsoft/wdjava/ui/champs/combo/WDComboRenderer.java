/*
 * Draws each row of a WDCombo list on a new JLabel. Colours, font and height come from the item
 * when it sets them and from the field otherwise, and alignment always comes from the field. Each
 * call also sets the list's selection colours, using the field's normal colours while a parent
 * repaint is under way. A null value gives an empty label with only its border and alignment.
 */
package fr.pcsoft.wdjava.ui.champs.combo;

import fr.pcsoft.wdjava.ui.champs.ListItem;
import fr.pcsoft.wdjava.ui.color.RgbColor;
import fr.pcsoft.wdjava.ui.font.StyledFont;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

public class WDComboRenderer extends BasicComboBoxRenderer {
	/**
	 * Référence sur le Combo WD.
	 */
	private WDCombo combo;

	/**
	 * Constructeur du Renderer pour le Combo WD.
	 * 
	 * @param cb Le Combo WD.
	 */
	public WDComboRenderer(WDCombo cb) {
		combo = cb;
	}

	/**
	 * Permet de supprimer les références des objets du Combo vers lui même (pour le GC)
	 */
	public void release() {
		// Rendering reads combo, so release is meant for a renderer that will draw no more rows.
		this.combo = null;
	}

	@Override
	public Component getListCellRendererComponent(
			JList list,
			Object value,
			int index,
			boolean isSelected,
			boolean cellHasFocus ) {
		JLabel label = new JLabel();
		label.setBorder(BorderFactory.createEmptyBorder(0, 1, 0, 1));

		// 1 centres, 2 right-aligns, any other value left-aligns.
		switch (combo.getCadrageHorizontal().getInt()) {
		case 1:
			label.setHorizontalAlignment(SwingConstants.CENTER);
			break;
		case 2:
			label.setHorizontalAlignment(SwingConstants.RIGHT);
			break;
		default:
			label.setHorizontalAlignment(SwingConstants.LEFT);
			break;
		}

		if (value != null) {
			ListItem curItem = (ListItem) value;
			String strItem = curItem.getValeurAffichee().getString();
			// Empty text becomes one space so the label keeps the height of a text line.
			if (strItem.compareTo("") == 0)
				label.setText(" ");
			else
				label.setText(strItem);

			label.setOpaque(true);
			// A selected row always uses the field's selection colours; only its font can come
			// from the item.
			if (isSelected) {
				label.setBackground(combo.getCouleurFondSelection());
				label.setForeground(combo.getCouleurSelection());

				// Gestion de la police
				StyledFont fnt = curItem.getPolice();
				if (fnt != null)
					label.setFont(fnt);
				else
					label.setFont(combo.getPoliceSelection());
			} else {
				// Couleurs propres à l'item, sinon celles du champ
				RgbColor clr = curItem.getCouleur();
				if (clr != null)
					label.setForeground(clr);
				else
					label.setForeground(combo
							.getCompPrincipal().getForeground());
				clr = curItem.getCouleurFond();
				if (clr != null)
					label.setBackground(clr);
				else
					label.setBackground(combo
							.getCompPrincipal().getBackground());

				StyledFont police = curItem.getPolice();
				if (police != null)
					label.setFont(police);
				else
					label.setFont(combo
							.getCompPrincipal().getFont());
			}

			if (combo.isRepaintParentEnCours()) {
				// Pendant le rafraîchissement du parent, la sélection prend les couleurs du champ
				list.setSelectionBackground(combo
						.getCompPrincipal().getBackground());
				list.setSelectionForeground(combo
						.getCompPrincipal().getForeground());
			} else {
				list.setSelectionBackground(combo
						.getCouleurFondSelection());
				list.setSelectionForeground(combo.getCouleurSelection());
			}

			// A height of -1 means the item sets none, so the field's line height is used; the new
			// label's width is 0, so only the height carries a value.
			if (curItem.getHauteur() != -1)
				label.setPreferredSize(new Dimension(label.getWidth(),
						curItem.getHauteur()));
			else
				label.setPreferredSize(new Dimension(
						label.getWidth(),
						combo
								.getHauteurLigne().getInt()));
		}
		return label;
	}
}

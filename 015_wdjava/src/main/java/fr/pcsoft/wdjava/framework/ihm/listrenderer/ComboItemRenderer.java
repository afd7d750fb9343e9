/*
 * Renders each entry of a WDCombo drop-down list with a JLabel built afresh on every call. The
 * label's alignment, colours, font and height come from the combo, and each ElementCombo can
 * override them. After release(), no more cells may be rendered, because
 * getListCellRendererComponent dereferences oCombo.
 */
package fr.pcsoft.wdjava.framework.ihm.listrenderer;

import fr.pcsoft.wdjava.framework.ihm.ElementCombo;
import fr.pcsoft.wdjava.framework.ihm.WDCombo;
import fr.pcsoft.wdjava.framework.ihm.color.WDColor;
import fr.pcsoft.wdjava.framework.ihm.laf.font.ElementFactory;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

public class ComboItemRenderer extends BasicComboBoxRenderer {

	private WDCombo oCombo;
	
	public ComboItemRenderer(WDCombo _oCombo) {
		super();
		oCombo = _oCombo;
	}
	
	public void release() {
		oCombo = null;
	}
	
	@Override
	public Component getListCellRendererComponent(JList list,
            Object value, int index, boolean isSelected,
            boolean cellHasFocus) {
		 // A new label for every cell means no style set for one entry can carry over to the next.
		 JLabel oLabel = new JLabel();
		 // One pixel of empty space on the left and on the right keeps the text off the list
		 // edges.
		 oLabel.setBorder(BorderFactory.createEmptyBorder(0, 1, 0, 1));

		 // A horizontal alignment code of 1 centres the text, 2 right-aligns it, and any other
		 // value left-aligns it.
		 switch (oCombo.getCadrageHorizontal().getInt()) {
			case 1:
				oLabel.setHorizontalAlignment(SwingConstants.CENTER);
				break;
			case 2 :
				oLabel.setHorizontalAlignment(SwingConstants.RIGHT);
				break;
			default:
				oLabel.setHorizontalAlignment(SwingConstants.LEFT);
				break;
		 }
		 
		// For a null value, the label is returned with only its padding and alignment set: no
		// text, and not opaque.
		if (value != null) {
			ElementCombo oElementCombo = (ElementCombo) value;
			String text = oElementCombo.getValeurAffichee().getString();
			if (text.compareTo("") == 0)
				oLabel.setText(" ");
			else
				oLabel.setText(text);
			oLabel.setOpaque(true);

			// Détermine la couleur et la fonte à utiliser
			if (isSelected) {
				// A selected entry always uses the combo's selection colours, ignoring the item
				// colours; only the item font can override the selection font.
				oLabel.setBackground(oCombo.getCouleurFondSelection());
				oLabel.setForeground(oCombo.getCouleurSelection());
				ElementFactory oFonte = oElementCombo.getPoliceItem();
				if (oFonte != null)
					oLabel.setFont(oFonte);
				else
					oLabel.setFont(oCombo.getPoliceSelection());
			}
			else {
				// For an unselected entry, each item colour or font that is null falls back to the
				// combo's main component.
				WDColor couleurItem = oElementCombo.getCouleurItem();
				if (couleurItem != null) {
					oLabel.setForeground(couleurItem);
				}
				else {
					oLabel.setForeground(oCombo.getCompPrincipal().getForeground());
				}
				couleurItem = oElementCombo.getCouleurFondItem();
				if (couleurItem != null) {
					oLabel.setBackground(couleurItem);
				}
				else {
					oLabel.setBackground(oCombo.getCompPrincipal().getBackground());
				}			
				ElementFactory oFonte = oElementCombo.getPoliceItem();
				if (oFonte != null)
					oLabel.setFont(oFonte);
				else
					oLabel.setFont(oCombo.getCompPrincipal().getFont());
			}
			
			// These calls change the JList itself, not just this cell. While the combo is
			// repainting its parent, the selection colours are set to the normal colours, so the
			// highlight does not show.
			if (oCombo.isRepaintParentEnCours()) {
				list.setSelectionBackground(oCombo.getCompPrincipal().getBackground());
				list.setSelectionForeground(oCombo.getCompPrincipal().getForeground());
			}
			else {
				list.setSelectionBackground(oCombo.getCouleurFondSelection());
				list.setSelectionForeground(oCombo.getCouleurSelection());
			}			
			// Hauteur de l'item si elle est définie, sinon hauteur de ligne de la combo
			if (oElementCombo.getHauteurItem() != -1) {
				oLabel.setPreferredSize(new Dimension(oLabel.getWidth(), oElementCombo.getHauteurItem()));
			}
			else {
				oLabel.setPreferredSize(new Dimension(oLabel.getWidth(), oCombo.getHauteurLigne().getInt()));
			}
		}
		return oLabel;
	}	
}

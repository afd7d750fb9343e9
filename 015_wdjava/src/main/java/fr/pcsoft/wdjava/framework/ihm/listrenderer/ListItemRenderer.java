/*
 * Renders WDListe cells by restyling one shared CellLabel on each call. Because the label is
 * reused, any property set for one cell stays until another call changes it. The selected flag
 * stored here is read when the label paints, to draw its dotted focus frame. release() drops both
 * references, so rendering must not happen after it.
 */
package fr.pcsoft.wdjava.framework.ihm.listrenderer;

import fr.pcsoft.wdjava.framework.ihm.ElementCombo;
import fr.pcsoft.wdjava.framework.ihm.WDListe;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;

public class ListItemRenderer implements ListCellRenderer {

	WDListe list;
	CellLabel cellLabel;
	
	public ListItemRenderer(WDListe list) {
		this.list = list;
		cellLabel = new CellLabel(this);
		cellLabel.setBorder(BorderFactory.createEmptyBorder(0, 1, 0, 1));
	}
	
	public void release() {
		list = null;
		cellLabel = null;
	}
	
	
	@Override
	public Component getListCellRendererComponent(JList jlist, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		 // CellLabel.paintComponent reads this flag to decide whether to draw the dotted frame.
		 cellLabel.selected = isSelected;

		// A list state of 4 greys out the label; any other state enables it.
		if (this.list.getEtat().getInt() == 4)
			cellLabel.setEnabled(false);
		else
			cellLabel.setEnabled(true);
			
		 // The same mapping applies as in the combo renderer: 1 centres, 2 right-aligns, anything
		 // else left-aligns.
		 switch (list.getCadrageHorizontal().getInt()) {
			case 1:
				cellLabel.setHorizontalAlignment(SwingConstants.CENTER);
				break;
			case 2 :
				cellLabel.setHorizontalAlignment(SwingConstants.RIGHT);
				break;
			default:
				cellLabel.setHorizontalAlignment(SwingConstants.LEFT);
				break;
		 }
		
		if (value != null) {
			ElementCombo oElementCombo = (ElementCombo) value;
			String text = oElementCombo._getValeurAffichee();
			if (text.compareTo("") == 0)
				cellLabel.setText(" ");
			else
				cellLabel.setText(text);
			cellLabel.setOpaque(true);

			// Détermine la couleur et la fonte à utiliser
			if (isSelected) {
				cellLabel.setBackground(list.getCouleurFondSelection());
				cellLabel.setForeground(list.getCouleurSelection());
				if (oElementCombo.getPoliceItem() != null)
					cellLabel.setFont(oElementCombo.getPoliceItem());
				else
					cellLabel.setFont(list.getPoliceSelection());
			}
			else {
				if (oElementCombo.getCouleurItem() != null) {
					cellLabel.setForeground(oElementCombo.getCouleurItem());
				}
				else {
					// With no item colour, the text colour is taken from the JList, not from the
					// main component.
					cellLabel.setForeground(jlist.getForeground());
				}
				if (oElementCombo.getCouleurFondItem() != null) {
					cellLabel.setBackground(oElementCombo.getCouleurFondItem());
				}
				else if (!jlist.isOpaque()){
					cellLabel.setOpaque(false);
				}
				else {
					cellLabel.setBackground(jlist.getBackground());
				}

				if (oElementCombo.getPoliceItem() != null) {
					cellLabel.setFont(oElementCombo.getPoliceItem());
				}
				else {
					cellLabel.setFont(list.getCompPrincipal().getFont());
				}

			}

			if (oElementCombo.getHauteurItem() != -1) {
				cellLabel.setPreferredSize(new Dimension((int) cellLabel.getMaximumSize().getWidth(), oElementCombo.getHauteurItem()));				
			}
			else {
				// Each column gets an equal share of the viewport, with integer division: a
				// viewport 301 px wide with 3 columns gives (301-1)/3 = 100 px per cell.
				cellLabel.setPreferredSize(new Dimension((list.getScroller().getViewport().getWidth() - 1)  / list.getNbColonne(), list.getHauteurLigne().getInt())) ;
			}	
				 
		}
		return cellLabel;
	}

}

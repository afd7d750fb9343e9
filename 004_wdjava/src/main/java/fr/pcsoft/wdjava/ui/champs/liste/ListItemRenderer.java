/*
 * Renders every list item with one shared ListCellLabel that is set up again for each cell from
 * the owning WDListe and the item's own colours, font and height. A null value returns the label
 * with only its selection, enabled state and alignment updated.
 */
package fr.pcsoft.wdjava.ui.champs.liste;

import fr.pcsoft.wdjava.ui.champs.ChampValue;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;

public class ListItemRenderer implements ListCellRenderer{

	WDListe owner;
	ListCellLabel label;

	public ListItemRenderer(WDListe owner) {
		this.owner=owner;
		label=new ListCellLabel(this);
		label.setBorder(BorderFactory.createEmptyBorder(0,1,0,1));
	}

	/**
	 * Drops both references, so the renderer must not be used after this.
	 */
	public void release() {
		owner=null;
		label=null;
	}

	public Component getListCellRendererComponent(JList list,Object value,int index,boolean isSelected,boolean cellHasFocus) {

		label.selected=isSelected;

		if (owner.getEtat().getInt()==4) label.setEnabled(false);
		else label.setEnabled(true);

		switch (owner.getCadrageHorizontal().getInt()) {
			case 1: label.setHorizontalAlignment(SwingConstants.CENTER); break ;
			case 2: label.setHorizontalAlignment(SwingConstants.RIGHT); break ;
			default: label.setHorizontalAlignment(SwingConstants.LEFT); break ;
		}

		if(value!=null)
		{
			ChampValue item=(ChampValue)value;
			String s=item.getTexte(false);		
			// Empty text becomes a space so the label keeps a line's height.
			if (s.compareTo("")==0) label.setText(" ");
			else label.setText(s);
			label.setOpaque(true);
			
			if(isSelected)
			{
				label.setBackground(owner.getCouleurFondSelection());
				label.setForeground(owner.getCouleurSelection());
				if(item.getPolice()!=null) {
					label.setFont(item.getPolice());
				}
				else {
					label.setFont(owner.getPoliceSelection());
				}
			}
			else
			{
				if(item.getCouleur()!=null) label.setForeground(item.getCouleur());
				else label.setForeground(list.getForeground());
				
				if(item.getCouleurFond()!=null) label.setBackground(item.getCouleurFond());
				else {
					// With no item background on a transparent list, the cell stays transparent so
					// the list's background shows through.
					if(!list.isOpaque())
					{
						label.setOpaque(false);
					}
					else
					{
						label.setBackground(list.getBackground());
					}
				}
				
				if(item.getPolice()!=null) {
					label.setFont(item.getPolice());
				}
				else {
					label.setFont(owner.getCompPrincipal().getFont());
				}
			}

			if(item.getHauteur()!=-1)
			{
				label.setPreferredSize(new Dimension((int) label.getMaximumSize().getWidth(),
						item.getHauteur()));
			}
			else
			{
				// Without an item height the cell is one column wide: e.g. viewport 301 and 3
				// columns give (301 - 1)/3 = 100.
				label.setPreferredSize(new Dimension((owner.getScrollPane().getViewport()
						.getWidth()-1)/owner.getNbColonne(),owner.getHauteurLigne().getInt()));
			}
		}
		return label;
	}
}

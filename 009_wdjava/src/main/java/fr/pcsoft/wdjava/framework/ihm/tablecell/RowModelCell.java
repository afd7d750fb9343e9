package fr.pcsoft.wdjava.framework.ihm.tablecell;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDOperand;
import fr.pcsoft.wdjava.framework.ihm.WDTable;

import java.awt.Font;

public class RowModelCell extends TableCell {

	private ListRow ligneTable=null;

	// Constructeur
	public RowModelCell(WDTable table, int rowIndex, int columnIndex, ListRow r) {
		super(table, rowIndex, columnIndex);
		ligneTable = r;
	}

	/**
	 * Modifie la valeur de la cellule
	 * @param p1 
	 */
	public void setValeur(WDObjet p1) {
		ligneTable.setCellValue(columnIndex, p1.getString());
        table.getTable().repaint();
	}

	/**
	 * Objet Valeur
	 * @return
	 */
	public WDObjet getValeur() {
		String v = ligneTable.getCellValue(columnIndex);
		if(v==null)
			return getColumn().convertToWDObjet("");
		return getColumn().convertToWDObjet(v.toString());
    }


	/**
	 * Valeur affichée de la cellule
	 * @return
	 */
	public WDOperand getValeurAffichee() {
		return new WDChaine(getValeur());
    }

	/**
	 * Objet Couleur dans la table
	 * @param p1 
	 */
	public void setCouleur(int p1) {
		ligneTable.setCellColor(fr.pcsoft.wdjava.framework.ihm.image2.ColorUtils.toSystemColor(p1), columnIndex);
        table.getTable().repaint();
	}

	/**
	 * Objet Couleur dans la table
	 * @return
	 */
	public WDEntier getCouleur() {
		return new WDEntier(fr.pcsoft.wdjava.framework.ihm.image2.ColorUtils.colorToBgr(ligneTable.getCellColor(columnIndex)));
	}

	/**
	 * Objet CouleurFond dans la table
	 * @param p1 
	 */
	public void setCouleurFond(int p1) {
		ligneTable.setCellBackgroundColor(fr.pcsoft.wdjava.framework.ihm.image2.ColorUtils.toSystemColor(p1), columnIndex);
        table.getTable().repaint();
	}

	/**
	 * Objet CouleurFond dans la table
	 * @return
	 */
	public WDEntier getCouleurFond() {
		return new WDEntier(fr.pcsoft.wdjava.framework.ihm.image2.ColorUtils.colorToBgr(ligneTable.getCellBackgroundColor(columnIndex)));
	}

    Font getCellFont() {
        Font f=ligneTable.getCellFont(columnIndex);
        if (f==null) {
            f=table.getTable().getFont();
        }
        return f;
    }

	void setCellFont(Font font) {
        ligneTable.setCellFont(font, columnIndex);
        table.getTable().repaint();
	}

	/**
	 * Objet Hauteur de la cellule, relative à la première ligne affichée
	 * @return
	 */
	public WDEntier getHauteur() {
		int y1=rowIndex-table.getFirstIndex();
		if (y1>0 && y1<table.getRowCount()) {
			return new WDEntier(table.getTable().getRowHeight(y1));
		}
		return  new WDEntier(table.getTable().getRowHeight());
	}


}

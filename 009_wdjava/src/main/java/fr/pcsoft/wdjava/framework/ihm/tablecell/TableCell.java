package fr.pcsoft.wdjava.framework.ihm.tablecell;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.ext.ui.IWDTableCell;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDOperand;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.WDElement;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.ColumnBase;
import fr.pcsoft.wdjava.framework.ihm.image2.FontUtils;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Color;
import java.awt.Font;
import java.util.Iterator;

/**
 * Classe qui renvoi les valeurs des cellules de  la table.
 */
public class TableCell extends WDElement implements IWDTableCell {
	int rowIndex;
	int columnIndex;
	WDTable table;
	private static String[] texts = {decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")),
			decode(toChars("")), decode(toChars(""))};

	// Constructeur
	public TableCell(WDTable table, int rowIndex, int columnIndex) {
		super();
		this.table = table;
		this.rowIndex = rowIndex;
		this.columnIndex = columnIndex - 1;
	}


	/**
	 * Objet Nom
	 * @param p1 
	 */
	public void setNom(String p1) {
		WDAPIJava.showError(WDMSG.format(texts[1],
					 WDMSG.getPropertyName(texts[4])));
	}


	/**
	 * Objet Nom
	 * @return
	 */
	public WDChaine getNom() {
		ColumnBase col = getColumn();
		if(col != null)
			return new WDChaine(new StringBuffer().append(col.getNom().getString()).append("").append(rowIndex + 1).append("").toString());
		return new WDChaine();
	}


	/**
	 * Objet Type
	 * @param p1 
	 */
	public void setType(int p1) {
		WDAPIJava.showError(WDMSG.format(texts[1],
					 WDMSG.getPropertyName(texts[0])));
	}


	/**
	 * Objet Type
	 * @return
	 */
	public WDEntier getType() {
		ColumnBase col = getColumn();
		if(col != null)
			return col.getType();
		return new WDEntier();
	}


	/**
	 * Modifie la valeur de la cellule
	 * @param p1 
	 */
	public void setValeur(WDObjet p1) {
		table.getTableModele().setValueAt(p1.getString(),rowIndex,columnIndex);
    }


	/**
	 * Objet Valeur
	 * @return
	 */
	public WDObjet getValeur() {
		Object v = table.getTableModele().getValueAt(rowIndex, columnIndex);
		if(v==null)
			return getColumn().convertToWDObjet("");
		return getColumn().convertToWDObjet(v.toString());
    }


	/**
	 * Valeur affichée de la cellule
	 * @return
	 */
	public WDOperand getValeurAffichee() {
		return (WDOperand) ((CellRenderer)getColumn().getColonneTable().getCellRenderer()).getDisplayedValue(rowIndex, columnIndex);
    }



	/**
	 * Nom du type de la cellule
	 * @return
	 */
	public String getNomType() {
		return WDMSG.getTypeName(texts[2]);
	}


	/**
	 * Objet Couleur dans la table
	 * @param p1 
	 */
	public void setCouleur(int p1) {
		table.getTableModele().setCellColor(rowIndex, columnIndex, fr.pcsoft.wdjava.framework.ihm.image2.ColorUtils.toSystemColor(p1));
	}


	/**
	 * Objet CouleurFond dans la table
	 * @param p1 
	 */
	public void setCouleurFond(int p1) {
		table.getTableModele().setCellBackgroundColor(rowIndex, columnIndex, fr.pcsoft.wdjava.framework.ihm.image2.ColorUtils.toSystemColor(p1));
	}


	/**
	 * Objet Couleur dans la table
	 * @return
	 */
	public WDEntier getCouleur() {
		Color c = table.getTableModele().getCellColor(rowIndex, columnIndex);
        if (c==null)
        	c = table.getCouleurRGB(getColumn(),rowIndex);
        
		return new WDEntier(fr.pcsoft.wdjava.framework.ihm.image2.ColorUtils.colorToBgr(c));
	}


	/**
	 * Objet CouleurFond dans la table
	 * @return
	 */
	public WDEntier getCouleurFond() {
		Color c = table.getTableModele().getCellBackgroundColor(rowIndex, columnIndex);
        if (c==null)
        	c = table.getCouleurFondRGB(getColumn(),rowIndex);
        
		return new WDEntier(fr.pcsoft.wdjava.framework.ihm.image2.ColorUtils.colorToBgr(c));
	}


	/**
	 * Objet PoliceGras
	 * @param p1 
	 */
	public void setPoliceGras(boolean p1) {
        Font f = getCellFont();
        int style = (p1?Font.BOLD  :0);
        if(f.isItalic())            
            style |= Font.ITALIC;

        setCellFont(f.deriveFont(style));
	}


	/**
	 * Objet PoliceGras
	 * @return
	 */
	public WDBooleen getPoliceGras() {
        Font f = getCellFont();
        return new WDBooleen(f.isBold());
	}


	/**
	 * Objet PoliceItalique
	 * @param p1 
	 */
	public void setPoliceItalique(boolean p1) {
        Font f = getCellFont();
        int style = (f.isBold()?Font.BOLD  :0);            
        style |= (p1?Font.ITALIC:0);

        setCellFont(f.deriveFont(style));
	}


	/**
	 * Objet PoliceItalique
	 * @return
	 */
	public WDBooleen getPoliceItalique() {
        Font f = getCellFont();
        return new WDBooleen(f.isItalic());
	}


	/**
	 * Objet PoliceTaille
	 * @param p1 
	 */
	public void setPoliceTaille(int p1) {
        Font f = getCellFont();
        float siz = (float)FontUtils.toPixels((double) p1);
        setCellFont(f.deriveFont(siz));
	}


	/**
	 * Objet PoliceTaille
	 * @return
	 */
	public WDEntier getPoliceTaille() {
        Font f = getCellFont();
        return new WDEntier(FontUtils.pixelsToPoints(f.getSize()));
	}


	/**
	 * Objet PoliceNom
	 * @param p1 
	 */
	public void setPoliceNom(String p1) {
        Font f = getCellFont();
        setCellFont(new Font(p1, f.getStyle(), f.getSize())); 
	}


	/**
	 * Objet PoliceNom
	 * @return
	 */
	public WDChaine getPoliceNom() {
        Font f = getCellFont();
        return new WDChaine(f.getName());
	}


    Font getCellFont() {
        Font f=table.getTableModele().getCellFont(rowIndex, columnIndex);
        if (f==null) {
            f=table.getTable().getFont();
        }
        return f;

    }

	void setCellFont(Font font) {
        table.getTableModele().setCellFont(rowIndex, columnIndex, font);
    }


	/**
	 * Cette méthode permet à une cellule de prendre le focus.
	 * @throws WDException WDException
	 */
	public void prendreFocus()
	throws WDException  {
		throw new WDException(WDMSG.format(texts[3],
					 getNom().getString(),
					 getNomType()));
	}


	/**
	 * Objet Taille
	 * @param p1 
	 */
	public void setTaille(int p1) {
    	ColumnBase col = getColumn();
		if(col != null)
			col.setTaille(p1);
	}


	/**
	 * Objet Taille
	 * @return
	 */
	public WDEntier getTaille() {
    	ColumnBase col = getColumn();
		if(col != null)
			return col.getTaille();
		return new WDEntier(0);
	}


	/**
	 * Objet Hauteur de la cellule
	 * @return
	 */
	public WDEntier getHauteur() {
		return new WDEntier(table.getTable().getRowHeight(rowIndex));
	}


	/**
	 * Objet Libelle
	 * @param p1 
	 */
	public void setLibelle(String p1) {
    	ColumnBase col = getColumn();
		if(col != null)
			col.setLibelle(p1);
	}


	/**
	 * Objet Libelle
	 * @return
	 */
	public WDChaine getLibelle() {
    	ColumnBase col = getColumn();
		if(col != null)
			return col.getLibelle();
		return new WDChaine();
	}


	/**
	 * Objet Largeur
	 * @param p1 
	 */
	public void setLargeur(int p1) {
    	ColumnBase col = getColumn();
		if(col != null)
			col.setLargeur(p1);
	}


	/**
	 * Objet Largeur
	 * @return
	 */
	public WDEntier getLargeur() {
    	ColumnBase col = getColumn();
		if(col != null)
			return col.getLargeur();
		return new WDEntier();
	}


	/**
	 * Objet Titre
	 * @param p1 
	 */
	public void setTitre(String p1) {
    	ColumnBase col = getColumn();
		if(col != null)
			col.setTitre(p1);
	}


	/**
	 * Objet Titre
	 * @return
	 */
	public WDChaine getTitre() {
    	ColumnBase col = getColumn();
		if(col != null)
			return col.getTitre();
		return new WDChaine();
	}


	ColumnBase getColumn() {
        ColumnBase col=null;
        Iterator it = table.getColonneTable();
        while (it.hasNext()) {
            col=(ColumnBase)it.next();
            if (col.getIndiceCreation()==columnIndex) {
                return col;
            }
        }
       return col;
 	}
	@SuppressWarnings("unused")
    public int getHeight()
	{
		try {
			return getHauteur().getInt();
		} catch (WDException e) {
			return 0;
		}
	}
	public void setValue(Object value) {
		try {
			setValeur(value.toString());
		} catch (WDException e) {
		}
	}
	public String getValue() {
		try {
			return getValeur().getString();
		} catch (WDException e) {
		}
		return "";
	}

	// Prépare une chaîne chiffrée pour le décodage
	private static char[] toChars(String s) {
		char[] cs = s.toCharArray();
		if (cs.length < 2) {
			cs[0] ^= 0x63;
		}
		return cs;
	}

	// Décode une chaîne par un XOR avec une clé de 5 caractères
	private static String decode(char[] cs) {
		for (int i = 0; i < cs.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 79;
					break;
				case 1:
					key = 101;
					break;
				case 2:
					key = 64;
					break;
				case 3:
					key = 85;
					break;
				default:
					key = 99;
					break;
			}
			cs[i] = (char) (cs[i] ^ key);
		}
		return new String(cs).intern();
	}

}

package fr.pcsoft.wdjava.framework.ihm.tablecell;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.ext.ui.IWDTableCell;
import fr.pcsoft.wdjava.ext.ui.IWDTableRow;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDOperand;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.WDElement;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.image2.FontUtils;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Color;
import java.awt.Font;

/**
 * Classe qui renvoi les valeurs des lignes de la table.
 */
public class TableRow extends WDElement implements IWDTableRow {
	int rowIndex = 1;
	WDTable table ;
	private static String[] texts = {decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars("")), decode(toChars("")), decode(toChars("")), decode(toChars("")),
			decode(toChars(""))};

	// Constructeur
	public TableRow(WDTable table, int rowIndex) {
		super();
		this.table = table;
		this.rowIndex = rowIndex -1;
	}

	/**
	 * Objet Valeur de la ligne
	 * @param p1 
	 */
	public void setValeur(WDObjet p1) {
		String v = "";
		if (p1!=null)
			v = p1.getString();
		ListRow r = table.getTableModele().getRow(rowIndex);
		r.setRowValue(table.construitLigne(v));
	}


	/**
	 * Objet Valeur de la ligne
	 * @return
	 */
	public WDObjet getValeur() {
		ListRow r = table.getTableModele().getRow(rowIndex);
        return new WDChaine(r.getRowValue());
	}


	/**
	 * Valeur affichée de la ligne, colonnes séparées par des tabulations
	 * @return
	 */
	public WDOperand getValeurAffichee() {
        StringBuffer sb=new StringBuffer();
        for (int i = 0; i < table.getNbColonne(); i++) {
            if (i>0)
                sb.append("\t");
            sb.append(get(i+1).getValeurAffichee());
        }
        return new WDChaine(sb.toString());
	}


	/**
	 * Nom du type de la ligne
	 * @return
	 */
	public String getNomType() {
		return WDMSG.getTypeName(texts[2]);
	}

	/**
	 * Objet Type dans la table
	 * @param p1 
	 */
	public void setType(int p1) {
		erreurAppelPropriete(WDMSG.getPropertyName(texts[0]));
	}


	/**
	 * Objet Type dans la table
	 * @return
	 */
	public WDEntier getType() {
		erreurAppelPropriete(WDMSG.getPropertyName(texts[0]));
        return null;
	}


	/**
	 * Objet Etat dans la table
	 * @param p1 
	 */
	public void setEtat(int p1) {
		erreurAppelPropriete(WDMSG.getPropertyName(texts[1]));
	}


	/**
	 * Objet Etat dans la table
	 * @return
	 */
	public WDEntier getEtat() {
		erreurAppelPropriete(WDMSG.getPropertyName(texts[1]));
        return null;
	}

    private Font getRowFont(ListRow row) {
        if (row.getFont()!=null) {
            return row.getFont();
        }

        return table.getTable().getFont();
    }

	/**
	 * Renvoie la cellule de la colonne indiquée (à partir de 1)
	 * @param p1 
	 * @return
	 */
	public WDObjet get(int p1) {
        if (p1<1 || p1>table.getTable().getColumnCount()) {
            WDAPIJava.showError(new StringBuffer()
                        .append(WDMSG.format(texts[5],table.getNom().getString()))
                        .append("").append(rowIndex+1).append(texts[4])
    		         	.append(WDMSG.format(texts[3],""+p1,getNom().getString(),"",""+table.getTable().getColumnCount()))
                        .toString());
            return null;
        }
        table.editerCellule(-1,-1);
        return new TableCell(table,rowIndex,p1);
	}


	/**
	 * Objet Nom de la ligne
	 * @param p1 
	 */
	public void setNom(String p1) {
		WDAPIJava.showError(WDMSG.format(texts[6],
					 WDMSG.getPropertyName(texts[7])));
	}


	/**
	 * Objet Nom de la ligne
	 * @return
	 */
	public WDChaine getNom() {
		return new WDChaine(new StringBuffer().append(table.getNom()).append("").append(rowIndex + 1).append("").toString());
	}


	/**
	 * Cette méthode permet à une ligne de prendre le focus.
	 * @throws WDException WDException
	 */
	public void prendreFocus()
	throws WDException  {
		throw new WDException(WDMSG.format(texts[8],
					 getNom().getString(),
					 getNomType()));	
	}


	/**
	 * Objet Couleur de la ligne
	 * @param p1 
	 */
	public void setCouleur(int p1) {
        ListRow row = _getLigneTable();
        row.setColor(fr.pcsoft.wdjava.framework.ihm.image2.ColorUtils.toSystemColor(p1));
	}

    public ListRow _getLigneTable(){
        ListRow row = table.getTableModele().getRow(rowIndex);
        return row;
    }
	/**
	 * Objet Couleur de la ligne
	 * @return
	 */
	public WDEntier getCouleur() {
        ListRow row = _getLigneTable();
		Color c = row.getColor();
        if (c==null) {
            if (rowIndex%2==0)
            	c = table.getCouleurLignePaire();
            else
            	c = table.getCouleurLigneImpaire();
        }
		return new WDEntier(fr.pcsoft.wdjava.framework.ihm.image2.ColorUtils.colorToBgr(c));
	}


	/**
	 * Objet CouleurFond de la ligne
	 * @param p1 
	 */
	public void setCouleurFond(int p1) {
        ListRow row = _getLigneTable();
        row.setBackgroundColor(fr.pcsoft.wdjava.framework.ihm.image2.ColorUtils.toSystemColor(p1)); 
	}


	/**
	 * Objet CouleurFond de la ligne
	 * @return
	 */
	public WDEntier getCouleurFond() {
        ListRow row = _getLigneTable();		
        Color c=row.getBackgroundColor();
        if (c==null) {
            if (rowIndex%2==0)
            	c = table.getCouleurFondLignePaire();
            else
            	c = table.getCouleurFondLigneImpaire();
        }
        
		return new WDEntier(fr.pcsoft.wdjava.framework.ihm.image2.ColorUtils.colorToBgr(c));
	}


	/**
	 * Objet PoliceGras de la ligne
	 * @param p1 
	 */
	public void setPoliceGras(boolean p1) {
        ListRow row = _getLigneTable();
        Font f= getRowFont(row);
        int style = (p1?Font.BOLD  :0);
        if(f.isItalic())            
            style |= Font.ITALIC;
        row.setFont(f.deriveFont(style));
	}


	/**
	 * Objet PoliceGras de la ligne
	 * @return
	 */
	public WDBooleen getPoliceGras() {
        ListRow row = _getLigneTable();        
        Font f = getRowFont(row);
        return new WDBooleen(f.isBold());
	}


	/**
	 * Objet PoliceItalique de la ligne
	 * @param p1 
	 */
	public void setPoliceItalique(boolean p1) {
        ListRow row = _getLigneTable();
        Font f = getRowFont(row);
        int style = (f.isBold()?Font.BOLD  :0);            
        style |= (p1?Font.ITALIC:0);
        row.setFont(f.deriveFont(style));
	}


	/**
	 * Objet PoliceItalique de la ligne
	 * @return
	 */
	public WDBooleen getPoliceItalique() {
        ListRow row = _getLigneTable();
        Font f = getRowFont(row);
        return new WDBooleen(f.isItalic());
	}


	/**
	 * Objet PoliceNom de la ligne
	 * @param p1 
	 */
	public void setPoliceNom(String p1) {
        ListRow row = _getLigneTable();
        Font f = getRowFont(row);
        row.setFont(new Font(p1, f.getStyle(), f.getSize())); 
	}


	/**
	 * Objet PoliceNom de la ligne
	 * @return
	 */
	public WDChaine getPoliceNom() {
        ListRow row =_getLigneTable();
        Font f = getRowFont(row);
        return new WDChaine(f.getName());
	}


	/**
	 * Objet PoliceTaille de la ligne
	 * @param p1 
	 */
	public void setPoliceTaille(int p1) {
        ListRow row = _getLigneTable();
        Font f = getRowFont(row);
        float siz = (float)FontUtils.toPixels((double) p1);
        row.setFont(f.deriveFont(siz));
	}


	/**
	 * Objet PoliceTaille de la ligne
	 * @return
	 */
	public WDEntier getPoliceTaille() {
        ListRow row = _getLigneTable();
        Font f = getRowFont(row);
        return new WDEntier(FontUtils.pixelsToPoints(f.getSize()));
	}


	/**
	 * Objet Hauteur de la ligne (ignorée si inférieure à 1)
	 */
	public void setHauteur(int h) {
		if (h<1)
			return;
		table.getTable().setRowHeight(rowIndex, h);       
	}


	/**
	 * Objet Hauteur de la ligne
	 */
	public WDEntier getHauteur() {
		return new WDEntier(table.getTable().getRowHeight(rowIndex));
	}

	/**
	 * Sélectionne la ligne courante
	 * @param b 
	 */
    public void setSelectionnee(boolean b)  {
        try {
        	if(b)
        		table.ajouterSelection(new int[]{rowIndex+1});
        	else
                table.supprimerSelection(new int[]{rowIndex+1});
        } catch (WDException e) {
            WDAPIJava.showError(e.getMessage());
        }
    }

	/**
	 * Indique si la ligne est sélectionnée ou non
	 * @return Si la ligne est sélectionnée vrai sinon faux
	 */
    public WDBooleen getSelectionnee()  {
    	return new WDBooleen(table.getTable().isRowSelected(rowIndex));
    }
	@SuppressWarnings("unused")
    public void setRowHeight(int height) {
		try {
			setHauteur(height);
		} catch (WDException e) {
			
		}
	}
	@SuppressWarnings("unused")
    public int getRowHeight() {
		try {
			return getHauteur().getInt();
		} catch (WDException e) {
			return 0;
		}
	}
	
	@SuppressWarnings("unused")
    public boolean isSelected() {
		try {
			return getSelectionnee().getBoolean();
		} catch (WDException e) {
			return false;
		}
	}

	@SuppressWarnings("unused")
    public void setSelected(boolean p) {
		try {
			setSelectionnee(p);
		} catch (WDException e) {
		}
	}

	@SuppressWarnings("unused")
    public String getValue() {
		try {
			return getValeur().getString();
		} catch (WDException e) {
		}
		return "";
	}

	@SuppressWarnings("unused")
    public void setValue(String s) {
		try {
			setValeur(s);
		} catch (WDException e) {
			
		}	
	}
	@Override
	public IWDTableCell getCell(int col) {
		try {
			WDObjet r=get(col);
			return (IWDTableCell)r;
		} catch (ClassCastException e) {
			return null;
		}
		catch (WDException e) {
			throw new IllegalArgumentException(WDMSG.format(texts[3],""+col,getNom().getString(),"",""+(table.getOccurrence().getInt()+1)));
		}	
	}

	// Prépare une chaîne chiffrée pour le décodage
	private static char[] toChars(String s) {
		char[] cs = s.toCharArray();
		if (cs.length < 2) {
			cs[0] ^= 0x14;
		}
		return cs;
	}

	// Décode une chaîne par un XOR avec une clé de 5 caractères
	private static String decode(char[] cs) {
		for (int i = 0; i < cs.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 118;
					break;
				case 1:
					key = 3;
					break;
				case 2:
					key = 48;
					break;
				case 3:
					key = 10;
					break;
				default:
					key = 20;
					break;
			}
			cs[i] = (char) (cs[i] ^ key);
		}
		return new String(cs).intern();
	}
}

/*
 * Exposes one table cell, given by a row and a creation-indexed column, as a scriptable element
 * whose properties read and write the table model, the column field or, for hierarchical tables,
 * the row's node. Values pass through the model and are typed by the column field; colors and
 * fonts fall back to the table's column or table defaults when the cell has none of its own. Size,
 * label and title properties are passed on to the column found by findColumnField, which is called
 * afresh on each access. Font setters all start from resolveFont and store through applyFont,
 * which ModelTableCell overrides to keep fonts in its own data.
 */
package fr.pcsoft.wdjava.framework.ihm.cell;

import fr.pcsoft.wdjava.ext.ui.IWDTableCell;
import fr.pcsoft.wdjava.framework.EWDPropriete;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDValeurAffichable;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.ChampColonne;
import fr.pcsoft.wdjava.framework.ihm.ChildElement;
import fr.pcsoft.wdjava.framework.ihm.TableHost;
import fr.pcsoft.wdjava.framework.ihm.TreeNodeManager;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.treetable.HierarchyRow;
import fr.pcsoft.wdjava.framework.ihm.laf.font.ElementFactory;
import fr.pcsoft.wdjava.framework.ihm.support.ColorConverter;
import fr.pcsoft.wdjava.framework.ihm.support.FontCache;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Color;
import java.awt.Font;
import java.util.Iterator;

import javax.swing.DefaultComboBoxModel;

public class TableCell extends ChildElement implements IWDTableCell
{
	/**
	 * Message keys and a separator used by setType, getNomType, prendreFocus and getContenu, built
	 * once when the class loads.
	 */
	private static final String[] T={charsToString(stringToChars("")),charsToString(stringToChars("")),charsToString(stringToChars("")),charsToString(stringToChars("")),charsToString(stringToChars(""))};
	
	protected int row;
	
	protected int column;
	
	protected WDTable table;
	
	public TableCell(WDTable pTable,int pL,int pC)
	{
		table=pTable;
		row=pL;
		// The caller's column number is 1-based and is stored 0-based: pC = 3 gives column 2,
		// which findColumnField compares with creation indexes.
		column=pC-1;
	}

	public String _getNom()
	{
		ChampColonne colonne=findColumnField();
		if (colonne!=null)
		{
			// The name is the column name followed by the 1-based row, so row 0 of a column gives
			// that name with 1 appended.
			return colonne.getNom().getString()+""+(row+1)+"";
		}
		return "";
	}

	public void setType(int pType)
	{
		// The type of a cell cannot be changed; every call raises an error.
		WDErreurManager.raiseError(WDMSG.getMessageArg(T[3],WDMSG.getLabel(T[4])));
	}

	@Override
	public WDEntier getType()
	{
		ChampColonne colonne=findColumnField();
		if (colonne!=null)
		{
			return colonne.getType();
		}
		return new WDEntier();
	}

	@Override
	public void setValeur(WDObjet pValeur)
	{
		table.getTableModele().setCellValue(pValeur,row,column,true);
	}

	public WDObjet getValeur()
	{
		// A pending edit on this very cell is written to the model first, so the value returned is
		// the one shown in the editor.
		if (table.isLigneEditee(row,true) && table.isColonneEditee(column,true))
		{
			table.majCelluleEnEdition();		
		}
		Object valeur=table.getTableModele().getCellValue(row,column,true);
		if (valeur==null)
		{
			// A missing model value is typed from an empty string, so callers get the column's
			// empty value rather than null.
			return findColumnField().convertToWDObjet("");
		}
		return findColumnField().convertToWDObjet(valeur.toString());
	}

	@Override
	public WDValeurAffichable getValeurAffichee()
	{
		if (table.isLigneEditee(row,true) && table.isColonneEditee(column,true))
		{
			table.majCelluleEnEdition();
		}
		return (WDValeurAffichable)((CellValueAccessor)findColumnField().getColonneTable().getCellRenderer()).getValue(row,column,true);
	}

	public String getNomType()
	{
		return WDMSG.getMessage(T[0]);
	}

	@Override
	public WDObjet getElement(String pNom)
	{
		ChampColonne colonne=findColumnField();
		if (colonne instanceof TableHost)
		{
			// Columns that host other controls answer for the control named pNom on this row; any
			// other column uses the ordinary property lookup.
			return ((TableHost)colonne).getValeurChampColonne(pNom,row);
		}
		return super.get(pNom);
	}
	
	@Override
	public void setCouleur(int pCouleur)
	{
		Color couleur=null;
		// -1 means no color: null clears the cell's own color, and resolveForeground then falls
		// back to the table's color for the column and row.
		if (pCouleur!=-1)
		{
			couleur=ColorConverter.toColor(pCouleur);
		}
		applyForeground(couleur);
	}
	
	private void applyForeground(Color pCouleur)
	{
		table.getTableModele().setCellForeground(row,column,pCouleur,true);
	}

	@Override
	public void setCouleurFond(int pCouleur)
	{
		Color couleur=null;
		if (pCouleur!=-1)
		{
			couleur=ColorConverter.toColor(pCouleur);
		}
		applyBackground(couleur);
	}
	
	private void applyBackground(Color pCouleur)
	{
		table.getTableModele().setCellBackground(row,column,pCouleur,true);
	}

	@Override
	public WDEntier getCouleur()
	{
		return new WDEntier(ColorConverter.fromRGB(resolveForeground().getRGB()));
	}
	
	private Color resolveForeground()
	{
		// The cell's own color wins; only a null from the model makes the table compute the column
		// and row default.
		Color couleur=table.getTableModele().getCellForeground(row,column,true);		
		if (couleur==null)
		{
			couleur=table.getCouleurRGB(findColumnField(),row,true);
		}
		return couleur;
	}

	@Override
	public WDEntier getCouleurFond()
	{
		return new WDEntier(ColorConverter.fromRGB(resolveBackground().getRGB()));
	}
	
	private Color resolveBackground()
	{
		Color couleur=table.getTableModele().getCellBackground(row,column,true);
		if (couleur==null)
		{
			couleur=table.getCouleurFondRGB(findColumnField(),row,true);
		}
		return couleur;
	}

	public void setStyleFond(int pStyleFond)
	{
		table.getTableModele().setCellBackgroundStyle(row,column,pStyleFond,true);
	}

	public WDEntier getStyleFond()
	{
		int style=table.getTableModele().getCellBackgroundStyle(row,column,true);		
		return new WDEntier(style);
	}

	@Override
	public void setPoliceGras(boolean pGras)
	{
		Font police=resolveFont();
		// The style is rebuilt from scratch so the italic flag survives: an italic font with pGras
		// false gives ITALIC alone, with pGras true BOLD|ITALIC.
		int style=0;
		if (pGras==true)
		{
			style=Font.BOLD;
		}
		if (police.isItalic())
		{
			style|=Font.ITALIC;
		}
		applyFont(police.deriveFont(style));
	}

	@Override
	public WDBooleen getPoliceGras()
	{
		Font police=resolveFont();
		return new WDBooleen(police.isBold());
	}

	@Override
	public void setPoliceItalique(boolean pItalique)
	{
		Font police=resolveFont();
		int style=0;
		if (police.isBold())
		{
			style=Font.BOLD;
		}
		if (pItalique==true)
		{
			style|=Font.ITALIC;
		}
		applyFont(police.deriveFont(style));
	}

	@Override
	public WDBooleen getPoliceItalique()
	{
		Font police=resolveFont();
		return new WDBooleen(police.isItalic());
	}

	@Override
	public void setPoliceTaille(int pTaillePolice)
	{
		// The size is converted by FontCache.toPixels, and deriveFont(float) changes only the
		// size, keeping name and style.
		applyFont(resolveFont().deriveFont((float)FontCache.toPixels(pTaillePolice)));
	}

	@Override
	public WDEntier getPoliceTaille()
	{
		Font police=resolveFont();
		// The inverse of setPoliceTaille: the stored size is turned back into points by
		// FontCache.toPoints.
		return new WDEntier(FontCache.toPoints(police.getSize()));
	}

	@Override
	public void setPoliceNom(String pNomPolice)
	{
		Font policeOriginale=resolveFont();
		// A new font with the given name keeps the current style and size.
		applyFont(new Font(pNomPolice,policeOriginale.getStyle(),policeOriginale.getSize()));
	}
	
	@Override
	public WDChaine getPoliceNom()
	{
		Font police=resolveFont();
		return new WDChaine(police.getName());
	}
	
	@Override
	public void setPoliceSoulignee(boolean pSoulignee)
	{
		Font police=resolveFont();
		applyFont(ElementFactory.deriveUnderlined(police,pSoulignee));
	}
	
	@Override
	public WDBooleen getPoliceSoulignee()
	{
		Font police=resolveFont();
		return new WDBooleen(ElementFactory.isUnderlined(police));
	}
	
	@Override
	public void setPoliceBarree(boolean pBarree)
	{
		Font police=resolveFont();
		applyFont(ElementFactory.deriveStrikethrough(police,pBarree));
	}
	
	@Override
	public WDBooleen getPoliceBarree()
	{
		Font police=resolveFont();
		return new WDBooleen(ElementFactory.isStrikethrough(police));
	}	
	
	Font resolveFont()
	{
		// Police propre a la cellule, sinon celle de la table
		Font police=table.getTableModele().getCellFont(row,column,true);
		if (police==null)
		{
			police=table.getTable().getFont();
		}
		return police;
	}

	void applyFont(Font pPolice)
	{
		table.getTableModele().setCellFont(row,column,pPolice,true);
	}

	public void prendreFocus() throws WDException
	{
		// A cell can never take focus; every call raises an error naming the cell and its type.
		WDErreurManager.raiseError(WDMSG.getMessageArgs(T[2],getNom().getString(),getNomType()));
	}

	public void setTaille(int pLargeur)
	{
		ChampColonne colonne=findColumnField();
		if (colonne!=null)
		{
			colonne.setTaille(pLargeur);
		}
	}

	public WDEntier getTaille()
	{
		ChampColonne colonne=findColumnField();
		if (colonne!=null)
		{
			return colonne.getTaille();
		}
		return new WDEntier(0);
	}

	public WDEntier getHauteur()
	{
		// Unlike ModelTableCell, the row index is passed to the Swing table directly, with no
		// shift by the first shown index.
		return new WDEntier(table.getTable().getRowHeight(row));
	}

	public void setLibelle(String pLibelle)
	{
		ChampColonne colonne=findColumnField();
		if (colonne!=null)
		{
			colonne.setLibelle(pLibelle);
		}
	}

	public WDChaine getLibelle()
	{
		ChampColonne colonne=findColumnField();
		if (colonne!=null)
		{
			return colonne.getLibelle();
		}
		return new WDChaine();
	}

	public void setLargeur(int pLargeur)
	{
		ChampColonne colonne=findColumnField();
		if (colonne!=null)
		{
			colonne.setLargeur(pLargeur);
		}
	}

	public WDEntier getLargeur()
	{
		ChampColonne colonne=findColumnField();
		if (colonne!=null)
		{
			return colonne.getLargeur();
		}
		return new WDEntier();
	}	

	public void setTitre(String pTitre)
	{
		ChampColonne colonne=findColumnField();
		if (colonne!=null)
		{
			colonne.setTitre(pTitre);
		}
	}

	public WDChaine getTitre()
	{
		ChampColonne colonne=findColumnField();
		if (colonne!=null)
		{
			return colonne.getTitre();
		}
		return new WDChaine();
	}
	
	@Override
	public void setImageDeroulee(String pImageDeroulee)
	{
		// In a hierarchical table the string is stored as the tooltip of the node at this row, and
		// the row is repainted; a missing node leaves the call without effect.
		if (table.isTableHierarchique())
		{
			HierarchyRow ligne=((TreeNodeManager)table).getNoeudAt(row,false);
			if (ligne!=null)
			{
				ligne.setTooltip(pImageDeroulee);
				table.repeindreLigne(row);
			}
		}
		else
		{
			super.setImageDeroulee(pImageDeroulee);
		}
	}

	@Override
	public WDChaine getImageDeroulee()
	{
		if (table.isTableHierarchique())
		{
			HierarchyRow ligne=((TreeNodeManager)table).getNoeudAt(row,false);
			if (ligne!=null)
			{
				return ligne.getTooltip();
			}
			return new WDChaine("");
		}
		return super.getImageDeroulee();
	}	

	@Override
	public void setImageEnroulee(String pImageEnroulee)
	{
		if (table.isTableHierarchique())
		{
			// In a hierarchical table the string is stored as the label of the node at this row,
			// and the row is repainted.
			HierarchyRow ligne=((TreeNodeManager)table).getNoeudAt(row,false);
			if (ligne!=null)
			{
				ligne.setLabel(pImageEnroulee);
				table.repeindreLigne(row);
			}
		}
		else
		{
			super.setImageEnroulee(pImageEnroulee);
		}
	}

	@Override
	public WDChaine getImageEnroulee()
	{
		if (table.isTableHierarchique())
		{
			HierarchyRow ligne=((TreeNodeManager)table).getNoeudAt(row,false);
			if (ligne!=null)
			{
				return ligne.getLabel();
			}
			return new WDChaine("");
		}
		return super.getImageEnroulee();
	}	
	
	public void setContenu(WDObjet pContenu)
	{
		table.setProprieteCellule(pContenu.getString(),EWDPropriete.PROP_CONTENU,findColumnField(),row,true);
		table.repeindreCellule(row,column);
	}

	public WDObjet getContenu()
	{
		Object objet=table.getProprieteCellule(EWDPropriete.PROP_CONTENU,findColumnField(),row,true);
		if (objet==null)
		{
			return new WDChaine();
		}
		// A combo-box model is returned as its entries joined by T[1], with no separator after the
		// last one: three entries give two separators.
		if (objet instanceof DefaultComboBoxModel)
		{
			DefaultComboBoxModel dcm=(DefaultComboBoxModel)objet;
			int nb=dcm.getSize();
			StringBuffer sb=new StringBuffer();
			for (int k=0; k<nb; k++)
			{
				sb.append(dcm.getElementAt(k));
				if (k<nb-1)
				{
					sb.append(T[1]);
				}
			}
			return new WDChaine(sb.toString());
		}
		return new WDChaine(objet.toString());
	}
	
	public void setBulle(String pBulle)
	{
		table.setProprieteCellule(pBulle,EWDPropriete.PROP_BULLE,findColumnField(),row,true);
	}
	
	public WDChaine getBulle()
	{
		WDChaine s=new WDChaine();
        Object objet=table.getProprieteCellule(EWDPropriete.PROP_BULLE,findColumnField(),row,true);
        if (objet!=null)
        {
            s.setValeur(objet.toString());
        }		
        return s;
	}
	
	// Retourne la colonne dont l'indice de creation correspond, sinon la derniere parcourue
	ChampColonne findColumnField()
	{
		// Returns the column whose creation index equals column; with no match it returns the last
		// column visited, and null only when the table has no columns.
		ChampColonne colonne=null;
		Iterator it=table.getColonneTable();
		while(it.hasNext())
		{
			colonne=(ChampColonne)it.next();
			if(colonne.getIndiceCreation()==column)
			{
				break;
			}
		}		
		return colonne;
	}
	
	public int getHeight()
	{
		// A WDException from the height lookup is reported as a height of 0.
		try
		{
			return getHauteur().getInt();
		}
		catch(WDException e)
		{
			return 0;
		}
	}

	public void setValue(Object pValeur)
	{
		try
		{
			// The value is passed on in its text form; a WDException is ignored and leaves the
			// cell unchanged.
			setValeur(pValeur.toString());
		}
		catch(WDException e)
		{
		}
	}

	public String getValue()
	{
		try
		{
			return getValeur().getString();
		}
		catch(WDException e)
		{
			// Errors while reading give an empty string instead of an exception.
			return "";
		}
	}
	
	public Color getBackground()
	{
		return resolveBackground();
	}

	public Color getForeground()
	{
		return resolveForeground();
	}

	public void setBackground(Color pCouleur)
	{
		applyBackground(pCouleur);
	}

	public void setForeground(Color pCouleur)
	{
		applyForeground(pCouleur);
	}
	
	// Decodage des chaines de T (cle XOR cyclique)
	private static char[] stringToChars(String pValeur)
	{
		char[] t=pValeur.toCharArray();
		if (t.length<2)
		{
			t[0]=(char)(t[0]^0x30);
		}
		return t;
	}
	
	private static String charsToString(char[] pTab)
	{
		for(int i=0,n=pTab.length;i<n;i++)
		{
			char c;
			switch (i%5)
			{
				case 0:
					c=(char)0x7b;
					break;
				case 1:
					c=(char)0x0f;
					break;
				case 2:
					c=(char)0x04;
					break;
				case 3:
					c=(char)0x20;
					break;
				default:
					c=(char)0x30;
					break;
			}
			pTab[i]=(char)(pTab[i]^c);
		}
		// The result is interned, so equal strings share one instance.
		return new String(pTab).intern();
	}	
}

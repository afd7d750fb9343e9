/*
 * Exposes one cell of a table row whose value, colors and font live in a CellData object rather
 * than in the table model. Setters write to that object for this column and repaint the whole
 * Swing table; getters read from it and use the column field to turn the stored text into a typed
 * value. Row-dependent reads convert the absolute row into an index among the rows the table
 * currently shows, and fall back to a stored or default result when that row is not shown.
 */
package fr.pcsoft.wdjava.framework.ihm.cell;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDValeurAffichable;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.support.ColorConverter;

import java.awt.Font;

public class ModelTableCell extends TableCell
{
	private CellData model=null;
	
	public ModelTableCell(WDTable pTable,int pL,int pC,CellData pModele)
	{
		super(pTable,pL,pC);
		model=pModele;
	}
	
	@Override
	public void setValeur(WDObjet pValeur)
	{
		// Only the text form of the value is kept, so the column field rebuilds the type when it
		// is read back.
		model.setValue(column,pValeur.getString());	
		table.getTable().repaint();
	}
	
	@Override
	public WDObjet getValeur()
	{
		// A pending edit on this very cell is flushed into the model first, so the value read
		// below is the one on screen.
		if (table.isLigneEditee(row,true) && table.isColonneEditee(column,true))
		{
			table.majCelluleEnEdition();		
		}
		Object valeur=model.getValue(column);
		if (valeur==null)
		{
			return findColumnField().convertToWDObjet("");
		}
		return findColumnField().convertToWDObjet(valeur.toString());
	}
	
	@Override
	public WDValeurAffichable getValeurAffichee()
	{
		// Turns the absolute row into a shown index: row 12 with a first index of 10 gives 2, and
		// any result below 0 or at or past the shown row count means the row is not on screen.
		int i=row-table.getFirstIndex();
		if (i<0 || i>=table.getRowCount())
		{
			// An off-screen row has no rendered value, so the stored value is wrapped as text
			// instead.
			return new WDChaine(getValeur());
		}

		if (table.isLigneEditee(i,true) && table.isColonneEditee(column,true))
		{
			table.majCelluleEnEdition();		
		}
		// The displayed value comes from the column renderer at the shown index, which may differ
		// from the stored text.
		return (WDValeurAffichable)((CellValueAccessor)findColumnField().getColonneTable().getCellRenderer()).getValue(i,column,true);		
	}
	
	@Override
	public void setCouleur(int pCouleur)
	{
		model.setBackground(ColorConverter.toColor(pCouleur),column);
		table.getTable().repaint();
	}
	
	@Override
	public WDEntier getCouleur()
	{
		return new WDEntier(ColorConverter.fromRGB(model.getBackground(column).getRGB()));
	}
	
	@Override
	public void setCouleurFond(int pCouleur)
	{
		model.setForeground(ColorConverter.toColor(pCouleur),column);
		table.getTable().repaint();
	}
	
	@Override
	public WDEntier getCouleurFond()
	{
		return new WDEntier(ColorConverter.fromRGB(model.getForeground(column).getRGB()));		
	}

	@Override
	Font resolveFont()
	{
		// With no font of its own in CellData, the cell reports the Swing table's font.
		Font police=model.getFont(column);
		if (police==null)
		{
			police=table.getTable().getFont();
		}
		return police;
	}
	
	@Override
	void applyFont(Font pPolice)
	{
		model.setFont(pPolice,column);
		table.getTable().repaint();
	}
	
	@Override
	public WDEntier getHauteur()
	{
		int i=row-table.getFirstIndex();
		if (i<0 || i>=table.getRowCount())
		{
			// Off-screen rows report the table's default row height instead of a per-row height.
			return new WDEntier(table.getTable().getRowHeight());
		}
		return new WDEntier(table.getTable().getRowHeight(i));
	}
}

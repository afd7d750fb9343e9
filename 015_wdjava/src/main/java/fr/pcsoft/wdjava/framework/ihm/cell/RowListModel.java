package fr.pcsoft.wdjava.framework.ihm.cell;

import fr.pcsoft.wdjava.framework.debug.DebugLog;
import fr.pcsoft.wdjava.framework.ihm.WDTable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * Modèle de lignes stocké dans une liste.<br>
 */

public class RowListModel extends RowModelBase {

	/**
	 * Liste des lignes
	 */
	private ArrayList items=new ArrayList();

	/**
	 * Constructeur de RowListModel
	 * @param table pour le quel se model est lié
	 */
	public RowListModel(WDTable table) {
		super(table);
	}

	/**
	 * Destructeur de la classe
	 */
	@Override
	public void release() {
		super.release();
		if(items!=null) {
			for (Iterator iter = items.iterator(); iter.hasNext();){
				CellData element = (CellData) iter.next();
				try {
					if(element!=null) {
						element.clear();
					}
				} catch (ArrayIndexOutOfBoundsException e) {
					throw e;
				}
			}			
			items.clear();
			items=null;
		}
	}
	/**
	 * Permet de supprimer la ligne de données à l'indice précisé.
	 * @param p_indice Indice de la ligne à supprimer.
	 */
	@Override
	protected void removeRow(int p_indice){
		items.remove(p_indice);
		fireTableRowsDeleted(p_indice,p_indice);
	}
	/**
	 * Permet de supprimer toutes les données du modèle.
	 */
	@Override
	public void clearRows(){
		rowCount=0;
		int ti = items.size();
		try {
			items.clear();
			if(ti > 0)
				fireTableRowsDeleted(0,ti-1);
		} catch (ArrayIndexOutOfBoundsException e) {
			throw e;
		}

	}

	/**
	 * Permet d'insérer une ligne de données à l'indice précisé du paramètre.  
	 * @param p_indice indice de la ligne à insérer.
	 */
	@Override
	protected void insertRow(int p_indice, CellData p_record) {
		items.add(p_indice, p_record);
		try {
			fireTableRowsInserted(p_indice, p_indice);
		} catch (ArrayIndexOutOfBoundsException e) {
			DebugLog.printException(constants[0], e);
		}
	}
	
	/**
	 * Permet d'ajouter une ligne de données
	 * @param p_record structure qui contient les informations de la ligne.
	 */
	@Override
	protected void addRow(CellData p_record){
		items.add(p_record);
		int i = items.size()-1;
		try {
			fireTableRowsInserted(i, i);
		} catch (ArrayIndexOutOfBoundsException e) {
			DebugLog.printException(constants[1], e);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected CellData getRow(int p_indiceLigne,boolean p_vue){
		Object rd=items.get(p_indiceLigne);
		return (CellData)rd;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void setRow(int p_indiceLigne,CellData p_record){
		items.set(p_indiceLigne,p_record);
	}
	
	

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getRowCount(boolean p_vue){
		int cnt;
		try {
			cnt = items!=null?items.size():0;
			return cnt;
		} catch (ArrayIndexOutOfBoundsException e) {
			throw e; 
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void sortRows(int[] p_colonnesTri){	
		Collections.sort(items, new  	ColumnComparator(this,p_colonnesTri));			
	}	
    private static final char[] xorChars(final String p_chars) {
		char[] tc=p_chars.toCharArray();
		if(tc.length<2)
			tc[0]=(char)(tc[0]^(char)127);
		return tc;
	}
	private static final String xorString(final char[] p_ctc) {
		int i;
		for(i=0;i<p_ctc.length;i++) {
			p_ctc[i]=(char)(p_ctc[i]^(char)(i%5==0?36:(i%5==1?32:(i%5==2?82:(i%5==3?91:127)))));
		}
		return new String(p_ctc).intern();
	}
	private static final String[] constants={
		xorString(xorChars(""))
		,xorString(xorChars(""))
	};
}

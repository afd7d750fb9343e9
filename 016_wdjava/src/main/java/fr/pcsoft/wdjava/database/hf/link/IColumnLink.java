/*
 * Contract for a binding to a table or query column: getColumn is the column in getTable,
 * getTargetColumn the column whose value is shown, and isJoined marks links whose value comes
 * through another table.
 */
package fr.pcsoft.wdjava.database.hf.link;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.binding.IBinding;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.database.sql.IColumn;
import fr.pcsoft.wdjava.database.sql.IDataSource;

public interface IColumnLink extends IBinding
{
	@Override
	WDObjet getValue();

	String getTableName();

	void setTableName(String pTable);

	IDataSource getTable();

	boolean isTable(String pTable);

	IColumn getColumn();

	IColumn getTargetColumn();

	void setColumnName(String pColumn);

	String getColumnName();

	boolean isJoined();

	IWDParcours createBrowser(boolean pOrdreAsc,String pPlageMin,int pNbEnr,boolean pOpen);
}

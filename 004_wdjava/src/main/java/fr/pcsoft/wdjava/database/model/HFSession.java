/*
 * Defines a database session that also serves as a context state. WDCallbackHF uses
 * HFSession.class as the key when it activates a context around a callback and then restores the
 * previous one. Members cover identity, driver settings, open state, error text, and opening
 * recordsets or tables.
 */
package fr.pcsoft.wdjava.database.model;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexteState;
import fr.pcsoft.wdjava.core.types.database.Recordset;
import fr.pcsoft.wdjava.database.hf.field.FieldReference;

public interface HFSession extends WDContexteState {

	/**
	 * The modes are bit flags: READ is 1, WRITE is 1 << 1 = 2, and READ_WRITE is 1 | 2 = 3.
	 */
	public final static int MODE_READ = 1;

	public final static int MODE_WRITE = MODE_READ << 1;

	public final static int MODE_READ_WRITE = MODE_READ | MODE_WRITE;


	public long getId();

	public void setValue(String driverParam, String driverValue);

	public boolean isOpen();

	public String getDescription();

	public String getPath();

	public Recordset openRecordset(String nomRequete, RecordsetOptions udsMember);

	public String getErrorText(int codeErreurHF);

	public boolean checkCondition(int operateurConstant, WDObjet champ, WDObjet valeur);

	public FieldReference openTable(String tableName);

	public FieldReference openTableWithIndex(String tableName, String indexName);

	public FieldReference openTableWithKeys(String tableName, String indexName, String value1, String value2, String value3);

	public FieldReference openTableWithRange(String tableName, String indexName, String value1, String value2, String value3, String value4, String value5, String value6, String value7);
}

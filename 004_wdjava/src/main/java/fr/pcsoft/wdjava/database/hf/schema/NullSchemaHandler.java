package fr.pcsoft.wdjava.database.hf.schema;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.database.model.ColumnDefinition;
import fr.pcsoft.wdjava.database.model.IndexDefinition;
import fr.pcsoft.wdjava.database.model.SchemaExtension;
import fr.pcsoft.wdjava.database.model.TableDefinition;

/**
 * Implémentation neutre de {@link SchemaExtension} : signale une erreur à la construction
 * et toutes ses opérations renvoient une valeur vide.
 */
public class NullSchemaHandler extends SchemaExtension {

	private static final String errorMessage = unmaskString(toMaskedChars(""));

	public NullSchemaHandler() {
		WDErreurManager.reportError(errorMessage);
	}

	@Override
	public boolean supportsColumn(final TableDefinition table, final ColumnDefinition fieldData) {
		return false;
	}

	@Override
	public long getColumnSize(TableDefinition table, ColumnDefinition fieldData) {
		return 0L;
	}

	@Override
	public boolean checkConstraint(final String command, final String maskedValue, final String PREN, final String mask, final String fieldName) {
		return false;
	}

	@Override
	public String getTableOptions() {
		return "";
	}

	@Override
	public boolean isNullHandler() {
		return true;
	}

	@Override
	public String[] buildCreateStatements(TableDefinition table) {
		return null;
	}

	@Override
	public String buildStatement(final String command) {
		return null;
	}

	@Override
	public String buildConstraint(final String value, final String operator, final String fieldName, final String suffix, final int length) {
		return null;
	}

	@Override
	public String buildRangeConstraint(String command, String maskedValue, String PREN, String mask, long min, long max, String fieldName, boolean doTrim) {
		return null;
	}

	@Override
	public boolean isEnabled() {
		return false;
	}

	@Override
	public boolean dropTable(String table, boolean cascade) {
		return false;
	}

	@Override
	public boolean executeBatch(final String[] params) {
		return false;
	}

	@Override
	public boolean execute(String table, Object[] args) {
		return false;
	}

	@Override
	public boolean updateRow(final String tableName, final int idx, final Object[] values) {
		return false;
	}

	@Override
	public boolean removeField(final String table, final int field) {
		return false;
	}

	@Override
	public Object convertValue(Object input, final int sourceType) {
		return null;
	}

	@Override
	public Object getConnection() {
		return null;
	}

	@Override
	public int getVersion() {
		return 0;
	}

	@Override
	public String getName() {
		return null;
	}

	@Override
	public String buildColumnDefinition(final TableDefinition table, final ColumnDefinition fieldData) {
		return null;
	}

	@Override
	public boolean isReadOnly() {
		return false;
	}

	@Override
	public boolean isOpen() {
		return false;
	}

	@Override
	public void close() {
	}

	@Override
	public Object[] convertValues(Object[] values, final int length, final int sourceCType) {
		return null;
	}

	@Override
	public String getQualifiedName(final String tableName, final String fieldName) {
		return null;
	}

	@Override
	public Integer getStorageType(final int storage, final boolean blob) {
		return null;
	}

	@Override
	public int createIndex(final TableDefinition table, final IndexDefinition indexData) {
		return 0;
	}

	@Override
	public boolean supportsIndexes() {
		return false;
	}

	@Override
	public String getDefaultSchema() {
		return "";
	}
	@Override
	public boolean supportsForeignKeys() {
		return false;
	}
	@Override
	public boolean supportsSequences() {
		return false;
	}
	@Override
	public boolean supportsTriggers() {
		return false;
	}

	private static char[] toMaskedChars(String din) {
		char[] data = din.toCharArray();
		if (data.length < 2) {
			data[0] ^= 'M';
		}
		return data;
	}

	/**
	 * Décode une chaîne masquée par un XOR cyclique.
	 */
	private static String unmaskString(char[] din) {
		char mask;
		for (int i = 0, len = din.length; len > i; i++) {
			switch (i % 5) {
			case 0:
				mask = 'n';
				break;
			case 1:
				mask = 'O';
				break;
			case 2:
				mask = '\u000b';
				break;
			case 3:
				mask = '\"';
				break;
			default:
				mask = 'M';
			}
			din[i] = (char) (din[i] ^ mask);
		}
		return new String(din).intern();
	}
}

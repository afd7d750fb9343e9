/*
 * Serves a database whose SQL generation is delegated wholesale to SqlGenerator, while this class
 * adds URL and name normalisation, error mapping based on the message text, and two metadata
 * queries run on the inherited connection. openConnection rewrites its arguments before handing
 * them to the base class. isAutoIncrement and getMaxValue both query through the connection, so
 * they need an open connection. Their SQL failures are stored in lastErrorCode and
 * lastErrorMessage, which getErrorCode reports. Constant text comes from a static table built by
 * prepare and decode when the class loads.
 */
package fr.pcsoft.wdjava.database.hf.dialect;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.database.hf.Column;
import fr.pcsoft.wdjava.database.hf.DatabaseDialect;
import fr.pcsoft.wdjava.database.hf.Table;
import fr.pcsoft.wdjava.database.hf.sql.SqlGenerator;

import java.sql.SQLException;
import java.sql.Statement;

public class DefaultJdbcDialect
		extends BaseJdbcDialect
		implements DatabaseDialect {

	@Override
	public boolean openConnection(String _url, String _user, String _mdp, String _nom, String _port) {

		// With no URL, one is built from the name: an empty name becomes the application name plus
		// STRINGS[2]. A name with no dot also gets STRINGS[2] appended, e.g. clients becomes
		// clients + STRINGS[2], and the URL is STRINGS[0] + name.
		if(_url.equals("")) {
			if(_nom.equals("")) {
				_nom = WDProjet.getInstance().getNomApplication() + STRINGS[2];
			}

			if(_nom.indexOf('.') == -1) {
				_nom += STRINGS[2];
			}
			_url = STRINGS[0] + _nom;
		}
		else {
			// A given URL is prefixed with STRINGS[0] unless its lowercased form already starts
			// with STRINGS[1].
			if(!_url.toLowerCase().startsWith(STRINGS[1])) {
				_url = STRINGS[0] + _url;
			}
		}
		return super.openConnection(_url, _user, _mdp, _nom, _port);
	}

	@Override
	protected int mapErrorCode(SQLException _e) {
		// The prefix test is made first, so a message that starts with STRINGS[4] maps to 70018
		// even if it also contains STRINGS[3]. A match on STRINGS[3] alone gives 1, and anything
		// else gives 99.
		String message = _e.getMessage().toLowerCase();

		final int result;

		if(message.startsWith(STRINGS[4])) {
			result = 70018;
		}
		else if(message.indexOf(STRINGS[3]) >= 0) {
			result = 1;
		}
		else {
			result = 99;
		}
		return result;
	}

	/**
	 * @see fr.pcsoft.wdjava.database.hf.DatabaseDialect#buildCreateTable(fr.pcsoft.wdjava.database.hf.Table)
	 */
	@Override
	public String[] buildCreateTable(Table _definition) {
		return SqlGenerator.buildCreateTable(_definition);
	}

	/**
	 * These builders and convertValue below pass their arguments unchanged to SqlGenerator's
	 * static methods.
	 */
	@Override
	public String buildColumnDefinition(final Table _definition, final Column _colonne) {
		return SqlGenerator.buildColumnDefinition(_definition, _colonne);
	}

	@Override
	public String buildQuery(final String _selectList, final String _from, final String _where, final String _order, final int _topN) {
		return SqlGenerator.buildQuery(_selectList, _from, _where, _order, _topN);
	}

	@Override
	public String buildQueryWithLimit(final String _selectList, final String _from, final String _where, final String _order, final long _nbEnregistrements,
			final long _topN, final String _sensTri, final boolean _getAll) {
		return SqlGenerator.buildQueryWithLimit(_selectList, _from, _where, _order, _nbEnregistrements, _topN, _sensTri, _getAll);
	}

	@Override
	public String escapeIdentifier(final String _identifier) {
		return SqlGenerator.escapeIdentifier(_identifier);
	}

	/**
	 * Queries STRINGS[11], the column name, STRINGS[10], the table name and STRINGS[9], and
	 * answers from the result's metadata for its first column.
	 */
	@Override
	public boolean isAutoIncrement(final Table _definition, final Column _colonne) {
		Statement statement = null;
		try {
			StringBuffer sb = new StringBuffer();
			sb.append(STRINGS[11]).append(_colonne.getSqlName(true, this)).append(STRINGS[10])
					.append(_definition.getSqlName(true, this)).append(STRINGS[9]);

			statement = connection.createStatement();
			statement.executeQuery(sb.toString());
			// Only the metadata is read, so no row has to be fetched.
			return statement.getResultSet().getMetaData().isAutoIncrement(1);
		}
		catch(SQLException _e) {
			// An SQL failure is recorded and answers false.
			lastErrorCode = (_e.getErrorCode());
			lastErrorMessage = (_e.getLocalizedMessage());
			return false;
		}
		finally {
			if(statement != null) {
				try {
					statement.close();

				}
				catch(SQLException _e) {
					// A close failure is recorded, but the answer already computed is still
					// returned.
					lastErrorCode = (_e.getErrorCode());
					lastErrorMessage = (_e.getLocalizedMessage());
				}
			}
		}
	}

	/**
	 * The same max-value query pattern as isAutoIncrement, built from STRINGS[8] and STRINGS[7].
	 * It gives 0 when there is no row and -1 on any SQL or close failure.
	 */
	@Override
	public long getMaxValue(final Table _definition, final Column _colonne) {
		long isRequest = 0;
		Statement statement = null;
		try {
			StringBuffer sb = new StringBuffer();
			sb.append(STRINGS[8]).append(_colonne.getSqlName(true, this)).append(STRINGS[7])
					.append(_definition.getSqlName(true, this));

			statement = connection.createStatement();
			statement.executeQuery(sb.toString());
			if(statement.getResultSet().next()) {
				isRequest = statement.getResultSet().getLong(1);

			}
		}
		catch(SQLException _e) {
			lastErrorCode = (_e.getErrorCode());
			lastErrorMessage = (_e.getLocalizedMessage());
			return -1;
		}
		finally {
			if(statement != null) {
				try {
					statement.close();
				}
				catch(SQLException _e) {
					lastErrorCode = (_e.getErrorCode());
					lastErrorMessage = (_e.getLocalizedMessage());
					return -1;
				}
			}

		}
		return isRequest;
	}

	@Override
	public Object convertValue(Object _value, final int _type) {
		return SqlGenerator.convertValue(_value, _type);
	}

	@Override
	public String getDriverName() {
		return STRINGS[6];
	}

	@Override
	public boolean supportsSchemas() {
		return true;
	}

	@Override
	public boolean supportsSequences() {
		return false;
	}

	/**
	 * Transactions are reported as unsupported, as are sequences; schemas are reported as
	 * supported.
	 */
	@Override
	public boolean supportsTransactions() {
		return false;
	}

	/**
	 * Returns the code last stored by a failed query in this class.
	 */
	@Override
	public int getErrorCode() {
		return lastErrorCode;
	}

	@Override
	public String getTypeName(final int _typeWinDev) {

		// Codes 42 and 44 map to STRINGS[5]; all others fall back to the base mapping.
		switch(_typeWinDev) {
			case 42:
			case 44:
				return STRINGS[5];
		}
		return super.getTypeName(_typeWinDev);
	}

	/**
	 * Twelve constants, indexed 0 to 11 by the methods above.
	 */
	private static final String[] STRINGS = {decode(prepare("")), decode(prepare("")), decode(prepare("")),
			decode(prepare("")), decode(prepare("")),
			decode(prepare("")), decode(prepare("")),
			decode(prepare("")), decode(prepare("")), decode(prepare("")), decode(prepare("")),
			decode(prepare(""))};

	// first step of the string constant decoding
	private static char[] prepare(String _value) {
		char[] chars = _value.toCharArray();
		// The first character is XORed with 0x26 only when the input has fewer than two
		// characters.
		if(chars.length < 2) {
			chars[0] ^= 0x26;
		}
		return chars;
	}

	// decodes the string constants with a repeating five-value xor key
	private static String decode(char[] _chars) {
		for(int i = 0; i < _chars.length; i++) {
			int key;
			// The key cycles with the position, e.g. index 8 gives 8 % 5 = 3 and key 105.
			switch(i % 5) {
				case 0:
					key = 72;
					break;
				case 1:
					key = 78;
					break;
				case 2:
					key = 53;
					break;
				case 3:
					key = 105;
					break;
				default:
					key = 38;
					break;
			}
			_chars[i] = (char)(_chars[i] ^ key);
		}
		return new String(_chars).intern();
	}
}

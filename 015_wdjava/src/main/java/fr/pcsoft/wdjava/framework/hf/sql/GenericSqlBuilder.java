/*
 * Generates and runs SQL for a generic JDBC back end, using the connection, error fields and
 * helpers inherited from SqlBuilder. Table creation walks a table's columns: columnDefinition
 * turns each non-virtual column into a clause, constraint statements are collected per column, and
 * the CREATE text is returned first, followed by those constraints. Index, rename and constraint
 * builders place names between fixed fragments, while getMaxValue and connect work directly on the
 * live connection. The fixed fragments come from the pattern and strings fields, which the static
 * initializer fills once at class load through xorToString.
 */
package fr.pcsoft.wdjava.framework.hf.sql;

import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.automation.Base64Codec;
import fr.pcsoft.wdjava.framework.query.ColumnDef;
import fr.pcsoft.wdjava.framework.query.SqlDialect;
import fr.pcsoft.wdjava.framework.query.TableDef;
import fr.pcsoft.wdjava.framework.hf.requete.DefaultQueryGenerator;
import fr.pcsoft.wdjava.framework.hf.requete.QueryGenerator;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Iterator;

public class GenericSqlBuilder extends SqlBuilder implements SqlDialect
{
	public GenericSqlBuilder()
	{}

	/**
	 * Delegates the connection to the parent, then tries to lower the isolation level; the
	 * returned flag is always the parent's result, so a failure while changing isolation is
	 * reported but does not turn a successful connect into false.
	 */
	@Override
	public boolean connect(String dataSourceName, String engine, String server, String schema, String username)
	{
		boolean rc = super.connect(dataSourceName, engine, server, schema, username);
		try
		{
			// Both checks are needed because the parent may return true without a usable
			// connection, and the metadata call would throw on null.
			if (rc && connection != null)
			{
				// Passage en READ UNCOMMITTED uniquement si le pilote le supporte.
				if (connection.getMetaData()
						.supportsTransactionIsolationLevel(Connection.TRANSACTION_READ_UNCOMMITTED))
					connection.setTransactionIsolation(Connection.TRANSACTION_READ_UNCOMMITTED);
			}
		} catch (final java.sql.SQLException e)
		{
			// The SQLException is turned into a two-part message (source and schema, then schema,
			// vendor error code and text) passed to the error manager instead of being rethrown.
			WDErreurManager.signalError(
					WDMSG.getMessage(strings[7], dataSourceName, schema)
							+ "\n"
							+ WDMSG.getMessage(strings[8], schema, String.valueOf(e.getErrorCode()),
									e.getMessage()));
		}
		return rc;
	}

	@Override
	public QueryGenerator createQueryGenerator()
	{
		return new DefaultQueryGenerator(this);
	}

	/**
	 * Builds the column clause as name, a space, a type fragment chosen by the column's type code,
	 * then optional default and not-null fragments; a code with no case leaves only the name and
	 * space before those.
	 */
	@Override
	public String columnDefinition(TableDef th, ColumnDef wdc)
	{
		final StringBuffer ret = new StringBuffer("");

		// Nom de la colonne.
		ret.append(wdc.getName()).append(" ");
		// Ajout le type de la colonne.
		switch (wdc.getType())
		{
			// Codes 2 and 28 are the only ones that append the column size after the type
			// fragment, e.g. a size of 50 is written as the number 50 directly after the fragment.
			case 2 :
				ret.append(strings[25]).append(wdc.getSize()).append("");
				break;
			case 3 :
				ret.append(strings[29]);
				break;
			case 4 :
				ret.append(strings[30]);
				break;
			case 5 :
				ret.append(strings[39]);
				break;
			case 6 :
				ret.append(strings[33]);
				break;
			// Several codes share a fragment: 7 and 41 here, and 3 and 9, 11, 14 and 34, 25, 27
			// and 35, and 5 and 26 elsewhere in this switch.
			case 7 :
			case 41 :
				ret.append(strings[27]);
				break;
			case 9 :
				ret.append(strings[29]);
				break;
			case 11 :
				ret.append(strings[32]);
				break;
			case 12 :
				ret.append(strings[41]);
				break;
			case 14 :
				ret.append(strings[32]);
				break;
			case 17 :
				ret.append(strings[26]);
				break;
			case 24 :
				ret.append(strings[36]);
				break;
			case 25 :
				ret.append(strings[38]);
				break;
			case 26 :
				ret.append(strings[39]);
				break;
			case 27 :
				ret.append(strings[38]);
				break;
			case 28 :
				ret.append(strings[37]).append(wdc.getSize()).append("");
				break;
			case 29 :
				ret.append(strings[23]);
				break;
			case 30 :
				ret.append(strings[35]);
				break;
			case 34 :
				ret.append(strings[32]);
				break;
			case 35 :
				ret.append(strings[38]);
				break;
			case 36 :
				ret.append(strings[24]);
				break;
			case 37 :
				ret.append(strings[31]);
				break;
			case 38 :
				ret.append(strings[28]);
				break;
			default :
				break;
		}
		// A default is written only if one exists and the column does not ask for it to be
		// skipped; formatValue renders it with option 0.
		if ((wdc.getDefaultValue() != null) && (!wdc.isDefaultIgnored()))
		{
			ret.append(strings[40]).append(formatValue(wdc, wdc.getDefaultValue(), 0));
		}

		// The not-null fragment needs the column to be both non-nullable and non-optional; either
		// flag alone suppresses it.
		if (!wdc.isNullable() && !wdc.isOptional())
		{
			ret.append(strings[34]);
		}
		return (ret.toString());
	}

	/**
	 * Only subtypes 11, 14 and 34 produce text, each wrapping the name between its own pair of
	 * fragments; any other subtype yields an empty string.
	 */
	public static String buildConstraint(String constraintName, int subType)
	{
		final StringBuffer fg = new StringBuffer();
		switch (subType)
		{
			case 11 :
				fg.append(strings[17]).append(constraintName)
						.append(strings[13]);
				break;
			case 14 :
				fg.append(strings[18]).append(constraintName)
						.append(strings[16]);
				break;
			case 34 :
				fg.append(strings[15]).append(constraintName)
						.append(strings[14]);
				break;
			default :
				break;
		}
		return (fg.toString());
	}

	/**
	 * Returns an array whose first element is the CREATE statement and whose remaining elements
	 * are the non-empty constraint statements in column iteration order, e.g. three columns with
	 * one constraint give an array of two.
	 */
	@Override
	public String[] getCreateTableSql(TableDef table)
	{
		final ArrayList<String> ret = new ArrayList<String>();
		final StringBuffer trx = new StringBuffer(strings[12]);

		trx.append(table.getQualifiedName(true, this)).append("");
		Iterator<ColumnDef> itor = table.getColumns().values()
				.iterator();
		while (itor.hasNext())
		{
			final ColumnDef col = itor.next();
			// Virtual columns get no clause in the table statement, yet their constraints are
			// still collected below.
			if (!col.isVirtual())
			{
				trx.append(columnDefinition(table, col));
				// On rajoute un separateur de colonne
				trx.append(strings[11]);
			}

			// On lance la requete de creation des contraintes associees a cette colonne
			final String cst = constraint(table, col);
			if ((cst != null) && (!cst.equals("")))
			{
				ret.add(cst.toString());
			}
		}

		// Ajout de la requete de creation de la table (on supprime la derniere ',')
		String s = trx.toString().trim();
		// Only a single trailing comma left by the last separator is removed, and only when the
		// trimmed text ends with one.
		if (s.lastIndexOf(',') == s.length() - 1)
			s = s.substring(0, s.length() - 1);
		// Inserted at index 0 so the table is created before any constraint statement added during
		// the loop.
		ret.add(0, s + "");

		ret.trimToSize();
		final String[] trxs = new String[ret.size()];
		final Iterator<String> sqlItor = ret.iterator();
		int i = 0;
		while (sqlItor.hasNext())
		{
			trxs[i] = sqlItor.next();
			i++;
		}
		return trxs;
	}

	@Override
	public boolean execute(String request, Object[] columnValues)
	{
		return super.execute(request, columnValues);
	}

	/**
	 * Returns the first column of the first row of the query built from the column and table
	 * names, 0 when there is no row, and -1 when the query or the close fails, in which case
	 * errorCode and errorMessage hold the last SQLException.
	 */
	@Override
	public long getMaxValue(TableDef th, ColumnDef wdc)
	{
		Statement st = null;
		long rc = 0;
		try
		{
			final StringBuffer querry = new StringBuffer();
			querry.append(strings[10]).append(wdc.getName()).append(strings[9])
					.append(th.getQualifiedName(true, this));

			st = connection.createStatement();
			st.executeQuery(querry.toString());
			if (st.getResultSet().next())
				rc = st.getResultSet().getLong(1);

		} catch (final SQLException e)
		{
			errorCode = e.getErrorCode();
			errorMessage = e.getLocalizedMessage();
			rc = -1;
		} finally
		{
			try
			{
				if (st != null)
					st.close();
			} catch (final SQLException e)
			{
				// A close failure also forces -1, even if the query itself succeeded.
				errorCode = e.getErrorCode();
				errorMessage = e.getLocalizedMessage();
				rc = -1;
			}
		}
		return rc;
	}

	/**
	 * A unique value of 0 or more is appended as a number after its fragment; any negative value
	 * selects the other prefix instead.
	 */
	@Override
	public String buildIndex(String indexName, String table, String columnsName, String columnsOptions, int unique)
	{
		final StringBuffer fg = new StringBuffer("");
		if (unique > -1)
			fg.append(strings[21]).append(unique);
		else
			fg.append(strings[19]);

		fg.append(indexName).append(strings[20]).append(table)
				.append(columnsName)
				.append(columnsOptions);
		return (fg.toString());
	}

	public String getSuffix()
	{
		return strings[22];
	}

	@Override
	public String getName()
	{
		return strings[0];
	}

	/**
	 * A name already wrapped in the quote string has one character cut from each end; the pattern
	 * then receives both the stripped and the original name.
	 */
	@Override
	public String quoteName(String columnName)
	{
		String s1 = columnName;
		final String quotechar = getQuoteString();
		// Retire les delimiteurs si le nom en est deja entoure.
		if ((quotechar != null) && (!quotechar.equals("")) && (columnName
				.startsWith(quotechar)) && (columnName.endsWith(quotechar)) && (columnName
						.length() > 1))
			s1 = columnName.substring(1, columnName.length() - 1);
		
		return (Base64Codec.format(pattern, new String[]
				{s1, columnName }));
	}

	/**
	 * Only a start of 0 produces an index; stop is narrowed to int and used as the unique
	 * argument, and any other start returns an empty string.
	 */
	@Override
	public String buildIndex(String indexName, String table, String columnsName, String columnsOptions, long start, long stop,
			String extra, boolean ascending)
	{
		return (start == 0 ? buildIndex(indexName, table, columnsName, columnsOptions, (int)stop) : "");
	}

	/**
	 * The new name appears twice in the statement and the old name once, in the order new, old,
	 * new.
	 */
	@Override
	public String buildRename(String oldName, String newName)
	{
		final StringBuffer fg = new StringBuffer(strings[6]);
		fg.append(newName);
		fg.append(strings[3]);
		fg.append(oldName);
		fg.append(strings[5]);
		fg.append(newName);
		fg.append(strings[4]);
		return (fg.toString());
	}

	@Override
	public boolean isAutoIncrement(TableDef table, ColumnDef col)
	{
		return false;
	}

	@Override
	public boolean supportsDefaults()
	{
		return false;
	}

	/**
	 * Every column is read as a timestamp, whatever its declared type.
	 */
	@Override
	protected Object getValue(ColumnDef wdc, ResultSet cursor, int iPos) throws SQLException
	{
		return cursor.getTimestamp(iPos);
	}

	@Override
	public boolean supportsSequences()
	{
		return (false);
	}

	@Override
	public int getMaxLength()
	{
		return 0;
	}

	@Override
	public Object getDefault()
	{
		return null;
	}

	/**
	 * Codes 54 and 55 share one name, as do 50 and 51; all other codes fall back to the parent's
	 * mapping.
	 */
	@Override
	public String getTypeName(int WLangageType)
	{
		String ret = null;
		switch (WLangageType)
		{
			case 54 :
			case 55 :
				ret = strings[1];
				break;
			case 50 :
			case 51 :
				ret = strings[2];
				break;
			default :
				ret = super.getTypeName(WLangageType);
				break;
		}
		return ret;
	}

	/**
	 * Only one-character strings are changed here, by XOR with 97; longer strings are returned as
	 * their unchanged character array.
	 */
	private static char[] toXorChars(String s)
	{
		char[] ac = s.toCharArray();
		if(ac.length < 2)
			ac[0] = (char)(ac[0] ^ 97);
		return ac;
	}
	// Decodage des chaines de la classe par XOR avec une cle de 5 octets.
	private static String xorToString(char[] ac)
	{
		// Walks the array from its last index down to 0, XORing each character with a value chosen
		// by its index modulo 5, so the key repeats every five characters.
		char ac1[];
		for(int i = (ac1 = ac).length; i > 0; ac1[i] = (char)(ac1[i] ^ (i % 5 != 0
		? i % 5 != 1
		? i % 5 != 2
			? i % 5 != 3
			  	? 97
			  	: 127
			: 4
		: 113
		: 66)))
			i--;
		// Interning makes equal decoded strings share one instance.
		return (new String(ac1)).intern();
	}
	/**
	 * Both fields are assigned once by the static block below; every fragment method in the class
	 * reads strings by fixed index.
	 */
	private static final String pattern;
	private static final String strings[];
	static 
	{
		pattern = xorToString(toXorChars(""));
		strings = (new String[] {
			xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), 
			xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), 
			xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), 
			xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), xorToString(toXorChars("")), 
			xorToString(toXorChars("")), xorToString(toXorChars(""))
		});
	}
}

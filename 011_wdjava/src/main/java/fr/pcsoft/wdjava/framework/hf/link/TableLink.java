/*
 * Models a link from a source table and column to a target table and column, with optional clause
 * text that joins them. The link can be built by parsing a tab-separated description or from its
 * parts given directly. When a one-step or two-step chain is given, buildClause or buildLongClause
 * assembles the clause. The file accessors resolve a table name through the GestionnaireHF
 * singleton, trying a file first and then a query. setTargetColumn normalizes the name and
 * switches the enabled flag, which starts true, according to whether that column exists.
 */
package fr.pcsoft.wdjava.framework.hf.link;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.hf.Colonne;
import fr.pcsoft.wdjava.framework.hf.FichierHyperFile;
import fr.pcsoft.wdjava.framework.hf.GestionnaireHF;
import fr.pcsoft.wdjava.framework.hf.Requete;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

public class TableLink
{
	public static int counter = 0;

	/**
	 * Table and column names from a parsed description are lowercased and passed through
	 * WDAPIChaine.supprimerAccent_fast. The setters and the part-based constructors store names
	 * exactly as given.
	 */
	private String sourceTable;
	private String targetTable;
	private String sourceColumn;
	private String targetColumn;
	/**
	 * Stays null for single-column links, so hasClause reports false for them.
	 */
	private String clause = null;
	private boolean enabled = true;
	/**
	 * Holds the description text, or a form rebuilt from the parts that uses tab characters
	 * between link steps.
	 */
	private StringBuffer description;

	/**
	 * Decoded once when the class loads and used by index: 6, 7 and 8 as separators, 1 to 5 as
	 * clause pieces, and 0 as the error message for an unknown table.
	 */
	private static String[] fragments = {
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")), 
			decodeString(decodeChars("")), 
			decodeString(decodeChars("")), 
			decodeString(decodeChars("")), 
			decodeString(decodeChars("")), 
			decodeString(decodeChars("")), };

	public TableLink(String description)
	{
		this.description = new StringBuffer(description);
		if (description != null)
		{
			String[] lines = description.split("\t");
			if (lines.length > 0)
			{
				String[] elements = lines[0].split(fragments[7]);
				if (elements.length > 1)
				{
					sourceTable = WDAPIChaine.supprimerAccent_fast(elements[0].toLowerCase());
					sourceColumn = WDAPIChaine.supprimerAccent_fast(elements[1].toLowerCase());
					targetTable = sourceTable;
					targetColumn = sourceColumn;
				}
			}
			// The master and slave parts passed on to the clause keep their raw text, while the
			// source names were normalized above.
			if (lines.length > 2)
			{
				String _link_master = "";
				String __link_master_colonne = "";
				String __link_master_key = "";
				String __link_slave = "";
				String __link_slave_colonne = "";
				String __link_slave_key = "";
				String[] elements = lines[1].split(fragments[8]);
				if (elements.length > 2)
				{
					_link_master = elements[0];
					__link_master_colonne = elements[1];
					__link_master_key = elements[2];
					elements = lines[2].split(fragments[8]);
					// If the slave line has fewer than three parts, the slave names stay "" and
					// the target stays at the source, but the long clause is still built.
					if (elements.length > 2)
					{
						__link_slave = elements[0];
						__link_slave_colonne = elements[1];
						__link_slave_key = elements[2];
						targetTable = WDAPIChaine.supprimerAccent_fast(elements[0].toLowerCase());
						targetColumn = WDAPIChaine.supprimerAccent_fast(elements[1].toLowerCase());
					}
					clause = buildLongClause(sourceTable, sourceColumn, _link_master, __link_master_colonne, __link_master_key, __link_slave,
							__link_slave_colonne, __link_slave_key);
				}
			}
			else if (lines.length == 2)
			{
				String _link_master = "";
				String __link_master_colonne = "";
				String __link_master_key = "";
				String[] elements = lines[1].split(fragments[6]);
				if (elements.length > 2)
				{
					_link_master = elements[0];
					__link_master_colonne = elements[1];
					__link_master_key = elements[2];
					targetTable = WDAPIChaine.supprimerAccent_fast(elements[0].toLowerCase());
					targetColumn = WDAPIChaine.supprimerAccent_fast(elements[1].toLowerCase());
					clause = buildClause(sourceTable, sourceColumn, _link_master, __link_master_colonne, __link_master_key);
				}
			}
		}
	}

	public TableLink(String table, String column)
	{
		sourceTable = table;
		targetTable = table;
		sourceColumn = column;
		targetColumn = column;
		description = new StringBuffer(table);
		description.append("").append(column);
	}

	/**
	 * The target column is the key column of table2, not column2, while column2 is what the clause
	 * matches against column.
	 */
	public TableLink(String table, String column, String table2, String column2, String column2_key)
	{
		sourceTable = table;
		sourceColumn = column;
		targetTable = table2;
		targetColumn = column2_key;
		clause = buildClause(table, column, table2, column2, column2_key);
		description = new StringBuffer(table);
		description.append("").append(column).append("\t");
		description.append(table2).append("").append(column2).append("").append(column2_key);

	}

	/**
	 * Builds fragments[5] master.key fragments[3] table[,master] fragments[2]
	 * table.column=master.masterColumn fragments[4] table.column= fragments[1]. For table cmd,
	 * column cli, master client, column id and key nom, the list part is "cmd,client". A master
	 * that equals the table is listed only once.
	 */
	private String buildClause(String table, String column, String _link_master, String __link_master_colonne, String __link_master_key)
	{
		StringBuffer buffer = new StringBuffer(fragments[5]).append(_link_master).append('.').append(__link_master_key).append(fragments[3]).append(table);
		if (!_link_master.equals(table))
			buffer.append(',').append(_link_master);
		buffer.append(fragments[2]).append(table).append('.').append(column).append('=').append(_link_master).append('.').append(__link_master_colonne)
				.append(fragments[4]).append(table).append('.').append(column).append('=').append(fragments[1]).toString();
		return buffer.toString();
	}

	/**
	 * The target here is the slave table and the slave column, not the slave key.
	 */
	public TableLink(String table, String column, String _link_master, String __link_master_colonne, String __link_master_key,
			String __link_slave, String __link_slave_colonne, String __link_slave_key)
	{
		sourceTable = table;
		sourceColumn = column;
		targetTable = __link_slave;
		targetColumn = __link_slave_colonne;
		clause = buildLongClause(table, column, _link_master, __link_master_colonne, __link_master_key, __link_slave, __link_slave_colonne,
				__link_slave_key);
		description = new StringBuffer(table);
		description.append("").append(column).append("\t");
		description.append(_link_master).append("").append(__link_master_colonne).append("").append(__link_master_key).append("\t");
		description.append(__link_slave).append("").append(__link_slave_colonne).append("").append(__link_slave_key);
	}

	/**
	 * Selects slave.key and lists table, master and slave, each name at most once. It then chains
	 * table.column=master.masterColumn and master.masterKey=slave.slaveColumn, and ends with
	 * table.column= followed by fragments[1]. For table a, master b and slave a, the list is
	 * "a,b".
	 */
	private String buildLongClause(String table, String column, String _link_master, String __link_master_colonne, String __link_master_key,
			String __link_slave, String __link_slave_colonne, String __link_slave_key)
	{
		StringBuffer buffer = new StringBuffer(fragments[5]).append(__link_slave).append('.').append(__link_slave_key).append(fragments[3]).append(table);
		if (!_link_master.equals(table))
			buffer.append(',').append(_link_master);
		if (!__link_slave.equals(table) && !__link_slave.equals(_link_master))
			buffer.append(',').append(__link_slave);
		buffer.append(fragments[2]).append(table).append('.').append(column).append('=').append(_link_master).append('.').append(__link_master_colonne)
				.append(fragments[4]).append(_link_master).append('.').append(__link_master_key).append('=').append(__link_slave).append('.')
				.append(__link_slave_colonne).append(fragments[4]).append(table).append('.').append(column).append('=').append(fragments[1])
				.toString();
		return buffer.toString();
	}

	public final String getSourceTable()
	{
		return sourceTable;
	}

	/**
	 * Requete is returned through the FichierHyperFile return type, so a query can stand in for a
	 * file. If neither a file nor a query is found, an error is signalled with the table name, and
	 * null is returned if signalerErreur comes back.
	 */
	public final FichierHyperFile getSourceFile()
	{
		FichierHyperFile source = GestionnaireHF.getInstance().getFichier(sourceTable);
		if (source != null)
			return source;
		else
		{
			Requete q = GestionnaireHF.getInstance().getRequete(sourceTable);
			if (q != null)
				return q;
			else
				WDAPIJava.signalerErreur(WDMSG.formatMessage(fragments[0], sourceTable));
		}
		return null;
	}

	/**
	 * Neither setter normalizes the name or rebuilds the clause.
	 */
	public void setTargetTable(String table)
	{
		targetTable = table;
	}

	public void setSourceTable(String table)
	{
		sourceTable = table;
	}

	/**
	 * Définit la rubrique destination et n'active le lien que si elle existe.
	 */
	public void setTargetColumn(String column)
	{
		// The lookup uses the normalized name, but the empty-string test uses the raw argument. An
		// unknown target table also signals an error through getTargetFile.
		targetColumn = WDAPIChaine.supprimerAccent_fast(column.toLowerCase());
		FichierHyperFile fichier = getTargetFile();
		Colonne colonne = (fichier != null) ? fichier.chercherRubrique(targetColumn) : null;
		setEnabled(!column.equals("") && colonne != null);
	}

	public final FichierHyperFile getTargetFile()
	{
		FichierHyperFile source = GestionnaireHF.getInstance().getFichier(targetTable);
		if (source != null)
			return source;
		else
		{
			Requete q = GestionnaireHF.getInstance().getRequete(targetTable);
			if (q != null)
				return q;
			else
				WDAPIJava.signalerErreur(WDMSG.formatMessage(fragments[0], targetTable));
		}
		return null;
	}

	/**
	 * source
	 */
	public final Colonne getSourceColonne()
	{
		// getSourceFile is dereferenced directly, so the source table must resolve to a file or a
		// query.
		return getSourceFile().getRubriqueOuParDefaut(sourceColumn);
	}

	/**
	 * destination
	 */
	public final Colonne getTargetColonne()
	{
		// The same holds here: the target table must resolve before this call.
		return getTargetFile().getRubriqueOuParDefaut(targetColumn);
	}

	/**
	 * destination
	 */
	public final String getTargetColumnName()
	{
		return targetColumn;
	}

	public final boolean hasClause()
	{
		return clause != null;
	}

	public final String getClause()
	{
		return clause;
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	public String getDescription()
	{
		return (description != null) ? description.toString() : "";
	}

	/**
	 * A one-character string gets an extra XOR with 0x75 before decodeString runs. Longer strings
	 * are returned unchanged.
	 */
	private static char[] decodeChars(String chaine)
	{
		char[] chars = chaine.toCharArray();
		if (chars.length < 2)
		{
			chars[0] = (char) (chars[0] ^ 0x75);
		}
		return chars;
	}

	/**
	 * XORs each character in place with a key that cycles through five values by i % 5. The result
	 * is interned, so equal decoded strings share one instance.
	 */
	private static String decodeString(char[] chars)
	{

		for (int i = 0, max = chars.length; i < max; i++)
		{
			chars[i] = (char) (chars[i] ^ (i % 5 == 0 ? 0x4D : (i % 5 == 1 ? 0x50 : (i % 5 == 2 ? 0x68 : (i % 5 == 3 ? 0x60 : 0x75)))));
		}
		return new String(chars).intern();

	}
}

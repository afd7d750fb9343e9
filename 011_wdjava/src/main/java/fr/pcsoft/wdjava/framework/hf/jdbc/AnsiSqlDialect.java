/*
 * Builds the SQL text for creating tables and indexes, for table names and sequence clauses, and
 * wraps queries in a per-table clause. It also reads the next sequence value with a query. Every
 * builder joins entries of the static keywords table, picked by fixed index, with names supplied
 * by the caller. The static block decodes that table once, when the class loads. buildStatements
 * returns the table statement first, then one separate index statement per key column.
 * nextSequenceValue records SQL failures in the inherited errorCode and errorMessage fields and
 * reports them by returning -1.
 */
package fr.pcsoft.wdjava.framework.hf.jdbc;

import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.hf.Colonne;
import fr.pcsoft.wdjava.framework.hf.FichierHyperFile;
import fr.pcsoft.wdjava.framework.hf.HyperFileSource;

import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Classe de génération des commandes SQL de création de tables et d'index.
 */
public class AnsiSqlDialect extends JdbcAccess implements HyperFileSource {
	/**
	 * Modèle passé à chaineConstruit pour construire un identifiant.
	 */
	private final static String template;

	/**
	 * Liste des mots clés utilisés pour la classe.<br>
	 * <br>
	 * Initialisé dans le bloc statique.
	 */
	private static String[] keywords;
	
	// ------------------------------------------------
	// Gestion des opérations sur les tables/fichiers 
	// ------------------------------------------------
	/**
	 * Construction du nom de fichier/table.
	 */
	@Override
	public String buildTableName(String preloadedBase, String preloadedFusion, String nomFichier, String infoPerimetre, int key) {
		// The key picks the prefix: any key above -1 appends keywords[28] followed by the key
		// digits (key 3 gives keywords[28] then "3"), and -1 or below appends keywords[27] with no
		// number.
		StringBuffer nomTable=new StringBuffer("");
		if(key>-1) {
			nomTable.append(keywords[28]).append(key);
		}
		else {
			nomTable.append(keywords[27]);
		}
		// The remaining parts go in a fixed order, with keywords[29] only between base and fusion;
		// StringBuffer appends a null argument as the text "null".
		nomTable.append(preloadedBase)
						.append(keywords[29])
						.append(preloadedFusion)
						.append(nomFichier)
						.append(infoPerimetre);
		return nomTable.toString();
	}
	@Override
	public String quoteIdentifier(String _identifier) {
		// The decoded template is filled by chaineConstruit with the identifier as its single
		// argument, so the quoting depends entirely on that template.
		return WDAPIChaine.chaineConstruit(new WDChaine(AnsiSqlDialect.template), new String[]{_identifier}).getString();
	}
	@Override
	public String buildSequenceClause(String _preloadedBase, String _preloadedFusion, String _nomFichier, String _infoPerimetre, long _start,
			long _end, String _name, boolean _loadHyperSQL) {
		// A clause is produced only when _start is 0: the table name keyed by _end cast to int,
		// which keeps the low 32 bits; any other start yields an empty string.
		return _start==0?buildTableName(_preloadedBase, _preloadedFusion, _nomFichier, _infoPerimetre, (int)_end):"";
	}
	@Override
	public String[] buildStatements(FichierHyperFile _fichier) {
		// Index statements are collected here while columns are scanned; the table statement is
		// inserted at position 0 once the loop ends.
		ArrayList<String> commands=new ArrayList<>();
		StringBuffer query=new StringBuffer(keywords[19]);
		query.append(_fichier.getName()).append("");
		StringBuffer primaryKey=null;
		// Columns are emitted in the iteration order of the columns map's values, so that map's
		// order fixes the column order in the statement.
		for (Colonne rubrique:(Collection<Colonne>)_fichier.getColumns().values()) {
			// Déclaration de la colonne
			if(!rubrique.isComposite()){
				// Only non-composite columns are declared; each definition is followed by the
				// keywords[22] separator, including the last one.
				query.append(buildColumnDefinition(_fichier, rubrique));
				query.append(keywords[22]);
			}
			// Reset for each column so that an index built for the previous column is not added
			// again.
			primaryKey=null;
			// Déclaration de l'index
			if(rubrique.isComposite()){
				// A composite column with key type 1 gets keywords[24], and any other composite
				// gets keywords[21]; its component names follow, separated by keywords[22], so
				// components A and B give name, keywords[23], file, A, separator, B.
				if(rubrique.getKeyType()==1) {
					primaryKey=new StringBuffer(keywords[24]);
				}
				else{
					primaryKey=new StringBuffer(keywords[21]);
				}
				primaryKey.append(rubrique.getName());
				primaryKey.append(keywords[23]).append(_fichier.getName()).append("");
				int j=0;
				Iterator<String> iterator=rubrique.getComponents().keySet().iterator();
				while (iterator.hasNext()) {
					if(j>0){
						primaryKey.append(keywords[22]);
					}
					primaryKey.append(iterator.next());
					j++;
				}
				primaryKey.append("");
			}
			else if(rubrique.isPrimaryKey()||rubrique.isAutoIncrement()){
				primaryKey=new StringBuffer(keywords[24]);
				primaryKey.append(rubrique.getName()).append(keywords[20]);
				primaryKey.append(keywords[23]).append(_fichier.getName());
				primaryKey.append("").append(rubrique.getName()).append("");
			}
			else if(rubrique.getKeyType()==1) {
				primaryKey=new StringBuffer(keywords[24]);
				primaryKey.append(rubrique.getName()).append(keywords[20]);
				primaryKey.append(keywords[23]).append(_fichier.getName());
				primaryKey.append("").append(rubrique.getName()).append("");
			}
			else if(rubrique.getKeyType()==2){
				primaryKey=new StringBuffer(keywords[21]);
				primaryKey.append(rubrique.getName()).append(keywords[20]);
				primaryKey.append(keywords[23]).append(_fichier.getName());
				primaryKey.append("").append(rubrique.getName()).append("");
			}
			if(primaryKey!=null) {
				commands.add(primaryKey.toString());
			}
		}
		String commandBody=query.toString().trim();
		// Test de la validité de la syntaxe
		if(commandBody.lastIndexOf(',')==commandBody.length()-1){
			commandBody=commandBody.substring(0,commandBody.length()-1);
		}
		// Inserted at the front, so the returned array lists the table statement before every
		// index statement.
		commands.add(0, commandBody+"");
		commands.trimToSize();
		String[] allCommands=new String[commands.size()];
		Iterator<String> iterator=commands.iterator();
		int index=0;
		while (iterator.hasNext()) {
			allCommands[index]=iterator.next();
			index++;
		}
		return allCommands;
	}
	@Override
	public boolean executePrepared(String _statement, Object[] _values) {
		// Delegates to JdbcAccess unchanged.
		return super.executePrepared(_statement, _values);
	}
	/**
	 * Construction de la définition d'une rubrique<br>
	 * <br>
	 * @param fichier Fichier qui contient la rubrique.
	 * @param rubrique Description de la rubrique.
	 * @return Clause de construction de la rubrique.
	 */
	public String buildColumnDefinition(FichierHyperFile fichier, Colonne rubrique) {
		// The column name and a space come first, then a type keyword chosen by the type code;
		// several codes share a keyword (3 and 9, 5 and 26, 11/14/34, 25/27/35), and any code not
		// listed adds no type text.
		StringBuffer query=new StringBuffer("");
		// Nom de la rubrique
		query.append(rubrique.getName()).append(" ");
		switch (rubrique.getType()) {
			case 2:
				// Codes 2 and 28 append the column size right after their keyword.
				query.append(keywords[14])
								.append(rubrique.getSize())
								.append("");
				break;
			case 3:
				query.append(keywords[16]);
				break;
			case 4:
				query.append(keywords[13]);
				break;
			case 5:
				query.append(keywords[11]);
				break;
			case 6:
				query.append(keywords[4]);
				break;
			case 7:
				query.append(keywords[3]);
				break;
			case 9:
				query.append(keywords[16]);
				break;
			case 11:
				query.append(keywords[6]);
				break;
			case 12:
				query.append(keywords[18]);
				break;
			case 14:
				query.append(keywords[6]);
				break;
			case 17:
				query.append(keywords[5]);
				break;
			case 24:
				query.append(keywords[15]);
				break;
			case 25:
				query.append(keywords[9]);
				break;
			case 26:
				query.append(keywords[11]);
				break;
			case 27:
				query.append(keywords[9]);
				break;
			case 28:
				query.append(keywords[0])
								.append(rubrique.getSize())
								.append("");
				break;
			case 29:
				query.append(keywords[1]);
				break;
			case 30:
				query.append(keywords[8]);
				break;
			case 34:
				query.append(keywords[6]);
				break;
			case 35:
				query.append(keywords[9]);
				break;
			case 36:
				query.append(keywords[2]);
				break;
			case 37:
				query.append(keywords[7]);
				break;
			case 38:
				query.append(keywords[10]);
				break;
			default:
				break;
		}
		// A default clause is added only when a default value exists and the column is not
		// auto-increment; fichier.formatValue renders the value.
		if(rubrique.getDefaultValue()!=null && !rubrique.isAutoIncrement()){
			query.append(keywords[17])
							.append(fichier.formatValue(rubrique,rubrique.getDefaultValue()));
		}
		// keywords[12] is appended only when the column is neither nullable nor optional.
		if(!(rubrique.isNullable() || rubrique.isOptional())){
			query.append(keywords[12]);
		}

		return query.toString();
	}
	
	// ------------------------------------------------
	// Informations sur le fonctionnement du SGBD
	// ------------------------------------------------
	@Override
	public String getCreatePrefix(){
		return keywords[34];
	}
	@Override
	public String getDropKeyword() {
		return keywords[30];
	}
	@Override
	public int getDefaultFetchSize(){
		return 0;
	}
	@Override
	public Object getGeneratedKey() {
		return null;
	}
	@Override
	public long nextSequenceValue(FichierHyperFile _fileDescription, Colonne _itemDescription) {
		// The query is keywords[26], then item, keywords[25], then file; the first column of the
		// first row plus one is returned, so 41 gives 42 and an empty result gives 1.
		long value=0;
		Statement statement=null;
		try{
			StringBuffer query=new StringBuffer();
			query.append(keywords[26])
						.append(_itemDescription.getName())
						.append(keywords[25])
						.append(_fileDescription.getName());
			statement=this.connection.createStatement();
			statement.executeQuery(query.toString());
			if(statement.getResultSet().next()) {
				value=statement.getResultSet().getLong(1);
			}
			value++;
		}
		catch (SQLException err) {
			this.errorCode=err.getErrorCode();
			this.errorMessage=err.getLocalizedMessage();
			return -1;
		}
		finally {
			if(statement!=null) {
				// A failure while closing also returns -1; because this return sits in finally, it
				// replaces a value already computed in the try block.
				try {
					statement.close();
				}
				catch (SQLException err) {
					this.errorCode=err.getErrorCode();
					this.errorMessage=err.getLocalizedMessage();
					return -1;
				}
			}
		}
		return value;
	}
	@Override
	public boolean supportsGeneratedKeys() {
		return false;
	}
	@Override
	public boolean supportsAutoIncrement() {
		return false;
	}
	@Override
	public String translate(String _query, String _tableName) {
		// The query is wrapped between two uses of the table name: keywords[33], table,
		// keywords[23], query, keywords[32], table, keywords[31].
		StringBuffer q = new StringBuffer(keywords[33]);
		q.append(_tableName);
		q.append(keywords[23]);
		q.append(_query);
		q.append(keywords[32]);
		q.append(_tableName);
		q.append(keywords[31]);
		return q.toString();
	}
	// ------------------------------------------------
	// Gestion du statique
	// ------------------------------------------------
	static{
		// Decodes the template and 35 keywords once at class load; the builders above use indexes
		// 0 to 34.
		template = xorDecode(xorChars(""));
		String[] kw = {
			xorDecode(xorChars("")),
			xorDecode(xorChars("")),
			xorDecode(xorChars("")),
			xorDecode(xorChars("")),
			xorDecode(xorChars("")),
			xorDecode(xorChars("")),
			xorDecode(xorChars("")),
			xorDecode(xorChars("")),
			xorDecode(xorChars("")),
			xorDecode(xorChars("")),
			xorDecode(xorChars("")),
			xorDecode(xorChars("")),
			xorDecode(xorChars("")),
			xorDecode(xorChars("")),
			xorDecode(xorChars("")),
			xorDecode(xorChars("")),
			xorDecode(xorChars("")),
			xorDecode(xorChars("")),
			xorDecode(xorChars("")),
			xorDecode(xorChars("")),
			xorDecode(xorChars("")),
			xorDecode(xorChars("")),
			xorDecode(xorChars("")),
			xorDecode(xorChars("")),
			xorDecode(xorChars("")),
			xorDecode(xorChars("")),
			xorDecode(xorChars("")),
			xorDecode(xorChars("")),
			xorDecode(xorChars("")),
			xorDecode(xorChars("")),
			xorDecode(xorChars("")),
			xorDecode(xorChars("")),
			xorDecode(xorChars("")),
			xorDecode(xorChars("")),
			xorDecode(xorChars(""))
		};
		keywords=kw;
	}
	/**
	 * Convertit la chaîne en tableau de caractères.<br>
	 * Une chaîne d'un seul caractère est modifiée par un ou exclusif "xor".
	 */
	private static char[] xorChars(String asMessage){
		// Only a one-character string has its character XORed with 0x32 here; xorDecode then
		// applies 0x08 to that same character, a net XOR of 0x3A.
		char[] code=asMessage.toCharArray();
		if(code.length<2 && code.length > 0){
			code[0]^=0x32;
		}
		return code;
	}
	/**
	 * Decode le tableau de caractère<br>
	 * L'action effectuée est une opération ou exclusif sur un code qui est modifié en fonction de l'index de<br>
	 * chaque caractère.
	 */
	private static String xorDecode(char[] asString){
		// Each character is XORed in place with a key picked by its position modulo 5 (0x08, 0x03,
		// 0x4a, 0x4f, 0x32), so position 6 uses 0x03; the result is interned.
		int i=-1;
		for (char caractere:asString) {
			switch(++i%5) {
			case 0:
				asString[i]^=0x08;
				break;
			case 1:
				asString[i]^=0x03;
				break;
			case 2:
				asString[i]^=0x4a;
				break;
			case 3:
				asString[i]^=0x4f;
				break;
			default:
				asString[i]^=0x32;
			}
		}
		return new String(asString).intern();
	}
}

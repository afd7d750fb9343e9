/*
 * Generates MySQL-flavoured SQL for the JDBC access layer: a single create statement with its
 * index clauses inline, table names, sequence ranges, and update statements tagged with an error
 * code. Its keywords are decoded when the class loads, by the same XOR scheme as the ANSI variant
 * but with this class's own keys. nextSequenceValue first works out whether the column is
 * auto-increment and caches the answer on the file description. It queries for a value only when
 * the column is not auto-increment, and it reports failures through errorCode, errorMessage and a
 * -1 return.
 */
package fr.pcsoft.wdjava.framework.hf.jdbc;

import fr.pcsoft.wdjava.framework.hf.Colonne;
import fr.pcsoft.wdjava.framework.hf.FichierHyperFile;
import fr.pcsoft.wdjava.framework.hf.HyperFileSource;

import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;
import java.util.Iterator;

/**
 * Classe pour l'accès aux bases MySQL par JDBC.
 */
public class MySqlDialect extends JdbcAccess implements HyperFileSource {
	/**
	 * Liste des mots clés utilisés pour la classe.<br>
	 * <br>
	 * Initialisé à la déclaration pour être réutilisé.
	 */
	private static String[] keywords = {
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
		xorDecode(xorChars(""))};




	@Override
	public String getCreatePrefix() {
		return keywords[0];
	}
	@Override
	public String getDropKeyword() {
		return keywords[9];
	}
	@Override
	public int getDefaultFetchSize() {
		// The result depends only on the errorCode this object last stored: 1146 gives 2, 1062
		// gives 1, 1054 gives 3, and any other code, including 0, gives 99.
		switch(this.errorCode){
		case 1146://Table 'xxx.yyy' doesn't exist
			return 2;
		case 1062://Duplicate entry '10/3' for key
			return 1;
		case 1054://Unknown column 'ABC' in 'where clause'
			return 3;
		default:
			return 99;
		}
	}


	@Override
	public String[] buildStatements(FichierHyperFile _fichier) {
		// Unlike the ANSI variant, only one statement is returned; the index clauses are gathered
		// in primaryKey and appended after the column list.
		StringBuffer query=new StringBuffer(keywords[11]);
		query.append(_fichier.getName()).append("");
		// Shared by all columns and never reset, so the clauses of every key column pile up in
		// column order.
		StringBuffer primaryKey=new StringBuffer();
		for (Colonne rubrique:(Collection<Colonne>)_fichier.getColumns().values()) {
			// Déclaration de la colonne
			if(!rubrique.isComposite()){
				query.append(buildColumnDefinition(_fichier, rubrique));
				query.append(keywords[4]);
			}
			// Déclaration de l'index
			if(rubrique.isPrimaryKey()||rubrique.isAutoIncrement()){
				primaryKey.append(keywords[14]);
			}
			else if(rubrique.getKeyType()==1){
				primaryKey.append(keywords[12]);
			}
			else if(rubrique.getKeyType()==2){
				primaryKey.append(keywords[13]);
			}
			// A composite column appends its own name and then its component names, separated by
			// keywords[4].
			if(rubrique.isComposite()){
				primaryKey.append(rubrique.getName()).append("");
				int j=0;
				Iterator<String> iterator=rubrique.getComponents().keySet().iterator();
				while (iterator.hasNext()) {
					if(j>0){
						primaryKey.append(keywords[4]);
					}
					primaryKey.append(iterator.next());
					j++;
				}
				primaryKey.append("");
			}
			else if(rubrique.isIndexed()||rubrique.isAutoIncrement()){
				primaryKey.append("").append(rubrique.getName()).append("");
			}
		}
		String commandBody=query.toString().trim();
		// Test de la validité de la syntaxe
		if(commandBody.lastIndexOf(',')==commandBody.length()-1){
			commandBody=commandBody.substring(0,commandBody.length()-1);
		}
		String commandText=commandBody+primaryKey.toString().trim();
		return new String[]{commandText+""};
	}
	@Override
	public String quoteIdentifier(String _identifier) {
		// Only the keywords[10] prefix is added, with nothing after the identifier.
		return new StringBuffer()
						.append(keywords[10])
						.append(_identifier)
						.toString();
	}
	@Override
	public String buildTableName(String _preloadedBase, String _preloadedFusion, String _nomFichier, String _infoPerimetre, int _key) {
		StringBuffer nomTable=new StringBuffer("");
		// keywords[1] goes between base and fusion; a key above -1 is added as a suffix after
		// keywords[2], whereas the ANSI variant puts it in front.
		nomTable.append(keywords[3])
				.append(_preloadedBase)
				.append(keywords[1])
				.append(_preloadedFusion)
				.append(_nomFichier)
				.append(_infoPerimetre);
		if(_key>-1) {
			nomTable.append(keywords[2])
					.append(_key);
		}
		return nomTable.toString();
	}
	@Override
	public String buildSequenceClause(String _preloadedBase, String _preloadedFusion, String _nomFichier, String _infoPerimetre, long _start,
			long _end, String _name, boolean _loadHyperSQL) {
		StringBuffer nomTable=new StringBuffer("");
		// Always built, with no check on the bounds: start 10 and end 20 give the table prefix,
		// keywords[2], "10", keywords[4], "20".
		nomTable.append(keywords[3])
				.append(_preloadedBase)
				.append(keywords[1])
				.append(_preloadedFusion)
				.append(_nomFichier)
				.append(_infoPerimetre)
				.append(keywords[2])
				.append(_start)
				.append(keywords[4])
				.append(_end);
		return nomTable.toString();
	}
	@Override
	public boolean executeUpdate(String _statement, int _errorCode) {
		// A positive code is appended after keywords[2] before delegating, so 1062 adds
		// keywords[2] then "1062"; zero or a negative code leaves the statement unchanged.
		if(_errorCode>0) {
			_statement+=keywords[2]+_errorCode;
		}
		return super.executeUpdate(_statement, _errorCode);
	}
	@Override
	public long nextSequenceValue(FichierHyperFile _fileDescription, Colonne _itemDescription) {
		long value=0;
		Statement statement=null;
		try{
			// The auto-increment flag is cached on the file description; the first call probes
			// with a query and reads isAutoIncrement for result column 1, and later calls skip
			// that probe.
			if(_fileDescription.getAutoIncrement()==null){//Pas encore testé, alors on recherche la valeur de la rubrique d'autocalcul
				StringBuffer query=new StringBuffer();
				query.append(keywords[8])
							.append(_itemDescription.getName())
							.append(keywords[1])
							.append(_fileDescription.getName())
							.append(keywords[6]);
				statement=this.connection.createStatement();
				statement.executeQuery(query.toString());
				_fileDescription.setAutoIncrement(statement.getResultSet().getMetaData().isAutoIncrement(1));
			}
			// For an auto-increment column the method returns 0 without reading a value; otherwise
			// it returns the first column of the first row plus one, or 1 when no row comes back.
			if(!_fileDescription.getAutoIncrement()) {
				StringBuffer query=new StringBuffer();
				query.append(keywords[7])
							.append(_itemDescription.getName())
							.append(keywords[5])
							.append(_fileDescription.getName());
				statement=this.connection.createStatement();
				statement.executeQuery(query.toString());
				if(statement.getResultSet().next()) {
					value=statement.getResultSet().getLong(1);
				}
				value++;
			}
		}
		catch (SQLException err) {
			// Any SQL failure, in either the probe or the value query, stores the driver code and
			// message and returns -1.
			this.errorCode=err.getErrorCode();
			this.errorMessage=err.getLocalizedMessage();
			return -1;
		}
		finally {
			if(statement!=null) {
				try {
					statement.close();
				}
				catch (SQLException err) {
					// Returning from finally replaces any value computed earlier with -1 when
					// closing fails.
					this.errorCode=err.getErrorCode();
					this.errorMessage=err.getLocalizedMessage();
					return -1;
				}
			}
		}
		return value;
	}
	@Override
	public boolean supportsAutoIncrement() {
		return true;
	}
	/**
	 * Convertit la chaîne en tableau de caractères.<br>
	 * Une chaîne d'un seul caractère est modifiée par un ou exclusif "xor".
	 */
	private static char[] xorChars(String asMessage){
		char[] code=asMessage.toCharArray();
		if(code.length<2 && code.length > 0){
			// Only a one-character string is XORed with 4 here; combined with xorDecode's 0x02 key
			// at position 0, the net XOR is 0x06.
			code[0]^=4;
		}
		return code;
	}
	/**
	 * Decode le tableau de caractère<br>
	 * L'action effectuée est une opération ou exclusif sur un code qui est modifié en fonction de l'index de<br>
	 * chaque caractère.
	 */
	private static String xorDecode(char[] asString){
		// The keys by position modulo 5 are 0x02, 0x09, 0x7d, 0x16 and 0x04, applied to the array
		// in place.
		int i=-1;
		for (char caractere:asString) {
			switch(++i%5) {
			case 0:
				asString[i]^=0x02;
				break;
			case 1:
				asString[i]^=0x09;
				break;
			case 2:
				asString[i]^=0x7d;
				break;
			case 3:
				asString[i]^=0x16;
				break;
			default:
				asString[i]^=0x04;
			}
		}
		return new String(asString).intern();
	}
}

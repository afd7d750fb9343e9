package fr.pcsoft.wdjava.framework.hf.jdbc;

import fr.pcsoft.wdjava.framework.hf.Colonne;
import fr.pcsoft.wdjava.framework.hf.FichierHyperFile;
import fr.pcsoft.wdjava.framework.hf.HyperFileSource;

import java.util.Iterator;

public class PlainSqlDialect extends JdbcAccess implements HyperFileSource {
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
		xorDecode(xorChars(""))};




	@Override
	public String buildTableName(String _preloadedBase, String _preloadedFusion, String _nomFichier, String _infoPerimetre, int _key) {
		StringBuffer nomTable=new StringBuffer("");
		nomTable.append(keywords[4])
				.append(_preloadedBase)
				.append(keywords[5])
				.append(_preloadedFusion)
				.append(_nomFichier)
				.append(_infoPerimetre)
				.append(keywords[3])
				.append(_key)
				.append(keywords[2]);
		return nomTable.toString();
	}
	@Override
	public String buildKeyList(FichierHyperFile _fichier) {
		StringBuffer sql=new StringBuffer(" ");
		int i=0;
		Iterator iterator = _fichier.getColumns().keySet().iterator();
		while (iterator.hasNext()) {
			if(i>0){
				sql.append("");
			}
			sql.append("")
							.append(iterator.next())
							.append("");
			i++;
		}
		return sql.toString();
	}

	@Override
	public String buildSequenceClause(String _preloadedBase, String _preloadedFusion, String _nomFichier, String _infoPerimetre, long _start,
			long _end, String _name, boolean _loadHyperSQL) {
		return null;
	}

	@Override
	public String quoteIdentifier(String _identifier) {
		return null;
	}

	@Override
	public String[] buildStatements(FichierHyperFile _fichier) {
		return null;
	}

	// ------------------------------------------------
	// Informations sur le fonctionnement du SGBD
	// ------------------------------------------------
	@Override
	public String getCreatePrefix() {
		return keywords[0];
	}
	@Override
	public String getDropKeyword() {
		return keywords[1];
	}
	@Override
	public int getDefaultFetchSize() {
		return 0;
	}
	@Override
	public long nextSequenceValue(FichierHyperFile _fichier, Colonne _rubrique) {
		return 0;
	}
	@Override
	public boolean supportsAutoIncrement() {
		return false;
	}
	// ------------------------------------------------
	// Décode les mots clés
	// ------------------------------------------------
	/**
	 * Convertit la chaîne en tableau de caractères.<br>
	 * Une chaîne d'un seul caractère est modifiée par un ou exclusif "xor".
	 */
	private static char[] xorChars(String asMessage){
		char[] code=asMessage.toCharArray();
		if(code.length<2 && code.length > 0){
			code[0]^=0x68;
		}
		return code;
	}
	/**
	 * Decode le tableau de caractère<br>
	 * L'action effectuée est une opération ou exclusif sur un code qui est modifié en fonction de l'index de<br>
	 * chaque caractère.
	 */
	private static String xorDecode(char[] asString){
		int i=-1;
		for (char caractere:asString) {
			switch(++i%5) {
			case 0:
				asString[i]^=0x55;
				break;
			case 1:
				asString[i]^=0x7f;
				break;
			case 2:
				asString[i]^=0x43;
				break;
			case 3:
				asString[i]^=0x37;
				break;
			default:
				asString[i]^=0x68;
			}
		}
		return new String(asString).intern();
	}
}

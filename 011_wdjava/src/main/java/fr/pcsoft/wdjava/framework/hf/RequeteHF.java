/*
 * Abstract SQL driver layer over CurseurHF. A subclass supplies the dialect-specific abstract
 * operations: opening and closing, building SQL text, executing statements, reading results and
 * generating keys. This class routes the cursor's connection calls and the file-facing
 * French-named methods to those operations. Most concrete methods forward their arguments
 * unchanged or in a different order, so a dialect implements only the English-named abstract set.
 * The protected error fields are filled by subclasses and read back through the getters.
 */
package fr.pcsoft.wdjava.framework.hf;

/**
 * Pilote SQL d'une connexion : construit et exécute les requêtes d'un fichier accédé en SQL et
 * garde la dernière erreur de la base. Les dialectes JDBC en dérivent.
 */
public abstract class RequeteHF extends CurseurHF
{
	// Derniere erreur de la base
	protected int errorCode = 0;
	/**
	 * Empty strings rather than null until a subclass records an error.
	 */
	protected String errorMessage = "";
	/**
	 * Returned by getRequeteErreur.
	 */
	protected String databaseName = "";

	public abstract boolean open(String url, String user, String password, String database, String driver);

	public abstract boolean close2();

	public abstract boolean isOpen();

	public abstract int getDefaultFetchSize();

	public abstract String buildTableName(String base, String fusion, String nomFichier, String perimetre, int cle);

	public abstract String buildSequenceClause(String base, String fusion, String nomFichier, String perimetre, long debut, long fin, String nom, boolean charger);

	public abstract String[] buildStatements(FichierHyperFile fichier);

	public abstract String getCreatePrefix();

	public abstract String getDropKeyword();

	public abstract String quoteIdentifier(String identifiant);

	public abstract long nextSequenceValue(FichierHyperFile fichier, Colonne rubrique);

	public abstract boolean supportsAutoIncrement();

	public abstract boolean executeScripts(String[] script);

	public abstract boolean executeAndKeep(String sql, boolean garder);

	public abstract Integer getIntColumn(int numero, boolean liberer);

	public abstract int fillRecords(FichierHyperFile fichier, CurseurHF curseur);

	public abstract Object[] fetchRange(Object[] colonnes, int nbColonnes, int decalage);

	/** La liste des rubriques lues par un SELECT du fichier. */
	public String buildKeyList(FichierHyperFile fichier)
	{
		StringBuffer sb = new StringBuffer();
		// Passes each column name through the dialect's quoteIdentifier and joins the results with
		// ", " in the key order of getColumns. Example: columns nom and cp, with a quoteIdentifier
		// that wraps names in double quotes, give "nom", "cp"; a file with no columns gives an
		// empty string.
		for (Object nom : fichier.getColumns().keySet()) sb.append(sb.length() > 0 ? ", " : "").append(quoteIdentifier(nom.toString()));
		return sb.toString();
	}

	/** Appelée après chaque exécution. */
	protected void afterExecute()
	{
	}

	// Pilote de la connexion

	public boolean openConnection(String source, String utilisateur, String motDePasse, String base, String serveur)
	{
		// The argument order changes: serveur is passed as the URL and source as the driver, while
		// utilisateur, motDePasse and base keep their places.
		return open(serveur, utilisateur, motDePasse, base, source);
	}

	public boolean closeConnection()
	{
		return close2();
	}

	public boolean isConnectionOpen()
	{
		return isOpen();
	}

	// Appels du fichier

	public String getSelect(FichierHyperFile fichier)
	{
		return buildKeyList(fichier);
	}

	public String construireRequete(String select, String table, String restriction, String ordre, int nb)
	{
		// Positional forwarding: select, table, restriction, ordre and nb land in buildTableName's
		// base, fusion, nomFichier, perimetre and cle parameters, so a dialect must read them in
		// that order.
		return buildTableName(select, table, restriction, ordre, nb);
	}

	public String construireRequeteDeplacement(String select, String table, String restriction, String ordre, long debut, long nb, String rubrique, boolean sens)
	{
		// Same positional forwarding to buildSequenceClause; sens arrives as its charger flag.
		return buildSequenceClause(select, table, restriction, ordre, debut, nb, rubrique, sens);
	}

	public boolean isDeplacementDirect()
	{
		// Direct movement is offered exactly when the dialect supports auto-increment.
		return supportsAutoIncrement();
	}

	public String construireTestExistence(String nomFichier)
	{
		return buildTableName(getDropKeyword(), nomFichier, "", "", 0);
	}

	public String construireCreation(FichierHyperFile fichier)
	{
		// Statements are joined with newlines and executerDDL splits on newlines, so the round
		// trip keeps statements apart only if none of them contains a newline itself.
		return String.join("\n", buildStatements(fichier));
	}

	public boolean executerDDL(String ddl)
	{
		return executeScripts(ddl.split("\n"));
	}

	public boolean executer(String sql, boolean garder)
	{
		return executeAndKeep(sql, garder);
	}

	public Integer getEntier(int numero, boolean liberer)
	{
		return getIntColumn(numero, liberer);
	}

	public int lireResultats(FichierHyperFile fichier, CurseurHF curseur)
	{
		return fillRecords(fichier, curseur);
	}

	public Object[] lireValeurs(Object[] colonnes, int nbColonnes, int decalage)
	{
		return fetchRange(colonnes, nbColonnes, decalage);
	}

	public abstract boolean executeUpdate(String sql, int option);

	public abstract boolean executePrepared(String sql, Object[] parametres);

	public abstract String translate(String sql, String format);

	public abstract Object getGeneratedKey();

	public boolean executerMiseAJour(String sql, int option)
	{
		return executeUpdate(sql, option);
	}

	public boolean executerAvecParametres(String sql, Object[] parametres)
	{
		return executePrepared(sql, parametres);
	}

	public String preparerRestauration(String sql, String format)
	{
		return translate(sql, format);
	}

	public Object getCleGeneree()
	{
		return getGeneratedKey();
	}

	public long getDernierId(FichierHyperFile fichier, Colonne rubrique)
	{
		return nextSequenceValue(fichier, rubrique);
	}

	// Derniere erreur

	/** Le type de la dernière erreur (1 doublon, 2 table absente, 3 rubrique inconnue). */
	public int getTypeErreur()
	{
		return getDefaultFetchSize();
	}

	public int getCodeErreur()
	{
		return errorCode;
	}

	public String getMessageErreur()
	{
		return errorMessage;
	}

	public String getRequeteErreur()
	{
		return databaseName;
	}
}

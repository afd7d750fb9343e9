/*
 * Runs a SQL statement as an HF data source and exposes its result columns as items. setSQL stores
 * the text and registers its named parameters; executerRequete then classifies the statement by
 * its leading keyword, chooses a connection, substitutes parameter values into sqlCourant and runs
 * it, either on the server through the RMI connection or locally through the connection's
 * DBAccess. For plain statements executerSimple first parses the connections, the expression list
 * and the select list, building result items as copies of the source files' items.
 * getSqlPourRubrique, getSqlLigne and getValeursChamps later build row SQL from the recorded
 * select list, order clause and field lists. All of this per-run state lives in instance fields
 * that reinitialiser clears, so setSQL must come before any execution, while the regex patterns
 * are compiled lazily into static fields shared by every instance.
 */
package fr.pcsoft.wdjava.framework.hf;

import fr.pcsoft.wdjava.api.WDHF.IWDHF_RMI;
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.conversion.ChaineUtil;
import fr.pcsoft.wdjava.conversion.ValueConverter;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDataAccess;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.GestionErreur;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.exception.WDHFException;
import fr.pcsoft.wdjava.framework.exception.WDRemoteException;
import fr.pcsoft.wdjava.framework.hf.rmi.WDRubriqueDescriptionEtendu;
import fr.pcsoft.wdjava.framework.hf.sql.AnalyseurSQL;
import fr.pcsoft.wdjava.framework.indirection.WDIndirection;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RequeteHF extends FichierHF
{

	/**
	 * Statement categories returned by typeRequete from the statement's leading keyword;
	 * TYPE_SIMPLE is the default when no other prefix matches, and only that category is routed
	 * through executerSimple.
	 */
	private static final int TYPE_AUTRE = 4;
	private static final int TYPE_DECLARATION = 3;
	private static final int TYPE_TRANSACTION = 2;
	private static final int TYPE_SIMPLE = 1;

	/**
	 * Kept unchanged after setSQL; every execution restarts from it by copying it into sqlCourant,
	 * so values substituted in an earlier run never remain in the next one.
	 */
	private String sqlOriginal;// set by setSQL
	/**
	 * Working copy rewritten by injecterParametres; it is the text actually sent to the server or
	 * to DBAccess and the text that getSqlPourRubrique wraps as a subquery.
	 */
	private String sqlCourant;
	/**
	 * Recomputed by removeQuotedText on a first run or a non-reexecution; extraireFichier and the
	 * identifier search in injecterParametres read it so that words inside literals are not
	 * mistaken for keywords or names.
	 */
	private String sqlNettoye;// without quoted text, each quoted text being replaced
	// with a sentinel value
	private boolean executed = false;
	/**
	 * Maps an alias, or the file key itself when there is no alias, to the lowercase accent-free
	 * key of a file known to GestionnaireHF; filled by parseConnexions in insertion order, so the
	 * first entry serves as the default connection.
	 */
	private LinkedHashMap connexionNames = new LinkedHashMap();
	/**
	 * Set once parseSelectFields finds a select list; from then on getSqlLigne returns an empty
	 * string unless a field request is pending.
	 */
	private boolean hasSelectList = false;
	/**
	 * Result of matchesDeclaration on the substituted statement; when true getSqlPourRubrique
	 * leaves the statement intact instead of removing the order clause.
	 */
	private boolean hasLimitClause = false;
	/**
	 * Built by parseSelectFields as strTable[27] followed by the matched list; remplacerGroupe
	 * searches for it verbatim in the statement text.
	 */
	private String orderClause = "";
	/**
	 * First select-list item that resolved to a result item; getRubriquePrincipale prefers it to
	 * the key-level scan.
	 */
	private RubriqueHF rubriquePrincipale = null;
	/**
	 * One-shot flag set by getSqlPourRubrique and consumed by getSqlLigne; while set,
	 * getValeursChamps returns the parent's item list instead of the select list.
	 */
	private boolean fieldRequested = false;
	/**
	 * Lowercase accent-free names of principal-record items absent from the select list;
	 * remplacerGroupe appends their SQL expressions to the order clause.
	 */
	private ArrayList orderFields = new ArrayList();
	/**
	 * Select-list names in order, followed by the same extra names as orderFields;
	 * getValeursChamps resolves them to build the value array.
	 */
	private ArrayList selectFields = new ArrayList();
	/**
	 * Query parameters keyed by lowercase accent-free name in declaration order; the order matters
	 * because injecterParametres pairs the j-th entry with the j-th supplied value. Stays null
	 * until setSQL finds at least one parameter.
	 */
	private LinkedHashMap queryItems = null;

	/*
	 * STATIC VARIABLE
	 */
	private final static String sentinelValue;


	/**
	 * Marker that removeQuotedText puts in place of each quoted literal and that parseParametres
	 * uses to flag list entries that are literals or unknown names rather than source items.
	 */
	static
	{
		sentinelValue = decoder(preparer(""));
	}


	/**
	 * Static, so one matcher is shared by all instances and overwritten by each call to
	 * injecterParametres.
	 */
	private static Matcher placeholderMatcher;
	/**
	 * Each pattern is compiled on first use by its getter from an entry of strTable,
	 * case-insensitive with DOTALL, and is then reused by every instance.
	 */
	private static Pattern placeholderPattern;
	private static Pattern selectPattern;
	private static Pattern paramListPattern;
	private static Pattern fromPattern;
	private static Pattern declarationPattern;
	private static Pattern separatorPattern;
	private static Pattern connexionPattern;
	private static Pattern fieldPattern;
	private static Pattern numberPattern;

	/**
	 * executed starts false, so checkExecuted raises an error until a run completes.
	 */
	public RequeteHF(String vlIdentifiant)
	{
		super(vlIdentifiant);
		identifiant = vlIdentifiant;
		executed = false;
	}

	/**
	 * Builds queryItems from the names AnalyseurSQL extracts, one ParametreRequete per name; two
	 * names that normalize to the same key keep the first key's position with the later object.
	 * queryItems is replaced only when at least one name is found.
	 */
	public void setSQL(String vlSql)
	{
		sqlOriginal = vlSql;
		String[] arrSql = AnalyseurSQL.extraireParametres(vlSql);
		if (arrSql != null && arrSql.length > 0)
		{
			queryItems = new LinkedHashMap();
			for (int i = 0; i < arrSql.length; i++)
			{
				ParametreRequete current = new ParametreRequete(arrSql[i]);
				// Same key form as getItemIgnoreCase, so a name written with capitals or accents
				// is reachable through any case or accent variant.
				queryItems.put(ChaineUtil.supprimerAccents(arrSql[i].toLowerCase()), current);

				if (FichierHF.drapeauBoucle)
				{
					break;
				}
			}
		}
	}

	/**
	 * Nothing is stored; getNomPhysiqueFichier derives the physical name from the query's logical
	 * name instead.
	 */
	public void setNomPhysique(String vlNomPhysique)
	{
		// Sans effet pour une requête
	}

	/**
	 * getSqlPourRubrique appends this identifier after the parenthesized statement, giving the
	 * subquery its name.
	 */
	public String getNomPhysiqueFichier()
	{
		return ValueConverter.versIdentifiantSQL(getNom());
	}

	/**
	 * Calls the parent implementation explicitly, not the override above.
	 */
	public WDChaine getNomPhysique()
	{
		return new WDChaine(super.getNomPhysiqueFichier());
	}

	/**
	 * {@inheritDoc}
	 */
	public void reinitialiser()
	{
		// Drops the connection choice and every result item, calling liberer on each item before
		// the map is cleared.
		nomConnexion = "";
		connexionExplicite = null;
		Iterator itRubriques = rubriques.values().iterator();
		RubriqueHF vlRubrique;
		while (itRubriques.hasNext())
		{
			vlRubrique = (RubriqueHF) itRubriques.next();
			vlRubrique.liberer();

			if (FichierHF.drapeauBoucle)
			{
				WDObjet.compteur++;
				break;
			}
		}
		rubriques.clear();
		// Browse, filter and status fields return to the values of a query never opened: outside
		// the file, no active filter, nothing modified or locked.
		cleParcours = null;
		positionCourante = 0;
		enDebut = false;
		enFin = false;
		horsFichier = true;
		filtre = null;
		cleFiltre = null;
		conditionFiltre = null;
		rubriqueFiltre = null;
		filtreActif = false;
		rubriqueParcours = null;
		rubriqueParDefaut = null;
		valeurRecherche = null;
		droitsAcces = 0;
		modifie = false;
		ouvertureAutomatique = false;
		resultatsFermes = false;
		verrouille = false;
		// Parse results go too, so the next run reparses connections and lists; sqlOriginal and
		// queryItems are kept, so the query can run again without calling setSQL.
		sqlCourant = null;
		sqlNettoye = null;
		executed = false;
		hasSelectList = false;
		hasLimitClause = false;
		orderClause = "";
		rubriquePrincipale = null;
		fieldRequested = false;
		connexionNames.clear();
		orderFields.clear();
		selectFields.clear();

		// The cache is removed entirely, not just emptied, when one exists.
		if (cacheRubriques != null)
		{
			cacheRubriques.clear();
			cacheRubriques = null;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public WDDataAccess getRubriqueSansCasseNiAccent(String strNom)
	{
		// Result items are searched first, then parameters by exact key; since parameter keys are
		// lowercase and accent-free, a parameter is found here only when strNom is already in that
		// form.
		WDDataAccess result = rechercherRubrique(strNom);
		if (result == null)
		{
			result = getItemExact(strNom);
			if (result == null)
			{
				// On redéclenche la même exception si la rubrique n'est pas trouvée.
				WDAPIJava.raiseError(WDMSG.formater(strTable[29], strNom, getNom()));
			}
		}
		return result;
	}

	/**
	 * Returns null when no parameter was declared; the caller must pass the key already
	 * normalized.
	 */
	public ParametreRequete getItemExact(String vlItem)
	{
		if (queryItems != null && queryItems.size() > 0)
		{
			return (ParametreRequete) queryItems.get(vlItem);
		}
		return null;
	}

	/**
	 * Normalizes like setSQL, so for example "Client" and "client" reach the same entry.
	 */
	public ParametreRequete getItemIgnoreCase(String vlItem)
	{
		if (queryItems != null && queryItems.size() > 0)
		{
			String vlKey = ChaineUtil.supprimerAccents(vlItem.toLowerCase());
			return (ParametreRequete) queryItems.get(vlKey);
		}
		return null;
	}

	/**
	 * A result item wins over a parameter of the same name; when neither matches an error is
	 * raised and null is returned if raiseError returns.
	 */
	public WDObjet getElement(String vlName)
	{
		RubriqueHF vlWDField = trouverRubrique(vlName);
		if (vlWDField != null)
		{
			return vlWDField;
		}

		ParametreRequete vlItem = getItemIgnoreCase(vlName);
		if (vlItem != null)
		{
			return vlItem;
		}

		WDAPIJava.raiseError(WDMSG.formater(strTable[29], vlName, getNom()));
		return null;
	}

	/**
	 * Returns the live map, so changes made through it affect the next injection.
	 */
	public LinkedHashMap getQueryItems()
	{
		return queryItems;
	}

	/**
	 * Replaces each parameter with a fresh ParametreRequete of the same name, keeping keys and
	 * order, so values given before a run are discarded once it ends. Putting on existing keys is
	 * not a structural change, which lets the loop update the map while iterating its key set.
	 */
	private final void refreshItems()
	{
		if (this.queryItems != null)
		{
			ParametreRequete vlItem;
			Iterator itKeys = queryItems.keySet().iterator();
			String vlKey;

			while (itKeys.hasNext())
			{
				vlKey = itKeys.next().toString();
				vlItem = (ParametreRequete) queryItems.get(vlKey);
				queryItems.put(vlKey, new ParametreRequete(vlItem.getNom()));

				if (FichierHF.drapeauBoucle)
				{
					break;
				}
			}
		}
	}

	/**
	 * True as soon as one connection file reports null support; false when connexionNames is
	 * empty, as before any simple statement has been parsed.
	 */
	public WDBooleen getNullSupporte()
	{
		WDBooleen result = new WDBooleen(false);
		String vlConnexionName;

		Iterator itConnexions = connexionNames.values().iterator();

		while (itConnexions.hasNext())
		{
			vlConnexionName = itConnexions.next().toString();

			if (GestionnaireHF.getInstance()
					.getFichier(vlConnexionName)
					.getNullSupporte()
					.getBoolean())
			{
				result = new WDBooleen(true);
				break;
			}
		}
		return result;
	}

	/**
	 * On a first run, or when vlReexecution is false, the statement is re-cleaned and the
	 * connection chosen; when re-executing an executed query those steps are skipped and only
	 * parameters are injected again. An empty vlConnexionName sets vlErrorState so the connection
	 * is taken from the statement itself.
	 */
	public boolean executerRequete(String vlConnexionName, int vlOption, WDObjet[] vlCodPrmArray, boolean vlReexecution) throws WDException
	{
		boolean vlErrorState = true;
		sqlCourant = sqlOriginal;
		// typeRequete reads sqlCourant, so it must follow the copy from sqlOriginal.
		int vlTypeRequet = typeRequete();

		if (!vlReexecution || !executed)
		{
			sqlNettoye = removeQuotedText();
			vlErrorState = vlConnexionName.equals("");

			if (!vlErrorState)
			{
				setConnexion(vlConnexionName);
			}

			// Simple statements return through executerSimple, which parses connections and items
			// itself and skips everything below.
			if (vlTypeRequet == TYPE_SIMPLE)
			{
				return executerSimple(sqlCourant, vlOption, vlCodPrmArray);
			}
			else
			{
				// Without an explicit connection, the file named after the statement's keyword
				// supplies its connection through extraireFichier.
				if (vlErrorState)
				{
					FichierHF vlConnexionWd = extraireFichier(vlTypeRequet);

					if (vlConnexionWd != null)
					{
						vlConnexionName = vlConnexionWd.getConnexion().getString();
					}
					setConnexion(vlConnexionName);
				}
			}
		}
		// Injection comes after the connection is chosen; injecterParametres raises an error when
		// a placeholder is left in the statement.
		injecterParametres(vlCodPrmArray);

		WDHF_Connexion vlConnexion = getConnexionHF("", true, false);
		boolean vlResultat = false;

		// An explicit connection sends its HF identifier to the server; otherwise 0 is sent.
		if (isClientServeur())
		{
			// execute query on the server
			try
			{
				long vlCAPIIdConnection = 0;

				if (!vlErrorState)
				{
					vlCAPIIdConnection = vlConnexion.getIdConnexionHF();
				}
				vlResultat = getRMIConnexion().HExecuteRequeteSQL(getIdContexte(),
						vlCAPIIdConnection, vlOption, sqlCourant);
			}
			catch (WDRemoteException vlEx)
			{
				GestionErreur.declencherErreur(vlEx);
			}
			catch (WDHFException vlEx)
			{
				GestionErreur.declencherErreur(vlEx);
			}
			if (!vlResultat)
			{
				// Sinon, on génère une erreur automatique
				UtilHF.genererErreur(getRMIConnexion());
			}

			// Parameter values are reset after the run whatever its result.
			refreshItems();
			return vlResultat;
		}

		// execute query
		if (vlOption != 0)
		{
			GestionErreur.declencherErreur(WDMSG.getMessage(strTable[25]));
		}

		// On failure the error is signalled and false returned, leaving the result state as it
		// was.
		if (!vlConnexion.getDBAccess().executer(sqlCourant, false))
		{
			signalerErreurExecution(vlConnexion, getNom());
			return vlResultat;
		}

		// A result set is marked available with no browse in progress.
		setParcoursEnCours(false);
		setResultatDisponible(true);
		refreshItems();
		return true;
	}

	/**
	 * Order matters: parseConnexions fills connexionNames, which the default connection,
	 * parseParametres and parseSelectFields all read; injection comes before execution; in
	 * client/server mode items are built by executerAvecConnexion instead.
	 */
	private boolean executerSimple(String vlSqlStatement, int vlOption,
			WDObjet[] vlCodPrmArray)
	{
		// extract connexion from this
		parseConnexions(vlSqlStatement);
		// get connexion identifier
		GestionnaireHF vlWDHF = GestionnaireHF.getInstance();
		String vlConnexionName;

		// Without an explicit connection the first file parsed from the statement provides it,
		// connexionNames keeping insertion order.
		boolean vlErrorState = nomConnexion.equals("");

		if (vlErrorState)
		{
			FichierHF vlConnexionWd = vlWDHF.getFichier(connexionNames.values().iterator().next().toString());
			vlConnexionName = vlConnexionWd.getConnexion().getString();
			setConnexion(vlConnexionName);
		}
		// inject parameter on atomic comand
		injecterParametres(vlCodPrmArray);
		boolean vlResultat = true;

		// run query
		if (isClientServeur())
		{
			// execute query on the server
			long vlCAPIIdConnection = 0;
			// Only an explicit connection has an HF identifier to pass; otherwise 0 is sent.
			if (!vlErrorState)
			{
				WDHF_Connexion vlConnexion = getConnexionHF("", true, false);
				vlCAPIIdConnection = vlConnexion.getIdConnexionHF();
			}

			return executerAvecConnexion(vlCAPIIdConnection, vlOption, vlCodPrmArray);
		}

		WDHF_Connexion vlConnexion = getConnexionHF("", true, false);

		if (vlOption != 0)
		{
			GestionErreur.declencherErreur(WDMSG.getMessage(strTable[25]));
		}

		// vlSqlStatement still refers to the text from before injecterParametres reassigned
		// sqlCourant, so lists are parsed without substituted values, while hasLimitClause below
		// is tested on the substituted text.
		parseParametres(vlSqlStatement);
		parseSelectFields(vlSqlStatement);

		this.hasLimitClause = matchesDeclaration(sqlCourant);
		vlResultat = vlConnexion.getDBAccess().executer(sqlCourant, false);
		// Parameters are reset before the result is checked, so they are cleared on failure as
		// well.
		refreshItems();
		if (!vlResultat)
		{
			signalerErreurExecution(vlConnexion, getNom());
			// A failed run leaves executed false, so checkExecuted keeps raising until a run
			// succeeds.
			executed = false;
			return vlResultat;
		}

		setParcoursEnCours(false);
		setResultatDisponible(true);
		// After a successful run, rafraichir is called when GestionnaireHF holds a cached file
		// under this query's name.
		if (vlWDHF.getFichierEnCache(getNom()) != null)
		{
			rafraichir();
		}

		executed = true;
		return vlResultat;
	}

	/**
	 * Looks up the server-side file id by name (-1 returns false without running), runs sqlCourant
	 * remotely, then rebuilds the items from the server's description of the result.
	 */
	public boolean executerAvecConnexion(long vlCAPIIdConnexion, int vlOption,
			WDObjet[] vlPrmArray)
	{
		try
		{
			idFichierHF = getRMIConnexion().getIdFichierHF(getNom());

			// idFichierHF is kept in the inherited field for the description request below.
			if (idFichierHF == -1) { return false; }

			boolean vlResultat = false;

			try
			{
				vlResultat = getRMIConnexion().HExecuteRequeteSQL(getIdContexte(),
						vlCAPIIdConnexion, vlOption, sqlCourant);
			}
			catch (WDRemoteException vlEx)
			{
				GestionErreur.declencherErreur(vlEx);
			}
			catch (WDHFException vlEx)
			{
				GestionErreur.declencherErreur(vlEx);
			}
			if (!vlResultat)
			{
				// Sinon, on génère une erreur automatique
				UtilHF.genererErreur(getRMIConnexion());

				if (!FichierHF.drapeauBoucle)
				{
					refreshItems();
					executed = vlResultat;
					return vlResultat;
				}
			}
			// empty existing fields when the query is in the cache
			GestionnaireHF vlWdHp = GestionnaireHF.getInstance();
			if (vlWdHp.getFichierEnCache(getNom()) != null)
			{
				rubriques.clear();
			}
			// load vlFieldsArray fields
			WDRubriqueDescriptionEtendu[] vlFieldsArray = getRMIConnexion().getDescriptionRequete(idFichierHF);
			WDRubriqueDescriptionEtendu vlField;
			RubriqueHF vlNewField;
			FichierHF vlWdQueryCache;
			RubriqueHF vlWDField;
			String vlNomFile;
			String vlNomField;

			// A column matching an item of a known file becomes a copy of that item tagged with
			// the file's name; any other becomes a new RubriqueHF built from the reported name and
			// type.
			for (int i = 0; i < vlFieldsArray.length; i++)
			{
				vlField = vlFieldsArray[i];

				vlNomFile = vlField.getNomFichier();
				vlNomField = vlField.getNomRubrique();

				vlWdQueryCache = vlWdHp.getFichierParNom(vlNomFile);

				if (vlWdQueryCache != null)
				{
					vlWDField = vlWdQueryCache.getRubrique(vlNomField);

					if (vlWDField != null)
					{
						// The copy carries the source item's definition, and setNomFichier records
						// the file it came from.
						vlNewField = vlWDField.copier();
						vlNewField.setNomFichier(vlWdQueryCache.getNom());
						ajouterRubrique(vlNewField);

						if (!FichierHF.drapeauBoucle)
						{
							continue;
						}
					}
				}
				ajouterRubrique(new RubriqueHF(vlNomField, vlField.getType()));

				if (FichierHF.drapeauBoucle)
				{
					break;
				}
			}

			// Here the select list is parsed from sqlCourant, which already holds the substituted
			// values.
			parseSelectFields(sqlCourant);

			// executed mirrors the server's result, so a failed remote run leaves the query
			// unexecuted.
			executed = vlResultat;
			// refresh vlQueryItems parameters values from the local parameters
			refreshItems();

			return vlResultat;
		}
		catch (WDRemoteException vlEx)
		{
			GestionErreur.declencherErreur(vlEx);
		}
		catch (WDHFException vlEx)
		{
			GestionErreur.declencherErreur(vlEx);
		}

		// Reached only when a remote exception was raised and declencherErreur returned.
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @see
	 * fr.pcsoft.wdjava.framework.hf.FichierHF#getSqlPourRubrique(fr.pcsoft
	 * .wdjava.framework.hf.RubriqueHF, boolean)
	 */
	public String getSqlPourRubrique(RubriqueHF vlRubrique, boolean vlAvecAlias)
	{
		// request only the specified field value
		fieldRequested = true;
		// Returns "(" + statement + strTable[7] + physical name; unless the statement matched the
		// declaration pattern, the order clause is first cut out through remplacerGroupe.
		String vlQuery = sqlCourant;

		if (!hasLimitClause)
		{
			vlQuery = remplacerGroupe(sqlCourant, true, true);
		}
		return new StringBuffer().append('(').append(vlQuery).append(strTable[7]).append(getNomPhysiqueFichier()).toString();
	}

	/**
	 * Finds orderClause verbatim; when deleting, it is cut out, otherwise it is rewritten with ","
	 * and the SQL expression of each orderFields item appended. For a clause C found at index 10
	 * with length 5, the result is sql[0,10) + C,expr1,expr2 + sql[15,end).
	 */
	private String remplacerGroupe(String vlSqlStatement, boolean vlDelete, boolean vlConcatColumnAlias)
	{
		// if we don't find the awaited clause then we exit
		int vlOrderIndex = vlSqlStatement.indexOf(orderClause);

		// The statement is returned unchanged when the clause is not in it.
		if (vlOrderIndex < 0) { return vlSqlStatement; }

		// we delete it
		if (vlDelete)
		{
			return new StringBuffer(vlSqlStatement.substring(0, vlOrderIndex)).append(vlSqlStatement.substring(vlOrderIndex + orderClause.length())).toString();
		}
		else
		{
			// if we have some field on the select list then we need to add them
			// to the clause
			if (orderFields.size() > 0)
			{
				StringBuffer vlOrderClause = new StringBuffer(orderClause);
				Iterator it = orderFields.iterator();
				RubriqueHF vlCurrentField;

				while (it.hasNext())
				{
					vlCurrentField = rechercherRubrique(it.next().toString());

					vlOrderClause.append(',').append(vlCurrentField.getExpressionSQL(vlConcatColumnAlias));

					if (FichierHF.drapeauBoucle)
					{
						break;
					}
				}
				return new StringBuffer(vlSqlStatement.substring(0, vlOrderIndex)).append(vlOrderClause.toString()).append(vlSqlStatement.substring(vlOrderIndex + orderClause.length())).toString();
			}
		}
		return vlSqlStatement;
	}

	/**
	 * Requires exactly one connection among those parsed, raising the strTable[35] message for
	 * zero or several, and returns that connection file's physical name.
	 */
	public String getNomConnexion()
	{
		if (connexionNames.size() == 0 || connexionNames.size() > 1)
		{
			WDAPIJava.raiseError(WDMSG.getMessage(strTable[35]));
		}

		String connexionName = connexionNames.values().iterator().next().toString();
		GestionnaireHF vlWDHF = GestionnaireHF.getInstance();
		FichierHF vlConnexion = vlWDHF.getFichier(connexionName);
		return vlConnexion.getNomPhysiqueFichier();
	}

	/**
	 * Same result as getNomConnexion, with the same one-connection requirement.
	 */
	public String getNomConnexionDefaut()
	{
		return getNomConnexion();
	}

	/**
	 * With a select list, row SQL is built only right after getSqlPourRubrique, and the flag is
	 * reset so the next call gets an empty string; without one the parent builds it every time.
	 */
	public String getSqlLigne(Object[] vlIdLigne, boolean vlBoDejaRelut)
	{
		if (hasSelectList)
		{
			if (fieldRequested)
			{
				fieldRequested = false;
				return super.getSqlLigne(vlIdLigne, vlBoDejaRelut);
			}
			else
			{
				return "";
			}
		}
		return super.getSqlLigne(vlIdLigne, vlBoDejaRelut);
	}

	/**
	 * With a select list and no pending field request, returns the items named in selectFields in
	 * that order, select items first and then the extra names, with one array slot per name.
	 */
	public Object[] getValeursChamps(RubriqueHF vlBaseField)
	{
		if (hasSelectList && !fieldRequested)
		{
			RubriqueHF[] vlFields = new RubriqueHF[selectFields.size()];
			Iterator it = selectFields.iterator();
			RubriqueHF vlCurrentField;
			int i = 0;

			while (it.hasNext())
			{
				vlCurrentField = rechercherRubrique(it.next().toString());
				vlFields[i++] = vlCurrentField;

				if (FichierHF.drapeauBoucle)
				{
					break;
				}
			}

			return vlFields;
		}

		return super.getValeursChamps(vlBaseField);
	}

	/**
	 * Requires an executed query; once rubriqueParDefaut is set it is returned as is. Otherwise
	 * the first select-list item is used, or else the item with the highest getNiveauCle, the
	 * first winning ties: levels 0, 2, 2 pick the first level-2 item. No items raises the
	 * strTable[8] message.
	 */
	public RubriqueHF getRubriquePrincipale()
	{
		boolean bLoop = FichierHF.drapeauBoucle;

		checkExecuted();

		if (rubriqueParDefaut != null) { return rubriqueParDefaut; }

		if (rubriques.size() == 0)
		{
			GestionErreur.declencherErreur(WDMSG.formater(strTable[8], getNom()));
		}

		RubriqueHF vlPrm = null;

		vlPrm = rubriquePrincipale;

		if (vlPrm == null)
		{
			Iterator vlIt = rubriques.values().iterator();

			RubriqueHF vlCurrentRubrique;

			while (vlIt.hasNext())
			{
				vlCurrentRubrique = (RubriqueHF) vlIt.next();

				if (vlPrm == null)
				{
					vlPrm = vlCurrentRubrique;

					if (!bLoop)
					{
						continue;
					}
				}

				if (vlCurrentRubrique.getNiveauCle() > vlPrm.getNiveauCle())
				{
					vlPrm = vlCurrentRubrique;

					if (bLoop)
					{
						break;
					}
				}
			}
		}

		rubriqueParDefaut = vlPrm;

		return rubriqueParDefaut;
	}

	/**
	 * Reads the connection list from group 1 of the select pattern and checks each piece from the
	 * separator pattern; pieces after the first are cut at strTable[24]. Each piece, lowercased
	 * and accent-free, must be a file known to GestionnaireHF or an error naming it is raised;
	 * with an alias (group 4) the alias becomes the map key.
	 */
	private void parseConnexions(String vlSqlStatement) throws WDException
	{
		boolean bLoop = FichierHF.drapeauBoucle;
		String vlStrSql = vlSqlStatement.trim();

		Matcher m = getSelectPattern().matcher(vlStrSql);

		if (m.find() && m.groupCount() > 1)
		{
			String vlStrPrmList = m.group(1).trim();

			String[] vlFields = vlStrPrmList.split("");
			String[] vlConnexion;

			for (int i = 0; i < vlFields.length; i++)
			{
				vlConnexion = getSeparatorPattern().split(vlFields[i]);

				for (int j = 0; j < vlConnexion.length; j++)
				{
					String vlStrConnexion = vlConnexion[j];

					if (j > 0)
					{
						int vlIndex;
						if ((vlIndex = vlStrConnexion.toUpperCase().indexOf(strTable[24])) >= 0)
						{
							vlStrConnexion = vlStrConnexion.substring(0, vlIndex);
						}
					}

					vlStrConnexion = vlStrConnexion.trim();
					m = getConnexionPattern().matcher(vlStrConnexion);

					if (m.find() && m.groupCount() >= 5 && m.group(4) != null)
					{
						String vlKey = ChaineUtil.supprimerAccents(vlStrConnexion.toLowerCase());

						if (GestionnaireHF.getInstance().rechercherFichier(vlKey) != null)
						{
							connexionNames.put(ChaineUtil.supprimerAccents(m.group(4).toLowerCase()), vlKey);

							if (!bLoop)
							{
								continue;
							}
						}

						// RaiseError
						GestionErreur.declencherErreur(new StringBuffer().append(WDMSG.formater(strTable[23], getNom())).append("\n").append(WDMSG.formater(strTable[12], vlStrConnexion)).toString());

						if (!bLoop)
						{
							continue;
						}
					}

					String vlKey = ChaineUtil.supprimerAccents(vlStrConnexion.toLowerCase());

					if (GestionnaireHF.getInstance().rechercherFichier(vlKey) != null)
					{
						connexionNames.put(vlKey, vlKey);

						if (!bLoop)
						{
							continue;
						}
					}

					// RaiseError
					GestionErreur.declencherErreur(new StringBuffer().append(WDMSG.formater(strTable[23], getNom())).append("\n").append(WDMSG.formater(strTable[12], vlStrConnexion)).toString());

					if (bLoop)
					{
						break;
					}
				}

				if (bLoop)
				{
					break;
				}
			}
		}
		else
		{
			// No match of the select pattern raises the error built from strTable[23] and
			// strTable[22].
			GestionErreur.declencherErreur(new StringBuffer().append(WDMSG.formater(strTable[23], getNom())).append("\n").append(WDMSG.getMessage(strTable[22])).toString());
		}
	}

	/**
	 * Turns each entry of the list in group 4 into a result item: a number, or a prefixed name
	 * whose prefix is not a parsed connection, becomes the sentinel; a prefixed name with a known
	 * prefix copies that file's item; an empty name adds every item of each connection; another
	 * name is looked up connection by connection, first match winning.
	 */
	private void parseParametres(String vlSqlStatement) throws WDException
	{
		boolean bLoop = FichierHF.drapeauBoucle;
		String vlStrSql = vlSqlStatement.trim();

		Matcher m = getParamListPattern().matcher(vlStrSql);

		if (m.find() && m.groupCount() > 4)
		{
			String vlStrPrmList = m.group(4).trim();
			Object[] vlFields = splitParameters(vlStrPrmList);

			// number placeholder of unamed field
			int vlPrmIndex = 1;
			Object vlPrm;
			String vlFieldName;

			for (int i = 0; i < vlFields.length; i++)
			{
				vlPrm = null;
				vlFieldName = "";
				String vlParameter = vlFields[i].toString().trim();
				m = getConnexionPattern().matcher(vlParameter);

				// check whether the parameter has an alias
				if (m.find() && m.groupCount() >= 5 && m.group(4) != null)
				{
					vlParameter = m.group(1).trim();
					vlFieldName = m.group(4).trim();
				}

				// Group 1 is read as the prefix and group 3 as the name after it; without group 3
				// the entry is treated as an unprefixed name.
				m = getFieldPattern().matcher(vlParameter);

				if (isNumber(vlParameter))
				{
					vlPrm = sentinelValue;
				}
				else if (m.find() & m.groupCount() >= 4 && m.group(3) != null)
				{

					String vlStrConnexionName = m.group(1).trim();
					vlParameter = m.group(3).trim();
					String vlKey = ChaineUtil.supprimerAccents(vlStrConnexionName.toLowerCase());

					if (connexionNames.keySet().contains(vlKey))
					{
						FichierHF vlConnexionWD = GestionnaireHF.getInstance().getFichier(vlKey);
						vlPrm = vlConnexionWD.getRubrique(vlParameter);

						if (vlPrm != null)
						{
							vlPrm = ((RubriqueHF) vlPrm).copier();
							((RubriqueHF) vlPrm).setNomFichier(vlConnexionWD.getNom());
						}
					}
					else
					{
						vlPrm = sentinelValue;
					}
				}
				else
				{
					// check whether the found parameter string correspond
					// to an identifier of a field from one of the
					// connections of the query
					int vlConnexionCount = connexionNames.size();
					// Counts connections that did not yield the name; reaching vlConnexionCount
					// means none has it.
					int vlConnexionIndexCount = 0;
					FichierHF vlConnexionWD;
					String vlConnexionName;
					RubriqueHF vlParameterField;

					Iterator vlIt = connexionNames.values().iterator();
					while (vlIt.hasNext())
					{
						vlConnexionName = vlIt.next().toString();
						vlConnexionWD = GestionnaireHF.getInstance().getFichier(vlConnexionName);

						if (vlParameter.equals(""))
						{
							// add all the fields of the file to the query
							Iterator itFields = vlConnexionWD.getRubriques().values().iterator();
							boolean vlFinRubriques = false;

							while (!vlFinRubriques)
							{
								if (!itFields.hasNext())
								{
									vlFinRubriques = true;
								}
								else
								{
									vlParameterField = ((RubriqueHF) itFields.next()).copier();
									vlParameterField.setNomFichier(vlConnexionWD.getNom());

									ajouterRubrique(vlParameterField);

									if (bLoop)
									{
										break;
									}
								}
							}

							if (vlFinRubriques)
							{
								vlConnexionIndexCount++;
								continue;
							}
						}

						if (vlConnexionWD.getRubrique(vlParameter) != null)
						{
							vlPrm = ((RubriqueHF) vlConnexionWD.getRubrique(vlParameter)).copier();
							((RubriqueHF) vlPrm).setNomFichier(vlConnexionWD.getNom());
							break;
						}

						vlConnexionIndexCount++;
					}

					// After every connection was scanned, an empty name adds nothing more since
					// its items were just added; any other unmatched name becomes the sentinel.
					if (vlConnexionIndexCount == vlConnexionCount)
					{
						if (vlParameter.equals(""))
						{
							if (bLoop)
							{
								break;
							}
							continue;
						}

						vlPrm = sentinelValue;
					}
				}

				// A sentinel entry with an alias becomes a new item named by the alias; without
				// one it is stored under strTable[33] followed by a running index, so two unnamed
				// literals get keys ending in 1 and 2.
				if (vlPrm != null && vlPrm.equals(sentinelValue))
				{
					if (!vlFieldName.equals(""))
					{
						vlPrm = new RubriqueHF(vlFieldName, getTypeParametre(vlParameter));
						ajouterRubrique((RubriqueHF) vlPrm);
					}

					if (vlFieldName.equals("") || bLoop)
					{
						String vlKey = new StringBuffer().append(strTable[33]).append(vlPrmIndex).toString();
						rubriques.put(vlKey, new RubriqueHF(vlParameter, getTypeParametre(vlKey)));
					}

					vlPrmIndex++;

					if (!bLoop)
					{
						continue;
					}
				}

				// A found item is renamed to the alias while its real name is kept, or takes its
				// own name as both when there is no alias.
				if (vlPrm instanceof RubriqueHF)
				{
					if (!vlFieldName.equals(""))
					{
						((RubriqueHF) vlPrm).setNom(vlFieldName);
						((RubriqueHF) vlPrm).setNomReel(vlParameter);
						ajouterRubrique((RubriqueHF) vlPrm);

						if (bLoop)
						{
							// keep the real name and add the field with the real field name vs the alias
							((RubriqueHF) vlPrm).setNom(vlParameter);
							((RubriqueHF) vlPrm).setNomReel(vlParameter);
							ajouterRubrique((RubriqueHF) vlPrm);
						}
					}
					else
					{
						((RubriqueHF) vlPrm).setNom(vlParameter);
						((RubriqueHF) vlPrm).setNomReel(vlParameter);
						ajouterRubrique((RubriqueHF) vlPrm);
					}
				}

				if (bLoop)
				{
					break;
				}
			}
		}
		else
		{
			GestionErreur.declencherErreur(new StringBuffer().append(WDMSG.formater(strTable[23], getNom())).append("\n").append(WDMSG.getMessage(strTable[34])).toString());
		}
	}

	/**
	 * True when the declaration pattern matches with at least two groups.
	 */
	private static boolean matchesDeclaration(String vlSqlStatement)
	{
		Matcher m = getDeclarationPattern().matcher(vlSqlStatement);
		return m.find() && m.groupCount() > 1;
	}

	/**
	 * Group 1 of the from pattern is the select list; it records hasSelectList and orderClause,
	 * resolves each listed item and adds it to selectFields, the first becoming
	 * rubriquePrincipale. Principal-record items missing from the list are then appended to
	 * orderFields and selectFields. Always returns null.
	 */
	private RubriqueHF parseSelectFields(String vlSqlStatement) throws WDException
	{
		boolean bLoop = FichierHF.drapeauBoucle;

		ArrayList vlQueryFieldNames = new ArrayList();

		RubriqueHF vlPrm = null;

		Matcher vlMatcher = getFromPattern().matcher(vlSqlStatement);

		if (vlMatcher.find() && vlMatcher.groupCount() > 1)
		{
			hasSelectList = true;
			String vlFieldList = vlMatcher.group(1);
			orderClause = new StringBuffer().append(strTable[27]).append(vlFieldList).toString();
			String[] vlFields = vlFieldList.trim().split("");

			String vlFieldRealName;
			String vlFieldAttributes;
			RubriqueHF vlCurrentField;

			for (int i = 0; i < vlFields.length; i++)
			{
				vlMatcher = getFieldPattern().matcher(vlFields[i]);

				if (vlMatcher.find() && vlMatcher.groupCount() >= 4)
				{
					vlFieldRealName = vlMatcher.group(1).trim();

					if (vlMatcher.group(3) != null)
					{
						vlFieldRealName = vlMatcher.group(3).trim();
					}

					vlFieldAttributes = "";
					int vlIndex;

					// Text after the first space is taken as attributes: "Nom X" gives name "Nom"
					// and attributes "X"; attributes equal to strTable[26] deactivate the item.
					if ((vlIndex = vlFieldRealName.indexOf(' ')) > 0)
					{
						vlFieldAttributes = vlFieldRealName.substring(vlIndex).trim();
						vlFieldRealName = vlFieldRealName.substring(0, vlIndex);
					}

					vlPrm = getRubrique(vlFieldRealName);

					if (vlPrm != null)
					{
						// add fields to the query record for binding informations
						if (vlFieldAttributes.equalsIgnoreCase(strTable[26]))
						{
							vlPrm.setActive(false);
						}

						if (rubriquePrincipale == null)
						{
							rubriquePrincipale = vlPrm;
						}

						vlQueryFieldNames.add(vlPrm.getNom());
						selectFields.add(ChaineUtil.supprimerAccents(vlPrm.getNom().toLowerCase()));
					}
				}

				if (bLoop)
				{
					break;
				}
			}

			// add any missing field found in local vlQueryFieldNames after
			// the existing fields
			if (rubriquePrincipale != null)
			{
				Object[] vlFields1 = super.getValeursChamps(rubriquePrincipale);

				for (int i = 0; i < vlFields1.length; i++)
				{
					// get field name
					vlCurrentField = (RubriqueHF) vlFields1[i];

					if (!vlQueryFieldNames.contains(vlCurrentField.getNom()))
					{
						String vlKey = ChaineUtil.supprimerAccents(vlCurrentField.getNom().toLowerCase());
						orderFields.add(vlKey);
						selectFields.add(vlKey);
					}

					if (bLoop)
					{
						break;
					}
				}
			}
		}

		return null;
	}

	/**
	 * Anything Double.parseDouble accepts counts, including forms such as "1e3" or "NaN".
	 */
	private boolean isNumber(String vlParameter)

	{
		try
		{
			Double.parseDouble(vlParameter);
			return true;
		}
		catch (NumberFormatException e)
		{
			return false;
		}
	}

	/**
	 * Returns 100 when the number pattern matches anywhere in the trimmed text and 2 otherwise;
	 * parseParametres passes the result as the type of the items it creates.
	 */
	private int getTypeParametre(String vlStrParameter)
	{
		Matcher m = getNumberPattern().matcher(vlStrParameter.trim());
		if (m.find())
		{
			return 100;
		}
		return 2;
	}

	/**
	 * Splits on commas at parenthesis depth 0 so nested lists stay whole: "a, f(b,c), d" gives
	 * "a", " f(b,c)", " d". Separating commas are dropped and spaces kept; an empty last piece is
	 * not added, but empty middle pieces are.
	 */
	private Object[] splitParameters(String vlParamList)
	{
		boolean bLoop = FichierHF.drapeauBoucle;
		int j = 0, vlParentheseCount = 0;

		ArrayList vlPrmList = new ArrayList();

		char vlCurrentChar;
		StringBuffer vlPrmStr = new StringBuffer();
		for (int i = 0; i < vlParamList.length(); i++)
		{
			vlCurrentChar = vlParamList.charAt(i);

			switch (vlCurrentChar)
			{
				case '(':
					vlParentheseCount++;
					vlPrmStr.append(vlCurrentChar);

					if (!bLoop)
					{
						break;
					}

				case ')':
					vlParentheseCount--;
					vlPrmStr.append(vlCurrentChar);

					if (!bLoop)
					{
						break;
					}
				case ',':
					if (vlParentheseCount == 0)
					{
						vlPrmList.add(vlPrmStr.toString());
						vlPrmStr = new StringBuffer();
						j++;

						if (!bLoop)
						{
							break;
						}
					}
					vlPrmStr.append(vlCurrentChar);

					if (!bLoop)
					{
						break;
					}
				default:
					vlPrmStr.append(vlCurrentChar);
			}

			if (bLoop)
			{
				break;
			}
		}

		if (!vlPrmStr.toString().equals(""))
		{
			vlPrmList.add(vlPrmStr.toString());
		}

		return vlPrmList.toArray();
	}

	/**
	 * Copies sqlCourant with each quoted literal, quotes included, replaced by one sentinelValue,
	 * so a='x' AND b='y' becomes a=S AND b=S. A quote after a backslash, or at position 0, does
	 * not toggle; an unclosed literal drops the rest of the text.
	 */
	private String removeQuotedText()
	{
		int i, vlInStr = 0, vlLength = sqlCourant.length();
		boolean bLoop = FichierHF.drapeauBoucle;

		char vlCurrentChar;
		StringBuffer vlBuffer = new StringBuffer();

		for (i = 0; i < vlLength; i++)
		{
			vlCurrentChar = sqlCourant.charAt(i);

			// if the current char is a quote that is not escaped
			if (vlCurrentChar == '\'' && i > 0 && sqlCourant.charAt(i - 1) != '\\')
			{
				if (vlInStr != 0)// quote is closing here
				{
					vlBuffer.append(sentinelValue);
					vlInStr = 0;
					if (!bLoop)
					{
						continue;
					}
				}

				vlInStr = 1;
				if (!bLoop)
				{
					continue;
				}
			}

			if (vlInStr == 0)
			{
				vlBuffer.append(vlCurrentChar);
			}

			if (bLoop)
			{
				break;
			}
		}

		return vlBuffer.toString();
	}

	/**
	 * Chooses the keyword for the statement type, finds it in upper-cased sqlNettoye and collects
	 * the text after it as the name of the file whose connection is used; an unknown name raises
	 * the strTable[12] message.
	 */
	private FichierHF extraireFichier(int vlTypeRequet) throws WDException
	{
		boolean bLoop = FichierHF.drapeauBoucle;
		String vlTransaction = strTable[15];

		switch (vlTypeRequet)
		{
			case TYPE_TRANSACTION:
				vlTransaction = strTable[14];
				break;

			case TYPE_DECLARATION:
				vlTransaction = strTable[13];
				if (bLoop)
				{
					vlTransaction = strTable[14];
				}
				break;

			case TYPE_AUTRE:
				vlTransaction = strTable[15];
				if (bLoop)
				{
					vlTransaction = strTable[14];
				}
				break;

			default:
				break;
		}

		StringBuffer vlBuffer = new StringBuffer();
		// With this array empty the search never matches, so every remaining character is
		// collected.
		char[] vlExcludeArray =
				{};
		int vlTransPosition = sqlNettoye.toUpperCase().indexOf(vlTransaction);
		int vlLength = sqlNettoye.length();
		char vlCurrentChar;

		// iterate after the transaction keyword
		for (int i = vlTransPosition + vlTransaction.length(); i < vlLength; ++i)
		{
			vlCurrentChar = sqlNettoye.charAt(i);

			if (Arrays.binarySearch(vlExcludeArray, vlCurrentChar) >= 0)
			{
				if (!vlBuffer.equals(""))
				{
					break;
				}
			}
			else
			{
				vlBuffer.append(vlCurrentChar);
			}

			if (bLoop)
			{
				break;
			}
		}
		FichierHF vlWDConnexion = UtilHF.trouverFichier(GestionnaireHF.getInstance(),
				vlBuffer.toString(), false);

		if (vlWDConnexion == null)
		{
			GestionErreur.declencherErreur(WDMSG.formater(strTable[12], vlBuffer.toString()));
		}

		return vlWDConnexion;
	}

	/**
	 * Walks queryItems in order with index j, taking the j-th argument when it is non-null, else
	 * the parameter's own value; a parameter with neither is skipped but still uses its index, so
	 * the third parameter always pairs with vlPrmArray[2].
	 */
	private void injecterParametres(WDObjet[] vlPrmArray)
	{
		boolean bLoop = FichierHF.drapeauBoucle;
		ParametreRequete vlCurrentParameter;
		WDObjet vlCurrentCodPrm;
		Iterator vlIt;

		if (queryItems != null && queryItems.size() > 0)
		{
			vlIt = queryItems.values().iterator();
			int j = 0;

			while (vlIt.hasNext())
			{
				vlCurrentCodPrm = null;
				// check local value
				vlCurrentParameter = (ParametreRequete) vlIt.next();

				if (vlPrmArray != null && j < vlPrmArray.length && vlPrmArray[j] != null)
				{
					vlCurrentCodPrm = vlPrmArray[j];
				}
				else
				{
					// we must have default or initial value
					if (vlCurrentParameter.aValeur())
					{
						vlCurrentCodPrm = vlCurrentParameter.getValeur();
					}
					else
					{
						j++;
						continue;
					}
				}

				String vlAlias = vlCurrentParameter.getNom();
				// Single quotes in the value are doubled, so O'Brien becomes O''Brien.
				String vlReplacement = vlCurrentCodPrm.getString().replace("'", "''");
				String vlPlaceholderPrm = new StringBuffer().append("").append(vlAlias).append("").append(j).append("").toString();
				String vlDelimitedPrm = new StringBuffer().append(strTable[5]).append(vlAlias).append("").append(j).append(strTable[4]).toString();
				boolean vlRemplacementTrouve = false;

				// The placeholder is tried in three delimited forms built from strTable[5] and
				// strTable[4] around alias and index, the value being wrapped with strTable[0] and
				// strTable[3] to match the form found.
				if (sqlCourant.indexOf(vlDelimitedPrm) >= 0)
				{
					vlReplacement = new StringBuffer().append(strTable[0]).append(vlReplacement).append(strTable[3]).toString();
					vlPlaceholderPrm = vlDelimitedPrm;
					vlRemplacementTrouve = !bLoop;
				}

				if (!vlRemplacementTrouve)
				{
					String vlPrefixedPrm = new StringBuffer().append(strTable[5]).append(vlAlias).append("").append(j).append("").toString();

					if (sqlCourant.indexOf(vlPrefixedPrm) >= 0)
					{
						vlReplacement = new StringBuffer().append(strTable[0]).append(vlReplacement).append("").toString();
						vlPlaceholderPrm = vlPrefixedPrm;
						vlRemplacementTrouve = !bLoop;
					}
				}

				if (!vlRemplacementTrouve)
				{
					String vlSuffixedPrm = new StringBuffer().append("").append(vlAlias).append("").append(j).append(strTable[4]).toString();

					if (sqlCourant.indexOf(vlSuffixedPrm) >= 0)
					{
						vlReplacement = new StringBuffer().append("").append(vlReplacement).append(strTable[3]).toString();
						vlPlaceholderPrm = vlSuffixedPrm;
						vlRemplacementTrouve = !bLoop;
					}
				}

				// No delimited form found and a non-numeric value: the identifier captured around
				// the placeholder in sqlNettoye is resolved, and a field needing formatting gets
				// its value converted and formatted through formaterValeurSQL.
				if (!vlRemplacementTrouve && !vlCurrentCodPrm.isNumerique())
				{
					boolean vlMatcherFound = false;
					Matcher m = Pattern.compile(
							ChaineUtil.formater(strTable[2],
									new String[]
									{ ChaineUtil.echapper(vlPlaceholderPrm, false)

									}),
							Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(sqlNettoye);

					if (m.find() && m.groupCount() > 1)
					{
						String vlIdentifier = m.group(1);

						if (vlIdentifier != null)
						{
							// check whether the current identifier string is a field name
							RubriqueHF vlCurrentField = (RubriqueHF) WDIndirection.get2(vlIdentifier, 6);

							if (vlCurrentField != null && vlCurrentField.necessiteFormatage())
							{
								// update substitution string
								vlMatcherFound = true;
								vlReplacement = formaterValeurSQL(vlCurrentField, vlCurrentField.convertirValeur(vlCurrentCodPrm));
							}
						}
					}

					if (!vlMatcherFound)
					{
						vlReplacement = new StringBuffer().append("").append(vlReplacement).append("").toString();
					}
				}

				// apply replacement
				sqlCourant = ChaineUtil.remplacer(sqlCourant, vlPlaceholderPrm, vlReplacement);
				j++;

				if (bLoop)
				{
					break;
				}
			}
		}

		// check for placeholder
		placeholderMatcher = getPlaceholderPattern().matcher(sqlCourant);

		// Any placeholder still present after substitution raises the strTable[1] message.
		if (placeholderMatcher.find())
		{
			GestionErreur.declencherErreur(WDMSG.getMessage(strTable[1]));
		}
	}

	/**
	 * Prefixes are tested in a fixed order where a later match overrides an earlier one, so
	 * strTable[14] leads to TYPE_TRANSACTION over the others; no match leaves TYPE_SIMPLE.
	 */
	private int typeRequete()
	{
		int vlTypeRequet = TYPE_SIMPLE;

		String vlStArCurrentRequet = sqlCourant.trim().toUpperCase();

		if (vlStArCurrentRequet.startsWith(strTable[18]))
		{
			vlTypeRequet = TYPE_SIMPLE;
		}

		if (vlStArCurrentRequet.startsWith(strTable[20]))
		{
			vlTypeRequet = TYPE_DECLARATION;
		}

		if (vlStArCurrentRequet.startsWith(strTable[19]))
		{
			vlTypeRequet = TYPE_AUTRE;
		}

		if (vlStArCurrentRequet.startsWith(strTable[14]))
		{
			vlTypeRequet = TYPE_TRANSACTION;
		}

		return vlTypeRequet;
	}

	/**
	 * @return Retourne executed.
	 */
	public final boolean isExecuted()
	{
		return executed;
	}

	/**
	 * Raises the strTable[17] message with the query name unless a run has set executed.
	 */
	public void checkExecuted()
	{
		if (!executed)
		{
			GestionErreur.declencherErreur(WDMSG.formater(strTable[17], getNom()));
		}
	}

	/**
	 * injecterParametres runs it on the substituted statement to detect placeholders left
	 * unreplaced.
	 */
	private static final Pattern getPlaceholderPattern()
	{
		if (placeholderPattern == null)
		{
			placeholderPattern = Pattern.compile(strTable[32],
					Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
		}
		return placeholderPattern;
	}

	/**
	 * parseConnexions reads group 1 as the list of connections.
	 */
	private static final Pattern getSelectPattern()
	{
		if (selectPattern == null)
		{
			selectPattern = Pattern.compile(strTable[31],
					Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
		}
		return selectPattern;
	}

	/**
	 * parseParametres requires more than four groups and reads group 4.
	 */
	private static final Pattern getParamListPattern()
	{
		if (paramListPattern == null)
		{
			paramListPattern = Pattern.compile(strTable[30],
					Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
		}
		return paramListPattern;
	}

	/**
	 * parseSelectFields reads group 1 as the select list.
	 */
	private static final Pattern getFromPattern()
	{
		if (fromPattern == null)
		{
			fromPattern = Pattern.compile(strTable[6],
					Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
		}
		return fromPattern;
	}

	private static final Pattern getDeclarationPattern()
	{
		if (declarationPattern == null)
		{
			declarationPattern = Pattern.compile(strTable[28],
					Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
		}
		return declarationPattern;
	}

	/**
	 * Shared by parseConnexions and parseParametres, which both read group 4 as an alias.
	 */
	private static final Pattern getConnexionPattern()
	{
		if (connexionPattern == null)
		{
			connexionPattern = Pattern.compile(strTable[10],
					Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
		}
		return connexionPattern;
	}

	/**
	 * Group 1 is the prefix and group 3 the name after it when present.
	 */
	private static final Pattern getFieldPattern()
	{
		if (fieldPattern == null)
		{
			fieldPattern = Pattern.compile(strTable[21],
					Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
		}
		return fieldPattern;
	}

	private static final Pattern getNumberPattern()
	{
		if (numberPattern == null)
		{
			numberPattern = Pattern.compile(strTable[36],
					Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
		}
		return numberPattern;
	}

	private static final Pattern getSeparatorPattern()
	{
		if (separatorPattern == null)
		{
			separatorPattern = Pattern.compile(strTable[9],
					Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
		}
		return separatorPattern;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isRequete()
	{
		return true;
	}

	/**
	 * Effectue les traitements de fermeture des résultats de la requête.
	 * 
	 * @return true si le jeu de résultats a bien été fermé.
	 */
	public boolean fermerResultatsOuverts(String vlConnexionName, int vlOption)
	{
		if (!resultatsFermes)
		{
			Iterator itFields = rubriques.values().iterator();
			RubriqueHF currentField;

			while (itFields.hasNext())
			{
				currentField = (RubriqueHF) itFields.next();

				if (currentField.isModifiee())
				{
					WDAPIJava.raiseError(WDMSG.formater(strTable[16], currentField.getNom(), getNom()));
					if (FichierHF.drapeauBoucle)
					{
						break;
					}
				}
			}
		}

		resultatsFermes = true;

		return resultatsFermes;
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean reset()
	{
		// Parameter values are cleared, then all local state via reinitialiser; sqlOriginal and
		// the parameter names remain.
		refreshItems();
		// réinitialisation locale des données (remise à vide)
		reinitialiser();

		return true;
	}

	/**
	 * Fetched once from GestionnaireHF and cached in connexionRMI, access rights being set at the
	 * same time: 2 for a distant connection, 1 otherwise. If isDistant fails, strTable[11] is
	 * raised and the cached connection is still returned.
	 */
	public IWDHF_RMI getRMIConnexion()
	{
		if (connexionRMI == null)
		{
			connexionRMI = GestionnaireHF.getInstance().getConnexionRMI();

			// déduction des droits d'accès
			try
			{
				if (connexionRMI.isDistant())
				{
					droitsAcces = 2;
					if (FichierHF.drapeauBoucle)
					{
						droitsAcces = 1;
					}
				}
				else
				{
					droitsAcces = 1;
				}
			}
			catch (WDRemoteException vlEx)
			{
				WDAPIJava.raiseError(strTable[11]);
			}
		}
		return connexionRMI;
	}

	/**
	 * The copy shares the explicit connection, the auto-open setting and the original SQL; setSQL
	 * gives it fresh parameters, so neither values nor results carry over.
	 */
	protected FichierHF creerCopie(String vlNouvelIdentifiant)
	{
		FichierHF vlQuery = new RequeteHF(vlNouvelIdentifiant);
		vlQuery.setConnexion(connexionExplicite);

		vlQuery.setOuvertureAutomatique(ouvertureAutomatique);

		((RequeteHF) vlQuery).setSQL(sqlOriginal);

		return vlQuery;
	}

	/**
	 * {@inheritDoc}
	 */
	public WDObjet getClone()
	{
		// The clone gets its own copies of connexionNames, orderFields and selectFields, and a
		// copy of each parameter.
		RequeteHF newObject = (RequeteHF) super.getClone();

		if (connexionNames != null)
		{
			newObject.connexionNames = (LinkedHashMap) connexionNames.clone();
		}

		// re-place the main field
		if (rubriquePrincipale != null)
		{
			newObject.rubriquePrincipale = getRubrique(rubriquePrincipale.getNom());
		}

		if (orderFields != null)
		{
			newObject.orderFields = (ArrayList) orderFields.clone();
		}

		if (selectFields != null)
		{
			newObject.selectFields = (ArrayList) selectFields.clone();
		}

		if (queryItems != null)
		{
			// Capacity size/0.75 with load factor 0.75 holds every entry without a resize: 3
			// parameters give capacity 4 and a threshold of 3.
			newObject.queryItems = new LinkedHashMap((int) (queryItems.size() / 0.75), 0.75f);
			String vlParameterName;
			Iterator vlIt = queryItems.keySet().iterator();
			while (vlIt.hasNext())
			{
				vlParameterName = (String) vlIt.next();
				newObject.queryItems.put(vlParameterName, ((ParametreRequete) queryItems.get(vlParameterName)).copier());

				if (FichierHF.drapeauBoucle)
				{
					break;
				}
			}
		}

		return newObject;
	}

	/*
	 * STRING TABLE
	 */
	private static char[] preparer(String s)
	{
		char[] result = s.toCharArray();
		if (result.length < 2)
			result[0] = (char) (result[0] ^ 'q');
		return result;
	}

	/**
	 * Rewrites the array in place and returns it as an interned String, so equal entries share one
	 * instance.
	 */
	private static String decoder(char[] tableau)
	{
		char[] property =
				tableau;

		for (int offset = 0, length = tableau.length; offset < length; offset++)
		{
			int vlCle;
			switch (offset % 5)
			{
				case 0:
					vlCle = 69;
					break;
				case 1:
					vlCle = 88;
					break;
				case 2:
					vlCle = 16;
					break;
				case 3:
					vlCle = 86;
					break;
				default:
					vlCle = 113;
					break;
			}
			property[offset] = (char) (property[offset] ^ vlCle);
		}

		return new String(property).intern();
	}

	/**
	 * Messages, keywords and pattern sources used across the class, referred to only by index.
	 */
	private static String[] strTable =
	{
			decoder(preparer("")),
			decoder(preparer("")),
			decoder(preparer("")),
			decoder(preparer("")),
			decoder(preparer("")),
			decoder(preparer("")),
			decoder(preparer("")),
			decoder(preparer("")),
			decoder(preparer("")),
			decoder(preparer("")),
			decoder(preparer("")),
			decoder(preparer("")),
			decoder(preparer("")),
			decoder(preparer("")),
			decoder(preparer("")),
			decoder(preparer("")),
			decoder(preparer("")),
			decoder(preparer("")),
			decoder(preparer("")),
			decoder(preparer("")),
			decoder(preparer("")),
			decoder(preparer("")),
			decoder(preparer("")),
			decoder(preparer("")),
			decoder(preparer("")),
			decoder(preparer("")),
			decoder(preparer("")),
			decoder(preparer("")),
			decoder(preparer("")),
			decoder(preparer("")),
			decoder(preparer("")),
			decoder(preparer("")),
			decoder(preparer("")),
			decoder(preparer("")),
			decoder(preparer("")),
			decoder(preparer("")),
			decoder(preparer(""))
	};

}

package fr.pcsoft.wdjava.framework.hf;

import fr.pcsoft.wdjava.api.WDHF.IWDHF_RMI;
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.codec.StringUtil;
import fr.pcsoft.wdjava.codec.ValueConverter;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDataAccess;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorReporter;
import fr.pcsoft.wdjava.framework.exception.RemoteAccessException;
import fr.pcsoft.wdjava.framework.exception.RemoteCallException;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.hf.parse.ReferenceParser;
import fr.pcsoft.wdjava.framework.hf.rmi.WDRubriqueDescriptionEtendu;
import fr.pcsoft.wdjava.framework.indirection.WDIndirection;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Requête SQL HyperFile : analyse le texte de la requête, gère ses paramètres et son exécution.
 */
public class HfQuery
		extends HFSource {

	/**
	 * Valeur de remplacement des chaînes littérales et marque des formules.
	 */
	private static final String sentinel = xorDecode(toCharArrayPadded(""));
	private static final int MODE_DEFAULT = 1;
	private static final int MODE_TWO = 2;
	private static final int MODE_THREE = 3;
	private static final int MODE_FOUR = 4;

	private String sqlText;

	private String workingSql;

	private String strippedSql;

	private boolean executed = false;

	/**
	 * Pour stocker les connexions mises en jeu dans cette requête.
	 */
	private LinkedHashMap< String, Object > connectionNames = new LinkedHashMap< String, Object >();

	/**
	 * Indique si la requête contient un regroupement.
	 */
	private boolean grouped = false;

	/**
	 * Cette requête a des macros SQL
	 */
	private boolean hasMacro = false;

	/**
	 * Texte du regroupement à remplacer lors de la construction de la sous-requête.
	 */
	private String groupPlaceholder = "";

	/**
	 * Nombre de rubriques de regroupement.
	 */
	private int groupCount = 0;

	/**
	 * La première rubrique de regroupement.
	 */
	private HFRubrique firstRubrique = null;

	/**
	 * Indique que le prochain appel à getValues renvoie les valeurs du groupe.
	 */
	private boolean groupPending = false;

	/**
	 * Les rubriques ajoutées au regroupement.
	 */
	private ArrayList extraRubriques = new ArrayList();

	/**
	 * Les rubriques renvoyées pour le regroupement.
	 */
	private ArrayList selectNames = new ArrayList();

	/**
	 * Indique si la requête a été modifiée après son exécution.
	 */
	private boolean modified = false;

	/**
	 * Collection des paramètres de cette requête.
	 */
	private LinkedHashMap/* < String,QueryParameter > */ parameters = null;

	/**
	 * Chaînes utilisées par la requête.
	 */
	static private String[] messages = {
			// 0
			xorDecode(toCharArrayPadded("")),
			// 1
			xorDecode(toCharArrayPadded("")),
			// 2
			xorDecode(toCharArrayPadded("")),
			// 3
			xorDecode(toCharArrayPadded("")),
			// 4
			xorDecode(toCharArrayPadded("")),
			// 5
			xorDecode(toCharArrayPadded("")),
			// 6
			xorDecode(toCharArrayPadded("")),
			// 7
			xorDecode(toCharArrayPadded("")),
			// 8
			xorDecode(toCharArrayPadded("")),
			// 9
			xorDecode(toCharArrayPadded("")),
			// 10
			xorDecode(toCharArrayPadded("")),
			// 11
			xorDecode(toCharArrayPadded("")),
			// 12
			xorDecode(toCharArrayPadded("")),
			// 13
			xorDecode(toCharArrayPadded("")),
			// 14
			xorDecode(toCharArrayPadded("")),
			// 15
			xorDecode(toCharArrayPadded("")),
			// 16
			xorDecode(toCharArrayPadded("")),
			// 17
			xorDecode(toCharArrayPadded("")),
			// 18
			xorDecode(toCharArrayPadded("")),
			// 19
			xorDecode(toCharArrayPadded("")),
			// 20
			xorDecode(toCharArrayPadded("")),
			// 21
			xorDecode(toCharArrayPadded("")),
			// 22
			xorDecode(toCharArrayPadded("")),
			// 23
			xorDecode(toCharArrayPadded("")),
			// 24
			xorDecode(toCharArrayPadded("")),
			// 25
			xorDecode(toCharArrayPadded("")),
			// 26
			xorDecode(toCharArrayPadded("")),
			// 27
			xorDecode(toCharArrayPadded("")),
			// 28
			xorDecode(toCharArrayPadded("")),
			// 29
			xorDecode(toCharArrayPadded("")),
			// 30
			xorDecode(toCharArrayPadded("")),
			// 31
			xorDecode(toCharArrayPadded("")),
			// 32
			xorDecode(toCharArrayPadded("")),
			// 33
			xorDecode(toCharArrayPadded("")),
			// 34
			xorDecode(toCharArrayPadded("")),
			// 35
			xorDecode(toCharArrayPadded("")),
			// 36
			xorDecode(toCharArrayPadded("")),
			// 37
			xorDecode(toCharArrayPadded("")),};

	public HfQuery(String name) {
		super(name);
		this.sourceName = name;
		executed = false;
	}

	public void setSqlText(String t) {
		sqlText = t;
		// Recherche la liste des paramètres
		String[] p = ReferenceParser.parseReferences(t);
		if (p != null && p.length > 0) {
			parameters = new LinkedHashMap/* < String,QueryParameter > */();
			String key;
			for (int i = 0; i < p.length; i++) {
				final QueryParameter param = new QueryParameter(p[i], this);
				// Pour optimiser les opérations on stock l'id en minuscule
				key = StringUtil.stripAccents(p[i].toLowerCase());
				parameters.put(key, param);
				if (breakFlag)
					break;
			}
		}
	}

	final String getSqlText() {
		return sqlText;
	}

	public void setNomPhysique(String np) {
		// rien à faire
	}

	/**
	 * @return le nom java de la requête
	 */
	public String getNameString(boolean useIndirection, NameLexeme nameLxm) {
		return ValueConverter.toJavaIdentifier(getSourceName(), false);
	}

	/**
	 * @return le nom physique de la requête
	 */
	public WDChaine getNomPhysique() {
		return new WDChaine(super.getNameString(false, null));
	}

	public void release() {
		super.release();
		sqlText = null;
		workingSql = null;
		if (parameters != null) {
			for (final Iterator iterator = parameters.values().iterator(); iterator.hasNext(); ) {
				final QueryParameter param = (QueryParameter) iterator.next();
				if (param != null)
					param.release();
				if (breakFlag)
					break;
			}
			parameters.clear();
			parameters = null;
		}
		connectionNames = null;
		extraRubriques = null;
		selectNames = null;
	}

	@Override public void clearState(boolean onLineMode) {
		super.clearState(onLineMode);
		workingSql = sqlText;
		strippedSql = null;
		executed = false;
		grouped = false;
		hasMacro = false;
		groupPlaceholder = "";
		modified = false;
		firstRubrique = null;
		groupCount = 0;
		groupPending = false;
		if (connectionNames != null) {
			connectionNames.clear();
		}
		if (extraRubriques != null) {
			extraRubriques.clear();
		}
		if (selectNames != null) {
			selectNames.clear();
		}
	}

	@Override public WDDataAccess getRubriqueSansCasseNiAccent(String name) {
		HFRubrique result = findRubrique(name);
		if (result == null) {
			final QueryParameter param = getParameterExact(name);
			if (param == null)
				WDAPIJava.signalError(WDMSG.formatMessagePair(messages[24], name, getSourceName()));
			return param;
		}
		return result;
	}

	@Override public void addRubrique(HFRubrique newRubrique) {
		final HFRubrique ancienne = getRubrique(newRubrique.getName());
		if (ancienne != null) {
			return;
		}
		super.addRubrique(newRubrique);
	}

	public QueryParameter getParameterExact(String name) {
		if (parameters != null && parameters.size() > 0) {
			return (QueryParameter) parameters.get(name);
		}
		return null;
	}

	public QueryParameter getParameterIgnoreCase(String name) {
		if (parameters != null && parameters.size() > 0) {
			final String key = StringUtil.stripAccents(name.toLowerCase());
			return (QueryParameter) parameters.get(key);
		}
		return null;
	}

	/**
	 * Trouve un élément de la requête.
	 *
	 * @return Objet trouvé ou <code>null</code> si l'objet n'existe pas.
	 */
	public WDObjet getElement(String name) {
		HFRubrique rubrique = lookupRubrique(name);
		if (rubrique != null)
			return rubrique;
		final QueryParameter param = getParameterIgnoreCase(name);
		if (param != null)
			return param;
		WDAPIJava.signalError(WDMSG.formatMessagePair(messages[24], name, getSourceName()));
		return null;
	}

	/**
	 * Renvoi les paramètres de la requête.
	 *
	 * @return la liste des paramètres trouvés dans la requête.
	 */
	public LinkedHashMap/* < String,QueryParameter > */ getParameters() {
		return parameters;
	}

	/**
	 * Reconstruit les paramètres de cette requête. Cette méthode est appelée après une exécution
	 * ou après un reset.
	 */
	private final void rebuildParameters() {
		if (parameters != null) {
			QueryParameter param;
			QueryParameter newParam;
			for (final Iterator iterator = parameters.keySet().iterator(); iterator.hasNext(); ) {
				final String param_name = iterator.next().toString();
				param = (QueryParameter) parameters.get(param_name);
				newParam = new QueryParameter(param.getName(), this);
				parameters.put(param_name, newParam);
				if (param != null)
					param.release();
				if (breakFlag)
					break;
			}
		}
	}

	/**
	 * Attention il n'a pas de setter sur ce flag
	 */
	public final boolean isModified() {
		return modified;
	}

	/**
	 * Marque la requête comme modifiée.
	 */
	final void markModified() {
		// C'est à partir de l'instant que la requête a été exécutée que la requête est considérée
		// comme modifiée. Sinon elle est considérée comme étant nouvellement posée puisque pas
		// encore exécutée.
		if (isExecuted()) {
			modified = true;
		}
	}

	/**
	 * Détermine si une des connexions accepte les valeurs nulles.
	 *
	 * @return Indique si une des connexions accepte les valeurs nulles.
	 */
	public WDBooleen getNullSupporte() {
		for (final Iterator iterator = connectionNames.values().iterator(); iterator.hasNext(); ) {
			final String name = iterator.next().toString();
			if (HFManager.getInstance().getSource(name).getNullSupporte().getBoolean()) {
				return new WDBooleen(true);
			}
			if (breakFlag)
				break;
		}
		return new WDBooleen(false);
	}

	public boolean execute(String connection, int typeAcces, WDObjet[] tabParams, boolean executionSeule) throws WDException {
		workingSql = sqlText;
		int type = findQueryType();
		modified = false;
		boolean cnxLotue = true;
		if (executionSeule && executed)
			; // déjà analysée : seule l'exécution est refaite
		else {
			if (executed) {
				clearState(false);
			}
			// Rechercher les chaine de caractères et les éliminer.
			strippedSql = stripQuotedLiterals();

			cnxLotue = connection.equals("");
			if (!cnxLotue) {
				setConnection(connection);
			}

			if (type == 1) {
				return executeMulti(workingSql, typeAcces, tabParams);
			}

			if (cnxLotue) {
				// recherche la source dont le nom apparait dans la requête
				final HFSource link = findSourceForType(type);
				if (link != null)
					connection = link.getConnexion().getString();
				setConnection(connection);
			}
		}

		// Mise à jour des paramètres
		bindParameters(tabParams);
		// Détermine la connexion
		final WDHF_Connexion result = resolveConnexion("", true, false);
		// Exécute la requête
		if (isRemote()) {
			boolean flag = false;
			try {
				long idConnexionHF = 0;
				if (!cnxLotue)
					idConnexionHF = result.getIdConnexionHF();
				// Exécute la requête...
				flag = getRmiInterface().HExecuteRequeteSQL(getContextId(), idConnexionHF, typeAcces, workingSql);
			}
			catch (final RemoteCallException ex) {
				ErrorReporter.reportCallFailure(ex);
			}
			catch (final RemoteAccessException e) {
				ErrorReporter.reportAccessFailure(e);
			}

			if (!flag) {
				HyperFileManager.checkRmiError(getRmiInterface());
			}
			rebuildParameters();
			return flag;
		}

		// le type d'accès n'est pas géré en local
		if (typeAcces != 0)
			ErrorReporter.raise(WDMSG.getMessage(messages[7]));

		// L'exécution en local...
		if (result.getDBAccess().executeSql(workingSql, false)) {
			setOutOfRange(false);
			setOpened(true);
			rebuildParameters();
			return true;
		}

		// L'exécution de la requête a planté ...
		reportExecutionError(result, getSourceName());
		return false;
	}

	/**
	 * Exécute une requête SQL multi table
	 *
	 * @param request texte de la requête
	 * @param typeAcces type d'accès
	 * @param reqParams valeurs des paramètres
	 * @return boolean true si exécutée avec succès
	 */
	private boolean executeMulti(String request, int typeAcces, WDObjet[] reqParams) {
		HFSource link;
		HFSource first = null;
		final HFManager manager = HFManager.getInstance();
		// Recherche la liste des connexions utilisées
		parseConnections(request);
		for (final Iterator iterator = connectionNames.values().iterator(); iterator.hasNext(); ) {
			final String cnx_name = iterator.next().toString();
			link = manager.getSource(cnx_name);
			if (first == null)
				first = link;
			if (!link.closeRubriques("", 3)) {
				return false;
			}
			if (breakFlag)
				break;
		}
		// sans connexion donnée, utilise celle de la première source
		final boolean cnxLotue = connectionAlias.equals("");
		if (cnxLotue) {
			setConnection(first.getConnexion().getString());
		}

		bindParameters(reqParams);
		if (isRemote()) {
			long idConnexionHF = 0;
			if (!cnxLotue)
				idConnexionHF = resolveConnexion("", true, false).getIdConnexionHF();
			return executeWithConnectionId(idConnexionHF, typeAcces, reqParams);
		}

		final WDHF_Connexion result = resolveConnexion("", true, false);

		if (typeAcces != 0) {
			ErrorReporter.raise(WDMSG.getMessage(messages[7]));
		}
		parseSelectList(request);
		parseGroupClause(request);

		hasMacro = hasSqlMacro(workingSql);
		final boolean ok = result.getDBAccess().executeSql(workingSql, false);
		rebuildParameters();
		if (!ok) {
			reportExecutionError(result, getSourceName());
			executed = false;
			return false;
		}
		setOutOfRange(false);
		setOpened(true);
		if (manager.findRegistered(getSourceName()) != null)
			loadDescription();
		executed = true;
		return true;
	}

	/**
	 * Execute la requête.
	 *
	 * @param idConnexionHF
	 * @param typeAcces Type d'accès.
	 * @param tabParams Valeurs des paramètres.
	 * @return vrai si la requête a été exécutée, faux sinon.
	 */
	public boolean executeWithConnectionId(final long idConnexionHF, int typeAcces, WDObjet[] tabParams) {
		try {
			fileId = getRmiInterface().getIdFichierHF(getSourceName());
			if (fileId == -1)
				return false;
			boolean flag = false;

			try {
				// Exécute la requête...
				flag = getRmiInterface().HExecuteRequeteSQL(getContextId(), idConnexionHF, typeAcces, workingSql);
			}
			catch (final RemoteCallException ex) {
				ErrorReporter.reportCallFailure(ex);
			}
			catch (final RemoteAccessException e) {
				ErrorReporter.reportAccessFailure(e);
			}

			if (!flag) {
				HyperFileManager.checkRmiError(getRmiInterface());
				if (!breakFlag) {
					executed = flag;
					rebuildParameters();
					return flag;
				}
			}
			// Nettoye le contenu pour reconstruire les rubriques
			if (HFManager.getInstance().findRegistered(getSourceName()) != null)
				rubriques.clear();
			// Récupère la description de la requête
			final WDRubriqueDescriptionEtendu[] fields = getRmiInterface().getDescriptionRequete(fileId);
			WDRubriqueDescriptionEtendu field;
			HFRubrique rb;
			HFSource link;
			String fieldName;
			String fileName;
			for (int i = 0; i < fields.length; i++) {
				field = fields[i];
				fileName = field.getFileName();
				fieldName = field.getFieldName();
				link = HFManager.getInstance().getSourceByFile(fileName);
				rb = null;
				// Recherche la rubrique dans la table correspondante
				if (link != null) {
					rb = link.getRubrique(fieldName);
					if (rb != null) {
						// La rubrique a été trouvé on la copie
						rb = rb.copy();
						// Mise à jour de son source
						rb.setSourceName(link.getSourceName());
						addRubrique(rb);
						if (!breakFlag)
							continue;
					}
				}
				// Crée une rubrique de type virtuelle
				addRubrique(new HFRubrique(fieldName, field.getType()));
				if (breakFlag)
					break;
			}
			// Analyse du regroupement
			parseGroupClause(workingSql);
			executed = flag;
			rebuildParameters();

			return flag;
		}
		catch (final RemoteCallException ex) {
			ErrorReporter.reportCallFailure(ex);
		}
		catch (final RemoteAccessException e) {
			ErrorReporter.reportAccessFailure(e);
		}
		return false;
	}

	/**
	 * Construit la sous-requête utilisée pour la rubrique.
	 */
	public String buildSql(HFRubrique rubrique, boolean needBrackets) {
		// marque le prochain appel comme le premier
		groupPending = true;

		String sourceSQL = workingSql;
		if (!hasMacro) {
			sourceSQL = replaceGroupPlaceholder(workingSql, true, true);
		}

		return "(" + sourceSQL + messages[19] + getNameString(false, null);
	}

	/**
	 * Remplace le texte du regroupement dans la requête.
	 *
	 * @param source String la requete d'origine
	 * @param forSelect boolean true = supprime le texte du regroupement
	 * @param asPrefix boolean transmis au calcul du nom des rubriques ajoutées
	 * @return String requête modifiée
	 */
	private String replaceGroupPlaceholder(String source, boolean forSelect, boolean asPrefix) {
		final int pos = source.indexOf(groupPlaceholder);
		if (pos < 0)
			return source;
		if (forSelect) {
			return source.substring(0, pos) + source.substring(pos + groupPlaceholder.length());
		}
		if (extraRubriques.size() > 0) {
			final StringBuffer buf = new StringBuffer(groupPlaceholder);
			HFRubrique field;
			for (final Iterator iterator = extraRubriques.iterator(); iterator.hasNext(); ) {
				final String rubName = iterator.next().toString();
				field = findRubrique(rubName);
				buf.append(',').append(field.getQualifiedName(asPrefix));
				if (breakFlag)
					break;
			}
			return source.substring(0, pos) + buf.toString() + source.substring(pos + groupPlaceholder.length());
		}
		return source;
	}

	/**
	 * @return le nom de la connexion utilisée.
	 */
	public String getConnectionName() {
		if (connectionNames.size() == 0 || connectionNames.size() > 1)
			WDAPIJava.signalError(WDMSG.getMessage(messages[15]));

		final String name = connectionNames.values().iterator().next().toString();
		return HFManager.getInstance().getSource(name).getNameString(true, null);
	}

	public String getConnectionNameAlias() {
		return getConnectionName();
	}

	@Override public String getValues(Object[] args, boolean nativeCS) {
		if (grouped) {
			// avec regroupement, seul le premier appel après buildSql renvoie les valeurs
			if (groupPending) {
				groupPending = false;
				return super.getValues(args, nativeCS);
			}
			return "";
		}
		// cas basique
		return super.getValues(args, nativeCS);
	}

	/**
	 * Retourne les rubriques associées au regroupement
	 *
	 * @param first premier rubrique de la liste
	 *
	 * @return les rubriques associées
	 */
	public Object[] getGroupRubriques(HFRubrique first) {
		if (grouped && (!groupPending || first == firstRubrique)) {
			// retourne la liste des rubriques du regroupement
			// celles-ci sont recherchées dans les rubriques de la requête
			final HFRubrique[] fields = new HFRubrique[selectNames.size()];
			int i = 0;
			for (final Iterator iterator = selectNames.iterator(); iterator.hasNext(); i++) {
				fields[i] = findRubrique(iterator.next().toString());
				if (breakFlag)
					break;
			}
			return fields;
		}
		// dans les autres appels on renvoit la liste des rubriques basiques
		return super.getGroupRubriques(first);
	}

	/**
	 * @return la rubrique par défaut de la requête
	 */
	public HFRubrique getDefaultRubrique() {
		HFRubrique first = firstRubrique, rubrique;
		// vérifie que la requête a été exécutée
		checkExecuted();
		if (defaultRubrique != null)
			return defaultRubrique;
		if (rubriques.size() == 0)
			ErrorReporter.raise(WDMSG.formatMessage(messages[35], getSourceName()));
		// Sans rubrique de regroupement, recherche la rubrique la plus large
		if (first == null) {
			for (final Iterator iterator = rubriques.values().iterator(); iterator.hasNext(); ) {
				rubrique = (HFRubrique) iterator.next();
				if (first == null) {
					first = rubrique;
				}
				if (rubrique.getDisplaySize() > first.getDisplaySize()) {
					first = rubrique;
				}
				if (breakFlag)
					break;
			}
			if (!breakFlag) {
				defaultRubrique = first;
				return defaultRubrique;
			}
		}

		if (isRemote() && extraRubriques != null && groupCount > 1) {
			first = new HFRubrique(messages[36]);
			first.setSize(0L);
			first.setOwner(this);
		}
		defaultRubrique = first;
		return defaultRubrique;
	}

	/**
	 * Extrait les connexions de la requête décrite par <b>sql</b>. Les alias de connexion sont
	 * placés dans <b>connectionNames</b>. Les noms de connexion restent en minuscules
	 *
	 * @param sql String
	 */
	private void parseConnections(String sql) throws WDException {
		sql = sql.trim();
		Matcher m = getSplitPattern().matcher(sql);
		if (m.find() && m.groupCount() > 1) {
			sql = m.group(1).trim();
		} else {
			ErrorReporter.raise(WDMSG.formatMessage(messages[28], getSourceName()) + "\n" + WDMSG.getMessage(messages[27]));
			return;
		}

		String tob = messages[26];
		String[] toks = sql.split("");
		int pos;
		for (int tokIndex = 0; tokIndex < toks.length; tokIndex++) {

			sql = toks[tokIndex];

			String[] lst = getListSeparatorPattern().split(sql);
			String explicite = null;
			for (int i = 0; i < lst.length; i++) {
				String table = lst[i];
				if (i > 0) {
					pos = table.toUpperCase().indexOf(tob);
					if (pos >= 0)
						table = table.substring(0, pos);
				}
				table = table.trim();
				// Recherche la connexion associée
				m = getItemPattern().matcher(table);
				if (m.find() && m.groupCount() >= 5 && m.group(4) != null) {
					explicite = StringUtil.stripAccents(table.toLowerCase());
					if (HFManager.getInstance().findSource(explicite) != null) {
						// Stocke l'association entre l'alias et le nom de la connexion
						connectionNames.put(StringUtil.stripAccents(m.group(4).toLowerCase()), explicite);
					} else {
						ErrorReporter.raise(WDMSG.formatMessage(messages[28], getSourceName()) + "\n" + WDMSG.formatMessage(messages[2], table));
					}
				} else {
					pos = table.indexOf(' ');
					if (pos > 0) {
						table = table.substring(0, pos);
					}
					explicite = StringUtil.stripAccents(table.toLowerCase());
					// vérifier que le fichier associé est bien une connexion
					if (HFManager.getInstance().findSource(explicite) != null) {
						connectionNames.put(explicite, explicite);
					} else {
						ErrorReporter.raise(WDMSG.formatMessage(messages[28], getSourceName()) + "\n" + WDMSG.formatMessage(messages[2], table));
					}
				}
				if (breakFlag)
					break;
			}
			if (breakFlag)
				break;
		}
	}

	/**
	 * Analyse les rubriques, crée une rubrique temporaire s'il s'agit d'une formule ou d'une
	 * constante. Le résultat est placé dans les rubriques de la requête.
	 *
	 * @param sql String
	 */
	private void parseSelectList(String sql) throws WDException {
		// Evite de trimber des grosses chaines lors du découpage
		sql = sql.trim();

		Matcher m = getSelectListPattern().matcher(sql);
		if (!(m.find() && m.groupCount() > 4)) {
			ErrorReporter.raise(WDMSG.formatMessage(messages[28], getSourceName()) + "\n" + WDMSG.getMessage(messages[34]));
			return;
		}
		int param_index = 1;
		final String select = m.group(4).trim();
		// Découpe en fonction des virgules hors parenthèses
		final Object[] rh_list = splitArguments(select);

		Object field = null;
		String descr = "";
		String fieldname = "";
		for (int i = 0; i < rh_list.length; i++) {
			field = null;
			descr = "";
			fieldname = rh_list[i].toString().trim();
			m = getItemPattern().matcher(fieldname);
			if (m.find() && m.groupCount() >= 5 && m.group(4) != null) {
				// l'expression est suivie d'un alias
				fieldname = m.group(1).trim();
				descr = m.group(4).trim();
			}

			m = getValueItemPattern().matcher(fieldname);
			if (isNumeric(fieldname)) {
				field = sentinel;
			} else if (m.find() & m.groupCount() >= 4 && m.group(3) != null) {
				final String tn = m.group(1).trim();
				fieldname = m.group(3).trim();
				final String key = StringUtil.stripAccents(tn.toLowerCase());
				if (connectionNames.keySet().contains(key)) {
					final HFSource link = HFManager.getInstance().getSource(key);
					field = link.getRubrique(fieldname);
					if (field != null) {
						// Rubrique a été trouvé on la copie
						field = ((HFRubrique) field).copy();
						// Mise à jour de son source
						((HFRubrique) field).setSourceName(link.getSourceName());
					}
				} else {
					// Connexion est inconnu on considère que c'est une formule
					field = sentinel;
				}
			} else {
				// Recherche la table puis recherche le champ
				int matches = 0;
				final int count = connectionNames.size();

				for (final Iterator iterator = connectionNames.values().iterator(); iterator.hasNext(); ) {
					final String cnx_name = iterator.next().toString();
					final HFSource link = HFManager.getInstance().getSource(cnx_name);
					if (fieldname.equals("")) {
						// on transcrit toutes les rubriques de la table
						for (final Iterator it = link.getRubriqueMap().values().iterator(); it.hasNext(); ) {
							// Copie la rubrique car on garde le pointeur de la rubrique originelle
							final HFRubrique copy = ((HFRubrique) it.next()).copy();
							// Il faut indiquer à quelle table elle appartient
							copy.setSourceName(link.getSourceName());
							addRubrique(copy);
							if (breakFlag)
								break;
						}
					} else if (link.getRubrique(fieldname) != null) {
						// Copie la rubrique car on garde le pointeur de la rubrique originelle
						field = link.getRubrique(fieldname).copy();
						// Il faut indiquer à quelle table elle appartient
						((HFRubrique) field).setSourceName(link.getSourceName());
						break;
					}

					matches++;
				}
				// Si il n'y a aucune correspondance on considère comme une formule
				if (matches == count && !fieldname.equals("")) {
					field = sentinel;
				}
			}

			// A ce stade soit on a trouvé une rubrique
			// soit c'est une formule ou une constante
			if (field != null && field.equals(sentinel)) {
				if (!descr.equals("")) {
					// il y a un alias on défini une rubrique virtuelle
					field = new HFRubrique(descr, getParamType(fieldname));
					addRubrique((HFRubrique) field);
				} else {
					// créer une rubrique temporaire
					descr = messages[33] + param_index;
					rubriques.put(descr, new HFRubrique(fieldname, getParamType(descr)));
				}
				param_index++;
			} else if (field instanceof HFRubrique) {
				if (!descr.equals("")) {
					// dans le cas d'un alias
					((HFRubrique) field).setName(descr);
					((HFRubrique) field).setRealName(fieldname);
					addRubrique((HFRubrique) field);
				} else {
					// renomme avec le nom de rubrique réelle
					((HFRubrique) field).setName(fieldname);
					((HFRubrique) field).setRealName(fieldname);
					addRubrique((HFRubrique) field);
				}
			}
			if (breakFlag)
				break;
		} // fin for
	}

	/**
	 * Recherche les macros SQL
	 *
	 * @param request String
	 * @return boolean true si il y a des macros
	 */
	private static boolean hasSqlMacro(String request) {
		final Matcher m = getMacroPattern().matcher(request);
		return m.find() && m.groupCount() > 1;
	}

	/**
	 * Analyse le regroupement de la requête et mémorise les rubriques concernées pour buildSql.
	 *
	 * @param request String
	 * @return null
	 */
	private HFRubrique parseGroupClause(String request) throws WDException {
		int tokIndex;
		final ArrayList names = new ArrayList();
		final Matcher m = getGroupPattern().matcher(request);
		if (m.find() && m.groupCount() > 1) {
			grouped = true;
			String groupclause = m.group(1);
			groupPlaceholder = messages[30] + groupclause;
			String[] tokens = groupclause.trim().split("");
			for (tokIndex = 0; tokIndex < tokens.length; tokIndex++) {
				String name = tokens[tokIndex];
				final Matcher pattern = getValueItemPattern().matcher(name);
				if (pattern.find() && pattern.groupCount() >= 4) {
					// Si il y a la table comme préfixe on récupère le vrai nom
					name = pattern.group(1).trim();
					if (pattern.group(3) != null) {
						name = pattern.group(3).trim();
					}
					int pos = -1;
					String suffix = "";
					if ((pos = name.indexOf(32)) > 0) {
						suffix = name.substring(pos).trim();
						name = name.substring(0, pos);
					}
					// Recherche la rubrique dans la requête
					HFRubrique field = getRubrique(name);
					if (field != null) {
						// vérifie les suffixes
						if (suffix.equalsIgnoreCase(messages[29])) {
							field.setIndexed(false);
						}
						if (firstRubrique == null)
							firstRubrique = field;
						groupCount++;
						names.add(field.getName());
						selectNames.add(StringUtil.stripAccents(field.getName().toLowerCase()));
					}
				}
				if (breakFlag)
					break;
			}

			// Ajoute les rubriques qui ne sont pas dans le regroupement
			if (firstRubrique != null) {
				final Object[] fields = super.getGroupRubriques(firstRubrique);
				HFRubrique field;
				for (int i = 0; i < fields.length; i++) {
					field = (HFRubrique) fields[i];
					if (!names.contains(field.getName())) {
						final String tmp = StringUtil.stripAccents(field.getName().toLowerCase());
						// Stocke les rubriques pour reconstruire la requête après évaluation
						extraRubriques.add(tmp);
						selectNames.add(tmp);
					}
					if (breakFlag)
						break;
				}
			}
		}
		return null;
	}

	private boolean isNumeric(String val) {
		try {
			Double.parseDouble(val);
			return true;
		}
		catch (final NumberFormatException e) {
		}
		return false;
	}

	private int getParamType(String param) {
		// Détermine le type de rubrique à partir du nom
		param = param.trim();
		final Matcher m = getNumericArgPattern().matcher(param);
		if (m.find())
			return 100;
		return 2;
	}

	private Object[] splitArguments(String request) {
		char c;
		int parslevel = 0;
		int first = 0;
		final ArrayList args = new ArrayList();
		StringBuffer buf = new StringBuffer();
		for (int pointer = 0; pointer < request.length(); pointer++) {
			c = request.charAt(pointer);
			switch (c) {
			case '(':
				parslevel++;
				break;
			case ')':
				parslevel--;
				break;
			case ',':
				// les virgules hors parenthèses séparent les arguments et disparaissent
				if (parslevel == 0) {
					args.add(buf.toString());
					buf = new StringBuffer();
					// nombre d'arguments trouvés
					++first;
					if (!breakFlag)
						continue;
				}
			}
			buf.append(c);
			if (breakFlag)
				break;
		}
		// dump la fin
		if (!buf.toString().equals(""))
			args.add(buf.toString());

		return args.toArray();
	}

	private String stripQuotedLiterals() {
		// Recherche les séquences de caractères encadrées par le caractère ' et les remplacent
		// par la sentinelle
		final StringBuffer buf = new StringBuffer();
		final int maxlen = workingSql.length();
		char c;
		boolean litteral = false;
		for (int startpoint = 0; startpoint < maxlen; startpoint++) {
			c = workingSql.charAt(startpoint);

			if (c == '\'' && startpoint > 0 && workingSql.charAt(startpoint - 1) != '\\') {
				if (litteral) {
					buf.append(sentinel);
					litteral = false;
				} else {
					litteral = true;
				}
			} else if (!litteral) {
				buf.append(c);
			}
			if (breakFlag)
				break;
		}
		return buf.toString();
	}

	/**
	 * Recherche la source associée à la requête.
	 *
	 * @param type Type de la requête.
	 * @return Source associée.
	 * @throws WDException
	 */
	private HFSource findSourceForType(int type) throws WDException {
		String clause = messages[1];
		switch (type) {
		case 1:
			clause = messages[1];
			break;
		case 2:
			clause = messages[3];
			break;
		case 3:
			clause = messages[4];
			break;
		case 4:
			clause = messages[1];
			break;
		}

		final StringBuffer buf = new StringBuffer();
		// caractères séparateurs

		final char[] special = {};
		int startPoint = strippedSql.toUpperCase().indexOf(clause);
		final int maxLen = strippedSql.length();
		startPoint += clause.length();
		char c;
		for (; startPoint < maxLen; startPoint++) {
			c = strippedSql.charAt(startPoint);
			if (Arrays.binarySearch(special, c) >= 0) {
				if (buf.length() != 0)
					break;
				continue;
			}
			buf.append(c);
			if (breakFlag)
				break;
		}
		final HFSource link = HyperFileManager.resolveSourceByName(HFManager.getInstance(), buf.toString(), false);
		// Déclenche une exception si la table est inconnu
		if (link == null)
			ErrorReporter.raise(WDMSG.formatMessage(messages[2], buf.toString()));
		return link;
	}

	/**
	 * Remplace les paramètres dans le texte de la requête.
	 *
	 * @param params Tableau des paramètres de la requête.
	 */
	private void bindParameters(WDObjet[] params) {
		int startind = 0;
		QueryParameter param;
		WDObjet source;
		if (parameters != null && parameters.size() > 0) {
			for (final Iterator iterator = parameters.values().iterator(); iterator.hasNext(); ) {
				param = (QueryParameter) iterator.next();
				if (params != null && startind < params.length && params[startind] != null) {
					source = params[startind];
				} else {
					// Valeur par défaut
					if (param.hasDefaultValue()) {
						source = param.getValeur();
					} else {
						startind++;
						continue;
					}
				}

				final String shortname = param.getName();
				// pour éviter sa régénération on la stock en tampon
				final String valueEnd = source.getString().replace("'", "''");
				String newValueStart = valueEnd;
				String key = "" + shortname + "" + startind + "";
				String watermark = messages[9] + shortname + "" + startind + messages[11];
				if (workingSql.indexOf(watermark) >= 0) {
					newValueStart = messages[13] + valueEnd + messages[10];
					key = watermark;
				} else if (workingSql.indexOf(watermark = messages[9] + shortname + "" + startind + "") >= 0) {
					newValueStart = messages[13] + valueEnd + "";
					key = watermark;
				} else if (workingSql.indexOf(watermark = "" + shortname + "" + startind + messages[11]) >= 0) {
					newValueStart = "" + valueEnd + messages[10];
					key = watermark;
				} else if (!source.isNumerique()) {
					if (!isRemote()) {
						// Traite le cas d'une rubrique binaire, uniquement en local
						final Pattern findFichier = Pattern.compile(
								StringUtil.formatPattern(messages[12], new String[]{StringUtil.escapeRegex(key, false)}),
								Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
						final Matcher m = findFichier.matcher(strippedSql);
						boolean isBinaire = false;
						if (m.find() && m.groupCount() > 1) {
							final String fullNames = m.group(1);
							if (fullNames != null) {
								// recherche de la rubrique pour savoir si c'est un binaire
								final HFRubrique field = (HFRubrique) WDIndirection.get2(fullNames, 6);
								if (field != null && field.isBinary()) {
									isBinaire = true;
									newValueStart = buildSql(field, field.needsBrackets(source));
								}
							}
						}
						if (!isBinaire) {
							newValueStart = "" + valueEnd + "";
						}
					} else {
						newValueStart = "" + valueEnd + "";
					}
				}

				workingSql = StringUtil.replaceAll(workingSql, key, newValueStart);
				startind++;
				if (breakFlag)
					break;
			}
		}
		// vérifie si il reste des paramètres non résolus
		leftoverMatcher = getLeftoverPattern().matcher(workingSql);
		if (leftoverMatcher.find()) {
			ErrorReporter.raise(WDMSG.getMessage(messages[8]));
		}
	}

	private int findQueryType() {
		int type = 1;
		final String fmt = workingSql.trim().toUpperCase();
		if (fmt.startsWith(messages[23])) {
			type = 1;
		}
		if (fmt.startsWith(messages[22])) {
			type = 3;
		}
		if (fmt.startsWith(messages[21])) {
			type = 4;
		}
		if (fmt.startsWith(messages[3])) {
			type = 2;
		}
		return type;
	}

	public final boolean isExecuted() {
		return executed;
	}

	public void checkExecuted() {
		if (!executed)
			ErrorReporter.raise(WDMSG.formatMessage(messages[17], getSourceName()));
	}

	private static Matcher leftoverMatcher = null;
	private static Pattern placeholderPattern = null;

	private static final Pattern getLeftoverPattern() {
		if (placeholderPattern == null) {
			// détecte les paramètres non résolus
			placeholderPattern = Pattern.compile(messages[25], Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
		}
		return placeholderPattern;
	}

	private static Pattern splitPattern = null;

	private static final Pattern getSplitPattern() {
		if (splitPattern == null)
			splitPattern = Pattern.compile(messages[37], Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
		return splitPattern;
	}

	private static Pattern selectItemPattern = null;

	private static final Pattern getSelectListPattern() {
		if (selectItemPattern == null)
			selectItemPattern = Pattern.compile(messages[0], Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
		return selectItemPattern;
	}

	private static Pattern groupPattern = null;

	private static final Pattern getGroupPattern() {
		if (groupPattern == null)
			groupPattern = Pattern.compile(messages[14], Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
		return groupPattern;
	}

	private static Pattern macroPattern = null;

	private static final Pattern getMacroPattern() {
		if (macroPattern == null)
			macroPattern = Pattern.compile(messages[6], Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
		return macroPattern;
	}

	private static Pattern listSeparatorPattern = null;

	private static final Pattern getListSeparatorPattern() {
		if (listSeparatorPattern == null)
			listSeparatorPattern = Pattern.compile(messages[18], Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
		return listSeparatorPattern;
	}

	private static Pattern itemPattern = null;

	private static final Pattern getItemPattern() {
		if (itemPattern == null)
			itemPattern = Pattern.compile(messages[32], Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
		return itemPattern;
	}

	private static Pattern valueItemPattern = null;

	private static final Pattern getValueItemPattern() {
		if (valueItemPattern == null)
			valueItemPattern = Pattern.compile(messages[16], Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
		return valueItemPattern;
	}

	private static Pattern numericArgPattern = null;

	private static final Pattern getNumericArgPattern() {
		if (numericArgPattern == null)
			numericArgPattern = Pattern.compile(messages[31], Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
		return numericArgPattern;
	}

	@Override public boolean isRequete() {
		return true;
	}

	@Override public boolean closeRubriques(String name, int folder) {
		if (!rubriquesClosed) {
			for (final Iterator iterator = rubriques.values().iterator(); iterator.hasNext(); ) {
				final HFRubrique field = (HFRubrique) iterator.next();
				if (field.isInUse()) {
					WDAPIJava.signalError(WDMSG.formatMessagePair(messages[20], field.getName(), getSourceName()));
				}
				if (breakFlag)
					break;
			}
		}
		rubriquesClosed = true;
		return rubriquesClosed;
	}

	public boolean resetQuery() {
		rebuildParameters();
		clearState(true);
		return true;
	}

	@Override public IWDHF_RMI getRmiInterface() {
		if (rmi == null) {
			rmi = HFManager.getInstance().getRmi();
			try {
				if (rmi.isDistant()) {
					accessType = 2;
					if (breakFlag) {
						accessType = 1;
					}
				}
				else {
					accessType = 1;
				}
			}
			catch (final RemoteCallException e) {
				WDAPIJava.signalError(messages[5]);
			}
		}
		return rmi;
	}

	/**
	 * Crée une copie de la requête sous un autre nom.
	 *
	 * @param name nom de la copie
	 * @return copie de l'objet
	 */
	@Override protected HFSource createCopy(String name) {
		final HfQuery copy = new HfQuery(name);
		copy.setConnection(connectionDefinition);
		copy.setSourceOptions(sourceOptions);
		copy.setSqlText(sqlText);
		return copy;
	}

	/**
	 * Crée une copie en profondeur de l'objet.
	 *
	 * @return une nouvelle copie de l'objet
	 */
	@Override public WDObjet getClone() {
		HfQuery copy = (HfQuery) super.getClone();

		if (connectionNames != null) {
			copy.connectionNames = (LinkedHashMap) connectionNames.clone();
		}
		if (firstRubrique != null) {
			copy.firstRubrique = getRubrique(firstRubrique.getName());
		}
		if (extraRubriques != null) {
			copy.extraRubriques = (ArrayList) extraRubriques.clone();
		}
		if (selectNames != null) {
			copy.selectNames = (ArrayList) selectNames.clone();
		}
		if (parameters != null) {
			copy.parameters = new LinkedHashMap(
					(int) (parameters.size() / 0.75), 0.75f);
			String param_name;
			for (final Iterator iterator = parameters.keySet().iterator(); iterator.hasNext(); ) {
				// on cree une copie
				param_name = (String) iterator.next();
				copy.parameters.put(param_name, ((QueryParameter) parameters.get(param_name)).copyFor(copy));
				if (breakFlag)
					break;
			}
		}
		return copy;
	}

	static private char[] toCharArrayPadded(String str) {
		char[] result = str.toCharArray();
		if (result.length < 2) {
			result[0] ^= 64;
		}
		return result;
	}

	static private String xorDecode(char[] src) {
		char c = 0;
		int modulo = 0;
		for (int i = 0, length = src.length; i < length; i++) {
			modulo = i % 5;
			c = (char) (src[i] ^ (modulo == 0 ? 44 : (modulo == 1 ? 8 : (modulo == 2 ? 109 : 64))));
			src[i] = c;
		}
		return (new String(src)).intern();
	}
}

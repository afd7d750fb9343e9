package fr.pcsoft.wdjava.framework.hyperfile;

import fr.pcsoft.wdjava.api.WDHF.HFEngine;
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDataAccess;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.exception.WDIOException;
import fr.pcsoft.wdjava.framework.exception.WDMessageException;
import fr.pcsoft.wdjava.framework.hf.parser.QueryParser;
import fr.pcsoft.wdjava.framework.hf.rmi.ColumnInfo;
import fr.pcsoft.wdjava.framework.indirection.WDIndirection;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.support.DatabaseNames;
import fr.pcsoft.wdjava.framework.encoding.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Requête HyperFile : exécution, substitution des paramètres et description des rubriques.
 */
public class RequeteHyperFile extends HyperFileSourceData {
    /**
     * Marqueur remplaçant les valeurs littérales
     */
    private final static String markup;

    /**
     * Requête de lecture
     */
    private static final int TYPE_READ = 1;
    /**
     * Requête d'écriture
     */
    private static final int TYPE_WRITE = 2;
    /**
     * Requête d'écriture (second mot-clé)
     */
    private static final int TYPE_WRITE_SECONDARY = 3;
    /**
     * Requête d'écriture (mot-clé par défaut)
     */
    private static final int TYPE_WRITE_DEFAULT = 4;

    private static Matcher parameterMatcher;
    private static Pattern leftoverParameterPattern;
    private static Pattern tableListPattern;
    private static Pattern columnListPattern;
    private static Pattern selectionPattern;
    private static Pattern nestedQueryPattern;
    private static Pattern tableSeparatorPattern;
    private static Pattern aliasPattern;
    private static Pattern qualifiedNamePattern;
    private static Pattern fieldTypePattern;
    /**
     * La requête d'origine
     */
    private String requete;
    /**
     * Requête utilisée pour l'accès aux librairies. Peut
     * différer de la requête initiale si des paramètres ont été remplacés.
     */
    private String currentText;
    /**
     * Requête dont les textes entre guillemets ont été remplacés par le marqueur
     */
    private String resolvedText;
    /**
     * Indique que la requête a été exécutée
     */
    private boolean executed = false;
    /**
     * Liste des tables impliquées dans la requête
     */
    private LinkedHashMap tables = new LinkedHashMap();
    /**
     * Indique qu'une liste de sélection explicite a été trouvée
     */
    private boolean hasSelectClause = false;
    /**
     * Indique qu'une autre requête est imbriquée dans cette requête
     */
    private boolean hasNestedQuery = false;
    /**
     * Préfixe de la liste de sélection
     */
    private String selectPrefix = "";
    /**
     * Nombre d'éléments de la liste de sélection
     */
    private int selectCount = 0;
    /**
     * Première rubrique de la liste de sélection
     */
    private ColumnDescription mainColumn = null;
    /**
     * Indique qu'une clause a été demandée pour cette requête et que la
     * prochaine mise en forme doit être complète
     */
    private boolean clauseRequested = false;
    /**
     * Rubriques complémentaires non présentes dans la liste de sélection
     */
    private ArrayList extraColumns = new ArrayList();
    /**
     * Liste des noms des éléments (rubriques/paramètres) dans l'ordre d'apparition
     * de la requête
     */
    private ArrayList selectedNames = new ArrayList();
    /**
     * Indique qu'un parcours a été lancé sur la requête
     */
    private boolean fetched = false;
    /**
     * Liste des paramètres associés à la requête
     */
    private LinkedHashMap parameters = null;

    private static String[] strings;

    /**
     * Décodage des chaînes
     */
    static {
        String[] keys = new String[38];
        markup = decodeString(toDecodeChars(""));
        keys[0] = decodeString(toDecodeChars(""));
        keys[1] = decodeString(toDecodeChars(""));
        keys[2] = decodeString(toDecodeChars(""));
        keys[3] = decodeString(toDecodeChars(""));
        keys[4] = decodeString(toDecodeChars(""));
        keys[5] = decodeString(toDecodeChars(""));
        keys[6] = decodeString(toDecodeChars(""));
        keys[7] = decodeString(toDecodeChars(""));
        keys[8] = decodeString(toDecodeChars(""));
        keys[9] = decodeString(toDecodeChars(""));
        keys[10] = decodeString(toDecodeChars(""));
        keys[11] = decodeString(toDecodeChars(""));
        keys[12] = decodeString(toDecodeChars(""));
        keys[13] = decodeString(toDecodeChars(""));
        keys[14] = decodeString(toDecodeChars(""));
        keys[15] = decodeString(toDecodeChars(""));
        keys[16] = decodeString(toDecodeChars(""));
        keys[17] = decodeString(toDecodeChars(""));
        keys[18] = decodeString(toDecodeChars(""));
        keys[19] = decodeString(toDecodeChars(""));
        keys[20] = decodeString(toDecodeChars(""));
        keys[21] = decodeString(toDecodeChars(""));
        keys[22] = decodeString(toDecodeChars(""));
        keys[23] = decodeString(toDecodeChars(""));
        keys[24] = decodeString(toDecodeChars(""));
        keys[25] = decodeString(toDecodeChars(""));
        keys[26] = decodeString(toDecodeChars(""));
        keys[27] = decodeString(toDecodeChars(""));
        keys[28] = decodeString(toDecodeChars(""));
        keys[29] = decodeString(toDecodeChars(""));
        keys[30] = decodeString(toDecodeChars(""));
        keys[31] = decodeString(toDecodeChars(""));
        keys[32] = decodeString(toDecodeChars(""));
        keys[33] = decodeString(toDecodeChars(""));
        keys[34] = decodeString(toDecodeChars(""));
        keys[35] = decodeString(toDecodeChars(""));
        keys[36] = decodeString(toDecodeChars(""));
        keys[37] = decodeString(toDecodeChars(""));
        strings = keys;
        leftoverParameterPattern = null;
        tableListPattern = null;
        columnListPattern = null;
        selectionPattern = null;
        nestedQueryPattern = null;
        tableSeparatorPattern = null;
        aliasPattern = null;
        qualifiedNamePattern = null;
        fieldTypePattern = null;
    }

    /**
     * Constructeur
     *
     * @param rq
     */
    public RequeteHyperFile(String rq) {
        super(rq);
        sourceText = rq;
        executed = false;
    }

    /**
     * Positionne la requête à exécuter et en extrait les paramètres.
     * @param rq
     */
    public void parseParameters(String rq) {
        requete = rq;
        String[] tbParametre = QueryParser.extractParameters(rq);
        if (tbParametre == null || tbParametre.length <= 0) {
            return;
        }
        parameters = new LinkedHashMap();
        for (int i = 0; i < tbParametre.length; i++) {
            RequestParameter parametre = new RequestParameter(tbParametre[i], this);
            parameters.put(StringUtils.convert(tbParametre[i].toLowerCase(), 4), parametre);
            if (HyperFileSourceData.singlePass) {
                break;
            }
        }
    }

    /**
     * Renvoie la requête d origine.
     *
     * @return String
     */
    final String getTexteSource() {
        return requete;
    }

    /**
     * Sans effet pour une requête.
     */
    @Override
    public void setNomPhysique(String qualified) {
    }

    /**
     * Renvoie le nom entierement qualifiant l element.
     *
     * @return String
     */
    @Override
    public String getQualifiedName(boolean isrq, AbstractDatabase bd) {
        return DatabaseNames.encoderNom(getSourceName(), false);
    }

    /**
     * Renvoie le nom de cet element
     *
     * @return String
     */
    @Override
    public WDChaine getNomPhysique() {
        return new WDChaine(super.getQualifiedName(false, null));
    }

    /**
     * Libère la requête et ses paramètres
     */
    @Override
    public void release() {
        super.release();
        requete = null;
        currentText = null;
        if (parameters != null) {
            Iterator it = parameters.values().iterator();
            while (it.hasNext()) {
                RequestParameter param = (RequestParameter) it.next();
                if (param != null) {
                    param.release();
                }
                if (HyperFileSourceData.singlePass) {
                    break;
                }
            }
            parameters.clear();
            parameters = null;
        }
        tables = null;
        extraColumns = null;
        selectedNames = null;
    }

    /**
     * Remise à zéro de l'état de la requête
     *
     * @param isAll
     */
    @Override
    public void reset(boolean isAll) {
        super.reset(isAll);
        currentText = requete;
        resolvedText = null;
        executed = false;
        hasSelectClause = false;
        hasNestedQuery = false;
        selectPrefix = "";
        fetched = false;
        mainColumn = null;
        clauseRequested = false;
        selectCount = 0;
        if (tables != null) {
            tables.clear();
        }
        if (extraColumns != null) {
            extraColumns.clear();
        }
        if (selectedNames != null) {
            selectedNames.clear();
        }
    }

    /**
     * Recherche une rubrique puis un paramètre
     *
     * @param element
     * @return WDDataAccess
     */
    @Override
    public WDDataAccess getRubriqueSansCasseNiAccent(String element) {
        // Recherche l'élément dans la liste des champs
        ColumnDescription rub = findColumn(element);
        if (rub == null) {
            // Recherche l'élément dans la liste des paramètres
            RequestParameter param = findParameter(element);
            if (param == null) {
                WDAPIJava.reportError(WDMSG.formatMessage2(strings[0xa], element, getSourceName()));
            }
            return param;
        }
        return rub;
    }

    /**
     * Ajoute un champ dans la selection.
     *
     * @param rub
     */
    @Override
    public void addSelection(ColumnDescription rub) {
        // N'ajoute pas une rubrique déjà présente
        if (getColumn(rub.getName()) == null) {
            super.addSelection(rub);
        }
    }

    /**
     * Recherche un parametre
     *
     * @param name
     * @return RequestParameter
     */
    @Override
    public RequestParameter findParameter(String name) {
        if (parameters != null && parameters.size() > 0) {
            return (RequestParameter) parameters.get(name);
        }
        return null;
    }

    /**
     * Recherche un parametre sans tenir compte de la casse
     * et des accents
     *
     * @param name
     * @return RequestParameter
     */
    @Override
    public RequestParameter findParameterIgnoreCase(String name) {
        if (parameters != null && parameters.size() > 0) {
            return (RequestParameter) parameters.get(StringUtils.convert(name.toLowerCase(), 4));
        }
        return null;
    }

    /**
     * Retourne le conteneur de données associé à un élément si ce dernier appartient à la requete : soit
     * une rubrique soit un paramètre.
     *
     * @param element Nom de la rubrique
     * @return WDObjet L'élément demandé
     */
    @Override
    public WDObjet getElement(String element) {
        ColumnDescription rub = findColumnIgnoreCase(element);
        if (rub != null) {
            return rub;
        } else {
            RequestParameter param = findParameterIgnoreCase(element);
            if (param != null) {
                return param;
            }
        }
        WDAPIJava.reportError(WDMSG.formatMessage2(strings[0xa], element, getSourceName()));
        return null;
    }

    /**
     * Retourne la table contenant tous les paramètres associés à la requête
     *
     * @return LinkedHashMap
     */
    public LinkedHashMap getParameters() {
        return parameters;
    }

    /**
     * Recrée chaque paramètre à partir de son nom afin de conserver les valeurs en cours
     */
    private final void refreshParameters() {
        if (parameters != null) {
            Iterator keys = parameters.keySet().iterator();
            while (keys.hasNext()) {
                String name = keys.next().toString();
                RequestParameter oldParam = (RequestParameter) parameters.get(name);
                RequestParameter newParam = new RequestParameter(oldParam.getName(), this);
                parameters.put(name, newParam);
                if (oldParam != null) {
                    oldParam.release();
                }
                if (HyperFileSourceData.singlePass) {
                    break;
                }
            }
        }
    }

    /**
     * Retourne vrai si cette requête possède un curseur
     * qui a déjà été exploité au moins une fois sinon
     * faux
     *
     * @return boolean
     */
    public final boolean isFetched() {
        return fetched;
    }

    /**
     * Indique qu'un parcours a été lancé sur cette requête
     */
    final void markFetched() {
        if (isExecuted()) {
            fetched = true;
        }
    }

    /**
     * Teste si une des tables supporte les Null
     *
     * @return WDBooleen
     */
    @Override
    public WDBooleen getNullSupporte() {
        for (Object o : tables.values()) {
            String keyTable = o.toString();
            WDBooleen res = HyperFileAccess.getSourceData(keyTable).getNullSupporte();
            if (res.getBoolean()) {
                return new WDBooleen(true);
            }
            if (HyperFileSourceData.singlePass) {
                break;
            }
        }
        return new WDBooleen(false);
    }

    /**
     * Exécute la requête.
     *
     * @param rq Connexion à utiliser ou chaîne vide.
     * @param options Options d'exécution.
     * @param tbParametre Valeurs des paramètres.
     * @param useTemplate Réutilise la requête déjà analysée.
     * @throws WDException
     * @return bool
     */
    public boolean executeQuery(String rq, int options, WDObjet[] tbParametre, boolean useTemplate) throws WDException {
        currentText = requete;
        int type = getRequestType();
        fetched = false;
        boolean isSameRq = true;
        // Si la requête a déjà été exécutée et que le modèle est réutilisé,
        // seules les substitutions de paramètres sont refaites
        if (!useTemplate || !executed) {
            if (executed) {
                // Remise à zéro d'une requête déjà exécutée
                reset(false);
            }
            // Remplace les textes entre guillemets
            resolvedText = stripQuotes();
            isSameRq = rq.equals("");
            if (!isSameRq) {
                setDelimiter(rq);
            }
            if (type == TYPE_READ) {
                return executeWithConnections(currentText, options, tbParametre);
            }
            // Recherche la table visée par la requête
            if (isSameRq) {
                HyperFileSourceData srcHf = findTargetByKeyword(type);
                if (srcHf != null) {
                    rq = srcHf.getConnexion().getString();
                }
                setDelimiter(rq);
            }
        }
        // Remplacement des paramètres
        bindParameters(tbParametre);

        // Recherche la connexion par défaut
        WDHF_Connexion connexionDefaut = findConnexion("", true, false);
        if (usesHFEngine()) {
            boolean bOk = false;
            try {
                long idBase = 0;
                if (!isSameRq) {
                    // La requête utilise une autre base que la base par défaut
                    idBase = connexionDefaut.getIdConnexionHF();
                }
                // Execute la requete dans HF
                bOk = getEngine().execute(getHandle(), idBase, options, currentText);
            } catch (WDIOException e) {
                ErrorHandler.reportException(e);
            } catch (WDMessageException e) {
                ErrorHandler.reportException(e);
            }
            // Si erreur récupère l'exception
            if (!bOk) {
                HyperFileAccess.reportLastError(getEngine());
            }
            refreshParameters();
            return bOk;
        } else {
            if (options != 0) {
                // Pas d'option de requete sous SQL
                ErrorHandler.raise(WDMSG.getFormattedMessage(strings[0x10]));
            }
            boolean bOk = connexionDefaut.getDBAccess().executeRequete(currentText, false);
            if (!bOk) {
                // Mise a jour des erreurs
                reportConnexionError(connexionDefaut, getSourceName());
                return false;
            }
            markFetchedOff(false);
            setExecuted(true);
        }
        refreshParameters();
        return true;
    }

    /**
     * Exécute une requête de lecture en prenant en compte les tables qu'elle utilise.
     *
     * @param rq Requête SQL HyperFile.
     * @param tbParametre Valeurs des paramètres
     * @return boolean
     */
    private boolean executeWithConnections(String rq, int options, WDObjet[] tbParametre) {
        HyperFileContext hfContext = HyperFileContext.getInstance();
        parseFromClause(rq);
        HyperFileSourceData srcHf = null;
        Iterator keys = tables.values().iterator();
        while (keys.hasNext()) {
            String keyTable = keys.next().toString();
            HyperFileSourceData table = HyperFileAccess.getSourceData(keyTable);
            // Conserve la première table
            if (srcHf == null) {
                srcHf = table;
            }
            if (!table.validate("", 3)) {
                return false;
            }
            if (HyperFileSourceData.singlePass) {
                break;
            }
        }
        boolean isSameRq = delimiter.equals("");
        // Utilise la connexion de la première table
        if (isSameRq) {
            setDelimiter(srcHf.getConnexion().getString());
        }
        // Remplacement des paramètres
        bindParameters(tbParametre);
        if (usesHFEngine()) {
            long idBase = 0;
            if (!isSameRq) {
                // La requête utilise une autre base que la base par défaut
                idBase = findConnexion("", true, false).getIdConnexionHF();
            }
            return executeWithHandle(idBase, options, tbParametre);
        } else {
            WDHF_Connexion connexion = findConnexion("", true, false);
            if (options != 0) {
                // Pas d'option de requete sous SQL
                ErrorHandler.raise(WDMSG.getFormattedMessage(strings[0x10]));
            }
            parseSelectedColumns(rq);
            parseSelection(rq);
            hasNestedQuery = containsNestedQuery(currentText);
            boolean bOk = connexion.getDBAccess().executeRequete(currentText, false);
            refreshParameters();
            if (!bOk) {
                reportConnexionError(connexion, getSourceName());
                executed = false;
                return false;
            }
            markFetchedOff(false);
            setExecuted(true);
        }
        if (HyperFileAccess.findQuery(getSourceName()) != null) {
            refreshSelection();
        }
        executed = true;
        return true;
    }

    /**
     * Exécute la requête en passant par les librairies HF.
     *
     * @param idBase Base de données associée ou 0
     * @return bool
     */
    public boolean executeWithHandle(long idBase, int options, WDObjet[] tbParametre) {
        boolean isofs = HyperFileSourceData.singlePass;
        try {
            // On ouvre le fichier de travail de HF
            queryHandle = getEngine().openQuery(getSourceName());
            if (queryHandle == -1L) {
                return false;
            }
            boolean bOk = false;
            try {
                // Execute la requête via les librairies HF
                bOk = getEngine().execute(getHandle(), idBase, options, currentText);
            } catch (WDIOException e) {
                ErrorHandler.reportException(e);
            } catch (WDMessageException e) {
                ErrorHandler.reportException(e);
            }
            if (!bOk) {
                // Mise à jour de la cause de l'erreur
                HyperFileAccess.reportLastError(getEngine());
                if (!isofs) {
                    executed = bOk;
                    refreshParameters();
                    return bOk;
                }
            }
            if (HyperFileAccess.findQuery(getSourceName()) != null) {
                columns.clear();
            }
            ColumnInfo[] infos = getEngine().getColumnInfos(queryHandle);
            // Description des rubriques renvoyées par la requête
            for (int i = 0; i < infos.length; i++) {
                String filename = infos[i].getFileName();
                String rubName = infos[i].getName();
                HyperFileSourceData hd = HyperFileAccess.findFile(filename);
                boolean isPresent = false;
                if (hd != null) {
                    ColumnDescription rub = hd.getColumn(rubName);
                    if (rub != null) {
                        rub = rub.copy();
                        // Cette rubrique est associée au fichier trouvé
                        rub.setSourceName(hd.getSourceName());
                        addSelection(rub);
                        if (!isofs) {
                            isPresent = true;
                        }
                    }
                }
                if (!isPresent) {
                    addSelection(new ColumnDescription(rubName, infos[i].getType()));
                }
                if (isofs) {
                    break;
                }
            }
            parseSelection(currentText);
            executed = bOk;
            refreshParameters();
            return bOk;
        } catch (WDIOException e) {
            ErrorHandler.reportException(e);
            return false;
        } catch (WDMessageException e) {
            ErrorHandler.reportException(e);
            return false;
        }
    }

    /**
     * Renvoie la clause correspondant à cette requête
     *
     * @param rub
     * @param gt
     * @return String
     */
    @Override
    public String toSqlClause(ColumnDescription rub, boolean gt) {
        clauseRequested = true;
        String query = currentText;
        if (!hasNestedQuery) {
            query = expandDelimiter(currentText, true, true);
        }
        return '(' + query + strings[0x1c] + getQualifiedName(false, null);
    }

    /**
     * Retire ou complète la liste de sélection dans la requête
     *
     * @param rq
     * @return String
     */
    private String expandDelimiter(String rq, boolean remove, boolean isrq) {
        int idx = rq.indexOf(selectPrefix);
        if (idx < 0) {
            return rq;
        }
        if (remove) {
            // Suppression de la liste de sélection
            return rq.substring(0, idx) + rq.substring(idx + selectPrefix.length());
        }
        if (extraColumns.size() > 0) {
            // Ajoute les rubriques complémentaires à la liste de sélection
            StringBuffer buf = new StringBuffer(selectPrefix);
            Iterator rubnames = extraColumns.iterator();
            while (rubnames.hasNext()) {
                String rubnamelower = rubnames.next().toString();
                ColumnDescription rub = findColumn(rubnamelower);
                buf.append(',').append(rub.toSql(isrq));
                if (HyperFileSourceData.singlePass) {
                    break;
                }
            }
            return rq.substring(0, idx) + buf.toString() + rq.substring(idx + selectPrefix.length());
        }
        return rq;
    }

    /**
     * @return String
     */
    @Override
    public String getTargetName() {
        if (tables.size() == 0 || tables.size() > 1) {
            // Une seule table est attendue
            WDAPIJava.reportError(WDMSG.getFormattedMessage(strings[0xd]));
        }
        String keyTable = tables.values().iterator().next().toString();
        return HyperFileAccess.getSourceData(keyTable).getQualifiedName(true, null);
    }

    @Override
    public String getDefaultTargetName() {
        return getTargetName();
    }

    /**
     * @param values
     * @param cast
     * @return String
     */
    @Override
    public String formatValues(Object[] values, boolean cast) {
        if (hasSelectClause) {
            if (clauseRequested) {
                clauseRequested = false;
                return super.formatValues(values, cast);
            } else {
                // La requête possède déjà une liste de sélection, on ne la remplace pas
                return "";
            }
        }
        return super.formatValues(values, cast);
    }

    @Override
    public Object[] getSelectedElements(ColumnDescription rub) {
        if (!hasSelectClause || clauseRequested && rub != mainColumn) {
            return super.getSelectedElements(rub);
        }
        // On respecte l'ordre de la liste de sélection
        ColumnDescription[] rubs = new ColumnDescription[selectedNames.size()];
        int index = 0;
        Iterator rubnames = selectedNames.iterator();
        while (rubnames.hasNext()) {
            String rubname = rubnames.next().toString();
            rubs[index] = findColumn(rubname);
            index++;
            if (HyperFileSourceData.singlePass) {
                break;
            }
        }
        return rubs;
    }

    @Override
    public ColumnDescription findPrimaryElement() {
        boolean isOFS = HyperFileSourceData.singlePass;
        // Vérifie si la requête a été exécutée
        checkExecuted();
        ColumnDescription rub;
        if (primaryColumn != null) {
            // La rubrique a déjà été localisée
            return primaryColumn;
        }
        if (columns.size() == 0) {
            ErrorHandler.raise(WDMSG.formatMessage1(strings[1], getSourceName()));
        }
        // Recherche la rubrique associée au plus grand nombre d'enregistrements
        rub = mainColumn;
        if (rub == null) {
            Iterator keys = columns.values().iterator();
            while (keys.hasNext()) {
                ColumnDescription rub2 = (ColumnDescription) keys.next();
                if (rub == null) {
                    rub = rub2;
                    if (!isOFS) {
                        continue;
                    }
                }
                if (rub2.getRecordCount() > rub.getRecordCount()) {
                    rub = rub2;
                }
                if (isOFS) {
                    break;
                }
            }
            if (!isOFS) {
                primaryColumn = rub;
                return primaryColumn;
            }
        }
        // Si la sélection comporte plusieurs rubriques, renvoie une rubrique virtuelle
        // d'identifiant de fichier 0
        if (usesHFEngine() && extraColumns != null && selectCount > 1) {
            rub = new ColumnDescription(strings[0]);
            rub.setFileId(0L);
            rub.setSource(this);
        }
        primaryColumn = rub;
        return primaryColumn;
    }

    /**
     * Recherche les tables utilisées dans la requête
     *
     * @param rq
     */
    private void parseFromClause(String rq) throws WDException {
        boolean isOFS = HyperFileSourceData.singlePass;
        rq = rq.trim();
        Matcher m = getTableListPattern().matcher(rq);
        if (m.find() && m.groupCount() > 1) {
            // Récupération de la liste des tables utilisées
            String[] fromClause = m.group(1).trim().split("");
            for (int i = 0; i < fromClause.length; i++) {
                String[] fromClauseItem = getTableSeparatorPattern().split(fromClause[i]);
                for (int j = 0; j < fromClauseItem.length; j++) {
                    String elem = fromClauseItem[j];
                    if (j > 0) {
                        int idxEnd;
                        if ((idxEnd = elem.toUpperCase().indexOf(strings[0x7])) >= 0) {
                            // Récupère le nom de la table
                            elem = elem.substring(0, idxEnd);
                        }
                    }
                    elem = elem.trim();
                    // Vérifie si la table utilise un alias
                    Matcher mElement = getAliasPattern().matcher(elem);
                    tableItem:
                    {
                        if (mElement.find() && mElement.groupCount() >= 5 && mElement.group(4) != null) {
                            String keyTable = StringUtils.convert(elem.toLowerCase(), 4);
                            Object srcHf = HyperFileAccess.findTable(keyTable);
                            if (srcHf != null) {
                                tables.put(StringUtils.convert(mElement.group(4).toLowerCase(), 4), keyTable);
                            }
                            if (srcHf == null || isOFS) {
                                // La table n'existe pas sur la connexion
                                ErrorHandler.raise(WDMSG.formatMessage1(strings[0x8], getSourceName()) + "\n" + WDMSG.formatMessage1(strings[9], elem));
                            }
                            if (!isOFS) {
                                break tableItem;
                            }
                        }
                        // Ne conserve que le premier mot
                        int idxAs = elem.indexOf(' ');
                        if (idxAs > 0) {
                            elem = elem.substring(0, idxAs);
                        }
                        String keyTable = StringUtils.convert(elem.toLowerCase(), 4);
                        Object srcHf = HyperFileAccess.findTable(keyTable);
                        if (srcHf != null) {
                            tables.put(keyTable, keyTable);
                        }
                        if (srcHf == null || isOFS) {
                            // La table n'existe pas sur la connexion
                            ErrorHandler.raise(WDMSG.formatMessage1(strings[0x8], getSourceName()) + "\n" + WDMSG.formatMessage1(strings[9], elem));
                        }
                    }
                    if (isOFS) {
                        break;
                    }
                }
                if (isOFS) {
                    break;
                }
            }
        } else {
            ErrorHandler.raise(WDMSG.formatMessage1(strings[0x8], getSourceName()) + "\n" + WDMSG.getFormattedMessage(strings[6]));
        }
    }

    /**
     * Décrit les éléments sélectionnés par la requête, en tenant compte des alias
     *
     * @param rq
     */
    private void parseSelectedColumns(String rq) throws WDException {
        boolean isOFS = HyperFileSourceData.singlePass;
        rq = rq.trim();
        Matcher m = getColumnListPattern().matcher(rq);
        if (m.find() && m.groupCount() > 4) {
            // Récupération de la liste des éléments utilisés
            Object[] items = splitArguments(m.group(4).trim());
            int countParam = 1;
            for (int i = 0; i < items.length; i++) {
                Object objetItem = null;
                String sAlias = "";
                String node = items[i].toString().trim();
                // Recherche un éventuel alias
                Matcher mNode = getAliasPattern().matcher(node);
                if (mNode.find() && mNode.groupCount() >= 5 && mNode.group(4) != null) {
                    node = mNode.group(1).trim();
                    sAlias = mNode.group(4).trim();
                }
                Matcher mNodeVariable = getQualifiedNamePattern().matcher(node);
                element:
                {
                    if (isNumeric(node)) {
                        objetItem = markup;
                    } else if (!(mNodeVariable.find() & mNodeVariable.groupCount() >= 4) || mNodeVariable.group(3) == null) {
                        // Il s'agit d'une rubrique ou d'une fonction :
                        // recherche dans les tables connues
                        int testCount = tables.size(), countOn = 0;
                        Iterator keys = tables.values().iterator();
                        while (keys.hasNext()) {
                            String objectTableName = keys.next().toString();
                            HyperFileSourceData hf = HyperFileAccess.getSourceData(objectTableName);
                            if (node.equals("")) {
                                // Ajout de toutes les rubriques de la table
                                Iterator vals = hf.getColumnMap().values().iterator();
                                while (vals.hasNext()) {
                                    ColumnDescription clonRub = ((ColumnDescription) vals.next()).copy();
                                    clonRub.setSourceName(hf.getSourceName());
                                    addSelection(clonRub);
                                    if (isOFS) {
                                        break;
                                    }
                                }
                                if (!isOFS) {
                                    countOn++;
                                    continue;
                                }
                            }
                            if (hf.getColumn(node) != null) {
                                objetItem = ((ColumnDescription) hf.getColumn(node)).copy();
                                ((ColumnDescription) objetItem).setSourceName(hf.getSourceName());
                                break;
                            }
                            countOn++;
                        }
                        if (countOn == testCount) {
                            if (node.equals("")) {
                                break element;
                            }
                            // Ni rubrique ni table trouvée : il s'agit d'une valeur
                            objetItem = markup;
                        }
                    } else {
                        // Rubrique préfixée par le nom de sa table
                        String elemName = mNodeVariable.group(1).trim();
                        node = mNodeVariable.group(3).trim();
                        String elemNameLc = StringUtils.convert(elemName.toLowerCase(), 4);
                        if (tables.keySet().contains(elemNameLc)) {
                            HyperFileSourceData hf = HyperFileAccess.getSourceData(elemNameLc);
                            objetItem = hf.getColumn(node);
                            if (objetItem != null) {
                                objetItem = ((ColumnDescription) objetItem).copy();
                                ((ColumnDescription) objetItem).setSourceName(hf.getSourceName());
                            }
                        } else {
                            objetItem = markup;
                        }
                    }
                    if (objetItem != null && objetItem.equals(markup)) {
                        if (!sAlias.equals("")) {
                            objetItem = new ColumnDescription(sAlias, getFieldType(node));
                            addSelection((ColumnDescription) objetItem);
                        }
                        if (sAlias.equals("") || isOFS) {
                            String key = strings[0x11] + countParam;
                            columns.put(key, new ColumnDescription(node, getFieldType(key)));
                        }
                        countParam++;
                        if (!isOFS) {
                            break element;
                        }
                    }
                    // Ajoute un alias qui recevra le nom original
                    if (objetItem instanceof ColumnDescription) {
                        if (!sAlias.equals("")) {
                            ((ColumnDescription) objetItem).setAlias(sAlias);
                            ((ColumnDescription) objetItem).setOriginalName(node);
                            addSelection((ColumnDescription) objetItem);
                            if (isOFS) {
                                ((ColumnDescription) objetItem).setAlias(node);
                                ((ColumnDescription) objetItem).setOriginalName(node);
                                addSelection((ColumnDescription) objetItem);
                            }
                        } else {
                            ((ColumnDescription) objetItem).setAlias(node);
                            ((ColumnDescription) objetItem).setOriginalName(node);
                            addSelection((ColumnDescription) objetItem);
                        }
                    }
                }
                if (isOFS) {
                    break;
                }
            }
        } else {
            ErrorHandler.raise(WDMSG.formatMessage1(strings[0x8], getSourceName()) + "\n" + WDMSG.getFormattedMessage(strings[0x12]));
        }
    }

    /**
     * Vérifie si la requete contient une requête imbriquée
     *
     * @param rq
     */
    private static boolean containsNestedQuery(String rq) {
        Matcher m = getNestedQueryPattern().matcher(rq);
        return m.find() && m.groupCount() > 1;
    }

    /**
     * Analyse la liste de sélection de la requête et complète les rubriques accédées.
     *
     * @param rq
     * @return toujours null
     * @throws WDException
     */
    private ColumnDescription parseSelection(String rq) throws WDException {
        boolean isOFS = HyperFileSourceData.singlePass;
        ColumnDescription rub;
        ArrayList rublist = new ArrayList();
        Matcher m = getSelectionPattern().matcher(rq);
        if (m.find() && m.groupCount() > 1) {
            // Une liste de sélection a été explicitée
            hasSelectClause = true;
            String tmpStr = m.group(1);
            selectPrefix = strings[0x1a] + tmpStr;
            String[] listeRub = tmpStr.trim().split("");
            for (int i = 0; i < listeRub.length; i++) {
                String clause = listeRub[i];
                Matcher fieldname = getQualifiedNamePattern().matcher(clause);
                if (fieldname.find() && fieldname.groupCount() >= 4) {
                    String rubName = fieldname.group(1).trim();
                    if (fieldname.group(3) != null) {
                        // Rubrique préfixée : le nom du champ est le troisième groupe
                        rubName = fieldname.group(3).trim();
                    }
                    String rubClause = "";
                    int idxSpace = rubName.indexOf(' ');
                    if (idxSpace > 0) {
                        // Récupération de la clause associée à la rubrique
                        rubClause = rubName.substring(idxSpace).trim();
                        rubName = rubName.substring(0, idxSpace);
                    }
                    rub = getColumn(rubName);
                    if (rub != null) {
                        if (rubClause.equalsIgnoreCase(strings[0x1b]))
                            rub.setDirection(false);
                        if (mainColumn == null) {
                            mainColumn = rub;
                        }
                        selectCount++;
                        // On cumule la liste des rubriques impliquées dans la requête
                        rublist.add(rub.getName());
                        selectedNames.add(StringUtils.convert(rub.getName().toLowerCase(), 4));
                    }
                }
                if (isOFS) {
                    break;
                }
            }
            // Complète à partir des rubriques accédées
            if (mainColumn != null) {
                Object[] tbSelect = super.getSelectedElements(mainColumn);
                for (int i = 0; i < tbSelect.length; i++) {
                    rub = (ColumnDescription) tbSelect[i];
                    // On vérifie que la rubrique ne soit pas déjà dans la liste
                    if (!rublist.contains(rub.getName())) {
                        String rubName = StringUtils.convert(rub.getName().toLowerCase(), 4);
                        extraColumns.add(rubName);
                        selectedNames.add(rubName);
                    }
                    if (isOFS) {
                        break;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Indique si l'argument est un nombre
     *
     * @param node
     * @return boolean
     */
    private boolean isNumeric(String node) {
        try {
            Double.parseDouble(node);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Renvoie le type de rubrique à utiliser pour l'élément
     *
     * @param node
     * @return int
     */
    private int getFieldType(String node) {
        Matcher m = getFieldTypePattern().matcher(node.trim());
        return m.find() ? 100 : 2;
    }

    /**
     * Découpage des arguments sur les ',' qui ne sont pas entre parenthèses
     *
     * @param stringIn
     * @return Object[]
     */
    private Object[] splitArguments(String stringIn) {
        boolean isOFS = HyperFileSourceData.singlePass;
        int parenthesePairs = 0, itemCount = 0;
        ArrayList results = new ArrayList();
        StringBuffer val = new StringBuffer();
        for (int i = 0; i < stringIn.length(); i++) {
            char car = stringIn.charAt(i);
            switch (car) {
                case '(':
                    parenthesePairs++;
                    val.append(car);
                    if (!isOFS) {
                        break;
                    }
                case ')':
                    parenthesePairs--;
                    val.append(car);
                    if (!isOFS) {
                        break;
                    }
                case ',':
                    if (parenthesePairs == 0) {
                        // Ajout la sous-chaine
                        results.add(val.toString());
                        val = new StringBuffer();
                        itemCount++;
                        if (!isOFS) {
                            break;
                        }
                    }
                    val.append(car);
                    if (!isOFS) {
                        break;
                    }
                default:
                    val.append(car);
            }
            if (isOFS) {
                break;
            }
        }
        if (!val.toString().equals("")) {
            results.add(val.toString());
        }
        return results.toArray();
    }

    /**
     * Remplace les textes entre guillemets simples (') par le marqueur
     *
     * @return Chaine sans textes entre guillemets
     */
    private String stripQuotes() {
        boolean isofs = HyperFileSourceData.singlePass;
        StringBuffer result = new StringBuffer();
        int length = currentText.length();
        boolean isQuoted = false;
        for (int i = 0; i < length; i++) {
            char current = currentText.charAt(i);
            if (current == '\'' && i > 0 && currentText.charAt(i - 1) != '\\') {
                if (isQuoted) {
                    result.append(markup);
                    isQuoted = false;
                    if (!isofs) {
                        continue;
                    }
                }
                isQuoted = true;
                if (!isofs) {
                    continue;
                }
            }
            if (!isQuoted) {
                result.append(current);
            }
            if (isofs) {
                break;
            }
        }
        return result.toString();
    }

    /**
     * Retourne le descripteur de la table visée par la requête.
     *
     * @param action Type de requête.
     * @return Référence sur le descripteur de table concerné.
     * @throws WDException
     */
    private HyperFileSourceData findTargetByKeyword(int action) throws WDException {
        boolean isOFS = HyperFileSourceData.singlePass;
        String keyword = strings[0x25];
        switch (action) {
            case TYPE_WRITE_DEFAULT:
                keyword = strings[0x25];
                if (!isOFS) {
                    break;
                }
            case TYPE_WRITE_SECONDARY:
                keyword = strings[0x24];
                if (!isOFS) {
                    break;
                }
            case TYPE_WRITE:
                keyword = strings[0x1f];
                break;
            default:
                break;
        }
        StringBuffer libelle = new StringBuffer();
        char[] separateurs = {};
        String requeteUpper = resolvedText.toUpperCase();
        int idx = requeteUpper.indexOf(keyword);
        // Récupère le premier mot qui suit le mot-clé
        int length = resolvedText.length();
        int cur = idx + keyword.length();
        while (cur < length) {
            char car = resolvedText.charAt(cur);
            int pos = Arrays.binarySearch(separateurs, car);
            if (pos >= 0) {
                // Séparateur de mot détecté
                if (libelle.length() != 0) {
                    break;
                }
            } else
                libelle.append(car);
            cur++;
            if (isOFS) {
                break;
            }
        }
        HyperFileSourceData result = HyperFileAccess.findSource(HyperFileContext.getInstance(), libelle.toString(), false);
        if (result == null) {
            ErrorHandler.raise(WDMSG.formatMessage1(strings[0x9], libelle.toString()));
        }
        return result;
    }

    /**
     * Remplace les paramètres par leur valeur dans la requete
     *
     * @param tbParametre
     */
    private void bindParameters(WDObjet[] tbParametre) {
        boolean isOFS = HyperFileSourceData.singlePass;
        if (parameters != null && parameters.size() > 0) {
            int index = 0;
            Iterator keys = parameters.values().iterator();
            while (keys.hasNext()) {
                RequestParameter parametre = (RequestParameter) keys.next();
                WDObjet value;
                if (tbParametre != null && index < tbParametre.length && tbParametre[index] != null)
                    value = tbParametre[index];
                else if (parametre.hasValue())
                    value = parametre.getValeur();
                else {
                    index++;
                    continue;
                }

                String paramName = parametre.getName();

                String valueString = value.getString().replace("'", "''"); // Valeur passée en paramètre, ses quotes doublées (littéral SQL)
                String currentParamName = "" + paramName + "" + index + ""; // Nom du paramètre en cours

                substitution:
                {
                    String mask = strings[0x14] + paramName + "" + index + strings[0x15];
                    if (currentText.indexOf(mask) >= 0) {
                        valueString = strings[0x18] + valueString + strings[0x17];
                        currentParamName = mask;
                        if (!isOFS) {
                            break substitution;
                        }
                    }
                    mask = strings[0x14] + paramName + "" + index + "";
                    if (currentText.indexOf(mask) >= 0) {
                        valueString = strings[0x18] + valueString + "";
                        currentParamName = mask;
                        if (!isOFS) {
                            break substitution;
                        }
                    }
                    mask = "" + paramName + "" + index + strings[0x15];
                    if (currentText.indexOf(mask) >= 0) {
                        valueString = "" + valueString + strings[0x17];
                        currentParamName = mask;
                        if (!isOFS) {
                            break substitution;
                        }
                    }
                    if (!value.isNumerique()) {
                        if (!usesHFEngine()) {
                            boolean ajoute = false;
                            String regSqlLiteral = strings[0x16];
                            String repl = StringUtils.quote(currentParamName, false);
                            regSqlLiteral = StringUtils.format(regSqlLiteral, new String[]{repl});
                            Pattern pattern = Pattern.compile(regSqlLiteral, Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
                            Matcher use = pattern.matcher(resolvedText);
                            if (use.find() && use.groupCount() > 1) {
                                String colName = use.group(1);
                                if (colName != null) {
                                    // Recherche la rubrique associée au paramètre si elle existe
                                    ColumnDescription rub = (ColumnDescription) WDIndirection.get2(colName, 6);
                                    if (rub != null && rub.isIndexed()) {
                                        ajoute = true;
                                        valueString = toSqlClause(rub, rub.isExactMatch(value));
                                    }
                                }
                            }
                            if (!ajoute)
                                valueString = "" + valueString + "";
                            if (!isOFS) {
                                break substitution;
                            }
                        }
                        valueString = "" + valueString + "";
                    }
                }
                // La valeur du paramètre est remplacée
                currentText = StringUtils.replace(currentText, currentParamName, valueString);
                index++;
                if (isOFS) {
                    break;
                }
            }
        }
        // Vérifie que tous les paramètres ont été remplacés dans la requête
        parameterMatcher = getLeftoverParameterPattern().matcher(currentText);
        if (parameterMatcher.find()) {
            ErrorHandler.raise(WDMSG.getFormattedMessage(strings[0x19]));
        }
    }

    /**
     * Retourne le type de la requête
     *
     * @return int
     */
    private int getRequestType() {
        int type = TYPE_READ;
        String requeteUpper = currentText.trim().toUpperCase();
        if (requeteUpper.startsWith(strings[0x1d])) {
            type = TYPE_READ;
        }
        if (requeteUpper.startsWith(strings[0x20])) {
            type = TYPE_WRITE_SECONDARY;
        }
        if (requeteUpper.startsWith(strings[0x1e])) {
            type = TYPE_WRITE_DEFAULT;
        }
        if (requeteUpper.startsWith(strings[0x1f])) {
            type = TYPE_WRITE;
        }
        return type;
    }

    /**
     * @return booleen Indique que la requete a bien été
     * exécutée.
     */
    public final boolean isExecuted() {
        return executed;
    }

    /**
     * Vérifie si la requête a bien été exécutée auparavant.
     */
    public void checkExecuted() {
        if (!executed) {
            ErrorHandler.raise(WDMSG.formatMessage1(strings[3], getSourceName()));
        }
    }

    private final static Pattern getLeftoverParameterPattern() {
        if (leftoverParameterPattern == null) {
            leftoverParameterPattern = Pattern.compile(strings[2], Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
        }
        return leftoverParameterPattern;
    }

    private final static Pattern getTableListPattern() {
        if (tableListPattern == null) {
            tableListPattern = Pattern.compile(strings[4], Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
        }
        return tableListPattern;
    }

    private final static Pattern getColumnListPattern() {
        if (columnListPattern == null) {
            columnListPattern = Pattern.compile(strings[0x23], Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
        }
        return columnListPattern;
    }

    private final static Pattern getSelectionPattern() {
        if (selectionPattern == null) {
            selectionPattern = Pattern.compile(strings[0x22], Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
        }
        return selectionPattern;
    }

    private final static Pattern getNestedQueryPattern() {
        if (nestedQueryPattern == null) {
            nestedQueryPattern = Pattern.compile(strings[0x21], Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
        }
        return nestedQueryPattern;
    }

    private final static Pattern getAliasPattern() {
        if (aliasPattern == null) {
            aliasPattern = Pattern.compile(strings[0xb], Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
        }
        return aliasPattern;
    }

    private final static Pattern getQualifiedNamePattern() {
        if (qualifiedNamePattern == null) {
            qualifiedNamePattern = Pattern.compile(strings[0xe], Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
        }
        return qualifiedNamePattern;
    }

    private final static Pattern getFieldTypePattern() {
        if (fieldTypePattern == null) {
            fieldTypePattern = Pattern.compile(strings[0xc], Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
        }
        return fieldTypePattern;
    }

    private final static Pattern getTableSeparatorPattern() {
        if (tableSeparatorPattern == null) {
            tableSeparatorPattern = Pattern.compile(strings[5], Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
        }
        return tableSeparatorPattern;
    }

    /**
     * Détermine si l'élément de données est une requête ou non
     *
     * @return boolean
     */
    @Override
    public boolean isRequete() {
        return true;
    }

    /**
     * Signale les rubriques modifiées qui ne peuvent pas être enregistrées
     *
     * @return boolean
     */
    @Override
    public boolean validate(String hLockForce, int typeLock) {
        if (!validated) {
            Iterator keys = columns.values().iterator();
            while (keys.hasNext()) {
                ColumnDescription rub = (ColumnDescription) keys.next();
                if (rub.isModified()) {
                    WDAPIJava.reportError(WDMSG.formatMessage2(strings[0xf], rub.getName(), getSourceName()));
                }
                if (HyperFileSourceData.singlePass) {
                    break;
                }
            }
        }
        validated = true;
        return true;
    }

    /**
     * Recrée les paramètres puis remet la requête à zéro
     *
     * @return boolean
     */
    @Override
    public boolean restart() {
        refreshParameters();
        reset(true);
        return true;
    }

    /**
     * Renvoie le moteur HF associé à la requête
     *
     * @return HFEngine
     */
    @Override
    public HFEngine getEngine() {
        if (engine == null) {
            engine = HyperFileAccess.createEngine();
            try {
                if (engine.isClientServer()) {
                    engineMode = 2;
                    if (HyperFileSourceData.singlePass) {
                        engineMode = 1;
                    }
                } else {
                    engineMode = 1;
                }
            } catch (WDIOException e) {
                WDAPIJava.reportError(strings[0x13]);
            }
        }
        return engine;
    }

    @Override
    protected HyperFileSourceData newInstance(String name) {
        HyperFileSourceData ce = new RequeteHyperFile(name);
        // Duplique la connexion
        ce.setDelimiter(defaultDelimiter);
        ce.setOpenOptions(openOptions);
        parseParameters(requete);
        return ce;
    }

    /**
     * Retourne une réference sur un clone.
     *
     * @return une réference sur un clone.
     */
    @Override
    public WDObjet getClone() {
        RequeteHyperFile cloneCF = (RequeteHyperFile) super.getClone();
        if (tables != null) {
            cloneCF.tables = (LinkedHashMap) tables.clone();
        }
        if (mainColumn != null) {
            cloneCF.mainColumn = getColumn(mainColumn.getName());
        }
        if (extraColumns != null) {
            cloneCF.extraColumns = (ArrayList) extraColumns.clone();
        }
        if (selectedNames != null) {
            cloneCF.selectedNames = (ArrayList) selectedNames.clone();
        }
        if (parameters != null) {
            cloneCF.parameters = new LinkedHashMap((int) (parameters.size() / 0.75), (float) 0.75);
            Iterator keys = parameters.keySet().iterator();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                cloneCF.parameters.put(key, ((RequestParameter) parameters.get(key)).copyFor(cloneCF));
                if (HyperFileSourceData.singlePass) {
                    break;
                }
            }
        }
        return cloneCF;
    }

    /**
     * Prépare une chaine pour le décodage
     *
     * @param tab
     * @return les caractères à décoder
     */
    private static char[] toDecodeChars(String tab) {
        final char[] buf = tab.toCharArray();
        // Chaine courte : xor du premier caractère
        if (buf.length < 2 && buf.length > 0) {
            buf[0] ^= 0x2c;
        }
        return buf;
    }

    /**
     * Décode une chaine
     *
     * @param scrambled
     * @return la chaine décodée
     */
    private static String decodeString(char[] scrambled) {
        char key = 0;
        final int len = scrambled.length;
        for (int i = 0; i < len; i++) {
            // calcul de la clé de décodage
            switch (i % 5) {
                case 0:
                    key = 'F';
                    break;
                case 1:
                    key = '%';
                    break;
                case 2:
                    key = 0x01;
                    break;
                case 3:
                    key = 0x05;
                    break;
                default:
                    key = 0x2c;
                    break;
            }
            scrambled[i] ^= key;
        }
        return new String(scrambled).intern();
    }
}

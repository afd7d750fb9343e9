/*
 * Runs SQL text over a JDBC connection, holds the resulting ResultSet and Statement, and lets
 * callers move through rows and read column values as strings. execute picks between a plain
 * Statement and a PreparedStatement whose file markers are bound to file streams. The result then
 * goes to setResultSet. Navigation methods (moveFirst, moveNext, goToRow and their Record
 * wrappers) first call loadRows, which copies every remaining row into listeLignes. They then move
 * the zero-based positionCourante and mirror the cursor into the shared WDAPISQL status values.
 * getStringValue, getColumnString, getWDStringValue and fillTable instead read the live ResultSet
 * cursor. Column labels, the last error and the working query buffer are static, so every SqlQuery
 * instance shares them.
 */
package fr.pcsoft.wdjava.api.WDHF;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDVM.WDAPITableau;
import fr.pcsoft.wdjava.convert.FileSystemUtils;
import fr.pcsoft.wdjava.convert.ValueConverter;
import fr.pcsoft.wdjava.framework.WDArray;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.ChampBase;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Clob;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Iterator;

public class SqlQuery extends SqlRequest {
    /**
     * Cached count of rows copied by fetchRows; stays 0 until rows are loaded.
     */
    protected int nombreLignes = 0;

    /**
     * Holds one Object[] per fetched row, each indexed by zero-based column; null until loadRows
     * creates it.
     */
    protected ArrayList listeLignes;

    /**
     * Zero-based index into listeLignes; -1 means no row is current yet.
     */
    protected int positionCourante = -1;

    /**
     * Static, so an error recorded by one query is what getLastError returns on every instance.
     */
    private static SQLException derniereErreur = null;

    private ResultSet resultSet = null;

    private Statement statement;

    private SQLException erreur = null;

    /**
     * Static working buffer that execute fills and findFileParam rewrites while it strips file
     * markers.
     */
    private static StringBuffer requeteVerifiee = null;

    /**
     * Static column labels cached by setResultSet and cleared by close, shared by all instances.
     */
    private static String[] nomsColonne = null;

    // Encoded string table, decoded once when the class is loaded
    private static String[] strings = {decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
            decode(prepareChars("")),
            decode(prepareChars("")), decode(prepareChars("")),
            decode(prepareChars("")), decode(prepareChars("")), decode(prepareChars("")),
            decode(prepareChars("")),
            decode(prepareChars("")),
            decode(prepareChars("")),
            decode(prepareChars("")), decode(prepareChars("")),
            decode(prepareChars("")), decode(prepareChars(""))};

    public SqlQuery(String requete) {
        super(requete);
    }

    /**
     * A null resultSet means nothing was executed, execution failed, or the query was closed.
     */
    public boolean hasResultSet() {
        return (resultSet != null);
    }

    public SQLException getLastError() {
        return derniereErreur;
    }

    /**
     * Converts the zero-based index to the one-based number users see, e.g. index 0 gives 1;
     * returns 0 when rows are not fetched.
     */
    public int getRowNumber() {
        if (isFetched()) {
            return positionCourante + 1;
        }
        return 0;
    }

    public int getRowCount() {
        return nombreLignes;
    }

    /**
     * Requires listeLignes to be non-null, which loadRows guarantees, and consumes the result set
     * from its current cursor to the end.
     */
    protected void fetchRows() throws SQLException {
        while (resultSet.next()) {
            Object[] valeursColonnes = new Object[getColumnCount()];
            for (int i = 0; i < getColumnCount(); i++) {
                // JDBC columns are one-based, hence i + 1, while the row array is zero-based.
                switch (resultSet.getMetaData().getColumnType(i + 1)) {
                    case Types.CLOB: {
                        String strClob = "";
                        Clob clob = resultSet.getClob(i + 1);
                        if (clob != null) {
                            // Reads the whole CLOB from its first character; the length is cast to
                            // int, so the read assumes it fits.
                            strClob = clob.getSubString((long) 1, (int) clob.length());
                        }
                        valeursColonnes[i] = strClob;
                        break;
                    }
                    case Types.DATE: {
                        valeursColonnes[i] = formatterDate(resultSet.getDate(i + 1));
                        break;
                    }
                    case Types.BLOB:
                    case Types.BINARY:
                    case Types.LONGVARBINARY:
                    case Types.VARBINARY: {
                        // Binary columns are stored as a WDChaine built from the stream, not as
                        // text.
                        valeursColonnes[i] = new WDChaine(resultSet.getBinaryStream(i + 1));
                        break;
                    }
                    case Types.TIME: {
                        valeursColonnes[i] = formatterTime(resultSet.getTime(i + 1));
                        break;
                    }
                    default: {
                        valeursColonnes[i] = resultSet.getString(i + 1);
                        break;
                    }
                }
            }
            listeLignes.add(valeursColonnes);
        }
        // Publishes the count to WDAPISQL.NbLig and the local cache so both agree, using 0 for an
        // empty list.
        if ((listeLignes != null) && (listeLignes.size() != 0)) {
            WDAPISQL.NbLig.setValeur(listeLignes.size());
            nombreLignes = listeLignes.size();
        } else {
            WDAPISQL.NbLig.setValeur(0);
            nombreLignes = 0;
        }
    }

    /**
     * Closes the result set before its statement; a failure on the first stops the method, leaving
     * the statement as it was and the error in erreur.
     */
    public void close() {
        try {
            if (resultSet != null) {
                resultSet.close();
                resultSet = null;
            }
            if (statement != null) {
                statement.close();
                statement = null;
            }
            // Clearing the static labels affects every instance, not just this one.
            nomsColonne = null;
        } catch (SQLException e) {
            erreur = e;
            return;
        }
    }

    /**
     * Caches the column count and labels as soon as a result is attached, so refreshStatus can
     * fill titles without querying metadata again.
     */
    public void setResultSet(ResultSet rs) {
        resultSet = rs;
        if (resultSet != null) {
            try {
                NbCol_ = resultSet.getMetaData().getColumnCount();
                WDAPISQL.NbCol.setValeur(NbCol_);
                nomsColonne = new String[NbCol_];
                for (int i = 0; i < NbCol_; i++) {
                    // getColumnLabel2 catches its own errors, so a bad label becomes an empty
                    // string rather than ending the loop.
                    nomsColonne[i] = getColumnLabel2(i + 1);
                }
            } catch (SQLException e) {
                erreur = e;
            }
        }
    }

    public ResultSet getResultSet() {
        return resultSet;
    }

    public void setError(SQLException sqle) {
        erreur = sqle;
    }

    public SQLException getError() {
        return erreur;
    }

    public void setStatement(Statement stmt) {
        statement = stmt;
    }

    public Statement getStatement() {
        return statement;
    }

    /**
     * Copies this query's error and cursor state into the WDAPISQL globals; with no result set,
     * every counter is reset and the title array is emptied.
     */
    public void refreshStatus() {
        if (getError() == null) {
            WDAPISQL.Erreur.setValeur(strings[7]);
            WDAPISQL.MesErreur.setValeur("");
        } else {
            // The error code is published as text because WDAPISQL.Erreur is set from a string
            // here.
            WDAPISQL.Erreur.setValeur("" + getError().getErrorCode());
            WDAPISQL.MesErreur.setValeur(JdbcSqlConnection.describeError(getError()));
        }
        if (!hasResultSet()) {
            WDAPISQL.EnDehors.setValeur(true);
            WDAPISQL.EnCours.setValeur(0);
            WDAPISQL.NbCol.setValeur(0);
            WDAPISQL.NbLig.setValeur(0);
            WDAPITableau.tableauSupprimeTout(WDAPISQL.TitreCol);
        } else {
            WDAPISQL.EnDehors.setValeur(isOutside());
            WDAPISQL.EnCours.setValeur(getRowNumber());
            WDAPISQL.NbCol.setValeur(getColumnCount());
            WDAPISQL.NbLig.setValeur(getRowCount());

            // Rebuilds the title array with one slot per column; the slots are filled one-based,
            // so column i goes to slot i + 1.
            WDAPISQL.TitreCol = new WDArray(1, new int[]{WDAPISQL.NbCol.getInt()}, 0, 19);
            // Uses the cached labels when present, otherwise asks the metadata again for each
            // label.
            if (nomsColonne != null) {
                for (int i = 0; i < WDAPISQL.NbCol.getInt(); ++i) {
                    WDAPISQL.TitreCol.get(i + 1).setValeur(nomsColonne[i]);
                }
            } else {
                for (int i = 0; i < WDAPISQL.NbCol.getInt(); i++) {
                    WDAPISQL.TitreCol.get(i + 1).setValeur(getColumnLabel2(i + 1));
                }
            }
        }
    }

    /**
     * Overwrites one cached row (numLigne is one-based) with the fields of valeur split on the
     * separator in strings[6].
     */
    public void setRowValues(String valeur, int numLigne) {
        if (valeur == null) {
            valeur = "";
        }
        // String.split treats the separator as a regular expression and drops trailing empty
        // fields.
        String[] tab = valeur.split(strings[6]);
        int compteur = 0;
        Object[] ligneCourante = (Object[]) listeLignes.get(numLigne - 1);
        // Fills columns in order; missing fields become empty strings and extra fields are
        // ignored, e.g. a 3-column row given 2 fields gets "" in its third column.
        for (int i = 0; i < ligneCourante.length; i++) {
            if (compteur < tab.length) {
                ligneCourante[i] = tab[compteur];
                compteur++;
            } else {
                ligneCourante[i] = "";
            }
        }
    }

    /**
     * Parameters are forwarded to the base class only when a result set exists.
     */
    public void applyParameters(WDObjet[] parametres) {
        if (hasResultSet()) {
            super.applyParameters(parametres);
        }
    }

    /**
     * Pushes the current row into the bound fields, matching field i to column i; each field gets
     * "" when there are no rows or no row is current.
     */
    protected void refreshBoundFields() {
        if ((boundFields != null) && (listeLignes != null)) {
            for (int i = 0; i < boundFields.length; i++) {
                if (boundFields[i] != null) {
                    String valeur = "";
                    if (listeLignes.size() > 0) {
                        if (positionCourante >= 0) {
                            Object object = ((Object[]) listeLignes.get(positionCourante))[i];
                            if (object != null) {
                                valeur = object.toString();
                            }
                        }
                    }
                    boundFields[i].setValeur(valeur);
                }
            }
        }
    }

    /**
     * Takes a one-based position and stores it zero-based, without a bounds check or any status
     * update.
     */
    public void setCurrentRow(int positionCourante) {
        this.positionCourante = positionCourante - 1;
    }

    /**
     * Loads rows on first use, then advances one row or, at the last row, flags the cursor as
     * outside without moving it.
     */
    public void moveNext() throws SQLException {
        if (!isFetched()) {
            loadRows();
        }
        // With 3 rows and positionCourante at 2, 2 + 1 >= 3, so the cursor stays on row 3 and
        // EnDehors becomes true.
        if ((positionCourante + 1) >= listeLignes.size()) {
            WDAPISQL.EnDehors.setValeur(true);
            endOfData = true;
            refreshBoundFields();
            return;
        }
        this.positionCourante++;
        WDAPISQL.EnCours.setValeur(positionCourante + 1);
        WDAPISQL.EnDehors.setValeur(false);
        endOfData = false;
        refreshBoundFields();
    }

    /**
     * Same scheme as moveNext backwards: at index 0 (or -1), the cursor stays and is flagged as
     * outside.
     */
    public void movePrevious() throws SQLException {
        if (!isFetched()) {
            loadRows();
        }
        if ((positionCourante - 1) < 0) {
            WDAPISQL.EnDehors.setValeur(true);
            endOfData = true;
            refreshBoundFields();
            return;
        }
        this.positionCourante--;
        WDAPISQL.EnCours.setValeur(positionCourante + 1);
        WDAPISQL.EnDehors.setValeur(false);
        endOfData = false;
        refreshBoundFields();
    }

    /**
     * Sets state to 1, replaces any previous cache with a fresh list and reads every remaining row
     * into it.
     */
    public void loadRows() throws SQLException {
        if (hasResultSet()) {
            state = 1;
            listeLignes = new ArrayList();
            fetchRows();
        }
    }

    /**
     * positionTarget is one-based and must lie in 1..row count; outside that range the position
     * stays unchanged and only the outside flags are set.
     */
    public void goToRow(int positionTarget) {
        if ((listeLignes != null) && (positionTarget > 0) && (positionTarget <= listeLignes.size())) {
            this.positionCourante = positionTarget - 1;
            WDAPISQL.EnCours.setValeur(positionCourante + 1);
            WDAPISQL.EnDehors.setValeur(false);
            endOfData = false;
        } else {
            WDAPISQL.EnDehors.setValeur(true);
            endOfData = true;
        }
        refreshBoundFields();
    }

    /**
     * Places the cursor on the last cached row; an empty or missing list sets the outside flags
     * instead.
     */
    public void moveLast() throws SQLException {
        if (!isFetched()) {
            loadRows();
        }
        if ((listeLignes != null) && (listeLignes.size() != 0)) {
            positionCourante = listeLignes.size() - 1;

            WDAPISQL.EnCours.setValeur(listeLignes.size());
            WDAPISQL.EnDehors.setValeur(false);
            endOfData = false;
        } else {
            WDAPISQL.EnDehors.setValeur(true);
            endOfData = true;
        }
        refreshBoundFields();
    }

    /**
     * Places the cursor on the first cached row; an empty or missing list sets the outside flags
     * instead.
     */
    public void moveFirst() throws SQLException {
        if (!isFetched()) {
            loadRows();
        }
        if ((listeLignes != null) && (listeLignes.size() != 0)) {
            positionCourante = 0;
            WDAPISQL.EnCours.setValeur(1); // positionCourante+1
            WDAPISQL.EnDehors.setValeur(false);
            endOfData = false;
        } else {
            WDAPISQL.EnDehors.setValeur(true);
            endOfData = true;
        }
        refreshBoundFields();
    }

    /**
     * colonne is one-based; a metadata failure is stored in the static last error and yields an
     * empty label.
     */
    public String getColumnLabel2(int colonne) {
        try {
            return getResultSet().getMetaData().getColumnLabel(colonne);
        } catch (SQLException e) {
            derniereErreur = e;
            return ("");
        }
    }

    /**
     * Returns true when the statement ran and false after recording the SQLException on this query
     * and on the connection.
     */
    public boolean execute(String requete) {
        Statement stmt = null;
        try {
            // Running the default query text is refused with a SQLException, so it ends in the
            // same error path as a failed execution.
            if (requete.equals(WDAPISQL.defaultQuery)) {
                throw new SQLException(WDMSG.getErrorMessage(strings[3]));
            }

            String caseTest = requete.trim().toLowerCase();
            // Only queries whose trimmed, lowercased text starts with one of the two prefixes in
            // strings[2] and strings[5] are scanned for file markers and bound through a
            // PreparedStatement.
            if ((caseTest.startsWith(strings[2])) || (caseTest.startsWith(strings[5]))) {
                ArrayList liste_params = new ArrayList();
                requeteVerifiee = new StringBuffer(requete);
                // findFileParam returns where it found a marker, or -1, and each pass searches
                // from one character beyond that spot until none remain.
                int prochaine = findFileParam(liste_params, 0);
                while (prochaine != -1) {
                    prochaine = findFileParam(liste_params, prochaine + 1);
                }
                // Uses the rewritten buffer, whose markers have been replaced, as the prepared
                // SQL.
                StringBuffer sb = requeteVerifiee;
                stmt = ((PreparedStatement) ((JdbcSqlConnection) this.connection).getConnection()
                        .prepareStatement(sb.toString()));
                int parameterIndex = 1;
                FileInputStream fis = null;
                FileReader car = null;
                // Parameters are bound in the order their markers appeared in the text, starting
                // at index 1.
                for (Iterator it = liste_params.iterator(); it.hasNext(); ) {
                    SqlFileParam param = (SqlFileParam) it.next();
                    // A missing file aborts the whole execution through the SQLException handler
                    // below.
                    if (!param.getFile().exists()) {
                        throw new SQLException(WDMSG.formatMessage(strings[4], param.getFile().getPath()));
                    }
                    // Text files are bound as character streams and others as binary streams, both
                    // sized by the file length cast to int; if either binding throws, an empty
                    // string is bound in its place.
                    if (param.isTextFile()) {
                        try {
                            car = new FileReader(param.getFile());
                            ((PreparedStatement) stmt).setCharacterStream(parameterIndex, car, (int) param.getFile().length());
                        } catch (Exception e) {
                            ((PreparedStatement) stmt).setString(parameterIndex, "");
                        }
                    } else {
                        try {
                            fis = new FileInputStream(param.getFile());
                            ((PreparedStatement) stmt).setBinaryStream(parameterIndex, fis, (int) param.getFile().length());
                        } catch (Exception e) {
                            ((PreparedStatement) stmt).setString(parameterIndex, "");
                        }
                    }
                    parameterIndex++;
                }
                liste_params.clear();
                ((PreparedStatement) stmt).executeUpdate();
                // The statement is kept so close can release it later.
                setResultSet(stmt.getResultSet());
                setStatement(stmt);
                try {
                    if (fis != null) {
                        fis.close();
                    }
                    if (car != null) {
                        car.close();
                    }
                } catch (IOException e) {
                }
                return true;
            }
            // Other queries run through a plain Statement; a result set is present only when the
            // statement produced one.
            stmt = ((JdbcSqlConnection) this.connection).getConnection().createStatement();
            stmt.execute(requete);
            setResultSet(stmt.getResultSet());
            setStatement(stmt);
            return true;
        } catch (SQLException s) {
            // Releases whatever was opened before the failure; errors from this cleanup are
            // ignored so the original error is the one recorded.
            try {
                if (stmt != null) {
                    ResultSet rsResult = stmt.getResultSet();
                    if (rsResult != null) {
                        rsResult.close();
                    }
                    stmt.close();
                }
            } catch (SQLException e) {
            }
            setError(s);
            ((JdbcSqlConnection) this.connection).setLastError(s);
            return false;
        }
    }

    /**
     * Returns 1 when there is no result set or no further row, otherwise 0.
     */
    public WDEntier getEof() {
        if (!hasResultSet()) {
            return new WDEntier(1);
        }
        if (!hasNextRow()) {
            return new WDEntier(1);
        }
        return new WDEntier(0);
    }

    /**
     * Calls next on the live result set, so a true answer also moves the cursor forward one row.
     */
    public boolean hasNextRow() {
        try {
            if (getResultSet().next()) {
                return true;
            }
        } catch (SQLException s) {
            setError(s);
            ((JdbcSqlConnection) this.connection).setLastError(s);
            return false;
        }
        return false;
    }

    /**
     * Reads from the cached rows, not the live cursor; index is one-based, and any out-of-range
     * index or cursor position yields "".
     */
    public String getValue(int index) {
        if ((hasResultSet()) && (index > 0) && (index <= getColumnCount())) {
            if ((positionCourante >= 0) && (positionCourante < listeLignes.size())) {
                Object object = ((Object[]) listeLignes.get(positionCourante))[index - 1];
                if (object != null) {
                    return (object.toString());
                }
            }
            return ("");
        }
        return ("");
    }

    /**
     * Reads column index (one-based) of the live result set row with the same per-type conversion
     * as fetchRows, but binary data is turned into its string form.
     */
    public String getStringValue(int index) {
        String valeurPlatte = "";
        try {
            if (resultSet == null) {
                return ("");
            }
            // getRow returning 0 means there is no current row, e.g. before the first next.
            if (resultSet.getRow() == 0) {
                return ("");
            }
            if (index < 1 || index > getColumnCount()) {
                return ("");
            }
            switch (resultSet.getMetaData().getColumnType(index)) {
                case Types.CLOB: {
                    Clob clob = resultSet.getClob(index);
                    if (clob != null) {
                        valeurPlatte = clob.getSubString((long) 1, (int) clob.length());
                    }
                    break;
                }
                case Types.DATE: {
                    valeurPlatte = formatterDate(resultSet.getDate(index));
                    break;
                }
                case Types.BLOB:
                case Types.BINARY:
                case Types.LONGVARBINARY:
                case Types.VARBINARY: {
                    WDChaine wdstring = new WDChaine(resultSet.getBinaryStream(index));
                    valeurPlatte = wdstring.getString();
                    break;
                }
                case Types.TIME: {
                    valeurPlatte = formatterTime(resultSet.getTime(index));
                    break;
                }
                default: {
                    valeurPlatte = resultSet.getString(index);
                    break;
                }
            }
            // wasNull refers to the column just read, so an SQL NULL yields "" whatever conversion
            // ran.
            if (!resultSet.wasNull()) {
                return valeurPlatte;
            }
            return ("");
        } catch (SQLException s) {
            ((JdbcSqlConnection) this.connection).setLastError(s);
            derniereErreur = s;
            return ("");
        }
    }

    /**
     * Like getStringValue, but binary columns are read with getString and cut at the first NUL
     * character.
     */
    public String getColumnString(int index) {
        String valeurPlatte = "";
        try {
            if (resultSet == null) {
                return ("");
            }
            if (resultSet.getRow() == 0) {
                return ("");
            }
            if (index < 1 || index > getColumnCount()) {
                return ("");
            }
            int iDataType = resultSet.getMetaData().getColumnType(index);
            if (iDataType == Types.CLOB) {
                Clob clob = resultSet.getClob(index);
                if (clob != null) {
                    valeurPlatte = clob.getSubString((long) 1, (int) clob.length());
                } else {
                    return ("");
                }
            } else if (iDataType == Types.DATE) {
                valeurPlatte = formatterDate(resultSet.getDate(index));
            } else if (iDataType == Types.TIME) {
                valeurPlatte = formatterTime(resultSet.getTime(index));
            } else if (iDataType == Types.LONGVARBINARY || iDataType == Types.BLOB
                    || iDataType == Types.VARBINARY || iDataType == Types.BINARY) {
                valeurPlatte = resultSet.getString(index);
                if (valeurPlatte != null) {
                    // indexOf(0) searches for the character with code 0; for "ab" + NUL + "cd",
                    // only "ab" is kept.
                    int pos = valeurPlatte.indexOf(0);
                    if (pos != -1) {
                        valeurPlatte = valeurPlatte.substring(0, pos);
                    }
                }
            } else {
                valeurPlatte = resultSet.getString(index);
            }
            if (!resultSet.wasNull()) {
                return valeurPlatte;
            }
            return ("");
        } catch (SQLException s) {
            setError(s);
            ((JdbcSqlConnection) this.connection).setLastError(s);
            return ("");
        }
    }

    /**
     * Returns a WDChaine rather than a String so binary columns keep the stream-built value; every
     * failure or NULL gives a new empty WDChaine.
     */
    public WDChaine getWDStringValue(int index) {
        WDChaine valeur = new WDChaine("");
        try {
            if (resultSet == null) {
                return valeur;
            }
            if (resultSet.getRow() == 0) {
                return valeur;
            }
            if (index < 1 || index > getColumnCount()) {
                return valeur;
            }
            int iDataType = resultSet.getMetaData().getColumnType(index);
            if (iDataType == Types.CLOB) {
                Clob clob = resultSet.getClob(index);
                if (clob != null) {
                    valeur.setValeur(clob.getSubString((long) 1, (int) clob.length()));
                } else {
                    return valeur;
                }
            } else if (iDataType == Types.DATE) {
                valeur.setValeur(formatterDate(resultSet.getDate(index)));
            } else if (iDataType == Types.TIME) {
                valeur.setValeur(formatterTime(resultSet.getTime(index)));
            } else if (iDataType == Types.LONGVARBINARY || iDataType == Types.BLOB
                    || iDataType == Types.VARBINARY || iDataType == Types.BINARY) {
                // Replaces the prepared empty value outright because a binary value is built from
                // the stream, not set as text.
                valeur = new WDChaine(resultSet.getBinaryStream(index));
            } else {
                valeur.setValeur(resultSet.getString(index));
            }
            if (!resultSet.wasNull()) {
                return valeur;
            }
            return new WDChaine("");
        } catch (SQLException s) {
            setError(s);
            ((JdbcSqlConnection) this.connection).setLastError(s);
            return new WDChaine("");
        }
    }

    /**
     * Joins column labels with the separator in strings[8]; when asked, each label is followed by
     * a tab and the SQL type name built from the column type and display size.
     */
    public String getHeaders(boolean inclureTypesColonnes) {
        StringBuffer sb = new StringBuffer("");
        try {
            if (getResultSet() != null) {
                ResultSetMetaData metaData = getResultSet().getMetaData();
                for (int i = 0; i < metaData.getColumnCount(); i++) {
                    if (i > 0) {
                        sb.append(strings[8]);
                    }
                    int colcount = i + 1;
                    sb.append(metaData.getColumnLabel(colcount));
                    if (inclureTypesColonnes) {
                        sb.append("\t").append(JdbcSqlConnection.getSqlTypeName(
                                metaData.getColumnType(colcount), metaData.getColumnDisplaySize(colcount)));
                    }
                }
            }
        } catch (SQLException s) {
            // Any metadata failure discards the partial text so the caller receives an empty
            // string.
            derniereErreur = s;
            sb = new StringBuffer("");
        }
        return sb.toString();
    }

    /**
     * rang is a one-based cached row number checked against 1..row count; outside it, the outside
     * flag is set and an error built from formatted messages is signalled.
     */
    public void setValue(int rang, String valeur) {
        if (hasResultSet()) {
            if (rang < 1 || rang > getRowCount()) {
                WDAPISQL.EnDehors.setValeur(true);
                WDAPIJava.signalError(WDMSG.formatMessage(strings[14], WDMSG.getMessage(strings[13])) + "\n" + WDMSG.formatMessage(strings[15], "" + rang, name, "", "" + getRowCount()));
            }
            if (valeur == null) {
                valeur = "";
            }
            setRowValues(valeur, rang);
        }
    }

    /**
     * The four Record wrappers turn a SQLException from navigation into errors recorded on the
     * query and connection; with no result set, they flag outside and mark the query invalid.
     */
    public void moveFirstRecord() {
        if (getResultSet() != null) {
            try {
                moveFirst();
            } catch (SQLException e) {
                setError(e);
                ((JdbcSqlConnection) this.connection).setLastError(e);
                return;
            }
        } else {
            WDAPISQL.EnDehors.setValeur(true);
            markInvalid(true);
        }
    }

    public void moveLastRecord() {
        if (getResultSet() != null) {
            try {
                moveLast();
            } catch (SQLException e) {
                setError(e);
                ((JdbcSqlConnection) this.connection).setLastError(e);
                return;
            }
        } else {
            WDAPISQL.EnDehors.setValeur(true);
            markInvalid(true);
        }
    }

    public void moveNextRecord() {
        if (getResultSet() != null) {
            try {
                moveNext();
            } catch (SQLException e) {
                setError(e);
                ((JdbcSqlConnection) this.connection).setLastError(e);
                return;
            }
        } else {
            WDAPISQL.EnDehors.setValeur(true);
            markInvalid(true);
        }
    }

    public void movePreviousRecord() {
        if (getResultSet() != null) {
            try {
                movePrevious();
            } catch (SQLException e) {
                setError(e);
                ((JdbcSqlConnection) this.connection).setLastError(e);
                return;
            }
        } else {
            WDAPISQL.EnDehors.setValeur(true);
            markInvalid(true);
        }
    }

    /**
     * Loads the cache first if needed; a loading error is recorded, and goToRow still runs on
     * whatever cache exists.
     */
    public void goToRecord(int positionCourante) {
        if (getResultSet() != null) {
            if (!isFetched()) {
                try {
                    loadRows();
                } catch (SQLException e) {
                    setError(e);
                    ((JdbcSqlConnection) this.connection).setLastError(e);
                }
            }
            goToRow(positionCourante);
        } else {
            WDAPISQL.EnDehors.setValeur(true);
            markInvalid(true);
        }
    }

    /**
     * Streams rows from the live cursor into the control as tab-separated lines; when the control
     * is a table, only as many columns as it has are copied.
     */
    public void fillTable(ChampBase table, int nombreLignesMax) {
        WDTable ta = null;
        if (table.isTable()) {
            ta = (WDTable) table;
        }
        if (getResultSet() != null) {
            try {
                StringBuffer sb = new StringBuffer("");
                while (true) {
                    // A limit of 0 means no limit; otherwise getRow is the absolute cursor row, so
                    // with a limit of 10 the loop stops once row 10 has been added, and rows
                    // already passed before the call count toward it.
                    if (nombreLignesMax == 0 || getResultSet().getRow() < nombreLignesMax) {
                        if (getResultSet().next()) {
                            int limite = 0;
                            if (ta != null) {
                                limite = Math.min(getColumnCount(), ta.getNbColonne());
                            } else {
                                limite = getColumnCount();
                            }
                            for (int i = 0; i < limite; i++) {
                                if (i > 0) {
                                    sb.append("\t");
                                }
                                String valeur = "";
                                int iDataType = getResultSet().getMetaData().getColumnType(i + 1);
                                if (iDataType == Types.CLOB) {
                                    Clob clob = getResultSet().getClob(i + 1);
                                    if (clob != null) {
                                        valeur = clob.getSubString((long) 1, (int) clob.length());
                                    }
                                } else if (iDataType == Types.DATE) {
                                    valeur = formatterDate(resultSet.getDate(i + 1));
                                } else if (iDataType == Types.TIME) {
                                    valeur = formatterTime(resultSet.getTime(i + 1));
                                } else if (iDataType == Types.LONGVARBINARY || iDataType == Types.BLOB
                                        || iDataType == Types.VARBINARY || iDataType == Types.BINARY) {
                                    valeur = resultSet.getString(i + 1);
                                    if (valeur != null) {
                                        int pos = valeur.indexOf(0);
                                        if (pos != -1) {
                                            valeur = valeur.substring(0, pos);
                                        }
                                    }
                                } else {
                                    valeur = getResultSet().getString(i + 1);
                                }
                                if (valeur == null) {
                                    valeur = "";
                                }
                                sb.append(valeur);
                            }
                            // Selection-by-program is switched on only around each insertion and
                            // turned off again straight after.
                            table.setSelectionParProgrammation(true);
                            table.ajouterElement(sb.toString());
                            table.setSelectionParProgrammation(false);
                            // A new buffer per row keeps each inserted line limited to that row's
                            // values.
                            sb = new StringBuffer("");
                        } else {
                            break;
                        }
                    } else {
                        break;
                    }
                }
            } catch (SQLException s) {
                setError(s);
                ((JdbcSqlConnection) this.connection).setLastError(s);
            }
        }
    }

    /**
     * A null date gives the fixed text in strings[0] instead of reaching ValueConverter.
     */
    private String formatterDate(Date date) {
        if (date == null) {
            return strings[0];
        }
        return (ValueConverter.formatDate(date));
    }

    /**
     * A null time gives strings[0]; otherwise the formatted time is followed by the suffix in
     * strings[1].
     */
    private String formatterTime(Time time) {
        if (time == null) {
            return strings[0];
        }
        return (ValueConverter.formatYearMonth(time) + strings[1]);
    }

    // Extracts the next file parameter found after the given position and removes it from the query text
    private static int findFileParam(ArrayList liste_params, int position) {
        // Works on the static buffer, so the caller must set requeteVerifiee first, and each
        // successful match replaces that buffer.
        StringBuffer requete = requeteVerifiee;
        int pos1, pos2, pos1intern;
        // The marker search is case-insensitive because it runs on a lowercased copy, while the
        // offsets found are applied to the original text.
        pos1 = requete.toString().toLowerCase().indexOf(strings[11], position);
        if (pos1 != -1) {
            try {
                pos2 = requete.toString().indexOf('}', pos1);
                if (pos2 != -1) {
                    String texte = requete.substring(pos1, pos2 + 1).trim().toLowerCase();
                    // Only a span from the marker to the next closing brace that matches the
                    // pattern in strings[9] is taken as a file parameter; other spans are left in
                    // the text.
                    if (texte.matches(strings[9])) {
                        pos1intern = requete.indexOf("", pos1);
                        int pos2intern = requete.indexOf("", (pos1intern + 1));
                        String texteFile = requete.substring(pos1intern + 1, pos2intern);
                        SqlFileParam param = new SqlFileParam(FileSystemUtils.resolveFile(texteFile));
                        // When the longer form in strings[10] matches, the type word after the
                        // file name decides the text-file flag, compared with strings[12].
                        if (texte.matches(strings[10])) {
                            int sep1 = texte.indexOf("", ((pos2intern + 1) - pos1));
                            if (sep1 != -1) {
                                int posintern = sep1;
                                boolean fichierTexte;
                                String typeParam = texte.substring(posintern + 1, texte.indexOf("", (posintern + 1))).trim().toLowerCase();
                                fichierTexte = typeParam.equals(strings[12]);
                                param.setTextFile(fichierTexte);
                            }
                        }
                        liste_params.add(param);
                        // Rebuilds the query without the matched span so the prepared statement
                        // sees a placeholder where the marker was.
                        StringBuffer newRequete = new StringBuffer("").append(requete.toString().substring(0, pos1)).append("").append(requete.toString().substring((pos2 + 1), requete.length()));
                        requeteVerifiee = newRequete;
                    }
                }
            } catch (Exception e) {
            }
        }
        // Returns the marker start or -1; a matched marker is removed from the text first, so the
        // caller's next search resumes just after it.
        return pos1;
    }

    /**
     * Sets the private error field of another instance and returns the same exception, so a caller
     * can record and throw in one expression.
     */
    static java.sql.SQLException setErrorOf(SqlQuery query,
                                            java.sql.SQLException error) {
        query.erreur = error;
        return error;
    }

    /**
     * Only arrays shorter than two characters are altered, by XORing the first character with a
     * fixed mask before decode runs.
     */
    private static char[] prepareChars(String s) {
        char[] cs = s.toCharArray();
        if (cs.length < 2) {
            cs[0] ^= 0x70;
        }
        return cs;
    }

    /**
     * XORs each character with one of five fixed keys chosen by its index modulo 5, then interns
     * the result, so equal decoded texts share one String instance.
     */
    private static String decode(char[] cs) {
        int length = cs.length;
        for (int i = 0; length > i; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 23;
                    break;
                case 1:
                    key = 86;
                    break;
                case 2:
                    key = 96;
                    break;
                case 3:
                    key = 114;
                    break;
                default:
                    key = 112;
                    break;
            }
            cs[i] = (char) (cs[i] ^ key);
        }
        return new String(cs).intern();
    }
}

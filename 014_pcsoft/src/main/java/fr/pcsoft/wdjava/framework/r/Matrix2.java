package fr.pcsoft.wdjava.framework.r;

import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.security.InvalidParameterException;
import java.util.Arrays;

/**
 * Structure pour gérer une matrice en WLangage
 */
public class Matrix2 implements Cloneable {
    /**
     * Valeur par défaut pour augmenter la matrice (si les dimensions
     * actuelles <= cette valeur alors elles seront remplacées)
     */
    private static final int MIN_CAPACITY = 5;

    /**
     * Type d'opération à effectuer sur une matrice majeure (addition)
     */
    public static final byte TYPE_OPERATION_MATRICE_ADDITION = 1;

    /**
     * Type d'opération à effectuer sur une matrice majeure (multiplication)
     */
    public static final byte TYPE_OPERATION_MATRICE_MULTIPLICATION = 2;

    // Erreur de mémoire
    private static final int ERROR_MEMORY = 30008;

    // Code d'erreur d'un index hors limite
    private static final int ERROR_INDEX = 30009;

    // Code d'erreur d'une argument invalide
    private static final int ERROR_INVALID_ARGUMENT = 30010;

    /**
     * Code d'erreur de la cohérence dimensionnelle
     */
    private static final int ERROR_DIMENSION_MISMATCH = 30011;

    /**
     * Code d'erreur d'une matrice singulière
     */
    private static final int ERROR_SINGULAR = 30012;

    /**
     * Nom de la matrice
     */
    private transient String name = "";

    /**
     * Nombre de ligne
     */
    private int rowCount;

    /**
     * Nombre de colonnes
     */
    private int columnCount;

    /**
     * Tableau d'objet [ligne][colonne]
     */
    private double[][] data;

    /**
     * Dernier code d'erreur consécutive à une action
     */
    private transient int errorCode;

    /**
     * Messages d'erreurs
     */
    private static String[] messageKeys = new String[]{
            decodeString(xorDecodeChars("")),
            decodeString(xorDecodeChars("")),
            decodeString(xorDecodeChars("")),
            decodeString(xorDecodeChars(""))};

    /**
     * Constructeur
     *
     * @param p_name Nom de la matrice
     */
    public Matrix2(String p_name) {
        super();
        name = p_name;
    }

    /**
     * Constructeur
     *
     * @param p_name Nom de la matrice
     * @param p_row  Nombre de ligne
     * @param p_col  Nombre de colonne
     * @param p_data Données de la matrice
     */
    public Matrix2(String p_name, int p_row, int p_col, double[][] p_data) {
        super();
        name = p_name;
        rowCount = p_row;
        columnCount = p_col;
        data = p_data;
    }

    /**
     * Libérer les éléments en mémoire
     */
    public void release() {
        name = null;
        data = null;
    }

    public String getName() {
        return name;
    }

    public final int getRowCount() {
        return rowCount;
    }

    public final int getColumnCount() {
        return columnCount;
    }

    public final int getErrorCode() {
        return errorCode;
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        Matrix2 vClone = (Matrix2) super.clone();

        vClone.data = new double[rowCount][];

        for (int vLigne = 0; vLigne < rowCount; vLigne++) {
            vClone.data[vLigne] = (double[]) data[vLigne].clone();
        }

        return vClone;
    }

    /**
     * Définir la taille de la matrice et remplir les données
     *
     * @param p_fill Valeur de remplissage
     * @param p_row  Nouveau nombre de ligne
     * @param p_col  Nouveau nombre de colonne
     * @return VRAI si cela réussi, FAUX si erreur de mémoire
     */
    public boolean resizeAndFill(double p_fill, int p_row, int p_col) {
        if (data != null && data.length <= 0 && (p_row <= data.length || p_col <= data[0].length)) {
            //Matrice déjà initialisée, il faut adapter son redimensionnement
            if (!ensureCapacity(p_row, p_col, false))
                return false;

            for (int vRow = 0; vRow < rowCount; vRow++) {
                Arrays.fill(data[vRow], 0, columnCount, p_fill);
            }
            return true;
        }

        try {
            rowCount = p_row;
            columnCount = p_col;
            data = new double[p_row][p_col];
            if (p_fill != 0) {
                for (int vRow = 0; vRow < data.length; vRow++) {
                    Arrays.fill(data[vRow], p_fill);
                }
            }
        } catch (OutOfMemoryError e) {
            errorCode = ERROR_MEMORY;
            return false;
        }

        return true;
    }


    /**
     * Effectuer une addition de matrice
     *
     * @param p_other Autre matrice à ajouter
     * @return Tableau résultat de l'addition, null en cas d'erreur
     */
    public double[][] add(Matrix2 p_other) throws InvalidParameterException {
        int vOtherRowCount = p_other.getRowCount();
        int vOtherColCount = p_other.getColumnCount();

        // Il faut que les dimensions des deux matrices soient cohérentes
        if (rowCount != p_other.getRowCount() || columnCount != p_other.getColumnCount()) {
            errorCode = ERROR_DIMENSION_MISMATCH;
            throw new InvalidParameterException(WDMSG.getFormattedMessage(messageKeys[2]));
        }

        try {
            double[][] vResult = new double[vOtherRowCount][vOtherColCount];


            // Effectuer l'addition dans la matrice
            for (int vRow = 0; vRow < vOtherRowCount; vRow++) {
                for (int vCol = 0; vCol < vOtherColCount; vCol++) {
                    vResult[vRow][vCol] = data[vRow][vCol] + p_other.getValue(vRow, vCol);
                }
            }

            return vResult;
        } catch (OutOfMemoryError e) {
            errorCode = ERROR_MEMORY;
            return null;
        } catch (ArrayIndexOutOfBoundsException e) {
            // On impose une vérification de la validité des index
            errorCode = ERROR_INDEX;
            return null;
        }
    }

    /**
     * Applique une multiplication ou une addition sur toute les valeurs de la
     * matrice
     *
     * @param p_typeAction Type d'opération (addition ou multiplication)
     * @param p_value      Valeur à appliquer
     */
    public void applyScalar(int p_typeAction, double p_value) {
        if (data != null) {
            for (int vRow = 0; vRow < rowCount; vRow++) {
                for (int vCol = 0; vCol < columnCount; vCol++) {
                    switch (p_typeAction) {
                        case TYPE_OPERATION_MATRICE_ADDITION:
                            data[vRow][vCol] += p_value;
                            break;
                        case TYPE_OPERATION_MATRICE_MULTIPLICATION:
                            data[vRow][vCol] *= p_value;
                            break;
                    }
                }
            }
        }
    }

    /**
     * Multiplier la matrice this par la matrice p_other
     *
     * @param p_other Autre matrice à multiplier
     * @return Tableau résultat de la multiplication, null en cas d'erreur
     */
    public double[][] multiply(Matrix2 p_other) throws InvalidParameterException {
        double[][] vResult;

        // Le nombre de colonnes doit être égal au nombre de lignes de l'autre matrice
        if (columnCount != p_other.getRowCount()) {
            errorCode = ERROR_DIMENSION_MISMATCH;
            throw new InvalidParameterException(WDMSG.getFormattedMessage(messageKeys[2]));
        }

        try {
            vResult = new double[rowCount][p_other.getColumnCount()];

            for (int vRow = 0; vRow < rowCount; vRow++) {
                for (int vCol = 0; vCol < p_other.getColumnCount(); vCol++) {
                    double c = 0;
                    for (int i = 0; i < columnCount; i++) {
                        c += data[vRow][i] * p_other.getValue(i, vCol);
                    }
                    vResult[vRow][vCol] = c;
                }
            }

            return vResult;
        } catch (OutOfMemoryError e) {
            errorCode = ERROR_MEMORY;
            return null;
        } catch (ArrayIndexOutOfBoundsException e) {
            // On impose une vérification de la validité des index
            errorCode = ERROR_INDEX;
            return null;
        }

    }

    /**
     * Donner la transposée de cette matrice
     *
     * @return Matrice transposée
     */
    public double[][] transpose() {
        return transposeOf(data, rowCount, columnCount);
    }

    /**
     * Effectuer l'inversion de cette matrice
     *
     * @return Matrice inversée
     */
    public double[][] inverse() {
        // Une matrice de déterminant nul n'est pas inversible
        double[][] vResult;
        double vDeterm = determinant();
        double vInverse = 0;

        if (vDeterm == 0) {
            errorCode = ERROR_SINGULAR;
            return null;
        } else {
            vResult = transposeOf(cofactorMatrix(), rowCount, columnCount);

            vInverse = (double) 1 / vDeterm;

            for (int vRow = 0; vRow < rowCount; vRow++) {
                for (int vCol = 0; vCol < columnCount; vCol++) {
                    vResult[vRow][vCol] = vResult[vRow][vCol] * vInverse;
                }
            }
        }

        return vResult;

    }

    /**
     * Copier cette matrice à une autre
     *
     * @param p_name Nom de la nouvelle copie
     * @return Nouvelle matrice fille
     * @throws CloneNotSupportedException
     */
    public Matrix2 copyAs(String p_name) throws CloneNotSupportedException {
        Matrix2 vClone = (Matrix2) clone();
        vClone.name = p_name;
        vClone.errorCode = 0;
        return vClone;
    }

    /**
     * Retourner une valeur de la matrice
     *
     * @param p_row Indice de ligne
     * @param p_col Indice de colonne
     * @return Valeur de la cellule
     * @throws ArrayIndexOutOfBoundsException
     */
    public double getValue(int p_row, int p_col) throws ArrayIndexOutOfBoundsException {
        if (data != null) {
            return data[p_row][p_col];
        } else {
            errorCode = ERROR_INDEX;
            throw new ArrayIndexOutOfBoundsException(WDMSG.getFormattedMessage(messageKeys[1]));
        }
    }

    /**
     * Retourner les valeurs [ligne][p_row] de toutes les lignes, séparées par
     * des tabulations
     *
     * @param p_row          Indice en seconde dimension
     * @param pFormatCellule Format des valeurs (chaine vide : aucun format)
     * @return Valeurs sous forme de chaine de caractère
     * @throws ArrayIndexOutOfBoundsException
     */
    public String rowToString(int p_row, String pFormatCellule) throws ArrayIndexOutOfBoundsException {
        StringBuffer vBuffer = new StringBuffer();

        try {
            for (int vCol = 0; vCol < rowCount; vCol++) {
                if (vCol > 0) {
                    vBuffer.append("\t");
                }
                if (pFormatCellule.equals("")) {
                    vBuffer.append(getValue(vCol, p_row));
                } else {
                    vBuffer.append(NumberFormatter.formatDouble(getValue(vCol, p_row), pFormatCellule).getString());
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            // On impose une vérification de la validité des index
            errorCode = ERROR_INDEX;
            throw new ArrayIndexOutOfBoundsException(WDMSG.getFormattedMessage(messageKeys[1]));
        }

        return vBuffer.toString();
    }

    /**
     * Retourner les valeurs [p_col][colonne] de toutes les colonnes, séparées
     * par des tabulations
     *
     * @param p_col          Indice en première dimension
     * @param pFormatCellule Format des valeurs (chaine vide : aucun format)
     * @return Valeurs sous forme de chaine de caractère
     * @throws ArrayIndexOutOfBoundsException
     */
    public String columnToString(int p_col, String pFormatCellule) throws ArrayIndexOutOfBoundsException {
        StringBuffer vBuffer = new StringBuffer();

        try {
            for (int vRow = 0; vRow < columnCount; vRow++) {
                if (vRow > 0) {
                    vBuffer.append("\t");
                }
                if (pFormatCellule.equals("")) {
                    vBuffer.append(getValue(p_col, vRow));
                } else {
                    vBuffer.append(NumberFormatter.formatDouble(getValue(p_col, vRow), pFormatCellule).getString());
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            // On impose une vérification de la validité des index
            errorCode = ERROR_INDEX;
            throw new ArrayIndexOutOfBoundsException(WDMSG.getFormattedMessage(messageKeys[1]));
        }

        return vBuffer.toString();
    }

    /**
     * Sauvegarder une valeur dans la matrice
     *
     * @param p_value Valeur à sauvegarder
     * @param p_row   Indice de ligne
     * @param p_col   Indice de colonne
     */
    private void storeValue(double p_value, int p_row, int p_col) {
        if (data != null) {
            data[p_row][p_col] = p_value;
        } else {
            errorCode = ERROR_INDEX;
            throw new ArrayIndexOutOfBoundsException(WDMSG.getFormattedMessage(messageKeys[1]));
        }
    }

    /**
     * Modifier une valeur pour une ligne et une colonne. La matrice est
     * agrandie si besoin ; on retourne une erreur si un indice est négatif
     *
     * @param p_value Nouvelle valeur
     * @param p_row   Indice de ligne
     * @param p_col   Indice de colonne
     */
    public boolean setValue(double p_value, int p_row, int p_col) throws InvalidParameterException,
            ArrayIndexOutOfBoundsException {
        if (p_row >= 0 && p_col >= 0) {
            // Redimensionner la matrice au cas ou cela est nécessaire
            if (ensureCapacity(p_row + 1, p_col + 1, true)) {
                storeValue(p_value, p_row, p_col);
            } else {
                return false;
            }
        } else {
            errorCode = ERROR_INDEX;
            throw new InvalidParameterException(WDMSG.formatMessage2(messageKeys[0], String.valueOf(p_row), ""));
        }
        return true;
    }

    /**
     * Redimensionner la matrice si cela est nécessaire pour étendre les limites
     * d'indices
     *
     * @param p_row       Nombre de lignes requis
     * @param p_col       Nombre de colonnes requis
     * @param p_increment Prévoir une capacité supplémentaire
     */
    private boolean ensureCapacity(int p_row, int p_col, boolean p_increment) {
        int vNewColCapacity = 0;
        int vNewRowCapacity = 0;

        try {
            // Si le tableau d'objet n'est pas initialisé
            if (data == null) {
                vNewRowCapacity = p_increment ? Math.max(MIN_CAPACITY, p_row * 3 / 2 + 1) : p_row;
                vNewColCapacity = p_increment ? Math.max(MIN_CAPACITY, p_col * 3 / 2 + 1) : p_col;
                data = new double[vNewRowCapacity][vNewColCapacity];
                rowCount = p_row;
                columnCount = p_col;
            } else {
                // Pour le nombre de colonne il faut agir éléments par éléments
                if (p_col > columnCount) {
                    columnCount = p_col;

                    if (data.length > 0 && p_col > data[0].length) {
                        // Calculer la nouvelle capacité (si besoin d'augmenter
                        // capacité)
                        vNewColCapacity = p_increment ? Math.max(MIN_CAPACITY, p_col * 3 / 2 + 1) : p_col;

                        // Augmenter la taille de toutes les lignes au besoin
                        for (int vRow = 0, vRowCount = data.length; vRow < vRowCount; vRow++) {
                            double[] vNewRow = new double[vNewColCapacity];
                            System.arraycopy(data[vRow], 0, vNewRow, 0, data[vRow].length);
                            data[vRow] = vNewRow;
                        }
                    }
                }

                if (p_row > rowCount) {
                    rowCount = p_row;

                    // Calculer la nouvelle capacité de ligne
                    if (p_row > data.length) {
                        vNewRowCapacity = p_increment ? Math.max(MIN_CAPACITY, p_row * 3 / 2 + 1) : p_row;

                        // Augmenter la taille total de lignes
                        double vNewData[][] = new double[vNewRowCapacity][data[0].length];
                        System.arraycopy(data, 0, vNewData, 0, data.length);
                        data = vNewData;
                    }
                }
            }
        } catch (OutOfMemoryError e) {
            errorCode = ERROR_MEMORY;
            return false;
        }

        return true;
    }

    /**
     * Fonction d'aide au calcul du déterminant d'une matrice carrée
     *
     * @return Résultat du déterminant
     */
    public double determinant() throws InvalidParameterException {
        double[][] data2 = data;
        // Au-delà de 2x2 le calcul modifie la matrice : on travaille sur une copie
        if (rowCount > 2) {
            data2 = new double[rowCount][columnCount];

            for (int vRow = 0; vRow < rowCount; vRow++) {
                System.arraycopy(data[vRow], 0, data2[vRow], 0, columnCount);
            }
        }

        return computeDeterminant(data2, rowCount, columnCount);
    }


    /**
     * Calculer le déterminant par décomposition LU (algorithme de Crout avec
     * pivot partiel). La matrice A est modifiée.
     *
     * @param A Matrice carrée
     * @param M Nombre de lignes
     * @param N Nombre de colonnes
     * @return Déterminant
     */
    private double determinantGauss(double[][] A, int M, int N) {
        double[] LU;
        double p;
        double c;
        double aux;
        int[] idx;
        double[] dp;
        int i;
        int j;
        int k;
        int t;
        int temp;
        int lt;

        if (M != N) {
            errorCode = ERROR_DIMENSION_MISMATCH;
            throw new InvalidParameterException(WDMSG.getFormattedMessage(messageKeys[2]));
        }

        idx = new int[M];
        for (i = 0; i < M; i++) {
            idx[i] = i;
        }

        lt = 0;
        dp = new double[M];

        // Algorithme de Crout : résoudre chaque colonne de LU = A(p, :)
        for (j = 0; j < N; j++) {
            for (i = 0; i < M; i++) {
                dp[i] = A[i][j];
            }

            for (i = 0; i < M; i++) {
                LU = A[i];
                t = Math.min(i, j);
                c = 0.0;
                for (k = 0; k < t; k++) {
                    c += LU[k] * dp[k];
                }
                dp[i] -= c;
                LU[j] = dp[i];
            }

            p = j;
            // Rechercher le pivot maximum
            for (i = j + 1; i < M; i++) {
                if (Math.abs(dp[i]) > Math.abs(dp[(int) p])) {
                    p = i;
                }
            }

            // Permutation des lignes
            if (p != j) {
                for (i = 0; i < N; i++) {
                    aux = A[(int) p][i];
                    A[(int) p][i] = A[j][i];
                    A[j][i] = aux;
                }
                temp = idx[(int) p];
                idx[(int) p] = idx[j];
                idx[j] = temp;
                lt = 1 - lt;
            }

            // Calculer les multiplicateurs
            if ((j < M) & (A[j][j] != 0.0)) {
                for (i = j + 1; i < M; i++) {
                    A[i][j] /= A[j][j];
                }
            }
        }

        // Signe de la permutation multiplié par le produit de la diagonale
        p = lt == 0 ? 1 : -1;

        for (i = 0; i < N; i++) {
            p *= A[i][i];
        }

        return p;

    }

    /**
     * Calculer le déterminant d'une matrice carré sinon on lève une exception
     *
     * @param p_matrix      Matrice
     * @param p_rowCount    Nombre de lignes
     * @param p_columnCount Nombre de colonnes
     * @return Déterminant
     */
    private double computeDeterminant(double[][] p_matrix, int p_rowCount, int p_columnCount)
            throws InvalidParameterException {
        // Le nombre de ligne doit être égal au nombre de colonne
        if (p_rowCount != p_columnCount || p_matrix == null) {
            errorCode = ERROR_DIMENSION_MISMATCH;
            throw new InvalidParameterException(WDMSG.getFormattedMessage(messageKeys[2]));
        } else {
            // Sinon il s'agit d'une matrice carré, on implémente un calcul en
            // fonction de la taille de la matrice
            switch (p_rowCount) {
                // Matrice de dimension 1
                case 1:
                    return p_matrix[0][0];
                // Pour le calcul du déterminant d'une matrice 2x2
                case 2:
                    return p_matrix[0][0] * p_matrix[1][1] - p_matrix[0][1] * p_matrix[1][0];
                default:
                    return (determinantGauss(p_matrix, p_rowCount, p_columnCount));
            }
        }
    }

    /**
     * Créer une sous matrice
     *
     * @param p_matrix      Matrice d'entrée
     * @param p_rowCount    Nombre de lignes
     * @param p_columnCount Nombre de colonnes
     * @param p_rowToRemove Ligne à supprimer
     * @param p_colToRemove Colonne à supprimer
     * @return résultat de la sous matrice
     */
    private static double[][] minor(double[][] p_matrix, int p_rowCount, int p_columnCount, int p_rowToRemove,
                                    int p_colToRemove) {
        // Matrice résultat
        double[][] vMinor = new double[p_rowCount - 1][p_columnCount - 1];

        int vRow = 0;
        int vCurIdx = 0;

        for (vCurIdx = 0; vRow < p_rowCount; vCurIdx++, vRow++) {
            if (vRow != p_rowToRemove) {
                if (p_colToRemove > 0) {
                    System.arraycopy(p_matrix[vRow], 0, vMinor[vCurIdx], 0, p_colToRemove);
                }
                if (p_colToRemove < p_columnCount - 1) {
                    System.arraycopy(p_matrix[vRow], p_colToRemove + 1, vMinor[vCurIdx], p_colToRemove, p_columnCount
                            - p_colToRemove - 1);
                }
            } else {
                vCurIdx--;
            }
        }

        return vMinor;
    }

    /**
     * Effectuer la transposée
     *
     * @param p_matrice     Matrice à transposer
     * @param p_rowCount    Nombre de lignes
     * @param p_columnCount Nombre de colonnes
     * @return Matrice transposée
     */
    public double[][] transposeOf(double[][] p_matrice, int p_rowCount, int p_columnCount) {
        double[][] vTransposee = null;

        vTransposee = new double[p_columnCount][p_rowCount];

        for (int vRow = 0; vRow < p_rowCount; vRow++) {
            for (int vCol = 0; vCol < p_columnCount; vCol++) {
                vTransposee[vCol][vRow] = p_matrice[vRow][vCol];
            }
        }

        return vTransposee;
    }

    /**
     * Construire la matrice de comatrice
     *
     * @return Comatrice
     */
    public double[][] cofactorMatrix() {
        double[][] vMatrice = new double[rowCount][columnCount];
        double[][] vMinor;

        for (int vRow = 0; vRow < rowCount; vRow++) {
            for (int vCol = 0; vCol < columnCount; vCol++) {
                vMinor = minor(data, rowCount, columnCount, vRow, vCol);
                if ((vRow + vCol) % 2 == 0) {
                    vMatrice[vRow][vCol] = computeDeterminant(vMinor, rowCount - 1, columnCount - 1);
                } else {
                    vMatrice[vRow][vCol] = -1 * computeDeterminant(vMinor, rowCount - 1, columnCount - 1);
                }
            }
        }

        return vMatrice;
    }

    /**
     * Donner le dernier message d'erreur
     *
     * @return Message d'erreur, chaine vide si aucun
     */
    public String getErrorMessage() {
        String vMessage = "";

        switch (errorCode) {
            case ERROR_DIMENSION_MISMATCH:
                vMessage = WDMSG.getFormattedMessage(messageKeys[2]);
                break;
            case ERROR_INDEX:
                vMessage = WDMSG.getFormattedMessage(messageKeys[1]);
                break;
            case ERROR_MEMORY:
                vMessage = WDMSG.getFormattedMessage(messageKeys[3]);
                break;
        }

        return vMessage;
    }

    // Décodage des clés de messages
    private static char[] xorDecodeChars(final String __sName)
    {
        final char __aCars[] = __sName.toCharArray();
        if(__aCars.length < 2 && __aCars.length > 0)
        {
            __aCars[0] ^= 0x72;
        }
        return __aCars;
    }
    private static String decodeString(final char[] __aTCars)
    {
        char __aBuf[] = __aTCars;
        for(int __nCount = 0; __nCount < __aBuf.length; __nCount++)
        {
            char __nKey;
            switch(__nCount % 5)
            {
                case 0:
                    __nKey = (char)0x1b;
                    break;
                case 1:
                    __nKey = (char)0x3d;
                    break;
                case 2:
                    __nKey = (char)0x4e;
                    break;
                case 3:
                    __nKey = (char)0x55;
                    break;
                default:
                    __nKey = (char)0x72;
                    break;
            }
            __aBuf[__nCount] ^= __nKey;
        }
        return new String(__aBuf).intern();
    }
}

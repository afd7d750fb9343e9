package fr.pcsoft.wdjava.framework.r;

import fr.pcsoft.wdjava.DebugLog;
import fr.pcsoft.wdjava.framework.contexte.ContextRegistry;
import fr.pcsoft.wdjava.framework.contexte.NamedRegistry;
import fr.pcsoft.wdjava.framework.exception.ErrorHandler;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.security.InvalidParameterException;

public class MatrixFunctions
{

    private static String[] messageKeys = new String[]{
            decodeString(xorDecodeChars("")),
            decodeString(xorDecodeChars(""))};

    /**
     * Créer une matrice
     *
     * @param p_name Nom de la matrice
     * @return Vrai
     */
    public static final boolean create( String p_name )
    {
        Matrix2 vMatrix = new Matrix2( p_name );
        ContextRegistry.getCtxMath().register( vMatrix );

        return true;
    }

    /**
     * Supprimer une matrice
     *
     * @param p_name Nom de la matrice
     */
    public static final void remove( String p_name )
    {
        ContextRegistry.getCtxMath().unregister( p_name );
    }

    /**
     * Vérifier si une matrice existe
     *
     * @param p_name Nom de la matrice
     * @return Vrai si la matrice existe et faux sinon
     */
    public static final boolean exists( String p_name )
    {
        return ContextRegistry.getCtxMath().find( p_name, false ) != null;
    }

    /**
     * Remplir une matrice avec une valeur
     *
     * @param p_name Nom de la matrice
     * @param p_fill Valeur de remplissage
     * @param p_row  Nombre de lignes
     * @param p_col  Nombre de colonnes
     * @return Vrai si le remplissage a réussi
     */
    public static final boolean fill( String p_name, double p_fill, int p_row, int p_col ) throws MathException
    {
        Matrix2 vMatrix = ContextRegistry.getCtxMath().find( p_name, true );

        boolean vOk = vMatrix.resizeAndFill( p_fill, p_row, p_col );

        if( !vOk )
        {
            throw new MathException( vMatrix.getErrorMessage() );
        }

        return vOk;
    }

    /**
     * Additionner la matrice A et la matrice B et mettre le résultat dans la
     * matrice C
     *
     * @param p_a Matrice en entrée
     * @param p_b Matrice en entrée
     * @param p_c Résultat de l'addition de la matrice
     * @return Vrai si l'opération a réussi et Faux sinon
     */
    public static final boolean add( String p_a, String p_b, String p_c ) throws MathException
    {
        NamedRegistry vContextMath = ContextRegistry.getCtxMath();
        Matrix2 vA = vContextMath.find( p_a, true );
        Matrix2 vB = vContextMath.find( p_b, true );

        try
        {
            double[][] vValues = vA.add( vB );

            if( vValues == null )
            {
                throw new MathException( vA.getErrorMessage() );
            }
            else
            {
                Matrix2 vC = new Matrix2( p_c, vA.getRowCount(), vA.getColumnCount(), vValues );
                vContextMath.register( vC );
            }
        }
        catch( InvalidParameterException e )
        {
            ErrorHandler.raise( e.getMessage() );
            return false;
        }

        return true;
    }

    /**
     * Multiplier la matrice A par la matrice B et mettre le résultat dans la
     * matrice C
     *
     * @param p_a Matrice en entrée
     * @param p_b Matrice en entrée
     * @param p_c Résultat de la multiplication de la matrice
     * @return Vrai si la multiplication a réussi et Faux sinon
     */
    public static final boolean multiply( String p_a, String p_b, String p_c ) throws MathException
    {
        NamedRegistry vContextMath = ContextRegistry.getCtxMath();
        Matrix2 vA = vContextMath.find( p_a, true );
        Matrix2 vB = vContextMath.find( p_b, true );

        try
        {
            double[][] vValues = vA.multiply( vB );
            if( vValues == null )
            {
                throw new MathException( vA.getErrorMessage() );
            }
            else
            {
                Matrix2 vC = new Matrix2( p_c, vA.getRowCount(), vB.getColumnCount(), vValues );
                vContextMath.register( vC );
            }
        }
        catch( InvalidParameterException e )
        {
            ErrorHandler.raise( e.getMessage() );
            return false;
        }

        return true;
    }

    /**
     * Ajouter une valeur à toute la matrice
     *
     * @param p_a     Nom de la matrice
     * @param p_value Valeur à ajouter
     */
    public static final void addScalar( String p_a, double p_value )
    {
        ContextRegistry.getCtxMath().find( p_a, true ).applyScalar( Matrix2.TYPE_OPERATION_MATRICE_ADDITION, p_value );
    }

    /**
     * Multiplier toute la matrice par un facteur
     *
     * @param p_a     Nom de la matrice
     * @param p_value Facteur
     */
    public static final void multiplyScalar( String p_a, double p_value )
    {
        ContextRegistry.getCtxMath().find( p_a, true ).applyScalar( Matrix2.TYPE_OPERATION_MATRICE_MULTIPLICATION, p_value );
    }

    /**
     * Copier une matrice à une nouvelle
     *
     * @param p_a Matrice
     * @param p_b Copie de la matrice p_a
     * @return Vrai si la copie réussi et Faux sinon
     */
    public static final boolean copy( String p_a, String p_b )
    {
        NamedRegistry vContextMath = ContextRegistry.getCtxMath();
        Matrix2 vA = vContextMath.find( p_a, true );

        try
        {
            Matrix2 vB = vA.copyAs( p_b );

            if( vB == null )
            {
                return false;
            }

            // Ajouter la matrice au contexte
            vContextMath.register( vB );
        }
        // Impossible d'effectuer de copie
        catch( CloneNotSupportedException e )
        {
            DebugLog.logException( messageKeys[ 1 ], e );
            return false;
        }

        return true;
    }

    /**
     * Calculer l'inverse de la matrice
     *
     * @param p_a Matrice à inverser
     * @param p_b Matrice inverse résultat
     * @return Vrai si l'inversion réussi et Faux sinon
     */
    public static final boolean inverse( String p_a, String p_b ) throws MathException
    {
        NamedRegistry vContextMath = ContextRegistry.getCtxMath();
        Matrix2 vA = vContextMath.find( p_a, true );

        if( p_a.equalsIgnoreCase( p_b ) )
        {
            ErrorHandler.raise( WDMSG.getFormattedMessage( messageKeys[ 0 ] ) );

            return false;
        }

        try
        {
            double[][] vValues = vA.inverse();

            if( vValues == null )
            {
                throw new MathException( vA.getErrorMessage() );
            }
            else
            {
                // Ajouter la nouvelle matrice au contexte
                Matrix2 vB = new Matrix2( p_b, vA.getRowCount(), vA.getColumnCount(), vValues );
                vContextMath.register( vB );
            }
        }
        catch( InvalidParameterException e )
        {
            ErrorHandler.raise( e.getMessage() );
            return false;
        }

        return true;
    }

    /**
     * Calculer la transposée de la matrice
     *
     * @param p_a Matrice à transposer
     * @param p_b Donne la transposée de la matrice
     * @return Vrai si la transposée réussi et Faux sinon
     */
    public static boolean transpose( String p_a, String p_b ) throws MathException
    {
        NamedRegistry vContextMath = ContextRegistry.getCtxMath();
        Matrix2 vA = vContextMath.find( p_a, true );

        if( p_a.equalsIgnoreCase( p_b ) )
        {
            ErrorHandler.raise( WDMSG.getFormattedMessage( messageKeys[ 0 ] ) );
            return false;
        }

        try
        {
            double[][] vValues = vA.transpose();

            if( vValues == null )
            {
                throw new MathException( vA.getErrorMessage() );
            }

            else
            {
                // Ajouter la nouvelle matrice au contexte
                Matrix2 vB = new Matrix2( p_b, vA.getColumnCount(), vA.getRowCount(), vValues );
                vContextMath.register( vB );
            }
        }
        catch( InvalidParameterException e )
        {
            ErrorHandler.raise( e.getMessage() );
            return false;
        }

        return true;
    }

    /**
     * Lire une valeur dans une matrice à la lignes et colonnes indiquées
     *
     * @param p_a   Nom de la matrice
     * @param p_row Ligne (à partir de 1)
     * @param p_col Colonne (à partir de 1)
     * @return Valeur lue, 0 en cas d'erreur
     */
    public static final double getValue( String p_a, int p_row, int p_col )
    {
        double vValue = 0;

        NamedRegistry vContextMath = ContextRegistry.getCtxMath();
        Matrix2 vA = vContextMath.find( p_a, true );

        try
        {
            vValue = vA.getValue( p_row - 1, p_col - 1 );
        }
        catch( ArrayIndexOutOfBoundsException e )
        {
            ErrorHandler.raise( e.getMessage() );
        }

        return vValue;
    }

    /**
     * Donner les valeurs [ligne][p_row] d'une matrice au format tabulation
     *
     * @param p_a Nom de la matrice
     * @return Valeurs séparées par des tabulations
     */
    public static final String getRowString( String p_a, int p_row, String pFormatCellule )
    {
        String vRow = "";

        NamedRegistry vContextMath = ContextRegistry.getCtxMath();
        Matrix2 vA = vContextMath.find( p_a, true );

        try
        {
            vRow = vA.rowToString( p_row - 1, pFormatCellule );
        }
        catch( InvalidParameterException e )
        {
            ErrorHandler.raise( e.getMessage() );
        }

        return vRow;
    }

    /**
     * Donner les valeurs [p_col][colonne] d'une matrice au format tabulation
     *
     * @param p_a Nom de la matrice
     * @return Valeurs séparées par des tabulations
     */
    public static final String getColumnString( String p_a, int p_col, String pFormatCellule )
    {
        String vRow = "";

        NamedRegistry vContextMath = ContextRegistry.getCtxMath();
        Matrix2 vA = vContextMath.find( p_a, true );

        try
        {
            vRow = vA.columnToString( p_col - 1, pFormatCellule );
        }
        catch( InvalidParameterException e )
        {
            ErrorHandler.raise( e.getMessage() );
        }

        return vRow;
    }

    /**
     * Modifier une valeur pour une ligne et une colonne
     *
     * @param p_a     Nom de la matrice
     * @param p_value Nouvelle valeur
     * @param p_row   Ligne (à partir de 1)
     * @param p_col   Colonne (à partir de 1)
     * @return Vrai si la modification a réussi et Faux sinon
     */
    public static final boolean setValue( String p_a, double p_value, int p_row, int p_col ) throws MathException
    {
        NamedRegistry vContextMath = ContextRegistry.getCtxMath();
        Matrix2 vA = vContextMath.find( p_a, true );

        try
        {
            if( !vA.setValue( p_value, p_row - 1, p_col - 1 ) )
            {
                throw new MathException( vA.getErrorMessage() );
            }
        }
        catch( InvalidParameterException e )
        {
            ErrorHandler.raise( e.getMessage() );
            return false;
        }

        return true;
    }

    /**
     * Calculer le déterminant de la matrice
     *
     * @param p_a Nom de la matrice
     * @return Déterminant, 0 en cas d'erreur
     */
    public static final double determinant( String p_a )
    {
        double vDeterminant = 0;
        NamedRegistry vContextMath = ContextRegistry.getCtxMath();
        Matrix2 vA = vContextMath.find( p_a, true );

        try
        {
            vDeterminant = vA.determinant();
        }
        catch( InvalidParameterException e )
        {
            ErrorHandler.raise( e.getMessage() );
        }

        return vDeterminant;
    }

    /**
     * Vérifier si une erreur est intervenue sur une matrice
     *
     * @param p_a Nom de la matrice
     * @return Dernier code d'erreur
     */
    public static final int getErrorCode( String p_a )
    {
        NamedRegistry vContextMath = ContextRegistry.getCtxMath();
        Matrix2 vA = vContextMath.find( p_a, true );

        return vA.getErrorCode();
    }

    /**
     * Donner le nombre de lignes d'une matrice
     *
     * @param p_a Nom de la matrice
     * @return Nombre de lignes
     */
    public static final int getRowCount( String p_a )
    {
        NamedRegistry vContextMath = ContextRegistry.getCtxMath();
        Matrix2 vA = vContextMath.find( p_a, true );

        return vA.getRowCount();
    }

    /**
     * Donner le nombre de colonnes d'une matrice
     *
     * @param p_a Nom de la matrice
     * @return Nombre de colonnes
     */
    public static final int getColumnCount( String p_a )
    {
        NamedRegistry vContextMath = ContextRegistry.getCtxMath();
        Matrix2 vA = vContextMath.find( p_a, true );

        return vA.getColumnCount();
    }

    // Décodage des clés de messages
    private static char[] xorDecodeChars(final String __sName)
    {
        final char __aCars[] = __sName.toCharArray();
        if(__aCars.length < 2 && __aCars.length > 0)
        {
            __aCars[0] ^= 0x3e;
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
                    __nKey = (char)0x72;
                    break;
                case 1:
                    __nKey = (char)0x21;
                    break;
                case 2:
                    __nKey = (char)0x61;
                    break;
                case 3:
                    __nKey = (char)0x30;
                    break;
                default:
                    __nKey = (char)0x3e;
                    break;
            }
            __aBuf[__nCount] ^= __nKey;
        }
        return new String(__aBuf).intern();
    }
}

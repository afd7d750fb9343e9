package fr.pcsoft.wdjava.framework.matrix;

import fr.pcsoft.wdjava.Journal;
import fr.pcsoft.wdjava.framework.context.MathContext;
import fr.pcsoft.wdjava.framework.exception.ErrorRaiser;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.security.InvalidParameterException;

/**
 * Classe assemblant les différentes fonctions de manipulation des matrices
 */
public class MatrixFunctions
{
	private static String messages[] = {
			decodeString(decodeChars("")),
			decodeString(decodeChars(""))};
	
	/********************************************************************************************************************/

	/**
	 * Méthode permettant de créer une matrice.
	 * 
	 * @param _sAlias : Nom de la matrice à créer.
	 * @return true
	 */
	public static final boolean create(String _sAlias)
	{
		Matrix oMatriceToCreate = new Matrix(_sAlias);
		WDAppelContexte.getCtxMath().addMatrix(oMatriceToCreate); // ajout la matrice au contexte.
		return true;
	}

	/********************************************************************************************************************/
	/**
	 * Détruit une matrice, si elle existe.
	 */
	public static final void delete(String _sAlias)
	{
		WDAppelContexte.getCtxMath().removeMatrix(_sAlias);
	}
	
	/********************************************************************************************************************/
	/**
	 * Retourne vrai si la matrice existe
	 */
	public static final boolean exists(String _sAlias)
	{
		return WDAppelContexte.getCtxMath().getMatrix(_sAlias, false)!=null;
	}	
	
	/********************************************************************************************************************/
	/**
	 * Remplit une matrice de données.
	 * 
	 * @param _sMatriceName : Nom de la matrice.
	 * @param _nValue : Valeur avec laquelle initialisée la matrice
	 * @param _fNewRows : nombre de ligne
	 * @param _nNewColumns : nombre de colonne
	 */
	public static final boolean fill(String _sMatriceName, double _nValue, int _fNewRows, int _nNewColumns) throws MatrixException
	{
		MathContext ctxMath = WDAppelContexte.getCtxMath();
		Matrix oMatrice = ctxMath.getMatrix(_sMatriceName, true); // récupère ou crée la matrice.
		boolean bResult = oMatrice.fill(_nValue, _fNewRows, _nNewColumns); // effectue la manip
		if (!bResult)
		{
			throw new MatrixException(oMatrice.getErrorMessage()); // alors on insère une erreur de la matrice associée.
		}

		return bResult;
	}

	/******************************************************************************************************************************************************************
	 * Additionne deux matrices pour avoir comme résultat une troisième matrice.<br>
	 ******************************************************************************************************************************************************************/
	public static final boolean add(String _sMatriceNameA, String _sMatriceNameB, String _sMatriceNameResult) throws MatrixException
	{
		MathContext ctxMath = WDAppelContexte.getCtxMath();
		Matrix oMatriceA = ctxMath.getMatrix(_sMatriceNameA, true); // matrice A (récupère ou crée la matrice).
		Matrix oMatriceB = ctxMath.getMatrix(_sMatriceNameB, true); // matrice B (récupère ou crée la matrice).

		try
		{
			// calcul le résultat.
			double fMatriceResult[][] = oMatriceA.add(oMatriceB);
			if (null == fMatriceResult)
			{
				// erreur
				throw new MatrixException(oMatriceA.getErrorMessage());
			}
			else
			{
				// sinon crée la matrice
				Matrix oMatrice = new Matrix(_sMatriceNameResult, oMatriceA.getRows(), oMatriceA.getColumns(), fMatriceResult);
				ctxMath.addMatrix(oMatrice);
			}
		}
		catch (InvalidParameterException e)
		{
			ErrorRaiser.throwError(e.getMessage());
			return false;
		}
		return true;
	}

	/**
	 * Additionne une constante à chaque valeur de la matrice.
	 */
	public static final void addScalar(String _sAlias, double _fValue)
	{
		Matrix oMatrice = WDAppelContexte.getCtxMath().getMatrix(_sAlias, true); // récupère ou crée la matrice.
		oMatrice.operate(Matrix.TYPE_OPERATION_MATRICE_ADDITION, _fValue); // lance le calcul.
	}

	/**
	 * Multiplie chaque valeur de la matrice par une constante.
	 */
	public static final void multiplyScalar(String _sAlias, double _fValue)
	{
		Matrix oMatrice = WDAppelContexte.getCtxMath().getMatrix(_sAlias, true); // récupère ou crée la matrice.
		oMatrice.operate(Matrix.TYPE_OPERATION_MATRICE_MULTIPLICATION, _fValue); // lance le calcul.
	}

	/******************************************************************************************************************************************************************
	 * Méthode permettant de copier une matrice.
	 ******************************************************************************************************************************************************************/
	public static final boolean copy(String _sAliasSrc, String _sAliasDst)
	{
		MathContext ctxMath = WDAppelContexte.getCtxMath();
		Matrix oMatrice = ctxMath.getMatrix(_sAliasSrc, true);
		Matrix oMatriceResult;
		try
		{
			oMatriceResult = oMatrice.copyAs(_sAliasDst);
			if (null == oMatriceResult)
			{
				// une erreur, je ne sais pas spécifier.
				return false;
			}

			// sinon ajoute la matrice.
			ctxMath.addMatrix(oMatriceResult);
		}
		catch (CloneNotSupportedException e)
		{
			Journal.logError(messages[1], e);
			return false;
		}

		return true;
	}

	/******************************************************************************************************************************************************************
	 * Inverse une matrice
	 ******************************************************************************************************************************************************************/
	public static final boolean inverse(String _sMatriceNameSrc, String _sMatriceNameDst2) throws MatrixException
	{
		MathContext ctxMath = WDAppelContexte.getCtxMath();
		Matrix oMatriceA = ctxMath.getMatrix(_sMatriceNameSrc, true); // matrice A (récupère ou crée la matrice).

		// La matrice destination doit être différente de la matrice source
		if (_sMatriceNameSrc.equalsIgnoreCase(_sMatriceNameDst2))
		{
			ErrorRaiser.throwError(WDMSG.formatText(messages[0]));
			return false;
		}

		try
		{
			// calcul le résultat.
			double[][] fMatriceResult = oMatriceA.inverse();
			if (null == fMatriceResult)
			{
				// erreur
				throw new MatrixException(oMatriceA.getErrorMessage());
			}
			else
			{
				// sinon crée la matrice
				Matrix oMatrice = new Matrix(_sMatriceNameDst2, oMatriceA.getRows(), oMatriceA.getColumns(), fMatriceResult);
				ctxMath.addMatrix(oMatrice);
			}
		}
		catch (InvalidParameterException e)
		{
			ErrorRaiser.throwError(e.getMessage());
			return false;
		}
		return true;
	}

	/******************************************************************************************************************************************************************
	 * Transpose une matrice
	 ******************************************************************************************************************************************************************/
	public static boolean transpose(String _sMatriceNameSrc, String _sMatriceNameDst) throws MatrixException
	{
		MathContext ctxMath = WDAppelContexte.getCtxMath();
		Matrix oMatriceA = ctxMath.getMatrix(_sMatriceNameSrc, true); // matrice A (récupère ou crée la matrice).

		// La matrice destination doit être différente de la matrice source
		if (_sMatriceNameSrc.equalsIgnoreCase(_sMatriceNameDst))
		{
			ErrorRaiser.throwError(WDMSG.formatText(messages[0]));
			return false;
		}

		try
		{
			// calcul le résultat.
			double[][] fMatriceResult = oMatriceA.transpose();
			if (null == fMatriceResult)
			{
				// erreur
				throw new MatrixException(oMatriceA.getErrorMessage());
			}
			else
			{
				// sinon crée la matrice
				Matrix oMatrice = new Matrix(_sMatriceNameDst, oMatriceA.getColumns(), oMatriceA.getRows(), fMatriceResult);
				ctxMath.addMatrix(oMatrice);
			}
		}
		catch (InvalidParameterException e)
		{
			ErrorRaiser.throwError(e.getMessage());
			return false;
		}
		return true;
	}

	/******************************************************************************************************************************************************************
	 * Multiplie deux matrices pour avoir comme résultat une troisième matrice.<br>
	 ******************************************************************************************************************************************************************/
	public static final boolean multiply(String _sMatriceNameA, String _sMatriceNameB, String _sMatriceNameResult) throws MatrixException
	{
		MathContext ctxMath = WDAppelContexte.getCtxMath();
		Matrix oMatriceA = ctxMath.getMatrix(_sMatriceNameA, true); // matrice A (récupère ou crée la matrice).
		Matrix oMatriceB = ctxMath.getMatrix(_sMatriceNameB, true); // matrice B (récupère ou crée la matrice).

		try
		{

			// calcul le résultat.
			double fMatriceResult[][] = oMatriceA.multiply(oMatriceB);
			if (null == fMatriceResult)
			{
				// erreur
				throw new MatrixException(oMatriceA.getErrorMessage());
			}
			else
			{
				// sinon crée la matrice
				Matrix oMatrice = new Matrix(_sMatriceNameResult, oMatriceA.getRows(), oMatriceB.getColumns(), fMatriceResult);
				ctxMath.addMatrix(oMatrice);
			}
		}
		catch (InvalidParameterException e)
		{
			ErrorRaiser.throwError(e.getMessage());
			return false;
		}
		return true;
	}

	/******************************************************************************************************************************************************************
	 * Retourne la valeur à la position passée en param ((1,1) position initiale)
	 ******************************************************************************************************************************************************************/
	public static final double getValue(String _sAlias, int _nRow, int _nColumn)
	{
		double fDataMatrice = 0;
		Matrix oMatriceSrc = WDAppelContexte.getCtxMath().getMatrix(_sAlias, true);
		try
		{
			fDataMatrice = oMatriceSrc.getValue(_nRow-1, _nColumn-1);
		}
		catch (ArrayIndexOutOfBoundsException e)
		{
			ErrorRaiser.throwError(e.getMessage());
		}
		return fDataMatrice;
	}

	/******************************************************************************************************************************************************************
	 * Retourne sous forme de texte les valeurs de chaque ligne pour l'indice passé en param (1 = premier)
	 ******************************************************************************************************************************************************************/
	public static final String getRowText(String _sAlias, int _nRow, String _sFormat)
	{
		String sDataMatrice = "";
		Matrix oMatriceSrc = WDAppelContexte.getCtxMath().getMatrix(_sAlias, true);
		try
		{
			sDataMatrice = oMatriceSrc.formatRow(_nRow-1, _sFormat);
		}
		catch (InvalidParameterException e)
		{
			ErrorRaiser.throwError(e.getMessage());
		}
		return sDataMatrice;
	}

	/******************************************************************************************************************************************************************
	 * Retourne sous forme de texte les valeurs de chaque colonne pour l'indice passé en param (1 = premier)
	 ******************************************************************************************************************************************************************/
	public static final String getColumnText(String _sAlias, int _nColumn, String _sFormat)
	{
		String sDataMatrice = "";
		Matrix oMatriceSrc = WDAppelContexte.getCtxMath().getMatrix(_sAlias, true);
		try
		{
			sDataMatrice = oMatriceSrc.formatColumn(_nColumn-1, _sFormat);
		}
		catch (InvalidParameterException e)
		{
			ErrorRaiser.throwError(e.getMessage());
		}
		return sDataMatrice;
	}

	/******************************************************************************************************************************************************************
	 * Assigne la valeur à la position passée en param ((1,1) position initiale)
	 ******************************************************************************************************************************************************************/
	public static final boolean setValue(String _sAlias, double _nValue, int _nRow, int _nColumn) throws MatrixException
	{
		Matrix oMatriceSrc = WDAppelContexte.getCtxMath().getMatrix(_sAlias, true);
		try
		{
			if (!oMatriceSrc.setValue(_nValue, _nRow-1, _nColumn-1))
			{
				throw new MatrixException(oMatriceSrc.getErrorMessage());
			}
		}
		catch (InvalidParameterException e)
		{
			ErrorRaiser.throwError(e.getMessage());
			return false;
		}
		return true;
	}

	/********************************************************************************************************************/
	/**
	 * Calcule le determinant de la matrice<br>
	 * 
	 * @return valeur du detérminant
	 */
	public static final double determinant(String _sAlias)
	{
		double fDeterminant = 0;

		Matrix oMatrice = WDAppelContexte.getCtxMath().getMatrix(_sAlias, true);

		try
		{
			fDeterminant = oMatrice.determinant();
		}
		catch (InvalidParameterException e)
		{
			ErrorRaiser.throwError(e.getMessage());
		}
		return fDeterminant;
	}

	/********************************************************************************************************************/

	/**
	 * Retourne le code d'erreur associé à une matrice
	 * 
	 * @param _sAlias une chaine de caractere représentant le nom de la matrice
	 * @return le code d'erreur
	 */
	public static final int getErrorCode(String _sAlias)
	{
		return WDAppelContexte.getCtxMath().getMatrix(_sAlias, true).getErrorCode();
	}

	/********************************************************************************************************************/
	/**
	 * Retourne le nombre de ligne
	 * 
	 * @param _sAlias une chaine de caractere représentant le nom de la matrice
	 * @return le nombre de ligne
	 */
	public static final int getRows(String _sAlias)
	{
		return WDAppelContexte.getCtxMath().getMatrix(_sAlias, true).getRows();
	}
	
	/********************************************************************************************************************/
	/**
	 * Retourne le nombre de colonne
	 * 
	 * @param _sAlias une chaine de caractere représentant le nom de la matrice
	 * @return le nombre de colonne
	 */
	public static final int getColumns(String _sAlias)
	{
		return WDAppelContexte.getCtxMath().getMatrix(_sAlias, true).getColumns();
	}
	/********************************************************************************************************************/
	// Zone de décryptage des chaines
	private static char[] decodeChars(String chars) {
		char[] result = chars.toCharArray();
		if (result.length < 2){
			result[0]^= 't';
		}
		return result;
	}
	private static String decodeString(char[] chars) {
		for (int i = 0,length=chars.length; i<length;i++){
			switch(i%5){
				case 0:
					chars[i]^=45;
					break;
				case 1:
					chars[i]^=77;
					break;
				case 2:
					chars[i]^=53;
					break;
				case 3:
					chars[i]^=25;
					break;
				default:
					chars[i]^=116;
					break;
			}
		}
		return new String(chars).intern();
	}
}

package fr.pcsoft.wdjava.framework.matrix;

import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.security.InvalidParameterException;
import java.util.Arrays;

/**
 * Classe matrice
 */
public class Matrix implements Cloneable
{
	/**
	 * Capacité minimum
	 */
	private static final int MIN_CAPACITY = 5;


	/**
	 * Code opération addition
	 */
	public static final byte TYPE_OPERATION_MATRICE_ADDITION = 1;

	/**
	 * Code opération multiplication
	 */
	public static final byte TYPE_OPERATION_MATRICE_MULTIPLICATION = 2;


	/********************************************************************************************************************/
	/** code d'erreur : Espace mémoire insuffisant */
	private static final int ERR_OUT_OF_MEMORY = 30008;

	/** code d'erreur : Accès à un élément invalide */
	private static final int ERR_INDEX_OUT_OF_BOUNDS = 30009;

	private static final int ERR_ARGUMENT = 30010;

	/** code d'erreur : Dimension des matrices incompatibles */
	private static final int ERR_DIMENSION_MISMATCH = 30011;

	/** code d'erreur : Matrice singulière */
	private static final int ERR_SINGULAR = 30012;

	/********************************************************************************************************************/

	private transient String name = ""; // nom de la matrice

	private int rows = 0; // nb ligne de la matrice

	private int columns = 0; // nb colonne de la matrice

	private double data[][] = null; // La matrice stockée sous forme de tableau 2D

	private transient int errorCode = 0; // Code d'erreur

	/********************************************************************************************************************/

	private static String[] messages = {
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars("")),
			decodeString(decodeChars(""))};

	/********************************************************************************************************************/
	/**
	 * Constructeur.<br>
	 * 
	 * @param _sAlias Nom de la matrice
	 */
	public Matrix(String _sAlias)
	{
		name = _sAlias;
	}

	/**
	 * Constructeur.<br>
	 * 
	 * @param _sAlias Nom de la matrice
	 * @param _nRows Nombre de ligne
	 * @param _fColumns Nombre de colonne
	 * @param _fData Données
	 */
	public Matrix(String _sAlias, int _nRows, int _fColumns, double _fData[][])
	{
		name = _sAlias;
		rows = _nRows;
		columns = _fColumns;
		data = _fData;
	}

	/**
	 * Retourne le nom de la matrice
	 * 
	 * @return le nom de la matrice
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * Méthode permettant de récupérer le nombre de ligne d'une matrice
	 * 
	 * @return Nombre de ligne
	 */
	public final int getRows()
	{
		return rows;
	}

	/**
	 * Méthode permettant de récupérer le nombre de colonne d'une matrice
	 * 
	 * @return Nombre de colonne
	 */
	public final int getColumns()
	{
		return columns;
	}

	/**
	 * Retourne le code d'erreur
	 * 
	 * @return le code d'erreur
	 */
	public final int getErrorCode()
	{
		return errorCode;
	}

	/**
	 * Permet de cloner la matrice
	 */
	@Override
	protected Object clone() throws CloneNotSupportedException
	{

		Matrix newMat = (Matrix) super.clone();
		newMat.data = new double[rows][];
		for (int nbCurRows = 0; nbCurRows < rows; nbCurRows++)
		{
			newMat.data[nbCurRows] = data[nbCurRows].clone();
		}
		return newMat;
	}

	/**
	 * Initialise la matrice aux dimensions données avec la valeur passée en paramètre.<br>
	 * 
	 * @param _nValue Valeur avec laquelle initialisée la matrice
	 * @param _fNewRows nombre de ligne
	 * @param _nNewColumns nombre de colonne
	 * @return true -> aucune erreur
	 */
	public boolean fill(double _nValue, int _fNewRows, int _nNewColumns)
	{
		if (null != data && data.length <= 0 && (_fNewRows <= data.length || _nNewColumns <= data[0].length))
		{
			if (!ensureCapacity(_fNewRows, _nNewColumns, false))
			{
				return false;
			}
//				 initialise les valeurs
			for (int nbCurRows = 0; nbCurRows < rows; nbCurRows++)
			{
				Arrays.fill(data[nbCurRows], 0, columns, _nValue);
			}
			return true;
		}
		try
		{
			rows = _fNewRows;
			columns = _nNewColumns;
			data = new double[_fNewRows][_nNewColumns];
			if (0 != _nValue)
			{
				for (int nbCurRows = 0; nbCurRows < data.length; nbCurRows++)
				{
					Arrays.fill(data[nbCurRows], _nValue);
				}
			}
		}
		catch (OutOfMemoryError e)
		{
			errorCode = ERR_OUT_OF_MEMORY;
			return false;
		}
		return true;
	}

	/******************************************************************************************************************************************************************
	 * Méthode permettant d'additionner une matrice.
	 ******************************************************************************************************************************************************************/
	public double[][] add(Matrix _oMatrice) throws InvalidParameterException
	{

		int nbMatriceRows = _oMatrice.getRows(); // nombre de ligne de la matrice passee en param
		int nbMatriceColumns = _oMatrice.getColumns(); // nombre de colonne de la matrice passee en param

		if (rows == _oMatrice.getRows() && columns == _oMatrice.getColumns())
		{
			try
			{
				double[][] newData = new double[nbMatriceRows][nbMatriceColumns];
				for (int nbCurRows = 0; nbCurRows < nbMatriceRows; nbCurRows++)
				{
					for (int nbCurColumns = 0; nbCurColumns < nbMatriceColumns; nbCurColumns++)
					{
						newData[nbCurRows][nbCurColumns] = data[nbCurRows][nbCurColumns] + _oMatrice.getValue(nbCurRows, nbCurColumns);
					}
				}
				return newData;
			}
			catch (OutOfMemoryError e)
			{
				errorCode = ERR_OUT_OF_MEMORY;
				return null;
			}
			catch (ArrayIndexOutOfBoundsException e)
			{
				errorCode = ERR_INDEX_OUT_OF_BOUNDS;
				return null;
			}
		}

		else
		{
			errorCode = ERR_DIMENSION_MISMATCH;
			throw new InvalidParameterException(WDMSG.formatText(messages[0]));
		}
	}

	/******************************************************************************************************************************************************************
	 * Méthode permettant d'effectuer une opération sur une matrice.
	 ******************************************************************************************************************************************************************/
	public void operate(int _nOperation, double _fValue)
	{
		if (null != data)
		{
			for (int nbCurRows = 0; nbCurRows < rows; nbCurRows++)
			{
				for (int nbCurColumns = 0; nbCurColumns < columns; nbCurColumns++)
				{
					switch (_nOperation)
					{
						case TYPE_OPERATION_MATRICE_ADDITION:
							data[nbCurRows][nbCurColumns] += _fValue;
							break;
						case TYPE_OPERATION_MATRICE_MULTIPLICATION:
							data[nbCurRows][nbCurColumns] *= _fValue;
							break;
					}
				}
			}
		}
	}

	/******************************************************************************************************************************************************************
	 * Méthode permettant de multiplier la matrice courante par la matrice passée en param.
	 ******************************************************************************************************************************************************************/
	public double[][] multiply(Matrix _oMatrice) throws InvalidParameterException
	{
		if (columns != _oMatrice.getRows())
		{
			errorCode = ERR_DIMENSION_MISMATCH;
			throw new InvalidParameterException(WDMSG.formatText(messages[0]));
		}

		// nombre de colonne de la matrice passee en param
		int nbMatriceColumns = _oMatrice.getColumns();

		try
		{
			double[][] newData = new double[rows][nbMatriceColumns];
			for (int nbCurRows = 0; nbCurRows < rows; nbCurRows++)
			{
				for (int nbCurColumns = 0; nbCurColumns < nbMatriceColumns; nbCurColumns++)
				{
					double fDoubleData = 0;
					for (int i = 0; i < columns; i++)
					{
						fDoubleData += data[nbCurRows][i] * _oMatrice.getValue(i, nbCurColumns);
					}

					newData[nbCurRows][nbCurColumns] = fDoubleData;
				}
			}
			return newData;
		}
		catch (OutOfMemoryError e)
		{
			errorCode = ERR_OUT_OF_MEMORY;
			return null;
		}
		catch (ArrayIndexOutOfBoundsException e)
		{
			errorCode = ERR_INDEX_OUT_OF_BOUNDS;
			return null;
		}
	}

	/**
	 * Effectue la transposée de la matrice
	 * 
	 * @return les valeurs de la matrice transposée
	 */
	public double[][] transpose()
	{
		return transposeData(data, rows, columns);
	}

	/******************************************************************************************************************************************************************
	 * Inverse une matrice.
	 ******************************************************************************************************************************************************************/
	public double[][] inverse()
	{
		double fDet = determinant();

		// erreur, détérminant = 0.
		if (0 == fDet)
		{
			errorCode = ERR_SINGULAR;
			return null;
		}

		// Inversion selon le détérminant
		double[][] newData = cofactors();
		newData = transposeData(newData, rows, columns);
		for (int nbCurRows = 0; nbCurRows < rows; nbCurRows++)
		{
			for (int nbCurColumns = 0; nbCurColumns < columns; nbCurColumns++)
			{
				newData[nbCurRows][nbCurColumns] *= (1.0 / fDet);
			}
		}
		return newData;
	}

	/******************************************************************************************************************************************************************
	 * Méthode permettant de créer une matrice identique à la matrice courante.
	 ******************************************************************************************************************************************************************/
	public Matrix copyAs(String _sNewAlias) throws CloneNotSupportedException
	{
		Matrix newMat = (Matrix) this.clone();
		newMat.name = _sNewAlias;
		newMat.errorCode = 0;
		return newMat;
	}

	/**
	 * Retourne une valeur associé à une ligne/colonne
	 * 
	 * @param _nRows le numéro de ligne
	 * @param _fColumns le numéro de colonne
	 * @return la valeur
	 */
	public double getValue(int _nRows, int _fColumns) throws ArrayIndexOutOfBoundsException
	{
		if (null == data)
		{
			errorCode = ERR_INDEX_OUT_OF_BOUNDS;
			throw new ArrayIndexOutOfBoundsException(WDMSG.formatText(messages[1]));
		}

		return data[_nRows][_fColumns];
	}

	/**
	 * Retourne une chaine de caractere contenant la valeur de chaque ligne pour la colonne donnée
	 * 
	 * @param _nCol le numéro de colonne
	 * @param _sMask le masque d'affichage
	 * @return la chaine
	 */
	public String formatRow(int _nCol, String _sMask) throws ArrayIndexOutOfBoundsException
	{
		StringBuffer sbText = new StringBuffer();
		try
		{
			for (int nbCurRow = 0; nbCurRow < rows; nbCurRow++)
			{
				if (0 < nbCurRow)
				{
					sbText.append("\t");
				}

				if (_sMask.equals(""))
				{
					sbText.append(getValue(nbCurRow, _nCol));
				}
				else
				{
					sbText.append(MatrixFormat.format(getValue(nbCurRow, _nCol), _sMask));
				}
			}
			return sbText.toString();
		}
		catch (ArrayIndexOutOfBoundsException e)
		{
			errorCode = ERR_INDEX_OUT_OF_BOUNDS;
			throw new ArrayIndexOutOfBoundsException(WDMSG.formatText(messages[1]));
		}
	}

	/**
	 * Retourne une chaine de caractere contenant la valeur de chaque colonne pour la ligne donnée
	 * 
	 * @param _nRow le numéro de ligne
	 * @param _sMask le masque d'affichage
	 * @return la chaine
	 */
	public String formatColumn(int _nRow, String _sMask) throws ArrayIndexOutOfBoundsException
	{
		StringBuffer sbText = new StringBuffer();
		try
		{
			for (int nbCurColumns = 0; nbCurColumns < columns; nbCurColumns++)
			{
				if (0 < nbCurColumns)
				{
					sbText.append("\t");
				}

				if (_sMask.equals(""))
				{
					sbText.append(getValue(_nRow, nbCurColumns));
				}
				else
				{
					sbText.append(MatrixFormat.format(getValue(_nRow, nbCurColumns), _sMask));
				}
			}
			return sbText.toString();
		}
		catch (ArrayIndexOutOfBoundsException e)
		{
			errorCode = ERR_INDEX_OUT_OF_BOUNDS;
			throw new ArrayIndexOutOfBoundsException(WDMSG.formatText(messages[1]));
		}
	}

	/**
	 * Assigne une valeur à une ligne/colonne
	 * 
	 * @param _nValue la valuer à écrire
	 * @param _nRow le numéro de ligne
	 * @param _nCol le numéro de colonne
	 */
	private void setValueUnchecked(double _nValue, int _nRow, int _nCol)
	{
		if (null == data)
		{
			errorCode = ERR_INDEX_OUT_OF_BOUNDS;
			throw new ArrayIndexOutOfBoundsException(WDMSG.formatText(messages[1]));
		}

		data[_nRow][_nCol] = _nValue;
	}

	/**
	 * Assigne une valeur à une ligne/colonne
	 * 
	 * @param _nValue la valuer à écrire
	 * @param _nRow le numéro de ligne
	 * @param _nCol le numéro de colonne
	 * @return true -> aucune erreur
	 */
	public boolean setValue(double _nValue, int _nRow, int _nCol) throws InvalidParameterException, ArrayIndexOutOfBoundsException
	{
		if (_nRow < 0 || _nCol < 0)
		{
			errorCode = ERR_INDEX_OUT_OF_BOUNDS;
			throw new InvalidParameterException(WDMSG.formatMessage(messages[3], _nRow + "", ""));
		}

		if (!ensureCapacity(_nRow + 1, _nCol + 1, true))
		{
			return false;
		}

		setValueUnchecked(_nValue, _nRow, _nCol);
		return true;
	}

	/********************************************************************************************************************/
	/**
	 * Vérifie que le tableau n'est pas de taille inférieure aux dimentions demandées<br>
	 * 
	 * @param _fNewRows Nombre de ligne désirée
	 * @param _nNewColumns Nombre de colonne désirée
	 * @param _bUpdate Faut-il prévoir une capacité supplémentaire lors de l'agrandissement
	 * @return true -> aucune erreur
	 */
	private boolean ensureCapacity(int _fNewRows, int _nNewColumns, boolean _bUpdate)
	{
		try
		{
			if (null == data)
			{
				data = new double[_bUpdate ? Math.max(MIN_CAPACITY, (_fNewRows * 3) / 2 + 1) : _fNewRows][_bUpdate ? Math.max(MIN_CAPACITY, (_nNewColumns * 3) / 2 + 1) : _nNewColumns];
				rows = _fNewRows;
				columns = _nNewColumns;
				return true;
			}
			if (_nNewColumns > columns)
			{
				columns = _nNewColumns;

				if (data.length > 0 && _nNewColumns > data[0].length)
				{
					int newColumnsSize = _bUpdate ? Math.max(MIN_CAPACITY, (_nNewColumns * 3) / 2 + 1) : _nNewColumns;
					for (int nbCurRows = 0, length = data.length; nbCurRows < length; nbCurRows++)
					{
						double[] currentArray = new double[newColumnsSize];
						System.arraycopy(data[nbCurRows], 0, currentArray, 0, data[nbCurRows].length);
						data[nbCurRows] = currentArray;
					}
				}

			}
			if (_fNewRows > rows)
			{
				rows = _fNewRows;
				if (_fNewRows > data.length)
				{
					// alloue un nouveau tableau
					double fTmpArray[][] = new double[_bUpdate ? Math.max(MIN_CAPACITY, (_fNewRows * 3) / 2 + 1) : _fNewRows][data[0].length];

					// recopie les valeurs initiales.
					System.arraycopy(data, 0, fTmpArray, 0, data.length);
					data = fTmpArray;
				}
			}

			return true;
		}
		catch (OutOfMemoryError e)
		{
			errorCode = ERR_OUT_OF_MEMORY;
			return false;
		}
	}

	/********************************************************************************************************************/

	/**
	 * Calcule le determinant de la matrice<br>
	 * 
	 * @return valeur du detérminant
	 */
	public double determinant() throws InvalidParameterException
	{
		double[][] data2Process;

		if (rows > 2)
		{
			// Important pour effectuer calcul du détérminant par la variante LU de la méthode de Gauss
			// (on peut ainsi effectuer certaines modifications sur la matrice de travail).
			data2Process = new double[rows][columns];
			for (int nbCurRows = 0; nbCurRows < rows; nbCurRows++)
			{
				System.arraycopy(data[nbCurRows], 0, data2Process[nbCurRows], 0, columns);
			}
		}
		else
		{
			// pour les tailles 1 et 2, le calcul ne modifie pas les données
			data2Process = data;
		}

		return computeDeterminant(data2Process, rows, columns);
	}

	/********************************************************************************************************************/
	/**
	 * Calcul la détermination de la matrice par la méthode LU (algo de Gauss)
	 * 
	 * @param LU : Matrice entrée en paramètre
	 * @return : la détermination de la matrice
	 */
	private double luDeterminant(double[][] LU, int m, int n)
	{

		if (m != n)
		{
			errorCode = ERR_DIMENSION_MISMATCH;
			throw new InvalidParameterException(WDMSG.formatText(messages[0]));
		}

		int[] piv = new int[m];
		for (int i = 0; i < m; i++)
		{
			piv[i] = i;
		}
		int pivsign = 1;
		double[] LUcolj = new double[m];

		for (int j = 0; j < n; j++)
	      {
	    	 for (int i = 0; i < m; i++)
			 {
				LUcolj[i] = LU[i][j];
			 }
	    	 			
	        for (int i = 0; i < m; i++)
	        {
	           double[] LUrowi = LU[i];
	           int kmax = Math.min(i,j);
	           double s = 0.0;
	           for (int k = 0; k < kmax; k++)
	           {
	              s += LUrowi[k]*LUcolj[k];
	           }
	           LUcolj[i] -= s;
	           LUrowi[j] =  LUcolj[i];
	        }
	  
	        int p = j;
	        for (int i = j+1; i < m; i++)
	        {
	           if (Math.abs(LUcolj[i]) > Math.abs(LUcolj[p]))
	           {
	              p = i;
	           }
	        }
	        if (p != j)
	        {
	           for (int k = 0; k < n; k++)
	           {
	              double t = LU[p][k]; LU[p][k] = LU[j][k]; LU[j][k] = t;
	           }
	           int k = piv[p]; piv[p] = piv[j]; piv[j] = k;
	           pivsign = -pivsign;
	        }

	        // Compute multipliers.
	        if ((j < m) & (LU[j][j] != 0))
	        {
	           for (int i = j+1; i < m; i++)
	           {
	        	   LU[i][j] /= LU[j][j];
	           }
	        }

	     }
	      
		

		double d = pivsign;
		for (int j = 0; j < n; j++)
		{
			d *= LU[j][j];
		}
		return d;
	}
	/********************************************************************************************************************/

	/**
	 * Méthode permettant de calculer le déterminant d'une matrice à N dimension.<br>
	 * 
	 * @param _fCurrentData : Tableau de départ
	 * @param m : Nombre de ligne de la matrice
	 * @param n : Nombre de colonne de la matrice
	 * @return : calcul du déterminant si la matrice est carrée, sinon une InvalidParameterException est levée
	 */
	private double computeDeterminant(double[][] _fCurrentData, int m, int n) throws InvalidParameterException
	{
		if (m != n || null == _fCurrentData)
		{ // not square or null object!
			errorCode = ERR_DIMENSION_MISMATCH;
			throw new InvalidParameterException(WDMSG.formatText(messages[0]));
		}

		switch (m) // (n=m) square...
		{
			// matrices de taille 1 et 2 traitées comme des cas particuliers...
			case 1:
				return _fCurrentData[0][0]; // taille 1

			case 2:
				return _fCurrentData[0][0] * _fCurrentData[1][1] - _fCurrentData[0][1] * _fCurrentData[1][0]; // taille
																												// 2

			default:
				// Dans le cas d'un détérminant de taille 3 et supérieure, on calcule en LU
				return luDeterminant(_fCurrentData, m, n);
		}
	}

	/**
	 * Calcul le mineur complémentaire d'une matrice relatif à une ligne / colonne.<br>
	 * Le mineur complémentaire est le détérminant de la matrice résultant après suppression de la colonne et de la
	 * ligne considérée
	 * 
	 * @param _fInputData : matrice
	 * @param _fInputDataRows : nombre de ligne de la matrice
	 * @param _fInputDataColumns : nombre de colonne de la matrice
	 * @param _nRowCurrent : numéro de la ligne considérée
	 * @param _fColumnCurrent : numéro de la colonne considérée
	 * @return mineur complémentaire (matrice de taille -1 résultant après suppression de la colonne et de la ligne
	 *         considérée)
	 */
	private static double[][] minor(double[][] _fInputData, int _fInputDataRows, int _fInputDataColumns, int _nRowCurrent, int _fColumnCurrent)
	{
		double fMinor[][] = new double[_fInputDataRows - 1][_fInputDataColumns - 1];

		int nbIndRows = 0;
		for (int nbCurRows = 0; nbCurRows < _fInputDataRows; nbCurRows++)
		{
			if (nbCurRows != _nRowCurrent)
			{
				if (_fColumnCurrent > 0)
				{
					// Place le début de la ligne courante (avant la colonne supprimée)
					System.arraycopy(_fInputData[nbCurRows], 0, fMinor[nbIndRows], 0, _fColumnCurrent);
				}

				if (_fColumnCurrent < _fInputDataColumns - 1)
				{
					// Place la fin de la ligne courante (après la colonne supprimée)
					System.arraycopy(_fInputData[nbCurRows], _fColumnCurrent + 1, fMinor[nbIndRows], _fColumnCurrent, _fInputDataColumns - _fColumnCurrent - 1);
				}

				nbIndRows++;
			}
		}

		return fMinor;
	}

	/**
	 * Transpose les valeurs d'une matrice.<br>
	 * 
	 * @param _fData : valeurs à transposer
	 * @param _fRows : nombre de ligne de la matrice.
	 * @param _fColumns : nombre de colonne de la matrice.
	 * @return les valeurs transposées
	 */
	public double[][] transposeData(double[][] _fData, int _fRows, int _fColumns)
	{
		double fDataCur[][] = new double[_fColumns][_fRows];
		for (int nbCurRows = 0; nbCurRows < _fRows; nbCurRows++)
		{
			for (int nbCurColumns = 0; nbCurColumns < _fColumns; nbCurColumns++)
			{
				fDataCur[nbCurColumns][nbCurRows] = _fData[nbCurRows][nbCurColumns];
			}
		}
		return fDataCur;
	}

	/**
	 * Calcule les cofacteurs d'une matrice.<br>
	 * Le cofacteur est égal au mineur pour lequel le détérminant est multiplié par -1 si la somme des indices (ligne
	 * + colonne) est impaire.
	 * 
	 * @return tableau contenant les cofacteurs.
	 */
	public double[][] cofactors()
	{
		int nbCurRows, nbCurColumns;
		double fCofactors[][] = new double[rows][columns]; // matrice résultat

		// traitement ligne par ligne...
		for (nbCurRows = 0; nbCurRows < rows; nbCurRows++)
		{
			// traitemnet colonne par colonne.
			for (nbCurColumns = 0; nbCurColumns < columns; nbCurColumns++)
			{
				double fData[][] = minor(data, rows, columns, nbCurRows, nbCurColumns);
				// rem. les mineurs sont toujours carrés.
				if (0 == (nbCurRows + nbCurColumns) % 2)
				{ // somme indices paire
					fCofactors[nbCurRows][nbCurColumns] = computeDeterminant(fData, rows - 1, columns - 1);
				}
				else
					// somme indice impaire, donc multiplie par -1
					fCofactors[nbCurRows][nbCurColumns] = -1.0 * computeDeterminant(fData, rows - 1, columns - 1);
			}
		}
		return fCofactors;
	}

	/**
	 * Transforme le code d'erreur en message d'erreur
	 * 
	 * @return le message d'erreur correspondant au code d'erreur
	 */
	public String getErrorMessage()
	{
		switch (errorCode)
		{
			case ERR_OUT_OF_MEMORY:
				return WDMSG.formatText(messages[2]);
			case ERR_INDEX_OUT_OF_BOUNDS:
				return WDMSG.formatText(messages[1]);
			case ERR_DIMENSION_MISMATCH:
				return WDMSG.formatText(messages[0]);
			default:
				return "";
		}
	}
	/********************************************************************************************************************/
	// Zone de décryptage des chaines
	private static char[] decodeChars(String chars) {
		char[] result = chars.toCharArray();
		if (result.length < 2){
			result[0]^= 'm';
		}
		return result;
	}
	private static String decodeString(char[] chars) {
		for (int i = 0,length=chars.length; i<length;i++){
			switch(i%5){
				case 0:
					chars[i]^=79;
					break;
				case 1:
					chars[i]^=61;
					break;
				case 2:
					chars[i]^=48;
					break;
				case 3:
					chars[i]^=99;
					break;
				default:
					chars[i]^=109;
					break;
			}
		}
		return new String(chars).intern();
	}
}

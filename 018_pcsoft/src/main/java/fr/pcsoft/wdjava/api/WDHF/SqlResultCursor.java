package fr.pcsoft.wdjava.api.WDHF;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDVM.WDAPITableau;
import fr.pcsoft.wdjava.codec.FileUtil;
import fr.pcsoft.wdjava.codec.ValueConverter;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDTableauSimple;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractChampListe2;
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

/**
 * Curseur constitué du résultat de l'exécution d'une requête.
 * 
 */
public class SqlResultCursor
		extends SqlCursor
{
	protected int					rowCount							= 0;

	protected ArrayList				rows								= null;

	protected int					currentRow							= -1;

	private static SQLException		lastError							= null;
	private ResultSet				resultSet							= null;
	private Statement				statement							= null;
	private SQLException			error								= null;

	private static StringBuffer		sqlBuffer							= null;

	private static String[]			columnLabels						= null;

	private static String			encodedStrings[]					= new String[] {													
			xorCharsToString( xorStringToChars( "" ) ),		//Chaine 00000
			xorCharsToString( xorStringToChars( "" ) ),		//Chaine 00001
			xorCharsToString( xorStringToChars( "" ) ),		//Chaine 00002
			xorCharsToString( xorStringToChars( "" ) ),		//Chaine 00003
			xorCharsToString( xorStringToChars( "" ) ),		//Chaine 00004
			xorCharsToString( xorStringToChars( "" ) ),		//Chaine 00005
			xorCharsToString( xorStringToChars( "" ) ),		//Chaine 00006
			xorCharsToString( xorStringToChars( "" ) ),		//Chaine 00007
			xorCharsToString( xorStringToChars( "" ) ),		//Chaine 00008
			xorCharsToString( xorStringToChars( "" ) ),		//Chaine 00009
			xorCharsToString( xorStringToChars( "" ) ),		//Chaine 00010
			xorCharsToString( xorStringToChars( "" ) ),		//Chaine 00011
			xorCharsToString( xorStringToChars( "" ) ),		//Chaine 00012
			xorCharsToString( xorStringToChars( "" ) ),		//Chaine 00013
			xorCharsToString( xorStringToChars( "" ) ),		//Chaine 00014
			xorCharsToString( xorStringToChars( "" ) ),		//Chaine 00015
	};
	
	/**
	 * Constructeur.
	 * 
	 * @param nomRequete
	 *            Le nom interne de la requête.
	 */
	public SqlResultCursor( String nomRequete )
	{
		super( nomRequete );
		resultSet = null;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.api.WDHF.SqlCursor#reset()
	 */
	public void reset()
	{
		super.reset();
		if( rows != null )
		{
			rows.clear();
			rows = null;
		}
		SqlResultCursor.lastError = null;
		resultSet = null;
		statement = null;
		error = null;
		sqlBuffer = null;
		columnLabels = null;
	}

	/**
	 * Indicateur indiquant si le curseur est ouvert.
	 * 
	 * @return <code>true</code> si le curseur est ouvert.
	 */
	public boolean isOpen()
	{
		return resultSet != null;
	}

	/**
	 * Retourne la dernière erreur survenue.
	 * 
	 * @return La dernière erreur survenue.
	 */
	public SQLException getLastError()
	{
		return SqlResultCursor.lastError;
	}

	/**
	 * Position courante dans le résultat à une 1-based index sinon 0 si aucune.
	 */
	public int getPosition()
	{
		if( isFetched() )
		{
			return currentRow + 1;
		}
		else
		{
			return 0;
		}
	}

	/**
	 * Retourne le nombre de n-uplet du curseur.
	 * 
	 * @return Le nombre de n-uplet du curseur.
	 */
	public int getRowCount()
	{
		return rowCount;
	}

	/**
	 * Lecture de toutes les lignes du résultat d'une requête.
	 * 
	 * @throws SQLException
	 *             En cas d'erreur SQL.
	 */
	protected void fetchAllRows()
			throws SQLException
	{
		Object[] row = null;
		Clob clob = null;
		String valeurIntermediaire = null;
		while( resultSet.next() )
		{
			row = new Object[getColumnCount2()];
			for( int i = 0, cnt = getColumnCount2(); i < cnt; i++ )
			{
				switch( resultSet.getMetaData().getColumnType( i + 1 ) )
				{
					case Types.DATE:
						row[i] = formatDate( resultSet.getDate( i + 1 ) );
						break;
					case Types.TIME:
						row[i] = formatTime( resultSet.getTime( i + 1 ) );
						break;

					case Types.BLOB:
					case Types.VARBINARY:
					case Types.BINARY:
					case Types.LONGVARBINARY:
						row[i] = new WDChaine( resultSet.getBinaryStream( i + 1 ) );
						break;

					case Types.CLOB:
						valeurIntermediaire = "";
						clob = resultSet.getClob( i + 1 );
						if( clob != null )
						{
							valeurIntermediaire = clob.getSubString( 1, (int) clob.length() );
						}
						row[i] = valeurIntermediaire;
						break;

					default:
						row[i] = resultSet.getString( i + 1 );
						break;
				}
			}
			rows.add( row );
		}
		if( rows != null && rows.size() != 0 )
		{
			WDAPISQL.NbLig.setValeur( rows.size() );
			rowCount = rows.size();
		}
		else
		{
			WDAPISQL.NbLig.setValeur( 0 );
			rowCount = 0;
		}
	}

	/**
	 * Fermer le curseur.
	 */
	public void closeCursor()
	{
		try
		{
			if( resultSet != null )
			{
				resultSet.close();
				resultSet = null;
			}
			if( statement != null )
			{
				statement.close();
				statement = null;
			}
			SqlResultCursor.columnLabels = null;
		}
		catch( SQLException e )
		{
			this.error = e;
		}
	}

	/**
	 * Définition du résultat de la requête.
	 * 
	 * @param rset
	 *            Le résultat de la requête.
	 */
	public void setResultSet( ResultSet rset )
	{
		resultSet = rset;
		if( resultSet != null )
		{
			// Obtention du nombre de colonnes
			try
			{
				columnCount = resultSet.getMetaData().getColumnCount();
				WDAPISQL.NbCol.setValeur( columnCount );
				SqlResultCursor.columnLabels = new String[columnCount];
				for( int i = 0; i < columnCount; i++ )
				{
					SqlResultCursor.columnLabels[i] = getColumnLabel2( i + 1 );
				}
			}
			catch( SQLException e )
			{
				this.error = e;
			}
		}
	}

	/**
	 * Retourne le résultat de la requête.
	 */
	public ResultSet getResultSet()
	{
		return resultSet;
	}

	/**
	 * Positione une erreur SQL.
	 * 
	 * @param e
	 *            L'erreur SQL à positionner.
	 */
	public void setError( SQLException e )
	{
		this.error = e;
	}

	/**
	 * Retourne la dernière erreur SQL.
	 * 
	 * @return L'erreur SQL.
	 */
	public SQLException getError()
	{
		return this.error;
	}

	/**
	 * Positione le Statement SQL associé.
	 * 
	 * @param statement
	 *            Le Statement SQL associé.
	 */
	public void setStatement( Statement statement )
	{
		this.statement = statement;
	}

	/**
	 * Retourne le Statement SQL associé.
	 * 
	 * @return Le Statement SQL associé.
	 */
	public Statement getStatement()
	{
		return this.statement;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.api.WDHF.SqlCursor#notifyOwner()
	 */
	public void notifyOwner()
	{
		if( getError() == null )
		{
			WDAPISQL.Erreur.setValeur( SqlResultCursor.encodedStrings[12] );
			WDAPISQL.MesErreur.setValeur( "" );
		}
		else
		{
			WDAPISQL.Erreur.setValeur( String.valueOf( getError().getErrorCode() ) );
			WDAPISQL.MesErreur.setValeur( SqlConnection.getErrorMessage( getError() ) );
		}
		if( !isOpen() )
		{
			WDAPISQL.EnDehors.setValeur( true );
			WDAPISQL.EnCours.setValeur( 0 );
			WDAPISQL.NbCol.setValeur( 0 );
			WDAPISQL.NbLig.setValeur( 0 );
			WDAPITableau.tableauSupprimeTout( WDAPISQL.TitreCol );
		}
		else
		{
			WDAPISQL.EnDehors.setValeur( isEnabled() );
			WDAPISQL.EnCours.setValeur( getPosition() );
			WDAPISQL.NbCol.setValeur( getColumnCount2() );
			WDAPISQL.NbLig.setValeur( getRowCount() );
			WDAPISQL.TitreCol = new WDTableauSimple( 1, new int[] { WDAPISQL.NbCol.getInt() }, 0, 19 );
			if( SqlResultCursor.columnLabels != null )
			{
				for( int i = 0; i < WDAPISQL.NbCol.getInt(); i++ )
				{
					WDAPISQL.TitreCol.get( i + 1 ).setValeur( SqlResultCursor.columnLabels[i] );
				}
			}
			else
			{
				for( int i = 0; i < WDAPISQL.NbCol.getInt(); i++ )
				{
					WDAPISQL.TitreCol.get( i + 1 ).setValeur( getColumnLabel2( i + 1 ) );
				}
			}
		}
	}

	/**
	 * Sauvegarde d'une ligne de valeur depuis une chaîne de valeurs.
	 */
	public void setRowFromString( String chaine, int rowIndex )
	{
		if( chaine == null )
		{
			chaine = "";
		}
		String[] valuess = chaine.split( SqlResultCursor.encodedStrings[1] );
		int j = 0;
		Object[] row = (Object[]) rows.get( rowIndex - 1 );
		for( int i = 0; i < row.length; i++ )
		{
			if( j < valuess.length )
			{
				row[i] = valuess[j];
				j++;
			}
			else
			{
				row[i] = "";
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.api.WDHF.SqlCursor#bindParameters(fr.pcsoft.wdjava.framework.WDObjet[])
	 */
	public void bindParameters( WDObjet[] listeParametre )
	{
		if( isOpen() )
		{
			super.bindParameters( listeParametre );
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.api.WDHF.SqlCursor#fillParameters()
	 */
	protected void fillParameters()
	{
		if( parameters != null && rows != null )
		{
			for( int i = 0; i < parameters.length; i++ )
			{
				if( parameters[i] != null )
				{
					String paramValue = "";
					if( rows.size() > 0 && currentRow >= 0 )
					{
						Object value = ( (Object[]) rows.get( currentRow ) )[i];
						if( value != null )
						{
							paramValue = value.toString();
						}
					}
					parameters[i].setValeur( paramValue );
				}
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.api.WDHF.SqlCursor#setRowIndex(int)
	 */
	public void setRowIndex( int v )
	{
		this.currentRow = ( v - 1 );
	}

	/**
	 * Passe à la ligne suivante. <br>
	 * Si aucune ligne suivante, le curseur est signalé en dehors du résultat.
	 * 
	 * @throws SQLException
	 *             En cas d'erreur SQL.
	 */
	public void moveNext2()
			throws SQLException
	{
		if( !isFetched() )
		{
			load();
		}
		if( ( currentRow + 1 ) >= rows.size() )
		{
			WDAPISQL.EnDehors.setValeur( true );
			active = true;
		}
		else
		{
			currentRow = ++currentRow;
			WDAPISQL.EnCours.setValeur( currentRow + 1 );
			WDAPISQL.EnDehors.setValeur( false );
			active = false;
		}
		fillParameters();
	}

	/**
	 * Passe à la ligne précédente. <br>
	 * Si aucune ligne précédente, le curseur est signalé en dehors du résultat.
	 * 
	 * @throws SQLException
	 *             En cas d'erreur SQL.
	 */
	public void movePrevious2()
			throws SQLException
	{
		if( !isFetched() )
		{
			load();
		}
		if( ( currentRow - 1 ) < 0 )
		{
			WDAPISQL.EnDehors.setValeur( true );
			active = true;
		}
		else
		{
			currentRow = --currentRow;
			WDAPISQL.EnCours.setValeur( currentRow + 1 );
			WDAPISQL.EnDehors.setValeur( false );
			active = false;
		}
		fillParameters();
	}

	/**
	 * Chargement des données complètes du curseur.
	 * 
	 * @throws SQLException
	 *             En cas d'erreur SQL.
	 */
	public void load()
			throws SQLException
	{
		if( isOpen() )
		{
			state = 1;
			rows = new ArrayList();
			fetchAllRows();
		}
	}

	/**
	 * Positionne l'enregistrement courant sur le numéro fourni de ligne.<br>
	 * Les valeurs des paramètres sont mises à jour selon le nouvel enregistrement courant.
	 * 
	 * @param rownum
	 *            Le numéro de la ligne où se positionner (1-based).
	 */
	public void goToRow( int rownum )
	{
		if( rows != null && rownum > 0 && rownum <= rows.size() )
		{
			currentRow = rownum - 1;
			WDAPISQL.EnCours.setValeur( currentRow + 1 );
			WDAPISQL.EnDehors.setValeur( false );
			active = false;
		}
		else
		{
			WDAPISQL.EnDehors.setValeur( true );
			active = true;
		}
		fillParameters();
	}

	/**
	 * Passe à la dernière ligne.
	 * 
	 * @throws SQLException
	 *             En cas d'erreur SQL.
	 */
	public void moveLast2()
			throws SQLException
	{
		if( !isFetched() )
		{
			load();
		}
		if( rows == null || rows.size() == 0 )
		{
			WDAPISQL.EnDehors.setValeur( true );
			active = true;
		}
		else
		{
			currentRow = rows.size() - 1;
			WDAPISQL.EnCours.setValeur( rows.size() );
			WDAPISQL.EnDehors.setValeur( false );
			active = false;
		}
		fillParameters();
	}

	/**
	 * Passe à la première ligne.
	 * 
	 * @throws SQLException
	 *             En cas d'erreur SQL.
	 */
	public void moveFirst2()
			throws SQLException
	{
		if( !isFetched() )
		{
			load();
		}
		if( rows == null || rows.size() == 0 )
		{
			WDAPISQL.EnDehors.setValeur( true );
			active = true;
		}
		else
		{
			currentRow = 0;
			WDAPISQL.EnCours.setValeur( 1 );
			WDAPISQL.EnDehors.setValeur( false );
			active = false;
		}
		fillParameters();
	}

	/**
	 * Retourne le nom d'une colonne donnée.
	 * 
	 * @param posColonne
	 *            La position de la colonne (1-based) à obtenir.
	 * @return Le nom de la colonne donnée.
	 */
	public String getColumnLabel2( int posColonne )
	{
		try
		{
			return getResultSet().getMetaData().getColumnLabel( posColonne );
		}
		catch( SQLException e )
		{
			SqlResultCursor.lastError = e;
			return "";
		}
	}

	/**
	 * Exécuter une requête SQL.
	 * 
	 * @param payload
	 *            La requête SQL.
	 * @return Résultat de la requête.
	 */
	public boolean execute( String payload )
	{
		Statement stm = null;
		try
		{
			if( payload.equals( WDAPISQL.requeteVide ) )
			{
				throw new SQLException( WDMSG.getFormattedMessage( SqlResultCursor.encodedStrings[10] ) );
			}
			String payloadTest = payload.trim().toLowerCase();
			if( payloadTest.startsWith( SqlResultCursor.encodedStrings[9] ) || payloadTest.startsWith( SqlResultCursor.encodedStrings[8] ) )
			{
				ArrayList sqlFileParameters = new ArrayList();
				sqlBuffer = new StringBuffer( payload );
				int position = SqlResultCursor.extractParameter( sqlFileParameters, 0 );
				while( position != -1 )
				{
					position = SqlResultCursor.extractParameter( sqlFileParameters, position + 1 );
				}
				String requete = sqlBuffer.toString();
				stm = ( (SqlConnection) owner ).getConnection().prepareStatement( requete );
				int i = 1;
				FileReader reader = null;
				FileInputStream binaryStream = null;
				Iterator iterator = sqlFileParameters.iterator();
				while( iterator.hasNext() )
				{
					SqlFileParameter paramFile = (SqlFileParameter) iterator.next();
					if( !paramFile.getFile().exists() )
					{
						throw new SQLException( WDMSG.getMessageWithArg( SqlResultCursor.encodedStrings[11], paramFile.getFile().getPath() ) );
					}
					else
					{
						if( paramFile.isText() )
						{
							try
							{
								reader = new FileReader( paramFile.getFile() );
								( (PreparedStatement) stm ).setCharacterStream( i, reader, (int) paramFile.getFile().length() );
							}
							catch( Exception e )
							{
								( (PreparedStatement) stm ).setString( i, "" );
							}
						}
						else
						{
							try
							{
								binaryStream = new FileInputStream( paramFile.getFile() );
								( (PreparedStatement) stm ).setBinaryStream( i, binaryStream, (int) paramFile.getFile().length() );
							}
							catch( Exception e2 )
							{
								( (PreparedStatement) stm ).setString( i, "" );
							}
						}
					}
					i++;
				}
				sqlFileParameters.clear();
				( (PreparedStatement) stm ).executeUpdate();
				setResultSet( stm.getResultSet() );
				setStatement( stm );
				try
				{
					if( binaryStream != null )
					{
						binaryStream.close();
					}
					if( reader != null )
					{
						reader.close();
					}
				}
				catch( IOException ioe )
				{
				}
				return true;
			}
			stm = ( (SqlConnection) owner ).getConnection().createStatement();
			stm.execute( payload );
			setResultSet( stm.getResultSet() );
			setStatement( stm );
			return true;
		}
		catch( SQLException e )
		{
			try
			{
				if( stm != null )
				{
					ResultSet rs = stm.getResultSet();
					if( rs != null )
					{
						rs.close();
					}
					stm.close();
				}
			}
			catch( SQLException e2 )
			{
			}
			setError( e );
			( (SqlConnection) owner ).setLastError( e );
		}
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.api.WDHF.SqlCursor#advance()
	 */
	public WDEntier advance()
	{
		if( !isOpen() )
		{
			return new WDEntier( 1 );
		}
		if( !hasNextRow() )
		{
			return new WDEntier( 1 );
		}
		return new WDEntier( 0 );
	}

	/**
	 * Indique si le curseur contient ou contenait un enregistrement suivant.
	 * 
	 * @return <code>true</code> si oui, <code>false</code> sinon.
	 */
	public boolean hasNextRow()
	{
		try
		{
			if( getResultSet().next() )
			{
				return true;
			}
		}
		catch( SQLException e )
		{
			setError( e );
			( (SqlConnection) owner ).setLastError( e );
		}
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see fr.pcsoft.wdjava.api.WDHF.SqlCursor#getColumn(int)
	 */
	public String getColumn( int rang )
	{
		if( isOpen() && rang > 0 && rang <= getColumnCount2() && currentRow >= 0 && currentRow < rows.size() )
		{
			Object value = ( (Object[]) rows.get( currentRow ) )[rang - 1];
			if( value != null )
			{
				return value.toString();
			}
		}
		return "";
	}

	/**
	 * Retourne la valeur d'une colonne de type texte.
	 * 
	 * @param rang
	 *            Le rang de la colonne, en partant de 1.
	 * @return Le résultat de type texte de la colonne voulue.
	 */
	public String getColumnText( int rang )
	{
		String str = "";
		try
		{
			if( resultSet == null || resultSet.getRow() == 0 )
			{
				return "";
			}
			if( rang < 1 || rang > getColumnCount2() )
			{
				return "";
			}
			Clob cl;
			switch( resultSet.getMetaData().getColumnType( rang ) )
			{
				case Types.BINARY:
				case Types.LONGVARBINARY:
				case Types.VARBINARY:
				case Types.BLOB:
					str = new WDChaine( resultSet.getBinaryStream( rang ) ).getString();
					break;

				case Types.CLOB:
					cl = resultSet.getClob( rang );
					if( cl != null )
					{
						str = cl.getSubString( 1, (int) cl.length() );
					}
					break;

				case Types.DATE:
					str = formatDate( resultSet.getDate( rang ) );
					break;

				case Types.TIME:
					str = formatTime( resultSet.getTime( rang ) );
					break;

				default:
					str = resultSet.getString( rang );
					break;
			}
			if( !resultSet.wasNull() )
			{
				return str;
			}
			return "";
		}
		catch( SQLException e )
		{
			( (SqlConnection) owner ).setLastError( e );
			SqlResultCursor.lastError = e;
		}
		return "";
	}

	/**
	 * Retourne la valeur d'une colonne de type mémo (Blob/Clob).
	 * 
	 * @param rang
	 *            Le rang de la colonne, en partant de 1.
	 * @return Le résultat de type mémo de la colonne voulue.
	 */
	public String getMemoText( int rang )
	{
		String valeurIntermediaire = "";
		try
		{
			if( resultSet == null || resultSet.getRow() == 0 )
			{
				return "";
			}
			if( rang < 1 || rang > getColumnCount2() )
			{
				return "";
			}
			int sqlType = resultSet.getMetaData().getColumnType( rang );
			if( sqlType == Types.CLOB )
			{
				Clob clob = resultSet.getClob( rang );
				if( clob != null )
				{
					valeurIntermediaire = clob.getSubString( 1, (int) clob.length() );
				}
			}
			else if( sqlType == Types.DATE )
			{
				valeurIntermediaire = formatDate( resultSet.getDate( rang ) );
			}
			else if( sqlType == Types.TIME )
			{
				valeurIntermediaire = formatTime( resultSet.getTime( rang ) );
			}
			else if( sqlType == Types.LONGVARBINARY || sqlType == Types.BLOB || sqlType == Types.VARBINARY || sqlType == Types.BINARY )
			{
				String txt = resultSet.getString( rang );
				if( txt != null )
				{
					// Le texte est tronqué au premier caractère nul
					int idx0 = txt.indexOf( 0 );
					if( idx0 != -1 )
					{
						valeurIntermediaire = txt.substring( 0, idx0 );
					}
					else
					{
						valeurIntermediaire = txt;
					}
				}
			}
			else
			{
				valeurIntermediaire = resultSet.getString( rang );
			}
			if( !resultSet.wasNull() )
			{
				return valeurIntermediaire;
			}
			return "";
		}
		catch( SQLException e )
		{
			setError( e );
			( (SqlConnection) owner ).setLastError( e );
			return "";
		}
	}

	/**
	 * Retourne la valeur d'une colonne de type mémo (Blob/Clob).
	 * 
	 * @param rang
	 *            Le rang de la colonne, en partant de 1.
	 * @return Le résultat de type mémo de la colonne voulue.
	 */
	public WDChaine getMemoStream( int rang )
	{
		WDChaine valeurIntermediaire = new WDChaine( "" );
		try
		{
			if( resultSet == null || resultSet.getRow() == 0 )
			{
				return valeurIntermediaire;
			}
			if( rang < 1 || rang > getColumnCount2() )
			{
				return valeurIntermediaire;
			}
			int sqlType = resultSet.getMetaData().getColumnType( rang );
			if( sqlType == Types.CLOB )
			{
				Clob clob = resultSet.getClob( rang );
				if( clob != null )
				{
					valeurIntermediaire.setValeur( clob.getSubString( 1, (int) clob.length() ) );
				}
			}
			else if( sqlType == Types.DATE )
			{
				valeurIntermediaire.setValeur( formatDate( resultSet.getDate( rang ) ) );
			}
			else if( sqlType == Types.TIME )
			{
				valeurIntermediaire.setValeur( formatTime( resultSet.getTime( rang ) ) );
			}
			else if( sqlType == Types.LONGVARBINARY || sqlType == Types.BLOB || sqlType == Types.VARBINARY || sqlType == Types.BINARY )
			{
				valeurIntermediaire = new WDChaine( resultSet.getBinaryStream( rang ) );
			}
			else
			{
				valeurIntermediaire.setValeur( resultSet.getString( rang ) );
			}
			if( !resultSet.wasNull() )
			{
				return valeurIntermediaire;
			}
			return new WDChaine( "" );
		}
		catch( SQLException e )
		{
			setError( e );
			( (SqlConnection) owner ).setLastError( e );
			return new WDChaine( "" );
		}
	}

	/**
	 * Retourne tous les noms de colonnes.
	 * 
	 * @param withType
	 *            une indication indiquant si on souhaite obtenir les types des champs.
	 * @return une chaîne contenant les noms de colonnes et (optionnellement) leur type.
	 */
	public String getColumnName( boolean withType )
	{
		StringBuffer result = new StringBuffer( "" );
		try
		{
			if( getResultSet() != null )
			{
				ResultSetMetaData meta = getResultSet().getMetaData();
				for( int i = 0; i < meta.getColumnCount(); i++ )
				{
					if( i > 0 )
					{
						result.append( SqlResultCursor.encodedStrings[0] );
					}
					result.append( meta.getColumnLabel( i + 1 ) );

					if( withType )
					{
						result.append( "\t" ).append( SqlConnection.sqlTypeName( meta.getColumnType( i + 1 ), meta.getColumnDisplaySize( i + 1 ) ) );
					}

				}
			}
		}
		catch( SQLException e )
		{
			SqlResultCursor.lastError = e;
			result = new StringBuffer( "" );
		}
		return result.toString();
	}

	/**
	 * Sauvegarder une ligne de valeur depuis une chaîne de valeurs.
	 * 
	 * @param i
	 *            le numéro d'enregistrement.
	 * @param payload
	 *            les valeurs de l'enregistrement.
	 */
	public void setColumn( int i, String payload )
	{
		if( isOpen() )
		{
			if( i < 1 || i > getRowCount() )
			{
				WDAPISQL.EnDehors.setValeur( true );
				WDAPIJava.reportError( WDMSG.getMessageWithArg( SqlResultCursor.encodedStrings[15], WDMSG.getMainMessage( SqlResultCursor.encodedStrings[13] ) ) + "\n"
						+ WDMSG.getMessageWithFourArgs( SqlResultCursor.encodedStrings[14], "" + i, queryName, "", "" + getRowCount() ) );
			}
			if( payload == null )
			{
				payload = "";
			}
			setRowFromString( payload, i );
		}
	}

	/**
	 * Placer le curseur sur le premier enregistrement du résultat d'une requête.
	 */
	public void advanceFirst()
	{
		if( getResultSet() != null )
		{
			try
			{
				moveFirst2();
			}
			catch( SQLException e )
			{
				setError( e );
				( (SqlConnection) owner ).setLastError( e );
			}
		}
		else
		{
			WDAPISQL.EnDehors.setValeur( true );
			setEnabled( true );
		}
	}

	/**
	 * Placer le curseur sur le dernier enregistrement du résultat d'une requête.
	 */
	public void moveLast()
	{
		if( getResultSet() != null )
		{
			try
			{
				moveLast2();
			}
			catch( SQLException e )
			{
				setError( e );
				( (SqlConnection) owner ).setLastError( e );
			}
		}
		else
		{
			WDAPISQL.EnDehors.setValeur( true );
			setEnabled( true );
		}
	}

	/**
	 * Placer le curseur sur l'enregistrement suivant du résultat d'une requête.
	 */
	public void moveNext()
	{
		if( getResultSet() != null )
		{
			try
			{
				moveNext2();
			}
			catch( SQLException e )
			{
				setError( e );
				( (SqlConnection) owner ).setLastError( e );
			}
		}
		else
		{
			WDAPISQL.EnDehors.setValeur( true );
			setEnabled( true );
		}
	}

	/**
	 * Placer le curseur sur l'enregistrement précédent du résultat d'une requête.
	 */
	public void movePrevious()
	{
		if( getResultSet() != null )
		{
			try
			{
				movePrevious2();
			}
			catch( SQLException e )
			{
				setError( e );
				( (SqlConnection) owner ).setLastError( e );
			}
		}
		else
		{
			WDAPISQL.EnDehors.setValeur( true );
			setEnabled( true );
		}
	}

	/**
	 * Placer le curseur à la position souhaitée.
	 * 
	 * @param loc
	 *            the position.
	 */
	public void moveTo( int loc )
	{
		if( getResultSet() != null )
		{
			if( !isFetched() )
				try
				{
					load();
				}
				catch( SQLException e )
				{
					setError( e );
					( (SqlConnection) owner ).setLastError( e );
				}
			goToRow( loc );
		}
		else
		{
			WDAPISQL.EnDehors.setValeur( true );
			setEnabled( true );
		}
	}

	/**
	 * Remplir une List ou une Combo à partir de l'enregistrement du résultat de la requête.
	 * 
	 * @param champListe
	 *            La liste ou combo à remplir.
	 * @param count
	 *            le nombre d'enregistrements à remplir (0 = tous).
	 */
	public void fillList( WDAbstractChampListe2 champListe, int count )
	{
		WDTable wdTable = null;
		if( champListe.isTable() )
		{
			wdTable = (WDTable) champListe;
		}
		if( getResultSet() != null )
		{
			try
			{
				int columnCount;
				StringBuffer buffer = new StringBuffer( "" );
				while( ( count == 0 || getResultSet().getRow() < count ) && getResultSet().next() )
				{
					if( wdTable != null )
					{
						columnCount = Math.min( getColumnCount2(), wdTable.getNbColonne() );
					}
					else
					{
						columnCount = getColumnCount2();
					}
					for( int a = 0; a < columnCount; a++ )
					{
						if( a > 0 )
						{
							buffer.append( "\t" );
						}
						String str = "";
						int sqlType = getResultSet().getMetaData().getColumnType( a + 1 );
						Clob clob;
						if( sqlType == Types.CLOB )
						{
							clob = getResultSet().getClob( a + 1 );
							if( clob != null )
							{
								str = clob.getSubString( 1, (int) clob.length() );
							}
						}
						else if( sqlType == Types.DATE )
						{
							str = formatDate( resultSet.getDate( a + 1 ) );
						}
						else if( sqlType == Types.TIME )
						{
							str = formatTime( resultSet.getTime( a + 1 ) );
						}
						else if( sqlType == Types.LONGVARBINARY || sqlType == Types.BLOB || sqlType == Types.VARBINARY || sqlType == Types.BINARY )
						{
							String txt = resultSet.getString( a + 1 );
							if( txt != null )
							{
								// Le texte est tronqué au premier caractère nul
								int idx0 = txt.indexOf( 0 );
								if( idx0 != -1 )
								{
									str = txt.substring( 0, idx0 );
								}
								else
								{
									str = txt;
								}
							}
						}
						else
						{
							str = getResultSet().getString( a + 1 );
						}
						if( str == null )
						{
							str = "";
						}
						buffer.append( str );
					}
					champListe.setSelectionParProgrammation( true );
					champListe.ajouterElement( buffer.toString() );
					champListe.setSelectionParProgrammation( false );
					buffer = new StringBuffer( "" );
				}
			}
			catch( SQLException e )
			{
				setError( e );
				( (SqlConnection) owner ).setLastError( e );
			}
		}
	}

	/**
	 * Conversion d'une date SQL en chaîne WL.
	 * 
	 * @param date
	 *            La date à convertir
	 * @return La date convertie en chaîne WL.
	 */
	private String formatDate( Date date )
	{
		if( date == null )
		{
			return SqlResultCursor.encodedStrings[2];
		}
		return ValueConverter.formatDate( date );
	}

	/**
	 * Conversion d'un temps SQL en chaîne WL.
	 * 
	 * @param time
	 *            Le temps à convertir
	 * @return Le temps converti en chaîne WL.
	 */
	private String formatTime( Time time )
	{
		if( time == null )
		{
			return SqlResultCursor.encodedStrings[2];
		}
		return ValueConverter.formatYearMonth( time ) + SqlResultCursor.encodedStrings[3];
	}

	/**
	 * Extraction d'un paramètre de type fichier contenu dans une requête SQL.
	 * 
	 * @param sqlFileParameters
	 *            la liste des paramètres dont celui souhaité.
	 * @param offset
	 *            l'offset de recherche.
	 * @return la position à partir de laquelle l'extraction est possible, sinon -1.
	 */
	private static int extractParameter( ArrayList sqlFileParameters, int offset )
	{
		SqlFileParameter sqlFileParam;
		StringBuffer buf = sqlBuffer;
		int x = buf.toString().toLowerCase().indexOf( SqlResultCursor.encodedStrings[6], offset );
		if( x != -1 )
		{
			try
			{
				int y = buf.toString().indexOf( '}', x );
				if( y != -1 )
				{
					String oneParam = buf.substring( x, y + 1 ).trim().toLowerCase();
					if( oneParam.matches( SqlResultCursor.encodedStrings[5] ) )
					{
						int position = buf.indexOf( "", x );
						int endPosition = buf.indexOf( "", position + 1 );
						String fileName = buf.substring( position + 1, endPosition );
						sqlFileParam = new SqlFileParameter( FileUtil.resolveFile( fileName ) );
						if( oneParam.matches( SqlResultCursor.encodedStrings[7] ) )
						{
							position = oneParam.indexOf( "", ( endPosition + 1 ) - x );
							if( position != -1 )
							{
								String strBinay = oneParam.substring( position + 1, oneParam.indexOf( "", position + 1 ) ).trim().toLowerCase();
								sqlFileParam.setText( strBinay.equals( SqlResultCursor.encodedStrings[4] ) );
							}
						}
						sqlFileParameters.add( sqlFileParam );
						sqlBuffer = new StringBuffer( "" ).append( buf.toString().substring( 0, x ) ).append( "" ).append( buf.toString().substring( y + 1, buf.length() ) );
					}
				}
			}
			catch( Exception e )
			{
				// Rien à faire ici.
			}
		}
		return x;
	}

	/**
	 * Affecte l'erreur SQL d'un curseur.
	 */
	static SQLException assignError( SqlResultCursor result, SQLException error )
	{
		result.error = error;
		return error;
	}

	/**
	 * Encodage XOR d'une chaîne.
	 * 
	 * @param chaine
	 * @return La chaine codée.
	 */
	private static char[] xorStringToChars( String chaine )
	{
		char[] car = chaine.toCharArray();
		if( car.length < 2 )
		{
			// Les chaînes courtes reçoivent un XOR supplémentaire sur le premier caractère.
			car[0] ^= 57;
		}
		return car;
	}

	/**
	 * 
	 * Décodage XOR d'une chaîne.
	 * 
	 * @param car
	 *            caractères à décoder.
	 * @return La chaîne d'origine.
	 */
	private static String xorCharsToString( char[] car )
	{
		for( int a = 0, len = car.length; a < len; a++ )
		{
			int mask;
			switch( a % 5 )
			{
				case 0:
					mask = 126;
					break;
				case 1:
					mask = 110;
					break;
				case 2:
					mask = 90;
					break;
				case 3:
					mask = 74;
					break;
				default:
					mask = 57;
					break;
			}
			car[a] ^= mask;
		}
		return new String( car ).intern();
	}

}

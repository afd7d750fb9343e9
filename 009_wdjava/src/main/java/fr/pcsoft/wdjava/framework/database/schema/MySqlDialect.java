/*
 * Builds SQL for a dialect over JdbcDatabase: table definitions from a file's column map, quoted
 * names, optionally row-limited queries and sequence statements. It also computes the next key
 * value for a column. Keywords and separators come from a static string table filled at class
 * load, and each method joins those entries with caller fragments in a fixed order.
 * nextSequenceValue uses the inherited connection and caches on the file whether the column
 * auto-increments, so the probe query runs once per file. SQL failures are stored in the inherited
 * errorCode and errorMessage, which getRowLimit translates.
 */
package fr.pcsoft.wdjava.framework.database.schema;

import fr.pcsoft.wdjava.framework.hf.Column;
import fr.pcsoft.wdjava.framework.hf.FichierHyperFile;
import fr.pcsoft.wdjava.framework.hf.HyperFileSource;

import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;
import java.util.Iterator;

/**
 * Etend le dialect de base du {@link JdbcDatabase}
 * <ul>
 * <li>supporte les 'sequences'</li>
 * </ul>
 */
public class MySqlDialect extends JdbcDatabase implements HyperFileSource
{
	/**
	 * Roles by index as used below: 0 suffix, 14 prefix, 13 quoting prefix, 1 separator between
	 * definitions and between components, 3 statement head, 2, 4 and 5 key-kind prefixes, 6 to 12
	 * query fragments.
	 */
	static private String[] strings =
    {
        // 0
        fromXorChars( toXorChars( "" ) ),
        // 1
        fromXorChars( toXorChars( "" ) ),
        // 2
        fromXorChars( toXorChars( "" ) ),
        // 3
        fromXorChars( toXorChars( "" ) ),
        // 4
        fromXorChars( toXorChars( "" ) ),
        // 5
        fromXorChars( toXorChars( "" ) ),
        // 6
        fromXorChars( toXorChars( "" ) ),
        // 7
        fromXorChars( toXorChars( "" ) ),
        // 8
        fromXorChars( toXorChars( "" ) ),
        // 9
        fromXorChars( toXorChars( "" ) ),
        // 10
        fromXorChars( toXorChars( "" ) ),
        // 11
        fromXorChars( toXorChars( "" ) ),
        // 12
        fromXorChars( toXorChars( "" ) ),
        // 13
        fromXorChars( toXorChars( "" ) ),
        // 14
        fromXorChars( toXorChars( "" ) )
    };

    @Override
    public String getPrefix()
    {
        return strings[14];
    }

    @Override
    public String getSuffix()
    {
        return strings[0];
    }

    @Override
    public int getRowLimit()
    {
        // traduction du code d'erreur SQL
        switch( errorCode )
        {
            case 1054:
                return 3;
            case 1062:
                return 1;
            case 1146:
                return 70018;
        }
        return 99;
    }

    @Override
    public String[] buildCreateTableSql( FichierHyperFile table )
    {
        // définition des rubriques
        StringBuffer createSql =
                new StringBuffer( strings[3] );
        // The statement is headed by the physical name from computeNomPhysique.
        createSql.append( table.computeNomPhysique() ).append( "" );
        // définition des clés
        StringBuffer keySql = new StringBuffer();
        // ajout de la définition des rubriques
        Collection cols = table.getRubriques().values();
        // Column definitions and key clauses are collected in two separate buffers in a single
        // pass. They are joined only after the trailing separator has been trimmed from the
        // definitions.
        for( Iterator iter = cols.iterator(); iter.hasNext(); )
        {
            Column column = (Column)iter.next();
            // A composite column gets no definition of its own. It only adds a key clause that
            // lists its components.
            if( !column.isComposite() )
            {
                // ajout de la rubrique
                createSql.append( buildColumnDefinition( table, column ) ).append( strings[1] );
            }
            // ajout du lien pour les clés
            if( column.isPrimaryKey() || column.isUnique() )
            {
                keySql.append( strings[2] );
            }
            else if( column.getSortOrder() == 1 )
            {
                keySql.append( strings[5] );
            }
            else if( column.getSortOrder() == 2 )
            {
                keySql.append( strings[4] );
            }
            // ajout de la définition des clés composites
            if( column.isComposite() )
            {
                keySql.append( column.getName() ).append( "" );
                int compIndex = 0;
                // Component names are the keys of the components map. compIndex keeps the
                // separator off the first name.
                for( Iterator iterator = column.getComponents().keySet().iterator(); iterator.hasNext(); )
                {
                    if( compIndex > 0 )
                    {
                        keySql.append( strings[1] );
                    }
                    String compName = (String)iterator.next();
                    keySql.append( compName );
                    compIndex++ ;
                }
                keySql.append( "" );
            }
            else if( column.isIndexed() || column.isUnique() )
            {
                keySql.append( "" ).append( column.getName() ).append( "" );
            }
        }
        String define = createSql.toString().trim();
        // After trim, one final ',' is removed, so "a,b," becomes "a,b". Commas anywhere else
        // stay.
        if( define.lastIndexOf( ',' ) == define.length() - 1 )
        {
            define = define.substring( 0, define.length() - 1 );
        }

        // ajout des clés
        createSql = new StringBuffer( define + keySql.toString().trim() );
        // fin de l'expréssion
        createSql.append( "" );
        // The whole statement is returned as the single element of the array.
        return new String[] { createSql.toString() };

    }

    @Override
    public String quoteName( String name )
    {
        // Entry 13 goes before the name, and nothing is appended after it.
        return new StringBuffer().append( strings[13] ).append( name ).toString();
    }

    @Override
    public String buildSequenceSql( String seqName, String seqNameQuoted, String selectSql, String columnQuoted, long startValue, long maxValue, String direction, boolean cache )
    {
        StringBuffer sbuf = new StringBuffer( "" );
        // Pieces go in this order: entry 8, seqName, entry 6, quoted sequence name, select text,
        // quoted column, entry 7, startValue, entry 1, maxValue.
        sbuf.append( strings[8] ).append( seqName ).append( strings[6] ).append( seqNameQuoted ).append( selectSql ).append( columnQuoted ).append( strings[7] ).append( startValue ).append( strings[1] ).append( maxValue );

        return sbuf.toString();
    }

    @Override
    public String formatSql( String fileName, String selectSql, String nomFichier, String whereStatement, int rowsNumber )
    {
        StringBuffer sqlBuf =
                new StringBuffer( "" );
        sqlBuf.append( strings[8] ).append( fileName ).append( strings[6] ).append( selectSql ).append( nomFichier ).append( whereStatement );
        // A negative rowsNumber leaves out the limit clause, so -1 means no limit. Zero or more is
        // appended after entry 7.
        if( rowsNumber > -1 )
        {
            sqlBuf.append( strings[7] ).append( rowsNumber );
        }
        return sqlBuf.toString();
    }

    @Override
    public boolean executeUpdate( String sql, int result )
    {
        // ajout du paramètre à la requête
        if( result > 0 )
        {
            sql = sql + strings[7] + result;
        }
        return super.executeUpdate( sql, result );
    }

    @Override
    public long nextSequenceValue( FichierHyperFile table, Column column )
    {
        long seqValue = 0 ;
        Statement stmt = null;
        try
        {
            // détection de l'auto-incrément de la colonne
            if( table.getNullSupporteForce() == null )
            {
                StringBuffer selectSql = new StringBuffer();
                // The probe reads no rows. It only asks the result set metadata whether column 1
                // is auto-incremented.
                selectSql.append( strings[12] ).append(
                        column.getName() ).append( strings[6] ).append( table.computeNomPhysique() ).append( strings[11] );
                stmt = connection.createStatement();
                stmt.executeQuery( selectSql.toString() );
                // résultat
                table.setNullSupporteForce( stmt.getResultSet().getMetaData().isAutoIncrement( 1 ) );
            }
            // calcul de la valeur suivante si la colonne n'est pas auto-incrémentée
            if( !table.getNullSupporteForce() )
            {
                StringBuffer selectSql = new StringBuffer();
                selectSql.append( strings[9] ).append(
                        column.getName() ).append( strings[10] ).append( table.computeNomPhysique() );
                stmt = connection.createStatement();
                stmt.executeQuery( selectSql.toString() );
                // résultat
                if( stmt.getResultSet().next() )
                {
                	seqValue = stmt.getResultSet().getLong( 1 );
                }
                seqValue += 1 ;
            }
        }
        catch( SQLException e )
        {
            // raffraichissement des erreurs
            errorCode = e.getErrorCode();
            errorMessage = e.getLocalizedMessage();
            seqValue = -1 ;
        }
        finally
        {
            // fermeture du statement
            if( stmt != null )
            {
                try
                {
                    stmt.close();
                }
                catch( SQLException e )
                {
                    // raffraichissement des erreurs
                    errorCode = e.getErrorCode();
                    errorMessage = e.getLocalizedMessage();
                    // A failure while closing also returns -1, replacing any value already
                    // computed.
                    return -1 ;
                }
            }
        }
        return seqValue;
    }

    @Override
    public boolean supportsSequences()
    {
        return true;
    }
	private static char[] toXorChars(String string) {
		char[] key = string.toCharArray();

		if (key.length < 2) {
			key[0] = (char) (key[0] ^ 6);
		}

		return key;
	}

	/**
	 * XORs each char in place with a key chosen by its index modulo 5; for example, index 0 uses
	 * 75 and index 4 uses 6. The result is interned.
	 */
	private static String fromXorChars( char[] data ) {
        char[] temp = data;
		for (int i = 0, ln = data.length; i < ln; i++) {
			char chz = temp[i];
			int byt;
			switch (i % 5) {
		    case 0 : byt = 75; break;
		    case 1 : byt = 95; break;
		    case 2 : byt = 8 ; break;
		    case 3 : byt = 81; break;
		    default: byt = 6 ;
		  }
		  chz = (char)(chz ^ byt);
		  temp[i] = chz;
		}
        return new String( temp ).intern();
	}

}

/*
 * Supplies fixed defaults for a dialect: a zero row limit, no sequence support, and null for table
 * creation, name quoting and sequence statements. Its prefix, suffix and query pieces come from a
 * static string table that is built once at class load. That table is filled by passing each entry
 * through toXorChars and then fromXorChars. Two builders join table entries with text from the
 * caller: buildKeyList lists a file's column names, and formatSql assembles a query.
 */
package fr.pcsoft.wdjava.framework.database.schema;

import fr.pcsoft.wdjava.framework.hf.Column;
import fr.pcsoft.wdjava.framework.hf.FichierHyperFile;
import fr.pcsoft.wdjava.framework.hf.HyperFileSource;

import java.util.Iterator;

public class DefaultSqlDialect extends JdbcDatabase implements
        HyperFileSource {

	/**
	 * Built once during class initialization, with every entry interned. getPrefix, getSuffix and
	 * formatSql select entries by these indexes.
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
        fromXorChars( toXorChars( "" ) )
    };

    @Override
    public int getRowLimit()
    {
        // Returns zero whatever state the object holds.
        return 0;
    }

    @Override
    public String getPrefix()
    {
        return strings[0];
    }

    @Override
    public String getSuffix()
    {
        return strings[1];
    }

    @Override
    public String[] buildCreateTableSql( FichierHyperFile table )
    {
        return null;
    }

    /**
     * fabrique un liste de clés sous forme de chaîne prête à être insérée dans
     * une requête SQL.
     * 
     * @param table le fichier dont il faut fabriquer la liste des clés
     * @return la liste des clés exprimée sous forme de chaîne.
     */
    public String buildKeyList( FichierHyperFile table )
    {
        // The buffer starts with one space, so a file with no columns still yields the
        // single-space string " ".
        StringBuffer sqlBuffer = new StringBuffer( " " );
        // Counts the names already written, so the separator is added only before the second and
        // later names.
        int nbKeys = 0;
        // Names are the keys of the column map, so their order is that map's iteration order.
        Iterator cols = table.getRubriques().keySet().iterator();
        while( cols.hasNext() )
        {
            // on insère le séparateur s'il le faut.
            if( nbKeys > 0 )
            {
                sqlBuffer.append( "" );
            }
            sqlBuffer.append( "" ).append( cols.next() ).append( "" );
            nbKeys++ ;
        }
        return sqlBuffer.toString();
    }

    public String quoteName( String table )
    {
        return null;
    }

    public String formatSql( String fileName, String selectSql, String nomFichier, String whereStatement, int rowsNumber )
    {
        StringBuffer sqlBuf =
                new StringBuffer( "" );
        // Pieces go in a fixed order: entry 2, file name, entry 4, select text, second name, where
        // clause, entry 3, row count, entry 5. rowsNumber is appended as is, whatever its sign.
        sqlBuf.append( strings[2] ).append( fileName ).append( strings[4] ).append( selectSql ).append( nomFichier ).append( whereStatement ).append( strings[3] ).append( rowsNumber ).append( strings[5] );

        return sqlBuf.toString();
    }

    public boolean supportsSequences()
    {
        // Matches the methods around it, which return 0 for nextSequenceValue and null for
        // buildSequenceSql.
        return false;
    }

    public long nextSequenceValue( FichierHyperFile p_hf, Column column )
    {
       return 0;
    }

    public String buildSequenceSql( String fileName, String sequenceSql, String preSequenceSql,  String postSequenceSql, long startWith, long maxValue, String cycleString, boolean doCommit)
    {
        return null;
	}

    /**
     * A one-char string has that char XORed with 65. Longer strings come back unchanged as a char
     * array.
     */
    private static char[] toXorChars(String string) {
		char[] key = string.toCharArray();

		if (key.length < 2) {
			key[0] = (char) (key[0] ^ 65);
		}

		return key;
	}

	/**
	 * XORs each char in place with a key chosen by its index modulo 5; for example, indexes 0 and
	 * 5 use 2 and index 1 uses 118. The passed array is overwritten, and the resulting string is
	 * interned.
	 */
	private static String fromXorChars( char[] data ) {
        char[] temp = data;
		for (int i = 0, ln = data.length; i < ln; i++) {
			char chz = temp[i];
			int byt;
			switch (i % 5) {
		    case 0 : byt = 2   ; break;
		    case 1 : byt = 118 ; break;
		    case 2 : byt = 120 ; break;
		    case 3 : byt = 60  ; break;
		    default: byt = 65  ;
		  }
		  chz = (char)(chz ^ byt);
		  temp[i] = chz;
		}
        return new String( temp ).intern();
	}


}

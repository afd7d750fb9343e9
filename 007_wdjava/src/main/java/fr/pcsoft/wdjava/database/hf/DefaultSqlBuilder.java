/*
 * Implements the empty SQL dialect, which extends the abstract HF builder but answers every
 * capability query with false, zero or null and does no connection, execution or indexing work.
 * Only a few members do real work: names containing a space are wrapped in square brackets, values
 * are formatted with numeric text left bare and other text passed to the inherited literal
 * escaping, convertValue hands values back unchanged, and parsing goes to a NullParsingBuilder.
 */
package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.database.hf.requete.parsing.NullParsingBuilder;
import fr.pcsoft.wdjava.database.hf.requete.parsing.SqlParser;

/**
 * Ce constructeur SQL représente le dialect vide.
 */
public class DefaultSqlBuilder extends AbstractHFSqlBuilder
{

  /**
   * Indexing is not supported by this dialect, so the call reports failure without touching
   * anything.
   */
  @Override
  public boolean addIndex(String table, String colonne, String unique, String forFilter, String foForCluster)
  {
    // Ne fait rien
    return false;
  }

  @Override
  public boolean supportsLike()
  {
    return false;
  }

  @Override
  public boolean supportsNull()
  {
    return false;
  }

  @Override
  public String getQuote()
  {
    return "";
  }

  /**
   * The inherited quoting adds nothing here because getQuote returns an empty quote. Only names
   * containing a space are bracketed, so "ma table" becomes "[ma table]" while "client" comes back
   * as is.
   */
  @Override
  public String wrapWithSpaces(String s)
  {
    s=super.wrapWithSpaces(s);
    if (s.indexOf(' ')>=0)
    {
      StringBuilder sb=new StringBuilder(s.length()+2);
      sb.append('[').append(s).append(']');
      return sb.toString();
    }
    else
    {
      return s;
    }

  }

  @Override
  public boolean supportsSubQuery()
  {
    return false;
  }

  @Override
  public String createIndex(String table, String column, String typename, String indexType, int size)
  {
    return null;
  }

  @Override
  public String rangeClause(String table, String sColumnName, String operateur1, String operYrateur2,
          long maximum, long minimum, String type, boolean optimize)
  {
    return null;
  }

  @Override
  public String quoteName(String namestring)
  {
    return null;
  }

  @Override
  public String[] columnNames(Table table)
  {
    return null;
  }

  @Override
  public boolean supportsCase()
  {
    return false;
  }

  @Override
  public int getMaxColumns()
  {
    return 0;
  }

  @Override
  public boolean setOption(String optionsKey, boolean value)
  {
    return false;
  }

  @Override
  public boolean executeAll(String[] strings)
  {
    return false;
  }

  @Override
  public boolean execute(String statement, Object[] objects)
  {
    return false;
  }

  @Override
  public boolean setLimit(String statement, int limit)
  {
    return false;
  }

  @Override
  public boolean executeWith(String statement, int typeTransaction, Object ana[])
  {
    return false;
  }

  @Override
  public Object getResult()
  {
    return null;
  }

  @Override
  public Integer getTypeCode(int typeDeb, boolean arret)
  {
    return null;
  }

  @Override
  public String getDriverName()
  {
    return null;
  }

  @Override
  public int buildOrder(Table table, HFJoinOptions options)
  {
    return 0;
  }

  /**
   * Declared final so subclasses of the empty dialect cannot change it, and values are returned
   * unchanged whatever the option.
   */
  @Override
  public final Object convertValue(Object valeur, int iOption)
  {
    return valeur;
  }

  /**
   * A null value gives the class constant nullText. Numeric columns get the value's toString text
   * with no quoting or escaping. Other columns go through escapeLiteral, which doubles single
   * quotes and, for LIKE options 2, 64 and 128, escapes percent and underscore.
   */
  @Override
  public String formatValue(Column column, Object valeurNonTypee, int convertion)
  {
    // Gestion du cas null
    if (valeurNonTypee==null)
    {
      return nullText;
    }

    final String convertieToText=valeurNonTypee.toString();

    if (column.isNumeric())
    {
      if (convertieToText.equals(""))
      {
        return "";
      }
      else
      {
        return convertieToText;
      }
    }
    else
    {
      return escapeLiteral(convertieToText,convertion);
    }
  }

  @Override
  public String getEscapeClause()
  {
    return null;
  }

  @Override
  public String columnClause(Table table, Column column)
  {
    return null;
  }

  @Override
  public long columnSize(Table table, Column column)
  {
    return 0;
  }

  @Override
  public boolean isIndexed(Table table, Column column)
  {
    return false;
  }

  @Override
  public boolean isOpen()
  {
    return false;
  }

  @Override
  public String joinPath(String chemin, String supplément)
  {
    return null;
  }

  @Override
  public Object[] sliceArray(Object[] tableau, int id, int longeur)
  {
    return null;
  }

  /**
   * Nothing is held open by this dialect, so closing has no effect and may be called any number of
   * times.
   */
  @Override
  public void close()
  {
    // Ne fait rien
  }

  @Override
  public boolean isConnected()
  {
    return false;
  }

  @Override
  public boolean isBusy()
  {
    return false;
  }

  @Override
  public boolean hasError()
  {
    return false;
  }

  /**
   * Création d'un analyser(=parser) spécifique.<br>
   */
  @Override
  public SqlParser createParser()
  {
    // Like the base method with SqlParser, the NullParsingBuilder receives this builder as its
    // dialect.
    return new NullParsingBuilder(this);
  }

  /**
   * This is the text formatValue returns for a null value; it is built once, at class load, with
   * this class's own character table below.
   */
  private final static String nullText=fromXorChars(toXorChars("")); //$NON-NLS-1$

  private static char[] toXorChars(String string)
  {
    final char[] chars=string.toCharArray();
    if (chars.length<2)
    {
      chars[0]^='\u0029';
    }
    return chars;
  }

  /**
   * Each character is combined by exclusive-or with one of five key characters, picked by its
   * position modulo 5. The result is interned so that equal texts share one instance.
   */
  private static String fromXorChars(char[] encodedChars)
  {
    for (int l=encodedChars.length, i=0; i<l; ++i)
    {
      final char n;
      char o=encodedChars[i];
      switch (i%5)
      {
        case 0:
          n='w';
          break;
        case 1:
          n='\u0018';
          break;
        case 2:
          n='u';
          break;
        case 3:
          n='c';
          break;
        default:
          n='\u0029';
          break;
      }
      o^=n;
      encodedChars[i]=o;
    }
    return new String(encodedChars).intern();
  }

}

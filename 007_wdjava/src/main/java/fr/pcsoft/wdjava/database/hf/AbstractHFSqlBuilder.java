package fr.pcsoft.wdjava.database.hf;

import fr.pcsoft.wdjava.core.BooleanConverter;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.debug.DebugLog;
import fr.pcsoft.wdjava.core.util.StringUtil;
import fr.pcsoft.wdjava.database.hf.dialect.JdbcSyntax;
import fr.pcsoft.wdjava.database.hf.requete.parsing.SqlParser;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.Iterator;

/**
 * Classe utilitaire de base permettant de générer les requêtes pour le HyperFile SQL.<br>
 */
abstract public class AbstractHFSqlBuilder implements DatabaseDialect,
                                                      Cloneable
{

  protected static final char  escapeChar = '\\';
  protected String             text       = "";
  protected int                count      = 0;
  protected String             lastError  = "";
  protected String             alias      = null;

  private static final String strings[] = {
    fromXorChars(toXorChars("")), // 0
    fromXorChars(toXorChars("")), // 1
    fromXorChars(toXorChars("")), // 2
    fromXorChars(toXorChars("")), // 3
    fromXorChars(toXorChars("")), // 4
    fromXorChars(toXorChars("")), // 5
    fromXorChars(toXorChars("")), // 6
    fromXorChars(toXorChars("")), // 7
    fromXorChars(toXorChars("")), // 8
    fromXorChars(toXorChars("")), // 9
    fromXorChars(toXorChars("")), // 10
    fromXorChars(toXorChars("")), // 11
    fromXorChars(toXorChars("")), // 12
    fromXorChars(toXorChars("")), // 13
    fromXorChars(toXorChars("")), // 14
    fromXorChars(toXorChars("")), // 15
    fromXorChars(toXorChars("")), // 16
    fromXorChars(toXorChars("")), // 17
    fromXorChars(toXorChars("")), // 18
    fromXorChars(toXorChars("")), // 19
    fromXorChars(toXorChars("")), // 20
    fromXorChars(toXorChars("")), // 21
    fromXorChars(toXorChars("")), // 22
    fromXorChars(toXorChars("")), // 23
    fromXorChars(toXorChars("")), // 24
    fromXorChars(toXorChars("")), // 25
    fromXorChars(toXorChars("")), // 26
    fromXorChars(toXorChars("")), // 27
    fromXorChars(toXorChars("")), // 28
    fromXorChars(toXorChars("")), // 29
    fromXorChars(toXorChars("")), // 30
    fromXorChars(toXorChars("")), // 31
    fromXorChars(toXorChars("")), // 32
    fromXorChars(toXorChars("")), // 33
    fromXorChars(toXorChars("")), // 34
    fromXorChars(toXorChars("")), // 35
    fromXorChars(toXorChars("")), // 36
    fromXorChars(toXorChars("")), // 37
    fromXorChars(toXorChars("")), // 38
    fromXorChars(toXorChars("")), // 39
    fromXorChars(toXorChars("")), // 40
    fromXorChars(toXorChars("")), // 41
    fromXorChars(toXorChars("")), // 42
    fromXorChars(toXorChars("")), // 43
    fromXorChars(toXorChars("")), // 44
        };

  /**
   * Libération du texte et de la dernière erreur
   */
  public void release()
  {
    this.text=null;
    this.lastError=null;
  }

  abstract public boolean addIndex(String table, String colonne, String unique, String forFilter, String foForCluster);

  abstract public boolean supportsLike();

  abstract public boolean supportsNull();

  abstract public String getQuote();

  abstract public boolean supportsSubQuery();

  /**
   * Ajout d'une quote autour du nom en paramètre
   */
  public String wrapWithSpaces(String s)
  {
    String quote=getQuote().trim();
    if (!StringUtil.isEmpty(quote))
    {
      StringBuffer sbText=new StringBuffer(s.length()+quote.length()*2);
      sbText.append(quote);
      sbText.append(s);
      sbText.append(quote);
      return sbText.toString();
    }

    return s;
  }

  /**
   * Création d'un analyser(=parser) spécifique à ce dialect.<br>
   * NB : Cette méthode est destinée à etre redéfinie par chaque dialect, au besoin
   */
  public SqlParser createParser()
  {
    return new SqlParser(this);
  }

  public String buildColumnList(Table table)
  {
    StringBuffer vColonnes=new StringBuffer(" ");
    int iNumColonne=0;
    for (Column columnItem:(Collection<Column>)table.getColumns().values())
    {
      if (!columnItem.hasValueList())
      {
        if (iNumColonne>0)
          vColonnes.append("");

        vColonnes.append(columnItem.getColumnText());
        iNumColonne++;
      }
    }

    return vColonnes.toString();
  }

  abstract public String createIndex(String table, String column, String typename, String indexType, int size);

  abstract public String rangeClause(String table, String sColumnName, String operateur1, String operYrateur2,
          long maximum, long minimum, String type, boolean optimize);

  abstract public String quoteName(String namestring);

  abstract public String[] columnNames(Table table);

  public static String buildColumnClause(Table table, Column colonne)
  {
    StringBuffer vReq=new StringBuffer();
    String nomTable=table.getName(true,null);
    String quote=table.getName(false,null);

    if (colonne.hasValueList())
    {
      if ((colonne.getLinkType()!=1)&&!colonne.isReferenced())
        vReq=new StringBuffer(strings[41]);
      else
        vReq=new StringBuffer(strings[43]);
      vReq.append(quote).append("").append(colonne.getName(false,null)).append(strings[44]);

      vReq.append(strings[42]).append(nomTable).append("");

      int iNumString=0;
      Iterator iterator=colonne.getValueMap().keySet().iterator();
      while (iterator.hasNext())
      {
        if (iNumString>0)
          vReq.append(strings[40]);

        vReq.append((String)iterator.next());
        iNumString++;
      }

      vReq.append("");
    }
    else
    {
      if (colonne.isReferenced()||colonne.isForeignKey()||(colonne.getLinkType()==1))
      {
        vReq=new StringBuffer(strings[43]);
        vReq.append(quote).append("").append(colonne.getName(false,null)).append(strings[44]);

        vReq.append(strings[42]).append(nomTable);
        vReq.append("").append(colonne.getName(true,null)).append("");
      }
      else if (colonne.getLinkType()==2)
      {
        vReq=new StringBuffer(strings[41]);
        vReq.append(quote).append("").append(colonne.getName(false,null)).append(strings[44]);

        vReq.append(strings[42]).append(nomTable);
        vReq.append("").append(colonne.getName(true,null)).append("");
      }
    }
    return vReq.toString();
  }

  abstract public boolean supportsCase();

  abstract public int getMaxColumns();

  abstract public boolean setOption(String optionKey, boolean value);

  abstract public boolean executeAll(String[] strings);

  abstract public boolean execute(String statement, Object params[]);

  abstract public boolean setLimit(String statement, int limit);

  abstract public boolean executeWith(String statement, int type, Object param[]);

  abstract public Object getResult();

  abstract public Integer getTypeCode(int typeDeb, boolean arret);

  public void reset()
  {
    this.count=0;
    this.lastError="";
  }

  /**
   * @return Returns the count.
   */
  public int getCount()
  {
    return count;
  }

  /**
   * @return Returns the lastError.
   */
  public String getLastError()
  {
    return lastError;
  }

  /**
   * Retourne le texte courant
   *
   * @return le texte courant
   */
  public String getText()
  {
    return text;
  }

  abstract public String getDriverName();

  abstract public int buildOrder(Table table, HFJoinOptions options);

  abstract public Object convertValue(Object valeur, int iOption);

  /**
   * Transformation d'une valeur sous forme d'une text dans le bon format divers.
   *
   * @return la valeur bien mise en forme dans une text
   */
  public String formatValue(Column colonne, Object valeurNonTypee, int convertion)
  {
    // Gestion du cas null
    if (valeurNonTypee==null)
    {
      return strings[21];
    }

    if (colonne.isNumeric())
    {
      if ((valeurNonTypee instanceof Number)&&Double.isInfinite(((Number)valeurNonTypee).doubleValue()))
      {
        if (((Number)valeurNonTypee).doubleValue()==Double.POSITIVE_INFINITY)
          return colonne.getMaxValue().toString();
        else
          return colonne.getMinValue().toString();
      }
      else
      {

        switch (colonne.getType())
        {
          case 3 :
          case 4 :
          case 5 :
          case 9 :
          case 26 :
          case 36 :
          case 38 :
          {
            if (valeurNonTypee instanceof Number)
            {
              Integer valeurLong=Integer.valueOf(((Number)valeurNonTypee).intValue());
              return String.valueOf(valeurLong);
            }
            else if (valeurNonTypee instanceof WDObjet)
            {
              Integer valeurLong=Integer.valueOf(((WDObjet)valeurNonTypee).getInt());
              return String.valueOf(valeurLong);
            }

            return String.valueOf(BooleanConverter.toInt(valeurNonTypee.toString()));
          }

          case 6 :
          case 7 :
          {
            if (valeurNonTypee instanceof Number)
              return valeurNonTypee.toString();

            else if (valeurNonTypee instanceof WDObjet)
            {
              Double valeurReelle=Double.valueOf(((WDObjet)valeurNonTypee).getDouble());
              return String.valueOf(valeurReelle);
            }

            double valeurReelle=BooleanConverter.toDouble(valeurNonTypee.toString());
            return String.valueOf(valeurReelle);
          }
          case 17 :
          case 41 :
          {
            if (valeurNonTypee instanceof Number)
            {
              Double valeurDouble=Double.valueOf(((Number)valeurNonTypee).doubleValue());
              return String.valueOf(valeurDouble);
            }
            else if (valeurNonTypee instanceof WDObjet)
            {
              return String.valueOf(((WDObjet)valeurNonTypee).getMonetaire());
            }

            double valeurDouble=BooleanConverter.toDouble(valeurNonTypee.toString());
            return String.valueOf(valeurDouble);
          }
          case 37 :
          {
            int iValeurNombre=0;
            boolean bBooleen=false;
            if (valeurNonTypee instanceof Boolean)
              bBooleen=((Boolean)valeurNonTypee).booleanValue();
            else if (valeurNonTypee instanceof WDObjet)
              bBooleen=((WDObjet)valeurNonTypee).getBoolean();
            else
              bBooleen=BooleanConverter.toBoolean(valeurNonTypee.toString());

            return (bBooleen) ? "" : "";
          }
          case 24 :
          case 25 :
          case 27 :
          {
            long iValeurLong=0;
            if (valeurNonTypee instanceof Number)
              iValeurLong=((Number)valeurNonTypee).longValue();
            else if (valeurNonTypee instanceof WDObjet)
              iValeurLong=((WDObjet)valeurNonTypee).getLong();
            else
              iValeurLong=BooleanConverter.toLong(valeurNonTypee.toString());
            return String.valueOf(iValeurLong);
          }
          default :
          {
            return valeurNonTypee.toString();
          }
        }
      }
    }
    else
    {
      final String convertieToText=valeurNonTypee.toString();
      String r=convertieToText;
      switch (colonne.getType())
      {
        case 30 :
        {
          return strings[21];
        }

        case 11 :
        {
          if (valeurNonTypee instanceof Time)
          {
            return strings[37]+r+strings[39];
          }
          else if (valeurNonTypee instanceof Timestamp)
          {
            return strings[38]+r+strings[39];
          }
          break;
        }

        case 34 :
        {
          if (valeurNonTypee instanceof Timestamp)
          {
            return strings[38]+r+strings[39];
          }
          else if (valeurNonTypee instanceof Date)
          {
            r=String.valueOf(new Timestamp(((Date)valeurNonTypee).getTime()));
            return strings[38]+r+strings[39];
          }
          else if (valeurNonTypee instanceof Time)
          {
            r=String.valueOf(new Timestamp(((Time)valeurNonTypee).getTime()));
            return strings[38]+r+strings[39];
          }
          break;
        }

        case 14 :
        {
          if (valeurNonTypee instanceof Date)
          {
            return strings[36]+r+strings[39];
          }
          else if (valeurNonTypee instanceof Timestamp)
          {
            return strings[38]+r+strings[39];
          }
          break;
        }
      }

      return escapeLiteral(r,convertion);
    }
  }

  /**
   * Echappement des caractères utiles.<br>
   * Les quotes sont doublées ; pour une clause de type LIKE (options 2, 64 et 128), les caractères % et _ sont échappés.<br>
   */
  public final String escapeLiteral(String valeur, int iOption)
  {
    boolean LikeClause=(iOption==2)||(iOption==64)||(iOption==128);
    boolean bEchappe=false;

    // On prépare une tampon de la taille de la chaine entrante + 2
    StringBuffer tampon=new StringBuffer(valeur.length()+2);

    tampon.append("");
    if ((iOption==64)||(iOption==128))
      tampon.append("");

    for (int iCompteur=0, iNbCaracteres=valeur.length(); iCompteur<iNbCaracteres; iCompteur++)
    {
      char bCaractere=valeur.charAt(iCompteur);
      switch (bCaractere)
      {
        case '%' :
        case '_' :
          if (LikeClause)
          {
            bEchappe=true;
            tampon.append(escapeChar).append(bCaractere);
          }
          else
            tampon.append(bCaractere);
          break;
        case '\'' :
          tampon.append(bCaractere).append(bCaractere);
          break;
        case '\\' :
          // Le backslash est doublé pour le dialecte JDBC
          if (this instanceof JdbcSyntax)
            tampon.append(bCaractere).append(bCaractere);
          else
            tampon.append(bCaractere);
          break;
        default :
          tampon.append(bCaractere);
          break;
      }
    }

    if ((iOption==2)||(iOption==64))
      tampon.append("");

    tampon.append("");

    // S'il existe un mot clé pour gérer l'échappement dans les LIKE, on l'ajoute.
    if (bEchappe)
    {
      String sLike=getEscapeClause();
      if (!StringUtil.isEmpty(sLike))
        tampon.append(' ').append(sLike);
    }

    return tampon.toString();
  }

  abstract public String getEscapeClause();

  public String keywordFor(int code)
  {
    switch (code)
    {
    case 22:
      return strings[26];

    case 23:
      return strings[1];

    case 24:
      return strings[28];

    case 25:
      return strings[6];

    case 26:
      return strings[24];

    case 27:
      return strings[9];

    case 28:
      return strings[3];

    case 29:
      return strings[10];

    case 30:
      return strings[5];

    case 31:
      return strings[20];

    case 32:
      return strings[34];

    case 33:
      return strings[21];

    case 42:
      return strings[16];

    case 43:
      return strings[15];

    case 44:
      return strings[4];

    case 45:
      return strings[22];

    case 46:
      return strings[27];

    case 50:
    case 51:
      return strings[29];

    case 54:
    case 55:
      return strings[23];

    case 56:
      return strings[8];

    case 57:
      return strings[2];

    case 59:
      return strings[14];

    case 66:
      return strings[11];

    case 67:
      return strings[13];

    case 68:
      return strings[7];

    case 72:
    case 110:
      return strings[33];

    case 88:
      return strings[31];

    case 94:
      return strings[32];

    case 97:
      return strings[12];

    case 103:
      return strings[17];

    case 106:
      return strings[25];

    case 131:
      return strings[30];

    case 132:
      return strings[19];

    case 144:
      return strings[0];

    default:
      DebugLog.logLine(strings[18]);
      return "";
    }
  }

  abstract public String columnClause(Table table, Column column);

  abstract public long columnSize(Table table, Column column);

  abstract public boolean isIndexed(Table table, Column column);

  abstract public boolean isOpen();

  abstract public String joinPath(String chemin, String supplément);

  abstract public Object[] sliceArray(Object tableau[], int id, int longeur);

  abstract public void close();

  abstract public boolean isConnected();

  abstract public boolean isBusy();

  abstract public boolean hasError();

  public AbstractHFSqlBuilder copy()
  {
    try
    {
      return (AbstractHFSqlBuilder)super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      DebugLog.reportException(strings[35],e);
    }
    return this;
  }

  private static char[] toXorChars(String string)
  {
    final char[] chars=string.toCharArray();
    if (chars.length<2)
    {
      chars[0]^='r';
    }
    return chars;
  }

  private static String fromXorChars(char[] encodedChars)
  {
    for (int l=encodedChars.length, i=0; i<l; ++i)
    {
      final char n;
      char o=encodedChars[i];
      switch (i%5)
      {
        case 0:
          n='\u0004';
          break;
        case 1:
          n='{';
          break;
        case 2:
          n='|';
          break;
        case 3:
          n='$';
          break;
        default:
          n='r';
          break;
      }
      o^=n;
      encodedChars[i]=o;
    }
    return new String(encodedChars).intern();
  }
}

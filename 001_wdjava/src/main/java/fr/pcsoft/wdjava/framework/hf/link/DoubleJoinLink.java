package fr.pcsoft.wdjava.framework.hf.link;

import fr.pcsoft.wdjava.convert.StringUtils;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.hyperfile.SessionContext;
import fr.pcsoft.wdjava.framework.hyperfile.WDHFBridge;
import fr.pcsoft.wdjava.framework.hyperfile.DataSource;
import fr.pcsoft.wdjava.framework.hyperfile.ColumnInfo;

/**
 * Colonne qui correspond à une jointure double sur deux colonnes.
 * <br>
 */
public class DoubleJoinLink extends JoinLink
{

  protected String thirdFile = null;
  protected String thirdColumn = null;
  protected String thirdKey = null;

  private static String separator = decode(toXorChars(""));

  /**
   * Constructeur de la colonne à partir d'une chaine non vide passée en paramètre.
   * @param arg_sourceColArray Tableau de caractères contenant les textes décrivant la colonne source.
   * @param arg_joinColArray Tableau de caractères contenant les textes décrivant la colonne de jointure (liaison).
   * @param arg_thirdColArray Tableau de caractères contenant les textes décrivant la colonne finale de la jointure double.
   */
  public DoubleJoinLink(String arg_sourceColArray, String arg_joinColArray, String arg_thirdColArray)
  {
    if(arg_sourceColArray!=null)
    {
      final String[] colName = arg_sourceColArray.split(separator);
      if(colName.length>1)
      {
        sourceFile = StringUtils.normalizeName(colName[0].toLowerCase());
        sourceColumn = StringUtils.normalizeName(colName[1].toLowerCase());
        if(arg_joinColArray!=null)
        {
          final String[] colName2 = arg_joinColArray.split(separator);
          if(colName2.length>2)
          {
            joinFile = StringUtils.normalizeName(colName2[0].toLowerCase());
            joinColumn = StringUtils.normalizeName(colName2[1].toLowerCase());
            joinKey = StringUtils.normalizeName(colName2[2].toLowerCase());
            if(arg_thirdColArray!=null)
            {
              final String[] colName3 = arg_thirdColArray.split(separator);
              if(colName3.length>2)
              {
                thirdFile = StringUtils.normalizeName(colName3[0].toLowerCase());
                thirdColumn = StringUtils.normalizeName(colName3[1].toLowerCase());
                thirdKey = StringUtils.normalizeName(colName3[2].toLowerCase());
              }
            }
          }
        }
      }
    }
  }

  /**
   * Constructeur de la colonne source.
   * @param arg_sourceFile Nom logique du fichier source de la colonne.
   * @param arg_sourceColumn Nom logique de la colonne cible.
   * @param arg_joinFile Nom logique du fichier cible de la jointure.
   * @param arg_joinColumn Nom logique de la colonne de recherche de la jointure dans le fichier cible de la jointure.
   * @param arg_joinKey Nom logique de la colonne cible de la jointure.
   * @param arg_thirdFile Nom logique du fichier cible de la jointure finale.
   * @param arg_thirdColumn Nom logique de la colonne de recherche dans le fichier cible de la jointure finale.
   * @param arg_thirdKey Nom logique de la colonne cible de la jointure finale.
   */
  public DoubleJoinLink(String arg_sourceFile, String arg_sourceColumn, String arg_joinFile, String arg_joinColumn, String arg_joinKey, String arg_thirdFile, String arg_thirdColumn, String arg_thirdKey)
  {
    sourceFile = arg_sourceFile;
    sourceColumn = arg_sourceColumn;
    joinFile = arg_joinFile;
    joinColumn = arg_joinColumn;
    joinKey = arg_joinKey;
    thirdFile = arg_thirdFile;
    thirdColumn = arg_thirdColumn;
    thirdKey = arg_thirdKey;
  }

  /**
   * Permet d'obtenir l'objet permettant d'accéder au fichier de la cible ou du calcul de la jointure.
   * @return {@link DataSource} contenant la source de données (fichier, procédure stockée).
   */
  private DataSource getJoinFile()
  {
    DataSource dataRef = SessionContext.getInstance().getQueryRaw(joinFile);
    if(dataRef!=null)
    {
      return dataRef;
    }
    dataRef = SessionContext.getInstance().getProcedureRaw(joinFile);
    if(dataRef!=null)
    {
      return dataRef;
    }
    return null;
  }

  /**
   * Permet d'obtenir l'objet permettant d'accéder au fichier de la source ou du calcul de la jointure.
   * @return {@link DataSource} contenant la source de données (fichier, procédure stockée).
   */
  @Override
  public DataSource getFileObject()
  {
    DataSource dataRef = SessionContext.getInstance().getQueryRaw(thirdFile);
    if(dataRef!=null)
    {
      return dataRef;
    }
    dataRef = SessionContext.getInstance().getProcedureRaw(thirdFile);
    if(dataRef!=null)
    {
      return dataRef;
    }
    return null;
  }

  /**
   * Permet d'affecter le nom de la colonne. Si le nom de la colonne est invalide, elle est invalidée de la liaison.
   * @param arg_column Nom de la colonne lié à la colonne source.
   */
  @Override
  public void setSourceColumn(String arg_column)
  {
    thirdKey = StringUtils.normalizeName(arg_column.toLowerCase());
    final DataSource file = getFileObject();
    setEnabled(file!=null&&file.getColumn(arg_column)!=null);
    originalText = null;
  }

  /**
   * Permet d'obtenir l'objet décrivant la colonne obtenue à partir de la colonne virtuelle (le fichier source si
   * celà est utile).
   * @return {@link ColumnInfo} décrivant la colonne ou <code>null</code> si elle n'est pas définie
   */
  @Override
  public ColumnInfo getColumnRecordValue()
  {
    final DataSource file = getFileObject();
    if(file!=null)
    {
      return file.getColumn(thirdKey);
    }
    return null;
  }

  /**
   * Permet d'obtenir le nom de la colonne.
   * @return {@link #thirdKey}
   */
  @Override
  public String getColumnName()
  {
    return thirdKey;
  }

  @Override
  public WDObjet getValue()
  {
    final DataSource file = getFile();
    if(file!=null)
    {
      final ColumnInfo columnSource = file.getColumn(sourceColumn);
      if(columnSource!=null)
      {
        final DataSource file2 = getJoinFile();
        if(file2!=null)
        {
          final ColumnInfo columnJoin = file2.getColumn(joinColumn);
          if(columnJoin!=null)
          {
            final ColumnInfo columnKeyJoin = file2.getColumn(joinKey);
            if(columnKeyJoin!=null)
            {
              final DataSource file3 = getFileObject();
              if(file3!=null)
              {
                final ColumnInfo columnThird = file3.getColumn(thirdColumn);
                if(columnThird!=null)
                {
                  final ColumnInfo columnKeyThird = file3.getColumn(thirdKey);
                  if(columnKeyThird!=null)
                  {
                    WDObjet value = null;
                    final int idx = file2.getIndex(columnJoin);
                    if(file2.seek(columnJoin, columnSource.getValeur()
                        , true, true, 0))
                    {

                      if(file2.isFound())
                      {
                        final int idx2 = file3.getIndex(columnThird);

                        if(file3.seek(columnThird, columnKeyJoin.getValeur()
                            , true, true, 0))
                        {
                          if(file3.isFound())
                          {
                            value = columnKeyThird.getValeur();
                          }
                        }
                        if(idx2>=0)
                        {
                          WDHFBridge.isAttachedToSource(idx2, 0);
                        }
                      }
                    }
                    if(idx>=0)
                    {
                      WDHFBridge.isAttachedToSource(idx, 0);
                    }
                    if(value!=null)
                    {
                      return value;
                    }
                  }
                }
              }
            }
          }
        }
      }
    }

    return emptyValue;
  }

  /**
   * Indique si le lien est une jointure.
   * <br>Par défaut, la colonne source d'une colonne virtuelle n'est pas une jointure mais une journaure renvoie
   * <code>true</code>
   * @return <code>true</code> si le lien est une jointure.
   */
  @Override
  public boolean isJoin()
  {
    return true;
  }

  /**
   * Permet de fabriquer le texte du lien en fonction de ses constituants.
   * @return Texte qui contient le texte du lien.
   */
  @Override
  protected String buildLinkText()
  {
    final StringBuffer exp = new StringBuffer(sourceFile);
    exp.append("").append(sourceColumn).append("\t");
    exp.append(joinFile).append("").append(joinColumn).append("").append(joinKey).append("\t");
    exp.append(thirdFile).append("").append(thirdColumn).append("").append(thirdKey);

    return exp.toString();
  }

  /**
   * Encryptage via XOR de <code>arg_str</code>
   * @param arg_str Chaine a encrypter/décrypter.
   * @return La chaine encryptée/décryptée sous forme de tableau de <code>char</code>.
   */
  private static char[] toXorChars(String arg_str)
  {
    final char[] chars = arg_str.toCharArray();
    if(chars.length<2)
    {
      chars[0] ^= 0x30;
    }
    return chars;
  }

  /**
   * Décryptage via XOR des caractères passés en paramètre.
   * @param arg_chars Tableau contenant les caractères à décrypter.
   * @return La chaine décryptée à partir du tableau de caractères.
   */
  private static String decode(char[] arg_chars)
  {
    for(int i = 0,iMax = arg_chars.length; iMax>i; i++)
    {
      arg_chars[i] ^= (char) switch(i%5)
      {
        case 0 -> 'f';
        case 1 -> ';';
        case 2 -> 0x10;
        case 3 -> 0x16;
        default -> '0';
      };
    }
    return new String(arg_chars).intern();
  }
}

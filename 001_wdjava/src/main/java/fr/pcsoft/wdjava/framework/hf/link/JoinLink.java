package fr.pcsoft.wdjava.framework.hf.link;

import fr.pcsoft.wdjava.convert.StringUtils;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.hyperfile.SessionContext;
import fr.pcsoft.wdjava.framework.hyperfile.WDHFBridge;
import fr.pcsoft.wdjava.framework.hyperfile.DataSource;
import fr.pcsoft.wdjava.framework.hyperfile.ColumnInfo;

/**
 * Représentation d'une jointure entre des colonnes de fichiers.
 * <br>
 */
public class JoinLink extends ColumnLink
{
  protected String joinFile = null;
  protected String joinColumn = null;
  protected String joinKey = null;

  /**
   * Constructeur par défaut.
   */
  public JoinLink()
  {
    super();
  }

  private static String separator = decode(toXorChars(""));

  /**
   * Constructeur de la colonne à partir d'une chaine non vide passée en paramètre.
   * @param arg_sourceColArray Tableau de caractères contenant les textes décrivant la colonne source.
   * @param arg_joinColArray Tableau de caractères contenant les textes décrivant la colonne de jointure (liaison).
   */
  public JoinLink(String arg_sourceColArray, String arg_joinColArray)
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
   */
  public JoinLink(String arg_sourceFile, String arg_sourceColumn, String arg_joinFile, String arg_joinColumn, String arg_joinKey)
  {
    sourceFile = arg_sourceFile;
    sourceColumn = arg_sourceColumn;
    joinFile = arg_joinFile;
    joinColumn = arg_joinColumn;
    joinKey = arg_joinKey;
  }

  /**
   * Permet d'obtenir l'objet permettant d'accéder au fichier de la cible ou du calcul de la jointure.
   * @return {@link DataSource} contenant la source de données (fichier, procédure stockée).
   */
  @Override
  public DataSource getFileObject()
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
   * Permet d'affecter le nom de la colonne. Si le nom de la colonne est invalide, elle est invalidée de la liaison.
   * @param arg_column Nom de la colonne lié à la colonne source.
   */
  @Override
  public void setSourceColumn(String arg_column)
  {
    joinKey = StringUtils.normalizeName(arg_column.toLowerCase());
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
      return file.getColumn(joinKey);
    }
    return null;
  }

  /**
   * Permet d'obtenir le nom de la colonne.
   * @return {@link #joinKey}
   */
  @Override
  public String getColumnName()
  {
    return joinKey;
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
        final DataSource fileJoin = getFileObject();
        if(fileJoin!=null)
        {
          final ColumnInfo columnJoin = fileJoin.getColumn(joinColumn);
          if(columnJoin!=null)
          {
            final ColumnInfo columnKeyJoin = fileJoin.getColumn(joinKey);
            if(columnKeyJoin!=null)
            {
              WDObjet value = null;
              final int idx = fileJoin.getIndex(columnJoin);
              if(fileJoin.seek(columnJoin, columnSource.getValeur()
                  , true, true, 0))
              {
                if(fileJoin.isFound())
                {
                  value = columnKeyJoin.getValeur();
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
    exp.append(joinFile).append("").append(joinColumn).append("").append(joinKey);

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
      chars[0] ^= 0x71;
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
        case 0 -> 'F';
        case 1 -> 'a';
        case 2 -> 0x1D;
        case 3 -> '-';
        default -> 'q';
      };
    }
    return new String(arg_chars).intern();
  }
}

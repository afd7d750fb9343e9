package fr.pcsoft.wdjava.framework.hf.link;

import fr.pcsoft.wdjava.convert.StringUtils;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.hyperfile.SessionContext;
import fr.pcsoft.wdjava.framework.hyperfile.DataSource;
import fr.pcsoft.wdjava.framework.hyperfile.ColumnInfo;

public class ColumnLink
{
  protected String originalText;

  protected String sourceFile = null;
  protected String sourceColumn = null;
  protected static final WDChaine emptyValue = new WDChaine(decode(toXorChars("")));

  public static int counter = 0;
  private boolean enabled = true;

  private static String separator = decode(toXorChars(""));

  /**
   * Constructeur par défaut.
   */
  public ColumnLink()
  {
  }

  /**
   * Constructeur de la colonne source à partir d'une chaine non vide passée en paramètre.
   * @param arg_columnLink Lien initial de la colonne.
   */
  public ColumnLink(String arg_columnLink)
  {
    if(arg_columnLink!=null)
    {
      final String[] colName = arg_columnLink.split(separator);
      if(colName.length>1)
      {
        sourceFile = StringUtils.normalizeName(colName[0].toLowerCase());
        sourceColumn = StringUtils.normalizeName(colName[1].toLowerCase());
      }
    }
  }

  /**
   * Constructeur de la colonne source.
   * @param arg_sourceFile Nom logique du fichier source de la colonne.
   * @param arg_sourceColumn Nom logique de la colonne cible.
   */
  public ColumnLink(String arg_sourceFile, String arg_sourceColumn)
  {
    sourceFile = arg_sourceFile;
    sourceColumn = arg_sourceColumn;
  }

  /**
   * Permet de construire une colonne à partir de son texte de description.
   * @param arg_columnLink Lien initial de la colonne.
   * @return Objet de type {@link ColumnLink}.
   */
  public static ColumnLink parse(String arg_columnLink)
  {
    ColumnLink col = null;
    if(arg_columnLink!=null&&!arg_columnLink.equals(""))
    {
      final String[] links = arg_columnLink.split("\t");
      switch(links.length)
      {
        case 0, 1 -> col = new ColumnLink(arg_columnLink);
        case 2 -> col = new JoinLink(links[0], links[1]);
        default -> col = new DoubleJoinLink(links[0], links[1], links[2]);
      }
      if(col!=null)
      {
        col.setOriginalText(arg_columnLink);
      }
    }

    return col;
  }

  /**
   * Permet de retourner le lien décrivant le fichier source de la colonne.
   * @return {@link #sourceFile}
   */
  public final String getSourceFile()
  {
    return sourceFile;
  }

  /**
   * Permet d'obtenir l'objet permettant d'accéder au fichier de la source de la colonne.
   * @return {@link DataSource} contenant la source de données (fichier, procédure stockée).
   */
  public final DataSource getFile()
  {
    DataSource dataRef = SessionContext.getInstance().getQueryRaw(sourceFile);
    if(dataRef!=null)
    {
      return dataRef;
    }
    dataRef = SessionContext.getInstance().getProcedureRaw(sourceFile);
    if(dataRef!=null)
    {
      return dataRef;
    }

    return null;
  }

  /**
   * Permet d'affecter le nom du fichier.
   * @param arg_file Nom du fichier (sans son extension).
   */
  public void setSourceFile(String arg_file)
  {
    sourceFile = StringUtils.normalizeName(arg_file.toLowerCase());
    setEnabled(getFile()!=null);
    originalText = null;
  }

  /**
   * Permet d'obtenir l'objet permettant d'accéder au fichier de la source de la colonne.
   * @return {@link DataSource} contenant la source de données (fichier, procédure stockée).
   */
  public DataSource getFileObject()
  {
    return getFile();
  }

  /**
   * Permet d'affecter le nom de la colonne. Si le nom de la colonne est invalide, elle est invalidée de la liaison.
   * @param arg_column Nom de la colonne lié à la colonne source.
   */
  public void setSourceColumn(String arg_column)
  {
    sourceColumn = StringUtils.normalizeName(arg_column.toLowerCase());
    final DataSource file = getFileObject();
    setEnabled(file!=null&&file.getColumn(arg_column)!=null);
    originalText = null;
  }

  /**
   * Permet d'obtenir l'objet décrivant la colonne obtenue à partir de la colonne virtuelle (le fichier source si
   * celà est utile).
   * @return {@link ColumnInfo} décrivant la colonne ou <code>null</code> si elle n'est pas définie
   */
  public ColumnInfo getColumnRecord()
  {
    final DataSource file = getFile();
    if(file!=null)
    {
      return file.getColumn(sourceColumn);
    }
    return null;
  }

  /**
   * Permet d'affecter le texte original à partir duquel la colonne virtuelle a été créé.
   * @param arg_originalText Texte décrivant la colonne virtuelle.
   */
  public void setOriginalText(String arg_originalText)
  {
    this.originalText = arg_originalText;
  }

  /**
   * Permet d'obtenir l'objet décrivant la colonne obtenue à partir de la colonne virtuelle (le fichier source si
   * celà est utile).
   * @return {@link ColumnInfo} décrivant la colonne ou <code>null</code> si elle n'est pas définie
   */
  public ColumnInfo getColumnRecordValue()
  {
    return getColumnRecord();
  }

  /**
   * Permet d'obtenir le nom de la colonne.
   * @return {@link #sourceColumn}
   */
  public String getColumnName()
  {
    return sourceColumn;
  }

  /**
   * Indique si le lien de la colonne est valide ou non (c'est à dire si la colonne a une source valide).
   * @return <code>true</code> si le lien est valide.
   */
  public boolean isEnabled()
  {
    return enabled;
  }

  public WDObjet getValue()
  {
    final ColumnInfo sourceCol = getColumnRecord();
    if(sourceCol==null)
    {
      return emptyValue;
    }
    return sourceCol.getValeur();
  }

  /**
   * Indique si le lien est une jointure.
   * <br>Par défaut, la colonne source d'une colonne virtuelle n'est pas une jointure mais une journaure renvoie
   * <code>true</code>
   * @return <code>true</code> si le lien est une jointure.
   */
  public boolean isJoin()
  {
    return false;
  }

  /**
   * Permet d'obtenir le texte du lien en fonction de la nature du lien.
   * @return Chaine qui contient le texte du lien.
   */
  public String getLinkText()
  {
    return originalText!=null?originalText:buildLinkText();
  }

  /**
   * Permet de fabriquer le texte du lien en fonction de ses constituants.
   * @return Texte qui contient le texte du lien.
   */
  protected String buildLinkText()
  {
    return new StringBuffer(sourceFile).append("").append(sourceColumn).toString();
  }

  /**
   * Permet d'affecter l'état de validé du lien.
   * @param enabled <code>true</code> si la colonne est valide.
   */
  public void setEnabled(boolean enabled)
  {
    this.enabled = enabled;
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
      chars[0] ^= 0x68;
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
        case 0 -> '/';
        case 1 -> 'C';
        case 2 -> ';';
        case 3 -> 't';
        default -> 'h';
      };
    }
    return new String(arg_chars).intern();
  }
}

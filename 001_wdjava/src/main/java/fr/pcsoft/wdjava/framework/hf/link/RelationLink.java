package fr.pcsoft.wdjava.framework.hf.link;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.convert.StringUtils;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.hyperfile.DataSource;
import fr.pcsoft.wdjava.framework.hyperfile.ColumnInfo;
import fr.pcsoft.wdjava.framework.hyperfile.SessionContext;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/**
 * Classe qui permet de stocker et d'évaluer une relation entre les fichiers.
 * <br>
 */
public class RelationLink
{
  /**
   * Nom logique du fichier source de la relation.
   */
  private String sourceFile;
  /**
   * Nom logique du fichier cible de la relation
   */
  private String targetFile;
  /**
   * Nom logique de la colonne source de la relation.
   */
  private String sourceColumn;
  /**
   * Nom logique de la colonne idex dans le fichier cible pour la réalisation de la relation (jointure).
   */
  private String targetColumn;

  /**
   * Expression du calcul de la jointure.
   */
  private String expression = null;
  /**
   * Etat de validité du lien.
   */
  private boolean enabled = true;

  /**
   * Texte du lien.
   */
  private StringBuffer text;

  /**
   * Constructeur de la relation à partir des paramètres (colonne index du même fichier source).
   * @param arg_sourceFile Nom logique du fichier source de la relation.
   * @param arg_sourceColumn Nom logique de la colonne cible pour la réalisation de la relation (jointure).
   */
  public RelationLink(String arg_sourceFile, String arg_sourceColumn)
  {
    sourceFile = arg_sourceFile;
    targetFile = arg_sourceFile;
    sourceColumn = arg_sourceColumn;
    targetColumn = arg_sourceColumn;

    text = new StringBuffer(arg_sourceFile);
    text.append("").append(arg_sourceColumn);

  }

  /**
   * Constructeur de la relation à partir des paramètres (colonne index dans un autre fichier - relation).
   * @param arg_sourceFile Nom logique du fichier source de la relation.
   * @param arg_sourceColumn Nom logique de la colonne cible pour la réalisation de la relation (jointure).
   * @param arg_targetFile Nom logique du fichier qui contient la colonne index pour la réalisation de la relation (jointure).
   * @param arg_targetColumnRelation Nom logique de la colonne index pour la réalisation de la relation (jointure).
   * @param arg_targetColumn Nom logique de la colonne cible pour la réalisation de la relation (jointure).
   */
  public RelationLink(String arg_sourceFile, String arg_sourceColumn, String arg_targetFile, String arg_targetColumnRelation, String arg_targetColumn)
  {
    sourceFile = arg_sourceFile;
    sourceColumn = arg_sourceColumn;
    targetFile = arg_targetFile;
    targetColumn = arg_targetColumn;

    expression = buildExpression(arg_sourceFile, arg_sourceColumn, arg_targetFile, arg_targetColumnRelation, arg_targetColumn);

    text = new StringBuffer(arg_sourceFile);
    text.append("").append(arg_sourceColumn).append("\t");
    text.append(arg_targetFile).append("").append(arg_targetColumnRelation)
        .append("").append(arg_targetColumn);

    if(WDObjet.globalCounter!=0)
    {
      ColumnLink.counter++;
    }
  }

  /**
   * Permet de créer l'expression de localisation de l'enregistrement dans le ficjier de relation.
   * <br>Comprend le code pour chercher et se positionner sur l'enregistrement dans un fichier secondaire.
   * @param arg_sourceFile Nom logique du fichier source de la relation.
   * @param arg_sourceColumn Nom logique de la colonne cible pour la réalisation de la relation (jointure).
   * @param arg_targetFile Nom logique du fichier qui contient la colonne index pour la réalisation de la relation (jointure).
   * @param arg_targetColumnRelation Nom logique de la colonne index pour la réalisation de la relation (jointure).
   * @param arg_targetColumn Nom logique de la colonne cible pour la réalisation de la relation (jointure).
   * @return Expression de localisation de la relation.
   */
  private String buildExpression(String arg_sourceFile, String arg_sourceColumn, String arg_targetFile, String arg_targetColumnRelation, String arg_targetColumn)
  {
    final StringBuffer exp = new StringBuffer(encodedStrings[4])
        .append(arg_targetFile).append('.').append(arg_targetColumn)
        .append(encodedStrings[1])
        .append(arg_sourceFile);

    if(!arg_targetFile.equals(arg_sourceFile))
    {
      exp.append(',').append(arg_targetFile);
    }


    exp.append(encodedStrings[3])
        .append(arg_sourceFile).append('.').append(arg_sourceColumn)
        .append('=').append(arg_targetFile).append('.').append(arg_targetColumnRelation)
        .append(encodedStrings[2])
        .append(arg_sourceFile).append('.').append(arg_sourceColumn).append('=')
        .append(encodedStrings[0]);

    return exp.toString();
  }

  /**
   * Constructeur de la relation à partir des paramètres (colonne index dans une jointure).
   * @param arg_sourceFile Nom logique du fichier source de la relation.
   * @param arg_sourceColumn Nom logique de la colonne cible pour la réalisation de la relation (jointure).
   * @param arg_joinFile Nom logique du fichier utilisé dans la jointure.
   * @param arg_joinColumn Nom logique de la colonne commune (index) pour la réalisation de la jointure.
   * @param arg_joinColumnRelation Nom logique de la colonne utilisée pour la réalisation de la relation.
   * @param arg_targetFile Nom logique du fichier qui contient la colonne index pour la réalisation de la relation (jointure).
   * @param arg_targetColumnRelation Nom logique de la colonne index pour la réalisation de la relation (jointure).
   * @param arg_targetColumn Nom logique de la colonne cible pour la réalisation de la relation (jointure).
   */
  public RelationLink(String arg_sourceFile, String arg_sourceColumn, String arg_joinFile, String arg_joinColumn, String arg_joinColumnRelation
      , String arg_targetFile, String arg_targetColumnRelation, String arg_targetColumn)
  {
    sourceFile = arg_sourceFile;
    sourceColumn = arg_sourceColumn;
    targetFile = arg_targetFile;
    targetColumn = arg_targetColumnRelation;

    expression = buildJoinExpression(arg_sourceFile, arg_sourceColumn, arg_joinFile, arg_joinColumn, arg_joinColumnRelation, arg_targetFile, arg_targetColumnRelation, arg_targetColumn);

    text = new StringBuffer(arg_sourceFile);
    text.append("").append(arg_sourceColumn).append("\t");
    text.append(arg_joinFile).append("").append(arg_joinColumn).append("").append(arg_joinColumnRelation).append("\t");
    text.append(arg_targetFile).append("").append(arg_targetColumnRelation).append("").append(arg_targetColumn);

    if(ColumnLink.counter!=0)
    {
      WDObjet.globalCounter++;
    }
  }


  /**
   * Création de l'expression nécessaire pour la localisation d'un enregistrement par l'intérmédiare d'une jointure et
   * stockage dans le lien de la relation.
   * @param arg_sourceFile Nom logique du fichier source de la relation.
   * @param arg_sourceColumn Nom logique de la colonne cible pour la réalisation de la relation (jointure).
   * @param arg_joinFile Nom logique du fichier utilisé dans la jointure.
   * @param arg_joinColumn Nom logique de la colonne commune (index) pour la réalisation de la jointure.
   * @param arg_joinColumnRelation Nom logique de la colonne utilisée pour la réalisation de la relation.
   * @param arg_targetFile Nom logique du fichier qui contient la colonne index pour la réalisation de la relation (jointure).
   * @param arg_targetColumnRelation Nom logique de la colonne index pour la réalisation de la relation (jointure).
   * @param arg_targetColumn Nom logique de la colonne cible pour la réalisation de la relation (jointure).
   * @return Expression de localisation de l'enregistrement.
   */
  private String buildJoinExpression(String arg_sourceFile, String arg_sourceColumn, String arg_joinFile, String arg_joinColumn, String arg_joinColumnRelation, String arg_targetFile, String arg_targetColumnRelation, String arg_targetColumn)
  {
    final StringBuffer exp = new StringBuffer(encodedStrings[4])
        .append(arg_targetFile).append('.').append(arg_targetColumn)
        .append(encodedStrings[1])
        .append(arg_sourceFile);

    if(!arg_joinFile.equals(arg_sourceFile))
    {
      exp.append(',').append(arg_joinFile);
    }

    if(!arg_targetFile.equals(arg_sourceFile)&&!arg_targetFile.equals(arg_joinFile))
    {
      exp.append(',').append(arg_targetFile);
    }

    exp.append(encodedStrings[3])
        .append(arg_sourceFile).append('.').append(arg_sourceColumn)
        .append('=').append(arg_joinFile).append('.').append(arg_joinColumn)
        .append(encodedStrings[2])
        .append(arg_joinFile).append('.').append(arg_joinColumnRelation).append('=').append(arg_targetFile).append('.').append(arg_targetColumnRelation)
        .append(encodedStrings[2])
        .append(arg_sourceFile).append('.').append(arg_sourceColumn)
        .append('=').append(encodedStrings[0]);

    return exp.toString();
  }

  /**
   * Permet de construire une relation à partir de son texte de description.
   * @param arg_columnLink Lien initial de la relation.
   */
  public RelationLink(String arg_columnLink)
  {
    text = arg_columnLink!=null?new StringBuffer(arg_columnLink):null;

    if(arg_columnLink!=null)
    {
      final String[] links = arg_columnLink.split("\t");
      if(links.length>0)
      {
        final String[] colName = links[0].split(encodedStrings[8]);
        if(colName.length>1)
        {
          sourceFile = StringUtils.normalizeName(colName[0].toLowerCase());
          sourceColumn = StringUtils.normalizeName(colName[1].toLowerCase());
          targetFile = sourceFile;
          targetColumn = sourceColumn;

        }
      }

      if (links.length>2)
      {
        String joinFile = "";
        String joinColumn = "";
        String joinColumnRelation = "";
        final String[] colName2 = links[1].split(encodedStrings[7]);
        if(colName2.length>2)
        {
          joinFile = colName2[0];
          joinColumn = colName2[1];
          joinColumnRelation = colName2[2];
        }
        else
        {
          return;
        }

        String targetFile = "",targetColumnRelation = "",targetColumn = "";
        final String[] colName3 = links[2].split(encodedStrings[7]);
        if(colName3.length>2)
        {
          targetFile = colName3[0];
          targetColumnRelation = colName3[1];
          targetColumn = colName3[2];
          this.targetFile = StringUtils.normalizeName(colName3[0].toLowerCase());
          this.targetColumn = StringUtils.normalizeName(colName3[1].toLowerCase());
        }

        expression = buildJoinExpression(sourceFile, sourceColumn, joinFile, joinColumn, joinColumnRelation, targetFile, targetColumnRelation, targetColumn);
        if(ColumnLink.counter==0)
        {
          return;
        }

      }

      if(!(links.length!=2))
      {
        String joinFile = "";
        String joinColumn = "";
        String joinColumnRelation = "";
        final String[] colName2 = links[1].split(encodedStrings[6]);
        if(colName2.length>2)
        {
          joinFile = colName2[0];
          joinColumn = colName2[1];
          joinColumnRelation = colName2[2];
        }
        else
        {
          return;
        }

        targetFile = StringUtils.normalizeName(colName2[0].toLowerCase());
        targetColumn = StringUtils.normalizeName(colName2[1].toLowerCase());

        expression = buildExpression(sourceFile, sourceColumn, joinFile, joinColumn, joinColumnRelation);
      }
    }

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
  public final DataSource getSourceFileObject()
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

    WDAPIJava.reportError(WDMSG.formatMessage(encodedStrings[5], sourceFile));
    return null;
  }

  /**
   * Permet d'affecter le nom du fichier.
   * @param arg_file Nom du fichier (sans son extension).
   */
  public void setTargetFile(String arg_file)
  {
    targetFile = arg_file;
  }

  /**
   * Permet d'affecter le nom du fichier.
   * @param arg_file Nom du fichier (sans son extension).
   */
  public void setSourceFile(String arg_file)
  {
    sourceFile = arg_file;
  }

  /**
   * Permet d'affecter le nom de la colonne. Si le nom de la colonne est invalide, elle est invalidée de la liaison.
   * @param arg_column Nom de la colonne lié à la colonne source.
   */
  public void setTargetColumn(String arg_column)
  {
    String lcName = arg_column.toLowerCase();
    targetColumn = StringUtils.normalizeName(lcName);
    final DataSource file = getTargetFileObject();
    ColumnInfo colonne = file!=null?file.getColumn(targetColumn):null;
    setEnabled(!arg_column.equals("")&&colonne!=null);
  }

  /**
   * Permet d'obtenir l'objet permettant d'accéder au fichier de la cible ou du calcul de la relation.
   * @return {@link DataSource} contenant la source de données (fichier, procédure stockée).
   */
  public final DataSource getTargetFileObject()
  {
    DataSource dataRef = SessionContext.getInstance().getQueryRaw(targetFile);
    if(dataRef!=null)
    {
      return dataRef;
    }

    dataRef = SessionContext.getInstance().getProcedureRaw(targetFile);
    if(dataRef!=null)
    {
      return dataRef;
    }

    WDAPIJava.reportError(WDMSG.formatMessage(encodedStrings[5], targetFile));
    return null;
  }

  /**
   * Permet d'obtenir l'objet décrivant la colonne source.
   * @return {@link ColumnInfo} décrivant la colonne source ou <code>null</code> si elle n'est pas définie
   */
  public final ColumnInfo getSourceColumn()
  {
    return getSourceFileObject().findColumn(sourceColumn);
  }

  /**
   * Permet d'obtenir l'objet décrivant la colonne cible de la relation.
   * @return {@link ColumnInfo} décrivant la colonne cible ou <code>null</code> si elle n'est pas valide
   */
  public final ColumnInfo getTargetColumn()
  {
    return getTargetFileObject().findColumn(targetColumn);
  }

  /**
   * Permet d'obtenir le nom de la colonne cible de la relation.
   * @return Nom de la colonne cible.
   */
  public final String getTargetColumnName()
  {
    return targetColumn;
  }

  /**
   * Indique si l'expression du lien permettant d'obtenir la bonne valeur est précisé ou non.
   * @return <code>true</code> si une expression a été précisée pour le calcul de la jointure.
   */
  public final boolean hasExpression()
  {
    return expression!=null;
  }

  /**
   * Permet d'obtenir l'expression qui permet de déclencher l'obtention de la bonne valeur.
   * @return Expression ou <code>null</code> si aucune expression n'a été construite.
   */
  public final String getExpression()
  {
    return expression;
  }

  /**
   * Indique si le lien de la colonne est valide ou non (c'est à dire si la colonne a une source valide).
   * @return <code>true</code> si le lien est valide.
   */
  public boolean isEnabled()
  {
    return enabled;
  }

  /**
   * Permet d'affecter l'état de validité.
   * @param enabled <code>true</code> si la colonne est valide.
   */
  public void setEnabled(boolean enabled)
  {
    this.enabled = enabled;
  }

  /**
   * Permet d'obtenir le rendu sous forme de texte de la relation.
   * @return Texte du lien.
   */
  public String getText()
  {
    return text!=null?text.toString():"";
  }

  /**
   * Chaines encodées utilisées pour construire les expressions et les messages.
   */
  private static String[] encodedStrings = {
    decode(toXorChars("")),
    decode(toXorChars("")),
    decode(toXorChars("")),
    decode(toXorChars("")),
    decode(toXorChars("")),
    decode(toXorChars("")),
    decode(toXorChars("")),
    decode(toXorChars("")),
    decode(toXorChars("")),

  };

  private static char[] toXorChars(String arg_str)
  {
    final char[] chars = arg_str.toCharArray();
    if(chars.length<2)
    {
      chars[0] ^= 0x33;
    }
    return chars;
  }

  private static String decode(char[] arg_chars)
  {
    for(int i = 0,iMax = arg_chars.length; iMax>i; i++)
    {
      arg_chars[i] ^= (char) switch(i%5)
      {
        case 0 -> 't';
        case 1 -> '7';
        case 2 -> '|';
        case 3 -> 'P';
        default -> '3';
      };
    }
    return new String(arg_chars).intern();
  }
}

package fr.pcsoft.wdjava.framework.hyperfile;

import fr.pcsoft.wdjava.Journal;

import java.util.Collection;
import java.util.Iterator;

/**
 * Classe abstraite
 */
public abstract class AbstractQuery implements DatabaseHandler, Cloneable
{

  protected String  text = "";
  protected int     errorCode    = 0;
  protected String  errorMessage = "";

  /**
   * @param source
   * @return Un chaîne de caractère contenant la liste des colonnes.
   */
  public String buildColumnList(DataSource source)
  {
    final StringBuffer sb=new StringBuffer(" ");
    int i=0;
    for (ColumnInfo columnInfo : (Collection<ColumnInfo>) source.getColumns().values())
    {
      if (columnInfo.isCompositeKey())
        continue;
      if (i>0)
      {
        sb.append("");
      }
      sb.append(columnInfo.getDefinition());
      i++;
      if (DataSource.stopAtFirst)
        break;
    }
    return sb.toString();
  }

  /**
   * Vérifie les paramètres de création de cette requête.
   * 
   * @param type
   * @param context
   * @param rights
   * @param target
   * @param schema
   * @return true si les paramètres sont corrects.
   */
  public abstract boolean validateParams(String type,String context,String rights,String target,String schema);

  /**
   * Indique si le pilote utilisé par cette requête est connecté.
   * 
   * @return true/false
   */
  public abstract boolean isConnected();

  /**
   * Indique si la base est transactionnelle.
   * 
   * @return true si la base est transactionnelle.
   */
  public abstract boolean isTransactional();

  /**
   * Formatage d'une valeur entière.
   * 
   * @param text
   * @param nullValue
   * @param quote
   * @param type
   * @param value
   * @return la valeur formatée.
   */
  public abstract String formatIntValue(String text,String nullValue,
                                        String quote,String type,int value);

  /**
   * Construit une plage de valeurs.
   * 
   * @param text
   * @param colName
   * @param nomFormat
   * @param typeColonne
   * @param min
   * @param max
   * @param quote
   * @param isTrue
   * @return la plage pour les requêtes.
   */
  public abstract String buildRange(String text,String colName,String nomFormat,String typeColonne,
                                    long min,long max,
                                    String quote,boolean isTrue);

  /**
   * Convertit un texte.
   * 
   * @param text
   * @return le texte converti.
   */
  public abstract String convertText(String text);

  /**
   * Affecte une option de fonctionnement.
   * 
   * @param type
   *          le type de l'option
   * @param value
   *          la valeur.
   **/
  public abstract boolean setOption(String type,boolean value);

  /**
   * Lance l'exécution d'une liste de requêtes.
   * 
   * @param queries
   *          la liste des requêtes à exécuter sur la connexion.
   * @return true si aucune erreur n'a été déclenchée sur la liste des
   *         requêtes.
   * 
   */
  public abstract boolean executeBatch(String[] queries);

  /**
   * Lance l'exécution d'une requête non typée.
   * 
   * @param query
   *          la requête à exécuter sur la connexion.
   * @param fields
   * @return true si aucune erreur n'a été déclenchée sur la requête.
   */
  public abstract boolean execute(String query,Object[] fields);

  /**
   * Lance l'exécution d'une requête non typée.
   * 
   * @param query
   *          la requête à exécuter sur la connexion.
   * @param fields
   *          les valeurs des champs de la requête.
   * @param arrayType
   *          Type de l'élément du tableau fields.
   * @return true si aucune erreur n'a été déclenchée sur la requête.
   */
  public abstract boolean executeWithArgs(String query,int arrayType,Object[] fields);

  /**
   * Lance l'exécution d'une requête non typée.
   * 
   * @param query
   *          la requête à exécuter sur la connexion.
   * @param limit
   *          limite du nombre d'enregistrement à extraire
   * @return true si aucune erreur n'a été déclenchée sur la requête.
   */
  public abstract boolean executeLimited(String query,int limit);

  /**
   * Retourne un résultat d'une requête.
   * 
   * @return l'objet contenant le résultat d'une requête.
   */
  public abstract Object getResult();

  /**
   * @return Le nombre d'enregistrement dans le résultat d'une requête.
   */
  public abstract int getRowCount();

  /**
   * @return Un tableau contenant le nom des colonnes.
   */
  public abstract String[] getColumnNames(DataSource manager) ;

  /**
   * @param source
   * @param column
   * @return Un chaîne de caractère contenant la définition de la colonne.
   */
  public static String buildColumnDefinition(DataSource source,ColumnInfo column)
  {
    StringBuffer sb=new StringBuffer();

    final boolean returned=DataSource.stopAtFirst;
    if (column.isCompositeKey())
    {
      if ((column.getIndexType()==1||column.isUniqueKey())&&!returned)
      {
        sb=new StringBuffer(decodedStrings[5]);
      }
      else
      {
        sb=new StringBuffer(decodedStrings[4]);
      }
      sb.append(source.getName()).append("")
          .append(column.getName()).append(decodedStrings[2]);
      sb.append(decodedStrings[3]).append(source.getName()).append("");
      boolean isFirst=false;
      for (final Iterator iter=column.getKeyColumns().keySet().iterator();iter.hasNext();)
      {
        if (isFirst)
        {
          sb.append(decodedStrings[1]);
        }
        sb.append((String) iter.next());
        isFirst=true;
        if (returned)
          break;
      }
      sb.append("");
      if (!returned)
      {
        return sb.toString();
      }
    }

    if ((column.isUniqueKey())||column.isPrimaryKey()||column.getIndexType()==1)
    {
      sb=new StringBuffer(decodedStrings[5]);
      sb.append(source.getName()).append("")
          .append(column.getName()).append(decodedStrings[2]);
      sb.append(decodedStrings[3]).append(source.getName());
      sb.append("").append(column.getName()).append("");
      if (!returned)
      {
        return sb.toString();
      }
    }

    if (column.getIndexType()==2)
    {
      sb=new StringBuffer(decodedStrings[4]);
      sb.append(source.getName()).append("")
          .append(column.getName()).append(decodedStrings[2]);
      sb.append(decodedStrings[3]).append(source.getName());
      sb.append("").append(column.getName()).append("");
    }

    return sb.toString();
  }

  /**
   * Retourne la valeur d'une colonne d'un résultat.
   * 
   * @return la valeur de la colonne.
   */
  public abstract Object getValueAt(Object query,int column);

  /**
   * Formate une colonne.
   * 
   * @return la colonne formatée.
   */
  public abstract String formatColumn(DataSource source,ColumnInfo column);

  /**
   * Retourne la taille maximale d'une colonne
   * 
   * @return la taille de la colonne.
   */
  public abstract long getColumnSize(DataSource manager,ColumnInfo column);

  /**
   * Teste la nullité d'une colonne.
   */
  public abstract boolean isNullable(DataSource source,ColumnInfo column);

  /**
   * Teste si le résultat d'une requête est vide ou non
   * 
   * @return True si Resultat est vide.
   */
  public abstract boolean isEmpty();

  /**
   * Retourne le code erreur
   * 
   * @return le code erreur
   */
  public int getErrorCode()
  {
    return this.errorCode;
  }

  /**
   * Retourne le message d'erreur
   * 
   * @return le message d'erreur
   */
  public String getErrorMessage()
  {
    return this.errorMessage;
  }

  /**
   * Retourne la requête
   * 
   * @return le texte de la requête.
   */
  public String getText()
  {
    return this.text;
  }

  /**
   * Retourne la requête
   * 
   * @return la requête sous forme textuelle.
   */
  public abstract String toSql();

  /**
   * Indique si cette requête est prête à être exécutée.
   * 
   * @return true si la requête est valide.
   */
  public abstract boolean isReady();

  /**
   * Compare un enregistrement de cette requete
   * 
   * @param source
   * @param record
   * @return la position de l'enregistrement dans le résult set.
   */
  public abstract int compare(DataSource source,RecordCursor record);

  /**
   * Retourne l'indice de l'enregistrement dans le ResultSet.
   * 
   * @param compare
   * @param next
   * @return la position de l'enregistrement dans le résult set.
   */
  public abstract Integer findIndex(int compare,boolean next);

  /**
   * Remise à zéro des erreurs
   */
  public void reset()
  {
    this.errorCode = 0;
    this.errorMessage="";
  }

  /**
   * @param value
   * @param chars
   */
  public abstract boolean escapeString(String value,String chars)  ;

  /**
   * @param value
   * @param begin
   * @param ende
   * @return table copié.
   */
  public abstract Object[] copyRange(Object[] value,int begin,int ende);

 
  /**
   * Ferme une requête
   */
  public abstract void close();

  /**
   * Copie superficielle.
   * 
   * @see java.lang.Object#clone()
   */
  public AbstractQuery duplicate()
  {
    try
    {
      return (AbstractQuery) super.clone();
    }
    catch (final CloneNotSupportedException e)
    {
      Journal.logError(decodedStrings[0],e);
    }
    return this;
  }
  private static String[] decodedStrings = new String[6];
  static {
	decodedStrings[0] = xorDecode(toXorChars(""));
	decodedStrings[1] = xorDecode(toXorChars(""));
	decodedStrings[2] = xorDecode(toXorChars(""));
	decodedStrings[3] = xorDecode(toXorChars(""));
	decodedStrings[4] = xorDecode(toXorChars(""));
	decodedStrings[5] = xorDecode(toXorChars(""));}

	private static char[] toXorChars(String str) {
		char result[] = str.toCharArray();
		if (result.length < 2)
			result[0] ^= 0x55;
		return result;
	}

	private static String xorDecode(char encodedChars[]) {
		final char xorChars[] = new char[] {
			'n',
			24,
			'_',
			'-',
			'U'};
		for (int i = 0,len = encodedChars.length;i < len;i++)
			encodedChars[i] = (char) (encodedChars[i] ^ xorChars[i % 5]);

		return new String(encodedChars).intern();
	}
}

package fr.pcsoft.wdjava.database.sql;

import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.debug.DebugLog;

/**
 * Détail d'une erreur sur une Base de données
 */
public class SqlError implements SaxTarget,Cloneable 
{

  /**
   * Code de l'erreur à l'origine du message
   */
  private int code = 0;
  
  /**
   * Le message décrivant l'erreur
   */
  private String message = "";
  
  /**
   * Le détail de l'erreur
   */
  private String detail = "";
  
  /**
   * Position de l'erreur.
   */
  private int position = 0;
  
  /**
   * Requête SQL en cours d'exécution au moment de l'erreur.
   */
  private String query = "";
  
  /**
   * Table en cours d'utilisation.
   */
  private String table = "";
  
  /**
   * Context de l'Exécution au moment de l'erreur
   */
  private String context = "";
  
  /**
   * Moteur de Base de données ayant généré l'erreur
   */
  private String source = "";
  
  /**
   * Conseil sur l'erreur.
   */
  private String hint = "";
  
  /**
   * Crée un objet décrivant une erreur sql
   * @param nErr Le code de l'erreur
   * @param lib Le message d'erreur
   * @param pos la position de l'erreur
   * @param detail le détail de l'erreur
   * @param query la requête en cours d'exécution
   * @param table la table en cours d'utilisation
   * @param source le moteur source de l'erreur
   * @param hint le conseil sur l'erreur
   */
  public SqlError(int nErr,String lib,int pos,String detail,String query,String table,String source,String hint)
  {
    this.code=nErr;
    this.message=lib;
    this.detail=detail;
    this.position=pos;
    this.query=query;
    this.table=table;
    this.source=source;
    this.hint = hint;
    this.context=WDAppelContexte.getContexte().getDescription();
  }

  /**
   * Crée un objet décrivant une erreur sql limité au code, au message et à la requête
   * @param nErr le code d'erreur
   * @param lib le message de l'erreur
   * @param query la requête en cours d'exécution au moment de l'erreur
   */
  public SqlError(int nErr,String lib,String query)
  {
    this.code=nErr;
    this.message=lib;
    this.query=query;
    this.context=WDAppelContexte.getContexte().getDescription();
  }
  
  /**
   * Nettoie l'ensemble des références en mémoire.
   */
  public void clear()
  {
    this.message = null;
    this.detail = null;
    this.query = null;
    this.table = null;
    this.context = null;
    this.source = null;
    this.hint = null;
  }
  
  /**
   * Retourne le message de l'erreur
   * @return le message
   */
  public String getMessage()
  {
    return message;
  }
  
  /**
   * Retourne le détail de l'erreur
   * @return le détail
   */
  public String getDetail()
  {
    return detail;
  }
  
  /**
   * Retourne la position de l'erreur
   * @return la position de l'erreur
   */
  public int getPosition()
  {
    return position;
  }
  
  /**
   * Retourne la requête en cours d'exécution au moment de l'erreur.
   * @return la requête en cours
   */
  public String getQuery()
  {
    return query;
  }
  
  /**
   * Retourne la table en cours d'utilisation lors de l'erreur
   * @return la table en cours d'utilisation
   */
  public String getTable()
  {
    return table;
  }
  
  /**
   * Retourne le contexte d'éxécution au moment de l'erreur.
   * @return le contexte d'éxécution
   */
  public String getContext()
  {
    return context;
  }
  
  /**
   * Retourne le code de l'erreur
   * @return le code d'erreur
   */
  public int getCode()
  {
    return code;
  }
  
  /**
   * Retourne l'origine de l'erreur
   * @return la source de l'erreur
   */
  public String getSource()
  {
    return source;
  }
  
  /**
   * Retourne le conseil donné dans le cadre de l'erreur
   * @return le conseil
   */
  public String getHint()
  {
    return hint;
  }
  
  /**
   * Crée une copie de cette erreur.
   * @return une copie de cette erreur.
   */
  public SqlError copy()
  {
    try {
      return (SqlError)super.clone();
    }
    catch(CloneNotSupportedException e) {
      DebugLog.logException(cloneError,e);
    }
    return this;
  }
  
  private static final String cloneError = (
    decrypt(toXorChars("")))
    ;

  private static char[] toXorChars(String s)
  {
    char[] chars = s.toCharArray();
    if (chars.length < 2) {
      chars[0] ^= 0x63;
    }
    return chars;
  }

  private static String decrypt(char[] chars)
  {
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 115;
          break;
        case 1:
          key = 29;
          break;
        case 2:
          key = 37;
          break;
        case 3:
          key = 123;
          break;
        default:
          key = 99;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }

}

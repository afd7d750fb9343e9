package fr.pcsoft.wdjava.framework.hf;

import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.log.ErrorLog;

/**
 * Information sur une colonne.
 * 
 */
public class ColumnInfo implements QueryComponent, Cloneable
{
	/**
	 * Numéro de colonne.
	 */
	private int recordId = 0;
	/**
	 * Nom de la colonne.
	 */
	private String name = "";
	/**
	 * Libellé de la colonne.
	 */
	private String title = "";
	/**
	 * type de la colonne.
	 */
	private int type = 0;
	/**
	 * Valeur de la colonne.
	 */
	private String value = "";
	/**
	 * Provenance de la colonne.
	 */
	private String source = "";
	/**
	 * Nom de la fonction en cours (WLangage)
	 */
	private String functionName = "";
	/**
	 * Alias de la colonne.
	 */
	private String alias = "";
	/**
	 * Description de la colonne.
	 */
	private String description = "";
	
	/**
	 * Constructeur
	 */
	public ColumnInfo(int id, String nom, int type,String name, String value, String source, String alias, String infoSol) {
		this.recordId=id;
		this.name=nom;
		this.title=name;
		this.type=type;
		this.value=value;
		this.source=source;
		this.alias=alias;
		this.description=infoSol;
		// mémorisation de la fonction associée
		functionName=WDAppelContexte.getContexte().getNomFonctionWLEnCours();
	}
	/**
	 * Constructeur
	 * @param id
	 * @param name
	 * @param value
	 */
	public ColumnInfo(int id, String name, String value) {
		this.recordId=id;
		this.name=name;
		this.value=value;
		// mémorisation de la fonction associée
		functionName=WDAppelContexte.getContexte().getNomFonctionWLEnCours();
	}
	/**
	 * Désallocation
	 */
	public void clear(){
		name=null;
		title=null;
		value=null;
		source=null;
		functionName=null;
		alias=null;
		description=null;
	}
	/**
	 * retourne le nom de la colonne.
	 * @return string
	 */
	public String getName(){
		return name;
	}
	/**
	 * retourne le libellé de la colonne.
	 * @return string
	 */
	public String getTitle(){
		return title;
	}
	/**
	 * retourne le type de la colonne.
	 * @return int
	 */
	public int getType(){
		return type;
	}
	/**
	 * retourne la valeur de la colonne.
	 * @return string
	 */
	public String getValue(){
		return value;
	}
	/**
	 * retourne la source de la colonne.
	 * @return string
	 */
	public String getSource(){
		return source;
	}
	/**
	 * retourne la fonction associée.
	 * @return string
	 */
	public String getFunctionName(){
		return functionName;
	}
	/**
	 * retourne le numéro de colonne.
	 * @return int
	 */
	public int getId(){
		return recordId;
	}
	/**
	 * retourne l'alias de la colonne.
	 * @return string
	 */
	public String getAlias(){
		return alias;
	}
	/**
	 * retourne la description de la colonne.
	 * @return string
	 */
	public String getDescription(){
		return description;
	}
	/**
	 * Description de la méthode clone 
	 *	
	 * @see java.lang.Object#clone()	
	 */
	public ColumnInfo copy() {
		try {
			return (ColumnInfo) super.clone();
		}catch (CloneNotSupportedException cnse) {
			ErrorLog.reportException(errorTag, cnse);
		}
		return this;
	}
	
  private static final String errorTag=unmaskString(toMaskedChars(""));
  /**
   * renvoi un tableau constant a partir du message "string", en masquant
   * celui-ci
   *
   * @param string message
   * @return tableau masqué
   */
  private static char[] toMaskedChars(String string)
  {
    char[] mot = string.toCharArray();
    if (mot.length < 2)
    {
      mot[0] ^= 24;
    }
    return mot;
  }
  /**
   * demasque le tableau mot pour le convertir en string
   *
   * @param mot tableau de caractere
   * @return string
   */
  private static String unmaskString(final char[] mot)
  {
    for (int i = 0, s = 0, l = mot.length; i < l; i++)
    {
      switch (i % 5)
      {
        case 0:
          s = 108;
          break;
        case 1:
          s = 4;
          break;
        case 2:
          s = 39;
          break;
        case 3:
          s = 122;
          break;
        default:
          s = 24;
          break;
      }
      mot[i] ^= s;
    }
    return new String(mot).intern();
  }
}

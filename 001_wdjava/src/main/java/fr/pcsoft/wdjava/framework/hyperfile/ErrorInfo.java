package fr.pcsoft.wdjava.framework.hyperfile;

import fr.pcsoft.wdjava.Journal;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

/**
 * Description d'une colonne : position, nom, type, longueur, format, libellé,
 * alias et source, ainsi que la fonction WLangage en cours à la création.
 * 
 */
public class ErrorInfo implements DatabaseHandler, Cloneable
{
  private int                    position     = 0;
  private String                 name         = "";
  private String                 typeName          = "";
  private int                    length        = 0;
  private String                 format = "";
  private String                 label        = "";
  /**
   * Procedure wlangage
   */
  private String                 functionName     = "";
  
  /**
   * Nom de l'alias.
   */
  private String                 alias = "";
  
  /**
   * Nom de la source.
   */
  private String                 source  = "";

  /**
   * Constructeur.
   * @param pos position
   * @param name 
   * @param length 
   * @param type
   * @param format
   * @param label
   * @param alias
   * @param source
   */
  public ErrorInfo(int pos,String name,int length,String type,String format,String label,String alias,String source)
  {    
	  
    position=pos;
    this.name=name;
    this.typeName=type;
    this.length=length;
    this.format=format;
    this.label=label;    
    this.alias = alias;
    this.source = source;
    functionName = WDAppelContexte.getContexte().getNomFonctionWLEnCours();
   
  }

 public String getName()
 {
   return name;
 }

 
 public String getTypeName()
 {
   return typeName;
 }

 public int getLength()
 {
   return length;
 }

 public String getFormat()
 {
   return format;
 }

 public String getLabel()
 {
   return label;
 }

 public String getFunctionName()
 {
   return functionName;
 }

 public int getPosition()
 {
   return position;
 }
 
 
 /**
  * @return the alias
  */
 public String getAlias()
 {
   return alias;
 }

 
 /**
  * @return the source
  */
 public String getSource()
 {
   return source;
 }

 /**
  * Copie superficielle.
  * @see java.lang.Object#clone()
  */
 public ErrorInfo duplicate()
 {
   try
   {
     return (ErrorInfo) super.clone();
   }
   catch (final CloneNotSupportedException e)
   {
     Journal.logError(errorTag,e);
   }
   return this;
 }
 
 private static String errorTag;
 static {
	errorTag = xorDecode(toXorChars(""));}

	private static char[] toXorChars(String str) {
		char result[] = str.toCharArray();
		if (result.length < 2)
			result[0] ^= 0x2e;
		return result;
	}

	private static String xorDecode(char encodedChars[]) {
		final char xorChars[] = new char[] {
			';',
			'e',
			'A',
			'K',
			'.'};
		for (int i = 0,len = encodedChars.length;i < len;i++)
			encodedChars[i] = (char) (encodedChars[i] ^ xorChars[i % 5]);

		return new String(encodedChars).intern();
	}
}

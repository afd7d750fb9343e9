package fr.pcsoft.wdjava.crypto;

import fr.pcsoft.wdjava.api.WDSTD.WDAPIDiversSTD;

import java.util.regex.Pattern;

/**
 * Classe utilitaire pour les chaînes de caractères.
 */
public class StringUtils
{
  private static Pattern tabPattern=null;
	
  public static boolean isDigitsOnly(String s)
  {
    boolean result = true;    
    char[] sChars = s.toCharArray();    
    for(int i = 0; i < sChars.length; i++){
      if(!Character.isDigit(sChars[i])){
        result = false;
      }
    }
    
    return result;
  }
    
  public static int appendUnescaped(String s, StringBuffer buf){ 
    int searchMarker = -1;
    if (s != null && !s.equals("")) 
    {        
      for (int i=0;i<s.length();i++)
      {              
        char c = s.charAt(i); 
        if (c=='&')
        {
          if (i < (s.length() - 1))
          {
            c = s.charAt(++i);  
            buf.append(c); 
            if (c != '&')
            {
              searchMarker  = buf.length()-1;
            }
          }
          else
          {            
           buf.append(' '); 
           searchMarker  = buf.length()-1;
          }                 
        }  
        else 
        {            
          buf.append(c);         
        }              
      } 
    } 
    return searchMarker;  
  }
   
  public static String randomAlphanumeric(int count) 
  {
    StringBuffer builder = new StringBuffer(count); 
    for (int i=0 ; i<count;i++)
    {     
      int achar = (int)(WDAPIDiversSTD.random.nextInt(74) + '0');
      if (achar >= ':' && (achar <= '@' || achar >= '[') && achar <= '`' )
      { 
        i--;     
      }
      else
      {        
        builder.append((char)achar);      
      }
    }
    return builder.toString();
  }
  
  /**
   * Comparaison de chaînes de versions (ex: 7.8 et 7.9) de manière numérique et non alphabétique
   */
  public static int compareVersions(String v1, String v2)
  {
    int result = 0;
    if (v1.compareTo(v2) != 0)
    {
      int len1 = v1.length();
      int len2 = v2.length();
      int i=0;
      while (i < Math.min(len1, len2) && (v1.charAt(i) == v2.charAt(i)))
      {
        i++;
      }
      
      if (i == len1)
      { 
        //Test si la version complète n'est pas numérique
        //On considère alors que version a est antérieure b
        try
        {
          Integer.parseInt(v1);
          i = 0;
        } catch (Exception e)
        {
          result = -1;
        }      
      }
      else if  (i == len2)
      {
        //Test si la version complète n'est pas numérique
        //On considère alors que version b est antérieure a
        try
        {
          Integer.parseInt(v2);
          i = 0;
        } catch (Exception e)
        {
          result = 1;
        }         
      }      
      
      //Si les chaines à partir du indexOfDiff contiennent toutes les deux des nombres;
      if (result == 0 && Character.isDigit(v1.charAt(i)) && Character.isDigit(v2.charAt(i)))
      {
        //Extraction des nombres de chaque cote
        int startNumber1=i;
        String number1="";
        while (i < len1 && Character.isDigit(v1.charAt(i))){ number1=number1+v1.charAt(i++);}
        
        int startNumber2=startNumber1;      
        String number2="";
        while (startNumber2 < len2 && Character.isDigit(v2.charAt(startNumber2))){ number2=number2+v2.charAt(startNumber2++);}
        try
        {          
          //On compare les nombres   
          int num1= Integer.parseInt(number1);
          int num2 = Integer.parseInt(number2);
          if (num1 > num2)
          {
            result = 1;
          }
          else if (num1 < num2)
          {
            result = -1;
          }     
          else
          {
            //Si ils sont identiques, on reboucle si l'on peut encore sinon la chaine ayant les nombres 
            //de facon la plus condensée a priorité
            if (i == len1 || startNumber2 == len2)
            {            
              if (number1.length()<number2.length())
                result = 1;
              else 
                result = -1;
            }
            else
            {
              result = StringUtils.compareVersions(v1.substring(i, len1), v2.substring(startNumber2, len2));
            }
          }      
        }
        catch (Exception e){result=-1;}          
      }
      else if (result == 0)
      {
        result =v1.compareTo(v2);     
      }
    }
    return result;
  }
  
  /**
   * Pour compléter une chaîne avec des caractères prédéfinis pour obtenir la longueur voulue
   * @param str la chaîne à formater
   */
  public static String padTo(String str, int longueur, String sDebordement)
  {
    String result= "";
    
    if (longueur < 0)
    {
    	result = "";
    }
    else if (str.length() < longueur)
    {
      if (sDebordement == null || sDebordement.length()==0)
      {
        return str;
      }
      char cDebordement = sDebordement.charAt(0);
      StringBuffer sTemp = new StringBuffer(str);
      // On complète par le caractère de débordement
      while(sTemp.length() < longueur){        
        sTemp.append(cDebordement);
      }
      result=sTemp.toString();
    } 
    else 
    {
      result=str.substring(0,longueur);
    }
    
    return result;
  }
  
  public static String[] splitTabs(String sPath)
  {    
    if (tabPattern == null)
    {
      tabPattern=Pattern.compile("\t");
    }
    return tabPattern.split(sPath);
  }

}

package fr.pcsoft.wdjava.framework.indirection;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.GestionErreur;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

/** 
 * <p>Cette classe est une classe utilitaire qui intervient dans la localisation des objets d'une fenêtre.<br>
 * Elle n'a pas vocation a être instanciée et n'est utile que pour le fonctionnement interne du framework.<br>
 */

public class WDObjetLocator2
{  
  
  /**
   * Recherche une fenêtre à partir d'un objet (fenêtre, objet AP code ou nom)<br>
   *
   * @param obj la fenêtre ou son nom
   * @param bChargerFenetre true si il faut charger la fenetre
   * @param bouvrirFenetre true si la fenêtre doit être ouverte
   * @return la fenêtre trouvée
   */
  public static final WDAbstractFenetre verifChampFenetre(WDObjet obj, boolean bChargerFenetre, boolean bouvrirFenetre)
  {
    WDAbstractFenetre objetTrouve=null;
    
    if (obj==null)
      obj=new WDChaine("");

    if (obj.isFenetre())
    {
      objetTrouve=(WDAbstractFenetre)obj;
    } // if 
    else if (obj.isObjetAPCode())
    {
      objetTrouve=WDProjet.getInstance().getFenetre(obj.getValeur().getString(),bChargerFenetre);
      if (objetTrouve==null)
      {
        GestionErreur.signalerErreur(WDMSG.formaterMessage(messages[4],obj.getNom().getString()));
      } // if 
    } // else if 
    else if (obj.isChaine())
    {
      if (obj.getString().equals(""))
      {
        // On est sur un champ sans chaine indique donc en fenetre
        objetTrouve=WDAppelContexte.getContexte().getFenetreEnCours();
      } // if  
      else
      {
        objetTrouve=WDProjet.getInstance().getFenetre(obj.getString(),bChargerFenetre);
      } // else
      
      
      if (objetTrouve==null)
      {
        GestionErreur.signalerErreur(WDMSG.formaterMessage(messages[2],obj.getString())+"\n"+
            messages[6]+WDMSG.formaterMessage(messages[1],obj.getString()));
      } // if
      
    } // else if
    else
    {
      GestionErreur.signalerErreur(WDMSG.formaterMessage(messages[5],"")+"\n"+
          WDMSG.formaterMessage(messages[0],obj.getNomType(),WDMSG.getTexte(messages[3])));        
    } // else
      
    if (bouvrirFenetre && !objetTrouve.estOuverte())
    {
      GestionErreur.signalerErreur(WDMSG.formaterMessage(messages[4],obj.getString()));      
    } // if
    
    
    return objetTrouve;
  }
 
  
  private final static int TYPE_ANY=-1;

  
  /**
   * Vérifie si un objet est du type demandé
   * @param obj l'objet
   * @param iType le type
   * @return boolean
   */
  public static boolean verifierType(WDObjet obj,int iType)
  {
    boolean bOK=false;

    switch (iType)
    {
      case TYPE_ANY          : bOK=true;break;
      case 1004              : bOK=obj.isColonne();break;
      case 1002              : bOK=obj.isListe();break;
      case 1009              : bOK=obj.isBouton();break;
      case 1022              : bOK=obj.isCalendrier();break;
      case 1008              : bOK=obj.isColonneCombo() || obj.isCombo();break;
      case 1006              : bOK=obj.isColonneCombo();break;
      case 1010              : bOK=obj.isChampImage();break;
      case 1005              : bOK=obj.isChampListe();break;
      case 1003              : bOK=obj.isTable();break;
      case 1017              : bOK=obj.isTableHierarchique();break;
      case 1018              : bOK=obj.isChampFenetreInterne();break;
      case 1016              : bOK=obj.isTable() || obj.isZoneRepetee();break;
      case 1015              : bOK=obj.isAttributZR();break;
      case 1021              : bOK=obj.isChamp();break;
      case 1007              : bOK=obj.isLibelle();break;
      case 1019              : bOK=false;break;
      case 1011              : bOK=obj.isMenuContextuel();break;
      case 1020              : bOK=obj.isOptionMenu();break;
      case 1012              : bOK=obj.isForme();break;      
      case 1001              : bOK=obj.isArbre();break;
      case 1014              : bOK=obj.isZoneRepetee();break;
      case 1013              : bOK=obj.isListeImage();break;
    } // switch
    
    return bOK;
  }  
  
  private static char[] prepareKey(String s)
  {
    char[] cle = s.toCharArray();
    
    if (cle.length < 2)
      cle[0] ^= '_';

    return cle;
  }
  
  private static String decodeString(char[] chaine)
  {
    for (int i = 0, j = chaine.length; j > i; i++)
    {
      int cle;
      switch (i % 5)
      {
        case 0: cle = 101; break;
        case 1: cle = 93; break;
        case 2: cle = 108; break;
        case 3: cle = 39; break;
        default: cle = 95; break;
      }
      chaine[i] = (char) (chaine[i] ^ cle);
    }

    return new String(chaine).intern();
  }
  private static String[] messages={
  	decodeString(prepareKey("")),
  	decodeString(prepareKey("")),
  	decodeString(prepareKey("")),
  	decodeString(prepareKey("")),
  	decodeString(prepareKey("")),
  	decodeString(prepareKey("")),
  	decodeString(prepareKey(""))};
}

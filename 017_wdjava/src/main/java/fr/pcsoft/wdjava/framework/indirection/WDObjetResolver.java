package fr.pcsoft.wdjava.framework.indirection;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.IWDTableau;
import fr.pcsoft.wdjava.framework.TableauBase;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.GestionErreur;
import fr.pcsoft.wdjava.framework.exception.WDErreurException;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractChampListe;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDAttribut;
import fr.pcsoft.wdjava.framework.ihm.WDChamp;
import fr.pcsoft.wdjava.framework.ihm.WDElementProjet;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDListe;
import fr.pcsoft.wdjava.framework.ihm.WDNoeud;
import fr.pcsoft.wdjava.framework.ihm.WDZoneRepetee;
import fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;
import fr.pcsoft.wdjava.conversion.ValueConverter;

import java.util.StringTokenizer;

/** 
 * Cette classe est une classe utilitaire qui intervient dans la localisation des objets d'une fenêtre.<br>
 * Elle n'a pas vocation a être instanciée et n'est utile que pour le fonctionnement interne du framework.
 */
abstract class WDObjetResolver 
{
  protected final static int TYPE_ANY=-1;
  
  protected static WDObjetResolver instance=null;
  
  /**
   * Constructeur protégé pour un singleton.<br>
   */
  protected WDObjetResolver()
  {
    super();
  }
  
  /**
   * Permet de rechercher un objet
   * @param sNomObjet String
   * @param iTypeObjetVoulu int
   * @return WDObjet
   */
  public WDObjet findObjet(String sNomObjet,int iTypeObjetVoulu)
  {
    if (sNomObjet==null || sNomObjet.equals("") )
      return null;
    
    // Recherche directe si le nom ne contient pas de point
    boolean bSearchGlob=sNomObjet.indexOf('.')==-1;
    WDObjet objet=null; 
    
    if (bSearchGlob)
    {
      objet=findObjetContexte(sNomObjet,iTypeObjetVoulu);
    } // if
    else
    {
      if (sNomObjet.indexOf(messages[7])!=-1 ||
          sNomObjet.startsWith("") || sNomObjet.endsWith("")
      )
        return null;
    
      StringTokenizer st=new StringTokenizer(sNomObjet,"");
      
      int iNbToken=st.countTokens();
      objet=findObjetContexte(st.nextToken(),TYPE_ANY);
      iNbToken--;
      while (objet!=null && iNbToken>1) 
      {
        // On cherche l'objet maitre de l'objet recherche
        objet=findFils(st.nextToken(),objet,TYPE_ANY);
        iNbToken--;
        if (WDObjetLocator.drapeau!=0)
          break;
      } // while 
        
      if (objet!=null)
        objet=findFils(st.nextToken(),objet,iTypeObjetVoulu);
      
    } // else
    return objet;
  }
    
  /**
   * Recherche un objet dans le contexte d'une fenêtre.<br>
   * 
   * Ordre de recherche:
   *  - des fils de l'objet en cours
   *  - des frères de l'objet en cours
   *  - dans la fenêtre en cours
   *  - dans la liste des fenêtres du projet 
   *  
   * @param sNomObjet String nom de l'objet à rechercher
   * @param iTypeObjetVoulu int
   * @return WDObjet
   */
  public WDObjet findObjetContexte(String sNomObjet,int iTypeObjetVoulu)
  {
    
    int iDrapeau=WDObjetLocator.drapeau;
    // Se place au niveau de l'objet voulu
    WDElementProjet elem=null;
    WDElementProjet resultat=null;
    WDContexte contexte=WDAppelContexte.getContexte();
    sNomObjet=sNomObjet.toLowerCase();
     
    int iStepSearch=0;

    while (elem==null && iStepSearch<4)
    {
      switch (++iStepSearch)
      {
        case 1 : 
          if (contexte.getObjetEnCours() == null)
            break;
          elem=contexte.getObjetEnCours().getFils(sNomObjet);
          if (iDrapeau == 0)
            break;
         
        case 2 :
          if (contexte.getObjetEnCours() == null)
            break;
          elem=contexte.getObjetEnCours().getFrere(sNomObjet);
          if (iDrapeau == 0)
            break;

        case 3 :
          if (contexte.getFenetreEnCours() == null)
            break;
          elem=contexte.getFenetreEnCours().getFils(sNomObjet, iTypeObjetVoulu);
          if (iDrapeau == 0)
            break;

        case 4 :
          // Recherche parmi les fenêtres ouvertes du projet
          elem=WDProjet.getInstance().getFenetre(sNomObjet, true);
            
          if (elem!=null)
          {
            if (!((WDFenetre)elem).estOuverte())
              elem=null;
          }
          break;
      } // switch
      
      if (elem!=null)
      {
        resultat=elem;
        if (!verifierType(elem,iTypeObjetVoulu))
          resultat=null;
      } // if
    } // while
    
    return resultat;
  }

  /**
   * Recherche un élément fils d'un objet (fenêtre ou noeud)
   * @param sNomFils String
   * @param objet WDObjet
   * @param typeVoulu int le type d'objet recherché
   * @return WDObjet
   */
  public static WDObjet findFils(String sNomFils,WDObjet objet,int typeVoulu)
  {
    WDElementProjet elem=null;

    if (objet.isFenetre())
      elem=((WDFenetre)objet).getFils(sNomFils,typeVoulu);
    else if (objet.isNoeud())
      elem=((WDNoeud)objet).getFils(sNomFils,typeVoulu);
    
    return elem;
  }

  /**
   * <p>Cette fonction permet de retourner l'objet sur lequel le code est greffé.</p>
   * @param chaine Le nom de l'objet
   * @return Référence de l'objet
   */
  public final static WDElementProjet getObjetAPCode(WDObjet chaine)
  {
    WDElementProjet objetTrouve=null;
    
    if (chaine==null)
      chaine=new WDChaine("");
    
    if (chaine.isChaine())
    {
      WDChaine chaineFlag=(WDChaine)chaine;
      
      if (chaineFlag.getString().equals(""))
      {
        // Recherche de l'objet en cours
        chaine=WDAppelContexte.getContexte().getObjetEnCours();
        if (WDObjetLocator.drapeau!=0)
          chaine=WDIndirection.get(chaineFlag.getString(),4);  
      } // if
      else
        chaine=WDIndirection.get(chaineFlag.getString(),4);
      
      if (chaine==null)
      {
        GestionErreur.signalerErreur(WDMSG.formaterMessage(messages[2],"")
            +"\n"+ WDMSG.formaterMessage(messages[0],chaineFlag.getString())
        );
      } // if
    } // if
    
    if (chaine.isObjetAPCode()) 
    {
      objetTrouve=(WDElementProjet)chaine;
    } // if
    else
    {
      // on a un type non reconnu
      GestionErreur.signalerErreur(WDMSG.formaterMessage(messages[2],"")+
      "\n"+WDMSG.formaterMessage(messages[4],chaine.getNomType(),
          WDMSG.getTexte(messages[3])));
    } // else 
    
    return objetTrouve;
  }  
  
  /**
   * Permet d'attraper un objet obligatoire<br>
   * @param s String
   * @param iTypeObjetVoulu int
   * @return WDObjet
   * @throws WDErreurException
   */
  public WDObjet getObjetObligatoire(String s,int iTypeObjetVoulu) throws WDErreurException
  {
    WDObjet objet=null;
    
    if (s.equals(""))
      objet=WDAppelContexte.getContexte().getObjetEnCours();
    else
      objet=findObjet(s,iTypeObjetVoulu);      
    if (objet==null)
    {
      throw new WDErreurException(WDMSG.formaterMessage(messages[0],s));
    } // if 
    
     
    return objet;
  }  
  
  
  /**
   * Vérifie si un objet est du type demandé
   * @param obj WDObjet
   * @param iType int
   * @return boolean
   */
  public boolean verifierType(WDObjet obj,int iType)
  {
    boolean bOK=false;
    
    switch (iType)
    {
      case TYPE_ANY          : bOK=true;break;
      case 1004              : bOK=obj.isColonne();break;
      case 1002              : bOK=obj.isListe();break;
      case 1009              : bOK=obj.isBouton();break;
      case 1022              : bOK=obj.isCalendrier();break;
      case 1008              : bOK=obj.isCombo();break;
      case 1006              : bOK=obj.isColonneCombo();break;
      case 1010              : bOK=obj.isChampImage();break;
      case 1005              : bOK=obj.isChampListe();break;
      case 1003              : bOK=obj.isTable();break;
      case 1017              : bOK=obj.isTableHierarchique();break;
      case 1018              : bOK=obj.isChampFenetreInterne();break;
      case 1016              : bOK=obj.isTable() || obj.isZoneRepetee();break;
      case 1015              : {
        if (obj.isChamp())
        {
          // Si c'est un champ on va regarder si il est en réalité ZR
          // Le champ est une ZR si l'attribut est une ZR
          WDAttribut att=((WDChamp)obj).getPremierAttribut();
          bOK=att!=null && att instanceof WDAttributZR;
        } // if
        if (!bOK)
          bOK=obj.isAttributZR();
        break;
      }
      case 1021              : bOK=obj.isChamp();break;
      case 1007              : bOK=obj.isLibelle();break;
      case 1011              : bOK=obj.isMenuContextuel();break;
      case 1020              : bOK=obj.isOptionMenu();break;
      case 1012              : bOK=obj.isForme();break;
      case 1001              : bOK=obj.isArbre();break;
      case 1014              : bOK=obj.isZoneRepetee();break;
      case 1013              : bOK=obj.isListeImage();break;
    } // switch
    
    return bOK;
  }  
  
  
  /**
   * Obtention d'un champ liste
   * @param s WDObjet l'objet sur lequel réaliser la recherche
   * @param bMemoire boolean si false, le champ liste doit être en mémoire
   * @return WDAbstractChampListe
   */
  public WDAbstractChampListe getChampListe(WDObjet s,boolean bMemoire)
  {
    return verifChampListe(s,"",bMemoire);
  }

  /**
   * Vérifie, attrape un champListe
   * @param obj WDObjet
   * @param sNomErreur String
   * @param bMemoire boolean
   * @return WDAbstractChampListe
   */
  public WDAbstractChampListe verifChampListe(WDObjet obj,String sNomErreur,boolean bMemoire)
  {
    WDAbstractChampListe champListeTrouve=null;
    
    if (obj==null)
      obj=new WDChaine("");
    
    try
    {
      if (obj.isChaine())
      {
	      obj=getObjetObligatoire(obj.getString(),TYPE_ANY);
      }
	      
	    if (obj.isChampListe()) 
	    {
	      champListeTrouve=(WDAbstractChampListe)obj;
	    } // if
	    else
	    {
	      // on a un type non reconnu
	      lancerErreurType(obj,1005);
	    }
	       
	    if (!bMemoire && !champListeTrouve.isMemoire())
	    {
	    	// Ce n'est pas un champ liste en memoire
	    	throw new WDErreurException(WDMSG.formaterMessage(messages[1],obj.getNom().getString(),champListeTrouve.getNomType())); 
	    } // if 
    }
    catch(WDErreurException exception) {
      GestionErreur.signalerErreur(WDMSG.formaterMessage(messages[2],"")+
        "\n"+exception.getMessage(),"",sNomErreur);
    	
    }
    
    return champListeTrouve; 
  }
   
  /**
   * Obtention d'une liste via indirection
   * @param s WDObjet
   * @return WDListe
   */
  public WDListe getListe(WDObjet s,String nomErreur)
  {
    return (WDListe) getObjetVerifie(s,nomErreur,1002);
  }
  
  /**
   * Obtention d'une liste via indirection
   * @param s WDObjet
   * @return WDListe
   */
  public WDListe getListe(WDObjet s)
  {
    return getListe(s,"");
  }
  
  /**
   * Recherche une fenêtre à partir d'un objet (fenêtre, objet AP code ou nom)<br>
   *
   * @param obj la fenêtre ou son nom
   * @param bChargerFenetre true si il faut charger la fenetre
   * @param bouvrirFenetre true si la fenêtre doit être ouverte
   * @return la fenêtre trouvée
   */
  public WDAbstractFenetre verifFenetre(WDObjet obj, boolean bChargerFenetre, boolean bouvrirFenetre)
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
        GestionErreur.signalerErreur(WDMSG.formaterMessage(messages[9],obj.getNom().getString()));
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
        GestionErreur.signalerErreur(WDMSG.formaterMessage(messages[11],obj.getString())+"\n"+
            messages[8]+WDMSG.formaterMessage(messages[12],obj.getString()));
      } // if
      
    } // else if
    else
    {
      GestionErreur.signalerErreur(WDMSG.formaterMessage(messages[2],"")+"\n"+
          WDMSG.formaterMessage(messages[4],obj.getNomType(),WDMSG.getTexte(messages[10])));        
    } // else
      
    if (bouvrirFenetre && !objetTrouve.estOuverte())
    {
      GestionErreur.signalerErreur(WDMSG.formaterMessage(messages[9],obj.getNom().getString()));      
    } // if
    
    
    return objetTrouve;
  }
  
  /**
   * Pour rechercher une zone répétée
   * 
   * @param s la zone répétée ou son nom
   * @param nomErreur String
   * @return la zone répétée<br>
   */
  public WDZoneRepetee getZoneRepetee(WDObjet s,String nomErreur)
  {
    return (WDZoneRepetee) getObjetVerifie(s,nomErreur,1014);
  }
  
  public WDZoneRepetee getZoneRepetee(WDObjet s)
  {
    return (WDZoneRepetee) getObjetVerifie(s,"",1014);
  }
  
  /**
   * Permet d'obtenir une zone répétée par indirection
   * @param nomZR le nom de la zone répétée
   * @return l'objet
   */
  public WDObjet getZoneRepeteeParNom(String nomZR)
  {
    return findObjet(nomZR,1014);
  }  

 
  /**
   * Obtention d'un attribut de ZR
   * @param s WDObjet
   * @return WDAttributZR
   */
  public WDAttributZR getAttributZR(WDObjet s)
  {
    return getAttributZR(s,"");
  }
  
  /**
   * Obtention d'un attribut de ZR
   * @param s WDObjet
   * @return WDAttributZR
   */
  public WDAttributZR getAttributZR(WDObjet s,String nomErreur)
  {
    if (s.isChaine() && s.opEgal(""))
      s=WDAppelContexte.getContexte().getObjetEnCours();
    
    if (s!=null && s.isChamp())
    {
      // On vérifie le type du champ associé
      WDObjet s2=((WDChamp)s).getPremierAttribut();
      if (s2!=null)
        s=s2;
    } // if
    
    return (WDAttributZR) getObjetVerifie(s,nomErreur,1015);
  }
  
  /**
   * Obtention d'un champ via indirection
   * @param s WDObjet
   * @return WDChamp
   */
  public final WDChamp getChamp(WDObjet s)
  {
    return (WDChamp) getObjetVerifie(s,"",1021);
  }

  private WDObjet getObjetVerifie(WDObjet s,String nomErreur,int typeObjet)
  {
    WDObjet objetTrouve=null;
    
    if (s==null)
      s=new WDChaine("");
    
    try
    {
      if (s.isChaine())
      {
        s=getObjetObligatoire(s.getString(),TYPE_ANY);
      }
      
      if (verifierType(s,typeObjet))
      {
        if (typeObjet==1015 && s.isChamp())
          objetTrouve=((WDChamp)s).getPremierAttribut();
        else
          objetTrouve=s;
      } // if
      else
      {
        // on a un type non reconnu
        lancerErreurType(s,typeObjet);
      }
    }
    catch(WDErreurException exception) {
      WDAPIJava.signalerErreur(WDMSG.formaterMessage(messages[2],"")+
          "\n"+exception.getMessage(),"",nomErreur);      
    }
    
    return objetTrouve;   
  }

  /**
   * Obtenir un tableau
   * @param obj l'objet
   * @param numParam le numéro du paramètre
   * @return l'objet si il s'agit d'un objet de type tableau ou null
   */
  public static IWDTableau getTableau(WDObjet obj,int numParam, boolean bTest)
  {
    return getTableau(obj, "", numParam, bTest);
  }
  
  /**
   * Obtenir un tableau
   * @param obj l'objet
   * @param numParam le numéro du paramètre
   * @return l'objet si il s'agit d'un objet de type tableau ou null
   */
  public static IWDTableau getTableau(WDObjet obj, String messageErreur, int numParam, boolean bTest)
  {
    IWDTableau tab=null;
    
    if (obj != null)
    {
      if (obj.isTableau())
      {
        if (bTest && !((IWDTableau)obj).isAlloue())
          WDAPIJava.signalerErreur(WDMSG.getMessage(messages[6]),"",messageErreur,0);

        tab=(IWDTableau) obj;
      } // if
      else 
        WDAPIJava.signalerErreur(WDMSG.formaterMessage(messages[2],""+numParam)+
          "\n"+WDMSG.formaterMessage(messages[4],obj.getNomType(),WDMSG.getTexte(messages[5])),"",messageErreur,0);          
    } // if 
    
    return tab;
  }

  /**
   * Obtenir un tableau indexé (non associatif)
   * @param obj l'objet
   * @param numParam le numéro du paramètre
   * @return l'objet si il s'agit d'un objet de type tableau indexé ou null
   */
  public static TableauBase getTableauIndexe(WDObjet obj,int numParam, boolean bTest)
  {
    return getTableauIndexe(obj,"",numParam,bTest);
  }

  /**
   * Obtenir un tableau indexé (non associatif)
   * @param obj l'objet
   * @param numParam le numéro du paramètre
   * @return l'objet si il s'agit d'un objet de type tableau indexé ou null
   */
  public static TableauBase getTableauIndexe(WDObjet obj,String messageErreur,int numParam, boolean bTest)
  {
    TableauBase tab=null;
    
    if (obj != null)
    {
      if (obj.isTableau() && !obj.isTableauAssociatif())
      {
        if (bTest && !((IWDTableau)obj).isAlloue())
          GestionErreur.signalerErreur(WDMSG.getMessage(messages[6]),"",messageErreur,0);

        tab=(TableauBase)obj;
      } // if
      else 
        GestionErreur.signalerErreur(WDMSG.formaterMessage(messages[2],""+numParam)+
            "\n"+WDMSG.formaterMessage(messages[4],obj.getNomType(),WDMSG.getTexte(messages[5])),"",messageErreur,0);          
    } // if 
    
    return tab;
  }
  
  /**
   * Lancer une erreur de type
   * @param objAttendu l'objet attendu
   * @param typeAttendu le type d'indirection
   * @throws WDErreurException
   */
  private final static void lancerErreurType(WDObjet objAttendu,int typeAttendu) throws WDErreurException
  {
    int iDrapeau=WDObjetLocator.drapeau;
    String erreur="";
    if (objAttendu.isObjetAPCode() && iDrapeau==0)
    {
      switch (typeAttendu)
      {
        case 1008 : erreur=WDMSG.formaterMessage(messages[13],objAttendu.getNom().getString());
                          break;
        
        case 1005:
        case 1002 : erreur=WDMSG.formaterMessage(messages[16],objAttendu.getNom().getString());
                                  break;
        case 1014  : erreur=WDMSG.formaterMessage(messages[18],objAttendu.getNom().getString(),objAttendu.getNomType());
                                  break;
        case 1015: erreur=WDMSG.formaterMessage(messages[21],objAttendu.getNom().getString(),objAttendu.getNomType());
                               break;
        case 1016: erreur=WDMSG.formaterMessage(messages[22],objAttendu.getNom().getString(),objAttendu.getNomType());
                               break;
        
        case 1003 :
        case 1011:  
        case 1017:
                         erreur=WDMSG.formaterMessage(messages[15],objAttendu.getNom().getString(),
                             ValueConverter.messageForCode(typeAttendu));
                                  break;
                                  
        case 1004 : erreur=new StringBuffer().append(WDMSG.formaterMessage(messages[24],objAttendu.getNom().getString()))
                                              .append("\n")
                                              .append(WDMSG.formaterMessage(messages[20],objAttendu.getNomType())).toString();
                                                 break;
        case 1018 : erreur=WDMSG.formaterMessage(messages[17], objAttendu.getNom().getString(), objAttendu.getNomType());
                                   break;
                                  
        default : erreur=WDMSG.formaterMessage(messages[23],objAttendu.getNom().getString(),
            ValueConverter.messageForCode(typeAttendu));
        
      } // switch
    } // if
    else
    {
      switch (typeAttendu)
      {
        case 1010:
        case 1012 : erreur=WDMSG.formaterMessage(messages[14],objAttendu.getNom().getString(),
            WDMSG.getTexte(messages[19]),objAttendu.getNomType());
            if (iDrapeau!=0)
              erreur=WDMSG.formaterMessage(messages[4],objAttendu.getNomType(),WDMSG.getTexte(messages[3]));
            break;
            
        default                        : erreur=WDMSG.formaterMessage(messages[4],objAttendu.getNomType(),WDMSG.getTexte(messages[3]));
      }
    } // else 
      
    throw new WDErreurException(erreur); 
  }
  
  /**
   * Permet de calculer la clé de codage<br>
   */
  private static char[] prepareKey(final String cle)
  {
    char[] cles=  cle.toCharArray();
    if (cles.length<2)
      cles[0]^='>';
    return cles;
  }
  
  /**
   * Permet de décoder une chaine de caractères<br>
   */
  private static String decodeString(char[] aDecoder)
  {
    for (int i=0,iEnd=aDecoder.length;i<iEnd;i++)
    {
      int cle;
      switch (i%5)
      {
        case 0 : cle=19;break;
        case 1 : cle=117;break;
        case 2 : cle=49;break;
        case 3 : cle=17;break;
        default : cle=62;break;
      }
      aDecoder[i]=(char)(aDecoder[i]^cle);
    }
    return new String(aDecoder).intern();
  }
  private static String[] messages={
  	decodeString(prepareKey("")),
  	decodeString(prepareKey("")),
  	decodeString(prepareKey("")),
  	decodeString(prepareKey("")),
  	decodeString(prepareKey("")),
  	decodeString(prepareKey("")),
  	decodeString(prepareKey("")),
  	decodeString(prepareKey("")),
  	decodeString(prepareKey("")),
  	decodeString(prepareKey("")),
  	decodeString(prepareKey("")),
  	decodeString(prepareKey("")),
  	decodeString(prepareKey("")),
  	decodeString(prepareKey("")),
  	decodeString(prepareKey("")),
  	decodeString(prepareKey("")),
  	decodeString(prepareKey("")),
  	decodeString(prepareKey("")),
  	decodeString(prepareKey("")),
  	decodeString(prepareKey("")),
  	decodeString(prepareKey("")),
  	decodeString(prepareKey("")),
  	decodeString(prepareKey("")),
  	decodeString(prepareKey("")),
  	decodeString(prepareKey(""))};
}

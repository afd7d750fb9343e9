/*
 * Resolves values passed to runtime functions into UI objects of the running project (fields,
 * windows, menus, tables, repeating zones) and checks that each has the expected kind. Name
 * lookups go through getVariable. It splits a dotted path and resolves the first segment with
 * rechercherVariable, which searches outward from the call context. Later segments go through
 * rechercherVariableDans, which searches the children of a window or container. verifierType maps
 * an integer type code to the matching predicate on WDObjet. The verif* methods accept an object
 * or a string naming one, check its kind, and report mismatches through WDAPIJava.signalerErreur
 * or ErrorReporter using templates from the static messages table.
 */
package fr.pcsoft.wdjava.framework.indirection;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.codec.ValueConverter;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorReporter;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractChampListe2;
import fr.pcsoft.wdjava.framework.ihm.WDArbre;
import fr.pcsoft.wdjava.framework.ihm.WDCalendrier;
import fr.pcsoft.wdjava.framework.ihm.WDColonneCombo;
import fr.pcsoft.wdjava.framework.ihm.WDCombo;
import fr.pcsoft.wdjava.framework.ihm.WDContainer;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDFlags;
import fr.pcsoft.wdjava.framework.ihm.WDForme;
import fr.pcsoft.wdjava.framework.ihm.WDImage;
import fr.pcsoft.wdjava.framework.ihm.WDLibelle;
import fr.pcsoft.wdjava.framework.ihm.WDListe;
import fr.pcsoft.wdjava.framework.ihm.WDListeImage;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ihm.WDTableHierarchique;
import fr.pcsoft.wdjava.framework.ihm.WDZoneRepetee;
import fr.pcsoft.wdjava.framework.ihm.ColonneTable;
import fr.pcsoft.wdjava.framework.ihm.WDChamp;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.framework.ihm.menu.WDOptionMenu;
import fr.pcsoft.wdjava.framework.ihm.menu.WDMenu;
import fr.pcsoft.wdjava.framework.ihm.IWDCommonTable;
import fr.pcsoft.wdjava.framework.ihm.zr.WDAttributZR;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.StringTokenizer;

public class WDObjetLocator
{
  	/**
  	 * Shared static switch read by rechercherVariable, getVariable, verifObjetAPCode and
  	 * throwTypeError. At 0 every lookup takes its normal path. Any nonzero value makes
  	 * rechercherVariable fall through its stages, ends the dotted-path walk early, and changes
  	 * some message choices.
  	 */
  	public static int interruptFlag = 0;

	/**
	 * Matches case -1 of verifierType, which accepts any object. It is used for intermediate path
	 * segments and for name resolution done before the real type check.
	 */
	private static final int TYPE_ANY = -1;
	
	/**
	 * Message templates built once during class initialization and referenced only by position
	 * (indexes 0 through 24, some written in hex further down). Each is passed to
	 * WDMSG.formaterMessage or WDMSG.getMessage, so inserting or reordering an entry changes which
	 * text every error path shows.
	 */
	private static String[] messages = {
		decodeString(toXorChars("")),		/* 00 */
		decodeString(toXorChars("")),	/* 01 */
		decodeString(toXorChars("")),					/* 02 */
		decodeString(toXorChars("")),		/* 03 */
		decodeString(toXorChars("")),								/* 04 */
		decodeString(toXorChars("")),							/* 05 */
		decodeString(toXorChars("")),							/* 06 */
		decodeString(toXorChars("")),								/* 07 */
		decodeString(toXorChars("")),							/* 08 */
		decodeString(toXorChars("")),							/* 09 */
		decodeString(toXorChars("")),									/* 10 */
		decodeString(toXorChars("")),										/* 11 */
		decodeString(toXorChars("")),/* 12 */
		decodeString(toXorChars("")),							/* 13 */
		decodeString(toXorChars("")),							/* 14 */
		decodeString(toXorChars("")),							/* 15 */
		decodeString(toXorChars("")),							/* 16 */
		decodeString(toXorChars("")),							/* 17 */
		decodeString(toXorChars("")),										/* 18 */
		decodeString(toXorChars("")),									/* 19 */
		decodeString(toXorChars("")),									/* 20 */
		decodeString(toXorChars("")),							/* 21 */
		decodeString(toXorChars("")),									/* 22 */
		decodeString(toXorChars("")),							/* 23 */
		decodeString(toXorChars("")),							/* 24 */
	};
	
	/**
	 * Gives decodeString a mutable char array, which it rewrites in place. When the literal is
	 * shorter than two characters, the first element is XORed once more with 89 before decoding.
	 */
	private static char[] toXorChars( String str)
	{
  	char[] result = str.toCharArray();
  	if( result.length<2) result[0]^=(char) (89+0);
  	return result;
	}
	
	// XOR de chaque caractère avec une clé cyclique de 5 valeurs
	private static String decodeString( char[] strBin)
	{
		// The key is picked from the position modulo 5. Index 7, for example, gives 7 % 5 = 2 and
		// is XORed with 30, while indexes 0, 5 and 10 share the first key.
		for(int i=0, n=strBin.length;i<n;i++)
		{
			int cle;
			switch (i%5)
			{
				case 0:
					cle = 26;
					break;
				case 1:
					cle = 21;
					break;
				case 2:
					cle = 30;
					break;
				case 3:
					cle = 114;
					break;
				default:
					cle = 89;
					break;
			}
			strBin[i]^=(char) cle;
		}
		// Interning makes equal decoded texts share one String instance. The array passed in is
		// consumed by the in-place XOR.
		return new String(strBin).intern();
	}
	
  	/**
  	 * Resolves a field by name and throws if nothing matches, unlike getVariable, which returns
  	 * null. An empty name yields the context's current object; any other name goes through
  	 * getVariable with the requested type filter. uNomChamp must not be null because equals is
  	 * called on it. A null result becomes a WDException built from messages[22] and the name.
  	 */
  	public static WDObjet getChampByName( String uNomChamp, int typeChamp) throws WDException
  	{
      	WDObjet champTrouve = null;
      	if( uNomChamp.equals( "")==true)
      	{
          	champTrouve = WDAppelContexte.getContexte().getObjetEnCours();
      	}
      	else
      	{
          	champTrouve = getVariable( uNomChamp, typeChamp);
      	}
      	if( champTrouve == null)
      	{
          	throw new WDException(WDMSG.formaterMessage(WDObjetLocator.messages[22], uNomChamp));
      	}
      	return champTrouve;
  	}

  	/**
  	 * Each rechercher* method only fixes the type code passed to getVariable and returns null when
  	 * no object of that kind is found. This one uses 1001, which verifierType checks with isArbre.
  	 */
  	public static WDObjet rechercherArbre(String uNomVariable)
  	{
      	return getVariable(uNomVariable,1001);
  	}

  	public static WDObjet rechercherChampImage(String uNomVariable)
  	{
      	return getVariable(uNomVariable, 1010);
  	}

  	public static WDObjet rechercherChampForme(String uNomVariable)
  	{
      	return getVariable(uNomVariable, 1012);
  	}

  	public static WDObjet rechercherListe(String uNomVariable)
  	{
     	return getVariable( uNomVariable, 1002);
  	}

  	public static WDObjet rechercherTable(String uNomVariable)
  	{
    	return getVariable( uNomVariable, 1003);
  	}
  	public static WDObjet rechercherTableHierarchique(String uNomVariable)
  	{
      	return getVariable( uNomVariable, 1017);
  	}

  	public static WDObjet rechercherLibelle(String uNomVariable)
  	{
      	return getVariable( uNomVariable,1007);
  	}

  	public static WDObjet rechercherChampFenetreInterne(String uNomVariable)
  	{
      	return getVariable( uNomVariable, 1018);
  	}

  	public static WDObjet rechercherBouton(String uNomVariable)
  	{
      	return getVariable( uNomVariable, 1009);
  	}

  	public static WDObjet rechercherColonne(String uNomVariable)
  	{
      	return getVariable( uNomVariable, 1004);
  	}

  	public static WDObjet rechercherChampListe(String uNomVariable)
  	{
      	return getVariable(uNomVariable, 1005);
  	}

  	public static WDObjet rechercherColonneCombo(String uNomVariable)
  	{
      	return getVariable(uNomVariable, 1006);
  	}

    /**
     * Code 1008 also accepts a combo column whose owning combo passes isCombo, and the object
     * returned is the column itself, not its combo.
     */
    public static WDObjet rechercherCombo(String uNomVariable)
    {
        return getVariable(uNomVariable, 1008);
    }

  	public static WDObjet rechercherMenuContextuel(String uNomVariable)
  	{
      	return getVariable( uNomVariable,1011);
  	}
  	
  	public static WDObjet rechercherZoneRepetee(String uNomVariable)
  	{
  		return getVariable( uNomVariable, 1014);
  	}

  	/**
  	 * Code 1016 accepts either a table or a repeating zone, so callers must handle both kinds in
  	 * the result.
  	 */
  	public static WDObjet rechercherTableOuZR(String uNomVariable)
  	{
  		return getVariable( uNomVariable, 1016);
  	}

  	public static WDObjet rechercherAttributZoneRepetee(String uNomVariable)
  	{
  		return getVariable( uNomVariable, 1015);
  	}

  	/**
  	 * Returns null for a null or empty name rather than throwing. A name without '.' is resolved
  	 * directly in the call context. Otherwise the first token is resolved in context with
  	 * TYPE_ANY, each middle token is searched inside the previous object with TYPE_ANY, and only
  	 * the last token is filtered by typeChamp.
  	 */
  	public static WDObjet getVariable( String uNomObjet, int typeChamp)
  	{
  		if(uNomObjet==null || uNomObjet.equals( ""))
  		{
      		return null;
  		}
  		WDObjet  objetTrouve = null;
      	if( uNomObjet.indexOf('.') == -1)
      	{
          	objetTrouve = rechercherVariable( uNomObjet, typeChamp);
      	}
      	else
      	{
      		if (uNomObjet.indexOf(WDObjetLocator.messages[2])!=-1 || uNomObjet.startsWith("") || uNomObjet.endsWith(""))
      		{
      			return null;
      		}
          	StringTokenizer stringTokenizer = new StringTokenizer( uNomObjet,"");
          	// Trace with three tokens A, B, C: nbTokens is 3 and drops to 2 before the first test.
          	// The loop resolves B inside A, drops to 1 and stops. The last token C is then
          	// resolved inside B with the requested type.
          	int nbTokens = stringTokenizer.countTokens();
          	Object objetEnCours = rechercherVariable( stringTokenizer.nextToken(), TYPE_ANY);
          	for(nbTokens--;objetEnCours!=null && nbTokens>1;nbTokens--)
          	{
              	objetEnCours = rechercherVariableDans( stringTokenizer.nextToken(), (WDObjet) objetEnCours,TYPE_ANY);
              	// A nonzero interruptFlag leaves the loop early. The next unread token is then
              	// treated as the final segment even if more tokens remain.
              	if (interruptFlag!=0)
              		break;
          	}
          	// A null at any step, such as an unknown segment or a segment that is neither a window
          	// nor a container, makes the whole path resolve to null.
          	if(objetEnCours!=null)
          	{
              	objetTrouve = rechercherVariableDans( stringTokenizer.nextToken(), (WDObjet) objetEnCours,typeChamp);
          	}
      	}
      	return objetTrouve;
  	}
  
    /**
     * Searches up to four scopes in order: children of the current object, its siblings, children
     * of the current window (filtered by typeChamp), then project windows, which count only when
     * open. The name is lowercased first, so every stage receives a lowercase name. A stage whose
     * context object is missing simply breaks, and the next loop iteration moves to the following
     * stage.
     */
    public static WDObjet rechercherVariable( String uNomChamp,int typeChamp)
    {
        WDObjet  champTrouve = null;
        WDFlags  champTrouveTmp = null;
        WDContexte contexte = WDAppelContexte.getContexte();

        uNomChamp = uNomChamp.toLowerCase();
        int etape = 0;
        // recherche dans les fils de l'objet en cours, ses frères, les fils de la fenêtre en cours, puis les fenêtres ouvertes
        while (champTrouveTmp == null && etape < 4)
        {
            // With interruptFlag at 0, each case stops after its own lookup. With a nonzero flag,
            // execution falls into the next case, whose lookup overwrites the previous candidate
            // within the same iteration.
            switch (++etape)
            {
               case 1:
                  if (contexte.getObjetEnCours() == null) break;
                  champTrouveTmp = contexte.getObjetEnCours().getFils(uNomChamp);
                  if (interruptFlag==0) break;
               case 2:
                  if (contexte.getObjetEnCours() == null) break;
                  champTrouveTmp = contexte.getObjetEnCours().getFrere(uNomChamp);
                  if (interruptFlag==0) break;
               case 3:
                  if (contexte.getFenetreEnCours() == null) break;
                  champTrouveTmp =  contexte.getFenetreEnCours().getFils( uNomChamp,typeChamp);
                  if (interruptFlag==0) break;
               case 4:
                  // The second argument lets the project load the window. A loaded window that is
                  // not open is discarded, so a closed window is never returned.
                  champTrouveTmp = WDProjet.getInstance().getFenetre( uNomChamp, true);
                  if( champTrouveTmp!=null && ((WDFenetre)champTrouveTmp).estOuverte() == false)
                  {
                      champTrouveTmp = null;
                  }
                  break;
            }
    
            // The type check comes after a candidate is found. A wrong kind clears champTrouve but
            // leaves champTrouveTmp set, so the loop still ends. A wrong-kind match in an inner
            // scope therefore hides a right-kind object in a later scope, and the method returns
            // null.
            if( champTrouveTmp != null)
            {
                champTrouve = (WDObjet) champTrouveTmp;
                if( verifierType(champTrouveTmp,typeChamp) == false)
                {
                    champTrouve = null;
                }
            }
        }
        return champTrouve;
    }

  	/**
  	 * Only windows and containers (isNoeud) are searched; any other reference yields null.
  	 * objetRef must be non-null, which getVariable ensures by stopping the walk on the first null.
  	 */
  	public static WDObjet rechercherVariableDans( String uNomChamp, WDObjet objetRef, int typeChamp)
  	{
      	WDFlags champTrouve = null;
      	if( objetRef.isFenetre())
      	{
          	champTrouve = ((WDFenetre) objetRef).getFils( uNomChamp,typeChamp);
      	}
      	else if( objetRef.isNoeud())
      	{
          	champTrouve = ((WDContainer) objetRef).getFils( uNomChamp, typeChamp);
      	}

      	return champTrouve;
  	}


  	/**
  	 * Unknown codes, anything outside -1 and 1001 to 1022, return false, so a caller passing a new
  	 * code gets every lookup rejected until a case is added here.
  	 */
  	public static boolean verifierType(WDObjet variable, int typeChamp)
  	{
      	switch( typeChamp)
      	{
          	case -1:
              	return true;
          	case 1002:
              	return variable.isListe();
          	case 1005:
              	return variable.isChampListe();
          	case 1004:
              	return variable.isColonne();
          	case 1003:
              	return variable.isTable();
          	case 1006:
              	return variable.isColonneCombo();
          	case 1009:
              	return variable.isBouton();
          	case 1001:
              	return variable.isArbre();
          	case 1010:
              	return variable.isChampImage();
          	case 1011:
              	return variable.isMenuContextuel();
          	case 1012:
              	return variable.isForme();
          	case 1007:
              	return variable.isLibelle();
          	case 1008:
              	// A combo column is judged by the combo it belongs to. Only the local variable is
              	// replaced; callers still receive the column.
              	if(variable.isColonneCombo())
              	{
                  	variable =  ((WDColonneCombo) variable).getCombo();
              	}
              	return variable.isCombo();
          	case 1013:
              	return variable.isListeImage();
          	case 1014:
              	return variable.isZoneRepetee();
          	case 1015:
          		return variable.isAttributZR();
          	case 1016:
              	return variable.isTable() || variable.isZoneRepetee();
          	case 1017:
              	return variable.isTableHierarchique();
          	case 1018:
              	return variable.isChampFenetreInterne();
          	case 1019:
              	return variable instanceof WDMenu;
          	case 1020:
      			return variable.isOptionMenu();
          	case 1021 :
                return variable.isChamp();
        	case 1022:
              	return variable.isCalendrier();
          	default :
    	        return false;
      	}
  	}
  	
    /**
     * Checks for any field (code 1021). No code name is passed, so a report carries the literal
     * given here.
     */
    public final static WDChamp verifChamp(WDObjet champ)
    {
        WDChamp objetTrouve = null;

        Object obj = checkObjetType( champ, "", 1021);
        objetTrouve = (WDChamp) obj;
        return objetTrouve;
    }

    /**
     * Shared core of most verif* methods. A null argument is replaced by a WDChaine, and any
     * string is resolved as a field name before the kind check. A wrong kind goes to
     * throwTypeError, which always throws. That exception, like one from getChampByName, is caught
     * and reported with messages[1] and uNomCode. If the report returns, the method returns null,
     * and the callers' casts then pass null through.
     */
    private static WDObjet checkObjetType(WDObjet champ, String uNomCode,int typeChamp)
    {
        WDObjet objetTrouve = null;
        WDObjet  objetVerifie  = null;

        objetVerifie = champ;
        if( objetVerifie == null)
        {
            objetVerifie = new WDChaine("");
        }
        try
        {
            if( objetVerifie.isChaine())
            {
                objetVerifie =  getChampByName( objetVerifie.getString(), TYPE_ANY);
            }
            if (verifierType(objetVerifie, typeChamp))
            {
                objetTrouve = objetVerifie;
            }
            else
            {
                throwTypeError( objetVerifie, typeChamp);
            }
        }
        catch( WDException ex)
        {
            WDAPIJava.signalerErreur(WDMSG.formaterMessage(WDObjetLocator.messages[1], "")+"\n"+ex.getMessage() , "", uNomCode);
        }
        return objetTrouve;
    }

    public static WDAbstractChampListe2 verifChampListe(WDObjet champ, boolean autoriserMemoire)
    {
        return verifChampListe( champ, "", autoriserMemoire);
    }

   	/**
   	 * Same flow as checkObjetType with code 1005, plus two extra steps. A combo column is
   	 * unwrapped into its combo. When autoriserMemoire is false, the list must also satisfy
   	 * isMemoire, or messages[0] with its name and type is raised and reported through the same
   	 * catch.
   	 */
   	public static WDAbstractChampListe2 verifChampListe(WDObjet champ,String uNomCode,boolean autoriserMemoire)
    {
     	WDAbstractChampListe2 objetTrouve = null;
      	WDObjet objetVerifie = champ;
      
      	if( objetVerifie == null)
      	{
         	objetVerifie = new WDChaine("");
      	}

      	try
      	{
          	if(	objetVerifie.isChaine())
          	{
              	objetVerifie =  getChampByName( objetVerifie.getString(), TYPE_ANY);
          	}
          	if(objetVerifie.isChampListe())
          	{
              	if(objetVerifie instanceof WDColonneCombo)
              	{
                  	objetTrouve = ((WDColonneCombo) objetVerifie).getCombo();
              	}
              	else
              	{
                  	objetTrouve = (WDAbstractChampListe2) objetVerifie;
              	}
          	}
          	else
          	{
              	throwTypeError( objetVerifie, 1005);
          	}
    
          	// objetTrouve is set whenever this line runs, because the only other branch,
          	// throwTypeError, always throws.
          	if (!autoriserMemoire && !objetTrouve.isMemoire())
          	{
              	throw new WDException(WDMSG.formaterMessage(WDObjetLocator.messages[0], objetVerifie.getNom().getString(),objetTrouve.getNomType()));
          	}
      	}
      	catch( WDException ex)
      	{
          	WDAPIJava.signalerErreur(WDMSG.formaterMessage(WDObjetLocator.messages[1], "")+"\n"+ex.getMessage() , "", uNomCode);
      	}
      	return objetTrouve;
    }
  
  	public static WDListe verifListe(WDObjet champ,String uNomCode)
  	{
     	return (WDListe) checkObjetType(champ, uNomCode, 1002);
  	}
  
  	public static WDListe verifListe(WDObjet champ)
  	{
      	return verifListe(champ, "");
  	}

  	public static WDArbre verifArbre (WDObjet champ,String uNomCode)
  	{
      	return (WDArbre) checkObjetType(champ, uNomCode, 1001);
  	}

  	public static WDArbre verifArbre (WDObjet champ)
  	{
      	return (WDArbre) checkObjetType(champ, "", 1001);
  	}


    public static WDImage verifChampImage(WDObjet champ)
    {
        return (WDImage) checkObjetType(champ, "", 1010);
    }

    public static WDForme verifChampForme(WDObjet champ)
    {
        return (WDForme) checkObjetType(champ, "", 1012);
    }
  
  	public static WDLibelle verifLibelle(WDObjet champ)
  	{
      	return (WDLibelle) checkObjetType(champ, "", 1007);
  	}
  
  	public static WDListeImage verifListeImage(WDObjet champ, boolean autoriserMemoire)
  	{
      	return verifListeImage(champ, "", autoriserMemoire);
  	}

  	/**
  	 * Unlike verifChampListe, this reports the memory mismatch through ErrorReporter with
  	 * messages[0] and then still returns the image list.
  	 */
  	public static WDListeImage verifListeImage(WDObjet champ,String uNomCode, boolean autoriserMemoire)
	{
	     	WDListeImage objetTrouve = (WDListeImage)checkObjetType(champ,uNomCode,1013);
	     	if( autoriserMemoire==false && objetTrouve.isMemoire()==false)
	     	{
	        	ErrorReporter.signalError( WDMSG.formaterMessage(WDObjetLocator.messages[0], champ.getNom().getString(),objetTrouve.getNomType()),uNomCode);
	     	}
	     	return objetTrouve;
	}
  
  	public static IWDCommonTable verifTableOuZR( WDObjet champ)
  	{
      	return (IWDCommonTable) checkObjetType(champ, "", 1016);
  	}

  	public static IWDCommonTable verifTableOuZR(WDObjet champ,String uNomCode)
  	{
      	return (IWDCommonTable) checkObjetType(champ, uNomCode, 1016);
  	}
  
  	public static WDTable verifTable(WDObjet champ,String uNomCode)
  	{
  		return (WDTable)checkObjetType(champ,uNomCode,1003);
  	}
  
  	public static WDTable verifTable(WDObjet champ)
  	{
  		return (WDTable)checkObjetType(champ,"",1003);
  	}
  	public static WDTableHierarchique verifTableHierarchique (WDObjet champ)
  	{
      	return (WDTableHierarchique) checkObjetType(champ, "", 1017);
  	}
  	public static WDTableHierarchique verifTableHierarchique (WDObjet champ,String uNomCode)
  	{
      	return (WDTableHierarchique) checkObjetType(champ, uNomCode, 1017);
  	}
    public static ColonneTable verifColonne(WDObjet champ,String uNomCode)
    {
        return (ColonneTable)checkObjetType(champ,uNomCode,1004);
    }

    public static ColonneTable verifColonne( WDObjet champ)
    {
        return (ColonneTable)checkObjetType(champ,"",1004);
    }
  
  	public static WDOptionMenu verifOptionMenu( WDObjet champ)
  	{
      	return (WDOptionMenu)checkObjetType(champ,"",1020);
  	}
  	public static WDMenu verifMenu( WDObjet champ)
  	{
      	return (WDMenu)checkObjetType(champ,"",1019);
  	}
	/**
	 * Accepts three forms of the option. A menu option object is returned as is. A number is
	 * looked up as an option id in win. Anything else is looked up by its string in win. When win
	 * is null, the lookup is skipped and objetRetour stays null. A failed number lookup is
	 * reported with messages[0x17] and the id; a failed name lookup uses messages[0x18] and the
	 * value.
	 */
	public static WDOptionMenu verifOptionMenu(WDObjet uValeur,WDFenetre win)
	{
		WDOptionMenu objetRetour = null;
		WDObjet uRef = uValeur;
		if( uRef ==null) uRef = new WDChaine("");
		if( uRef.isOptionMenu())
		{
			objetRetour =(WDOptionMenu)uRef;
		}
		else if( uRef.isNumerique())
		{
			int idOption = uRef.getInt();
			objetRetour = null;
			if( win != null)
			{
				objetRetour = win.chercherOptionMenu(idOption);
			}
			if( objetRetour==null)
			{
				objetRetour = null;
				ErrorReporter.signalError(WDMSG.formaterMessage(WDObjetLocator.messages[0x17], ""+idOption, win.getNom().getString()));
			}
		}
		else
		{
			objetRetour = null;
			if( win != null)
			{
				objetRetour = win.chercherOptionMenu( uRef.getString());
			}
			if( objetRetour==null)
			{
				ErrorReporter.signalError(WDMSG.formaterMessage(WDObjetLocator.messages[0x18], uRef.getValeur().getString(), win.getNom().getString()));
			}
		}
		return objetRetour;
	}

  	public static WDMenuContextuel verifMenuContextuel( WDObjet champ)
  	{
      	return (WDMenuContextuel)checkObjetType(champ,"",1011);
  	}
  	
  	public static WDZoneRepetee verifZoneRepetee(WDObjet champ,String uNomCode)
  	{
  		return (WDZoneRepetee)checkObjetType(champ,uNomCode,1014);
  	}

  	public static WDZoneRepetee verifZoneRepetee(WDObjet champ)
  	{
  		return (WDZoneRepetee)checkObjetType(champ,"",1014);
  	}

  	public static WDAttributZR verifAttributZoneRepetee( WDObjet champ)
  	{
  		return verifAttributZoneRepetee( champ, "");
  	}
  	
  	/**
  	 * When champ is a string equal to the literal tested here, the current context object is
  	 * checked instead. A field with at least one attribute is replaced by its first attribute
  	 * before the 1015 check. Passing a repeating zone field therefore validates its first
  	 * attribute.
  	 */
  	public static WDAttributZR verifAttributZoneRepetee(WDObjet champ,String uNomCode)
  	{
  		WDObjet objInter;
  		if (champ.isChaine() && champ.opEgal( ""))
  		{
  			objInter = WDAppelContexte.getContexte().getObjetEnCours();
  		}
		else
		{
			objInter = champ;
		}
		
		if (objInter != null && objInter.isChamp())
		{
			WDObjet attr = ((WDChamp) objInter).getPremierAttribut();
			if (attr != null)
			{
				objInter = attr;
			}
		}

		return (WDAttributZR) checkObjetType(objInter, uNomCode, 1015);
  	}

    public static WDCombo verifChampCombo( WDObjet champ)
    {
  		return verifChampCombo( champ, "");
  	}
    
    public static WDCombo verifChampCombo( WDObjet champ,String uNomCode)
    {
        return (WDCombo)checkObjetType( champ, uNomCode, 1008);
    }
  
  	/**
  	 * Returns a window object as is. An object with code is resolved through its value string, and
  	 * autoChargerFenetre lets the project load the window. A string equal to the tested literal
  	 * gives the current window; any other string is looked up by name. Other kinds are reported
  	 * with messages[1] and messages[3]. Failures go through ErrorReporter rather than an
  	 * exception, and execution continues afterwards.
  	 */
  	public final static WDAbstractFenetre verifChampFenetre(WDObjet champ,boolean autoChargerFenetre,boolean testOuverte)
  	{
      	WDAbstractFenetre objetTrouve = null;
      	WDObjet objetVerifie = champ;
      
      	if( objetVerifie == null) objetVerifie = new WDChaine("");
      	if( objetVerifie.isFenetre())
      	{
          	objetTrouve = (WDAbstractFenetre) objetVerifie;
      	}
      	else if( objetVerifie.isObjetAPCode())
      	{
          	objetTrouve = WDProjet.getInstance().getFenetre( objetVerifie.getValeur().getString(), autoChargerFenetre);
          	if (objetTrouve == null)
          	{
              	ErrorReporter.signalError( WDMSG.formaterMessage(WDObjetLocator.messages[5], objetVerifie.getNom().getString()));
          	}
      	}
      	else if( objetVerifie.isChaine())
      	{
      		if (objetVerifie.getString().equals( ""))
      		{
                  objetTrouve = WDAppelContexte.getContexte().getFenetreEnCours();
              }
          	else
              {
                  objetTrouve = WDProjet.getInstance().getFenetre( objetVerifie.getString(),autoChargerFenetre);
              }
              
          	if( objetTrouve == null)
          	{
              	ErrorReporter.signalError( WDMSG.formaterMessage(WDObjetLocator.messages[6], objetVerifie.getString())+"\n"+WDObjetLocator.messages[8]+WDMSG.formaterMessage(WDObjetLocator.messages[7],  objetVerifie.getString()));
          	}
      	}
      	else
      	{
          	ErrorReporter.signalError(WDMSG.formaterMessage(WDObjetLocator.messages[1],"")+"\n" +WDMSG.formaterMessage(WDObjetLocator.messages[3], objetVerifie.getNomType(),WDMSG.getMessage(WDObjetLocator.messages[4])));
      	}
    
      	// When testOuverte is true, a window that is found but closed is reported with
      	// messages[5].
      	if (testOuverte)
      	{
      		if(objetTrouve.estOuverte() == false)
      		{
      			ErrorReporter.signalError( WDMSG.formaterMessage(WDObjetLocator.messages[5], objetVerifie.getString()));
      		}
      	}
      	return objetTrouve;
  	}
  
  	public static WDCalendrier verifChampCalendrier( WDObjet uValeur)
	{
    	return (WDCalendrier) checkObjetType(uValeur, "", 1022);
  	}

  	/**
  	 * Returns the object only when it satisfies isObjetAPCode; other kinds are reported with
  	 * messages[1], messages[3] and messages[12]. A string equal to the tested literal means the
  	 * current context object. Any other string is resolved as a path through WDIndirection.get
  	 * with mode 4. A failed resolution is reported with messages[22] and the path.
  	 */
  	public final static WDFlags verifObjetAPCode(WDObjet champ)
  	{
     WDFlags objetTrouve = null;
     WDObjet objetVerifie = champ;
     
      	if (objetVerifie == null)
      	{
          	objetVerifie = new WDChaine("");
      	}
      	if (objetVerifie.isChaine())
      	{
      		WDChaine uPathName = (WDChaine)objetVerifie;
      		if( uPathName.getString().equals( ""))
      		{
      			objetVerifie = WDAppelContexte.getContexte().getObjetEnCours();
      			// With a nonzero interruptFlag, the current object is discarded and the path is
      			// resolved through WDIndirection instead.
      			if( interruptFlag!=0) objetVerifie = WDIndirection.get(uPathName.getString(),4); 
      		}
      		else
      		{
      			objetVerifie = WDIndirection.get(uPathName.getString(),4);
      		}
          	if( objetVerifie == null)
          	{
              	ErrorReporter.signalError(WDMSG.formaterMessage(WDObjetLocator.messages[1], "")+"\n"+WDMSG.formaterMessage(WDObjetLocator.messages[22], uPathName.getString()));
          	}
      	}
    
      	if (objetVerifie.isObjetAPCode())
      	{
          	objetTrouve = (WDFlags) objetVerifie;
      	}
      	else
      	{
          	ErrorReporter.signalError(WDMSG.formaterMessage(WDObjetLocator.messages[1], "")+"\n"+WDMSG.formaterMessage(WDObjetLocator.messages[3], objetVerifie.getNomType(),WDMSG.getMessage(WDObjetLocator.messages[12])));
      	}
      	return objetTrouve;
  	}
  
  	/**
  	 * Always throws a WDException; only the message varies. Objects with code get a template
  	 * chosen by the expected type code, and codes in the same case group share a template. The
  	 * default case fills in ValueConverter.getErrorMessage(type), so 1001 on a code object
  	 * produces messages[11] with the field name and that text.
  	 */
  	private static void throwTypeError( WDObjet champ, int type)  throws WDException
  	{
  		String messageErreur = "";
      	if (champ.isObjetAPCode())
      	{
	      switch( type)
	      {
	    	  case 1002:
	    	  case 1005:
	    	    messageErreur = WDMSG.formaterMessage(WDObjetLocator.messages[19], champ.getNom().getString());
	    	    break;
	          case 1004:
	        	 messageErreur = new StringBuffer().append( WDMSG.formaterMessage(WDObjetLocator.messages[15], champ.getNom().getString())).append("\n").append( WDMSG.formaterMessage(WDObjetLocator.messages[10], champ.getNomType())).toString();
	             break;
	          // Tables, context menus and hierarchical tables share messages[20], with the name
	          // and the converter's text for the expected code.
	          case 1003:
	          case 1011:
	          case 1017:
	        	 messageErreur = WDMSG.formaterMessage(WDObjetLocator.messages[20], champ.getNom().getString(),ValueConverter.getErrorMessage(type));
	             break;
	          case 1008:
	        	  messageErreur = WDMSG.formaterMessage(WDObjetLocator.messages[14], champ.getNom().getString());
	        	  break;
	    	  case 1014:
		          messageErreur = WDMSG.formaterMessage(WDObjetLocator.messages[18], champ.getNom().getString(),champ.getNomType());
		          break;
	          case 1018:
	        	  messageErreur = WDMSG.formaterMessage(WDObjetLocator.messages[9], champ.getNom().getString(),champ.getNomType());
	        	  break;
	          case 1015: 
	        	  messageErreur = WDMSG.formaterMessage(WDObjetLocator.messages[21], champ.getNom().getString(),champ.getNomType());
	        	  break;
	    	  case 1016:
		          messageErreur = WDMSG.formaterMessage(WDObjetLocator.messages[16], champ.getNom().getString(),champ.getNomType());
		          break;

	          default :
	        	 messageErreur = WDMSG.formaterMessage(WDObjetLocator.messages[11], champ.getNom().getString(),ValueConverter.getErrorMessage(type));
	        	 break;
		      }
      	}
      	else
      	{
	      	switch( type)
	      	{
	      		// For image and shape codes on objects without code, messages[13] combines the
	      		// name, messages[17] and the actual type. A nonzero interruptFlag replaces it with
	      		// the generic messages[3] text used by the default case.
	      		case 1010:
	      		case 1012:
	      			messageErreur = WDMSG.formaterMessage(WDObjetLocator.messages[13], champ.getNom().getString(),WDMSG.getMessage(WDObjetLocator.messages[17]),champ.getNomType());
	      			if (interruptFlag != 0)
	      			{
	      				messageErreur = WDMSG.formaterMessage(WDObjetLocator.messages[3], champ.getNomType(),WDMSG.getMessage(WDObjetLocator.messages[12]));
	      			}
	      			break;
	      		default :
	          		messageErreur = WDMSG.formaterMessage(WDObjetLocator.messages[3], champ.getNomType(),WDMSG.getMessage(WDObjetLocator.messages[12]));
	      	}
      	}
      	throw new WDException(messageErreur);
  	}
}

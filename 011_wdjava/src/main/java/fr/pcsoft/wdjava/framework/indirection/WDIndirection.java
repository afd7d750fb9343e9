/*
 * Resolves a runtime name, possibly dotted, to a WDObjet by searching the current window chain,
 * project globals, the current object's children and siblings, open windows, and data files or HF
 * objects. findObjetInContext maps an integer search level to a contiguous range of these lookup
 * steps and stops at the first hit. get and get2 share the same resolution. get reports a failure
 * through WDAPIJava.signalerErreur, while get2 silently returns null. For a dotted name the first
 * token is resolved in context, then each following token is looked up inside the previous result
 * by rechercherVariableDans, depending on the kind of parent.
 */
package fr.pcsoft.wdjava.framework.indirection;

import fr.pcsoft.wdjava.api.WDHF.WDAPIHF;
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDVM.WDAPIChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.hf.GestionnaireHF;
import fr.pcsoft.wdjava.framework.hf.FichierHyperFile;
import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDSuperChamp;
import fr.pcsoft.wdjava.framework.ihm.Noeud;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.StringTokenizer;

public class WDIndirection
{
   /**
    * Built once when the class loads. Index 0 is a substring rejected in dotted names, 1 is the
    * message for an unresolved name and 2 the message for an empty name.
    */
   private static String[] strings   = {
      decodeString( toXorChars( "" ) ),
      decodeString( toXorChars( "" ) ),
      decodeString( toXorChars( "" ) ),
	};
   
   public   static  boolean     active            = false;

   public static WDObjet get( String nom )
   {
      // Level 0 widens the first token of a dotted name to data files and then the level-4 steps,
      // and allows every lookup inside a parent.
      return get( nom, 0 );
   }
   
   public static WDObjet get( String nom, int niveauRecherche )
   {
      WDObjet wdObjet = null;
      if (nom==null || nom.equals(""))
      { 
         // Execution continues after the report, so the checks below still run on the same name.
         WDAPIJava.signalerErreur(WDMSG.getMessage( strings[2]) );
      }
      
      if (nom.indexOf('.')!=-1)
      {
         if (nom.indexOf(strings[0])!=-1 || nom.startsWith("") || nom.endsWith(""))
         { 
            WDAPIJava.signalerErreur(WDMSG.formaterMessage( strings[1], nom ));
         }
         else
         {
            StringTokenizer tok = new StringTokenizer(nom,"");
            int nbPoint = tok.countTokens();
            String valeur;
            // With more than two tokens, the first is always resolved at level 4, whatever
            // niveauRecherche is.
            if (nbPoint>2)
            {
               wdObjet = findObjetInContext(tok.nextToken(),4);
            }
            else
            {
               switch(niveauRecherche)
               {
                  // Level 0 tries step 7 (a data file by name) before the level-4 steps 3 to 6.
                  case 0:
                     valeur = tok.nextToken();
                     wdObjet = findObjetInContext(valeur,3);
                     if (wdObjet==null)
                     {
                        wdObjet = findObjetInContext(valeur,4);
                     }
                     break;
                  case 4:
                     wdObjet = findObjetInContext(tok.nextToken(),4);
                     break;
                  case 5:
                     wdObjet = findObjetInContext(tok.nextToken(),4);
                     break;
                  case 6:
                     wdObjet = findObjetInContext(tok.nextToken(),3);
                     break;
                  default:
                     break;
               }
            }
            
            // Each remaining token is looked up in the object found so far. The walk stops at the
            // first miss, leaving null.
            while (wdObjet!=null && tok.hasMoreTokens())
               wdObjet = rechercherVariableDans( tok.nextToken(), wdObjet, niveauRecherche );
         }
      }
      else
      {
         wdObjet = findObjetInContext(nom,niveauRecherche);
      }
      // Reports a failure but still returns the null to the caller.
      if (wdObjet==null)
         WDAPIJava.signalerErreur(WDMSG.formaterMessage( strings[1], nom ));
      return wdObjet;
   }    
   
   
   /**
    * Same resolution as get, but an empty or unresolved name only yields null and nothing is
    * reported.
    */
   public static WDObjet get2( String nom, int niveauRecherche )
   {
      WDObjet wdObjet = null;
      if (nom==null || nom.equals(""))
         return null;
      
      if (nom.indexOf('.')!=-1)
      {
         if (nom.indexOf(strings[0])!=-1 || nom.startsWith("") || nom.endsWith(""))
            return null;
         
         StringTokenizer tok = new StringTokenizer(nom,"");
         int nbPoint = tok.countTokens();
         String valeur;
         if (nbPoint>2)
         {
            wdObjet = findObjetInContext(tok.nextToken(),4);
         }
         else
         {
            switch(niveauRecherche)
            {
               case 0:
                  valeur = tok.nextToken();
                  wdObjet = findObjetInContext(valeur,3);
                  if (wdObjet==null)
                  {
                     wdObjet = findObjetInContext(valeur,4);
                  }
                  break;
               case 4:
                  wdObjet = findObjetInContext(tok.nextToken(),4);
                  break;
               case 5:
                  wdObjet = findObjetInContext(tok.nextToken(),4);
                  break;
               case 6:
                  wdObjet = findObjetInContext(tok.nextToken(),3);
                  break;
               default:
                  break;
            }
         }
         while (wdObjet!=null && tok.hasMoreTokens())
            wdObjet = rechercherVariableDans( tok.nextToken(), wdObjet, niveauRecherche );
      }
      else
      {
         wdObjet = findObjetInContext(nom,niveauRecherche);
      }
      return wdObjet;
   }
   
   /**
    * Because of the pre-increment below, the steps run from debut+1 to fin. Level 5 covers steps 1
    * to 2, 4 covers 3 to 6, 1 only step 6, 3 only step 7, 8 only step 8, and 6 or any other value
    * covers 1 to 8.
    */
   private static WDObjet findObjetInContext(String nomObjet, int contexte)
   {
      WDObjet wdObjet = null;
      WDContexte  dataContext = WDAppelContexte.getContexte();
      
      // the search level selects which of the lookup steps below are tried
      int debut = 0;
      int fin; 
      switch(contexte)
      {
      	case 1:
      		debut = 5;
			fin   = 6;
      		break;
      	case 3:
      		debut = 6;
		    fin   = 7;
		    break;
        case 4:
            debut = 2;
            fin   = 6;
            break;
        case 5:
            fin   = 2;
            break;
        case 6:
		default:
			debut = 0;
			fin   = 8;
			break;
        case 8:
           debut = 7;
           fin   = 8;
           break;
      }
      // The name is lower-cased once, so every step receives the lower-case form.
      nomObjet = nomObjet.toLowerCase();

      while(wdObjet==null && debut<fin)
      {
         // Example: level 4 sets debut to 2, so the first pass runs step 3 (a child of the current
         // object). It continues through step 6 unless a step returns a non-null object.
         switch(++debut)
         {
            case 1:
               if (dataContext.getFenetreEnCours()!=null)
                  wdObjet = findInWindowChain(nomObjet,dataContext.getFenetreEnCours());
               break;
            case 2:
               wdObjet = dataContext.getProjetEnCours().chercheVariableGlobale(nomObjet);
               break;
                  
            case 3:
               if (dataContext.getObjetEnCours()!=null)
                  wdObjet = dataContext.getObjetEnCours().getFils(nomObjet);
               break;
            case 4:
               if (dataContext.getObjetEnCours()!=null)
                  wdObjet = dataContext.getObjetEnCours().getFrere(nomObjet);
                  // The break follows the if, so step 4 ends here even when there is no current
                  // object.
                  break;
                  
            case 5:
               if (dataContext.getFenetreEnCours()!=null && dataContext.getFenetreEnCours().estOuverte())
                  wdObjet = dataContext.getFenetreEnCours().getConteneur().getFils(nomObjet);
               break;
            case 6:
                  wdObjet = dataContext.getProjetEnCours().getFenetre(nomObjet);
                  // A project window that is not open counts as not found.
                  if (wdObjet!=null && !((WDFenetre)wdObjet).estOuverte())
                     wdObjet = null;
                  break;
            case 7:
               wdObjet = WDAPIHF.chercheFichier(nomObjet);
               break;
            case 8:
               wdObjet = GestionnaireHF.getInstance().chercheObjet(nomObjet);
               break;
            default:
               break;
         }
      }
      return wdObjet;
   }
   
   public static WDObjet rechercherVariableDans( String nomObjet, WDObjet parent, int contexte )
   {
      WDObjet objet = null;
      // What can be reached inside a parent depends on both its kind and the search level. Any
      // other kind of parent, or a level not listed for it, gives null.
      if (parent.isFichier())
      {
         if (contexte==0 || contexte==6)
         {
            // File items and indexes are matched on the lower-cased name with accents removed. An
            // item is preferred to an index of the same name.
            String nomNormalise = WDAPIChaine.supprimerAccent_fast(nomObjet.toLowerCase());
            objet = ((FichierHyperFile)parent).getRubriqueNormalisee(nomNormalise);
            if (objet==null)
               objet = ((FichierHyperFile)parent).getIndexParNom(nomNormalise);
         }
      }
      else if (parent.isFenetre())
      {
         WDFenetre fenetre = (WDFenetre)parent;
         if (contexte==0 || contexte==5)
            objet = fenetre.chercheVariableGlobale(nomObjet);
         // In a window, a global variable takes priority over a control of the same name when both
         // are allowed at this level.
         if (objet==null && (contexte==0 || contexte==4 || contexte==1))
            objet = fenetre.getConteneur().getFils(nomObjet);
      }
      else if (parent.isSuperChamp())
      {
         WDSuperChamp superChamp  = (WDSuperChamp)parent;

         if (contexte==0 || contexte==5)
            objet = superChamp.chercheVariableGlobale(nomObjet);
         if (objet==null && (contexte==0 || contexte==4 || contexte==1))
            objet = superChamp.getFils(nomObjet);
      }
      else if (parent.isNoeud())
      {
         if (contexte==0 || contexte==4)
            objet = ((Noeud)parent).getFils(nomObjet);
      }
      return objet;
   }

   private static WDObjet findInWindowChain(String nomObjet, WDFenetre window)
   {
      WDObjet objet = null;
      objet = window.chercheVariableGlobale(nomObjet);
      if (objet!=null)
         return objet;
      
      // Recursion stops at a window without a parent or one that is its own parent, so such a
      // window cannot cause an endless loop.
      if (window.getFenetreMere()==null || window.getFenetreMere()==window)
         return null;
      return findInWindowChain(nomObjet,window.getFenetreMere());
   }
   
   
	private static char[] toXorChars(String init) {
	    char data[] = init.toCharArray();
	    if (data.length<2)
	        data[0] ^= 95;
	    return data;
	}

	private static String decodeString(char[] data) {
	    final int len = data.length;
	    for (int i = 0; i < len; ++i) {
	        // Each char is XOR-ed with one of five masks picked by its index modulo 5, and the
	        // result is interned.
	        data[i] ^= (i%5 == 0 ? 28 : (
	        		i%5 == 1 ? 46 : (                         
	        		i%5 == 2 ? 118 : (                         
	        		i%5 == 3 ? 109 : (                         
	        		95)))));
	    }
	    return new String(data).intern();
	}
}

/*
 * Base for a control that groups child controls. It hands layout, traversal, persistence, file
 * binding and child lookup to a ChampContainerManager that each subclass creates during
 * construction. It also keeps its own value, its initial value and a case-insensitive table of
 * global variables. Initialisation runs init, postInit and then finInit, and each forwards to the
 * manager around the base-class call. Reading and writing the value fire PCode calls 1115 and
 * 1114, and neither fires while either is already running on this control.
 */
package fr.pcsoft.wdjava.ui.champs.superchamp;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.Releasable;
import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.StringUtils;
import fr.pcsoft.wdjava.core.ConteneurVariables;
import fr.pcsoft.wdjava.ui.util.ImageUtil;
import fr.pcsoft.wdjava.ui.champs.fenetre.CumulOrdreNavigation;
import fr.pcsoft.wdjava.ui.champs.ChampListener;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.ChampContainerManager;
import fr.pcsoft.wdjava.ui.champs.ChampConteneur;
import fr.pcsoft.wdjava.ui.PropertyBase;

import java.util.HashMap;
import java.util.Iterator;

public abstract class AbstractSuperChamp extends ChampBase implements ChampConteneur, ConteneurVariables, Releasable, StringUtils
{
   /**
    * Keys are lower-cased names, so lookups ignore case, and a second put under the same name
    * replaces the first. The map is emptied and set to null by release.
    */
   private HashMap         variablesGlobales    = new HashMap();

   private WDObjet         valeurInitiale       = new WDChaine("");
   private WDObjet         valeur               = new WDChaine();
   
   /**
    * Every container operation below dereferences this, so it must be set from construction until
    * release.
    */
   protected ChampContainerManager conteneurManager = null;

   protected int           largeurUtile         = 0;
   protected int           hauteurUtile         = 0;

	


   public AbstractSuperChamp()
   {
      super();
      // This runs while the superclass constructor is still executing, before any subclass field
      // initializer, so an override should only assign conteneurManager.
      initConteneurManager();
   }

   protected abstract void initConteneurManager();

   /**
    * Releases the base first, then every non-null global variable, then drops both value holders
    * and frees the manager. Later calls that use these fields find them null.
    */
   public void release()
   {
      super.release();
      if (variablesGlobales != null)
      {
         WDObjet wo;
         for (Iterator iter = variablesGlobales.values().iterator(); iter.hasNext();)
         {
            wo = (WDObjet) iter.next();
            if (wo != null) {
               wo.release();
            }
         }
         variablesGlobales.clear();
         variablesGlobales = null;
      }

      valeur = null;
      valeurInitiale = null;

      if(conteneurManager != null) {
         conteneurManager.liberer();
         conteneurManager = null;
      }
   }

   public boolean isSuperChamp()
   {
      return true;
   }

   public String getNomType()
   {
      return ErrorMessages.getMessage(cleNomType);
   }

   public boolean estNavigable(boolean vbTestParcours)
   {
      // Un super-champ n'est pas navigable. Ses champs sont par contre navigables
      return false;
   }

	public void setValeur(WDObjet vValeur)
	{
		// Writes into the existing valeur object, then fires PCode 1114 unless 1114 or 1115 is
		// already in progress for this control. This keeps code run by that call from re-entering
		// it.
		valeur.setValeur(vValeur);
		// Si pas d'appel PCode en cours sur la valeur
		if (!WDAppelContexte.getContexte().isAppelEnCours(1115, this) && !WDAppelContexte.getContexte().isAppelEnCours(1114, this)) {
		   appelPCode(1114);
		}
	}

   public WDObjet getValeur()
   {
      // Fires PCode 1115 before returning, with the same guard as setValeur, so that call can
      // update valeur first. A read made from inside 1114 or 1115 gets the holder as it stands.
      if(!WDAppelContexte.getContexte().isAppelEnCours(1115, this) && !WDAppelContexte.getContexte().isAppelEnCours(1114, this)) {
         appelPCode(1115);
      }
      return valeur;
   }
	
	public WDObjet getValeurInitiale()
	{
		return valeurInitiale;
	}

	public void setValeurInitiale(WDObjet vValeur)
	{
		// Sets both the initial and the current value. PCode 1114 then fires only when the new
		// value's string is non-empty, and without the in-progress guard used by setValeur.
		valeurInitiale.setValeur(vValeur);
		valeur.setValeur(vValeur);

		if (!vValeur.getString().equals(""))
			appelPCode(1114);
	}

   public void runAutoProc()
   {
      // Rien
   }

   public WDObjet chercherVariableGlobale(String vNomVariable)
   {
      // Lower-cases the name to match the keys stored by ajouterVariableGlobale, and returns null
      // when nothing is registered under it.
      return (WDObjet) variablesGlobales.get(vNomVariable.toLowerCase());
   }

   public void ajouterVariableGlobale(String vNomVariable, WDObjet vWDO)
   {
      variablesGlobales.put(vNomVariable.toLowerCase(), vWDO);
   }
   
   public void init()
   {
      // Global declarations run before the manager initialises the children and before the base
      // init.
      if (isAppelPCodeDeclarationGlobaleApresFenetre()) {
         executerDeclarationGlobales();
      }
      conteneurManager.init();
      super.init();
   }
   
   /**
    * Returns true here; a subclass returning false makes init skip executerDeclarationGlobales.
    */
   protected boolean isAppelPCodeDeclarationGlobaleApresFenetre()
   {
      return true;
   }
   
   public final void executerDeclarationGlobales()
   {
      // Wraps declarerGlobale in call context 1116, and finAppel sits in finally so the context is
      // closed even when the declarations throw.
      WDAppelContexte.getContexte().debutAppel(1116, this);
      try
      {
         declarerGlobale();
      }
      finally
      {
         WDAppelContexte.getContexte().finAppel();
      }
   }

   public void declarerGlobale()
   {
      // Rien
   }

   protected void postInit()
   {
      // Order is runAutoProc, then the children, then the base; in this class runAutoProc does
      // nothing.
      runAutoProc();
      conteneurManager.postInit();
      super.postInit();
   }

   public void finInit()
   {
      conteneurManager.finInit();
      super.finInit();
   }

   public void setPositionChamp(int vX, int vY, boolean vbAnimation)
   {
      // Old coordinates are read before super moves the control so the children can be shifted by
      // the difference. Moving from (10, 20) to (15, 18) shifts them by (5, -2).
      int anciennePositionX = _getX();
      int anciennePositionY = _getY();
      super.setPositionChamp(vX, vY, vbAnimation);

      conteneurManager.deplacer(vX - anciennePositionX, vY - anciennePositionY, vbAnimation);
   }

   public void setTailleChamp(int vNouvelleLargeur, int vNouvelleHauteur, boolean vbAnimation)
   {
      // The manager gets the difference from the current size, so it is called before super
      // changes that size. Going from 100 to 120 wide passes +20.
      conteneurManager.redimensionner(vNouvelleLargeur - _getLargeur(), vNouvelleHauteur - _getHauteur(), vbAnimation);
      super.setTailleChamp(vNouvelleLargeur, vNouvelleHauteur, vbAnimation);
   }

   protected void setTailleUtile(int vLargeur, int vHauteur)
   {
      // Subclasses read these adjusted values, as WDSuperChamp does for its preferred size.
      largeurUtile = ImageUtil.ajusterDimension(vLargeur);
      hauteurUtile = ImageUtil.ajusterDimension(vHauteur);
   }
   
   public WDObjet getElement(String vNomElement)
   {
      // A direct child with that name takes precedence over the base-class element lookup.
      PropertyBase elem = getFilsDirect(vNomElement);
      if(elem != null) {
         return elem;
      }
      return super.getElement(vNomElement);
   }

   public void setEtat(int vpEtat)
   {
      // The base handles the state first. Only states 0, 1 and 4 are stored in etat here; any
      // other value leaves etat as it is after super.setEtat. The resulting etat is then pushed to
      // every child through SuperChampEtatSetter.
      super.setEtat(vpEtat);
      switch (vpEtat)
      {
         case 0:
         case 1:
         case 4:
            etat = vpEtat;
            break;
         default:
            break;
      }
      
      // Sur tous les fils
      parcourirChamp(new SuperChampEtatSetter(this), false);
   }
   
   protected void setPersistant(boolean vSurcharge)
   {
      // Only records the flag; no child is touched.
      persistant = vSurcharge;
   }
   
   /**
    * Car propager au champs contenu
    */
   public boolean restaurerValeur()
   {
      // PCode 1114 fires only when this control's own value was restored, but the children are
      // always asked to restore. The result reflects this control only.
      boolean restaurer = super.restaurerValeur();
      if(restaurer)
      {
         appelPCode(1114);
      }
      conteneurManager.restaurerValeur();
      
      return restaurer;
   }
   
   /**
    * Car propager au champs contenu
    */
   public void sauverValeur()
   {
      super.sauverValeur();
      conteneurManager.sauverValeur();
   }
   
   public void ajouter(String vsCleElement, PropertyBase vElement)
   {
      // For a control, the element also gets this as its super-control, and the cast means this
      // object must be a WDSuperChamp.
      conteneurManager.ajouter(vsCleElement, vElement);
      if(vElement.isChamp())
      {
         ChampBase vChamp = (ChampBase) vElement;
         vChamp.setSuperChamp((WDSuperChamp) this);
         // Adopts the child's navigation order when this control's tab number is -1, or when the
         // child's order is non-negative and lower. With an own order of 5, a child at 3 gives 3
         // and a child at -1 leaves 5.
         if(_getNumTab() == -1 || (vChamp.getOrdreNavigation() < ordreNavigation && vChamp.getOrdreNavigation() > -1)) {
            ordreNavigation = vChamp.getOrdreNavigation();
         }
         // Adopts the child's tab number when this control's is 0, or when the child's is not -1
         // and lower. With an own tab number of 4, a child at 2 gives 2.
         if(_getNumTab() == 0 || (vChamp._getNumTab() != -1 && vChamp._getNumTab() < _getNumTab())) {
            _setNumTab(vChamp._getNumTab());
         }
      }
   }
   
   public void appliquerAncrage(int vGauche, int vHaut, int vDroite, int vBas)
   {
      conteneurManager.appliquerAncrage(vGauche, vHaut, vDroite, vBas);
   }
   
   public boolean isConteneur()
   {
      return true;
   }
   
   public void parcourirChamp(ChampListener vListener, boolean vbDansTab)
   {
      conteneurManager.parcourirChamp(vListener, vbDansTab);
   }
   
   public void parcourirObjetAPCode(ChampListener vListener, boolean vbDansTab)
   {
      // Walks the same children, with the same call, as parcourirChamp.
      conteneurManager.parcourirChamp(vListener, vbDansTab);
   }
   
   public void raz(boolean vbToutSaufFichier)
   {
      // The raz, ecranVersFichier, fichierVersEcran and majPlan methods each run the base version
      // on this control before forwarding to the children.
      super.raz(vbToutSaufFichier);
      conteneurManager.raz(vbToutSaufFichier);
   }
   
   public void majOrdreNavigation(CumulOrdreNavigation vCumulOrdre)
   {
      // Only the children take part in the navigation order, consistent with estNavigable
      // returning false.
      conteneurManager.majOrdreNavigation(vCumulOrdre);
   }
   
   public void ecranVersFichier(String vComposante)
   {
      super.ecranVersFichier(vComposante);
      conteneurManager.ecranVersFichier(vComposante);
   }
   
   public void fichierVersEcran(String vComposante)
   {
      super.fichierVersEcran(vComposante);
      conteneurManager.fichierVersEcran(vComposante);
   }
   
   public void majPlan(int vPlan)
   {
      super.majPlan(vPlan);
      conteneurManager.majPlan(vPlan);
   }
   
   public PropertyBase getFils(String vNomElement)
   {
      // getFils and getFilsDirect differ only in the flag passed to the manager: true here, false
      // there.
      return conteneurManager.getFils(vNomElement, true);
   }
   
   public PropertyBase getFilsDirect(String vNomElement)
   {
      return conteneurManager.getFils(vNomElement, false);
   }
   
   public Iterator getLstFils()
   {
      return conteneurManager.getLstFils();
   }

   /*
    * Methode de codage des chaines
    */
   private final static String cleNomType = dechiffrerChaine(preparerChaine(""));
   
   private static char[] preparerChaine(String vsChaine)
   {
      // Only a one-character array is changed, by XOR on its single character; any other length,
      // including empty, is returned unchanged.
      char[] chaine = vsChaine.toCharArray();
      if (chaine.length < 2 && chaine.length > 0) {
         chaine[0] = (char) (chaine[0] ^ 0x18);
      }
      return chaine;
   }
   
   private static String dechiffrerChaine(char[] vsChaineencode)
   {
      // Each character is XORed in place with one of five constants picked by its index modulo 5,
      // so the cycle repeats every five characters. The input array itself is modified, and the
      // result is interned.
      int len = vsChaineencode.length;
      char[] res = vsChaineencode;
      for(int i=0;i<len;i++) {
         switch(i%5) {
            case 0:
               res[i] ^= 0x70;
               break;
            case 1:
               res[i] ^= 0x3f;
               break;
            case 2:
               res[i] ^= 0x27;
               break;
            case 3:
               res[i] ^= 0x50;
               break;
            default:
               res[i] ^= 0x18;
         }
      }
      return new String(res).intern();
   }
}

/*
 * Abstract base for window elements that wraps a value-bearing WDObjet with a name, a type, a
 * parent link, an owning window and generated-identity and persistence fields. Every event hook
 * routes through initialiserAction, which records this element as the current object in the shared
 * WDAppelContexte before any subclass work, so overrides should still call it. Value conversions
 * and operators all delegate to getValeur(). The conversions fall back to neutral defaults when it
 * is null; the operators do not.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDOperand;
import fr.pcsoft.wdjava.framework.base.WDFrameworkException;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.math.BigDecimal;
import java.util.ArrayList;

public abstract class ElementIhm extends WDObjet
{
   /**
    * Public tab index, -1 by default.
    */
   public int          m_numTab=-1;

   protected ArrayList enfants;

   protected int       curseur=0;
   protected int       colonne=0;
   protected int       ligne=0;
   protected int       increment=1;
   protected boolean   modifie=false;
   protected WDBouton  boutonGauche=null;
   protected WDBouton  boutonDroit=null;
   /**
    * Parent used by getFrere; while it is null, getFrere returns null.
    */
   private ElementPere pere;
   protected WDFenetre fenetre;

   /**
    * getNom and getType return these same mutable instances, so a caller that modifies the
    * returned object changes the element's own name or type.
    */
   private WDChaine    nom=new WDChaine();

   private WDEntier    type=new WDEntier();


   /**
    * controle is shared by every element; when nonzero, ChampFirstFocusListener examines only the
    * first option of a group. drapeauControle is not read in this file.
    */
   public static int controle=0, drapeauControle;
   /**
    * Message template used by getMessageMauvaisePropriete, computed once when the class loads.
    */
   private static String libelleMessage = decoderChaine(convertirEnTableau(""));

   public ElementIhm()
   {

   }

   public void initialiserObjet()
   {
   }

   public void majOrdreNavigation(WDFenetre _f)
   {
   }

   public void activerEcoute()
   {
   }

   public void initialiserSousObjets()
   {
   }

   /**
    * The base init only registers the element as the current object; subclasses extend it.
    */
   public void init()
   {
      initialiserAction();
   }

   public ElementPere getPere()
   {
      return pere;
   }

   public void setPere(ElementPere _e)
   {
      pere=_e;
   }

   /**
    * A base element has no children, so lookup by name yields null here.
    */
   public ElementIhm getFils(String _nom)
   {
      return null;
   }

   /**
    * Looks the name up among the parent's direct children, through ElementPere.getFilsDirect.
    */
   public ElementIhm getFrere(String _nom)
   {
      ElementIhm            result=null;

      if(getPere()!=null)
         result=pere.getFilsDirect(_nom);
      return result;
   }

   public void majPlan(int _delta)
   {
   }

   public void copierEnfant(ArrayList _v)
   {
   }

   public void activerEcouteurModification()
   {
   }

   public void activerEcouteurSelection()
   {
   }

   /**
    * Publishes this element as the object in progress in the call context. Every hook below calls
    * it first, so code run from the hook sees the right current object.
    */
   public void initialiserAction()
   {
      WDAppelContexte.getContexte().setObjetEnCours(this);
   }

   public void focusObtenu()
   {
   }

   /**
    * The default mouse, key, move and resize hooks do nothing beyond registering the element;
    * subclasses override them to add their own processing.
    */
   public void clicSurBoutonGauche()
   {
      initialiserAction();
   }

   public void clicSurBoutonDroit()
   {
      initialiserAction();
   }

   public void doubleClicSurBoutonGauche()
   {
      initialiserAction();
   }

   public void doubleClicSurBoutonDroit()
   {
      initialiserAction();
   }

   public void appuiSurBoutonGauche()
   {
      initialiserAction();
   }

   public void appuiSurBoutonDroit()
   {
      initialiserAction();
   }

   public void appuiSurBoutonMilieu()
   {
      initialiserAction();
   }

   public void relacheBoutonGauche()
   {
      initialiserAction();
   }

   public void relacheBoutonDroit()
   {
      initialiserAction();
   }

   public void relacheBoutonMilieu()
   {
      initialiserAction();
   }

   public void toucheEnfoncee()
   {
      initialiserAction();
   }

   public void toucheRelachee()
   {
      initialiserAction();
   }

   public void toucheAppuyee()
   {
      initialiserAction();
   }

   public void survolSouris()
   {
      initialiserAction();
   }

   public void rouletteSouris()
   {
      initialiserAction();
   }

   public void deplacement()
   {
      initialiserAction();
   }

   public void changementTaille()
   {
      initialiserAction();
   }

   /**
    * Order matters: the element is made current before focusObtenu runs, so an override of
    * focusObtenu sees it. ChampFocusListener calls this before entreeChamp.
    */
   public void priseDeFocus()
   {
      initialiserAction();
      focusObtenu();
   }

   public void entreeChamp()
   {
      initialiserAction();
   }

   public void perteDeFocus()
   {
      initialiserAction();
   }

   public void sortieChamp()
   {
      initialiserAction();
   }

   public void selectionLigne()
   {
      initialiserAction();
   }

   public void enrouleDeroule()
   {
      initialiserAction();
   }

   public void modification()
   {
      initialiserAction();
   }

   public void entreeSaisieLigne()
   {
      initialiserAction();
   }

   public void sortieSaisieLigne()
   {
      initialiserAction();
   }

   public void selectionOptionMenu()
   {
      initialiserAction();
   }

   public boolean isObjetAPCode()
   {
      return true;
   }

   /**
    * Reports the type of the held value, not of the element. Unlike the getString family, this
    * does not guard against a null getValeur().
    */
   public int getTypeVar()
   {
      return getValeur().getTypeVar();
   }

   public WDChaine getNom()
   {
      return nom;
   }

   public String _getNom()
   {
      return nom.getString();
   }

   protected void setNom(String _n)
   {
      nom.setValeur(_n);
   }

   public WDEntier getType()
   {
      return type;
   }

   protected void setType(int _t)
   {
      type.setValeur(_t);
   }

   protected void setFenetre(WDFenetre _f)
   {
      fenetre=_f;
   }

   /** 0 : actif ; les champs donnent leur propre état. */
   public WDEntier getEtat()
   {
      // A new WDEntier is built on each call, so changing the returned object does not affect
      // later calls.
      return new WDEntier(0);
   }

   public WDFenetre getFenetreMere()
   {
      return fenetre;
   }

   public abstract void prendreFocus()
   throws WDFrameworkException;


   /**
    * The conversions below return a neutral default ("", 0, false, or a zero BigDecimal) when the
    * element holds no value, instead of failing. Each one calls getValeur() twice.
    */
   public String getString()
   {
      return getValeur()!=null?getValeur().getString():"";
   }

   public int  getInt()
   {
      return getValeur()!=null?getValeur().getInt():0;
   }

   public double getDouble()
   {
      return getValeur()!=null?getValeur().getDouble():0;
   }

   public boolean getBoolean()
   {
      return getValeur()!=null?getValeur().getBoolean():false;
   }

   public String getDate()
   {
      return getValeur()!=null?getValeur().getDate():"";
   }

   public String getHeure()
   {
      return getValeur()!=null?getValeur().getHeure():"";
   }

   public String getDateHeure()
   {
      return getValeur()!=null?getValeur().getDateHeure():"";
   }

   public BigDecimal getMonetaire()
   {
      return getValeur()!=null?getValeur().getMonetaire():new BigDecimal(0.0);
   }


   /**
    * Arithmetic, comparison and string-extraction operations are forwarded unchanged to the held
    * value. With no value they throw NullPointerException, unlike the conversions above.
    */
   public WDOperand opPlus(WDObjet _val)
   {
      return getValeur().opPlus(_val);
   }

   public WDOperand opMoins(WDObjet _val)
   {
      return getValeur().opMoins(_val);
   }

   public WDOperand opMult(WDObjet _val)
   {
      return getValeur().opMult(_val);
   }

   public WDOperand opDiv(WDObjet _val)
   {
      return getValeur().opDiv(_val);
   }

   public boolean opSup(WDObjet _val)
   {
      return getValeur().opSup(_val);
   }

   public boolean opSupEgal(WDObjet _val)
   {
      return getValeur().opSupEgal(_val);
   }

   public boolean opInf(WDObjet _val)
   {
      return getValeur().opInf(_val);
   }

   public boolean opInfEgal(WDObjet _val)
   {
      return getValeur().opInfEgal(_val);
   }

   public boolean opEgal(WDObjet _val)
   {
      return getValeur().opEgal(_val);
   }

   public boolean opDiff(WDObjet _val)
   {
      return getValeur().opDiff(_val);
   }

   public WDOperand opInc()
   {
      return getValeur().opInc();
   }

   public WDOperand opDec()
   {
      return getValeur().opDec();
   }

   public WDOperand opMoinsUnaire()
   {
      return getValeur().opMoinsUnaire();
   }

   public boolean opCommencePar(WDObjet _val)
   {
      return getValeur().opCommencePar(_val);
   }

   public boolean opEgalSouple(WDObjet _val)
   {
      return getValeur().opEgalSouple(_val);
   }

   public boolean opEgalTresSouple(WDObjet _val)
   {
      return getValeur().opEgalTresSouple(_val);
   }

   public WDChaine extraireChaine(int _num)
   {
      return getValeur().extraireChaine(_num);
   }

   public WDChaine extraireChaine(int _num, String _sep)
   {
      return getValeur().extraireChaine(_num,_sep);
   }

   public WDChaine extraireDebutChaine(int _num)
   {
      return getValeur().extraireDebutChaine(_num);
   }

   public WDChaine extraireDebutChaine(int _num, String _sep)
   {
      return getValeur().extraireDebutChaine(_num,_sep);
   }

   public WDChaine extraireFinChaine(int _num)
   {
      return getValeur().extraireFinChaine(_num);
   }

   public WDChaine extraireFinChaine(int _num, String _sep)
   {
      return getValeur().extraireFinChaine(_num,_sep);
   }

   public WDChaine extrairePartieChaine(int _start, int _num)
   {
      return getValeur().extrairePartieChaine(_start,_num);
   }

   public WDChaine extrairePartieChaine(int _start, int _num, String _sep)
   {
      return getValeur().extrairePartieChaine(_start,_num,_sep);
   }

   public WDChaine extraireSousChaine(int _start, int _num)
   {
      return getValeur().extraireSousChaine(_start,_num);
   }

   public WDChaine extraireSousChaine(int _start, int _num, String _sep)
   {
      return getValeur().extraireSousChaine(_start,_num,_sep);
   }

   /**
    * Builds the wrong-property message by passing the property name, this element's name and its
    * type name to WDMSG.formaterMessage with the class-level template.
    */
   public String getMessageMauvaisePropriete(String _prop)
   {
      return WDMSG.formaterMessage(libelleMessage,
                     _prop,
                     getNom().getString(),
                     getNomType());
   }


   /**
    * Only an input of exactly one character is altered, by XOR of that single char; any other
    * length comes back as its plain char array.
    */
   private static char [] convertirEnTableau(String complets)
   {
      char                 _table[]=complets.toCharArray();

      if(_table.length<2 && _table.length > 0)
         _table[0]^=(char)0x7A;
      return _table;
   }

   /**
    * XORs each char in place with one of five constants chosen by its index modulo 5, then returns
    * the interned String. The array passed in is modified.
    */
   private static String decoderChaine(char[] _chaine)
   {
      int                  s=_chaine.length;
      for(int i=0; i<s; i++)
         _chaine[i]^=(char)(i%5==0?(char)0x59:i%5==1?(char)0x50:i%5==2?(char)0x18:i%5==3?(char)0x69:(char)0x7A);
      return new String(_chaine).intern();
   }

   // 011 : identification des éléments générés (quid, somme de contrôle, note), persistance
   private long quid = 0;
   private String checksum = "";
   private String note = "";
   private boolean persistant = false;
   public void setQuid(long _quid) { quid = _quid; }
   public void setChecksum(String _checksum) { checksum = _checksum; }
   public void setNote(String _note) { note = _note; }
   public void setPersistant(boolean _persistant) { persistant = _persistant; }
   public void setMenuContextuelSysteme() { }
   public long getQUID() { return quid; }
   public String getChecksum() { return checksum; }
   private String nomNoeudPersistance = "";
   private int typeSupportPersistance = -1;
   public String getNomNoeudPersistance() { return nomNoeudPersistance; }
   public int getTypeSupportPersistance() { return typeSupportPersistance; }
   /**
    * The node name and support type are always set together. A support type of -1 means this has
    * not been called.
    */
   public void setNomNoeudPersistance(String nom, int typeSupport) { nomNoeudPersistance = nom; typeSupportPersistance = typeSupport; }
}

/*
 * Implements a composite control that owns child fields and its own variables. Variable names are
 * lowercased, so lookups ignore case. Added child panels are shifted into coordinates relative to
 * the container, and the container takes its navigation order and tab number from its children.
 * The value lives in one WDObjet, which is pushed out through affectationProprieteValeur after
 * assignments and pulled in through recuperationProprieteValeur before reads. State changes
 * cascade to every child field.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.ext.ui.IWDSuperControl;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.border.ArrowBorderFactory;
import fr.pcsoft.wdjava.framework.ihm.border.ExteriorBorder;
import fr.pcsoft.wdjava.framework.ihm.image2.ColorUtils;
import fr.pcsoft.wdjava.framework.ihm.tooltip.ToolTips;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.util.HashMap;
import java.util.Iterator;

import javax.swing.JLabel;
import javax.swing.border.Border;

public class WDSuperChamp extends WDControl implements IWDSuperControl {
   /**
    * A duplicate name differing only in case replaces the earlier entry.
    */
   private HashMap globalVariables;
   private WDObjet initialValue;
   private WDObjet value;
   private static String encodedName;

   public WDSuperChamp() {
      this.globalVariables = new HashMap();
      this.initialValue = new WDChaine("");
      this.value = new WDChaine();
      this.activerEcouteurComposant();
   }

   public WDObjet chercheVariableGlobale(String nomVariable) {
      return (WDObjet)this.globalVariables.get(nomVariable.toLowerCase());
   }

   public void ajouterVariableGlobale(String nomVariable, WDObjet varGlobale) {
      this.globalVariables.put(nomVariable.toLowerCase(), varGlobale);
   }

   /**
    * Converts the child's position from window coordinates to coordinates relative to panelChamp;
    * for example, a child at (120,80) in a container at (100,50) moves to (20,30). The navigation
    * order is taken from the child when the container's tab number is -1, or when the child's
    * order is lower and not -1. The tab number is taken from the child when the container's is 0,
    * or when the child's is lower and not -1.
    */
   public void ajouterFils(String nomFils, WDElement fils) {
      super.ajouterFils(nomFils, fils);
      if(fils.isChamp()) {
         WDField field = (WDField)fils;
         field.getPanel().setLocation(field.getPanel().getX() - this.panelChamp.getX(), field.getPanel().getY() - this.panelChamp.getY());
         field.setSuperChamp(this);
         if(this._getNumTab() == -1 || field.getOrdreNavigation() < this.ordreNavigation && field.getOrdreNavigation() > -1) {
            this.ordreNavigation = field.getOrdreNavigation();
         }

         if(this._getNumTab() == 0 || field._getNumTab() != -1 && field._getNumTab() < this._getNumTab()) {
            this._setNumTab(field._getNumTab());
         }
      }

   }

   /**
    * finPCode runs in finally so the context opened by initPCode is closed even if declarerGlobale
    * throws; super.init runs only afterwards.
    */
   public void init() {
      WDAppelContexte.getContexte().initPCode(116, this);

      try {
         this.declarerGlobale();
      } finally {
         WDAppelContexte.getContexte().finPCode();
      }

      super.init();
   }

   /**
    * An empty hook here; nothing is declared unless it is overridden.
    */
   public void declarerGlobale() {
   }

   public boolean isSuperChamp() {
      return true;
   }

   public String getNomType() {
      return WDMSG.getMessage(encodedName);
   }

   public boolean estNavigable(boolean asteur) {
      return false;
   }

   /**
    * The value object is updated in place before it is pushed out, so references already handed
    * out by getValeur see the change.
    */
   public void setValeur(WDObjet valeur) {
      this.value.setValeur(valeur);
      this.affectationProprieteValeur();
   }

   public WDObjet getValeur() {
      this.recuperationProprieteValeur();
      return this.value;
   }

   public WDObjet getValeurInitiale() {
      return this.initialValue;
   }

   /**
    * Both the initial value and the current value are updated, but the push is skipped when the
    * new value's text is empty.
    */
   public void setValeurInitiale(WDObjet valeurInit) {
      this.initialValue.setValeur(valeurInit);
      this.value.setValeur(valeurInit);
      if(!valeurInit.getString().equals("")) {
         this.affectationProprieteValeur();
      }

   }

   public void setBulle(String bulle) {
      super.setBulle(bulle);
      ToolTips.setToolTip(this.panelChamp, bulle);
   }

   /**
    * Only states 0, 1 and 4 are stored locally, but every child field receives the state passed
    * in.
    */
   public void setEtat(int etat) {
      super.setEtat(etat);
      switch(etat) {
      case 0:
      case 1:
      case 4:
         this.etat = etat;
         break;
      default:
         break;
      }

      Iterator iterator = this.mapFils.values().iterator();

      while(iterator.hasNext()) {
         WDObjet champ = (WDObjet)iterator.next();
         if(champ.isChamp()) {
            ((WDField)champ).setEtat(etat);
         }
      }

   }

   protected void setPersistant(boolean persistant) {
      this.persistant = persistant;
   }

   /**
    * The restored value is pushed out only when the restore succeeded.
    */
   public boolean restaurerValeur() {
      boolean result = super.restaurerValeur();
      if(result) {
         this.affectationProprieteValeur();
      }

      return result;
   }

   /**
    * A background color of -1 means transparent.
    */
   protected void setCadreExterieur(int _styleCadre, int _couleurFond, int _couleurCadre1, int _couleurCadre2, int _debutOmbre, int _finOmbre) {
      if(_couleurFond == -1) {
         this.panelChamp.setOpaque(false);
      } else {
         this.panelChamp.setOpaque(true);
         this.panelChamp.setBackground(ColorUtils.toSystemColor(_couleurFond));
      }

      Border border = ArrowBorderFactory.createBorder(_styleCadre, ColorUtils.toSystemColor(_couleurCadre1), ColorUtils.toSystemColor(_couleurCadre2), _debutOmbre, _finOmbre);
      this.appliquerCadreExterieur(border);
      if(_styleCadre == 17 || _styleCadre == 18) {
         this.panelChamp.setCadreTransparent(true);
      }

   }

   /**
    * A null border is ignored. Otherwise the frame is wrapped in an ExteriorBorder, its insets are
    * recorded, and the current size is reapplied so the insets are taken into account.
    */
   protected void appliquerCadreExterieur(Border _cadre) {
      if(_cadre != null) {
         JLabel lb = new JLabel();
         ExteriorBorder border = new ExteriorBorder(lb, this.panelChamp, _cadre, 0, 0, 0);
         this.panelChamp.setBorder(border);
         this.insetsCadre = border.getBorderInsets(this.panelChamp);
         this.setTailleChamp(this.panelChamp.getWidth(), this.panelChamp.getHeight());
      }

   }

   /**
    * A direct child with this name takes precedence over the inherited lookup.
    */
   public WDObjet getElement(String nomElement) {
      WDElement champ = this.getFilsDirect(nomElement);
      return (WDObjet)(champ != null?champ:super.getElement(nomElement));
   }

   /**
    * A WDException during assignment is swallowed, and getValue returns "" when reading fails.
    */
   public void setValue(String newvalue) {
      try {
         this.setValeur(newvalue);
      } catch (WDException e) {
         ;
      }

   }

   public String getValue() {
      try {
         return this.getValeur().getString();
      } catch (WDException e) {
         return "";
      }
   }

   // XOR-decodes a character array into an interned string.
   private static String decodeChars(char[] arr) {
      int length = arr.length;

      for(int i = 0; length > i; ++i) {
         arr[i] ^= i % 5 != 0?(i % 5 == 1?95:(i % 5 == 2?122:(i % 5 == 3?104:66))):92;
      }

      return (new String(arr)).intern();
   }

   private static char[] stringToChars(String s) {
      char[] array = s.toCharArray();
      if(array.length < 2) {
         array[0] = (char)(array[0] ^ 66);
      }

      return array;
   }

   static {
      encodedName = decodeChars(stringToChars(""));
   }
}

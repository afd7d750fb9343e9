/*
 * Exposes the properties of a single day cell of a calendar field: text color, background color,
 * font attributes and tooltip. Nothing is stored on the field as a whole. Styles live in
 * base.stylesParJour and tooltips in base.libellesParJour, both keyed by the Jour cell, and a
 * day's entry is created on its first write. Setters go through definirPropriete, which registers
 * a ProprietesChampJour for the day if needed and repaints only when the day is displayed. Getters
 * go through lirePropriete and fall back to a default when nothing was set. Reading or assigning a
 * day's value only signals an error.
 */
package fr.pcsoft.wdjava.ui.champs.calendrier;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.ChampProprietes;
import fr.pcsoft.wdjava.ui.g.ProprietesChamp;
import fr.pcsoft.wdjava.ui.h.ConvertisseurTaille;
import fr.pcsoft.wdjava.ui.h.DescripteurPolice;
import fr.pcsoft.wdjava.ui.h.FontStyles;
import fr.pcsoft.wdjava.ui.j.ConvertisseurCouleur;
import fr.pcsoft.wdjava.ui.j.CouleurWD;

/**
 * Gestion des propriétés d'un champ appliquées à un jour du calendrier.
 */
class ProprietesJourCalendrier extends ChampProprietes {
   
   /**
    * The day this object describes, used as the key into the base field's per-day maps.
    */
   private Jour cellule = null;
   /**
    * The calendar field that owns the per-day maps and is repainted after a change.
    */
   final BaseCalendrier base;
   
   /**
    * Constructeur de propriétés
    * @param base le champ à l'origine des propriétés 
    * @param cellule la cellule représentant le champ
    */
   public ProprietesJourCalendrier(BaseCalendrier base, Jour cellule) {
      this.base = base;
      this.cellule = cellule;
   }
   
   public String getNomType() {
      // The type name used in this class's error messages comes from a message resource selected
      // by chaines[5].
      return fr.pcsoft.wdjava.core.ressources.messages.GestionnaireMessages.getLibelle(chaines[5]);
   }
   
   public WDObjet getValeur() {
      // A day has no readable value, so an error made of two formatted lines, each naming the
      // type, is signalled and null is returned.
      WDErreurManager.signalerErreur(fr.pcsoft.wdjava.core.ressources.messages.GestionnaireMessages.formaterMessage(chaines[4], getNomType()) + "\n" + fr.pcsoft.wdjava.core.ressources.messages.GestionnaireMessages.formaterMessage(chaines[3], getNomType()));
      return null;
   }
   
   public void setValeur(WDObjet _val) {
      // Assigning a value is refused and nothing is stored; the signalled message names both
      // _getNom() and the type.
      WDErreurManager.signalerErreur(fr.pcsoft.wdjava.core.ressources.messages.GestionnaireMessages.formaterMessage(chaines[1], getNomType()) + "\n" + fr.pcsoft.wdjava.core.ressources.messages.GestionnaireMessages.formaterMessageDeuxParametres(chaines[2], _getNom(), getNomType()) + " " + fr.pcsoft.wdjava.core.ressources.messages.GestionnaireMessages.getMessage(chaines[0]));
   }
   
   protected boolean isEvaluable() {
      return false;
   }
   
   public String _getNom() {
      // Pas de nom interne
      return "";
   }
           
   /*========================*/   
   /* Propriétés spécifiques */
   /*========================*/   
   
   public void setBulle(String _txtBulle) { 
      // The base field owns libellesParJour, so the tooltip is stored through it, and getBulle
      // reads from the same map.
      base.memoriserLibelle(cellule, _txtBulle);
   }
   
   public WDChaine getBulle() {
      // With no per-day map, or no entry for this day, the tooltip of the whole field is returned
      // instead.
      if (base.libellesParJour != null) {
         String sLibelle = (String) base.libellesParJour.get(cellule);
         if (sLibelle != null) {
            return new WDChaine(sLibelle);
         }
      }
      return base.getBulle();
   }
   
   /**
    * Property 2 holds the text color as a CouleurWD, and getCouleur converts it back to an
    * integer; property 3 does the same for the background.
    */
   public void setCouleur(int val) { definirPropriete(2, ConvertisseurCouleur.versCouleurWD(val)); }
   public WDEntier getCouleur() {
      Object oCoul = lirePropriete(2);
      if (oCoul != null) {
         return new WDEntier(ConvertisseurCouleur.versEntier(((CouleurWD) oCoul).getValeurCouleur()));         
      }
      // When no color was set for this day, 0xFFFFFFFF is returned; the background getter uses the
      // same default.
      return new WDEntier(0xFFFFFFFF);
   }
   public void setCouleurFond(int val) { definirPropriete(3, ConvertisseurCouleur.versCouleurWD(val)); }
   public WDEntier getCouleurFond() {
      Object oCoul = lirePropriete(3);
      if (oCoul != null) {
         return new WDEntier(ConvertisseurCouleur.versEntier(((CouleurWD) oCoul).getValeurCouleur()));         
      }
      return new WDEntier(0xFFFFFFFF);
   }
   public void setPoliceGras(boolean valeur) { 
      // Every font setter shares property 4, a single DescripteurPolice per day. An existing
      // descriptor is changed in place; otherwise a new one is built with an empty name, size 0
      // and only this attribute set. The last argument is 2 here, and 1, 4, 8, 16 and 32 in the
      // name, italic, underline, strike-through and size setters.
      DescripteurPolice dp = (DescripteurPolice) lirePropriete(4);
      if (dp != null) {
         dp.setGras(valeur);
      }
      else {
         dp = new DescripteurPolice("", (double) 0, valeur, false, false, false, 2);
      }
      // The descriptor is stored again even when it was changed in place, so the day's style entry
      // exists and a displayed day is repainted.
      definirPropriete(4, dp);
   }
   public WDBooleen getPoliceGras() {
      DescripteurPolice dp = (DescripteurPolice) lirePropriete(4);
      if (dp != null) {
         return new WDBooleen(dp.isGras());
      }
      // Without a per-day descriptor, each style-flag getter reports false.
      return new WDBooleen(false);
   }
   public void setPoliceItalique(boolean valeur) { 
      DescripteurPolice dp = (DescripteurPolice) lirePropriete(4);
      if (dp != null) {
         dp.setItalique(valeur);
      }
      else {
         dp = new DescripteurPolice("", (double) 0, false, valeur, false, false, 4);
      }
      definirPropriete(4, dp);
   }
   public WDBooleen getPoliceItalique() {
      DescripteurPolice dp = (DescripteurPolice) lirePropriete(4);
      if (dp != null) {
         return new WDBooleen(dp.isItalique());
      }
      return new WDBooleen(false);
   }
   public void setPoliceNom(String valeur) { 
      DescripteurPolice dp = (DescripteurPolice) lirePropriete(4);
      if (dp != null) {
         dp.setNom(valeur);
      }
      else {
         dp = new DescripteurPolice(valeur, (double) 0, false, false, false, false, 1);
      }
      definirPropriete(4, dp);
   }
   public WDChaine getPoliceNom() {
      DescripteurPolice dp = (DescripteurPolice) lirePropriete(4);
      if (dp != null) {
         return new WDChaine(dp.getNom());
      }
      // Without a per-day font, the name and size are taken from the default font of FontStyles.
      return new WDChaine(FontStyles.getPoliceDefaut().getNom());
   }
   public void setPoliceTaille(int valeur) { 
      DescripteurPolice dp = (DescripteurPolice) lirePropriete(4);
      // The size given in display units is converted to the internal unit before it is stored;
      // getPoliceTaille converts it back with versTailleAffichee.
      int taille = ConvertisseurTaille.versTailleInterne((double) valeur);
      if (dp != null) {
         dp.setTaille(taille);
      }
      else {
         dp = new DescripteurPolice("", taille, false, false, false, false, 32);
      }
      definirPropriete(4, dp);
   }
   public WDEntier getPoliceTaille() {
      DescripteurPolice dp = (DescripteurPolice) lirePropriete(4);
      if (dp != null) {
         return new WDEntier(ConvertisseurTaille.versTailleAffichee((int) dp.getTaille()));
      }
      return new WDEntier(ConvertisseurTaille.versTailleAffichee((int) FontStyles.getPoliceDefaut().getTaille()));
   }
   public void setPoliceSoulignee(boolean valeur) { 
      DescripteurPolice dp = (DescripteurPolice) lirePropriete(4);
      if (dp != null) {
         dp.setSouligne(valeur);
      }
      else {
         dp = new DescripteurPolice("", (double) 0, false, false, valeur, false, 8);
      }
      definirPropriete(4, dp);
   }
   public WDBooleen getPoliceSoulignee() {
      DescripteurPolice dp = (DescripteurPolice) lirePropriete(4);
      if (dp != null) {
         return new WDBooleen(dp.isSouligne());
      }
      return new WDBooleen(false);
   }
   public void setPoliceBarree(boolean valeur) { 
      DescripteurPolice dp = (DescripteurPolice) lirePropriete(4);
      if (dp != null) {
         dp.setBarre(valeur);
      }
      else {
         dp = new DescripteurPolice("", (double) 0, false, false, false, valeur, 16);
      }
      definirPropriete(4, dp);
   }
   public WDBooleen getPoliceBarree() {
      DescripteurPolice dp = (DescripteurPolice) lirePropriete(4);
      if (dp != null) {
         return new WDBooleen(dp.isBarre());
      }
      return new WDBooleen(false);
   }
   
   /**
    * Définition d'une propriété du champ ou objet associé.
    * @param _attribut Identifiant de la propriété.
    * @param _oValeur Valeur à mettre pour cette propriété.
    */
   private void definirPropriete(int _attribut, Object _oValeur) {  
      // Les propriétés sont jour / cellule et pas le champ
      ProprietesChamp oStyle = null;
      if (base.stylesParJour != null) {
         oStyle = (ProprietesChamp) base.stylesParJour.get(cellule);
      }      
      // On the first write for this day, a new ProprietesChampJour linked to this object is
      // registered on the base field before the property is set, so later lirePropriete calls find
      // it.
      if (oStyle == null) {
         oStyle = new ProprietesChampJour(this);
         base.memoriserStyle(cellule, oStyle);
      }
      oStyle.setPropriete(_attribut, _oValeur);
      // Repainting is skipped for days that are not currently displayed.
      if (cellule.isAffiche()) {   
         base.repeindreChamp();
      }
   }
   
   /**
    * Lecture d'une propriété du champ ou objet associé.
    * @param _attribut Id de la propriété.
    */
   private Object lirePropriete(int _attribut) {
      // Les propriétés sont jour / cellule et pas le champ
      ProprietesChamp oStyle = null;
      if (base.stylesParJour != null) {
         oStyle = (ProprietesChamp) base.stylesParJour.get(cellule);
      }      
      // Returns null when there is no map or no style for this day; every getter treats null as
      // "use the default".
      if (oStyle != null) {
         return oStyle.getPropriete(_attribut, false);
      }
      return null;
   }

  /*------------------*/
  /* Zone obfuscation */
  /*------------------*/
  private final static char[] preparerChars(final String s) {
     char[] cs = s.toCharArray();
     if (cs.length<2) {
        cs[0]^='S';
     }
     return cs;
  }
  
  /**
   * XORs each character in place with one of five keys, chosen by the index modulo 5, and returns
   * the interned string.
   */
  private final static String dechiffrer(final char[] chars) {
    for (int i = 0; i < chars.length; i++) {
      int cle;
      switch (i % 5) {
        case 0:
          cle = 101;
          break;
        case 1:
          cle = 103;
          break;
        case 2:
          cle = 52;
          break;
        case 3:
          cle = 7;
          break;
        default:
          cle = 83;
          break;
      }
      chars[i] = (char) (chars[i] ^ cle);
    }
    return new String(chars).intern();
  }
  
  /**
   * Message entries used by getNomType, getValeur and setValeur, indexed 0 to 5.
   */
  private static final String chaines[] = {
    dechiffrer(preparerChars("")),
    dechiffrer(preparerChars("")),
    dechiffrer(preparerChars("")),
    dechiffrer(preparerChars("")),
    dechiffrer(preparerChars("")),
    dechiffrer(preparerChars(""))
  };
}

package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.codec.StringUtil;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * Champ de type <code>LABEL</code>.
 * 
 */
public class WDLibelleLabel extends AbstractComponent {
   // Conteneur interne du libellé
   private JLabel             label;
   // Chaine manipulée par le libellé
   private WDChaine           chaine;
   // Conteneur parent
   private WDChamp            parent;
   
   // Index de la lettre d'appel simple marquée lors de la préparation 
   // de <code>setValeur</code>
   private int                indexLettreAppel;

   /**
    * Constuire un libellé dans le composant parent indiqué.
    * @param _champContenantLibelle Le composant panel parent du champ.
    */
   public WDLibelleLabel(WDChamp _champContenantLibelle) {
      super();
      label = new UnderlineLabel(this);
      label.setOpaque(false);
      label.setVerticalAlignment(SwingConstants.TOP);
      chaine = new WDChaine();
      panneauChamp.add(label);
      indexLettreAppel = -1;
      parent = _champContenantLibelle;
   }

   /*
    * (non-Javadoc)
    * @see fr.pcsoft.wdjava.framework.ihm.WDChamp#release()
    */
   public void release() {
      super.release();
      label = null;
      chaine = null;
      parent = null;
   }

   /*
    * (non-Javadoc)
    * @see fr.pcsoft.wdjava.framework.ihm.WDChamp#getCompPrincipal()
    */
   public JComponent getCompPrincipal() {
      return label;
   }

   /*
    * (non-Javadoc)
    * @see fr.pcsoft.wdjava.framework.ihm.WDChamp#getCompConteneur()
    */
   public JComponent getCompConteneur() {
      return label;
   }

   /**
    * Affecter la valeur du libellé.<br>
    * <br>
    * Concernant l'enregistrement des lettres d'appel, si par la suite on rédéfinit
    * une valeur sans signe (pour enlever la lettre d'appel) la lettre d'appel reste
    * affecté au lettre d'appel.
    * @param _sText La valeur à affecter au libellé.
    */
   public void setValeur(String _sText) {
      chaine.setValeur(_sText);
      StringBuffer sb = new StringBuffer();
      indexLettreAppel = StringUtil.extraireLettreAppel(_sText, sb);
      _sText = sb.toString();
      label.setText(_sText);
      if(indexLettreAppel != -1) {
         // Il y a une lettre d'appel simple trouvée : la signaler au parent
         // qui va l'enregistrera en son nom.
         parent.enregistrerLettreAppel(_sText.charAt(indexLettreAppel));
         if(WDFlags.triMultiple) {
            parent.enregistrerLettreAppel(-1);
         }
      }
      else {
         parent.enregistrerLettreAppel(-1);
      }
      if(parent.m_bLettreAppel) {
         parent.setLettreAppel(0xFFFF);
      }
      updateTailleChamp();
   }

   /**
    * Met à jour la taille depuis celle du texte
    */
   public void updateTailleChamp()
   {
      setTailleChamp( ((int) Math.ceil(label.getPreferredSize().getWidth())+1), label.getHeight(),false);
   }
   
   /**
    * Affecter la valeur du libellé.
    * @param _value Valeur au format WinDev.
    */
   public void setValeur(WDObjet _value) {
      setValeur(_value.getString());
   }

   /**
    * Renvoyer la valeur associée au champ libellé.
    */
   public WDObjet getValeur() {
      return chaine;
   }

   /*
    * (non-Javadoc)
    * @see fr.pcsoft.wdjava.framework.ihm.WDChamp#getNomType()
    */
   public String getNomType() {
      return "";
   }

   // //////////////////////////////////
   // Renvoyer la chaine associée au libellé.
   public WDChaine getLibelle() {
      return chaine;
   }

   /**
    * Affecter la valeur du libellé.
    * @param _sText Valeur à affectée.
    */
   public void setLibelle(String _sText) {
      setValeur(_sText);
   }

   /**
    * Appliquer la couleur de fond : le panel du champ devient opaque
    * avec la couleur indiquée.
    */
   protected void appliquerCouleurFond(Color _coCouleurFond) {
      panneauChamp.setOpaque(true);
      panneauChamp.setBackground(_coCouleurFond);
   }

   /*
    * (non-Javadoc)
    * @see fr.pcsoft.wdjava.framework.ihm.WDChamp#appliquerCouleurFondTransparent()
    */
   protected void appliquerCouleurFondTransparent() {
      panneauChamp.setOpaque(false);
   }

   public JLabel getTexteLibelle() {
      return label;
   }

   /**
    * Renvoyer le label interne du libellé.
    */
   static JLabel getLabel(WDLibelleLabel _libelle) {
      return _libelle.label;
   }

   /**
    * Renvoyer l'index de la lettre d'appel du libellé.
    */
   static int getIndexLettreAppel(WDLibelleLabel _libelle) {
      return _libelle.indexLettreAppel;
   }

}

package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class ChampLibelle extends ChampBase
{
   /**
    * Champ SWING gérant le texte.
    */
   private JLabel label = new JLabel();

   /**
    * Valeur du champ en cours.
    * La valeur est conservée ici plutôt que lue depuis le champ SWING.
    */
   private WDChaine    valeur = new WDChaine();

   private Champ       champ  = null;

   public ChampLibelle(Champ p)
   {
      label.setOpaque(false);
      label.setVerticalAlignment(SwingConstants.TOP);
      panneau.add(label);
      champ = p;
   }

   public JComponent getCompPrincipal()
   {
      return label;
   }

   public JComponent getCompConteneur()
   {
      return this.label;
   }

   /**
    * Mise à jour de la valeur du champ et du texte affiché.
    *
    * @param string Valeur du champ.
    */
   public void setValeur(String string)
   {
      valeur.setValeur(string);
      label.setText(WDAPIJava.formaterLibelle(string,champ));
      if(champ.m_bLettreAppel)
         champ.setLettreAppel(65535);
      updateTailleChamp();
   }

   public void updateTailleChamp()
   {
      this.setTailleChamp((int) Math.ceil(label.getPreferredSize().getWidth()) + 1, label.getHeight());
   }

   public void setValeur(WDObjet p)
   {
      valeur.setValeur(p);
      label.setText(WDAPIJava.formaterLibelle(p.getString(),champ));
      if(champ.m_bLettreAppel)
         champ.setLettreAppel(65535); 
      this.setTailleChamp((int) Math.ceil(label.getPreferredSize().getWidth()) + 1,	label.getHeight());
   }

   public WDObjet getValeur()
   {
      return valeur;
   }

   public String getNomType()
   {
      return "";
   }

   public WDChaine getLibelle()
   {
      return valeur;
   }

   public void setLibelle(String nvl)
   {
      setValeur(nvl);
   }

   protected void appliquerCouleurFond(Color libCol)
   {
      this.panneau.setOpaque(true);
      this.panneau.setBackground(libCol);
   }

   protected void appliquerCouleurFondTransparent()
   {
      // la couleur peut être transparente !
      this.panneau.setOpaque(false);
   }

   public JLabel getTexteLibelle()
   {
      return this.label;
   }
	
	
}

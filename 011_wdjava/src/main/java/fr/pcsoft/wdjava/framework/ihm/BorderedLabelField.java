package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.ihm.border.BorderStyles;
import fr.pcsoft.wdjava.framework.ihm.border.CadreBorder;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;

/**
 * Classe représentant un champ d'interface avec libellé et un cadre d'écriture spécifique.
 */
public abstract class BorderedLabelField extends Champ
{
   /**
    * Conteneur du composant Swing du libellé du champ.
    */
   protected ChampLibelle libelleHolder = new ChampLibelle(this);   
   /**
    * Style du cadre de la zone de libellé.
    */
   protected int libelleStyle = 2;
   
   LineBorder lineBorder = null;
   
   public BorderedLabelField()
   {
      super();
      
      // Pas de layout : les composants sont positionnés à la main
      panel.setLayout(null);
      
      // Par défaut, le panel conteneur est invisible
      panel.setOpaque(false);
            
      // On ajoute le holder du composant Swing du libellé
      panel.add(libelleHolder.panel);
   }
  
   /**
    * Retourne le composant Swing du libellé du champ.
    * 
    * @return Le composant Swing du libellé du champ.
    */
   public JLabel getCompLibelle()
   {
      return (JLabel)libelleHolder.getCompPrincipal();
   }
   
   /**
    * Retourne la chaîne correspondant au libellé du champ.
    * 
    * @return Le libellé du champ.
    */
   public WDChaine getLibelle()
   {
      return libelleHolder.getLibelle();
   }
   
   /**
    * Initialiser le libellé du champ.<br>
    * 
    * @param ps_libelle Le libellé du champ.
    */
   public void setLibelle(String ps_libelle)
   {
      libelleHolder.setLibelle(ps_libelle);
      libelleHolder.getCompPrincipal().setFont(libelleHolder.getNouvellePolice());
      // On reapplique le cadrage horizontale
      setCadrageHorizontal(cadrageHorizontal);
   }
   
   /**
    * Affecter la position et le rectangle du libellé du champ.<br>
    * 
    * @param pi_X La nouvelle abscisse relative du libellé.
    * @param pi_Y La nouvelle ordonnée relative du libellé.
    * @param pi_Largeur La nouvelle largeur du libellé.
    * @param pi_Hauteur La nouvelle hauteur du libellé.
    */
   public void setRectLibelle(int pi_X, int pi_Y, int pi_Largeur, int pi_Hauteur)
   {
      libelleHolder.setPositionRelatif(pi_X, pi_Y);
      libelleHolder.setTailleChamp(pi_Largeur, pi_Hauteur);
      panel.setSize(getCompConteneur().getX() + getCompConteneur().getWidth(),getCompConteneur().getY() + getCompConteneur().getHeight());     
   }
   
   /**
    * Affecter la position et le rectangle du composant principal.<br>
    * 
    * @param pi_X La nouvelle abscisse relative du composant principal.
    * @param pi_Y La nouvelle ordonnée relative du composant principal.
    * @param pi_Largeur La nouvelle largeur du composant principal.
    * @param pi_Hauteur La nouvelle hauteur du composant principal.
    */
   public void setRectCompPrincipal(int pi_X, int pi_Y, int pi_Largeur, int pi_Hauteur)
   {      
      setXInterne(pi_X);
      setYInterne(pi_Y);
      getCompConteneur().setSize(pi_Largeur,pi_Hauteur);
      panel.setSize(getCompConteneur().getX() + getCompConteneur().getWidth(),getCompConteneur().getY() + getCompConteneur().getHeight());
   }
   
   /**
    * Affecter la présence du libellé du champ.<br>
    * 
    * @param FB_libelle <code>Boolean.TRUE</code> pour que le libellé soit présent ou <code>Boolean.FALSE</code> dans le cas contraire. 
    */
   protected void setPresenceLibelle(boolean FB_libelle)
   {
      super.setPresenceLibelle(FB_libelle);
      libelleHolder.getCompPrincipal().setVisible(presenceLibelle);    
   }
   
   /**
    * Déterminer la largeur interne du champ.<br>
    * 
    * @return La largeur interne du champ.
    */
   protected int getLargeurInterne()
   {
      return getCompConteneur().getWidth();
   }
   
   /**
    * Initialiser la largeur interne du champ.<br>
    * 
    * @param pi_Largeur La nouvelle largeur du champ.
    */
   protected void setLargeurInterne(int pi_Largeur)
   {
      getCompConteneur().setSize(pi_Largeur,getCompConteneur().getHeight());
      panel.setSize(getCompConteneur().getX() + getCompConteneur().getWidth(),panel.getHeight());
   }
   
   /**
    * Déterminer la hauteur interne du champ.<br>
    * 
    * @return La hauteur interne du champ.
    */
   protected int getHauteurInterne()
   {
      return getCompConteneur().getHeight();
   }
   
   /**
    * Initialiser la hauteur interne du champ.<br>
    * 
    * @param pi_Hauteur La nouvelle hauteur du champ.
    */
   protected void setHauteurInterne(int pi_Hauteur)
   {
      getCompConteneur().setSize(getCompConteneur().getWidth(),pi_Hauteur);
      panel.setSize(panel.getWidth(),getCompConteneur().getY() + getCompConteneur().getHeight());
   }
   
   /**
    * Renseigner l'abscisse interne du champ.<br>
    * 
    * @return L'abscisse interne du champ.
    */
   protected int getXInterne()
   {
      return getCompConteneur().getX();
   }
   
   /**
    * Initialiser l'abscisse interne du champ.<br>
    * 
    * @param pi_X L'abscisse du champ.
    */
   protected void setXInterne(int pi_X)
   {
      getCompConteneur().setLocation(pi_X,getCompConteneur().getY()); 
      panel.setSize(getCompConteneur().getX() + getCompConteneur().getWidth(),panel.getHeight());
   }
   
   
   /**
    * Renseigner l'ordonnée interne du champ.<br>
    * 
    * @return L'ordonnée interne du champ.
    */
   protected int getYInterne()
   {
      return getCompConteneur().getY();
   }
   
   /**
    * Initialiser l'ordonnée interne du champ.<br>
    * 
    * @param pi_Y L'ordonnée du champ.
    */
   protected void setYInterne(int pi_Y)
   {
      getCompConteneur().setLocation(getCompConteneur().getX(),pi_Y);      
      panel.setSize(panel.getWidth(),getCompConteneur().getY() + getCompConteneur().getHeight());
   }
   /**
    * Initialiser la taille du champ.
    *
    * @param pi_Largeur La largeur du champ.
    * @param pi_Hauteur La hauteur du champ.
    */
   public void setTailleChamp(int pi_Largeur, int pi_Hauteur)
   {
      // On initialise la taille du champ
      panel.setSize(pi_Largeur,pi_Hauteur);
      
      if (margesCadre != null)
      {
         pi_Largeur = pi_Largeur - margesCadre.left;
         pi_Hauteur = pi_Hauteur - margesCadre.top;
      }
      // On calcul la largeur et la hauteur du composant
      final int li_Largeur = Math.max(0,pi_Largeur - getXInterne());
      final int li_Hauteur = Math.max(0,pi_Hauteur - getYInterne());
            
      // On défini la nouvelle taille de composant
      getCompConteneur().setSize(li_Largeur,li_Hauteur);
   }
   
   /**
    * Initialiser l'état du champ<br>
    * Le texte et la couleur du champ dépendent de l'état.<br>
    * 
    * @param pi_etat Le nouvel état du champ.
    */
   public void setEtat(int pi_etat)
   {
      // On appelle la methode de la classe mère
      super.setEtat(pi_etat);
      switch(pi_etat)
      {
         case 4:
            etat = pi_etat;
            // On actualise le libellé
            setLibelle(getLibelle());

            // On désactive les composants libellé et principal
            getCompLibelle().setEnabled(false);
            getCompPrincipal().setEnabled(false);
            getCompConteneur().setEnabled(false);
            break;

         case 0:
            etat = pi_etat;
            // On actualise le libellé
            setLibelle(getLibelle());

            // On active les composants libellé et principal
            getCompLibelle().setEnabled(true);
            getCompPrincipal().setEnabled(true);
            getCompConteneur().setEnabled(true);

            break;
         case 1:
            etat = pi_etat;
            // On actualise le libellé
            setLibelle(getLibelle());

            // On active les composants libellé et principal
            getCompLibelle().setEnabled(true);
            getCompPrincipal().setEnabled(true);
            getCompConteneur().setEnabled(true);

            break;
         default:
            break;
      }
   }
   
   /**
    * Initialiser le cadrage horizontal du champ.<br>
    * 
    * @param pi_cadrage Le nouveau cadrage horizontale du champ.
    */
   public void setCadrageHorizontal(int pi_cadrage)
   {
      switch(pi_cadrage)
      {
         case 1:
            // On positionne le composant sur le libellé
            libelleHolder.panel.setLocation((panel.getWidth()-libelleHolder.panel.getWidth())/2,libelleHolder.panel.getY());
            cadrageHorizontal = pi_cadrage;
            break;
         case 2:
         {
            int li_X = panel.getWidth()-libelleHolder.panel.getWidth();
            if (libelleStyle == 2 && margesCadre != null)
            {
               li_X = li_X - (5 + margesCadre.right);
            }
            // On positionne le composant sur le libellé
            libelleHolder.panel.setLocation(li_X,libelleHolder.panel.getY());
            cadrageHorizontal = pi_cadrage;
            break;
         }
         default:
         {
            int li_X = 0;
            if (libelleStyle == 2 && margesCadre != null)
            {
               li_X = 5 + margesCadre.left;
            }
            // On positionne le composant sur le libellé
            libelleHolder.panel.setLocation(li_X,libelleHolder.panel.getY());
            cadrageHorizontal = 0;
            break;
         }
      }
      panel.repaint();
   }
   
   /**
    * Déterminer le cadrage horizontal du champ.<br>
    * 
    * @return Le cadrage horizontal du champ.
    */
   public WDEntier getCadrageHorizontal()
   {
      return new WDEntier(cadrageHorizontal);
   }
   
   /**
    * Initialiser le cadrage vertical du champ.<br>
    * 
    * @param pi_cadrage Le cadrage du champ.
    */
   public void setCadrageVertical(int pi_cadrage)
   {
      switch(pi_cadrage)
      {
         case 0:
            getCompLibelle().setVerticalAlignment(SwingConstants.TOP);
            cadrageVertical = pi_cadrage;
            break;
         case 1:
            getCompLibelle().setVerticalAlignment(SwingConstants.CENTER);
            cadrageVertical = pi_cadrage;
            break;
         case 2:
            getCompLibelle().setVerticalAlignment(SwingConstants.BOTTOM);
            cadrageVertical = pi_cadrage;
            break;
         default:
            break;
      }
   }
   
   /**
    * Déterminer le cadrage vertical du champ.<br>
    * 
    * @return Le cadrage vertical du champ.
    */
   public WDEntier getCadrageVertical()
   {
      return new WDEntier(cadrageVertical);
   }
   
   
   /**
    * Afficher le style du libellé par défaut.<br>
    * (<b>Uniquement</b> dans le cas des champs du Designer supportant des libellés).<br>
    * <br>
    * @param pi_CouleurTexte La nouvelle couleur du texte.
    * @param ps_Police La nouvelle police du texte.
    * @param pi_Hauteur La nouvelle hauteur du texte.
    * @param FB_Gras <code>Boolean.TRUE</code> pour un texte en gras ou <code>Boolean.FALSE</code> dans le cas contraire.
    * @param FB_Italique <code>Boolean.TRUE</code> pour un texte en italique ou <code>Boolean.FALSE</code> dans le cas contraire.
    */
   protected void setStyleLibelle(int pi_CouleurTexte, String ps_Police, double pi_Hauteur, boolean FB_Gras, boolean FB_Italique)
   {
      setStyleLibelle(pi_CouleurTexte,ps_Police,pi_Hauteur,FB_Gras,FB_Italique, 2);
   }
   
   /**
    * Afficher le style du libellé avec un style d'affichage donné.<br>
    * (<b>Uniquement</b> dans le cas des champs du Designer supportant des libellés).<br>
    * <br>
    * @param pi_CouleurTexte La nouvelle couleur du texte.
    * @param ps_Police La nouvelle police du texte.
    * @param pi_Hauteur La nouvelle hauteur du texte.
    * @param FB_Gras <code>Boolean.TRUE</code> pour un texte en gras ou <code>Boolean.FALSE</code> dans le cas contraire.
    * @param FB_Italique <code>Boolean.TRUE</code> pour un texte en italique ou <code>Boolean.FALSE</code> dans le cas contraire.
    * @param pi_StyleEcho Le style d'affichage du libellé.
    */
   protected void setStyleLibelle(int pi_CouleurTexte, String ps_Police, double pi_Hauteur, boolean FB_Gras, boolean FB_Italique, int pi_StyleEcho)
   {
      libelleStyle = pi_StyleEcho;
      if (!presenceLibelle)
      {
         libelleStyle = 1;
      }
      
      if (libelleStyle == 4)
      {
         ((JLabel)libelleHolder.getCompPrincipal()).setVerticalAlignment(SwingConstants.CENTER);
      }
      
      // On initialise la police
      libelleHolder.getCompPrincipal().setFont(WDAPIJava.getPolice(ps_Police, pi_Hauteur, FB_Gras, FB_Italique));
      libelleHolder.getCompPrincipal().setForeground(WDAPIJava.getCouleur(pi_CouleurTexte));
      libelleHolder.updateTailleChamp();
   }
   
   /**
    * Initialiser le style du cadre extérieur du champ.<br>
    * (<b>Uniquement</b> dans le cas des champs du Designer supportant des cadres extérieurs).<br>
    * 
    * @param pi_TypeCadre      Le type du cadre.
    * @param pi_CouleurFond    La couleur de fond du champ.
    * @param pi_CouleurEclaire La couleur des bords éclairés (pour le relief).
    * @param pi_CouleurOmbre   La couleur des bords ombrés (pour le relief).
    * @param pi_Epaisseur      L'épaisseur du cadre.
    * @param pi_Adoucissement  L'adoucissement des coins du cadre.
    */   
   protected void setCadreExterieur(int pi_TypeCadre, int pi_CouleurFond, int pi_CouleurEclaire, int pi_CouleurOmbre, int pi_Epaisseur, int pi_Adoucissement)
   {
      // On change la couleur de fond du panel (-1 : transparent)
      if (pi_CouleurFond == -1)
      {
         panel.setOpaque(false);
      }
      else
      {
         panel.setOpaque(true);
         // On initialise la couleur de fond de celui ci
         panel.setBackground(WDAPIJava.getCouleur(pi_CouleurFond));
      }
      
      // On créé le cadre
      cadre = BorderStyles.createBorder(pi_TypeCadre,WDAPIJava.getCouleur(pi_CouleurEclaire), WDAPIJava.getCouleur(pi_CouleurOmbre), pi_Epaisseur,pi_Adoucissement);      
      
      // On applique le cadre extérieur
      appliquerCadreExterieur();
                  
      if (pi_TypeCadre == 17 || pi_TypeCadre == 18)
      {
         panel.setCadreSpecial(true);
      }
   }
   
   /**
    * Applique le cadre extérieur sur le composant.
    * 
    */
   protected void appliquerCadreExterieur()
   {
      if (cadre != null)
      {
         cadre = new CadreBorder(libelleHolder.panel, panel, cadre, libelleStyle, cadrageHorizontal, 0);
         
         // On initialise le cadre par défaut
         panel.setBorder(cadre);
         // On récupère les marges du cadre
         margesCadre = cadre.getBorderInsets(panel);
         // Sans libellé, on décale le composant des marges du cadre
         if (!presenceLibelle)
         {
            getCompConteneur().setLocation(getCompConteneur().getX()+margesCadre.left,getCompConteneur().getY()+margesCadre.top);
         }          
      }
      // On positionne le libellé
      positionnerLibelleCadre();
      // On actualise la taille
      setTailleChamp(panel.getWidth(),panel.getHeight());
   }
   
   /**
    * Initialiser le style du cadre intérieur du champ.<br>
    * (<b>Uniquement</b> dans le cas des champs du Designer supportant des cadres intérieurs).<br>
    * 
    * @param pi_TypeCadre      Le type du cadre.
    * @param pi_CouleurFond    La couleur de fond du champ.
    * @param pi_CouleurEclaire La couleur des bords éclairés (pour le relief).
    * @param pi_CouleurOmbre   La couleur des bords ombrés (pour le relief).
    * @param pi_Epaisseur      L'épaisseur du cadre.
    * @param pi_Adoucissement  L'adoucissement des coins du cadre.
    */  
   protected void setCadreInterne(int pi_TypeCadre, int pi_CouleurFond, int pi_CouleurEclaire, int pi_CouleurOmbre, int pi_Epaisseur, int pi_Adoucissement)
   {
      // On récupère le composant interne
      final JComponent comp = getCompConteneur();
      
      // On créé le nouveau cadre
      cadre = BorderStyles.createBorder(pi_TypeCadre,WDAPIJava.getCouleur(pi_CouleurEclaire), WDAPIJava.getCouleur(pi_CouleurOmbre), pi_Epaisseur,pi_Adoucissement);      
   
      if (cadre == null)
      {
         comp.setBorder(BorderFactory.createEmptyBorder());
      }
      else
      {
         comp.setBorder(cadre);
      }
   }
   
   /**
    * Déterminer les dimensions et les positionnement dans le cadre du libellé.
    * 
    */
   protected void positionnerLibelleCadre()
   {
      final Dimension li_TailleLabel = libelleHolder.getCompPrincipal().getPreferredSize();
      libelleHolder.getCompPrincipal().setSize(li_TailleLabel);
      libelleHolder.panel.setSize(li_TailleLabel);
      
      Insets li_Insets = new Insets(0,0,0,0);
      
      if (margesCadre != null)
      {
         li_Insets = margesCadre;
      }
      
      int li_X = 0;
      int li_Y = 0;
      switch (libelleStyle)
      {
         case 0:
            li_X++;
            li_Y--;
            break;

         case 2:
         {
            li_Y--;
            li_X = li_X + 6 + li_Insets.left;
            break;
         }
         case 3:
            if (cadrageHorizontal == 0)
            {
               li_X = li_X + li_Insets.left + 2;
               li_Y = li_Y + li_Insets.top - 1;
            }
            else if (cadrageHorizontal == 2)
            {
               li_X = li_X - li_Insets.left;
            }
            li_Y--;
            break;

         case 4:
            if (cadrageHorizontal == 0)
            {
               ((JLabel)libelleHolder.getCompPrincipal()).setVerticalAlignment(SwingConstants.TOP);
               li_X = li_X + li_Insets.left + 2;
               li_Y = li_Y + li_Insets.top + 3;
            }
            else if (cadrageHorizontal == 2)
            {
               li_X = li_X - li_Insets.left;
            }         
            break;
         default:
            break;
      }
      
      libelleHolder.panel.setLocation(li_X,li_Y);
   }
   
   /**
    * Effacer la zone du libellé.<br>
    * 
    * @param pg_Graph   Le contexte graphique permettant de réaliser l'effacement.
    */
   public void clearRectLibelle(Graphics pg_Graph)
   {
      // On affecte la couleur de la zone
      Color lcol_BackupColor = pg_Graph.getColor();
      pg_Graph.setColor(panel.getBackground());
      pg_Graph.fillRect(libelleHolder.panel.getX()-3,libelleHolder.panel.getY(),libelleHolder.panel.getWidth()+3,libelleHolder.panel.getHeight());
      pg_Graph.setColor(lcol_BackupColor);
   }
}

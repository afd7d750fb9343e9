package fr.pcsoft.wdjava.framework.ihm.table;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDOperand;
import fr.pcsoft.wdjava.framework.base.WDFrameworkException;
import fr.pcsoft.wdjava.framework.ihm.ElementIhm;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Color;

/**
 * Description des cellules d'une table WinDev dans le client JAVA.<br>
 */
public class TableCell extends ElementIhm {
   private String texte = "";// Texte de la cellule
   private int hauteur; // Hauteur de la cellule
   // Indique si la cellule a été modifiée
   // ou pas.
   private boolean modifiee;
   // Composantes de la couleur de la cellule
   private Color couleur = null;
   private Color couleurFond = null;
   // Numéro de l'ordre de la colonne dans laquelle
   // se trouve la cellule
   private int colonne2;
   // Numéro de la ligne dans laquelle se trouve la
   // cellule
   private int ligne2;
   /**
    * Propriété interne servant à déterminer si la cellule contient du
    * texte multilignes.
    */
   private boolean multiligne = false;
   // Table WinDev qui référence la cellule
   private WDTable table;
   /**
    * Indicateur global consulté par les cellules, les lignes et les éditeurs
    * de la table.
    */
   public static boolean modeCompatibilite;

   private static String[ ] messages =
         {decoderChaine(convertirEnTableau("")), decoderChaine(convertirEnTableau(""))};

   /**
    * Constructeur d'une cellule de la table.
    * 
    * @param tab la table WinDev dans laquelle se trouve la cellule.
    * @param val le texte de la cellule.
    * @param h la hauteur de la cellule.
    * @param c l'ordre de la colonne dans laquelle se trouve la cellule.
    * @param l le numéro de la ligne dans laquelle se trouve la cellule.
    */
   public TableCell(WDTable tab, String val, int h, int l, int c) {
      table = tab;
      texte = val;
      hauteur = h;
      modifiee = false;
      ligne2 = l;
      colonne2 = c;
      multiligne = table.estColonneMultiligne(colonne2);
      ajusterHauteurCellule();
   }

   /**
    * Constructeur d'une cellule de la table.
    * 
    * @param tab la table WinDev dans laquelle se trouve la cellule.
    * @param val le texte de la cellule.
    * @param h la hauteur de la cellule.
    * @param m si la cellule a été modifiée.
    * @param c l'ordre de la colonne dans laquelle se trouve la cellule.
    * @param l le numéro de la ligne dans laquelle se trouve la cellule.
    */
   public TableCell(WDTable tab, String val, int h, boolean m, int l, int c) {
      table = tab;
      texte = val;
      hauteur = h;
      modifiee = m;
      ligne2 = l;
      colonne2 = c;
      multiligne = table.estColonneMultiligne(colonne2);
      ajusterHauteurCellule();
   }

   /**
    * Constructeur d'une cellule de la table.
    * 
    * @param tab la table WinDev dans laquelle se trouve la cellule.
    * @param val le texte de la cellule.
    * @param h la hauteur de la cellule.
    * @param l le numéro de la ligne dans laquelle se trouve la cellule.
    * @param c l'ordre de la colonne dans laquelle se trouve la cellule.
    * @param b si la hauteur de la(des) ligne(s) est ajustée à la taille texte de
    *           la cellule.
    */
   public TableCell(WDTable tab, String val, int h, int l, int c, boolean b) {
      table = tab;
      texte = val;
      hauteur = h;
      ligne2 = l;
      colonne2 = c;
      multiligne = table.estColonneMultiligne(colonne2);
      if (b) {
         ajusterHauteurCellule();
      }
   }

   /**
    * Accède à la hauteur de la cellule.
    * 
    * @return la hauteur de la cellule (en pixels).
    */
   public int getHauteurCellule() {
      return hauteur;
   }

   /**
    * Accède au texte de la cellule.
    * 
    * @return le texte de la cellule.
    */
   public String getTexte() {
      return texte;
   }

   /**
    * Modifie la hauteur de la cellule.
    * 
    * @param h la hauteur de la cellule (en pixels).
    */
   public void setHauteur(int h) {
      hauteur = h;
   }

   /**
    * Modifie le texte de la cellule.
    * 
    * @param t le texte de la cellule.
    */
   public void setTexte(String t) {
      texte = t;
      if (multiligne) {
         table.zone.setText(texte);
         int h = (int) table.zone.getPreferredSize().getHeight();
         if (table.getTable().getRowHeight(ligne2) == hauteur && hauteur != h || h > table.getTable().getRowHeight(ligne2)) {
            table.ajusterHauteurLigne(h, this, ligne2, colonne2);
            if (modeCompatibilite) {
               hauteur = h;
            }
         }
         else {
            hauteur = h;
         }
      }
      table.getTable().repaint(); // On impose le traitement de l'affichage.
   }

   /**
    * Modifie l'attribut indiquant si la cellule a été modifiée.
    * 
    * @param m la nouvelle valeur de l'attribut.
    */
   public void setModifiee(boolean m) {
      modifiee = m;
   }

   /**
    * Accès à l'attribut indiquant si la cellule a été modifiée.
    * 
    * @return <code>True</code> si la cellule a été modifiée, <code>False</code>
    *         sinon.
    */
   public boolean isModifiee() {
      return modifiee;
   }

   // Définition de la valeur de la cellule
   public void setValeur(WDObjet valeur) {
      boolean impCompatRevue = modeCompatibilite;
      texte = valeur.getString();
      if (table.isEditable()) {
         if (table.getTable().getSelectedRow() == table.getIndiceMaxLigneSelectionnable()) {
            if (table.getIndiceMaxLigneSelectionnable() == table.getTable().getRowCount() - 1) {
               table.ajouterLigneVide(); // Ajout d'une ligne vide
               if (impCompatRevue) {
                  table.setIndiceMaxLigneSelectionnable(table.getIndiceMaxLigneSelectionnable() + 1);
               }
            }
            else {
               table.setIndiceMaxLigneSelectionnable(table.getIndiceMaxLigneSelectionnable() + 1);
            }
            table.ajouterLigneVirtuelle(); // Transformation de la dernière ligne
         }
      }
      if (multiligne) {
         table.zone.setText(texte);
         int h = (int) table.zone.getPreferredSize().getHeight();
         if (table.getTable().getRowHeight(ligne2) == hauteur && hauteur != h || h > table.getTable().getRowHeight(ligne2)) {
            table.ajusterHauteurLigne(h, this, ligne2, colonne2);
            if (impCompatRevue) {
               hauteur = h;
            }
         }
         else {
            hauteur = h;
         }
      }
      table.getTable().repaint(); // On impose le traitement de l'affichage.
   }

   // Valeur de la cellule
   public WDObjet getValeur() {
      return new WDChaine(texte);
   }

   /**
    * Retourne la valeur affichée de la cellule.<br>
    * <i>(méthode interne à usage exclusivement interne)</i>
    */
   public WDOperand getValeurAffichee() {
      return new WDChaine(texte);
   }

   /**
    * Retourne le type de la cellule.
    */
   public String getNomType() {
      return WDMSG.formatTertiary(messages[1]);
   }

   /**
    * Définit la couleur du texte de la cellule.
    * 
    * @param c la couleur du texte et des bordures de la cellule.
    */
   public void setCouleur(int c) {
      couleur = WDAPIJava.couleurDepuisEntier(c);
      table.getTable().repaint();
   }

   /**
    * Définit la couleur de fond de la cellule.
    * 
    * @param c la couleur du fond de la cellule.
    */
   public void setCouleurFond(int c) {
      couleurFond = WDAPIJava.couleurDepuisEntier(c);
      table.getTable().repaint();
   }

   /**
    * Accède à la couleur du texte de la cellule.
    * 
    * @return la couleur du texte de la cellule.
    */
   public WDEntier getCouleur() {
      if (couleur == null) {
         if (ligne2 % 2 == 0) {
            return new WDEntier(WDAPIJava.couleurVersEntier(table.getCouleurLignePaire()));
         }
         else {
            return new WDEntier(WDAPIJava.couleurVersEntier(table.getCouleurLigneImpaire()));
         }
      }
      return new WDEntier(WDAPIJava.couleurVersEntier(couleur));
   }

   /**
    * Couleur du texte propre à la cellule (<code>null</code> si non définie).
    */
   public Color getCouleurRGB(int ligne) {
      return couleur;
   }

   /**
    * Accède à la couleur du fond de la cellule.
    * 
    * @return la couleur du fond de la cellule.
    */
   public WDEntier getCouleurFond() {
      if (couleurFond == null) {
         if (ligne2 % 2 == 0) {
            return new WDEntier(WDAPIJava.couleurVersEntier(table.getCouleurFondLignePaire()));
         }
         else {
            return new WDEntier(WDAPIJava.couleurVersEntier(table.getCouleurFondLigneImpaire()));
         }
      }
      return new WDEntier(WDAPIJava.couleurVersEntier(couleurFond));
   }

   /**
    * Couleur du fond propre à la cellule (<code>null</code> si non définie).
    */
   public Color getCouleurFondRGB(int ligne) {
      return couleurFond;
   }

   /**
    * Accède au numéro de la ligne de la cellule.
    * 
    * @return le numéro de la ligne de la cellule (de 0 à N).<br>
    */
   public int getLigne() {
      return ligne2;
   }

   /**
    * Définit le numéro de la ligne de la cellule.
    * <i>(méthode interne à usage exclusivement interne)</i>
    * 
    * @param l le numéro de la ligne de la cellule (de 0 à N).
    */
   public void setLigne(int l) {
      ligne2 = l;
   }

   /**
    * Définit le numéro de la ligne de la cellule.<br>
    * <i>(méthode interne à usage exclusivement interne)</i>
    * 
    * @param l le numéro de la ligne de la cellule (de 0 à N).
    */
   public void setLigneInterne(int l) {
      ligne2 = l;
   }

   /**
    * Accès au numéro de la colonne de la cellule.
    * 
    * @return le numéro de la colonne de la cellule (de 0 à N).<br>
    */
   public int getColonne() {
      return colonne2;
   }

   /**
    * Définit le numéro de la colonne de la cellule.<br>
    * <i>(méthode interne à usage exclusivement interne)</i>
    * 
    * @param c le numéro de la colonne de la cellule (de 0 à N).
    */
   public void setColonne(int c) {
      colonne2 = c;
   }

   /**
    * Donne le focus à la cellule.
    * 
    * @throws WDFrameworkException en cas d'erreur dans le passage du focus à la
    *            cellule.
    */
   public void prendreFocus() throws WDFrameworkException {
      throw new WDFrameworkException(WDMSG.formatMessage2(messages[0], getNom().getString(), getNomType()));
   }

   // Ajustement de la hauteur après modification du texte
   private void ajusterHauteurCellule() {
      if (multiligne) {
         table.zone.setText(texte);
         int h = (int) table.zone.getPreferredSize().getHeight();
         if (table.getHauteurLigneMax().getInt() != 0
               && (int) Math.ceil((double) h / table.getTable().getRowHeight()) > table.getHauteurLigneMax().getInt()) {
            h = table.getTable().getRowHeight() * table.getHauteurLigneMax().getInt();
         }
         if (h > table.getScroller().getViewportBorderBounds().getHeight() - table.getTable().getRowHeight()) {
            h = (int) table.getScroller().getViewportBorderBounds().getHeight() - table.getTable().getRowHeight();
         }
         if (h > table.getHauteurLigneInsertion()) {
            table.setHauteurLigneInsertion(h);
            hauteur = h;
         }
      }
   }

   /*
    * -------------------------------------------------------------- Fonctions utilitaires
    * --------------------------------------------------------------
    */

   private static char[] convertirEnTableau(String chaine) {
      char[] resultat = chaine.toCharArray();
      // La longueur a moins de deux caracteres ? (gestion utilisee pour les
      // chaines vides)
      if (resultat.length < 2 && resultat.length > 0) {
         resultat[0] ^= 0x37;
      }
      return resultat;
   }

   private static String decoderChaine(char[] tableau) {
      char[] resultat = tableau;
      for (int i=0,cle=0,l=resultat.length;i<l;i++) {
         switch (i%5) {
            case 0:
               cle = 0x0F;
               break;
            case 1:
               cle = 0x19;
               break;
            case 2:
               cle = 0x2D;
               break;
            case 3:
               cle = 0x70;
               break;
            default:
               cle = 0x37;
         }
         resultat[i] = (char) (resultat[i]^cle);
      }
      return new String(resultat).intern();
   }
}

package fr.pcsoft.wdjava.framework.ihm.table;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDOperand;
import fr.pcsoft.wdjava.framework.base.WDFrameworkException;
import fr.pcsoft.wdjava.framework.ihm.ElementIhm;
import fr.pcsoft.wdjava.framework.ihm.WDTable;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

// Description des lignes d'une table WinDev dans le
// client JAVA.
public class TableRow extends ElementIhm {
   private int ligne3; // Numéro de la ligne de la ligne
   private WDTable table; // Table WinDev dans laquelle se
   // trouve la ligne

   private static String[ ] messages =
         {
               decoderChaine(convertirEnTableau("")), decoderChaine(convertirEnTableau("")),
               decoderChaine(convertirEnTableau("")),
               decoderChaine(convertirEnTableau("")), decoderChaine(convertirEnTableau("")), decoderChaine(convertirEnTableau("")),
               decoderChaine(convertirEnTableau(""))};

   public TableRow(int l, WDTable t) {
      ligne3 = l;
      table = t;
   }

   // Définition de la valeur de la ligne
   public void setValeur(WDObjet valeur) {
      // Traitement du cas vide
      if (valeur == null) {
         valeur = new WDChaine("");//$NON-NLS-1$
      }
      TableCell cellules[] = table.construitLigne(valeur.getString(), ligne3);

      // Affectation des nouvelles valeurs
      for (int i = 0; i < cellules.length; i++) {
         table.getTableModele().setValueAt(cellules[i], ligne3, i);
         if (TableCell.modeCompatibilite) {
            break;
         }
      }
   }

   // Valeur de la ligne
   public WDObjet getValeur() {
      boolean impCompatRevue = TableCell.modeCompatibilite;
      StringBuffer resultat = new StringBuffer("");//$NON-NLS-1$
      int nCol = table.getTableModele().getColumnCount();
      for (int i = 0; i < nCol; i++) {
         TableCell cellule = (TableCell) table.getTableModele().getValueAt(ligne3, i);
         if (cellule != null) {
            resultat.append(cellule.getTexte());
            if (impCompatRevue) {
               resultat.append("");//$NON-NLS-1$
            }
         }
         else {
            resultat.append("");//$NON-NLS-1$
         }
         if (i != nCol - 1) {
            resultat.append("\t");//$NON-NLS-1$
         }
         if (impCompatRevue) {
            break;
         }
      }
      return new WDChaine(resultat.toString());
   }

   /**
    * Retourne la valeur affichée.<br>
    * <i>(méthode interne à usage exclusivement interne)</i>
    */
   public WDOperand getValeurAffichee() {
      return new WDChaine(getValeur());
   }

   /**
    * Retourne le type de la ligne.
    */
   public String getNomType() {
      return WDMSG.formatTertiary(messages[5]);
   }

   // Définit le type de la ligne
   public void setType(int type) {
      erreurAppelPropriete(WDMSG.getFallbackString(messages[4]));
   }

   // Le type de la ligne
   public WDEntier getType() {
      erreurAppelPropriete(WDMSG.getFallbackString(messages[4]));
      return null;
   }

   // Définit l’état de la ligne
   public void setEtat(int etat) {
      erreurAppelPropriete(WDMSG.getFallbackString(messages[0]));
   }

   // L’état de la ligne
   public WDEntier getEtat() {
      erreurAppelPropriete(WDMSG.getFallbackString(messages[0]));
      return null;
   }

   // Définit le nom de la ligne
   protected void setNom(String nom) {
      // Le nom est interdit pour les lignes
   }

   // Le nom de la ligne
   public WDChaine getNom() {
      return new WDChaine(table.getNom() + "" + (ligne3 + 1) + "");//$NON-NLS-1$ //$NON-NLS-2$
   }

   // Modifie la couleur du texte de la ligne
   public void setCouleur(int c) {
      boolean estModeCompatibilite = TableCell.modeCompatibilite;
      int nCol = table.getTableModele().getColumnCount();
      for (int i = 0; i < nCol; i++) {
         TableCell cellule = (TableCell) table.getTableModele().getValueAt(ligne3, i);
         if (cellule != null) {
            cellule.setCouleur(c);
         }
         if (cellule == null || estModeCompatibilite) {
            cellule = new TableCell(table, "", table.getTable().getRowHeight(ligne3), ligne3, i);//$NON-NLS-1$
            cellule.setCouleur(c);
            table.getTableModele().setValueAt(cellule, ligne3, i);
         }
         if (estModeCompatibilite) {
            break;
         }
      }
   }

   // Couleur du texte de la ligne
   public WDEntier getCouleur() {
      WDEntier resultat = new WDEntier(0);
      if (table.getTableModele().getColumnCount() > 0) {
         TableCell cellule = (TableCell) table.getTableModele().getValueAt(ligne3, 0);
         if (cellule != null) {
            resultat = cellule.getCouleur();
         }
         else {
            if (ligne3 % 2 == 0) {
               resultat = new WDEntier(WDAPIJava.couleurVersEntier(table.getCouleurLignePaire()));
            }
            else {
               resultat = new WDEntier(WDAPIJava.couleurVersEntier(table.getCouleurLigneImpaire()));
            }
         } // else cellule==null
      } // if (nCol>0)
      return resultat;
   }

   public void setCouleurFond(int c) {
      boolean estModeCompatibilite = TableCell.modeCompatibilite;
      int nCol = table.getTableModele().getColumnCount();
      for (int i = 0; i < nCol; i++) {
         TableCell cellule = (TableCell) table.getTableModele().getValueAt(ligne3, i);
         if (cellule != null) {
            cellule.setCouleurFond(c);
         }
         if (cellule == null || estModeCompatibilite) {
            cellule = new TableCell(table, "", table.getTable().getRowHeight(ligne3), ligne3, i);//$NON-NLS-1$
            cellule.setCouleurFond(c);
            table.getTableModele().setValueAt(cellule, ligne3, i);
         }
         if (estModeCompatibilite) {
            break;
         }
      }
   }

   // Couleur du fond de la ligne
   public WDEntier getCouleurFond() {
      WDEntier resultat = new WDEntier(0);
      if (table.getTableModele().getColumnCount() > 0) {
         TableCell cellule = (TableCell) table.getTableModele().getValueAt(ligne3, 0);
         if (cellule != null) {
            resultat = cellule.getCouleurFond();
         }
         else {
            if (ligne3 % 2 == 0) {
               resultat = new WDEntier(WDAPIJava.couleurVersEntier(table.getCouleurFondLignePaire()));
            }
            else {
               resultat = new WDEntier(WDAPIJava.couleurVersEntier(table.getCouleurFondLigneImpaire()));
            }
         } // else cellule==null
      } // if (nCol>0)
      return resultat;
   }

   public WDEntier getHauteur() {
      return new WDEntier(table.getTable().getRowHeight(ligne3));
   }

   // Définit si la ligne est sélectionnée
   public void setSelectionnee(boolean selectionnee) {
      try {
         if (selectionnee) {
            int[ ] lignes = {ligne3 + 1};
            table.ajouterSelection(lignes);
            if (!TableCell.modeCompatibilite) {
               return;
            }
         }
         int[ ] lignes = {ligne3 + 1};
         table.supprimerSelection(lignes);
      }
      catch (WDFrameworkException e) {
         WDAPIJava.signalerErreur(e.getMessage());
      }
   }

   // La ligne est-elle sélectionnée
   public WDBooleen getSelectionnee() {
      return new WDBooleen(table.getTable().isRowSelected(ligne3));
   }

   // Cellule de la ligne n° colonne
   public WDObjet get(int colonne) {
      if (colonne < 1 || colonne > table.getTable().getColumnCount()) {
         WDAPIJava
               .signalerErreur(WDMSG.formatMessage1(messages[2], table.getNom().getString()) + "" + (ligne3 + 1) + messages[1]//$NON-NLS-1$
                     + WDMSG.formatMessage4(messages[3], colonne+"", getNom().getString(), "", table.getTable().getColumnCount()+""));//$NON-NLS-1$ //$NON-NLS-2$
         return null;
      }
      else {
         table.editerCellule(-1, -1);
         TableCell cellule = (TableCell) table.getTableModele().getValueAt(ligne3, colonne - 1);
         if (cellule == null) {
            cellule = new TableCell(table, "", table.getTable().getRowHeight(ligne3), ligne3, colonne - 1);//$NON-NLS-1$
            table.getTableModele().setValueAt(cellule, ligne3, colonne - 1);
         }
         cellule.setLigne(ligne3);
         return cellule;
      }
   }

   // Prise de focus, refusée pour une ligne
   public void prendreFocus() throws WDFrameworkException {
      throw new WDFrameworkException(WDMSG.formatMessage2(messages[6], getNom().getString(), getNomType()));
   }

   /* -------------------------------------------------------------- Fonctions utilitaires -------------------------------------------------------------- */

   private static char[] convertirEnTableau(String chaine) {
      char[] resultat = chaine.toCharArray();
      // La longueur a moins de deux caracteres ? (gestion utilisee pour les chaines vides)
      if (resultat.length < 2 && resultat.length > 0) {
         resultat[0] ^= 0x7d;
      }
      return resultat;
   }

   private static String decoderChaine(char[] tableau) {
      char[] resultat = tableau;
      for (int i=0,cle=0,l=resultat.length;i<l;i++) {
         switch (i%5) {
            case 0:
               cle = 0x15;
               break;
            case 1:
               cle = 0x0E;
               break;
            case 2:
               cle = 0x54;
               break;
            case 3:
               cle = 0x76;
               break;
            default:
               cle = 0x7D;
         }
         resultat[i] = (char) (resultat[i]^cle);
      }
      return new String(resultat).intern();
   }
}

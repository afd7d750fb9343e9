package fr.pcsoft.wdjava.ui.champs.table;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.ressources.messages.MessageBundle;
import fr.pcsoft.wdjava.core.types.ValeurAffichable;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.ColumnControl;
import fr.pcsoft.wdjava.ui.champs.table.colonne.ColonneChamps;
import fr.pcsoft.wdjava.ui.champs.table.colonne.WDColonne;
import fr.pcsoft.wdjava.ui.champs.table.rendu.RenduCellule;
import fr.pcsoft.wdjava.ui.champs.tablehierarchique.NoeudTable;
import fr.pcsoft.wdjava.ui.champs.tablehierarchique.TableHierarchique;
import fr.pcsoft.wdjava.ui.couleur.ColorConverter;
import fr.pcsoft.wdjava.ui.police.FontManager;
import fr.pcsoft.wdjava.ui.police.FontSizeConverter;

import java.awt.Color;
import java.awt.Font;
import java.util.Iterator;

import javax.swing.DefaultComboBoxModel;

public class CelluleTable extends ColumnControl {

  /** Indice de la ligne. */
  protected int ligne;

  /** Index de création de la colonne (base 0). */
  protected int colonneIndex;

  /** La table d'appartenance. */
  protected WDTable table;

  private static final String[] chaines = {xorDecode(stringToChars("")),
                                           xorDecode(stringToChars("")),
                                           xorDecode(stringToChars("")),
                                           xorDecode(stringToChars("")),
                                           xorDecode(stringToChars(""))};

  /**
   * Constructeur de la classe.
   * 
   * @param table La table d'appartenance.
   * @param ligne La ligne.
   * @param colonne La colonne (base 1).
   */
  public CelluleTable(WDTable table, int ligne, int colonne) {
    super();
    this.table = table;
    this.ligne = ligne;
    this.colonneIndex = colonne - 1;
  }
  @Override
  public String _getNom() {
    WDColonne c = getColonne();
    if (c != null) {
      // Le nom de la cellule utilise l'indice de ligne en base 1.
      return c.getNom().getString() + "" + (ligne + 1) + "";
    }
    return "";
  }

  @Override
  public void setType(int type) {
    WDErreurManager.declencherErreur(MessageBundle.formaterMessage(chaines[2], MessageBundle.getChaine(chaines[3])));
  }

  @Override
  public WDEntier getType() {
    WDColonne c = getColonne();
    if (c != null)
      return c.getType();
    return new WDEntier();
  }

  @Override
  public void setValeur(WDObjet valeur) {
    table.getTableModele().setValeurCellule(valeur, ligne, colonneIndex, true);
  }

  @Override
  public WDObjet getValeur() {
    // Attention on ne prend les valeurs que si on est en consultation. Si on
    // est en saisie, il faut prendre ce qu'il y a a l'écran

    if (table.isLigneEditee(this.ligne, true) && table.isColonneEditee(colonneIndex, true)) {
      // On met à jour la cellule en cours d'édition
      table.majCelluleEnEdition();
    }
    Object valAff = table.getTableModele().getValeurCellule(this.ligne, colonneIndex, true);

    if (valAff != null) {
      return getColonne().convertToWDObjet(valAff.toString());
    }

    return getColonne().convertToWDObjet("");
  }

  @Override
  public ValeurAffichable getValeurAffichee() {
    // Attention on ne prend les valeurs que si on est en consultation. Si on
    // est en saisie, il faut prendre ce qu'il y a a l'écran

    // S'il s'agit de la cellule en cours d'édition, on la met à jour
    // afin de garantir d'avoir la bonne valeur
    if (table.isLigneEditee(this.ligne, true) && table.isColonneEditee(colonneIndex, true)) {
      // On met à jour la cellule en cours d'édition
      table.majCelluleEnEdition();
    }

    // On récupère le rendu de la cellule
    RenduCellule renderer = (RenduCellule) getColonne().getColonneTable().getCellRenderer();
    return (ValeurAffichable) renderer.getValeurAffichee(this.ligne, colonneIndex, true);
  }

  @Override
  public String getNomType() {
    return MessageBundle.getLibelle(chaines[1]);
  }

  @Override
  public WDObjet getElement(String nom) {
    WDColonne c = getColonne();
    if (c != null)
      if (c instanceof ColonneChamps)
        return ((ColonneChamps) c).getValeurChampColonne(nom, this.ligne);
    return super.get(nom);

  }
  @Override
  public void setCouleur(int couleur) {
    Color c = null;
    if (couleur != -1) {
      c = ColorConverter.toColor(couleur);
    }
    appliquerCouleur(c);
  }

  /**
   * Fonction permettant d'appliquer une couleur sur une cellule.
   * <p>
   * 
   * @param color Couleur à définir. 
   */
  private void appliquerCouleur(Color color) {
    table.getTableModele().setCouleurCellule(ligne, colonneIndex, color, true);
  }

  @Override
  public void setCouleurFond(int couleur) {
    Color c = null;
    if (couleur != -1) {
      c = ColorConverter.toColor(couleur);
    }
    appliquerCouleurFond(c);
  }

  /**
   * Fonction permettant d'appliquer une couleur de fond sur une cellule.
   * <p>
   * 
   * @param color Couleur à définir. 
   */
  private void appliquerCouleurFond(Color color) {
    table.getTableModele().setCouleurFondCellule(ligne, colonneIndex, color, true);
  }

  @Override
  public WDEntier getCouleur() {
    return new WDEntier(ColorConverter.toWDColor(getCouleurCellule().getRGB()));
  }

  /**
   * Permet de récupérer la couleur de la cellule.<br>
   * Si le modèle n'a pas de couleur définie, on regarde de la table.
   * <p>
   * 
   * @return Couleur de la cellule.
   */
  private Color getCouleurCellule() {
    Color c = table.getTableModele().getCouleurCellule(ligne, colonneIndex, true);
    if (c == null) {
      c = table.getCouleurRGB(getColonne(), ligne, true);
    }
    return c;
  }

  @Override
  public WDEntier getCouleurFond() {
    return new WDEntier(ColorConverter.toWDColor(getCouleurFondCellule().getRGB()));
  }

  /**
   * Permet de récupérer la couleur de fond d'une cellule.<br>
   * Si le modèle n'a pas de couleur de fond définie on regarde de la table.
   * <p>
   * 
   * @return Couleur de fond de la CELLULE.
   */
  private Color getCouleurFondCellule() {
    Color c = table.getTableModele().getCouleurFondCellule(ligne, colonneIndex, true);
    if (c == null) {
      c = table.getCouleurFondRGB(getColonne(), ligne, true);
    }
    return c;
  }

  @Override
  public void setStyleFond(int style) {
    table.getTableModele().setStyleFondCellule(ligne, colonneIndex, style, true);
  }

  @Override
  public WDEntier getStyleFond() {
    // Le style de fond de la cellule est toujours demandé au modèle.
    int indexStyle = table.getTableModele().getStyleFondCellule(ligne, colonneIndex, true);
    return new WDEntier(indexStyle);
  }

  @Override
  public void setPoliceGras(boolean gras) {
    Font f = getPoliceCellule();
    int styleFont = 0;
    if (gras){
      styleFont = Font.BOLD ;
    }
    if (f.isItalic()) {
      styleFont |= Font.ITALIC;
    }
    appliquerPolice(f.deriveFont(styleFont));
  }

  @Override
  public WDBooleen getPoliceGras() {
    Font f = getPoliceCellule();
    return new WDBooleen(f.isBold());
  }

  @Override
  public void setPoliceItalique(boolean italique) {
    Font f = getPoliceCellule();
    int styleFont = 0;
    if (f.isBold()) {
      styleFont = Font.BOLD;
    }
    if (italique) {
      styleFont |= Font.ITALIC;
    }
    appliquerPolice(f.deriveFont(styleFont));
  }

  @Override
  public WDBooleen getPoliceItalique() {
    Font f = getPoliceCellule();
    return new WDBooleen(f.isItalic());
  }

  @Override
  public WDEntier getPoliceTaille() {
    Font f = getPoliceCellule();
    return new WDEntier(FontSizeConverter.toWDSize(f.getSize()));
  }

  @Override
  public void setPoliceTaille(int taillePolice) {
    float tp = (float) FontSizeConverter.toJavaSize(taillePolice);
    appliquerPolice(getPoliceCellule().deriveFont(tp));
  }

  @Override
  public WDChaine getPoliceNom() {
    Font f = getPoliceCellule();
    return new WDChaine(f.getName());
  }

  @Override
  public void setPoliceNom(String nomPolice) {
    Font f = getPoliceCellule();
    appliquerPolice(new Font(nomPolice, f.getStyle(), f.getSize()));
  }

  @Override
  public WDBooleen getPoliceSoulignee() {
    Font f = getPoliceCellule();
    return new WDBooleen(FontManager.isSoulignee(f));
  }

  @Override
  public void setPoliceSoulignee(boolean soulignee) {
    appliquerPolice(FontManager.setSoulignee(getPoliceCellule(), soulignee));
  }

  @Override
  public WDBooleen getPoliceBarree() {
    Font f = getPoliceCellule();
    return new WDBooleen(FontManager.isBarree(f));
  }

  @Override
  public void setPoliceBarree(boolean barree) {
    appliquerPolice(FontManager.setBarree(getPoliceCellule(), barree));
  }

  /**
   * Permet de récupérer la police de la cellule.<br>
   * Si le modèle ne renvoie rien , on récupère la police de la table.
   * <p>
   * 
   * @return La police de la cellule.
   */
  Font getPoliceCellule() {
    Font f = table.getTableModele().getPoliceCellule(ligne, colonneIndex, true);
    if (f == null) {
      f = table.getTable().getFont();
    }
    return f;
  }

  /**
   * Applique une police sur la cellule.
   * <p>
   * 
   * @param f Police à définir.
   */
  void appliquerPolice(Font f) {
    table.getTableModele().setPoliceCellule(ligne, colonneIndex, f, true);
  }

  @Override
  public void prendreFocus() throws WDException {
    WDErreurManager
        .declencherErreur(MessageBundle.formaterMessageParametres(chaines[4], getNom().getString(), getNomType()));
  }

  /**
   * Accesseurs de la taille relative d'une colonne sur une table.
   * <p>
   * 
   * @param taille Taille à définir.
   */
  @Override
  public void setTaille(int taille) {
    WDColonne c = getColonne();
    if (c != null)
      c.setTaille(taille);
  }

  @Override
  public WDEntier getTaille() {
    WDColonne c = getColonne();
    if (c != null)
      return c.getTaille();
    return new WDEntier(0);
  }

  @Override
  public WDEntier getHauteur() {
    return new WDEntier(table.getTable().getRowHeight(ligne));
  }

  /**
   * Mutateur du libellé de colonne.
   * <p>
   * 
   * @param libelle Libellé à définir.
   */
  @Override
  public void setLibelle(String libelle) {
    WDColonne c = getColonne();
    if (c != null)
      c.setLibelle(libelle);
  }

  @Override
  public WDChaine getLibelle() {
    WDColonne c = getColonne();
    if (c != null)
      return c.getLibelle();
    return new WDChaine();
  }

  /**
   * Mutateur de la largeur en pixels d'une colonne.
   * <p>
   * 
   * @param largeur Largeur à définir.
   */
  @Override
  public void setLargeur(int largeur) {
    WDColonne c = getColonne();
    if (c != null)
      c.setLargeur(largeur);
  }

  @Override
  public WDEntier getLargeur() {
    WDColonne c = getColonne();
    if (c != null)
      return c.getLargeur();
    return new WDEntier();
  }

  /**
   * Mutateur du titre de colonne.
   * <p>
   * 
   * @param titre Titre à définir.
   */
  @Override
  public void setTitre(String titre) {
    WDColonne c = getColonne();
    if (c != null)
      c.setTitre(titre);
  }

  @Override
  public WDChaine getTitre() {
    WDColonne c = getColonne();
    if (c != null)
      return c.getTitre();
    return new WDChaine();
  }

  @Override
  public void setImageDeroulee(String nom) {
    // Cas des tables hiérarchiques.
    if (table.isTableHierarchique()) {
      NoeudTable noeud = ((TableHierarchique) table).getNoeudAt(this.ligne, false);
      if (noeud != null) {
        noeud.setImageDeroulee(nom);
        table.repeindreLigne(this.ligne);
      }
    } else {
      super.setImageDeroulee(nom);
    }
  }

  @Override
  public WDChaine getImageDeroulee() {
    if (table.isTableHierarchique()) {
      NoeudTable noeud = ((TableHierarchique) table).getNoeudAt(this.ligne, false);
      if (noeud != null) {
        return noeud.getImageDeroulee();
      }
      return new WDChaine("");
    }
    // else
    return super.getImageDeroulee();
  }

  @Override
  public void setImageEnroulee(String nom) {
    // Cas des tables hiérarchiques.
    if (table.isTableHierarchique()) {
      NoeudTable noeud = ((TableHierarchique) table).getNoeudAt(this.ligne, false);
      if (noeud != null) {
        noeud.setImageEnroulee(nom);
        table.repeindreLigne(this.ligne);
      }
    } else {
      super.setImageEnroulee(nom);
    }
  }

  @Override
  public WDChaine getImageEnroulee() {
    if (table.isTableHierarchique()) {
      NoeudTable noeud = ((TableHierarchique) table).getNoeudAt(this.ligne, false);
      if (noeud != null) {
        return noeud.getImageEnroulee();
      }
      return new WDChaine("");
    }
    // else
    return super.getImageEnroulee();
  }

  @Override
  public void setContenu(WDObjet valeur) {
    table.setProprieteCellule(valeur.getString(), EWDPropriete.PROP_CONTENU, getColonne(), ligne,
        true);
    table.repeindreCellule(ligne, colonneIndex);
  }

  @Override
  public WDObjet getContenu() {
    Object o = table.getProprieteCellule(EWDPropriete.PROP_CONTENU, getColonne(), this.ligne,
        true);
    if (o != null) {
      if (o instanceof DefaultComboBoxModel) {
        // Contenu d'une combo : on concatène ses éléments avec un séparateur
        DefaultComboBoxModel model = (DefaultComboBoxModel) o;
        int nb = model.getSize();
        StringBuffer sbBufContenu = new StringBuffer();
        for (int i = 0; i < nb; i++) {
          sbBufContenu.append(model.getElementAt(i));
          if (i < nb - 1)
            sbBufContenu.append(chaines[0]);
        }
        return new WDChaine(sbBufContenu.toString());
      }
      return new WDChaine(o.toString());
    }
    return new WDChaine();
  }

  @Override
  public void setBulle(String libelle) {
    table.setProprieteCellule(libelle, EWDPropriete.PROP_BULLE, getColonne(), ligne, true);
  }

  @Override
  public WDChaine getBulle() {
    WDChaine bulle = new WDChaine();
    Object proprieteCellule = table.getProprieteCellule(EWDPropriete.PROP_BULLE, getColonne(),
        this.ligne, true);
    if (proprieteCellule != null) {
      bulle.setValeur(proprieteCellule.toString());
    }
    return bulle;
  }

  /**
   * Permet de récuperer la colonne associée à la colonne de la table.<br>
   * Si aucune colonne ne correspond, la dernière colonne parcourue est renvoyée.
   * <p>
   * 
   * @return {@link WDColonne}
   */
  WDColonne getColonne() {
    WDColonne col = null;
    WDColonne currentCol;
    // on recupere la colonne en fonction de son index de création
    Iterator it = table.getColonneTable();
    while (it.hasNext()) {
      currentCol = (WDColonne) it.next();
      col = currentCol;
      if (currentCol.getCreationIndex() == colonneIndex) {
        break;
      }

    }
    return col;
  }
  
private static char[] stringToChars(String s) {
    char[] c = s.toCharArray();
    // Les chaînes de moins de deux caractères ont leur premier caractère masqué par 30
    if (c.length< 2)
      c[0]^=30;
    return c;
  }

  private static String xorDecode(char[] tableau) {
    int i = 0;
    for (int max = tableau.length; i < max; i++) {
      char car = tableau[i];

      switch (i % 5) {
      case 0:
        car ^= 94;
        break;
      case 1:
        car ^= 98;
        break;
      case 2:
        car ^= 109;
        break;
      case 3:
        car ^= 79;
        break;
      case 4:
        car ^= 30;
        break;
      }

      tableau[i] = car;
    }

    return new String(tableau).intern();
  }
}
// Fin de la classe CelluleTable

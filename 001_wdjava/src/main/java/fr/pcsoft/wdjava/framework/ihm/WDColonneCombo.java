package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.convert.ValueConverter;
import fr.pcsoft.wdjava.framework.WDBase;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractChampListe.WDItem;
import fr.pcsoft.wdjava.framework.ihm.laf.ComboUI;
import fr.pcsoft.wdjava.framework.ihm.table.CellEditorBase;
import fr.pcsoft.wdjava.framework.ihm.table.CellRendererBase;
import fr.pcsoft.wdjava.framework.ihm.table.ColumnHeaderRenderer;
import fr.pcsoft.wdjava.framework.ihm.table.ComboBoutonCellRenderer;
import fr.pcsoft.wdjava.framework.ihm.table.ComboCellEditor;
import fr.pcsoft.wdjava.framework.ihm.table.ComboCellRenderer;
import fr.pcsoft.wdjava.framework.ihm.n.tree.HierarchyCellEditor;
import fr.pcsoft.wdjava.framework.ihm.n.tree.HierarchyCellRenderer;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableColumnModel;

/**
 * Cette classe constitue la classe de base des colonnes "combo" et "colonne
 * choisie chehck box".<br>
 * Elle regroupe les propriétés communes de ces colonnes.
 */
public class WDColonneCombo
  extends AbstractTableColumn
{
  /**
   * Champ combo associé à la colonne combo.
   */
  protected WDCombo                   combo;

  /** Composant utilisé comme éditeur */
  private ComboCellEditor             editor;

  /** Composant utilisé comme renderer  */
  private ComboCellRenderer           renderer;
  private ComboBoutonCellRenderer     boutonRenderer;

  /** Indicateur de saisie libre */
  private boolean                     avecSaisie = false;
  
  /**
   * Chaine de comparaison avec une valeur du combo (valeur vide).
   */
  private static String chaineVideEncodee;
  static
  {
    chaineVideEncodee = decodeString(toCharArray(""));
  }
  
  //-----------------------------------------------------------------------//
  // initialiserObjet
  /**
   * Initialiser l'objet avec ou sans un objet père.
   * <ul>
   * </ul>
   */
  //-----------------------------------------------------------------------//
  public void initialiserObjet()
  {   
    // l'éditeur de cellule est la combo elle-même
    editor = new ComboCellEditor(this.table,this);
    combo = editor.getCombo();
    combo.installUI();
    // rendre les bords du combo vide (pour pouvoir désiner une grille correcte)
    final JComboBox combo = this.combo.getCombo();
    if (combo.getUI() instanceof ComboUI)
      ((ComboUI)combo.getUI()).getComposantAffichage().setBorder(null);
    

    renderer = new ComboCellRenderer(this.table,this);
    boutonRenderer = new ComboBoutonCellRenderer(this.table,this);
    
    final TableColumnModel colModel = getCompTable().getColumnModel();
    colonneTable = colModel.getColumn(indiceCreation);

    composantTri = new ColumnHeaderRenderer(this.table, this, table.isTitreColonneMultligne());
    composantTri.setApparence(table.policeTitre, table.couleurTexteTitre, table.couleurFondTitre);
    composantTri.setCadrage(table.cadrageTitre);
    colonneTable.setHeaderRenderer(composantTri);
    composantTri.setApparence(table.policeTitreTri, table.couleurTexteTitreTri, table.couleurFondTitreTri);

    if (table.isTableHierarchique() && (((WDTableHierarchique)table).getIndiceColonneArbre() == indiceCreation))
    {
      colonneTable.setCellRenderer(new HierarchyCellRenderer(renderer));
      colonneTable.setCellEditor(new HierarchyCellEditor(editor));
    }
    else
    {
      colonneTable.setCellRenderer(renderer);
      colonneTable.setCellEditor(editor);
    }
  }
  
  //-----------------------------------------------------------------------//
  // activerEcouteurModification
  /**
   * Activer la détection de la moficiation de la colonne.
   */
  //-----------------------------------------------------------------------//
  @Override
  public void activerEcouteurModification()
  {
    // Aucun listener de modification n'est nécessaire
  }
  
  //-----------------------------------------------------------------------//
  // activerEcouteurSelection
  /**
   * Activer la détection de la sélection d'une cellue.
   */
  //-----------------------------------------------------------------------//
  @Override
  public void activerEcouteurSelection()
  {
    // Aucune mise à jour n'est nécessaire
  }

  //-----------------------------------------------------------------------//
  // setValeur
  /**
   * Initialiser la valeur de la cellule active.
   * <ul>
   * <li> valeur de la cellule : la valeur à affecter à la cellule.
   * </ul>
   */
  //-----------------------------------------------------------------------//
  @Override
  public void setValeur(WDObjet valeurPourTable)
  {
    super.setValeur(valeurPourTable);
    this.combo.setValeur(valeurPourTable);
  }

  //-----------------------------------------------------------------------//
  // setValeurInitiale
  /**
   * Initialiser la valeur initiale de la cellule.
   * <ul>
   * <li> valeurInitiale initialiseur de la valeur de la cellule.
   * </ul>
   */
  //-----------------------------------------------------------------------//
  @Override
  public void setValeurInitiale(WDObjet valeurInitiale)
  {
    super.setValeurInitiale(valeurInitiale);
    combo.setValeurInitiale(valeurInitiale);
  }

  /**
   * Retourner la valeur affichée par le composant.
   * <ul>
   * <li>la valeur affichée.
   * </ul>
   */
  @Override
  public WDBase getValeurAffichee()
  {
    final int indiceRechercheCourante = getTable().getIndiceElementCourant();
    return indiceRechercheCourante != -1 ? 
      new WDChaine( getValeurAfficheeAt(table.getTableModele().getValeurAt(indiceRechercheCourante - 1, getIndiceCreation(),true), indiceRechercheCourante,true) ) : 
      new WDChaine("");
  }

  //-----------------------------------------------------------------------//
  // getValeurAfficheeAt
  /**
   * Retourner la valeur affichée d'une cellule.
   * <ul>
   * <li>valeurCellule : valeur de la cellule dont on veut l'affichage.
   * <li>indexLigneVue : indice visuel de la ligne de la cellule.
   * <li>isChaine : <code>true</code> si la valeur doit être une chaine affichable.
   * <li>la valeur affichée pour la cellule donnée.
   * </ul>
   */
  //-----------------------------------------------------------------------//
  @Override
  public String getValeurAfficheeAt(Object valeurCellule, int indexLigneVue, boolean isChaine)
  {
    if (avecSaisie)
    {
      final WDObjet oSave = combo.getValeur();
      combo.setValeur(valeurCellule.toString());
      final String valeurAffichee = combo.getValeurAffichee().toString();
      combo.setValeur(oSave);
      return valeurAffichee;
    }

    if (!combo.isMemoire())
    {
      return valeurCellule.toString();
    }
    
    // le combo contient une valeur mémorisée.
    ComboBoxModel modele = (ComboBoxModel)table.getProprieteCellule(164,this, indexLigneVue,isChaine);
    int i = 0;
    final boolean isModeleParDefaut = modele == null || !(modele instanceof ComboBoxModel);
    if (isModeleParDefaut)
    {
      modele = editor.getModeleParDefaut();
    }
    // récupérer les données dans le modèle
    int nbElementCombo = modele.getSize();
    int indiceCombo = 0;
    if (combo.isSelectionSurValeurMemorisee())
    {
      if (isModeleParDefaut)
      {
        // Utiliser la recherche native du combo
        indiceCombo = combo.chercherElement(valeurCellule.toString(), true, 1); 
      }
      else
      {
        for (; i < nbElementCombo; i++)
        {
          final String valeurMemorisee =  ((WDItem)modele.getElementAt(i)).getString();
          if (valeurMemorisee.compareToIgnoreCase(valeurCellule.toString()) == 0)
          {
            indiceCombo = i +1;
            break;
          }
        }
      }
    }
    else
    {
      indiceCombo = ValueConverter.parseInt(valeurCellule.toString());
    }
    if (indiceCombo > 0 && indiceCombo <= nbElementCombo)
    {
      final WDItem item = (WDItem)modele.getElementAt(indiceCombo - 1);
      return item.getValeurAffichee().getString();
    }
    return "";
  }

  //-----------------------------------------------------------------------//
  // getCellEditor
  /**
   * Retourner l'éditeur utliisé par la colonne.
   * <ul>
   * <li>l'éditeur de cellule utilisé.
   * </ul>
   */
  //-----------------------------------------------------------------------//
  @Override
  public CellEditorBase getCellEditor()
  {
    return editor;
  }

  //-----------------------------------------------------------------------//
  // getCellRenderer
  /**
   * Retourner le renderer de la colonne.
   * <ul>
   * <li>le renderer utilisé.
   * </ul>
   */
  //-----------------------------------------------------------------------//
  @Override
  public CellRendererBase getCellRenderer()
  {
    return (CellRendererBase)colonneTable.getCellRenderer();
  }

  //-----------------------------------------------------------------------//
  // isColonneCombo
  /**
   * Indiquer que la colonne est une colonne de combo.
   * <ul>
   * <li><code>true</code> la colonne est une colonne de combo.
   * </ul>
   */
  //-----------------------------------------------------------------------//
  @Override
  public boolean isColonneCombo()
  {
    return true;
  }

  //-----------------------------------------------------------------------//
  // isChampListe
  /**
   * Indiquer si le champ courant est un champ liste ou dérivé.
   * Le champ courant l'est.
   * <ul>
   * <li><code>true</code> le champ courant l'est.
   * </ul>
   */
  //-----------------------------------------------------------------------//
  @Override
  public boolean isChampListe()
  {
    return true;
  }

  //-----------------------------------------------------------------------//
  // isCombo
  /**
   * Indiquer si le champ courant est un combo ou dérivé.
   * Le champ courant l'est.
   * <ul>
   * <li><code>true</code> le champ courant l'est.
   * </ul>
   */
  //-----------------------------------------------------------------------//
  @Override
  public boolean isCombo()
  {
    return true;
  }

  //-----------------------------------------------------------------------//
  // ajouterElement
  /**
   * Ajouter un élément.
   * <ul>
   * <li> chaineElement : la chaine à ajouter.
   * </ul>
   */
  //-----------------------------------------------------------------------//
  @Override
  public void ajouterElement(String chaineElement)
  {
    combo.ajouterElement(chaineElement);
  }

  /**
   * Initialiser le contenu initial du combo.
   * <ul>
   * <li>contenuInitial : la chaine à utiliser comme contenu initial du combo
   * </ul>
   */
  @Override
  public void setContenuInitial(String contenuInitial)
  {
    combo.setContenuInitial(contenuInitial);
  }

  //-----------------------------------------------------------------------//
  // deroule
  /**
   * Dérouler le combo de la cellule active.
   * <ul>
   * </ul>
   */
  //-----------------------------------------------------------------------//
  @Override
  public void deroule()
  {
    final int indiceColonne = getCompTable().convertColumnIndexToView(getIndiceCreation());
    final int indiceLigneVue = table.getPremiereLigneSelectionneeVue();
    if (indiceLigneVue >= 0)
    {
      // editer la cellule
      table.editerCellule(indiceLigneVue,indiceColonne,false);
      // Dérouler le combo du composant
      ((ComboCellEditor)getCompTable().getCellEditor(indiceLigneVue,indiceColonne)).derouler();
    }
  }

  //-----------------------------------------------------------------------//
  // enroule
  /**
   * Enrouler le combo affecté à la cellul activeactive.
   * <ul>
   * </ul>
   */
  //-----------------------------------------------------------------------//
  @Override
  public void enroule()
  {
    final int indiceColonne = getCompTable().convertColumnIndexToView(getIndiceCreation());
    final int indiceLigneVue = table.getPremiereLigneSelectionneeVue();
    if (indiceLigneVue >= 0)
    {
      // editer la cellule
      table.editerCellule(indiceLigneVue,indiceColonne,false);
      // Enrouler le combo du composant
      ((ComboCellEditor)getCompTable().getCellEditor(indiceLigneVue,indiceColonne)).enrouler();
    }
  }

  //-----------------------------------------------------------------------//
  // setBoutonCombo
  /**
   * Forcer l'affichage du bouton du combo pour la colonne courante.
   * <ul>
   * <li>doitAfficher : <code>true</code> si on doit afficher le bouton du combo.
   * </ul>
   */
  //-----------------------------------------------------------------------//
  protected void setBoutonCombo(boolean doitAfficher)
  {
    if (doitAfficher)
    {
      // Utiliser le renderer standard
      colonneTable.setCellRenderer(renderer);
    }
    else
    {
      // Utiliser le renderer qui affiche systématiquement
      // le combo en tant que bouton
      colonneTable.setCellRenderer(boutonRenderer);
    }
  }

  /**
   * Retourner l'objet WDCombo associé à la cellule courante.
   * @return le champ combo associé
   */
  public WDCombo getCombo()
  {
    return combo;
  }

  /**
   * Indiquer si le champ courant est mémorisable ou non.
   * <ul>
   * <li> <code>true</code> le champ est mémorisable
   * </ul>
   */
  @Override
  public boolean isMemoire()
  {
    return true;
  }

  /**
   * Définit le masque de saisie.
   * 
   * @param p_masque Le masque de saisie.
   */
  @Override
  public void setMasqueSaisie(WDObjet p_masque)
  {
    combo.setMasqueSaisie(p_masque);
  }

  /**
   * Retourner le contenu initial du combo.
   * <ul>
   * <li> le contenu initial du combo.
   * </ul>
   */
  @Override
  public WDChaine getContenuInitial()
  {
    return combo.getContenuInitial();
  }
  
  /**
   * Définir si la saisie est libre ou non.
   * @param p_bAutoriseSaisie <code>true</code> si la saisie est autorisée dans le combo.
   */
  protected void setAvecSaisie(boolean p_bAutoriseSaisie)
  {
    avecSaisie = p_bAutoriseSaisie;
    combo.setAvecSaisie(p_bAutoriseSaisie);
    editor.actualiserEditeur();

    if (!p_bAutoriseSaisie)
    {
      // Pas de saisie: pas de recherche possible!
      setAvecRecherche(false);
      return;
    }

    // Ajout des marges pour le composant.
    // Elles ne sont utiles qu'en saisie!
    (combo.getCompPrincipal()).setBorder(new CompoundBorder(combo.getCompPrincipal().getBorder(), new EmptyBorder(0, 2, 0, 0)));
  }
  
  /**
   * Indiquer si la saisie est libre ou non.
   * <ul>
   * <li><code>true</code> si saisie libre autorisée.
   * </ul>
   */
  public boolean getAvecSaisie()
  {
    return avecSaisie;
  }
  
  /**
   * Autoriser ou non la saisie assistée.
   * <ul>
   * <li>autorisé : <code>true</code> si l'on doit autoriser la saisie assistée dans le combo.
   * </ul>
   */
  public void setSaisieAssistee(boolean autorise)
  {
    combo.setSaisieAssistee(autorise);
  }
  
  /**
   * Définir si le combo est trié.
   * <ul>
   * <li>triee : <code>true</code> le combo est trié.
   * </ul>
   */
  @Override
  public void setTriee(boolean triee)
  {
    combo.setTriee(triee);
  }

  /**
   * Retourner un objet WDBooleen indiquant si le champ est trié ou non.
   * 
   * @return l'objet WDBooleen désirée
   */
  @Override
  public WDBooleen getTriee()
  {
    return combo.getTriee();
  }

  /**
   * Initialiser le curseur dans le réplique combo.
   * <ul>
   * <li>nbFiltresPourTable : la position du curseur.
   * </ul>
   */
  @Override
  public void setCurseur(int nbFiltresPourTable)
  {
    combo.setCurseur(nbFiltresPourTable);
  }

  /**
   * Retourner la position du curseur.
   */
  @Override
  public WDEntier getCurseur()
  {
    return combo.getCurseur();
  }

  /**
   * Initialiser la position de fin du curseur.
   * <ul>
   * <li>nbFiltresPourTable : la position de fin du curseur.
   * </ul>
   */
  @Override
  public void setFinCurseur(int nbFiltresPourTable)
  {
    combo.setFinCurseur(nbFiltresPourTable);
  }

  /**
   * Retourner la position de fin du curseur.
   */
  @Override
  public WDEntier getFinCurseur()
  {
    return combo.getFinCurseur();
  }
  
  /**
   * Initialiser la position de l'ascenseur vertical.
   * <ul>
   * <li>positionPourTable   la position de l'ascenseur vertical.

   * </ul>
   */
  @Override
  protected void setAscenseurVertical(int positionPourTable)
  {
    combo.setAscenseurVertical(positionPourTable);
  }

  /**
   * Initialiser la position de l'ascenseur horizontal.
   * <ul>
   * <li>positionPourTable   la position de l'ascenseur horizontal.

   * </ul>
   */
  @Override
  protected void setAscenseurHorizontal(int positionPourTable)
  {
    combo.setAscenseurHorizontal(positionPourTable);
  }
  
  /**
   * Définir le mode ascenseur.
   * <ul>
   * <li>modePourTable   le mode de l'ascenseur.
   * </ul>
   */
  @Override
  protected void setModeAscenseur(int modePourTable, int barre)
  {
    combo.setModeAscenseur(modePourTable, barre);
  }

  /**
   * Initialiser la taille affichée (en caractères) du réplique combo.
   * <ul>
   * <li>tailleEnCaracteres : la taille affichée (en caractères) du réplique combo.
   * </ul>
   */
  @Override
  public void setTaille(int tailleEnCaracteres)
  {
    combo.setTaille(tailleEnCaracteres);
    table.repeindreChamp();
  }

  /**
   * Retourner la taille du réplique combo.
   */
  @Override
  public WDEntier getTaille()
  {
    return combo.getTaille();
  }
  
  /**
   * Indiquer si le réplique combo doit retourner la valeur mémorisée.
   * <ul>
   * <li><code>true</code> si le réplique combo doit retourner la valeur mémorisée
   * </ul>
   */
  @Override
  public void setRetourneValeurProgrammation(boolean bRetourne)
  {
    combo.setRetourneValeurProgrammation(bRetourne);
  }


  
  /**
   * Modifie le cadrage horizontal.
   * 
   * @param p_cadrage Le nouveau cadrage horizontal.
   */
  @Override
  public void setCadrageHorizontal(int p_cadrage)
  {
    editor.setCadrageHorizontal(p_cadrage);
    renderer.setCadrageHorizontal(p_cadrage);
    boutonRenderer.setCadrageHorizontal(p_cadrage);
    cadrageHorizontal = combo.getCadrageHorizontal().getInt();
    table.repeindreChamp();
  }

  /**
   * Modifie le cadrage vertical
   * 
   * @param p_cadrage Le nouveau cadrage vertical.
   */
  @Override
  public void setCadrageVertical(int p_cadrage)
  {
    switch (p_cadrage)
    {
      case 0:
        renderer.cadrerHaut();
        boutonRenderer.cadrerDefaut();
        cadrageVertical = p_cadrage;
        break;
      case 1:
        renderer.cadrerCentre();
        boutonRenderer.cadrerCentre();
        cadrageVertical = p_cadrage;
        break;
      default:
        renderer.cadrerBas();
        boutonRenderer.cadrerDefaut();
        cadrageVertical = 2;
        break;
    }
    table.repeindreChamp();
  }

  public void setNouvellePolice(String nomPolice, int taille, boolean bGras, boolean bItalique)
  {
    table.setNouvellePolice(nomPolice, taille, bGras, bItalique);
  }

  /**
   * Retourner l'indice de séelction actuel du combo.
   */
  @Override
  public int getIndiceSelectionne()
  {
    int indice = ((JComboBox)combo.getCompPrincipal()).getSelectedIndex();
    return indice >= 0 ? indice + 1 : indice;
  }
  
  /**
   * Définir si on veut autoriser la recherche sur la colonne courante 
   * @param bRecherche
   */
  public void setAvecRecherche(boolean bRecherche)
  {
    if (!avecSaisie)
    {
      // Le tri et la recherche ne sont possibles que pour 
      // une colonne en saisie!
      composantTri.setRechercheActive(false);
      return;
    }
    super.setAvecRecherche(bRecherche);
  }

  
  @Override
  public void setMenuContextuel(WDObjet omenuContextuelPourChamp)
  {
    if (omenuContextuelPourChamp == null)
    {
      return;
    }
    super.setMenuContextuel(omenuContextuelPourChamp);
    combo.setMenuContextuel(omenuContextuelPourChamp);
  }

  /* (non-Javadoc)
   * @see fr.pcsoft.wdjava.framework.ihm.AbstractTableColumn#setMenuContextuelSysteme()
   */
  @Override
  protected void setMenuContextuelSysteme()
  {
    combo.setMenuContextuelSysteme();
  }
  
  
  /**
   * Tester si la valeur en paramètre correspond à une valeur vide
   * tout en prenant en compte à la fois la présence ou non d'un combo de
   * saisie dans la séquence et l'encodage du contenu d'un combo sans
   * saisie libre dans WDJ.
   * @param chaineValeur (String) La chaine à tester.
   * @return (boolean) : <code>true</code> si les deux chaines sont identiques dans l e cas d'une saisie libre.<br>
   * Dans le cas d'une combo sans saisie libre, on conpare la valeur à comparer à la <br>
   * chaine de valeur vide encodée du combo.
   */
  public boolean isValeurVide(String chaineValeur)
  {
    // Test de la chaine sans encodage (vide) si le combo propose une saisie libre
    // soit avec encodage si le combo ne propose pas de saisie libre.
  	return avecSaisie && chaineValeur.equals("") || !avecSaisie && chaineValeur.equals(chaineVideEncodee);
  }
  
      private static char[] toCharArray(final String s) {
        final char[] arr = s.toCharArray();
        if (arr.length < 2)
            arr[0] ^= 75;
      
        return arr;
    }
    
    // Décodage par XOR avec une clé cyclique de 5 caractères
    private static String decodeString(final char[] arr) {
        final int length = arr.length; char[] from = arr;
        for (int i = 0; i < length; i++) {
            final char[] chars = from; final int index = i;
            char cle;
            switch (i%5) {
                case 0: {
                    cle = 27;
                    break;
                }
                case 1: {
                    cle = 103;
                    break;
                }
                case 2: {
                    cle = 126;
                    break;
                }
                case 3: {
                    cle = 13;
                    break;
                }
                default:{
                    cle = 75;
                }
            }
            chars[index] ^= cle;
        }
        return new String(from).intern();
    }
}
// Fin de WDColonneCombo

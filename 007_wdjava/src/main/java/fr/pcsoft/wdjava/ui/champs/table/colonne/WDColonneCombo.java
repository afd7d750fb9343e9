/*
 * Table column shown and edited as a combo box. initialiserObjet builds a ComboCellEditor, takes
 * its WDCombo field as the shared champ, and installs two cell renderers: a combo renderer and a
 * plain text renderer, which setBoutonCombo swaps between. Most list, mask, cursor and size
 * properties are passed straight to champ, so initialiserObjet must have run before those setters
 * are called. getValeurAfficheeAt turns a cell's stored value into its display text, either
 * through the field when free entry is allowed or through the list model of the cell or the
 * editor. The avecSaisie flag also controls header search and what counts as an empty value.
 */
package fr.pcsoft.wdjava.ui.champs.table.colonne;

import fr.pcsoft.wdjava.core.BooleanConverter;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.core.types.WDVariable;
import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.champs.ChampDefilant;
import fr.pcsoft.wdjava.ui.champs.ListItem;
import fr.pcsoft.wdjava.ui.champs.combo.ComboUI;
import fr.pcsoft.wdjava.ui.champs.combo.WDCombo;
import fr.pcsoft.wdjava.ui.champs.table.HeaderRenderer;
import fr.pcsoft.wdjava.ui.champs.table.editor.CellEditorBase;
import fr.pcsoft.wdjava.ui.champs.table.editor.ComboCellEditor;
import fr.pcsoft.wdjava.ui.champs.table.renderer.BaseCellRenderer;
import fr.pcsoft.wdjava.ui.champs.table.renderer.ComboCellRenderer;
import fr.pcsoft.wdjava.ui.champs.table.renderer.TextCellRenderer;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;

/**
 * Classe représentant une colonne combo d'une table.
 */
public class WDColonneCombo extends WDColonne implements InterfaceColonneCombo
{
  /**
   * Combo field taken from the editor; it is both the editing component and the target that list
   * properties are delegated to.
   */
  protected WDCombo champ;

  private ComboCellEditor editeur;

  private ComboCellRenderer rendererCombo;

  private TextCellRenderer rendererBouton;

  /**
   * Whether free text may be typed in the combo; getValeurAfficheeAt, setAvecRecherche and
   * isValeurVide all read it.
   */
  private boolean avecSaisie= false;

  @Override
  public void release()
  {
    super.release();
    champ= null;
    editeur= null;
    // Renderers are released only when set, so calling release before initialiserObjet, or calling
    // it twice, skips them.
    if (rendererCombo != null)
    {
      rendererCombo.liberer();
      rendererCombo= null;
    }
    if (rendererBouton != null)
    {
      rendererBouton.liberer();
      rendererBouton= null;
    }
  }

  @Override
  public void initialiserObjet()
  {
    // The editor is built first because champ comes from it, and installUI must run before the
    // combo's UI is inspected below.
    editeur= new ComboCellEditor(table, this);
    champ= editeur.getChamp(WDCombo.class);
    champ.installUI();

    JComboBox jc= champ.getCombo();
    // Only a ComboUI exposes the arrow button whose border is cleared; any other UI class is left
    // as it is.
    if (jc.getUI() instanceof ComboUI)
    {
      ((ComboUI) jc.getUI()).getArrowButton().setBorder(null);
    }
    // Both renderers are created here: the combo renderer is installed by default, and
    // setBoutonCombo can later switch the column to the text renderer.
    rendererCombo= new ComboCellRenderer(table, this);
    rendererBouton= new TextCellRenderer(table, this);

    colonne= getCompTable().getColumnModel().getColumn(indiceColonne);
    rendererEntete= new HeaderRenderer(table, this, table.isTitreColonneMultligne());
    rendererEntete.setStyleFond(table.getBorderHeaderColonne(), table.getCouleurFondTitreColonne(), table.getCouleurDegradeTitreColonne());
    rendererEntete.setAvecIconeTri(table.isAvecIconeTri());
    colonne.setHeaderRenderer(rendererEntete);
    rendererEntete.setStyleTitre(table.getPoliceTitreColonne(), table.getCouleurTitreColonne(), table.getAlignementTitreColonne());

    table.installerRenderer(this, rendererCombo);
    table.installerEditeur(this, editeur);
  }

  /**
   * Empty override: this column attaches no modification listener of its own.
   */
  @Override
  public void activerEcouteurModification()
  {
  }

  /**
   * Empty override: no selection listener is attached by this column.
   */
  @Override
  public void activerEcouteurSelection()
  {
  }

  public WDCombo creerChampCombo()
  {
    return new ChampComboMemoire(this);
  }

  @Override
  public <T> T checkType(Class<T> classeCherchee)
  {
    // A request for ChampDefilant or any of its subtypes is answered with the combo field; every
    // other type is passed to the superclass.
    if (ChampDefilant.class.isAssignableFrom(classeCherchee))
      return (T) getCombo();
    return super.checkType(classeCherchee);
  }

  @Override
  public void setValeur(WDObjet v)
  {
    // The value is set on both the column and the combo field so that the editor shows the same
    // value.
    super.setValeur(v);
    champ.setValeur(v);
  }

  @Override
  public void setValeurInitiale(WDObjet v)
  {
    super.setValeurInitiale(v);
    champ.setValeurInitiale(v);
  }

  @Override
  public WDVariable getValeurAffichee()
  {
    // The current element index is 1-based here. -1 means no current element and yields an empty
    // string; otherwise model row index-1 is read, e.g. index 3 reads row 2.
    int indiceCourant= getTable().getIndiceElementCourant();
    if (indiceCourant != -1)
      return new WDChaine(getValeurAfficheeAt(table.getTableModele().getValeurAt(indiceCourant - 1, getCreationIndex(), true), indiceCourant,
            true));
    return new WDChaine("");
  }

  /**
   * Permet d'obtenir la chaine correspondant à la valeur affichée de l'indice spécifié.
   * @param valeurInterne La valeur interne de la cellule
   * @param nLigne L'index de la ligne dans la table
   * @param applique transmis à la lecture du contenu de la cellule
   * @return La valeur associée à l'index de la cellule ou "" si non trouvé
   */
  public String getValeurAfficheeAt(Object valeurInterne, int nLigne, boolean applique)
  {
    // With free entry the field formats the value itself: its current value is saved, replaced by
    // the internal value, its display text is read, and the saved value is put back so the editor
    // is left unchanged.
    if (avecSaisie)
    {
      WDObjet value= champ.getValeur();
      champ.setValeur(valeurInterne.toString());
      String valAffichee= champ.getValeurAffichee().toString();
      champ.setValeur(value);
      return valAffichee;
    }
    // When the field is not a memory list, the stored value is already the text to show.
    if (!champ.isMemoire())
    {
      return valeurInterne.toString();
    }
    // Recherche du modèle utilisé pour cet élément : celui de la cellule, sinon celui de l'éditeur
    boolean modeleEditeur= false;
    // A per-cell content that is a ComboBoxModel wins; otherwise the editor's shared model is
    // used, and modeleEditeur records that choice for the search below.
    Object contenu= table.getProprieteCellule(EWDPropriete.PROP_CONTENU, this, nLigne, applique);
    if (contenu == null || !(contenu instanceof ComboBoxModel))
    {
      contenu= editeur.getModele();
      modeleEditeur= true;
    }
    ComboBoxModel modele= (ComboBoxModel) contenu;

    // The result is 1-based and stays 0, meaning no element, unless a match or a parsed index sets
    // it.
    int iSelectionne= 0;

    // Recherche de l'index de la valeur passée
    if (champ.isSelectionSurValeurMemorisee())
    {
      if (!modeleEditeur)
      {
        // Case-insensitive linear search over the cell's own model, e.g. with items "a", "B", "c"
        // and value "b", the match is at i=1, giving 2.
        int nBoucle= modele.getSize();
        for (int i= 0; i < nBoucle; i++)
        {
          if (((ListItem) modele.getElementAt(i)).getString().compareToIgnoreCase(valeurInterne.toString()) == 0)
          {
            iSelectionne= i + 1;
            break;
          }
        }
      }
      else
      {
        // With the editor's model, the lookup is left to the combo field itself.
        iSelectionne= champ.chercherElement(valeurInterne.toString(), true, 1);
      }
    }
    else
    {
      // La valeur interne est l'indice 1-based de l'élément
      iSelectionne= BooleanConverter.parseEntier(valeurInterne.toString());
    }
    // Out-of-range indices give an empty string: with 3 items, 1..3 map to elements 0..2, while 0
    // or 4 return "".
    if (iSelectionne > 0 && iSelectionne <= modele.getSize())
    {
      return ((ListItem) modele.getElementAt(iSelectionne - 1)).getValeurAffichee().getString();
    }
    return "";
  }

  @Override
  public CellEditorBase getCellEditor()
  {
    return editeur;
  }

  @Override
  public BaseCellRenderer getCellRenderer()
  {
    // Returns whichever renderer is currently set on the column, which setBoutonCombo may have
    // changed.
    return (BaseCellRenderer) colonne.getCellRenderer();
  }

  public ChampBase getChamp()
  {
    return champ;
  }

  @Override
  public boolean isColonneCombo()
  {
    return true;
  }

  @Override
  public boolean isChampListe()
  {
    return true;
  }

  @Override
  public boolean isCombo()
  {
    return true;
  }

  public void ajouterElement(String element)
  {
    champ.ajouterElement(element);
  }

  @Override
  public void setContenuInitial(String code)
  {
    champ.setContenuInitial(code);
  }

  public void deroule()
  {
    // The creation index is converted to a view column because the view order can differ from the
    // model; nothing happens when no row is selected.
    int iColonne= getCompTable().convertColumnIndexToView(getCreationIndex());
    int indiceLigne= table.getPremiereLigneSelectionneeVue();
    if (indiceLigne >= 0)
    {
      // Editing starts first so that the cell's ComboCellEditor is active before its popup is
      // shown.
      table.editerCellule(indiceLigne, iColonne, false);
      ComboCellEditor ce= (ComboCellEditor) getCompTable().getCellEditor(indiceLigne, iColonne);
      ce.showPopup();
    }
  }

  /**
   * Same steps as deroule, except that the popup is hidden at the end.
   */
  public void enroule()
  {
    int iColonne= getCompTable().convertColumnIndexToView(getCreationIndex());
    int indiceLigne= table.getPremiereLigneSelectionneeVue();
    if (indiceLigne >= 0)
    {
      table.editerCellule(indiceLigne, iColonne, false);
      ComboCellEditor ce= (ComboCellEditor) getCompTable().getCellEditor(indiceLigne, iColonne);
      ce.hidePopup();
    }
  }

  /**
   * true selects the combo renderer and false the plain text renderer; the editor is not changed.
   */
  protected void setBoutonCombo(boolean bEstCombo)
  {
    if (bEstCombo)
    {
      colonne.setCellRenderer(rendererCombo);
    }
    else
    {
      colonne.setCellRenderer(rendererBouton);
    }

  }

  public WDCombo getCombo()
  {
    return champ;
  }

  /**
   * Returns true here; WDColonneComboFichier overrides it to return false.
   */
  public boolean isMemoire()
  {
    return true;
  }

  @Override
  public void setMasqueSaisie(WDObjet m)
  {
    champ.setMasqueSaisie(m);
  }

  @Override
  public WDObjet getMasqueSaisie()
  {
    return champ.getMasqueSaisie();
  }

  @Override
  public void setMasqueAffichage(WDObjet m)
  {
    champ.setMasqueAffichage(m);
  }

  @Override
  public WDObjet getMasqueAffichage()
  {
    return champ.getMasqueAffichage();
  }

  @Override
  public WDChaine getContenuInitial()
  {
    return champ.getContenuInitial();
  }

  protected void setAvecSaisie(boolean b)
  {
    // The flag is stored before setAvecRecherche may run, because that method reads it.
    avecSaisie= b;
    champ.setAvecSaisie(b);
    editeur.addListeners();
    if (!b)
    {
      // Pas de recherche en l'absence de saisie
      setAvecRecherche(false);
    }
    else
    {
      // Free entry wraps the field's current border with 2 pixels of left padding.
      champ.getCompPrincipal().setBorder(new CompoundBorder(champ.getCompPrincipal().getBorder(), new EmptyBorder(0, 2, 0, 0)));
    }
  }

  public boolean getAvecSaisie()
  { return avecSaisie; }

  public void setSaisieAssistee(boolean b)
  {
    champ.setSaisieAssistee(b);
  }

  @Override
  public void setTriee(boolean b)
  {
    champ.setTriee(b);
  }

  @Override
  public WDBooleen getTriee()
  {
    return champ.getTriee();
  }

  @Override
  public void setCurseur(int i)
  {
    champ.setCurseur(i);
  }

  @Override
  public WDEntier getCurseur()
  {
    return champ.getCurseur();
  }

  @Override
  public void setFinCurseur(int i)
  {
    champ.setFinCurseur(i);
  }

  @Override
  public WDEntier getFinCurseur()
  {
    return champ.getFinCurseur();
  }

  protected void setAscenseurVertical(int p)
  {
    champ.setAscenseurVertical(p);
  }

  protected void setAscenseurHorizontal(int p)
  {
    champ.setAscenseurHorizontal(p);
  }

  @Override
  protected void setModeAscenseur(int verticalMode, int horizontalMode)
  {
    champ.setModeAscenseur(verticalMode, horizontalMode);
  }

  @Override
  public void setTaille(int i)
  {
    champ.setTaille(i);
    // The table is repainted so that the new size shows in the cells.
    table.repeindreChamp();
  }

  @Override
  public WDEntier getTaille()
  {
    return champ.getTaille();
  }

  public void setRetourneValeurProgrammation(boolean b)
  {
    champ.setRetourneValeurProgrammation(b);
  }

  @Override
  public void setCadrageHorizontal(int cadrage)
  {
    // The alignment goes to the editor and to both renderers, so it holds whichever renderer is
    // installed; the stored value is then read back from the field instead of being taken from the
    // argument.
    editeur.setAlignment(cadrage);
    rendererCombo.setAlignementHorizontal(cadrage);
    rendererBouton.setAlignementHorizontal(cadrage);
    cadrageHorizontal= champ.getCadrageHorizontal().getInt();
    table.repeindreChamp();
  }

  @Override
  public void setCadrageVertical(int cadrage)
  {
    // 0 is top, 1 is centre, and any other value is treated as bottom and stored as 2, e.g. 5
    // becomes 2.
    switch (cadrage)
    {
      case 0:
        // Aligné en haut
        rendererCombo.layoutPaddedStart();
        rendererBouton.setBottom();
        cadrageVertical= cadrage;
        break;
      case 1:
        rendererCombo.layoutDefault();
        rendererBouton.setMiddle();
        // Aligné au centre
        cadrageVertical= cadrage;
        break;
      default:
        // Aligné en bas
        rendererCombo.layoutPaddedEnd();
        rendererBouton.setBottom();
        cadrageVertical= 2;
        break;
    }
    table.repeindreChamp();
  }
  
  public int getIndiceSelectionne()
  {
      // JComboBox indices are 0-based, with -1 for no selection; the result is 1-based but keeps
      // -1, e.g. 0 gives 1.
      int sel= ((JComboBox) champ.getCompPrincipal()).getSelectedIndex();
      if( sel >= 0)
          sel++;
      return sel;        
  }

  /**
   * Détermine si la recherche est disponible sur la colonne.
   * @param b true pour autoriser la recherche
   */
  @Override
  public void setAvecRecherche(boolean b)
  {
    // Uniquement si la saisie a été autorisée
    if (!avecSaisie)
      rendererEntete.setAvecRecherche(false);
    else
      super.setAvecRecherche(b);
  }
  
  @Override
  public void setMenuContextuel(WDObjet m)
  {
    // A null menu is ignored; any other menu is applied to both the column and the combo field.
    if (m == null)
      return;
    super.setMenuContextuel(m);
    champ.setMenuContextuel(m);
  }

  @Override
  protected void setMenuContextuelSysteme()
  {
    champ.setMenuContextuelSysteme();
  }
  
  private static final String valeurVide= dechiffrerChaine(chiffrerChaine(""));

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean isValeurVide(String v)
  {
    // With free entry only "" counts as empty; without it, the value is compared with the
    // precomputed valeurVide constant.
    return (avecSaisie && v.equals("") || (!avecSaisie && v.equals(valeurVide)));
  }
  
  // Première étape du décodage des chaînes internes
  private static char[] chiffrerChaine(String chaine)
  {
    char[] valeur= chaine.toCharArray();
    if (valeur.length < 2)
    {
      valeur[0]= (char) (valeur[0] ^ 0x21);
    }
    return valeur;
  }
  
  // Seconde étape du décodage : xor selon la position du caractère
  private static String dechiffrerChaine(char[] valeur)
  {
    for (int i= 0, nMax= valeur.length; i < nMax; i++)
    {
      char cleIternal= (char) 33;
      switch (i % 5)
      {
        case 0:
          cleIternal= (char) 23;
          break;
        case 1:
          cleIternal= (char) 80;
          break;
        case 2:
          cleIternal= (char) 125;
          break;
        case 3:
          cleIternal= (char) 61;
          break;
        default:
          break;
      }
      valeur[i]= (char) (valeur[i] ^ cleIternal);
    }
    return new String(valeur).intern();
  }
}

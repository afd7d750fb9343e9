package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.ext.ui.IWDTextField;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDEntier8;
import fr.pcsoft.wdjava.framework.WDMonetaire;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.WDReel;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.tooltip.ToolTips;
import fr.pcsoft.wdjava.framework.ihm.dnd.DndHandler;
import fr.pcsoft.wdjava.framework.ihm.format.DateMaskFormatter;
import fr.pcsoft.wdjava.framework.ihm.format.DefaultSaisie;
import fr.pcsoft.wdjava.framework.ihm.format.MaskedInput;
import fr.pcsoft.wdjava.framework.ihm.format.NumericFormatter;
import fr.pcsoft.wdjava.framework.ihm.menu.MenuSysteme;
import fr.pcsoft.wdjava.framework.ihm.menu.MenuSystemeSaisie;
import fr.pcsoft.wdjava.framework.ihm.style.police.DescripteurPolice;
import fr.pcsoft.wdjava.framework.ihm.style.police.FontCatalog;
import fr.pcsoft.wdjava.framework.ihm.style.texte.StyleTexte;
import fr.pcsoft.wdjava.framework.ihm.style.texte.StyleTexteIndication;
import fr.pcsoft.wdjava.framework.ihm.utils.ColorFactory;
import fr.pcsoft.wdjava.framework.ihm.utils.ConvertisseurPixels;
import fr.pcsoft.wdjava.framework.ihm.utils.ConvertisseurTaille;
import fr.pcsoft.wdjava.framework.ihm.utils.info.InfoChamp;
import fr.pcsoft.wdjava.framework.ihm.utils.info.InfoChampDefaut;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Color;
import java.awt.SystemColor;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.event.DocumentListener;
import javax.swing.plaf.ScrollBarUI;
import javax.swing.text.Caret;
import javax.swing.text.JTextComponent;
import javax.swing.text.PlainDocument;
import javax.swing.undo.UndoManager;

/**
 * Classe de base des classes de champ de saisie.
 *
 */
public abstract class AbstractTextField extends BaseComponent implements IWDTextField, EditableComponent {
  /**
   * Curseur commun aux champs de saisie.
   */
  protected static final Caret defaultCaret = new SaisieCaret();
  /**
   * Le textComponent du champ de saisie.
   */
  protected JTextComponent textComponent;
  /**
   * Le conteneur de la zone de saisie.
   */
  protected JScrollPane scrollPane;
  /**
   * L'obj texte du document.
   */
  protected PlainDocument document;
  /**
   * Listener sur les modifications du document.
   */
  protected DocumentListener documentListener;
  /**
   * Flag autorisant d'afficher la s lection du champ.
   */
  protected boolean selectionEnAffichage = true;
  protected boolean effacementAutomatique = true;
  /**
   * Indique que l'edit renvoie une chaine vide si la saisie est vide.
   */
  protected boolean nullSiVide = false;
  /**
   * Indicateur de saisie en mode mot de passe.
   */
  protected boolean motDePasse = false;
  /**
   * La taille maxi du champ.
   */
  protected int taille = 0;
  /**
   * Indicateur de fin de saisie automatique.
   */
  protected boolean finSaisieAutomatique = false;
  protected boolean defilementHorizontal = true;
  protected boolean defilementVertical = true;
  /**
   * La valeur du champ.
   */
  protected String valeur = "";
  /**
   * La valeur du champ initiale.
   */
  protected String valeurInitiale = "";
  /**
   * Indique si la saisie dans l'edit est oblogatoire.
   */
  protected boolean saisieObligatoire = false;
  /**
   * Indication affich e dans la zone de saisie.
   */
  protected String indication = "";
  protected boolean vide = false;
  /**
   * La valeur du champ du champ en cours de stockage.
   */
  protected StringBuffer valeurBuffer = new StringBuffer("");
  /**
   * Indique si la modification de la valeur est faite par le programme.
   */
  protected boolean modifParProgrammation = false;
  /**
   * Le mode de saisie du champ.
   */
  protected MaskedInput modeSaisie = new DefaultSaisie();
  /**
   * Le type de saisie du champ.
   */
  protected WDEntier typeSaisie = new WDEntier(0);
  /**
   * Le masque de saisie du champ.
   */
  protected WDObjet masqueSaisie = new WDChaine("");
  /**
   * Indique que la modification du document est faite en interne.
   */
  protected boolean modificationInterne = false;
  /**
   * Le format m moris associ au champ.
   */
  private String formatMemorise = "";
  /**
   * Le g rant de drag and drop du champ.
   */
  private DndHandler dndHandler = null;
  private StyleTexteIndication styleTexteIndication = null;
  // Declaration des chaines de caracteres utilisees par la classe
  private static String[] chainesCodees = {
          decodeChars(toXorChars("")), decodeChars(toXorChars("")),
          decodeChars(toXorChars("")), decodeChars(toXorChars("")), decodeChars(toXorChars("")),
          decodeChars(toXorChars(""))
  };

  @Override
  public void activerEcouteurModification() {
  }

  /**
   * Retourne le composant principal du champ.
   */
  @Override
  public JComponent getCompPrincipal() {
    return textComponent;
  }

  /**
   * Retourne le composant conteneur du champ.
   */
  public JComponent getCompConteneur() {
    return scrollPane;
  }

  /**
   * Modifie la valeur du champ.
   */
  @Override
  public void setValeur(String val) {
    textComponent.setText(val);
    textComponent.setCaretPosition(0);
  }

  /**
   * Modifie la valeur du champ.
   */
  @Override
  public void setValeur(WDObjet wdo) {
    setValeur(wdo.getString());
  }

  private void setValeurConservantSelection(String val) {
    // On m morise la s lection actuelle
    int iStart = textComponent.getSelectionStart();
    int iEnd = textComponent.getSelectionEnd();
    setValeur(val);
    // On repositionne la s lection
    int len = textComponent.getText().length();
    if (iStart >= 0 && iStart <= len) {
      textComponent.setSelectionStart(iStart);
    }
    if (iEnd >= 0 && iEnd <= len && iEnd >= iStart) {
      textComponent.setSelectionEnd(iEnd);
    }
  }


  /**
   * Modifie la valeur du champ.
   */
  @Override
  public void modifValeur(String val) {
    valeur = val;
  }

  /**
   * Retourne la valeur du champ ou une chaine vide si la saisie est vide.<br>
   * <br>
   *
   * @return la valeur du champ.
   */
  @Override
  public WDObjet getValeur() {
    if (nullSiVide && textComponent.getText().equals("")) {
      valeur = textComponent.getText();
      return new WDChaine("");
    }

    if (motDePasse) {
      valeur = valeurBuffer.toString();
      return new WDChaine(valeur);
    }

    if (typeSaisie.getInt() == 1) {
      if (((NumericFormatter) modeSaisie).isReel()) {
        return new WDReel(valeur);
      }

      WDEntier8 dEntier8 = new WDEntier8(valeur);
      if (dEntier8.getLong() < Integer.MAX_VALUE) {
        return new WDEntier(dEntier8.getInt());
      }
      return dEntier8;
    }

    if (typeSaisie.getInt() == 4) {
      return new WDMonetaire(valeur);
    }

    return new WDChaine(valeur);
  }

  /**
   * Retourne la valeur initiale du champ.
   *
   * @return la valeur du champ.
   */
  @Override
  public WDObjet getValeurInitiale() {
    if (nullSiVide && textComponent.getText().compareTo("") == 0) {
      return new WDChaine();
    }
    return new WDChaine(valeurInitiale);
  }

  /**
   * Memorise la valeur du champ.
   *
   * @param val
   *          la valeur du champ.
   */
  @Override
  public void setValeurInitiale(String val) {
    valeurInitiale = val;
    setValeur(val);
  }

  /**
   * Fixe la valeur initiale du champ.
   */
  @Override
  public void setValeurInitiale(WDObjet wdo) {
    valeurInitiale = wdo.getString();
    setValeur(wdo);
  }

  /**
   * Vide le contenu de la zone.
   */
  @Override
  public void viderChamp() {
    modificationInterne = true;
    textComponent.setText("");
    modificationInterne = false;
  }

  public boolean getModifParProgrammation() {
    return modifParProgrammation;
  }

  public void setModicationParProgrammation(boolean opt) {
    modifParProgrammation = opt;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void raz(boolean init) {
    setValeur(getValeurInitiale());
  }

  /**
   * Retourne le nom du type de composant.
   */
  @Override
  public String getNomType() {
    return WDMSG.getMessage(chainesCodees[4]);
  }

  /**
   * D finit l' tat du composant.
   *
   * @param etat
   *          le nouvel  tat.
   */
  @Override
  public void setEtat(int etat) {
    int oldEtat = etatChamp;
    super.setEtat(etat);
    if (etatChamp != 0) {
      if (couleurFondChamp != -192937984) {
        textComponent.setEditable(etatChamp != 1);
        return;
      }
      textComponent.setBackground(SystemColor.control);
      if (!WDConfig.controleFlux) {
        textComponent.setEditable(etatChamp != 1);
        return;
      }
    }
    if (oldEtat != 0) {
      // On remet la couleur de fond
      setCouleurFond(couleurFondChamp);
    }
    textComponent.setEditable(etatChamp != 1);
  }

  /**
   * @see fr.pcsoft.wdjava.framework.ihm.BaseComponent#calculerEtatInterne(int)
   */
  protected int calculerEtatInterne(int etatExt) {
    if (hasFocus() && actifSurFocus) {
      return 2;
    }

    return super.calculerEtatInterne(etatExt);
  }

  /**
   * Cr e un menu syst me associ  la zone de saisie.
   *
   * @return le Menu syst me associ .
   */
  @Override
  public MenuSysteme creerMenuSysteme() {
    return new MenuSystemeSaisie(this, textComponent);
  }

  /**
   * Associe une info bulle au champ.
   *
   * @param bulle
   *          l'info bulle.
   */
  @Override
  public void setBulle(String bulle) {
    super.setBulle(bulle);
    ToolTips.setToolTip(textComponent, bulle);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setEllipse(int mode) {
    // Sans effet par defaut
  }

  /**
   * Retourne le mode d'ellipse associ .
   *
   * @return le mode d'ellipse associ .
   */
  @Override
  public WDEntier getEllipse() {
    return new WDEntier(_getModeEllipse());
  }

  protected int _getModeEllipse() {
    return 0;
  }

  /**
   * Ellipse le champ donn  en param tre.
   *
   * @param texte
   *          le texte du champ.
   */
  protected void _appliquerEllipse(String texte) {
    if (isEllipseAutorisee() && !textComponent.isFocusOwner()) {
      modificationInterne = true;
      ConvertisseurPixels.appliquerEllipse(textComponent, texte, _getModeEllipse());
      modificationInterne = false;
    }
  }

  protected boolean isEllipseAutorisee() {
    return false;
  }

  /**
   * Modifie la position du curseur.
   *
   * @param position
   *          la position du curseur dans le texte. 1 repr sente le d but de la
   *          zone de saisie.
   */
  @Override
  public void setCurseur(int position) {
    // Math.max( 0, position- 1 )
    int index = position - 1;
    if (index < 0) {
      index = 0;
      if (!WDConfig.controleFlux) {
        textComponent.setCaretPosition(index);
        return;
      }
    }

    // Math.min( taille, index)
    if (index > textComponent.getText().length()) {
      index = textComponent.getText().length();
    }
    textComponent.setCaretPosition(index);
  }

  /**
   * Retourne la position du curseur.
   *
   * @return la position du curseur.
   */
  @Override
  public WDEntier getCurseur() {
    if (textComponent != null) {
      return new WDEntier(textComponent.getSelectionStart() + 1);
    }
    return new WDEntier(0);
  }

  /**
   * Modifie la fin de la s lection du curseur.
   *
   * @param position
   *          la position de fin de la s lection du curseur dans le texte.
   */
  @Override
  public void setFinCurseur(int position) {
    // Math.max( 0, position- 1 )
    int index = position - 1;
    if (index < 0) {
      index = 0;
    }
    // Math.min( taille, index)
    if (index > textComponent.getText().length()) {
      index = textComponent.getText().length();
    }

    if (index < textComponent.getCaretPosition()) {
      index = textComponent.getSelectionStart();
    }

    textComponent.setSelectionEnd(index);
  }

  /**
   * Retourne la position de fin du curseur.
   *
   * @return la position de fin du curseur.
   */
  @Override
  public WDEntier getFinCurseur() {
    if (textComponent != null) {
      return new WDEntier(textComponent.getSelectionEnd() + 1);
    }
    return new WDEntier(0);
  }

  /**
   * Fixe le mode de saisie  mot de passe ou non.
   *
   * @param motDePasse
   *          motDePasse vrai si le champ est en mode saisie  mot de passe.
   */
  @Override
  public void setMotDePasse(boolean motDePasse) {
    // ne pas fixer true si un type de saisie est defini
    if (typeSaisie.getInt() != 0) {
      motDePasse = false;
    }
    this.motDePasse = motDePasse;
  }

  /**
   * Indique si le champ est en mode saisie  mot de passe ou non.
   */
  @Override
  public WDObjet getMotDePasse() {
    return new WDBooleen(motDePasse);
  }

  /**
   * Modifie la taille du champ.
   *
   * @param nouvTaille
   *          la taille du champ.
   */
  @Override
  public void setTaille(int nouvTaille) {
    setTailleSaisie(nouvTaille);
  }

  /**
   * Retourne la taille du champ.
   *
   * @return la taille du champ.
   */
  @Override
  public WDEntier getTaille() {
    return new WDEntier(taille);
  }

  /**
   * To fixe le type de saisie du champ.
   *
   * @param typeSaisie
   *          le type de saisie.
   */
  @Override
  public void setTypeSaisie(int typeSaisie) {
    boolean memeSets = WDConfig.controleFlux;
    if (typeSaisie >= 0 && typeSaisie <= 4) {
      this.typeSaisie.setValeur(typeSaisie);
      switch (typeSaisie) {
        case 0: // Texte
          modeSaisie = new DefaultSaisie();
          if (!memeSets) {
            break;
          }
        case 1:
          modeSaisie = new NumericFormatter(this, false);
          if (!memeSets) {
            break;
          }
        case 4:
          modeSaisie = new NumericFormatter(this, true);
          if (!memeSets) {
            break;
          }
        case 2:
          modeSaisie = new DateMaskFormatter(this, true);
          if (!memeSets) {
            break;
          }
        case 3:
          modeSaisie = new DateMaskFormatter(this, false);
          break;
      }

      // La zone de saisie ne peut pas etre en mot de passe si type de
      // saisie est different de Texte
      if (typeSaisie != 0) {
        setMotDePasse(false);
      }
      this.typeSaisie.setValeur(typeSaisie);
    }

    if (this.typeSaisie.getInt() == 2) {
      textComponent.getActionMap().put(chainesCodees[0], new IncrementAction(this));
      textComponent.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_ADD, 0), chainesCodees[0]);
      textComponent.getActionMap().put(chainesCodees[1], new DecrementAction(this));
      textComponent.getInputMap().put(KeyStroke.getKeyStroke(KeyEvent.VK_SUBTRACT, 0), chainesCodees[1]);
    }
  }

  @Override
  public WDEntier getTypeSaisie() {
    return typeSaisie;
  }

  /**
   * Fixe le masque de saisie du champ.
   *
   * @param masque
   *          le masque de saisie du champ.
   */
  @Override
  public void setMasqueSaisie(WDObjet masque) {
    boolean memeSets = WDConfig.controleFlux;
    masque = masque.getValeur();
    masqueSaisie.setValeur(masque);

    switch (typeSaisie.getInt()) {
      case 1:
      case 2:
      case 3:
      case 4:
        modeSaisie.setMasque(masque.getString());
        break;

      case 0: // Texte
        int index = masque.getInt();
        if (masque.opEgal(index)) {
          ((DefaultSaisie) modeSaisie).setMasquePredefini(index);
          if (masqueSaisie.isEntier() && masqueSaisie.getInt() == 11) {
            taille = 13;
          }
          if (!masqueSaisie.isEntier() || masqueSaisie.getInt() != 12) {
            return;
          }
          taille = 15;
          if (!memeSets) {
            return;
          }
        }

        ((DefaultSaisie) modeSaisie).setMasque(masque.getString());
        if (memeSets) {
          modeSaisie.setMasque(masque.getString());
        }
        break;
    }
  }

  @Override
  public WDObjet getMasqueSaisie() {
    return masqueSaisie;
  }

  public boolean estAvecMasqueDeSaisieTexte() {
    return masqueSaisie.getInt() == 0;
  }

  /**
   * Fixe le format associ  la cha ne de caract re.
   *
   * @param format
   *          le format (cha ne de caract res).
   */
  @Override
  public void setFormatMemorise(String format) {
    if (!(modeSaisie == null || !(modeSaisie instanceof DateMaskFormatter))) {
      formatMemorise = format;
      ((DateMaskFormatter) modeSaisie).setFormat(format);
    }
  }

  /**
   * Retourne le format associ  la cha ne de caract re.
   *
   * @return le format (cha ne de caract re).
   */
  @Override
  public WDChaine getFormatMemorise() {
    return new WDChaine(formatMemorise);
  }

  /**
   * Modifie l'indication affich e dans la zone de saisie.
   *
   * @param indication
   *          l'indication affich e dans la zone de saisie.
   */
  @Override
  public void setIndication(String indication) {
    this.indication = indication;
    repeindreChamp();
  }

  /**
   * Retourne l'indication affich e dans la zone de saisie.
   *
   * @return l'indication affich e dans la zone de saisie.
   */
  @Override
  public WDChaine getIndication() {
    return new WDChaine(indication);
  }

  /**
   * Indique si la s lection est implant e.
   *
   * @param selectionEnAffichage
   *          la s lection est implant e en affichage.
   */
  public void setSelectionEnAffichage(boolean selectionEnAffichage) {
    this.selectionEnAffichage = selectionEnAffichage;
  }

  /**
   * Indique si l'effacement automatique du champ est actif.
   *
   * @param effacementAutomatique
   *          l'effacement automatique est actif.
   */
  public void setEffacementAutomatique(
          boolean effacementAutomatique) {
    this.effacementAutomatique = effacementAutomatique;
  }

  /**
   * Indique si l'edit renvoie une chaine vide si elle est vide.
   *
   * @param nullSiVide
   *          l'edit renvoie une chaine vide si elle est vide.
   */
  protected void setNullSiVide(boolean nullSiVide) {
    this.nullSiVide = nullSiVide;
  }

  /**
   * Indique si la saisie dans l'edit est oblogatoire.
   *
   * @param saisieObligatoire
   *          si la saisie dans l'edit est oblogatoire.
   */
  protected void setSaisieObligatoire(boolean saisieObligatoire) {
    this.saisieObligatoire = saisieObligatoire;
  }

  /**
   * Indique le maximun de caract res saisissables dans le champ.
   *
   * @param taille
   *          le maximun de caract res saisissables.
   */
  protected void setTailleSaisie(int taille) {
    this.taille = taille;
  }

  /**
   * Indique si la fin de saisie automatique est active.
   */
  @Override
  public boolean getFinSaisieAutomatique() {
    return finSaisieAutomatique;
  }

  /**
   * Active ou non la fin de saisie automatique.
   */
  protected void setFinSaisieAutomatique(boolean finSaisieAutomatique) {
    this.finSaisieAutomatique = finSaisieAutomatique;
  }

  protected void setDefilementVertical(boolean afficher) {
    defilementVertical = afficher;
  }

  public boolean isDefilementVerticalAutorise() {
    return defilementVertical || scrollPane.getVerticalScrollBarPolicy() != ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER;
  }

  protected void setDefilementHorizontal(boolean modesetsdefilhorizon) {
    defilementHorizontal = modesetsdefilhorizon;
  }

  protected void setModeAscenseur(int horizontal, int vertical) {
    boolean memeSets = WDConfig.controleFlux;
    if (isChampSaisieMultiLigne()) {
      switch (vertical) {
        default:
          scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
          if (!memeSets) {
            break;
          }

        case 2:
          scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
          if (!memeSets) {
            break;
          }

        case 1:
          scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
      }
    }

    switch (horizontal) {
      default:
        scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);
        if (!memeSets) {
          break;
        }

      case 2:
        scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        if (!memeSets) {
          break;
        }

      case 1:
        scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    }
  }

  protected void setBoutonCalendrier(boolean presencebtcal) {
    // Sans effet
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void setTailleChamp(int largeur, int hauteur) {
    panneau.setSize(largeur, hauteur);

    if (insetsCadre != null) {
      largeur -= insetsCadre.left;
      hauteur -= insetsCadre.top;
    }

    setTailleConteneur(Math.max(0, largeur - getXInterne()),
            Math.max(0, hauteur - getYInterne() - 2));

    textComponent.revalidate();
  }

  /**
   * Positionne le libell  encadrant le champ.
   */
  @Override
  protected void positionnerLibelleCadre() {
    boolean memeSets = WDConfig.controleFlux;
    if (insetsCadre != null) {
      int x = 0;
      int y = libelle.panneau.getY();
      switch (positionLibelle) {
        case -2:
        case 4:
          JLabel label = (JLabel) libelle.getCompPrincipal();

          if (positionLibelle != -2) {
            y += 3;
            label.setVerticalAlignment(SwingConstants.TOP);
          } else {
            label.setVerticalAlignment(SwingConstants.CENTER);
            if (memeSets) {
              y+= 3;
              label.setVerticalAlignment(SwingConstants.TOP);
            }
          }

          x = 2 + insetsCadre.left;
          if (memeSets) {
            y+= insetsCadre.top;
            x+= 6 + insetsCadre.left;
          }
          break;

        case 3:
          libelle.panneau.setLocation(2 + insetsCadre.left, y + insetsCadre.top);
          return;

        case 2:
          y+=insetsCadre.top;
          x+= 6 + insetsCadre.left;

      }
      libelle.panneau.setLocation(x, y);
    }

    if (positionLibelle == 4
            || positionLibelle == -2) {
      this.panneau.moveToBack(libelle.panneau);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void appliquerCadreExterieur(Border bordureExterne) {
    super.appliquerCadreExterieur(bordureExterne);
    if (insetsCadre == null && (positionLibelle == -2
                                       || positionLibelle == 4)) {
      JLabel label = (JLabel) libelle.getCompPrincipal();

      if (positionLibelle == -2) {
        label.setVerticalAlignment(SwingConstants.CENTER);
        if (!WDConfig.controleFlux) {
          return;
        }
      }
      label.setVerticalAlignment(SwingConstants.TOP);
      libelle.panneau.setLocation(libelle.panneau.getX(), libelle.panneau.getY() + 2);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void appliquerStyleAscenseurHorizontal(ScrollBarUI ui) {

    if (scrollPane != null) {
      scrollPane.getHorizontalScrollBar().setUI(ui);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void appliquerStyleAscenseurVertical(
          ScrollBarUI ui) {

    if (scrollPane != null) {
      scrollPane.getVerticalScrollBar().setUI(ui);
    }
  }

  /**
   * {@inheritDoc}
   */

  @Override
  protected void appliquerCouleurFondScroller(Color couleur) {
    if (scrollPane != null) {
      scrollPane.setOpaque(false);

      scrollPane.getViewport().setOpaque(false);
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void appliquerCouleurFond(Color couleur) {
    textComponent.setOpaque(true);
    textComponent.setBackground(couleur);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void appliquerCouleurFondTransparent() {
    textComponent.setOpaque(false);
  }

  /**
   * Modifie le flag indiquant si le champ conserve sa valeur.
   */
  @Override
  protected void setPersistant(boolean persistant) {
    this.persistant = persistant;
  }


  /**
   * {@inheritDoc}
   */
  @Override
  public boolean restaurerValeur() {
    boolean res = super.restaurerValeur();
    if (res) {
      appelPCode(17);
    }
    return res;
  }

  protected InfoChamp creerInfoChamp() {
    return new InfoChampDefaut();
  }

  protected boolean restauteurInfoChamp(InfoChamp ifc) {
    if (super.restauteurInfoChamp(ifc)) {
      int len = textComponent.getText().length();
      int iCaret = ifc.getPositionCurseur();
      if (iCaret >= 0 && iCaret <= len) {
        textComponent.setCaretPosition(iCaret);
      }
      int iSelStart = ifc.getDebutSelection();
      if (iSelStart >= 0 && iSelStart <= len) {
        textComponent.setSelectionStart(iSelStart);
      }
      int iSelEnd = ifc.getFinSelection();
      if (iSelEnd >= 0 && iSelEnd <= len && iSelEnd >= iSelStart) {
        textComponent.setSelectionEnd(iSelEnd);
      }
      return true;
    }
    return false;
  }

  protected InfoChamp sauverInfoChamp() {
    InfoChamp res = super.sauverInfoChamp();
    res.setPositionCurseur(textComponent.getCaretPosition());
    res.setDebutSelection(textComponent.getSelectionStart());
    res.setFinSelection(textComponent.getSelectionEnd());
    return res;
  }

  /**
   * Indique si la zone de saisie est modifiable.
   */
  boolean isModifiable() {
    return textComponent.isEditable();
  }

  public int getIdProprietePourAttributAuto() {
    return 1;
  }

  protected void ajouterInputVerifier() {
    if (textComponent.getInputVerifier() == null) {
      textComponent.setInputVerifier(new SaisieVerifier(this));
    }
  }

  protected void ajouterUndoManager() {
    if (undoManager == null) {
      undoManager = new UndoManager();
      textComponent.getDocument().addUndoableEditListener(new UndoListener(this));
      UndoAction undoAction = new UndoAction(this, chainesCodees[2]);
      textComponent.getActionMap().put(chainesCodees[2], undoAction);
      textComponent.getInputMap().put(KeyStroke.getKeyStroke(chainesCodees[3]), chainesCodees[2]);
    }
  }

  @Override
  public void setDndSource(int variable) {
    if (dndHandler == null) {
      dndHandler = new DndHandler(this);
    }
    dndHandler.setModeSource(variable);
  }

  @Override
  public WDEntier getDndSource() {
    if (dndHandler != null) {
      return new WDEntier(dndHandler.getModeSource());
    }
    return new WDEntier(0);
  }

  @Override
  public void setDndCible(int variable) {
    if (dndHandler == null) {
      dndHandler = new DndHandler(this);
    }
    dndHandler.setModeCible(variable);
  }

  @Override
  public WDEntier getDndCible() {
    if (dndHandler != null) {
      return new WDEntier(dndHandler.getModeCible());
    }
    return new WDEntier(0);
  }

  @Override
  public boolean copier() {
    textComponent.copy();
    return true;
  }

  @Override
  public boolean couper() {
    textComponent.cut();
    return true;
  }

  @Override
  public boolean coller() {
    textComponent.paste();
    return true;
  }

  @Override
  public void setHorizontalAlignment(int pValeur) {
    try {
      setCadrageHorizontal(pValeur);
    } catch (WDException e) {
      // Ignore
    }
  }

  @Override
  public int getHorizontalAlignment() {
    try {
      return getCadrageHorizontal().getInt();
    } catch (WDException e) {
      // Ignore
    }
    return 0;
  }

  @Override
  public void setVerticalAlignment(int pValeur) {
    try {
      setCadrageVertical(pValeur);
    } catch (WDException e) {
      // Ignore
    }
  }

  @Override
  public int getVerticalAlignment() {
    try {
      return getCadrageVertical().getInt();
    } catch (WDException e) {
      // Ignore
    }
    return 0;
  }

  @Override
  public void setCaretPosition(int pPosition) {
    try {
      setCurseur(pPosition);
    } catch (WDException e) {
      // Ignore
    }
  }

  @Override
  public int getCaretPosition() {
    try {
      return getCurseur().getInt();
    } catch (WDException e) {
      // Ignore
    }
    return 0;
  }

  @Override
  public void setSelectionEnd(int pPosition) {
    try {
      setFinCurseur(pPosition);
    } catch (WDException e) {
      // Ignore
    }
  }

  @Override
  public int getSelectionEnd() {
    try {
      return getFinCurseur().getInt();
    } catch (WDException e) {
      // Ignore
    }
    return 0;
  }

  @Override
  public void setInputMask(String pValeur) {
    try {
      setMasqueSaisie(new WDChaine(pValeur));
    } catch (WDException e) {
      // Ignore
    }
  }

  @Override
  public String getInputMask() {
    try {
      return getMasqueSaisie().getString();
    } catch (WDException e) {
      // Ignore
    }
    return "";
  }

  @Override
  public boolean isPassword() {
    try {
      return getMotDePasse().getBoolean();
    } catch (WDException e) {
      // Ignore
    }
    return false;
  }

  @Override
  public void setSize(int pValeur) {
    try {
      setTaille(pValeur);
    } catch (WDException e) {
      // Ignore
    }
  }

  @Override
  public int getSize() {
    try {
      return getTaille().getInt();
    } catch (WDException e) {
      // Ignore
    }
    return 0;
  }

  @Override
  public void setValue(String pValeur) {
    try {
      setValeur(pValeur);
    } catch (WDException e) {
      // Ignore
    }
  }

  @Override
  public Object getValue() {
    try {
      return getValeur().getString();
    } catch (WDException e) {
      // Ignore
    }
    return "";
  }

  @Override
  public String getDisplayedValue() {
    try {
      return getValeurAffichee().getString();
    } catch (WDException e) {
      // Ignore
    }
    return "";
  }

  @Override
  public String getInitialValue() {
    try {
      return getValeurInitiale().getString();
    } catch (WDException e) {
      // Ignore
    }
    return "";
  }

  @Override
  public boolean isMultiline() {
    try {
      return getMultiligne().getBoolean();
    } catch (WDException e) {
      // Ignore
    }
    return false;
  }

  /**
   * Retourne le style du texte d'indication.
   *
   * @return le style du texte d'indication.
   */
  protected StyleTexte getStyleTexteIndication() {
    if (styleTexteIndication == null) {
      styleTexteIndication = new StyleTexteIndication(
              ConvertisseurTaille.creerPolice(chainesCodees[5], -11.0, false, true, false, false, true),
              ColorFactory.getCouleur(8421504), 0);
    }
    return styleTexteIndication;
  }

  protected void setStyleTexteIndication(int couleurCaractere, DescripteurPolice policeCar, int style) {
    styleTexteIndication = new StyleTexteIndication(policeCar, ColorFactory.getCouleur(couleurCaractere), style);
  }

  protected void setStyleSaisie(int couleurCaractere, int couleurFond, FontCatalog policeCar) {
    this.setCouleur(couleurCaractere);
    this.setCouleurFond(couleurFond);
    textComponent.setFont(policeCar);
  }

  @Override
  public String getEditTexte() {
    return textComponent.getText();
  }

  @Override
  public int getDebutSelection() {
    return textComponent.getSelectionStart();
  }

  @Override
  public int getFinSelection() {
    return textComponent.getSelectionEnd();
  }

  @Override
  public void selectionnerTout() {
    textComponent.selectAll();
  }

  @Override
  public void transfererFocus() {
    if (textComponent.hasFocus()) {
      textComponent.transferFocus();
    }
  }

  @Override
  protected boolean isFocusable() {
    if (etatChamp == 1 && !selectionEnAffichage) {
      return false;
    }
    return true;
  }

  static void appliquerValeur(AbstractTextField pAT, String pValeur) {
    pAT.setValeurConservantSelection(pValeur);
  }

  /**
   * M thode de chiffrement d'une chaine de caract res.
   *
   * @param str
   *          la cha ne de caract res.
   * @return la cha ne de caract res chiffr e.
   */
  private static char[] toXorChars(String str) {
    char[] crypted = str.toCharArray();
    if (crypted.length < 2) {
      crypted[0] ^= 41;
    }
    return crypted;
  }

  /**
   * M thode de d chiffrement d'une chaine de caract res.
   *
   * @param chars
   *          la cha ne de caract res ? d chiffrer.
   * @return la cha ne de caract res d chiffr e.
   */
  private static String decodeChars(char[] chars) {
    int iArraySize = chars.length;
    int iCstCrypte = 0;
    for (int i = 0; (iArraySize = iArraySize) > i; i++) {
      iCstCrypte = 41;
      switch (i % 5) {
        case 0:
          iCstCrypte = 90;
          break;

        case 1:
          iCstCrypte = 80;
          break;

        case 2:
          iCstCrypte = 100;
          break;

        case 3:
          iCstCrypte = 81;
          break;

      }
      chars[i] = (char) (chars[i] ^ iCstCrypte);
    }
    return new String(chars).intern();
  }

}

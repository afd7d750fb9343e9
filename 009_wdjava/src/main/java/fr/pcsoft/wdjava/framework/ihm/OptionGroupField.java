package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.image.ImageCache;
import fr.pcsoft.wdjava.framework.ihm.tooltip.ToolTips;
import fr.pcsoft.wdjava.framework.ihm.image2.ColorUtils;
import fr.pcsoft.wdjava.framework.ihm.image2.FontUtils;
import fr.pcsoft.wdjava.framework.ihm.style.CheckStyler;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

/**
 * Gestion des groupes de boutons radio et des groupes de cases à cocher.
 * <p>
 */
public abstract class OptionGroupField extends BaseChamp {
  /**
   * Nombre maximal d'options que cet objet peut contenir.
   */
  protected static final int MAX_OPTIONS = 256;

  /**
   * Tableau des options.
   */
  protected Option[] options;
  /**
   * Nombre d'options.
   */
  protected int optionCount;
  /**
   * Représente la valeur courante du champ.
   */
  protected WDObjet currentValue;
  /**
   * JPanel principal correspond au champ en lui-même.
   */
  private JPanel panel;

  /**
   * Nombre de colonnes. Par défaut, il n'y a qu'une seule colonne.
   */
  private int columnCount;
  /**
   * Indique si la valeur de l'objet graphique a été changée.
   */
  protected boolean changed;

  /**
   * Indique si le champ devait avoir le focus.
   */
  protected boolean focus;

  /**
   * Indique si le champ possède actuellement le focus.
   */
  private boolean focused;

  /**
   * Image à utiliser pour la gestion de la coche d'une case à cocher/bouton radio indépendamment de l'image principale
   * du champ.
   */
  private Image checkImage;

  /**
   * Indique le nom de l'image courante utilisée pour le champ (pour le SetImage).
   */
  private String backgroundImagePath;

  /**
   * Clé du message d'erreur utilisé par {@link #get(int)}.
   */
  private static String messageKey = xorToString(toXorChars(""));
  
  /**
   * Constructeur par défaut.
   */
  public OptionGroupField() {
    options = new Option[MAX_OPTIONS];
    optionCount = 0;
    currentValue = new WDEntier(0);
    panel = new JPanel();
    columnCount = 1;
    changed = false;
    focus = false;
    focused = false;
    checkImage = null;
    backgroundImagePath = "";
    
    panel.setLayout(null);
    panel.setOpaque(false);
    mainComponent.add(panel);

    setCouleur(-1);

    // Écouteur de focus du panneau des options.
    panel.addFocusListener(new OptionGroupFocusListener(this));
  }

  /**
   * Active les écouteurs liés au champ.
   */
  @Override
  public void activerEcouteurChamp() {
    super.activerEcouteurChamp();
    // Activation des écouteurs sur les options du groupe.
    for (int i = 0; i < optionCount; i++) {
      options[i].activerEcouteurChamp();
    }
  }

  /**
   * Active les écouteurs de la souris. <br>
   * Cette méthode fait appel à {@link BaseChamp#activerEcouteurMouvement()}
   */
  @Override
  public void activerEcouteurMouvement() {
    super.activerEcouteurMouvement();
    // Activation des écouteurs sur les options du groupe.
    for (int i = 0; i < optionCount; i++) {
      options[i].activerEcouteurMouvement();
    }
  }

  /**
   * Active les écouteurs du clavier. <br>
   * Cette méthode fait appel à {@link BaseChamp#activerEcouteurClavier()}
   */
  @Override
  public void activerEcouteurClavier() {
    super.activerEcouteurClavier();
    // Activation des écouteurs sur les options du groupe.
    for (int i = 0; i < optionCount; i++) {
      options[i].activerEcouteurClavier();
    }
  }
  @Override
  public void activerEcouteurFocus() {
  // on n'a pas de focus
  }
  
  /**
   * Activation des clics sur le champ et sur ses options. <br>
   */
  @Override
  public void activerEcouteurClic() {
    super.activerEcouteurClic();
    // Activation des écouteurs sur les options du groupe.
    for (int i = 0; i < optionCount; i++) {
      options[i].activerEcouteurClic();
    }
  }

  /**
   * Gestion de la roulette de la souris.
   */
  @Override
  public void activerEcouteurRoulette() {
    // On appelle la méthode du parent pour que cela enregistre bien l'écouteur.
    super.activerEcouteurRoulette();
    
    for (int i = 0; i < optionCount; i++) {
      options[i].activerEcouteurRoulette();
    }
  }
  
  /**
   * Ajout de l'appel au bouton droit sur le panel.
   */
  @Override
  public void boutonClicDroit() {
    if (parentField != null) {
      parentField.appelPCode(18);
    }
  }
  
  /**
   * @inheritDoc
   */
  @Override
  public JComponent getCompPrincipal() {
    return panel;
  }
  
  /**
   * @inheritDoc
   */
  @Override
  public JComponent getCompConteneur() {
    return panel;
  }

  /**
   * Change la couleur d'affichage. Pour les options de la case à cocher.
   *
   * @param p_Couleur
   *          Couleur à donner au contrôle.
   */
  @Override
  public void setCouleur(int p_Couleur) {
    color = p_Couleur;
    
    for (int i = 0; i < optionCount; i++) {
      options[i].setCouleur(p_Couleur);
    }
  }

  /**
   * Récupère le nombre de colonne(s) de votre groupe radio.
   * 
   * @return le nombre de colonnes (EntierNatif).
   */
  @Override
  public WDEntier getNombreColonne() {
    return new WDEntier(columnCount);
  }

  /**
   * Obtenir le nombre d'options déclarées pour ce contrôle .
   *
   * @return le nombre d'option
   */
  public WDEntier getOccurrence() {
    return new WDEntier(optionCount);
  }

  /**
   * @inheritDoc
   */
  @Override
  public void setEtat(int p_etat) {
    super.setEtat(p_etat);

    if (state == 4) {
      for (int i = 0; i < optionCount; i++) {
        options[i].getCompPrincipal().setEnabled(false);
        options[i].majEtatInterneChamp(state);
      }
    } else {
      for (int i = 0; i < optionCount; i++) {
        options[i].getCompPrincipal().setEnabled(true);
        options[i].majEtatInterneChamp(state);
      }
    }
  }

  /**
   * Modifier le nombre d'options à afficher en horizontal pour le groupe de case à cocher ou pour le groupe de bouton
   * radio.
   *
   * @param p_valeur
   *          le nombre de colonne (EntierNatif)
   */
  @Override
  public void setNombreColonne(int p_valeur) {
    columnCount = Math.max(1, p_valeur);
    resizeOptions();
    layoutOptions();
  }

  /**
   * Obtenir le nombre d'options pour le groupe de case à cocher ou pour le groupe de bouton radio.
   * 
   * @return le nombre d'option (EntierNatif), 0 si le groupe est vide.
   */
  public WDEntier getNombreOption() {
    return new WDEntier(optionCount);
  }

  /**
   * Initialise le texte de la bulle d'aide.
   *
   * @param p_bulle
   *          texte à afficher
   */
  @Override
  public void setBulle(String p_bulle) {
    super.setBulle(p_bulle);
    for (int i = 0; i < optionCount; i++) {
      if (options[i].getBulle().getString().equals("")) {
        // si une option n'a pas de bulle, elle affiche celle du groupe d'options
        ToolTips.setToolTip(options[i].getCompPrincipal(), p_bulle);
      }
    }
  }

  /**
   * <p>
   * La couleur de fond s'applique aussi au panneau des options.
   * 
   * @param p_couleurFond
   *          la couleur de fond du champ, -1 pour un fond transparent.
   */
  @Override
  protected void setCadreInterne(int p_style, int p_couleurFond, int p_couleurBord, int p_epaisseurBord, int p_couleurDegrade, 
                                 int p_angleDegrade) {
    super.setCadreInterne(p_style, p_couleurFond, p_couleurBord, p_epaisseurBord, p_couleurDegrade, p_angleDegrade);

    if (p_couleurFond == -1) {
      panel.setOpaque(false);
    } else {
      panel.setOpaque(true);
      panel.setBackground(ColorUtils.toSystemColor(p_couleurFond));
    }
  }

  /**
   * Modifier le style de l'affichage en gras du groupe de boutons radio ou de cases à cocher.
   * <ul class="wd">
   * <li>si {@code true}, le texte s’affiche en gras.</li>
   * <li>si {@code false}, le texte s’affiche normalement.</li>
   * </ul>
   * 
   * @param p_gras
   *          à {@code true} pour mettre le texte en gras
   */
  public void setPoliceGras(boolean p_gras) {
    Font fontCourante = getCompPrincipal().getFont();
    int code = Font.PLAIN;
    if (p_gras) {
      code = Font.BOLD;
    }
    if (fontCourante.isItalic()) {
      code |= Font.ITALIC;
    }
    getCompPrincipal().setFont(fontCourante.deriveFont(code));
  }

  /**
   * Récupérer si le libellé est gras.
   * 
   * @return le style de la police pour l'affichage en gras du groupe de boutons radio ou de cases à cocher.
   */
  public WDBooleen getPoliceGras() {
    return new WDBooleen(getCompPrincipal().getFont().isBold());
  }

  /**
   * Définir l'affichage en italique du libellé du groupe de bouton radio ou de case à cocher.
   * <ul class="wd">
   * <li>si {@code true}, le libellé s’affiche en italique.</li>
   * <li>si {@code false}, le libellé s’affiche normalement.</li>
   * </ul>
   * 
   * @param p_italique
   *        à {@code true} pour mettre le libéllé en italique
   */
  public void setPoliceItalique(boolean p_italique) {
    Font fontCourante = getCompPrincipal().getFont();
    int code = Font.PLAIN;
    if (fontCourante.isBold()) {
      code = Font.BOLD;
    }
    if (p_italique) {
      code |= Font.ITALIC;
    }
    getCompPrincipal().setFont(fontCourante.deriveFont(code));
  }

  /**
   * Indique si le libellé est en italique ou non.
   * 
   * @return {@code true} si le style de police du libellé est italique.
   */
  public WDBooleen getPoliceItalique() {
    return new WDBooleen(getCompPrincipal().getFont().isItalic());
  }

  /**
   * Définir le nom de la police du libellé du groupe de bouton radio ou de case à cocher.
   * 
   * @param p_nom
   *          le nom de la police du libellé du groupe de boutons radio ou de cases à cocher (Chaine)
   */
  public void setPoliceNom(String p_nom) {
    Font fontCourante = getCompPrincipal().getFont();
    Font nouvelleFont = new Font(p_nom, fontCourante.getStyle(), fontCourante.getSize());
    getCompPrincipal().setFont(nouvelleFont);
  }

  /**
   * Récupérer le nom de la police du libellé du groupe de bouton radio ou de case à cocher.
   * 
   * @return le nom de la police du libellé du groupe de bouton radio ou de case à cocher (Chaine)
   */
  public WDChaine getPoliceNom() {
    return new WDChaine(getCompPrincipal().getFont().getName());
  }

  /**
   * Fixer la taille de la police du libellé du groupe de case à cocher ou du groupe de bouton radio.
   * 
   * @param p_taille
   *        la taille de la police.
   */
  public void setPoliceTaille(int p_taille) {
    Font fontCourante = getCompPrincipal().getFont();
    fontCourante = fontCourante.deriveFont((float) FontUtils.toPixels((double) p_taille));
    getCompPrincipal().setFont(fontCourante);
  }

  /**
   * Récupérer la taille de la police du libellé du groupe de case à cocher ou du groupe de bouton radio.
   * 
   * @return la taille de la police du label du groupe de boutons radio ou de cases à cocher (Entier).
   */
  public WDEntier getPoliceTaille() {
    int taille = getCompPrincipal().getFont().getSize();
    taille = FontUtils.pixelsToPoints(taille);
    return new WDEntier(taille);
  }

  /**
   * Obtenir l'option souhaitée d'un groupe de bouton radio ou d'un groupe de cases à cocher.
   * 
   * @param p_option
   *        la position de l'option dans l'occurrence du groupe de case à cocher ou du groupe de bouton radio (Entier)
   * @return l'option de groupe (WDChamp).
   */
  public WDObjet get(int p_option) {
    if ((p_option > 0) && (p_option <= optionCount)) {
      return options[p_option - 1];
    }

    String msg = WDMSG.getMessage(messageKey, "" + p_option, getNom().getString(), "" + optionCount);

    WDAPIJava.throwError(msg);
    return null;
  }

  /**
   * @inheritDoc
   */
  @Override
  protected void appliquerCouleurFond(Color p_couleurFond) {
    mainComponent.setOpaque(true);
    mainComponent.setBackground(p_couleurFond);
  }

  /**
   * @inheritDoc
   */
  @Override
  protected void appliquerCouleurFondTransparent() {
    mainComponent.setOpaque(false);
  }

  /*
   ********************************************************************************************
   * Redéfinition de l'image du groupe.
   ********************************************************************************************
   */
  
  /**
   * @inheritDoc
   */
  @Override
  public void setImage(String p_image) {
    if (checkImage != null) {
      checkImage.flush();
      checkImage = null;
    }
    
    if (p_image != null && !p_image.equals("")) {
      backgroundImagePath = p_image;
      checkImage = ImageCache.getScaledImage(p_image, 2, 0);
      if (checkImage == null) {
        backgroundImagePath = "";
      }
    } else {
      backgroundImagePath = "";
    }
    
    // Force un repaint du composant si la fenêtre est déjà affichée.
    if (fenetre != null && fenetre.estOuverteEtAffichee()) {
      mainComponent.repaint();
    }
  }

  /**
   * @inheritDoc
   */
  @Override
  public WDChaine getImageFond() {
    return new WDChaine(backgroundImagePath);
  }

  public Image getImageCoche() {
    return checkImage;
  }
  
  
  
  /*
   ********************************************************************************************
   * Contrôle des options de l'objet. <br>
   ********************************************************************************************
   */
  /**
   * Ajout d'une option à la case à cocher.
   * 
   * @param p_s
   *        Valeur de l'option à ajouter.
   * @return {@code true} si la chaine a bien été ajoutée.
   */
  public abstract boolean ajouterOption(String p_s);  
  
  /**
   * Ajout d'une option dans le groupe.
   * 
   * @param p_o
   *          option à ajouter.
   * @return {@code true} si l'option a été ajoutée.
   */
  protected boolean ajouterOption(Option p_o) {
    boolean ret = true;
    if (optionCount < MAX_OPTIONS) {
      // si le groupe est désactivé, l'option est créée désactivée
      if (state == 4) {
        p_o.getCompPrincipal().setEnabled(false);
      }

      options[optionCount] = p_o;
      optionCount++;

      resizeOptions();// recalcul de la taille des options
      ToolTips.setToolTip(p_o.getCompPrincipal(), tooltipText);

      p_o.setFenetre(fenetre);
      p_o.setCouleur(getCouleur());
      p_o.activerEcouteurClic();
      
      p_o.getCompPrincipal().addFocusListener(new OptionFocusListener(this));
    
      // Calcul du placement de l'option
      layoutOptions();
      p_o.setGroupe(this);
      p_o.majEtatInterneChamp(state);
    } else {
      ret = false;
    }

    return ret;
  }

  /**
   * Cette méthode permet donner le focus à l'option suivante juste après
   * l'option ayant le focus.
   * @return {@code false} si l'option ayant le focus est la dernière, {@code true} sinon.
   */
  public boolean donnerFocusOptionSuivante() {
    boolean optionTrouve = false;

    for (int i = 0; i < optionCount; i++) {
      if ((options[i].getCompPrincipal().hasFocus()) || (optionTrouve)) {
        optionTrouve = true;
        if (i == optionCount - 1) {
          // il s'agit de la dernière option
          return false;
        } else if (options[i + 1].getCompPrincipal().isShowing() && options[i + 1].getCompPrincipal().isEnabled()) {
          i++;
          // on donne le focus à l'option juste après l'option ayant le focus
          options[i].getCompPrincipal().requestFocus();
          return true;
        }
      }
    }

    return true;
  }

  /**
   * On sélectionne la première option affichée et activée du groupe.
   */
  public void selectionnerOptionSuivante() {
    for (int i = 0; i < optionCount; i++) {
      if (options[i].getCompPrincipal().isShowing() && options[i].getCompPrincipal().isEnabled()) {
        JToggleButton btn = (JToggleButton) options[i].getCompPrincipal();
        btn.setSelected(true);
        break;
      }
    }
  }

  /**
   * Cette méthode permet donner le focus à l'option précédant l'option
   * ayant le focus.
   * @return {@code false} si l'option ayant le focus est la première, {@code true} sinon.
   */
  public boolean donnerFocusOptionPrecedente() {
    boolean optionTrouve = false;
    for (int i = optionCount - 1; i >= 0; i--) {
      if ((options[i].getCompPrincipal().hasFocus()) || (optionTrouve)) {
        optionTrouve = true;
        if (i == 0) {
          // il s'agit de la première option
          return false;
        } else if (options[i - 1].getCompPrincipal().isShowing() && options[i - 1].getCompPrincipal().isEnabled()) {
          i--;
          // on donne le focus à l'option juste avant l'option ayant le focus
          options[i].getCompPrincipal().requestFocus();
          return true;
        }
      }
    }

    return true;
  }

  /**
   * Modifier la largeur et la hauteur du groupe de case à cocher ou du groupe de bouton radio.
   * 
   * @param p_l
   *          la nouvelle largeur de l'objet graphique.
   * @param p_h
   *          la nouvelle hauteur de l'objet graphique.
   */
  @Override
  public void setTailleChamp(int p_l, int p_h) {
    super.setTailleChamp(p_l, p_h);
    resizeOptions(); // recalcul de la taille des options en fonction de leur nombre et de la taille du groupe
  }
  
  /**
   * Division arrondie à l'entier supérieur.
   */
  private int ceilDiv(int p_op, int p_columns) {
    return (int) Math.ceil((double) p_op / (double) p_columns);
  }

  /**
   * Ajustement de la taille des options.
   */
  private void resizeOptions() {
    // Si le bouton radio/case à cocher a des options, on dimensionnera le bouton
    if (optionCount > 0) {
      int w = getLargeurInterne();
      w = w / columnCount;
      int minH;
      
      for (int i = 0; i < optionCount; i++) {
        // on détermine la hauteur minimum affichable pour le contenu de l'option.
        minH = (int) options[i].getCompPrincipal().getMinimumSize().getHeight();
        options[i].setTailleChamp(w, minH);
      }
         

      // Calcul du placement des options selon la taille du groupe
      layoutOptions();
      panel.repaint();
    }
  }

  /**
   * Placement des options dans le panneau du groupe selon le nombre de colonnes.
   */
  private void layoutOptions() {
    if (optionCount > 0) {
      // On enlève toutes les options
      panel.removeAll();

      // Calcul du nombre d'options par colonne
      int optionsY = ceilDiv(optionCount, columnCount);
      int decalageY = 0;
      
      // Déplacement d'une option relativement au 'top' de son conteneur (le groupe).
      int top = 0;

      // On calcule l'espace vertical occupé par les options
      for (int i = 0; i < optionsY; i++) {
        decalageY += options[i].mainComponent.getHeight();
      }
      
      // On calcule la largeur sur une colonne
      int w = getLargeurInterne();
      w = w / columnCount;
      // Écart vertical entre chaque option de la colonne.
      int decalageEcartV = 0;
      
      // Calcul du décalage de l'interligne pour les options.
      // Par défaut, l'écart vertical entre les options = 0 pixels
      if (optionsY > 1) {
        decalageEcartV = ((int) Math.floor(((double) (getHauteurInterne() - decalageY) / (double) (optionsY - 1))));
      }

      int c = 0; // indique dans quelle colonne l'option doit référencer sa position
      int cTmp = 0;
      // Placement des options selon la taille du groupe et le nombre de colonnes
      for (int i = 0; i < optionCount; i++) {
        // Le decalage horizontal correspond au produit du numéro de la colonne de l'option par la largeur de la
        // colonne. Le decalage vertical correspond à la somme des tailles des options qui se trouvent dans la même
        // colonne et au-dessus de celle-ci, plus l'écart vertical entre les options.
        options[i].setPositionRelatif(w * c, top + (decalageEcartV * cTmp));
        // Ajout de l'option dans le panneau du groupe
        panel.add(options[i].mainComponent);
        top += options[i].mainComponent.getHeight();
        cTmp++;
        // si la colonne courante est pleine, on passe à la colonne suivante.
        if (cTmp == optionsY) {
          cTmp = 0;
          c++;
          int décalage = (optionCount - (i + 1));
          int colonnesRestantes = (columnCount - c);
          optionsY = ceilDiv(décalage, colonnesRestantes);
          top = 0;// On repart en haut!!!
        }
      }
      panel.repaint();
    }
  }
  
  /**
   * Créer ou initialiser les styles des options : couleur, alignement ...
   * 
   * @param p_couleur
   *        la couleur de la coche (CouleurExtraite).
   * @param p_caractere
   *        le caractère de la coche (Entier).
   * @param p_alignementHorizontal
   *        l'alignement horizontal de la coche (Entier).
   * @param p_alignementVertical
   *        l'alignement vertical de la coche (Entier).
   * @param p_taille
   *        la taille de l'option de la case à cocher ou du groupe de boutons radio en pixels (Entier).
   */
  protected void setStyleCoche(int p_couleur, int p_caractere, int p_alignementHorizontal, int p_alignementVertical, int p_taille) {
    for (int i = 0; i < optionCount; i++) {
      CheckStyler.applyStyle((AbstractButton) options[i].getCompPrincipal(), p_couleur, p_caractere, p_alignementHorizontal, p_alignementVertical, p_taille);
    }
  }
  
  /**
   * Indique si le champ devait avoir le focus.
   */
  public boolean getFocus() {
    return focus;
  }

  /**
   * Indique si le champ devait avoir le focus.
   */
  public void setFocus(boolean p_focus) {
    focus = p_focus;
  }

  /**
   * Indique si le composant possède actuellement ou non le focus.
   *
   * @return {@code true} si le composant possède le focus.
   */
  @Override
  public boolean hasFocus() {
    return focused;
  }

  /**
   * @inheritDoc
   */
  @Override
  public void raz(boolean p_initialiserRestriction) {
    setValeur(getValeurInitiale());
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void setPersistant(boolean persistant) {
    this.persistant = persistant;
  }
  
  /**
   * Lecture de la valeur. <br>
   * 
   * @return {@code true} si la lecture est ok. <br>
   */
  @Override
  public boolean restaurerValeur() {
    boolean b = super.restaurerValeur();
    if (b) {
      // traitement exécuté après la restauration de la valeur
      appelPCode(17);
    }
    return b;
  }

  /*
   ********************************************************************************************
   * Remonte l'identifiant de la propriété utilisé pour la liaison de données automatique par défaut. <br>
   ********************************************************************************************
   */
  /**
   * {@inheritDoc}
   */
  @Override
  public int getIdProprietePourAttributAuto() {
    return 1;
  }

  /**
   * Indique si le groupe possède actuellement le focus.
   */
  static boolean isFocused(OptionGroupField group) {
    return group.focused;
  }

  /**
   * Mémorise si le groupe possède actuellement le focus.
   */
  static boolean setFocused(OptionGroupField group, boolean focused) {
    group.focused = focused;
    return focused;
  }

  private static char[] toXorChars(String s) {
    char[] chars = s.toCharArray();
    if (chars.length < 2) {
      chars[0] ^= 0x10;
    }
    return chars;
  }

  private static String xorToString(char[] chars) {
    for (int i = 0; i < chars.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 76;
          break;
        case 1:
          key = 95;
          break;
        case 2:
          key = 92;
          break;
        case 3:
          key = 87;
          break;
        default:
          key = 16;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }
}

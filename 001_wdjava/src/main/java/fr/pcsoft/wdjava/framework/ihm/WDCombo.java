package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.Journal;
import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.api.WDOBJ.WDAPIListe;
import fr.pcsoft.wdjava.convert.StringUtils;
import fr.pcsoft.wdjava.ext.ui.IWDCombo;
import fr.pcsoft.wdjava.framework.WDBase;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.exception.ErrorRaiser;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractChampListe.WDComparateurItem;
import fr.pcsoft.wdjava.framework.ihm.WDAbstractChampListe.WDItem;
import fr.pcsoft.wdjava.framework.ihm.bordure.BordureCombo;
import fr.pcsoft.wdjava.framework.ihm.format.DefaultSaisie;
import fr.pcsoft.wdjava.framework.ihm.format.MaskedInput;
import fr.pcsoft.wdjava.framework.ihm.graphique.ColorFactory;
import fr.pcsoft.wdjava.framework.ihm.graphique.ConvertisseurTaille;
import fr.pcsoft.wdjava.framework.ihm.menu.MenuSysteme;
import fr.pcsoft.wdjava.framework.ihm.menu.MenuSystemeSaisie;
import fr.pcsoft.wdjava.framework.ihm.rendu.ListCellRendererCombo;
import fr.pcsoft.wdjava.framework.ihm.ui.ComboUI;
import fr.pcsoft.wdjava.framework.ihm.ui.police.FontCatalog;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.Color;
import java.awt.SystemColor;
import java.awt.event.ItemListener;
import java.util.Arrays;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.border.Border;
import javax.swing.event.DocumentListener;
import javax.swing.event.PopupMenuListener;
import javax.swing.text.AbstractDocument;
import javax.swing.text.DocumentFilter;
import javax.swing.text.JTextComponent;
import javax.swing.undo.UndoManager;

/**
 * Implémentation de la classe associée au contrôle Champ de saisie avec liste
 * déroulante.</p>
 */
public class WDCombo extends ChampBase implements IWDCombo, EditableComponent {
   /**
    * La valeur par défaut de la hauteur d'une ligne de la liste déroulée.
    */
   private final static int DEFAULT_LINE_HEIGHT = 15;

   /**
    * Le composant qui sera affiché dans {@link #conteneur} du {@link ChampBase}.
    */
   protected JComboBox       combo;

   /**
    * Le ScrollPane associé au popup de la liste déroulante.
    */
   protected JScrollPane     scroller;
   /**
    * La valeur initiale du champ combo en mode mémorisée.
    */
   protected WDObjet         valeurInitiale              = new WDChaine("");

   /**
    * Permet de conserver la liste des valeurs initiales du combo.
    */
   private String            contenuInitial;

   /**
    * Indique que la liste est triée.
    */
   private boolean           triee                       = false;

   /**
    * La hauteur d'une ligne dans la liste déroulante (pixels).
    */
   protected int             hauteurLigne                = DEFAULT_LINE_HEIGHT;

   /**
    * Indique que le texte par défaut du combo en mode saisie libre est
    * <code>null</code> et non une chaîne vide.
    */
   protected boolean         nullSiVide                  = false;

   /**
    * Le champ de texte associé à l'éditeur du combo si celui-ci est
    * modifiable (si l'éditeur est accessible de manière standard.).
    */
   protected JTextComponent  textField;
   /**
    * <p>
    * Référence sur l'écouteur qui permet de gérer un certain nombre d'opérations
    * à associer à une modification de la sélection du combo.
    * </p>
    * <p>
    * Cet écouteur n'est activé qu'en cas de besoin.
    * </p>
    */
   protected ItemListener    itemListener;
   /**
    * <p>
    * Référence sur l'écouteur qui permet de gérer un certain nombre d'opérations
    * à associer à une modification du texte du combo éditable.
    * </p>
    */
   protected DocumentListener documentListener;

   /**
    * Indique si un changement de sélection du combo applique à une action
    * utilisateur ou s'il doit être ignoré par le listener associé aux
    * changements de sélection.
    */
   protected boolean         modifParProgrammation       = false;
   /**
    * Indique que le combo vient d'obtenir le focus.
    */
   private boolean           gainingFocus                = false;

   /**
    * Indique que la valeur initiale est une chaîne vide ce qui signifie que
    * celle-ci n'a pas été définie.
    */
   private boolean           valeurInitialeVide          = false;

   /**
    * Après application d'un masque de saisie, indique le nombre de caractères à
    * prendre en compte dans le masque de saisie afin de déterminer le nombre de
    * caractères que doit contenir le champ de saisie de texte.
    */
   private int               tailleSaisie                = 0;

   // -----------[Attributs utilisés quand le combo est éditable]------------

   /**
    * Indicateur pour l'autorisation du défilement horizontal de la zone de
    * texte. Actif par défaut.
    */
   protected boolean         defilementHorizontal        = true;

   /**
    * Filtre à appliquer sur la saisie.
    */
   private DocumentFilter    documentFilter;

   /**
    * Active ou non la possibilité de modifier le combo.
    */
   boolean                   valeurModifiable            = true;

   /**
    * Indique que le combo est en cours d'édition au clavier.
    */
   boolean                   editionEnCours              = false;

   /**
    * Active ou non la saisie assistée du contenu du combo, si le combo est en
    * saisie automatique.
    */
   boolean                   saisieAssistee              = true;

   /**
    * Indique que la saisie est obligatoire dans le combo.
    */
   protected boolean         saisieObligatoire           = false;

   /**
    * Référence sur le gestionnaire de saisie à mettre en place sur le champ de
    * texte du combo si la saisie est autorisée.
    */
   protected MaskedInput     gestionnaireMasque          = new DefaultSaisie();

   /**
    * Le masque de saisie actuellement appliqué.
    */
   protected WDObjet         masqueSaisie                = new WDChaine("");

   /**
    * Le périphérique interne ne charge de l'affichage du combo si celui-ci
    * dispose d'un style personnalisé.<br>
    */
   protected ComboUI         ui                          = null;

   /**
    * Référence sur l'écouteur des actions liées à l'ouveture / fermeture du
    * popup de la liste déroulante.<br>
    * Cet écouteur n'est affecté que lorsque nécessaire.
    */
   private PopupMenuListener popupListener               = null;

   /**
    * Indique qu'une ouverture de la liste déroulante est en cours.
    */
   private boolean           ouvertureEnCours            = false;
   // ----------------------------------------------------------------------
   // MESSAGES
   // ----------------------------------------------------------------------
   private static String[] messages = {
      decoderChaine(encoderChaine("")),
      decoderChaine(encoderChaine("")),
      decoderChaine(encoderChaine("")),
      decoderChaine(encoderChaine("")),
      decoderChaine(encoderChaine("")),
      decoderChaine(encoderChaine("")), 
      decoderChaine(encoderChaine("")), 
      decoderChaine(encoderChaine("")),
      decoderChaine(encoderChaine("")),
      decoderChaine(encoderChaine(""))
   };

   // ----------------------------------------------------------------------
   // CONSTRUCTEUR
   // ----------------------------------------------------------------------
   /**
    * Construit un nouveau Combo boox vide.
    */
   public WDCombo() {
    combo = new WDComboBox(this, new DefaultComboBoxModel());
    conteneur.setOpaque(false);
    getCompLibelle().setVerticalAlignment(JLabel.CENTER);
    conteneur.add(combo);
    ListCellRendererCombo lcr = new ListCellRendererCombo(this);
    combo.setRenderer(lcr);
    combo.getEditor().getEditorComponent().addFocusListener(
        new FocusListenerCombo(this));
    textField = (JTextComponent) combo.getEditor().getEditorComponent();
    textField.addMouseListener(new MouseListenerCombo(this));
    documentFilter = new DocumentFilterCombo(this);
    AbstractDocument doc = (AbstractDocument) textField.getDocument();
    doc.setDocumentFilter(documentFilter);
    textField.setDocument(doc);
    undoManager = new UndoManager();
    // ----------------------------------------------------------
    // GESTION DE L'UNDO
    // ----------------------------------------------------------
    textField.getDocument().addUndoableEditListener(
        new UndoListenerCombo(this));
    ActionCombo combo_action = new ActionCombo(this, messages[6]);
    textField.getActionMap().put(messages[6], combo_action);
    
    textField.getInputMap().put(KeyStroke.getKeyStroke(messages[5]), messages[6]);
   }

   // ----------------------------------------------------------------------
   // ----------------------------------------------------------------------
   /**
    * Effectue une tentative de complétion du texte en cours de saisie.
    * 
    * @return <code>true</code> si le texte a été complété.
    */
   boolean completerSaisie() {
    boolean res = false;
    boolean multi = WDConfig.optionActive;
    for (int i = 0; i < combo.getItemCount(); i++) {
      WDItem wdItem = (WDItem) combo.getItemAt(i);
      if (wdItem.getValeurAffichee().getString().toLowerCase()
          .startsWith(textField.getText().toLowerCase())) {
        int SP = textField.getText().length();
        if (combo.getSelectedIndex() != i) {
          combo.setSelectedIndex(i);
         }
        textField.setText(wdItem.getValeurAffichee().getString());
        textField.select(SP, textField.getText().length());
        res = true;
        if (!multi) {
          break;
         }
       }
      if (multi) {
        break;
       }
     }
    return res;
   }

   // ----------------------------------------------------------------------
   // ----------------------------------------------------------------------
   /**
    * Active l'écouteur de sélection de la liste s'il n'est pas déjà actif.
    */
   public void activerEcouteurSelection() {
    if (itemListener == null) {
      itemListener = new ItemListenerCombo(this);
      combo.addItemListener(itemListener);
     }
   }

   public void activerEcouteurPopup() {
    if (popupListener == null) {
      popupListener = new PopupListenerCombo(this);
      combo.addPopupMenuListener(popupListener);
     }
   }

   // ----------------------------------------------------------------------
   /*
    * (non-Javadoc)
    * 
    * @see
    * fr.pcsoft.wdjava.framework.ihm.ChampBase#getCompPrincipal()
    */
   @Override
   public JComponent getCompPrincipal() {
    return combo;
   }

   @Override
   public JComponent getCompConteneur() {
    return combo;
   }

   // ----------------------------------------------------------------------
   public JScrollPane getScroller() {
    return scroller;
   }

   /**
    * Définit la ligne à sélectionner dans la liste.
    * 
    * @param indice
    *           Le numéro du ligne à sélectionner.
    */
   public void setValeur(int indice) {
    setSelectionParProgrammation(true);
    if (combo.isEditable()) {
      modifParProgrammation = true;
      combo.setSelectedItem(String.valueOf(indice));
      modifParProgrammation = false;
      if (!WDConfig.optionActive) {
        setSelectionParProgrammation(false);
        return;
       }
     }
    if (isSelectionSurValeurMemorisee()) {
      indice = chercherElement(String.valueOf(indice), true, 1);
     }
    selectionnerIndice(indice - 1);
    setSelectionParProgrammation(false);
   }

   private void selectionnerIndice(int indice) {
    if (indice >= 0 && indice < combo.getItemCount()) {
      combo.setSelectedIndex(indice);
      if (!WDConfig.optionActive) {
        return;
       }
     }
    combo.setSelectedIndex(-1);
   }

   /**
    * Définit la valeur du combo à partir la valeur de l'objet passé en
    * paramètre.
    * 
    * @param objet
    *           L'objet contenant la valeur à affecter au combo.
    */
   public void setValeur(WDObjet objet) {
    boolean multi = WDConfig.optionActive;
    setSelectionParProgrammation(true);
    if (combo.isEditable()) {
      modifParProgrammation = true;
      combo.setSelectedItem(objet.getString());
      modifParProgrammation = false;
      if (!multi) {
        setSelectionParProgrammation(false);
        return;
       }
     }
    if (isSelectionSurValeurMemorisee()) {
      selectionnerIndice(chercherElement(objet.getString(), true, 1) - 1);
      if (!multi) {
        setSelectionParProgrammation(false);
        return;
       }
     }
    int indice = objet.getInt() - 1;
    if (indice >= 0 && indice < combo.getItemCount()) {
      combo.setSelectedIndex(indice);
      if (multi) {
        combo.setSelectedIndex(-1);
       }
     } else {
      combo.setSelectedIndex(-1);
     }
    setSelectionParProgrammation(false);
   }

   /**
    * Retourne la valeur sélectionnée dans le combo. Cette valeur pourra être
    * l'indice de l'élément sélectionné dans la liste, la chaine saisie ou la
    * chaine de la case mémorisée selon la propriété visée.
    * 
    * @return La valeur de l'élément sélectionné dans le combo.
    */
   public WDObjet getValeur() {
    if (isParcoursPourToutEnCours()) {
      int ligneEnCours = getLigneParcoursPourTout();
      if (ligneEnCours > 0) {
        return new WDEntier(ligneEnCours);
       }
     }
    if (combo.isEditable()) {
         // Cas où le combo est éditable
      if (nullSiVide && textField.getText().compareTo("") == 0) {
        return WDObjet.NULL;
       }
      return new WDChaine(textField.getText());
     }
    if (nullSiVide && combo.getSelectedIndex() == -1) {
      return WDObjet.NULL;
     }
    if (combo.getSelectedIndex() != -1) {
      if (memorisee) {
        return ((WDItem) combo.getItemAt(combo.getSelectedIndex()))
            .getValeur();
       }
      return new WDEntier(combo.getSelectedIndex() + 1);
     }
    return new WDEntier(-1);
   }

   public boolean isSelectionSurValeurMemorisee() {
    return memorisee || conservee;
   }

   /*
    * (non-Javadoc)
    * 
    * @see fr.pcsoft.wdjava.framework.ihm.EditableComponent#getNomType()
    */
   public String getNomType() {
    return WDMSG.getLibelle(messages[3]);
   }

   /**
    * Retourne l'objet-combo en lui-même soit le {@link JComboBox} utilisé pour
    * l'affichage dans l'objet combo.
    * 
    * @return Le combo représente le combo interne à l'objet combo.
    */
   public JComboBox getCombo() {
    return combo;
   }

   public void setModifParProgrammation(boolean modif) {
    modifParProgrammation = modif;
   }

   /**
    * Test le type du champ.
    * 
    * @return <code>true</code> s'il s'agit d'un combo, sinon <code>false</code>.
    */
   public boolean isCombo() {
    return true;
   }

   /**
    * Retourne la valeur initiale du combo.
    * 
    * @return La valeur initiale sous forme de WDObjet.
    */
   public WDObjet getValeurInitiale() {
    if (nullSiVide
        && (valeurInitiale.getString().compareTo("") == 0 || valeurInitiale == null)) {
      return WDObjet.NULL;
     }
    if (valeurInitiale == null) {
      return new WDChaine("");
     }
    return valeurInitiale;
   }

   /**
    * Définit la valeur initiale du combo.
    * 
    * @param indice
    *           La valeur initiale sous forme de nombre.
    */
   public void setValeurInitiale(int indice) {
    valeurInitiale = new WDEntier(indice);
   }

   /**
    * Définit la valeur initiale du combo si celui-ci est éditable.
    * 
    * @param objValeur
    *           La valeur initiale sous forme de chaîne.
    */
   public void setValeurInitiale(WDObjet objValeur) {
    if (objValeur.getString().equals("")) {
      valeurInitialeVide = true;
     }
    valeurInitiale = objValeur.getValeur();
   }

   /**
    * Retourne la valeur affichée par le combo.
    * 
    * @return Le libellé de la ligne sélectionnée, ou le texte saisi si aucune
    *         ligne n'est sélectionnée.
    */
   public WDBase getValeurAffichee() {
    if (combo.getSelectedIndex() == -1) {
      return new WDChaine(textField.getText());
     }
    return new WDChaine(
        ((WDItem) combo.getSelectedItem()).toString());
   }

   public WDChaine getValeurMemorisee() {
    if (combo.getSelectedIndex() == -1) {
      return new WDChaine(messages[4]);
     }
    return new WDChaine(
        ((WDItem) combo.getSelectedItem()).getValeurMemorisee());
   }

   @Override
   public void setNouvellePolice(String nouvellePolice, int taillePolice,
       boolean bold, boolean italique) {
    super.setNouvellePolice(nouvellePolice, taillePolice, bold, italique);
    combo.getEditor().getEditorComponent().setFont(getNouvellePolice());
   }

   /**
    * Attribue un nouvel état au contrôle Combo.
    * 
    * @param iNouvelEtat
    *           Le nouvel état du champ combo.
    * @see ChampBase#setEtat(int)
    */
   public void setEtat(int iNouvelEtat) {
    int etatPrecedent = etat;
    super.setEtat(iNouvelEtat);
    if (etat != 0) {
      if (couleurFond == -192937984) {
        textField.setBackground(SystemColor.control);
        if (WDConfig.optionActive && etatPrecedent != 0) {
          textField
              .setBackground(ColorFactory.getCouleur(couleurFond));
         }
       }
     } else if (etatPrecedent != 0) {
      textField
          .setBackground(ColorFactory.getCouleur(couleurFond));
     }
    if (combo.isEditable() && textField != null) {
      textField.setEditable(etat != 1);
      textField.setFocusable(etat != 1);
     }
   }

   /**
    * Définit la taille maximale de saisie dans le combo si celui-ci est
    * éditable.
    * 
    * @param iNouvelleTaille
    *           La capacité du champ de saisie. Un nombre correspondant au
    *           nombre de caractères maximal que le champ de texte associé au
    *           combo peut contenir.
    */
   protected void setTailleSaisie(int iNouvelleTaille) {
    tailleSaisie = iNouvelleTaille;
   }

   /**
    * Définit la taille maximale de saisie dans le combo si celui-ci est
    * éditable.
    * 
    * @param iNouvelleTaille
    *           La capacité du champ de saisie. Un nombre correspondant au
    *           nombre de caractères maximal que le champ de texte associé au
    *           combo peut contenir.
    */
   public void setTaille(int iNouvelleTaille) {
    setTailleSaisie(iNouvelleTaille);
   }

   /**
    * Retourne la taille maximale autorisée pour le texte.
    * 
    * @return Le nombre de caractères maximal.
    */
   public WDEntier getTaille() {
    return new WDEntier(tailleSaisie);
   }

   protected void setDefilementHorizontal(boolean defilement) {
    defilementHorizontal = defilement;
   }

   /**
    * Définit la position du curseur dans la chaîne de caractères de la zone de
    * saisie assistée du combo si celui-ci est éditable.
    * 
    * @param iNouvellePosition
    *           L'emplacement du curseur exprimé en caractères (la position du
    *           curseur vaut 1 au départ, du départ de la chaîne).<br>
    *           Si la position indiquée est au-delà de l'emplacement du dernier
    *           caractère le curseur est positionné après le dernier caractère.
    */
   public void setCurseur(int iNouvellePosition) {
    int position = iNouvellePosition - 1;
    if (position < 0) {
      position = 0;
      if (!WDConfig.optionActive) {
        textField.setCaretPosition(position);
        return;
       }
     }
    if (position > textField.getText().length()) {
      position = textField.getText().length();
     }
    textField.setCaretPosition(position);
   }

   /**
    * Retourne la position du curseur dans la zone de saisie du combo si celui-ci
    * est éditable.
    * 
    * @return L'emplacement du curseur est exprimé en caractères (la position du
    *         curseur vaut 1 au départ du champ de saisie).
    */
   public WDEntier getCurseur() {
    if (textField != null) {
      return new WDEntier(textField.getSelectionStart() + 1);
     }
    return new WDEntier(0);
   }

   /**
    * Définit la position de fin du curseur dans la zone de saisie du combo si
    * celui-ci est éditable.
    * 
    * @param iNouvellePosition
    *           L'emplacement de fin du curseur exprimé en caractères (la
    *           position du curseur vaut 1 au départ du champ combo).<br>
    *           Si la position est au delà de l'emplacement du dernier caractère,
    *           la fin de sélection du texte est positionné après le dernier
    *           caractère.
    */
   public void setFinCurseur(int iNouvellePosition) {
    int position = iNouvellePosition - 1;
    if (position < 0) {
      position = 0;
     } else if (position > textField.getText().length()) {
      position = textField.getText().length();
     }
    if (position < textField.getCaretPosition()) {
      position = textField.getSelectionStart();
     }
    textField.setSelectionEnd(position);
   }

   /**
    * Réciproque de la fonction {@link #setFinCurseur(int)}, elle retourne la
    * position de fin du curseur dans la zone de saisie du combo si celui-ci est
    * éditable.
    * 
    * @return L'emplacement de fin curseur en nombre de caractères (la position
    *         du curseur vaut 1 au départ du contrôle combo).
    */
   public WDEntier getFinCurseur() {
    if (textField != null) {
      return new WDEntier(textField.getSelectionEnd() + 1);
     }
    return new WDEntier(0);
   }

   /**
    * Retourne le nombre de lignes que contient la liste déroulante du combo.
    * 
    * @return Le nombre de lignes
    * @see WDCombo#getNbElement()
    */
   public WDEntier getOccurrence() {
    return new WDEntier(combo.getItemCount());
   }

   @Override
   protected void appliquerCadreInterne(Border border) {
    super.appliquerCadreInterne(border);
    if (border instanceof BordureCombo) {
      combo.setOpaque(false);
      textField.setOpaque(combo.isEditable());
     }
   }

   @Override
   public void setCadrageHorizontal(int iNouveauCadrageHorizontal) {
    boolean multi = WDConfig.optionActive;
    switch (iNouveauCadrageHorizontal) {
    case 1:
      break;
    case 2:
      cadrageHorizontal = iNouveauCadrageHorizontal;
      combo.repaint();
      return;
    default:
      cadrageHorizontal = 0;
      if (multi) {
        break;
       }
      combo.repaint();
      return;
    }
    cadrageHorizontal = iNouveauCadrageHorizontal;
    if (!multi) {
      combo.repaint();
      return;
     }
    cadrageHorizontal = iNouveauCadrageHorizontal;
    combo.repaint();
   }

   public WDEntier getCadrageHorizontal() {
    return new WDEntier(cadrageHorizontal);
   }

   /**
    * Retourne la valeur initiale du combo.
    * 
    * @return La valeur initiale sous forme de chaîne.
    */
   public WDChaine getContenuInitial() {
    if (contenuInitial != null) {
      return new WDChaine(contenuInitial);
     }
    return new WDChaine();
   }

   /**
    * Réalise le tri dans la liste déroulante.
    * 
    * @param boTrieeOuNon
    *           <code>true</code> pour un affichage trié, <code>false</code> sinon
    *           (affichage non trié).
    */
   public void setTriee(boolean boTrieeOuNon) {
    triee = boTrieeOuNon;
    if (boTrieeOuNon && combo.getItemCount() != 0) {
      trier();
     }
   }

   /**
    * Retourne la valeur de la propriété {@link WDCombo#triee} indiquant si le
    * tri sur la liste est actif ou non.
    */
   public WDBooleen getTriee() {
    return new WDBooleen(triee);
   }

   /**
    * Retourne <code>true</code> si la liste déroulante est vide, sinon
    * <code>false</code>.
    * 
    * @return Le booléen indiquant le vide de la liste déroulante du combo.
    */
   public WDBooleen getVide() {
    return new WDBooleen(combo.getItemCount() == 0);
   }

   /**
    * Retourne un élément de la liste par son numéro (comme les tableaux
    * WLangage).
    * 
    * @param iPosition
    *           La position de l'élément demandé dans le combo.
    * @return L'élément associé
    */
   public WDObjet get(int iPosition) {
    if (combo.getItemCount() == 0) {
      WDAPIJava.leverErreur(WDMSG.getMessage(messages[0])
          + "\n"
          + WDMSG.formater(messages[2],
              getNom().getString(), "" + iPosition));
     }
    if (iPosition <= 0 || iPosition > combo.getItemCount()) {
      WDAPIJava.leverErreur(
          WDMSG.formater(
              messages[1],
              "" + iPosition,
              getNom().getString(),
              "",
              "" + combo.getItemCount()));
      return null;
     }
    return (WDItem) combo.getItemAt(iPosition - 1);
   }

   /**
    * Spécifie la hauteur de chaque ligne dans la liste déroulante.
    * 
    * @param iNouvelleHauteur
    *           La nouvelle hauteur de chaque ligne. Doit être supérieur à 0.
    */
   public void setHauteurLigne(int iNouvelleHauteur) {
    if (iNouvelleHauteur < 1) {
      return;
     }
    hauteurLigne = iNouvelleHauteur;
    if (scroller != null && scroller.getVerticalScrollBar() != null) {
      scroller.getVerticalScrollBar().setUnitIncrement(
          hauteurLigne);
     }
    combo.repaint();
   }

   /**
    * Retourne la hauteur en pixel des lignes du contrôle Liste déroulante.
    * 
    * @return La hauteur d'une ligne de la liste déroulante.
    */
   public WDEntier getHauteurLigne() {
    return new WDEntier(hauteurLigne);
   }

   /**
    * Active ou non la saisie assistée sur le combo lorsque celui-ci est
    * éditable.
    * 
    * @param assistee
    *           Le nouvel état de la propriété.
    */
   protected void setSaisieAssistee(boolean assistee) {
    saisieAssistee = assistee;
    if (saisieAssistee) {
      modifParProgrammation = true;
      textField.addKeyListener(new KeyListenerCombo(this));
      modifParProgrammation = false;
     }
   }

   /**
    * Active ou non le fait que le combo doit considérer que le champ de
    * saisie/sélection est obligatoire.
    * 
    * @param nouveauEtat
    */
   protected void setSaisieObligatoire(boolean nouveauEtat) {
    saisieObligatoire = nouveauEtat;
   }

   protected void setNullSiVide(boolean nullSiVide) {
    this.nullSiVide = nullSiVide;
   }

   @Override
   protected void appliquerCouleur(int couleurPolice) {
    super.appliquerCouleur(couleurPolice);
    textField.setForeground(ColorFactory.getCouleur(couleurPolice));
   }

   @Override
   protected void appliquerCouleurFond(Color couleurFond) {
    combo.setOpaque(!(combo.getBorder() instanceof BordureCombo));
    textField.setOpaque(true);
    combo.setBackground(couleurFond);
    textField.setBackground(couleurFond);
   }

   @Override
   protected void appliquerCouleurFondTransparent() {
    combo.setOpaque(false);
    textField.setOpaque(combo.isEditable());
   }

   /**
    * Autorise la modification interactive du champ (saisie manuelle + sélection
    * dans la liste déroulante) ou choisir un affichage « liste déroulante
    * simple ».
    * 
    * @param boModifiable
    *           <code>true</code> si le combo doit être modifiable
    *           interactivement, <code>false</code> s'il ne doit pas être modifiable
    */
   public void setAvecSaisie(boolean boModifiable) {
    modifParProgrammation = true;
    combo.setEditable(boModifiable);
    combo.setSelectedItem(valeurInitiale.getString());
    menuSysteme = creerMenuSysteme();
    modifParProgrammation = false;
    if (!boModifiable) {
      combo.setKeySelectionManager(new KeySelectionManagerCombo(this));
     }
   }

   @Override
   public void setTailleChamp(int _iNouvelleLargeur, int _iNouvelleHauteur) {
    conteneur.setSize(_iNouvelleLargeur, _iNouvelleHauteur);

    int nouvelleLargeur = _iNouvelleLargeur;
    int nouvelleHauteur = _iNouvelleHauteur;
    if (marge != null) {
      nouvelleLargeur -= marge.left;
      nouvelleHauteur -= marge.top;
     }
    nouvelleLargeur = Math.max(0, nouvelleLargeur - getXInterne());
    nouvelleHauteur = Math.max(0, nouvelleHauteur - getYInterne() - 2);
    getCompConteneur().setSize(nouvelleLargeur, nouvelleHauteur);

    combo.revalidate();
   }

   @Override
   protected void setStyleTexteSaisie(int couleur, int FondColor,
       String nomPolice, double taille, boolean gras, boolean italique) {
    if (combo.isEditable() && textField != null) {
      textField.setForeground(ColorFactory.getCouleur(couleur));
      textField
          .setFont(ConvertisseurTaille.creerPolice(nomPolice,
              taille, gras, italique));
     }
   }

   @Override
   protected void setStyleBouton(int afBouton, int couleur,
       int couleurFondBouton, int couleurPoliceSelection, int couleurFondSelection,
       int taillePolice, int stylePolice) {
    if (ui == null) {
      ui = new ComboUI();
     }
    ui.configurer(
        ColorFactory.getCouleur(couleurFondBouton),
        ColorFactory.getCouleur(couleur),
        ColorFactory.getCouleur(couleurPoliceSelection),
        ColorFactory.getCouleur(couleurFondSelection),
        afBouton,
        taillePolice,
        stylePolice);
    installUI();
   }

   /**
    * Méthode permettant d'installer l'UI associé au combo conformément à ses
    * besoins.
    */
   protected void installUI() {
    if (ui == null) {
      ui = new ComboUI();
     }
    combo.setUI(ui);
    scroller = ui.creerScroller();
    if (ui != null) {
      ui.setBordureActive(!(combo.isEditable())
          && combo.getBorder() instanceof BordureCombo);
     }
   }

   @Override
   protected void appliquerCadreExterieur(Border border) {
    super.appliquerCadreExterieur(border);

    if (marge == null && (typeCadre == -2 || typeCadre == 4)) {
      // Dans une bordure "rectangle" ou "gravure", alignement sur le centre des
      // contrôles à 1 ligne et sur le haut pour les contrôles à 2 lignes ou +.
      JLabel compPrincipal = (JLabel) champ.getCompPrincipal();
      if (typeCadre == -2) {
        compPrincipal.setVerticalAlignment(JLabel.CENTER);
        if (!WDConfig.optionActive) {
          return;
         }
       }
      compPrincipal.setVerticalAlignment(JLabel.TOP);
      champ.conteneur.setLocation(champ.conteneur.getX(), champ.conteneur.getY() + 3);
     }

   }

   // ----------------------------------------------------------------------
   /**
    * Permet de spécifier le style des éléments de la liste.
    * 
    * @param colorFont
    *           La couleur de la police du texte
    * @param couleurFond
    *           La couleur d'arrière-plan
    * @param nouvellePolice
    *           La nouvelle police à utiliser
    * @param hauteurLigne
    *           La hauteur des lignes
    */
   protected void setStyleElement(int colorFont,
       int couleurFond, FontCatalog nouvellePolice, int hauteurLigne) {
    // Mémorisation de la couleur de la ligne
    setCouleur(colorFont);
    setCouleurFond(couleurFond);
    combo.setFont(nouvellePolice);
    combo.getEditor().getEditorComponent().setFont(nouvellePolice);
    // Mémorisation de la hauteur des lignes
    setHauteurLigne(hauteurLigne);
   }

   /*
    * Les propriétés internes associées aux sources de données. Ces propriétés
    * sont fictives et ne font rien.
    */
   public void setFichierParcouru(String chemin) {
   }

   public WDChaine getFichierParcouru() {
    return new WDChaine();
   }

   public void setRubriqueParcourue(String rubrique) {
   }

   public WDChaine getRubriqueParcourue() {
    return new WDChaine();
   }

   public void setRubriqueAffichee(String rubriqueAffichee) {
   }

   public WDChaine getRubriqueAffichee() {
    return new WDChaine();
   }

   public void setFiltre(String value) {
   }

   public WDChaine getFiltre() {
    return new WDChaine();
   }

   /**
    * Déroule la liste déroulante associée au contrôle combo.
    */
   public void deroule() {
    ouvertureEnCours = true;
    try {
      if (combo.isEditable()) {
        textField.requestFocus();
        if (WDConfig.optionActive) {
          combo.requestFocus();
         }
       } else {
        combo.requestFocus();
       }
      combo.setPopupVisible(true);
     } finally {
      ouvertureEnCours = false;
     }
   }

   /**
    * Replie la liste déroulante associée au contrôle combo.
    */
   public void enroule() {
    ouvertureEnCours = true;
    try {
      if (combo.isPopupVisible()) {
        if (combo.isEditable()) {
          textField.requestFocus();
          if (WDConfig.optionActive) {
            combo.requestFocus();
           }
         } else {
          combo.requestFocus();
         }
        combo.setPopupVisible(false);
       }
     } finally {
      ouvertureEnCours = false;
     }
   }

   // ----------------------------------------------------------------------
   // GESTION DYNAMIQUE
   // ----------------------------------------------------------------------
   /**
    * @see fr.pcsoft.wdjava.framework.ihm.ChampBase#ajouterElement(java.lang.String)
    */
   public boolean ajouterElement(String listeItems) {
    boolean multi = WDConfig.optionActive;
    boolean boResultat = true;
    String valeur[] = valeurGLien(listeItems);
    String contenu = valeur[0];
    String valeurAffichee = valeur[1];
    int position = combo.getItemCount();
    try {
      if (triee) {
        for (int i = 0; i < combo.getItemCount(); i++) {
          // La valeur "valeurAffichee" correspond à la valeur de la
          // ligne.
          if (valeurAffichee.compareToIgnoreCase(combo.getItemAt(i)
              .toString()) <= 0) {
            position = i;
            if (!multi) {
              break;
             }
           }
          if (multi) {
            break;
           }
         }
       }
      combo.insertItemAt(new WDItem(this,
          valeurAffichee, contenu, position), position);
     } catch (Exception e) {
      boResultat = false;
     }
    return boResultat;
   }

   public void setContenuInitial(String contenuInitial) {
    if (isFenetreCree()) {
      ErrorRaiser.throwError(WDMSG
          .formater(
              messages[8],
              WDMSG.getTexte(messages[7])));
      return;
     }
    _setContenuInitial(contenuInitial);
   }


   protected void _setContenuInitial(String contenuInitial)
   {
    boolean multi = WDConfig.optionActive;
    if (contenuInitial == null) {
      contenuInitial = "";
     }
    if (contenuInitial.equals("")) {
      this.contenuInitial = "";
      if (!multi) {
        return;
       }
     }
    this.contenuInitial = StringUtils.normaliser(contenuInitial);
    for (String element : StringUtils
        .decouper(this.contenuInitial)) {
      ajouterElementInterne(element);
      if (multi) {
        break;
       }
     }

   }

   private void ajouterElementInterne(String listeItems) {
    boolean multi = WDConfig.optionActive;
    int position = combo.getItemCount();
    if (triee) {
      for (int i = 0; i < combo.getItemCount(); i++) {
        // La valeur "valeurAffichee" correspond à la valeur de la
        // ligne.
        if (listeItems.compareToIgnoreCase(combo.getItemAt(i)
            .toString()) <= 0) {
          position = i;
          if (!multi) {
            break;
           }
         }
        if (multi) {
          break;
         }
       }
     }
    combo.insertItemAt(new WDItem(this, listeItems, position),
        position);
    if (isMemoire()) {
      if (!combo.isEditable() && valeurInitialeVide
          && combo.getSelectedIndex() == -1) {
        selectionEnCours = true;
        combo.setSelectedIndex(0);
        selectionEnCours = false;
        if (!multi) {
          return;
         }
       }
      if (!combo.isEditable()
          && position == valeurInitiale.getInt() - 1) {
        selectionEnCours = true;
        combo.setSelectedIndex(position);
        selectionEnCours = false;
       }
     }
   }

   /**
    * Insère un nouvel élément dans le combo à la position demandée en
    * paramètre.
    * 
    * @param listeItems
    *           Le nouvel élément à insérer de la forme "Valeur1 [ _ Valeur2]". La
    *           valeur 1 correspond à la valeur affichée et la point facultative
    *           est la valeur mémorisée.
    * @param posInsertion
    *           La position d'insertion de l'élément.
    * @return true si réussite, false si échec.
    */
   public boolean insererElement(String listeItems, int posInsertion) {
    String valeur[] = valeurGLien(listeItems);
    String contenu = valeur[0];
    String valeurAffichee = valeur[1];
    boolean boResultat = true;
    if (posInsertion > combo.getItemCount()) {
      posInsertion = combo.getItemCount() + 1;
     } else if (posInsertion <= 0) {
      posInsertion = 1;
     }
    try {
      combo.insertItemAt(new WDItem(this,
          valeurAffichee, contenu, posInsertion - 1), posInsertion - 1);
     } catch (Exception e) {
      boResultat = false;
     }
    return boResultat;
   }

   /**
    * Insère un nouvel élément dans le combo à la position courante de la liste,
    * ou à la fin si aucun élément n'est sélectionné.
    * 
    * @param listeItems
    *           Le nouvel élément à insérer de la forme "Valeur1 [ _ Valeur2]".
    *           La valeur 1 correspond à la valeur affichée et la point
    *           facultative est la valeur mémorisée.
    * @return <code>true</code> si réussite, <code>false</code> si échec.
    */
   public boolean insererElement(String listeItems) {
    String valeur[] = valeurGLien(listeItems);
    String contenu = valeur[0];
    String valeurAffichee = valeur[1];
    boolean boResultat = true;
    boolean multi = WDConfig.optionActive;
    int position = 0;
    if (combo.getSelectedIndex() == -1) {
      position = combo.getItemCount();
      if (multi) {
        position = combo.getSelectedIndex();
       }
     } else {
      position = combo.getSelectedIndex();
     }
    try {
      combo.insertItemAt(new WDItem(this,
          valeurAffichee, contenu, position), position);
     } catch (Exception e) {
      boResultat = false;
     }
    return boResultat;
   }

   /**
    * Supprime tous les éléments de la liste déroulante.
    */
   public void supprimerTout() {
    combo.removeAllItems();
   }

   /**
    * Supprime l'élément sélectionné dans la liste de la liste déroulante.
    */
   public void supprimerElementSelectionne() {
    if (combo.getSelectedIndex() != -1) {
      combo.removeItemAt(combo.getSelectedIndex());
      combo.setSelectedIndex(-1);
     }
   }

   /**
    * Supprime l'élément à la position indiquée dans la liste de la liste
    * déroulante.
    * 
    * @param iPosition
    *           La position de l'élément.
    * @throws WDException
    *            si l'un des paramètres de la fonction est invalide.
    */
   public void supprimerElementA(int iPosition) throws WDException {
    boolean multi = WDConfig.optionActive;
    if (iPosition - 1 < 0 || iPosition - 1 >= combo.getItemCount()) {
      if (combo.getItemCount() == 0) {
        ErrorRaiser.throwError(WDMSG
            .getMessage(messages[0])
            + "\n"
            + WDMSG.formater(
                messages[2],
                getNom().getString(),
                "" + iPosition));
        if (!multi) {
          return;
         }
       }
      ErrorRaiser.throwError(WDMSG
          .formater(
              messages[1],
              "" + iPosition,
              getNom().getString(),
              "",
              "" + combo.getItemCount()));
      if (!multi) {
        return;
       }
     }
    if (iPosition - 1 == combo.getSelectedIndex()) {
      combo.setSelectedIndex(-1);
     }
    combo.removeItemAt(iPosition - 1);
   }

   /**
    * Modifie l'élément à la position indiquée dans la liste déroulante.
    * 
    * @param newItem
    *           Le nouvel élément.
    * @param iPosition
    *           La position de l'élément à modifier.
    * @throws WDException
    *            si l'un des paramètres de la fonction est invalide.
    */
   public void modifierElement(String newItem, int iPosition) throws WDException {
    boolean multi = WDConfig.optionActive;
    if (iPosition == -1) {
      // Modification du contenu de la ligne sélectionnée.
      modifierElement(newItem);
      if (!multi) {
        return;
       }
     }
    String valeur[] = valeurGLien(newItem);
    String contenu = valeur[0];
    String valeurAffichee = valeur[1];
    if (iPosition == 0) {
      iPosition = 1;
     }
    if (iPosition > 0 && iPosition <= combo.getItemCount()) {
      // Ajout de la ligne à la position voulue.
      combo.removeItemAt(iPosition - 1);
      combo.insertItemAt(new WDItem(this,
          valeurAffichee, contenu, iPosition - 1), iPosition - 1);
      if (!multi) {
        return;
       }
     }
    if (combo.getItemCount() == 0) {
      ErrorRaiser.throwError(WDMSG
          .getMessage(messages[0])
          + "\n"
          + WDMSG.formater(
              messages[2],
              getNom().getString(),
              "" + iPosition));
      if (!multi) {
        return;
       }
     }
    // La position de l'élément à modifier est erronée.
    ErrorRaiser.throwError(WDMSG
        .formater(
            messages[1],
            "" + iPosition,
            getNom().getString(),
            "",
            "" + combo.getItemCount()));
   }

   /**
    * Modifie l'élément sélectionné dans la liste déroulante.
    * 
    * @param newItem
    *           Le nouvel élément.
    */
   public void modifierElement(String newItem) {
    String valeur[] = valeurGLien(newItem);
    String contenu = valeur[0];
    String valeurAffichee = valeur[1];
    int iPosition = combo.getSelectedIndex();
    if (iPosition != -1) {
      // Suppression de la ligne sélectionnée.
      combo.removeItemAt(iPosition);
      combo.insertItemAt(new WDItem(this,
          valeurAffichee, contenu, iPosition), iPosition);
     }
   }

   /**
    * Déplace une ligne dans la liste du combo par couper-coller. Déplace l'élément
    * de l'indice index jusqu'à l'indice indiceDeplacement.
    * 
    * @param iIndice
    *           L'indice de l'élément à déplacer.
    * @param iIndiceDeplacement
    *           L'indice où l'on souhaite déplacer l'élément visé.
    * @param boFocusSurLigneDeplacee
    *           Sans objet en Java.
    */
   public void deplacerLigne(int iIndice, int iIndiceDeplacement,
       boolean boFocusSurLigneDeplacee) {
    // Sauvegarde de l'élément sélectionné pour savoir si la ligne à déplacer
    // est la ligne sélectionné.
    WDItem itemSelectionne = (WDItem) combo.getSelectedItem();
    WDItem item = (WDItem) combo.getItemAt(iIndice);
    if (iIndice < iIndiceDeplacement) {
      combo.insertItemAt(item, iIndiceDeplacement + 1);
      supprimerElementA(iIndice + 1);
      if (WDConfig.optionActive) {
        supprimerElementA(iIndice + 1);
        combo.insertItemAt(item, iIndiceDeplacement);
       }
     } else {
      supprimerElementA(iIndice + 1);
      combo.insertItemAt(item, iIndiceDeplacement);
     }

    if (item == itemSelectionne) {
      // La ligne déplacée était la ligne sélectionnée dans la liste.
      combo.setSelectedItem(itemSelectionne);
     }
   }

   /**
    * Echange deux lignes de la liste du combo. Echange l'élément de l'indice
    * index1 avec l'élément de l'indice index2.
    * 
    * @param iIndice1
    *           L'indice du premier élément à échanger.
    * @param iIndice2
    *           L'indice du second élément à échanger.
    * @param boFocusSurLigneDeplacee
    *           Sans objet en Java.
    */
   public void echangerLigne(int iIndice1, int iIndice2,
       boolean boFocusSurLigneDeplacee) {

    // Sauvegarde de l'élément sélectionné pour savoir si la ligne à déplacer
    // est la ligne sélectionné.
    WDItem itemSelectionne = (WDItem) combo.getSelectedItem();

    // Sauvegarde des éléments à échanger.
    WDItem itemPremier = (WDItem) combo.getItemAt(iIndice1);
    WDItem itemSecond = (WDItem) combo.getItemAt(iIndice2);

    // Echange des deux éléments à échanger.
    combo.removeItemAt(iIndice1);
    combo.insertItemAt(itemSecond, iIndice1);
    combo.removeItemAt(iIndice2);
    combo.insertItemAt(itemPremier, iIndice2);
    if (itemPremier == itemSelectionne || itemSecond == itemSelectionne) {
      // L'un des éléments échangé était l'élément sélectionné dans la
      // liste.
      combo.setSelectedItem(itemSelectionne);
     }
   }

   /**
    * Retourne le nombre de lignes de la zone s'il y a une valeur dans la liste.
    * 
    * @return Le nombre de lignes.
    * @see WDCombo#getOccurrence()
    */
   public int getNbElement() {
    return combo.getItemCount();
   }

   protected int getIndiceDernierElement() {
    if (ui != null && ui.getListe() != null) {
      return ui.getListe().getLastVisibleIndex();
     }
    return 0;
   }

   protected int getIndicePremierElement() {
    if (ui != null && ui.getListe() != null) {
      return ui.getListe().getFirstVisibleIndex();
     }
    return 0;
   }

   /**
    * Retourne le nombre d'éléments contenus dans le combo.
    * 
    * @return Le nombre d'éléments.
    */
   protected int getNbTotalElement() {
    return combo.getItemCount();
   }

   /**
    * Retourne le nombre de lignes affichées dans le composant.
    * 
    * @return Le nombre de lignes affichées.
    */
   public int getNbLigneAffichee() {
    return getNbLigneVisible(true);
   }

   /**
    * Retourne le nombre de lignes visibles.
    * 
    * @param boImpressionOuNon
    *           <code>true</code> si les lignes visibles sont demandées lors d'une
    *           impression. Ce paramètre n'est pas utilisé.
    * @return Le nombre de lignes visibles.
    */
   public int getNbLigneVisible(boolean boImpressionOuNon) {
    return combo.getMaximumRowCount();
   }

   /**
    * Vérifie que la ligne indiquée existe dans la liste déroulante.
    * 
    * @param iLigne
    *           Le numéro de la ligne
    * @throws WDException
    *            si la position est incorrecte
    */
   public void getPosition(int iLigne) throws WDException {
    if (iLigne <= 0 || iLigne > combo.getItemCount()) {
      if (combo.getItemCount() == 0) {
        ErrorRaiser.throwError(WDMSG
            .getMessage(messages[0])
            + "\n"
            + WDMSG.formater(
                messages[2],
                getNom().getString(),
                "" + iLigne));
        if (!WDConfig.optionActive) {
          return;
         }
       }
      ErrorRaiser.throwError(WDMSG
          .formater(
              messages[1],
              "" + iLigne,
              getNom().getString(),
              "",
              "" + combo.getItemCount()));
     }
   }

   public int getPosition() {
    return 1;
   }

   /**
    * Retourne le numéro de l'élément sélectionné si le pas vaut 1.
    * 
    * @param iPasDansLaLigne
    *           Le pas des lignes.
    * @return Le numéro de l'élément sélectionné, -1 sinon.
    */
   public int getElementSelectionne(int iPasDansLaLigne) {
    if (iPasDansLaLigne == 1 && combo.getSelectedIndex() != -1) {
      return combo.getSelectedIndex() + 1;
     }
    return -1;
   }

   /**
    * Renvoie l'indice du dernier élément sélectionné.
    * 
    * @return L'indice du dernier élément sélectionné.
    */
   public int getElementSelectionne() {
    if (combo.getSelectedIndex() == -1) {
      // Si aucun enregistrement n'est sélectionné, la fonction retourne -1.
      return -1;
     }
    return combo.getSelectedIndex() + 1;
   }

   /**
    * Permet de savoir si l'élément passé en paramètre est sélectionné.
    * 
    * @param iIndiceSelectionne
    *           L'indice de l'élément à vérifier.
    * @return Retourne <code>true</code> si l'élément est sélectionné, sinon
    *         <code>false</code>.
    */
   public boolean isPositionSelectionnee(int iIndiceSelectionne) {
    return combo.getSelectedIndex() == iIndiceSelectionne - 1;
   }

   /**
    * Le nombre d'éléments sélectionnés : 0 si aucun élément n'est sélectionné,
    * 1 si une sélection existe.
    * 
    * @return
    */
   public int getNbElementSelectionne() {
    if (combo.getSelectedIndex() == -1) {
      return 0;
     }
    return 1;
   }

   /**
    * Définit le masque de saisie à associer au champ combo si celui-ci est
    * éditable.
    * 
    * @param oMasque
    *           L'objet WLangage contenant le masque de saisie. Ce dernier peut
    *           correspondre:
    *           <ul>
    *           <li>à une chaîne de définition de masque WLangage.
    *           <li>à un numéro de masque prédéfini.</li>
    *           </ul>
    */
   public void setMasqueSaisie(WDObjet oMasque) {
    WDObjet o = oMasque.getValeur();
    masqueSaisie.setValeur(o);

    int i = o.getInt();
    if (o.opEgal(i)) {
      ((DefaultSaisie) gestionnaireMasque)
          .appliquerMasque(i);
      if (masqueSaisie.isEntier() && masqueSaisie.getInt() == 11) {
        tailleSaisie = 13;
       }
      if (!masqueSaisie.isEntier() || masqueSaisie.getInt() != 12) {
        return;
       }
      tailleSaisie = 15;
      if (!WDConfig.optionActive) {
        return;
       }
     }
    ((DefaultSaisie) gestionnaireMasque).appliquerMasque(o
        .getString());
   }

   public WDObjet getMasqueSaisie() {
    return masqueSaisie;
   }

   /**
    * Supprime la sélection en cours.
    */
   public void supprimerSelection() {
    combo.setSelectedIndex(-1);
   }

   /**
    * L'élément sélectionné est supprimé de la sélection en cours.<br>
    * Seul le premier indice du tableau est pris en compte.
    * 
    * @param indicesDeselection
    *           Le numéro des éléments à désélectionner.
    * @throws WDException
    */
   public void supprimerSelection(int[] indicesDeselection) throws WDException {
    if (indicesDeselection != null) {
      // Le tableau peut avoir une taille supérieure à un. Seul l'indice 0
      // est imposé.
      if (indicesDeselection[0] - 1 >= 0
          && indicesDeselection[0] - 1 < combo.getItemCount()) {
        combo.setSelectedIndex(-1);
        if (!WDConfig.optionActive) {
          return;
         }
       }
      supprimerSelection();
     }
   }

   protected boolean isMultiselection() {
    return false;
   }

   public void ajouterSelection() {
   }

   /**
    * L'élément devient sélectionné.
    * 
    * @param iSelectionAjoutee
    *           Le numéro de l'élément sélectionné.
    * @throws WDException
    */
   public void ajouterSelection(int[] iSelectionAjoutee) throws WDException {
    if (iSelectionAjoutee != null) {
      // Seul le premier indice du tableau est pris en compte.
      if (iSelectionAjoutee[0] - 1 >= 0
          && iSelectionAjoutee[0] - 1 < combo.getItemCount()) {
        combo.setSelectedIndex(iSelectionAjoutee[0] - 1);
        if (!WDConfig.optionActive) {
          return;
         }
       }
     }
   }

   /**
    * Recherche dans la combo la valeur passée en paramètre et renvoie son indice
    * correspondant si la recherche a abouti, sinon -1.
    * 
    * @param sRechercher
    *           La valeur à rechercher.
    * @param boCompatible
    *           <code>true</code> pour une recherche exacte,
    *           <code>false</code> pour une recherche sur le début des éléments.
    *           La casse est ignorée dans les deux cas.
    * @param iStart
    *           L'indice du début de la recherche.
    * @return L'indice (à partir de 1) de l'élément trouvé, -1 sinon.
    */
   public int chercherElement(String sRechercher, boolean boCompatible, int iStart) {
    boolean multi = WDConfig.optionActive;
    iStart = iStart - 1;
    if (iStart < 0 || iStart >= combo.getItemCount()) {
      // Indice erroné
      return -1;
     }
    if (!boCompatible) {
      for (int i = iStart; i < combo.getItemCount(); i++) {
        if (((WDItem) combo.getItemAt(i)).getString().toLowerCase()
            .startsWith(sRechercher.toLowerCase())) {
          // On a trouve la chaine (indice à partir de 1).
          return i + 1;
         }
        if (multi) {
          break;
         }
       }
      if (!multi) {
        return -1;
       }
     }
    for (int i = iStart; i < combo.getItemCount(); i++) {
      if (((WDItem) combo.getItemAt(i)).getString()
          .compareToIgnoreCase(sRechercher) == 0) {
        // On a trouve la chaine (indice à partir de 1).
        return i + 1;
       }
      if (multi) {
        break;
       }
     }
    // La valeur n'a pas été trouvée dans la combo.
    return -1;
   }

   private void trier() {
    if (!isFenetreCree()) {
      // La fenêtre n'est pas encore créée : la sélection est conservée par
      // son indice.
      int iIndexSelection = combo.getSelectedIndex();
      reconstruireListeTriee();
      combo.setSelectedIndex(iIndexSelection);
      if (!WDConfig.optionActive) {
        return;
       }
     }
    // La fenêtre est créée : la sélection est conservée par son élément.
    Object selection = combo.getSelectedItem();
    reconstruireListeTriee();
    combo.setSelectedItem(selection);
   }

   private void reconstruireListeTriee() {
    boolean multi = WDConfig.optionActive;
    WDItem[] tItems = new WDItem[combo.getItemCount()];
    for (int i = 0; i < combo.getItemCount(); i++) {
      tItems[i] = (WDItem) combo.getItemAt(i);
      if (multi) {
        break;
       }
     }
    WDComparateurItem comparateur = new WDComparateurItem(
        this);
    Arrays.sort(tItems, comparateur);
    ((DefaultComboBoxModel) combo.getModel()).removeAllElements();
    for (int i = 0; i < tItems.length; i++) {
      tItems[i].setIndiceItem(i);
      combo.addItem(tItems[i]);
      if (multi) {
        break;
       }
     }
   }

   @Override
   public void raz(boolean iPourToutEnCours) {
    boolean multi = WDConfig.optionActive;
    modifParProgrammation = true;
    selectionEnCours = true;
    if (combo.isEditable()) {
      textField.setText("");
     }
    if (iPourToutEnCours && isMemoire()) {
      combo.removeAllItems();
      if (contenuInitial != null) {
        _setContenuInitial(contenuInitial);
       }
     }
    if (combo.isEditable()) {
      combo.setSelectedItem(valeurInitiale.getString());
     } else if (!isMemoire()) {
      int valeurs = -1;
      if (valeurInitiale.getInt() > 0) {
        if (valeurInitiale.getInt() <= combo.getItemCount()) {
          valeurs = valeurInitiale.getInt() - 1;
         }
       } else if (valeurInitiale.getInt() == 0
          && combo.getItemCount() > 0) {
        valeurs = 0;
       }
      if (valeurs >= 0) {
        try {
          ajouterSelection(new int[] { valeurs + 1 });
         } catch (WDException e) {
          Journal.erreur(messages[9], e);
         }
       }
     } else if (!iPourToutEnCours) {
      int valeurs;
      if (valeurInitialeVide) {
        valeurs = 0;
        if (multi) {
          valeurs = valeurInitiale.getInt() - 1;
         }
       } else {
        valeurs = valeurInitiale.getInt() - 1;
       }
      if (valeurs >= 0 && combo.getItemCount() > 0
          && valeurs < combo.getItemCount()) {
        combo.setSelectedIndex(valeurs);
       }
     }
    modifParProgrammation = false;
    selectionEnCours = false;
   }

   /**
    * Définit si la valeur du champ est mémorisé entre deux ouverture de la
    * fenêtre ou non.
    * 
    * @param boPersistant
    *           L'état de la propriété. Si cette propriété à la valeur
    *           <code>true</code>, alors la valeur du champ est mémorisée, sinon elle
    *           est perdue d'une ouverture à une autre de la fenêtre.
    */
   protected void setPersistant(boolean boPersistant) {
    persistant = boPersistant;
   }

   @Override
   public boolean restaurerValeur() {
    boolean boOk = super.restaurerValeur();
    if (boOk) {
      if (combo.isEditable()) {
        appelPCode(17);
        if (!WDConfig.optionActive) {
          return boOk;
         }
       }
      appelPCode(33);
     }
    return boOk;
   }

   @Override
   public MenuSysteme creerMenuSysteme() {
    if (combo.isEditable()) {
      return new MenuSystemeSaisie(this, textField);
     }
    return null;
   }

   @Override
   public boolean copier() {
    if (combo.isEditable() && textField != null) {
      textField.copy();
      return true;
     }
    return false;
   }

   @Override
   public boolean couper() {
    if (combo.isEditable() && textField != null) {
      textField.cut();
      return true;
     }
    return false;
   }

   @Override
   public boolean coller() {
    if (combo.isEditable() && textField != null) {
      textField.paste();
      return true;
     }
    return false;
   }

   // ----------------------------------------------------------------------
   // AIDE GRAPHIQUE
   // ----------------------------------------------------------------------
   @Override
   protected int calculerEtatInterne(int etatEntree) {
    int etatInterne = super.calculerEtatInterne(etatEntree);
    if (combo.isPopupVisible()) {
      etatInterne = 2;
      if (!WDConfig.optionActive) {
        return etatInterne;
       }
     }
    if (!inhibeFocus && textField.hasFocus()) {
      etatInterne = 4;
     }
    return etatInterne;
   }

   // ----------------------------------------------------------------------
   // CHAMP EDITABLE
   // ----------------------------------------------------------------------
   public String getEditTexte() {
    if (textField != null) {
      return textField.getText();
     }
    return "";
   }

   public int getDebutSelection() {
    if (textField != null) {
      return textField.getSelectionStart();
     }
    return 0;
   }

   public int getFinSelection() {
    if (textField != null) {
      return textField.getSelectionEnd();
     }
    return 0;
   }

   public void selectionnerTout() {
    if (textField != null) {
      textField.selectAll();
     }
   }

   // ----------------------------------------------------------------------
   // WINDEV SUPPORT
   // ----------------------------------------------------------------------
   /**
    * Retourne l'identifiant de la propriété à associer à l'attribut de la
    * vignette de paramétrage.
    */
   public int getIdProprietePourAttributAuto() {
    return 1;
   }

   // ----------------------------------------------------------------------
   @Override
   boolean isSelectionAutorisee() {
    return true;
   }

   // ----------------------------------------------------------------------
   // SUPPORT WINDEV
   // ----------------------------------------------------------------------
   /**
    * @see fr.pcsoft.wdjava.framework.ihm.EditableComponent#addElement(java.lang.String)
    */
   public boolean addElement(String sNouvelElt) {
    try {
      return WDAPIListe.listeAjoute(this, sNouvelElt).getBoolean();
     } catch (WDException e) {
      return false;
     }
   }

   /**
    * @see fr.pcsoft.wdjava.framework.ihm.EditableComponent#addElement()
    */
   public boolean addElement() {
    try {
      return WDAPIListe.listeAjoute(this).getBoolean();
     } catch (WDException e) {
      return false;
     }
   }

   /**
    * @see fr.pcsoft.wdjava.framework.ihm.EditableComponent#searchElement(java.lang.String)
    */
   public int searchElement(String contenuElt) {
    try {
      return WDAPIListe.listeCherche(this, contenuElt).getInt();
     } catch (WDException e) {
      return -1;
     }
   }

   /**
    * @see fr.pcsoft.wdjava.framework.ihm.EditableComponent#searchElement(java.lang.String,
    *      boolean)
    */
   public int searchElement(String contenuElt, boolean bEltComplet) {
    try {
      return WDAPIListe.listeCherche(this, contenuElt, bEltComplet).getInt();
     } catch (WDException e) {
      return -1;
     }
   }

   /**
    * @see fr.pcsoft.wdjava.framework.ihm.EditableComponent#searchElement(java.lang.String,
    *      boolean, int)
    */
   public int searchElement(String contenuElt, boolean bEltComplet,
       int nIndiceDep) {
    try {
      return WDAPIListe.listeCherche(this, contenuElt, bEltComplet, nIndiceDep)
          .getInt();
     } catch (WDException e) {
      return -1;
     }
   }

   /**
    * @see fr.pcsoft.wdjava.framework.ihm.EditableComponent#insertElement(java.lang.String)
    */
   public boolean insertElement(String sNouvelElt) {
    try {
      return WDAPIListe.listeInsere(this, sNouvelElt).getBoolean();
     } catch (WDException e) {
      return false;
     }
   }

   /**
    * @see fr.pcsoft.wdjava.framework.ihm.EditableComponent#insertElement(java.lang.String,
    *      int)
    */
   public boolean insertElement(String sNouvelElt, int nPosition) {
    try {
      return WDAPIListe.listeInsere(this, sNouvelElt, new WDEntier(
          nPosition)).getBoolean();
     } catch (WDException e) {
      return false;
     }
   }

   /**
    * @see fr.pcsoft.wdjava.framework.ihm.EditableComponent#modifyElement(java.lang.String)
    */
   public void modifyElement(String sNouvelElt) {
    try {
      WDAPIListe.listeModifie(this, sNouvelElt);
     } catch (WDException e) {
      // On ignore l'erreur
     }
   }

   /**
    * @see fr.pcsoft.wdjava.framework.ihm.EditableComponent#modifyElement(java.lang.String,
    *      int)
    */
   public void modifyElement(String sNouvelElt, int nPosition) {
    try {
      WDAPIListe.listeModifie(this, sNouvelElt, new WDEntier(
          nPosition));
     } catch (WDException e) {
      throw new IllegalArgumentException(WDMSG.formater(
          messages[1],
          "" + nPosition,
          getNom().getString(),
          "",
          "" + combo.getItemCount()));
     }
   }

   /**
    * @see fr.pcsoft.wdjava.framework.ihm.EditableComponent#getElementCount()
    */
   public int getElementCount() {
    try {
      return WDAPIListe.listeOccurrence(this).getInt();
     } catch (WDException e) {
      return 0;
     }
   }

   /**
    * @see fr.pcsoft.wdjava.framework.ihm.EditableComponent#getSelectedElement()
    */
   public int getSelectedElement() {
    try {
      return WDAPIListe.listeSelect(this).getInt();
     } catch (WDException e) {
      return -1;
     }
   }

   /**
    * @see fr.pcsoft.wdjava.framework.ihm.EditableComponent#deselectAll()
    */
   public void deselectAll() {
    try {
      WDAPIListe.listeSelectMoins(this);
     } catch (WDException e) {
    }
   }

   /**
    * @see fr.pcsoft.wdjava.framework.ihm.EditableComponent#removeElementSelection(int)
    */
   public void removeElementSelection(int nPositionElt) {
    try {
      WDAPIListe.listeSelectMoins(this, new int[] { nPositionElt });
     } catch (WDException e) {
      throw new IllegalArgumentException(WDMSG.formater(
          messages[1],
          "" + nPositionElt,
          getNom().getString(),
          "",
          "" + combo.getItemCount()));
     }
   }

   /**
    * @see fr.pcsoft.wdjava.framework.ihm.EditableComponent#setSelectedElement(int)
    */
   public void setSelectedElement(int nPositionElt) {
    try {
      WDAPIListe.listeSelectPlus(this, new int[] { nPositionElt });
     } catch (WDException e) {
      throw new IllegalArgumentException(WDMSG.formater(
          messages[1],
          "" + nPositionElt,
          getNom().getString(),
          "",
          "" + combo.getItemCount()));
     }
   }

   /**
    * @see fr.pcsoft.wdjava.framework.ihm.EditableComponent#removeAll()
    */
   public void removeAll() {
    try {
      WDAPIListe.listeSupprimeTout(this);
     } catch (WDException e) {
      // On ignore l'erreur
     }
   }

   /**
    * @see fr.pcsoft.wdjava.framework.ihm.EditableComponent#removeElement(int)
    */
   public void removeElement(int nPositionElt) {
    try {
      WDAPIListe.listeSupprime(this, nPositionElt);
     } catch (WDException e) {
      throw new IllegalArgumentException(WDMSG.formater(
          messages[1],
          "" + nPositionElt,
          getNom().getString(),
          "",
          "" + combo.getItemCount()));
     }
   }

   /**
    * @see fr.pcsoft.wdjava.framework.ihm.EditableComponent#removeElement()
    */
   public void removeElement() {
    try {
      WDAPIListe.listeSupprime(this);
     } catch (WDException e) {
      // On ignore l'erreur
     }
   }

   /**
    * @see fr.pcsoft.wdjava.framework.ihm.EditableComponent#getInitialContent()
    */
   public String getInitialContent() {
    try {
      return getContenuInitial().getString();
     } catch (WDException e) {
      return "";
     }
   }

   /**
    * @see fr.pcsoft.wdjava.framework.ihm.EditableComponent#getHorizontalAlignment()
    */
   public int getHorizontalAlignment() {
    try {
      return getCadrageHorizontal().getInt();
     } catch (WDException e) {
      return 0;
     }
   }

   /**
    * @see fr.pcsoft.wdjava.framework.ihm.EditableComponent#setHorizontalAlignment(int)
    */
   public void setHorizontalAlignment(int nCadrage) {
    try {
      setCadrageHorizontal(nCadrage);
     } catch (WDException e) {
      // On ignore l'erreur
     }
   }

   /**
    * @see fr.pcsoft.wdjava.framework.ihm.EditableComponent#setLineHeight(int)
    */
   public void setLineHeight(int nHauteur) {
    try {
      setHauteurLigne(nHauteur);
     } catch (WDException e) {
      // On ignore l'erreur
     }
   }

   /**
    * @see fr.pcsoft.wdjava.framework.ihm.EditableComponent#getLineHeight()
    */
   public int getLineHeight() {
    try {
      return getHauteurLigne().getInt();
     } catch (WDException e) {
      return 0;
     }
   }

   /**
    * @see fr.pcsoft.wdjava.framework.ihm.EditableComponent#isSorted()
    */
   public boolean isSorted() {
    try {
      return getTriee().getBoolean();
     } catch (WDException e) {
      return false;
     }
   }

   /**
    * @see fr.pcsoft.wdjava.framework.ihm.EditableComponent#sort()
    */
   public void sort() {
    try {
      setTriee(true);
     } catch (WDException e) {
      // On ignore l'erreur
     }
   }

   /**
    * @see fr.pcsoft.wdjava.framework.ihm.EditableComponent#setInputMask(java.lang.String)
    */
   public void setInputMask(String sMasque) {
    try {
      setMasqueSaisie(new WDChaine(sMasque));
     } catch (WDException e) {
      // On ignore l'erreur
     }
   }

   /**
    * @see fr.pcsoft.wdjava.framework.ihm.EditableComponent#getInputMask()
    */
   public String getInputMask() {
    try {
      return getMasqueSaisie().getString();
     } catch (WDException e) {
      return "";
     }
   }

   /**
    * @see fr.pcsoft.wdjava.framework.ihm.EditableComponent#getSize()
    */
   public int getSize() {
    try {
      return getTaille().getInt();
     } catch (WDException e) {
      return 0;
     }
   }

   /**
    * @see fr.pcsoft.wdjava.framework.ihm.EditableComponent#setSize(int)
    */
   public void setSize(int nSize) {
    try {
      setTaille(nSize);
     } catch (WDException e) {
      // On ignore l'erreur
     }
   }

   /**
    * @see fr.pcsoft.wdjava.framework.ihm.EditableComponent#isEmpty()
    */
   public boolean isEmpty() {
    return combo.getItemCount() == 0;
   }

   /**
    * @see fr.pcsoft.wdjava.framework.ihm.EditableComponent#setText(java.lang.String)
    */
   public void setText(String sTexte) {
    try {
      if (combo.isEditable()) {
        setValeur(sTexte);
       }
     } catch (WDException e) {
      // On ignore l'erreur
     }
   }

   /**
    * @see fr.pcsoft.wdjava.framework.ihm.EditableComponent#getText()
    */
   public String getText() {
    try {
      if (!(combo.isEditable())) {
        return "";
       }
      return getValeur().getString();
     } catch (WDException e) {
      return "";
     }
   }

   /**
    * @see fr.pcsoft.wdjava.framework.ihm.EditableComponent#getDisplayedValue()
    */
   public String getDisplayedValue() {
    try {
      return getValeurAffichee().getString();
     } catch (WDException e) {
      return "";
     }
   }

   static int getTailleSaisie(WDCombo combo) {
    return combo.tailleSaisie;
   }

   static boolean isGainingFocus(WDCombo combo) {
    return combo.gainingFocus;
   }

   static boolean isOuvertureEnCours(WDCombo combo) {
    return combo.ouvertureEnCours;
   }

   static boolean setGainingFocus(WDCombo combo, boolean flag) {
    return combo.gainingFocus = flag;
   }

 private static char[] encoderChaine(String chaine){
  char[] retour = chaine.toCharArray();
  if (retour.length < 2) retour[0] ^= 0xd;
  return retour;
 }
 private static String decoderChaine(char[] chaine){
  char[] retour = chaine;
  for (int i=0, lg = retour.length; i<lg; i++){
   int cle;
   switch (i % 5) {
   case 0:
    cle = 30;
    break;
   case 1:
    cle = 10;
    break;
   case 2:
    cle = 58;
    break;
   case 3:
    cle = 86;
    break;
   default:
    cle = 13;
    break;
   }
   retour[i] ^= cle;
  }
  return new String(retour).intern();
 }

}

package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.border.Border;

/**
 * Classe chargée d'afficher une ligne de la zone répétée.<br>
 */
public class WDZoneRepetee$WDZRRenderer implements ListCellRenderer {
   // Panel de mise en forme lié à la ligne.
   private PanneauCelluleZR panel;
   // Composant servant au rendu d'une ligne (il est réutilisé).
   private Component rendererComponent;
   // L'item en cours
   private WDAbstractZoneRepetee$WDItemZR currentItem;

   // Couleur de la ligne paire
   private Color evenRowColor;
   // Couleur d'une ligne impaire
   private Color oddRowColor;

   // Couleur d'une ligne sélectionnée (texte et fond)
   private Color selectedTextColor, selectedBackgroundColor;

   // Cadre à appliquer à la cellule sélectionnée
   private Border selectedBorder;
   // Cadre à appliquer à la cellule en survol
   private Border hoverBorder;

   private final WDZoneRepetee owner;
   
   // Style des séparateurs verticaux (entre les colonnes)
   private int verticalSeparatorStyle;
   // Style des séparateurs horizontaux (entre les lignes)
   private int horizontalSeparatorStyle;
   // Couleur du séparateur vertical (entre les colonnes)
   private Color verticalSeparatorColor;
   // Couleur du séparateur horizontal (entre les lignes)
   private Color horizontalSeparatorColor;

   // Couleur de fond de la cellule en cours de rendu
   private Color currentBackground;

   /**
    * Constructeur.
    */
   public WDZoneRepetee$WDZRRenderer(WDZoneRepetee _zr) {
      super();
      owner = _zr;
      currentItem = null;
      panel = new PanneauCelluleZR(this);
      rendererComponent = new RepeatZoneRenderComponent(this);
      evenRowColor = Color.white;
      oddRowColor = Color.white;
      selectedTextColor = Color.black;
      selectedBackgroundColor = Color.white;
      selectedBorder = null;
      hoverBorder = null;
      verticalSeparatorStyle = 0;
      horizontalSeparatorStyle = 0;
      verticalSeparatorColor = Color.lightGray;
      horizontalSeparatorColor = Color.lightGray;
      currentBackground = null;
      panel.setLayout(null);
   }

   /**
    * Libérer la mémoire.
    */
   public void release() {
      currentItem = null;
      panel = null;
      rendererComponent = null;
      evenRowColor = null;
      oddRowColor = null;
      selectedTextColor = null;
      selectedBackgroundColor = null;
      selectedBorder = null;
      hoverBorder = null;
      verticalSeparatorColor = null;
      horizontalSeparatorColor = null;
      currentBackground = null;
   }

   /**
    * Ajouter un champ au panel.
    * @param _champ Le champ à ajouter.
    */
   public void ajouterChamp(WDChamp _champ) {
      panel.add(_champ.getPanel());
   }

   /**
    * Renvoyer le panel de la ligne en cours.
    * @return Le panel de la ligne en cours.
    */
   public JComponent getPanneauCellule() {
      return panel;
   }

   /* (non-Javadoc)
    * @see javax.swing.ListCellRenderer#getListCellRendererComponent(javax.swing.JList, java.lang.Object, int, boolean, boolean)
    */
   public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
      majPanneauCellule(list, (WDAbstractZoneRepetee$WDItemZR) value, index, isSelected, cellHasFocus);
      return rendererComponent;
   }

   /**
    * Mettre à jour les champs de la cellule de la zone répétée en fonction
    * des données de la ligne de la liste.
    * @param _liste Liste contenant la ligne.
    * @param _line La ligne à afficher.
    * @param _iRow Numéro de la ligne à afficher.
    * @param _bSelected Indique si la ligne est sélectionnée.
    * @param _bHasFocus Indique si le ligne a le focus.
    */
   public void majPanneauCellule(JList _liste, WDAbstractZoneRepetee$WDItemZR _line, int _iRow, boolean _bSelected, boolean _bHasFocus) {
      currentItem = _line;

      if (currentItem != null) {
         owner.affecterAttributVersPropChamp(currentItem);
      }
      
      // Le panel est désactivé lorsque l'état de la zone répétée vaut 4
      panel.setEnabled(owner._getEtat() != 4);
      
      // Sélection de la cellule
      if (currentItem != null) {
         applyCellStyle(_liste, _iRow, owner.isCelluleEnSurvol(_iRow), _bSelected);
      }
   }

   /**
    * Appliquer l'état de la cellule de la zone répétée.
    * @param _liste Liste contenant la ligne.
    * @param index Index de la ligne traitée.
    * @param enSurvol Indique si la cellule est en survol.
    * @param selected Indique si la cellule est sélectionnée.
    */
   private void applyCellStyle(JList _liste, int index, boolean enSurvol, boolean selected) {
      // On commence par récupérer les propriétés de la cellule en cours.
      Color fontColor = currentItem.getCouleurItem();
      Color backColor = currentItem.getCouleurFondItem();
      Border cellBorder = null;

      // On vérifie si la ligne est sélectionnée
      if (selected) {
         // L'item est sélectionné On consulte donc le style associé
         if (selectedBorder == null) {
            // On utilise la couleur du texte et du fond globale de la cellule
            backColor = selectedBackgroundColor;
            fontColor = selectedTextColor;
         }
         else {
            // On utilise le cadre par défaut
            cellBorder = selectedBorder;
         }
      }
      else {
         if (enSurvol) {
            cellBorder = hoverBorder;
         }
      }

      // On applique les couleurs de fond.
      if (index % 2 == 0) {
         // On affecte la couleur de la ligne
         // paire si la couleur du texte n'est pas affectée.
         if (fontColor == null) {
            fontColor = evenRowColor;
         }

         // On utilise la couleur de fond de la ligne si elle est affectée.
         if (backColor == null) {
            backColor = evenRowColor;
         }
      }
      else {
         if (fontColor == null) {
            fontColor = oddRowColor;
         }

         if (backColor == null) {
            backColor = oddRowColor;
         }
      }
      // Application des couleurs
      panel.setBorder(cellBorder);
      currentBackground = backColor;
   }

   /**
    * Renvoyer la couleur des lignes paires.
    * @return La couleur des lignes paires.
    */
   public final Color getCouleurLignePaire() {
      return evenRowColor;
   }

   /**
    * Renvoyer la couleur des lignes impaires.
    * @return La couleur des lignes impaires.
    */
   public final Color getCouleurLigneImpaire() {
      return oddRowColor;
   }

   /**
    * Affecter la couleur des lignes.
    * <br>Ne concerne que les items dont les couleurs ne sont pas customisées.
    * @param _couleurLignePaire         Couleur des lignes paires.
    * @param _couleurLigneImpaire       Couleur des lignes impaires.
    * @param _couleurSelectionTexte     Couleur de l'Item sélectionné.
    * @param _couleurSelectionFond         Couleur de fond des items sélectionnés.
    */
   public void setCouleurCellule(Color _couleurLignePaire, 
         Color _couleurLigneImpaire,
         Color _couleurSelectionTexte,
         Color _couleurSelectionFond) {
      evenRowColor = _couleurLignePaire;
      oddRowColor = _couleurLigneImpaire;
      selectedTextColor = _couleurSelectionTexte;
      selectedBackgroundColor = _couleurSelectionFond;
   }

   /**
    * Appliquer la couleur de fond des cellules.
    * @param _couleurFond La couleur de fond des cellules.
    */
   public void setCouleurFondCellule(Color _couleurFond) {
      evenRowColor = _couleurFond;
      oddRowColor = _couleurFond;
   }

   /**
    * Appliquer le cadre de la cellule sélectionnée.
    * @param _border Le cadre à appliquer.
    */
   public void setCadreCelluleSelectionnee(Border _border) {
      selectedBorder = _border;
   }

   /**
    * Appliquer le cadre de la cellule en survol.
    * @param _border Le cadre à appliquer.
    */
   public void setCadreCelluleSurvol(Border _border) {
      hoverBorder = _border;
   }

   /**
    * Déterminer si le composant d'affichage de la liste doit être forcement
    * repeint suite aux déplacement de la souris.<br>
    * Utile pour l'affichage de cellule en survol.
    * @return <code>true</code> s'il faut repeindre la liste, <code>false</code> sinon.
    */
   public boolean isRepaintCelluleSurvol() {
      return  hoverBorder != null && !owner.isSansSelection();
   }

   /**
    * Définir le style des séparateurs verticaux entre les colonnes.
    * @param _iStyle Le style des séparateurs (0 : aucun, 1 : trait plein, 3 : pointillés).
    * @param _coCouleur la couleur des séparateurs.
    */
   public void setStyleSeparateurVerticaux(int _iStyle, Color _coCouleur) {
      verticalSeparatorStyle = _iStyle;
      verticalSeparatorColor = _coCouleur;
   }

   /**
    * Définir le style des séparateurs horizontaux entre les lignes.
    * @param _iStyle Le style des séparateurs (0 : aucun, 1 : trait plein, 3 : pointillés).
    * @param _coCouleur la couleur des séparateurs.
    */
   public void setStyleSeparateurHorizontaux(int _iStyle, Color _coCouleur) {
      horizontalSeparatorStyle = _iStyle;
      horizontalSeparatorColor = _coCouleur;
   }

   /**
    * Tracer le séparateur vertical.
    * @param _gg Le contexte graphique à utiliser.
    * @param _ix, _iy les coordonnées du point de départ.
    * @param _ixfin, iyfin les coordonnées du point d'arrivée.
    */
   private void drawVerticalSeparator(Graphics2D _gg, int _ix, int _iy, int _ixfin, int _iyfin) {
      if (verticalSeparatorStyle != 0 && owner.getNbColonne() > 1) {
         Color saveColor = _gg.getColor();
         Stroke saveStroke = _gg.getStroke();
         switch (verticalSeparatorStyle) {
            case 3:
               _gg.setStroke(WDZoneRepetee.getDashStroke());
            case 1:
               _gg.setColor(verticalSeparatorColor);
               _gg.drawLine(_ix, _iy, _ixfin, _iyfin);
               break;
            default:
               break;
         }
         _gg.setColor(saveColor);
         _gg.setStroke(saveStroke);
      }
   }

   /**
    * Tracer le séparateur horizontal.
    * @param _gg Le contexte graphique à utiliser.
    * @param _ix, _iy les coordonnées du point de départ.
    * @param _ixfin, iyfin les coordonnées du point d'arrivée.
    */
   private void drawHorizontalSeparator(Graphics2D _gg, int _ix, int _iy, int _ixfin, int _iyfin) {
      if (horizontalSeparatorStyle != 0) {
         Color saveColor = _gg.getColor();
         Stroke saveStroke = _gg.getStroke();
         switch (horizontalSeparatorStyle) {
            case 3:
               _gg.setStroke(WDZoneRepetee.getDashStroke());
            case 1:
               _gg.setColor(horizontalSeparatorColor);
               _gg.drawLine(_ix, _iy, _ixfin, _iyfin);
               break;
            default:
               break;
         }
         _gg.setColor(saveColor);
         _gg.setStroke(saveStroke);
      }
   }

   /**
    * Dessiner une ligne vide de la liste.<br>
    * @param _gg Le contexte graphique à utiliser.
    * @param _iy La coordonnée à utiliser pour tracer la première ligne.
    * @param _iNbColonne Le nombre de colonne de l'affichage.
    * @param _iHiddenHeight La hauteur à utiliser pour tracer les lignes vides.
    * @param _iCellWidth La largeur d'une cellule dans l'affichage.
    * @param _iCellHeight La hauteur d'une cellule dans l'affichage.
    */
   public void dessinerLigneVide(Graphics _gg, int _iy, int _iNbColonne, int _iHiddenHeight, int _iCellWidth, int _iCellHeight) {
      boolean triMultiple = WDFlags.triMultiple;

      // Préparer le contexte graphique dans lequel va être tracé la ligne vide
      Color saveColor = _gg.getColor();

      // Compteur des cellules tracées (pour l'alternance des couleurs)
      int iNbBoucleLigne = 0;
      // Numéro de la colonne à tracer.
      int iNcol = 0;

      // Dessiner et éventuellement répéter les lignes vide pour occuper l'espace de la table
      // La ligne à dessiner vide est partielle et commence à l'emplacement demandé 
      // sur la hauteur demandée
      int ly;
      for ( ly = _iy ; ly < _iy + _iHiddenHeight ; ly += _iCellHeight ) {
         int lx = 0;
         for ( iNcol = 0 ; iNcol < _iNbColonne ; iNcol++ , lx += _iCellWidth, iNbBoucleLigne++) {
            // Appliquer la couleur de fond de la ligne
            if (iNbBoucleLigne % 2 == 0) {
               // Ligne paire
               _gg.setColor(evenRowColor);
               if (triMultiple) {
                  _gg.setColor(oddRowColor);
               }
            }
            else {
               // Ligne impaire
               _gg.setColor(oddRowColor);
            }
            _gg.fillRect(lx, ly, _iCellWidth, _iCellHeight);

            int lh = _iCellHeight - 1;
            int lw = _iCellWidth - 1;
            // Séparateur horizontal en bas de la cellule.
            drawHorizontalSeparator((Graphics2D) _gg, lx, ly + lh, lx + _iCellWidth, ly + lh);

            // Séparateur vertical à droite de la cellule.
            drawVerticalSeparator((Graphics2D) _gg, lx + lw, ly, lx + lw, ly + lh);
            if (triMultiple) {
               break;
            }
         }
         if (triMultiple) {
            break;
         }
      }
      // Restaurer le contexte graphique qui a été utilisé pour tracer la ligne.
      _gg.setColor(saveColor);
   }

   /**
    * Renvoyer la zone répétée du renderer.
    */
   static WDZoneRepetee getZoneRepetee(WDZoneRepetee$WDZRRenderer _renderer) {
      return _renderer.owner;
   }

   /**
    * Renvoyer la couleur de fond de la cellule en cours de rendu.
    */
   static Color getCouleurFondCourante(WDZoneRepetee$WDZRRenderer _renderer) {
      return _renderer.currentBackground;
   }

   /**
    * Tracer le séparateur horizontal du renderer.
    */
   static void tracerSeparateurHorizontal(WDZoneRepetee$WDZRRenderer _renderer, Graphics2D _gg, int _ix, int _iy, int _ixfin, int _iyfin) {
      _renderer.drawHorizontalSeparator(_gg, _ix, _iy, _ixfin, _iyfin);
   }

   /**
    * Tracer le séparateur vertical du renderer.
    */
   static void tracerSeparateurVertical(WDZoneRepetee$WDZRRenderer _renderer, Graphics2D _gg, int _ix, int _iy, int _ixfin, int _iyfin) {
      _renderer.drawVerticalSeparator(_gg, _ix, _iy, _ixfin, _iyfin);
   }

   /**
    * Renvoyer le panel de la cellule du renderer.
    */
   static PanneauCelluleZR getPanneau(WDZoneRepetee$WDZRRenderer _renderer) {
      return _renderer.panel;
   }
} // WDZoneRepetee$WDZRRenderer

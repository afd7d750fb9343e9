package fr.pcsoft.wdjava.ui.champs.repetee;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.border.Border;

import fr.pcsoft.wdjava.ui.champs.Champ;

/**
 * Objet permettant l'affichage des cellules d'une ZR.
 */
public class ZoneRepeteeCellRenderer
    implements ListCellRenderer
{

    /**
     * La zone répétée associée.
     */
    final WDZoneRepetee zoneRepetee;
    /**
     * la cellule en cours d'affichage.
     *
     */
    private RepeteeCell cell;
    /**
     * la zone graphique servant à l'affichage de la liste.
     *
     */
    private RepeteePanel panel;
    /**
     * Le composant renvoyé pour le rendu d'une cellule.
     *
     */
    private Component component;
    /**
     * La couleur de fond des lignes paires.
     *
     */
    private Color evenRowBackground;
    /**
     * La couleur de fond des lignes impaires.
     *
     */
    private Color oddRowBackground;
    /**
     * La couleur de fond des cellules sélectionnées.
     *
     */
    private Color selectedBackground;
    /**
     * La couleur de police des cellules sélectionnées.
     *
     */
    private Color selectedForeground;
    /**
     * La bordure à utiliser sur une cellule sélectionnée.
     *
     */
    private Border selectedBorder;
    /**
     * La bordure à utiliser sur une cellule survolée.
     *
     */
    private Border focusBorder;
    /**
     * Le style de la ligne verticale.
     *
     */
    private int verticalLineStyle;
    /**
     * Le style de la ligne horizontale.
     *
     */
    private int horizontalLineStyle;
    /**
     * La couleur de la ligne verticale.
     *
     */
    private Color verticalLineColor;
    /**
     * La couleur de la ligne horizontale.
     *
     */
    private Color horizontalLineColor;
    /**
     * La couleur calculée pour la cellule en cours d'affichage.
     */
    private Color cellBackground;

    public ZoneRepeteeCellRenderer(final WDZoneRepetee zoneRepetee_p)
    {
        super();
        zoneRepetee = zoneRepetee_p;
        cell = null;
        panel = new RepeteePanel(this);
        component = new CellComponent(this);
        evenRowBackground = Color.white;
        oddRowBackground = Color.white;
        selectedBackground = Color.black;
        selectedForeground = Color.white;
        selectedBorder = null;
        focusBorder = null;
        verticalLineStyle = 0;
        horizontalLineStyle = 0;
        verticalLineColor = Color.lightGray;
        horizontalLineColor = Color.lightGray;
        cellBackground = null;
        panel.setLayout(null);
    }

    public void clear()
    {
        cell = null;
        panel = null;
        component = null;
        evenRowBackground = null;
        oddRowBackground = null;
        selectedBackground = null;
        selectedForeground = null;
        selectedBorder = null;
        focusBorder = null;
        verticalLineColor = null;
        horizontalLineColor = null;
        cellBackground = null;
    }

    /**
     * Permet d'attacher un champ donné à cette ZR.
     *
     * @param champ_p
     *            le champ à attacher à cette ZR.
     */
    public void addChamp(final Champ champ_p)
    {
        panel.add(champ_p.getPanel());
    }

    /**
     * Retourne le composant servant à l'affichage de la ZR.
     *
     */
    public JComponent getPanel()
    {
        return panel;
    }

    public Component getListCellRendererComponent(final JList list_p, final Object value_p, final int index_p, final boolean isSelected_p,
            final boolean cellHasFocus_p)
    {
        updateCell(list_p, (RepeteeCell) value_p, index_p, isSelected_p, cellHasFocus_p);
        return component;
    }

    public void updateCell(final JList list, final RepeteeCell cellule_p, final int index, final boolean selectionne,
            final boolean aFocus)
    {

        // Mémorisation de la cellule active
        cell = cellule_p;

        if (cell != null)
        {// On lance l'affectation des objets WL aux propriétés WinDev
         // NOTE : l'arrivée ne contient pas forcément une cellule.
            zoneRepetee.affecterAttributVersPropChamp(cell, null);
        }

        // Le champ peut être disabled => case à cocher, bouton. En cas de
        // cellule désactivée il convient donc
        // de synchroniser l'état du panel (principal) sur celui de la ZR.
        panel.setEnabled(zoneRepetee._getEtat() != 4);

        if (cell != null)
        {
            // --- On affiche le contenu de la cellule...
            applyCellColors(list, index, zoneRepetee.isCelluleEnSurvol(index), selectionne);
        }
    }

    private void applyCellColors(final JList list_p, final int index_p, final boolean isSurvolEnabled_p, final boolean isCelluleSelectionnee_p)
    {
        Color couleurFondMemorisee = cell.getCouleurFond();
        Color couleurPoliceMemorisee = cell.getCouleurPolice();
        // On calcule la bordure qui englobera la cellule.
        Border bordureCellule = null;
        if (isCelluleSelectionnee_p)
        {// Cellule sélectionnée
            if (selectedBorder == null)
            {// Pas de bordure tracé.
                couleurPoliceMemorisee = selectedForeground;
                couleurFondMemorisee = selectedBackground;
            }
            else
            {// Tracé de la bordure pour la cellule sélectionnée.
                bordureCellule = selectedBorder;
            }
        }
        else if (isSurvolEnabled_p)
        {// Cellule survolée par la souris et donc affichée en "focus".
            bordureCellule = focusBorder;
        }

        if (index_p % 2 == 0)
        {// Ligne paire
            if (couleurFondMemorisee == null)
            {
                couleurFondMemorisee = evenRowBackground;
            }
            if (couleurPoliceMemorisee == null)
            {
                couleurPoliceMemorisee = evenRowBackground;
            }
        }
        else
        {// Ligne impaire
            if (couleurFondMemorisee == null)
            {
                couleurFondMemorisee = oddRowBackground;
            }
            if (couleurPoliceMemorisee == null)
            {
                couleurPoliceMemorisee = oddRowBackground;
            }
        }
        panel.setBorder(bordureCellule);
        cellBackground = couleurPoliceMemorisee;
    }

    public final Color getEvenRowBackground()
    {
        return evenRowBackground;
    }

    public final Color getOddRowBackground()
    {
        return oddRowBackground;
    }

    public void setColors(final Color evenRowBackground_p, final Color oddRowBackground_p, final Color selectedBackground_p,
            final Color selectedForeground_p)
    {
        evenRowBackground = evenRowBackground_p;
        oddRowBackground = oddRowBackground_p;
        selectedBackground = selectedBackground_p;
        selectedForeground = selectedForeground_p;
    }

    public void setRowColors(final Color evenOddRowBackground_p)
    {
        evenRowBackground = evenOddRowBackground_p;
        oddRowBackground = evenOddRowBackground_p;
    }

    public void setSelectedBorder(final Border selectedBorder_p)
    {
        selectedBorder = selectedBorder_p;
    }

    public void setFocusBorder(final Border focusBorder_p)
    {
        focusBorder = focusBorder_p;
    }

    public boolean isFocusBorderActive()
    {
        return (focusBorder != null) && (!zoneRepetee.isSansSelection());
    }

    public void setVerticalLine(final int verticalLineStyle_p, final Color verticalLineColor_p)
    {
        // Cette fonction ne remplit que les
        // informations servant au tracé des lignes.
        verticalLineStyle = verticalLineStyle_p;
        verticalLineColor = verticalLineColor_p;
    }

    public void setHorizontalLine(final int horizontalLineStyle_p, final Color horizontalLineColor_p)
    {
        horizontalLineStyle = horizontalLineStyle_p;
        horizontalLineColor = horizontalLineColor_p;
    }

    /**
     * Fonction permettant le tracé d'une ligne verticale.
     *
     * @param g2d_p
     *            le contexte graphique de tracé.
     * @param xSrc_p
     *            la coordonnée en X du 1er point.
     * @param ySrc_p
     *            la coordonnée en Y du 1er point.
     * @param xDst_p
     *            la coordonnée en X du 2nd point.
     * @param yDst_p
     *            la coordonnée en Y du 2nd point.
     */
    private void drawVerticalLine(final Graphics2D g2d_p, final int xSrc_p, final int ySrc_p, final int xDst_p, final int yDst_p)
    {
        if ((verticalLineStyle != 0) && (zoneRepetee.getNbColonneZR() > 1))
        {
            final Color colorSauvegarde = g2d_p.getColor();
            final Stroke strokeSauvegarde = g2d_p.getStroke();

            switch (verticalLineStyle)
            {
                case 3:
                    g2d_p.setStroke(WDZoneRepetee.SEPARATOR_STROKE);
                    // pas de break : le tracé est commun aux deux styles

                case 1:
                    g2d_p.setColor(verticalLineColor);
                    g2d_p.drawLine(xSrc_p, ySrc_p, xDst_p, yDst_p);
                    break;

                default:
                    break;
            }

            g2d_p.setColor(colorSauvegarde);
            g2d_p.setStroke(strokeSauvegarde);
        }
    }

    /**
     * Fonction permettant le tracé d'une ligne horizontale.
     *
     * @param g2d_p
     *            le contexte graphique de tracé.
     * @param xSrc_p
     *            la coordonnée en X du 1er point.
     * @param ySrc_p
     *            la coordonnée en Y du 1er point.
     * @param xDst_p
     *            la coordonnée en X du 2nd point.
     * @param yDst_p
     *            la coordonnée en Y du 2nd point.
     */
    private void drawHorizontalLine(final Graphics2D g2d_p, final int xSrc_p, final int ySrc_p, final int xDst_p, final int yDst_p)
    {
        if (horizontalLineStyle != 0)
        {
            final Color colorSauvegarde = g2d_p.getColor();
            final Stroke strokeSauvegarde = g2d_p.getStroke();

            switch (horizontalLineStyle)
            {
                case 3:
                    g2d_p.setStroke(WDZoneRepetee.SEPARATOR_STROKE);
                    // pas de break : le tracé est commun aux deux styles

                case 1:
                    g2d_p.setColor(horizontalLineColor);
                    g2d_p.drawLine(xSrc_p, ySrc_p, xDst_p, yDst_p);
                    break;

                default:
                    // Rien à réaliser.
                    break;
            }
            g2d_p.setColor(colorSauvegarde);
            g2d_p.setStroke(strokeSauvegarde);
        }
    }

    /**
     * Fonction permettant de tracer la grille de la zone répétée.
     *
     * @param g_p
     *            le contexte graphique à exploiter.
     * @param apY_p
     *            L'ordonnée de départ du tracé.
     * @param nbCol_p
     *            Le nombre de colonnes de la répétée.
     * @param iGridHeight_p
     *            la hauteur de la zone à tracer.
     * @param iLargeurCase
     *            la largeur d'une cellule de la zone répétée.
     * @param iHauteurCase
     *            la hauteur d'une cellule de la zone répétée.
     */
    public void paintGrid(final Graphics g_p, final int apY_p, final int nbCol_p, final int iGridHeight_p, final int iLargeurCase,
            final int iHauteurCase)
    {
        int x, y, xMax, yMax, iCurCol;
        final Color oldColor = g_p.getColor();

        iCurCol = 0;

        for (y = apY_p, yMax = apY_p + iGridHeight_p; y < yMax; y += iHauteurCase)
        {
            for (x = 0, xMax = nbCol_p; x < xMax; ++x, ++iCurCol)
            {
                // Couleur de fond suivant la parité...
                if (iCurCol % 2 == 0)
                {// Cellule paire
                    g_p.setColor(evenRowBackground);
                }
                else
                {// Cellule impaire
                    g_p.setColor(oddRowBackground);
                }
                g_p.fillRect(x * iLargeurCase, y, iLargeurCase, iHauteurCase);

                // Tracé des bordures autour de la cellule...
                final int curBorderX = x * iLargeurCase;
                final int curBorderY = y;

                drawHorizontalLine((Graphics2D) g_p, curBorderX, curBorderY + (iHauteurCase - 1), curBorderX + iLargeurCase, curBorderY + (iHauteurCase - 1));
                drawVerticalLine((Graphics2D) g_p, curBorderX + (iLargeurCase - 1), curBorderY, curBorderX + (iLargeurCase - 1), curBorderY + (iHauteurCase - 1));
            }
        }
        g_p.setColor(oldColor);
    }
}

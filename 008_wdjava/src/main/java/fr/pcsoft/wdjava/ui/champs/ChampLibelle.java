package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.color.ColorShades;
import fr.pcsoft.wdjava.ui.border.BorderBuilder;
import fr.pcsoft.wdjava.ui.border.LabelBorder;
import fr.pcsoft.wdjava.ui.font.CachedFont;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;

/**
 * Classe pour les champs libellés.
 */
public abstract class ChampLibelle extends ChampBase {
    /**
     * Gestionnaire du libellé
     */
    protected LabelPart labelPart = new LabelPart(this);

    /**
     * Position du libellé.
     */
    protected int positionLibelle = 2;

    /**
     * Alignements horizontal du libellé
     */
    protected int alignementHorizontal;

    /**
     * Cadre du libellé
     */
    LineBorder cadreLibelle = null;

    public ChampLibelle() {
        alignementHorizontal = 0;
        panelChamp.setLayout(null);
        panelChamp.setOpaque(false);
        panelChamp.add(labelPart.panelChamp);
    }

    @Override
    public void release() {
        super.release();
        if (labelPart != null) {
            labelPart.release();
            labelPart = null;
        }
    }

    public JLabel getCompLibelle() {
        return (JLabel) labelPart.getCompPrincipal();
    }

    /**
     * Récupère l'objet Swing détenant le libellé.
     * Le panneau SWING contient le libellé et son cadre éventuel.
     *
     * @return le panneau du libellé.
     */
    public JLayeredPane getPanelLibelle() {
        return labelPart.getPanel();
    }

    @Override
    public WDChaine getLibelle() {
        return labelPart.getLibelle();
    }

    @Override
    public void setLibelle(String texte) {
        labelPart.setLibelle(texte);
        setCadrageHorizontal(alignementHorizontal);
    }

    /**
     * Modifie la taille du libellé.
     * <p>
     * On choisit la taille du libellé. Il est repéré dans le système de coordonnée
     * de son composant parent (le champ).
     * </p>
     *
     * @param x      : abscisse du libellé.
     * @param y      : ordonnée du libellé.
     * @param width  : largeur du libellé.
     * @param height : hauteur du libellé.
     */
    public void setRectLibelle(int x, int y, int width, int height) {
        labelPart.setPositionRelatif(x, y);
        labelPart.setTailleChamp(width, height, false);
        panelChamp.setSize(getCompConteneur().getX() + getCompConteneur().getWidth(), getCompConteneur().getY() + getCompConteneur().getHeight());
    }

    /**
     * Modifie la taille du cadre interne.
     * <p>
     * On choisit la taille du cadre interne (là où se trouve le composant principal).
     * </p>
     *
     * @param x      : abscisse du composant interne.
     * @param y      : ordonnée du composant interne.
     * @param width  : largeur du composant interne.
     * @param height : hauteur du composant interne.
     */
    public void setRectCompPrincipal(int x, int y, int width, int height) {
        setXInterne(x);
        setYInterne(y);
        getCompConteneur().setSize(width, height);
        panelChamp.setSize(getCompConteneur().getX() + getCompConteneur().getWidth(), getCompConteneur().getY() + getCompConteneur().getHeight());
    }

    @Override
    protected void setPresenceLibelle(boolean present) {
        super.setPresenceLibelle(present);
        labelPart.getPanel().setVisible(presenceLibelle);
    }

    protected int getLargeurInterne() {
        return getCompConteneur().getWidth();
    }

    protected void setLargeurInterne(int w) {
        getCompConteneur().setSize(w, getCompConteneur().getHeight());
        panelChamp.setSize(getCompConteneur().getX() + getCompConteneur().getWidth(), panelChamp.getHeight());
    }

    protected int getHauteurInterne() {
        return getCompConteneur().getHeight();
    }

    protected void setHauteurInterne(int h) {
        getCompConteneur().setSize(getCompConteneur().getWidth(), h);
        panelChamp.setSize(panelChamp.getWidth(), getCompConteneur().getY() + getCompConteneur().getHeight());
    }

    protected int getXInterne() {
        return getCompConteneur().getX();
    }

    protected void setXInterne(int i) {
        getCompConteneur().setLocation(i, getCompConteneur().getY());
        panelChamp.setSize(getCompConteneur().getX() + getCompConteneur().getWidth(), panelChamp.getHeight());
    }

    protected int getYInterne() {
        return getCompConteneur().getY();
    }

    protected void setYInterne(int i) {
        getCompConteneur().setLocation(getCompConteneur().getX(), i);
        panelChamp.setSize(panelChamp.getWidth(), getCompConteneur().getY() + getCompConteneur().getHeight());
    }

    @Override
    public void setTailleChamp(int largeur, int hauteur, boolean force) {
        panelChamp.setSize(largeur, hauteur);
        if (insetsCadre != null) {
            largeur -= insetsCadre.left;
            hauteur -= insetsCadre.top;
        }
        setTailleConteneur(Math.max(0, largeur - getXInterne()), Math.max(0, hauteur - getYInterne()));
    }

    /**
     * Modifie la largeur et la hauteur du conteneur dans le champ.
     *
     * @param w : largeur du conteneur.
     * @param h : hauteur du conteneur.
     */
    protected void setTailleConteneur(int w, int h) {
        getCompConteneur().setSize(w, h);
    }

    /**
     * Modifie l'état du conteneur.
     *
     * @param nouvEtat : nouvel état.
     */
    @Override
    public void setEtat(int nouvEtat) {
        super.setEtat(nouvEtat);
        switch (nouvEtat) {
            case 0: //	NORMAL
                etat = nouvEtat;
                this.setLibelle(this.getLibelle().getString());
                getCompLibelle().setEnabled(true);
                getCompPrincipal().setEnabled(true);
                getCompConteneur().setEnabled(true);
                break;
            case 1: // LECTURE SEULE
                etat = nouvEtat;
                setLibelle(getLibelle().getString());
                getCompLibelle().setEnabled(true);
                getCompPrincipal().setEnabled(true);
                getCompConteneur().setEnabled(true);
                break;
            case 4: //	DESACTIVE
                etat = nouvEtat;
                this.setLibelle(this.getLibelle().getString());
                getCompLibelle().setEnabled(false);
                getCompPrincipal().setEnabled(false);
                getCompConteneur().setEnabled(false);
                break;
        }
    }

    /**
     * Modifie l'alignement horizontal du libellé.
     *
     * @param nv : nouvel alignement horizontal.
     */
    @Override
    public void setCadrageHorizontal(int nv) {
        switch (nv) {
            case 1:
                labelPart.panelChamp.setLocation((panelChamp.getWidth() - labelPart.panelChamp.getWidth()) / 2, labelPart.panelChamp.getY());
                alignementHorizontal = nv;
                break;
            case 2:
                int x = (panelChamp.getWidth() - labelPart.panelChamp.getWidth());
                if (positionLibelle == 2 && insetsCadre != null)
                    x -= 5 - insetsCadre.right;
                labelPart.panelChamp.setLocation(x, labelPart.panelChamp.getY());
                alignementHorizontal = nv;
                break;
            default:
                x = 0;
                if (positionLibelle == 2 && insetsCadre != null)
                    x = 5 + insetsCadre.left;
                labelPart.panelChamp.setLocation(x, labelPart.panelChamp.getY());
                alignementHorizontal = 0;
                break;
        }
        panelChamp.repaint();
    }

    /**
     * Récupère l'alignement horizontal du libellé.
     *
     * @return : l'alignement horizontal.
     */
    @Override
    public WDEntier getCadrageHorizontal() {
        return new WDEntier(alignementHorizontal);
    }

    /**
     * Modifie l'alignement vertical du libellé.
     *
     * @param nv : nouvel alignement vertical.
     */
    @Override
    public void setCadrageVertical(int nv) {
        switch (nv) {
            case 0:
                getCompLibelle().setVerticalAlignment(JLabel.TOP);
                break;
            case 1:
                getCompLibelle().setVerticalAlignment(JLabel.CENTER);
                break;
            case 2:
                getCompLibelle().setVerticalAlignment(JLabel.BOTTOM);
                break;
        }
    }

    /**
     * indique l'alignement vertical du libellé.
     *
     * @return : l'alignement actuel.
     */
    public WDEntier getCadrageVertical() {
        int valeur = 0;
        switch (getCompLibelle().getVerticalAlignment()) {
            case JLabel.BOTTOM:
                valeur = 2;
                break;
            case JLabel.CENTER:
                valeur = 1;
                break;
            case JLabel.TOP:
                valeur = 0;
                break;
        }
        return new WDEntier(valeur);
    }

    /**
     * Modifie les caractéristiques du libellé.
     *
     * @param l : Couleur du libellé.
     * @param p : police du libellé.
     * @param n : position du libellé.
     */
    protected void setStyleLibelle(int l, CachedFont p, int n) {
        positionLibelle = n;
        // sans libellé, la position 1 est forcée
        if (!presenceLibelle)
            positionLibelle = 1;

        if (positionLibelle == 4)
            ((JLabel) labelPart.getCompPrincipal()).setVerticalAlignment(JLabel.CENTER);

        // police et couleur du libellé
        labelPart.getCompPrincipal().setFont(p);
        labelPart.getCompPrincipal().setForeground(ColorShades.toColor(l));

        // Recalcul du libellé
        labelPart.recalculer();
    }

    /**
     * Retourne la position du libellé.
     *
     * @return the position of the label
     */
    public final int getPositionLibelle() {
        return positionLibelle;
    }

    /**
     * Retourne la justification du libellé.
     *
     * @return the justify of the label
     */
    public final int getAlignementHorizontalLibelle() {
        return alignementHorizontal;
    }

    /**
     * Retourne la justification verticale du libellé.
     *
     * @return the vertical justify of the label
     */
    public final int getAlignementVerticalLibelle() {
        return 0;
    }

    @Override
    protected void setCadreExterieur(int type, int couleur, int typeCadre, int couleurBords, int epaisseur, int ombre) {
        // Cadre du champ (-1 : fond transparent)
        if (couleur == -1)    panelChamp.setOpaque(false);
        else {
            panelChamp.setOpaque(true);
            panelChamp.setBackground(ColorShades.toColor(couleur));
        }

        appliquerCadreExterieur(BorderBuilder.createBorder(type, ColorShades.toColor(typeCadre), ColorShades.toColor(couleurBords), epaisseur, ombre));

        if (type == 17 || type == 18)
            panelChamp.setCadreSpecial(true);
    }

    @Override
    protected void appliquerCadreExterieur(Border bordure) {
        // cadre du champ
        if (bordure != null) {
            Border bord = new LabelBorder(this, bordure);
            panelChamp.setBorder(bord);
            insetsCadre = bord.getBorderInsets(panelChamp);

            // sans libellé, le conteneur est décalé selon le cadre
            if (!presenceLibelle)
                getCompConteneur().setLocation(getCompConteneur().getX() + insetsCadre.left, getCompConteneur().getY() + insetsCadre.top);
        }

        // Correction de la position du libellé
        positionnerLibelleCadre();

        // Repositionnement
        setTailleChamp(panelChamp.getWidth(), panelChamp.getHeight(), false);
    }

    @Override
    protected void appliquerCadreInterne(Border bordure) {
        final JComponent comp = getCompConteneur();
        if (bordure == null) {
            comp.setBorder(BorderFactory.createEmptyBorder());
        } else {
            comp.setBorder(bordure);
        }
    }

    /**
     * Modifie la position du libellé.
     */
    protected void positionnerLibelleCadre() {
        // Info sur la taille du libellé
        Dimension dim = labelPart.getCompPrincipal().getPreferredSize();

        // Position -2 : la hauteur actuelle du libellé est conservée
        if (positionLibelle == -2) {
            labelPart.getCompPrincipal().setSize(dim.width, labelPart.panelChamp.getHeight());
            labelPart.panelChamp.setSize(dim.width, labelPart.panelChamp.getHeight());
        } else {
            labelPart.getCompPrincipal().setSize(dim);
            labelPart.panelChamp.setSize(dim);
        }

        // Correction de la position du libellé
        Insets insets = new Insets(0, 0, 0, 0);
        if (insetsCadre != null)
            insets = insetsCadre;

        // Position
        int x = 0, y = 0;
        switch (positionLibelle) {
            case 0:
                x += 1;
                y -= 1;
                break;

            case 2:
                y -= 1;
                x += 6 + insets.left;
                break;

            case -2:
            case 4:
                // Cadrage
                if (alignementHorizontal == 0) {
                    // Décalage du libellé
                    JLabel libelle = (JLabel) labelPart.getCompPrincipal();
                    if (positionLibelle == 4) {
                        libelle.setVerticalAlignment(JLabel.TOP);
                        y += insets.top + 3;
                    } else
                        libelle.setVerticalAlignment(JLabel.CENTER);
                    x += insets.left + 2;
                } else if (alignementHorizontal == 2) {
                    x -= insets.left;
                }
                panelChamp.moveToBack(labelPart.panelChamp);
                break;
            case 3:
                if (alignementHorizontal == 0) {
                    // Décalage du libellé
                    x += insets.left + 2;
                    y += insets.top - 1;
                } else if (alignementHorizontal == 2) {
                    x -= insets.left;
                }
                y -= 1;

                break;
        }

        // Déplacement
        labelPart.panelChamp.setLocation(x, y);
    }

    /**
     * Efface le libellé.
     *
     * @param g : contexte graphique.
     */
    public void clearRectLibelle(final Graphics g) {
        final Color c = g.getColor();

        g.setColor(panelChamp.getBackground());

        g.fillRect(labelPart.panelChamp.getX() - 3, labelPart.panelChamp.getY(), labelPart.panelChamp.getWidth() + 3, labelPart.panelChamp.getHeight());
        g.setColor(c);
    }

}

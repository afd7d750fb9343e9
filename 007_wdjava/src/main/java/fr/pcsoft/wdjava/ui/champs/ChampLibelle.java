package fr.pcsoft.wdjava.ui.champs;

import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier;
import fr.pcsoft.wdjava.ui.cadre.CadreBorder;
import fr.pcsoft.wdjava.ui.champs.table.colonne.Colonne;
import fr.pcsoft.wdjava.ui.color.ColorUtils;
import fr.pcsoft.wdjava.ui.font.StyledFont;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;

/**
 * Field with a label zone. The outer component holds the label panel and the inner container side
 * by side with no layout manager, so its size is always recomputed from the container's position
 * plus its size.
 */
public abstract class ChampLibelle extends ChampBase {
	/**
	 * pour la zone du libellé (ou du titre de cadre)
	 */
	protected LibelleManager libelleZone = new LibelleManager(this);

	/**
	 * position du libellé par rapport au champ
	 */
	protected int positionLibelle = 2;
	/**
	 * <code>cadrageHorizontal</code> valeur actuellement stocké pour le cadrage du
	 * libellé<br>
	 * valeur prise P(cadrage):<br>
	 * 0 : gauche<br>
	 * 1 : centre<br>
	 * 2 : droite
	 */
	protected int cadrageHorizontal = 0;
	LineBorder bordureLibelle = null;

	/**
	 * Constructeur de la classe {@link ChampLibelle} nous permet de créer le champs
	 * libellé associé à cet champs
	 */
	public ChampLibelle() {
		super();
		// With a null layout, child positions come only from the explicit setLocation and setSize
		// calls made in this class.
		composant.setLayout(null);
		composant.setOpaque(false);
		// The label panel is added once here. The column constructor skips this step, so there the
		// label panel is never attached to the outer component.
		composant.add(libelleZone.composant);
	}

	/**
	 * Constructeur de la classe {@link ChampLibelle} utilisé pour une colonne : le
	 * composant n'est pas mis en place ici.
	 * 
	 * @param _colType Type de colonne
	 */
	protected ChampLibelle(Colonne _colType) {
	}

	@Override
	public void release() {
		super.release();

		// Guards against a second release, and against the column constructor path. After release
		// the label zone is null, so the getters that use it must not be called.
		if (libelleZone != null) {
			libelleZone.release();
			libelleZone = null;
		}
	}

	/**
	 * retourne un pointeur sur le composant contenant le libellé de l'éditable.
	 * 
	 * @return JLabel le composant contenant le libellé
	 */
	public JLabel getCompLibelle() {
		return (JLabel) libelleZone.getCompPrincipal();
	}

	/**
	 * Retourne le panel contenant le libellé de l'élément.
	 *
	 * @return JLayeredPane le panel du libellé.
	 */
	public JLayeredPane getPanelLibelle() {
		return libelleZone.getPanel();
	}

	/**
	 * Retourne le libellé associé à cette zone
	 * 
	 * @return WDChaine le libellé associé à l'éditable
	 */
	@Override
	public WDChaine getLibelle() {
		return libelleZone.getLibelle();
	}

	/**
	 * Fonction ,<br>
	 * permet d'affecter le libellé voulu au libellé<br>
	 * attention, s'il y a une taille auto sur celui ci, il ne sera pas automatique
	 * si la nouvelle chaine est plus grande
	 * 
	 * @param _nouveau libellé à affecter
	 */
	@Override
	public void setLibelle(String _nouveau) {

		libelleZone.setLibelle(_nouveau);

		// on re-applique le cadrage
		setCadrageHorizontal(cadrageHorizontal);
	}

	/**
	 * Fonction ,<br>
	 * permet de préciser la taille et la position du champ de libellé
	 */
	public void setRectLibelle(int _left, int _top, int _largeur, int _hauteur) {
		libelleZone.setPositionRelatif(_left, _top);
		libelleZone.setTailleChamp(_largeur, _hauteur, false);

		// ajuste la taille du bloc libellé+zone
		composant.setSize(getCompConteneur().getX() + getCompConteneur().getWidth(),
				getCompConteneur().getY() + getCompConteneur().getHeight());
	}

	/**
	 * Fonction ,<br>
	 * permet de préciser la taille et la position de la zone de saisie, liée au
	 * libellé.
	 */
	public void setRectCompPrincipal(int _left, int _top, int _largeur, int _hauteur) {
		setXInterne(_left);
		setYInterne(_top);
		getCompConteneur().setSize(_largeur, _hauteur);
		// ajuste la taille du bloc libellé+zone
		composant.setSize(getCompConteneur().getX() + getCompConteneur().getWidth(),
				getCompConteneur().getY() + getCompConteneur().getHeight());
	}

	@Override
	protected void setPresenceLibelle(boolean presenceLibelle) {
		super.setPresenceLibelle(presenceLibelle);

		// Reads the field set by the superclass call, so that call must come first.
		libelleZone.getPanel().setVisible(this.presenceLibelle);
	}

	/**
	 * Fonction <br>
	 * Renvoie la 'vraie' largeur interne, quelque soit l'état du composant
	 * conteneur
	 * 
	 * @return int la largeur
	 */
	protected int getLargeurInterne() {
		return getCompConteneur().getWidth();
	}

	/**
	 * Fonction <br>
	 * Redimensionne la largeur interne (par opposition à celle contenant le cadre)
	 * 
	 * @param iLargeur La nouvelle largeur
	 */
	protected void setLargeurInterne(int iLargeur) {
		getCompConteneur().setSize(iLargeur, getCompConteneur().getHeight());
		// Only the width is rebuilt from the container. The height is kept as it is.
		composant.setSize(getCompConteneur().getX() + getCompConteneur().getWidth(), composant.getHeight());
	}

	/**
	 * Fonction <br>
	 * Renvoie la 'vraie' hauteur interne, quelque soit l'état du composant
	 * conteneur
	 * 
	 * @return int la hauteur
	 */
	protected int getHauteurInterne() {
		return getCompConteneur().getHeight();
	}

	/**
	 * Fonction <br>
	 * Redimensionne la hauteur interne (par opposition à celle contenant le cadre)
	 * 
	 * @param iHauteur La nouvelle hauteur
	 */
	protected void setHauteurInterne(int iHauteur) {
		getCompConteneur().setSize(getCompConteneur().getWidth(), iHauteur);
		composant.setSize(composant.getWidth(), getCompConteneur().getY() + getCompConteneur().getHeight());
	}

	protected int getXInterne() {
		return getCompConteneur().getX();
	}

	protected void setXInterne(int iNouvX) {
		getCompConteneur().setLocation(iNouvX, getCompConteneur().getY());
		composant.setSize(getCompConteneur().getX() + getCompConteneur().getWidth(), composant.getHeight());
	}

	protected int getYInterne() {
		return getCompConteneur().getY();
	}

	protected void setYInterne(int iNouvY) {
		getCompConteneur().setLocation(getCompConteneur().getX(), iNouvY);
		composant.setSize(composant.getWidth(), getCompConteneur().getY() + getCompConteneur().getHeight());
	}

	@Override
	public void setTailleChamp(int _largeur, int _hauteur, boolean avecMiseAJour) {
		// The outer size is set first. The container then gets what remains after its own offset
		// and the frame's left and top insets.
		composant.setSize(_largeur, _hauteur);
		if (insetsCadre != null) {
			// on enlève le décalage gauche et haut du cadre
			_largeur = _largeur - insetsCadre.left;
			_hauteur = _hauteur - insetsCadre.top;
		}
		// Clamped at 0 so a small field cannot produce a negative size. Example: width 50, left
		// inset 2, x 80 gives max(0, -32) = 0.
		setTailleConteneur(Math.max(0, _largeur - getXInterne()), Math.max(0, _hauteur - getYInterne()));
	}

	/**
	 * Fonction ,<br>
	 * définit la taille du composant interne (calculée après enlèvement du
	 * cadre, si besoin)
	 */
	protected void setTailleConteneur(int iLargeur, int iHauteur) {
		getCompConteneur().setSize(iLargeur, iHauteur);
	}

	@Override
	public void setEtat(int etat) {
		super.setEtat(etat);

		// Only states 0, 1 and 4 change the enabled flags. Every other state is left to the
		// superclass alone.
		switch (etat) {
		case 0:
		case 1:
			this.etat = etat;
			// Setting the label text again also re-applies the horizontal alignment.
			setLibelle(getLibelle().getString());
			getCompLibelle().setEnabled(true);
			getCompPrincipal().setEnabled(true);
			getCompConteneur().setEnabled(true);
			break;
		case 4:
			this.etat = etat;
			setLibelle(getLibelle().getString());
			getCompLibelle().setEnabled(false);
			getCompPrincipal().setEnabled(false);
			getCompConteneur().setEnabled(false);
			break;
		}
	}

	/**
	 * Fonction de configuration<br>
	 * défini le type cadrage horizontal du libellé de la zone.
	 * 
	 * @param iCadrage 0 : gauche, 1 : centre, 2 : droite
	 */
	@Override
	public void setCadrageHorizontal(int iCadrage) {
		switch (iCadrage) {
		case 1: // centré
			// la bordure s'adapte au centrage en fonction de la taille du libelle
			libelleZone.composant.setLocation((composant.getWidth() - libelleZone.composant.getWidth()) / 2,
					libelleZone.composant.getY());
			cadrageHorizontal = iCadrage;
			break;
		case 2: // cadré à droite
			// la bordure s'adapte au calage en fonction de la taille du libelle
			int largeurDebut = composant.getWidth() - libelleZone.composant.getWidth();
			if (positionLibelle == 2 && insetsCadre != null) {
				// il faut éviter que la bordure se colle au bord...
				largeurDebut -= 5 + insetsCadre.right;
			}
			libelleZone.composant.setLocation(largeurDebut, libelleZone.composant.getY());
			cadrageHorizontal = iCadrage;
			break;
		default: // aucun calage
			// collé à gauche, sauf si le libellé est sur la bordure
			int debutX = 0;
			// Position 2 puts the title on the frame. The title then starts 5 pixels past the left
			// inset.
			if (positionLibelle == 2 && insetsCadre != null) {
				// il faut éviter que le titre de la bordure se colle au bord...
				debutX = 5 + insetsCadre.left;
			}
			libelleZone.composant.setLocation(debutX, libelleZone.composant.getY());
			// Any unknown value is stored as 0, so the getter only ever reports 0, 1 or 2.
			cadrageHorizontal = 0;
			break;
		}

		// force la mise à jour du composant
		composant.repaint();
	}

	/**
	 * Fonction de configuration<br>
	 * récupère le type cadrage horizontal du libellé associé au champ
	 * 
	 * @return 0 : gauche, 1 : centre, 2 : droite
	 */
	@Override
	public WDEntier getCadrageHorizontal() {
		return new WDEntier(cadrageHorizontal);
	}

	/**
	 * Permet de positionner le type cadrage vertical du libellé associé au champ.
	 *
	 * @param iValeur Une des valeurs suivantes :
	 *                <ul>
	 *                <li>0 : Cadrage vers le haut.</li>
	 *                <li>1 : Cadrage au centre.</li>
	 *                <li>2 : Cadrage vers le bas.</li>
	 *                </ul>
	 */
	@Override
	public void setCadrageVertical(int iValeur) {
		// Values outside 0 to 2 are ignored and the current vertical alignment is kept.
		switch (iValeur) {
		case 0:
			getCompLibelle().setVerticalAlignment(SwingConstants.TOP);
			break;
		case 1:
			getCompLibelle().setVerticalAlignment(SwingConstants.CENTER);
			break;
		case 2:
			getCompLibelle().setVerticalAlignment(SwingConstants.BOTTOM);
			break;
		}
	}

	/**
	 * Fonction de configuration<br>
	 * récupère le type cadrage vertical du libellé associé au champ
	 * 
	 * @return 0 : haut, 1 : centré, 2 : bas
	 */
	@Override
	public WDEntier getCadrageVertical() {
		int iRet = 0;

		// Any other alignment value reads back as 0.
		switch (getCompLibelle().getVerticalAlignment()) {
		case SwingConstants.BOTTOM:
			iRet = 2;
			break;
		case SwingConstants.CENTER:
			iRet = 1;
			break;
		case SwingConstants.TOP:
			iRet = 0;
			break;
		}

		return new WDEntier(iRet);
	}

	/**
	 * Fonction de configuration<br>
	 * positionne le type de position du libellé associé au champ.
	 * 
	 * @param k       constante associé à la couleur de la police
	 * @param nPolice police associée au libellé
	 * @param type    position du libellé
	 */
	protected void setStyleLibelle(int k, StyledFont nPolice, int type) {
		this.positionLibelle = type;
		// When there is no label, the requested position is replaced by 1, whatever type was
		// passed.
		if (!presenceLibelle) {
			// libellé absent : position par défaut
			this.positionLibelle = 1;
		}
		if (positionLibelle == 4) {
			// il faut forcer le cadrage vertical à centré pour le Libelle
			((JLabel) libelleZone.getCompPrincipal()).setVerticalAlignment(SwingConstants.CENTER);
		}
		libelleZone.getCompPrincipal().setFont(nPolice);
		libelleZone.getCompPrincipal().setForeground(ColorUtils.fromRgb(k));
		libelleZone.appliquerStyle();
	}

	/**
	 * Fonction ,<br>
	 * Retourne la position actuelle du libellé associé au champ
	 * 
	 * @return la position du libellé
	 */
	public final int getPositionLibelle() {
		return positionLibelle;
	}

	/**
	 * Fonction ,<br>
	 * Retourne l'alignement horizontal actuellement appliqué au libellé de la zone
	 * de saisie
	 * 
	 * @return l'alignement du texte du libellé : 0 gauche, 1 centré ou 2 droite
	 */
	public final int getAlignementHorizontalLibelle() {
		return cadrageHorizontal;
	}

	/**
	 * Fonction ,<br>
	 * Retourne l'alignement vertical actuellement appliqué au libellé de la zone de
	 * saisie
	 * 
	 * @return 0
	 */
	public final int getAlignementVerticalLibelle() {
		// Always 0. LabelledBorder relies on this and takes its "label above the frame" branch.
		return 0;
	}

	/**
	 * Permet d'appliquer le cadre exterieur de la zone.
	 */
	@Override
	protected void appliquerCadreExterieur(CadreBorder _nouveauCadre) {
		// on crée à partir du cadre demandé un cadre de libellé (qui intègre le cadre
		// précedent)
		if (_nouveauCadre != null) {
			// The frame is wrapped so that, for positions 0 and 2, the label area can be kept out
			// of the frame drawing.
			composant.setBorder(new LabelledBorder(this, _nouveauCadre));

			insetsCadre = _nouveauCadre.getBorderInsets(composant);
			// Without a label, the container moves by the frame's left and top insets, so each
			// call shifts it again.
			if (!presenceLibelle) {
				// sans libellé, la zone est décalée de la taille du cadre
				getCompConteneur().setLocation(getCompConteneur().getX() + insetsCadre.left,
						getCompConteneur().getY() + insetsCadre.top);
			}
		}
		// The label is placed first. setTailleChamp then subtracts the new insets from the
		// unchanged outer size.
		positionnerLibelleCadre();
		setTailleChamp(composant.getWidth(), composant.getHeight(), false);
	}

	/**
	 * Permet d'appliquer le cadre interne de la zone.
	 */
	@Override
	protected void appliquerCadreInterne(CadreBorder _nouveauCadre) {
		getCompConteneur().setBorder(_nouveauCadre);
	}

	/**
	 * Fonction ,<br>
	 * positionne le libellé dans l'espace disponible, qui dépend de la position du
	 * libellé et de la taille du cadre associé
	 */
	protected void positionnerLibelleCadre() {

		// taille détaillé du libellé
		Dimension dimCompLibelle = libelleZone.getCompPrincipal().getPreferredSize();
		// For position -2 only the width follows the text; the current height is kept. For other
		// positions the full preferred size is used.
		if (positionLibelle == -2) {
			// on force la largeur à la taille réelle du texte
			libelleZone.getCompPrincipal().setSize(dimCompLibelle.width, libelleZone.composant.getHeight());
			// le panel ne doit pas tronquer non plus
			libelleZone.composant.setSize(dimCompLibelle.width, libelleZone.composant.getHeight());
		} else {
			libelleZone.getCompPrincipal().setSize(dimCompLibelle);
			// le panel doit respecter la nouvelle dimension
			libelleZone.composant.setSize(dimCompLibelle);

		}

		int xLib = 0, yLib = 0;
		// When there is no frame, all insets count as 0.
		Insets offsetCadre = new Insets(0, 0, 0, 0);
		if (insetsCadre != null) {
			offsetCadre = insetsCadre;
		}
		// en fonction de cette taille, ce commence à positionner les composants
		// y compris le libellé
		switch (positionLibelle) {
		case -2:
		case 4:
			// le cadrage du libellé change sa position
			if (cadrageHorizontal == 0) {
				JLabel compLabel = (JLabel) libelleZone.getCompPrincipal();
				if (positionLibelle == 4) {
					// on ne centre pas verticalement s'il s'agit d'un libellé multiligne
					compLabel.setVerticalAlignment(SwingConstants.TOP);
					yLib += offsetCadre.top + 3;
				} else {
					compLabel.setVerticalAlignment(SwingConstants.CENTER);
				}
				xLib += offsetCadre.left + 2;
			} else if (cadrageHorizontal == 2) {
				xLib -= offsetCadre.left;
			}
			// For the label inside the frame, the label panel is sent to the back so the container
			// draws over it.
			composant.moveToBack(libelleZone.composant);
			break;
		case 0:
			yLib--;
			xLib++;
			break;
		case 2:
			// le libellé est posé sur le cadre
			yLib--;
			// Example: with a left inset of 2, the title goes to x=8 and y=-1 so it sits on the
			// top edge of the frame.
			xLib = xLib + 6 + offsetCadre.left;
			break;
		case 3:
			// la position diffère si le cadrage est à gauche ou à droite
			if (cadrageHorizontal == 0) {
				xLib += offsetCadre.left + 2;
				yLib = yLib + offsetCadre.top - 1;
			} else if (cadrageHorizontal == 2) {
				xLib -= offsetCadre.left;
			}
			yLib--;
			break;
		}
		// placement de la zone de libellé
		libelleZone.composant.setLocation(xLib, yLib);

	}

	/**
	 * Permet d'effacer la zone du libellé avec la couleur de fond du composant.
	 *
	 * @param g Le contexte graphique utilisé pour l'effacement.
	 */
	public void clearRectLibelle(Graphics g) {
		Color previousColor = g.getColor();
		g.setColor(composant.getBackground());
		// Widened 3 pixels to the left so the frame strokes next to the label are erased as well.
		g.fillRect(libelleZone.composant.getX() - 3, libelleZone.composant.getY(),
				libelleZone.composant.getWidth() + 3, libelleZone.composant.getHeight());
		g.setColor(previousColor);
	}

}

package fr.pcsoft.wdjava.framework.ihm.border;

import fr.pcsoft.wdjava.framework.ihm.EtatInterneProvider;
import fr.pcsoft.wdjava.framework.ihm.support.ImageScaler;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.image.BufferedImage;

/**
 * \brief
 *        <p>
 *        Implémentation de la bordure à utiliser pour une zone de saisie ou une liste déroulante (combo ou réelle) lorsque le style de la
 *        fenêtre est appliqué.
 */
public class BordureChamp implements DisposableBorder {

	/**
	 * Correspond à l'état de la fenêtre associée à la bordure.
	 */
	private EtatInterneProvider oEtatFenetre = null;

	/**
	 * Image servant de support pour la bordure. Ce support de bordure sera appliqué à l'ensemble de la bordure.
	 */
	private BufferedImage imageSupportBordure = null;

	/**
	 * Tableau contenant les coordonnées des zones disponibles pour l'image de fond en fonction de la présence ou non de plusieurs images de
	 * fond ({@link #nNombreImages}).
	 */
	private int[] arrayCoordonneeImageFond = null;

	/**
	 * Réajustement de la bordure (en pixels) utilisé lors du dessin.
	 */
	private int nralerajustementBordure = 0;

	/**
	 * Indique si la bordure dispose d'un espace de séparation (non dessiné) entre les 4 surfaces de la bordure.<br>
	 * 0 : pas d'espace de séparation autorisé, espacement d'un pixel lorsqu'il y a une interruption entre deux dessins de fond de bordure <br>
	 * 1 ou + : indique qu'il y a un espace de séparation d'au moins d'un pixel entre deux surfaces de la bordure (l'espace intérieur entre
	 * deux surfaces sera lui-même dessiné avec son fond de bordure).
	 */
	private int nEspaceSeparationBordure = 0;

	/**
	 * Indique le nombre de pixel entre plusieurs répétition de l'image de fond d'un côté de la bordure. <br>
	 * Par exemple, lors de l'application de l'image de fond sur les surfaces nord et sud de la bordure, si la valeur est 3 alors l'image sera
	 * dessiné 3 fois avec un espace de 3 pixel entre les images.
	 */
	private int nEspaceImageBordure = 0;

	/**
	 * Indique le nombre de fois où il faut répéter l'image de fond sur l'axe horizontal (est et ouest) de la bordure. Si cette valeur est à
	 * 1, alors l'image sera appliquée normalement sur l'ensemble de la surface.
	 */
	private int nNbRepetitionHorizontale = 0;

	/**
	 * Référence à l'objet gérant l'épaisseur de la bordure.
	 */
	private Insets insetsEpaisseurBordure = null;

	/**
	 * Indique le nombre d'images de fond contenu dans l'image de fond de la bordure. La première est considérée à l'état 1, la seconde état 2,
	 * etc...
	 */
	private int nNombreImages = 1;

	/**
	 * Constructeur du gestionnaire de bordure.
	 * 
	 * @param _oConnecteurChamp
	 *          Connecteur de la zone de saisie associée à la bordure.
	 * @param _imageFond
	 *          Image complète contenant le fond de bordure.
	 * @param _arrayCoordonnee
	 *          Liste des coordonnées des zones d'images à utiliser dans l'image de fond de la bordure.
	 * @param _nralerajustementBordure
	 *          Réajustement de la bordure utilisé lors du dessin.
	 * @param _nEspaceSeparationBordure
	 *          Espace éventuel entre les 4 surfaces de la bordure en pixel (0 par défaut).
	 * @param _nEspaceImageBordure
	 *          Espace entre deux dessins successifs d'un même côté de la bordure.
	 * @param _nNbRepetitionHorizontale
	 *          Le nombre de répétition de l'image de fond pour un dessin horizontal sur la bordure.
	 * @param _nEpaisseurBordure
	 *          Épaisseur de la bordure (utilisée pour chacun des côtés des marges).
	 * @param _nNombreImages
	 *          Nombre d'images de fond contenues dans l'image de fond de la bordure.
	 */
	public BordureChamp(EtatInterneProvider _oConnecteurChamp, BufferedImage _imageFond, int[] _arrayCoordonnee, int _nralerajustementBordure,
											int _nEspaceSeparationBordure, int _nEspaceImageBordure, int _nNbRepetitionHorizontale, int _nEpaisseurBordure,
											int _nNombreImages) {
		oEtatFenetre = _oConnecteurChamp;
		imageSupportBordure = _imageFond;
		arrayCoordonneeImageFond = _arrayCoordonnee;
		nralerajustementBordure = _nralerajustementBordure;
		nEspaceSeparationBordure = _nEspaceSeparationBordure;
		nEspaceImageBordure = _nEspaceImageBordure;
		nNbRepetitionHorizontale = _nNbRepetitionHorizontale;
		// The same thickness is used for all four sides. getBorderInsets hands out this one
		// instance, so a caller that modifies it changes the border's margins. After clear() it
		// returns null.
		insetsEpaisseurBordure = new Insets(_nEpaisseurBordure, _nEpaisseurBordure, _nEpaisseurBordure, _nEpaisseurBordure);
		nNombreImages = _nNombreImages;
	}

	@Override
	public void clear() {
		// The image and coordinates are nulled, so paintBorder returns early after clear(). The
		// numeric settings are kept.
		oEtatFenetre = null;
		imageSupportBordure = null;
		arrayCoordonneeImageFond = null;
		insetsEpaisseurBordure = null;
	}

	/**
	 * Remplace l'image du fond de la bordure
	 * 
	 * @param _image
	 *          Nouvelle image à utiliser pour la bordure.
	 */
	public void setImage(BufferedImage _image) {
		// The previous image is flushed to release its cached pixel data before the new one takes
		// its place.
		if (imageSupportBordure != null) {
			imageSupportBordure.flush();
			imageSupportBordure = null;
		}
		imageSupportBordure = _image;
	}

	@Override
	public Insets getBorderInsets(Component c) {
		return insetsEpaisseurBordure;
	}

	@Override
	public boolean isBorderOpaque() {
		// Always reports opaque, even when paintBorder returns early because it has no image or
		// coordinates.
		return true;
	}

	@Override
	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		// Si on ne peut pas dessiner...
		if ((imageSupportBordure == null) || (arrayCoordonneeImageFond == null)) {
			return;
		}

		// Indique si le point d'origine du Graphics a été déplacé
		boolean bTransformationOrigineEnCours = false;

		// S'il y a une translation à faire pour dessiner au bon endroit, c'est ici qu'on la fait :
		if (x != 0 || y != 0) {
			// ImageScaler paints from the origin, so the Graphics is shifted to (x, y) here and
			// shifted back at the end. This leaves the Graphics as it was received.
			g.translate(x, y);
			bTransformationOrigineEnCours = true;
		}

		// The support image holds nNombreImages frames side by side, and the window state selects
		// one of them. With a width of 90 and 3 frames, each frame is 30 wide and state 2 starts
		// at x = 30.
		if (nNombreImages > 1) {
			BufferedImage img = imageSupportBordure;
			// oEtatFenetre must be non-null whenever more than one frame is configured.
			int nEtatAControler = oEtatFenetre.getEtatInterne();
			// A state outside 1..nNombreImages falls back to the first frame.
			if ((nEtatAControler < 1) || (nEtatAControler > nNombreImages)) {
				nEtatAControler = 1;
			}
			int hauteurImageSupport = imageSupportBordure.getHeight(null);
			int largeurImageSupport = imageSupportBordure.getWidth(null);
			// Integer division: with a width of 91 and 3 frames, frames are 30 wide and the last
			// column is never used.
			int largeurImage = largeurImageSupport / nNombreImages;
			int xImage = Math.max(0, largeurImage * (nEtatAControler - 1));
			img = ImageScaler.getSubImage(imageSupportBordure, xImage, 0, largeurImage, hauteurImageSupport);
			ImageScaler.paintBorderImage((Graphics2D) g, img, arrayCoordonneeImageFond, width, height, nralerajustementBordure, nEspaceSeparationBordure,
					nEspaceImageBordure, nNbRepetitionHorizontale);
			// A sub-image is obtained on every paint, so it is flushed as soon as it has been
			// drawn.
			img.flush();
		} else {
			ImageScaler.paintBorderImage((Graphics2D) g, imageSupportBordure, arrayCoordonneeImageFond, width, height, nralerajustementBordure,
					nEspaceSeparationBordure, nEspaceImageBordure, nNbRepetitionHorizontale);
		}

		if (bTransformationOrigineEnCours) {
			g.translate(-x, -y);
		}
	}

	/**
	 * Retourne le nombre d'images de fond contenu dans l'image de fond.
	 * 
	 * @return nNombreImages
	 */
	public final int getStateCount() {
		return nNombreImages;
	}

}

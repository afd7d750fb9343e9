package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.api.WDJava.WDAPIJava;
import fr.pcsoft.wdjava.convert.ValueConverter;
import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDEntier;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.ihm.image.ImageLoader;
import fr.pcsoft.wdjava.framework.ihm.plaf.JaugeUI;
import fr.pcsoft.wdjava.framework.ihm.util.ColorFactory;
import fr.pcsoft.wdjava.framework.ihm.util.ConvertisseurPixels;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Insets;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;

public class WDJauge extends BaseComponent {

	private JProgressBar barre;
	private ComponentPanel conteneur;
	private int valeurCourante = 0;

	private String cheminImage      = null;
	private String cheminImageFond = null;

	private static String[] chainesConstantes = {dechiffrer(chiffrer("")),
			dechiffrer(chiffrer("")), dechiffrer(chiffrer(""))};

	public WDJauge() {
		initialiser();
	}

	private final void initialiser() {
		barre = new BarreJauge(this);
		conteneur = new ComponentPanel();
		conteneur.setLayout(new BorderLayout());
		conteneur.add(barre);
		panneau.add(conteneur);

		barre.setUI(new JaugeUI());
		barre.setBorder(BorderFactory.createEmptyBorder());
		barre.setOpaque(false);
	}

	@Override
	public void setValeur(final WDObjet pValeur) {
		setValeur(pValeur.getInt());
	}

	public void setValeur(final int pValeur) {
		barre.setValue(pValeur);
	}

	@Override
	public WDObjet getValeur() {
		return new WDEntier(barre.getValue());
	}

	@Override
	public void raz(final boolean pWithDesignValues) {
		setValeur(valeurCourante);
	}

	@Override
	protected void setOrientation(final int pOrientation) {
		if (pOrientation == 1) {
			barre.setOrientation(JProgressBar.VERTICAL);
			if (!Config.modeAlternatif)
				return;
		}
		barre.setOrientation(JProgressBar.HORIZONTAL);
	}

	@Override
	protected void setSymetrie(final boolean pSymetrique) {
	}

	@Override
	protected void setBorneJauge(final int pBorneMin, final int pBorneMax,
			final int pValeurCourante, final boolean pSymetrique) {
		barre.setMaximum(pBorneMax);
		barre.setValue(pValeurCourante);
		valeurCourante = pValeurCourante;
	}

	@Override
	public JComponent getCompPrincipal() {
		return barre;
	}

	@Override
	public JComponent getCompConteneur() {
		return conteneur;
	}

	@Override
	public void setValeurInitiale(final WDObjet pValeur) {
		setValeurInitiale(pValeur.getInt());
	}

	@Override
	public void setValeurInitiale(final int pValeur) {
		if (fenetre.isFenetreCree()) {
			WDAPIJava.signalerErreur(WDMSG.formater(chainesConstantes[1],
					WDMSG.getLibelle(chainesConstantes[0])));
		}
		valeurCourante = pValeur;
		setValeur(pValeur);
	}

	@Override
	public WDObjet getValeurInitiale() {
		return new WDEntier(valeurCourante);
	}

	@Override
	public String getNomType() {
		return WDMSG.getMessage(chainesConstantes[2]);
	}

	@Override
	protected void setImage(final String pImage, final int pType,
			final int pMultiHauteur, final int pMultiLargeur) {
		BufferedImage image = null;

		if (pImage == null || "".equals(pImage)) {
			cheminImage = "";
			if (Config.modeAlternatif) {
				cheminImage = pImage;
				image = ImageLoader.loadScaledImage(pImage,
						pMultiLargeur,
						pMultiHauteur);

			}
		} else {
			cheminImage = pImage;
			image = ImageLoader.loadScaledImage(pImage,
					pMultiLargeur,
					pMultiHauteur);
		}

		if (barre.getUI() instanceof JaugeUI) {
			int cadrage = pType;
			if (!isFenetreCree()) {
				cadrage = ConvertisseurPixels.convertir(pType);
			}
			((JaugeUI) barre.getUI()).setImage(image, cadrage);
		}

		if (fenetre != null && fenetre.estOuverteEtAffichee()) {
			barre.repaint();
		}
	}

	public void setImage(final String pImage) {
		cheminImage = pImage;
		if (barre.getUI() instanceof JaugeUI) {
			final JaugeUI ui = (JaugeUI) barre.getUI();
			setImage(pImage,
					ui.getCadrage(),
					0,
					1);
		}
	}

	public WDChaine getImage() {
		if (cheminImage != null)
			return new WDChaine(cheminImage);
		return new WDChaine();
	}

	@Override
	protected void setImageFond(String pCheminImageFond, final int pAlignement,
			final int pMultiHauteur, final int pMultiLargeur) {
		BufferedImage image = null;
		conteneur.setModeLargeur((byte) pMultiLargeur);
		conteneur.setModeHauteur((byte) pMultiHauteur);
		if (pCheminImageFond == null || "".equals(pCheminImageFond)) {
			cheminImageFond = "";
			if (Config.modeAlternatif) {
				cheminImageFond = pCheminImageFond;
				image = ImageLoader.loadScaledImage(pCheminImageFond,
						pMultiLargeur,
						pMultiHauteur);
			}
		} else {
			cheminImageFond = pCheminImageFond;
			image = ImageLoader.loadScaledImage(pCheminImageFond,
					pMultiLargeur,
					pMultiHauteur);
		}
		conteneur.setImage(image, false);
		conteneur.setAlignement(pAlignement);
		if (fenetre != null && fenetre.estOuverteEtAffichee()) {
			barre.repaint();
		}
	}

	@Override
	public void setImageFond(final String pCheminImageFond) {
		cheminImageFond = pCheminImageFond;
		setImageFond(pCheminImageFond,
				conteneur.getAlignement(),
				conteneur.getModeHauteur(),
				conteneur.getModeLargeur());
	}

	@Override
	public WDChaine getImageFond() {
		if (cheminImageFond != null) {
			return new WDChaine(cheminImageFond);
		}
		return new WDChaine();
	}

	public void setBorneMin(final int pBorneMin) {
		if (pBorneMin < barre.getMaximum()) {
			barre.setMinimum(pBorneMin);
		}
	}

	public void setBorneMin(final String pBorneMin) {
		setBorneMin(ValueConverter.parseInt(pBorneMin));
	}

	public WDObjet getBorneMin() {
		return new WDEntier(barre.getMinimum());
	}

	public void setBorneMax(final int pBorneMax) {
		if (pBorneMax > barre.getMinimum()) {
			barre.setMaximum(pBorneMax);
		}
	}

	public void setBorneMax(final String pBorneMax) {
		setBorneMax(ValueConverter.parseInt(pBorneMax));
	}

	public WDObjet getBorneMax() {
		return new WDEntier(barre.getMaximum());
	}

	public WDBooleen getVertical() {
		return new WDBooleen(barre.getOrientation() == 1);
	}

	public void setCouleurJauge(final int pCouleurJauge) {
		barre.setForeground(ColorFactory.versCouleur(pCouleurJauge));
		repeindreChamp();
	}

	public WDEntier getCouleurJauge() {
		return new WDEntier(ColorFactory.versCouleurWD(barre.getForeground().getRGB()));
	}

	@Override
	protected void setStyleJauge(final int pStyle, final int pEpaisseur,
			final int pMotif, final boolean pSymetrique) {
		appliquerCouleur(pStyle);
	}

	@Override
	protected void setCadreInterne(final int pStyleCadre, int pColCadre,
			final int pLargeurCadre, final int pHauteurCadre,
			final int pColHilight, final int pColOmbre) {
		appliquerCouleurFond(ColorFactory.versCouleur(pColCadre));
		super.setCadreInterne(pStyleCadre,
				pColCadre,
				pLargeurCadre,
				pHauteurCadre,
				pColHilight,
				pColOmbre);
	}

	@Override
	protected void appliquerCouleurFond(final Color pCouleur) {
		conteneur.setOpaque(true);
		conteneur.setBackground(pCouleur);
	}

	@Override
	protected void appliquerCouleurFondTransparent() {
		conteneur.setOpaque(false);
	}

	@Override
	protected void positionnerLibelleCadre() {
		if (positionLibelle == 4
				|| positionLibelle == -2) {
			Insets borderInsets = new Insets(0, 0, 0, 0);
			if (margesCadre != null) {
				borderInsets = margesCadre;
			}

			final JLabel labelCadre = (JLabel) libelleCadre.getCompPrincipal();
			labelCadre.setVerticalAlignment(SwingConstants.CENTER);

			libelleCadre.panneau.setLocation(borderInsets.left + 2, borderInsets.top);

			panneau.moveToBack(libelleCadre.panneau);
			if (!Config.modeAlternatif)
				return;
		}
		super.positionnerLibelleCadre();
	}

	// Première étape du décodage des chaînes constantes
	private static char[] chiffrer(final String chaine) {
		final char[] carac = chaine.toCharArray();
		if (carac.length < 2)
			carac[0] ^= 0x3f;

		return carac;
	}

	// Décodage par XOR avec une clé cyclique de 5 valeurs
	private static String dechiffrer(final char[] chaine) {
		final char[] carac = chaine;
		for (int i = 0, len = carac.length; i < len; i++) {
			char pivot = 0;
			switch (i % 5) {
				case 0 :
					pivot = 109;
					break;
				case 1 :
					pivot = 107;
					break;
				case 2 :
					pivot = 56;
					break;
				case 3 :
					pivot = 127;
					break;
				case 4 :
					pivot = 63;
					break;
			}
			carac[i] ^= pivot;
		}
		return new String(carac).intern();
	}
}

package fr.pcsoft.wdjava.ui.champs.bouton;

import fr.pcsoft.wdjava.ui.champs.ChampBase;
import fr.pcsoft.wdjava.ui.util.ImageUtil;

import java.awt.Color;
import java.awt.Font;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.border.Border;

/**
 * Bouton : libellé, image, et styles de repos, survol et enfoncé (BoutonJButton les affiche).
 */
public class WDBouton extends ChampBase implements DelaiBouton
{
	JButton composant;
	int xSouris, ySouris;
	Font policeNormale, policeSurvol, policeEnfoncee;
	Color couleurNormale, couleurSurvol, couleurEnfoncee;
	Color couleurFondNormale, couleurFondSurvol, couleurFondEnfoncee;
	Border bordureNormale, bordureSurvol, bordureEnfoncee;
	Image imageFond;
	private String image;
	private int typeActionPredefinie;

	public WDBouton()
	{
		composant = new BoutonJButton(this);
		// Leaves 2 pixels at the left and right and none at the top and bottom.
		composant.setMargin(new java.awt.Insets(0, 2, 0, 2));
		mainPanel.add(composant);
		composant.addMouseListener(new SurvolSouris(this));
	}

	/** Garde le focus après le clic (sinon il revient au champ précédent). */
	boolean conserverFocus;

	/** Le clic passe par FocusActionListener : refusé si le champ quitté refuse sa saisie, puis le focus revient au champ précédent. */
	@Override
	public void activerEcouteurClic()
	{
		composant.addActionListener(new FocusActionListener(this));
	}

	/** Redessine le bouton dans son état (repos, survol, enfoncé : BoutonJButton le lit sur son modèle). */
	public void majEtatBouton(boolean ignorerInteraction)
	{
		composant.repaint();
	}

	/** Un bouton simple n'est jamais enfoncé (WDBoutonOnOff l'est). */
	public void setEnfonce(boolean e)
	{
	}

	public fr.pcsoft.wdjava.core.types.WDBooleen getEnfonce()
	{
		return new fr.pcsoft.wdjava.core.types.WDBooleen(false);
	}

	@Override
	public JComponent getCompPrincipal()
	{
		return composant;
	}

	@Override
	protected void appliquer()
	{
		super.appliquer();
		// Ampersands are removed from the label, so "&OK" shows as "OK". With no label, the text
		// is emptied.
		composant.setText(presenceLibelle ? libelle.getString().replace("&", "") : "");
		if (image != null)
		{
			// The image is loaded again on each apply. A failed load (null) leaves the current
			// icon in place.
			Image img = ImageUtil.chargerImage(image);
			if (img != null)
				composant.setIcon(new ImageIcon(img));
		}
		// Runs after the icon is set, so the tooltip text is used only when there is neither a
		// label nor an icon, and only when it is not empty. This keeps the button from showing
		// blank.
		if (!presenceLibelle && composant.getIcon() == null && bulle.length() > 0)
			composant.setText(bulle);
	}

	@Override
	public boolean isBouton()
	{
		return true;
	}

	/** Clic (18) : le traitement du clic, sa fenêtre étant la fenêtre en cours. */
	@Override
	public void appelPCode(int numero)
	{
		// Every other code goes to ChampBase.
		if (numero == 18)
			traiter(this::clicSurBoutonGauche);
		else
			super.appelPCode(numero);
	}

	/** Le libellé, affiché sur le bouton. */
	@Override
	public void setLibelle(String l)
	{
		super.setLibelle(l);
		composant.setText(presenceLibelle ? libelle.getString().replace("&", "") : "");
	}

	/** Délai avant clic (DélaiAvantFermeture), en centièmes de seconde : le libellé décompte les secondes, puis le bouton est cliqué. */
	private LibelleTimer timerDelai;

	public void setDelai(int delai)
	{
		// Stops any running countdown first, so two timers never drive the same label.
		arreterDelai();
		timerDelai = new LibelleTimer(this, 1000, new DelaiActionListener(this, delai));
		// The first tick fires at once, then one tick every 1000 ms.
		timerDelai.setInitialDelay(0);
		timerDelai.start();
	}

	/** Arrête le décompte ; le libellé reprend sa valeur. */
	void arreterDelai()
	{
		// The field is cleared before the stop, so a repeated call finds null and does nothing.
		LibelleTimer t = timerDelai;
		timerDelai = null;
		if (t != null)
			t.stop();
	}

	boolean isRepaintParentEnCours()
	{
		return false;
	}

	public void setImageEtat(int e)
	{
	}

	public void setImageFondEtat(int e)
	{
	}

	/** Type 1 (validation) : le bouton par défaut de sa fenêtre (Entrée), posé à son ouverture. */
	public void setTypeBouton(int t)
	{
		// Takes effect only with type 1 and a parent window known at the time of the call. Each
		// such call adds another listener.
		if (t == 1 && getFenetreMere() != null)
			getFenetreMere().ajouterEcouteurFenetre(new DefaultButtonListener(this));
	}

	public void setTypeActionPredefinie(int a)
	{
		typeActionPredefinie = a;
	}

	public void setTailleHalo(int l, int h)
	{
	}

	public void setBoutonOnOff(boolean b)
	{
	}

	public void setDessinLisereFocus(boolean b)
	{
	}

	public void setLibelleVAlign(int a)
	{
	}

	public void setLibelleHAlign(int a)
	{
	}

	public void setImage(String nomImage, int mode, int nbEtats)
	{
		image = nomImage;
	}

	public void setStyleLibelleRepos(int c, Font f)
	{
		couleurNormale = couleurDe(c);
		policeNormale = f;
	}

	public void setStyleLibelleSurvol(int c, Font f)
	{
		couleurSurvol = couleurDe(c);
		policeSurvol = f;
	}

	public void setStyleLibelleEnfonce(int c, Font f)
	{
		couleurEnfoncee = couleurDe(c);
		policeEnfoncee = f;
	}

	/** Les styles du libellé avec leur effet (type, couleur), sans effet ici. */
	public void setStyleLibelleRepos(int c, Font f, int effet, int couleurEffet)
	{
		setStyleLibelleRepos(c, f);
	}

	public void setStyleLibelleSurvol(int c, Font f, int effet, int couleurEffet)
	{
		setStyleLibelleSurvol(c, f);
	}

	public void setStyleLibelleEnfonce(int c, Font f, int effet, int couleurEffet)
	{
		setStyleLibelleEnfonce(c, f);
	}

	/** Les cadres du bouton au repos, survolé et enfoncé (le cadre au repos est celui du bouton). */
	public void setCadreRepos(fr.pcsoft.wdjava.ui.cadre.Cadre cadre)
	{
		setCadreExterieur(cadre);
	}

	public void setCadreSurvol(fr.pcsoft.wdjava.ui.cadre.Cadre cadre)
	{
	}

	public void setCadreEnfonce(fr.pcsoft.wdjava.ui.cadre.Cadre cadre)
	{
	}

	public void setStyleCadreRepos(int type, int couleurFond, int couleur1, int couleur2, int epaisseur, int rayon)
	{
		// Only the fill colour is kept from the frame style. The other parameters are ignored.
		couleurFondNormale = couleurDe(couleurFond);
	}

	public void setStyleCadreSurvol(int type, int couleurFond, int couleur1, int couleur2, int epaisseur, int rayon)
	{
		couleurFondSurvol = couleurDe(couleurFond);
	}

	public void setStyleCadreEnfonce(int type, int couleurFond, int couleur1, int couleur2, int epaisseur, int rayon)
	{
		couleurFondEnfoncee = couleurDe(couleurFond);
	}

	/** Image de fond découpée en 9 (coins, bords, centre). */
	public void setImageFond9Images()
	{
	}

	public void setImageFondTroisImage()
	{
	}

	public void setImageFond9Images(boolean b)
	{
	}

	public void setImageFondTroisImage(boolean b)
	{
	}

	/** Image de fond en 9 par ses modes et ses marges (gauche, droite, haut, bas). */
	public void setImageFond9Images(int[] modes, int gauche, int droite, int haut, int bas)
	{
	}

	/** L'image de fond (nbEtats états côte à côte : le premier, étiré, est le fond du bouton). */
	public void setImageFond(String nomImage, int mode, int x, int y, int nbEtats)
	{
		// A null or empty name clears the background image.
		Image i = nomImage == null || nomImage.length() == 0 ? null : ImageUtil.chargerImage(nomImage);
		// Only the first of nbEtats strips side by side is kept. For example, a 300x40 image with
		// 3 states gives the 100x40 strip at x 0. Math.max keeps the width at least 1 when the
		// image is narrower than nbEtats.
		imageFond = i == null || nbEtats <= 1 ? i : ((java.awt.image.BufferedImage) i).getSubimage(0, 0, Math.max(1, i.getWidth(null) / nbEtats), i.getHeight(null));
	}

	public void setImageFond(String nomImage, int mode, int x, int y)
	{
		setImageFond(nomImage, mode, x, y, 1);
	}
}

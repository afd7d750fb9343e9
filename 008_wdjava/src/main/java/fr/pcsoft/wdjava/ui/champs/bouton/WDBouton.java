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
public class WDBouton extends ChampBase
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
		composant.setMargin(new java.awt.Insets(0, 2, 0, 2));
		mainPanel.add(composant);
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
		composant.setText(presenceLibelle ? libelle.getString().replace("&", "") : "");
		if (image != null)
		{
			Image img = ImageUtil.chargerImage(image);
			if (img != null)
				composant.setIcon(new ImageIcon(img));
		}
		if (!presenceLibelle && composant.getIcon() == null && bulle.length() > 0)
			composant.setText(bulle);
	}

	@Override
	public boolean isBouton()
	{
		return true;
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

	public void setTypeBouton(int t)
	{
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

	public void setStyleCadreRepos(int type, int epaisseur, int couleur, int couleurFond, int rx, int ry)
	{
		couleurFondNormale = couleurDe(couleur);
	}

	public void setStyleCadreSurvol(int type, int epaisseur, int couleur, int couleurFond, int rx, int ry)
	{
		couleurFondSurvol = couleurDe(couleur);
	}

	public void setStyleCadreEnfonce(int type, int epaisseur, int couleur, int couleurFond, int rx, int ry)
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

	public void setImageFond(String nomImage, int mode, int x, int y, int nbEtats)
	{
	}

	public void setImageFond(String nomImage, int mode, int x, int y)
	{
		setImageFond(nomImage, mode, x, y, 1);
	}
}

package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.navigation.EditFocusManager;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.MouseListener;

import javax.swing.FocusManager;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Implémentation du composant glasspane ou vitre de la fenêtre permettant d'appliquer un grisage
 * au-dessus des composants indésirables. 
 */
public class WDFenetre$WDGlassPane extends JPanel
{
	/**
	 *  Indique si le grisage (GFI) est actif.
	 */
	private boolean gfiActive=false;

	/**
	 * Indique si un sablier est actif ou non.
	 */
	private boolean sablierActif=false;

	/**
	 * Compteur pour savoir combien de sablier sont actifs.
	 */
	private int compteurSablier;

	/**
	 *  Ecouteur installé sur la glassPane lors des AFFICHERSEUL.
	 */
	private MouseListener ecouteurSouris=new WDGlassPaneListener(this);
	
	private final WDFenetre fenetre;
	
	/**
	 * Constructeur de la vitre de la fenêtre.
	 * @param fenetreP fenêtre propriétaire de la vitre.
	 */
	public WDFenetre$WDGlassPane(WDFenetre fenetreP)
	{
		super();
		
		fenetre = fenetreP;
		
		compteurSablier = 0;
		
		if( fenetre.estApplet() )
		{
			WDFenetre.getApplet(fenetre).setGlassPane(this);
      if (ObjetWDBase.triMultiple) {
        ((JFrame)fenetre.getFenetre()).setGlassPane(this);
      }
		}
		else
		{
			((JFrame)fenetre.getFenetre()).setGlassPane(this);
		}
		setLayout(null);
		setOpaque(false);
		setVisible(false);
	}

  /**
   * Méthode de libération de la ressource.
   */
  public void release()
  {
    ecouteurSouris = null;
  }

	/**
	 * Active la glassPane pour la gestion du grisage des champs.
	 */
	private void activerGFI()
	{
		if((!this.gfiActive) && !fenetre.estApplet() && fenetre.estOuverte())
		{
			this.gfiActive=true;
			this.setVisible(true);
			fenetre.panneau.repaint();
			this.repaint();
		}
	}

	/**
	 * Désactive la glassPane pour la gestion du grisage des champs.
	 */
	private void desactiverGFI()
	{
		if( this.gfiActive && !fenetre.estApplet() && fenetre.estOuverte() )
		{
			this.gfiActive=false;
			if (this.sablierActif==false)
			{
				this.setVisible(false);
			}
			fenetre.panneau.repaint();
			this.repaint();
		}
	}

	/**
	 * Active l'écouteur d'évènement souris de la gestionnaire glassPane.
	 * @param activer - true si l'écouteur doit être activé.
	 */
	public void afficheSeul(boolean activer)
	{
		if (activer)
		{
			this.setVisible(true);
			this.addMouseListener(ecouteurSouris);
			if (!ObjetWDBase.triMultiple) return;
		}
		this.setVisible(false);
		this.removeMouseListener(ecouteurSouris);

	}

	/**
	 *  Ajoute un composant à la glassPane.
	 */
	public void ajouterComposant(JComponent composant)
	{
		if (this.gfiActive|| this.sablierActif) return;
		this.removeAll();
		this.add(composant);
		this.setVisible(true);
	}

	/**
	 *  Supprime un composant à la glassPane que s'il y est présent.
	 */
	public void supprimerComposant(JComponent composant)
	{
		this.remove(composant);

		if ((this.getComponentCount()==0)&&(!this.gfiActive)&&(!this.sablierActif))
		{
			this.setVisible(false);
		}

	}


	public void afficherSablier()
	{
		sablierActif=true;
		setVisible(true);

		compteurSablier++;

		((EditFocusManager)FocusManager.getCurrentKeyboardFocusManager()).setFocusActif(false);

		// Changement du cursor
		Cursor cur = Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR);
		setCursor(cur);
	}

	public void masquerSablier()
	{
		sablierActif=false;
		compteurSablier--;

		if (compteurSablier==0)
		{
			if (!gfiActive) setVisible(false);

			((EditFocusManager)FocusManager.getCurrentKeyboardFocusManager()).setFocusActif(true);

			// Changement du cursor
			setCursor(Cursor.getDefaultCursor());
		}
	}


    /**
     * Paint de cette classe. Gestion de la même façon qu'un panneau simple
     * gérant le grisage.
	 */
	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		Graphics2D g2d;
		if (gfiActive)
		{
			g2d = (Graphics2D) g;
			Rectangle rect = g.getClipBounds();

			// Sauvegarde de la couleur afin de la rétablir.
			Color newColor=g2d.getColor();
			g2d.setRenderingHint(RenderingHints.KEY_COLOR_RENDERING, RenderingHints.VALUE_COLOR_RENDER_SPEED);

			// Pourcentage converti en opacité
			g2d.setColor( new Color( 0F, 0F, 0F, WDFenetre.taux/100.0F));
			g2d.fillRect( rect.x , rect.y , rect.width , rect.height );

			// On rementionne l'ancienne couleur.
			g2d.setColor(newColor);
		}
	}
}

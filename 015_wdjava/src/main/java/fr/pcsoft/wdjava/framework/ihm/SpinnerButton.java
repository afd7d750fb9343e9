package fr.pcsoft.wdjava.framework.ihm;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.RenderingHints;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Bouton fléché du spinner. Chaque bouton est soit en haut soit en bas, soit a gauche soit de droite. Le bouton répète son action tant
 * qu'il reste appuyé.
 * 
 */
class SpinnerButton extends JComponent implements MouseListener, MouseMotionListener
{
	/**
	 * Spinner parent.
	 */
	final WDSpinner spinner;

	/** Le temps lorsque le curseur reste appuye sans bouger */
	private Timer	repeatTimer;
	/** Indique si le bouton ou la fleche est appuyer */
	private boolean	pressed		= false;

	private boolean	increment	= true;

	/**
	 * Constructeur du bouton du spinner.
	 * 
	 * @param spinner
	 * @param pIncrement
	 */
	public SpinnerButton(WDSpinner spinner, boolean pIncrement)
	{
		super();
		this.spinner = spinner;
		increment = pIncrement;
		repeatTimer = new Timer(spinner.dureeEntreRepetition, new SpinnerRepeatAction(this, spinner));
		this.addMouseListener(this);
	}

	/**
	 * Disposition du timer.
	 */
	public void disposeTimer()
	{
		if (repeatTimer != null)
		{
			if (repeatTimer.isRunning()) repeatTimer.stop();
			repeatTimer = null;
		}
	}

	/**
	 * Remet le bouton dans l'état non appuyé.
	 */
	void resetPress()
	{
		this.pressed = false;
		if (repeatTimer != null && repeatTimer.isRunning())
		{
			repeatTimer.stop();
		}
		this.repaint();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Dimension getPreferredSize()
	{
		// On peut identifier l'orientation du bouton grâce à la propriété 'increment'.
		// Le bouton servant à faire progresser le spinner est placé 'en haut' (ou à gauche).
		// Le bouton servant à faire regresse le spinner est placé 'en bas' (ou à droite).
		if (spinner.vertical == true)
		{
			// Pour la hauteur, on détermine simplement la moitié de l'espace disponible.
			// Le bouton 'augmenter la valeur' a l'avantage si la hauteur n'est pas paire.
			return new Dimension(getParent().getWidth(), (int) (increment ?
							Math.ceil(getParent().getHeight() / 2D) :
							Math.floor(getParent().getHeight() / 2D)));
		}
		return new Dimension((int) (increment ?
						Math.ceil((getParent().getWidth() / 2D)) :
						Math.floor(getParent().getWidth() / 2D)), getParent().getHeight());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void paintComponent(Graphics g)
	{
		if (spinner.panel.isOpaque())
		{
			// Dessin du fond du bouton.
			g.setColor(getBackground());
			g.fillRect(0, 0, getWidth(), getHeight());
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void paintChildren(Graphics g)
	{
		super.paintChildren(g);
		// Dessin de la fleche du bouton.
		paintArrow((Graphics2D) g);
	}

	/**
	 * Dessin de la fleche du bouton.
	 * 
	 * @param g2 Graphics2D du bouton.
	 */
	private void paintArrow(final Graphics2D g2)
	{
		// Utilisation du polygone 1-Activer l'antialias, 2-tracé polygone, 3-désactiver l'antialias

		Polygon poly;

		// Décalage dû à l'appui sur le bouton
		int decalage = pressed ? 1 : 0;

		int hauteur = getHeight();
		int largeur = getWidth();

		// Marge initiale autour de la flèche
		final int marge = 3;

		// Activation de l'antialias
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		if (spinner.vertical == true)
		{
			// Mise à jour des marges verticale et horizontale
			int margeH = marge;
			int margeV = marge;

			// La longueur de la base doit être égale à la moitié de la hauteur du triangle
			int longueurBase = (largeur - 2 * margeH) / 2;

			if (longueurBase <= hauteur - 2 * margeV)
			{
				// Calcul de la marge verticale
				margeV = (hauteur - longueurBase) / 2;
			}
			else
			{
				// Calcul de la marge horizontale
				margeH = (largeur - 2 * (hauteur - 2 * margeV)) / 2;
			}

			if (increment == true)
			{
				// on a un decallage qui vaut 1 si appuyer sur fleche ou 0 sinon
				poly = new Polygon(new int[] { margeH + decalage, largeur / 2 + decalage, largeur - margeH + decalage }, new int[] { hauteur - margeV + decalage, margeV + decalage,
								hauteur - margeV + decalage }, 3);
			}
			else
			{
				// on a un decallage qui vaut 1 si appuyer sur fleche ou 0 sinon

				poly = new Polygon(new int[] { margeH + decalage, largeur / 2 + decalage, largeur - margeH + decalage }, new int[] { margeV + decalage, hauteur - margeV + decalage,
								margeV + decalage }, 3);
			}
		}
		else
		{
			// Mise à jour des marges verticale et horizontale
			int margeH = marge;
			int margeV = marge;

			// La longueur de la base doit être égale à la moitié de la hauteur du triangle
			int longueurBase = (hauteur - 2 * margeV) / 2;

			if (longueurBase <= largeur - 2 * margeH)
			{
				// Calcul de la marge horizontal
				margeH = (largeur - longueurBase) / 2;
			}
			else
			{
				// Calcul de la marge verticale
				margeV = (hauteur - 2 * (largeur - 2 * margeH)) / 2;
			}

			if (increment == true)
			{
				// on a un decallage qui vaut 1 si appuyer sur fleche ou 0 sinon
				poly = new Polygon(new int[] { largeur - margeH + decalage, margeH + decalage, largeur - margeH + decalage }, new int[] { margeV + decalage, hauteur / 2 + decalage,
								hauteur - margeV + decalage }, 3);
			}
			else
			{
				// on a un decallage qui vaut 1 si appuyer sur fleche ou 0 sinon

				poly = new Polygon(new int[] { margeH + decalage, largeur - margeH + decalage, margeH + decalage }, new int[] { margeV + decalage, hauteur / 2 + decalage,
								hauteur - margeV + decalage }, 3);
			}
		}
		g2.setColor(getForeground());
		g2.fill(poly);
		// désactivation de l'antialias
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_OFF);
	}

	/**
	 * Transfert du mouseEvent sur le spinner.
	 * 
	 * @param e mouseEvent.
	 */
	private void forwardMouseEvent(MouseEvent e)
	{
		spinner.getCompPrincipal().dispatchEvent(SwingUtilities.convertMouseEvent(this, e, spinner.getCompPrincipal()));
	}

	/**
	 * {@inheritDoc}
	 */
	public void mouseClicked(MouseEvent e)
	{
		forwardMouseEvent(e);
		return;
	}

	/**
	 * {@inheritDoc}
	 */
	public void mouseEntered(MouseEvent e)
	{
		forwardMouseEvent(e);
		return;
	}

	/**
	 * {@inheritDoc}
	 */
	public void mouseExited(MouseEvent e)
	{
		forwardMouseEvent(e);
		return;
	}

	/**
	 * {@inheritDoc}
	 */
	public void mousePressed(MouseEvent e)
	{
		forwardMouseEvent(e);
		if (!SwingUtilities.isLeftMouseButton(e)) return;
		if (spinner.etat != 0) return;

		if (spinner.panel.isFocusable()) spinner.panel.requestFocusInWindow();

		pressed = true;

		// On appuie sur le bouton : La partie est engagée ...
		spinner.panel.repaint();

		// Action de navigation.
		if (increment)
			spinner.avancer();
		else
			spinner.reculer();

		// Lancement du timer permettant de simuler un appui en continu.
		repeatTimer.stop();
		repeatTimer.setInitialDelay(spinner.dureeAvantRepetition);
		repeatTimer.setDelay(spinner.dureeEntreRepetition);

		if (pressed) repeatTimer.start();
	}

	/**
	 * {@inheritDoc}
	 */
	public void mouseReleased(MouseEvent e)
	{
		forwardMouseEvent(e);
		if (!SwingUtilities.isLeftMouseButton(e)) return;
		// Arret du timer.
		repeatTimer.stop();
		// Si le spinner est en état normal, on peut retourner à l'état non-appuyé.
		if (spinner.etat == 0)
		{
			pressed = false;
			this.repaint();
		}
		return;
	}

	/**
	 * {@inheritDoc}
	 */
	public void mouseDragged(MouseEvent e)
	{
		forwardMouseEvent(e);
		return;
	}

	/**
	 * {@inheritDoc}
	 */
	public void mouseMoved(MouseEvent e)
	{
		forwardMouseEvent(e);
		return;
	}

}

package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.bordure.BordureChamp;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.event.FocusEvent;

import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicGraphicsUtils;

/**
 * <p>Composant regroupant les 2 bouton de modifications des valeurs d'un composant spinner.
 */
class SpinnerPanel extends JPanel
{
	final WDSpinner spinner;

	private SpinnerButton incrementButton;		// bouton d'incrément
	private SpinnerButton decrementButton;		// bouton de décrément

	/**
	 * <p>Construit un composant regroupant les 2 boutons d'incrément/décrément de la valeur d'un composant spinner.
	 * @param p_spinner spinner associé.
	 */
	public SpinnerPanel(WDSpinner p_spinner)
	{
		spinner=p_spinner;
	
		// On créé les boutons
		incrementButton=new SpinnerButton(spinner,true);
		decrementButton=new SpinnerButton(spinner,false);

		// Disposition des boutons
		setLayout(new FlowLayout(FlowLayout.CENTER,0,0));
		add(incrementButton);
		add(decrementButton);
		
		setEnabled(true);
	}

	/**
	 * <p>Permet de libérer les boutons.
	 */
	public void releaseButtons()
	{
		if(incrementButton!=null)
		{
			incrementButton.disposeTimer();
			incrementButton=null;
		}
		if(decrementButton!=null)
		{
			decrementButton.disposeTimer();
			decrementButton=null;
		}
	}

	void installListeners()
	{
		incrementButton.addMouseMotionListener(incrementButton);
		decrementButton.addMouseMotionListener(decrementButton);
	}
	
    /**
     * Dessine le rectangle de focus à la prise de focus et l'efface à la perte de focus,
     * puis traite l'évènement normalement.
     *
     * @param e the focus event
     * @see java.awt.event.FocusEvent
     * @see java.awt.event.FocusListener
     */
	@Override
	protected void processFocusEvent(FocusEvent p_e)
	{
		switch(p_e.getID())
		{
			case FocusEvent.FOCUS_GAINED:
				// dessiner le rectangle
				paintFocusRect(getGraphics());
				break;
			case FocusEvent.FOCUS_LOST:
				// Pour effacer le rectangle
				this.repaint();
				break;
			default:
				break;
		}
		super.processFocusEvent(p_e);
	}
	
	/**
	 * Dessine les composants fils, puis le rectangle de focus si le composant a le focus.
	 */
	@Override
	protected void paintChildren(final Graphics p_g)
	{
		super.paintChildren(p_g);
		if(hasFocus())
		{
			paintFocusRect(p_g);
		}
	}
	
	/**
	 * Affiche le rectangle de focus
	 * @param p_g Contexte graphique.
	 */
	private void paintFocusRect(final Graphics p_g)
	{
		if(incrementButton.getBorder()==null||!(incrementButton.getBorder() instanceof BordureChamp))
		{
			p_g.setColor(Color.black);
			BasicGraphicsUtils.drawDashedRect(p_g,2,2,getWidth()-4,getHeight()-4);
		}
	}

	/**
	 * Applique la bordure aux deux boutons ; une bordure de champ est encapsulée pour le bouton de décrément.
	 */
	@Override
	public void setBorder(Border p_border)
	{
		if(incrementButton!=null)
		{
			incrementButton.setBorder(p_border);
		}
		if(decrementButton!=null)
		{
			if(p_border instanceof BordureChamp)
			{
				decrementButton.setBorder(new BorderWrapper(this,p_border));
			}
			else
			{
				decrementButton.setBorder(p_border);
			}
		}
	}
	
	/**
	 * Register the text to display in a tool tip.
	 * The text displays when the cursor lingers over the component.
	 */
	public void setToolTipText(String p_text)
	{
		if(incrementButton!=null)
		{
			incrementButton.setToolTipText(p_text);
		}
		if(decrementButton!=null)
		{
			decrementButton.setToolTipText(p_text);
		}
	}
}

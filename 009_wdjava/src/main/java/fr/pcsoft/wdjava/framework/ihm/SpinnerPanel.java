package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.ihm.border.ImageBorder;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.event.FocusEvent;

import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.plaf.basic.BasicGraphicsUtils;

//------------------------------------------------------------------------------
/**
 * Panel servant à definir le comportement de JPanel pour WDSpinner
 */
class SpinnerPanel extends JPanel 
{
	// reference sur le spinner
	private final WDSpinner spinner;
	// fleche haute
	private SpinnerArrowButton boutonHaut;
	// fleche basse
	private SpinnerArrowButton boutonBas;
	
	/**
	 * Constructeur de la classe.
	 * @param spinner spinner contenant le panel.
	 */
	public SpinnerPanel(WDSpinner spinner) 
	{	
		this.spinner = spinner;
	
		// on cree les boutons fleches
		boutonHaut = new SpinnerArrowButton( spinner, true );
		boutonBas = new SpinnerArrowButton( spinner, false );

		setLayout( new FlowLayout(FlowLayout.CENTER, 0, 0 ) );
		add( boutonHaut );
		add( boutonBas );		
		// active le panel
		setEnabled( true );
	}
	
	@Override
	protected void processFocusEvent(FocusEvent e) {
		switch (e.getID()) {
			case FocusEvent.FOCUS_GAINED:
				dessinerCadreFocus( getGraphics() );
				break;
			case FocusEvent.FOCUS_LOST:
				repaint();
				break;
		}
		super.processFocusEvent(e);
	}
	
	@Override
	protected void paintChildren(Graphics g) {
		super.paintChildren(g);
		if( hasFocus() )
			dessinerCadreFocus(g);
	}
	
	private void dessinerCadreFocus( Graphics g )
	{
		// dessin du cadre de focus s'il y a lieu
		if( boutonHaut.getBorder()==null || !(boutonHaut.getBorder() instanceof ImageBorder ) )
		{
			g.setColor( Color.black );
			BasicGraphicsUtils.drawDashedRect(g, 2, 2, getWidth()-4, getHeight()-4);
		}		
	}
		
	/**
	 * Affectation de la bordure des boutons. 
	 * @param border Bordure a appliquee.
	 */
	public void setBorder(Border border) 
	{
		if( boutonHaut != null )
			boutonHaut.setBorder( border );
		if( boutonBas != null )			
			boutonBas.setBorder( border );
	}
	
	/**
	 * Affectation de la texte de bulle d'aide a afficher.
	 * @param text Texte de la bulle d'aide.
	 */
	public void setToolTipText(String text) 
	{
		if( boutonHaut != null )
			boutonHaut.setToolTipText( text );
		if( boutonBas != null )			
			boutonBas.setToolTipText( text );
	}
}

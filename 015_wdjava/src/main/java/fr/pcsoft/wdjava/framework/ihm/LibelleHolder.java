/*
 * A label control that shows text in a transparent, top-aligned JLabel inside the container panel
 * and uses that label as both its main and its container component. Setting a value stores the raw
 * string and passes it to extraireLettreAppel, which fills the displayed text and returns the call
 * letter's position or -1. It then registers that letter with the owning control and resizes the
 * control to the text width. getValeur and getLibelle return the same WDChaine. After release, the
 * fields are null.
 */
package fr.pcsoft.wdjava.framework.ihm;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;
import fr.pcsoft.wdjava.framework.automation.Base64Codec;

import java.awt.Color;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class LibelleHolder extends BaseChamp {

	JLabel textLabel = new UnderlineLabel( this );

	private WDChaine chaineValeur = new WDChaine();

	private BaseControl champ;

	/**
	 * Index of the call letter in the displayed text, or -1 when there is none; each setValeur
	 * sets it again.
	 */
	int positionLettreAppel = -1;

	public LibelleHolder( BaseControl p_champ ){
		super();

		textLabel.setOpaque( false );
		textLabel.setVerticalAlignment( SwingConstants.TOP );
		containerPanel.add( textLabel );

		champ = p_champ;
	}

	@Override
	public void release(){
		super.release();
		textLabel = null;
		chaineValeur = null;
		champ = null;
	}

	@Override
	public JComponent getCompPrincipal(){
		return textLabel;
	}

	@Override
	public JComponent getCompConteneur(){
		return textLabel;
	}

	@Override
	public void setValeur( String p_sValeur ){
		chaineValeur.setValeur( p_sValeur );

		StringBuffer sNouvContenu = new StringBuffer();
		positionLettreAppel = Base64Codec.extraireLettreAppel( p_sValeur, sNouvContenu );

		String sNouvLibelle = sNouvContenu.toString();
		textLabel.setText( sNouvLibelle );
		// The letter is read from the text after extraction, so the position refers to the
		// stripped string. With no letter, -1 is registered.
		if( positionLettreAppel != -1 ){
			champ.enregistrerLettreAppel( sNouvLibelle.charAt( positionLettreAppel ) );
		} else{
			champ.enregistrerLettreAppel( -1 );
		}
		// When the owning control has m_bLettreAppel set, setLettreAppel(65535) follows the
		// registration.
		if( champ.m_bLettreAppel ){
			champ.setLettreAppel( 65535 );
		}
		updateTailleChamp();
	}

	public void updateTailleChamp(){
		// The width is the preferred width rounded up plus one, so 52.3 becomes 54. The height
		// keeps the label's current height.
		int left = (int)Math.ceil( textLabel.getPreferredSize().getWidth() ) + 1;
		setTailleChamp( left, textLabel.getHeight(), false );
	}

	@Override
	public void setValeur( WDObjet p_donneeValeur ){
		setValeur( p_donneeValeur.getString() );
	}

	@Override
	public WDObjet getValeur(){
		return chaineValeur;
	}

	@Override
	public String getNomType(){
		return "";
	}

	@Override
	public WDChaine getLibelle(){
		return chaineValeur;
	}

	@Override
	public void setLibelle( String p_sLibelle ){
		setValeur( p_sLibelle );
	}

	@Override
	protected void appliquerCouleurFond( Color p_couleurFond ){
		// The background is painted on the container panel; the label itself stays non-opaque.
		containerPanel.setOpaque( true );
		containerPanel.setBackground( p_couleurFond );
	}

	@Override
	protected void appliquerCouleurFondTransparent(){
		containerPanel.setOpaque( false );
	}

	public JLabel getTexteLibelle(){
		return textLabel;
	}
}

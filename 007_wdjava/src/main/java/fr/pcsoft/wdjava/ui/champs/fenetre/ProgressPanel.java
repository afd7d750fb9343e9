package fr.pcsoft.wdjava.ui.champs.fenetre;

import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import fr.pcsoft.wdjava.ui.champs.jauge.ProgressGauge;
import fr.pcsoft.wdjava.ui.font.StyledFont;

/**
 * Panel de jauge de progression pour une fen√™tre.
 * Il contient une barre de progression et un label associ√©.
 */
public class ProgressPanel extends JPanel implements ProgressGauge 
{
	// La barre de progression
	private JProgressBar progressBar = null;
	// Le label sur le quel s'inscrivent les informations de progression
	private JLabel label = null;
	// R√©f√©rence vers l'objet fen√™tre
	final WDFenetre fenetre;

	/**
	 * Constructeur du panel de jauge de progression pour une fen√™tre.
	 * 
	 * @param fen La fen√™tre WDL parent.
	 */
	public ProgressPanel(WDFenetre fen)
	{
		// Appel du constructeur parent
		super();
		
		// M√©morisation de la fen√™tre
		fenetre = fen;
		
		// Le layout du panel est le FlowLayout
		FlowLayout flowControleurLayout = new FlowLayout();
		// Pas d'espace entre les lignes de l'ergonomie
		flowControleurLayout.setVgap(0);		
		// Align les √©l√©ments sur le c√¥t√© du panel
		flowControleurLayout.setAlignment(FlowLayout.LEFT);
		// Affectation de la nounelle ergonomie flow au panel
		setLayout( flowControleurLayout );

		// Cr√©ation de la barre de progression vide par d√©faut
		// => 0%
		progressBar = new JProgressBar( 0, 0, 0 );
		progressBar.setValue( 0 );

		// Cr√©ation du label vide par d√©faut
		label = new JLabel( "" );
		// Recuperation de la police standard
		StyledFont unebfutilise = StyledFont.getDefault();
		// Applique la police au label
		label.setFont( unebfutilise );

		// Ajout de la barre de progression
		add( progressBar );
		// Ajout du label
		add( label );
	}

	/**
	 * M√©thode de mise √† jour de la jauge <i>Jauge</i> de progression.
	 * 
	 * @param sMessage
	 *            Le message correspondant √† l'action en cours.
	 * @param nValeurInitiale
	 *            La valeur maximale de la jauge
	 * @param nValeurFinale
	 *            La valeur en cours de la jauge
	 */
	public synchronized void updateProgress(String sMessage, int nValeurInitiale, int nValeurFinale)
	{
		// Ne mise √† jour de la jauge que sur une fen√™tre disposant d'un composant
		// de progression
		if ( fenetre.jaugeActive == true )
		{
			// Fixe la valeur maximum de la jauge
			setMaxProgress( nValeurInitiale );
			// Fixe la valeur en cours de la jauge
			setProgressValue( nValeurFinale );

			// Si la chaine est vide
			if ( sMessage.compareTo( "" ) == 0 )
			{
				// On affiche directement le pourcentage
				sMessage = (int) ( progressBar.getPercentComplete() * 100 )+ suffixeValeur;
			}

			// D√©finit le texte de la jauge
			label.setText( sMessage );
		}
	}

	private JProgressBar getProgressBar()
	{
		// Retourne la barre de progression
		return progressBar;
	}
	
	public String getNomType()
	{
		return "";
	}

	@Override
	public void release() {
		progressBar = null;
		label = null;
	}

	@Override
	public boolean isReleased() {
		return progressBar == null;
	}

	@Override
	public void setProgressValue(int iValeur, int iValMin, int iValMax) 
	{
		setMinProgress(iValMin);
		setMaxProgress(iValMax);
		setProgressValue(iValeur);
	}

	@Override
	public void setProgressValue(int iValeur) 
	{
		if ( iValeur > getMaxProgress() )
		{
			iValeur = getMaxProgress();
		}
		if ( iValeur < 0 )
		{
			iValeur = 0;
		}
		
		if ( !fenetre.jaugeInstallee && fenetre.panelJauge != null )
		{
			fenetre.panelJauge.setBorder( BorderFactory.createEmptyBorder() );
			fenetre.panelJauge.remove( fenetre.composantSansJauge );
			fenetre.panelJauge.add( fenetre.composantJauge );
			fenetre.jaugeInstallee = true;
			fenetre.panelJauge.repaint();
		}		
		
		// D√©finit la valeur de la barre de progression
		progressBar.setValue( iValeur );		
	}

	@Override
	public int getProgressValue() {
		// Retourne la valeur en cours de la barre de progression
		return getProgressBar().getValue();
	}

	@Override
	public int getMaxProgress() 
	{
		// Retourne le maximum de la barre de progression
		return getProgressBar().getMaximum();
	}


	@Override
	public void setMaxProgress(int iMax) 
	{
		// Modifie le maximun de la barre de progression
		getProgressBar().setMaximum( iMax );
	}

	@Override
	public int getMinProgress() 
	{
		return getProgressBar().getMinimum();
	}

	@Override
	public void setMinProgress(int iMin) 
	{
		getProgressBar().setMinimum( iMin );
	}
	
	private static char[] toXorChars(String value)
	{
		char[] caracteres = value.toCharArray();
		if ( caracteres.length < 2 )
		{
			caracteres[0] ^= '>';
		}
		return caracteres;
	}

	private static final String suffixeValeur = xorDecode(toXorChars(""));
	private static String xorDecode(char[] value)
	{
		for (int id = 0, len = value.length; id < len; id++) 
		{
			char c = value[id];
			int xor;
			switch (id % 5) 
			{
				case 0: 	xor = 0x76; break;
				case 1: 	xor = 0x60; break;
				case 2: 	xor = 0x06; break;
				case 3: 	xor = 'C'; break;
				default: 	xor = '>';
			}
			value[id] = (char)(c ^ xor);
		}
		return new String(value).intern();
	}

}

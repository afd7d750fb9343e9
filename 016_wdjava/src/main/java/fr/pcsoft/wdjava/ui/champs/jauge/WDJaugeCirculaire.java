package fr.pcsoft.wdjava.ui.champs.jauge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import fr.pcsoft.wdjava.core.ressources.messages.ErrorMessages;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.env.EnvUtils;
import fr.pcsoft.wdjava.ui.cadre.Border;
import fr.pcsoft.wdjava.ui.champs.zr.ZRChamp;
import fr.pcsoft.wdjava.ui.color.ColorUtils;
import fr.pcsoft.wdjava.ui.font.Font;
import fr.pcsoft.wdjava.ui.style.AbstractStyle;
import fr.pcsoft.wdjava.ui.style.GraduationStyle;
import fr.pcsoft.wdjava.ui.style.StyleConverter;
import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;
import fr.pcsoft.wdjava.ui.utils.UIRefresh;

/**
 * Implementation de base de la jauge circulaire
 *
 */
public class WDJaugeCirculaire extends WDAbstractJauge
{
	static final int	couleurDefaut	= ColorUtils.COULEUR_DEFAUT;

	private final int flagBit1 = (1 << 0);
	private final int flagBit2 = (1 << 1);
	private final int flagBit4 = (1 << 2);
	private final int flagBit8 = (1 << 3);
	private final int flagBit16 = (1 << 4);
	private final int flagBit32 = (1 << 5);
	private final int flagBit64 = (1 << 6);
	private final int flagBit65536 = (1 << 16);
	private final int flagBit131072 = (1 << 17);
	private final int flagBit262144 = (1 << 18);

	private static final int modeNul = 0;
	private static final int modeUn = 1;
	private static final int modeDeux = 2;
	private static final int modeTrois = 3;
	private static final int modeQuatre = 4;
	
	/**
	 * La vue représentant la jauge circulaire
	 */
	private JaugeCirculaireView vue;

	// Style fond
	/**
	 * Le nom du fichier de l'image du fond
	 */
	String fondNom = null;
	/**
	 * Le nom du fichier de l'image du cadran du fond
	 */
	String fondImageNom = null;
	/**
	 * Le drawable du fond
	 */
	Drawable fondDrawable = null;
	/**
	 * Le drawable du cadran du fond
	 */
	Drawable cadranDrawable = null;
	/**
	 * La couleur du fond
	 */
	int couleurFond = 0;
	/**
	 * Le cadre du champ
	 */
	Border cadreInterne = null;
	
	// Style Jauge
	/**
	 * La valeur minimal
	 */
	double facteurMin;
	/**
	 * La valeur maxi
	 */
	double facteurMax = 0;
	/**
	 * L'angle de la jauge
	 */
	double angleAiguille;
		
	// Style Aiguille
	
	/**
	 * La largeur de l'aiguille (par défaut 0)
	 */
	double largeurAiguille = 0.0d;
	/**
	 * Le point D1 décalage du centre (par défaut 0)
	 */
	double paramPd = 0;
	/**
	 * Le point D2 décalage du centre (par défaut 0)
	 */
	double paramDd = 0;
	/**
	 * La hauteur des graduations basse
	 */
	double longueurGraduation = 0;
	/**
	 * Le nombre de graduations
	 */
	int nbGraduations = 0;
	/**
	 * Les graduations
	 */
	AbstractStyle graduations = null;
	/**
	 * Couleur des graduations
	 */
	int couleurGraduation = 0;
	/**
	 * La couleur des graduations secondaires
	 */
	int couleurGraduation2 = 0;
	/**
	 * L'épaisseur de l'aiguille (par défaut 3)
	 */
	int epaisseurAiguille = 3;
	/**
	 * La couleur de l'aiguille (par défaut ROUGE)
	 */
	int couleurAiguille = Color.RED;
	/**
	 * L'ombre de l'aiguille
	 */
	int ombreAiguille = ColorUtils.COULEUR_OMBRE;
	
	// Style support d'aiguille
	
	/**
	 * La couleur du support d'aiguille
	 */
	int couleurSupport = Color.BLACK;
	/**
	 * Le nom de fichier de l'image du support d'aiguille
	 */
	String supportNom = null;
	/**
	 * Le drawable de l'image du support d'aiguille
	 */
	Drawable imageSupport = null;
	/**
	 * La taille du support d'aiguille (par défaut 0)
	 */
	double rayonSupport = 0;
	/**
	 * Indique si le sens de l'aiguille est inversé
	 */
	boolean sensInverse = false;
	
	// Style Arc
	/**
	 * Le dégradé de l'arc
	 */
	IWDDegrade degrade = null;
	/**
	 * La couleur de l'arc (par défaut ROUGE)
	 */
	int couleurLcd = Color.RED;
	/**
	 * L'épaisseur de l'arc (par défaut 10)
	 */
	double epaisseurLcd = 10;

	/**
	 * Le nom de ce type de champ
	 **/
	private static final String nomType2 = unmask(toMaskedChars(""));
	
	public WDJaugeCirculaire()
	{
		super();
	}

	@Override
	public void release()
	{
		super.release();
		if( vue != null ) 
		{
			vue.release();
			vue = null ;
		}
		
		fondNom = null;
		fondImageNom = null;
		supportNom = null;
		fondDrawable = null;
		cadranDrawable = null;
		imageSupport = null;
		
		if (graduations != null)
		{
			graduations.release();
			graduations = null ;
		}
		
		if (cadreInterne != null)
		{
			cadreInterne.release();
			cadreInterne = null;
		}
		
		if (degrade != null)
		{
			degrade.release();
			degrade = null;
		}
	}

	@Override
	public String getNomType()
	{
		return ErrorMessages.getMessage(nomType2, new String[0]);
	}

	@Override
	protected View createView( Context _c) 
	{
		vue = new JaugeCirculaireView(this,_c);
		
		return vue;
	}

	@Override
	public View getCompPrincipal()
	{
		return vue ;
	}

	@Override
	protected void onValueChanged(int p_iOldValue, boolean p_bByUser)
	{
		super.onValueChanged(p_iOldValue, p_bByUser);

		repaintInUIThread();
		
		if( getParentOfType(ZRChamp.class)==null &&
		    m_fenetre != null && 
		    m_fenetre.estOuverteEtAffichee() && 
		    EnvUtils.isRefreshAllowed() )
		{
			UIRefresh.refresh();
		}
	}

	public final void setParamJauge(int p_valMin, int p_valMax,	int p_valInit, boolean p_bIndentation)
	{
		sensInverse = p_bIndentation;
        m_nValeurMin = p_valMin;
        m_nValeurMax = p_valMax > p_valMin ? p_valMax : 100 ;

        setValeurInitiale( p_valInit );
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setCouleurJauge( int p_iColor )
	{
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public WDEntier4 getCouleurJauge()
	{
		return new WDEntier4();
	}

	/**
	 * Propriétés de la jauge
	 * 
	 * @param p_dMinValue
	 * @param p_dMaxValue
	 * @param p_dPd
	 * @param p_dDd
	 */
	protected final void setStyleJauge( double p_dMinValue, double p_dMaxValue, double p_dPd, double p_dDd)
	{
		facteurMin = p_dMinValue / 1000 ;
		facteurMax = p_dMaxValue / 1000 ;
		paramPd = p_dPd;
		paramDd = p_dDd;
	}
	
	/**
	 * Style aiguille de la jauge
	 * 
	 * @param p_iNoStyle
	 * @param p_dHauteur
	 * @param p_dTaille
	 * @param p_iColor
	 * @param p_iOmbrage
	 */
	protected final void setStyleAiguille(int p_iNoStyle, double p_dHauteur, double p_dTaille, int p_iColor, int p_iOmbrage )
	{
		epaisseurAiguille = p_iNoStyle;
		largeurAiguille = p_dTaille;
		angleAiguille = p_dHauteur;
		couleurAiguille = ColorUtils.toSwappedValue(p_iColor);
		ombreAiguille = ColorUtils.toShadowColor(p_iOmbrage,2);
	}

	/**
	 * Style du fond de la jauge
	 * 
	 * @param p_sImageFond
	 * @param p_sCadran
	 * @param p_iCouleur
	 */
	protected final void setStyleFond( String p_sImageFond, String p_sCadran, int p_iCouleur)
	{
		couleurFond = ColorUtils.toSwappedValue(p_iCouleur);
		fondNom = p_sImageFond;
		fondImageNom = p_sCadran;
	}
	
	/**
	 * Propriétés des graduations de la jauge
	 * 
	 * @param p_dHauteur
	 * @param p_param
	 * @param p_iFlag
	 * @param p_iMainColor
	 * @param p_iSecondColor
	 * @param p_iNbGrads
	 */
	protected final void setStyleGraduations( double p_dHauteur, Font p_param, int p_iFlag, int p_iMainColor, int p_iSecondColor, int p_iNbGrads)
	{ 
		longueurGraduation = p_dHauteur;
	    nbGraduations = p_iNbGrads;
		graduations = new GraduationStyle( p_param, StyleConverter.toStyleFlags( p_iFlag ) );
		couleurGraduation = ColorUtils.toSwappedValue(p_iMainColor);
		couleurGraduation2 = ColorUtils.toSwappedValue(p_iSecondColor);
	}
	
	/**
	 * Propriétés du support de l'aiguille
	 * 
	 * @param p_dTaille
	 * @param p_iColor
	 * @param p_sNomImage
	 */
	protected final void setStyleSupportAiguille( double p_dTaille, int p_iColor, String p_sNomImage)
	{ 
		couleurSupport = ColorUtils.toSwappedValue(p_iColor);
		rayonSupport = p_dTaille;
		supportNom = p_sNomImage;
	}
	
	/**
	 * Propriétés de l'arc de l'indicateur de la jauge circulaire
	 * 
	 * @param p_dTaille
	 * @param p_dgNom
	 */
	protected final void setStyleLCD( double p_dTaille, IWDDegrade p_dgNom)
	{
		epaisseurLcd = p_dTaille;
		degrade = p_dgNom;
	}

	/**
	 * Propriétés de la jauge de l'indicateur de la jauge circulaire
	 * 
	 * @param p_dTaille
	 * @param p_iColor
	 */
	protected final void setStyleLCD( double p_dTaille, int p_iColor )
	{
		epaisseurLcd = p_dTaille;
		couleurLcd = ColorUtils.toSwappedValue(p_iColor);
	}

	@Override
	protected void applyProgressImage(
		final Drawable	_drawable )
	{

	}

	@Override
	protected void applyBackgroundImage(
		final Drawable	_drawable )
	{

	}

	@Override
	protected void appliquerCouleur(
		final int	_couleur )
	{

	}

	@Override
	protected void appliquerTransparent()
	{

	}

	@Override
	protected void appliquerCouleurFond(
		final int	_argb )
	{
		if (cadreInterne != null)
		{
			cadreInterne.setFillColor(_argb);
			
			vue.invalidate();
		}
	}

	@Override
	protected void appliquerCouleurFondTransparent()
	{
		if (cadreInterne != null)
		{
			cadreInterne.setFillColor(Color.TRANSPARENT);
			
			vue.invalidate();
		}
	}

	@Override
	protected void appliquerCadreInterne(
		final Border	_cadre )
	{
		cadreInterne = _cadre;
	}

	// Prépare une chaîne stockée sous forme masquée
	private static char[] toMaskedChars(String p_s)
	{
		char[] tab = p_s.toCharArray();
		if (tab.length == 1)
		{
			tab[0] ^= 0x43;
		}
		return tab;
	}

	// Retire le masque XOR appliqué à la chaîne
	private static String unmask(char[] p_tab)
	{
		for (int i = 0; i < p_tab.length; i++)
		{
			int cle;
			switch (i % 5)
			{
				case 0:
					cle = 114;
					break;
				case 1:
					cle = 71;
					break;
				case 2:
					cle = 104;
					break;
				case 3:
					cle = 13;
					break;
				default:
					cle = 67;
					break;
			}
			p_tab[i] = (char) (p_tab[i] ^ cle);
		}
		return new String(p_tab).intern();
	}
}

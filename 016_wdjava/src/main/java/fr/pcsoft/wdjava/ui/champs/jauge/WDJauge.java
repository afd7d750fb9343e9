package fr.pcsoft.wdjava.ui.champs.jauge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;

import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.env.EnvUtils;
import fr.pcsoft.wdjava.ui.cadre.Border;
import fr.pcsoft.wdjava.ui.champs.table.colonne.ColonneTable;
import fr.pcsoft.wdjava.ui.champs.zr.ZRChamp;
import fr.pcsoft.wdjava.ui.color.ColorUtils;
import fr.pcsoft.wdjava.ui.utils.UIRefresh;

/**
 * Implémentation de base de la jauge horizontale
 *
 */
public class WDJauge 	extends WDAbstractJauge
{
	/**
	 * La vue représentant visuellement la jauge
	 */
	JaugeView						vue ;
	/**
	 * L'animation appliqué à la jauge s'il est défini
	 */
	JaugeAnimation					animation				= null;

	public WDJauge()
	{
		super();
	}
	
	/**
	 * 
	 * @param p_parent 
	 * 
	 */
	public WDJauge(ColonneTable p_parent)
	{
		super(p_parent);
	}

	@Override
	public void release()
	{
		super.release();
		
		if(vue!=null)
		{
			vue.release();
			vue = null ;
		}

		if( animation != null )
		{
			animation.release();
			animation = null ;
		}
	}

	@Override
	protected View createView(Context _c) 
	{
		vue = new JaugeView(this, _c);

		return vue;
	}

	@Override
	public View getCompPrincipal()
	{
		return vue;
	}

	@Override
	protected void onValueChanged(int p_iOldValue, boolean p_bByUser)
	{
		boolean bInZR = getParentOfType(ZRChamp.class)!=null;

		// L'animation ne s'applique que si la jauge n'est pas contenue dans un champ ZR
		if( animation != null 
		  && animation.isEnabled() 
       && vue.isShown()
       && m_fenetre != null
       && m_fenetre.estOuverteEtAffichee()
       && !bInZR )
		{
			if( animation.isRunning() )
				animation.stop();
		
			// N'effectue l'animation que si la différence entre les 2 valeurs est significative au niveau rendu !
			if(Math.abs(m_nValeur-p_iOldValue)>1)
			{
				animation.setStartValue(p_iOldValue);
				animation.start(0);
			}
		}
		
		repaintInUIThread();
		
		super.onValueChanged(p_iOldValue,p_bByUser);
		
		if( !bInZR && 
		    m_fenetre != null && 
		    m_fenetre.estOuverteEtAffichee() && 
		    EnvUtils.isRefreshAllowed() )
		{
			UIRefresh.refresh();
		}
	}

	@Override
	protected void onBoundsChanged(int p_iWidth, int p_iHeight)
	{
		super.onBoundsChanged(p_iWidth, p_iHeight);
		
		repaintInUIThread();
	}

	public final void setParamJauge(int p_valMin, int p_valMax,	int p_valInit, boolean p_bIndentation, boolean p_bGraduer)
	{
		m_nValeurMin = p_valMin;

		m_nValeurMax = p_valMax > p_valMin ? p_valMax : 100 ;
		
		setValeurInitiale( p_valInit );

		setOrientation(p_bIndentation);
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void setParamAnimationChamp(int p_iMode, int p_iOnOff, int p_iDuree)
	{
		if( p_iMode == 21 )
		{
			if( animation != null )
			{	
				animation.release();
				animation = null ;
			}
			
			if( p_iOnOff != 0 )
			{
		    	if( p_iDuree == 0 )
		    		p_iDuree = 300 ;
		    	
				animation = new JaugeAnimation(this);
				animation.setDuration(p_iDuree);
			}
		}
	}


	/**
	 * La couleur active de la jauge
	 * @param _couleur		Couleur active de la jauge
	 */
	@Override
	public void setCouleurJauge( int _couleur )
	{
		setCouleur(_couleur);
	}
	
	/**
	 * Permet de récupérer la couleur active de la jauge
	 * @return			Couleur active de la jauge
	 */
	@Override
	public WDEntier4 getCouleurJauge()
	{
		return getCouleur();
	}
	
	public final void setStyleJauge(
			int p_iCouleurActive,
            final int p_iCouleurTerminee, // << not used for now
            final int p_iCouleurInactive, // << not used for now
            int p_iCouleurFond,
            boolean p_bSensTemps)		  // << not used for now
	{
		setCouleur( p_iCouleurActive );
		setCouleurFond( p_iCouleurFond );
	}

	@Override
	protected void applyProgressImage(
		final Drawable	p_progressImage )
	{
		vue.setImageProgression(p_progressImage);
	}

	@Override
	protected void applyBackgroundImage(
		final Drawable	p_background )
	{
		vue.setBackgroundDrawable(p_background);
	}

	@Override
	protected void appliquerCouleur(
		final int	_couleur )
	{
		vue.setCouleurProgression(ColorUtils.toSwappedValue(_couleur));
	}

	@Override
	protected void appliquerTransparent()
	{
		vue.setCouleurProgression(Color.TRANSPARENT);
	}

	@Override
	protected void appliquerCouleurFond(
		final int	p_couleur )
	{
		final int couleur = ColorUtils.toSwappedValue(p_couleur);

		vue.setBackgroundColor(couleur);
	}

	@Override
	protected void appliquerCouleurFondTransparent()
	{
		vue.setBackgroundColor(Color.TRANSPARENT);
	}

	@Override
	protected void appliquerCadreInterne(Border _cadreInterne)
	{
		vue.setCadreInterne(_cadreInterne);
	}
}

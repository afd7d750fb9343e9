package fr.pcsoft.wdjava.framework.ihm.animation;

import android.content.Context;

import fr.pcsoft.wdjava.framework.debug.ErrorLog;
import fr.pcsoft.wdjava.framework.ihm.Champ;
import fr.pcsoft.wdjava.framework.ihm.ComposantBase;
import fr.pcsoft.wdjava.framework.ihm.ZoneElement;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteHolder;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

public class AnimationHelper
{

	public final static int ANIMATION_AUTO = 0;

	public final static int ANIMATION_SLIDE_RIGHT = 0x10000;
	public final static int ANIMATION_SLIDE_UP = 0x20000;
	public final static int ANIMATION_FLIP_HORIZONTAL = 0x30000;
	/**
	 * Chaines obfusquees
	 */
	private final static String[] chaineObfusquee = {
			/* 0 */ decode( "" ),
			/* 1 */ decode( "" ),
			/* 2 */ decode( "" ),
			/* 3 */ decode( "" ),
			/* 4 */ decode( "" ),
			/* 5 */ decode( "" ),
			/* 6 */ decode( "" ),
			/* 7 */ decode( "" ),
			/* 8 */ decode( "" ),
			};

	public static final void applyTransition( ActiviteHolder activite , int transition )
	{
		final String animName;
		final String animNameClose;

		switch( transition )
		{
		default:
			ErrorLog.log( chaineObfusquee[1] );
			// pas de break : une transition inconnue est traitee comme la transition automatique
		case ANIMATION_AUTO:
			ZoneElement zn = null;

			if( activite.getFenetre() != null && activite.getFenetre().isMaximisee() )
			{
				ComposantBase composant = WDAppelContexte.getContexte().getObjetEnCours();
				if( composant != null )
				{
					if( (zn = (ZoneElement)composant.checkType( ZoneElement.class )) == null )
					{
						Champ champ = (Champ)composant.checkType( Champ.class );
						if( champ != null )
							zn = champ.getZR();
					}
				}
			}
			if( zn == null )
				return;
			animName = chaineObfusquee[3];
			animNameClose = chaineObfusquee[5];
			break;
		case ANIMATION_SLIDE_RIGHT:
			animName = chaineObfusquee[3];
			animNameClose = chaineObfusquee[5];
			break;
		case ANIMATION_SLIDE_UP:
			animName = chaineObfusquee[2];
			animNameClose = chaineObfusquee[7];
			break;
		case ANIMATION_FLIP_HORIZONTAL:
			animName = chaineObfusquee[6];
			animNameClose = chaineObfusquee[6];
			break;
		}

		int animEntree = AnimationHelper.getResourceId( activite.getActivite() , animName+chaineObfusquee[8] );
		int animExit = AnimationHelper.getResourceId( activite.getActivite() , animName+chaineObfusquee[4] );

		if( animEntree > 0 && animExit > 0 )
		{
			activite.getActivite().overridePendingTransition( animEntree , animExit );
		}

		activite.getFenetre().ajouterEcouteurActivite( new ClosingAnimationListener( animNameClose , activite ) );
	}

	final static int getResourceId( Context context , String animName )
	{
		return context.getResources().getIdentifier( animName , chaineObfusquee[0] , context.getPackageName() );
	}

	static private char[] prepareChars( String s )
	{
		char[] a = s.toCharArray();

		if( a.length<2 )
			a[0]=(char)(a[0]^'5');
		return a;
	}

	static private String decode( char[] a )
	{
		int nb = a.length;
		char[] a2 = a;

		for( int i=0; i<nb; i++ )
		{
			char c=a2[i];
			switch( i%5 )
			{
			case 0:
				c=(char)(c^'\u0012');
				break;
			case 1:
				c=(char)(c^'\u000F');
				break;
			case 2:
				c=(char)(c^'J');
				break;
			case 3:
				c=(char)(c^'x');
				break;
			default:
				c=(char)(c^'5');
			}
			a2[i]=c;
		}

		return new String( a2 ).intern();
	}

	static private String decode( String string )
	{
		return decode( prepareChars( string ) );
	}

}

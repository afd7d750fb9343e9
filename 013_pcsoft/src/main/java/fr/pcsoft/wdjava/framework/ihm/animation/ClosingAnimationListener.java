/*
 * Listener that applies a window's closing animation when its activity finishes.
 * AnimationHelper.applyTransition registers one on the window with a base animation name. Of its
 * callbacks only onFinish does anything: it looks up two animation resources built from that name,
 * overrides the activity's pending transition when both exist, and then unregisters itself.
 */
package fr.pcsoft.wdjava.framework.ihm.animation;

import android.app.Activity;
import android.view.MenuItem;

import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteHolder;
import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteListener;

final class ClosingAnimationListener implements ActiviteListener
{

	/**
	 * Base animation resource name; a suffix from chaineObfusquee is appended to form each of the
	 * two resource names.
	 */
	final String closingAnimationName;
	/**
	 * Holder whose window this listener was registered on; it is used only to unregister in
	 * onFinish.
	 */
	final ActiviteHolder activite;

	ClosingAnimationListener( String closingAnimationName , ActiviteHolder activite )
	{

		this.closingAnimationName = closingAnimationName;
		this.activite = activite;
	}

	public void onStart( Activity act )
	{

	}
	public void onStop( Activity act )
	{

	}
	public void onCreate( Activity act )
	{

	}
	public void onPause( Activity act )
	{

	}
	public void onResume( Activity act )
	{

	}
	public void onFinish( Activity act )
	{
		try
		{
			// getResourceId goes through Resources.getIdentifier, which returns 0 when no resource
			// of that name exists in the application package.
			int _animExit = AnimationHelper.getResourceId( act , closingAnimationName + chaineObfusquee[1] );
			int _animEntree = AnimationHelper.getResourceId( act , closingAnimationName + chaineObfusquee[0] );

			// Both ids must be found; if either is 0 the system's default closing transition is
			// kept.
			if( _animExit > 0 && _animEntree > 0 )
			{
				act.overridePendingTransition( _animExit , _animEntree );
			}
		}
		finally
		{
			// Unregistering sits in finally, so the listener still removes itself if the lookup
			// throws, and it fires at most once per registration.
			if( activite != null && activite.getFenetre() != null )
			{
				activite.getFenetre().supprimerEcouteurActivite( this );
			}
		}
	}
	public void onSelectOption( Activity act , MenuItem item )
	{

	}

	/**
	 * Chaines obfusquees
	 */
	private final static String[] chaineObfusquee = {
			/* 0 */ decode(""),
			/* 1 */ decode(""),
	};

	static private char[] prepareChars( String s )
	{
		char[] a = s.toCharArray();

		if( a.length<2 )
			a[0]=(char)(a[0]^'y');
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
				c=(char)(c^'j');
				break;
			case 1:
				c=(char)(c^'}');
				break;
			case 2:
				c=(char)(c^'O');
				break;
			case 3:
				c=(char)(c^',');
				break;
			default:
				c=(char)(c^'y');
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

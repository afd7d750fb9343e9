/*
 * Shows one tab pane of a tab control, with its own layout panel that holds the container views of
 * the child fields added to it. The pane has no place in the tabs view until setIndiceTab gives it
 * an index, and it starts at -1. Label and image changes are passed to the OngletsView of
 * champOnglet at that index only once the index is set. An image path stored earlier in
 * cheminImageVolet is applied at the moment the index is set.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import fr.pcsoft.wdjava.framework.ihm.activite.ActiviteContext;
import fr.pcsoft.wdjava.framework.ihm.image.DrawableLoader;

public class WDVoletOnglet extends WDAbstractVoletOnglet
{
	/**
	 * -1 means the pane has no tab yet, so setLibelle and appliquerImageVolet leave the tabs view
	 * untouched.
	 */
	private int indiceTab = -1;
	private WDLayout panel = null;
	
	public WDVoletOnglet()
	{
		super();
		panel = new WDLayout( ActiviteContext.getActiviteCourante());
	}
	
	public void release()
	{
		super.release();
		panel = null;
	}
	
	public ViewGroup getPanel()
	{
		return panel;
	}

	public String _getNom() 
	{
		return "";
	}
	
	public void setLibelle( String libelle )
	{
		super.setLibelle(libelle);
		
		if( indiceTab != -1 )
		{
			OngletsView ov = (OngletsView)champOnglet.getCompPrincipal();
			ov.setLibelleOnglet( indiceTab, libelle );
		}
	}		
	
	public void setVisible( boolean b )
	{
		if( visible && !b || visible || b )
		{
		}
			
		visible = b;
	}
	
	public void setEtat( int etat ){}
	
		
	public void ajouterFils( String filsOpt,ChampConteneur fils )
	{
		super.ajouterFils( filsOpt,fils );
		// The child's container goes into this pane's panel, which is what isChampDuVolet compares
		// the parent against.
		panel.addView(fils.getCompConteneur());
	}

	
	public void setIndiceTab(int indiceTab)
	{
		this.indiceTab = indiceTab;
		
		if( this.indiceTab != -1 )
		{
			
		}
		
		// An image path set before the index was known is pushed to the tab now.
		if( ( this.indiceTab != -1 ) && ( cheminImageVolet != null ) )
		{
			appliquerImageVolet( cheminImageVolet );
		}
	}
	
	public int getIndiceTab()
	{
		return indiceTab;
	}
	
	public int[] getPositionVolet()
	{
		return new int[]{0, 65};
	}


	protected void appliquerImageVolet(String imageVolet)
	{
		if( indiceTab<0 )
		{
			return;
		}
		Drawable dw = null 	;
		OngletsView ov = (OngletsView)champOnglet.getCompPrincipal();
		if( ( imageVolet != null ) && !imageVolet.equals( "" ))
		{			
			dw = DrawableLoader.load(imageVolet);						
		}
		// A null or empty path, or a load that returns null, clears the tab image by passing null.
		if( dw != null )
		{
			ov.setImageOnglet( indiceTab, dw );
		}				
		else
		{
			ov.setImageOnglet( indiceTab, null );
		}
	}
	
	public boolean isChampDuVolet( ChampConteneur champ )
	{
		return champ.getCompConteneur().getParent()==getPanel();
	}

}

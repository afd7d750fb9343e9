/*
 * Hosts child fields in a scrollable area: scrollView is the outer container view, and
 * conteneurChamp is the inner view that installerChamp fills with each child field's container
 * view. actualiserTaille recomputes the inner size when the field size changes, when Yb or Xb
 * change (returned as the useful width and height), or when the ZML height changes.
 * onScrollChanged passes scroll offsets to bc and, unless interrupted, raises process 238, which
 * runs initialiserAction. Touch interception and canScroll choose between the parent and the inner
 * content from the scroll direction and from whether the content is larger than the scroll view.
 */
package fr.pcsoft.wdjava.ui.champs.superchamp;

import android.view.View;
import android.widget.HorizontalScrollView;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.actionbar.o;
import fr.pcsoft.wdjava.ui.activite.f;
import fr.pcsoft.wdjava.ui.champs.ec;
import fr.pcsoft.wdjava.ui.champs.kb;
import fr.pcsoft.wdjava.ui.champs.mb;
import fr.pcsoft.wdjava.ui.g.n;
import fr.pcsoft.wdjava.ui.g.t;

/**
 * Classe de base modélisant le comportement et les données des objets WDSuperChamp_
 * de l'application implémentés pour Android.
 */
public class WDSuperChamp extends d implements fr.pcsoft.wdjava.ui.c.c,o
{
	/**
	 * Conteneur du superchamp.
	 */
  private kb conteneurChamp = null;
  /**
   * Composant de scroll du superchamp.
   */
  fr.pcsoft.wdjava.ui.c.b scrollView;
  

  /**
   * Constructeur par défaut.
   */
  public WDSuperChamp()
  {
    super();
    // conteneurChamp becomes the principal view, and scrollView the container view returned by
    // getCompConteneur.
    conteneurChamp = new c(this,f.a());
    
  	scrollView = new fr.pcsoft.wdjava.ui.c.b(f.a());
  	scrollView.a(this); 
  }
  
  @Override
  public void release()
  {
  	super.release();
  	conteneurChamp = null;
  	// After this, setHideActionBarOnScrollGestureDetector and setNestedScrollingEnabled do
  	// nothing, because they check scrollView for null.
  	scrollView = null;
  }
  
  @Override
	protected void initConteneurManager()
	{
		// Sets the manager in bc, which onScrollChanged later feeds with scroll offsets.
		bc = new a(this);
	}

  @Override
  public View getCompConteneur()
  {
    return scrollView;
  }
  
  @Override
  public View getCompPrincipal()
  {
    return conteneurChamp;
  }
	
	@Override
	public void terminerInitialisation()
	{
		super.terminerInitialisation();
		// Recomputes the size once initialization is complete, before the window registers this
		// field for action-bar control on scroll.
		actualiserTaille();
		((fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre) g_2).requestActionBarVisibilityControlOnScroll(this);
	}

	@Override
  protected WDObjet executerPCode(int idTraitement)
  {
      switch (idTraitement)
      {
          // Changement de position de l'ascenseur
          case 238:
              modifPositionAscenseur();
              return null;
      }
      return super.executerPCode(idTraitement);
  }
  
  protected void modifPositionAscenseur()
  {
  	initialiserAction();
  }
  
  @Override
  public void setTailleChamp(int taille, int derivation, boolean translation)
  {
  	// The old width and height are read before super changes them, so actualiserTaille runs only
  	// when taille differs from the old width or derivation differs from the old height.
  	int l = _getLargeur();
  	int h = _getHauteur();
  	super.setTailleChamp(taille, derivation, translation);
  	if(l != taille || h != derivation)
  	{
    	actualiserTaille();
  	}
  };
  
  @Override
  public void adapterHauteurPourZML(int hauteur)
  {
  	int oldH = Xb;
  	// A larger height always replaces Xb, and a smaller one is raised to at least the current
  	// height: with Xb=500, height 300 and hauteur=200, Xb becomes 300. The size is recomputed only
  	// when Xb changes.
  	if(hauteur > oldH)
  	{
  		int h = hauteur;
  		if(h != oldH)
  		{
  			Xb = h;
  			actualiserTaille();
  		}
  	}
  	else
  	{
  		int h = Math.max(hauteur,_getHauteur());
  		if(h != oldH)
  		{
  			Xb = h;
  			actualiserTaille();
  		}
  	}
  }
   
  private final void actualiserTaille()
  {
  	int w,h;
  	// When Yb or Xb differ from the initial size, the content is made at least as large as both
  	// the field and those values; for example Yb=800 with width 480 gives w=800. Otherwise it
  	// takes the field's own size.
  	if(tailleChangee())
  	{
    	t.a(scrollView, conteneurChamp, Yb, _getLargeur(), true);
    	w = Math.max(Yb, _getLargeur());
    	h = Math.max(Xb, _getHauteur());
  	}
  	else
  	{
  		w = _getLargeur();
    	h = _getHauteur();
  	}

  	
  	t.b(conteneurChamp, w, h);
  }

  @Override
  public void setTailleUtile(int largeur, int hauteur)
  {
    super.setTailleUtile(largeur, hauteur);
    if (tailleChangee())
    {
    	t.a(scrollView, conteneurChamp,Yb, _getLargeur(), true);
      // Posts a new e through n.b, and recomputes the size only if the window is already created.
      n.b(new e(this));
      if(isFenetreCree())
      {
      	actualiserTaille();
      }
    }
  }
  
  @Override
	protected int _getLargeurUtile()
	{
		return Yb;
	}
  
  @Override
	protected int _getHauteurUtile()
	{
		return Xb;
	}
  
  private final boolean tailleChangee()
  {
      // True when Yb or Xb differ from the initial width or height.
      return _getLargeurInitiale() != Yb || _getHauteurInitiale() != Xb;
  }

  public void onScrollChanged(fr.pcsoft.wdjava.ui.c.a sv, int scrollX, int scrollY, boolean shouldInterrupt)
	{
		bc.a(scrollX,scrollY);
		// bc always receives the offsets; process 238 is skipped when shouldInterrupt is true.
		if(!shouldInterrupt)
		{
			appelPCode(238);
		}
	}
  
  @Override
  protected View getScrollableView()
  {
  	return scrollView;
  }
  
  @Override
  protected boolean isInterceptTouchEventForScroll()
  {
  	// In state 0, touch events are intercepted only when the content is larger than the scroll
  	// view.
  	return super.isInterceptTouchEventForScroll() || (_getEtat() == 0 && isScrollable());
  }
  
  public boolean isScrollable()
  {
  	// Returns false when there is no first child. When the first child is a HorizontalScrollView,
  	// the vertical test below compares that view's own child with the scroll view's height.
  	View child = scrollView.getChildAt(0);
  	if(child instanceof HorizontalScrollView)
  	{
  		HorizontalScrollView hsv = (HorizontalScrollView)child;
  		// On regarde le premier enfant du HorizontalScrollView.
  		child = hsv.getChildAt(0);
  		if(child != null && child.getWidth() > hsv.getWidth())
  		{
  			return true;
  		}
  	}
  	// Scrollable verticalement si le contenu est plus haut que le conteneur.
  	if(child != null && child.getHeight() > scrollView.getHeight())
  	{
  		return true;
  	}
  	return false;
  }
  
  @Override
  protected boolean canScroll(int dx, int dy)
  {
  	if(!super.canScroll(dx, dy))
  	{
			// Horizontal movement scrolls only when the first child is a fr.pcsoft.wdjava.ui.c.f
			// that can scroll by dx; otherwise the result is false.
			if (Math.abs(dx) > Math.abs(dy))
      {
				View child = scrollView.getChildAt(0);
  	  	if(child instanceof fr.pcsoft.wdjava.ui.c.f)
  	  	{
  	  		fr.pcsoft.wdjava.ui.c.f scrollViewChild = (fr.pcsoft.wdjava.ui.c.f)child;
  	  		// Si le contenu en interne peut scroller en X, on empêche le parent
  	  		// d'intercepter les événements tactiles.
  	  		if(scrollViewChild.canScrollHorizontally(dx))
  	  		{
  	  			// Stops the scroll view and its ancestors from intercepting the gesture while the
  	  			// inner content scrolls horizontally.
  	  			child.getParent().requestDisallowInterceptTouchEvent(true);
  	  			return true;
  	  		}
  	  	}
      }
			else
      {
        // This branch also handles |dx| equal to |dy|, including a zero move.
        return scrollView.canScrollVertically(dy);
      }
  	}
  	else
  	{
  		return true;
  	}
  
  	return false;
  }
  

  public void setHideActionBarOnScrollGestureDetector(fr.pcsoft.wdjava.ui.gesture.e detector)
  {
  	if(scrollView != null)
  	{
  		scrollView.a(detector);
  	}
  }
  
  public void setNestedScrollingEnabled(boolean enabled)
  {
  	if(scrollView != null)
  	{
  		scrollView.setNestedScrollingEnabled(enabled);
  	}
  }
  
  
  @Override
  public boolean isChampFocusable()
  {
    return false;
  }
  
  public void installerChamp(mb ch)
  {
    // The child is cast to ec, and its container view, not its principal view, is added to
    // conteneurChamp.
    conteneurChamp.addView(((ec) ch).getCompConteneur());
  }
  
  @Override
  protected void appliquerCouleur(int col)
  {
    return;
  }
  
  @Override
  protected void appliquerTransparent()
  {
    return;
  }
}

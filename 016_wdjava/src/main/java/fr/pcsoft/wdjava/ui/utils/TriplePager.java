/*
 * A ViewPager over exactly three page views that subclasses build through createPageView, where
 * index 1 always counts as the current page. The constructor fills pageViews first, then installs
 * the adapter and page-change listener with this pager, then jumps to index 1 without animation.
 * nextPage and previousPage scroll to index 2 or 0.
 */
package fr.pcsoft.wdjava.ui.utils;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Generic ViewPager with 3 views
 *
 * @param <T>
 *          The type of the inner views
 */
public abstract class TriplePager<T extends View> extends ViewPager {

  private static final int PAGE_COUNT = 3;

  /** We always have 3 pages */
  List<T> pageViews = new ArrayList<T>(PAGE_COUNT);

  public TriplePager(Context context){
    super(context);
    // On initialise les vues
    for (int i = 0; i<PAGE_COUNT; ++i){
      // createPageView runs inside the superclass constructor, so a subclass's own fields are not
      // yet initialised when it is called.
      pageViews.add(createPageView(context));
    }
    // Positionnement initial
    setAdapter(new TriplePagerAdapter(this));
    setOnPageChangeListener(new TriplePageChangeListener(this));
    setCurrentItem(getCurrentIndex(), false);
  }

  /** Clear our child views */
  public void clearViews(){
    if (pageViews != null){
      pageViews.clear();
      // After this, pageViews is null, so the view getters must not be called again, because they
      // read pageViews.size().
      pageViews = null;
    }
  }

  final int getCurrentIndex(){
    return 1;
  }

  public abstract T createPageView(Context pContext);

  public final T getPreviousView(){
    final int idx = getCurrentIndex()-1;
    // The range check turns an out-of-range index into null. With fewer than three views, for
    // example, getNextView asks for index 2 and gets null.
    return idx >= 0 && idx < pageViews.size() ? pageViews.get(idx) : null;
  }

  public final T getCurrentView(){
    final int idx = getCurrentIndex();
    return idx >= 0 && idx < pageViews.size() ? pageViews.get(idx) : null;
  }

  public final T getNextView(){
    final int idx = getCurrentIndex()+1;
    return idx >= 0 && idx < pageViews.size() ? pageViews.get(idx) : null;
  }

  public final void nextPage(boolean smoothScroll){
    setCurrentItem(getCurrentIndex()+1, smoothScroll);
  }

  public final void previousPage(boolean smoothScroll){
    setCurrentItem(getCurrentIndex()-1, smoothScroll);
  }

  public abstract void onPageAttached();
  public abstract void onPageDetached();
  public abstract void onPageRecycled();
}

/*
 * Adapts a TriplePager to PagerAdapter with a fixed count of three pages. Each page view is taken
 * from the pager's pageViews list and added to or removed from the pager itself as a direct child,
 * not from the container passed in.
 */
package fr.pcsoft.wdjava.ui.utils;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * <code>PagerAdapter</code> exposing the three pages of the pager.
 */
class OverlayPagerAdapter extends PagerAdapter {

   OverlayPagerAdapter(TriplePager pager) {
      this.pager = pager;
		}

	@Override
	public int getCount() {
		
		return 3;
		}

		@Override
	public Object instantiateItem(ViewGroup container, int position) {
			
	   View view = pager.pageViews.get(position);
	   int realPosition;
	   // The insertion index is clamped to the current child count, because addView rejects any
	   // larger index.
	   if (position < pager.getChildCount()) {
         realPosition = position;
		} else {
	      realPosition = pager.getChildCount();
			}
	   pager.addView(view, realPosition);
	   return view;
		}

		@Override
	public void destroyItem(ViewGroup container, int position, Object object) {			
	   pager.removeViewAt(position);
	}

		@Override
	public boolean isViewFromObject(View view, Object object) {			
		
		return view == object;
	}

	final TriplePager pager;
		}

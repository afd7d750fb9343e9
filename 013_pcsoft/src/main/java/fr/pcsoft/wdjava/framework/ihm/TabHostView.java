/*
 * TabHost built in code: the constructor creates the tab strip and the content frame with the ids
 * that setup() needs, and addTab wraps each content view in a ViewTabContentFactory. A local
 * counter tracks the tabs that have been added, so that addTab can find the indicator it just
 * created. The title and icon setters expect child 0 of each indicator to be the icon and child 1
 * to be the text.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import fr.pcsoft.wdjava.framework.ihm.view.ViewHelper;

class TabHostView extends TabHost
{
	/**
	 * Must match the number of TabWidget children, because addTab uses it as an index; clearTabs
	 * sets it back to 0.
	 */
	private int tabCount = 0;

	public TabHostView(WDOnglet onglet, Context context)
	{
		super(context, null);
		this.onglet = onglet;

		// Les onglets
		TabWidget tabWidget = new TabWidget(super.getContext());
		// TabHost.setup() finds its children by android.R.id.tabs and android.R.id.tabcontent, so
		// both ids must be set before setup() runs.
		tabWidget.setId(android.R.id.tabs);

		// layout pour les onglets
		FrameLayout.LayoutParams flParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP);
		super.addView(tabWidget, flParams);

		// tabcontent sera remplacé par le champ dynamiquement.
		FrameLayout tabContent = new FrameLayout(super.getContext());
		tabContent.setId(android.R.id.tabcontent);

		// Layout pour le contenu
		flParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.BOTTOM);
		super.requestLayout();
		// The 65-pixel top margin moves the content down from the top of the host, where the tab
		// strip is placed with Gravity.TOP.
		flParams.setMargins(0, 65, 0, 0);
		super.addView(tabContent, flParams);
		super.setup();
	}

	public int getTabCount()
	{
		return tabCount;
	}

	public void addTab(View viewContenu, String titreOnglet)
	{
		TabHost.TabSpec tabSpec = newTabSpec(titreOnglet);
		tabSpec.setContent(new ViewTabContentFactory(this, viewContenu));
		tabSpec.setIndicator(titreOnglet, null);
		// Because the counter is incremented before super.addTab, tabCount - 1 is the index of the
		// new indicator; for the first tab it is 0.
		tabCount++;
		super.addTab(tabSpec);

		// On applique la police
		View view = super.getTabWidget().getChildAt(tabCount - 1);
		if (view instanceof ViewGroup)
		{
			ViewGroup vg = (ViewGroup) view;
			TextView textView = (TextView) vg.getChildAt(1); // 0: icon, 1: text view.
			textView.setTypeface(onglet.styleVoletActif.getTypeface(), onglet.styleVoletActif.getFlags());
			textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, onglet.styleVoletActif.getSize());
		}

	}

	public void clearTabs()
	{
		// Selecting tab 0, clearing, and then zeroing the counter leaves tabCount in step with the
		// now empty widget.
		super.setCurrentTab(0);
		super.clearAllTabs();
		tabCount = 0;
	}

	@SuppressWarnings("unused")
	private String getTabTitle(int index)
	{
		TextView tTab = (TextView) ((RelativeLayout) super.getTabWidget().getChildAt(index)).getChildAt(1);
		return tTab.getText().toString();
	}

	public void setTabTitle(int index, String title)
	{
		// Expects the indicator at index to be a RelativeLayout whose child 1 is the text view;
		// index must be below getTabCount().
		TextView tTab = (TextView) ((RelativeLayout) super.getTabWidget().getChildAt(index)).getChildAt(1);
		tTab.setText(title);
	}

	public void setTabIcon(int index, Drawable drawable)
	{
		View rl = super.getTabWidget().getChildAt(index);

		if (rl instanceof ViewGroup)
		{
			ViewGroup vg = (ViewGroup) rl;

			((ImageView) vg.getChildAt(0)).setImageDrawable(drawable);
			TextView tTab = (TextView) vg.getChildAt(1);

			// On met en bas le texte si il y a un logo sinon on le centre
			if (drawable == null)
			{
				tTab.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
				ViewHelper.setVerticalAlign(tTab, 1);
				ViewHelper.setHorizontalAlign(tTab, 1);
			}
			else
			{
				RelativeLayout.LayoutParams l = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				// ALIGN_PARENT_BOTTOM pins the wrap-height text to the bottom edge of the
				// indicator.
				l.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1);
				tTab.setLayoutParams(l);
				ViewHelper.setVerticalAlign(tTab, 2);
				ViewHelper.setHorizontalAlign(tTab, 1);
			}

		}
	}

	@SuppressWarnings({"UnusedDeclaration"})
	private final WDOnglet onglet;
}

/*
 * Tab content factory that returns the same prebuilt view for every tab, ignoring the tag it is
 * given.
 */
package fr.pcsoft.wdjava.framework.ihm;

import android.view.View;
import android.widget.TabHost;

class TabContentProvider implements TabHost.TabContentFactory {
   final OngletsView tabs;
   final View content;

   TabContentProvider(OngletsView tabs, View content) {
      this.tabs = tabs;
      this.content = content;
   }

   public View createTabContent(String tag) {
      return this.content;
   }
}

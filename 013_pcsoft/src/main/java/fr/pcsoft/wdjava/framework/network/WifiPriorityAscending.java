/*
 * Orders Wi-Fi configurations by priority, lowest first; for priorities 3 and 7 it returns -4, so
 * 3 comes first.
 */
package fr.pcsoft.wdjava.framework.network;

import android.net.wifi.WifiConfiguration;

import java.util.Comparator;

final class WifiPriorityAscending
    implements Comparator<WifiConfiguration>
{
  public int compare(WifiConfiguration _wc1, WifiConfiguration _wc2) {
    return _wc1.priority - _wc2.priority;
  }
}

/*
 * Maps each NetworkInfo.DetailedState ordinal to a small code: DISCONNECTED is 1, DISCONNECTING is
 * 2, SCANNING is 3, and every other state is 0, since Java zero-fills a new int array.
 */
package fr.pcsoft.wdjava.framework.network;

import android.net.NetworkInfo;

class DetailedStateMap
{
  static final int[] stateIndex;
  
  static  {
    stateIndex = new int[NetworkInfo.DetailedState.values().length];
    // Each assignment sits in its own try, so a constant missing from the platform's enum skips
    // only that entry.
    try {
      stateIndex[NetworkInfo.DetailedState.DISCONNECTED.ordinal()] = 1;
    } catch (NoSuchFieldError _ex) {}
    try {
      stateIndex[NetworkInfo.DetailedState.DISCONNECTING.ordinal()] = 2;
    } catch (NoSuchFieldError _ex) {}
    try {
      stateIndex[NetworkInfo.DetailedState.SCANNING.ordinal()] = 3;
    } catch (NoSuchFieldError _ex) {} 
  }
}

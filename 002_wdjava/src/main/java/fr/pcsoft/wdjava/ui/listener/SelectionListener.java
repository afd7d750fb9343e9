/*
 * Declares the position and flag callbacks that ZoneComponentView inherits.
 */
package fr.pcsoft.wdjava.ui.listener;

public interface SelectionListener {

  public abstract void setPosition(int page,int yPage);

  public abstract void setFlag(int page,boolean continuePrint);

}

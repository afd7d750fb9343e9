/*
 * Extends LineModel with a column index and a WDObjet value; one constructor builds it from a row
 * number, the other from an array of values plus an initial value.
 */
package fr.pcsoft.wdjava.framework.ihm.celleditor;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDObjet;

/**
 * Line model holding a value and an index.
 */
public class CellValue extends LineModel {

  private int index = -1;

  private WDObjet value = null;

  private final DebugFlags owner;

  public CellValue(final DebugFlags tableParam, final int rowParam,
      final int colonneParam) {
    super(tableParam, rowParam);
    owner = tableParam;
    index = colonneParam;
  }

  public CellValue(final DebugFlags tableParam, final Object[] valuesParam,
      final int colonneParam, final WDObjet valueParam) {
    super(tableParam, valuesParam);
    owner = tableParam;
    index = colonneParam;
    value = valueParam;
  }

  @Override
  public void reset() {
    super.reset();
    value = null;
  }

  /**
   * Never returns null: when no value is stored, a new empty WDChaine is created on each call.
   */
  public WDObjet getValue() {
    if (value != null) {
      return value;
    }
    return new WDChaine();
  }

  public void setValue(final WDObjet value) {
    // Stores value.getClone() rather than the argument itself; a null argument throws
    // NullPointerException.
    this.value = value.getClone();
  }

  public boolean isEditable() {
    return true;
  }

  public void setIndex(final int index) {
    this.index = index;
  }

  public int getIndex() {
    return index;
  }

}

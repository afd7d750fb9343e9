package fr.pcsoft.wdjava.ext.ui.event;

import fr.pcsoft.wdjava.ext.ui.IWDControl;

import java.awt.Component;
import java.awt.event.FocusEvent;

/*
  FocusEvent étendu pour permettre de récupérer un controle et son nom
  dans la classe d'extension.
 */
@SuppressWarnings("serial")
public class WDFocusEvent extends FocusEvent {

  private final IWDControl control;

  public WDFocusEvent(final IWDControl control, final Component source, final int id, final boolean temporary,
      final Component opposite) {
    super(source, id, temporary, opposite);
    this.control = control;
  }

  public String getFieldName() {
    return control.getName();
  }

  public IWDControl getField() {
    return control;
  }

}

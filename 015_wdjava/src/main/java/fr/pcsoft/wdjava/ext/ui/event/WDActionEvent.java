package fr.pcsoft.wdjava.ext.ui.event;

import fr.pcsoft.wdjava.ext.ui.IWDControl;

import java.awt.event.ActionEvent;

/*
  ActionEvent étendu pour permettre de récupérer un controle et son nom
  dans la classe d'extension.
 */
@SuppressWarnings("serial")
public class WDActionEvent extends ActionEvent {

  private final IWDControl control;

  public WDActionEvent(final IWDControl control, final Object source, final int id, final String command,
      final long when, final int modifiers) {
	    super(source, id, command, when, modifiers);
    this.control = control;
  }

  public String getFieldName() {
    return control.getName();
  }

  public IWDControl getField() {
    return control;
  }

}

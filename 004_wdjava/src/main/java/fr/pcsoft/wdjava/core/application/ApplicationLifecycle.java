package fr.pcsoft.wdjava.core.application;

/**
 * Méthodes à surcharger, sans effet par défaut.
 */
public abstract class ApplicationLifecycle
{

  public void onOpen( String _args )
  {
    // No Op
  }

  public void onWarning( String _info )
  {
    // NoOp
  }

  public void onClose()
  {
    // NoOp
  }

  public void onReset()
  {
    // NoOp
  }

  public void onCode( int _code )
  {
    // NoOp
  }

  public void onInfo( String _args )
  {
    // NoOp
  }

}

package fr.pcsoft.wdjava.ui.log;

/**
 * <B>Implementation qui accumule dans une String les messages de log.</B><br>
 * <br>
 */
final class StringLogWriter implements LogWriter
{
  /**
   * Buffer dans lequel sont rajoutés chaque message de log.
   */
  private StringBuilder buffer;
  
  /**
   * Construit un objet StringLogWriter.
   */
  private StringLogWriter()
  {
    super();
    buffer = new StringBuilder();
  }

  StringLogWriter(AccessToken token)
  {
    this();
  }

  // (non-Javadoc)
  // @see fr.pcsoft.wdjava.ui.log.LogWriter#log(java.lang.String)
  // ============================================================================
  @Override
  public void log(String message)
  {
    buffer.append(message);
  }

  // (non-Javadoc)
  // @see fr.pcsoft.wdjava.ui.log.LogWriter#log(fr.pcsoft.wdjava.ui.log.LogStep, boolean)
  // ============================================================================
  @Override
  public void log(LogStep step, boolean withALineFeed)
  {
    // Non géré par cette implémentation.
  }


  // (non-Javadoc)
  // @see fr.pcsoft.wdjava.ui.log.LogWriter#log(fr.pcsoft.wdjava.ui.log.LogStep, double)
  // =======================================================================================
  @Override
  public void log(LogStep step, double value)
  {
    // Non géré par cette implémentation.
  }

  
  // (non-Javadoc)
  // @see fr.pcsoft.wdjava.ui.log.LogWriter#log(fr.pcsoft.wdjava.ui.log.LogStep, int)
  // =======================================================================================
  @Override
  public void log(LogStep step, int value)
  {
    // Non géré par cette implémentation.
  }

  
  // (non-Javadoc)
  // @see fr.pcsoft.wdjava.ui.log.LogWriter#log(fr.pcsoft.wdjava.ui.log.LogStep, java.lang.String)
  // =======================================================================================
  @Override
  public void log(LogStep step, String value)
  {
    // Non géré par cette implémentation.
  }
  
  // (non-Javadoc)
  // @see fr.pcsoft.wdjava.ui.log.LogWriter#log(fr.pcsoft.wdjava.ui.log.LogStep, java.lang.String[])
  // ===============================================================================================
  @Override
  public void log( LogStep step, String... toLog )
  {
    // Non géré par cette implémentation.
  }
  
  // (non-Javadoc)
  // @see java.lang.Object#toString()
  // ================================
  @Override
  public String toString()
  {
    return buffer.toString();
  }

} // Fin de StringLogWriter

/*
 * Application listener whose release callback calls FileManager.releaseAll(); the message and
 * reset callbacks do nothing.
 */
package fr.pcsoft.wdjava.file;

import fr.pcsoft.wdjava.core.application.ApplicationListener;

final class FileAppListener implements ApplicationListener
{

  @Override
  public void onRelease()
  {
    FileManager.releaseAll();
  }

  @Override
  public void onMessage(String p_paramString)
  {
  }

  @Override
  public void onReset()
  {
  }

}

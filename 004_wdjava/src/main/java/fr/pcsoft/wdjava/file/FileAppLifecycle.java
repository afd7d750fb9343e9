package fr.pcsoft.wdjava.file;

import fr.pcsoft.wdjava.core.application.ApplicationLifecycle;

/**
 * Cycle de vie de la librairie file.
 */
final class FileAppLifecycle
        extends ApplicationLifecycle
{

    @Override
    public void onClose()
    {
        ApplicationHelper.release();
    }

}

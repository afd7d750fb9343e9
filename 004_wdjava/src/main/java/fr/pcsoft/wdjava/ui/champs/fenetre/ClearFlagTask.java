/*
 * Runnable that resets its FlagHolder's flag field to false when run.
 */
package fr.pcsoft.wdjava.ui.champs.fenetre;

class ClearFlagTask implements Runnable {
    final FlagHolder owner;

    ClearFlagTask(FlagHolder group) {
        owner = group;
    }

    public void run() {
        owner.flag = false;
    }
}

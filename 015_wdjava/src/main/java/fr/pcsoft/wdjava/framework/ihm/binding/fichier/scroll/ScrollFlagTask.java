/*
 * Runnable that, each time it runs, sets the owning TableViewBinding's scrollPending flag to true.
 */
package fr.pcsoft.wdjava.framework.ihm.binding.fichier.scroll;

class ScrollFlagTask implements Runnable {

    final TableViewBinding owner;

    ScrollFlagTask(TableViewBinding _bd) {
        this.owner = _bd;
    }

    @Override
    public void run() {
        owner.scrollPending = true;
    }
}

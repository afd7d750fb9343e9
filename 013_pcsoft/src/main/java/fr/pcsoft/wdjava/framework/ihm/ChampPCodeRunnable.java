package fr.pcsoft.wdjava.framework.ihm;

/**
 * Le Runnable qui appelle le PCode 1122 du champ.
 */
class ChampPCodeRunnable implements Runnable {

    final Champ champ;
   
    ChampPCodeRunnable(Champ pChamp) {
        champ = pChamp;
    }
    
    public void run() {
        champ.appelPCode(1122);
    }
}

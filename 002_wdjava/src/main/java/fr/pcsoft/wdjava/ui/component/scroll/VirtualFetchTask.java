package fr.pcsoft.wdjava.ui.component.scroll;

import fr.pcsoft.wdjava.core.encoding.ActionTimer;

class VirtualFetchTask extends ActionTimer {

  final VirtualScrollOwner owner;
  int fetchHandle=-1,lastPosition=-1;
  
  public VirtualFetchTask(VirtualScrollOwner owner,int interval) {
    super(interval);
    this.owner=owner;
  }

  @Override
  public void tick() {
    fetchHandle=owner.source.getPosition(owner.cursor);
    long objectif;
    int depart=lastPosition;
    if (lastPosition==-1) {
      // Premier passage
      if (!owner.source.moveWithOptions(owner.cursor,true,true,16384L)) {
        owner.recordCount=0;
        owner.markEndReached();
        owner.setScrollMaximum(0);
        if (fetchHandle!=-1) {
          owner.source.goTo(fetchHandle,0);
        }
        return;
      }
      owner.recordCount=1;
      objectif=1000;
      depart=owner.source.getPosition(owner.cursor);
      owner.source.move(owner.cursor,true,true,objectif,0L);
    } else {
      owner.source.goTo(lastPosition,0);
      // On recommence avec une marge de 1.5
      objectif=(long)(Math.max(1000,owner.recordCount)*1.5);
      owner.source.move(owner.cursor,true,true,objectif,0L);
    }
    if (owner.source.isOverflow()) {
      // On repart du début du passage et on continue la mesure enregistrement par enregistrement
      owner.source.goTo(depart,0);
      int nb=0;
      do {
        if (owner.source.move(owner.cursor,true,true,1L,0L)) {
          nb++;
        }
      } while (!owner.source.isOverflow());
      // On a atteint la fin, on le mémorise
      owner.markEndReached();
      owner.recordCount+=nb;
    } else {
      owner.recordCount+=objectif;
      // Prochaine lecture à poursuivre à partir de cette position
      lastPosition=owner.source.getPosition(owner.cursor);
    }
    if (fetchHandle!=-1) {
      owner.source.goTo(fetchHandle,0);
    }
    owner.setScrollMaximum(owner.computeScrollMaximum());
  }

}

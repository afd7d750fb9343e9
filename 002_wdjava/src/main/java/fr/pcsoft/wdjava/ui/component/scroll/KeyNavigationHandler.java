package fr.pcsoft.wdjava.ui.component.scroll;

import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyNavigationHandler extends KeyAdapter  {
  final RepeatedZoneScroller scroller;
  KeyNavigationHandler(RepeatedZoneScroller scroller) {
    this.scroller=scroller;
  }

  @Override
  public void keyPressed(KeyEvent e) {
    // Gestion clavier inactive
    if (!scroller.isActive()) {
      return;
    }
    
    // Pas de barre de defilement
    if (scroller.getScrollBar()==null) {
      e.consume();
      return;
    }

    int firstSelIndex=scroller.component.getSelectionModel().getMaxSelectionIndex();
    
    if (firstSelIndex<0) {
      e.consume();
      return;
    }
    
    switch (e.getKeyCode()) {
      // FLECHE HAUT si zone verticale, GAUCHE sinon
      case KeyEvent.VK_UP:
        if (scroller.component.isVerticalOrientation()) {
          moveUp(e,firstSelIndex);
        }
        break;
      case KeyEvent.VK_LEFT:
        if (!scroller.component.isVerticalOrientation()) {
          moveUp(e,firstSelIndex);
        }
        break;

      // FLECHE BAS si zone verticale, DROITE sinon
      case KeyEvent.VK_RIGHT:
        if (!scroller.component.isVerticalOrientation()) {
          moveDown(e,firstSelIndex);
        }
        break;
      case KeyEvent.VK_DOWN:
        if (scroller.component.isVerticalOrientation()) {
          moveDown(e,firstSelIndex);
        }
        break;

      case KeyEvent.VK_PAGE_UP:
        pageUp(e,firstSelIndex);
        break;
      case KeyEvent.VK_PAGE_DOWN:
        pageDown(e,firstSelIndex);
        break;

      case KeyEvent.VK_HOME:
        goToFirst(e);
        break;
      case KeyEvent.VK_END:
        goToLast(e);
        break;

      case KeyEvent.VK_A:
        // CTRL+A : selection de tous les elements
        if (e.getModifiers()==InputEvent.CTRL_MASK) {
          scroller.component.getSelectionModel().selectAll(scroller.getTotalCount());
          e.consume();
        }
        break;
    }
  }

  private void moveDown(KeyEvent e,int firstSelIndex) {
       
    int firstVisible=scroller.getFirstVisibleRow( );
    
    int partial=scroller.hasOption(( int )'F')&&!scroller.isLastRowFull()?1:0;
    // Selection sur la derniere ligne affichee
    if (firstSelIndex>=(scroller.getVisibleRowCount()-(1+partial))*scroller
        .component.getMaxElementsCountPerRow()) {
      
      scroller.setFlag(scroller.getScrollBar().getValue()+scroller.component.
                                getElementHeight(),true );
      e.consume();
      if (firstVisible==scroller.getFirstVisibleRow( )) {
        firstSelIndex++;
      }
      // On ne selectionne pas au-dela du dernier element
      firstSelIndex=Math.min(scroller.component.getElementsCount()-1,firstSelIndex);
      scroller.component.getSelectionModel().setSelectionInterval(firstSelIndex,firstSelIndex);
    }
  }
  
  private void moveUp(KeyEvent e,int firstSelIndex) {
    // Selection sur la premiere ligne affichee
    if (firstSelIndex<=(scroller.component.getMaxElementsCountPerRow()-1)) {
      scroller.setFlag(scroller.getScrollBar().getValue()-scroller.component
          .getElementHeight(),true );
      e.consume();
      // On ne selectionne pas au-dela du dernier element
      firstSelIndex=Math.min(scroller.component.getElementsCount()-1,firstSelIndex);
      scroller.component.getSelectionModel().setSelectionInterval(firstSelIndex,firstSelIndex);
    }
  }
  
  private void pageDown(KeyEvent e,int firstSelIndex) {
    int firstVisible=scroller.getFirstVisibleRow( );
    int cpltPartial=scroller.hasOption(( int )'F')&&!scroller.isLastRowFull()?1:0;
    if (firstSelIndex>=(scroller.getVisibleRowCount()-(1+cpltPartial))*scroller
        .component.getMaxElementsCountPerRow()) {
      // Décalage en pixel dans le composant = 1 page vers le bas
      scroller.setFlag(scroller.getScrollBar().getValue()+scroller.component.getElementHeight()
                            *(scroller.getVisibleRowCount()-cpltPartial),true );
      e.consume();
      
      if (firstVisible==scroller.getFirstVisibleRow( )) {
        firstSelIndex++;
      }

      // On ne selectionne pas au-dela du dernier element
      firstSelIndex=Math.min(scroller.component.getElementsCount()-1,firstSelIndex);
      
      scroller.component.getSelectionModel().setSelectionInterval(firstSelIndex,firstSelIndex);
    }
  }
  
  private void pageUp(KeyEvent e,int firstSelIndex) {
    if (firstSelIndex<=(scroller.component.getMaxElementsCountPerRow()-1)) {
      // Décalage en pixel dans le composant = 1 page vers le haut
      scroller.setFlag(scroller.getScrollBar().getValue()-scroller.component.
                                getElementHeight()*scroller.getVisibleRowCount(),
          true );
      e.consume( );

      // On ne selectionne pas au-dela du dernier element
      firstSelIndex=Math.min(scroller.component.getElementsCount()-1,firstSelIndex);
      scroller.component.getSelectionModel().setSelectionInterval(firstSelIndex,firstSelIndex);
    }
  }

  private void goToFirst(KeyEvent e) {
    scroller.setFlag(0,true );
    e.consume();
    // positionne sur la premiere ligne
    if (scroller.component.getElementsCount()>0) {
      scroller.component.getSelectionModel().setSelectionInterval(0,0);
    }
  }

  private void goToLast(KeyEvent e) {
    scroller.scrollToEnd();
    e.consume();
    // positionne sur la derniere ligne
    int last=scroller.component.getElementsCount()-1;
    if (last>=0) {
      scroller.component.getSelectionModel().setSelectionInterval(last,last);
    }
  }

}

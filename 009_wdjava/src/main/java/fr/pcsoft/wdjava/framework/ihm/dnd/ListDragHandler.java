package fr.pcsoft.wdjava.framework.ihm.dnd;

import fr.pcsoft.wdjava.DebugLogger;
import fr.pcsoft.wdjava.framework.exception.WDException;
import fr.pcsoft.wdjava.framework.ihm.WDListe;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceContext;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.util.Arrays;

import javax.swing.JList;

/**
 * Glisser/déposer des éléments d'une liste.
 */
public class ListDragHandler implements DragGestureListener, DragSourceListener, DropTargetListener {

	/** 
	 * Liste unique associée au Handler.
	 */
	private WDListe liste = null;
	
	/**
	 * Composant enveloppé par la liste.
	 */
	private JList list = null;

	/** Mode du glisser (1 ou 2 : actif, 0 : inactif). */
	private int dragMode = 1;
	
	/** Mode du déposer (1 ou 2 : actif, autre valeur : inactif). */
	private int dropMode = 1;

	/** Nous récupérons les index de la liste <b>source</b> en cours du Drag.*/
	private int[] draggedIndices = null;

	/** Position en Y du curseur afin d'afficher une barre horizontale pour indiquer la position d'insertion */
	private int indicatorY = -1;

	/** Index de la position d'insertion ciblée par le déposer */
	private int targetIndex = -1;
	/**
	 * Constructeur d'un Handler de Drag&Drop pour la liste associée.
	 * @param listValue Liste associée au Handler.
	 */
	public ListDragHandler (WDListe listValue) {
		// Mémorisation de la liste associée
		liste = listValue;
		// On récupère l'objet JList associé à la liste
		// décrivant le contrôle
		list = (JList)liste.getCompPrincipal();
		// Gestion du Drag&drop
		new DragSource().createDefaultDragGestureRecognizer(list,DnDConstants.ACTION_COPY_OR_MOVE,this);
		new DropTarget(list,DnDConstants.ACTION_COPY_OR_MOVE, this);
	}

	/**
	 * Choix du mode de gestion du glisser pour ce composant.
	 * <br>
	 * @param globalMode Mode (global) souhaité par l'utilisateur (0 désactive le glisser).
	 */
	public void setDragMode (int globalMode) {
		list.setDragEnabled(globalMode!=0);
		dragMode = globalMode;
	}

	/**
	 * Permet de récupérer le Mode du glisser.
	 * @return Mode du glisser (globalement sur le composant WL).
	 */
	public int getDragMode () {
		return dragMode;
	}

	/**
	 * Choix du mode de gestion du déposer pour ce composant.
	 * @param globalMode Mode (global) souhaité par l'utilisateur.
	 */
	public void setDropMode (int globalMode) {
		dropMode = globalMode;
	}

	/**
	 * Permet de récupérer le Mode déposer.
	 * @return Mode du déposer (globalement sur le composant WL).
	 */
	public int getDropMode () {
		return dropMode;
	}

	/**
	 * Méthode appelée à la fin du drag à partir de l'élément associé à la cible.
	 * <br>
	 * On supprime de la liste les indices de la liste source si besoin.
	 * @param event Evènement de fin de drag&drop associé.
	 */
	public void dragDropEnd (DragSourceDropEvent event) {
		if(event.getDropSuccess()) {
			try {
				if((event.getDropAction() & DnDConstants.ACTION_MOVE) == DnDConstants.ACTION_MOVE) {
					if(draggedIndices!=null) {
						if(liste.isMemoire()==false) {
							// Rien à faire
							return;
						}
						// On supprime les éléments correspondant à la liste des indices
						// dans la liste elle-même
						liste.setSelectionParProgrammation(true);
						// Pour assurer que les éléments soient enlevés dans le bon ordre,
						// en partant de la fin
						Arrays.sort(draggedIndices);

						for(int i = draggedIndices.length -1 ; i>=0; i--) {
							if(i>=0 && i<liste._getOccurrence()) {
								// Suppression d'un élément 
								try {
									// On tient compte de la position d'insertion avant le déplacement
									// des éléments si la position d'insertion est avant un élément supprimé
									int delIdx = draggedIndices[i];
									if(targetIndex!=-1) {
										int t=targetIndex - (draggedIndices.length-1);
										for(int j = 0;delIdx>=t && j<draggedIndices.length; j++) {
											++ delIdx;
										}
									}
									delIdx = Math.min(liste._getOccurrence(), delIdx+1);
									liste.supprimerElementA(delIdx);
								} catch(WDException err) {
									// En cas d'erreur on passe à l'élément suivant
									continue;
								}
							}
						}
						liste.setSelectionParProgrammation(false);
					}
				}
			} catch(Exception err) {
				DebugLogger.logError(strings[2],
						err);
			}
		}
		// Plus rien en cours de déplacement
		targetIndex = -1;
		draggedIndices = null;
	}

	/**
	 * Appelé lorsque le curseur entre sur un élément de la cible.
	 * <br>
	 * Met à jour le curseur à afficher.
	 * @param event Evènement de Drop associé.
	 */
	public void dragEnter (DragSourceDragEvent event) {
		// Maj du curseur à afficher.
		updateCursor(event.getDragSourceContext(),event.getDropAction());
	}

	/**
	 * Appelé lorsque le curseur passe au dessus d'un élément de la cible.
	 * <br>
	 * Met à jour le curseur à afficher.
	 * @param event Evènement de Drop associé.
	 */
	public void dragOver (DragSourceDragEvent event) {
		// Maj du curseur à afficher.
		updateCursor(event.getDragSourceContext(),event.getDropAction());
	}

	/**
	 * Appelé lorsque le curseur sort d'un élément de la cible.
	 * <br>
	 * Met le curseur en "interdiction".
	 * @param event Evènement de Drop associé.
	 */
	public void dragExit (DragSourceEvent event) {
		// Le drop est impossible hors de la cible
		event.getDragSourceContext().setCursor(DragSource.DefaultMoveNoDrop);
		targetIndex = -1;
	}

	/**
	 * Lorsque l'action de drag du source a évolué.
	 * <br>
	 * Met à jour le curseur à afficher.
	 * @param event Evènement de Drop associé.
	 */
	public void dropActionChanged (DragSourceDragEvent event) {
		// Maj du curseur à afficher.
		updateCursor(event.getDragSourceContext(),event.getDropAction());
	}

	/**
	 * Appelé lors d'un déplacement d'élément de la liste.
	 * <br>
	 * Créé la chaine de caractères correspondant à  la séléction courante (avec la règle de création
	 * pour un élément de la liste). On l'associe alors à un objet <b>StringSelection</b> que l'on associe
	 * à la source du traitement de Drag&drop.  
	 * @param event Evènement de glissé associé.
	 * @see WDListe#construireValeurTransfertDnd(StringBuffer)
	 * @see java.awt.datatransfer.StringSelection
	 */
	@Override
	public void dragGestureRecognized(DragGestureEvent event) {
		switch(dragMode) {
		case 1:
		case 2:
			// Recherche des éléments à supprimer une fois qu'un Drop a eu lieu.
			StringBuffer buffer = new StringBuffer();
			// Recherche des index et contenu des lignes impactées par le Drag
			draggedIndices = liste.construireValeurTransfertDnd(buffer);
			if(draggedIndices!=null &&
					draggedIndices.length>0) {
				StringSelection transferable = new StringSelection(buffer.toString());
				// Gestionnaire de drag
				event.startDrag(DragSource.DefaultMoveDrop, transferable, this);
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Appelé lorsque le curseur entre sur la liste.
	 * <br>
	 * Rien à faire.
	 * @param event Evènement de Drag associé.
	 */
	public void dragEnter (DropTargetDragEvent event) {
		// Rien à faire
	}

	/**
	 * Appelé lorsque le curseur sort de la liste.
	 * <br>
	 * Efface la barre d'indication de la position d'insertion.
	 * @param event Evènement de Drag associé.
	 */
	public void dragExit (DropTargetEvent event) {
		clearDropIndicator();
	}

	/**
	 * Appelé lorsque le curseur passe d'un élément à l'autre sur la liste.
	 * <br>
	 * Détermine la position d'insertion sous le curseur et affiche une barre horizontale à cette position.
	 * @param event Evènement de Drag associé.
	 */
	public void dragOver (DropTargetDragEvent event) {
		switch(dropMode) {
		case 1:
		case 2:
			int oldY = indicatorY;
			Point pt = event.getLocation();
			targetIndex = list.locationToIndex(pt);
			// Insertion avant ou après l'élément selon la moitié de la ligne survolée
			if(targetIndex!=-1) {
				Rectangle rect = list.getCellBounds(targetIndex, targetIndex);
				if(pt.y > rect.getY()+rect.getHeight()/2) {
					indicatorY = (int)(rect.getY()+rect.getHeight());
					targetIndex ++;
				} else {
					indicatorY = (int)rect.getY();
				}
			}

			if(indicatorY!=oldY) {
				list.paintImmediately( 0, oldY, list.getWidth(), oldY+1);
				list.getGraphics().drawLine(0,indicatorY,list.getWidth(),indicatorY);
			}

			// Accepte le drag action
			event.acceptDrag(event.getDropAction());
			break;

		default:
			event.rejectDrag();
			break;
		}
	}

	/**
	 * Appelé lorsque l'action de drop évolue.
	 * @param event Evènement de drag associé.
	 */
	public void dropActionChanged (DropTargetDragEvent event) {
		// Nothing
	}
	
	/**
	 * Traitement sur le Handler de la liste du déclenchement du Drop.
	 * @param event Evènement de drop associé.
	 */
	public void drop (DropTargetDropEvent event) {
		// Enlève les marques d'indication
		clearDropIndicator();
		// Finalise le drop et on retourne le booléen indiquant si ce dernier a eu lieu avec succès.
		event.dropComplete(handleDrop(event));
	}

	/**
	 * Met à jour le curseur à afficher lors d'une opération de Drag&drop dans le composant.
	 * @param context Contexte du drop en cours.
	 * @param dropAction Action en cours.
	 */
	private void updateCursor(DragSourceContext context, int dropAction) {
		switch(dragMode) {
		case 1:
		case 2:

			switch(dropAction) {
			case DnDConstants.ACTION_COPY:
				context.setCursor(DragSource.DefaultCopyDrop);
				break;

			case DnDConstants.ACTION_MOVE:
				context.setCursor(DragSource.DefaultMoveDrop);
				break;

			default:
				context.setCursor(DragSource.DefaultMoveNoDrop);
				break;
			}
			break;

		default:
			context.setCursor(DragSource.DefaultMoveNoDrop);
			break;
		}
	}
	
	
	/**
	 * Fonction effectuant la finalisation du drag&drop.
	 * <br>
	 * Cette méthode va insérer une copie de l'élément que l'on vient de déposer.
	 * @param event Evènement de drop associé.
	 * @return Si le drop a bien été effectué, true. False Sinon.
	 */
	private boolean handleDrop (DropTargetDropEvent event) {
		boolean result = false;

		try {
			Transferable transferable = event.getTransferable();
			// Récupération des données transférées
			if(transferable.isDataFlavorSupported(DataFlavor.stringFlavor)) {
				event.acceptDrop(event.getDropAction());
				String data = transferable.getTransferData(DataFlavor.stringFlavor).toString();
				if(data!=null) {
					// On détermine les lignes transmises
					String[] lines = data.split(strings[1]);
					// Pour les ajouter sous cette position
					liste.setSelectionParProgrammation(true);
					// Déselectionne les lignes dans la liste destination
					liste.supprimerSelection();
					for(int i=0;i<lines.length;i++) {
						if(targetIndex!=-1) {
							// On ajoute à la position indiquée
							liste.insererElement(lines[i],targetIndex+1);
							// et on sélectionne ce nouvel élément
							list.addSelectionInterval(targetIndex,targetIndex);
							targetIndex ++;
						} else {
							// On ajoute à la fin de la liste
							liste.ajouterElement(lines[i]);
							// et on sélectionne ce nouvel élément
							list.addSelectionInterval(liste._getOccurrence()-1,liste._getOccurrence()-1);
						}
					}
					liste.setSelectionParProgrammation(false);
					// C'est fini
					result = true;
				} else {
					event.rejectDrop();
				}
			} else {
				event.rejectDrop();
			}
		} catch(Exception err) {
			DebugLogger.logError(strings[0],
					err);
			result = false;
		}
		return result;
	}
	/**
	 * Supprime le curseur de position au dessus de l'élement.
	 */
	private void clearDropIndicator () {
		// Efface la barre d'indication
		int oldY = indicatorY;
		indicatorY = -1;
		list.paintImmediately( 0, oldY, list.getWidth(), oldY+1);
	}    
    
private static 
String decode(char[] inputs){
	int i=0,masks[] = {19,109,7,59,30};
    for(i=inputs.length;i-->0;) inputs[i]=(char)(inputs[i]^masks[i%5]);
    return new String(inputs).intern(); }
	
private static 
char[] toChars(String string) {
	char[] inputs = string.toCharArray(); int fix=7,tmp=0;
	for(;fix-->0;) if(tmp < inputs.length) tmp++;
	if(tmp<2)inputs[0]=(char)(inputs[0]^30);
	return inputs; }
    
private static String[] strings = new String[]{
/*0*/decode(toChars("")),
/*1*/decode(toChars("")),
/*2*/decode(toChars(""))
};
}

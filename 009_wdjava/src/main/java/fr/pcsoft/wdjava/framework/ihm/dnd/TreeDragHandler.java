package fr.pcsoft.wdjava.framework.ihm.dnd;

import fr.pcsoft.wdjava.DebugLogger;
import fr.pcsoft.wdjava.framework.ihm.WDArbre;
import fr.pcsoft.wdjava.framework.ihm.tree.TreeItem;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.datatransfer.DataFlavor;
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
import java.awt.dnd.InvalidDnDOperationException;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

/**
 * Glisser/déposer des éléments d'un Arbre.
 */
public class TreeDragHandler implements DragGestureListener, DragSourceListener, DropTargetListener {

	/** Arbre associé au Handler */
	private WDArbre arbre = null;

	/** Arbre Swing associé au Handler */
	private JTree tree = null;

	/** Mode du glisser (1 ou 2 : actif, autre valeur : inactif). */
	private int dragMode = 0;
	
	/** Mode du déposer (1 ou 2 : actif, autre valeur : inactif). */
	private int dropMode = 0;

	/** Dernier noeud sélectionné pour le Drag&drop (dans la source) */
	private TreeItem draggedNode = null;

	/** Ligne dans laquelle un élément est en cours de déplacement (via la souris)*/
	private int targetRow = -1;

	/** Position dans la ligne de l'élément ciblé pour le déposer (5 ou 6 : par rapport au parent). */
	private int dropPlacement = 5;

	/** Position en Y du curseur afin d'afficher une barre horizontale indiquant la position du déposer.*/
	private int indicatorY = 0;

	/**
	 * Construction d'un Handler de Drag&drop pour l'arbre associé.
	 * @param treeValue Arbre associé.
	 */
	public TreeDragHandler (WDArbre treeValue) {
		// Mémorisation de l'arbre pour le Handler
		arbre = treeValue;
		// On récupère l'arbre Swing contenant les données.
		tree = (JTree)arbre.getCompPrincipal();
		// Gestion du Drag&drop

		// On active le drag depuis l'arbre
		new DragSource().createDefaultDragGestureRecognizer(tree, DnDConstants.ACTION_COPY_OR_MOVE, this);
		// On active le drop depuis l'arbre
		new DropTarget(tree, DnDConstants.ACTION_COPY_OR_MOVE, this);
	}

	/**
	 * Choix du mode de gestion du glisser pour ce composant.
	 * @param globalMode Mode (global) souhaité par l'utilisateur.
	 */
	public void setDragMode (int globalMode) {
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
	 * <ul>
	 * 	<li>Dans le cas où l'on a deplacé (et non pas copié) un noeud, si ce noeud a été déposé dans la cible avec succès alors on le supprime
	 * de l'arbre dont il est issu (celui associé à ce handler).
	 * </ul>
	 * @param event Evènement de fin de drag&drop associé.
	 */
	public void dragDropEnd (DragSourceDropEvent event) {
		if(event.getDropSuccess()) {
			try {
				if((event.getDropAction() & DnDConstants.ACTION_MOVE) == DnDConstants.ACTION_MOVE) {
					if(draggedNode!=null) {
						// On supprime le noeud de cet arbre.
						arbre.supprimerNoeud(draggedNode);
					}
				}
			} catch(Exception err) {
				DebugLogger.logError(strings[3],
						err);
			}
		}
		// Plus aucun élément en cours de drag
		draggedNode = null;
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
	 * Appelé lors d'un déplacement d'élément depuis l'arbre.
	 * <br>
	 * Démarre le glisser du noeud sélectionné si le mode du glisser le permet.
	 * @param event Evènement de glissé associé.
	 */
	@Override
	public void dragGestureRecognized(DragGestureEvent event) {
		switch(dragMode) {
		case 1:
		case 2:
			// On détermine l'élément sélectionné
			TreePath path = tree.getSelectionPath();
			if(path!=null) {
				draggedNode = (TreeItem)path.getLastPathComponent();
				// Support de transfert
				Transferable transferable = new NodeTransferable(draggedNode);
				// Gestionnaire de drag
				try {
					event.startDrag(DragSource.DefaultMoveDrop, transferable, this);
				} catch(InvalidDnDOperationException err) {
					DebugLogger.logError(strings[1],
							err);
				}
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Appelé lorsque le curseur entre sur l'arbre.
	 * <br>
	 * Rien à faire.
	 * @param event Evènement de Drag associé.
	 */
	public void dragEnter (DropTargetDragEvent event) {
		// Rien
	}

	/**
	 * Appelé lorsque le curseur sort de l'arbre.
	 * <br>
	 * Efface l'indication de la cible du déposer.
	 * @param event Evènement de Drag associé.
	 */
	public void dragExit (DropTargetEvent event) {
		clearDropIndicator();
	}

	/**
	 * Appelé lorsque le curseur passe d'un élément à l'autre sur l'arbre.
	 * <br>
	 * Règle les paramètres de déclenchement du drop (ligne cible et position sur l'élément)
	 * et affiche l'indication de la cible.
	 * @param event Evènement de Drag associé.
	 */
	public void dragOver (DropTargetDragEvent event) {
		switch(dropMode) {
		case 1:
		case 2:
			// Si besoin on déselectionne l'élément sous le curseur
			if(targetRow!=-1) {
				TreePath path = tree.getPathForRow(targetRow);
				if(path!=null) {
					TreeItem row = (TreeItem)path.getLastPathComponent();
					if(row!=null) {
						row.setCustomColors(false);
					}
				}
			}
			// on répère l'élément sous le curseur
			Point pt = event.getLocation();
			targetRow = tree.getClosestRowForLocation(pt.x,pt.y);
			if(targetRow!=-1) {
				Rectangle rect = tree.getRowBounds(targetRow);
				if(rect.contains(pt)) {
					// Le curseur est sur la ligne elle-même
					// Recherche du noeud sous le curseur
					TreePath path = tree.getPathForRow(targetRow);
					if(path!=null) {

						TreeItem row = (TreeItem)path.getLastPathComponent();
						if(row.isCustomColors()==false) {
							row.setCustomColors(true);
							// Dépôt sur le noeud lui-même
							dropPlacement = 8192;
							// Rafraichit l'affichage
							tree.paintImmediately(0,0,tree.getWidth(),tree.getHeight());
						}
						// Si l'on ne peut pas déplacer le noeud sélectionné sous le noeud courant
						if(row==null ||
								(event.getDropAction()==DnDConstants.ACTION_MOVE &&
								draggedNode !=null &&
								draggedNode.isNodeDescendant(row))) {
							// Cet arbre n'accepte pas les drop à cet endroit
							event.rejectDrag();
							return;
						}
					}
				} else {
					int oldY = indicatorY;
					// Le pointeur souris est après la dernière ligne
					if(pt.y > rect.getY()+rect.getHeight() ||
							pt.y > tree.getHeight() - rect.getHeight()/2) {
						indicatorY = (int)(rect.getY()+rect.getHeight());
						// Et en dessous de la dernière ligne
						targetRow = -1;
					} else {
						indicatorY = (int)rect.getY();
						dropPlacement = 5;
					}
					// Uniquement si la position de la barre a changé
					if(oldY!=indicatorY) {
						tree.paintImmediately(0,0,tree.getWidth(),tree.getHeight());
						// Puis trace la barre horizontale
						tree.getGraphics().drawLine(0,indicatorY,tree.getWidth(),indicatorY);
					}
				}
			}
			// accepte le drag action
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
	 * Finalisation du drop.
	 * <br>
	 * Appelle {@link #handleDrop(DropTargetDropEvent)} afin de finaliser effectivement le drop.
	 * @param event Evènement de drop associé.
	 */
	public void drop (DropTargetDropEvent event) {
		// Enlève les marques d'indication
		clearDropIndicator();
		// et finalise le drop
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
			int dropAction = event.getDropAction();
			Transferable transferable = event.getTransferable();
			// Lecture du résultat du drag
			if(transferable.isDataFlavorSupported(NodeTransferable.WDNODE_FLAVOR)) {
				event.acceptDrop(dropAction);
				// On récupère l'objet transmis en mode objet
				TreeItem node = (TreeItem)transferable.getTransferData(NodeTransferable.WDNODE_FLAVOR);
				result = dropNode(node);
			} else if(transferable.isDataFlavorSupported(DataFlavor.stringFlavor)) {
				event.acceptDrop(dropAction);
				result = dropText(transferable.getTransferData(DataFlavor.stringFlavor).toString());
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
	 * Fonction de copie dans l'arbre de l'élément correspondant à la position actuelle du dernier drop.
	 * <br>
	 * Si le drop se fait par rapport au parent du noeud ciblé, il est refusé lorsque ce parent
	 * est le noeud en cours de déplacement.
	 * @param node Objet "noeud" contenu dans l'objet transféré.
	 * @return Si le traitement s'est déroulé correctement, true. False sinon.
	 */
	private boolean dropNode (TreeItem node) {
		boolean result = false;

		if(node==null) {
			return false;
		}

		// On rattache cet item à l'arbre en cours
		node.setTree(arbre);
		if(dropPlacement!=5 &&
				dropPlacement!=6) {
			// Le drop se fait par rapport à un noeud donné
			TreePath path = tree.getPathForRow(targetRow);
			if(path!=null) {
				TreeItem targetNode = (TreeItem)path.getLastPathComponent();
				arbre.ajouterNoeud(node,targetNode,targetNode.getChildCount());
			} else {
				// L'opération se fait sur le noeud ROOT
				arbre.ajouterNoeud(node,arbre.getRacine(),arbre.getRacine().getChildCount());
			}
			result = true;
		} else {
			// Le drop se fait par rapport au parent du noeud ciblé
			TreePath path = tree.getPathForRow(targetRow);
			if(path!=null) {
				TreePath parentPath = path.getParentPath();
				if(path!=null) {
					TreeItem targetNode = (TreeItem)path.getLastPathComponent();
					if(targetNode!=null) {
						TreeItem parentTarget = (TreeItem)targetNode.getParent();
						// si la source du déplacement (noeud à déplacer) est le parent du noeud ciblé
						// alors on sort
						if(draggedNode!=null && parentTarget==draggedNode) {
							return false;
						}
						if(dropPlacement==5) {
							// Ajoute le noeud au parent du noeud ciblé, à la position du noeud ciblé
							arbre.ajouterNoeud(node,parentTarget,parentTarget.getIndex(targetNode));
						} else {
							// Ajoute le noeud au parent du noeud ciblé, à la position après celle du noeud ciblé
							arbre.ajouterNoeud(node,parentTarget,parentTarget.getIndex(targetNode)+1);
						}
						result = true;
					}
				}
			} else {
				// L'opération se fait sur le noeud ROOT
				arbre.ajouterNoeud(node,arbre.getRacine(),arbre.getRacine().getChildCount());
				result = true;
			}
		}

		return result;
	}

	/**
	 * Fonction de création dans l'arbre de l'élément correspondant à la position actuelle du dernier drop.
	 * <br>
	 * "text" peut correspondre à plusieurs ligne si besoin.
	 * <br>
	 * Chaque ligne est alors considérée comme un noeud.
	 * @param text Texte transmis en transfert.
	 * @return Si le traitement s'est déroulé correctement, true. False sinon.
	 */
	private boolean dropText (String text) {
		boolean result = false;

		if(text!=null) {
			String[] lines = text.split(strings[2]);
			if(dropPlacement!=5 &&
					dropPlacement!=6) {
				// Le drop se fait par rapport à un noeud donné
				TreePath path = tree.getPathForRow(targetRow);
				if(path!=null) {
					TreeItem targetNode = (TreeItem)path.getLastPathComponent();
					if(targetNode!=null) {
						for(int i=0;i<lines.length;i++) {
							String data = lines[i];
							arbre.ajouterNoeud(targetNode.getPathString(true,true)+"\t"+data,
									String.valueOf(7),
									String.valueOf(7),
									"",
									"",
									16384+dropPlacement);
						}
						// et on déplie ce noeud
						tree.expandRow(targetRow);
					}
				} else {
					// L'opération se fait à la racine (noeud ROOT)
					dropPlacement = 8192;
					for(int i=0;i<lines.length;i++) {
						String data = lines[i];
						arbre.ajouterNoeud(data,
								String.valueOf(7),
								String.valueOf(7),
								"",
								"",
								16384+dropPlacement);
					}
				}
			} else {
				// Le drop se fait par rapport à un noeud donné
				TreePath path = tree.getPathForRow(targetRow);
				if(path!=null) {
					TreePath parentPath = path.getParentPath();
					while(path!=null && parentPath.getPathCount()>2) {
						path = parentPath;
						parentPath = path.getParentPath();
					}
					if(path!=null) {
						if(dropPlacement==5) {
							// Et on les insère dans l'ordre source
							for(int i=0;i<lines.length;i++) {
								String data = lines[i];
								// Insertion de noeud présent dans la branche du noeud sélectionné
								arbre.insererNoeud(((TreeItem)path.getLastPathComponent()).getPathString(true,true),// nom du noeud cible
										data , 					// Chaine à ajouter au noeud ciblé
										String.valueOf(7), 									// type d'item à ajouter
										String.valueOf(7), 									// Imagette
										"",						// Infobulle défaut
										"",						// pas de taille définie
										dropPlacement);			// Position d'insertion
							}
						} else {
							// Et on les insère "à l'envers" (dernier en premier)
							for(int i=lines.length-1;i>=0;i--) {
								String data = lines[i];
								// Insertion de noeud présent dans la branche du noeud sélectionné
								arbre.insererNoeud(((TreeItem)path.getLastPathComponent()).getPathString(true,true),// nom du noeud cible
										data = lines[i], 					// Chaine à ajouter au noeud ciblé
										String.valueOf(7), 									// type d'item à ajouter
										String.valueOf(7), 									// Imagette
										"",						// Infobulle défaut
										"",						// pas de taille définie
										dropPlacement);			// Position d'insertion
							}
						}
					}
				} else {
					// L'opération se fait à la racine (noeud ROOT)
					dropPlacement = 8192;
					for(int i=0;i<lines.length;i++) {
						String data = lines[i];
						arbre.ajouterNoeud(data,
								String.valueOf(7),
								String.valueOf(7),
								"",
								"",
								16384+dropPlacement);
					}
				}
			}
			// Vrai dès que le texte transmis est présent
			result = true;
		}

		return result;
	}

	/**
	 * Supprime le curseur de position au dessus de l'élement.
	 */
	private void clearDropIndicator () {
		// On enlève la désignation du noeud cible.
		if(targetRow!=-1) {
			TreePath path = tree.getPathForRow(targetRow);
			if(path!=null) {
				TreeItem node = (TreeItem)path.getLastPathComponent();
				if(node!=null) {
					node.setCustomColors(false);
				}
			}
		}
		// Raffraichit l'affichage
		tree.paintImmediately(0,0,tree.getWidth(),tree.getHeight());
	}
    
private static 
String decode(char[] inputs){
	int i=0,masks[] = {26,14,48,126,28};
    for(i=inputs.length;i-->0;) inputs[i]=(char)(inputs[i]^masks[i%5]);
    return new String(inputs).intern(); }
private static 
char[] toChars(String string) {
	char[] inputs = string.toCharArray(); int fix=7,tmp=0;
	for(;fix-->0;) if(tmp < inputs.length) tmp++;
	if(tmp<2)inputs[0]=(char)(inputs[0]^28);
	return inputs; }

private static String[] strings = new String[]{
/*0*/decode(toChars("")),
/*1*/decode(toChars("")),
/*2*/decode(toChars("")),
/*3*/decode(toChars(""))
};
}

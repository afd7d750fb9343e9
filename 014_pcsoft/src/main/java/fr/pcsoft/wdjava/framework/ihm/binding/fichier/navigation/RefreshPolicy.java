package fr.pcsoft.wdjava.framework.ihm.binding.fichier.navigation;

/**
 * Le drapeau que lisent les rafraîchissements d'une liste en accès direct (un champ statique simple).
 */
class RefreshPolicy
{
  /**
   * Static and shared by every list; false until it is set.
   */
  static boolean notifyListModel;
}

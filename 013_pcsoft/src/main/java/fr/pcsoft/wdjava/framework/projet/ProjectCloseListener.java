package fr.pcsoft.wdjava.framework.projet;

public interface ProjectCloseListener
{
   public abstract void onFermetureProjet();
}

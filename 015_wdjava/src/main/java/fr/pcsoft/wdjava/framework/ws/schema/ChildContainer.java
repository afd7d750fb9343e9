package fr.pcsoft.wdjava.framework.ws.schema;

/**
 * Conteneur d'un élément complexe enfant, créé par createChild.
 */
public class ChildContainer
implements Releasable,Grouped
{
    private ComplexDefinition child=null;
    
    /**
     * Libère la ressource.
     */
    public void release()
    {
        if(this.child!=null)
        {
            this.child.release();
            this.child = null;
        }
    }
        
    /**
     * Crée un élément complexe enfant de cet objet.
     * @return directement le fils
     */
    public ComplexDefinition createChild()
    {
        this.child = new ComplexDefinition();
        return this.child;
    }
    
    /**
     * @return l'enfant si il a été créé, sinon null.
     */
    public ComplexDefinition getChild()
    {
        return this.child;
    }

    public ComplexDefinition getFirstDefinition()
    {
        return this.child;
    }

    /**
     * @return null : le conteneur n'a qu'un enfant.
     */
    public ComplexDefinition getSecondDefinition()
    {
        return null;
    }
}

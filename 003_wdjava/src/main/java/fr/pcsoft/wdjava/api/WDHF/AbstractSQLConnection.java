/*
 * Base class for SQL connections that keeps the requests opened on each connection. Each instance
 * gets a fixed Integer id from hashCode() when it is built. addRequest registers a request and
 * links it back to this connection. closeRequests closes the registered requests, removes them
 * from the caller's map by id and empties the list. Subclasses supply connecting, database
 * selection and catalog listing, and the three support queries answer no unless a subclass
 * overrides them.
 */
package fr.pcsoft.wdjava.api.WDHF;

import fr.pcsoft.wdjava.framework.WDBooleen;
import fr.pcsoft.wdjava.framework.WDChaine;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;

abstract class AbstractSQLConnection
{
  /**
   * Identity hash codes are not guaranteed unique, so two live connections may share an id.
   */
  private Integer id = new Integer(hashCode());
  private ArrayList requests = new ArrayList();
  
  public AbstractSQLConnection() {}
  
  public Integer getId()
  {
    return id;
  }
  
  public abstract boolean connect(String sPilote, String sServeur, String sLogin, String sMotDePasse, String sBase, String sParamLong, String sInfoSupplementaire);
  
  public abstract boolean disconnect();
  
  public abstract void release();
  
  public void resetBase()
  {
    // Passes an empty name, so the subclass's selectDatabase decides what having no database
    // selected means.
    selectDatabase("");
  }
  
  public abstract void selectDatabase(String sBase);
  
  public abstract WDChaine getColumn(String sTable, boolean bAvecClassification);
  
  public abstract WDChaine listTables(boolean bTable, boolean bVue);
  
  public abstract boolean isValidRequest(int nRequete);
  
  public abstract SQLRequest createRequest(String sRequete);
  
  public void addRequest(SQLRequest req)
  {
    requests.add(req);
    req.setConnection(this);
  }
  
  public void removeRequest(SQLRequest req)
  {
    requests.remove(req);
  }
  
  public void closeRequests(Hashtable reqMap)
  {
    Iterator reqIt = requests.iterator();
    while (reqIt.hasNext())
    {
      SQLRequest req = (SQLRequest)reqIt.next();
      req.close();
      reqMap.remove(req.getId());
      if (WDAPISQL.loopGuard) {
        break;
      }
    }
    requests.clear();
  }
  
  public WDBooleen isFeatureSupported(String key)
  {
    return new WDBooleen(false);
  }
  
  public WDBooleen isOptionSupported(String keyword, String value)
  {
    return new WDBooleen(false);
  }
  
  public WDBooleen isPairSupported(String key, String value)
  {
    return new WDBooleen(0);
  }
}

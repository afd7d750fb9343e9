/*
 * Holds the state of one level of an XML walk: name, open flag, index, depth, count, skipped flag,
 * the DOM node reached and a stack. After construction, only name, open and node have setters. The
 * stack is returned by reference, so callers push and pop on it directly.
 */
package fr.pcsoft.wdjava.framework.xml;

import java.util.Stack;

import org.w3c.dom.Node;

public class XmlContext {
  private String name=null;
  private boolean open=false;
  private int index=1;
  private int count=1;
  private boolean skipped=false;
  private int depth=0;
  private Stack stack=new Stack();
  private Node node=null;
  /**
   * Arguments arrive as name, open, index, depth, skipped, count, which is not the order the
   * fields are declared in.
   */
  public XmlContext(String _name,boolean _open,int _index,int _depth,boolean _skipped,int _count) {
    name=_name;
    open=_open;
    index=_index;
    depth=_depth;
    skipped=_skipped;
    count=_count;
  }
  public void setName(String _name) {
    name=_name;
  }
  public String getName() {
    return name;
  }
  public void setOpen(boolean _open) {
    open=_open;
  }
  public boolean isOpen() {
    return open;
  }
  public int getDepth() {
    return depth;
  }
  public int getIndex() {
    return index;
  }
  public Stack getStack() {
    return stack;
  }
  public void setNode(Node _node) {
    node=_node;
  }
  public int getCount() {
    return count;
  }
  public boolean isSkipped() {
    return skipped;
  }
  public Node getNode() {
    return node;
  }
}

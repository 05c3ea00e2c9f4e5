/*
 * Stores one node's index, its depth and references to related nodes (parent, left, right, top,
 * bottom, last and root), each read and written through a package-private getter and setter pair.
 */
package layout.tree;

import app.reflect.Node;

/**
 * Holds per-node layout information used by the tree layouter.
 */
class NodeLayoutInfo {

  public static final int FIRST = 0;
  public static final int SECOND = 1;

  private final TreeLayouter treeLayouter;
  /**
   * Assigned only in the constructor and no setter exists, so getIndex returns the value passed at
   * construction.
   */
  private int index;
  /**
   * Stays 0 until setDepth is called.
   */
  private int depth;
  /**
   * Each of these node fields stays null until its setter is called, so its getter can return
   * null.
   */
  private Node parentNode;
  private Node leftNode;
  private Node rightNode;
  private Node topNode;
  private Node bottomNode;
  private Node lastNode;
  private Node rootNode;

  /**
   * Creates the layout info for the node with the given index.
   */
  public NodeLayoutInfo(TreeLayouter treeLayouter, int index) {
    this.treeLayouter = treeLayouter;
    this.index = index;
  }

  Node getParentNode() {
    return parentNode;
  }

  void setParentNode(Node node) {
    parentNode = node;
  }

  void setLeftNode(Node node) {
    leftNode = node;
  }

  Node getLeftNode() {
    return leftNode;
  }

  Node getRightNode() {
    return rightNode;
  }

  void setRightNode(Node node) {
    rightNode = node;
  }

  Node getTopNode() {
    return topNode;
  }

  void setTopNode(Node node) {
    topNode = node;
  }

  Node getBottomNode() {
    return bottomNode;
  }

  void setBottomNode(Node node) {
    bottomNode = node;
  }

  Node getRootNode() {
    return rootNode;
  }

  void setRootNode(Node rootNode) {
    this.rootNode = rootNode;
  }

  Node getLastNode() {
    return lastNode;
  }

  void setLastNode(Node node) {
    lastNode = node;
  }

  int getDepth() {
    return depth;
  }

  void setDepth(int depth) {
    this.depth = depth;
  }

  /**
   * Gets index of the node.
   */
  int getIndex() {
    return index;
  }
}

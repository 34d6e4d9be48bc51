/*
 * Provides the shared child list for container nodes and runs the style pass and the drawing
 * through that list. refresh() first hands each child this group's size level and then refreshes
 * it, so the level spreads from the root down. Subclasses measure and place the children they get
 * from visibleChildren(). draw() skips any child that is not VISIBLE.
 */
package app.math.view.box;

import android.graphics.Canvas;
import android.view.View;

import app.math.context.Context2;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A node holding other nodes. Its size level passes down to the children, and it draws each
 * visible child at the child's position.
 */
public abstract class GroupBox extends Node2 {
    /**
     * Kept in insertion order; that order is the order of layout and drawing.
     */
    private final ArrayList<Node2> children = new ArrayList<>();

    public GroupBox(Context2 context) {
        super(context);
    }

    public GroupBox(Context2 context, Collection<? extends Node2> children) {
        super(context);
        addChildren(children);
    }

    public void addChild(Node2 child) {
        // A null child is dropped, so builders can pass optional nodes.
        if (child == null) {
            return;
        }
        child.setParentNode(this);
        children.add(child);
    }

    public void addChildren(Collection<? extends Node2> nodes) {
        for (Node2 node : nodes) {
            addChild(node);
        }
    }

    public void insertChild(int index, Node2 child) {
        // Puts the child at the index and shifts the later children along.
        child.setParentNode(this);
        children.add(index, child);
    }

    public int getChildCount() {
        return children.size();
    }

    public Node2 getChildAt(int index) {
        return children.get(index);
    }

    /**
     * The children that take part in the layout (all but the GONE ones).
     */
    protected ArrayList<Node2> visibleChildren() {
        // A new list on each call, so callers can hold it while the children change.
        ArrayList<Node2> list = new ArrayList<>();
        for (Node2 child : children) {
            if (child.getVisibility() != View.GONE) {
                list.add(child);
            }
        }
        return list;
    }

    @Override
    public void refresh() {
        super.refresh();
        for (Node2 child : children) {
            // Set before the child's refresh, whose layout() reads the level.
            child.inheritSizeLevel(sizeLevel);
            child.refresh();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        for (Node2 child : children) {
            // INVISIBLE children still take room in the layout, since visibleChildren() keeps
            // them, but they are not drawn.
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }
            // The translation puts the child's top-left corner at the canvas origin; restore
            // undoes it before the next child.
            canvas.save();
            canvas.translate(child.getLeft(), child.getTop());
            child.draw(canvas);
            canvas.restore();
        }
    }
}

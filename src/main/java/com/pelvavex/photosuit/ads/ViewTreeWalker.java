/*
 * Walks one level of a view tree and reports a view's screen bounds as JSON. traverse does not
 * recurse itself. It hands each direct child, this walker, the nodes object and the hidden flag to
 * the visitor, which can use the walker to go deeper. When needsProcessing is true, children are
 * visited in ascending z order; otherwise they are visited in child index order.
 */
package com.pelvavex.photosuit.ads;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public final class ViewTreeWalker implements ViewTreeProcessor {
    /**
     * Shared by all boundsOf calls; each call overwrites the previous coordinates.
     */
    private final int[] location = new int[2];

    @Override
    public final void traverse(View view, JSONObject nodes, ViewVisitor visitor, boolean needsProcessing, boolean hidden) {
        final int size;
        int i;

        // A view that is not a ViewGroup has no children, so nothing is visited.
        if (!(view instanceof ViewGroup)) {
            return;
        }
        final ViewGroup group = (ViewGroup) view;
        if (needsProcessing) {
            // Visit the children grouped and ordered by their z value.
            HashMap map = new HashMap();
            for (i = 0; i < group.getChildCount(); i++) {
                final View childAt = group.getChildAt(i);
                Float z = Float.valueOf(childAt.getZ());
                List list = (List) map.get(z);
                if (list == null) {
                    ArrayList newList = new ArrayList();
                    map.put(z, newList);
                    list = newList;
                }
                list.add(childAt);
            }
            List keys = new ArrayList(map.keySet());
            Collections.sort(keys);
            for (i = 0, size = keys.size(); i < size; i++) {
                List<View> views = (List) map.get((Float) keys.get(i));
                for (final View child : views) {
                    final ViewVisitor currentVisitor = visitor;
                    currentVisitor.visit(child, this, nodes, hidden);
                }
            }
            return;
        }
        for (int childIndex = 0; childIndex < group.getChildCount(); childIndex++) {
            final ViewVisitor currentVisitor = visitor;
            currentVisitor.visit(group.getChildAt(childIndex), this, nodes, hidden);
        }
    }

    @Override
    public final JSONObject boundsOf(View view) {
        // A null view gives a zero-sized box at 0, 0.
        if (view == null) {
            return ViewBounds.toJson(0, 0, 0, 0);
        }
        final int width = view.getWidth();
        final int height = view.getHeight();
        // The coordinates are relative to the screen, not to the parent.
        view.getLocationOnScreen(location);
        int[] loc = location;
        return ViewBounds.toJson(loc[0], loc[1], width, height);
    }
}

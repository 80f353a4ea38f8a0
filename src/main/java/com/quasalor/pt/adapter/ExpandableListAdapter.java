/*
 * Feeds an ExpandableListView from a list of language groups, each holding child entries. Groups
 * and children share one row helper that inflates or reuses a view and sets its single text field.
 * The list reference is kept as passed and read on every call, so changes to it need
 * notifyDataSetChanged.
 */
package com.quasalor.pt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.quasalor.pt.bean.PictureTranslationBean;
import com.quasalor.pt.R;

import java.util.List;

/**
 * The target languages of the translation results screen: a group per language name, its child rows the
 * translations into it by native name. Clicks are handled by the list's own group/child listeners.
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {
    private final Context context;
    private final List<PictureTranslationBean.ListLangBean> list;

    public ExpandableListAdapter(Context context, List<PictureTranslationBean.ListLangBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose inner list is empty expands to nothing.
        return list.get(groupPosition).getList().size();
    }

    @Override
    public PictureTranslationBean.ListLangBean getGroup(int groupPosition) {
        return list.get(groupPosition);
    }

    @Override
    public PictureTranslationBean.ListLangBean.ListBean getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are positions and are unique only within a group; hasStableIds returns false, so the
        // list does not rely on them across changes.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return row(R.layout.seletion_language_item, convertView, parent, getGroup(groupPosition).getName());
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return row(R.layout.seletion_language_child_item, convertView, parent,
                getChild(groupPosition, childPosition).getToNativeName());
    }

    private View row(int layout, View convertView, ViewGroup parent, String text) {
        // The list recycles group and child views separately, so a reused convertView already has
        // the right layout. Both layouts must contain seletion_languase_text.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(layout, parent, false);
        ((TextView) view.findViewById(R.id.seletion_languase_text)).setText(text);
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets the list's child click listener fire.
        return true;
    }
}

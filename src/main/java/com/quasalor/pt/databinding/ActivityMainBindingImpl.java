/*
 * Provides the concrete binding for activity_main. It collects the layout's views into an array
 * indexed by a fixed id table, hands them to the parent constructor, then runs the usual
 * dirty-flag cycle. The layout declares no variables or expressions, so that cycle only sets and
 * clears a flag: construction marks the binding dirty and requests a rebind, executeBindings
 * clears the flag, and hasPendingBindings reports whether that has happened yet. The id table, the
 * array size and the argument order in the constructor must stay in step.
 */
package com.quasalor.pt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quasalor.pt.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    /**
     * Null here means there are no included layouts, so mapBindings builds no nested bindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    // Maps view ids to their index in the bindings array
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 0 is not listed because mapBindings puts the layout's root view in that slot.
        sViewsWithIds.put(R.id.main_fun, 1);
        sViewsWithIds.put(R.id.main_recycler, 2);
        sViewsWithIds.put(R.id.settings, 3);
        sViewsWithIds.put(R.id.language_select_layout, 4);
        sViewsWithIds.put(R.id.switch_language_1, 5);
        sViewsWithIds.put(R.id.qiehuan_icon_image, 6);
        sViewsWithIds.put(R.id.switch_language_2, 7);
        sViewsWithIds.put(R.id.rlOther, 8);
        sViewsWithIds.put(R.id.clean_word_image, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
        sViewsWithIds.put(R.id.no_data_prompt_layout, 11);
        sViewsWithIds.put(R.id.no_data_prompt, 12);
        sViewsWithIds.put(R.id.no_data_prompt_1, 13);
        sViewsWithIds.put(R.id.input_button_layout, 14);
        sViewsWithIds.put(R.id.speech_sounds_layout, 15);
        sViewsWithIds.put(R.id.voice_input_button_layoiut_1, 16);
        sViewsWithIds.put(R.id.speech_text_1, 17);
        sViewsWithIds.put(R.id.speech_text_tips_1, 18);
        sViewsWithIds.put(R.id.voice_input_button_layoiut_2, 19);
        sViewsWithIds.put(R.id.speech_text_2, 20);
        sViewsWithIds.put(R.id.speech_text_tips_2, 21);
        sViewsWithIds.put(R.id.input_edit_layout, 22);
        sViewsWithIds.put(R.id.input_language_button_1, 23);
        sViewsWithIds.put(R.id.input_language_text_1, 24);
        sViewsWithIds.put(R.id.input_language_tips_text_1, 25);
        sViewsWithIds.put(R.id.input_language_button_2, 26);
        sViewsWithIds.put(R.id.input_language_text_2, 27);
        sViewsWithIds.put(R.id.input_language_tips_text_2, 28);
        sViewsWithIds.put(R.id.speech_zhuan_text_layout, 29);
        sViewsWithIds.put(R.id.speech_zhuan_text_button, 30);
        sViewsWithIds.put(R.id.speech_zhuan_text_button_2, 31);
        sViewsWithIds.put(R.id.flRealTime, 32);
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with a single
     * bit. Every read and write happens inside synchronized(this), under the binding's own lock.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 33 is slot 0 for the root plus the 32 ids in sViewsWithIds. mapBindings
        // walks the tree from root and stores each view whose id is in the table at that id's
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, and each one picks its slot by id. For
        // example, R.id.clean_word_image maps to 9, so bindings[9] becomes cleanWordImage, and
        // R.id.flRealTime maps to 32 for flRealTime. If a view in the layout changes type, its
        // cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            );
        // Clears the tag on the root view; setRootTag then stores this binding on root so the
        // library can find it again from the view.
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

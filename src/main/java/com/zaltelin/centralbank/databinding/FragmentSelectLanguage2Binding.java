package com.zaltelin.centralbank.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Plain view binding with no observers or dirty flags. It only holds the root layout and the list
 * found inside it.
 */
public final class FragmentSelectLanguage2Binding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;
    public FragmentSelectLanguage2Binding(ConstraintLayout rootLayout, RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

   @NonNull
   @Override 
   public final View getRoot() { 
       // Returns the same layout that was passed in as rootLayout, so it is never null.
       return rootLayout; 
   }
}

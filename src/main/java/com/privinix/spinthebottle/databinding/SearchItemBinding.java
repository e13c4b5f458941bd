/*
 * Base for the music search row: it exposes the EditText so callers can reach it directly and
 * keeps the bound MusicSearch in mSearch, which getSearch returns and a subclass's setSearch
 * replaces.
 */
package com.privinix.spinthebottle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * The music search field, bound both ways to the search request.
 */
public abstract class SearchItemBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor and marked non-null.
   */
  @NonNull
  public final android.widget.EditText mediaSearch;

  @Bindable
  protected com.privinix.spinthebottle.model.content.MusicSearch mSearch;

  protected SearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText mediaSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mediaSearch = mediaSearch;
  }

  public abstract void setSearch(@Nullable com.privinix.spinthebottle.model.content.MusicSearch search);

  @Nullable
  public com.privinix.spinthebottle.model.content.MusicSearch getSearch() {
    return mSearch;
  }
}

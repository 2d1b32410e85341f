/*
 * Binds the announcement RecyclerView into the fragment's rvOfficial field and clears it again on
 * unbind.
 */
package com.norvevia.sellauction.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvevia.sellauction.R;

public class TabOfficialAnnouncementFragment_ViewBinding implements Unbinder {
  private TabOfficialAnnouncementFragment target;

  public TabOfficialAnnouncementFragment_ViewBinding(TabOfficialAnnouncementFragment target,
      View source) {
    this.target = target;

    // Throws if rv_official is missing under source or is not a RecyclerView.
    target.rvOfficial = Utils.findRequiredViewAsType(source, R.id.rv_official, "field 'rvOfficial'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TabOfficialAnnouncementFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOfficial = null;
  }
}

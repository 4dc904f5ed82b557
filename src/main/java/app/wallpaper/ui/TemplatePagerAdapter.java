package app.wallpaper.ui;

import androidx.fragment.app.v0_2;
import androidx.lifecycle.w_2;
import androidx.viewpager2.adapter.d_2;

import app.wallpaper.callbacks.ContinueCallback;

import java.util.ArrayList;
import java.util.List;

import cydetec.waeditor.wamaker.newadd.activities.WABgStickerChangeActivity;

public final class TemplatePagerAdapter extends d_2 {
  public final String category;
  public final ContinueCallback refreshListener;
  public List pages;

  /**
   * fragmentManager and lifecycle go to the superclass; pages, category and listener are kept
   * here.
   */
  public TemplatePagerAdapter(WABgStickerChangeActivity waBgStickerChangeActivity,
   v0_2 fragmentManager, ContinueCallback continueCallback,
   ArrayList arrayList, String str, w_2 lifecycle) {
   super(fragmentManager, lifecycle);
   this.category = str;
   this.pages = arrayList;
   this.refreshListener = continueCallback;
  }

  @Override
  public final int a() {
   // A null pages list counts as zero pages.
   return this.pages != null ? this.pages.size() : 0;
  }
}

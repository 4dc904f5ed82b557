/*
 * Supplies a ViewPager2 with one TemplateFragment per entry in pages. Every page shares the
 * category given at construction and the same refresh listener, and its title argument is the
 * string form of that page's entry.
 */
package app.wallpaper.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.wallpaper.callbacks.ContinueCallback;

import java.util.ArrayList;
import java.util.List;

import cydetec.waeditor.wamaker.newadd.activities.WABgStickerChangeActivity;

public final class TemplatePagerAdapter extends FragmentStateAdapter {
  public final String category;
  public final ContinueCallback refreshListener;
  public List pages;

  public TemplatePagerAdapter(WABgStickerChangeActivity waBgStickerChangeActivity,
   FragmentManager fragmentManager, ContinueCallback continueCallback,
   ArrayList arrayList, String str, Lifecycle lifecycle) {
   super(fragmentManager, lifecycle);
   this.category = str;
   this.pages = arrayList;
   this.refreshListener = continueCallback;
  }

  @Override
  public final int getItemCount() {
   // A null list gives an empty pager.
   return this.pages != null ? this.pages.size() : 0;
  }

  /**
   * One TemplateFragment per category page: its title is the page's category name and category is
   * "background" or "sticker".
   */
  @Override
  public final Fragment createFragment(int position) {
   TemplateFragment fragment = new TemplateFragment(this.refreshListener);
   Bundle args = new Bundle();
   // String.valueOf turns a null entry into the text "null" rather than throwing.
   args.putString("title", String.valueOf(this.pages.get(position)));
   args.putString("category", this.category);
   fragment.setArguments(args);
   return fragment;
  }
}

package app.editor.controls;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a1_2;

import java.util.List;

/**
 * List-backed adapter handed to the ViewPager. fragments must be assigned before c or f is called.
 */
public final class TabsAdapter extends a1_2 {

    public List fragments;

    public TabsAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public final int c() {
        return this.fragments.size();
    }

    @Override
    public final Fragment f(int i) {
        return (Fragment) this.fragments.get(i);
    }
}

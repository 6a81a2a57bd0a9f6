/*
 * Feeds a ViewPager2 with one CuDetailFragment per Cu in cus. Each fragment gets its Cu and the
 * shared codice through the "param1" and "param2" arguments that CuDetailFragment.onCreate reads.
 * The pager has no pages until cus is set.
 */
package app.requests.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import it.daldetec.inailapp.dto.dettagliocu.Cu;

import java.util.List;

public class CuPagerAdapter extends FragmentStateAdapter {

    public List<Cu> cus;

    public String codice;

    public CuPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override
    public Fragment createFragment(int position) {
        Cu cu = cus.get(position);
        // Every page receives the same codice, and only the Cu differs by position.
        String codice = this.codice;
        Fragment fragment = new CuDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable("param1", cu);
        args.putSerializable("param2", codice);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getItemCount() {
        if(this.cus != null) return this.cus.size();
        else return 0;
    }
}

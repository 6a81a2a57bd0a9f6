/*
 * Supplies ViewPager2 with one RequestDetailFragment page per entry of the public requests list.
 * Each request is handed to its page as a Serializable argument, and the page count follows the
 * list size.
 */
package app.requests.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import it.daldetec.inailapp.dto.Richiesta;

import java.util.List;

public class RequestPagerAdapter extends FragmentStateAdapter {

    /**
     * Must be set before pages are created; when null, getItemCount reports no pages.
     */
    public List<Richiesta> requests;

    public RequestPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Reached only for positions below getItemCount, so requests is non-null here.
        Richiesta richiesta = requests.get(position);
        Fragment fragment = new RequestDetailFragment();
        Bundle args = new Bundle();
        // Storing the request in the fragment's arguments lets the fragment framework restore it
        // when the fragment is recreated. This compiles only because Richiesta is Serializable,
        // and the page must read it back under the same key.
        args.putSerializable("param1", richiesta);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getItemCount() {
        if (requests != null)
            return requests.size();
        return 0;
    }
}

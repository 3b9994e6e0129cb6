/*
 * A base fragment that collects FragmentListener objects in a LinkedHashSet, which keeps insertion
 * order and ignores adding the same listener twice.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashSet;

public abstract class ListenerFragment extends Fragment {
    public final LinkedHashSet listeners;

    public ListenerFragment() {
        LinkedHashSet set = new LinkedHashSet();
        listeners = set;
    }

    public void addListener(FragmentListener listener) {
        listeners.add(listener);
    }
}

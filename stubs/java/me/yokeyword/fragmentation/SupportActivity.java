/* Stand-in for the unserved Fragmentation library (me.yokeyword.fragmentation): only the members the app calls. */
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

/**
 * Base activity whose back key goes through {@link #onBackPressedSupport()}, which subclasses
 * override (calling super to keep the default): pop the fragment back stack if it has entries,
 * otherwise finish the activity.
 */
public class SupportActivity extends AppCompatActivity {

    @SuppressWarnings("deprecation")
    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /** Default back handling: pops one fragment back-stack entry, or finishes the activity. */
    public void onBackPressedSupport() {
        FragmentManager fm = getSupportFragmentManager();
        // This stub pops whenever there is at least one back-stack entry. Fragmentation first lets
        // the active fragment's onBackPressedSupport handle back, pops only with more than one
        // entry, and finishes the activity on the last one.
        if (fm.getBackStackEntryCount() > 0 && !fm.isStateSaved()) {
            fm.popBackStack();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }
}
